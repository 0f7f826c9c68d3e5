/*
 * Binds the search view of the list's header holder from the inflated header and releases it on
 * unbind; unbind is valid once, and a second call throws.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class MainStockRoomRecycleItemAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MainStockRoomRecycleItemAdapter.HeaderViewHolder target;

  @UiThread
  public MainStockRoomRecycleItemAdapter$HeaderViewHolder_ViewBinding(MainStockRoomRecycleItemAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws if source lacks a SearchView under this id.
    target.msearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'msearchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainStockRoomRecycleItemAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the check above.
    this.target = null;

    target.msearchView = null;
  }
}
