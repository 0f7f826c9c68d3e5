/*
 * Shows a list of receipt items in a RecyclerView, followed by one footer row with two
 * order-receipt buttons. onCreateViewHolder builds each row from the type that getItemViewType
 * gives its position. onBindViewHolder fills item rows from ordersItemList and enables the footer
 * buttons only when items exist. updateData appends to or clears the list and sends the matching
 * change notices, including a refresh of the footer. Clicks go to static fragment instances when
 * they are present, and the isReceipted flag chooses whether item rows show an arrow and respond
 * to taps. Binding and updateData share lastPosition so that each new row animates once.
 */
package com.galrivex.nzs.ui.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.galrivex.nzs.dto.Order;
import com.galrivex.nzs.dto.ReceiptItem;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.OrderDetailFragment;
import com.galrivex.nzs.ui.fragments.StaticWebPagesFragment;
import com.galrivex.nzs.ui.fragments.stockreceipt.NotReceiptedItemFragment;
import com.galrivex.nzs.ui.fragments.stockreceipt.OrderSummaryFragment;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.List;

public class ReceiptedItemsRecycleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds a copy of the list passed to the constructor plus later appends; the footer sits at
     * index size(), one past the last item.
     */
    private final List<ReceiptItem> ordersItemList = new ArrayList<>();
    private final Activity mContext;
    private final ImageLoader imageLoader;
    /**
     * When true, each row's arrow is hidden and rows get no click action.
     */
    private final boolean isReceipted;
    protected AnimationDrawable frameAnimation;
    /**
     * Highest position animated so far; starting at -1 lets row 0 animate on its first bind.
     */
    private int lastPosition = -1;
    private Fragment mFragment;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 2;
    /**
     * Checked for null before use, so rows keep their layout font when it is absent.
     */
    private final Typeface typefaceRobotoSemiBold;


    /**
     * Items are copied into the adapter's own list, so later changes to the caller's list are not
     * seen here unless passed through updateData.
     */
    public ReceiptedItemsRecycleItemAdapter(Activity context, List<ReceiptItem> orderListItems, boolean isReceipted) {
        this.ordersItemList.addAll(orderListItems);
        this.mContext = context;
        imageLoader = ImageLoader.getInstance();
        this.isReceipted = isReceipted;
        typefaceRobotoSemiBold = CommonUtils.getInstance().getFont(context,
                "Sf-Ui-Display-Semibold");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Item rows get the semibold font on their title and code; the footer layout is wrapped in
        // HeaderViewHolder, which holds its two buttons.
        if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.order_sku_list_item_layout, parent, false);
            OutstandingItemRowHolder mh = new OutstandingItemRowHolder(itemView);
            if (mh.title != null && typefaceRobotoSemiBold != null)
                mh.title.setTypeface(typefaceRobotoSemiBold);
            if (mh.itemCode != null && typefaceRobotoSemiBold != null)
                mh.itemCode.setTypeface(typefaceRobotoSemiBold);
            return mh;
        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.received_item_footer_layout,
                    parent,
                    false);

            return new HeaderViewHolder(v);
        }
        return null;
    }

    /**
     * With action 0, each item is appended and announced at its new index; for example, 2 items
     * added to a list of 3 notify positions 3 and 4, and then the footer, now at 5, is refreshed.
     * Any other action empties the list, resets lastPosition so rows animate again, and redraws
     * everything.
     */
    public void updateData(List<ReceiptItem> items, int action) {
        if (action == 0) {
            for (int i = 0; i < items.size(); i++) {
                ordersItemList.add(items.get(i));
                notifyItemInserted(ordersItemList.size() - 1);
            }
            // The footer's buttons are enabled by the item count, so it is bound again.
            notifyItemChanged(ordersItemList.size());
        } else {
            lastPosition = -1;
            ordersItemList.clear();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

            // getItemCount includes the footer, so a count above 1 means at least one item; with
            // an empty list the count is 1 and both buttons are disabled.
            if (ordersItemList != null && getItemCount() > 1) {
                headerHolder.btnOrderReceived.setEnabled(true);
                headerHolder.btnReceivedByProduct.setEnabled(true);
            } else {
                headerHolder.btnOrderReceived.setEnabled(false);
                headerHolder.btnReceivedByProduct.setEnabled(false);
            }

            // Listeners are set on every bind, and each click does nothing while the static
            // summary fragment instance is null.
            headerHolder.btnOrderReceived.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (OrderSummaryFragment.orderSummaryFragment != null)
                        OrderSummaryFragment.orderSummaryFragment.confirmWholeOrderReceipt();
                }
            });

            headerHolder.btnReceivedByProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (OrderSummaryFragment.orderSummaryFragment != null)
                        OrderSummaryFragment.orderSummaryFragment.goToQRReaderForScanReceiptItemFragment();
                }
            });

        } else if (holder instanceof OutstandingItemRowHolder) {
            final OutstandingItemRowHolder outstandingItemRowHolder = (OutstandingItemRowHolder) holder;
            final ReceiptItem item = ordersItemList.get(position);
            // Set on each bind in both branches, since a recycled holder keeps the visibility from
            // its previous row.
            if (isReceipted) {
                outstandingItemRowHolder.arrowContainer.setVisibility(View.GONE);
            } else{
                outstandingItemRowHolder.arrowContainer.setVisibility(View.VISIBLE);
            }
            ((MainActivity) mContext).getUserForWebServiceCall();
            if (item != null) {
                if (item.getItmDescription() != null) {
                    String itemDescription = CommonUtils.getInstance().getFormatString(item.getItmDescription());
                    // Android N and later take a flags argument; FROM_HTML_MODE_LEGACY matches the
                    // single-argument form used below on older versions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        outstandingItemRowHolder.title.setText(Html.fromHtml(itemDescription, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        outstandingItemRowHolder.title.setText(Html.fromHtml(itemDescription));
                    }
                } else {
                    outstandingItemRowHolder.title.setText("");
                }

                if (item.getItmCode() != null) {
                    // Shows the item_code_title string followed directly by the code, with no
                    // separator added here.
                    outstandingItemRowHolder.itemCode.setText(new StringBuilder(mContext
                            .getResources().getString(R.string.item_code_title)).append(item
                            .getItmCode()));
                } else {
                    outstandingItemRowHolder.itemCode.setText("");
                }

                if (item.getOrderedQuantity() != null) {
                    // The quantity string is parsed as a float and rounded to the nearest whole
                    // number, so "2.6" and "2.5" both show 3; a non-numeric string throws
                    // NumberFormatException.
                    outstandingItemRowHolder.qty.setText("" + Math.round(Float.parseFloat(item.getOrderedQuantity())));
                } else {
                    outstandingItemRowHolder.qty.setText("");
                }


                // The placeholder is set before any load, so a recycled row does not show the
                // previous item's image while the new one loads or when there is none.
                outstandingItemRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                if (item.getItmImageSmal() != null
                        && !item.getItmImageSmal().isEmpty()) {

                    // The loader's callbacks show the progress bar while the image loads and hide
                    // it again on completion or failure.
                    this.imageLoader.displayImage(item
                                    .getItmImageSmal(),
                            outstandingItemRowHolder.itemImage,
                            new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String imageUri,
                                                             View view) {

                                    if (outstandingItemRowHolder.imageProgress != null)
                                        outstandingItemRowHolder.imageProgress
                                                .setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onLoadingFailed(
                                        String imageUri,
                                        View view,
                                        FailReason failReason) {

                                    if (outstandingItemRowHolder.imageProgress != null)
                                        outstandingItemRowHolder.imageProgress
                                                .setVisibility(View.GONE);

                                    if (outstandingItemRowHolder.itemImage != null) {
                                        if (item
                                                .getItmImageSmal()
                                                .isEmpty()) {
                                            outstandingItemRowHolder.itemImage
                                                    .setImageResource(R.drawable.image_empty);
                                        }
                                    }
                                }

                                @Override
                                public void onLoadingComplete(String imageUri,
                                                              View view, Bitmap loadedImage) {
                                    if (outstandingItemRowHolder.imageProgress != null)
                                        outstandingItemRowHolder.imageProgress
                                                .setVisibility(View.GONE);
                                }
                            });
                } else{
                    // Without an image URL no load starts, so the progress bar is hidden here and
                    // the placeholder set above stays in place.
                    if (outstandingItemRowHolder.imageProgress != null)
                        outstandingItemRowHolder.imageProgress
                                .setVisibility(View.GONE);

                    if (outstandingItemRowHolder.itemImage != null) {
                        if (item
                                .getItmImageSmal() != null && item.getItmImageSmal()
                                .isEmpty()) {
                            outstandingItemRowHolder.itemImage
                                    .setImageResource(R.drawable.image_empty);
                        }
                    }
                }

                // Only unreceipted items with a web id open product details on tap; other rows get
                // a null listener so a recycled card loses its previous item's click action.
                if (!isReceipted && item.getWebId() != null && !item.getWebId().isEmpty()) {
                    outstandingItemRowHolder.parentContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (NotReceiptedItemFragment.notReceiptedItemFragment != null)
                                NotReceiptedItemFragment.notReceiptedItemFragment.callProductDetails(item.getWebId());
                        }
                    });
                } else {
                    outstandingItemRowHolder.parentContainer.setOnClickListener(null);
                }

            }

            // Runs even when item is null, so every item row goes through the entrance animation
            // check.
            setAnimation(outstandingItemRowHolder.parentContainer, position);
        }
    }

    @Override
    public int getItemCount() {
        // One row per item plus the footer; for example, 3 items give 4 rows, with the footer at
        // position 3.
        return ordersItemList != null ? (1
                + ordersItemList.size()) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position equal to the item count is the footer and every other position is an
        // item, so with 0 items position 0 is the footer.
        if (position == (ordersItemList != null ? ordersItemList.size() : 1)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }


    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops a row's entrance animation when it leaves the screen, so it is not still running
        // when the holder is reused.
        if (holder instanceof OutstandingItemRowHolder) {
            ((OutstandingItemRowHolder) holder).clearAnimation();
        }
    }

    /**
     * Item row views bound by id; binding happens once per holder in the constructor, and
     * onBindViewHolder only changes their contents.
     */
    public static class OutstandingItemRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_name)
        TextView title;
        @BindView(R.id.item_code)
        TextView itemCode;
        @BindView(R.id.text_receipt_quantity)
        TextView qty;
        @BindView(R.id.image_progress)
        ProgressBar imageProgress;
        @BindView(R.id.lbl_receipt_quantity)
        TextView lblReceiptedQuantity;
        @BindView(R.id.arrow_container)
        RelativeLayout arrowContainer;
        @BindView(R.id.parent_container_revecied_product)
        CardView parentContainer;


        public OutstandingItemRowHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void clearAnimation()
        {
            parentContainer.clearAnimation();
        }
    }

    /**
     * Defers the work through a Handler on the calling thread's Looper. When the message is
     * handled, it picks the smile animation if failedDIFOT is "0" and the sad one otherwise, sets
     * it as v's background, starts it and keeps it in frameAnimation.
     */
    private void createAnimationImageView(final ImageView v, final String failedDIFOT) {
        Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {

                    if (failedDIFOT.equals("0")) {
                        v.setBackgroundResource(R.drawable.smile_animi_list);
                    } else {
                        v.setBackgroundResource(R.drawable.sad_animi_list);
                    }
                    frameAnimation = (AnimationDrawable) v.getBackground();
                    frameAnimation.start();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        };
        Handler mHandler = new Handler(callback);
        mHandler.sendEmptyMessage(1);

    }

    /**
     * Backs the footer row, which onCreateViewHolder creates for TYPE_FOOTER at the last position.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btnOrderReceived)
        Button btnOrderReceived;
        @BindView(R.id.btnReceivedByProduct)
        Button btnReceivedByProduct;

        public HeaderViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }


    }

    /**
     * Opens the order detail screen.
     *
     * @param position , item position
     * @param order    order details
     */
    private void goToProductListFragment(int position, Order order) {
        // When a breadcrumb parent fragment is set, the detail screen replaces a child inside that
        // fragment's parent, which must be a BaseContainerFragment; otherwise MainActivity adds it
        // directly.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {

            Fragment mFragment = new OrderDetailFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication()
                    .getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(OrderDetailFragment.newInstance(
                            position, order), true, OrderDetailFragment.getTAG());
        } else {

            Fragment mFragment = new OrderDetailFragment();
            ((MainActivity) mContext).addFragment(OrderDetailFragment.newInstance(
                    position, order), OrderDetailFragment.getTAG());
        }
    }

    private void goToWebView(String finalWebUrl, String pageTitle) {

        // Takes the same two routes as goToProductListFragment, opening a web page fragment with
        // the given URL and title.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {

            Fragment mFragment = new StaticWebPagesFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication()
                    .getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(StaticWebPagesFragment.newInstance(finalWebUrl, pageTitle), true,
                            StaticWebPagesFragment.getTAG());
        } else {

            Fragment mFragment = new StaticWebPagesFragment();
            ((MainActivity) mContext).addFragment(StaticWebPagesFragment.newInstance(finalWebUrl, pageTitle),
                    StaticWebPagesFragment.getTAG());
        }
    }

    /**
     * For example, after rows 0 to 4 are bound lastPosition is 4, so rebinding row 2 when
     * scrolling back does not animate, while row 5 does.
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
