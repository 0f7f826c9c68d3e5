/*
 * Connects the four menu buttons to the fragment's click handlers and detaches them on unbind.
 * Each button is found by id and kept in a field so unbind can remove its listener. Each gets a
 * DebouncingOnClickListener that passes the clicked view to the matching handler and drops rapid
 * repeated clicks.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class InitialMenuFragment_ViewBinding implements Unbinder {

  private InitialMenuFragment target;

  private View btnFreezeView;

  private View btnCountView;

  private View btnUpdateView;

  private View btnDeleteView;

  /**
   * target is final so the anonymous listeners can capture it, and they keep calling the fragment
   * until unbind removes them.
   */
  public InitialMenuFragment_ViewBinding(final InitialMenuFragment target, View source) {

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_freeze, "method 'onClickFreeze'");
    btnFreezeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clickedView) {
        target.onClickFreeze(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_count, "method 'onClickCount'");
    btnCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clickedView) {
        target.onClickCount(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onClickUpdate'");
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clickedView) {
        target.onClickUpdate(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClickDelete'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clickedView) {
        target.onClickDelete(clickedView);
      }
    });
  }

  @Override
  public void unbind() {

    // A second unbind throws because target is already null. Otherwise each listener is removed
    // before its view reference is dropped.
    InitialMenuFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    btnFreezeView.setOnClickListener(null);

    btnFreezeView = null;

    btnCountView.setOnClickListener(null);

    btnCountView = null;

    btnUpdateView.setOnClickListener(null);

    btnUpdateView = null;

    btnDeleteView.setOnClickListener(null);

    btnDeleteView = null;
  }
}
