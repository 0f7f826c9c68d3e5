/*
 * Connects the fragment's view fields and click handlers to an inflated hierarchy, and undoes that
 * on unbind. The constructor looks up the three ids and casts each view to its expected type,
 * throwing if a view is missing or has the wrong type. Clicks on confirm and exit are routed
 * through debouncing listeners to onConfirmed and onExit. unbind nulls the fields and detaches
 * both listeners. A second call throws because target is already null.
 */
package com.galrivex.nzs.ui.fragments.pickingModule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class ItemPickUpQuantityBottomSheetFragment_ViewBinding implements Unbinder {
  private ItemPickUpQuantityBottomSheetFragment target;

  private View btnConfirmView;

  private View btnExitView;

  @UiThread
  public ItemPickUpQuantityBottomSheetFragment_ViewBinding(
      final ItemPickUpQuantityBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    target.mBottomSheet = Utils
        .findRequiredViewAsType(source, R.id.bottom_sheet_add_bin, "field 'mBottomSheet'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onConfirmed'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", LinearLayout.class);
    // Keeps the view so that unbind can detach its listener after the fragment's field has been
    // cleared.
    btnConfirmView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps calls onConfirmed
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmed();
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "field 'btnExit' and method 'onExit'");
    target.btnExit = Utils.castView(view, R.id.exit, "field 'btnExit'", RelativeLayout.class);
    // Kept for the same reason as btnConfirmView, so unbind can reach the exit view.
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemPickUpQuantityBottomSheetFragment target = this.target;
    // Guards against unbinding twice, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomSheet = null;
    target.btnConfirm = null;
    target.btnExit = null;

    // Removes the listeners so the views no longer hold a reference to the fragment through their
    // click callbacks.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}
