/*
 * Fills the seven view fields of a CustomerStandardSearchListRecycleAdapter row holder from an
 * inflated row, and clears them again later. The constructor looks each view up by resource ID and
 * casts it to the field's type, so it must run before any holder field is read; unbind undoes this
 * exactly once.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class CustomerStandardSearchListRecycleAdapter$CustomerListRowHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private CustomerStandardSearchListRecycleAdapter.CustomerListRowHolder target;

  public CustomerStandardSearchListRecycleAdapter$CustomerListRowHolder_ViewBinding(CustomerStandardSearchListRecycleAdapter.CustomerListRowHolder target,
      View source) {
    this.target = target;

    // Throws an exception carrying the quoted field description when the ID is missing from the
    // row or the view has another type, so a layout mismatch fails here rather than as a null
    // later.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.customer_code, "field 'code'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.addressContainer = Utils.findRequiredViewAsType(source, R.id.address_container, "field 'addressContainer'", RelativeLayout.class);
    target.contactContainer = Utils.findRequiredViewAsType(source, R.id.contact_container, "field 'contactContainer'", RelativeLayout.class);
    target.selectCustomer = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'selectCustomer'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerStandardSearchListRecycleAdapter.CustomerListRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so any later call fails the check above.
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
