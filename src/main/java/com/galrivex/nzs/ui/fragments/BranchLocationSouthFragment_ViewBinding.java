/*
 * Binds and unbinds this fragment's three view fields. The constructor looks up each view by id in
 * the inflated root and casts it, failing if a view is absent or of another type. unbind nulls the
 * fields and the target, so a second call throws.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class BranchLocationSouthFragment_ViewBinding implements Unbinder {
  private BranchLocationSouthFragment target;

  @UiThread
  public BranchLocationSouthFragment_ViewBinding(BranchLocationSouthFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.horizontalProgress = Utils.findRequiredViewAsType(source, R.id.hori_progress, "field 'horizontalProgress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchLocationSouthFragment target = this.target;
    // The target reference doubles as the "still bound" flag; it is cleared before the fields, so
    // unbinding twice is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.horizontalProgress = null;
  }
}
