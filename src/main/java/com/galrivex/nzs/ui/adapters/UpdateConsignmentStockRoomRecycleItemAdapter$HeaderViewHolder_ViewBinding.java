/*
 * Binds the header holder's search view by resource id and releases it on unbind. A second unbind
 * throws, because the stored target is cleared first.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class UpdateConsignmentStockRoomRecycleItemAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private UpdateConsignmentStockRoomRecycleItemAdapter.HeaderViewHolder target;

  public UpdateConsignmentStockRoomRecycleItemAdapter$HeaderViewHolder_ViewBinding(UpdateConsignmentStockRoomRecycleItemAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a SearchView.
    target.msearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'msearchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    UpdateConsignmentStockRoomRecycleItemAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msearchView = null;
  }
}
