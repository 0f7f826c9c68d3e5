/*
 * Shows order lines in a RecyclerView, each with name, code, ordered and counted quantities, unit,
 * three flag badges and a small image. The adapter keeps its own list of items: updateData appends
 * to it or empties it. onBindViewHolder reads each item's string fields and parses quantity
 * strings as floats to choose the counted value, the done or arrow icon and the greyed overlay.
 * Tapping a row whose confirmed quantity is still below the ordered quantity asks the shared
 * CountedItemsFragment instance for product details. Rows slide in once per position, tracked by
 * lastPosition, and their animation is cleared when they leave the window.
 */
package com.galrivex.nzs.ui.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.NotReceivedItem;
import com.galrivex.nzs.ui.fragments.preDispatchOrders.CountedItemsFragment;

import java.util.ArrayList;
import java.util.List;

public class PreOrderLineCountedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Filled by copying the constructor list's elements and by updateData. Later additions to the
     * caller's list do not reach the adapter, so updateData is the way to change its contents.
     */
    private final List<NotReceivedItem> ordersItemList = new ArrayList<>();
    private final ImageLoader imageLoader;
    private final Activity mContext;
    private final Typeface typefaceRobotoSemiBold;
    private final boolean isReceipted;
    /**
     * Highest position that has already played the slide-in animation. The value -1 means none
     * yet, so position 0 animates first.
     */
    private int lastPosition = -1;
    protected AnimationDrawable frameAnimation;
    private Fragment mFragment;
    // define the types
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 2;

    public PreOrderLineCountedItemAdapter(Activity mContext, List<NotReceivedItem> itemList, boolean isReceipted) {
        ordersItemList.addAll(itemList);
        this.mContext = mContext;
        imageLoader = ImageLoader.getInstance();
        this.isReceipted = isReceipted;
        // Loaded once and shared by every row instead of per bind. onCreateViewHolder applies it
        // only when it is non-null.
        typefaceRobotoSemiBold = CommonUtils.getInstance().getFont(mContext,
                "Sf-Ui-Display-Semibold");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout and holder. onBindViewHolder
        // relies on this when it casts.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pre_dispatched_order_list_item_layout, parent, false);
        OutstandingItemRowHolder mOutstandingItemRowHolder = new OutstandingItemRowHolder(itemLayoutView);

        if (mOutstandingItemRowHolder.title != null && typefaceRobotoSemiBold != null)
            mOutstandingItemRowHolder.title.setTypeface(typefaceRobotoSemiBold);

        if (mOutstandingItemRowHolder.itemCode != null && typefaceRobotoSemiBold != null)
            mOutstandingItemRowHolder.itemCode.setTypeface(typefaceRobotoSemiBold);

        return mOutstandingItemRowHolder;
    }

    /**
     * update data set
     */
    public void updateData(List<NotReceivedItem> data, int from) {
        // With from == 0, data is appended at the end with one insert notice per item, so each new
        // row animates in. For example, with 3 items held and 2 passed, inserts are reported at
        // positions 3 and 4. Any other value empties the list, ignores data and resets
        // lastPosition, so the next rows shown slide in again.
        if (from == 0) {
            for (int i = 0; i < data.size(); i++) {
                ordersItemList.add(data.get(i));
                notifyItemInserted(ordersItemList.size() - 1);
            }
        } else {
            lastPosition = -1;
            ordersItemList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // This cast holds because onCreateViewHolder only creates OutstandingItemRowHolder.
        final OutstandingItemRowHolder outstandingItemRowHolder = (OutstandingItemRowHolder) holder;
        final NotReceivedItem item = ordersItemList.get(position);

        // Receipted lists hide the whole arrow and done-icon area.
        if (isReceipted) {
            outstandingItemRowHolder.arrowContainer.setVisibility(View.GONE);
        } else {
            outstandingItemRowHolder.arrowContainer.setVisibility(View.VISIBLE);
        }

        // A null entry keeps its slot but only hides the row content.
        if (item != null) {
            outstandingItemRowHolder.topContainer.setVisibility(View.VISIBLE);
            if (item.getItmDescription() != null) {
                // The description is formatted and then parsed as HTML, so markup in it is
                // rendered. The two branches call the same parser, one with and one without the
                // mode argument that API 24 introduced.
                String formatString = CommonUtils.getInstance().getFormatString(item.getItmDescription());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    outstandingItemRowHolder.title.setText(Html.fromHtml(formatString, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    outstandingItemRowHolder.title.setText(Html.fromHtml(formatString));
                }
            } else {
                outstandingItemRowHolder.title.setText("");
            }
            if (item.getItmCode() != null) {
                // The localized label is placed before the code. The unit gets a leading space so
                // it sits apart from the quantity text.
                outstandingItemRowHolder.itemCode.setText(new StringBuilder(mContext.getResources()
                        .getString(R.string.item_code_title)).append(item.getItmCode()));
            } else {
                outstandingItemRowHolder.itemCode.setText("");
            }
            if (item.getUom() != null) {
                outstandingItemRowHolder.uom.setText(" " + item.getUom());
            } else {
                outstandingItemRowHolder.uom.setText("");
            }
            if (item.getOrderedQuantity() != null) {
                // Quantities arrive as strings and are rounded to whole numbers for display, so
                // "4.6" shows as 5 and "4.4" as 4. A non-numeric string makes Float.parseFloat
                // throw NumberFormatException during binding.
                outstandingItemRowHolder.orderedQty.setText("" + Math.round(Float.parseFloat(item.getOrderedQuantity())));
            } else {
                outstandingItemRowHolder.orderedQty.setText("");
            }

            // Counted quantity: updated total if counted, otherwise confirmed quantity
            if (item.getIsCountedQuantityUpdated() != null &&
                    item.getIsCountedQuantityUpdated().equals("1")) {
                if (item.getUpdatedTotalQuantity() != null)
                    outstandingItemRowHolder.countedQty.setText("" + Math.round(Float.parseFloat(item.getUpdatedTotalQuantity())));
            } else {
                if (item.getConfirmQuantity() != null)
                    outstandingItemRowHolder.countedQty.setText("" + Math.round(Float.parseFloat(item.getConfirmQuantity())));
                else
                    outstandingItemRowHolder.countedQty.setText("0");
            }

            // Each badge shows only for the exact string "1"; null or any other value hides it.
            // Visibility is set both ways because holders are reused.
            if (item.getDG() != null && item.getDG().equals("1")) {
                outstandingItemRowHolder.dgContainer.setVisibility(View.VISIBLE);
            } else {
                outstandingItemRowHolder.dgContainer.setVisibility(View.GONE);
            }
            if (item.getZP() != null && item.getZP().equals("1")) {
                outstandingItemRowHolder.zpContainer.setVisibility(View.VISIBLE);
            } else {
                outstandingItemRowHolder.zpContainer.setVisibility(View.GONE);
            }
            if (item.getHP() != null && item.getHP().equals("1")) {
                outstandingItemRowHolder.hpContainer.setVisibility(View.VISIBLE);
            } else {
                outstandingItemRowHolder.hpContainer.setVisibility(View.GONE);
            }


            // Done icon if counted or fully confirmed; disabled overlay if fully confirmed but not counted
            if (item.getIsCountedQuantityUpdated() != null &&
                    item.getIsCountedQuantityUpdated().equals("1")) {
                outstandingItemRowHolder.imgArrow.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                        R.drawable.ic_done, null));
                // The overlay is hidden explicitly because a recycled holder may still show it
                // from a previous row.
                outstandingItemRowHolder.bgDisableView.setVisibility(View.GONE);
            } else {
                // A row that is not counted gets the overlay and done icon when the strings match
                // exactly, or when confirmed exceeds ordered as numbers.
                // Example: "5.000" against "5.000" matches, and "6.000" against "5.000"
                // is greater, so both get the overlay. "3.000" against "5.000" gets the arrow.
                if (item.getOrderedQuantity() != null && (item.getOrderedQuantity().equals(item.getConfirmQuantity()) ||
                        item.getConfirmQuantity() != null &&
                        Float.parseFloat(item.getConfirmQuantity()) >
                                Float.parseFloat(item.getOrderedQuantity()))) {
                    outstandingItemRowHolder.bgDisableView.setVisibility(View.VISIBLE);
                    outstandingItemRowHolder.imgArrow.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                            R.drawable.ic_done, null));
                } else {
                    // This branch is reached when either quantity is null, and for equal numbers
                    // written differently. For example, "5" against "5.000" differ as strings, and
                    // 5 is not greater than 5, so the arrow shows. A null confirmed quantity
                    // cannot reach the numeric comparison, because && binds tighter than ||.
                    outstandingItemRowHolder.bgDisableView.setVisibility(View.GONE);
                    outstandingItemRowHolder.imgArrow.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                            R.drawable.ic_arrow_right_blue_bold, null));
                }
            }

            // Counted Item Background Color Change
            if (item.getIsCountedQuantityUpdated() != null &&
                    item.getIsCountedQuantityUpdated().equals("1")) {
                outstandingItemRowHolder.mainContainer.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                        R.drawable.bg_item_counted, null));
            } else {
                outstandingItemRowHolder.mainContainer.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                        R.drawable.bg_edit_text, null));
            }
            // The placeholder is set before any load, so a recycled row never shows the previous
            // item's image while the new one downloads or when there is none.
            outstandingItemRowHolder.itemImage.setImageResource(R.drawable.image_empty);
            if (item.getItmImageSmal() != null && !item.getItmImageSmal().isEmpty()) {
                // The listener only toggles the progress bar; the loader itself places the bitmap
                // into itemImage.
                imageLoader.displayImage(item.getItmImageSmal(), outstandingItemRowHolder.itemImage,
                        new SimpleImageLoadingListener() {

                            @Override
                            public void onLoadingStarted(String imageUri, final View view) {
                                if (outstandingItemRowHolder.imageProgress != null)
                                    outstandingItemRowHolder.imageProgress.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                if (outstandingItemRowHolder.imageProgress != null)
                                    outstandingItemRowHolder.imageProgress.setVisibility(View.GONE);
                                if (outstandingItemRowHolder.itemImage != null &&
                                        item.getItmImageSmal().isEmpty())
                                    outstandingItemRowHolder.itemImage.setImageResource(R.drawable.image_empty);

                            }

                            @Override
                            public void onLoadingComplete(String imageUri, final View view, final Bitmap loadedImage) {
                                if (outstandingItemRowHolder.imageProgress != null)
                                    outstandingItemRowHolder.imageProgress.setVisibility(View.GONE);
                            }
                        });

            } else {
                // Without a URL the spinner is hidden and the placeholder set above stays.
                if (outstandingItemRowHolder.imageProgress != null)
                    outstandingItemRowHolder.imageProgress.setVisibility(View.GONE);
                if (outstandingItemRowHolder.itemImage != null) {
                    if (item.getItmImageSmal() != null && item.getItmImageSmal().isEmpty())
                        outstandingItemRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                }
            }

            // A new listener is attached on every bind, so it captures this row's item rather than
            // the one the holder showed before.
            outstandingItemRowHolder.parentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request product details only if confirmed quantity is below ordered quantity
                    if (item.getOrderedQuantity() != null &&
                            (item.getConfirmQuantity() == null ? 0f : Float.parseFloat(item.getConfirmQuantity())) <
                            Float.parseFloat(item.getOrderedQuantity())) {
                        // For instance, ordered "5" with confirmed "3" passes (3 < 5), while
                        // confirmed "5.000" against ordered "5" does not. A null confirmed
                        // quantity counts as 0. The request goes through the fragment's static
                        // instance field and is skipped when that field is null or the item has no
                        // web id.
                        if (item.getWebId() != null && !item.getWebId().isEmpty() &&
                                CountedItemsFragment.countedItemsFragment != null) {
                            CountedItemsFragment.countedItemsFragment.callGetProductDetailRequest(item.getWebId());
                        }
                    }
                }
            });

        } else {
            outstandingItemRowHolder.topContainer.setVisibility(View.GONE);
        }

        // This runs for null entries too, so a null slot still uses up the slide-in for its
        // position.
        setAnimation(outstandingItemRowHolder.parentContainer, position);

    }

    @Override
    public int getItemCount() {
        return ordersItemList != null ? ordersItemList.size() : 0;
    }

    public NotReceivedItem getItem(int position) {
        // Reads the adapter's own list. A position outside 0 to getItemCount() - 1 throws
        // IndexOutOfBoundsException.
        return ordersItemList.get(position);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clearing the animation when a row leaves the window stops a half-played slide-in from
        // carrying over when that view is reused.
        if (holder instanceof OutstandingItemRowHolder) {
            ((OutstandingItemRowHolder) holder).clearAnimation();
        }
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Example: binding positions 0, 1 and 2 animates each and leaves lastPosition at 2.
            // Scrolling back to position 1 then skips the animation, and only the reset in
            // updateData replays it.
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * ButterKnife.bind fills these fields by view id. Every id listed here must exist in the row
     * layout, or creating the holder fails.
     */
    public static class OutstandingItemRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_name)
        TextView title;
        @BindView(R.id.item_code)
        TextView itemCode;
        @BindView(R.id.text_ordered_quantity)
        TextView orderedQty;
        @BindView(R.id.text_counted_quantity)
        TextView countedQty;
        @BindView(R.id.text_uom)
        TextView uom;
        @BindView(R.id.image_progress)
        ProgressBar imageProgress;
        @BindView(R.id.lbl_counted_quantity)
        TextView lblCountedQuantity;
        @BindView(R.id.lbl_ordered_quantity)
        TextView lblOrderedQuantity;
        @BindView(R.id.arrow_container)
        RelativeLayout arrowContainer;
        @BindView(R.id.dg_container)
        RelativeLayout dgContainer;
        @BindView(R.id.hp_container)
        RelativeLayout hpContainer;
        @BindView(R.id.zp_container)
        RelativeLayout zpContainer;

        @BindView(R.id.parent_container_revecied_product)
        CardView parentContainer;
        @BindView(R.id.img_arrow)
        ImageView imgArrow;
        @BindView(R.id.root_container)
        RelativeLayout mainContainer;
        @BindView(R.id.bg_disable_view)
        RelativeLayout bgDisableView;
        @BindView(R.id.main_container)
        RelativeLayout topContainer;


        public OutstandingItemRowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


        /**
         * Called from onViewDetachedFromWindow. Only the card that setAnimation animates needs
         * clearing.
         */
        public void clearAnimation() {
            parentContainer.clearAnimation();
        }

    }

}
