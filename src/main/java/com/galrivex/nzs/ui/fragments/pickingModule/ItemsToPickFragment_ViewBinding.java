/*
 * Connects ItemsToPickFragment's @BindView fields to views found in the inflated root, and routes
 * clicks on the start-picking image to onclickBmb through a debouncing listener. unbind nulls each
 * field, detaches that listener and drops the target, so calling unbind twice throws
 * IllegalStateException.
 */
package com.galrivex.nzs.ui.fragments.pickingModule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nightonke.boommenu.BoomMenuButton;
import com.galrivex.nzs.R;

public class ItemsToPickFragment_ViewBinding implements Unbinder {
  private ItemsToPickFragment target;

  private View view7f0a06b8;

  public ItemsToPickFragment_ViewBinding(ItemsToPickFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.horizontalProgress = Utils.findRequiredViewAsType(source, R.id.hori_progress, "field 'horizontalProgress'", RelativeLayout.class);
    target.mEmptyFeedMessage = Utils.findRequiredViewAsType(source, R.id.empty_feed_outstanding, "field 'mEmptyFeedMessage'", ImageView.class);
    target.bmb = Utils.findRequiredViewAsType(source, R.id.bmb, "field 'bmb'", BoomMenuButton.class);
    // One lookup feeds both the btnPicking field and the click listener; the view is kept in
    // view7f0a06b8 so unbind can detach the listener.
    View view = Utils.findRequiredView(source, R.id.start_item_picking, "field 'btnPicking' and method 'onclickBmb'");
    target.btnPicking = Utils.castView(view, R.id.start_item_picking, "field 'btnPicking'", ImageView.class);
    view7f0a06b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBmb();
      }
    });
  }

  @Override
  public void unbind() {
    ItemsToPickFragment target = this.target;
    // The target is nulled first, so a second unbind fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.horizontalProgress = null;
    target.mEmptyFeedMessage = null;
    target.bmb = null;
    target.btnPicking = null;

    view7f0a06b8.setOnClickListener(null);
    view7f0a06b8 = null;
  }
}
