/*
 * Wires the main stock room fragment's two bin containers to onClickBin1 and onClickBin2 through
 * debouncing click listeners. Each container view is kept so unbind can remove its listener. The
 * constructor fails if either container is missing from the root view. unbind throws if it is
 * called a second time.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class FreezeByMainStockRoomFragment_ViewBinding implements Unbinder {
  private FreezeByMainStockRoomFragment target;

  private View view2131361947;

  private View view2131361949;

  public FreezeByMainStockRoomFragment_ViewBinding(final FreezeByMainStockRoomFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bin_1_image_container, "method 'onClickBin1'");
    view2131361947 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBin1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bin_2_image_container, "method 'onClickBin2'");
    view2131361949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBin2(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops taps from reaching a fragment whose bindings are gone.
    view2131361947.setOnClickListener(null);
    view2131361947 = null;
    view2131361949.setOnClickListener(null);
    view2131361949 = null;
  }
}
