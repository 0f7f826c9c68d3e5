/*
 * Binds the five views of a ReceiptedItemFragment layout into that fragment's fields, and clears
 * them again. The constructor finds each view by id under the given root view and casts it to the
 * field's type. ButterKnife's Utils.findRequiredViewAsType fails with an exception if the id is
 * absent. unbind() nulls every bound field and the stored target. A second unbind() then throws
 * IllegalStateException.
 */
package com.galrivex.nzs.ui.fragments.stockreceipt;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nightonke.boommenu.BoomMenuButton;
import com.galrivex.nzs.R;

public class ReceiptedItemFragment_ViewBinding implements Unbinder {
  private ReceiptedItemFragment target;

  public ReceiptedItemFragment_ViewBinding(ReceiptedItemFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.horizontalProgress = Utils.findRequiredViewAsType(source, R.id.hori_progress, "field 'horizontalProgress'", RelativeLayout.class);
    target.mEmptyFeedMessage = Utils.findRequiredViewAsType(source, R.id.empty_feed_outstanding, "field 'mEmptyFeedMessage'", ImageView.class);
    target.bmb = Utils.findRequiredViewAsType(source, R.id.bmb, "field 'bmb'", BoomMenuButton.class);
  }

  @Override
  public void unbind() {
    ReceiptedItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so that any later call to unbind() reaches the null
    // check above and throws.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.horizontalProgress = null;
    target.mEmptyFeedMessage = null;
    target.bmb = null;
  }
}
