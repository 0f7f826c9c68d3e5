/*
 * Binds the views of a picking slip filter screen into a PickingSlipFilterFragment and routes
 * button clicks to its handler methods. The constructor looks up each required view in the given
 * source view, stores it in the fragment's fields, and attaches click listeners to the customer
 * search, filter and item delete buttons. unbind() reverses this by nulling the fragment's view
 * fields and detaching those listeners. It can run only once per binding.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.R;

public class PickingSlipFilterFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind() knows whose fields to clear; set to null there, which marks the binding as
   * already cleared.
   */
  private PickingSlipFilterFragment target;

  /**
   * The button views are kept separately from the fragment's fields so unbind() can remove their
   * listeners after the fragment's references are gone.
   */
  private View btnCustomerSearchView;

  private View btnFilterView;

  /**
   * The delete button has no field on the fragment, so this reference is the only way to reach it
   * for listener removal.
   */
  private View btnItemDeleteView;

  public PickingSlipFilterFragment_ViewBinding(final PickingSlipFilterFragment target,
      View source) {
    this.target = target;

    // One local is reused for each clickable view, since each needs both a field cast and a
    // listener.
    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
    // name only labels that error.
    target.inputLayoutNationalContract = Utils.findRequiredViewAsType(source, R.id.input_layout_national_contract, "field 'inputLayoutNationalContract'", TextInputLayout.class);
    target.inputLayoutCoperateQuoteCode = Utils.findRequiredViewAsType(source, R.id.input_layout_coperate_quote_code, "field 'inputLayoutCoperateQuoteCode'", TextInputLayout.class);
    target.inputLayoutLocation = Utils.findRequiredViewAsType(source, R.id.input_layout_location, "field 'inputLayoutLocation'", TextInputLayout.class);
    target.nationalContract = Utils.findRequiredViewAsType(source, R.id.etNationalContract, "field 'nationalContract'", TextInputEditText.class);
    target.coperateQuoteCode = Utils.findRequiredViewAsType(source, R.id.etCoperateQuoteCode, "field 'coperateQuoteCode'", TextInputEditText.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.etLocation, "field 'location'", TextInputEditText.class);
    target.customerInfoCon = Utils.findRequiredViewAsType(source, R.id.container_customer_info, "field 'customerInfoCon'", RelativeLayout.class);
    target.titleOtherOptions = Utils.findRequiredViewAsType(source, R.id.other_options_title, "field 'titleOtherOptions'", TextView.class);
    target.customerInfoTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'customerInfoTitle'", TextView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'mCustomerName'", TextView.class);
    target.mCustomerCode = Utils.findRequiredViewAsType(source, R.id.txt_customer_code, "field 'mCustomerCode'", TextView.class);
    // The view is looked up untyped first because the same instance is cast into a field, kept for
    // unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.btnCustomerSearch, "field 'btnCustomerSearch' and method 'onCustomerSearchClick'");
    target.btnCustomerSearch = Utils.castView(view, R.id.btnCustomerSearch, "field 'btnCustomerSearch'", TextView.class);
    btnCustomerSearchView = view;
    // The debouncing listener drops a rapid repeat tap instead of calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerSearchClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFilter, "field 'btnFilter' and method 'onFilterClick'");
    target.btnFilter = Utils.castView(view, R.id.btnFilter, "field 'btnFilter'", TextView.class);
    btnFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick(p0);
      }
    });
    // Only a click handler is bound here; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_item_delete, "method 'onCustomerDeleteClick'");
    btnItemDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerDeleteClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PickingSlipFilterFragment target = this.target;
    // A second call to unbind() fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLayoutNationalContract = null;
    target.inputLayoutCoperateQuoteCode = null;
    target.inputLayoutLocation = null;
    target.nationalContract = null;
    target.coperateQuoteCode = null;
    target.location = null;
    target.customerInfoCon = null;
    target.titleOtherOptions = null;
    target.customerInfoTitle = null;
    target.mCustomerName = null;
    target.mCustomerCode = null;
    target.btnCustomerSearch = null;
    target.btnFilter = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable.
    btnCustomerSearchView.setOnClickListener(null);
    btnCustomerSearchView = null;
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
    btnItemDeleteView.setOnClickListener(null);
    btnItemDeleteView = null;
  }
}
