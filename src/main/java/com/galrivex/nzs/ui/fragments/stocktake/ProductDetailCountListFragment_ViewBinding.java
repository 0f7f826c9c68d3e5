/*
 * Connects a product detail fragment to its inflated layout: the constructor finds each required
 * view by id, casts it to the type of the matching fragment field and stores it there, and routes
 * clicks on five views to the fragment's handler methods. Views given a click handler are also
 * kept in this object so unbind can detach their listeners. Construction must happen after the
 * layout is inflated and before the fragment touches its view fields; unbind reverses both steps
 * and may run only once.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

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

public class ProductDetailCountListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it and then sets it to null, so a second
   * call throws instead of clearing twice.
   */
  private ProductDetailCountListFragment target;

  /**
   * Each view that gets a click listener is kept here because unbind must reach it even where the
   * fragment has no field for it, as with the two cancel buttons.
   */
  private View videoContainerView;

  private View btnConfirmDownView;

  private View btnConfirmBinQtyView;

  private View btnCancelView;

  private View btnBinCancelView;

  public ProductDetailCountListFragment_ViewBinding(final ProductDetailCountListFragment target,
      View source) {
    this.target = target;

    // Reused holder for each view that needs both a field and a listener, so the found view can be
    // cast, remembered and wired in turn.
    View view;
    // Every lookup here is required: a missing id makes the library throw during construction, and
    // the quoted string names the field or method in that error, so a layout lacking any of these
    // views fails as soon as the binding is created.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.stock_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.itemImageProgress = Utils.findRequiredViewAsType(source, R.id.item_image_progress, "field 'itemImageProgress'", ProgressBar.class);
    // Found first as a plain View because the same instance serves two uses: it is cast for the
    // fragment's field and kept untyped for listener removal.
    view = Utils.findRequiredView(source, R.id.video_container, "field 'videoContainer' and method 'onVideoContainerClick'");
    // castView throws if the view under this id is not a LinearLayout, naming the field from the
    // quoted text.
    target.videoContainer = Utils.castView(view, R.id.video_container, "field 'videoContainer'", LinearLayout.class);
    this.videoContainerView = view;
    // The debouncing listener drops further clicks until it re-enables itself shortly after each
    // one, then calls doClick, which passes the clicked view on unchanged to the fragment handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoContainerClick(p0);
      }
    });
    target.sizeSelectorContainer = Utils.findRequiredViewAsType(source, R.id.size_selector_container, "field 'sizeSelectorContainer'", LinearLayout.class);
    target.itemColorsRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_item_color, "field 'itemColorsRecyclerView'", RecyclerView.class);
    target.itemSizesRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_item_size, "field 'itemSizesRecyclerView'", Gallery.class);
    // Bound as a plain View with no type check, unlike the neighbouring lookups.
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
    // Only the WebView reference is stored; nothing in this class loads content into it.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'mWebView'", WebView.class);
    target.mStockDetailContainer = Utils.findRequiredViewAsType(source, R.id.stock_detail_container, "field 'mStockDetailContainer'", RelativeLayout.class);
    target.mConsignmentBranchName = Utils.findRequiredViewAsType(source, R.id.consignment_users_available_branch, "field 'mConsignmentBranchName'", TextView.class);
    target.mConsignmentAvailableItemCount = Utils.findRequiredViewAsType(source, R.id.consignment_users_available_item_count, "field 'mConsignmentAvailableItemCount'", TextView.class);
    target.consignmentStockDetailContainer = Utils.findRequiredViewAsType(source, R.id.consignment_users_stock_detail_container, "field 'consignmentStockDetailContainer'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Bound by the PageIndicator interface type, so the cast accepts any view at this id that
    // implements that interface.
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
    // Same field-plus-handler pattern as the video container: the view is cast to Button for
    // btnConfirmDown and its clicks go to onClickConfirmDwn.
    view = Utils.findRequiredView(source, R.id.btn_confirm_dwn, "field 'btnConfirmDown' and method 'onClickConfirmDwn'");
    target.btnConfirmDown = Utils.castView(view, R.id.btn_confirm_dwn, "field 'btnConfirmDown'", Button.class);
    this.btnConfirmDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirmDwn(p0);
      }
    });
    // Cast to BoomMenuButton, so the layout at this id must hold that widget or construction
    // throws.
    target.bmb = Utils.findRequiredViewAsType(source, R.id.bmb, "field 'bmb'", BoomMenuButton.class);
    target.lblBinQty = Utils.findRequiredViewAsType(source, R.id.label_bin_up, "field 'lblBinQty'", TextView.class);
    target.binQty = Utils.findRequiredViewAsType(source, R.id.text_bin_up, "field 'binQty'", EditText.class);
    target.tabBin1 = Utils.findRequiredViewAsType(source, R.id.bin1_tab, "field 'tabBin1'", TextView.class);
    target.tabBin2 = Utils.findRequiredViewAsType(source, R.id.bin2_tab, "field 'tabBin2'", TextView.class);
    // Bound like the button above, with clicks sent to onClickConfirmUp.
    view = Utils.findRequiredView(source, R.id.btn_bin_confirm, "field 'btnConfirmBinQty' and method 'onClickConfirmUp'");
    target.btnConfirmBinQty = Utils.castView(view, R.id.btn_bin_confirm, "field 'btnConfirmBinQty'", Button.class);
    this.btnConfirmBinQtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirmUp(p0);
      }
    });
    target.textProductID = Utils.findRequiredViewAsType(source, R.id.text_product_id, "field 'textProductID'", TextView.class);
    target.productIDContainer = Utils.findRequiredViewAsType(source, R.id.product_id_container, "field 'productIDContainer'", LinearLayout.class);
    // Only a method is bound for this id, so the fragment holds no field for it; btnCancelView is
    // the only reference unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancelDwn'");
    this.btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelDwn(p0);
      }
    });
    // Same method-only binding for the bin cancel button, handled by onClickCancelUp.
    view = Utils.findRequiredView(source, R.id.btn_bin_cancel, "method 'onClickCancelUp'");
    this.btnBinCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelUp(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the member so the fields below can still be
    // reset; the null check makes a repeated unbind fail loudly.
    ProductDetailCountListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the fragment drop its hold on the old view hierarchy; this
    // list must match the fields assigned in the constructor, or a stale view stays reachable
    // after unbind.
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
    target.btnConfirmDown = null;
    target.bmb = null;
    target.lblBinQty = null;
    target.binQty = null;
    target.tabBin1 = null;
    target.tabBin2 = null;
    target.btnConfirmBinQty = null;
    target.textProductID = null;
    target.productIDContainer = null;

    // Removing each listener before dropping the reference stops a click on a still-attached old
    // view from reaching the fragment's handlers after unbind; all five views were set in the
    // constructor, so none is null here on the first unbind.
    videoContainerView.setOnClickListener(null);
    videoContainerView = null;
    btnConfirmDownView.setOnClickListener(null);
    btnConfirmDownView = null;
    btnConfirmBinQtyView.setOnClickListener(null);
    btnConfirmBinQtyView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnBinCancelView.setOnClickListener(null);
    btnBinCancelView = null;
  }
}
