/*
 * Connects PreOrderLineItemsFragment's recycler view, swipe refresh layout, horizontal progress
 * container, empty-feed image and bmb fields to views by id, and nulls them all on unbind. Every
 * view is required, so a layout missing any id or holding a different type fails when binding.
 */
package com.galrivex.nzs.ui.fragments.preDispatchOrders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nightonke.boommenu.BoomMenuButton;
import com.galrivex.nzs.R;

public class PreOrderLineItemsFragment_ViewBinding implements Unbinder {
  private PreOrderLineItemsFragment target;

  @UiThread
  public PreOrderLineItemsFragment_ViewBinding(PreOrderLineItemsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.horizontalProgress = Utils.findRequiredViewAsType(source, R.id.hori_progress, "field 'horizontalProgress'", RelativeLayout.class);
    // The empty-feed image comes from the outstanding-items id, empty_feed_outstanding.
    target.mEmptyFeedMessage = Utils.findRequiredViewAsType(source, R.id.empty_feed_outstanding, "field 'mEmptyFeedMessage'", ImageView.class);
    target.bmb = Utils.findRequiredViewAsType(source, R.id.bmb, "field 'bmb'", BoomMenuButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreOrderLineItemsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so code using them after
    // unbind sees null.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.horizontalProgress = null;
    target.mEmptyFeedMessage = null;
    target.bmb = null;
  }
}
