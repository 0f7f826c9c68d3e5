/*
 * Connects the PO number text, the delete button and the card of a PO receipt row holder to their
 * views by id when ButterKnife.bind runs from the holder's constructor, and releases them on
 * unbind. A missing or wrongly typed view fails the constructor, and a second unbind throws
 * because target is already null.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class POReceiptNumbersRecycleItemAdapter$OutstandingItemRowHolder_ViewBinding implements Unbinder {
  private POReceiptNumbersRecycleItemAdapter.OutstandingItemRowHolder target;

  public POReceiptNumbersRecycleItemAdapter$OutstandingItemRowHolder_ViewBinding(
      POReceiptNumbersRecycleItemAdapter.OutstandingItemRowHolder target, View source) {
    this.target = target;

    target.poNumber = Utils.findRequiredViewAsType(source, R.id.text_po_number, "field 'poNumber'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_revecied_product, "field 'parentContainer'", CardView.class);
  }

  @Override
  public void unbind() {
    POReceiptNumbersRecycleItemAdapter.OutstandingItemRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the views are cleared so any later unbind call throws.
    this.target = null;

    target.poNumber = null;
    target.btnDelete = null;
    target.parentContainer = null;
  }
}
