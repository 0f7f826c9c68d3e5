/*
 * Shows items to pick in a RecyclerView, one card per ItemsToPick with name, order number, item
 * code, quantity, two bin values and a small image. The adapter keeps its own copy of the rows,
 * and updateData can append to that copy or clear it. Binding fills the text views, starts an
 * asynchronous image load that drives a progress spinner, and makes a card tap request product
 * detail for the item's web id. Each row slides in the first time its position goes past the
 * highest position animated so far, a counter that updateData resets when it clears the list.
 */
package com.galrivex.nzs.ui.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.galrivex.nzs.R;
import com.galrivex.nzs.dto.ItemsToPick;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.stocktake.ItemMainListCountedFragment;

import java.util.ArrayList;
import java.util.List;

public class ItemsToPickListAdapter extends RecyclerView.Adapter<  RecyclerView.ViewHolder> {

    /**
     * Holds copies of the references passed in, so later changes to a caller's list are not seen
     * here.
     */
    private final List<ItemsToPick> itemsToPickList = new ArrayList<>();
    /**
     * Highest position that has played the slide-in animation. It starts at -1 so that position 0
     * animates too.
     */
    private int lastPosition = -1;
    /**
     * Must be a MainActivity, because onBindViewHolder casts it to one and would throw
     * ClassCastException otherwise.
     */
    private final Activity mContext;
    /**
     * Process-wide Universal Image Loader instance. displayImage only works once the loader has
     * been initialised with a configuration.
     */
    private final ImageLoader imageLoader;
    protected AnimationDrawable frameAnimation;
    private Fragment mFragment;

    public ItemsToPickListAdapter(Activity mContext,
                                  List<ItemsToPick> itemsToPickList) {

        this.itemsToPickList.addAll(itemsToPickList);
        this.mContext = mContext;
        this.imageLoader = ImageLoader.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = null;


        // viewType is ignored, so every row uses the same layout. attachToRoot is false because
        // the RecyclerView attaches the row itself.
        layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_items_to_pick, parent, false);
        return new ItemsToPickRowHolder(layoutView);
    }

    /**
     * A positionStart of 0 appends each new item and reports it as inserted at the last index. For
     * example, with 3 rows and 2 new items, insertions are reported at 3 and then 4. Any other
     * value ignores newData, empties the list and resets the animation counter.
     */
    public void updateData(List<ItemsToPick> newData, int positionStart) {

        if (positionStart == 0) {

            for (int i = 0; i < newData.size(); i++) {
                itemsToPickList.add(newData.get(i));
                notifyItemInserted(getItemCount() - 1);
            }
        } else {
            lastPosition = -1;
            itemsToPickList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemsToPickRowHolder) {
            final ItemsToPickRowHolder itemsToPickRowHolder = (ItemsToPickRowHolder) holder;
            // Rows are reused, so every text view is blanked first. A field whose value is null or
            // empty then stays blank instead of showing the previous row's text.
            itemsToPickRowHolder.itemName.setText("");

            itemsToPickRowHolder.orderNo.setText("");
            itemsToPickRowHolder.itemCode.setText("");
            itemsToPickRowHolder.txtQty.setText("");
            itemsToPickRowHolder.txtBin01.setText("");
            itemsToPickRowHolder.txtBin02.setText("");

            final ItemsToPick item = itemsToPickList.get(position);
            ((MainActivity) mContext).getUserForWebServiceCall();
            if (item != null) {
                if (item.getName() != null && !item.getName().isEmpty()) {
                    itemsToPickRowHolder.itemName.setText(item.getName());
                }
                if (item.getOrderNo() != null && !item.getOrderNo().isEmpty()) {

                    itemsToPickRowHolder.orderNo.setText(item.getOrderNo());

                }
                if (item.getBin1() != null && !item.getBin1().isEmpty()) {

                    itemsToPickRowHolder.txtBin01.setText(item.getBin1());
                }

                if (item.getBin2() != null && !item.getBin2().isEmpty()) {
                    itemsToPickRowHolder.txtBin02.setText(item.getBin2());
                }
                if (item.getItemCode() != null && !item.getItemCode().isEmpty()) {
                    itemsToPickRowHolder.itemCode.setText(item.getItemCode());
                }

                if (item.getQty() != null && (!item.getQty().isEmpty())) {

                    itemsToPickRowHolder.txtQty.setText(item.getQty());
                }

                if (item.getItmImageSmall() != null && !item.getItmImageSmall().isEmpty()) {

                    // displayImage returns at once and fetches in the background, so the listener
                    // is what keeps the spinner in step with the load.
                    imageLoader.displayImage(item.getItmImageSmall(), itemsToPickRowHolder.itemImage, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            // When loading starts, the spinner appears and the empty-image
                            // placeholder replaces the previous row's picture until this one
                            // arrives.
                            if (itemsToPickRowHolder.imageProgress != null) {
                                itemsToPickRowHolder.imageProgress.setVisibility(View.VISIBLE);
                            }
                            // Show a placeholder while the image is loading.
                            if (itemsToPickRowHolder.itemImage != null) {
                                if (!item.getItmImageSmall().isEmpty()) {
                                    itemsToPickRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                                }
                            }
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            if (itemsToPickRowHolder.imageProgress != null) {
                                itemsToPickRowHolder.imageProgress.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if (itemsToPickRowHolder.imageProgress != null) {
                                itemsToPickRowHolder.imageProgress.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    // Cancelling any pending load for this reused ImageView stops an earlier row's
                    // image from arriving later and replacing the placeholder.
                    imageLoader.cancelDisplayTask(itemsToPickRowHolder.itemImage);
                    itemsToPickRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                    if (itemsToPickRowHolder.imageProgress != null) {
                        itemsToPickRowHolder.imageProgress.setVisibility(View.GONE);
                    }
                }

                // The tap is forwarded only when the static fragment instance exists; otherwise
                // the click does nothing. The web id comes from the item captured at this bind.
                itemsToPickRowHolder.parentContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ItemMainListCountedFragment.itemMainListCountedFragment != null) {
                            ItemMainListCountedFragment.itemMainListCountedFragment.performProductDetailForSkuRequest(item.getWebID());
                        }
                    }
                });
            }

            // Runs even when item is null, so every bound position still counts toward
            // lastPosition.
            setAnimation(itemsToPickRowHolder.parentContainer, position);
        }
    }

    @Override
    public int getItemCount() {
        return (itemsToPickList != null ? itemsToPickList.size() : 0);
    }


    /**
     * Row holder whose annotated fields are filled by the ViewBinding class when ButterKnife.bind
     * runs in the constructor.
     */
    public static class ItemsToPickRowHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        TextView itemName;

        @BindView(R.id.txt_order_no)
        TextView orderNo;

        @BindView(R.id.txt_item_code)
        TextView itemCode;

        @BindView(R.id.txt_item_qty)
        TextView txtQty;

        @BindView(R.id.txt_bin_01)
        TextView txtBin01;

        @BindView(R.id.txt_bin_02)
        TextView txtBin02;

        @BindView(R.id.item_image)
        ImageView itemImage;

        @BindView(R.id.parent_container_outstanding)
        CardView parentContainer;

        @BindView(R.id.image_progress)
        ProgressBar imageProgress;


        public ItemsToPickRowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void clearAnimation() {
            parentContainer.clearAnimation();
        }

    }


    @Override
    public void onViewDetachedFromWindow(final RecyclerView.ViewHolder holder) {
        // Clearing the animation on detach keeps a recycled row from reappearing mid-animation at
        // its next position.
        super.onViewDetachedFromWindow(holder);

        if (holder instanceof ItemsToPickRowHolder) {
            ((ItemsToPickRowHolder) holder).clearAnimation();
        }
    }

    /**
     * Only positions above lastPosition animate. For example, after scrolling down to position 5
     * and back up to 3, row 3 does not animate again because 3 is not greater than 5, and the next
     * animation happens at 6.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated

        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
