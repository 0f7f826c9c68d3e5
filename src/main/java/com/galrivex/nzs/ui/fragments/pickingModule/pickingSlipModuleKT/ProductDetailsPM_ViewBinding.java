/*
 * Binds the product detail layout used while picking onto the fields of a ProductDetailsPM and
 * wires four clickable views to its handler methods through Butter Knife. The constructor resolves
 * each view by ID under the source root, checks and casts it to the field's declared type, and
 * stores it on the target. The four views that get click handlers are also held on this object.
 * unbind reverses the work: it clears the target reference, nulls every field set in the
 * constructor, then removes the four listeners, and it can run only once per binding.
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT;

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

import com.github.shchurov.horizontalwheelview.HorizontalWheelView;
import com.nightonke.boommenu.BoomMenuButton;
import com.viewpagerindicator.PageIndicator;
import com.galrivex.nzs.R;

public class ProductDetailsPM_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. Null means the binding is already
   * released.
   */
  private ProductDetailsPM target;

  /**
   * Each of these four holds a view that received a click listener, so unbind can detach it.
   * videoContainer is also stored on the target, while the other three are held only here.
   */
  private View viewVideoContainer;

  private View viewAlsoBoughtContainer;

  private View viewInterestedInContainer;

  private View viewBtnAddToCart;

  /**
   * The source must already contain every listed ID. A missing ID or a view of another class makes
   * the required lookup throw IllegalStateException with the description text. Fields assigned
   * before that failure stay set on the target.
   */
  public ProductDetailsPM_ViewBinding(final ProductDetailsPM target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view between its lookup and its listener
    // registration.
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.stock_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // mIncrement and mDecrement are checked as TextViews, not Buttons, so any TextView subclass at
    // these IDs passes.
    target.mIncrement = Utils.findRequiredViewAsType(source, R.id.button_increase, "field 'mIncrement'", TextView.class);
    target.mDecrement = Utils.findRequiredViewAsType(source, R.id.button_decrease, "field 'mDecrement'", TextView.class);
    target.unitPrice = Utils.findRequiredViewAsType(source, R.id.unit_price, "field 'unitPrice'", TextView.class);
    target.unitPriceWithGST = Utils.findRequiredViewAsType(source, R.id.unit_price_with_gst, "field 'unitPriceWithGST'", TextView.class);
    target.qTYPrice = Utils.findRequiredViewAsType(source, R.id.qty_price, "field 'qTYPrice'", TextView.class);
    target.qTYPriceWithGST = Utils.findRequiredViewAsType(source, R.id.qty_price_tag_with_gst, "field 'qTYPriceWithGST'", TextView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.mQty = Utils.findRequiredViewAsType(source, R.id.text_qty, "field 'mQty'", EditText.class);
    target.itemImageProgress = Utils.findRequiredViewAsType(source, R.id.item_image_progress, "field 'itemImageProgress'", ProgressBar.class);
    // videoContainer is both a field and a click target. The view is found once, cast for the
    // field, and the uncast reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.video_container, "field 'videoContainer' and method 'onVideoContainerClick'");
    target.videoContainer = Utils.castView(view, R.id.video_container, "field 'videoContainer'", LinearLayout.class);
    viewVideoContainer = view;
    // The debouncing listener drops a click that follows another in quick succession, so a double
    // tap on the video area calls onVideoContainerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoContainerClick(p0);
      }
    });
    target.sizeSelectorContainer = Utils.findRequiredViewAsType(source, R.id.size_selector_container, "field 'sizeSelectorContainer'", LinearLayout.class);
    target.itemColorsRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_item_color, "field 'itemColorsRecyclerView'", RecyclerView.class);
    // Despite its field name, itemSizesRecyclerView is checked and cast as an
    // android.widget.Gallery, so a RecyclerView at list_item_size would fail this lookup.
    target.itemSizesRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_item_size, "field 'itemSizesRecyclerView'", Gallery.class);
    // colorSelector uses the plain required lookup with no cast, so any View at color_selector is
    // accepted.
    target.colorSelector = Utils.findRequiredView(source, R.id.color_selector, "field 'colorSelector'");
    // The view at horizontalWheelView must be an instance of the library's HorizontalWheelView
    // class, or construction fails here.
    target.qtyWheelView = Utils.findRequiredViewAsType(source, R.id.horizontalWheelView, "field 'qtyWheelView'", HorizontalWheelView.class);
    target.titleStockOnHand = Utils.findRequiredViewAsType(source, R.id.text_title_hide_stock_on_hand, "field 'titleStockOnHand'", TextView.class);
    target.stockDetailContainer = Utils.findRequiredViewAsType(source, R.id.stock_detail_headers_container, "field 'stockDetailContainer'", RelativeLayout.class);
    target.itemVariantContainer = Utils.findRequiredViewAsType(source, R.id.item_varient_container, "field 'itemVariantContainer'", RelativeLayout.class);
    target.colorContainer = Utils.findRequiredViewAsType(source, R.id.color_container, "field 'colorContainer'", RelativeLayout.class);
    target.sizeMainContainer = Utils.findRequiredViewAsType(source, R.id.size_main_container, "field 'sizeMainContainer'", RelativeLayout.class);
    target.emptyStockLabel = Utils.findRequiredViewAsType(source, R.id.empty_stock_label, "field 'emptyStockLabel'", TextView.class);
    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.detail_view_nested_scroll, "field 'mainScrollView'", NestedScrollView.class);
    // Three discrepancy fields map to three distinct IDs: consignment_users_main_container here,
    // then discrepancy_container and discrepancy_textview_container. Changing one layout ID
    // affects only its own field.
    target.discrepancyContainer = Utils.findRequiredViewAsType(source, R.id.consignment_users_main_container, "field 'discrepancyContainer'", LinearLayout.class);
    target.discrepancyContainerCheck = Utils.findRequiredViewAsType(source, R.id.discrepancy_container, "field 'discrepancyContainerCheck'", RelativeLayout.class);
    target.discrepancyCheckBox = Utils.findRequiredViewAsType(source, R.id.stock_discrepancy_check_box, "field 'discrepancyCheckBox'", TextView.class);
    target.qtyPriceContainer = Utils.findRequiredViewAsType(source, R.id.qty_price_container, "field 'qtyPriceContainer'", LinearLayout.class);
    target.itemPriceContainer = Utils.findRequiredViewAsType(source, R.id.item_price_container, "field 'itemPriceContainer'", RelativeLayout.class);
    target.mDescriptionContainer = Utils.findRequiredViewAsType(source, R.id.descriptions_container, "field 'mDescriptionContainer'", LinearLayout.class);
    target.textFeatures = Utils.findRequiredViewAsType(source, R.id.text_features, "field 'textFeatures'", TextView.class);
    target.textFeaturesContainer = Utils.findRequiredViewAsType(source, R.id.text_features_container, "field 'textFeaturesContainer'", LinearLayout.class);
    target.textSpec = Utils.findRequiredViewAsType(source, R.id.text_spec, "field 'textSpec'", TextView.class);
    target.mSpecContainer = Utils.findRequiredViewAsType(source, R.id.specification_container_html, "field 'mSpecContainer'", LinearLayout.class);
    target.mExtDescContainer = Utils.findRequiredViewAsType(source, R.id.item_ext_desc_container, "field 'mExtDescContainer'", LinearLayout.class);
    target.umUOMContainer = Utils.findRequiredViewAsType(source, R.id.label_unit_of_measure_container, "field 'umUOMContainer'", LinearLayout.class);
    target.textUOM = Utils.findRequiredViewAsType(source, R.id.text_unit_of_measure, "field 'textUOM'", TextView.class);
    target.textOQty = Utils.findRequiredViewAsType(source, R.id.text_ordered_qty, "field 'textOQty'", TextView.class);
    target.textPQty = Utils.findRequiredViewAsType(source, R.id.text_picked_qty, "field 'textPQty'", TextView.class);
    target.recentOrderedItemImage = Utils.findRequiredViewAsType(source, R.id.recent_ordered_item_image_view, "field 'recentOrderedItemImage'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'mWebView'", WebView.class);
    target.mStockDetailContainer = Utils.findRequiredViewAsType(source, R.id.stock_detail_container, "field 'mStockDetailContainer'", RelativeLayout.class);
    target.mConsignmentBranchName = Utils.findRequiredViewAsType(source, R.id.consignment_users_available_branch, "field 'mConsignmentBranchName'", TextView.class);
    target.mConsignmentAvailableItemCount = Utils.findRequiredViewAsType(source, R.id.consignment_users_available_item_count, "field 'mConsignmentAvailableItemCount'", TextView.class);
    target.consignmentStockDetailContainer = Utils.findRequiredViewAsType(source, R.id.consignment_users_stock_detail_container, "field 'consignmentStockDetailContainer'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Whatever view sits at pager_indicator must be an instance of PageIndicator for this checked
    // cast to pass.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mIndicator'", PageIndicator.class);
    target.placeHolderImage = Utils.findRequiredViewAsType(source, R.id.image_place_holder, "field 'placeHolderImage'", ImageView.class);
    target.recentlyOrderedAmountContainer = Utils.findRequiredViewAsType(source, R.id.label_recently_order_amount_container, "field 'recentlyOrderedAmountContainer'", LinearLayout.class);
    target.recentlyOrderAmount = Utils.findRequiredViewAsType(source, R.id.text_recently_order_amount, "field 'recentlyOrderAmount'", TextView.class);
    target.recentlyOrderDate = Utils.findRequiredViewAsType(source, R.id.text_recently_order_date, "field 'recentlyOrderDate'", TextView.class);
    target.discContainer = Utils.findRequiredViewAsType(source, R.id.discrepancy_textview_container, "field 'discContainer'", RelativeLayout.class);
    // These containers use the *_main_container IDs. The clickable also-bought and interested-in
    // views bound further down use different IDs, so a field and its click target are separate
    // views.
    target.mInterestedNAlsoBoughtContainer = Utils.findRequiredViewAsType(source, R.id.Interested_in_n_also_bought_container, "field 'mInterestedNAlsoBoughtContainer'", LinearLayout.class);
    target.mInterestedContainer = Utils.findRequiredViewAsType(source, R.id.interested_in_container_main_container, "field 'mInterestedContainer'", LinearLayout.class);
    target.mAlsoBoughtContainer = Utils.findRequiredViewAsType(source, R.id.also_bought_container_main_container, "field 'mAlsoBoughtContainer'", LinearLayout.class);
    // Each bin pairs a container with a text view, giving four separate IDs in all.
    target.bin1Container = Utils.findRequiredViewAsType(source, R.id.bin1_container, "field 'bin1Container'", LinearLayout.class);
    target.bin2Container = Utils.findRequiredViewAsType(source, R.id.bin2_container, "field 'bin2Container'", LinearLayout.class);
    target.textBin1 = Utils.findRequiredViewAsType(source, R.id.text_bin_1, "field 'textBin1'", TextView.class);
    target.textBin2 = Utils.findRequiredViewAsType(source, R.id.text_bin_2, "field 'textBin2'", TextView.class);
    // The view at R.id.bmb must be a BoomMenuButton.
    target.bmb = Utils.findRequiredViewAsType(source, R.id.bmb, "field 'bmb'", BoomMenuButton.class);
    target.textProductID = Utils.findRequiredViewAsType(source, R.id.text_product_id, "field 'textProductID'", TextView.class);
    target.productIDContainer = Utils.findRequiredViewAsType(source, R.id.product_id_container, "field 'productIDContainer'", LinearLayout.class);
    target.pickSlipNumber = Utils.findRequiredViewAsType(source, R.id.pick_slip_number, "field 'pickSlipNumber'", TextView.class);
    target.vItemCodeTv = Utils.findRequiredViewAsType(source, R.id.v_item_code, "field 'vItemCodeTv'", TextView.class);
    target.lineNumber = Utils.findRequiredViewAsType(source, R.id.v_line_number, "field 'lineNumber'", TextView.class);
    target.unitOfMesure = Utils.findRequiredViewAsType(source, R.id.viewUnitMesureTV, "field 'unitOfMesure'", TextView.class);
    target.scannerBtn = Utils.findRequiredViewAsType(source, R.id.img_btn_print, "field 'scannerBtn'", ImageView.class);
    // A second quantity entry set: mPickedItemQty with its increase TextView and decrease
    // container is separate from mQty, mIncrement and mDecrement above. None of these six gets a
    // listener in this binding.
    target.mPickedItemQty = Utils.findRequiredViewAsType(source, R.id.text_qtySecond, "field 'mPickedItemQty'", EditText.class);
    target.mIncreaseBtn = Utils.findRequiredViewAsType(source, R.id.button_increaseSecond, "field 'mIncreaseBtn'", TextView.class);
    // mDecreaseBtn is typed as the RelativeLayout container, not as a button view.
    target.mDecreaseBtn = Utils.findRequiredViewAsType(source, R.id.button_decrease_containerSecond, "field 'mDecreaseBtn'", RelativeLayout.class);
    target.mDgLabelBtn = Utils.findRequiredViewAsType(source, R.id.dg_label, "field 'mDgLabelBtn'", ImageView.class);
    // btnUpdatePickQty and cancelBtn are bound as fields only, and this binding registers no click
    // handler on them.
    target.btnUpdatePickQty = Utils.findRequiredViewAsType(source, R.id.pic_scan_entry_confirmbtn, "field 'btnUpdatePickQty'", Button.class);
    target.orderedQtyTV = Utils.findRequiredViewAsType(source, R.id.orderedQtyTV, "field 'orderedQtyTV'", TextView.class);
    target.pickedQtyTV = Utils.findRequiredViewAsType(source, R.id.pickedQtyTV, "field 'pickedQtyTV'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.pic_scan_entry_cancelbtn, "field 'cancelBtn'", Button.class);
    // The next three bindings are method-only. These views have no field on the target, so the
    // stored reference is the only handle for removing each listener in unbind.
    view = Utils.findRequiredView(source, R.id.also_bought_container, "method 'onAlsoBoughtClick'");
    viewAlsoBoughtContainer = view;
    // Each click passes the clicked view to the matching handler on the captured target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlsoBoughtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interested_in_container, "method 'onInterestedInClick'");
    viewInterestedInContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInterestedInClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "method 'onAddToCartButtonClick'");
    viewBtnAddToCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToCartButtonClick(p0);
      }
    });
  }

  /**
   * Example: calling unbind a second time finds target already null and throws
   * IllegalStateException instead of nulling the fields again. The local copy keeps the fragment
   * reachable for the clearing steps below.
   */
  @Override
  public void unbind() {
    ProductDetailsPM target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so after unbind the fragment holds
    // none of these view references. A field added to the constructor needs a matching line in
    // this block.
    target.mRecyclerView = null;
    target.mIncrement = null;
    target.mDecrement = null;
    target.unitPrice = null;
    target.unitPriceWithGST = null;
    target.qTYPrice = null;
    target.qTYPriceWithGST = null;
    target.itemTitle = null;
    target.itemCode = null;
    target.mQty = null;
    target.itemImageProgress = null;
    target.videoContainer = null;
    target.sizeSelectorContainer = null;
    target.itemColorsRecyclerView = null;
    target.itemSizesRecyclerView = null;
    target.colorSelector = null;
    target.qtyWheelView = null;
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
    target.qtyPriceContainer = null;
    target.itemPriceContainer = null;
    target.mDescriptionContainer = null;
    target.textFeatures = null;
    target.textFeaturesContainer = null;
    target.textSpec = null;
    target.mSpecContainer = null;
    target.mExtDescContainer = null;
    target.umUOMContainer = null;
    target.textUOM = null;
    target.textOQty = null;
    target.textPQty = null;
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
    target.mInterestedNAlsoBoughtContainer = null;
    target.mInterestedContainer = null;
    target.mAlsoBoughtContainer = null;
    target.bin1Container = null;
    target.bin2Container = null;
    target.textBin1 = null;
    target.textBin2 = null;
    target.bmb = null;
    target.textProductID = null;
    target.productIDContainer = null;
    target.pickSlipNumber = null;
    target.vItemCodeTv = null;
    target.lineNumber = null;
    target.unitOfMesure = null;
    target.scannerBtn = null;
    target.mPickedItemQty = null;
    target.mIncreaseBtn = null;
    target.mDecreaseBtn = null;
    target.mDgLabelBtn = null;
    target.btnUpdatePickQty = null;
    target.orderedQtyTV = null;
    target.pickedQtyTV = null;
    target.cancelBtn = null;

    // The listeners capture the fragment as their final target. Detaching them stops a late click
    // from calling a handler after the fields above are null, and the stored views are then
    // released.
    viewVideoContainer.setOnClickListener(null);
    viewVideoContainer = null;
    viewAlsoBoughtContainer.setOnClickListener(null);
    viewAlsoBoughtContainer = null;
    viewInterestedInContainer.setOnClickListener(null);
    viewInterestedInContainer = null;
    viewBtnAddToCart.setOnClickListener(null);
    viewBtnAddToCart = null;
  }
}
