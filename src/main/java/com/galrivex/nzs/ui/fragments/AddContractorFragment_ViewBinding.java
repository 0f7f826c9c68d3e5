/*
 * Links AddContractorFragment's annotated fields and click methods to the views of an inflated
 * layout. The constructor looks up each view by id, assigns it to the matching field, and sets
 * debouncing listeners on the add, cancel and close buttons that forward clicks to the fragment.
 * Those three views are kept so unbind can remove their listeners, then unbind nulls every field.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.R;

public class AddContractorFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private AddContractorFragment target;

  /**
   * Button views kept only so unbind can detach their click listeners.
   */
  private View view7f0a00e8;

  private View view7f0a00f2;

  private View view7f0a0111;

  @UiThread
  public AddContractorFragment_ViewBinding(final AddContractorFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message.
    target.inputLayoutFirstName = Utils.findRequiredViewAsType(source, R.id.contractor_name_container, "field 'inputLayoutFirstName'", TextInputLayout.class);
    target.inputLayoutLastName = Utils.findRequiredViewAsType(source, R.id.contractor_last_name_container, "field 'inputLayoutLastName'", TextInputLayout.class);
    target.inputLayoutCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name_container, "field 'inputLayoutCompanyName'", TextInputLayout.class);
    target.contractorNameView = Utils.findRequiredViewAsType(source, R.id.contractor_name, "field 'contractorNameView'", TextInputEditText.class);
    target.contractorLastNameView = Utils.findRequiredViewAsType(source, R.id.contractor_last_name, "field 'contractorLastNameView'", TextInputEditText.class);
    target.companyNameView = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyNameView'", TextInputEditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_response_message, "field 'title'", TextView.class);
    // The add button is both a field and a click target, so its description names both.
    view = Utils.findRequiredView(source, R.id.btn_add_contractor, "field 'addContractor' and method 'onClickAddContractor'");
    target.addContractor = Utils.castView(view, R.id.btn_add_contractor, "field 'addContractor'", Button.class);
    view7f0a00e8 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAddContractor(clicked);
      }
    });
    target.barcode = Utils.findRequiredViewAsType(source, R.id.txt_barcode, "field 'barcode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    view7f0a00f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCancel(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_image_close, "method 'onClickClose'");
    view7f0a0111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClose(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContractorFragment target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLayoutFirstName = null;
    target.inputLayoutLastName = null;
    target.inputLayoutCompanyName = null;
    target.contractorNameView = null;
    target.contractorLastNameView = null;
    target.companyNameView = null;
    target.title = null;
    target.addContractor = null;
    target.barcode = null;

    view7f0a00e8.setOnClickListener(null);
    view7f0a00e8 = null;
    view7f0a00f2.setOnClickListener(null);
    view7f0a00f2 = null;
    view7f0a0111.setOnClickListener(null);
    view7f0a0111 = null;
  }
}
