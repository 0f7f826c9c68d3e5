/*
 * Copies the four views of the who-pick-this layout into the fragment's fields by resource ID, and
 * sets those fields back to null on unbind. Each lookup throws if the view is missing or has the
 * wrong type.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class WhoPickThisOrderConfirmFragment_ViewBinding implements Unbinder {
  private WhoPickThisOrderConfirmFragment target;

  public WhoPickThisOrderConfirmFragment_ViewBinding(WhoPickThisOrderConfirmFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.horizontalProgress = Utils.findRequiredViewAsType(source, R.id.hori_progress, "field 'horizontalProgress'", RelativeLayout.class);
    target.mEmptyFeedMessage = Utils.findRequiredViewAsType(source, R.id.empty_feed_outstanding, "field 'mEmptyFeedMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    WhoPickThisOrderConfirmFragment target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the fragment's null checks in setSwipeLayoutLoading,
    // toggleView and setHorizontalLoading turn late calls into no-ops.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.horizontalProgress = null;
    target.mEmptyFeedMessage = null;
  }
}
