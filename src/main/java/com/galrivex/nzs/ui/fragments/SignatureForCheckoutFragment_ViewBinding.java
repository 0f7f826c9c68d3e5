/*
 * Binds the checkout signature fragment's fields to views looked up by id in a source view. It
 * also wires the clear and submit buttons to the fragment's onClickClear and onClickSubmit
 * handlers. The constructor does every lookup up front and fails if a required view is missing or
 * has the wrong type. unbind reverses the work by nulling each bound field and detaching the two
 * click listeners, and it may run only once per binding.
 */
package com.galrivex.nzs.ui.fragments;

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

public class SignatureForCheckoutFragment_ViewBinding implements Unbinder {
  private SignatureForCheckoutFragment target;

  /**
   * Kept so unbind can still reach the clear button and remove its listener after the fragment's
   * own field has been nulled.
   */
  private View clearButtonView;

  private View submitButtonView;

  public SignatureForCheckoutFragment_ViewBinding(final SignatureForCheckoutFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSignaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'mSignaturePad'", SignaturePad.class);
    target.mSignHereWatermark = Utils.findRequiredViewAsType(source, R.id.lbl_sign_here_watermark, "field 'mSignHereWatermark'", TextView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'mCustomerName'", ClearableEditText.class);
    // One lookup serves both the field and the click handler, so the description names both and an
    // error for a missing view mentions each use.
    view = Utils.findRequiredView(source, R.id.signature_reset_button, "field 'mClearButton' and method 'onClickClear'");
    target.mClearButton = Utils.castView(view, R.id.signature_reset_button, "field 'mClearButton'", ImageView.class);
    clearButtonView = view;
    // The anonymous listener captures the fragment, so the view holds a reference to it until
    // unbind detaches the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClear(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'mSubmitButton' and method 'onClickSubmit'");
    target.mSubmitButton = Utils.castView(view, R.id.submit_button, "field 'mSubmitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSubmit(clicked);
      }
    });
    // This disabled-state submit button is bound as a plain field, and no click handler is
    // attached to it here.
    target.mDisableSubmitButton = Utils.findRequiredViewAsType(source, R.id.btn_dis_submit_button, "field 'mDisableSubmitButton'", Button.class);
    target.mSignatureImage = Utils.findRequiredViewAsType(source, R.id.signature_image, "field 'mSignatureImage'", ImageView.class);
    target.recognitionProgressView = Utils.findRequiredViewAsType(source, R.id.recognition_view, "field 'recognitionProgressView'", RecognitionProgressView.class);
    target.btnMic = Utils.findRequiredViewAsType(source, R.id.img_btn_mic, "field 'btnMic'", ImageView.class);
    target.inputLayoutCustomerName = Utils.findRequiredViewAsType(source, R.id.input_layout_customer_name, "field 'inputLayoutCustomerName'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    SignatureForCheckoutFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignaturePad = null;
    target.mSignHereWatermark = null;
    target.mCustomerName = null;
    target.mClearButton = null;
    target.mSubmitButton = null;
    target.mDisableSubmitButton = null;
    target.mSignatureImage = null;
    target.recognitionProgressView = null;
    target.btnMic = null;
    target.inputLayoutCustomerName = null;

    // Detaching the listeners drops the views' references to the fragment that the anonymous
    // listeners hold through the captured target.
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
