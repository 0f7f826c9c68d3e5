/*
 * Binds the views of AddPOReceiptNoFragment into its fields and attaches three debounced click
 * handlers. The constructor looks up each view by id as a required view. Besides the camera
 * preview, QR toggle, mic and order-number input, it binds a scanned-count label pair and a
 * RecyclerView. The flash, done and clear-text views keep both a field on this binding and a click
 * callback into the fragment. unbind nulls every fragment field, detaches the three listeners, and
 * refuses a second call.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.utils.ListenerEditText;

/**
 * class describe Binding for AddPOReceiptNoFragment Class
 */
public class AddPOReceiptNoFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind nulls it, and that null is what later unbind calls test.
   */
  private AddPOReceiptNoFragment target;

  /**
   * The flash view, kept only so unbind can detach its listener.
   */
  private View view7f0a02f6;

  /**
   * The done button, kept for the same reason.
   */
  private View view7f0a00d3;

  private View view7f0a00f7;

  public AddPOReceiptNoFragment_ViewBinding(final AddPOReceiptNoFragment target, View source) {
    this.target = target;

    View view;
    target.preview = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'preview'", FrameLayout.class);
    // Fetched as a plain View first because it serves two roles: it is cast into btnFlash and it
    // also gets the onClickFlash listener.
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
    // Unlike in the voice fragment, the done button here is also stored as a Button field on the
    // fragment, so the fragment can change it directly.
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onClickDone'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    view7f0a00d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone(p0);
      }
    });
    target.inputLayoutOrderNumber = Utils.findRequiredViewAsType(source, R.id.input_layout_order_number, "field 'inputLayoutOrderNumber'", TextInputLayout.class);
    target.btnMic = Utils.findRequiredViewAsType(source, R.id.img_btn_mic, "field 'btnMic'", ImageView.class);
    target.recognitionProgressView = Utils.findRequiredViewAsType(source, R.id.recognition_view, "field 'recognitionProgressView'", RecognitionProgressView.class);
    target.scannedCount = Utils.findRequiredViewAsType(source, R.id.scan_count, "field 'scannedCount'", TextView.class);
    target.lblScannedCount = Utils.findRequiredViewAsType(source, R.id.lbl_scan_count, "field 'lblScannedCount'", TextView.class);
    // The order-number input is typed as the app's ListenerEditText rather than a plain EditText,
    // so the fragment gets that subclass's extra behaviour.
    target.enterOrderNumber = Utils.findRequiredViewAsType(source, R.id.enter_order_number, "field 'enterOrderNumber'", ListenerEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The clear-text view has no fragment field; it exists here only to route taps to
    // onClickReset.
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
    AddPOReceiptNoFragment target = this.target;
    // Guards against double unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.btnFlash = null;
    target.enableQR = null;
    target.btnDone = null;
    target.inputLayoutOrderNumber = null;
    target.btnMic = null;
    target.recognitionProgressView = null;
    target.scannedCount = null;
    target.lblScannedCount = null;
    target.enterOrderNumber = null;
    target.mRecyclerView = null;

    // Detaching the listeners releases their captured reference to the fragment before the view
    // references are dropped.
    view7f0a02f6.setOnClickListener(null);
    view7f0a02f6 = null;
    view7f0a00d3.setOnClickListener(null);
    view7f0a00d3 = null;
    view7f0a00f7.setOnClickListener(null);
    view7f0a00f7 = null;
  }
}
