/*
 * Connects the sort bottom sheet's layout to its handlers. The constructor finds the two bin
 * containers and the close button in the given root view and sends each click to the matching
 * method on the fragment. unbind removes those listeners and drops every reference it holds.
 * Debouncing listeners keep taps arriving in quick succession from firing a handler twice.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class ItemsSortByBottomSheetFragment_ViewBinding implements Unbinder {
  private ItemsSortByBottomSheetFragment target;

  private View view7f0a009b;

  private View view7f0a009d;

  private View view7f0a01b4;

  @UiThread
  public ItemsSortByBottomSheetFragment_ViewBinding(
      final ItemsSortByBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // handler it was meant for.
    view = Utils.findRequiredView(source, R.id.bin_1_image_container, "method 'onClickBin1'");
    view7f0a009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBin1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bin_2_image_container, "method 'onClickBin2'");
    view7f0a009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBin2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onClickClose'");
    view7f0a01b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a009b.setOnClickListener(null);
    view7f0a009b = null;
    view7f0a009d.setOnClickListener(null);
    view7f0a009d = null;
    view7f0a01b4.setOnClickListener(null);
    view7f0a01b4 = null;
  }
}
