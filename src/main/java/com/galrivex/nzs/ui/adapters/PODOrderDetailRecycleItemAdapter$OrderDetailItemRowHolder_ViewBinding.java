/*
 * Connects each view field of the order-detail row holder to the view with the matching id inside
 * the row layout, and later releases them. The holder's constructor reaches this class through
 * ButterKnife.bind, which passes the holder as target and the row root as source. The constructor
 * must run before any field is read, and unbind may run only once; it empties the fields so the
 * holder keeps no references to the row's views.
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

public class PODOrderDetailRecycleItemAdapter$OrderDetailItemRowHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set in the constructor and nulled by unbind, so null means the bindings
   * are already released.
   */
  private PODOrderDetailRecycleItemAdapter.OrderDetailItemRowHolder target;

  public PODOrderDetailRecycleItemAdapter$OrderDetailItemRowHolder_ViewBinding(PODOrderDetailRecycleItemAdapter.OrderDetailItemRowHolder target,
      View source) {
    this.target = target;

    // Each lookup searches under source for the id and casts the view to the given class; the
    // quoted text names the field in the error raised when the view is absent or of another type,
    // so the layout must contain all fifteen ids.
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
    PODOrderDetailRecycleItemAdapter.OrderDetailItemRowHolder target = this.target;
    // Reading the field into a local and nulling it before the views are cleared makes a second
    // unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.qTYOutstanding = null;
    target.qTYPick = null;
    target.qTYAllocated = null;
    target.qTYDispatched = null;
    target.qTyNotDispatched = null;
    target.linePriceContainer = null;
  }
}
