/*
 * Binds the search view field of a header holder to the view with the searchView id, and clears it
 * again on unbind. As with the row binding, unbind may run only once after construction.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class UpdateMainStockRoomRecycleItemAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private UpdateMainStockRoomRecycleItemAdapter.HeaderViewHolder target;

  public UpdateMainStockRoomRecycleItemAdapter$HeaderViewHolder_ViewBinding(UpdateMainStockRoomRecycleItemAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.msearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'msearchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    UpdateMainStockRoomRecycleItemAdapter.HeaderViewHolder target = this.target;
    // A second call throws because the first one already nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msearchView = null;
  }
}
