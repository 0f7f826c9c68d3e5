/*
 * Looks up each view of an order-detail row by id inside the given source view and stores it in
 * the matching field of an OrderDetailItemRowHolder, and unbind later sets those same fields back
 * to null. The constructor fills every field before the holder is used, and unbind may run only
 * once for a given binding. Each lookup fails with an exception if the id is absent from the
 * layout or the view there is not of the expected class.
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

public class PODOrderDetailFullyDispatchRecycleItemAdapter$OrderDetailItemRowHolder_ViewBinding implements Unbinder {
  /**
   * Keeps the holder so unbind can reach it; null afterwards marks the binding as already cleared.
   */
  private PODOrderDetailFullyDispatchRecycleItemAdapter.OrderDetailItemRowHolder target;

  public PODOrderDetailFullyDispatchRecycleItemAdapter$OrderDetailItemRowHolder_ViewBinding(PODOrderDetailFullyDispatchRecycleItemAdapter.OrderDetailItemRowHolder target,
      View source) {
    this.target = target;

    // The quoted field description is used only in the error message when this view is missing or
    // has another type.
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
  public void unbind() {
    PODOrderDetailFullyDispatchRecycleItemAdapter.OrderDetailItemRowHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so any later unbind call is rejected by the check
    // above.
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
