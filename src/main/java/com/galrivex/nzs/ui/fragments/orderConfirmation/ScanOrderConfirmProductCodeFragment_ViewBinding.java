/*
 * Binds ScanOrderConfirmProductCodeFragment to its layout. The constructor finds nine views for
 * the fragment's fields, plus btn_clear_txt, and wires three click listeners that forward to
 * onClickFlash, onClickBtnPickingSlip and onClickReset. unbind() may run once after construction:
 * it clears all nine fields and removes the three listeners, after which the fragment holds no
 * views from this layout.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.utils.ListenerEditText;

public class ScanOrderConfirmProductCodeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(), and a null value here makes any later unbind() call throw.
     */
    private ScanOrderConfirmProductCodeFragment target;

    /**
     * These hold the three clickable views solely so unbind() can detach their listeners.
     */
    private View view7f0a02f6;
    private View view7f0a0118;
    private View view7f0a00f7;

    /**
     * Each lookup throws IllegalStateException if source lacks the id or the view has the wrong
     * class, so the layout must contain every id looked up below.
     */
    public ScanOrderConfirmProductCodeFragment_ViewBinding(final ScanOrderConfirmProductCodeFragment target, View source) {
        this.target = target;

        View view;
        target.preview = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'preview'", FrameLayout.class);
        // flash_btn is looked up once and cast to ImageView, so the btnFlash field and the
        // onClickFlash listener share one instance.
        view = Utils.findRequiredView(source, R.id.flash_btn, "field 'btnFlash' and method 'onClickFlash'");
        target.btnFlash = Utils.castView(view, R.id.flash_btn, "field 'btnFlash'", ImageView.class);
        view7f0a02f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFlash(p0);
            }
        });
        target.enableQR = Utils.findRequiredViewAsType(source, R.id.btn_enable_qr, "field 'enableQR'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_picking_slip_list, "field 'btnPickingSlipList' and method 'onClickBtnPickingSlip'");
        target.btnPickingSlipList = Utils.castView(view, R.id.btn_picking_slip_list, "field 'btnPickingSlipList'", Button.class);
        view7f0a0118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtnPickingSlip(p0);
            }
        });
        target.inputLayoutOrderNumber = Utils.findRequiredViewAsType(source, R.id.input_layout_order_number, "field 'inputLayoutOrderNumber'", TextInputLayout.class);
        target.btnMic = Utils.findRequiredViewAsType(source, R.id.img_btn_mic, "field 'btnMic'", ImageView.class);
        target.recognitionProgressView = Utils.findRequiredViewAsType(source, R.id.recognition_view, "field 'recognitionProgressView'", RecognitionProgressView.class);
        // The cast requires the view under enter_order_number to be a ListenerEditText or a
        // subclass of it.
        target.enterOrderNumber = Utils.findRequiredViewAsType(source, R.id.enter_order_number, "field 'enterOrderNumber'", ListenerEditText.class);
        target.cameraInfo = Utils.findRequiredViewAsType(source, R.id.camera_info, "field 'cameraInfo'", RelativeLayout.class);
        // btn_clear_txt has no fragment field, so view7f0a00f7 is the sole reference kept for
        // removing its listener in unbind().
        view = Utils.findRequiredView(source, R.id.btn_clear_txt, "method 'onClickReset'");
        view7f0a00f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReset(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScanOrderConfirmProductCodeFragment target = this.target;
        // Without this guard, a second call would go on to call setOnClickListener through view
        // fields that the first call already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.preview = null;
        target.btnFlash = null;
        target.enableQR = null;
        target.btnPickingSlipList = null;
        target.inputLayoutOrderNumber = null;
        target.btnMic = null;
        target.recognitionProgressView = null;
        target.enterOrderNumber = null;
        target.cameraInfo = null;

        // Each listener captures the fragment, so it is removed from its view before the reference
        // is dropped.
        view7f0a02f6.setOnClickListener(null);
        view7f0a02f6 = null;
        view7f0a0118.setOnClickListener(null);
        view7f0a0118 = null;
        view7f0a00f7.setOnClickListener(null);
        view7f0a00f7 = null;
    }
}
