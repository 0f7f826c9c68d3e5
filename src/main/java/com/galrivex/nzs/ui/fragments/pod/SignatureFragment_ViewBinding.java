/*
 * Binds SignatureFragment's signature pad, customer-name input, speech widgets and buttons, and
 * routes three button clicks to fragment methods through Butter Knife's debouncing listener. The
 * constructor also keeps the three clicked views in its own fields, because unbind must later
 * detach their listeners. The edit button has no fragment field, so this binding is the only place
 * that holds it. unbind nulls the fragment's view fields and then clears each listener, and it
 * throws if called twice.
 */
package com.galrivex.nzs.ui.fragments.pod;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cielyang.android.clearableedittext.ClearableEditText;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.R;

public class SignatureFragment_ViewBinding implements Unbinder {
  private SignatureFragment target;

  /**
   * The clicked views are kept here only so unbind can remove their listeners; each is set in the
   * constructor and nulled in unbind.
   */
  private View clearButtonView;

  private View submitButtonView;

  private View editButtonView;

  public SignatureFragment_ViewBinding(final SignatureFragment target, View source) {
    this.target = target;

    View view;
    target.mSignaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'mSignaturePad'", SignaturePad.class);
    target.lblEnterSignature = Utils.findRequiredViewAsType(source, R.id.lbl_enter_customer_signature, "field 'lblEnterSignature'", TextView.class);
    target.mSignHereWatermark = Utils.findRequiredViewAsType(source, R.id.lbl_sign_here_watermark, "field 'mSignHereWatermark'", TextView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'mCustomerName'", ClearableEditText.class);
    // An untyped lookup followed by castView is used because the plain view is also needed to
    // attach the listener and to store for unbind. The description names both the field and the
    // method, so a lookup failure reports both.
    view = Utils.findRequiredView(source, R.id.signature_reset_button, "field 'mClearButton' and method 'onClickClearSignature'");
    target.mClearButton = Utils.castView(view, R.id.signature_reset_button, "field 'mClearButton'", ImageView.class);
    clearButtonView = view;
    // The listener captures the final target parameter, not this.target, so it keeps calling the
    // fragment until unbind removes it. After a click, DebouncingOnClickListener ignores further
    // clicks on any debouncing listener until a task it posts to the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearSignature(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'mSubmitButton' and method 'onClickSubmitSignature'");
    target.mSubmitButton = Utils.castView(view, R.id.submit_button, "field 'mSubmitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmitSignature(p0);
      }
    });
    target.mDisableSubmitButton = Utils.findRequiredViewAsType(source, R.id.btn_dis_submit_button, "field 'mDisableSubmitButton'", Button.class);
    target.mSignatureImage = Utils.findRequiredViewAsType(source, R.id.signature_image, "field 'mSignatureImage'", ImageView.class);
    target.recognitionProgressView = Utils.findRequiredViewAsType(source, R.id.recognition_view, "field 'recognitionProgressView'", RecognitionProgressView.class);
    target.btnMic = Utils.findRequiredViewAsType(source, R.id.img_btn_mic, "field 'btnMic'", ImageView.class);
    target.inputLayoutCustomerName = Utils.findRequiredViewAsType(source, R.id.input_layout_customer_name, "field 'inputLayoutCustomerName'", TextInputLayout.class);
    // Only the click matters for the edit button, so it is looked up without a type and never
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onClickEditSignature'");
    editButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditSignature(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignatureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignaturePad = null;
    target.lblEnterSignature = null;
    target.mSignHereWatermark = null;
    target.mCustomerName = null;
    target.mClearButton = null;
    target.mSubmitButton = null;
    target.mDisableSubmitButton = null;
    target.mSignatureImage = null;
    target.recognitionProgressView = null;
    target.btnMic = null;
    target.inputLayoutCustomerName = null;

    // Removing the listeners matters because the anonymous listeners still hold the fragment;
    // otherwise a click on a still-attached view would call into it after its view fields were
    // nulled.
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    editButtonView.setOnClickListener(null);
    editButtonView = null;
  }
}
