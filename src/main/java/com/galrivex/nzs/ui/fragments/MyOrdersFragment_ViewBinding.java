/*
 * Binds the three views MyOrdersFragment uses for its tabbed screen into the fragment's fields by
 * resource id: the coordinator content, the view pager and the tab layout. unbind clears all
 * three; calling it a second time throws IllegalStateException.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galrivex.nzs.R;

public class MyOrdersFragment_ViewBinding implements Unbinder {
  private MyOrdersFragment target;

  public MyOrdersFragment_ViewBinding(MyOrdersFragment target, View source) {
    this.target = target;

    // If an id is missing or its view has another class, Utils throws here and names the quoted
    // field.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_content, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyOrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
