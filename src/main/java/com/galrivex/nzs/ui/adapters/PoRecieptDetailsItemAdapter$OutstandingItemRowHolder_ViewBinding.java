/*
 * Looks up each of the seventeen views an OutstandingItemRowHolder needs by id and assigns them to
 * its package-private fields, then nulls the same seventeen fields on unbind.
 * findRequiredViewAsType throws if an id is missing from the row layout or the view there has
 * another type, so the layout and the holder must change together.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrivex.nzs.R;

public class PoRecieptDetailsItemAdapter$OutstandingItemRowHolder_ViewBinding implements Unbinder {
  private PoRecieptDetailsItemAdapter.OutstandingItemRowHolder target;

  public PoRecieptDetailsItemAdapter$OutstandingItemRowHolder_ViewBinding(
      PoRecieptDetailsItemAdapter.OutstandingItemRowHolder target, View source) {
    // target is kept only so unbind can reach the holder; unbind clears it to mark this binding as
    // spent.
    this.target = target;

    // The third argument names the holder field for the error raised when the lookup fails.
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.supplierCode = Utils.findRequiredViewAsType(source, R.id.suplier_code, "field 'supplierCode'", TextView.class);
    target.supplierName = Utils.findRequiredViewAsType(source, R.id.suplier_name, "field 'supplierName'", TextView.class);
    target.recievingBranch = Utils.findRequiredViewAsType(source, R.id.recieving_branch, "field 'recievingBranch'", TextView.class);
    target.receivingBranchCode = Utils.findRequiredViewAsType(source, R.id.text_receiving_branch_code, "field 'receivingBranchCode'", TextView.class);
    target.orderedDate = Utils.findRequiredViewAsType(source, R.id.ordered_date, "field 'orderedDate'", TextView.class);
    target.purchasingOfficeNumber = Utils.findRequiredViewAsType(source, R.id.purchasing_office_number, "field 'purchasingOfficeNumber'", TextView.class);
    target.totalLines = Utils.findRequiredViewAsType(source, R.id.total_lines, "field 'totalLines'", TextView.class);
    // adviceNote is the only editable view here; the adapter attaches and removes its TextWatcher
    // itself, so no listener is set up in this binding.
    target.adviceNote = Utils.findRequiredViewAsType(source, R.id.enter_advice_note, "field 'adviceNote'", EditText.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_revecied_product, "field 'parentContainer'", RelativeLayout.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeBtn'", FloatingActionButton.class);
    // PieChart comes from the MPAndroidChart library, so the row layout must declare that class
    // under this id.
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart_outstanding, "field 'pieChartView'", PieChart.class);
    target.qtyReceipted = Utils.findRequiredViewAsType(source, R.id.qty_receipted, "field 'qtyReceipted'", TextView.class);
    target.qtyOutstanding = Utils.findRequiredViewAsType(source, R.id.qty_outstanding, "field 'qtyOutstanding'", TextView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", RelativeLayout.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PoRecieptDetailsItemAdapter.OutstandingItemRowHolder target = this.target;
    // Guards against a double unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field nulled here matches one bound in the constructor; a field added to one list must
    // be added to the other.
    target.orderNumber = null;
    target.supplierCode = null;
    target.supplierName = null;
    target.recievingBranch = null;
    target.receivingBranchCode = null;
    target.orderedDate = null;
    target.purchasingOfficeNumber = null;
    target.totalLines = null;
    target.adviceNote = null;
    target.parentContainer = null;
    target.closeBtn = null;
    target.pieChartView = null;
    target.qtyReceipted = null;
    target.qtyOutstanding = null;
    target.mainContainer = null;
    target.statusText = null;
    target.statusLayout = null;
  }
}
