/*
 * Binds thirty-six views of OrderDetailFullyDispatchFragment's layout into the fragment's fields
 * by resource id, and unbind sets them all back to null. It uses the same ids, field names and
 * view classes as the OrderDetailFragment binding, so this fragment's layout must also supply the
 * recycler view, swipe-refresh layout, empty-feed image and both the outs_ and disp_ groups. Each
 * group has text labels, three buttons, a CardView row, a RelativeLayout container and a PieChart.
 * Binding happens once in the constructor, and unbind is allowed only once afterwards.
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

public class OrderDetailFullyDispatchFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are gone.
   */
  private OrderDetailFullyDispatchFragment target;

  /**
   * All thirty-six lookups run in sequence against source. The first id that is absent, or whose
   * view cannot be cast to the stated class, makes Utils throw IllegalStateException with the
   * quoted field name. In that case the fields bound before the failure stay set, and the later
   * ones stay unassigned.
   */
  public OrderDetailFullyDispatchFragment_ViewBinding(OrderDetailFullyDispatchFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyFeedMessage = Utils.findRequiredViewAsType(source, R.id.empty_feed_orders, "field 'mEmptyFeedMessage'", ImageView.class);
    // The outs_ group starts here and runs through outsTotalPriceLabel. It holds text labels for
    // order number, reference, total price and line, ordered and due dates, three buttons, the
    // outstanding_row card, its container, a pie chart and five quantity labels.
    target.outsOrderNo = Utils.findRequiredViewAsType(source, R.id.outs_text_order_no, "field 'outsOrderNo'", TextView.class);
    target.outsReference = Utils.findRequiredViewAsType(source, R.id.outs_text_reference, "field 'outsReference'", TextView.class);
    target.outsTotalPrice = Utils.findRequiredViewAsType(source, R.id.outs_text_total_price, "field 'outsTotalPrice'", TextView.class);
    target.outsTotalLine = Utils.findRequiredViewAsType(source, R.id.outs_text_total_line, "field 'outsTotalLine'", TextView.class);
    target.outsOrderedOn = Utils.findRequiredViewAsType(source, R.id.outs_ordered_on, "field 'outsOrderedOn'", TextView.class);
    target.outsDueOn = Utils.findRequiredViewAsType(source, R.id.outs_due_on, "field 'outsDueOn'", TextView.class);
    target.outsBtnreOrder = Utils.findRequiredViewAsType(source, R.id.outs_btn_re_order, "field 'outsBtnreOrder'", Button.class);
    target.outsBtnSignature = Utils.findRequiredViewAsType(source, R.id.outs_btn_signature, "field 'outsBtnSignature'", Button.class);
    target.outsBtnTrackAndTrace = Utils.findRequiredViewAsType(source, R.id.outs_btn_track_and_trace, "field 'outsBtnTrackAndTrace'", Button.class);
    // The row is bound as CardView and its inner container as RelativeLayout; the layout must use
    // those classes, or subclasses of them, for the cast to succeed.
    target.outstandingLayout = Utils.findRequiredViewAsType(source, R.id.outstanding_row, "field 'outstandingLayout'", CardView.class);
    target.outstandingMainContainer = Utils.findRequiredViewAsType(source, R.id.outs_main_product_items_container, "field 'outstandingMainContainer'", RelativeLayout.class);
    target.pieChartViewOutStanding = Utils.findRequiredViewAsType(source, R.id.pie_chart_outstanding, "field 'pieChartViewOutStanding'", PieChart.class);
    target.qTYOutstanding = Utils.findRequiredViewAsType(source, R.id.qty_outstanding_outs, "field 'qTYOutstanding'", TextView.class);
    target.qTYPick = Utils.findRequiredViewAsType(source, R.id.qty_pick_outs, "field 'qTYPick'", TextView.class);
    target.qTYAllocated = Utils.findRequiredViewAsType(source, R.id.qty_allocated_outs, "field 'qTYAllocated'", TextView.class);
    target.qTYDispatchedOuts = Utils.findRequiredViewAsType(source, R.id.qty_dispatched_outs, "field 'qTYDispatchedOuts'", TextView.class);
    target.qTYNotDispatchedOut = Utils.findRequiredViewAsType(source, R.id.qty_not_dispatched_outs, "field 'qTYNotDispatchedOut'", TextView.class);
    target.outsTotalPriceLabel = Utils.findRequiredViewAsType(source, R.id.outs_label_total_price, "field 'outsTotalPriceLabel'", TextView.class);
    // The disp_ group mirrors the outs_ group's labels, buttons, card, container and chart. It
    // binds only two quantity labels, qty_not_dispatched_disp and qty_dispatched_dis.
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
    // This id ends in _dis rather than _disp, and the lookup needs that exact spelling in the
    // layout.
    target.qTYDispatched = Utils.findRequiredViewAsType(source, R.id.qty_dispatched_dis, "field 'qTYDispatched'", TextView.class);
    target.dispTotalPriceLabel = Utils.findRequiredViewAsType(source, R.id.disp_label_total_price, "field 'dispTotalPriceLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local and clearing this.target before the field writes means a
    // second unbind reaches the null check and throws, rather than repeating the clearing.
    OrderDetailFullyDispatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the thirty-six fields bound in the constructor is reset to null. This releases the
    // fragment's references to the old views, and any later access through these fields returns
    // null.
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
    // The disp_ fields are cleared last, in the same order they were assigned during binding.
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
