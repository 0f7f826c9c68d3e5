/*
 * Looks up the fragment's four views by id in the inflated layout and assigns them to its fields,
 * failing when a view is missing or has the wrong type. On unbind it sets those fields back to
 * null.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class UpdateMainStockRoomFragment_ViewBinding implements Unbinder {
    private UpdateMainStockRoomFragment target;

    /**
     * After this constructor the fragment's list, refresh, progress and empty-image fields are
     * non-null until unbind runs.
     */
    @UiThread
    public UpdateMainStockRoomFragment_ViewBinding(UpdateMainStockRoomFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.horizontalProgress = Utils.findRequiredViewAsType(source, R.id.hori_progress, "field 'horizontalProgress'", RelativeLayout.class);
        target.mEmptyFeedMessage = Utils.findRequiredViewAsType(source, R.id.empty_feed_outstanding, "field 'mEmptyFeedMessage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateMainStockRoomFragment target = this.target;
        // A second unbind throws because the first set target to null. Nulling the fragment fields
        // lets null checks such as those in setSwipeLayoutLoading detect unbound views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.horizontalProgress = null;
        target.mEmptyFeedMessage = null;
    }
}
