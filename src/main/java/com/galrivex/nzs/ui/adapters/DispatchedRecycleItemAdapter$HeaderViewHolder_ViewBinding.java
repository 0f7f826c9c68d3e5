/*
 * Binds the search header's single SearchView field to the view with id searchView, and clears
 * that field on unbind.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class DispatchedRecycleItemAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private DispatchedRecycleItemAdapter.HeaderViewHolder target;

  public DispatchedRecycleItemAdapter$HeaderViewHolder_ViewBinding(
      DispatchedRecycleItemAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws here if the layout lacks that id or if the view is not a SearchView.
    target.msearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'msearchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    DispatchedRecycleItemAdapter.HeaderViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls the stored holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msearchView = null;
  }
}
