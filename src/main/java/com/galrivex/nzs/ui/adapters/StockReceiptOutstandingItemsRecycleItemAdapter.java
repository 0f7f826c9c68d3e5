/*
 * Shows a list of receipt items followed by one footer row with two action buttons. The adapter
 * keeps its own copy of the items; getItemCount adds one for the footer, and getItemViewType marks
 * the last position as the footer, so creation and binding choose the row kind from the position.
 * Item rows show a description, code, rounded quantity and an image loaded asynchronously, and
 * send taps to static fragment instances, as the footer buttons also do. lastPosition is shared by
 * setAnimation and updateData, so each row slides in only the first time it is reached after a
 * reset.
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

public class StockReceiptOutstandingItemsRecycleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 2;
    /**
     * Items in display order; the footer always sits at index size().
     */
    private final List<ReceiptItem> ordersItemList = new ArrayList<>();
    private final ImageLoader imageLoader;
    private final Activity mContext;
    /**
     * Fixed at construction; when true, rows hide the arrow and ignore taps.
     */
    private final boolean isReceipted;
    private Fragment mFragment;
    /**
     * Highest position that has already played the slide-in animation; -1 means none has.
     */
    private int lastPosition = -1;
    /**
     * Loaded once here and applied to each new row's title and code; if it is null, the views keep
     * their default font.
     */
    private final Typeface typefaceRobotoSemiBold;

    /**
     * Holds the frame animation most recently started by createAnimationImageView.
     */
    protected AnimationDrawable frameAnimation;

    public StockReceiptOutstandingItemsRecycleItemAdapter(Activity context, List<ReceiptItem> ordersList, boolean isReceipted)
    {
        // The items are copied into this adapter's own list, so later changes to the caller's list
        // are not shown; a null list throws here.
        this.ordersItemList.addAll(ordersList);
        this.mContext = context;
        this.imageLoader = ImageLoader.getInstance();
        this.isReceipted = isReceipted;
        typefaceRobotoSemiBold = CommonUtils.getInstance().getFont(context, "Sf-Ui-Display-Semibold");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // Only TYPE_ITEM and TYPE_FOOTER are handled, matching what getItemViewType returns.
        if (viewType == TYPE_ITEM)
        {
            View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stock_receipt_outstanding_list_item_layout, viewGroup, false);
            OutstandingItemRowHolder mh = new OutstandingItemRowHolder(layoutView);
            if (mh.title != null && typefaceRobotoSemiBold != null)
            {
                mh.title.setTypeface(typefaceRobotoSemiBold);
            }

            if (mh.itemCode != null && typefaceRobotoSemiBold != null)
            {
                mh.itemCode.setTypeface(typefaceRobotoSemiBold);
            }

            return mh;
        }
        else if (viewType == TYPE_FOOTER)
        {
            View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.received_item_footer_layout, viewGroup, false);
            // The footer layout is held by HeaderViewHolder, whose two buttons are bound by
            // ButterKnife.
            return new HeaderViewHolder(layoutView);
        }

        // Any other view type yields null.
        return null;
    }

    /**
     * With flag 0, the given items are appended; with any other flag, the given list is ignored
     * and the adapter is emptied.
     */
    public void updateData(List<ReceiptItem> ordersList, int flag)
    {
        if (flag == 0)
        {
            for (int i = 0; i < ordersList.size(); i++)
            {
                ordersItemList.add(ordersList.get(i));
                // Each append is announced at its new index; for example, with 2 items and 3 new
                // ones, inserts are reported at 2, 3 and 4, and the footer moves to 5.
                notifyItemInserted(ordersItemList.size() - 1);
            }
            // The footer's buttons are enabled by the item count, so it is bound again.
            notifyItemChanged(ordersItemList.size());
        } else
        {
            //Remove all items and reset the animation position
            lastPosition = -1;
            ordersItemList.clear();
            // A full refresh rebinds the footer too, which disables its buttons because the list
            // is now empty.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, final int pos)
    {
        if (holders instanceof HeaderViewHolder)
        {
            final HeaderViewHolder fh = (HeaderViewHolder) holders;
            // getItemCount includes the footer, so a count above 1 means at least one item; an
            // empty list disables both buttons.
            if (ordersItemList != null && getItemCount() > 1)
            {
                fh.btnOrderReceived.setEnabled(true);
                fh.btnReceivedByProduct.setEnabled(true);
            }
            else
            {
                fh.btnOrderReceived.setEnabled(false);
                fh.btnReceivedByProduct.setEnabled(false);
            }
            fh.btnOrderReceived.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Taps reach the screen through a static fragment reference; if none is set,
                    // the tap does nothing.
                    if (OrderSummaryFragment.orderSummaryFragment != null)
                    {
                        OrderSummaryFragment.orderSummaryFragment.confirmWholeOrderReceipt();
                    }
                }
            });

            fh.btnReceivedByProduct.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (OrderSummaryFragment.orderSummaryFragment != null)
                    {
                        OrderSummaryFragment.orderSummaryFragment.goToQRReaderForScanReceiptItemFragment();
                    }
                }
            });
        }
        else if (holders instanceof OutstandingItemRowHolder)
        {
            final OutstandingItemRowHolder outstandingItemRowHolder = (OutstandingItemRowHolder) holders;
            final ReceiptItem item = ordersItemList.get(pos);
            // Receipted rows hide the arrow, matching the click handler being removed for them
            // below.
            if (isReceipted)
            {
                outstandingItemRowHolder.arrowContainer.setVisibility(View.GONE);
            }
            else
            {
                outstandingItemRowHolder.arrowContainer.setVisibility(View.VISIBLE);
            }

            ((MainActivity) mContext).getUserForWebServiceCall();

            // A null item skips all text and image updates, so a recycled row keeps its earlier
            // content, but it still goes through setAnimation.
            if (item != null)
            {
                if (item.getItmDescription() != null)
                {
                    // The description is formatted and then rendered as HTML; API 24 and later use
                    // the mode flag, and older releases use the one-argument form.
                    String description = CommonUtils.getInstance().getFormatString(item.getItmDescription());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    {
                        outstandingItemRowHolder.title.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY));
                    }
                    else
                    {
                        outstandingItemRowHolder.title.setText(Html.fromHtml(description));
                    }
                }
                else
                {
                    outstandingItemRowHolder.title.setText("");
                }

                if (item.getItmCode() != null)
                {
                    // The code is shown after the item_code_title string prefix.
                    outstandingItemRowHolder.itemCode.setText(new StringBuilder(mContext.getResources().getString(R.string.item_code_title)).append(item.getItmCode()));
                }
                else
                {
                    outstandingItemRowHolder.itemCode.setText("");
                }

                if (item.getOrderedQuantity() != null)
                {
                    // The quantity string is parsed as a float and rounded to a whole number, so
                    // "2.5" shows 3 and "2.4" shows 2; a non-numeric string makes parseFloat
                    // throw.
                    outstandingItemRowHolder.qty.setText(Math.round(Float.parseFloat(item.getOrderedQuantity())) + "");
                }
                else
                {
                    outstandingItemRowHolder.qty.setText("");
                }

                // The placeholder is set before each load so a recycled row never shows the
                // previous item's picture while the new one loads.
                outstandingItemRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                if (item.getItmImageSmal() != null && !item.getItmImageSmal().isEmpty())
                {
                    // The listener shows the progress bar when loading starts and hides it on
                    // completion or failure.
                    imageLoader.displayImage(item.getItmImageSmal(), outstandingItemRowHolder.itemImage, new SimpleImageLoadingListener()
                    {
                        @Override
                        public void onLoadingStarted(String imageUri, View view)
                        {
                            if (outstandingItemRowHolder.imageProgress != null)
                            {
                                outstandingItemRowHolder.imageProgress.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason)
                        {
                            if (outstandingItemRowHolder.imageProgress != null)
                            {
                                outstandingItemRowHolder.imageProgress.setVisibility(View.GONE);
                            }
                            if (outstandingItemRowHolder.itemImage != null && item.getItmImageSmal().isEmpty())
                            {
                                outstandingItemRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                            }
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
                        {
                            if (outstandingItemRowHolder.imageProgress != null)
                            {
                                outstandingItemRowHolder.imageProgress.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                else
                {
                    // With no image URL, the progress bar is hidden and the placeholder set above
                    // stays.
                    if (outstandingItemRowHolder.imageProgress != null)
                    {
                        outstandingItemRowHolder.imageProgress.setVisibility(View.GONE);
                    }
                    if (outstandingItemRowHolder.itemImage != null && item.getItmImageSmal() != null && item.getItmImageSmal().isEmpty())
                    {
                        outstandingItemRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                    }
                }

                // Only unreceipted rows with a non-empty web id open product details on tap.
                if (!isReceipted && item.getWebId() != null && !item.getWebId().isEmpty())
                {
                    outstandingItemRowHolder.parentContainer.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            if (NotReceiptedItemFragment.notReceiptedItemFragment != null)
                            {
                                NotReceiptedItemFragment.notReceiptedItemFragment.callProductDetails(item.getWebId());
                            }
                        }
                    });
                }
                else
                {
                    // Clearing the listener stops a recycled card from keeping a handler bound to
                    // an earlier item.
                    outstandingItemRowHolder.parentContainer.setOnClickListener(null);
                }
            }
            // Rows animate only on first appearance; see setAnimation.
            setAnimation(outstandingItemRowHolder.parentContainer, pos);
        }
    }

    @Override
    public int getItemCount()
    {
        // One extra slot for the footer: 3 items give a count of 4.
        return (ordersItemList != null ? ordersItemList.size() + 1 : 0);
    }

    @Override
    public int getItemViewType(int position)
    {
        // The position equal to the item count is the footer; with 3 items, positions 0 to 2 are
        // items and 3 is the footer.
        if (position == (ordersItemList != null ? ordersItemList.size() : 1))
        {
            return TYPE_FOOTER;
        }

        return TYPE_ITEM;
    }

    /**
     * Used for the footer row; its two buttons are enabled only when items exist.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.btnOrderReceived)
        Button btnOrderReceived;

        @BindView(R.id.btnReceivedByProduct)
        Button btnReceivedByProduct;

        public HeaderViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(HeaderViewHolder.this, view);
        }
    }

    /**
     * Holds one item row; the fields are filled by ButterKnife in the constructor.
     */
    public static class OutstandingItemRowHolder extends RecyclerView.ViewHolder
    {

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

        public OutstandingItemRowHolder(View view)
        {
            super(view);
            ButterKnife.bind(OutstandingItemRowHolder.this, view);
        }

        /**
         * Stops any slide-in still running on the card, used when the row leaves the window.
         */
        public void clearAnimation()
        {
            parentContainer.clearAnimation();
        }
    }

    /**
     * Picks the frame animation from failedDIFOT: "0" selects smile_animi_list and any other value
     * selects sad_animi_list. It then starts the animation and keeps it in frameAnimation.
     */
    private void createAnimationImageView(final ImageView animationImageView, final String failedDIFOT)
    {
        Handler.Callback mCallback = new Handler.Callback()
        {

            public boolean handleMessage(Message msg)
            {
                try
                {
                    // A null failedDIFOT throws here, and the exception is caught and printed
                    // below.
                    if (failedDIFOT.equals("0"))
                        animationImageView.setBackgroundResource(R.drawable.smile_animi_list);
                    else
                        animationImageView.setBackgroundResource(R.drawable.sad_animi_list);

                    frameAnimation = (AnimationDrawable) animationImageView.getBackground();
                    frameAnimation.start();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                return false;
            }
        };

        Handler mHandler = new Handler(mCallback);
        // The work runs when this thread's looper handles the message, not during this call.
        mHandler.sendEmptyMessage(1);
    }


    /**
     * If a breadcrumb parent fragment exists, the order detail screen replaces a child of that
     * fragment's parent container; otherwise it is added through MainActivity.
     */
    private void goToProductListFragment(int pos, Order order)
    {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null)
        {
            new OrderDetailFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(
                    OrderDetailFragment.newInstance(pos, order), true, OrderDetailFragment.getTAG());
        }
        else
        {
            new OrderDetailFragment();
            ((MainActivity) mContext).addFragment(OrderDetailFragment.newInstance(pos, order), OrderDetailFragment.getTAG());
        }
    }

    /**
     * Same routing as goToProductListFragment, but opens a static web page with the given url and
     * title.
     */
    private void goToWebView(String url, String title)
    {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null)
        {
            new StaticWebPagesFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(
                    StaticWebPagesFragment.newInstance(url, title), true, StaticWebPagesFragment.getTAG());
        }
        else
        {
            new StaticWebPagesFragment();
            ((MainActivity) mContext).addFragment(StaticWebPagesFragment.newInstance(url, title), StaticWebPagesFragment.getTAG());
        }
    }

    /**
     * Clears a running item animation so the view can be recycled without it.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder)
    {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof OutstandingItemRowHolder)
        {
            ((OutstandingItemRowHolder) holder).clearAnimation();
        }
    }

    /**
     * Because lastPosition only rises, scrolling back does not replay animations: after rows 0 to
     * 5 are shown, rebinding row 3 does nothing, while row 6 animates and becomes the new mark.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

}
