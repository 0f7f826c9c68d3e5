/*
 * Binds MoreTabsFragment's options grid and two stock room code buttons, and routes each button's
 * click to its handler method through a debouncing listener. The button views are also kept in
 * this class so that unbind can remove their listeners after clearing the fragment's fields;
 * unbinding twice throws.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class MoreTabsFragment_ViewBinding implements Unbinder {
  private MoreTabsFragment target;

  private View view7f0a0123;

  private View view7f0a010a;

  public MoreTabsFragment_ViewBinding(final MoreTabsFragment target, View source) {
    this.target = target;

    View view;
    target.mOptionsGrid = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mOptionsGrid'", GridView.class);
    // The lookup message names both the field and the handler because one view serves both; the
    // raw view is kept in view7f0a0123 for unbind.
    view = Utils.findRequiredView(source, R.id.btn_remove_room_code, "field 'btnRemoveStockRoomCode' and method 'onClickUserRemoveCodeBtn'");
    target.btnRemoveStockRoomCode = Utils.castView(view, R.id.btn_remove_room_code, "field 'btnRemoveStockRoomCode'", Button.class);
    view7f0a0123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickUserRemoveCodeBtn(clickedView);
      }
    });
    // Same steps for the enter-code button, whose view is kept in view7f0a010a.
    view = Utils.findRequiredView(source, R.id.btn_enter_room_code_default, "field 'btnEnterStockRoomCode' and method 'onClickUserCodeBtnDefault'");
    target.btnEnterStockRoomCode = Utils.castView(view, R.id.btn_enter_room_code_default, "field 'btnEnterStockRoomCode'", Button.class);
    view7f0a010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickUserCodeBtnDefault(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MoreTabsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOptionsGrid = null;
    target.btnRemoveStockRoomCode = null;
    target.btnEnterStockRoomCode = null;

    // Listeners are removed so the buttons no longer call into the released fragment.
    view7f0a0123.setOnClickListener(null);
    view7f0a0123 = null;
    view7f0a010a.setOnClickListener(null);
    view7f0a010a = null;
  }
}
