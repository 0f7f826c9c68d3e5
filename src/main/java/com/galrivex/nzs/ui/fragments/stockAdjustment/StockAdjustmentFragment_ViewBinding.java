/*
 * Connects the view fields of StockAdjustmentFragment to their layout views and routes submit and
 * cancel clicks to its handlers. The constructor looks up each required view, which fails if the
 * view is absent or of the wrong type. It also keeps the two button views so that unbind can
 * detach their listeners. unbind works once: it nulls every bound field on the fragment, and a
 * second call throws.
 */
package com.galrivex.nzs.ui.fragments.stockAdjustment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class StockAdjustmentFragment_ViewBinding implements Unbinder {
    private StockAdjustmentFragment target;

    /**
     * The submit and cancel button views, kept only so that unbind can remove their click
     * listeners.
     */
    private View view7f0a0134;
    private View view7f0a00f2;

    public StockAdjustmentFragment_ViewBinding(final StockAdjustmentFragment target, View source) {
        this.target = target;

        target.mStockRoom = Utils.findRequiredViewAsType(source, R.id.txt_stock_room, "field 'mStockRoom'", EditText.class);
        target.mReference = Utils.findRequiredViewAsType(source, R.id.et_reference, "field 'mReference'", EditText.class);
        target.mNarrative = Utils.findRequiredViewAsType(source, R.id.txt_narrative, "field 'mNarrative'", EditText.class);
        target.selectTransactionReferenceType = Utils.findRequiredViewAsType(source, R.id.sp_transaction_reference_type, "field 'selectTransactionReferenceType'", Spinner.class);
        target.selectTransactionReasonCode = Utils.findRequiredViewAsType(source, R.id.sp_transaction_reason_code, "field 'selectTransactionReasonCode'", Spinner.class);
        View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickSubmit'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view7f0a0134 = view;
        // The debouncing listener drops a click that follows another before the listener is
        // re-enabled, so a quick double tap reaches onClickSubmit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSubmit(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClickCancel'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        view7f0a00f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancel(v);
            }
        });
    }

    @Override
    public void unbind() {
        StockAdjustmentFragment target = this.target;
        // A cleared target marks bindings already released, so a repeated unbind throws instead of
        // touching null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStockRoom = null;
        target.mReference = null;
        target.mNarrative = null;
        target.selectTransactionReferenceType = null;
        target.selectTransactionReasonCode = null;
        target.btnSubmit = null;
        target.btnCancel = null;

        view7f0a0134.setOnClickListener(null);
        view7f0a0134 = null;
        view7f0a00f2.setOnClickListener(null);
        view7f0a00f2 = null;
    }
}
