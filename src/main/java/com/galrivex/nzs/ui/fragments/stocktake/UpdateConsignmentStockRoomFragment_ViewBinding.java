/*
 * Connects the fragment's four view fields to views of the inflated layout by resource id, in the
 * constructor, each one required and of a fixed type. unbind hands those fields back as null and
 * releases the fragment, so calling it a second time throws IllegalStateException.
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

public class UpdateConsignmentStockRoomFragment_ViewBinding implements Unbinder {
  private UpdateConsignmentStockRoomFragment target;

  public UpdateConsignmentStockRoomFragment_ViewBinding(
      UpdateConsignmentStockRoomFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view has another type; the
    // quoted field name is used in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source,
        R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source,
        R.id.swipe_refresh_layout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.horizontalProgress = Utils.findRequiredViewAsType(source,
        R.id.hori_progress, "field 'horizontalProgress'", RelativeLayout.class);
    target.mEmptyFeedMessage = Utils.findRequiredViewAsType(source,
        R.id.empty_feed_outstanding, "field 'mEmptyFeedMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpdateConsignmentStockRoomFragment target = this.target;
    // The target is released before the fields are cleared, so a repeated unbind always reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.horizontalProgress = null;
    target.mEmptyFeedMessage = null;
  }
}
