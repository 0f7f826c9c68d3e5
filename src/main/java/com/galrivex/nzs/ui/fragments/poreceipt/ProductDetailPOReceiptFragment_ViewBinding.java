/*
 * Looks up the views of a product receipt screen under one root view, assigns them to fields of
 * ProductDetailPOReceiptFragment, and routes clicks on six of them to fragment methods. The
 * constructor does all lookups and listener setup in one pass against the given root, so it must
 * run after that root's layout is in place. unbind later nulls every field it set and detaches
 * every listener it attached. The object is single-use: after one unbind, a second call throws.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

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

import com.google.android.material.textfield.TextInputLayout;
import com.viewpagerindicator.PageIndicator;
import com.galrivex.nzs.R;

/**
 * Implements Unbinder so the fragment can hold this object and release all of its bindings in one
 * call. Besides the target, it keeps the six views that got click listeners, because unbind has to
 * reach them again.
 */
public class ProductDetailPOReceiptFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and non-null until unbind. unbind sets it to null, and a null value
   * marks the bindings as already cleared.
   */
  private ProductDetailPOReceiptFragment target;

  /**
   * Kept alongside target.videoContainer because unbind nulls the fragment's fields first and
   * still needs this view to remove its listener.
   */
  private View videoContainerView;

  private View btnConfirmDownView;

  private View btnAddUnitView;

  private View btnSeeMoreView;

  private View btnReceiptView;

  private View btnCancelView;

  /**
   * Every id is resolved under source, so source must be the root whose subtree holds all of these
   * ids. Each lookup is required: if any id is absent, the library throws with a message built
   * from the description string, and construction stops part way.
   */
  public ProductDetailPOReceiptFragment_ViewBinding(final ProductDetailPOReceiptFragment target,
      View source) {
    this.target = target;

    // Reused for each view that is both stored and given a listener. Each new lookup overwrites
    // it, so the specific field below must be set right after each lookup.
    View view;
    // findRequiredViewAsType finds the view and checks its class in one step. A layout view of the
    // wrong type fails here with a message naming the field, rather than failing later at first
    // use.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.stock_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.itemImageProgress = Utils.findRequiredViewAsType(source, R.id.item_image_progress, "field 'itemImageProgress'", ProgressBar.class);
    // The view is fetched first as a plain View so that the same reference can be cast into the
    // field, remembered for unbind, and given a listener. The description names both the field and
    // the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.video_container, "field 'videoContainer' and method 'onVideoContainerClick'");
    target.videoContainer = Utils.castView(view, R.id.video_container, "field 'videoContainer'", LinearLayout.class);
    videoContainerView = view;
    // The debouncing listener ignores a click that arrives while clicks are disabled after an
    // earlier one, until the main thread re-enables them. A fast double tap therefore runs
    // onVideoContainerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on to the fragment, so the handler receives the container
        // itself.
        target.onVideoContainerClick(p0);
      }
    });
    target.sizeSelectorContainer = Utils.findRequiredViewAsType(source, R.id.size_selector_container, "field 'sizeSelectorContainer'", LinearLayout.class);
    target.itemColorsRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_item_color, "field 'itemColorsRecyclerView'", RecyclerView.class);
    // Cast to Gallery, so any code using this field must treat it as a Gallery, not as a
    // RecyclerView.
    target.itemSizesRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_item_size, "field 'itemSizesRecyclerView'", Gallery.class);
    // Stored as a plain View with no cast, so any view type at this id is accepted.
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
    // The cast only checks for TextView, so a CheckBox at this id also passes, because CheckBox is
    // a TextView subclass.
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
    // PageIndicator is an interface, so the cast succeeds for any view at this id that implements
    // it.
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
    // The four plus and minus images, for receipt quantity and label count, are bound as fields
    // only and get no listener here. Any click handling for them has to be attached by the
    // fragment itself.
    target.mQtyIncrement = Utils.findRequiredViewAsType(source, R.id.button_receipt_qty_increase, "field 'mQtyIncrement'", ImageView.class);
    target.mQtyDecrement = Utils.findRequiredViewAsType(source, R.id.button_receipt_qty_decrease, "field 'mQtyDecrement'", ImageView.class);
    target.mLblIncrement = Utils.findRequiredViewAsType(source, R.id.button_no_of_label_increase, "field 'mLblIncrement'", ImageView.class);
    target.mLblDecrement = Utils.findRequiredViewAsType(source, R.id.button_no_of_label_decrease, "field 'mLblDecrement'", ImageView.class);
    target.mReceiptingStatus = Utils.findRequiredViewAsType(source, R.id.img_receipting_status, "field 'mReceiptingStatus'", ImageView.class);
    // Same pattern as the video container: field, remembered view and debounced listener. The
    // click goes to onClickConfirmDwn.
    view = Utils.findRequiredView(source, R.id.btn_confirm_dwn, "field 'btnConfirmDown' and method 'onClickConfirmDwn'");
    target.btnConfirmDown = Utils.castView(view, R.id.btn_confirm_dwn, "field 'btnConfirmDown'", Button.class);
    btnConfirmDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirmDwn(p0);
      }
    });
    // Text entry for the receipt quantity, followed by the TextInputLayout around it. Both are
    // bound, so the fragment can read the text from one and show errors through the other.
    target.enterReceiptQty = Utils.findRequiredViewAsType(source, R.id.enter_recipt_qty, "field 'enterReceiptQty'", EditText.class);
    target.input_receipt_qty = Utils.findRequiredViewAsType(source, R.id.input_layout_recipt_qty, "field 'input_receipt_qty'", TextInputLayout.class);
    target.enterNoOfLabels = Utils.findRequiredViewAsType(source, R.id.enter_no_of_labels, "field 'enterNoOfLabels'", EditText.class);
    target.unitPrice = Utils.findRequiredViewAsType(source, R.id.unitPrice, "field 'unitPrice'", TextView.class);
    target.lineValue = Utils.findRequiredViewAsType(source, R.id.line_value, "field 'lineValue'", TextView.class);
    // The add-unit control is a LinearLayout, not a Button, yet it still takes the click listener
    // because any View accepts one.
    view = Utils.findRequiredView(source, R.id.btn_add_unit, "field 'btnAddUnit' and method 'onClickBtnAddUnit'");
    target.btnAddUnit = Utils.castView(view, R.id.btn_add_unit, "field 'btnAddUnit'", LinearLayout.class);
    btnAddUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnAddUnit(p0);
      }
    });
    // The see-more control is a RelativeLayout bound the same way, with clicks going to
    // onClickSeeMore.
    view = Utils.findRequiredView(source, R.id.see_more_lot_quantity_layout, "field 'btnSeeMore' and method 'onClickSeeMore'");
    target.btnSeeMore = Utils.castView(view, R.id.see_more_lot_quantity_layout, "field 'btnSeeMore'", RelativeLayout.class);
    btnSeeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeeMore(p0);
      }
    });
    target.orderedQuantity = Utils.findRequiredViewAsType(source, R.id.text_ordered_quantity, "field 'orderedQuantity'", TextView.class);
    // The view comes from id text_po_price. The id, not the field name, decides which view this
    // field holds.
    target.receiptedQuantity = Utils.findRequiredViewAsType(source, R.id.text_po_price, "field 'receiptedQuantity'", TextView.class);
    target.enteredLotQuantity = Utils.findRequiredViewAsType(source, R.id.entered_lot_quantity_value, "field 'enteredLotQuantity'", TextView.class);
    target.enteredLotQtyLayout = Utils.findRequiredViewAsType(source, R.id.entered_lot_quantity_layout, "field 'enteredLotQtyLayout'", RelativeLayout.class);
    target.enteredLotQtyLbl = Utils.findRequiredViewAsType(source, R.id.label_entered_lot_quantity, "field 'enteredLotQtyLbl'", TextView.class);
    target.textProductID = Utils.findRequiredViewAsType(source, R.id.text_product_id, "field 'textProductID'", TextView.class);
    target.productIDContainer = Utils.findRequiredViewAsType(source, R.id.product_id_container, "field 'productIDContainer'", LinearLayout.class);
    // Receipt and cancel get a listener but no fragment field. btnReceiptView and btnCancelView
    // are the only references to them, which is why they are kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_receipt_btn, "method 'onClickBtnReceipt'");
    btnReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnReceipt(p0);
      }
    });
    // The cancel button's clicks go to onClickCancelDwn. Its lookup is still required, so the
    // layout must contain btnCancel even though no field stores it.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancelDwn'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelDwn(p0);
      }
    });
  }

  /**
   * Clears the fields before the listeners. A second call throws IllegalStateException instead of
   * acting on a null target.
   */
  @Override
  public void unbind() {
    // Copied to a local because this.target is nulled on the next lines, while the fields below
    // still have to be cleared through it.
    ProductDetailPOReceiptFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled right after the check, so the object counts as unbound even if a later step throws.
    this.target = null;

    // Dropping these references stops the fragment from holding the old view tree once its views
    // are gone. The fragment has to rebind before using any of these fields again.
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
    target.mQtyIncrement = null;
    target.mQtyDecrement = null;
    target.mLblIncrement = null;
    target.mLblDecrement = null;
    target.mReceiptingStatus = null;
    target.btnConfirmDown = null;
    target.enterReceiptQty = null;
    target.input_receipt_qty = null;
    target.enterNoOfLabels = null;
    target.unitPrice = null;
    target.lineValue = null;
    target.btnAddUnit = null;
    target.btnSeeMore = null;
    target.orderedQuantity = null;
    target.receiptedQuantity = null;
    target.enteredLotQuantity = null;
    target.enteredLotQtyLayout = null;
    target.enteredLotQtyLbl = null;
    target.textProductID = null;
    target.productIDContainer = null;

    // Each anonymous listener captures the fragment. Removing it from the view breaks that link,
    // and nulling the stored view drops this object's own reference. The six views here match the
    // six listeners set in the constructor.
    videoContainerView.setOnClickListener(null);
    videoContainerView = null;
    btnConfirmDownView.setOnClickListener(null);
    btnConfirmDownView = null;
    btnAddUnitView.setOnClickListener(null);
    btnAddUnitView = null;
    btnSeeMoreView.setOnClickListener(null);
    btnSeeMoreView = null;
    btnReceiptView.setOnClickListener(null);
    btnReceiptView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
