/*
 * Wires the fourteen view fields of an outstanding-item row holder to views in its inflated row
 * layout, and releases them on unbind. The constructor stores the target first, then resolves each
 * id under source as its declared type. A layout missing an id, or using another view class for
 * it, throws during construction with the field named in the message. After unbind the holder
 * keeps no view references, so any later access to these fields sees null.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.galrivex.nzs.R;

public class POReciptOutStandingItemsRecycleItemAdapter$OutstandingItemRowHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as released.
   */
  private POReciptOutStandingItemsRecycleItemAdapter.OutstandingItemRowHolder target;

  public POReciptOutStandingItemsRecycleItemAdapter$OutstandingItemRowHolder_ViewBinding(
      POReciptOutStandingItemsRecycleItemAdapter.OutstandingItemRowHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.productDetails = Utils.findRequiredViewAsType(source, R.id.product_details, "field 'productDetails'", TextView.class);
    target.colorIndicator = Utils.findRequiredViewAsType(source, R.id.color_indicator, "field 'colorIndicator'", ImageView.class);
    target.orderedQuantity = Utils.findRequiredViewAsType(source, R.id.ordered_quantity, "field 'orderedQuantity'", TextView.class);
    target.outstandingQuantity = Utils.findRequiredViewAsType(source, R.id.outstanding_qty, "field 'outstandingQuantity'", TextView.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgress'", ProgressBar.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_revecied_product, "field 'parentContainer'", CardView.class);
    target.detailContainer = Utils.findRequiredViewAsType(source, R.id.product_details_layout, "field 'detailContainer'", LinearLayout.class);
    target.vendorCodeContainer = Utils.findRequiredViewAsType(source, R.id.vendor_code_layout, "field 'vendorCodeContainer'", RelativeLayout.class);
    target.vendorCode = Utils.findRequiredViewAsType(source, R.id.vendor_code, "field 'vendorCode'", TextView.class);
    target.bottomWrapper = Utils.findRequiredViewAsType(source, R.id.bottom_wrapper, "field 'bottomWrapper'", LinearLayout.class);
    // The swipe container comes from the parent_container id, while parentContainer uses a
    // different id, so the two fields refer to separate views.
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.parent_container, "field 'mSwipeContainer'", SwipeLayout.class);
  }

  @Override
  public void unbind() {
    POReciptOutStandingItemsRecycleItemAdapter.OutstandingItemRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.itemCode = null;
    target.productDetails = null;
    target.colorIndicator = null;
    target.orderedQuantity = null;
    target.outstandingQuantity = null;
    target.imageProgress = null;
    target.itemImage = null;
    target.parentContainer = null;
    target.detailContainer = null;
    target.vendorCodeContainer = null;
    target.vendorCode = null;
    target.bottomWrapper = null;
    target.mSwipeContainer = null;
  }
}
