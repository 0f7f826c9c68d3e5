/*
 * Connects ResendActivationActivity to its layout. The constructor finds each required view under
 * the source view, casts it and stores it in the activity's field. For the five clickable views it
 * installs a DebouncingOnClickListener that calls the matching handler, and it keeps those views
 * so unbind can detach the listeners later. unbind may run only once: it clears every field it set
 * and throws on a second call.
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

public class ResendActivationActivity_ViewBinding implements Unbinder {
    private ResendActivationActivity target;

    private View view7f0a0125;
    private View view7f0a0728;
    private View view7f0a0028;
    private View view7f0a06f6;
    private View view7f0a05da;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public ResendActivationActivity_ViewBinding(ResendActivationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResendActivationActivity_ViewBinding(final ResendActivationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // description string only names the field in that error.
        target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
        target.topic = Utils.findRequiredViewAsType(source, R.id.text_question, "field 'topic'", TextView.class);
        target.textDsc = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDsc'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextInputEditText.class);
        // A view that is both a field and a click target is found once and then cast, so the field
        // and the listener refer to the same instance.
        view = Utils.findRequiredView(source, R.id.btn_resend_mail, "field 'btnResendEmail' and method 'requestResendMail'");
        target.btnResendEmail = Utils.castView(view, R.id.btn_resend_mail, "field 'btnResendEmail'", Button.class);
        view7f0a0125 = view;
        // The debouncing listener ignores clicks that follow too quickly, so a double tap starts
        // only one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.requestResendMail(clicked);
            }
        });
        // Needs no cast because the field is a plain View.
        target.activityRootView = Utils.findRequiredView(source, R.id.activityRoot, "field 'activityRootView'");
        view = Utils.findRequiredView(source, R.id.text_have_verification_no, "field 'haveVerificationNo' and method 'goToForgotPasswordScreen'");
        target.haveVerificationNo = Utils.castView(view, R.id.text_have_verification_no, "field 'haveVerificationNo'", TextView.class);
        view7f0a0728 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goToForgotPasswordScreen(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'goToAboutUsPage'");
        target.about = Utils.castView(view, R.id.about, "field 'about'", Button.class);
        view7f0a0028 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goToAboutUsPage(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.terms_and_conditions, "field 'termsAndConditions' and method 'goToTermsAndConditions'");
        target.termsAndConditions = Utils.castView(view, R.id.terms_and_conditions, "field 'termsAndConditions'", Button.class);
        view7f0a06f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goToTermsAndConditions(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_policy, "field 'privacyPolicy' and method 'goToPrivacyPolicy'");
        target.privacyPolicy = Utils.castView(view, R.id.privacy_policy, "field 'privacyPolicy'", Button.class);
        view7f0a05da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goToPrivacyPolicy(clicked);
            }
        });
    }

    /**
     * Nulling target first makes a second call throw. Every bound field on the activity is
     * cleared, and each listener is removed from its view, so neither holds the other after
     * unbinding.
     */
    @Override
    public void unbind() {
        ResendActivationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputLayoutEmail = null;
        target.topic = null;
        target.textDsc = null;
        target.email = null;
        target.btnResendEmail = null;
        target.activityRootView = null;
        target.haveVerificationNo = null;
        target.about = null;
        target.termsAndConditions = null;
        target.privacyPolicy = null;
        view7f0a0125.setOnClickListener(null);
        view7f0a0125 = null;
        view7f0a0728.setOnClickListener(null);
        view7f0a0728 = null;
        view7f0a0028.setOnClickListener(null);
        view7f0a0028 = null;
        view7f0a06f6.setOnClickListener(null);
        view7f0a06f6 = null;
        view7f0a05da.setOnClickListener(null);
        view7f0a05da = null;
    }
}
