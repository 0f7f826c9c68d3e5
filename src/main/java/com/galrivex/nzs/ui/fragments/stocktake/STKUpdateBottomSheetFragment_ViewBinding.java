/*
 * Connects STKUpdateBottomSheetFragment's quote and update buttons to its onClickQuote and
 * onClickUpdate methods, using debounced click listeners so a quick double tap fires only once.
 * The two button views are kept so that unbind can remove both listeners, and unbind may run only
 * once.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class STKUpdateBottomSheetFragment_ViewBinding implements Unbinder {
  private STKUpdateBottomSheetFragment target;

  private View buttonQuoteView;
  private View buttonUpdateView;

  public STKUpdateBottomSheetFragment_ViewBinding(final STKUpdateBottomSheetFragment target,
      View source) {
    this.target = target;

    View view;
    // Only the click handler is bound for this button, since the fragment has no field for it; if
    // the id is missing from the layout, findRequiredView throws here.
    view = Utils.findRequiredView(source, R.id.button_quote_the_variance, "method 'onClickQuote'");
    buttonQuoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQuote(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_update, "method 'onClickUpdate'");
    buttonUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdate(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    buttonQuoteView.setOnClickListener(null);
    buttonQuoteView = null;
    buttonUpdateView.setOnClickListener(null);
    buttonUpdateView = null;
  }
}
