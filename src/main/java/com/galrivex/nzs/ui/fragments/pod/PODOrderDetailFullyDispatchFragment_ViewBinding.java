/*
 * Binds the views of an order-detail layout into fields of PODOrderDetailFullyDispatchFragment
 * using Butter Knife, and clears them on unbind. It looks up the same resource ids as the other
 * order-detail binding, so the layout it receives must also hold the list, both order cards and
 * both pie charts. The constructor assigns each found view directly to a package-visible fragment
 * field. unbind must follow the constructor exactly once, and it leaves each of those fields null.
 */
package com.galrivex.nzs.ui.fragments.pod;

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

public class PODOrderDetailFullyDispatchFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is cleared in unbind, and that cleared state is what makes a repeat
   * unbind throw.
   */
  private PODOrderDetailFullyDispatchFragment target;

  /**
   * Every lookup runs against source, the root of the inflated layout. A missing id, or a view
   * that cannot be cast to the requested class, raises an IllegalStateException naming the field
   * in quotes.
   */
  public PODOrderDetailFullyDispatchFragment_ViewBinding(PODOrderDetailFullyDispatchFragment target,
      View source) {
    this.target = target;

    // The list, its refresh container and the empty-state image come before the card views. Their
    // position in this list has no effect on the lookups themselves.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyFeedMessage = Utils.findRequiredViewAsType(source, R.id.empty_feed_orders, "field 'mEmptyFeedMessage'", ImageView.class);
    // The outstanding-card group starts here. Its fields use the outs prefix and read ids
    // beginning outs_, outstanding or qty_, with most quantity labels ending in _outs.
    target.outsOrderNo = Utils.findRequiredViewAsType(source, R.id.outs_text_order_no, "field 'outsOrderNo'", TextView.class);
    target.outsReference = Utils.findRequiredViewAsType(source, R.id.outs_text_reference, "field 'outsReference'", TextView.class);
    target.outsTotalPrice = Utils.findRequiredViewAsType(source, R.id.outs_text_total_price, "field 'outsTotalPrice'", TextView.class);
    target.outsTotalLine = Utils.findRequiredViewAsType(source, R.id.outs_text_total_line, "field 'outsTotalLine'", TextView.class);
    target.outsOrderedOn = Utils.findRequiredViewAsType(source, R.id.outs_ordered_on, "field 'outsOrderedOn'", TextView.class);
    target.outsDueOn = Utils.findRequiredViewAsType(source, R.id.outs_due_on, "field 'outsDueOn'", TextView.class);
    target.outsBtnreOrder = Utils.findRequiredViewAsType(source, R.id.outs_btn_re_order, "field 'outsBtnreOrder'", Button.class);
    target.outsBtnSignature = Utils.findRequiredViewAsType(source, R.id.outs_btn_signature, "field 'outsBtnSignature'", Button.class);
    target.outsBtnTrackAndTrace = Utils.findRequiredViewAsType(source, R.id.outs_btn_track_and_trace, "field 'outsBtnTrackAndTrace'", Button.class);
    // The CardView and RelativeLayout requests fix the container types. If the element under one
    // of these ids is changed to an unrelated class in the XML, the cast fails at bind time.
    target.outstandingLayout = Utils.findRequiredViewAsType(source, R.id.outstanding_row, "field 'outstandingLayout'", CardView.class);
    target.outstandingMainContainer = Utils.findRequiredViewAsType(source, R.id.outs_main_product_items_container, "field 'outstandingMainContainer'", RelativeLayout.class);
    target.pieChartViewOutStanding = Utils.findRequiredViewAsType(source, R.id.pie_chart_outstanding, "field 'pieChartViewOutStanding'", PieChart.class);
    target.qTYOutstanding = Utils.findRequiredViewAsType(source, R.id.qty_outstanding_outs, "field 'qTYOutstanding'", TextView.class);
    target.qTYPick = Utils.findRequiredViewAsType(source, R.id.qty_pick_outs, "field 'qTYPick'", TextView.class);
    target.qTYAllocated = Utils.findRequiredViewAsType(source, R.id.qty_allocated_outs, "field 'qTYAllocated'", TextView.class);
    target.qTYDispatchedOuts = Utils.findRequiredViewAsType(source, R.id.qty_dispatched_outs, "field 'qTYDispatchedOuts'", TextView.class);
    target.qTYNotDispatchedOut = Utils.findRequiredViewAsType(source, R.id.qty_not_dispatched_outs, "field 'qTYNotDispatchedOut'", TextView.class);
    target.outsTotalPriceLabel = Utils.findRequiredViewAsType(source, R.id.outs_label_total_price, "field 'outsTotalPriceLabel'", TextView.class);
    // The dispatched-card group mirrors the outstanding one for text and buttons, but it binds
    // only two quantity labels against five.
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
    // The pie chart has to be an MPAndroidChart PieChart because of the class passed here.
    target.pieChartViewDispatched = Utils.findRequiredViewAsType(source, R.id.pie_chart_dispatched, "field 'pieChartViewDispatched'", PieChart.class);
    target.qTYNotDispatched = Utils.findRequiredViewAsType(source, R.id.qty_not_dispatched_disp, "field 'qTYNotDispatched'", TextView.class);
    target.qTYDispatched = Utils.findRequiredViewAsType(source, R.id.qty_dispatched_dis, "field 'qTYDispatched'", TextView.class);
    target.dispTotalPriceLabel = Utils.findRequiredViewAsType(source, R.id.disp_label_total_price, "field 'dispTotalPriceLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable after this.target is set to null on the next
    // lines.
    PODOrderDetailFullyDispatchFragment target = this.target;
    // Calling unbind again finds no target and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the fragment drop its views once its layout is gone. Code
    // that runs later must not assume these fields are set.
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
    // The dispatched fields are cleared in the same order they were bound, which makes a field
    // left out of either list easy to spot.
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
