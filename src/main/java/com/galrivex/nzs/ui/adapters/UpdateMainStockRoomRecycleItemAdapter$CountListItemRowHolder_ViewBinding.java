/*
 * Binds each view field of a count-list row holder to the view with the matching id in the row
 * layout, and releases those fields again on unbind. The constructor and unbind are meant to be
 * called in that order and once each, since unbind clears the stored target and a second call
 * finds it null. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which fails
 * when the id is missing from the inflated row or names a view of another class.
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

public class UpdateMainStockRoomRecycleItemAdapter$CountListItemRowHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards, which is how a repeated unbind
   * is detected.
   */
  private UpdateMainStockRoomRecycleItemAdapter.CountListItemRowHolder target;

  public UpdateMainStockRoomRecycleItemAdapter$CountListItemRowHolder_ViewBinding(UpdateMainStockRoomRecycleItemAdapter.CountListItemRowHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the lookup's error message, so a failure names the
    // holder field whose view could not be found or cast.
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
    UpdateMainStockRoomRecycleItemAdapter.CountListItemRowHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call already set
    // the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be collected even while the holder object
    // is still referenced.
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
