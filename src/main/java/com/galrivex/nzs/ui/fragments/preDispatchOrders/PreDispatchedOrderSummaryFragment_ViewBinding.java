/*
 * Connects PreDispatchedOrderSummaryFragment's tab host and coordinator layout fields to views in
 * the inflated layout, looked up by id, and nulls them again on unbind. Each lookup is required,
 * so a missing or wrongly typed view fails at bind time instead of at first use.
 */
package com.galrivex.nzs.ui.fragments.preDispatchOrders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTabHost;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class PreDispatchedOrderSummaryFragment_ViewBinding implements Unbinder {
  private PreDispatchedOrderSummaryFragment target;

  @UiThread
  public PreDispatchedOrderSummaryFragment_ViewBinding(PreDispatchedOrderSummaryFragment target,
      View source) {
    this.target = target;

    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_content, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabHost'", FragmentTabHost.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreDispatchedOrderSummaryFragment target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mTabHost = null;
  }
}
