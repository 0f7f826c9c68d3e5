/*
 * Connects the order-confirmation fragment's coordinator layout and tab host fields to the views
 * with those ids under the given root. Construction fails if either view is absent or of another
 * type, and unbind nulls both fields so the fragment no longer holds the views.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTabHost;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class PreDispatchedOrderConfirmFragment_ViewBinding implements Unbinder {
  private PreDispatchedOrderConfirmFragment target;

  public PreDispatchedOrderConfirmFragment_ViewBinding(PreDispatchedOrderConfirmFragment target,
      View source) {
    this.target = target;

    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_content, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabHost'", FragmentTabHost.class);
  }

  @Override
  public void unbind() {
    PreDispatchedOrderConfirmFragment target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mTabHost = null;
  }
}
