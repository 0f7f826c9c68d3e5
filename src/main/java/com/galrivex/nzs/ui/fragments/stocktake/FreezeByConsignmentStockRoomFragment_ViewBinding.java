/*
 * Connects the consignment fragment's three view fields to their views in the inflated root and
 * clears them again. The constructor looks up each view by id and fails if one is missing or has
 * the wrong type. unbind sets the fields to null. It works once only and throws on a second call,
 * because it clears target as it goes.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class FreezeByConsignmentStockRoomFragment_ViewBinding implements Unbinder {
  private FreezeByConsignmentStockRoomFragment target;

  public FreezeByConsignmentStockRoomFragment_ViewBinding(
      FreezeByConsignmentStockRoomFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is absent.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptySearchResult = Utils.findRequiredViewAsType(source, R.id.empty_feed, "field 'mEmptySearchResult'", ImageView.class);
  }

  @Override
  public void unbind() {
    FreezeByConsignmentStockRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptySearchResult = null;
  }
}
