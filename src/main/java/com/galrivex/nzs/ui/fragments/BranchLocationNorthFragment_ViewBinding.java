/*
 * Looks up the recycler view, swipe layout and horizontal progress view of
 * BranchLocationNorthFragment by id and writes them into its fields; unbind sets them back to
 * null.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class BranchLocationNorthFragment_ViewBinding implements Unbinder {
  private BranchLocationNorthFragment target;

  public BranchLocationNorthFragment_ViewBinding(BranchLocationNorthFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.horizontalProgress = Utils.findRequiredViewAsType(source, R.id.hori_progress, "field 'horizontalProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BranchLocationNorthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the binder single-use, so a second unbind throws
    // IllegalStateException.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.horizontalProgress = null;
  }
}
