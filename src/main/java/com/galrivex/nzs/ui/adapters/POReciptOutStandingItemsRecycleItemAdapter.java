/*
 * Shows a purchase-order receipt list in a RecyclerView, where entries marked as headers stay
 * pinned through StickyHeaders and item rows show ordered, outstanding and currently entered
 * quantities. It also turns the entered lot data into whole-order receipt requests. Each row's
 * entered quantity is the sum of the lot records that BaseApplication returns for its PO number
 * and item code. That same sum drives the row colour, the walk in callNextItem and the request
 * built by setDataToPoItemReceiptRequest. Taps reach the fragment through the static
 * POOutstandingFragment.poOutstandingFragment reference or the ParseDataInterface listener.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.LotItemDB;
import com.galrivex.nzs.dto.POReceiptItemDB;
import com.galrivex.nzs.dto.POReceiptScanItem;
import com.galrivex.nzs.dto.PoItemNumbers;
import com.galrivex.nzs.dto.PoLots;
import com.galrivex.nzs.dto.PoOutstandingItems;
import com.galrivex.nzs.dto.PoWholeOrderRecieptItems;
import com.galrivex.nzs.ui.fragments.poreceipt.POOutstandingFragment;
import com.galrivex.nzs.ui.utils.StickyHeaders;

import java.util.ArrayList;
import java.util.List;

public class POReciptOutStandingItemsRecycleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaders, StickyHeaders.ViewSetup {
    private final Activity mContext;
    private final Typeface typefaceRobotoBold;
    private final ImageLoader imageLoader;
    protected AnimationDrawable frameAnimation;
    private Fragment mFragment;
    /**
     * Backing list for every position. getItemList hands out this object itself and
     * setOrdersItemList replaces it with the caller's list, so edits through either reference
     * change the data without notifying the view.
     */
    private List<PoOutstandingItems> ordersItemList = new ArrayList<>();
    /**
     * Only TYPE_HEADER is returned explicitly by getItemViewType. Rows get the default type 0,
     * which equals TYPE_ITEM, and onCreateViewHolder builds a row holder for any type other than
     * TYPE_HEADER.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 3;
    /**
     * Set from the fragment passed to the constructor; header buttons call it only when their text
     * is non-empty.
     */
    ParseDataInterface listner;
    /**
     * Both texts must be non-null whenever a header binds, because binding calls isEmpty on them;
     * an empty text puts its button in the empty style.
     */
    public String internalTxt;
    public String externalTxt;


    /**
     * Copies pItems into the adapter's own list, so later adds or removals on the caller's list do
     * not reach the adapter, though the elements themselves are shared. The Activity supplies
     * resources, the bold font and the row animation; a null font is tolerated in
     * onCreateViewHolder.
     */
    public POReciptOutStandingItemsRecycleItemAdapter(Activity context, List<PoOutstandingItems> pItems,String intetrnalText,String externalText, boolean isFooterAdded,POOutstandingFragment poOutstandingFragment) {
        ordersItemList.addAll(pItems);
        this.mContext = context;
        imageLoader = ImageLoader.getInstance();
        typefaceRobotoBold = CommonUtils.getInstance().getFont(context, "Roboto-Bold");
        listner=poOutstandingFragment;
        internalTxt=intetrnalText;
        externalTxt=externalText;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View headerView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.po_receipt_header_item, parent, false);
            return new HeaderViewHolder(headerView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.po_recipt_outstanding_list_item_layout, parent, false);
            OutstandingItemRowHolder outstandingItemRowHolder = new OutstandingItemRowHolder(view);
            // The bold font is applied once per created holder rather than on every bind, since a
            // recycled holder keeps its typeface; with a null font the layout's own font stays.
            if (outstandingItemRowHolder.name != null && typefaceRobotoBold != null) {
                outstandingItemRowHolder.name.setTypeface(typefaceRobotoBold);
            }
            if (outstandingItemRowHolder.itemCode != null && typefaceRobotoBold != null) {
                outstandingItemRowHolder.itemCode.setTypeface(typefaceRobotoBold);
            }
            return outstandingItemRowHolder;
        }
    }

    /**
     * With flag 0, appends pItems one at a time and notifies an insertion at the new last index
     * after each add, so a list of 5 receiving 2 items notifies positions 5 and then 6. Any other
     * flag ignores pItems, empties the list and resets lastPosition so rows animate again.
     */
    public void updateData(List<PoOutstandingItems> pItems, int flag) {
        if (flag == 0) {
            for (int i = 0; i < pItems.size(); i++) {
                ordersItemList.add(pItems.get(i));
                this.notifyItemInserted(getItemCount() - 1);
            }
        } else {
            lastPosition = -1;
            ordersItemList.clear();
            this.notifyDataSetChanged();
        }

    }

    /**
     * Highest position animated so far; setAnimation only animates positions above it, and -1
     * means nothing has animated yet.
     */
    private int lastPosition = -1;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = ((HeaderViewHolder) holder);
            // Cleared before the null check so a recycled header never keeps a previous PO's text
            // when its entry is null.
            headerHolder.headerText.setText("");
            PoOutstandingItems poOutstandingItems = ordersItemList.get(position);
            if (poOutstandingItems != null) {
                // Builds "PO : Supplier". With only a PO number it reads "PO : ", with only a
                // supplier just the supplier name, and with neither it stays empty.
                String log = "";
                if ((poOutstandingItems.getPoNo() != null)) {
                    log = poOutstandingItems.getPoNo() + " : ";
                }
                if ((poOutstandingItems.getSupName() != null)) {
                    log = log + poOutstandingItems.getSupName();
                }
                // Final so both click listeners send the PO number of the header they were bound
                // with.
                final String headerPoNo = poOutstandingItems.getPoNo();
                headerHolder.headerText.setText(log);
                // An empty internal text gets the empty-style border and no new listener;
                // otherwise the active border is shown and a tap passes the text and this header's
                // PO number to the listener.
                if(internalTxt.isEmpty()){
                    headerHolder.btnInternalText.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                            R.drawable.bg__empty_outstanding_button_border,null));

                }else{
                    headerHolder.btnInternalText.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                            R.drawable.bg_pm_outstanding_button_border,null));
                    headerHolder.btnInternalText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listner.setPopUpDataCallBack(internalTxt,headerPoNo);
                        }
                    });
                }
                // The external button follows the same rule through the external callback.
                if(externalTxt.isEmpty()){
                    headerHolder.btnExternalText.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                            R.drawable.bg__empty_outstanding_button_border,null));

                }else{
                    headerHolder.btnExternalText.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                            R.drawable.bg_pm_outstanding_button_border,null));
                    headerHolder.btnExternalText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listner.setExternalPopUpDataCallBack(externalTxt,headerPoNo);
                        }
                    });
                }


            }
        } else if (holder instanceof OutstandingItemRowHolder) {
            final OutstandingItemRowHolder outstandingItemRowHolder = ((OutstandingItemRowHolder) holder);
            final PoOutstandingItems pItem = ordersItemList.get(position);
            // Every row field is reset before the item is read, because the holder may carry
            // another item's values and the null checks below leave a field untouched when its
            // data is missing.
            outstandingItemRowHolder.colorIndicator.setImageResource(android.R.color.transparent);
            outstandingItemRowHolder.name.setText("");
            outstandingItemRowHolder.itemCode.setText("");
            outstandingItemRowHolder.orderedQuantity.setText("");
            outstandingItemRowHolder.outstandingQuantity.setText("");
            outstandingItemRowHolder.vendorCode.setText("");
            outstandingItemRowHolder.mSwipeContainer.setSwipeEnabled(true);
            if (pItem != null) {
                // A one-element array, so the swipe listener below can change the open state that
                // the surface click listener reads; each bind starts a fresh array as closed.
                final boolean[] isOpen = {false};

                if (pItem.getSupItem() != null) {
                    if (!pItem.getSupItem().isEmpty()) {
                        outstandingItemRowHolder.vendorCode.setText(pItem.getSupItem());

                    } else {
                        outstandingItemRowHolder.vendorCode.setText("");

                    }
                }
                if (pItem.getName() != null) {
                    outstandingItemRowHolder.name.setText(pItem.getName());
                }
                if (pItem.getItemCode() != null) {
                    outstandingItemRowHolder.itemCode.setText(pItem.getItemCode());
                }
                // The description block shows only for a non-empty intro, which is reformatted
                // through CommonUtils and rendered as HTML: FROM_HTML_MODE_LEGACY on API 24 and
                // later, the one-argument fromHtml before that.
                if (pItem.getItemDescreption() != null
                        && pItem.getItemDescreption().getIntro() != null
                        && !pItem.getItemDescreption().getIntro().isEmpty()) {

                    String parseProductListString = CommonUtils.getInstance().getFormatProductListString(pItem.getItemDescreption().getIntro());
                    outstandingItemRowHolder.detailContainer.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        outstandingItemRowHolder.productDetails.setText(Html.fromHtml(parseProductListString, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        outstandingItemRowHolder.productDetails.setText(Html.fromHtml(parseProductListString));
                    }

                } else {
                    outstandingItemRowHolder.detailContainer.setVisibility(View.GONE);
                }
                // Ordered quantity is shown rounded to a whole number, so "12.5" shows 13. An
                // empty value shows 0, a null value leaves the field blank from the reset, and a
                // non-numeric value makes parseDouble throw.
                if (pItem.getOrderedQty() != null) {
                    String text = "";
                    if (!pItem.getOrderedQty().isEmpty()) {
                        text = text + Math.round(Double.parseDouble(pItem.getOrderedQty()));
                    } else {
                        text = "0";
                    }
                    outstandingItemRowHolder.orderedQuantity.setText(text);
                }
                // Outstanding quantity: both strings are rounded with Math.round and then
                // subtracted, with null or empty counting as 0. Ordered "10.0" and received "3.4"
                // give 10 - 3 = 7, and the result goes negative when more was received than
                // ordered.
                String orderredQTY = pItem.getOrderedQty() != null && !pItem.getOrderedQty().isEmpty() ? pItem.getOrderedQty() : "0";
                orderredQTY = "" + Math.round(Double.parseDouble(orderredQTY));
                String receivedQty = pItem.getReceiptedQty() != null && !pItem.getReceiptedQty().isEmpty() ? pItem.getReceiptedQty() : "0";
                receivedQty = "" + Math.round(Double.parseDouble(receivedQty));
                int pendingQty = Integer.parseInt(orderredQTY) - Integer.parseInt(receivedQty);
                // With 7 outstanding, a lot total of 7 shows green and a total of 4 shows orange.
                // A total of 0, or anything above 7, shows no colour.
                long currentTotalQty = getCurrentTotalQuantity(pItem.getPoNo(), pItem.getItemCode());
                if (currentTotalQty == pendingQty) {
                    outstandingItemRowHolder.colorIndicator.setImageResource(R.drawable.color_circle_green);
                } else if (currentTotalQty < pendingQty && currentTotalQty != 0) {
                    outstandingItemRowHolder.colorIndicator.setImageResource(R.drawable.color_circle_orange);
                } else {
                    outstandingItemRowHolder.colorIndicator.setImageResource(android.R.color.transparent);
                }
                outstandingItemRowHolder.outstandingQuantity.setText(String.valueOf(pendingQty));
                // Items whose lot control is exactly "true" get a row that cannot be swiped; every
                // other row can be swiped.
                if (pItem.getLotControl() != null && !pItem.getLotControl().isEmpty() && pItem.getLotControl().equals("true")) {
                    outstandingItemRowHolder.mSwipeContainer.setSwipeEnabled(false);
                } else {
                    outstandingItemRowHolder.mSwipeContainer.setSwipeEnabled(true);
                }

                // Closes the swipe row, then asks the fragment to open the add-receipt sheet for
                // this item; if the static fragment reference is null, the tap only closes the
                // row.
                outstandingItemRowHolder.bottomWrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        outstandingItemRowHolder.mSwipeContainer.close();
                        if (POOutstandingFragment.poOutstandingFragment!=null) {
                            POOutstandingFragment.poOutstandingFragment.loadAddReceiptBottomSheet(pItem);
                        }
                    }
                });
                // A tap on an open row closes it. On a closed row it requests product details,
                // with third argument false, only while the application-wide flag is unset, and it
                // sets that flag first so further taps send nothing while it stays set.
                outstandingItemRowHolder.mSwipeContainer.getSurfaceView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isOpen[0]) {
                            outstandingItemRowHolder.mSwipeContainer.close();
                        } else {
                            if(POOutstandingFragment.poOutstandingFragment!=null){
                                if(!BaseApplication.getBaseApplication().isLoadPoProductDetailsScreen()){
                                    BaseApplication.getBaseApplication().setLoadPoProductDetailsScreen(true);
                                    POOutstandingFragment.poOutstandingFragment.performGetProductDetailsForWebIdRequest(pItem.getPoNo(), pItem.getWebId(), false, pItem.getItemCode());
                                }
                            }
                        }
                    }
                });
                // Each bind replaces the listeners of this SwipeLayout. Only the listener added in
                // this bind updates this bind's isOpen.
                outstandingItemRowHolder.mSwipeContainer.removeAllSwipeListener();
                outstandingItemRowHolder.mSwipeContainer.addSwipeListener(new SwipeLayout.SwipeListener() {
                    @Override
                    public void onStartOpen(SwipeLayout swipeLayout) {

                    }

                    @Override
                    public void onOpen(SwipeLayout swipeLayout) {
                        isOpen[0] = true;
                    }

                    @Override
                    public void onStartClose(SwipeLayout swipeLayout) {

                    }

                    @Override
                    public void onClose(SwipeLayout swipeLayout) {
                        isOpen[0] = false;
                    }

                    @Override
                    public void onUpdate(SwipeLayout swipeLayout, int i, int i1) {

                    }

                    @Override
                    public void onHandRelease(SwipeLayout swipeLayout, float v, float v1) {
                    }
                });
                // The placeholder goes in before any load, so a recycled row does not show the
                // previous item's picture while loading or when this item has no image URL.
                outstandingItemRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                if (pItem.getItmImageSmall() != null && !pItem.getItmImageSmall().isEmpty()) {
                    // The progress bar shows when loading starts and hides on success or failure.
                    imageLoader.displayImage(pItem.getItmImageSmall(), outstandingItemRowHolder.itemImage, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            if (outstandingItemRowHolder.imageProgress != null) {
                                outstandingItemRowHolder.imageProgress.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            if (outstandingItemRowHolder.imageProgress != null) {
                                outstandingItemRowHolder.imageProgress.setVisibility(View.GONE);
                            }
                            if (outstandingItemRowHolder.itemImage != null && pItem.getItmImageSmall().isEmpty()) {
                                outstandingItemRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                            }
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if (outstandingItemRowHolder.imageProgress != null) {
                                outstandingItemRowHolder.imageProgress.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    // Without an image URL the progress bar is hidden and the placeholder set
                    // above stays.
                    if (outstandingItemRowHolder.imageProgress != null) {
                        outstandingItemRowHolder.imageProgress.setVisibility(View.GONE);
                    }
                    if (outstandingItemRowHolder.itemImage != null && pItem.getItmImageSmall() != null && pItem.getItmImageSmall().isEmpty()) {
                        outstandingItemRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                    }
                }
            }

            // Only item rows reach this call, so headers never animate.
            setAnimation(outstandingItemRowHolder.parentContainer, position);
        }

    }

    /**
     * Collects every non-header entry, in list order, into a new list on a new scan item; the
     * entries are the adapter's own objects.
     */
    public POReceiptScanItem getPOReceiptScanItem() {
        POReceiptScanItem poReceiptScanItem = new POReceiptScanItem();
        List<PoOutstandingItems> poOutstandingItemsList = new ArrayList<>();
        for (PoOutstandingItems item : ordersItemList) {
            if (!item.isHeader()) {
                poOutstandingItemsList.add(item);
            }

        }
        poReceiptScanItem.setItemsList(poOutstandingItemsList);
        return poReceiptScanItem;
    }

    @Override
    public int getItemCount() {
        return ordersItemList.size();
    }


    /**
     * Returns the live backing list rather than a copy.
     */
    public List<PoOutstandingItems> getItemList() {
        return ordersItemList;
    }

    /**
     * Replaces the backing list with the given object and redraws everything. lastPosition is
     * kept, so positions up to the furthest one already animated do not animate again.
     */
    public void setOrdersItemList(List<PoOutstandingItems> ordersItemList) {
        this.ordersItemList = ordersItemList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The size check comes first, so positions past the end and null entries count as rows
        // instead of throwing; super returns 0 there, the same value as TYPE_ITEM.
        if (ordersItemList.size() > position && ordersItemList.get(position) != null && ordersItemList.get(position).isHeader()) {
            return TYPE_HEADER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops a running entry animation on the card when its row leaves the window, so the
        // animation does not carry over when the holder is reused.
        if (holder instanceof OutstandingItemRowHolder) {
            ((OutstandingItemRowHolder) holder).clearAnimation();
        }
    }

    @Override
    public boolean isStickyHeader(int position) {
        // Exactly the positions that getItemViewType marks as headers are the ones StickyHeaders
        // pins.
        return getItemViewType(position) == TYPE_HEADER;
    }

    @Override
    public void setupStickyHeaderView(View stickyHeader) {
        // Raise the stickyHeader's elevation while it is pinned.
        ViewCompat.setElevation(stickyHeader, 10);

    }

    @Override
    public void teardownStickyHeaderView(View stickyHeader) {
        // Reset the stickyHeader elevation to 0 when it's unpinned.
        ViewCompat.setElevation(stickyHeader, 0);

    }

    /**
     * Views are bound by ButterKnife when the holder is built, so the layout must contain every
     * annotated id.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_header)
        TextView headerText;
        @BindView(R.id.view_internal_btn)
        LinearLayout btnInternalText;
        @BindView(R.id.view_external_btn)
        LinearLayout btnExternalText;
        @BindView(R.id.text_view_internal)
        TextView viewInternalText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static
    public class OutstandingItemRowHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.bottom_wrapper)
        LinearLayout bottomWrapper;
        @BindView(R.id.parent_container)
        SwipeLayout mSwipeContainer;

        public OutstandingItemRowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void clearAnimation() {
            parentContainer.clearAnimation();
        }

    }

    /**
     * Binding positions 0 to 4 animates each of them once, and scrolling back to position 2
     * animates nothing, because 2 is not above lastPosition.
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
     * Walks the entries in list order and stops at the first lot-controlled item whose lot total
     * differs from its outstanding quantity, requesting its details with third argument true. It
     * also returns without a request when the application flag is already set. Only when no such
     * item exists does it build the request with completeAll true and pass it to the fragment. A
     * null result means a lot alert was already raised, so nothing is confirmed.
     */
    public void callNextItem() {
        for (PoOutstandingItems item : ordersItemList) {
            if (item.isHeader()) {
                continue;
            }

            String orderredQTY = item.getOrderedQty() != null && !item.getOrderedQty().isEmpty() ? item.getOrderedQty() : "0";
            orderredQTY = "" + Math.round(Double.parseDouble(orderredQTY));
            String receivedQty = item.getReceiptedQty() != null && !item.getReceiptedQty().isEmpty() ? item.getReceiptedQty() : "0";
            receivedQty = "" + Math.round(Double.parseDouble(receivedQty));
            int pendingQty = Integer.parseInt(orderredQTY) - Integer.parseInt(receivedQty);
            int currentItemReceivedQty = getCurrentTotalQuantity(item.getPoNo(), item.getItemCode());
            int isItemReceivedFully = (pendingQty == currentItemReceivedQty) ? 1 : 0;
            int isLotEnable = item.getLotControl() != null && item.getLotControl().equals("true") ? 1 : 0;
            // Only lot-controlled items that are not yet fully received need the details screen
            if (isLotEnable == 1 && isItemReceivedFully != 1) {
                if(POOutstandingFragment.poOutstandingFragment!=null){
                    if(!BaseApplication.getBaseApplication().isLoadPoProductDetailsScreen()){
                        BaseApplication.getBaseApplication().setLoadPoProductDetailsScreen(true);
                        POOutstandingFragment.poOutstandingFragment.performGetProductDetailsForWebIdRequest(item.getPoNo(), item.getWebId(), true, item.getItemCode());
                    }
                }

                return;
            }
        }
        if(POOutstandingFragment.poOutstandingFragment!=null){
            List<PoWholeOrderRecieptItems> poWholeOrderRecieptItems = setDataToPoItemReceiptRequest(true);
            if(poWholeOrderRecieptItems!=null){
                POOutstandingFragment.poOutstandingFragment.confirmWholeOrderReceipt(poWholeOrderRecieptItems);

            }
        }


    }

    /**
     * Builds receipt entries for non-header items, grouped by PO number in first-seen order. With
     * completeAll false, items whose lot total is 0 are skipped and each quantity is that total.
     * With completeAll true every item is included. Returns null, after asking the fragment for a
     * lot alert, as soon as a lot-controlled item has lot records totalling less than its
     * outstanding quantity, and the entries built so far are dropped.
     */
    public List<PoWholeOrderRecieptItems> setDataToPoItemReceiptRequest(boolean completeAll) {
        List<PoWholeOrderRecieptItems> poWholeOrderRecieptItemsList = new ArrayList<>();
        for (PoOutstandingItems item : ordersItemList) {
            if (item.isHeader()) {
                continue;
            }
            List<PoItemNumbers> poItemNumbers = new ArrayList<>();
            PoItemNumbers poItemNumber = new PoItemNumbers();
            PoWholeOrderRecieptItems poWholeOrderRecieptItems = new PoWholeOrderRecieptItems();
            List<PoLots> poLotsList = new ArrayList<>();
            String orderredQTY = item.getOrderedQty() != null && !item.getOrderedQty().isEmpty() ? item.getOrderedQty() : "0";
            orderredQTY = "" + Math.round(Double.parseDouble(orderredQTY));
            String receivedQty = item.getReceiptedQty() != null && !item.getReceiptedQty().isEmpty() ? item.getReceiptedQty() : "0";
            receivedQty = "" + Math.round(Double.parseDouble(receivedQty));
            int poItemOutStandingQty = Integer.parseInt(orderredQTY) - Integer.parseInt(receivedQty);
            String currentItemReceivingQuantity = "" + getCurrentTotalQuantity(item.getPoNo(), item.getItemCode());
            int currentReceivingQty = Integer.parseInt(currentItemReceivingQuantity);
            /**
             * Skip items without an entered quantity unless the whole order is completed
             */
            if(!completeAll&&(currentItemReceivingQuantity.isEmpty()||currentItemReceivingQuantity.equals("0"))){
               continue;
            }

            int isLotEnable = item.getLotControl() != null && item.getLotControl().equals("true") ? 1 : 0;


            /**
             * Add lot details also if we have
             */
            String totalLabelCount = "";
            List<LotItemDB> lotItems = BaseApplication.getBaseApplication().getLotItems(item.getPoNo(), item.getItemCode());
            // Each stored lot gives one PoLots entry. Lot-controlled items copy the number, expiry
            // date and quantity, but the call first returns null when the total is short, for
            // example 5 entered against 7 outstanding. Other items get a blank entry per record.
            if (lotItems != null && lotItems.size() > 0) {
                for (LotItemDB lotItemDB : lotItems) {
                    PoLots poLots = new PoLots();
                    if (isLotEnable != 0) {
                        if (poItemOutStandingQty > currentReceivingQty) {
                            if (POOutstandingFragment.poOutstandingFragment != null) {
                                POOutstandingFragment.poOutstandingFragment.lotInCompleteAlert(item.getPoNo(), item.getItemCode());
                            }
                            return null;
                        }
                        poLots.setLotNo(lotItemDB.getLotNumber());
                        poLots.setLotDate(lotItemDB.getExpiryDate());
                        poLots.setLotQty(lotItemDB.getQuantity());

                    } else {
                        poLots.setLotNo("");
                        poLots.setLotDate("");
                        poLots.setLotQty("");
                    }
                    poLotsList.add(poLots);
                    // Overwritten on each lot, so the label count sent is the last lot record's,
                    // with null or empty counting as "0".
                    totalLabelCount = lotItemDB.getNoOflabelcount() != null && !lotItemDB.getNoOflabelcount().isEmpty() ? lotItemDB.getNoOflabelcount() : "0";
                }
            }else{
                // With no stored lots, only a non-lot item under completeAll gets one blank lot
                // and a label count of "0". Otherwise the lot list and the label count stay empty.
                if(completeAll&&isLotEnable==0){
                    PoLots poLots = new PoLots();
                    poLots.setLotNo("");
                    poLots.setLotDate("");
                    poLots.setLotQty("");
                    poLotsList.add(poLots);
                    totalLabelCount = "0";
                }
            }
            // The advice note comes from the stored receipt record for this PO, and stays empty
            // when the PO number is missing or no record exists.
            String adviceNoteNumber="";
            POReceiptItemDB poReceiptItemDB=null;
            if((item.getPoNo()!=null&&!item.getPoNo().isEmpty())){
                poReceiptItemDB=BaseApplication.getBaseApplication().getPOReceiptItems(item.getPoNo());
                if(poReceiptItemDB!=null){
                    adviceNoteNumber=poReceiptItemDB.getAdviceNote();
                }
            }

            String items =item.getItemCode();
            poItemNumber.setLots(poLotsList);
            poItemNumber.setItem(items);
            // Under completeAll, an item with nothing entered sends its outstanding quantity, so
            // ordered 10 and received 3 send "7"; otherwise the entered lot total is sent.
            if(completeAll&&currentItemReceivingQuantity.equals("0")){
                poItemNumber.setQty(poItemOutStandingQty+"");
            }else{
                poItemNumber.setQty(currentItemReceivingQuantity);
            }
            poItemNumber.setNoOflabelcount(totalLabelCount);
            poItemNumber.setAdviceNoteNo(adviceNoteNumber);
            // Items of a PO already in the result are appended to that PO's entry; otherwise the
            // prepared wrapper starts a new one. Items with a null PO number never match, so each
            // gets its own entry.
            int index = getIndexIfItemAlreadyExist(item.getPoNo(), poWholeOrderRecieptItemsList);
            if (index >= 0) {
                poWholeOrderRecieptItemsList.get(index).getItemNumbers().add(poItemNumber);
            } else {
                poItemNumbers.add(poItemNumber);
                poWholeOrderRecieptItems.setItemNumbers(poItemNumbers);
                poWholeOrderRecieptItems.setPoNumber(item.getPoNo());
                poWholeOrderRecieptItemsList.add(poWholeOrderRecieptItems);
            }

        }

        return poWholeOrderRecieptItemsList;
    }

    /**
     * Sums the integer quantities of the lot records stored for this PO and item, a null quantity
     * counting as 0, so lots of "3" and "4" give 7. A null PO or item code gives 0. Quantities
     * must be whole-number strings, since Integer.parseInt throws on values such as "2.5".
     */
    private int getCurrentTotalQuantity(String poNumber, String itemCode) {
        int totalQuantity = 0;
        if (poNumber != null && itemCode != null) {
            List<LotItemDB> lotItems = BaseApplication.getBaseApplication().getLotItems(poNumber, itemCode);
            if (lotItems.size() > 0) {
                for (LotItemDB lotItemDB : lotItems) {
                    totalQuantity += Integer.parseInt(lotItemDB.getQuantity() != null ? lotItemDB.getQuantity() : "0");
                }
            }
        }

        return totalQuantity;
    }

    /**
     * Linear search for the first entry whose PO number equals poNumber. Returns -1 for a null or
     * empty list, a null poNumber or no match.
     */
    private int getIndexIfItemAlreadyExist(String poNumber, List<PoWholeOrderRecieptItems> poWholeOrderRecieptItemsList) {
        int index = -1;
        if (poWholeOrderRecieptItemsList != null && poWholeOrderRecieptItemsList.size() > 0 && poNumber != null) {
            for (int i = 0; i < poWholeOrderRecieptItemsList.size(); i++) {
                if (poWholeOrderRecieptItemsList.get(i).getPoNumber() != null && poWholeOrderRecieptItemsList.get(i).getPoNumber().equals(poNumber)) {
                    return i;
                }
            }
        }

        return index;
    }

    /**
     * Implemented by the fragment passed to the constructor. Each header button calls it with its
     * own text and its header's PO number.
     */
    public interface ParseDataInterface{
        public void setPopUpDataCallBack(String internalText,String poNumber);
        public void setExternalPopUpDataCallBack(String externalText,String poNumber);
    }
}
