/*
 * Shows purchase-order receipt lines in a RecyclerView, with header entries and item entries in
 * one list. getItemViewType reads each entry's isHeader flag, and onCreateViewHolder inflates a
 * header or an item row to match. onBindViewHolder fills a header with the PO number and supplier
 * name. It fills an item row with name, codes, description, rounded quantities and a thumbnail
 * loaded from its URL. Header positions are reported to the sticky-header support, which raises
 * their elevation while pinned; lastPosition records how far the entry animation has already run.
 */
package com.galrivex.nzs.ui.adapters;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.PoReceiptedItems;
import com.galrivex.nzs.ui.utils.StickyHeaders;

import java.util.ArrayList;
import java.util.List;

/**
 * StickyHeaders tells the list which positions pin. Its ViewSetup part styles the pinned view when
 * it is attached and detached.
 */
public class PORecieptedItemsRecycleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        StickyHeaders, StickyHeaders.ViewSetup {


    /**
     * getItemViewType returns only TYPE_HEADER or TYPE_ITEM; the base default of 0 for
     * out-of-range positions also equals TYPE_ITEM.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    protected AnimationDrawable frameAnimation;
    /**
     * The adapter's own list. The constructor copies the caller's entries into it, so later
     * changes to the caller's list do not show here. Positions in this list are adapter positions,
     * with headers and items mixed.
     */
    private final List<PoReceiptedItems> ordersItemList = new ArrayList<>();
    private final Activity mContext;
    private final ImageLoader imageLoader;
    private final Typeface typefaceRobotoBold;
    /**
     * Highest position that has run the entry animation. The value -1 means none has run, so
     * position 0 animates first. It is set back to -1 when the list is cleared, so rows animate
     * again after a search.
     */
    private int lastPosition = -1;
    private Fragment mFragment;

    /**
     * onCreateViewHolder applies the bold typeface only when this lookup gives a non-null value.
     */
    public PORecieptedItemsRecycleItemAdapter(Activity context, List<PoReceiptedItems> ordersList, boolean isOutstanding) {


        ordersItemList.addAll(ordersList);
        this.mContext = context;
        imageLoader = ImageLoader.getInstance();
        typefaceRobotoBold = CommonUtils.getInstance().getFont(context, "Roboto-Bold");
        CommonUtils.getInstance().getFont(context, "Sf-Ui-Display-Semibold");

    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bottom_layout)
        RelativeLayout headerBottomText;

        @BindView(R.id.text_header)
        TextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for an item row. All its view fields are set when it is constructed.
     */
    public static class OutstandingItemRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name)
        TextView name;

        @BindView(R.id.item_code)
        TextView itemCode;

        @BindView(R.id.ordered_quantity)
        TextView orderedQuantity;

        @BindView(R.id.receipted_quantity)
        TextView receiptedQuantity;

        @BindView(R.id.image_progress)
        ProgressBar imageProgress;

        @BindView(R.id.item_image)
        ImageView itemImage;

        @BindView(R.id.parent_container_revecied_product)
        CardView parentContainer;

        @BindView(R.id.product_details)
        TextView productDetails;

        @BindView(R.id.product_details_layout)
        LinearLayout detailContainer;

        @BindView(R.id.vendor_code_layout)
        RelativeLayout vendorCodeContainer;

        @BindView(R.id.vendor_code)
        TextView vendorCode;

        public OutstandingItemRowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void clearAnimation() {
            parentContainer.clearAnimation();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any type other than TYPE_HEADER gets an item row, including TYPE_FOOTER, which
        // getItemViewType never returns.
        if (viewType == TYPE_HEADER) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.po_receipt_header_item, viewGroup, false);
            return new HeaderViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.po_recipt_item_list_layout, viewGroup, false);
            OutstandingItemRowHolder holder = new OutstandingItemRowHolder(itemView);
            // The bold face is set once per holder here rather than on every bind, because a
            // recycled holder keeps its typeface.
            if (holder.name != null && typefaceRobotoBold != null) {
                holder.name.setTypeface(typefaceRobotoBold);
            }
            if (holder.itemCode != null && typefaceRobotoBold != null) {
                holder.itemCode.setTypeface(typefaceRobotoBold);
            }
            return holder;
        }
    }

    /**
     * When isSearch is 0, entries are appended and announced one at a time, so getItemCount()-1 is
     * always the index just added. For example, with 5 entries and 2 new ones, insertions are
     * notified at 5 and then 6. Any other value ignores data, empties the list and resets the
     * animation marker.
     */
    public void updateData(List<PoReceiptedItems> data, int isSearch) {
        if (isSearch == 0) {
            for (int i = 0; i < data.size(); i++) {
                ordersItemList.add(data.get(i));
                notifyItemInserted(getItemCount() - 1);
            }
        } else {
            lastPosition = -1;
            ordersItemList.clear();
            notifyDataSetChanged();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderit, int position) {
        // Dispatch is by holder class, and onCreateViewHolder chose that class from this
        // position's view type.
        if (holderit instanceof PORecieptedItemsRecycleItemAdapter.HeaderViewHolder) {
            HeaderViewHolder holder = (HeaderViewHolder) holderit;
            holder.headerText.setText("");
            // Header text is the PO number plus " : ", followed by the supplier name when it is
            // non-empty. For example, PO "1001" with supplier "X" gives "1001 : X", and with no
            // supplier it gives "1001 : ".
            PoReceiptedItems headerItem = ordersItemList.get(position);
            if (headerItem != null) {
                String headerTextString = "";
                if (headerItem.getPoNo() != null) {
                    headerTextString = headerItem.getPoNo() + " : ";
                }
                if (headerItem.getSupName() != null && !headerItem.getSupName().equals("")) {
                    headerTextString += headerItem.getSupName();
                }
                holder.headerText.setText(headerTextString);
                // Header rows in this adapter always hide the bottom layout.
                holder.headerBottomText.setVisibility(View.GONE);
            }
        } else if (holderit instanceof OutstandingItemRowHolder) {
            final OutstandingItemRowHolder holder = (OutstandingItemRowHolder) holderit;
            // Holders are recycled, so the text fields are blanked first. Any field whose value
            // below is null then shows nothing instead of the previous row's text. productDetails
            // is not blanked, but its container is shown or hidden on every bind.
            final PoReceiptedItems orderItem = ordersItemList.get(position);
            // Be sure to clear the previous loads
            holder.name.setText("");
            holder.itemCode.setText("");
            holder.orderedQuantity.setText("");
            holder.receiptedQuantity.setText("");
            holder.vendorCode.setText("");
            if (orderItem != null) {
                // The vendor code shows only when the supplier item code is non-empty.
                if(orderItem.getSupItem()!=null&&!orderItem.getSupItem().isEmpty()){
                    holder.vendorCode.setText(orderItem.getSupItem());
                }else{
                    holder.vendorCode.setText("");
                }

                // This is holding the item name
                if (orderItem.getName() != null)
                    holder.name.setText(orderItem.getName());
                if (orderItem.getItemCode() != null) {
                    holder.itemCode.setText(orderItem.getItemCode());
                }


                // The description block shows only when the intro text is present and non-empty.
                // Otherwise the whole container is hidden, which also hides productDetails text
                // left from an earlier row. The intro is reformatted by CommonUtils and then
                // parsed as HTML.
                if (orderItem.getItemDescreption() != null && orderItem.getItemDescreption().getIntro() != null && !orderItem.getItemDescreption().getIntro().isEmpty()) {
                    String itemDetails = orderItem.getItemDescreption().getIntro();
                    itemDetails = CommonUtils.getInstance().getFormatProductListString(itemDetails);
                    holder.detailContainer.setVisibility(View.VISIBLE);

                    // Html.fromHtml with a flags argument exists only from API 24 (N), so older
                    // devices use the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        holder.productDetails.setText(Html.fromHtml(itemDetails, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        holder.productDetails.setText(Html.fromHtml(itemDetails));
                    }
                } else {
                    holder.detailContainer.setVisibility(View.GONE);
                }

                if (orderItem.getReceiptedQty() != null) {
                    // Quantities arrive as strings. An empty string shows "0"; otherwise the
                    // string is parsed as a double and rounded, so "12.5" shows "13" and "3.49"
                    // shows "3". Text that parseDouble cannot read throws NumberFormatException,
                    // and a null quantity leaves the blanked text.
                    holder.receiptedQuantity.setText(orderItem.getReceiptedQty().isEmpty() ? "0" : "" + Math.round(Double.parseDouble(orderItem.getReceiptedQty())));
                }
                if (orderItem.getOrderedQty() != null) {
                    holder.orderedQuantity.setText(orderItem.getOrderedQty().isEmpty() ? "0" : "" + Math.round(Double.parseDouble(orderItem.getOrderedQty())));
                }

                // The placeholder is set before any load starts, so a recycled ImageView does not
                // keep showing the previous row's picture.
                holder.itemImage.setImageResource(R.drawable.image_empty);
                String imageUrl = orderItem.getItmImageSmall();
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    // The listener shows the progress bar when loading starts and hides it when
                    // loading fails or completes.
                    imageLoader.displayImage(imageUrl, holder.itemImage, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, final View view) {
                            if (holder.imageProgress != null) {
                                holder.imageProgress.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            if (holder.imageProgress != null) {
                                holder.imageProgress.setVisibility(View.GONE);
                            }
                            if (holder.itemImage != null && orderItem.getItmImageSmall().isEmpty()) {
                                holder.itemImage.setImageResource(R.drawable.image_empty);
                            }
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if (holder.imageProgress != null) {
                                holder.imageProgress.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    // With no URL the progress bar is hidden and the placeholder set above stays.
                    if (holder.imageProgress != null) {
                        holder.imageProgress.setVisibility(View.GONE);
                    }
                    if (holder.itemImage != null && orderItem.getItmImageSmall() != null && orderItem.getItmImageSmall().isEmpty()) {
                        holder.itemImage.setImageResource(R.drawable.image_empty);
                    }
                }


            }
            // Only item rows reach this call, so header rows are never animated.
            setAnimation(holder.parentContainer, position);
        }
    }

    @Override
    public int getItemCount() {
        return ordersItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the end falls back to the base default type, 0, instead of throwing. A
        // null entry is treated as an item.
        if (ordersItemList.size() > position) {
            PoReceiptedItems item = ordersItemList.get(position);
            if (item != null && item.isHeader()) {
                return TYPE_HEADER;
            } else {
                return TYPE_ITEM;
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public boolean isStickyHeader(int position) {
        // This uses the same rule as the view type, so a position pins exactly when it is bound as
        // a header.
        return getItemViewType(position) == TYPE_HEADER;
    }

    @Override
    public void setupStickyHeaderView(View stickyHeader) {
        // ViewCompat.setElevation takes pixels. It lifts the pinned header above the scrolling
        // rows, and teardown sets it back to 0 when the view stops being the sticky header.
        ViewCompat.setElevation(stickyHeader, 10);
    }

    @Override
    public void teardownStickyHeaderView(View stickyHeader) {
        ViewCompat.setElevation(stickyHeader, 0);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // The card's running animation is cleared when a row leaves the window, so a reused view
        // does not carry on a half-finished entry animation.
        if (holder instanceof OutstandingItemRowHolder) {
            ((OutstandingItemRowHolder) holder).clearAnimation();
        }
    }

    /**
     * Only positions beyond lastPosition animate, so each newly reached row animates once and
     * scrolling back does nothing. For example, after rows 0–7 have animated, binding row 3 again
     * does nothing, while row 8 animates and moves the marker to 8.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * A position at or past the end returns null instead of throwing. The position must not be
     * negative, since a negative value still goes to List.get.
     */
    public PoReceiptedItems getItemByPosition(int position) {
        if (ordersItemList.size() > position) {
            return ordersItemList.get(position);
        }
        return null;
    }
}
