/*
 * Binds the four views that ConsignmentStockRoomFragment uses into its fields: the list, the
 * pull-to-refresh container, the progress overlay and the empty-state image. unbind sets those
 * fields back to null, and a second unbind throws because the first one clears the target.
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

public class ConsignmentStockRoomFragment_ViewBinding implements Unbinder {
  private ConsignmentStockRoomFragment target;

  public ConsignmentStockRoomFragment_ViewBinding(ConsignmentStockRoomFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so a mismatched
    // layout fails here at bind time instead of leaving a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.horizontalProgress = Utils.findRequiredViewAsType(source, R.id.hori_progress, "field 'horizontalProgress'", RelativeLayout.class);
    target.mEmptyFeedMessage = Utils.findRequiredViewAsType(source, R.id.empty_feed_outstanding, "field 'mEmptyFeedMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConsignmentStockRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.horizontalProgress = null;
    target.mEmptyFeedMessage = null;
  }
}
