/*
 * Shows a purchase order's outstanding items as tappable cards in a RecyclerView, where tapping a
 * card selects it and deselects every other item. The constructor copies the given items into
 * ordersItemList, which alone backs getItemCount and onBindViewHolder; updateData appends to it or
 * empties it. onCreateViewHolder inflates a card and binds its views through the holder,
 * onBindViewHolder resets and fills them, and a tap calls toggleSelectStatus, which rewrites the
 * selection flags and redraws every row. getSelectedItem gives the caller the chosen item, and
 * rows slide in the first time each position appears, tracked by lastPosition.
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
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.galrivex.nzs.dto.LotItemDB;
import com.galrivex.nzs.dto.PoOutstandingItems;

import java.util.ArrayList;
import java.util.List;

public class POReceiptUnrecognizedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Working list for the adapter; the constructor copies the caller's items into it, so later
     * changes to the caller's list only show up when passed through updateData.
     */
    private final List<PoOutstandingItems> ordersItemList = new ArrayList<>();
    private final List<PoOutstandingItems> POReceiptItemsList = new ArrayList<>();
    private final Activity mContext;
    private final ImageLoader imageLoader;
    protected AnimationDrawable frameAnimation;
    /**
     * Highest position that has already run the entry animation; -1 means none, so position 0
     * animates on its first bind. It is reset to -1 when updateData clears the list.
     */
    private int lastPosition = -1;
    private boolean isReceipted;
    private Fragment mFragment;
    /**
     * Bold font applied once per created holder; when it is null the layout's own typeface stays.
     */
    private final Typeface typefaceRobotoBold;

    public POReceiptUnrecognizedItemAdapter(Activity context,
                               List<PoOutstandingItems> purchaseOrderItemsList) {
        this.ordersItemList.addAll(purchaseOrderItemsList);
        this.mContext = context;
        imageLoader = ImageLoader.getInstance();
        this.isReceipted = isReceipted;

        // The font is looked up once here rather than for every row.
        typefaceRobotoBold = CommonUtils.getInstance().getFont(context, "Roboto-Bold");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.po_receipt_unrecognized_item_card, parent, false);

        // Constructing the holder binds its views; the typeface is set here because it does not
        // depend on the item, so rebinding a recycled holder keeps it.
        OutstandingItemRowHolder itemRowHolder = new OutstandingItemRowHolder(view);
        if (itemRowHolder.name != null && typefaceRobotoBold != null) {
            itemRowHolder.name.setTypeface(typefaceRobotoBold);
        }
        if (itemRowHolder.itemCode != null && typefaceRobotoBold != null) {
            itemRowHolder.itemCode.setTypeface(typefaceRobotoBold);
        }

        return itemRowHolder;
    }

    /*
        Call to update the data on the recycler view already added
        @Param inNewList - Updated order item list
        @Param requestStatus - 0 = append, any other value = clear the list
     */
    public void updateData(List<PoOutstandingItems> inNewList, int requestStatus) {

        // Appending notifies one insertion per item at the new last index. For example, a list of
        // 5 plus 2 new items notifies position 5 and then 6. The other branch ignores inNewList
        // and resets lastPosition so the next rows animate again.
        if (requestStatus == 0) {
            for (int count = 0; count < inNewList.size(); count++) {
                ordersItemList.add(inNewList.get(count));
                notifyItemInserted(getItemCount() - 1);
            }
        } else {
            lastPosition = -1;
            ordersItemList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {

        final OutstandingItemRowHolder outstandingItemRowHolder = (OutstandingItemRowHolder) holder;
        // position indexes ordersItemList directly. A null entry leaves the row in the reset state
        // below, but it still animates.
        final PoOutstandingItems orderItem = ordersItemList.get(position);

        //initializing
        outstandingItemRowHolder.colorIndicator.setImageResource(android.R.color.transparent);
        // Every field is reset first because holders are recycled. Without this, a row could keep
        // the previous item's text, tick or vendor code when the new item lacks that value.
        outstandingItemRowHolder.name.setText("");
        outstandingItemRowHolder.itemCode.setText("");
        outstandingItemRowHolder.orderedQuantity.setText("");
        outstandingItemRowHolder.outstandingQuantity.setText("");
        outstandingItemRowHolder.vendorCodeContainer.setVisibility(View.GONE);
        outstandingItemRowHolder.vendorCode.setText("");

        // White is the unselected default; the selected branch below overrides it.
        outstandingItemRowHolder.itemContainer.setBackgroundColor(mContext.getColor(R.color.white));

        if (orderItem != null) {

            // Item Supplier code
            if (orderItem.getSupItem() != null && !orderItem.getSupItem().isEmpty()) {
                outstandingItemRowHolder.vendorCodeContainer.setVisibility(View.VISIBLE);
                outstandingItemRowHolder.vendorCode.setText(orderItem.getSupItem());
            } else {
                outstandingItemRowHolder.vendorCodeContainer.setVisibility(View.GONE);
                outstandingItemRowHolder.vendorCode.setText("");
            }

            //Item name
            if (orderItem.getName() != null) {
                outstandingItemRowHolder.name.setText(orderItem.getName());
            }

            //Item Code
            if (orderItem.getItemCode() != null) {
                outstandingItemRowHolder.itemCode.setText(orderItem.getItemCode());
            }

            // Selected Status
            if (orderItem.isSelected()) {
                // A selected item shows the ic_done tick on a blue background and any other item
                // shows a transparent indicator on white. The drawn state therefore always follows
                // isSelected.
                outstandingItemRowHolder.colorIndicator.setImageResource(R.drawable.ic_done);
                outstandingItemRowHolder.itemContainer.setBackgroundColor(mContext.getColor(R.color.color_btn_disable_blue));
            } else {
                outstandingItemRowHolder.colorIndicator.setImageResource(android.R.color.transparent);
                outstandingItemRowHolder.itemContainer.setBackgroundColor(mContext.getColor(R.color.white));
            }

            // Product Description
            if (orderItem.getItemDescreption() != null && orderItem.getItemDescreption().getIntro() != null && !orderItem.getItemDescreption().getIntro().isEmpty()) {
                // The intro is reformatted and then parsed as HTML, using the flagged fromHtml on
                // API 24 and later and the one-argument form before that. The detail block is
                // hidden when the description or its intro is null or empty.
                String descriptionItem = CommonUtils.getInstance().getFormatProductListString(orderItem.getItemDescreption().getIntro());
                outstandingItemRowHolder.detailContainer.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    outstandingItemRowHolder.productDetails.setText(Html.fromHtml(descriptionItem, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    outstandingItemRowHolder.productDetails.setText(Html.fromHtml(descriptionItem));
                }
            } else {
                outstandingItemRowHolder.detailContainer.setVisibility(View.GONE);
            }

            // Ordered Qty
            if (orderItem.getOrderedQty() != null) {
                // Quantities arrive as strings and are rounded to whole numbers, so "12.5" shows
                // 13 and "3.4" shows 3. An empty string shows 0, and null keeps the blank from the
                // reset. A non-numeric string makes parseDouble throw NumberFormatException.
                outstandingItemRowHolder.orderedQuantity.setText(!orderItem.getOrderedQty().isEmpty() ? "" + Math.round(Double.parseDouble(orderItem.getOrderedQty())) : "0");
            }

            //Outstanding Qty
            if (orderItem.getOutstandingQty() != null) {
                outstandingItemRowHolder.outstandingQuantity.setText(!orderItem.getOutstandingQty().isEmpty() ? "" + Math.round(Double.parseDouble(orderItem.getOutstandingQty())) : "0");
            }

            //Image View
            outstandingItemRowHolder.itemImage.setImageResource(R.drawable.image_empty);
            // The placeholder is set before loading so a recycled row does not show the previous
            // item's picture meanwhile. The listener shows the progress bar when loading starts
            // and hides it when loading completes or fails.
            if (orderItem.getItmImageSmall() != null && !(orderItem.getItmImageSmall().isEmpty())) {
                imageLoader.displayImage(orderItem.getItmImageSmall(), outstandingItemRowHolder.itemImage, new SimpleImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        if (outstandingItemRowHolder.imageProgress != null) {
                            outstandingItemRowHolder.imageProgress.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {
                        if (outstandingItemRowHolder.imageProgress != null) {
                            outstandingItemRowHolder.imageProgress.setVisibility(View.GONE);
                        }
                        if (outstandingItemRowHolder.itemImage != null && orderItem.getItmImageSmall().isEmpty()) {
                            outstandingItemRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                        }
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap loadedImage) {
                        if (outstandingItemRowHolder.imageProgress != null) {
                            outstandingItemRowHolder.imageProgress.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                // With no URL the spinner is hidden, since a previous bind of this holder may have
                // left it visible.
                if (outstandingItemRowHolder.imageProgress != null) {
                    outstandingItemRowHolder.imageProgress.setVisibility(View.GONE);
                }
                if (outstandingItemRowHolder.itemImage != null && orderItem.getItmImageSmall() != null && orderItem.getItmImageSmall().isEmpty()) {
                    outstandingItemRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                }
            }

            // The listener captures this bind's position and orderItem, and a tap inverts that
            // item's flag. toggleSelectStatus ends with notifyDataSetChanged, so every row is
            // rebound and gets a fresh listener with current values.
            outstandingItemRowHolder.parentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSelectStatus(position, !orderItem.isSelected());
                }
            });
        }

        // Runs even when orderItem is null, so the animation does not depend on the data.
        setAnimation(outstandingItemRowHolder.parentContainer, position);
    }


    @Override
    public int getItemCount() {
        return (null != ordersItemList ? ordersItemList.size() : 0);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // Stops a running slide-in when the row leaves the window, so the recycled view does not
        // carry a half-finished animation into its next bind.
        if (holder instanceof OutstandingItemRowHolder) {
            ((OutstandingItemRowHolder) holder).clearAnimation();
        }
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Only positions beyond lastPosition animate, so each row slides in once while scrolling
        // forward. For example, after rows 0–7 have appeared, rebinding row 3 skips the animation
        // while row 8 runs it and raises lastPosition to 8.
        if (position > lastPosition) {
            viewToAnimate.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom));
            lastPosition = position;
        }
    }

    /**
     * Sums the quantity strings of the lot entries returned for an order number and item code,
     * counting a null quantity as 0, so "2", "5" and null give 7. The result is 0 when either
     * argument is null or no entries come back. A non-integer string such as "2.5" makes parseInt
     * throw NumberFormatException.
     */
    private int getCurrentTotalQuantity(String orderNumber, String itemCode) {
        int totalQty = 0;
        if (orderNumber != null && itemCode != null) {
            List<LotItemDB> lotItems = BaseApplication.getBaseApplication().getLotItems(orderNumber, itemCode);
            if (lotItems.size() > 0) {
                for (LotItemDB lotItem : lotItems) {
                    totalQty += Integer.parseInt(lotItem.getQuantity() != null ? lotItem.getQuantity() : "0");
                }
            }
        }
        return totalQty;
    }

    private void toggleSelectStatus(final int position, boolean isSelected) {
        // Selecting sets the tapped item and clears all others, so tapping row 2 while row 0 is
        // selected leaves only row 2 set. Deselecting changes only the tapped item, so the list
        // can end with nothing selected. A full refresh is used because the previously selected
        // row must also redraw.
        if (isSelected) {
            for (int count = 0; count < ordersItemList.size(); count++) {
                if (count != position) {
                    ordersItemList.get(count).setSelected(!isSelected);
                } else {
                    ordersItemList.get(count).setSelected(isSelected);
                }
            }
        } else {
            ordersItemList.get(position).setSelected(isSelected);
        }

        notifyDataSetChanged();
    }

    public PoOutstandingItems getSelectedItem() {
        // Returns the first selected item in list order, or null when the list is empty or nothing
        // is selected.
        for(PoOutstandingItems item : ordersItemList) {
            if (item.isSelected()) {
                return  item;
            }
        }
        return null;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor from the inflated card layout,
     * and the adapter reads them directly.
     */
    public static class OutstandingItemRowHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        TextView name;

        @BindView(R.id.item_code)
        TextView itemCode;

        @BindView(R.id.product_details)
        TextView productDetails;

        @BindView(R.id.color_indicator)
        ImageView colorIndicator;

        @BindView(R.id.ordered_quantity)
        TextView orderedQuantity;

        @BindView(R.id.outstanding_qty)
        TextView outstandingQuantity;

        @BindView(R.id.image_progress)
        ProgressBar imageProgress;

        @BindView(R.id.item_image)
        ImageView itemImage;

        @BindView(R.id.parent_container_revecied_product)
        CardView parentContainer;

        @BindView(R.id.product_details_layout)
        LinearLayout detailContainer;

        @BindView(R.id.vendor_code_layout)
        RelativeLayout vendorCodeContainer;

        @BindView(R.id.vendor_code)
        TextView vendorCode;

        @BindView(R.id.main_container)
        RelativeLayout itemContainer;

        public OutstandingItemRowHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Called from onViewDetachedFromWindow; setAnimation starts the animation on
         * parentContainer, so that is the view cleared here.
         */
        public void clearAnimation() {
            parentContainer.clearAnimation();
        }
    }
}
