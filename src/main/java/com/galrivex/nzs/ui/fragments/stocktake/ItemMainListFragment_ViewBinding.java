/*
 * Binds ItemMainListFragment's coordinator, pager and tab layout fields to views found by id in
 * the inflated layout. The find call reports the named field when a view is missing or has the
 * wrong type, and unbind nulls the same three fields.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galrivex.nzs.R;

public class ItemMainListFragment_ViewBinding implements Unbinder {
  private ItemMainListFragment target;

  public ItemMainListFragment_ViewBinding(ItemMainListFragment target, View source) {
    this.target = target;

    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_content, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ItemMainListFragment target = this.target;
    // Unbind may run only once; the target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
