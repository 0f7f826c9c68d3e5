/*
 * Connects the password-reset screen's layout to its activity. The constructor looks up each
 * required view in the given root, stores it in the activity's fields, and routes taps on five
 * views to activity methods. The five tappable views are also kept here so that unbind() can
 * detach their listeners. unbind() clears the activity's fields and then those listeners, and it
 * may run only once for each binding.
 */
package com.galrivex.nzs.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null in unbind(), and that null marks the binding as
   * already cleared.
   */
  private ForgotPasswordActivity target;

  /**
   * This field and the four below it hold the views that have click listeners, so unbind() can
   * remove them without searching the layout again.
   */
  private View view7f0a0752;

  private View view7f0a0126;

  private View view7f0a0028;

  private View view7f0a06f6;

  private View view7f0a05da;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window; the
   * content view must already be set, or the required lookups fail.
   */
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Marked final so the anonymous click listeners below can call methods on the activity.
   */
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout or the view has the wrong type;
    // the quoted text names the field in that error.
    target.inputLayoutVerificationNumber = Utils.findRequiredViewAsType(source, R.id.input_layout_verification_number, "field 'inputLayoutVerificationNumber'", TextInputLayout.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.inputLayoutConfirmPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_confirm_password, "field 'inputLayoutConfirmPassword'", TextInputLayout.class);
    target.textVerificationNo = Utils.findRequiredViewAsType(source, R.id.verification_no, "field 'textVerificationNo'", TextInputEditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextInputEditText.class);
    target.textPswd = Utils.findRequiredViewAsType(source, R.id.pswd_text, "field 'textPswd'", TextInputEditText.class);
    target.textConfirmPswd = Utils.findRequiredViewAsType(source, R.id.confirm_pswd_text, "field 'textConfirmPswd'", TextInputEditText.class);
    // Bound as a plain View with no type check, because the field only needs the root view.
    target.activityRootView = Utils.findRequiredView(source, R.id.activityRoot, "field 'activityRootView'");
    target.textDsc = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDsc'", TextView.class);
    target.didntReciveCode = Utils.findRequiredViewAsType(source, R.id.text_didnt_receive_verification_code, "field 'didntReciveCode'", TextView.class);
    // The description names both the field and the click method, so a missing view is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.text_resend_verification_email, "field 'resendVerificationCode' and method 'resendActivationCode'");
    target.resendVerificationCode = Utils.castView(view, R.id.text_resend_verification_email, "field 'resendVerificationCode'", TextView.class);
    // Kept so unbind() can detach this view's listener.
    view7f0a0752 = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so a double tap
    // starts one resend rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendActivationCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_pw, "field 'resetPassword' and method 'requestResetPassword'");
    target.resetPassword = Utils.castView(view, R.id.btn_reset_pw, "field 'resetPassword'", Button.class);
    view7f0a0126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestResetPassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'goToAboutUsPage'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", Button.class);
    view7f0a0028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAboutUsPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_and_conditions, "field 'termsAndConditions' and method 'goToTermsAndConditions'");
    target.termsAndConditions = Utils.castView(view, R.id.terms_and_conditions, "field 'termsAndConditions'", Button.class);
    view7f0a06f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToTermsAndConditions(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "field 'privacyPolicy' and method 'goToPrivacyPolicy'");
    target.privacyPolicy = Utils.castView(view, R.id.privacy_policy, "field 'privacyPolicy'", Button.class);
    view7f0a05da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPrivacyPolicy(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so the local can still be
    // used to clear the activity's fields.
    ForgotPasswordActivity target = this.target;
    // A second call to unbind() fails here, because the first call set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references stops the activity from holding views after the layout is gone.
    target.inputLayoutVerificationNumber = null;
    target.inputLayoutEmail = null;
    target.inputLayoutPassword = null;
    target.inputLayoutConfirmPassword = null;
    target.textVerificationNo = null;
    target.email = null;
    target.textPswd = null;
    target.textConfirmPswd = null;
    target.activityRootView = null;
    target.textDsc = null;
    target.didntReciveCode = null;
    target.resendVerificationCode = null;
    target.resetPassword = null;
    target.about = null;
    target.termsAndConditions = null;
    target.privacyPolicy = null;

    // The anonymous listeners hold the activity, so each one is removed before its view reference
    // is dropped; otherwise a view that is still reachable would keep the activity reachable too.
    view7f0a0752.setOnClickListener(null);
    view7f0a0752 = null;
    view7f0a0126.setOnClickListener(null);
    view7f0a0126 = null;
    view7f0a0028.setOnClickListener(null);
    view7f0a0028 = null;
    view7f0a06f6.setOnClickListener(null);
    view7f0a06f6 = null;
    view7f0a05da.setOnClickListener(null);
    view7f0a05da = null;
  }
}
