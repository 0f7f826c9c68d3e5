/*
 * Wires ReportingOptionsFragment to its layout. The constructor finds both option buttons in the
 * source view, stores them in the fragment's fields and attaches click listeners that forward to
 * the fragment's click methods. The binding keeps the fragment and both button views so that
 * unbind can clear the fields and detach the listeners. unbind may be called only once.
 */
package com.galrivex.nzs.ui.fragments.reportingSection;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class ReportingOptionsFragment_ViewBinding implements Unbinder {
    private ReportingOptionsFragment target;

    private View view7f0a0133;
    private View view7f0a0124;

    @UiThread
    public ReportingOptionsFragment_ViewBinding(final ReportingOptionsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the description string names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.btn_stock_status_reports, "field 'mStockStatusReports' and method 'onClickStockStatusReports'");
        target.mStockStatusReports = Utils.castView(view, R.id.btn_stock_status_reports, "field 'mStockStatusReports'", RelativeLayout.class);
        view7f0a0133 = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap reaches
        // onClickStockStatusReports only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStockStatusReports(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reports, "field 'mReports' and method 'onClickReports'");
        target.mReports = Utils.castView(view, R.id.btn_reports, "field 'mReports'", RelativeLayout.class);
        view7f0a0124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReports(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ReportingOptionsFragment target = this.target;
        // The target is nulled on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStockStatusReports = null;
        target.mReports = null;

        // Detaching the listeners stops the views from keeping the fragment reachable through
        // their anonymous listener classes.
        view7f0a0133.setOnClickListener(null);
        view7f0a0133 = null;
        view7f0a0124.setOnClickListener(null);
        view7f0a0124 = null;
    }
}
