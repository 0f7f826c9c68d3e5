/*
 * Connects OutstandingFragment's four view fields to views in an inflated layout by id, and fails
 * with a descriptive error if a view is missing or has the wrong type. unbind sets all four fields
 * back to null, which the fragment's null checks handle; it may be called only once.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class OutstandingFragment_ViewBinding implements Unbinder {
  private OutstandingFragment target;

  public OutstandingFragment_ViewBinding(OutstandingFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.horizontalProgress = Utils.findRequiredViewAsType(source, R.id.hori_progress, "field 'horizontalProgress'", RelativeLayout.class);
    target.mEmptyFeedMessage = Utils.findRequiredViewAsType(source, R.id.empty_feed_outstanding, "field 'mEmptyFeedMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    OutstandingFragment target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.horizontalProgress = null;
    target.mEmptyFeedMessage = null;
  }
}
