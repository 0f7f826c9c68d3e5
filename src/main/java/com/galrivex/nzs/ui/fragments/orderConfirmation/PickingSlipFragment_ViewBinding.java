/*
 * Fills the two ButterKnife-bound fields of a PickingSlipFragment by finding their views by id in
 * the inflated layout. unbind nulls them and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class PickingSlipFragment_ViewBinding implements Unbinder {
  private PickingSlipFragment target;

  public PickingSlipFragment_ViewBinding(PickingSlipFragment target, View source) {
    this.target = target;

    target.mEmptyFeedMessage = Utils.findRequiredViewAsType(source, R.id.empty_feed, "field 'mEmptyFeedMessage'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_applied, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PickingSlipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyFeedMessage = null;
    target.mSwipeRefreshLayout = null;
  }
}
