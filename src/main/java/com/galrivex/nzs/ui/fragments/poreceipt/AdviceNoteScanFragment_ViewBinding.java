/*
 * Binds the AdviceNoteScanFragment view fields to its layout. Clicks on the flash button, the done
 * button and the clear-text button go to onClickFlash, onClickDone and onClickReset. Every lookup
 * happens in the constructor and throws at bind time if a view is absent or of another type. The
 * three clicked views are kept in this object so unbind, which may run once, can remove their
 * listeners after it nulls the fragment's fields.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

import android.view.View;
import android.widget.Button;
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

public class AdviceNoteScanFragment_ViewBinding implements Unbinder {
  private AdviceNoteScanFragment target;

  /**
   * Each of these three view fields exists only so that unbind can detach the listener set on it.
   */
  private View flashBtnView;

  private View doneBtnView;

  private View clearTxtView;

  public AdviceNoteScanFragment_ViewBinding(final AdviceNoteScanFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cameraPreview, "field 'preview'");
    target.preview = Utils.castView(view, R.id.cameraPreview, "field 'preview'", FrameLayout.class);
    // This view is both a fragment field and a click target, so it is looked up once and reused
    // for castView and for the listener.
    view = Utils.findRequiredView(source, R.id.flash_btn, "field 'btnFlash' and method 'onClickFlash'");
    target.btnFlash = Utils.castView(view, R.id.flash_btn, "field 'btnFlash'", ImageView.class);
    flashBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFlash(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check, and is used for views that
    // need no listener.
    target.enableQR = Utils.findRequiredViewAsType(source, R.id.btn_enable_qr, "field 'enableQR'", RelativeLayout.class);
    target.txtEnableQR = Utils.findRequiredViewAsType(source, R.id.txt_enable_qr, "field 'txtEnableQR'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onClickDone'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone(p0);
      }
    });
    target.inputLayoutAdviceNote = Utils.findRequiredViewAsType(source, R.id.input_layout_advice_note, "field 'inputLayoutAdviceNote'", TextInputLayout.class);
    target.enterAdviceNote = Utils.findRequiredViewAsType(source, R.id.enter_advice_note, "field 'enterAdviceNote'", EditText.class);
    target.btnMic = Utils.findRequiredViewAsType(source, R.id.img_btn_mic, "field 'btnMic'", ImageView.class);
    target.recognitionProgressView = Utils.findRequiredViewAsType(source, R.id.recognition_view, "field 'recognitionProgressView'", RecognitionProgressView.class);
    // The clear-text button has no field in the fragment. It is found only to attach onClickReset,
    // so unbind clears only its listener.
    view = Utils.findRequiredView(source, R.id.btn_clear_txt, "method 'onClickReset'");
    clearTxtView = view;
    // Like the other handlers, this goes through a debouncing listener, so rapid repeat taps on
    // clear-text reach onClickReset only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReset(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdviceNoteScanFragment target = this.target;
    // Rejects a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.btnFlash = null;
    target.enableQR = null;
    target.txtEnableQR = null;
    target.btnDone = null;
    target.inputLayoutAdviceNote = null;
    target.enterAdviceNote = null;
    target.btnMic = null;
    target.recognitionProgressView = null;

    // Listener removal uses the views stored here, not the fragment fields nulled above. This is
    // why the clear-text button, which has no fragment field, can still be detached.
    flashBtnView.setOnClickListener(null);
    flashBtnView = null;
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
    clearTxtView.setOnClickListener(null);
    clearTxtView = null;
  }
}
