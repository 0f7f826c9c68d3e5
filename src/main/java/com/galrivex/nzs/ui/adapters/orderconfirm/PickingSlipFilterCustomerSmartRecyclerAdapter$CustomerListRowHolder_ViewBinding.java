/*
 * ButterKnife-style binder that finds the seven views of a customer search row by resource id and
 * writes them into the holder's package-private fields. The constructor does all the binding.
 * unbind nulls the fields again and can succeed only once, because it clears its own reference to
 * the holder.
 */
package com.galrivex.nzs.ui.adapters.orderconfirm;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class PickingSlipFilterCustomerSmartRecyclerAdapter$CustomerListRowHolder_ViewBinding implements
        Unbinder {
  /**
   * Kept only so unbind can reach the holder; null means the bindings were already released.
   */
  private PickingSlipFilterCustomerSmartRecyclerAdapter.CustomerListRowHolder target;

  public PickingSlipFilterCustomerSmartRecyclerAdapter$CustomerListRowHolder_ViewBinding(
      PickingSlipFilterCustomerSmartRecyclerAdapter.CustomerListRowHolder target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is missing from the row layout or
    // points to another view type. A layout change therefore fails at bind time instead of leaving
    // a null field.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.customer_code, "field 'code'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.addressContainer = Utils.findRequiredViewAsType(source, R.id.address_container, "field 'addressContainer'", RelativeLayout.class);
    target.contactContainer = Utils.findRequiredViewAsType(source, R.id.contact_container, "field 'contactContainer'", RelativeLayout.class);
    target.selectCustomer = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'selectCustomer'", Button.class);
  }

  @Override
  public void unbind() {
    PickingSlipFilterCustomerSmartRecyclerAdapter.CustomerListRowHolder target = this.target;
    // A second unbind call lands here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.code = null;
    target.address = null;
    target.phoneNumber = null;
    target.addressContainer = null;
    target.contactContainer = null;
    target.selectCustomer = null;
  }
}
