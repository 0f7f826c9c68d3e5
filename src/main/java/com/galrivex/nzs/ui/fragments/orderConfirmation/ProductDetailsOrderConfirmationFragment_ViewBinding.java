/*
 * Connects a product-details fragment to its inflated layout. The constructor looks up each
 * required view under the source root, assigns it to a field on the fragment, and attaches click
 * listeners that forward to six handler methods on the fragment. unbind() reverses this once: it
 * clears every view field on the fragment and detaches the six listeners, so neither side keeps
 * references to the other afterwards. The six private view fields here exist so unbind() can still
 * reach every clickable view, including the two that the fragment has no field for.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nightonke.boommenu.BoomMenuButton;
import com.viewpagerindicator.PageIndicator;
import com.galrivex.nzs.R;

/**
 * Implementing Unbinder gives the caller one unbind() method that releases everything the
 * constructor bound; an instance supports one construct-then-unbind cycle.
 */
public class ProductDetailsOrderConfirmationFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which treats a null value here as bindings
     * already released.
     */
    private ProductDetailsOrderConfirmationFragment target;

    /**
     * Each of these six fields holds a view that received a click listener in the constructor, and
     * only unbind() reads them, to remove that listener.
     */
    private View view7f0a0830;
    private View view7f0a00fa;
    private View view7f0a00f9;
    private View view7f0a0100;
    private View view7f0a0138;
    private View view7f0a00ce;

    /**
     * source must be the root of the already inflated layout. Every lookup is required, so a
     * missing id or a view of the wrong class throws IllegalStateException and leaves the fragment
     * with only the fields assigned before the failing lookup.
     */
    public ProductDetailsOrderConfirmationFragment_ViewBinding(final ProductDetailsOrderConfirmationFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each view that needs a listener, whether or not it also gets
        // a fragment field.
        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.stock_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
        target.itemImageProgress = Utils.findRequiredViewAsType(source, R.id.item_image_progress, "field 'itemImageProgress'", ProgressBar.class);
        // A view with a click handler is found once and then cast for the field, so the field and
        // the listener end up on the same instance. The description names both the field and the
        // method so a failure message covers either use.
        view = Utils.findRequiredView(source, R.id.video_container, "field 'videoContainer' and method 'onVideoContainerClick'");
        target.videoContainer = Utils.castView(view, R.id.video_container, "field 'videoContainer'", LinearLayout.class);
        // Kept so unbind() can detach the listener, separately from clearing the fragment's own
        // field.
        view7f0a0830 = view;
        // DebouncingOnClickListener ignores a click that arrives while clicks are still disabled
        // after a previous one. The gate is static, so a fast tap on any other debounced button,
        // in this or another fragment, is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVideoContainerClick(p0);
            }
        });
        target.sizeSelectorContainer = Utils.findRequiredViewAsType(source, R.id.size_selector_container, "field 'sizeSelectorContainer'", LinearLayout.class);
        target.itemColorsRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_item_color, "field 'itemColorsRecyclerView'", RecyclerView.class);
        // Bound with Gallery.class, so the view under list_item_size must be a Gallery or a
        // subclass of it for the cast to pass.
        target.itemSizesRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_item_size, "field 'itemSizesRecyclerView'", Gallery.class);
        // No class is passed, so colorSelector gets the view as found, with no type check, and the
        // fragment field must accept a plain View.
        target.colorSelector = Utils.findRequiredView(source, R.id.color_selector, "field 'colorSelector'");
        target.titleStockOnHand = Utils.findRequiredViewAsType(source, R.id.text_title_hide_stock_on_hand, "field 'titleStockOnHand'", TextView.class);
        target.stockDetailContainer = Utils.findRequiredViewAsType(source, R.id.stock_detail_headers_container, "field 'stockDetailContainer'", RelativeLayout.class);
        target.itemVariantContainer = Utils.findRequiredViewAsType(source, R.id.item_varient_container, "field 'itemVariantContainer'", RelativeLayout.class);
        target.colorContainer = Utils.findRequiredViewAsType(source, R.id.color_container, "field 'colorContainer'", RelativeLayout.class);
        target.sizeMainContainer = Utils.findRequiredViewAsType(source, R.id.size_main_container, "field 'sizeMainContainer'", RelativeLayout.class);
        target.emptyStockLabel = Utils.findRequiredViewAsType(source, R.id.empty_stock_label, "field 'emptyStockLabel'", TextView.class);
        target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.detail_view_nested_scroll, "field 'mainScrollView'", NestedScrollView.class);
        target.discrepancyContainer = Utils.findRequiredViewAsType(source, R.id.consignment_users_main_container, "field 'discrepancyContainer'", LinearLayout.class);
        target.discrepancyContainerCheck = Utils.findRequiredViewAsType(source, R.id.discrepancy_container, "field 'discrepancyContainerCheck'", RelativeLayout.class);
        // Typed as TextView, so any TextView subclass placed under stock_discrepancy_check_box
        // passes the cast.
        target.discrepancyCheckBox = Utils.findRequiredViewAsType(source, R.id.stock_discrepancy_check_box, "field 'discrepancyCheckBox'", TextView.class);
        target.mDescriptionContainer = Utils.findRequiredViewAsType(source, R.id.descriptions_container, "field 'mDescriptionContainer'", LinearLayout.class);
        target.textFeatures = Utils.findRequiredViewAsType(source, R.id.text_features, "field 'textFeatures'", TextView.class);
        target.textFeaturesContainer = Utils.findRequiredViewAsType(source, R.id.text_features_container, "field 'textFeaturesContainer'", LinearLayout.class);
        target.textSpec = Utils.findRequiredViewAsType(source, R.id.text_spec, "field 'textSpec'", TextView.class);
        target.mSpecContainer = Utils.findRequiredViewAsType(source, R.id.specification_container_html, "field 'mSpecContainer'", LinearLayout.class);
        target.mExtDescContainer = Utils.findRequiredViewAsType(source, R.id.item_ext_desc_container, "field 'mExtDescContainer'", LinearLayout.class);
        target.umUOMContainer = Utils.findRequiredViewAsType(source, R.id.label_unit_of_measure_container, "field 'umUOMContainer'", LinearLayout.class);
        target.textUOM = Utils.findRequiredViewAsType(source, R.id.text_unit_of_measure, "field 'textUOM'", TextView.class);
        target.recentOrderedItemImage = Utils.findRequiredViewAsType(source, R.id.recent_ordered_item_image_view, "field 'recentOrderedItemImage'", ImageView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'mWebView'", WebView.class);
        target.mStockDetailContainer = Utils.findRequiredViewAsType(source, R.id.stock_detail_container, "field 'mStockDetailContainer'", RelativeLayout.class);
        target.mConsignmentBranchName = Utils.findRequiredViewAsType(source, R.id.consignment_users_available_branch, "field 'mConsignmentBranchName'", TextView.class);
        target.mConsignmentAvailableItemCount = Utils.findRequiredViewAsType(source, R.id.consignment_users_available_item_count, "field 'mConsignmentAvailableItemCount'", TextView.class);
        target.consignmentStockDetailContainer = Utils.findRequiredViewAsType(source, R.id.consignment_users_stock_detail_container, "field 'consignmentStockDetailContainer'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // PageIndicator is an interface, so the cast only requires the view under pager_indicator
        // to implement it, not to extend a particular class.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mIndicator'", PageIndicator.class);
        target.placeHolderImage = Utils.findRequiredViewAsType(source, R.id.image_place_holder, "field 'placeHolderImage'", ImageView.class);
        target.recentlyOrderedAmountContainer = Utils.findRequiredViewAsType(source, R.id.label_recently_order_amount_container, "field 'recentlyOrderedAmountContainer'", LinearLayout.class);
        target.recentlyOrderAmount = Utils.findRequiredViewAsType(source, R.id.text_recently_order_amount, "field 'recentlyOrderAmount'", TextView.class);
        target.recentlyOrderDate = Utils.findRequiredViewAsType(source, R.id.text_recently_order_date, "field 'recentlyOrderDate'", TextView.class);
        target.discContainer = Utils.findRequiredViewAsType(source, R.id.discrepancy_textview_container, "field 'discContainer'", RelativeLayout.class);
        target.bin1Container = Utils.findRequiredViewAsType(source, R.id.bin1_container, "field 'bin1Container'", LinearLayout.class);
        target.bin2Container = Utils.findRequiredViewAsType(source, R.id.bin2_container, "field 'bin2Container'", LinearLayout.class);
        target.textBin1 = Utils.findRequiredViewAsType(source, R.id.text_bin_1, "field 'textBin1'", TextView.class);
        target.textBin2 = Utils.findRequiredViewAsType(source, R.id.text_bin_2, "field 'textBin2'", TextView.class);
        target.mOrderedQuantity = Utils.findRequiredViewAsType(source, R.id.text_ordered_quantity, "field 'mOrderedQuantity'", TextView.class);
        target.mCurrentReceiptedQ = Utils.findRequiredViewAsType(source, R.id.text_counted_quantity, "field 'mCurrentReceiptedQ'", TextView.class);
        // Bound as EditText, unlike the neighbouring quantity TextViews, so the layout must supply
        // an editable field under text_received_quantity.
        target.mReceivedQuantity = Utils.findRequiredViewAsType(source, R.id.text_received_quantity, "field 'mReceivedQuantity'", EditText.class);
        target.mIncrement = Utils.findRequiredViewAsType(source, R.id.button_increase, "field 'mIncrement'", TextView.class);
        target.mDecrement = Utils.findRequiredViewAsType(source, R.id.button_decrease, "field 'mDecrement'", TextView.class);
        // btn_confirm_dwn drives btnReceipt and onClickOrderReceived, while btn_confirm further
        // down drives btnReceiptUp and onClickOrderReceivedUp. Swapping the ids would route each
        // button to the other handler.
        view = Utils.findRequiredView(source, R.id.btn_confirm_dwn, "field 'btnReceipt' and method 'onClickOrderReceived'");
        target.btnReceipt = Utils.castView(view, R.id.btn_confirm_dwn, "field 'btnReceipt'", Button.class);
        view7f0a00fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOrderReceived(p0);
            }
        });
        target.mOrderedQuantityUp = Utils.findRequiredViewAsType(source, R.id.text_ordered_quantity_up, "field 'mOrderedQuantityUp'", TextView.class);
        target.mPickedQuantity = Utils.findRequiredViewAsType(source, R.id.txt_picked_quantity, "field 'mPickedQuantity'", TextView.class);
        // A second editable quantity field, paired with the Up increment, decrement and confirm
        // views bound next.
        target.mReceivedQuantityUp = Utils.findRequiredViewAsType(source, R.id.text_received_quantity_up, "field 'mReceivedQuantityUp'", EditText.class);
        target.mIncrementUp = Utils.findRequiredViewAsType(source, R.id.button_increase_up, "field 'mIncrementUp'", TextView.class);
        target.mDecrementUp = Utils.findRequiredViewAsType(source, R.id.button_decrease_up, "field 'mDecrementUp'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnReceiptUp' and method 'onClickOrderReceivedUp'");
        target.btnReceiptUp = Utils.castView(view, R.id.btn_confirm, "field 'btnReceiptUp'", Button.class);
        view7f0a00f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOrderReceivedUp(p0);
            }
        });
        // One lookup serves both the btnDGDetails field and the onClickDGDetails listener, as with
        // the other handled buttons.
        view = Utils.findRequiredView(source, R.id.btn_dg_details, "field 'btnDGDetails' and method 'onClickDGDetails'");
        target.btnDGDetails = Utils.castView(view, R.id.btn_dg_details, "field 'btnDGDetails'", Button.class);
        view7f0a0100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDGDetails(p0);
            }
        });
        // bmb is typed as BoomMenuButton and gets no listener here, so unbind() releases it only
        // by clearing its field.
        target.bmb = Utils.findRequiredViewAsType(source, R.id.bmb, "field 'bmb'", BoomMenuButton.class);
        target.textProductID = Utils.findRequiredViewAsType(source, R.id.text_product_id, "field 'textProductID'", TextView.class);
        target.productIDContainer = Utils.findRequiredViewAsType(source, R.id.product_id_container, "field 'productIDContainer'", LinearLayout.class);
        // btn_who_pick_this has a handler but no fragment field, so view7f0a0138 is the only
        // reference to it, and unbind() relies on it to remove the listener.
        view = Utils.findRequiredView(source, R.id.btn_who_pick_this, "method 'onClickWhoPickThis'");
        view7f0a0138 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWhoPickThis(p0);
            }
        });
        // Like btn_who_pick_this, btnCancel is bound only for its click handler, and no type check
        // is made because the view is never cast.
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
        view7f0a00ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCancel(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so the rest of the method can still
        // reach the fragment.
        ProductDetailsOrderConfirmationFragment target = this.target;
        // The first call clears this.target, so a second call fails here with
        // IllegalStateException rather than clearing the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned on the fragment is reset to null, in the same
        // order, so the fragment keeps no views after unbinding.
        target.mRecyclerView = null;
        target.itemTitle = null;
        target.itemCode = null;
        target.itemImageProgress = null;
        target.videoContainer = null;
        target.sizeSelectorContainer = null;
        target.itemColorsRecyclerView = null;
        target.itemSizesRecyclerView = null;
        target.colorSelector = null;
        target.titleStockOnHand = null;
        target.stockDetailContainer = null;
        target.itemVariantContainer = null;
        target.colorContainer = null;
        target.sizeMainContainer = null;
        target.emptyStockLabel = null;
        target.mainScrollView = null;
        target.discrepancyContainer = null;
        target.discrepancyContainerCheck = null;
        target.discrepancyCheckBox = null;
        target.mDescriptionContainer = null;
        target.textFeatures = null;
        target.textFeaturesContainer = null;
        target.textSpec = null;
        target.mSpecContainer = null;
        target.mExtDescContainer = null;
        target.umUOMContainer = null;
        target.textUOM = null;
        target.recentOrderedItemImage = null;
        target.mWebView = null;
        target.mStockDetailContainer = null;
        target.mConsignmentBranchName = null;
        target.mConsignmentAvailableItemCount = null;
        target.consignmentStockDetailContainer = null;
        target.viewPager = null;
        target.mIndicator = null;
        target.placeHolderImage = null;
        target.recentlyOrderedAmountContainer = null;
        target.recentlyOrderAmount = null;
        target.recentlyOrderDate = null;
        target.discContainer = null;
        target.bin1Container = null;
        target.bin2Container = null;
        target.textBin1 = null;
        target.textBin2 = null;
        target.mOrderedQuantity = null;
        target.mCurrentReceiptedQ = null;
        target.mReceivedQuantity = null;
        target.mIncrement = null;
        target.mDecrement = null;
        target.btnReceipt = null;
        target.mOrderedQuantityUp = null;
        target.mPickedQuantity = null;
        target.mReceivedQuantityUp = null;
        target.mIncrementUp = null;
        target.mDecrementUp = null;
        target.btnReceiptUp = null;
        target.btnDGDetails = null;
        target.bmb = null;
        target.textProductID = null;
        target.productIDContainer = null;

        // Listeners are removed before the references are dropped because each anonymous listener
        // captures the fragment. A view that outlives this call would otherwise keep the fragment
        // reachable.
        view7f0a0830.setOnClickListener(null);
        view7f0a0830 = null;
        view7f0a00fa.setOnClickListener(null);
        view7f0a00fa = null;
        view7f0a00f9.setOnClickListener(null);
        view7f0a00f9 = null;
        view7f0a0100.setOnClickListener(null);
        view7f0a0100 = null;
        view7f0a0138.setOnClickListener(null);
        view7f0a0138 = null;
        view7f0a00ce.setOnClickListener(null);
        view7f0a00ce = null;
    }
}
