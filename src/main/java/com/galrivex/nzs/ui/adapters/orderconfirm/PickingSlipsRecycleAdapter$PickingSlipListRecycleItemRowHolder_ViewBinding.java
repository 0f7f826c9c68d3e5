/*
 * Binds the card and four text views of a picking slip row into the holder's fields by resource
 * id, and clears them on unbind. All views are bound in the constructor. unbind can run only once,
 * because it clears its holder reference first.
 */
package com.galrivex.nzs.ui.adapters.orderconfirm;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class PickingSlipsRecycleAdapter$PickingSlipListRecycleItemRowHolder_ViewBinding implements
    Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  private PickingSlipsRecycleAdapter.PickingSlipListRecycleItemRowHolder target;

  public PickingSlipsRecycleAdapter$PickingSlipListRecycleItemRowHolder_ViewBinding(
      PickingSlipsRecycleAdapter.PickingSlipListRecycleItemRowHolder target, View source) {
    this.target = target;

    // Each view is required: a missing id or a different view class throws with the field name
    // when the holder is created.
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_picking_slip_item, "field 'parentContainer'", CardView.class);
    target.mPickingSlipNumber = Utils.findRequiredViewAsType(source, R.id.text_picking_slip_number, "field 'mPickingSlipNumber'", TextView.class);
    target.mCustomerCode = Utils.findRequiredViewAsType(source, R.id.text_picking_customer_code, "field 'mCustomerCode'", TextView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.text_picking_customer_name, "field 'mCustomerName'", TextView.class);
    target.mPrintDate = Utils.findRequiredViewAsType(source, R.id.text_picking_slip_print_date, "field 'mPrintDate'", TextView.class);
  }

  @Override
  public void unbind() {
    PickingSlipsRecycleAdapter.PickingSlipListRecycleItemRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the card and text views.
    target.parentContainer = null;
    target.mPickingSlipNumber = null;
    target.mCustomerCode = null;
    target.mCustomerName = null;
    target.mPrintDate = null;
  }
}
