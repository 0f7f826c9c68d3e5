/*
 * Lets a user set a new password with a four-character verification code, their email address and
 * the new password entered twice. onCreate binds the views, wires each field's error clearing,
 * adds a custom back toolbar and creates a presenter, then prefills the email from an optional
 * "EMAIL" extra. The reset button checks the fields in a fixed order, stops at the first failure
 * and shows it on that field's layout; only when all pass is a request handed to the presenter.
 * The presenter answers through showResetPasswordWithResetKeyResponse, which hides the in-layout
 * loading overlay and either returns RESULT_OK with the server message or shows the error. The
 * presenter's onStart, onStop and onDestroy follow the activity's own lifecycle.
 */
package com.galrivex.nzs.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.UserServiceImpl;
import com.galrivex.nzs.model.entities.request.ResetPasswordWithResetKeyRequest;
import com.galrivex.nzs.model.entities.response.ConfigResponse;
import com.galrivex.nzs.model.entities.response.GuestUserResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.RegisterResponse;
import com.galrivex.nzs.model.entities.response.ResendConfirmResponse;
import com.galrivex.nzs.model.entities.response.ResetPasswordMailResponse;
import com.galrivex.nzs.model.entities.response.ResetPasswordWithResetKeyResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.presenters.UserPresenter;
import com.galrivex.nzs.mvp.presenters.UserPresenterImpl;
import com.galrivex.nzs.mvp.views.UserView;
import com.galrivex.nzs.utils.AppScheduler;

public class ForgotPasswordActivity extends BaseActivity implements UserView{

    @BindView(R.id.text_description)
    TextView textDsc;
    @BindView(R.id.verification_no)
    TextInputEditText textVerificationNo;
    @BindView(R.id.email)
    TextInputEditText email;
    @BindView(R.id.pswd_text)
    TextInputEditText textPswd;
    @BindView(R.id.confirm_pswd_text)
    TextInputEditText textConfirmPswd;
    @BindView(R.id.text_didnt_receive_verification_code)
    TextView didntReciveCode;
    @BindView(R.id.text_resend_verification_email)
    TextView resendVerificationCode;
    @BindView(R.id.btn_reset_pw)
    Button resetPassword;
    @BindView(R.id.about)
    Button about;
    @BindView(R.id.terms_and_conditions)
    Button termsAndConditions;
    @BindView(R.id.privacy_policy)
    Button privacyPolicy;

    @BindView(R.id.input_layout_verification_number)
    TextInputLayout inputLayoutVerificationNumber;
    @BindView(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;
    @BindView(R.id.input_layout_password)
    TextInputLayout inputLayoutPassword;
    @BindView(R.id.input_layout_confirm_password)
    TextInputLayout inputLayoutConfirmPassword;
    @BindView(R.id.activityRoot)

    View activityRootView;
    /**
     * Log tag taken from the runtime class name.
     */
    final String TAG = this.getClass().getSimpleName();

    private String mEmail;
    /**
     * These hide the BaseActivity fields of the same names; they drive the in-layout
     * R.id.rl_progress overlay through setLoading(boolean), not the base loading dialog.
     */
    protected RelativeLayout loadingView;
    protected AnimationDrawable frameAnimation;
    protected ImageView img = null;
    /**
     * App-private preferences file named after the package; it holds the IS_VERIFICATION_CODE_SEND
     * flag that a successful reset removes.
     */
    private SharedPreferences preferences;
    /**
     * Declared as the generic Presenter, so performResetPasswordRequest has to cast it to
     * UserPresenter.
     */
    protected Presenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is only logged, and the steps after it are skipped, so the
        // screen can stay half set up.
        try {
            // BaseActivity's override of setContentView sets mToolBar here, which setUpToolBar
            // relies on.
            setContentView(R.layout.actvity_forgot_password);
            // Views must be bound before setUpUI and setUpToolBar use the annotated fields, or
            // those fields would still be null.
            ButterKnife.bind(this);
            setUpUI();
            setUpToolBar();
            initializePresenter();
            Bundle b = getIntent().getExtras();
            if (b != null) {
                mEmail = b.getString("EMAIL");
            }
            // The email field is prefilled only when the extra is present and not empty.
            if (mEmail != null && !mEmail.isEmpty()) {
                email.setText(mEmail);
            }
            isSoftKeyBoardShown();
            loadingView = (RelativeLayout) findViewById(R.id.rl_progress);
            img = (ImageView) findViewById(R.id.loading);
            preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
            // Any touch on the root layout hides the keyboard; returning false lets the touch
            // carry on as usual.
            activityRootView.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
                    return false;
                }
            });
            setCustomFront();
        } catch (Exception e) {
            Log.e(TAG, "onCreate: " + e.toString());
        }
    }

    /**
     * Touching a field clears that field's error; returning false keeps the normal focus and
     * cursor handling.
     */
    private void setUpUI() {
        textVerificationNo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputLayoutVerificationNumber.setErrorEnabled(false);
                inputLayoutVerificationNumber.setError(null);
                clearBackgroundColorFilter();
                return false;
            }
        });
        email.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputLayoutEmail.setErrorEnabled(false);
                inputLayoutEmail.setError(null);
                clearBackgroundColorFilter();
                return false;
            }
        });
        textPswd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputLayoutPassword.setErrorEnabled(false);
                inputLayoutPassword.setError(null);
                clearBackgroundColorFilter();
                return false;
            }
        });
        textConfirmPswd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputLayoutConfirmPassword.setErrorEnabled(false);
                inputLayoutConfirmPassword.setError(null);
                clearBackgroundColorFilter();
                return false;
            }
        });
        // The keyboard's Done key on the confirm field runs the same validation as pressing the
        // reset button; returning false leaves the default action in place.
        textConfirmPswd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    resetPassword.performClick();
                }
                return false;
            }
        });
    }

    /**
     * attachView comes before onCreate so the presenter has its view before it starts.
     */
    private void initializePresenter() {
        UserServiceImpl userService = new UserServiceImpl(new NZSService());
        this.presenter = new UserPresenterImpl(this, userService, new AppScheduler());
        this.presenter.attachView(this);
        this.presenter.onCreate();
    }

    /**
     * setUp the toolbar action bar
     */
    protected void setUpToolBar() {
        // Inflated with no parent because it is added to the toolbar directly afterwards.
        View view = getLayoutInflater().inflate(R.layout.custom_actionbar_back, null);
        TextView titleText = view.findViewById(R.id.title_text_back);
        view.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow simply closes this screen without setting a result.
                finish();
            }
        });
        titleText.setTypeface(CommonUtils.getInstance().getFont(this, "Roboto-Regular"));
        titleText.setText(R.string.forgot_password);
        mToolBar.addView(view);
        // The view's parent is mToolBar itself; its padding and insets are zeroed so the custom
        // bar fills the whole width.
        Toolbar parent = (Toolbar) view.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    /**
     * This screen only acts on the reset-with-key response; the other UserView callbacks are left
     * empty.
     */
    @Override
    public void showLoginResponse(LoginResponse loginResponse) {

    }

    @Override
    public void showResetPasswordMailResponse(ResetPasswordMailResponse resetPasswordMailResponse) {

    }

    @Override
    public void showResendConfirmResponse(ResendConfirmResponse resendConfirmResponse) {

    }

    @Override
    public void showRegisterResponse(RegisterResponse registerResponse) {

    }

    @Override
    public void showUpdateMyDetailsResponse(LoginResponse loginResponse) {

    }

    @Override
    public void showTradeAreasResponse(Object response) {

    }

    @Override
    public void showGusetUserResponse(GuestUserResponse guestUserResponse) {

    }

    @Override
    public void showMyDetailsResponse(LoginResponse myDetailsResponse) {

    }

    @Override
    public void showConfigResponse(ConfigResponse configResponse) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onStop() {
        super.onStop();

        // The presenter is null when setup stopped early in onCreate, so each lifecycle call is
        // guarded.
        if (this.presenter != null) {
            this.presenter.onStop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (this.presenter != null) {
            this.presenter.onStart();
        }

    }

    @Override
    public void onDestroy() {
        // super runs first, so BaseActivity clears its static reference before the presenter is
        // destroyed.
        super.onDestroy();

        if (this.presenter != null) {
            this.presenter.onDestroy();
        }
    }

    @OnClick(R.id.about)
    public void goToAboutUsPage(View view) {
        // Opens a static page bundled in the app's assets; the file names contain spaces.
        CommonUtils.getInstance().startWebView(this, "file:///android_asset/staticpages/About Us.html", getResources().getString(R.string.about_us));
    }

    @OnClick(R.id.terms_and_conditions)
    public void goToTermsAndConditions(View view) {
        CommonUtils.getInstance().startWebView(this, "file:///android_asset/staticpages/Terms and Conditions.html", getResources().getString(R.string.terms_text));
    }

    @OnClick(R.id.privacy_policy)
    public void goToPrivacyPolicy(View view) {
        CommonUtils.getInstance().startWebView(this, "file:///android_asset/staticpages/Privacy.html", getResources().getString(R.string.privacy_text));
    }

    @OnClick(R.id.btn_reset_pw)
    public void requestResetPassword(View view) {
        // Hides the keyboard before validating so error messages and dialogs are not covered.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        String verificationNo = textVerificationNo.getText().toString().trim();
        String emailS = email.getText().toString().trim().toLowerCase();
        String password = textPswd.getText().toString().trim();
        String confirmPassword = textConfirmPswd.getText().toString().trim();
        // With no network a dialog is shown and none of the fields are checked.
        if (!CommonUtils.getInstance().isNetworkConnected()) {
            showAlertDialog("Warning", "No internet connection was found");
        } else if (verificationNo.isEmpty()) {
            inputLayoutVerificationNumber.setErrorEnabled(true);
            inputLayoutVerificationNumber.setError(getResources().getString(R.string.verification_no_is_required));
            textVerificationNo.getBackground().clearColorFilter();
        } else if (verificationNo.length() != 4) {
            inputLayoutVerificationNumber.setErrorEnabled(true);
            inputLayoutVerificationNumber.setError(getResources().getString(R.string.verification_no_validation_error_msg));
            textVerificationNo.getBackground().clearColorFilter();
        } else if (emailS.isEmpty()) {
            inputLayoutEmail.setErrorEnabled(true);
            inputLayoutEmail.setError(getResources().getString(R.string.email_required));
            email.getBackground().clearColorFilter();
        } else if (!CommonUtils.getInstance().isValidEmail(emailS)) {
            inputLayoutEmail.setErrorEnabled(true);
            inputLayoutEmail.setError(getResources().getString(R.string.email_invalid));
            email.getBackground().clearColorFilter();
        } else if (password.isEmpty()) {
            inputLayoutPassword.setErrorEnabled(true);
            inputLayoutPassword.setError(getResources().getString(R.string.password_required));
            textPswd.getBackground().clearColorFilter();
        } else if (password.length() < 6 || password.length() > 50) {
            inputLayoutPassword.setErrorEnabled(true);
            inputLayoutPassword.setError(getResources().getString(R.string.password_character_length));
            textPswd.getBackground().clearColorFilter();
        } else if (!confirmPassword.equals(password)) {
            inputLayoutConfirmPassword.setErrorEnabled(true);
            if (confirmPassword.isEmpty())
                inputLayoutConfirmPassword.setError(getResources().getString(R.string.confirm_password_required));
            else
                inputLayoutConfirmPassword.setError(getResources().getString(R.string.both_passwords_should_match));
            textConfirmPswd.getBackground().clearColorFilter();
        } else {
            performResetPasswordRequest(emailS, password, confirmPassword, verificationNo);
        }
    }

    @OnClick(R.id.text_resend_verification_email)
    public void resendActivationCode(View view) {
        // The flag tells the next screen it was opened from the forgot-password flow; this screen
        // then finishes so back does not return to it.
        Intent intent = new Intent(this, ResendActivationActivity.class);
        intent.putExtra("IS_FORGOT_PASSWORD", true);
        startActivity(intent);
        finish();
    }

    /**
     * Overload for this screen's overlay; it does nothing when the layout has no R.id.rl_progress.
     */
    public void setLoading(boolean shouldSet) {
        if (loadingView != null) {
            img.setBackgroundResource(R.drawable.animi_list);
            this.frameAnimation = (AnimationDrawable) img.getBackground();
            if (shouldSet) {
                this.frameAnimation.start();
                loadingView.setVisibility(View.VISIBLE);
            } else {
                this.frameAnimation.stop();
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * measures the soft keyboard on layout changes; the result is not used
     */
    private void isSoftKeyBoardShown() {
        // ContentView is the root view of the layout of this activity/fragment
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        int screenHeight = activityRootView.getRootView()
                                .getHeight();
                        // r.bottom is the position above soft keypad or device
                        // button.
                        // if keypad is shown, the r.bottom is smaller than that
                        // before.
                        int keypadHeight = screenHeight - r.bottom;
                    }
                });
    }

    private void setCustomFront() {
        resetPassword.setTypeface(CommonUtils.getInstance().getFont(this, "Sf-Ui-Display-Semibold"));
    }

    private void performResetPasswordRequest(String emailS, String password, String confirmPassword, String verificationNo) {
        // The overlay stays visible until the presenter calls
        // showResetPasswordWithResetKeyResponse.
        this.setLoading(true);
        ResetPasswordWithResetKeyRequest resetPasswordWithResetKeyRequest = new ResetPasswordWithResetKeyRequest();
        resetPasswordWithResetKeyRequest.setEmail(emailS);
        resetPasswordWithResetKeyRequest.setPassword(password);
        resetPasswordWithResetKeyRequest.setConfirmPassword(confirmPassword);
        resetPasswordWithResetKeyRequest.setResetKey(verificationNo);
        ((UserPresenter) this.presenter).doResetPasswordWithResetKey(resetPasswordWithResetKeyRequest);
    }

    /**
     * The overlay is hidden before any of the three outcomes is shown.
     */
    @Override
    public void showResetPasswordWithResetKeyResponse(final ResetPasswordWithResetKeyResponse resetPasswordWithResetKeyResponse) {
        setLoading(false);
        if (resetPasswordWithResetKeyResponse.isSuccess()) {
            // A null cancel name means the success dialog has only its OK button, and isCancelable
            // false means it can only be closed with that button.
            showAlertDialog(false, getString(R.string.success), getString(R.string.password_successfully_changed), getString(R.string.ok), null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Clears the sent-code flag, returns the server message or "" to the caller,
                    // and closes the screen.
                    preferences.edit().remove("IS_VERIFICATION_CODE_SEND").apply();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("message", resetPasswordWithResetKeyResponse.getMessage() != null ?
                            resetPasswordWithResetKeyResponse.getMessage() : "");
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }, null);
        } else if (resetPasswordWithResetKeyResponse.isAPIError() && resetPasswordWithResetKeyResponse.getModelState() != null) {
            // Shows the first Info entry from the model state, or the first confirm-password entry
            // when there is no Info list.
            if (resetPasswordWithResetKeyResponse.getModelState().getInfo() != null) {
                showTopSnackBar(resetPasswordWithResetKeyResponse.getModelState().getInfo().get(0), getColor(R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(resetPasswordWithResetKeyResponse.getModelState().getModelConfirmPassword().get(0), getColor(R.color.sign_up_password_text_color));
            }
        } else {
            showSnackBar(resetPasswordWithResetKeyResponse.getMessage());
        }
    }

    /**
     * Clears the tint of every field that still has an error set; fields without an error keep
     * their background.
     */
    private void clearBackgroundColorFilter() {
        if (inputLayoutVerificationNumber.getError() != null)
            textVerificationNo.getBackground().clearColorFilter();
        if (inputLayoutEmail.getError() != null)
            email.getBackground().clearColorFilter();
        if (inputLayoutPassword.getError() != null)
            textPswd.getBackground().clearColorFilter();
        if (inputLayoutConfirmPassword.getError() != null)
            textConfirmPswd.getBackground().clearColorFilter();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Focus is read before dispatch because handling the touch may move it to another view.
        View view = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);
        if (view instanceof EditText) {
            View w = getCurrentFocus() != null ? getCurrentFocus() : view;
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the coordinates of the view's parent: with the
            // view at screen x 100 and left 20, a tap at raw x 50 gives 50+20-100 = -30, which is
            // left of 20 and so outside.
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];
            // The keyboard is hidden only when a finger lifts outside the focused text field;
            // touches inside it keep the keyboard up.
            if (ev.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())) {
                CommonUtils.getInstance().hideKeyboard(this);
            }
        }
        return ret;
    }
}
