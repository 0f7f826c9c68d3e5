/*
 * Binds the footer holder's confirm button to the view with the matching id when constructed, and
 * clears that field again on unbind, so ButterKnife.bind in FooterViewHolder gets its field filled
 * here.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class ReceiptedProductsListRecycleAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private ReceiptedProductsListRecycleAdapter.FooterViewHolder target;

  public ReceiptedProductsListRecycleAdapter$FooterViewHolder_ViewBinding(
      ReceiptedProductsListRecycleAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.btnConfirmReceipt = Utils.findRequiredViewAsType(source, R.id.btnConfirmReceipt, "field 'btnConfirmReceipt'", Button.class);
  }

  @Override
  public void unbind() {
    ReceiptedProductsListRecycleAdapter.FooterViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirmReceipt = null;
  }
}
