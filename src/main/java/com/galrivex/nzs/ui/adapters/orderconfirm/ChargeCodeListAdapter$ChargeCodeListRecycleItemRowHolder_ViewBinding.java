/*
 * Finds a charge-code row's amount, description and code text views and its select button by id in
 * the row's root view, then assigns them to the row holder. unbind sets those fields back to null.
 * It clears its own target reference first, so a second call throws IllegalStateException.
 */
package com.galrivex.nzs.ui.adapters.orderconfirm;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class ChargeCodeListAdapter$ChargeCodeListRecycleItemRowHolder_ViewBinding implements Unbinder {
  private ChargeCodeListAdapter.ChargeCodeListRecycleItemRowHolder target;

  public ChargeCodeListAdapter$ChargeCodeListRecycleItemRowHolder_ViewBinding(
      ChargeCodeListAdapter.ChargeCodeListRecycleItemRowHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout without one of these ids fails here rather than
    // later when text is set.
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
    target.btnSelect = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'btnSelect'", Button.class);
  }

  @Override
  public void unbind() {
    ChargeCodeListAdapter.ChargeCodeListRecycleItemRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAmount = null;
    target.txtDescription = null;
    target.txtCode = null;
    target.btnSelect = null;
  }
}
