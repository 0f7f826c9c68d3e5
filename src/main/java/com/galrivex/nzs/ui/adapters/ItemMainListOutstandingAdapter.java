/*
 * Shows a list of items in a RecyclerView, one card per item with name, code, HTML-formatted
 * description, two bins with their counted values and a thumbnail. The adapter keeps its own list,
 * which updateData extends or empties before notifying the view. Binding first resets the recycled
 * row, then fills whatever fields the item has, loads the thumbnail through the shared image
 * loader while a progress bar shows, and sends taps to a product-detail request on a fragment's
 * static instance. Rows slide in the first time their position is reached, tracked by
 * lastPosition, and the animation is cleared when a row leaves the window.
 */
package com.galrivex.nzs.ui.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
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
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.ItemMainListOutstandingInfo;
import com.galrivex.nzs.dto.Order;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.OrderDetailFragment;
import com.galrivex.nzs.ui.fragments.StaticWebPagesFragment;
import com.galrivex.nzs.ui.fragments.pod.SignatureFragment;
import com.galrivex.nzs.ui.fragments.stocktake.ItemMainListOutstandingFragment;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.List;

public class ItemMainListOutstandingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list; it is filled from the constructor argument and changed only through
     * updateData.
     */
    private final List<ItemMainListOutstandingInfo> itemMainListOutstandingInfoList = new ArrayList<>();
    private final Activity mContext;
    private final ImageLoader imageLoader;
    protected AnimationDrawable frameAnimation;
    /**
     * Highest position already animated in; -1 means none yet, so position 0 animates on the first
     * bind.
     */
    private int lastPosition = -1;
    private Fragment mFragment;


    public ItemMainListOutstandingAdapter(Activity context, List<ItemMainListOutstandingInfo> itemList) {
        // Entries are copied into the adapter's own list, so later adds or removals on itemList do
        // not reach this adapter.
        this.itemMainListOutstandingInfoList.addAll(itemList);
        mContext = context;
        imageLoader = ImageLoader.getInstance();


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with the parent for layout parameters but not attached, because the
        // RecyclerView attaches the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_items_main_list_outstanding_item, viewGroup, false);
        return new ItemMainListOutstandingAdapter.ItemMainListOutstandingRowHolder(v);
    }

    /**
     * A flag of 0 appends newItems in order, with one insert notification per item. Any other
     * flag ignores newItems, empties the list and redraws everything.
     */
    public void updateData(List<ItemMainListOutstandingInfo> newItems, int flag) {

        if (flag == 0) {
            for (int i = 0; i < newItems.size(); i++) {
                itemMainListOutstandingInfoList.add(newItems.get(i));
                // After the add the new entry is the last one, so its index is size minus one: a
                // list of 3 grows to 4 and position 3 is announced.
                notifyItemInserted(getItemCount() - 1);
            }
        } else {
            // Resetting to -1 lets rows animate again from position 0 once new data arrives after
            // the clear.
            lastPosition = -1;
            itemMainListOutstandingInfoList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemMainListOutstandingAdapter.ItemMainListOutstandingRowHolder) {
            final ItemMainListOutstandingAdapter.ItemMainListOutstandingRowHolder itemMainListOutstandingRowHolder = (ItemMainListOutstandingAdapter.ItemMainListOutstandingRowHolder) holder;
            // Holders are reused, so every text is blanked first; an item with a null or empty
            // value then shows nothing instead of the previous row's text.
            itemMainListOutstandingRowHolder.itemName.setText("");
            itemMainListOutstandingRowHolder.itemCode.setText("");
            itemMainListOutstandingRowHolder.itemDescription.setText("");
            itemMainListOutstandingRowHolder.txtBin01.setText("");
            itemMainListOutstandingRowHolder.txtBin02.setText("");
            itemMainListOutstandingRowHolder.txtBinCounted01.setText("");
            itemMainListOutstandingRowHolder.txtBinCounted02.setText("");

            final ItemMainListOutstandingInfo item = itemMainListOutstandingInfoList.get(position);
            ((MainActivity) mContext).getUserForWebServiceCall();
            // The old listener is removed and the pending image load for this ImageView is
            // cancelled, so a slow bitmap or a tap meant for the row's previous item cannot arrive
            // here.
            itemMainListOutstandingRowHolder.parentContainer.setOnClickListener(null);
            imageLoader.cancelDisplayTask(itemMainListOutstandingRowHolder.itemImage);
            itemMainListOutstandingRowHolder.itemImage.setImageResource(R.drawable.image_empty);
            // A null item leaves the row blank, with the placeholder image and no click listener,
            // but it still gets the entry animation below.
            if (item != null) {
                if (item.getName() != null && !item.getName().isEmpty()) {
                    itemMainListOutstandingRowHolder.itemName.setText(item.getName());
                }
                if (item.getItemCode() != null && !item.getItemCode().isEmpty()) {
                    itemMainListOutstandingRowHolder.itemCode.setText("Code: " + item.getItemCode());
                }
                if (item.getItmExtDesc() != null && !item.getItmExtDesc().isEmpty()) {
                    // The text is first reformatted by the shared utility and then parsed as HTML;
                    // API 24 and later need the flags overload, older releases only have the
                    // single-argument form.
                    String description = CommonUtils.getInstance().getFormatProductListString(item.getItmExtDesc());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        itemMainListOutstandingRowHolder.itemDescription.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        itemMainListOutstandingRowHolder.itemDescription.setText(Html.fromHtml(description));
                    }
                }
                if (item.getBin1() != null && !item.getBin1().isEmpty()) {
                    itemMainListOutstandingRowHolder.txtBin01.setText(item.getBin1());
                }
                if (item.getBin2() != null && !item.getBin2().isEmpty()) {
                    itemMainListOutstandingRowHolder.txtBin02.setText(item.getBin2());
                }
                if (item.getBin1Count() != null && !item.getBin1Count().isEmpty()) {
                    itemMainListOutstandingRowHolder.txtBinCounted01.setText(item.getBin1Count());
                }
                if (item.getBin2Count() != null && !item.getBin2Count().isEmpty()) {
                    itemMainListOutstandingRowHolder.txtBinCounted02.setText(item.getBin2Count());
                }

                if (item.getItmImageSmall() != null && !item.getItmImageSmall().isEmpty()) {
                    // The progress bar is shown when loading starts and hidden when loading fails
                    // or completes; the loader fills the ImageView itself on success.
                    imageLoader.displayImage(item.getItmImageSmall(), itemMainListOutstandingRowHolder.itemImage, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            if (itemMainListOutstandingRowHolder.imageProgress != null) {
                                itemMainListOutstandingRowHolder.imageProgress.setVisibility(View.VISIBLE);
                            }
                            // Shows the placeholder while the download runs, so an image still on
                            // screen from a reused row is not shown for this item.
                            if (itemMainListOutstandingRowHolder.itemImage != null && !item.getItmImageSmall().isEmpty()) {
                                itemMainListOutstandingRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                            }
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            if (itemMainListOutstandingRowHolder.imageProgress != null) {
                                itemMainListOutstandingRowHolder.imageProgress.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if (itemMainListOutstandingRowHolder.imageProgress != null) {
                                itemMainListOutstandingRowHolder.imageProgress.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    // With no image URL the progress bar is hidden and the placeholder set above
                    // stays.
                    if (itemMainListOutstandingRowHolder.imageProgress != null) {
                        itemMainListOutstandingRowHolder.imageProgress.setVisibility(View.GONE);
                    }
                }
                itemMainListOutstandingRowHolder.parentContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tap goes through a static fragment reference; while it is null the
                        // tap does nothing, otherwise the item's web ID is passed on.
                        if (ItemMainListOutstandingFragment.itemMainListOutstandingFragment != null) {
                            ItemMainListOutstandingFragment.itemMainListOutstandingFragment.performProductDetailForSkuRequest(item.getWebID());
                        }
                    }
                });

            }

            // Runs for every bound row of this holder type; setAnimation decides whether the
            // position is new enough to animate.
            setAnimation(itemMainListOutstandingRowHolder.parentContainer, position);
        }
    }

    /**
     * Posts one empty message to a Handler on the calling thread's Looper, so the background
     * change runs on a later pass of that thread's queue. A failedDIFOT of exactly "0" picks the
     * smile frames and any other value the sad frames; the background is then started as an
     * AnimationDrawable, and any exception, such as a null failedDIFOT, is only printed.
     */
    private void createAnimationImageView(final ImageView animationImageView, final String failedDIFOT) {
        Handler.Callback callback = new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                try {
                    if (failedDIFOT.equals("0")) {
                        animationImageView.setBackgroundResource(R.drawable.smile_animi_list);
                    } else {
                        animationImageView.setBackgroundResource(R.drawable.sad_animi_list);
                    }
                    // Get the background, which has been compiled to an AnimationDrawable object.
                    frameAnimation = (AnimationDrawable) animationImageView.getBackground();
                    // Start the animation (looped playback by default).
                    frameAnimation.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false tells the Handler the callback did not fully handle the message,
                // so its own handleMessage also runs, which does nothing here.
                return false;
            }
        };
        Handler h = new Handler(callback);
        h.sendEmptyMessage(1);
    }

    /**
     * When the application has a breadcrumb parent fragment, the order detail replaces the child
     * fragment in that fragment's parent, which must be a BaseContainerFragment or the cast
     * throws; otherwise the main activity adds it.
     */
    private void goToProductListFragment(int position, Order item) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb()
                    .getParentFragment()).
                    replaceChildFragment(OrderDetailFragment.newInstance(position, item), true, OrderDetailFragment.getTAG());
        } else {
            OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
            ((MainActivity) mContext).addFragment(OrderDetailFragment.newInstance(position, item), OrderDetailFragment.getTAG());
        }
    }

    /**
     * Same routing as the order detail: into the breadcrumb parent's container when one is set,
     * else through the main activity, with url and title passed to the page fragment.
     */
    private void goToWebView(String url, String title) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            StaticWebPagesFragment staticWebPagesFragment = new StaticWebPagesFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb()
                    .getParentFragment()).
                    replaceChildFragment(StaticWebPagesFragment.newInstance(url, title), true, StaticWebPagesFragment.getTAG());
        } else {
            StaticWebPagesFragment staticWebPagesFragment = new StaticWebPagesFragment();
            ((MainActivity) mContext).addFragment(StaticWebPagesFragment.newInstance(url, title), StaticWebPagesFragment.getTAG());
        }
    }

    /**
     * Same routing again, carrying only the order into the signature fragment.
     */
    private void goToSignatureFragment(Order item) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            SignatureFragment signatureFragment = new SignatureFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb()
                    .getParentFragment()).
                    replaceChildFragment(SignatureFragment.newInstance(item), true, SignatureFragment.getTAG());
        } else {
            SignatureFragment signatureFragment = new SignatureFragment();
            ((MainActivity) mContext).addFragment(SignatureFragment.newInstance(item), SignatureFragment.getTAG());
        }
    }


    @Override
    public int getItemCount() {
        // The list field is final and created at construction, so this is always the current list
        // size.
        return (null != itemMainListOutstandingInfoList ? itemMainListOutstandingInfoList.size() : 0);

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Stops any entry animation still running on a row that scrolls off, so a reused view does
        // not keep playing it.
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ItemMainListOutstandingAdapter.ItemMainListOutstandingRowHolder) {
            ((ItemMainListOutstandingAdapter.ItemMainListOutstandingRowHolder) holder).clearAnimation();

        }
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    /**
     * Holds one row's views; the fields are package-private so the binding class can assign them
     * when ButterKnife.bind runs in the constructor.
     */
    public static class ItemMainListOutstandingRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name)
        TextView itemName;

        @BindView(R.id.item_description)
        TextView itemDescription;

        @BindView(R.id.txt_bin_01)
        TextView txtBin01;

        @BindView(R.id.txt_bin_02)
        TextView txtBin02;

        @BindView(R.id.item_code)
        TextView itemCode;

        @BindView(R.id.txt_bin_01_counted)
        TextView txtBinCounted01;

        @BindView(R.id.txt_bin_02_counted)
        TextView txtBinCounted02;

        @BindView(R.id.item_image)
        ImageView itemImage;

        @BindView(R.id.parent_container_outstanding)
        CardView parentContainer;

        @BindView(R.id.image_progress)
        ProgressBar imageProgress;


        public ItemMainListOutstandingRowHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void clearAnimation() {
            parentContainer.clearAnimation();
        }
    }
}
