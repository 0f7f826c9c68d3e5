/*
 * Binds the two buttons of a HeaderViewHolder from its row view by resource id and releases them
 * in unbind. unbind clears the stored target first, so a repeated call throws
 * IllegalStateException instead of nulling the fields a second time.
 */
package com.galrivex.nzs.ui.adapters.orderconfirm;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class DGDetailsOrderConfirmItemAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private DGDetailsOrderConfirmItemAdapter.HeaderViewHolder target;

    @UiThread
    public DGDetailsOrderConfirmItemAdapter$HeaderViewHolder_ViewBinding(DGDetailsOrderConfirmItemAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // Either lookup throws when the id is missing from source or the view found there is not a
        // Button.
        target.btnOrderReceived = Utils.findRequiredViewAsType(source, R.id.btnOrderReceived, "field 'btnOrderReceived'", Button.class);
        target.btnReceivedByProduct = Utils.findRequiredViewAsType(source, R.id.btnReceivedByProduct, "field 'btnReceivedByProduct'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DGDetailsOrderConfirmItemAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOrderReceived = null;
        target.btnReceivedByProduct = null;
    }
}
