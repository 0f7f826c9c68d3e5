/*
 * Fills the nine view fields of a product row holder from its row layout, and empties them again
 * on unbind. The constructor runs once per holder, when ProductListRowHolder calls
 * ButterKnife.bind. unbind may be called only once, since the second call finds no target.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class ReceiptedProductsListRecycleAdapter$ProductListRowHolder_ViewBinding implements Unbinder {
  private ReceiptedProductsListRecycleAdapter.ProductListRowHolder target;

  /**
   * Each lookup throws if the layout lacks a view with that id or the view is not of the requested
   * class, and the quoted field name goes into that error.
   */
  public ReceiptedProductsListRecycleAdapter$ProductListRowHolder_ViewBinding(
      ReceiptedProductsListRecycleAdapter.ProductListRowHolder target, View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'title'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.lblReceiptedQuantity = Utils.findRequiredViewAsType(source, R.id.lbl_receipted_quantity, "field 'lblReceiptedQuantity'", TextView.class);
    target.lblOrderedQuantity = Utils.findRequiredViewAsType(source, R.id.lbl_ordered_quantity, "field 'lblOrderedQuantity'", TextView.class);
    target.receiptedQuantity = Utils.findRequiredViewAsType(source, R.id.txt_receipted_quantity, "field 'receiptedQuantity'", TextView.class);
    target.orderedQuantity = Utils.findRequiredViewAsType(source, R.id.txt_ordered_quantity, "field 'orderedQuantity'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_item_delete, "field 'btnDelete'", ImageButton.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ReceiptedProductsListRecycleAdapter.ProductListRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its views; the target is cleared first so a
    // repeated unbind fails fast.
    target.itemImage = null;
    target.title = null;
    target.itemCode = null;
    target.lblReceiptedQuantity = null;
    target.lblOrderedQuantity = null;
    target.receiptedQuantity = null;
    target.orderedQuantity = null;
    target.btnDelete = null;
    target.imageProgress = null;
  }
}
