/*
 * Wires StockStatusReportingFragment to its layout. Both text fields are found as EditText and
 * assigned to the fragment, and the generate button gets a click listener that calls
 * onClickStockStatusReporting. The button view is kept so that unbind can remove its listener.
 */
package com.galrivex.nzs.ui.fragments.reportingSection;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class StockStatusReportingFragment_ViewBinding implements Unbinder {
    private StockStatusReportingFragment target;

    private View view7f0a010c;

    @UiThread
    public StockStatusReportingFragment_ViewBinding(final StockStatusReportingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is missing or is not an EditText.
        target.mYourEmail = Utils.findRequiredViewAsType(source, R.id.et_contractor_email, "field 'mYourEmail'", EditText.class);
        target.mStockRoomCode = Utils.findRequiredViewAsType(source, R.id.et_stock_room_code, "field 'mStockRoomCode'", EditText.class);
        // Only the method is named in the description because the button has no field on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.btn_generate_report, "method 'onClickStockStatusReporting'");
        view7f0a010c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStockStatusReporting(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        StockStatusReportingFragment target = this.target;
        // unbind works once; it fails after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mYourEmail = null;
        target.mStockRoomCode = null;

        // The listener is detached before the reference is dropped, so the button no longer holds
        // the fragment.
        view7f0a010c.setOnClickListener(null);
        view7f0a010c = null;
    }
}
