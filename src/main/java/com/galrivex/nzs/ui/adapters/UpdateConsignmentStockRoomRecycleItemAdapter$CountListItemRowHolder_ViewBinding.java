/*
 * Assigns each view field of a count-list row holder from its inflated row layout, and later
 * releases those references. The constructor looks up all twelve views in source by resource id,
 * and unbind sets the same twelve fields to null. Unbind may run only once per binding, because
 * the stored target is cleared on the first call.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrivex.nzs.R;

public class UpdateConsignmentStockRoomRecycleItemAdapter$CountListItemRowHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private UpdateConsignmentStockRoomRecycleItemAdapter.CountListItemRowHolder target;

  /**
   * Binding happens at once in the constructor, so source must already contain the inflated row
   * views.
   */
  public UpdateConsignmentStockRoomRecycleItemAdapter$CountListItemRowHolder_ViewBinding(UpdateConsignmentStockRoomRecycleItemAdapter.CountListItemRowHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row layout or the view is
    // not of the requested class. The layout and the holder must therefore stay in step.
    target.countNo = Utils.findRequiredViewAsType(source, R.id.text_count_no, "field 'countNo'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'userName'", TextView.class);
    target.totalItem = Utils.findRequiredViewAsType(source, R.id.text_total_item, "field 'totalItem'", TextView.class);
    target.totalCountedItem = Utils.findRequiredViewAsType(source, R.id.text_total_counted_item, "field 'totalCountedItem'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'time'", TextView.class);
    target.stockRoom = Utils.findRequiredViewAsType(source, R.id.text_stock_room, "field 'stockRoom'", TextView.class);
    target.readyStatus = Utils.findRequiredViewAsType(source, R.id.text_ready_status, "field 'readyStatus'", TextView.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", FloatingActionButton.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_main_stock_room, "field 'parentContainer'", RelativeLayout.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart_stock, "field 'pieChartView'", PieChart.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view__main_stock_room, "field 'mCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    UpdateConsignmentStockRoomRecycleItemAdapter.CountListItemRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above instead of
    // releasing an already released holder.
    this.target = null;

    target.countNo = null;
    target.userName = null;
    target.totalItem = null;
    target.totalCountedItem = null;
    target.date = null;
    target.time = null;
    target.stockRoom = null;
    target.readyStatus = null;
    target.btnUpdate = null;
    target.parentContainer = null;
    target.pieChartView = null;
    target.mCardView = null;
  }
}
