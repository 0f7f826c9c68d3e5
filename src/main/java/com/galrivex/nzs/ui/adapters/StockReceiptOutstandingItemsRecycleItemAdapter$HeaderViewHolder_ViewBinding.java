/*
 * Binds the two footer buttons of HeaderViewHolder by looking each one up by id in the row view.
 * The lookup fails if a view is missing or of another type. unbind clears both fields and can
 * succeed only once per binding.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class StockReceiptOutstandingItemsRecycleItemAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private StockReceiptOutstandingItemsRecycleItemAdapter.HeaderViewHolder target;

  public StockReceiptOutstandingItemsRecycleItemAdapter$HeaderViewHolder_ViewBinding(StockReceiptOutstandingItemsRecycleItemAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.btnOrderReceived = Utils.findRequiredViewAsType(source, R.id.btnOrderReceived, "field 'btnOrderReceived'", Button.class);
    target.btnReceivedByProduct = Utils.findRequiredViewAsType(source, R.id.btnReceivedByProduct, "field 'btnReceivedByProduct'", Button.class);
  }

  @Override
  public void unbind() {
    StockReceiptOutstandingItemsRecycleItemAdapter.HeaderViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOrderReceived = null;
    target.btnReceivedByProduct = null;
  }
}
