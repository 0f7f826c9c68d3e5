/*
 * Binds the views of VoiceToTextAndScanOrderNoFragment from an inflated layout into the fragment's
 * fields, and wires three click handlers. The constructor looks up each view by id as a required
 * view and assigns it to the target. The flash, clear-text and done views also get debounced click
 * listeners that call back into the fragment. unbind reverses this by nulling the fragment's
 * fields and detaching the listeners, and it may run only once per binding.
 */
package com.galrivex.nzs.ui.fragments.pod;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.R;

/**
 * Class describe Binding for VoiceToTextAndScanOrderNoFragment Class
 */
public class VoiceToTextAndScanOrderNoFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment while bound; unbind sets it to null, and a null value marks the bindings
     * as cleared.
     */
    private VoiceToTextAndScanOrderNoFragment target;

    /**
     * Keeps the flash view only so unbind can remove its click listener later.
     */
    private View view7f0a02f6;

    private View view7f0a00f7;

    private View view7f0a00d3;

    public VoiceToTextAndScanOrderNoFragment_ViewBinding(final VoiceToTextAndScanOrderNoFragment target, View source) {
        this.target = target;

        View view;
        target.preview = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'preview'", FrameLayout.class);
        // Looked up once as a plain View because the same view both fills the btnFlash field
        // (after the cast below) and receives the onClickFlash listener.
        view = Utils.findRequiredView(source, R.id.flash_btn, "field 'btnFlash' and method 'onClickFlash'");
        target.btnFlash = Utils.castView(view, R.id.flash_btn, "field 'btnFlash'", ImageView.class);
        view7f0a02f6 = view;
        // The debouncing listener drops a rapid repeat tap, so onClickFlash does not fire twice
        // for one quick double press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFlash(p0);
            }
        });
        target.enableQR = Utils.findRequiredViewAsType(source, R.id.btn_enable_qr, "field 'enableQR'", RelativeLayout.class);
        target.txtEnableQR = Utils.findRequiredViewAsType(source, R.id.txt_enable_qr, "field 'txtEnableQR'", TextView.class);
        target.inputLayoutOrderNumber = Utils.findRequiredViewAsType(source, R.id.input_layout_order_number, "field 'inputLayoutOrderNumber'", TextInputLayout.class);
        target.enterOrderNumber = Utils.findRequiredViewAsType(source, R.id.enter_order_number, "field 'enterOrderNumber'", EditText.class);
        target.btnMic = Utils.findRequiredViewAsType(source, R.id.img_btn_mic, "field 'btnMic'", ImageView.class);
        target.mRecognitionProgressView = Utils.findRequiredViewAsType(source, R.id.recognition_view, "field 'recognitionProgressView'", RecognitionProgressView.class);
        // The clear-text button has no field on the fragment; it is bound only so taps reach
        // onClickReset.
        view = Utils.findRequiredView(source, R.id.btn_clear_txt, "method 'onClickReset'");
        view7f0a00f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReset(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDone, "method 'onClickDone'");
        view7f0a00d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDone(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VoiceToTextAndScanOrderNoFragment target = this.target;
        // A second unbind finds target already null and throws instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.preview = null;
        target.btnFlash = null;
        target.enableQR = null;
        target.txtEnableQR = null;
        target.inputLayoutOrderNumber = null;
        target.enterOrderNumber = null;
        target.btnMic = null;
        target.mRecognitionProgressView = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures the fragment and would otherwise keep it reachable from the views.
        view7f0a02f6.setOnClickListener(null);
        view7f0a02f6 = null;
        view7f0a00f7.setOnClickListener(null);
        view7f0a00f7 = null;
        view7f0a00d3.setOnClickListener(null);
        view7f0a00d3 = null;
    }
}
