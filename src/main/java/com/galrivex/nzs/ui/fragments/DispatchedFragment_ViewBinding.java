/*
 * Binds DispatchedFragment's four view fields to views in the inflated layout by id and type, and
 * unbind clears them again; ButterKnife.bind in the fragment's onCreateView creates this binding.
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

public class DispatchedFragment_ViewBinding implements Unbinder {
  private DispatchedFragment target;



  /**
   * Each lookup is required, so a missing id or a wrong view type fails here instead of leaving
   * the field null.
   */
  public DispatchedFragment_ViewBinding(DispatchedFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_dispatched, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_dispatched, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.horizontalProgress = Utils.findRequiredViewAsType(source, R.id.hori_progress, "field 'horizontalProgress'", RelativeLayout.class);
    target.mEmptyFeedMessage = Utils.findRequiredViewAsType(source, R.id.empty_feed_dispatched, "field 'mEmptyFeedMessage'", ImageView.class);

  }

  @Override
  public void unbind() {
    DispatchedFragment target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, which is why its view code checks them
    // before use.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.horizontalProgress = null;
    target.mEmptyFeedMessage = null;

  }
}
