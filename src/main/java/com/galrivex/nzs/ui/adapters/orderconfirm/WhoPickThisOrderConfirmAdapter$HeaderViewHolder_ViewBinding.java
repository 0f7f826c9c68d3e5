/*
 * Holds the header holder's two buttons, looked up by view id in the source view, until unbind()
 * clears them. Unbind nulls the stored target first, so the holder is only released once.
 */
package com.galrivex.nzs.ui.adapters.orderconfirm;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class WhoPickThisOrderConfirmAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private WhoPickThisOrderConfirmAdapter.HeaderViewHolder target;

  @UiThread
  public WhoPickThisOrderConfirmAdapter$HeaderViewHolder_ViewBinding(
      WhoPickThisOrderConfirmAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.btnOrderReceived = Utils.findRequiredViewAsType(source, R.id.btnOrderReceived, "field 'btnOrderReceived'", Button.class);
    target.btnReceivedByProduct = Utils.findRequiredViewAsType(source, R.id.btnReceivedByProduct, "field 'btnReceivedByProduct'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhoPickThisOrderConfirmAdapter.HeaderViewHolder target = this.target;
    // A second unbind() call lands here, because the previous call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOrderReceived = null;
    target.btnReceivedByProduct = null;
  }
}
