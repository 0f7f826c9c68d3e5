/*
 * Connects each field of the outstanding-item row holder to its view in an inflated row layout,
 * and clears those references again. The constructor looks up every view by resource id under the
 * given source view and casts it to the field's type. unbind drops the stored holder and nulls
 * each field; a second call throws because the stored target is already null.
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

import com.galrivex.nzs.R;

public class POReceiptUnrecognizedItemAdapter$OutstandingItemRowHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private POReceiptUnrecognizedItemAdapter.OutstandingItemRowHolder target;

  public POReceiptUnrecognizedItemAdapter$OutstandingItemRowHolder_ViewBinding(
      POReceiptUnrecognizedItemAdapter.OutstandingItemRowHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent under source or the
    // view is not of the requested class. So all thirteen views must exist in the inflated layout
    // with these types.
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
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'itemContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    POReceiptUnrecognizedItemAdapter.OutstandingItemRowHolder target = this.target;
    // The target is cleared before the fields, so a second call fails here instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to the row views so the holder no longer points at this
    // layout.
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
    target.itemContainer = null;
  }
}
