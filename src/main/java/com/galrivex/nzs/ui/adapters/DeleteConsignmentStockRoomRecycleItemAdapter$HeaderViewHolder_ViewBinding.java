/*
 * Looks up the SearchView with id searchView in source and stores it in a HeaderViewHolder's
 * msearchView field. unbind sets that field to null and drops the holder, and it throws
 * IllegalStateException if called again.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class DeleteConsignmentStockRoomRecycleItemAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private DeleteConsignmentStockRoomRecycleItemAdapter.HeaderViewHolder target;

  public DeleteConsignmentStockRoomRecycleItemAdapter$HeaderViewHolder_ViewBinding(DeleteConsignmentStockRoomRecycleItemAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Construction fails if the layout has no view with this id or the view is not a SearchView.
    target.msearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'msearchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    DeleteConsignmentStockRoomRecycleItemAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msearchView = null;
  }
}
