/*
 * Lets a user request either a password-reset email or a new account-activation email, with the
 * mode chosen by the IS_FORGOT_PASSWORD extra read in onCreate. The resend button validates the
 * typed address, shows the loading overlay and hands the request to a UserPresenterImpl built from
 * NZSService, UserServiceImpl and AppScheduler. The presenter later calls one of the
 * show...Response methods, which hide the overlay and then either move on or show the server's
 * error in a top snack bar. The isFromForgotPassword flag drives the toolbar title, which texts
 * are visible and which request is sent, so it must be read before setUpToolBar runs. Start, stop
 * and destroy are forwarded to the presenter.
 */
package com.galrivex.nzs.ui.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.galrivex.nzs.model.entities.request.ResetPasswordMailRequest;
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

public class ResendActivationActivity extends BaseActivity implements UserView {

    final String TAG = this.getClass().getSimpleName();
    private final ProgressDialog progressDialog = null;
    @BindView(R.id.about)
    Button about;
    @BindView(R.id.activityRoot)
    View activityRootView;
    @BindView(R.id.btn_resend_mail)
    Button btnResendEmail;
    @BindView(R.id.email)
    TextInputEditText email;
    @BindView(R.id.text_have_verification_no)
    TextView haveVerificationNo;
    @BindView(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;
    @BindView(R.id.privacy_policy)
    Button privacyPolicy;
    @BindView(R.id.terms_and_conditions)
    Button termsAndConditions;
    @BindView(R.id.text_description)
    TextView textDsc;
    @BindView(R.id.text_question)
    TextView topic;
    /**
     * Looked up by id in onCreate instead of being bound; setLoading does nothing while
     * loadingView is still null.
     */
    protected RelativeLayout loadingView;
    protected ImageView img = null;
    protected AnimationDrawable frameAnimation;
    /**
     * Held as the base Presenter type; performRequest casts it to UserPresenter to reach the two
     * email requests.
     */
    protected Presenter presenter;
    /**
     * Private preferences file named after the package; saveVerificationNoState writes to it, so
     * it must be set before any success response arrives.
     */
    private SharedPreferences preferences;
    /**
     * False unless the launch intent says otherwise, which selects the activation-email mode.
     */
    private boolean isFromForgotPassword = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Any exception during setup is logged and swallowed, so the screen can open partly
        // initialised instead of closing.
        try {

            setContentView(R.layout.activity_confirmation_mail);

            // Must run before any use of the bound fields below, such as email, activityRootView
            // and topic.
            ButterKnife.bind(this);

            initializePresenter();

            final Bundle extras = getIntent().getExtras();

            // getExtras returns null when the intent carries no extras, and getBoolean gives false
            // when the key is absent.
            if (extras != null) {
                isFromForgotPassword = extras.getBoolean("IS_FORGOT_PASSWORD");
            }

            // Runs after the flag is read because the toolbar title depends on it.
            setUpToolBar();

            isSoftKeyBoardShown();

            setCustomFront();

            loadingView = findViewById(R.id.rl_progress);
            img = findViewById(R.id.loading);

            preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);

            // Touching the field clears the error left by a previous attempt; returning false lets
            // the touch still reach the field for focus and cursor placement.
            email.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    inputLayoutEmail.setErrorEnabled(false);
                    inputLayoutEmail.setError(null);
                    return false;
                }
            });

            // Touches on the background hide the keyboard without consuming the event.
            activityRootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ResendActivationActivity.this.getWindow().getDecorView().
                            getApplicationWindowToken(), 0);
                    return false;
                }
            });

            // Forgot-password mode shows the question and the link to ForgotPasswordActivity;
            // activation mode hides both with GONE so they take no space.
            if (isFromForgotPassword) {
                topic.setVisibility(View.VISIBLE);
                haveVerificationNo.setVisibility(View.VISIBLE);
                textDsc.setText(R.string.txt_resend_screen_dsc);
            } else {
                topic.setVisibility(View.GONE);
                haveVerificationNo.setVisibility(View.GONE);
                textDsc.setText(R.string.please_enter_your_email_below);
            }
        } catch (Exception e) {
            Log.e(TAG, "onCreate: " + e.toString());
        }
    }


    /**
     * Builds the presenter's dependencies by hand, then attaches this activity as its view before
     * presenter.onCreate, so later responses come back to this screen.
     */
    private void initializePresenter() {

        //Inject Service/Presenter
        NZSService apiService = new NZSService();

        UserServiceImpl userService = new UserServiceImpl(apiService);

        AppScheduler scheduler = new AppScheduler();

        //Initialize Presenter
        presenter = new UserPresenterImpl(this, userService, scheduler);

        presenter.attachView(this);
        presenter.onCreate();
    }

    /**
     * Adds a custom back-arrow bar to mToolBar; the arrow only finishes the activity. Zeroing the
     * parent Toolbar's padding and content insets lets the custom view fill the full width.
     */
    protected void setUpToolBar() {

        final View viewActionBar = getLayoutInflater().inflate(R.layout.custom_actionbar_back, null);
        TextView mTitleTextView = viewActionBar.findViewById(R.id.title_text_back);
        View backImageView = viewActionBar.findViewById(R.id.imgVbackAr);

        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (isFromForgotPassword)
            mTitleTextView.setText(getResources().getString(R.string.forgot_password));
        else
            mTitleTextView.setText(getResources().getString(R.string.resend_activation_email));

        mToolBar.addView(viewActionBar);

        Toolbar parent = (Toolbar) viewActionBar.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    /**
     * Only the resend button gets the semibold face from CommonUtils.
     */
    private void setCustomFront() {

        Typeface tfRegular = CommonUtils.getInstance().getFont(this, "Sf-Ui-Display-Semibold");

        btnResendEmail.setTypeface(tfRegular);
    }


    /**
     * Each lifecycle callback forwards to the presenter after the superclass call; the null check
     * covers an onCreate that failed before initializePresenter ran.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * Finishing after startActivity keeps Back from returning here; the link is visible only in
     * forgot-password mode.
     */
    @OnClick(R.id.text_have_verification_no)
    public void goToForgotPasswordScreen(View view) {
        Intent intent = new Intent(ResendActivationActivity.this, ForgotPasswordActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * All three static pages are HTML files shipped in the app's assets, shown through CommonUtils
     * with a localised title.
     */
    @OnClick(R.id.about)
    public void goToAboutUsPage(View view) {
        CommonUtils.getInstance().startWebView(this, "file:///android_asset/staticpages/About Us.html",
                getResources().getString(R.string.about_us));
    }

    @OnClick(R.id.terms_and_conditions)
    public void goToTermsAndConditions(View view) {
        CommonUtils.getInstance().startWebView(this, "file:///android_asset/staticpages/Terms and Conditions.html",
                getResources().getString(R.string.terms_text));
    }

    @OnClick(R.id.privacy_policy)
    public void goToPrivacyPolicy(View view) {
        CommonUtils.getInstance().startWebView(this, "file:///android_asset/staticpages/Privacy.html",
                getResources().getString(R.string.privacy_text));
    }

    @OnClick(R.id.btn_resend_mail)
    public void requestResendMail(View v) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }


        String email = this.email.getText().toString().trim().toLowerCase();

        if (!CommonUtils.getInstance().isNetworkConnected()) {
            showAlertDialog("Warning", "No internet connection was found");
        } else if (email.isEmpty()) {
            inputLayoutEmail.setErrorEnabled(true);
            inputLayoutEmail.setError(getResources().getString(R.string.email_required));
            this.email.getBackground().clearColorFilter();
        } else if (!isValidEmail(email)) {
            inputLayoutEmail.setErrorEnabled(true);
            inputLayoutEmail.setError(getResources().getString(R.string.login_validation_email));
            this.email.getBackground().clearColorFilter();
        } else {
            performRequest(email);
        }
    }


    /**
     * Listens for layout changes and compares the root view's height with the bottom of the
     * visible window frame; with a 1920-pixel root and r.bottom at 1100, keypadHeight is 820.
     */
    private void isSoftKeyBoardShown() {
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();

                activityRootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = activityRootView.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;
            }
        });
    }

    private boolean isValidEmail(String email) {
        return !(email == null) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Each call sets the animation list as the image background again and casts it afresh before
     * starting or stopping it; the overlay is shown with the running animation and hidden once it
     * stops.
     */
    public void setLoading(boolean loading) {
        if (loadingView != null) {
            img.setBackgroundResource(R.drawable.animi_list);

            // Get the background, which has been compiled to an AnimationDrawable object.
            frameAnimation = (AnimationDrawable) img.getBackground();
            if (loading) {
                // Start the animation (looped playback by default).
                frameAnimation.start();
                loadingView.setVisibility(View.VISIBLE);
            } else {
                // Stop the animation
                frameAnimation.stop();
                loadingView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Turns the overlay on before dispatching; every response handler turns it off.
     * Forgot-password mode wraps the address in a ResetPasswordMailRequest, while activation mode
     * sends the bare string.
     */
    private void performRequest(String email) {
        setLoading(true);
        if (isFromForgotPassword) {
            ResetPasswordMailRequest request = new ResetPasswordMailRequest();
            request.setResetKeyEmail(email);
            ((UserPresenter) presenter).doResetPasswordMail(request);
        } else {
            ((UserPresenter) presenter).doResendConfirm(email);
        }
    }

    /**
     * commit writes synchronously, so the flag is on disk before the caller navigates away or
     * finishes.
     */
    public void saveVerificationNoState() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("IS_VERIFICATION_CODE_SEND", true);
        editor.commit();
    }

    /**
     * On success, stores the flag and opens ForgotPasswordActivity with EMAIL taken from the field
     * as typed, not the trimmed lower-case copy that was sent. On an API error with model state
     * the first info entry is shown, otherwise the response message.
     */
    @Override
    public void showResetPasswordMailResponse(ResetPasswordMailResponse resetPasswordMailResponse) {
        setLoading(false);

        if (resetPasswordMailResponse.isSuccess()) {
            saveVerificationNoState();
            Intent intent = new Intent(this, ForgotPasswordActivity.class);
            intent.putExtra("EMAIL", email.getText().toString());
            startActivity(intent);
            finish();
        } else if (resetPasswordMailResponse.isAPIError() && resetPasswordMailResponse.getModelState() != null) {
            showTopSnackBar(resetPasswordMailResponse.getModelState().getInfo().get(0),
                    getColor(R.color.sign_up_password_text_color));

        } else {
            showTopSnackBar(resetPasswordMailResponse.getMessage(),
                    getColor(R.color.sign_up_password_text_color));
        }
    }

    /**
     * On success, stores the flag and shows a dialog whose OK returns RESULT_OK to the caller with
     * the server message, or an empty string when that message is null. Errors follow the same
     * model-state-first rule as the handler above.
     */
    @Override
    public void showResetPasswordWithResetKeyResponse(final ResetPasswordWithResetKeyResponse response) {
        setLoading(false);

        if (response.isSuccess()) {
            saveVerificationNoState();
            showAlertDialog(false,
                    getString(R.string.success),
                    getString(R.string.please_check_your_email_for_reset_key),
                    getString(R.string.ok),
                    null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.putExtra("message", (response.getMessage() != null) ? response.getMessage() : "");
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    },
                    null);
        } else if (response.isAPIError() && response.getModelState() != null) {
            showTopSnackBar(response.getModelState().getInfo().get(0),
                    getColor(R.color.sign_up_password_text_color));

        } else {
            showTopSnackBar(response.getMessage(),
                    getColor(R.color.sign_up_password_text_color));
        }
    }


    /**
     * Success shows a dialog whose OK closes the screen, without writing any preference; errors
     * follow the same model-state-first rule as the reset handlers.
     */
    @Override
    public void showResendConfirmResponse(ResendConfirmResponse response) {
        setLoading(false);

        if (response.isSuccess()) {

            showAlertDialog(false,
                    getString(R.string.success),
                    getString(R.string.please_check_your_email_for_activation_link),
                    getString(R.string.ok),
                    null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    },
                    null);
        } else if (response.isAPIError() && response.getModelState() != null) {
            showTopSnackBar(response.getModelState().getInfo().get(0),
                    getColor(R.color.sign_up_password_text_color));

        } else {
            showTopSnackBar(response.getMessage(),
                    getColor(R.color.sign_up_password_text_color));
        }
    }


    /**
     * Records the focused view before dispatch, since the touch may move focus. Afterwards, if an
     * EditText had focus, the raw screen point is mapped into the focused view's parent
     * coordinates: for a view at screen x 100 with left 40, a raw x of 30 gives 30 + 40 - 100 =
     * -30, left of the bounds. An ACTION_UP outside those bounds hides the keyboard, and the
     * original dispatch result is returned unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(event);

        if (v instanceof EditText) {
            // Prefers whichever view holds focus after dispatch, falling back to the one focused
            // before it.
            View w = getCurrentFocus() != null ? getCurrentFocus() : v;
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            float x = event.getRawX() + w.getLeft() - scrcoords[0];
            float y = event.getRawY() + w.getTop() - scrcoords[1];


            if (event.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight()
                    || y < w.getTop() || y > w.getBottom())) {

                CommonUtils.getInstance().hideKeyboard(this);
            }
        }
        return ret;
    }

    // Not Implement
    @Override
    public void showMessage(String message) {

    }

    /**
     * These UserView callbacks have empty bodies; this screen issues only reset-mail and
     * resend-confirm requests, so only the handlers above react.
     */
    @Override
    public void showLoginResponse(LoginResponse response) {

    }

    @Override
    public void showConfigResponse(ConfigResponse response) {

    }

    @Override
    public void showTradeAreasResponse(Object response) {

    }

    @Override
    public void showMyDetailsResponse(LoginResponse response) {

    }

    @Override
    public void showRegisterResponse(RegisterResponse response) {

    }

    @Override
    public void showUpdateMyDetailsResponse(LoginResponse response) {

    }

    @Override
    public void showGusetUserResponse(GuestUserResponse response) {

    }

}
