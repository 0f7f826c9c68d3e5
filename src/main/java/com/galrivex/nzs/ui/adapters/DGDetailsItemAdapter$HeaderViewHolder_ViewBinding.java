/*
 * Binds the two buttons of a header holder by id, and unbind clears them; as with the row binding,
 * a second unbind throws.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class DGDetailsItemAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private DGDetailsItemAdapter.HeaderViewHolder target;

  public DGDetailsItemAdapter$HeaderViewHolder_ViewBinding(DGDetailsItemAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing from the header view or names a view that is not a
    // Button.
    target.btnOrderReceived = Utils.findRequiredViewAsType(source, R.id.btnOrderReceived, "field 'btnOrderReceived'", Button.class);
    target.btnReceivedByProduct = Utils.findRequiredViewAsType(source, R.id.btnReceivedByProduct, "field 'btnReceivedByProduct'", Button.class);
  }

  @Override
  public void unbind() {
    DGDetailsItemAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOrderReceived = null;
    target.btnReceivedByProduct = null;
  }
}
