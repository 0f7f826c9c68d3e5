/*
 * Connects the seven views of an order SKU list row to its holder's fields by resource ID, and
 * releases them again. The constructor does every lookup at once and throws if the layout lacks an
 * ID or a view has another type. unbind nulls the fields and the stored target, and throws if
 * called a second time.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class OrderSkuListRecycleAdapter$OrderSkuListRowHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks the bindings as cleared.
   */
  private OrderSkuListRecycleAdapter.OrderSkuListRowHolder target;

  public OrderSkuListRecycleAdapter$OrderSkuListRowHolder_ViewBinding(
      OrderSkuListRecycleAdapter.OrderSkuListRowHolder target, View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'title'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.text_receipt_quantity, "field 'qty'", TextView.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgress'", ProgressBar.class);
    target.lblReceiptedQuantity = Utils.findRequiredViewAsType(source, R.id.lbl_receipt_quantity, "field 'lblReceiptedQuantity'", TextView.class);
    // This card is the view the adapter attaches the tap listener to.
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_revecied_product, "field 'parentContainer'",  CardView.class);

  }

  @Override
  public void unbind() {
    OrderSkuListRecycleAdapter.OrderSkuListRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind stops at the check above.
    this.target = null;

     target.itemImage = null;
    target.title = null;
    target.itemCode = null;
    target.qty = null;
    target.imageProgress = null;
    target.lblReceiptedQuantity = null;
    target.parentContainer = null;

  }
}
