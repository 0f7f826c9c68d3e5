/*
 * Binds the coordinator layout, view pager and tab layout of
 * PickingSlipFilterCustomerSummaryFragment from its inflated layout, and releases them again. The
 * constructor looks up each view by id and fails when it is missing or has the wrong type.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galrivex.nzs.R;

public class PickingSlipFilterCustomerSummaryFragment_ViewBinding implements Unbinder {
  private PickingSlipFilterCustomerSummaryFragment target;

  public PickingSlipFilterCustomerSummaryFragment_ViewBinding(PickingSlipFilterCustomerSummaryFragment target,
      View source) {
    this.target = target;

    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_content, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    PickingSlipFilterCustomerSummaryFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
