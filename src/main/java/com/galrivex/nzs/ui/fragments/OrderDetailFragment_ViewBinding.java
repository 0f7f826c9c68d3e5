/*
 * Binds thirty-six views of OrderDetailFragment's layout into the fragment's fields by resource
 * id, and unbind clears the same set. Besides a recycler view, a swipe-refresh layout and an
 * empty-feed image, the ids come in two parallel groups, prefixed outs_ and disp_. Each group has
 * an order number, reference, total price and line, ordered and due dates, three buttons, a
 * CardView row, a RelativeLayout container, a PieChart, quantity labels and a price label. The
 * constructor fills every field before the fragment can use them, and unbind may run only once.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.galrivex.nzs.R;

public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null here means the bindings were already cleared.
   */
  private OrderDetailFragment target;

  /**
   * Each findRequiredViewAsType call finds the id in source and casts the view to the given class.
   * A missing or wrongly typed view throws IllegalStateException naming the quoted field, so the
   * layout must contain every id in both the outs_ and disp_ groups.
   */
  public OrderDetailFragment_ViewBinding(OrderDetailFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyFeedMessage = Utils.findRequiredViewAsType(source, R.id.empty_feed_orders, "field 'mEmptyFeedMessage'", ImageView.class);
    // The fields from here down to outsTotalPriceLabel make up the outs_ group. It includes the
    // outstanding_row card, its container, its pie chart, and five quantity labels whose ids end
    // in _outs.
    target.outsOrderNo = Utils.findRequiredViewAsType(source, R.id.outs_text_order_no, "field 'outsOrderNo'", TextView.class);
    target.outsReference = Utils.findRequiredViewAsType(source, R.id.outs_text_reference, "field 'outsReference'", TextView.class);
    target.outsTotalPrice = Utils.findRequiredViewAsType(source, R.id.outs_text_total_price, "field 'outsTotalPrice'", TextView.class);
    target.outsTotalLine = Utils.findRequiredViewAsType(source, R.id.outs_text_total_line, "field 'outsTotalLine'", TextView.class);
    target.outsOrderedOn = Utils.findRequiredViewAsType(source, R.id.outs_ordered_on, "field 'outsOrderedOn'", TextView.class);
    target.outsDueOn = Utils.findRequiredViewAsType(source, R.id.outs_due_on, "field 'outsDueOn'", TextView.class);
    target.outsBtnreOrder = Utils.findRequiredViewAsType(source, R.id.outs_btn_re_order, "field 'outsBtnreOrder'", Button.class);
    target.outsBtnSignature = Utils.findRequiredViewAsType(source, R.id.outs_btn_signature, "field 'outsBtnSignature'", Button.class);
    target.outsBtnTrackAndTrace = Utils.findRequiredViewAsType(source, R.id.outs_btn_track_and_trace, "field 'outsBtnTrackAndTrace'", Button.class);
    target.outstandingLayout = Utils.findRequiredViewAsType(source, R.id.outstanding_row, "field 'outstandingLayout'", CardView.class);
    target.outstandingMainContainer = Utils.findRequiredViewAsType(source, R.id.outs_main_product_items_container, "field 'outstandingMainContainer'", RelativeLayout.class);
    target.pieChartViewOutStanding = Utils.findRequiredViewAsType(source, R.id.pie_chart_outstanding, "field 'pieChartViewOutStanding'", PieChart.class);
    target.qTYOutstanding = Utils.findRequiredViewAsType(source, R.id.qty_outstanding_outs, "field 'qTYOutstanding'", TextView.class);
    target.qTYPick = Utils.findRequiredViewAsType(source, R.id.qty_pick_outs, "field 'qTYPick'", TextView.class);
    target.qTYAllocated = Utils.findRequiredViewAsType(source, R.id.qty_allocated_outs, "field 'qTYAllocated'", TextView.class);
    target.qTYDispatchedOuts = Utils.findRequiredViewAsType(source, R.id.qty_dispatched_outs, "field 'qTYDispatchedOuts'", TextView.class);
    target.qTYNotDispatchedOut = Utils.findRequiredViewAsType(source, R.id.qty_not_dispatched_outs, "field 'qTYNotDispatchedOut'", TextView.class);
    target.outsTotalPriceLabel = Utils.findRequiredViewAsType(source, R.id.outs_label_total_price, "field 'outsTotalPriceLabel'", TextView.class);
    // The disp_ group has the same text and button ids as the outs_ group, but only two quantity
    // labels: qty_not_dispatched_disp and qty_dispatched_dis. It has no pick or allocated counts.
    target.dispOrderNo = Utils.findRequiredViewAsType(source, R.id.disp_text_order_no, "field 'dispOrderNo'", TextView.class);
    target.dispReference = Utils.findRequiredViewAsType(source, R.id.disp_text_reference, "field 'dispReference'", TextView.class);
    target.dispTotalPrice = Utils.findRequiredViewAsType(source, R.id.disp_text_total_price, "field 'dispTotalPrice'", TextView.class);
    target.dispTotalLine = Utils.findRequiredViewAsType(source, R.id.disp_text_total_line, "field 'dispTotalLine'", TextView.class);
    target.dispOrderedOn = Utils.findRequiredViewAsType(source, R.id.disp_ordered_on, "field 'dispOrderedOn'", TextView.class);
    target.dispDueOn = Utils.findRequiredViewAsType(source, R.id.disp_due_on, "field 'dispDueOn'", TextView.class);
    target.dispBtnreOrder = Utils.findRequiredViewAsType(source, R.id.disp_btn_re_order, "field 'dispBtnreOrder'", Button.class);
    target.dispBtnSignature = Utils.findRequiredViewAsType(source, R.id.disp_btn_signature, "field 'dispBtnSignature'", Button.class);
    target.dispBtnTrackAndTrace = Utils.findRequiredViewAsType(source, R.id.disp_btn_track_and_trace, "field 'dispBtnTrackAndTrace'", Button.class);
    target.dispatchedLayout = Utils.findRequiredViewAsType(source, R.id.dispatched_row, "field 'dispatchedLayout'", CardView.class);
    target.disPatchedMainContainer = Utils.findRequiredViewAsType(source, R.id.disp_main_product_items_container, "field 'disPatchedMainContainer'", RelativeLayout.class);
    target.pieChartViewDispatched = Utils.findRequiredViewAsType(source, R.id.pie_chart_dispatched, "field 'pieChartViewDispatched'", PieChart.class);
    target.qTYNotDispatched = Utils.findRequiredViewAsType(source, R.id.qty_not_dispatched_disp, "field 'qTYNotDispatched'", TextView.class);
    // This id ends in _dis, not _disp like its neighbour, so the layout must use exactly this
    // spelling or the lookup throws.
    target.qTYDispatched = Utils.findRequiredViewAsType(source, R.id.qty_dispatched_dis, "field 'qTYDispatched'", TextView.class);
    target.dispTotalPriceLabel = Utils.findRequiredViewAsType(source, R.id.disp_label_total_price, "field 'dispTotalPriceLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first. A repeated unbind then hits the null check
    // and throws, instead of nulling the fields again.
    OrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set to null here, so after unbind the fragment
    // holds no views. Code that reads these fields later must handle null.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyFeedMessage = null;
    target.outsOrderNo = null;
    target.outsReference = null;
    target.outsTotalPrice = null;
    target.outsTotalLine = null;
    target.outsOrderedOn = null;
    target.outsDueOn = null;
    target.outsBtnreOrder = null;
    target.outsBtnSignature = null;
    target.outsBtnTrackAndTrace = null;
    target.outstandingLayout = null;
    target.outstandingMainContainer = null;
    target.pieChartViewOutStanding = null;
    target.qTYOutstanding = null;
    target.qTYPick = null;
    target.qTYAllocated = null;
    target.qTYDispatchedOuts = null;
    target.qTYNotDispatchedOut = null;
    target.outsTotalPriceLabel = null;
    // The disp_ fields are cleared in the same order they were bound, right after the outs_ group.
    target.dispOrderNo = null;
    target.dispReference = null;
    target.dispTotalPrice = null;
    target.dispTotalLine = null;
    target.dispOrderedOn = null;
    target.dispDueOn = null;
    target.dispBtnreOrder = null;
    target.dispBtnSignature = null;
    target.dispBtnTrackAndTrace = null;
    target.dispatchedLayout = null;
    target.disPatchedMainContainer = null;
    target.pieChartViewDispatched = null;
    target.qTYNotDispatched = null;
    target.qTYDispatched = null;
    target.dispTotalPriceLabel = null;
  }
}
