/*
 * Connects a HeaderViewHolder to its layout. The constructor finds the search view under the
 * source view and stores it in the holder, and unbind drops that reference again. A binding can be
 * unbound only once, because the first call nulls the target and a second call then throws.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class OutstandingRecycleItemAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private OutstandingRecycleItemAdapter.HeaderViewHolder target;

  public OutstandingRecycleItemAdapter$HeaderViewHolder_ViewBinding(
      OutstandingRecycleItemAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.msearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'msearchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    OutstandingRecycleItemAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msearchView = null;
  }
}
