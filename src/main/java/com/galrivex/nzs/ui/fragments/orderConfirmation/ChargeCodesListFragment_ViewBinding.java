/*
 * Assigns each view field of ChargeCodesListFragment from the inflated root by id and clears them
 * again on unbind. ButterKnife.bind in that fragment's onCreateView leads here. Every lookup is
 * required, so a missing id or a view of another type fails the bind instead of leaving a null
 * field.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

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

import com.galrivex.nzs.R;

public class ChargeCodesListFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are bound; unbind sets it to null, which marks the bindings as
     * cleared.
     */
    private ChargeCodesListFragment target;

    @UiThread
    public ChargeCodesListFragment_ViewBinding(ChargeCodesListFragment target, View source) {
        this.target = target;

        // The quoted field description appears only in the error thrown when the view is absent or
        // of the wrong type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.emtyFeed = Utils.findRequiredViewAsType(source, R.id.empty_feed, "field 'emtyFeed'", ImageView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_applied, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.txtChargeCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtChargeCode'", TextView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
        target.defaultChargeCodeLayout = Utils.findRequiredViewAsType(source, R.id.default_charge_code_layout, "field 'defaultChargeCodeLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargeCodesListFragment target = this.target;
        // A second unbind call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.emtyFeed = null;
        target.swipeRefreshLayout = null;
        target.txtChargeCode = null;
        target.txtDescription = null;
        target.txtAmount = null;
        target.defaultChargeCodeLayout = null;
    }
}
