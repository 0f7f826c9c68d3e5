/*
 * Connects a PickingSlipFilterCustomerFragment to its layout: twelve view fields plus click
 * handling on two buttons. The constructor assigns each view and attaches debouncing listeners.
 * The set button calls onCustomerSetClick and the search button calls onCustomerSearchClick. The
 * button views are kept so unbind can detach those listeners after nulling every field; unbind
 * succeeds only once.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.R;

public class PickingSlipFilterCustomerFragment_ViewBinding implements Unbinder {
  private PickingSlipFilterCustomerFragment target;

  /**
   * Kept separately from the target's fields so the listener can still be removed after those
   * fields are nulled.
   */
  private View btnSetCustomerView;

  private View btnSearchCustomerView;

  /**
   * The target is final because the anonymous listeners below capture it.
   */
  public PickingSlipFilterCustomerFragment_ViewBinding(final PickingSlipFilterCustomerFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // supply all of these ids.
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
    // The button is fetched as a plain View first, because the same object needs a click listener
    // as well as a typed field.
    view = Utils.findRequiredView(source, R.id.btnSetCustomer, "field 'btnSetCustomer' and method 'onCustomerSetClick'");
    target.btnSetCustomer = Utils.castView(view, R.id.btnSetCustomer, "field 'btnSetCustomer'", TextView.class);
    btnSetCustomerView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap does not send two set requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCustomerSetClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearchCustomer, "field 'btnSearchCustomer' and method 'onCustomerSearchClick'");
    target.btnSearchCustomer = Utils.castView(view, R.id.btnSearchCustomer, "field 'btnSearchCustomer'", TextView.class);
    btnSearchCustomerView = view;
    // Debounced in the same way, so a double tap does not open two summary screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCustomerSearchClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PickingSlipFilterCustomerFragment target = this.target;
    // A second call throws because target was nulled by the first.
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

    // Removing the listeners stops the buttons from holding the fragment through the anonymous
    // listener classes.
    btnSetCustomerView.setOnClickListener(null);
    btnSetCustomerView = null;
    btnSearchCustomerView.setOnClickListener(null);
    btnSearchCustomerView = null;
  }
}
