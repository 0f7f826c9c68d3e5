/*
 * Binds the fragment's views and click handlers for ButterKnife. The constructor finds each
 * required view by id, stores it in the fragment's fields and sets debouncing listeners that call
 * onClickConfirm and onClickCancel. unbind reverses this and throws if the bindings were already
 * cleared.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class POUnrecognizedItemsFragment_ViewBinding implements Unbinder {
    private POUnrecognizedItemsFragment target;

    private View view7f0a0172;
    private View view7f0a0171;

    @UiThread
    public POUnrecognizedItemsFragment_ViewBinding(final POUnrecognizedItemsFragment target, View source) {
        this.target = target;

        View view;
        // A required view missing from the layout throws, and the quoted text names the field in
        // that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'mEmptyMsg'", ImageView.class);
        target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mBottomSheet'", CoordinatorLayout.class);
        view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onClickConfirm'");
        view7f0a0172 = view;
        // The debouncing listener ignores further clicks until its re-enable runs on the main
        // thread, so a double tap fires confirm only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickConfirm(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onClickCancel'");
        view7f0a0171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickCancel(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        POUnrecognizedItemsFragment target = this.target;
        // Nulling target first makes a second unbind call fail instead of quietly clearing things
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mEmptyMsg = null;
        target.mBottomSheet = null;

        // Removes the listeners so the buttons no longer point back at the fragment.
        view7f0a0172.setOnClickListener(null);
        view7f0a0172 = null;
        view7f0a0171.setOnClickListener(null);
        view7f0a0171 = null;
    }
}
