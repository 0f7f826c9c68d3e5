/*
 * Connects EnterBinRangeSuccessFragment to its inflated layout. The constructor looks up the count
 * text view and the confirm and cancel buttons, stores the text view in the fragment's field, and
 * routes button clicks through debouncing listeners to onClickConfirm and onClickCancel. unbind
 * reverses this and may run only once.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class EnterBinRangeSuccessFragment_ViewBinding implements Unbinder {
  private EnterBinRangeSuccessFragment target;

  private View btnConfirmView;
  private View btnCancelView;

  public EnterBinRangeSuccessFragment_ViewBinding(final EnterBinRangeSuccessFragment target,
                                                  View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field or method, when the id is absent from the layout.
    target.mBinCountToBeChosen = Utils.findRequiredViewAsType(source, R.id.tv_bin_count, "field 'mBinCountToBeChosen'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickConfirm'");
    // Button views are kept so that unbind can detach their listeners.
    btnConfirmView = view;
    // Debouncing drops a click that arrives right after another, so a double tap cannot send two
    // freeze requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickConfirm(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCancel(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EnterBinRangeSuccessFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBinCountToBeChosen = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
