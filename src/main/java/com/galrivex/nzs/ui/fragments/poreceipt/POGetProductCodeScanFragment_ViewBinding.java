/*
 * Binds POGetProductCodeScanFragment to the views of its layout and releases them again. The
 * constructor fills the fragment's view fields and wires three debouncing click listeners: flash,
 * done and clear. Each clickable view is kept in a view7f0a... field so that unbind() can detach
 * its listener. Call unbind() once, after the constructor; a second call throws
 * IllegalStateException.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.R;

public class POGetProductCodeScanFragment_ViewBinding implements Unbinder {
  private POGetProductCodeScanFragment target;

  /**
   * These three fields hold the clickable views from the end of the constructor until unbind(),
   * which clears their listeners and then nulls them.
   */
  private View view7f0a02f6;

  private View view7f0a00d3;

  private View view7f0a00f7;

  @UiThread
  public POGetProductCodeScanFragment_ViewBinding(
      final POGetProductCodeScanFragment target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, makes the Utils lookup throw
    // IllegalStateException naming the quoted field or method.
    View view;
    target.preview = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'preview'", FrameLayout.class);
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
    target.txtEnableQR = Utils.findRequiredViewAsType(source, R.id.txt_enable_qr, "field 'txtEnableQR'", TextView.class);
    // btnDone is bound as a field and as a click target, so the single view found here is both
    // cast into the field and given the onClickDone listener.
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
    target.enterOrderNumber = Utils.findRequiredViewAsType(source, R.id.enter_order_number, "field 'enterOrderNumber'", EditText.class);
    target.btnMic = Utils.findRequiredViewAsType(source, R.id.img_btn_mic, "field 'btnMic'", ImageView.class);
    target.recognitionProgressView = Utils.findRequiredViewAsType(source, R.id.recognition_view, "field 'recognitionProgressView'", RecognitionProgressView.class);
    // btn_clear_txt is bound only as a click target, so the view is stored in view7f0a00f7 for
    // unbind() and never in the fragment.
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
  @CallSuper
  public void unbind() {
    POGetProductCodeScanFragment target = this.target;
    // Nulling target first makes a repeated unbind() throw here instead of dereferencing the
    // listener fields it already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.btnFlash = null;
    target.enableQR = null;
    target.txtEnableQR = null;
    target.btnDone = null;
    target.inputLayoutOrderNumber = null;
    target.enterOrderNumber = null;
    target.btnMic = null;
    target.recognitionProgressView = null;

    // Clearing the listeners removes the views' references to the anonymous listeners, each of
    // which holds the fragment.
    view7f0a02f6.setOnClickListener(null);
    view7f0a02f6 = null;
    view7f0a00d3.setOnClickListener(null);
    view7f0a00d3 = null;
    view7f0a00f7.setOnClickListener(null);
    view7f0a00f7 = null;
  }
}
