/*
 * Binds the submit and cancel buttons of a PoRecieptDetailsItemAdapter.HeaderViewHolder from its
 * view by id, and nulls both again on unbind so the holder stops referring to those views.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class PoRecieptDetailsItemAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PoRecieptDetailsItemAdapter.HeaderViewHolder target;

  public PoRecieptDetailsItemAdapter$HeaderViewHolder_ViewBinding(
      PoRecieptDetailsItemAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    PoRecieptDetailsItemAdapter.HeaderViewHolder target = this.target;
    // A second unbind fails loudly rather than silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.btnCancel = null;
  }
}
