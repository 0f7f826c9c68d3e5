/*
 * Connects HomeFragment's swipe-refresh layout and empty-feed image to the inflated view, and
 * fails at bind time if either id is missing or has the wrong type; unbind sets both fields back
 * to null.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyFeedMessage = Utils.findRequiredViewAsType(source, R.id.empty_feed, "field 'mEmptyFeedMessage'", ImageView.class);
  }

  /**
   * A second unbind throws, because target is cleared the first time.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mEmptyFeedMessage = null;
  }
}
