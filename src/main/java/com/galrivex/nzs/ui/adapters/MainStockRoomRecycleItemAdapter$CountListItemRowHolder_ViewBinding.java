/*
 * Wires the eleven views of a count-list row into the holder's fields, and clears them again. The
 * constructor looks up each id in source and assigns the view to the matching field of target,
 * failing if a view is absent or of another type. unbind nulls the same fields and forgets target,
 * so it can run only once after construction.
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

public class MainStockRoomRecycleItemAdapter$CountListItemRowHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null once unbind has run, which is how a second unbind is detected.
   */
  private MainStockRoomRecycleItemAdapter.CountListItemRowHolder target;

  @UiThread
  public MainStockRoomRecycleItemAdapter$CountListItemRowHolder_ViewBinding(MainStockRoomRecycleItemAdapter.CountListItemRowHolder target,
      View source) {
    this.target = target;

    // Each lookup passes a field description, used in the message of the exception thrown when
    // source lacks the id or the view there is not the requested class.
    target.countNo = Utils.findRequiredViewAsType(source, R.id.text_count_no, "field 'countNo'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'userName'", TextView.class);
    target.totalItem = Utils.findRequiredViewAsType(source, R.id.text_total_item, "field 'totalItem'", TextView.class);
    target.totalCountedItem = Utils.findRequiredViewAsType(source, R.id.text_total_counted_item, "field 'totalCountedItem'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'time'", TextView.class);
    target.stockRoom = Utils.findRequiredViewAsType(source, R.id.text_stock_room, "field 'stockRoom'", TextView.class);
    target.readyStatus = Utils.findRequiredViewAsType(source, R.id.text_ready_status, "field 'readyStatus'", TextView.class);
    // The close button, container and chart need the Material, platform and MPAndroidChart types
    // the layout must declare for these ids.
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeBtn'", FloatingActionButton.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_main_stock_room, "field 'parentContainer'", RelativeLayout.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart_stock, "field 'pieChartView'", PieChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainStockRoomRecycleItemAdapter.CountListItemRowHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before its fields, so this binding no longer references the holder.
    this.target = null;

    // Nulling every bound field drops the holder's references to the row's views.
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
