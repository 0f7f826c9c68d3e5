/*
 * Connects ReportingFragment to its inflated layout by finding each required view by id and
 * casting it into the matching fragment field. The from-date, to-date, scan and generate controls
 * get debounced click listeners that forward to the fragment's handlers. The four clicked views
 * are kept privately because unbind needs them to clear those listeners after it nulls the
 * fragment's fields. Calling unbind a second time throws, since target is cleared on the first
 * call.
 */
package com.galrivex.nzs.ui.fragments.reportingSection;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class ReportingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and checked there as the sign that unbinding already happened.
   */
  private ReportingFragment target;

  private View view2131361951;

  private View view2131362623;

  private View view2131362678;

  private View view2131362051;

  public ReportingFragment_ViewBinding(final ReportingFragment target, View source) {
    this.target = target;

    View view;
    target.mYourEmail = Utils.findRequiredViewAsType(source, R.id.et_contractor_email, "field 'mYourEmail'", EditText.class);
    target.mContractorBarcode = Utils.findRequiredViewAsType(source, R.id.et_contractor_barcode, "field 'mContractorBarcode'", EditText.class);
    // The from-date field is both a bound field and a click target, so one lookup feeds both the
    // cast and the listener; tapping it opens the date picker instead of taking typed text.
    view = Utils.findRequiredView(source, R.id.text_from_date, "field 'mFromDate' and method 'onClickFromDate'");
    target.mFromDate = Utils.castView(view, R.id.text_from_date, "field 'mFromDate'", EditText.class);
    view2131362623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFromDate(p0);
      }
    });
    // The to-date field follows the same pattern, with its own stored view for unbind.
    view = Utils.findRequiredView(source, R.id.text_to_date, "field 'mToDate' and method 'onClickToDate'");
    target.mToDate = Utils.castView(view, R.id.text_to_date, "field 'mToDate'", EditText.class);
    view2131362678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToDate(p0);
      }
    });
    target.mContractorName = Utils.findRequiredViewAsType(source, R.id.text_contractor_name, "field 'mContractorName'", TextView.class);
    target.mContractorCompany = Utils.findRequiredViewAsType(source, R.id.text_contractor_company, "field 'mContractorCompany'", TextView.class);
    target.mContractorRoomCode = Utils.findRequiredViewAsType(source, R.id.text_contractor_room_code, "field 'mContractorRoomCode'", TextView.class);
    target.mContractorInfoContainer = Utils.findRequiredViewAsType(source, R.id.contractor_info_container, "field 'mContractorInfoContainer'", LinearLayout.class);
    // The scan and generate buttons are bound for clicks only, so the fragment has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.btn_scan_contractor, "method 'onClickScanContractor'");
    view2131361951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScanContractor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_generate_report, "method 'onClickGenerateReport'");
    view2131362051 = view;
    // Forwards to onClickGenerateReport, which validates the form and sends the report request
    // only if every check passes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGenerateReport(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYourEmail = null;
    target.mContractorBarcode = null;
    target.mFromDate = null;
    target.mToDate = null;
    target.mContractorName = null;
    target.mContractorCompany = null;
    target.mContractorRoomCode = null;
    target.mContractorInfoContainer = null;

    // Listeners are removed from the stored views so those views no longer reference the fragment
    // once it is unbound.
    view2131362623.setOnClickListener(null);
    view2131362623 = null;
    view2131362678.setOnClickListener(null);
    view2131362678 = null;
    view2131361951.setOnClickListener(null);
    view2131361951 = null;
    view2131362051.setOnClickListener(null);
    view2131362051 = null;
  }
}
