/*
 * Binds the fragment's annotated view fields to an inflated layout and later releases them. The
 * constructor finds each id under the given root view and assigns it to the matching field with
 * its expected type. unbind sets all seven fields and the stored target to null, and it throws if
 * the bindings are already cleared.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class PickingSlipFilterCustomerSmartFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind, and it is also the marker that shows the
     * bindings are still active.
     */
    private PickingSlipFilterCustomerSmartFragment target;

    public PickingSlipFilterCustomerSmartFragment_ViewBinding(PickingSlipFilterCustomerSmartFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has a different type.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.customerInfoCon = Utils.findRequiredViewAsType(source, R.id.container_customer_info, "field 'customerInfoCon'", RelativeLayout.class);
        target.customerInfoTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'customerInfoTitle'", TextView.class);
        target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'mCustomerName'", TextView.class);
        target.mCustomerCode = Utils.findRequiredViewAsType(source, R.id.txt_customer_code, "field 'mCustomerCode'", TextView.class);
        target.mEmptySearchResult = Utils.findRequiredViewAsType(source, R.id.empty_feed, "field 'mEmptySearchResult'", ImageView.class);
    }

    @Override
    public void unbind() {
        PickingSlipFilterCustomerSmartFragment target = this.target;
        // A second unbind finds the target already null and throws instead of acting twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every bound field on the fragment is null, which the fragment's null
        // checks allow for.
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.customerInfoCon = null;
        target.customerInfoTitle = null;
        target.mCustomerName = null;
        target.mCustomerCode = null;
        target.mEmptySearchResult = null;
    }
}
