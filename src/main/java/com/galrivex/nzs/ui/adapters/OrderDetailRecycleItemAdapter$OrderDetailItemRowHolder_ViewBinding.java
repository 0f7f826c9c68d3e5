/*
 * Connects one order-detail row holder to its views and later lets them go. The constructor finds
 * fifteen views in the source view by resource ID, checks each one's type, and stores it on a
 * holder field. unbind sets the same fields to null and drops the stored target. The expected
 * order is one construction followed by at most one unbind. A second unbind throws because the
 * target is already null.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.galrivex.nzs.R;

public class OrderDetailRecycleItemAdapter$OrderDetailItemRowHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. It is set to null by unbind, and that is how a repeated unbind
   * is detected.
   */
  private OrderDetailRecycleItemAdapter.OrderDetailItemRowHolder target;

  public OrderDetailRecycleItemAdapter$OrderDetailItemRowHolder_ViewBinding(OrderDetailRecycleItemAdapter.OrderDetailItemRowHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the ID or the view has a different type,
    // and the quoted field name appears in that error. So every ID below must exist in the row
    // layout with the listed class.
    target.productName = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'productName'", TextView.class);
    target.productCode = Utils.findRequiredViewAsType(source, R.id.text_code, "field 'productCode'", TextView.class);
    target.linePrice = Utils.findRequiredViewAsType(source, R.id.line_price, "field 'linePrice'", TextView.class);
    target.qTY = Utils.findRequiredViewAsType(source, R.id.product_qty, "field 'qTY'", TextView.class);
    target.dueDate = Utils.findRequiredViewAsType(source, R.id.due_date, "field 'dueDate'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgress'", ProgressBar.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container, "field 'parentContainer'", CardView.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart_outstanding, "field 'pieChartView'", PieChart.class);
    target.qTYOutstanding = Utils.findRequiredViewAsType(source, R.id.qty_outstanding_order, "field 'qTYOutstanding'", TextView.class);
    target.qTYPick = Utils.findRequiredViewAsType(source, R.id.qty_pick_order, "field 'qTYPick'", TextView.class);
    target.qTYAllocated = Utils.findRequiredViewAsType(source, R.id.qty_allocated_order, "field 'qTYAllocated'", TextView.class);
    target.qTYDispatched = Utils.findRequiredViewAsType(source, R.id.qty_dispatched_order, "field 'qTYDispatched'", TextView.class);
    target.qTyNotDispatched = Utils.findRequiredViewAsType(source, R.id.qty_not_dispatched_order, "field 'qTyNotDispatched'", TextView.class);
    target.linePriceContainer = Utils.findRequiredViewAsType(source, R.id.line_price_container, "field 'linePriceContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailRecycleItemAdapter.OrderDetailItemRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind fails at the check above
    // rather than nulling a holder twice.
    this.target = null;

    // After this the holder no longer references any of the row's views.
    target.productName = null;
    target.productCode = null;
    target.linePrice = null;
    target.qTY = null;
    target.dueDate = null;
    target.productImage = null;
    target.imageProgress = null;
    target.parentContainer = null;
    target.pieChartView = null;
    target.qTYOutstanding = null;
    target.qTYPick = null;
    target.qTYAllocated = null;
    target.qTYDispatched = null;
    target.qTyNotDispatched = null;
    target.linePriceContainer = null;
  }
}
