/*
 * Wires each view of a dispatched-order row holder to its field, and later releases those
 * references. The constructor looks up every view by resource id inside the row's view tree and
 * stores it on the holder. unbind may then run once; afterwards all of the holder's view fields
 * are null and this binding no longer points at the holder.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.galrivex.nzs.R;

public class DispatchedRecycleItemAdapter$DispatchedItemRowHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private DispatchedRecycleItemAdapter.DispatchedItemRowHolder target;

  /**
   * source is the row's root view. target must be non-null, because its fields are written
   * straight away.
   */
  public DispatchedRecycleItemAdapter$DispatchedItemRowHolder_ViewBinding(
      DispatchedRecycleItemAdapter.DispatchedItemRowHolder target, View source) {
    this.target = target;

    // Each lookup is required. If no view with the id exists under source, or the view is not of
    // the given class, ButterKnife throws an exception whose message names the quoted field, so
    // the layout and the field types must stay in step.
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.disp_text_order_no, "field 'orderNo'", TextView.class);
    target.reference = Utils.findRequiredViewAsType(source, R.id.disp_text_reference, "field 'reference'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.disp_text_total_price, "field 'totalPrice'", TextView.class);
    target.totalLine = Utils.findRequiredViewAsType(source, R.id.disp_text_total_line, "field 'totalLine'", TextView.class);
    target.orderedOn = Utils.findRequiredViewAsType(source, R.id.disp_ordered_on, "field 'orderedOn'", TextView.class);
    target.dueOn = Utils.findRequiredViewAsType(source, R.id.disp_due_on, "field 'dueOn'", TextView.class);
    target.btnreOrder = Utils.findRequiredViewAsType(source, R.id.disp_btn_re_order, "field 'btnreOrder'", Button.class);
    target.btnProduct = Utils.findRequiredViewAsType(source, R.id.disp_btn_product, "field 'btnProduct'", Button.class);
    target.btnTrackAndTrace = Utils.findRequiredViewAsType(source, R.id.disp_btn_track_and_trace, "field 'btnTrackAndTrace'", Button.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_dispatched, "field 'parentContainer'", CardView.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart_dispatched, "field 'pieChartView'", PieChart.class);
    target.qTYNotDispatched = Utils.findRequiredViewAsType(source, R.id.qty_not_dispatched_disp, "field 'qTYNotDispatched'", TextView.class);
    target.qTYDispatched = Utils.findRequiredViewAsType(source, R.id.qty_dispatched_dis, "field 'qTYDispatched'", TextView.class);
    target.totalPriceLabel = Utils.findRequiredViewAsType(source, R.id.disp_label_total_price, "field 'totalPriceLabel'", TextView.class);
    target.btnSignature = Utils.findRequiredViewAsType(source, R.id.disp_btn_signature, "field 'btnSignature'", Button.class);
  }

  @Override
  public void unbind() {
    DispatchedRecycleItemAdapter.DispatchedItemRowHolder target = this.target;
    // A second call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be collected even if the holder object
    // outlives them.
    target.orderNo = null;
    target.reference = null;
    target.totalPrice = null;
    target.totalLine = null;
    target.orderedOn = null;
    target.dueOn = null;
    target.btnreOrder = null;
    target.btnProduct = null;
    target.btnTrackAndTrace = null;
    target.parentContainer = null;
    target.pieChartView = null;
    target.qTYNotDispatched = null;
    target.qTYDispatched = null;
    target.totalPriceLabel = null;
    target.btnSignature = null;
  }
}
