/*
 * Looks up the fragment's four bound views by id, checking their types, and stores them in its
 * package-visible fields; unbind nulls those fields. A second unbind throws IllegalStateException
 * because the first one clears the target.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class DeleteConsignmentStockRoomFragment_ViewBinding implements Unbinder {
    private DeleteConsignmentStockRoomFragment target;

    /**
     * Each lookup fails if the id is absent from the layout or the view has the wrong type.
     */
    public DeleteConsignmentStockRoomFragment_ViewBinding(DeleteConsignmentStockRoomFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.horizontalProgress = Utils.findRequiredViewAsType(source, R.id.hori_progress, "field 'horizontalProgress'", RelativeLayout.class);
        target.mEmptyFeedMessage = Utils.findRequiredViewAsType(source, R.id.empty_feed_outstanding, "field 'mEmptyFeedMessage'", ImageView.class);
    }

    @Override
    public void unbind() {
        DeleteConsignmentStockRoomFragment target = this.target;
        // The target is cleared first, so any later unbind call hits the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields makes the fragment's null checks skip view work after the views
        // are gone.
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.horizontalProgress = null;
        target.mEmptyFeedMessage = null;
    }
}
