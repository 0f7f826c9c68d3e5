/*
 * Looks up the header holder's two buttons by id in a root view, stores them in the holder's
 * fields, and releases them again on unbind. Each lookup is required, so a layout missing either
 * id fails when binding. unbind clears its target reference first, so a second call throws instead
 * of running twice.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class WhoPickThisAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private WhoPickThisAdapter.HeaderViewHolder target;

  public WhoPickThisAdapter$HeaderViewHolder_ViewBinding(
      WhoPickThisAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.btnOrderReceived = Utils.findRequiredViewAsType(source, R.id.btnOrderReceived, "field 'btnOrderReceived'", Button.class);
    target.btnReceivedByProduct = Utils.findRequiredViewAsType(source, R.id.btnReceivedByProduct, "field 'btnReceivedByProduct'", Button.class);
  }

  @Override
  public void unbind() {
    WhoPickThisAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOrderReceived = null;
    target.btnReceivedByProduct = null;
  }
}
