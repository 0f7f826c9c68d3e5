/*
 * Connects a SignUpActivity to its inflated layout. The constructor looks up each required view by
 * id, stores it in a field of the activity, and attaches debounced click listeners that forward to
 * the activity's handler methods. The clickable views are also kept in this object's own fields so
 * that unbind can later detach their listeners. unbind may run only once; it nulls the activity's
 * view fields and removes every listener it attached.
 */
package com.galrivex.nzs.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private SignUpActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener. They are
   * separate from the activity's fields, which unbind nulls first.
   */
  private View viewSignIn;

  private View viewJoinNow;

  private View viewGuestLogin;

  private View viewForgotPassword;

  private View viewResendActivationEmail;

  private View viewAbout;

  private View viewTermsAndConditions;

  private View viewPrivacyPolicy;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs or the required lookups fail.
   */
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up under source. Each findRequired call throws an exception naming the quoted
   * field and method if the id is absent, or, for the typed calls, if the view is of another
   * class. A layout lacking any of these ids therefore cannot be bound.
   */
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    // Reused reference for each clickable view: first as a plain View for the listener, then cast
    // for the activity's field.
    View view;
    target.inputLayoutUserName = Utils.findRequiredViewAsType(source, R.id.input_layout_user_name, "field 'inputLayoutUserName'", TextInputLayout.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextInputEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSingIn, "field 'signIn' and method 'onSignInClick'");
    target.signIn = Utils.castView(view, R.id.btnSingIn, "field 'signIn'", Button.class);
    viewSignIn = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one is handled,
    // so a rapid double tap calls onSignInClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSignInClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnJoinNow, "field 'joinNow' and method 'onRegisterClick'");
    target.joinNow = Utils.castView(view, R.id.btnJoinNow, "field 'joinNow'", Button.class);
    viewJoinNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRegisterClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGuestLogin, "field 'gustLogin' and method 'onGuestLoginClick'");
    target.gustLogin = Utils.castView(view, R.id.btnGuestLogin, "field 'gustLogin'", Button.class);
    viewGuestLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGuestLoginClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtForgotPassword, "field 'forgotPassword' and method 'onForgotPasswordClick'");
    target.forgotPassword = Utils.castView(view, R.id.txtForgotPassword, "field 'forgotPassword'", TextView.class);
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onForgotPasswordClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtResendActivationEmail, "field 'resendActivationEmail' and method 'onResendActivationEmailClick'");
    target.resendActivationEmail = Utils.castView(view, R.id.txtResendActivationEmail, "field 'resendActivationEmail'", TextView.class);
    viewResendActivationEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResendActivationEmailClick(clickedView);
      }
    });
    // Plain lookups with no listener, so these views are not kept here and unbind only nulls the
    // activity's fields.
    target.activityRootView = Utils.findRequiredViewAsType(source, R.id.activityRoot, "field 'activityRootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'goToAboutUsPage'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", Button.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToAboutUsPage(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_and_conditions, "field 'termsAndConditions' and method 'goToTermsAndConditions'");
    target.termsAndConditions = Utils.castView(view, R.id.terms_and_conditions, "field 'termsAndConditions'", Button.class);
    viewTermsAndConditions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToTermsAndConditions(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "field 'privacyPolicy' and method 'goToPrivacyPolicy'");
    target.privacyPolicy = Utils.castView(view, R.id.privacy_policy, "field 'privacyPolicy'", Button.class);
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToPrivacyPolicy(clickedView);
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'loadingView'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.loading, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field so the rest of the method can still
    // null its members. A second call finds the field null and throws.
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLayoutUserName = null;
    target.inputLayoutPassword = null;
    target.username = null;
    target.password = null;
    target.signIn = null;
    target.joinNow = null;
    target.gustLogin = null;
    target.forgotPassword = null;
    target.resendActivationEmail = null;
    target.activityRootView = null;
    target.about = null;
    target.termsAndConditions = null;
    target.privacyPolicy = null;
    target.loadingView = null;
    target.img = null;

    // Detaching relies on the constructor having set every saved view. Each view is nulled after
    // its listener is removed so this binding no longer holds it.
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewJoinNow.setOnClickListener(null);
    viewJoinNow = null;
    viewGuestLogin.setOnClickListener(null);
    viewGuestLogin = null;
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewResendActivationEmail.setOnClickListener(null);
    viewResendActivationEmail = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewTermsAndConditions.setOnClickListener(null);
    viewTermsAndConditions = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
  }
}
