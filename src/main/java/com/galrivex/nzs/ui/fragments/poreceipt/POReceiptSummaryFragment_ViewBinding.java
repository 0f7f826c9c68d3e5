/*
 * Binds the summary fragment's coordinator layout, view pager and tab layout from the inflated
 * view by id, and nulls those three fields again on unbind.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.utils.NonSwipeableViewPager;

public class POReceiptSummaryFragment_ViewBinding implements Unbinder {
  private POReceiptSummaryFragment target;

  public POReceiptSummaryFragment_ViewBinding(POReceiptSummaryFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or has the wrong type; the quoted field name appears
    // in that error.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_content, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NonSwipeableViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    POReceiptSummaryFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
