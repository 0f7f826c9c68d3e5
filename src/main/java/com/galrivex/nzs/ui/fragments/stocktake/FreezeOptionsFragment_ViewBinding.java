/*
 * Fills the fragment's three view fields from the inflated layout and clears them on unbind. Each
 * lookup takes a resource id and a required type, and the string argument only names the field in
 * the error raised when a view is missing or has the wrong type.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galrivex.nzs.R;

public class FreezeOptionsFragment_ViewBinding implements Unbinder {

  private FreezeOptionsFragment target;

  public FreezeOptionsFragment_ViewBinding(FreezeOptionsFragment target, View source) {

    this.target = target;
    target.mCoordinatorLayout = Utils
        .findRequiredViewAsType(source, R.id.coordinator_content,
            "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mViewPager = Utils
        .findRequiredViewAsType(source, R.id.viewpager,
            "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils
        .findRequiredViewAsType(source, R.id.tabs,
            "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {

    FreezeOptionsFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.mCoordinatorLayout = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
