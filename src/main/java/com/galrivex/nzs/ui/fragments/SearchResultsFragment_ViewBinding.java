/*
 * ButterKnife binding for SearchResultsFragment: the constructor finds the three required views in
 * the inflated layout by id and assigns them to the fragment's fields. unbind nulls those fields
 * and the target, so a second unbind throws.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class SearchResultsFragment_ViewBinding implements Unbinder {
  private SearchResultsFragment target;

  public SearchResultsFragment_ViewBinding(SearchResultsFragment target, View source) {
    this.target = target;

    // Throws if a view is missing or of the wrong type, naming the field in the message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptySearchResult = Utils.findRequiredViewAsType(source, R.id.empty_feed, "field 'mEmptySearchResult'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchResultsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes any later unbind fail with "Bindings already cleared".
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptySearchResult = null;
  }
}
