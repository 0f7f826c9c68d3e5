/*
 * Binds the views of a product detail fragment's layout to that fragment's fields and wires six of
 * those views to its click handlers, then undoes both on request. The constructor looks up every
 * view once under a given root, casts each to its field's type, and fails at once if any view is
 * missing or of the wrong class. Each listener calls straight into the fragment, and the view it
 * sits on is kept here so that unbind can later detach it. The constructor always runs before
 * unbind, and unbind works only once per instance.
 */
package com.galrivex.nzs.ui.fragments.preDispatchOrders;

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
 * The type Product detail variant pre order list fragment view binding. */
public class ProductDetailVariantPreOrderListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ProductDetailVariantPreOrderListFragment target;

  /**
   * This and the next five View fields each keep one view that received a click listener, so
   * unbind can clear that listener; views bound only to fields need no such reference.
   */
  private View view2131362577;

  private View view2131361865;

  private View view2131361869;

  private View view2131361870;

  private View view2131361606;

  private View view2131360601;

  /**
   * Fills the target's fields from the hierarchy under source, in the order written; a missing or
   * mistyped view throws partway through, leaving the earlier fields already set on the target.
   * The parameter is final because the anonymous listeners below capture it and call the target
   * directly.
   */
  public ProductDetailVariantPreOrderListFragment_ViewBinding(
      final ProductDetailVariantPreOrderListFragment target, View source) {
    // Assigned first so that unbind can check it; every later step writes through the parameter
    // instead.
    this.target = target;

    // Reused for each view that needs both a field and a listener: the view is fetched once
    // untyped, then cast into the field and kept for its listener.
    View view;
    // findRequiredViewAsType both looks up and casts, and the quoted description is what the
    // thrown error names, so a missing view reports the field rather than only an id.
    target.mRecyclerView =
        Utils.findRequiredViewAsType(
            source, R.id.stock_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.itemTitle =
        Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemCode =
        Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.itemImageProgress =
        Utils.findRequiredViewAsType(
            source, R.id.item_image_progress, "field 'itemImageProgress'", ProgressBar.class);
    // Looked up without a type first because this view serves two bindings, the videoContainer
    // field and the onVideoContainerClick handler, and the description names both.
    view =
        Utils.findRequiredView(
            source, R.id.video_container, "field 'videoContainer' and method 'onVideoContainerClick'");
    // castView checks the view already found against LinearLayout and throws with the field
    // description if it is another class, so the same view is not looked up twice.
    target.videoContainer = Utils.castView(view, R.id.video_container, "field 'videoContainer'", LinearLayout.class);
    // Kept so that unbind can remove this listener, because unbind nulls target.videoContainer
    // before it reaches that step.
    view2131362577 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards the clicked view to the fragment; the handler receives the same view that was
        // bound to videoContainer.
        target.onVideoContainerClick(v);
      }
    });
    target.sizeSelectorContainer =
        Utils.findRequiredViewAsType(
            source, R.id.size_selector_container, "field 'sizeSelectorContainer'", LinearLayout.class);
    target.itemColorsRecyclerView =
        Utils.findRequiredViewAsType(
            source, R.id.list_item_color, "field 'itemColorsRecyclerView'", RecyclerView.class);
    target.itemSizesRecyclerView =
        Utils.findRequiredViewAsType(
            source, R.id.list_item_size, "field 'itemSizesRecyclerView'", Gallery.class);
    // colorSelector is bound as a plain View with no cast, so any view class under that id is
    // accepted.
    target.colorSelector =
        Utils.findRequiredView(source, R.id.color_selector, "field 'colorSelector'");
    target.titleStockOnHand =
        Utils.findRequiredViewAsType(
            source, R.id.text_title_hide_stock_on_hand, "field 'titleStockOnHand'", TextView.class);
    target.stockDetailContainer =
        Utils.findRequiredViewAsType(
            source, R.id.stock_detail_headers_container, "field 'stockDetailContainer'", RelativeLayout.class);
    target.itemVariantContainer =
        Utils.findRequiredViewAsType(
            source, R.id.item_varient_container, "field 'itemVariantContainer'", RelativeLayout.class);
    target.colorContainer =
        Utils.findRequiredViewAsType(source, R.id.color_container, "field 'colorContainer'", RelativeLayout.class);
    target.sizeMainContainer =
        Utils.findRequiredViewAsType(source, R.id.size_main_container, "field 'sizeMainContainer'", RelativeLayout.class);
    target.emptyStockLabel =
        Utils.findRequiredViewAsType(source, R.id.empty_stock_label, "field 'emptyStockLabel'", TextView.class);
    target.mainScrollView =
        Utils.findRequiredViewAsType(source, R.id.detail_view_nested_scroll, "field 'mainScrollView'", NestedScrollView.class);
    // Field names need not match ids: discrepancyContainer is bound to the view with id
    // consignment_users_main_container, so renaming either side means updating this line.
    target.discrepancyContainer =
        Utils.findRequiredViewAsType(source, R.id.consignment_users_main_container, "field 'discrepancyContainer'", LinearLayout.class);
    target.discrepancyContainerCheck =
        Utils.findRequiredViewAsType(source, R.id.discrepancy_container, "field 'discrepancyContainerCheck'", RelativeLayout.class);
    target.discrepancyCheckBox =
        Utils.findRequiredViewAsType(source, R.id.stock_discrepancy_check_box, "field 'discrepancyCheckBox'", TextView.class);
    target.mDescriptionContainer =
        Utils.findRequiredViewAsType(source, R.id.descriptions_container, "field 'mDescriptionContainer'", LinearLayout.class);
    target.textFeatures =
        Utils.findRequiredViewAsType(source, R.id.text_features, "field 'textFeatures'", TextView.class);
    target.textFeaturesContainer =
        Utils.findRequiredViewAsType(source, R.id.text_features_container, "field 'textFeaturesContainer'", LinearLayout.class);
    target.textSpec =
        Utils.findRequiredViewAsType(source, R.id.text_spec, "field 'textSpec'", TextView.class);
    target.mSpecContainer =
        Utils.findRequiredViewAsType(source, R.id.specification_container_html, "field 'mSpecContainer'", LinearLayout.class);
    target.mExtDescContainer =
        Utils.findRequiredViewAsType(source, R.id.item_ext_desc_container, "field 'mExtDescContainer'", LinearLayout.class);
    target.umUOMContainer =
        Utils.findRequiredViewAsType(source, R.id.label_unit_of_measure_container, "field 'umUOMContainer'", LinearLayout.class);
    target.textUOM =
        Utils.findRequiredViewAsType(source, R.id.text_unit_of_measure, "field 'textUOM'", TextView.class);
    target.recentOrderedItemImage =
        Utils.findRequiredViewAsType(
            source, R.id.recent_ordered_item_image_view, "field 'recentOrderedItemImage'", ImageView.class);
    target.mWebView =
        Utils.findRequiredViewAsType(source, R.id.webView1, "field 'mWebView'", WebView.class);
    target.mStockDetailContainer =
        Utils.findRequiredViewAsType(source, R.id.stock_detail_container, "field 'mStockDetailContainer'", RelativeLayout.class);
    target.mConsignmentBranchName =
        Utils.findRequiredViewAsType(source, R.id.consignment_users_available_branch, "field 'mConsignmentBranchName'", TextView.class);
    target.mConsignmentAvailableItemCount =
        Utils.findRequiredViewAsType(source, R.id.consignment_users_available_item_count, "field 'mConsignmentAvailableItemCount'", TextView.class);
    target.consignmentStockDetailContainer =
        Utils.findRequiredViewAsType(source, R.id.consignment_users_stock_detail_container, "field 'consignmentStockDetailContainer'", LinearLayout.class);
    target.viewPager =
        Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mIndicator =
        Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mIndicator'", PageIndicator.class);
    target.placeHolderImage =
        Utils.findRequiredViewAsType(source, R.id.image_place_holder, "field 'placeHolderImage'", ImageView.class);
    target.recentlyOrderedAmountContainer =
        Utils.findRequiredViewAsType(source, R.id.label_recently_order_amount_container, "field 'recentlyOrderedAmountContainer'", LinearLayout.class);
    target.recentlyOrderAmount =
        Utils.findRequiredViewAsType(source, R.id.text_recently_order_amount, "field 'recentlyOrderAmount'", TextView.class);
    target.recentlyOrderDate =
        Utils.findRequiredViewAsType(source, R.id.text_recently_order_date, "field 'recentlyOrderDate'", TextView.class);
    target.discContainer =
        Utils.findRequiredViewAsType(source, R.id.discrepancy_textview_container, "field 'discContainer'", RelativeLayout.class);
    target.bin1Container =
        Utils.findRequiredViewAsType(source, R.id.bin1_container, "field 'bin1Container'", LinearLayout.class);
    target.bin2Container =
        Utils.findRequiredViewAsType(source, R.id.bin2_container, "field 'bin2Container'", LinearLayout.class);
    target.textBin1 =
        Utils.findRequiredViewAsType(source, R.id.text_bin_1, "field 'textBin1'", TextView.class);
    target.textBin2 =
        Utils.findRequiredViewAsType(source, R.id.text_bin_2, "field 'textBin2'", TextView.class);
    target.mOrderedQuantity =
        Utils.findRequiredViewAsType(source, R.id.text_ordered_quantity, "field 'mOrderedQuantity'", TextView.class);
    target.mCurrentReceiptedQ =
        Utils.findRequiredViewAsType(source, R.id.text_counted_quantity, "field 'mCurrentReceiptedQ'", TextView.class);
    target.mReceivedQuantity =
        Utils.findRequiredViewAsType(source, R.id.text_received_quantity, "field 'mReceivedQuantity'", EditText.class);
    // The step buttons are bound only as TextView fields; no click listener is attached to them in
    // this class.
    target.mIncrement =
        Utils.findRequiredViewAsType(source, R.id.button_increase, "field 'mIncrement'", TextView.class);
    target.mDecrement =
        Utils.findRequiredViewAsType(source, R.id.button_decrease, "field 'mDecrement'", TextView.class);
    // The confirm button serves both the btnReceipt field and the onClickOrderReceived handler, so
    // it follows the same find, cast, keep and listen sequence as the video container.
    view =
        Utils.findRequiredView(source, R.id.btn_confirm_dwn, "field 'btnReceipt' and method 'onClickOrderReceived'");
    target.btnReceipt = Utils.castView(view, R.id.btn_confirm_dwn, "field 'btnReceipt'", Button.class);
    view2131361865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOrderReceived(v);
      }
    });
    // A second quantity block, under ids ending in _up, repeats the ordered, counted and received
    // views and the step buttons, with its own confirm button and handler.
    target.mOrderedQuantityUp =
        Utils.findRequiredViewAsType(source, R.id.text_ordered_quantity_up, "field 'mOrderedQuantityUp'", TextView.class);
    target.mCurrentReceiptedQUp =
        Utils.findRequiredViewAsType(source, R.id.text_counted_quantity_up, "field 'mCurrentReceiptedQUp'", TextView.class);
    target.mReceivedQuantityUp =
        Utils.findRequiredViewAsType(source, R.id.text_received_quantity_up, "field 'mReceivedQuantityUp'", EditText.class);
    target.mIncrementUp =
        Utils.findRequiredViewAsType(source, R.id.button_increase_up, "field 'mIncrementUp'", TextView.class);
    target.mDecrementUp =
        Utils.findRequiredViewAsType(source, R.id.button_decrease_up, "field 'mDecrementUp'", TextView.class);
    view =
        Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnReceiptUp' and method 'onClickOrderReceivedUp'");
    target.btnReceiptUp = Utils.castView(view, R.id.btn_confirm, "field 'btnReceiptUp'", Button.class);
    view2131361869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOrderReceivedUp(v);
      }
    });
    // The same sequence is used for the btnDGDetails button, whose clicks go to onClickDGDetails.
    view =
        Utils.findRequiredView(source, R.id.btn_dg_details, "field 'btnDGDetails' and method 'onClickDGDetails'");
    target.btnDGDetails = Utils.castView(view, R.id.btn_dg_details, "field 'btnDGDetails'", Button.class);
    view2131361870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDGDetails(v);
      }
    });
    target.bmb =
        Utils.findRequiredViewAsType(source, R.id.bmb, "field 'bmb'", BoomMenuButton.class);
    target.textProductID =
        Utils.findRequiredViewAsType(source, R.id.text_product_id, "field 'textProductID'", TextView.class);
    target.productIDContainer =
        Utils.findRequiredViewAsType(source, R.id.product_id_container, "field 'productIDContainer'", LinearLayout.class);
    // This button is bound only for its handler: no fragment field receives it, so the View field
    // below is the only reference kept, and the description names just the method.
    view =
        Utils.findRequiredView(source, R.id.btn_who_pick_this, "method 'onClickWhoPickThis'");
    view2131361606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWhoPickThis(v);
      }
    });
    // Likewise, the cancel button gets a listener but no field; its description string carries
    // only onClickCancel.
    view =
        Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
    view2131360601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel(v);
      }
    });
  }

  /**
   * Reverses the constructor: nulls every field it set on the fragment and removes all six click
   * listeners, so the views no longer hold listeners that reference the fragment.
   */
  @Override
  public void unbind() {
    // Read into a local first so that the field can be nulled before the cleanup runs.
    ProductDetailVariantPreOrderListFragment target = this.target;
    // A second call finds the target already null and fails instead of silently clearing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Drops the fragment's references to its views; any later use of these fields in the fragment
    // meets null.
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
    target.mCurrentReceiptedQUp = null;
    target.mReceivedQuantityUp = null;
    target.mIncrementUp = null;
    target.mDecrementUp = null;
    target.btnReceiptUp = null;
    target.btnDGDetails = null;
    target.bmb = null;
    target.textProductID = null;
    target.productIDContainer = null;

    // Each listener captured the target, so a view kept elsewhere would otherwise still reach the
    // fragment through it; clearing the listener and then the kept reference breaks both links.
    view2131362577.setOnClickListener(null);
    view2131362577 = null;
    view2131361865.setOnClickListener(null);
    view2131361865 = null;
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
    view2131361870.setOnClickListener(null);
    view2131361870 = null;
    view2131361606.setOnClickListener(null);
    view2131361606 = null;
    view2131360601.setOnClickListener(null);
    view2131360601 = null;
  }
}
