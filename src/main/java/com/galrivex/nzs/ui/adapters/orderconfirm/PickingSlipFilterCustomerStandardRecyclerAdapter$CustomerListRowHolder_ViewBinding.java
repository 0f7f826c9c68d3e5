/*
 * Binds the seven views of a standard customer search row into the holder's fields by resource id
 * and releases them on unbind. Binding happens in the constructor. unbind works once, since it
 * drops the holder reference before clearing the fields.
 */
package com.galrivex.nzs.ui.adapters.orderconfirm;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class PickingSlipFilterCustomerStandardRecyclerAdapter$CustomerListRowHolder_ViewBinding
    implements Unbinder {
  /**
   * Reference to the bound holder. A null value marks bindings that were already cleared.
   */
  private PickingSlipFilterCustomerStandardRecyclerAdapter.CustomerListRowHolder target;

  public PickingSlipFilterCustomerStandardRecyclerAdapter$CustomerListRowHolder_ViewBinding(
      PickingSlipFilterCustomerStandardRecyclerAdapter.CustomerListRowHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this lookup throw with the field's name. A
    // layout edit that breaks the row is therefore caught when the holder is created.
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
    PickingSlipFilterCustomerStandardRecyclerAdapter.CustomerListRowHolder target = this.target;
    // Guards against calling unbind twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.name = null;
    target.code = null;
    target.address = null;
    target.phoneNumber = null;
    target.addressContainer = null;
    target.contactContainer = null;
    target.selectCustomer = null;
  }
}
