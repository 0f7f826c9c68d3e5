/*
 * Connects the row holder of the stock-room list to the views in its inflated row layout, and
 * disconnects them again. The constructor looks up each view by its id in the given root view and
 * stores it in the matching holder field. unbind sets those same fields back to null. The holder
 * is kept in a field between the two calls, so unbind can run only once after construction.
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

public class DeleteMainStockRoomRecycleItemAdapter$CountListItemRowHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  private DeleteMainStockRoomRecycleItemAdapter.CountListItemRowHolder target;

  public DeleteMainStockRoomRecycleItemAdapter$CountListItemRowHolder_ViewBinding(DeleteMainStockRoomRecycleItemAdapter.CountListItemRowHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the layout has no view with that id or the
    // view is not of the requested class, so the layout must provide all twelve views.
    target.countNo = Utils.findRequiredViewAsType(source, R.id.text_count_no, "field 'countNo'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'userName'", TextView.class);
    target.totalItem = Utils.findRequiredViewAsType(source, R.id.text_total_item, "field 'totalItem'", TextView.class);
    target.totalCountedItem = Utils.findRequiredViewAsType(source, R.id.text_total_counted_item, "field 'totalCountedItem'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'time'", TextView.class);
    target.stockRoom = Utils.findRequiredViewAsType(source, R.id.text_stock_room, "field 'stockRoom'", TextView.class);
    target.readyStatus = Utils.findRequiredViewAsType(source, R.id.text_ready_status, "field 'readyStatus'", TextView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeBtn'", FloatingActionButton.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_main_stock_room, "field 'parentContainer'", RelativeLayout.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart_stock, "field 'pieChartView'", PieChart.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view__main_stock_room, "field 'mCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    DeleteMainStockRoomRecycleItemAdapter.CountListItemRowHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.mCardView = null;
  }
}
