/*
 * Binds the eleven views of CountedOrderConfirmFragment to its fields from the inflated root,
 * including a BoomMenuButton and three LinearLayout info rows, and sets them all back to null on
 * unbind. Each lookup is required, so an absent id or a view of a different class stops binding
 * with an exception naming the field. Calling unbind twice throws because the first call clears
 * the stored target.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class CountedOrderConfirmFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the views; null after unbind.
     */
    private CountedOrderConfirmFragment target;

    @UiThread
    public CountedOrderConfirmFragment_ViewBinding(CountedOrderConfirmFragment target, View source) {
        this.target = target;

        // Lookups run in this order, so a failure partway leaves the earlier fields already
        // assigned on the target.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.horizontalProgress = Utils.findRequiredViewAsType(source, R.id.hori_progress, "field 'horizontalProgress'", RelativeLayout.class);
        target.mEmptyFeedMessage = Utils.findRequiredViewAsType(source, R.id.empty_feed_outstanding, "field 'mEmptyFeedMessage'", ImageView.class);
        target.bmb = Utils.findRequiredViewAsType(source, R.id.bmb, "field 'bmb'", BoomMenuButton.class);
        target.txtCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'txtCustomerName'", TextView.class);
        target.txtCustomerOrderReference = Utils.findRequiredViewAsType(source, R.id.txt_customer_order_reference, "field 'txtCustomerOrderReference'", TextView.class);
        target.txtPickSlipNo = Utils.findRequiredViewAsType(source, R.id.txt_pick_slip_no, "field 'txtPickSlipNo'", TextView.class);
        target.pickingSlipNoLayout = Utils.findRequiredViewAsType(source, R.id.pick_slip_number_layout, "field 'pickingSlipNoLayout'", LinearLayout.class);
        target.customerNameLayout = Utils.findRequiredViewAsType(source, R.id.customer_name_layout, "field 'customerNameLayout'", LinearLayout.class);
        target.customerOrderRefLayout = Utils.findRequiredViewAsType(source, R.id.customer_order_reference_layout, "field 'customerOrderRefLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CountedOrderConfirmFragment target = this.target;
        // Makes unbind one-shot: a repeated call sees the null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached before its fields are cleared, so the guard above already blocks
        // any later call while the clearing runs.
        this.target = null;

        // After these assignments, every bound view field on the fragment reads as null, and this
        // binding holds no reference to the fragment's old views.
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.horizontalProgress = null;
        target.mEmptyFeedMessage = null;
        target.bmb = null;
        target.txtCustomerName = null;
        target.txtCustomerOrderReference = null;
        target.txtPickSlipNo = null;
        target.pickingSlipNoLayout = null;
        target.customerNameLayout = null;
        target.customerOrderRefLayout = null;
    }
}
