/*
 * Binds the eleven views of a receipted-item row to its holder and releases them later. The
 * constructor finds each view by id in the row view, casts it to the declared widget type and
 * stores it in the holder's package-visible field. unbind drops the holder reference first and
 * then nulls every field, so it can run only once per binding.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class PORecieptedItemsRecycleItemAdapter$OutstandingItemRowHolder_ViewBinding implements Unbinder {
  private PORecieptedItemsRecycleItemAdapter.OutstandingItemRowHolder target;

  @UiThread
  public PORecieptedItemsRecycleItemAdapter$OutstandingItemRowHolder_ViewBinding(
      PORecieptedItemsRecycleItemAdapter.OutstandingItemRowHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view is not
    // of the given class. The quoted field name only labels that error message.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.productDetails = Utils.findRequiredViewAsType(source, R.id.product_details, "field 'productDetails'", TextView.class);
    target.orderedQuantity = Utils.findRequiredViewAsType(source, R.id.ordered_quantity, "field 'orderedQuantity'", TextView.class);
    target.receiptedQuantity = Utils.findRequiredViewAsType(source, R.id.receipted_quantity, "field 'receiptedQuantity'", TextView.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgress'", ProgressBar.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    // The adapter animates this card when a row is bound and clears the animation when the row is
    // detached.
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_revecied_product, "field 'parentContainer'", CardView.class);
    target.detailContainer = Utils.findRequiredViewAsType(source, R.id.product_details_layout, "field 'detailContainer'", LinearLayout.class);
    target.vendorCodeContainer = Utils.findRequiredViewAsType(source, R.id.vendor_code_layout, "field 'vendorCodeContainer'", RelativeLayout.class);
    target.vendorCode = Utils.findRequiredViewAsType(source, R.id.vendor_code, "field 'vendorCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PORecieptedItemsRecycleItemAdapter.OutstandingItemRowHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at this check instead of
    // clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.itemCode = null;
    target.productDetails = null;
    target.orderedQuantity = null;
    target.receiptedQuantity = null;
    target.imageProgress = null;
    target.itemImage = null;
    target.parentContainer = null;
    target.detailContainer = null;
    target.vendorCodeContainer = null;
    target.vendorCode = null;
  }
}
