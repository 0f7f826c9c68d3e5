/*
 * Connects a MyDetailFragment to the views of its inflated layout. The constructor looks up
 * nineteen views in source by resource id and stores each one directly in a field of the fragment,
 * so those fields must be visible from this package and not private. unbind later sets every one
 * of those fields back to null. The constructor needs a fully inflated view tree, and unbind may
 * be called only once per binding object.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.R;

public class MyDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. It stays set until unbind runs; after that, null marks
   * this binding as already cleared.
   */
  private MyDetailFragment target;

  /**
   * Each lookup searches source for the id and casts the view to the given class. If a view is
   * missing or has another type, Utils throws IllegalStateException naming the quoted field. A
   * layout change that drops or retypes an id therefore fails here, while binding, not later at
   * first use.
   */
  public MyDetailFragment_ViewBinding(MyDetailFragment target, View source) {
    this.target = target;

    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.text_user_email, "field 'userEmail'", TextView.class);
    target.customerNo = Utils.findRequiredViewAsType(source, R.id.text_customer_no, "field 'customerNo'", TextView.class);
    target.streetOne = Utils.findRequiredViewAsType(source, R.id.text_user_street_1, "field 'streetOne'", EditText.class);
    target.streetTwo = Utils.findRequiredViewAsType(source, R.id.text_user_street_2, "field 'streetTwo'", EditText.class);
    target.suburb = Utils.findRequiredViewAsType(source, R.id.text_user_suburb, "field 'suburb'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.text_user_city, "field 'city'", EditText.class);
    target.postalCode = Utils.findRequiredViewAsType(source, R.id.text_user_postal_code, "field 'postalCode'", EditText.class);
    target.phoneNo = Utils.findRequiredViewAsType(source, R.id.text_user_phone_no, "field 'phoneNo'", EditText.class);
    target.mobileNo = Utils.findRequiredViewAsType(source, R.id.text_user_mobile_no, "field 'mobileNo'", EditText.class);
    // Eight input layouts follow, one for each of the eight EditText fields above, paired by id
    // name. userEmail and customerNo are bound as plain TextView and have no matching input
    // layout.
    target.inputLayoutUserName = Utils.findRequiredViewAsType(source, R.id.input_layout_user_name, "field 'inputLayoutUserName'", TextInputLayout.class);
    target.inputLayoutStreetOne = Utils.findRequiredViewAsType(source, R.id.input_layout_text_user_street_1, "field 'inputLayoutStreetOne'", TextInputLayout.class);
    target.inputLayoutStreetTwo = Utils.findRequiredViewAsType(source, R.id.input_layout_text_user_street_2, "field 'inputLayoutStreetTwo'", TextInputLayout.class);
    target.inputLayoutUserSuburb = Utils.findRequiredViewAsType(source, R.id.input_layout_text_user_suburb, "field 'inputLayoutUserSuburb'", TextInputLayout.class);
    target.inputLayoutUserCity = Utils.findRequiredViewAsType(source, R.id.input_layout_text_user_city, "field 'inputLayoutUserCity'", TextInputLayout.class);
    target.inputLayoutPostalCode = Utils.findRequiredViewAsType(source, R.id.input_layout_text_user_postal_code, "field 'inputLayoutPostalCode'", TextInputLayout.class);
    target.inputLayoutUserPhoneNO = Utils.findRequiredViewAsType(source, R.id.input_layout_text_user_phone_no, "field 'inputLayoutUserPhoneNO'", TextInputLayout.class);
    target.inputLayoutUserMobileNO = Utils.findRequiredViewAsType(source, R.id.input_layout_text_user_mobile_no, "field 'inputLayoutUserMobileNO'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any field is touched.
    // Because of that order, a second call finds null and fails with IllegalStateException instead
    // of clearing the fields twice.
    MyDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree. Fragment code that
    // reads these fields after unbind gets null and must allow for it.
    target.btnEdit = null;
    target.userName = null;
    target.userEmail = null;
    target.customerNo = null;
    target.streetOne = null;
    target.streetTwo = null;
    target.suburb = null;
    target.city = null;
    target.postalCode = null;
    target.phoneNo = null;
    target.mobileNo = null;
    target.inputLayoutUserName = null;
    target.inputLayoutStreetOne = null;
    target.inputLayoutStreetTwo = null;
    target.inputLayoutUserSuburb = null;
    target.inputLayoutUserCity = null;
    target.inputLayoutPostalCode = null;
    target.inputLayoutUserPhoneNO = null;
    target.inputLayoutUserMobileNO = null;
  }
}
