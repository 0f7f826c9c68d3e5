/*
 * Wires each of the twelve view fields of an order-detail row holder to the matching child of the
 * row's inflated view, and clears them again on unbind. The constructor looks up every id under
 * the given source view and casts it to the declared type, so a layout missing one of these ids,
 * or holding a different view type there, fails at bind time. unbind() nulls the same twelve
 * fields and may be called only once per binding.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.galrivex.nzs.R;

public class OrderDetailFullyDispatchRecycleItemAdapter$OrderDetailItemRowHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind() sets it to null, and a null here marks the binding as
   * already cleared.
   */
  private OrderDetailFullyDispatchRecycleItemAdapter.OrderDetailItemRowHolder target;

  @UiThread
  public OrderDetailFullyDispatchRecycleItemAdapter$OrderDetailItemRowHolder_ViewBinding(OrderDetailFullyDispatchRecycleItemAdapter.OrderDetailItemRowHolder target,
      View source) {
    this.target = target;

    // The quoted string passed with each lookup names the field in the error raised when the id is
    // absent or the view is of another type.
    target.productName = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'productName'", TextView.class);
    target.productCode = Utils.findRequiredViewAsType(source, R.id.text_code, "field 'productCode'", TextView.class);
    target.linePrice = Utils.findRequiredViewAsType(source, R.id.line_price, "field 'linePrice'", TextView.class);
    target.qTY = Utils.findRequiredViewAsType(source, R.id.product_qty, "field 'qTY'", TextView.class);
    target.dueDate = Utils.findRequiredViewAsType(source, R.id.due_date, "field 'dueDate'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgress'", ProgressBar.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container, "field 'parentContainer'", CardView.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart_outstanding, "field 'pieChartView'", PieChart.class);
    target.qTYDispatched = Utils.findRequiredViewAsType(source, R.id.qty_dispatched_order, "field 'qTYDispatched'", TextView.class);
    target.qTyNotDispatched = Utils.findRequiredViewAsType(source, R.id.qty_not_dispatched_order, "field 'qTyNotDispatched'", TextView.class);
    target.linePriceContainer = Utils.findRequiredViewAsType(source, R.id.line_price_container, "field 'linePriceContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailFullyDispatchRecycleItemAdapter.OrderDetailItemRowHolder target = this.target;
    // A second unbind() on the same binding throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // holder afterwards.
    this.target = null;

    target.productName = null;
    target.productCode = null;
    target.linePrice = null;
    target.qTY = null;
    target.dueDate = null;
    target.productImage = null;
    target.imageProgress = null;
    target.parentContainer = null;
    target.pieChartView = null;
    target.qTYDispatched = null;
    target.qTyNotDispatched = null;
    target.linePriceContainer = null;
  }
}
