/*
 * Fills each view field of an OutstandingItemRowHolder from its row layout and later releases
 * those fields. The constructor looks up every field by its resource id under the source view, so
 * the layout must contain all eighteen ids with matching widget types. unbind then nulls the same
 * fields, and a binding can be unbound only once.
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

public class OutstandingRecycleItemAdapter$OutstandingItemRowHolder_ViewBinding implements Unbinder {
  private OutstandingRecycleItemAdapter.OutstandingItemRowHolder target;

  /**
   * The description string sent with each id names the field in ButterKnife's error when a view is
   * missing or has another type. A renamed id or a widget changed to another class therefore fails
   * here, when the holder is created, rather than later when a row is bound.
   */
  public OutstandingRecycleItemAdapter$OutstandingItemRowHolder_ViewBinding(
      OutstandingRecycleItemAdapter.OutstandingItemRowHolder target, View source) {
    this.target = target;

    target.orderNo = Utils.findRequiredViewAsType(source, R.id.outs_text_order_no, "field 'orderNo'", TextView.class);
    target.reference = Utils.findRequiredViewAsType(source, R.id.outs_text_reference, "field 'reference'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.outs_text_total_price, "field 'totalPrice'", TextView.class);
    target.totalLine = Utils.findRequiredViewAsType(source, R.id.outs_text_total_line, "field 'totalLine'", TextView.class);
    target.orderedOn = Utils.findRequiredViewAsType(source, R.id.outs_ordered_on, "field 'orderedOn'", TextView.class);
    target.dueOn = Utils.findRequiredViewAsType(source, R.id.outs_due_on, "field 'dueOn'", TextView.class);
    target.btnreOrder = Utils.findRequiredViewAsType(source, R.id.outs_btn_re_order, "field 'btnreOrder'", Button.class);
    target.btnProduct = Utils.findRequiredViewAsType(source, R.id.outs_btn_product, "field 'btnProduct'", Button.class);
    target.btnTrackAndTrace = Utils.findRequiredViewAsType(source, R.id.outs_btn_track_and_trace, "field 'btnTrackAndTrace'", Button.class);
    // The adapter animates this card when a row is bound and clears that animation when the row is
    // detached.
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_outstanding, "field 'parentContainer'", CardView.class);
    // The layout must declare an MPAndroidChart PieChart at this id, or the type check fails.
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart_outstanding, "field 'pieChartView'", PieChart.class);
    target.qTYOutstanding = Utils.findRequiredViewAsType(source, R.id.qty_outstanding_outs, "field 'qTYOutstanding'", TextView.class);
    target.qTYPick = Utils.findRequiredViewAsType(source, R.id.qty_pick_outs, "field 'qTYPick'", TextView.class);
    target.qTYAllocated = Utils.findRequiredViewAsType(source, R.id.qty_allocated_outs, "field 'qTYAllocated'", TextView.class);
    target.qTYDispatched = Utils.findRequiredViewAsType(source, R.id.qty_dispatched_outs, "field 'qTYDispatched'", TextView.class);
    target.qTYNotDispatched = Utils.findRequiredViewAsType(source, R.id.qty_not_dispatched_outs, "field 'qTYNotDispatched'", TextView.class);
    target.totalPriceLabel = Utils.findRequiredViewAsType(source, R.id.outs_label_total_price, "field 'totalPriceLabel'", TextView.class);
    target.btnSignature = Utils.findRequiredViewAsType(source, R.id.outs_btn_signature, "field 'btnSignature'", Button.class);
  }

  @Override
  public void unbind() {
    OutstandingRecycleItemAdapter.OutstandingItemRowHolder target = this.target;
    // The target is read and nulled before any field is cleared, so a second unbind finds null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping the row's views. Any use of these fields
    // after unbind gets a NullPointerException.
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
    target.qTYOutstanding = null;
    target.qTYPick = null;
    target.qTYAllocated = null;
    target.qTYDispatched = null;
    target.qTYNotDispatched = null;
    target.totalPriceLabel = null;
    target.btnSignature = null;
  }
}
