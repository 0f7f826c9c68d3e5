/*
 * Binds the fragment's view fields to the views in the given layout and routes taps on the set,
 * search and delete buttons to the fragment's handlers. The constructor looks up each id with
 * Butter Knife's required-view utilities, which fail when a view is missing or has the wrong type.
 * Clicks go through debouncing listeners, so a quick double tap calls the handler once. unbind
 * nulls every field and detaches the listeners, and it can run only once.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.R;

public class CustomersFragment_ViewBinding implements Unbinder {
  private CustomersFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners; the delete button has no
   * fragment field, so only this reference holds it.
   */
  private View setCustomerClickView;

  private View searchCustomerClickView;

  private View deleteCustomerClickView;

  public CustomersFragment_ViewBinding(final CustomersFragment target, View source) {
    this.target = target;

    View view;
    target.inputLayoutCustomerName = Utils.findRequiredViewAsType(source, R.id.input_layout_customer_name, "field 'inputLayoutCustomerName'", TextInputLayout.class);
    target.inputLayoutCustomerRegion = Utils.findRequiredViewAsType(source, R.id.input_layout_customer_region, "field 'inputLayoutCustomerRegion'", TextInputLayout.class);
    target.inputLayoutCustomerNumber = Utils.findRequiredViewAsType(source, R.id.input_layout_customer_number, "field 'inputLayoutCustomerNumber'", TextInputLayout.class);
    target.inputLayoutCustomerSequence = Utils.findRequiredViewAsType(source, R.id.input_layout_customer_sequence, "field 'inputLayoutCustomerSequence'", TextInputLayout.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'customerName'", TextInputEditText.class);
    target.customerRegion = Utils.findRequiredViewAsType(source, R.id.etCustomerRegion, "field 'customerRegion'", TextInputEditText.class);
    target.customerNumber = Utils.findRequiredViewAsType(source, R.id.etCustomerNumber, "field 'customerNumber'", TextInputEditText.class);
    target.customerSequence = Utils.findRequiredViewAsType(source, R.id.etCustomerSequence, "field 'customerSequence'", TextInputEditText.class);
    target.titleSetCustomer = Utils.findRequiredViewAsType(source, R.id.set_customer_title, "field 'titleSetCustomer'", TextView.class);
    target.titleSearchCustomer = Utils.findRequiredViewAsType(source, R.id.search_customer_title, "field 'titleSearchCustomer'", TextView.class);
    // One lookup serves both the field cast and the click wiring.
    view = Utils.findRequiredView(source, R.id.btnSetCustomer, "field 'btnSetCustomer' and method 'onCustomerSetClick'");
    target.btnSetCustomer = Utils.castView(view, R.id.btnSetCustomer, "field 'btnSetCustomer'", TextView.class);
    setCustomerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerSetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearchCustomer, "field 'btnSearchCustomer' and method 'onCustomerSearchClick'");
    target.btnSearchCustomer = Utils.castView(view, R.id.btnSearchCustomer, "field 'btnSearchCustomer'", TextView.class);
    searchCustomerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerSearchClick(p0);
      }
    });
    target.customerInfoCon = Utils.findRequiredViewAsType(source, R.id.container_customer_info, "field 'customerInfoCon'", RelativeLayout.class);
    target.customerInfoTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'customerInfoTitle'", TextView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'mCustomerName'", TextView.class);
    target.mCustomerCode = Utils.findRequiredViewAsType(source, R.id.txt_customer_code, "field 'mCustomerCode'", TextView.class);
    // Only the click handler is bound here, because the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.btn_item_delete, "method 'onCustomerDeleteClick'");
    deleteCustomerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerDeleteClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomersFragment target = this.target;
    // A second call throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLayoutCustomerName = null;
    target.inputLayoutCustomerRegion = null;
    target.inputLayoutCustomerNumber = null;
    target.inputLayoutCustomerSequence = null;
    target.customerName = null;
    target.customerRegion = null;
    target.customerNumber = null;
    target.customerSequence = null;
    target.titleSetCustomer = null;
    target.titleSearchCustomer = null;
    target.btnSetCustomer = null;
    target.btnSearchCustomer = null;
    target.customerInfoCon = null;
    target.customerInfoTitle = null;
    target.mCustomerName = null;
    target.mCustomerCode = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer keep it alive.
    setCustomerClickView.setOnClickListener(null);
    setCustomerClickView = null;
    searchCustomerClickView.setOnClickListener(null);
    searchCustomerClickView = null;
    deleteCustomerClickView.setOnClickListener(null);
    deleteCustomerClickView = null;
  }
}
