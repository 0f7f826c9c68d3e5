/*
 * Binds the six views of a pick-scan order card to its holder and releases them later. The
 * constructor finds each id in the card view and stores the cast view on the holder.
 * text_order_num goes to OrderNumber and text_order_number to orderNumber; these are two separate
 * fields whose names differ only in case. unbind drops the holder reference and then nulls every
 * field.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class PickScanOrderRecycleItemAdapter$OutstandingItemRowHolder_ViewBinding implements Unbinder {
  private PickScanOrderRecycleItemAdapter.OutstandingItemRowHolder target;

  @UiThread
  public PickScanOrderRecycleItemAdapter$OutstandingItemRowHolder_ViewBinding(
      PickScanOrderRecycleItemAdapter.OutstandingItemRowHolder target, View source) {
    this.target = target;

    target.OrderNumber = Utils.findRequiredViewAsType(source, R.id.text_order_num, "field 'OrderNumber'", TextView.class);
    // The adapter sets the click listener that removes this card's order on the image bound here.
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_revecied_product, "field 'parentContainer'", CardView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.text_order_number, "field 'orderNumber'", TextView.class);
    target.customerNumber = Utils.findRequiredViewAsType(source, R.id.text_customer_number, "field 'customerNumber'", TextView.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.text_customer_name, "field 'customerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickScanOrderRecycleItemAdapter.OutstandingItemRowHolder target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.OrderNumber = null;
    target.btnDelete = null;
    target.parentContainer = null;
    target.orderNumber = null;
    target.customerNumber = null;
    target.customerName = null;
  }
}
