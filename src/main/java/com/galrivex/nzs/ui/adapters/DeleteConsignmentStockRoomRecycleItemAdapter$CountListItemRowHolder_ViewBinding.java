/*
 * Binds a CountListItemRowHolder to the views of one inflated row. The constructor looks up each
 * of the twelve views by id in source and stores it in the matching holder field. unbind sets
 * those same fields back to null. The binding keeps the holder in target between the two calls, so
 * unbind works only once per constructor call.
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

public class DeleteConsignmentStockRoomRecycleItemAdapter$CountListItemRowHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private DeleteConsignmentStockRoomRecycleItemAdapter.CountListItemRowHolder target;

  public DeleteConsignmentStockRoomRecycleItemAdapter$CountListItemRowHolder_ViewBinding(DeleteConsignmentStockRoomRecycleItemAdapter.CountListItemRowHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, with a message naming the quoted field, if the id is absent
    // from source or the view has another type. A layout missing any of these ids therefore fails
    // here at construction, not later through a null field.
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
    DeleteConsignmentStockRoomRecycleItemAdapter.CountListItemRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before its fields, so the check above throws on any later call.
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
