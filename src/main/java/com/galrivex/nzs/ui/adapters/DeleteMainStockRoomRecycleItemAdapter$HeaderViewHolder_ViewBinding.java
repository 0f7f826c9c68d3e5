/*
 * Fills the search view field of the header holder from the header layout and clears it on unbind,
 * keeping the holder in a field so that unbind works once and a repeated call throws.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class DeleteMainStockRoomRecycleItemAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private DeleteMainStockRoomRecycleItemAdapter.HeaderViewHolder target;

  public DeleteMainStockRoomRecycleItemAdapter$HeaderViewHolder_ViewBinding(DeleteMainStockRoomRecycleItemAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks a search view with this id.
    target.msearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'msearchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    DeleteMainStockRoomRecycleItemAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msearchView = null;
  }
}
