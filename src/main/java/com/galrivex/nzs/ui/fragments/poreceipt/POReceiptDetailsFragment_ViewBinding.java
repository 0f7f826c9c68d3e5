/*
 * Binds five view fields of POReceiptDetailsFragment to views in source and nulls them in
 * unbind(). Nothing here installs a listener, so the binding holds no view of its own, only
 * target, and unbind() clears just the fragment's fields.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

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

public class POReceiptDetailsFragment_ViewBinding implements Unbinder {
  private POReceiptDetailsFragment target;

  @UiThread
  public POReceiptDetailsFragment_ViewBinding(POReceiptDetailsFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw IllegalStateException at bind
    // time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyFeedMessage = Utils.findRequiredViewAsType(source, R.id.empty_feed_outstanding, "field 'mEmptyFeedMessage'", ImageView.class);
    target.bmb = Utils.findRequiredViewAsType(source, R.id.bmb, "field 'bmb'", BoomMenuButton.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    POReceiptDetailsFragment target = this.target;
    // A second unbind() throws here, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyFeedMessage = null;
    target.bmb = null;
    target.parentLayout = null;
  }
}
