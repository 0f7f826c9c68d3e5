/*
 * Binds the six view fields of DispatchMethodFragment by resource id when constructed, and sets
 * them back to null in unbind.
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

public class DispatchMethodFragment_ViewBinding implements Unbinder {
    private DispatchMethodFragment target;

    @UiThread
    public DispatchMethodFragment_ViewBinding(DispatchMethodFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.emtyFeed = Utils.findRequiredViewAsType(source, R.id.empty_feed, "field 'emtyFeed'", ImageView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_applied, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

        target.txtDispatcheCode = Utils.findRequiredViewAsType(source, R.id.txt_dispatch_code, "field 'txtDispatcheCode'", TextView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_dispatch_description, "field 'txtDescription'", TextView.class);
        target.defaultDispatchLayout = Utils.findRequiredViewAsType(source, R.id.default_dispatch_method_layout, "field 'defaultDispatchLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DispatchMethodFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.emtyFeed = null;
        target.swipeRefreshLayout = null;
        target.txtDispatcheCode = null;
        target.txtDescription = null;
        target.defaultDispatchLayout = null;
    }
}
