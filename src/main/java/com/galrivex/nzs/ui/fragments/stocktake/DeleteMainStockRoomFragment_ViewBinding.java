/*
 * Connects DeleteMainStockRoomFragment to its layout. The constructor looks up the recycler view,
 * swipe refresh layout, progress container and empty-image view by id in the given root and
 * assigns them to the fragment's fields, and unbind sets those fields back to null. The lookups
 * use ButterKnife's required-view helpers, which throw when an id is missing or has the wrong
 * type.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class DeleteMainStockRoomFragment_ViewBinding implements Unbinder {
  private DeleteMainStockRoomFragment target;

  public DeleteMainStockRoomFragment_ViewBinding(DeleteMainStockRoomFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.horizontalProgress = Utils.findRequiredViewAsType(source, R.id.hori_progress, "field 'horizontalProgress'", RelativeLayout.class);
    target.mEmptyFeedMessage = Utils.findRequiredViewAsType(source, R.id.empty_feed_outstanding, "field 'mEmptyFeedMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeleteMainStockRoomFragment target = this.target;
    // A second unbind throws because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.horizontalProgress = null;
    target.mEmptyFeedMessage = null;
  }
}
