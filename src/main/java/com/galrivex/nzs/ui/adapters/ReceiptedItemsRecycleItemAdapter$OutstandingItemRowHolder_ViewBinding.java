/*
 * Fills the eight view fields of an item row holder from the inflated row, by id and view type,
 * and releases them on unbind. ButterKnife.bind in the holder's constructor creates this binding,
 * so every field is set before the adapter binds any data. A missing id or a view of the wrong
 * type stops construction with an exception. After unbind, the holder's fields are null and the
 * binding holds no target.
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

public class ReceiptedItemsRecycleItemAdapter$OutstandingItemRowHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; its null value marks the bindings as already released.
   */
  private ReceiptedItemsRecycleItemAdapter.OutstandingItemRowHolder target;

  public ReceiptedItemsRecycleItemAdapter$OutstandingItemRowHolder_ViewBinding(ReceiptedItemsRecycleItemAdapter.OutstandingItemRowHolder target,
      View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'title'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.text_receipt_quantity, "field 'qty'", TextView.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgress'", ProgressBar.class);
    target.lblReceiptedQuantity = Utils.findRequiredViewAsType(source, R.id.lbl_receipt_quantity, "field 'lblReceiptedQuantity'", TextView.class);
    target.arrowContainer = Utils.findRequiredViewAsType(source, R.id.arrow_container, "field 'arrowContainer'", RelativeLayout.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_revecied_product, "field 'parentContainer'", CardView.class);
  }

  @Override
  public void unbind() {
    ReceiptedItemsRecycleItemAdapter.OutstandingItemRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails at the check above instead of
    // touching the holder again.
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
