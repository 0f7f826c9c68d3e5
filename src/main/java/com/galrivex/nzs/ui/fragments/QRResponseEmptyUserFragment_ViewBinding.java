/*
 * Connects a QRResponseEmptyUserFragment to its inflated layout and later disconnects it. The
 * constructor finds the barcode TextView and four clickable views inside source and assigns the
 * TextView to the fragment. It gives each clickable view a debounced listener that passes the
 * click to one of the fragment's handlers. Each clickable view is kept in a field so unbind can
 * remove its listener, and unbind may run only once.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class QRResponseEmptyUserFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value is how a second unbind call is detected.
     */
    private QRResponseEmptyUserFragment target;

    private View view2131361863;

    private View view2131361867;

    private View view2131361869;

    private View view2131361930;

    public QRResponseEmptyUserFragment_ViewBinding(final QRResponseEmptyUserFragment target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the id is missing or is not a TextView, so barcode is never left
        // null after construction.
        target.barcode = Utils.findRequiredViewAsType(source, R.id.txt_barcode, "field 'barcode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_switch_to_product, "method 'onClickConfirm'");
        view2131361863 = view;
        // Debounced, so quick repeated taps deliver one click; the tapped view is passed on to the
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConfirm(p0);
            }
        });
        // The add-detail button is routed to onClickEditDetails.
        view = Utils.findRequiredView(source, R.id.btn_add_detail, "method 'onClickEditDetails'");
        view2131361867 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEditDetails(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel_empty_screen, "method 'onClickCancel'");
        view2131361869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCancel(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_image_close_empty_screen, "method 'onClickClose'");
        view2131361930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClose(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QRResponseEmptyUserFragment target = this.target;
        // Without this guard a repeat call would hit the view fields already set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barcode = null;

        // Detaching the listeners drops the anonymous classes that hold target.
        view2131361863.setOnClickListener(null);
        view2131361863 = null;
        view2131361867.setOnClickListener(null);
        view2131361867 = null;
        view2131361869.setOnClickListener(null);
        view2131361869 = null;
        view2131361930.setOnClickListener(null);
        view2131361930 = null;
    }
}
