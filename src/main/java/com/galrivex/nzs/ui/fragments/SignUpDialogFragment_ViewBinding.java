/*
 * Connects the fragment's annotated fields and click handlers to views in the inflated layout, as
 * set up by ButterKnife.bind in onCreateView. The constructor finds each required view by id,
 * casts it and stores it on the target. For the four clickable views it also keeps the view in a
 * field and installs a DebouncingOnClickListener that forwards to the matching handler. unbind
 * reverses all of this, and a second call throws.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.R;

public class SignUpDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks bindings that were already
     * cleared.
     */
    private SignUpDialogFragment target;

    /**
     * The clicked views are kept only so unbind can detach their listeners.
     */
    private View view7f0a00e2;

    private View view7f0a07a9;

    private View view7f0a07ad;

    private View view7f0a00f8;

    public SignUpDialogFragment_ViewBinding(final SignUpDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description if the id is missing from the
        // layout or the view has the wrong type.
        target.inputLayoutUserName = Utils.findRequiredViewAsType(source, R.id.input_layout_user_name, "field 'inputLayoutUserName'", TextInputLayout.class);
        target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        // The view is found once and then cast, so the same object serves both as the field and as
        // the listener host.
        view = Utils.findRequiredView(source, R.id.btnSingIn, "field 'signIn' and method 'onSignInClick'");
        target.signIn = Utils.castView(view, R.id.btnSingIn, "field 'signIn'", Button.class);
        view7f0a00e2 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap starts only one login.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSignInClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtForgotPassword, "field 'forgotPassword' and method 'onClickForgotPassword'");
        target.forgotPassword = Utils.castView(view, R.id.txtForgotPassword, "field 'forgotPassword'", TextView.class);
        view7f0a07a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickForgotPassword(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtResendActivationEmail, "field 'resendActivationEmail' and method 'onResendActivationEmailClick'");
        target.resendActivationEmail = Utils.castView(view, R.id.txtResendActivationEmail, "field 'resendActivationEmail'", TextView.class);
        view7f0a07ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onResendActivationEmailClick(clicked);
            }
        });
        target.activityRootView = Utils.findRequiredViewAsType(source, R.id.activityRoot, "field 'activityRootView'", LinearLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'loadingView'", RelativeLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.loading, "field 'img'", ImageView.class);
        target.titleLogin = Utils.findRequiredViewAsType(source, R.id.txtLogin, "field 'titleLogin'", TextView.class);
        // The close button gets only a click handler; no field on the fragment holds it.
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickClose'");
        view7f0a00f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickClose(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SignUpDialogFragment target = this.target;
        // A second unbind throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputLayoutUserName = null;
        target.inputLayoutPassword = null;
        target.username = null;
        target.password = null;
        target.signIn = null;
        target.forgotPassword = null;
        target.resendActivationEmail = null;
        target.activityRootView = null;
        target.loadingView = null;
        target.img = null;
        target.titleLogin = null;

        // Removing the listeners stops the views from referring to the fragment after unbinding.
        view7f0a00e2.setOnClickListener(null);
        view7f0a00e2 = null;
        view7f0a07a9.setOnClickListener(null);
        view7f0a07a9 = null;
        view7f0a07ad.setOnClickListener(null);
        view7f0a07ad = null;
        view7f0a00f8.setOnClickListener(null);
        view7f0a00f8 = null;
    }
}
