/*
 * Looks up the RecyclerView with id search_result_recycler_view in the inflated view and assigns
 * it to the fragment's mRecyclerView; unbind sets that field to null again.
 */
package com.galrivex.nzs.ui.fragments.preDispatchOrders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class PreDispatchedOrderSkuListFragment_ViewBinding implements Unbinder {
    private PreDispatchedOrderSkuListFragment target;

    public PreDispatchedOrderSkuListFragment_ViewBinding(PreDispatchedOrderSkuListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PreDispatchedOrderSkuListFragment target = this.target;
        // Target is nulled after the first unbind, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
