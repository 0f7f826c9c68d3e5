/*
 * Connects a DGDetailsItemRowHolder to the views of its row and later lets them go. The
 * constructor looks up eleven views in source by resource id and writes each one, cast to its
 * expected class, into the holder's package-private fields. unbind writes null into the same
 * fields. The target field holds the holder between the two calls and also records whether
 * unbinding has already happened, so each binding can be unbound only once.
 */
package com.galrivex.nzs.ui.adapters.orderconfirm;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class DGDetailsOrderConfirmItemAdapter$DGDetailsItemRowHolder_ViewBinding implements Unbinder {
    private DGDetailsOrderConfirmItemAdapter.DGDetailsItemRowHolder target;

    @UiThread
    public DGDetailsOrderConfirmItemAdapter$DGDetailsItemRowHolder_ViewBinding(DGDetailsOrderConfirmItemAdapter.DGDetailsItemRowHolder target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the quoted field when source has no view
        // with that id or the view there is not of the given class. A layout that does not match
        // the holder therefore fails as soon as the holder is built.
        target.title = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'title'", TextView.class);
        target.classDivision = Utils.findRequiredViewAsType(source, R.id.text_class_division, "field 'classDivision'", TextView.class);
        target.volumeWeight = Utils.findRequiredViewAsType(source, R.id.text_volume_weight, "field 'volumeWeight'", TextView.class);
        target.unitContainer = Utils.findRequiredViewAsType(source, R.id.text_unit_container, "field 'unitContainer'", TextView.class);
        target.authorisation = Utils.findRequiredViewAsType(source, R.id.text_Authorisation, "field 'authorisation'", TextView.class);
        target.unNumber = Utils.findRequiredViewAsType(source, R.id.text_un_number, "field 'unNumber'", TextView.class);
        target.uom = Utils.findRequiredViewAsType(source, R.id.text_uom, "field 'uom'", TextView.class);
        target.packing = Utils.findRequiredViewAsType(source, R.id.text_packing, "field 'packing'", TextView.class);
        target.hsno = Utils.findRequiredViewAsType(source, R.id.text_hsno, "field 'hsno'", TextView.class);
        target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_dg_details, "field 'parentContainer'", CardView.class);
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mainContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DGDetailsOrderConfirmItemAdapter.DGDetailsItemRowHolder target = this.target;
        // A second call ends here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder's fields are null, so any later use of them throws
        // NullPointerException.
        target.title = null;
        target.classDivision = null;
        target.volumeWeight = null;
        target.unitContainer = null;
        target.authorisation = null;
        target.unNumber = null;
        target.uom = null;
        target.packing = null;
        target.hsno = null;
        target.parentContainer = null;
        target.mainContainer = null;
    }
}
