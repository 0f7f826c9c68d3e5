/*
 * Assigns the LotDetailsFragment list, swipe-refresh layout and empty-state image from the
 * inflated layout, and throws at bind time if any of them is missing or of another type. unbind
 * nulls them again and can run only once.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class LotDetailsFragment_ViewBinding implements Unbinder {
  private LotDetailsFragment target;

  public LotDetailsFragment_ViewBinding(LotDetailsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyFeedMessage = Utils.findRequiredViewAsType(source, R.id.empty_lot_details, "field 'mEmptyFeedMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    LotDetailsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyFeedMessage = null;
  }
}
