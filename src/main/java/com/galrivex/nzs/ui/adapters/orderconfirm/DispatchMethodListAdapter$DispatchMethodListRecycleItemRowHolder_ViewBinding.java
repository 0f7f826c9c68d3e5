/*
 * Fills and later clears the three view fields of a DispatchMethodListRecycleItemRowHolder. The
 * constructor finds the code and description TextViews and the select Button in the row view by
 * id, and unbind nulls them. The target reference is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package com.galrivex.nzs.ui.adapters.orderconfirm;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class DispatchMethodListAdapter$DispatchMethodListRecycleItemRowHolder_ViewBinding implements Unbinder {
    private DispatchMethodListAdapter.DispatchMethodListRecycleItemRowHolder target;

    @UiThread
    public DispatchMethodListAdapter$DispatchMethodListRecycleItemRowHolder_ViewBinding(DispatchMethodListAdapter.DispatchMethodListRecycleItemRowHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes this lookup throw while the holder is
        // being built, before any row is bound.
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
        target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
        target.btnSelect = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'btnSelect'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DispatchMethodListAdapter.DispatchMethodListRecycleItemRowHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDescription = null;
        target.txtCode = null;
        target.btnSelect = null;
    }
}
