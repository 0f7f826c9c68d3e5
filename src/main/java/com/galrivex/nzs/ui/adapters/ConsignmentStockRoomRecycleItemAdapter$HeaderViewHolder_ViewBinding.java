/*
 * Binds the header holder's single search view by resource id and nulls it again on unbind. A
 * missing view fails at construction, and a second unbind throws because target is already
 * cleared.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class ConsignmentStockRoomRecycleItemAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ConsignmentStockRoomRecycleItemAdapter.HeaderViewHolder target;

  @UiThread
  public ConsignmentStockRoomRecycleItemAdapter$HeaderViewHolder_ViewBinding(
      ConsignmentStockRoomRecycleItemAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.msearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'msearchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignmentStockRoomRecycleItemAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field makes any later unbind call fail fast.
    this.target = null;

    target.msearchView = null;
  }
}
