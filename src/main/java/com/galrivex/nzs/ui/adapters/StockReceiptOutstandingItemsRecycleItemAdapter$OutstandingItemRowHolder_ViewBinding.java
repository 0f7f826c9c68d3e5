/*
 * Binds the eight views of an OutstandingItemRowHolder by id from the inflated item row. Each
 * lookup is required and checked against the expected widget type, so a layout that lacks one of
 * these ids or uses another widget class fails at construction. unbind drops the holder reference
 * first, then nulls every field, so the views are released. Calling unbind again throws.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class StockReceiptOutstandingItemsRecycleItemAdapter$OutstandingItemRowHolder_ViewBinding implements Unbinder {
  private StockReceiptOutstandingItemsRecycleItemAdapter.OutstandingItemRowHolder target;

  public StockReceiptOutstandingItemsRecycleItemAdapter$OutstandingItemRowHolder_ViewBinding(
      StockReceiptOutstandingItemsRecycleItemAdapter.OutstandingItemRowHolder target,
      View source) {
    this.target = target;

    // The field names differ from the ids: title comes from item_name, qty from
    // text_receipt_quantity, and lblReceiptedQuantity from lbl_receipt_quantity.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'title'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.text_receipt_quantity, "field 'qty'", TextView.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgress'", ProgressBar.class);
    target.lblReceiptedQuantity = Utils.findRequiredViewAsType(source, R.id.lbl_receipt_quantity, "field 'lblReceiptedQuantity'", TextView.class);
    target.arrowContainer = Utils.findRequiredViewAsType(source, R.id.arrow_container, "field 'arrowContainer'", RelativeLayout.class);
    // This card is the view the adapter animates and attaches the row click handler to.
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_revecied_product, "field 'parentContainer'", CardView.class);
  }

  @Override
  public void unbind() {
    StockReceiptOutstandingItemsRecycleItemAdapter.OutstandingItemRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.itemImage = null;
    target.title = null;
    target.itemCode = null;
    target.qty = null;
    target.imageProgress = null;
    target.lblReceiptedQuantity = null;
    target.arrowContainer = null;
    target.parentContainer = null;
  }
}
