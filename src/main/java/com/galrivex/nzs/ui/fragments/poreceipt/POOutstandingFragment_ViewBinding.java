/*
 * Binds the eight view fields of POOutstandingFragment, among them a list, its swipe-refresh
 * container, a progress bar, an empty-list image, two text views and a boom menu button, to views
 * in source, and nulls them again in unbind(). No listeners are installed, so unbind() only has
 * fields to clear. unbind() may run once per binding; a second call throws.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nightonke.boommenu.BoomMenuButton;
import com.galrivex.nzs.R;

public class POOutstandingFragment_ViewBinding implements Unbinder {
  private POOutstandingFragment target;

  @UiThread
  public POOutstandingFragment_ViewBinding(POOutstandingFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or the view is not
    // of the given class, so the fragment never gets a null or wrongly typed field from here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.horizontalProgress = Utils.findRequiredViewAsType(source, R.id.hori_progress, "field 'horizontalProgress'", RelativeLayout.class);
    target.mEmptyFeedMessage = Utils.findRequiredViewAsType(source, R.id.empty_feed_outstanding, "field 'mEmptyFeedMessage'", ImageView.class);
    target.poNumber = Utils.findRequiredViewAsType(source, R.id.po_number, "field 'poNumber'", TextView.class);
    target.supName = Utils.findRequiredViewAsType(source, R.id.sup_name, "field 'supName'", TextView.class);
    target.lotNumberLayout = Utils.findRequiredViewAsType(source, R.id.lot_number_layout, "field 'lotNumberLayout'", RelativeLayout.class);
    target.bmb = Utils.findRequiredViewAsType(source, R.id.bmb, "field 'bmb'", BoomMenuButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    POOutstandingFragment target = this.target;
    // target is cleared first, so calling unbind() again reaches this check and throws instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.horizontalProgress = null;
    target.mEmptyFeedMessage = null;
    target.poNumber = null;
    target.supName = null;
    target.lotNumberLayout = null;
    target.bmb = null;
  }
}
