/*
 * Connects the footer holder's two Button fields to the views with matching ids inside the row
 * view, and unbind clears them again. The constructor looks up each view and fails if one is
 * missing, and unbind may run only once.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class ReceiptedItemsRecycleItemAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ReceiptedItemsRecycleItemAdapter.HeaderViewHolder target;

  public ReceiptedItemsRecycleItemAdapter$HeaderViewHolder_ViewBinding(ReceiptedItemsRecycleItemAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.btnOrderReceived = Utils.findRequiredViewAsType(source, R.id.btnOrderReceived, "field 'btnOrderReceived'", Button.class);
    target.btnReceivedByProduct = Utils.findRequiredViewAsType(source, R.id.btnReceivedByProduct, "field 'btnReceivedByProduct'", Button.class);
  }

  @Override
  public void unbind() {
    ReceiptedItemsRecycleItemAdapter.HeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released just
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOrderReceived = null;
    target.btnReceivedByProduct = null;
  }
}
