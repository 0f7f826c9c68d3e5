/*
 * Connects QRSearchResultFragment's swipe-refresh layout and recycler view to views in the
 * inflated layout by id, and unbind sets both fields back to null.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class QRSearchResultFragment_ViewBinding implements Unbinder {
    private QRSearchResultFragment target;

    public QRSearchResultFragment_ViewBinding(QRSearchResultFragment target, View source) {
        this.target = target;

        // The lookup finds the view by id and casts it; the quoted field name appears in the error
        // when the view is missing or has the wrong type.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        QRSearchResultFragment target = this.target;
        // Because target is set to null on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
