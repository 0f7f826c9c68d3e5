/*
 * Connects a ProductDetailVariantReiptFragment's view fields to the views of a layout and routes
 * four clicks to its handler methods. The constructor finds each view by resource id inside the
 * source view, type-checks it and stores it on the fragment. Four views also get debounced click
 * listeners, and their views are kept so unbind can detach them later. unbind clears every field
 * and listener set here, and it may run only once per binding: a second call throws
 * IllegalStateException.
 */
package com.galrivex.nzs.ui.fragments.stockreceipt;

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

public class ProductDetailVariantReiptFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views, held until unbind; null marks the bindings as cleared and is the
   * guard against a second unbind.
   */
  private ProductDetailVariantReiptFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * next three view fields.
   */
  private View videoContainerView;

  private View receiptButtonView;

  private View receiptUpButtonView;

  /**
   * The cancel view has no matching fragment field, so this field is the only reference the
   * binding keeps to it.
   */
  private View cancelButtonView;

  /**
   * Every id looked up below must exist in source with a compatible type, otherwise the
   * ButterKnife lookup throws an IllegalStateException whose message includes the quoted field or
   * method description, and the fragment is left partly bound.
   */
  public ProductDetailVariantReiptFragment_ViewBinding(
      final ProductDetailVariantReiptFragment target, View source) {
    this.target = target;

    // Scratch variable reused for the four views that need both a fragment field or handler and a
    // click listener.
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.stock_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.itemImageProgress = Utils.findRequiredViewAsType(source, R.id.item_image_progress, "field 'itemImageProgress'", ProgressBar.class);
    // Looked up once as a plain View so that the same instance is cast into the field and also
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.video_container, "field 'videoContainer' and method 'onVideoContainerClick'");
    target.videoContainer = Utils.castView(view, R.id.video_container, "field 'videoContainer'", LinearLayout.class);
    videoContainerView = view;
    // The debouncing listener drops clicks that arrive before its reset is posted to the main
    // thread, so a quick double tap calls onVideoContainerClick once; the anonymous class captures
    // target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVideoContainerClick(clicked);
      }
    });
    target.sizeSelectorContainer = Utils.findRequiredViewAsType(source, R.id.size_selector_container, "field 'sizeSelectorContainer'", LinearLayout.class);
    target.itemColorsRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_item_color, "field 'itemColorsRecyclerView'", RecyclerView.class);
    // Bound as a Gallery despite the field name; castView checks the layout view against Gallery.
    target.itemSizesRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_item_size, "field 'itemSizesRecyclerView'", Gallery.class);
    // Bound as a plain View with no type check, so any view type with this id is accepted.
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
    // Typed as TextView, so the layout view only has to be a TextView or a subclass of it.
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
    // Ordered, already receipted and to-be-received quantities for the lower quantity panel; only
    // the received quantity is an EditText.
    target.mOrderedQuantity = Utils.findRequiredViewAsType(source, R.id.text_ordered_quantity, "field 'mOrderedQuantity'", TextView.class);
    target.mCurrentReceiptedQ = Utils.findRequiredViewAsType(source, R.id.text_current_receipted_quantity, "field 'mCurrentReceiptedQ'", TextView.class);
    target.mReceivedQuantity = Utils.findRequiredViewAsType(source, R.id.text_received_quantity, "field 'mReceivedQuantity'", EditText.class);
    // The increase and decrease controls are bound as TextViews without listeners here, so their
    // clicks are not routed by this binding.
    target.mIncrement = Utils.findRequiredViewAsType(source, R.id.button_increase, "field 'mIncrement'", TextView.class);
    target.mDecrement = Utils.findRequiredViewAsType(source, R.id.button_decrease, "field 'mDecrement'", TextView.class);
    // Same field-plus-handler pattern as the video container: the receipt button goes into
    // btnReceipt and its clicks go to onClickOrderReceived.
    view = Utils.findRequiredView(source, R.id.btnOrderReceived, "field 'btnReceipt' and method 'onClickOrderReceived'");
    target.btnReceipt = Utils.castView(view, R.id.btnOrderReceived, "field 'btnReceipt'", Button.class);
    receiptButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOrderReceived(clicked);
      }
    });
    // A second panel with the same fields, suffixed Up and bound to the _up ids; it mirrors the
    // lower panel one to one.
    target.mOrderedQuantityUp = Utils.findRequiredViewAsType(source, R.id.text_ordered_quantity_up, "field 'mOrderedQuantityUp'", TextView.class);
    target.mCurrentReceiptedQUp = Utils.findRequiredViewAsType(source, R.id.text_current_receipted_quantity_up, "field 'mCurrentReceiptedQUp'", TextView.class);
    target.mReceivedQuantityUp = Utils.findRequiredViewAsType(source, R.id.text_received_quantity_up, "field 'mReceivedQuantityUp'", EditText.class);
    target.mIncrementUp = Utils.findRequiredViewAsType(source, R.id.button_increase_up, "field 'mIncrementUp'", TextView.class);
    target.mDecrementUp = Utils.findRequiredViewAsType(source, R.id.button_decrease_up, "field 'mDecrementUp'", TextView.class);
    // The upper receipt button calls its own handler, onClickOrderReceivedUp, so the fragment can
    // tell which panel was submitted.
    view = Utils.findRequiredView(source, R.id.btnOrderReceived_up, "field 'btnReceiptUp' and method 'onClickOrderReceivedUp'");
    target.btnReceiptUp = Utils.castView(view, R.id.btnOrderReceived_up, "field 'btnReceiptUp'", Button.class);
    receiptUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOrderReceivedUp(clicked);
      }
    });
    target.bmb = Utils.findRequiredViewAsType(source, R.id.bmb, "field 'bmb'", BoomMenuButton.class);
    target.textProductID = Utils.findRequiredViewAsType(source, R.id.text_product_id, "field 'textProductID'", TextView.class);
    target.productIDContainer = Utils.findRequiredViewAsType(source, R.id.product_id_container, "field 'productIDContainer'", LinearLayout.class);
    // Cancel is bound for its click only: the view is not cast or stored on the fragment, just
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
    cancelButtonView = view;
    // Routes to onClickCancel with the same debouncing as the other three clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCancel(clicked);
      }
    });
  }

  /**
   * Reverses the constructor; expected once, after which this binding holds no views.
   */
  @Override
  public void unbind() {
    // Local copy lets the fragment fields be cleared after this.target is already nulled.
    ProductDetailVariantReiptFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before clearing means any second call fails at the check above instead of clearing
    // again.
    this.target = null;

    // Drops every view reference the constructor stored on the fragment, in the same order as
    // binding, so the fragment keeps no stale views.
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
    target.bmb = null;
    target.textProductID = null;
    target.productIDContainer = null;

    // Removing the listeners matters because each one holds the fragment through its captured
    // target; leaving them would keep the fragment reachable from the views.
    videoContainerView.setOnClickListener(null);
    videoContainerView = null;
    receiptButtonView.setOnClickListener(null);
    receiptButtonView = null;
    receiptUpButtonView.setOnClickListener(null);
    receiptUpButtonView = null;
    // The stored cancel view is cleared last; after this the binding holds neither the target nor
    // any view.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
