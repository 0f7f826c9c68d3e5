/*
 * Connects eleven fields of a stock room count row holder to views in its row layout: eight text
 * views, a floating action button, the container layout and a pie chart. Each lookup is required
 * and checked against the field's type, so a missing or mismatched view fails at construction.
 * unbind nulls the same eleven fields and can run only once.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrivex.nzs.R;

public class ConsignmentStockRoomRecycleItemAdapter$CountListItemRowHolder_ViewBinding implements Unbinder {
  private ConsignmentStockRoomRecycleItemAdapter.CountListItemRowHolder target;

  @UiThread
  public ConsignmentStockRoomRecycleItemAdapter$CountListItemRowHolder_ViewBinding(
      ConsignmentStockRoomRecycleItemAdapter.CountListItemRowHolder target, View source) {
    this.target = target;

    // The quoted field names only label the error raised when a view is missing or of the wrong
    // type.
    target.countNo = Utils.findRequiredViewAsType(source, R.id.text_count_no, "field 'countNo'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'userName'", TextView.class);
    target.totalItem = Utils.findRequiredViewAsType(source, R.id.text_total_item, "field 'totalItem'", TextView.class);
    target.totalCountedItem = Utils.findRequiredViewAsType(source, R.id.text_total_counted_item, "field 'totalCountedItem'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'time'", TextView.class);
    target.stockRoom = Utils.findRequiredViewAsType(source, R.id.text_stock_room, "field 'stockRoom'", TextView.class);
    target.readyStatus = Utils.findRequiredViewAsType(source, R.id.text_ready_status, "field 'readyStatus'", TextView.class);
    // closeBtn must be a material FloatingActionButton in the layout, not a plain button.
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeBtn'", FloatingActionButton.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_main_stock_room, "field 'parentContainer'", RelativeLayout.class);
    // The pie chart view is bound like the text views; the adapter clears and redraws it on each
    // bind.
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart_stock, "field 'pieChartView'", PieChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignmentStockRoomRecycleItemAdapter.CountListItemRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated unbind throws rather than nulling fields twice.
    this.target = null;

    target.countNo = null;
    target.userName = null;
    target.totalItem = null;
    target.totalCountedItem = null;
    target.date = null;
    target.time = null;
    target.stockRoom = null;
    target.readyStatus = null;
    target.closeBtn = null;
    target.parentContainer = null;
    target.pieChartView = null;
  }
}
