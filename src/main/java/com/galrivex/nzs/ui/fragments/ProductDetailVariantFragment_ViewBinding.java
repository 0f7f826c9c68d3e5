/*
 * Connects a ProductDetailVariantFragment to the views of an already inflated layout and later
 * disconnects it. The constructor looks up each view by id under the given root, stores it in the
 * matching fragment field, and attaches click listeners that forward clicks on four views to
 * fragment methods. unbind reverses all of this once. The constructor must run before the fragment
 * touches any of these fields, and unbind must not run before the constructor or more than once.
 * The four view fields exist only so that unbind can still reach the clickable views after the
 * fragment's own fields are nulled.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.webkit.WebView;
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

/**
 * Implements the Unbinder contract, so the fragment can hold this object and call unbind when its
 * view goes away.
 */
public class ProductDetailVariantFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released, and the second unbind call fails on it.
   */
  private ProductDetailVariantFragment target;

  /**
   * Holds the clickable video container. The fragment's videoContainer field is nulled before the
   * listeners are detached, so unbind relies on this field instead.
   */
  private View view7f0a0830;

  /**
   * These three views have click handlers but no field in the fragment, so these references are
   * the only way unbind can reach them to detach their listeners.
   */
  private View view7f0a0072;

  private View view7f0a03a6;

  private View view7f0a00eb;

  /**
   * source is the root to search, usually the fragment's inflated view. Every lookup is a required
   * lookup, so one missing id or a view of an unexpected class stops construction with an
   * exception that carries the quoted field or method description. Fields assigned before that
   * failure stay set on the fragment.
   */
  public ProductDetailVariantFragment_ViewBinding(final ProductDetailVariantFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call does a lookup and a checked cast to the class given as the
    // last argument. The quoted text is used only in the error message when the lookup or cast
    // fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.stock_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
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
    // The view is looked up once and used twice, as a field value and as a click source. The
    // lookup is untyped here, so castView does the type check as a separate step.
    view = Utils.findRequiredView(source, R.id.video_container, "field 'videoContainer' and method 'onVideoContainerClick'");
    target.videoContainer = Utils.castView(view, R.id.video_container, "field 'videoContainer'", LinearLayout.class);
    // The reference is kept before the listener is attached so unbind can find this exact view
    // later, whatever happens to the fragment field.
    view7f0a0830 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick. Each
    // anonymous listener captures the final constructor parameter target, not the field, so it
    // still calls the fragment after this.target is nulled. It is removed only when unbind clears
    // it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVideoContainerClick(clickedView);
      }
    });
    target.sizeSelectorContainer = Utils.findRequiredViewAsType(source, R.id.size_selector_container, "field 'sizeSelectorContainer'", LinearLayout.class);
    target.itemColorsRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_item_color, "field 'itemColorsRecyclerView'", RecyclerView.class);
    // Despite the name, this field is bound and cast as a Gallery, so the fragment field must be a
    // type a Gallery can be assigned to.
    target.itemSizesRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_item_size, "field 'itemSizesRecyclerView'", Gallery.class);
    // This is the only plain findRequiredView field lookup. No class check is made, so any view
    // found under this id is accepted.
    target.colorSelector = Utils.findRequiredView(source, R.id.color_selector, "field 'colorSelector'");
    target.qtyWheelView = Utils.findRequiredViewAsType(source, R.id.horizontalWheelView, "field 'qtyWheelView'", HorizontalWheelView.class);
    target.titleStockOnHand = Utils.findRequiredViewAsType(source, R.id.text_title_hide_stock_on_hand, "field 'titleStockOnHand'", TextView.class);
    target.stockDetailContainer = Utils.findRequiredViewAsType(source, R.id.stock_detail_headers_container, "field 'stockDetailContainer'", RelativeLayout.class);
    target.itemVariantContainer = Utils.findRequiredViewAsType(source, R.id.item_varient_container, "field 'itemVariantContainer'", RelativeLayout.class);
    target.colorContainer = Utils.findRequiredViewAsType(source, R.id.color_container, "field 'colorContainer'", RelativeLayout.class);
    target.sizeMainContainer = Utils.findRequiredViewAsType(source, R.id.size_main_container, "field 'sizeMainContainer'", RelativeLayout.class);
    target.emptyStockLabel = Utils.findRequiredViewAsType(source, R.id.empty_stock_label, "field 'emptyStockLabel'", TextView.class);
    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.detail_view_nested_scroll, "field 'mainScrollView'", NestedScrollView.class);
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
    target.mInterestedNAlsoBoughtContainer = Utils.findRequiredViewAsType(source, R.id.Interested_in_n_also_bought_container, "field 'mInterestedNAlsoBoughtContainer'", LinearLayout.class);
    target.mInterestedContainer = Utils.findRequiredViewAsType(source, R.id.interested_in_container_main_container, "field 'mInterestedContainer'", LinearLayout.class);
    target.mAlsoBoughtContainer = Utils.findRequiredViewAsType(source, R.id.also_bought_container_main_container, "field 'mAlsoBoughtContainer'", LinearLayout.class);
    target.bin1Container = Utils.findRequiredViewAsType(source, R.id.bin1_container, "field 'bin1Container'", LinearLayout.class);
    target.bin2Container = Utils.findRequiredViewAsType(source, R.id.bin2_container, "field 'bin2Container'", LinearLayout.class);
    target.textBin1 = Utils.findRequiredViewAsType(source, R.id.text_bin_1, "field 'textBin1'", TextView.class);
    target.textBin2 = Utils.findRequiredViewAsType(source, R.id.text_bin_2, "field 'textBin2'", TextView.class);
    target.bmb = Utils.findRequiredViewAsType(source, R.id.bmb, "field 'bmb'", BoomMenuButton.class);
    target.textProductID = Utils.findRequiredViewAsType(source, R.id.text_product_id, "field 'textProductID'", TextView.class);
    target.productIDContainer = Utils.findRequiredViewAsType(source, R.id.product_id_container, "field 'productIDContainer'", LinearLayout.class);
    target.txtIntroText = Utils.findRequiredViewAsType(source, R.id.txtIntro, "field 'txtIntroText'", TextView.class);
    // From here on, lookups serve only click methods; the description names just the method.
    // Nothing is written to the fragment, and each view is kept only in this binder.
    view = Utils.findRequiredView(source, R.id.also_bought_container, "method 'onAlsoBoughtClick'");
    view7f0a0072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAlsoBoughtClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.interested_in_container, "method 'onInterestedInClick'");
    view7f0a03a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInterestedInClick(clickedView);
      }
    });
    // This is the last binding. A failure here leaves every earlier field and listener in place,
    // because construction stops with an exception and nothing is rolled back.
    view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "method 'onAddToCartButtonClick'");
    view7f0a00eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddToCartButtonClick(clickedView);
      }
    });
  }

  /**
   * Frees the fragment's view references so they do not outlive the layout. Calling it a second
   * time throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    // A local copy is taken so the instance field can be cleared first, while the fields are still
    // reset through the local.
    ProductDetailVariantFragment target = this.target;
    // This check is the only guard against a repeated unbind. On the second call the field is
    // already null, so the method stops here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so this binder no longer points at the fragment even
    // if a later step throws.
    this.target = null;

    // Every field set in the constructor is reset here, including videoContainer, colorSelector
    // and txtIntroText. The fragment must treat these fields as null after unbind and check them
    // before use.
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
    target.txtIntroText = null;

    // Clearing each listener breaks the link from the view back to the fragment through the
    // captured target. Nulling the field afterwards drops this binder's last hold on the view. The
    // four views are handled in the same order they were bound.
    view7f0a0830.setOnClickListener(null);
    view7f0a0830 = null;
    view7f0a0072.setOnClickListener(null);
    view7f0a0072 = null;
    view7f0a03a6.setOnClickListener(null);
    view7f0a03a6 = null;
    view7f0a00eb.setOnClickListener(null);
    view7f0a00eb = null;
  }
}
