/*
 * Attaches the four views of a DGDetailsFragment layout to that fragment's fields, and later
 * clears them, as a ButterKnife Unbinder. Each lookup finds the view by id under the given root,
 * casts it to the field's type and names the field if it fails. unbind works once per binding;
 * afterwards the fields are null, which the fragment's null checks in toggleView,
 * setHorizontalLoading and setSwipeLayoutLoading rely on.
 */
package com.galrivex.nzs.ui.fragments.preDispatchOrders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class DGDetailsFragment_ViewBinding implements Unbinder {
  private DGDetailsFragment target;

  public DGDetailsFragment_ViewBinding(DGDetailsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.horizontalProgress = Utils.findRequiredViewAsType(source, R.id.hori_progress, "field 'horizontalProgress'", RelativeLayout.class);
    target.mEmptyFeedMessage = Utils.findRequiredViewAsType(source, R.id.empty_feed_outstanding, "field 'mEmptyFeedMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    DGDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a second unbind throws
    // IllegalStateException from the check above instead of running again.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.horizontalProgress = null;
    target.mEmptyFeedMessage = null;
  }
}
