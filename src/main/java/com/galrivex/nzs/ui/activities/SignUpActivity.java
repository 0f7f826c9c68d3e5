/*
 * Login screen. It checks the typed email and password, sends the login through the user presenter
 * and, on success, stores the login response and stock room code in shared preferences, requests
 * the config, then opens MainActivity and finishes. Guest login first fetches guest credentials,
 * then runs the same validation and login path with isGuestUser set, so the response is marked as
 * a guest with internal flag "4". Whenever the screen resumes and no status dialog is showing, it
 * asks the contact presenter for the app status and may show a maintenance or update dialog.
 * Presenters answer through the view interface callbacks implemented here.
 */
package com.galrivex.nzs.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.ContactServiceImpl;
import com.galrivex.nzs.domain.CustomerServiceImpl;
import com.galrivex.nzs.domain.UserServiceImpl;
import com.galrivex.nzs.model.entities.request.LoginRequest;
import com.galrivex.nzs.model.entities.response.AppStatusResponse;
import com.galrivex.nzs.model.entities.response.BranchLocationsResponse;
import com.galrivex.nzs.model.entities.response.ConfigResponse;
import com.galrivex.nzs.model.entities.response.CustomerSearchResponse;
import com.galrivex.nzs.model.entities.response.GuestUserResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OrderLockUnlockResponse;
import com.galrivex.nzs.model.entities.response.RegisterResponse;
import com.galrivex.nzs.model.entities.response.ResendConfirmResponse;
import com.galrivex.nzs.model.entities.response.ResetPasswordMailResponse;
import com.galrivex.nzs.model.entities.response.ResetPasswordWithResetKeyResponse;
import com.galrivex.nzs.model.entities.response.SingleSearchResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.ContactPresenter;
import com.galrivex.nzs.mvp.presenters.ContactPresenterImpl;
import com.galrivex.nzs.mvp.presenters.CustomerPresenterImpl;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.presenters.UserPresenter;
import com.galrivex.nzs.mvp.presenters.UserPresenterImpl;
import com.galrivex.nzs.mvp.views.ContactView;
import com.galrivex.nzs.mvp.views.CustomerView;
import com.galrivex.nzs.mvp.views.UserView;
import com.galrivex.nzs.utils.AppScheduler;

/**
 * Implements three view interfaces so each of the three presenters can call back into this screen;
 * the callbacks this screen has no use for are left empty.
 */
public class SignUpActivity extends BaseActivity implements UserView, ContactView, CustomerView {

    /**
     * Used only to tag the error logged when onCreate fails.
     */
    final String TAG = getClass().getSimpleName();

    /** Sign up page */
    @BindView(R.id.btnSingIn)
    Button signIn;
    @BindView(R.id.btnGuestLogin)
    Button gustLogin;
    @BindView(R.id.btnJoinNow)
    Button joinNow;
    @BindView(R.id.txtForgotPassword)
    TextView forgotPassword;
    @BindView(R.id.username)
    TextInputEditText username;
    @BindView(R.id.password)
    TextInputEditText password;
    @BindView(R.id.input_layout_user_name)
    TextInputLayout inputLayoutUserName;
    @BindView(R.id.input_layout_password)
    TextInputLayout inputLayoutPassword;
    @BindView(R.id.loading)
    ImageView img;
    protected AnimationDrawable frameAnimation;
    /**
     * Assigned in onCreate. Opens the preferences file named after the package, the same file
     * saveCustomerObjectToSharedPreferences opens by name.
     */
    private SharedPreferences preferences;
    @BindView(R.id.about)
    Button about;
    @BindView(R.id.privacy_policy)
    Button privacyPolicy;
    @BindView(R.id.terms_and_conditions)
    Button termsAndConditions;
    @BindView(R.id.txtResendActivationEmail)
    TextView resendActivationEmail;
    @BindView(R.id.rl_progress)
    RelativeLayout loadingView;
    @BindView(R.id.activityRoot)
    LinearLayout activityRootView;
    /**
     * Holds a UserPresenterImpl and is cast to UserPresenter at each call site.
     */
    protected Presenter presenter;

    /***
     * Contact class's presenter implementation
     * For handling our contact requests/response
     */
    protected Presenter mContactViewPresenter;
    /**
     * Created, attached and given onCreate, but the onStart, onStop and onDestroy overrides here
     * forward only to the other two presenters.
     */
    protected Presenter mCustomerViewPresenter;


    /**
     * Set by showGusetUserResponse just before doLogin, read in showLoginResponse and cleared
     * there, or cleared when a no-network dialog is shown.
     */
    private boolean isGuestUser = false;
    /**
     * True while a maintenance or update dialog is up; onResume skips the status request while it
     * is set, and the dialog buttons and onDestroy clear it.
     */
    private boolean mAppStatus = false;

    /***
     * onCreate method calls when the activity is created.
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception in setup is only logged, and the steps after the failing one are skipped,
        // so later fields such as preferences or the presenters may still be null.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_signup);
            // Binding must come before setUpUI and the listener below, which use the bound views.
            ButterKnife.bind(this);
            initializePresenter();
            setUpUI();
            Bundle bundle = getIntent().getExtras();
            // The caller marks an expired login token with this extra
            if (bundle != null && bundle.containsKey("TOKEN_EX_MSG")) {
                showAlertDialog("Warning",
                        "Your login has now expired, kindly login again to resume using ExampleStore");
            }
            preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
            password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Makes the keyboard's Done key submit the form through the sign-in click
                    // handler; returning false leaves the default editor action handling in place.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        signIn.performClick();
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "onCreate: " + e.toString());
        }
    }


    /**
     * Method for initialize interface component
     */
    private void setUpUI() {
        setUpFonts();

        // Touching a field clears its error text and error state. Returning false lets the touch
        // still reach the field for focus and cursor placement.
        username.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearBackgroundColorFilter();
                inputLayoutUserName.setErrorEnabled(false);
                inputLayoutUserName.setError(null);
                return false;
            }
        });
        password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearBackgroundColorFilter();
                inputLayoutPassword.setErrorEnabled(false);
                inputLayoutPassword.setError(null);
                return false;
            }
        });

        // The local username shadows the bound field, hence this.username below. Both fields are
        // filled only when both stored values are present and non-empty; a stored user name
        // without a password leaves both fields empty.
        String username = BaseApplication.getBaseApplication().getDecryptString("NZS_SAVE_USER_NAME");
        String pass = BaseApplication.getBaseApplication().getDecryptString("NZS_SAVE_PASSWORD");

        if (username != null && !username.isEmpty() && pass != null && !pass.isEmpty()) {
            this.username.setText(username);
            this.password.setText(pass);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The typed text is kept across recreation and put back in onRestoreInstanceState, which
        // runs after setUpUI has already filled any stored credentials.
        savedInstanceState.putString("username", username.getText().toString());
        savedInstanceState.putString("password", password.getText().toString());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        username.setText(savedInstanceState.getString("username"));
        password.setText(savedInstanceState.getString("password"));
    }

    /**
     * Method for initialize presenter for perform network request
     */
    public void initializePresenter() {
        // Each presenter gets its own service over a new NZSService and its own AppScheduler, and
        // each is attached to this view before its onCreate.
        UserServiceImpl signUpService = new UserServiceImpl(new NZSService());
        presenter = new UserPresenterImpl(this, signUpService,
                new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();

        /**
         *
         * initialize contact presenter for perform network request
         * to get the app status.
         *
         */
        ContactServiceImpl contactService = new ContactServiceImpl(new NZSService());
        mContactViewPresenter = new ContactPresenterImpl(this, contactService,
                new AppScheduler());
        mContactViewPresenter.attachView(this);
        mContactViewPresenter.onCreate();

        /**
         *
         * initialize customer presenter for perform network request.
         *
         */
        CustomerServiceImpl customerService = new CustomerServiceImpl(new NZSService());
        mCustomerViewPresenter = new CustomerPresenterImpl(this, customerService,
                new AppScheduler());
        mCustomerViewPresenter.attachView(this);
        mCustomerViewPresenter.onCreate();
    }

    /***
     * onStop method calls when the activity is no longer visible
     */
    @Override
    public void onStop() {
        super.onStop();
        // Null checks cover the case where onCreate failed inside its try block before the
        // presenters were assigned.
        if (null != presenter) {
            presenter.onStop();
        }
        if (mContactViewPresenter != null) {
            mContactViewPresenter.onStop();
        }
    }

    /***
     * onStart method is always called immediately before onResume(),
     * whether we are starting a new activity or returning one to the foreground.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (null != presenter) {
            presenter.onStart();
        }

        if (mContactViewPresenter != null) {
            mContactViewPresenter.onStart();
        }
    }

    /***
     * onDestroy method destroys the presenter references for the activity.
     */
    @Override
    public void onDestroy() {
        // Hides the loading view and resets the dialog flag before the presenters are torn down.
        setLoading(false, null);
        mAppStatus = false;
        super.onDestroy();

        if (null != presenter) {
            presenter.onDestroy();
        }

        if (mContactViewPresenter != null) {
            mContactViewPresenter.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status request repeats on every resume unless a status dialog is up. For example,
        // after the update button opens the store link, mAppStatus is already false, so returning
        // to this screen requests the status again.
        if (!mAppStatus) {
            performGetAppStatusRequest();
        }
    }

    @OnClick(R.id.about)
    public void goToAboutUsPage(View view) {
        // The three page handlers open bundled HTML pages from the app's assets in CommonUtils'
        // web view, each titled with a string resource.
        CommonUtils.getInstance().startWebView(SignUpActivity.this,"file:///android_asset/staticpages/About Us.html",getResources().getString(R.string.about_us));
    }

    @OnClick(R.id.terms_and_conditions)
    public void goToTermsAndConditions(View view) {
        CommonUtils.getInstance().startWebView(SignUpActivity.this,"file:///android_asset/staticpages/Terms and Conditions.html",getResources().getString(R.string.terms_text));
    }

    @OnClick(R.id.privacy_policy)
    public void goToPrivacyPolicy(View view) {
        CommonUtils.getInstance().startWebView(SignUpActivity.this,"file:///android_asset/staticpages/Privacy.html",getResources().getString(R.string.privacy_text));
    }

    @OnClick(R.id.btnSingIn)
    public void onSignInClick(View view) {
        CommonUtils.getInstance().hideKeyboard(this);
        final String userName = username.getText().toString().trim();
        final String pass = password.getText().toString().trim();

        doLogin(userName.toLowerCase(), pass);
    }

    @OnClick(R.id.btnJoinNow)
    public void onRegisterClick(View view) {
        final Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.btnGuestLogin)
    public void onGuestLoginClick(View view) {
        CommonUtils.getInstance().hideKeyboard(this);
        performGuestUserRequest();
    }


    @OnClick(R.id.txtForgotPassword)
    public void onForgotPasswordClick(View view) {

        /** check if Resend Code screen open first then go for Reset Password Screen
         * or else go for Resend Confirmation screen
         */
        if (preferences.getBoolean("IS_VERIFICATION_CODE_SEND", false)) {
            final Intent intent = new Intent(this, ForgotPasswordActivity.class);
            startActivity(intent);
        } else {
            final Intent intent = new Intent(this, ResendActivationActivity.class);
            intent.putExtra("IS_FORGOT_PASSWORD", true);
            startActivity(intent);
        }

    }

    @OnClick(R.id.txtResendActivationEmail)
    public void onResendActivationEmailClick(View view) {
        final Intent intent = new Intent(this, ResendActivationActivity.class);
        // The same activity is opened with IS_FORGOT_PASSWORD false, which separates the
        // resend-activation path from the forgot-password path above.
        intent.putExtra("IS_FORGOT_PASSWORD", false);
        startActivity(intent);
    }

    /**
     * Runs the checks in order and shows only the first failure: network, empty email, email
     * format, empty password, then length. A password of "abc12" fails the minimum of 6
     * characters, while "abc123" passes. Guest logins reach this method too, with the server's
     * credentials.
     */
    private void doLogin(String strUserName, String strPassword) {
        if (!CommonUtils.getInstance().isNetworkConnected()) {
            showAlertDialog("Warning", "No internet connection was found");
            if (isGuestUser)
                isGuestUser = false;
        } else if (strUserName.isEmpty()) {
            inputLayoutUserName.setErrorEnabled(true);
            inputLayoutUserName.setError(getResources().getString(R.string.email_required));
            // Clears any color filter on the field's background drawable when the error is shown.
            username.getBackground().clearColorFilter();
        } else if (!CommonUtils.getInstance().isValidEmail(strUserName)) {
            inputLayoutUserName.setErrorEnabled(true);
            inputLayoutUserName.setError(getResources().getString(R.string.email_invalid));
            username.getBackground().clearColorFilter();
        } else if (strPassword.isEmpty()) {
            inputLayoutPassword.setErrorEnabled(true);
            inputLayoutPassword.setError(getResources().getString(R.string.password_required));
            password.getBackground().clearColorFilter();
        } else if (strPassword.length() < 6) {
            inputLayoutPassword.setErrorEnabled(true);
            inputLayoutPassword.setError(getResources().getString(R.string.password_minimum_character_length));
            password.getBackground().clearColorFilter();
        } else {
            // The keyboard is hidden here as well because the guest path reaches this method
            // without going through onSignInClick.
            CommonUtils.getInstance().hideKeyboard(this);
            performRequest(strUserName, strPassword);
        }
    }

    /***
     * This method stores the login response as JSON in shared preferences.
     * @param key key for response
     * @param loginResponse is values from response
     */
    public void saveObjectToSharedPreferences(String key, LoginResponse loginResponse) {
        // Gson serializes the whole response to JSON; apply() writes to disk in the background, so
        // the call returns before the write finishes.
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        Gson gson = new Gson();
        String userData = gson.toJson(loginResponse);
        preferencesEditor.putString(key, userData);
        preferencesEditor.apply();
    }

    /***
     * This method stores the config response as JSON in shared preferences.
     * @param key key for response
     * @param configResponse is values from config response
     */
    public void saveConfigObjectToSharedPreferences(String key, ConfigResponse configResponse) {
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        Gson gson = new Gson();
        String userData = gson.toJson(configResponse);
        preferencesEditor.putString(key, userData);
        preferencesEditor.apply();
    }

    /***
     * This method stores a string value in shared preferences.
     * @param key key for response
     * @param value is values from response
     */
    public void saveStringToSharedPreferences(String key, String value) {
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor.putString(key, value);
        preferencesEditor.apply();
    }

    /***
     * This method stores the customer details as JSON and marks the customer as set.
     * @param key key for customer response
     * @param singleSearchResponse is sets value for customer response
     */
    public void saveCustomerObjectToSharedPreferences(String key, SingleSearchResponse singleSearchResponse) {
        // Also sets IS_SET_CUSTOMER to true in the same write as the customer JSON.
        SharedPreferences customerPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor customerPreferencesEditor = customerPreferences.edit();
        Gson gson = new Gson();
        String userData = gson.toJson(singleSearchResponse);
        customerPreferencesEditor.putString(key, userData);
        customerPreferencesEditor.putBoolean("IS_SET_CUSTOMER", true);
        customerPreferencesEditor.apply();
    }

    private void performRequest(String strUserName, String strPassword) {
        // The connectivity check repeats here; loading is shown only once the request is actually
        // sent.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            final LoginRequest loginRequest = new LoginRequest();
            loginRequest.setEmail(strUserName);
            loginRequest.setPassword(strPassword);
            ((UserPresenter) presenter).doLogin(loginRequest);
        } else {
            showAlertDialog("Warning", "No internet connection was found");
            if (isGuestUser)
                isGuestUser = false;
        }
    }

    /**
     * @param loginResponse is login response
     */
    @Override
    public void showLoginResponse(LoginResponse loginResponse) {
        // Loading is hidden first, whether the login succeeded or failed.
        setLoading(false, null);

        if (loginResponse.isSuccess()) {
            if (isGuestUser) {
                // Guest responses are given internal flag "4", which is neither "2" nor "3", so
                // they take the else branch below and are saved without needing a stock room code.
                loginResponse.setIsGuestUser(true);
                loginResponse.setInternalFlag("4");
                isGuestUser = false;
            } else {
                // For a normal login the credentials are read back from the fields, not from the
                // request, and are saved on a background task only when both are non-empty.
                final String userName = username.getText().toString().trim();
                final String pass = password.getText().toString().trim();

                final String lastTextUserName = userName.toLowerCase();
                if (!lastTextUserName.isEmpty() && !pass.isEmpty())
                    new MyAsyncTask().execute(lastTextUserName, pass);
            }
            // Internal flags "2" and "3" require a non-empty stock room code. Without one, an
            // error dialog is shown, nothing is saved and the screen stays open.
            if (loginResponse != null && (loginResponse.getInternalFlag().equals("2")
                    || loginResponse.getInternalFlag().equals("3"))) {
                if (loginResponse.getStockRoomCode() != null && !loginResponse.getStockRoomCode().isEmpty()) {
                    saveObjectToSharedPreferences("USER_INFO", loginResponse);
                    saveStringToSharedPreferences("USER_LOGED_STOCK_ROOM_CODE", loginResponse.getStockRoomCode());
                    performConfigRequest();
                } else {
                    showAlertDialog("Error", "Please contact admin and set up a stock room code.");
                }
            } else {
                // Every other flag saves the response right away; the stock room code is stored
                // only when present, and the config request is sent either way.
                saveObjectToSharedPreferences("USER_INFO", loginResponse);
                if (loginResponse.getStockRoomCode() != null && !loginResponse.getStockRoomCode().isEmpty()) {
                    saveStringToSharedPreferences("USER_LOGED_STOCK_ROOM_CODE",
                            loginResponse.getStockRoomCode());
                }
                performConfigRequest();
            }
        } else {
            // Shows the first entry of the model state info when the API reported an error with a
            // model state, and the response's general message otherwise.
            if (loginResponse.isAPIError() && loginResponse.getModelState() != null)
                showTopSnackBar(loginResponse.getModelState().getInfo().get(0), getColor(R.color.snakbar_error_background_color));
            else
                showTopSnackBar(loginResponse.getMessage(), getColor(R.color.snakbar_error_background_color));
        }
    }

    /**
     * @param response is config response
     */
    @Override
    public void showConfigResponse(ConfigResponse response) {
        // A failed config response only shows a snackbar; MainActivity is opened in both cases, so
        // a config failure does not block login.
        setLoading(false, null);

        if (response.isSuccess()) {
            saveConfigObjectToSharedPreferences("CONFIG_DETAIL", response);
        } else {
            if (response.isAPIError() && response.getModelState() != null)
                showTopSnackBar(response.getModelState().getInfo().get(0), getColor(R.color.snakbar_error_background_color));
            else
                showTopSnackBar(response.getMessage(), getColor(R.color.snakbar_error_background_color));
        }
        performUserInfoRequest();
    }

    /***
     * This method opens the main activity and closes this one
     */
    public void performUserInfoRequest() {
        // Calling finish() removes the login screen, so Back from MainActivity does not return
        // here.
        final Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * If the network is gone at this point, only a dialog is shown; the login response is already
     * saved, but no navigation happens.
     */
    private void performConfigRequest() {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((UserPresenter) presenter).getConfig();
        } else {
            showAlertDialog("Warning", "No internet connection was found");
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showRegisterResponse(RegisterResponse registerResponse) {

    }

    /**
     * Method for setup font
     */
    private void setUpFonts() {

        // Applies the same font, loaded through CommonUtils, to each of the three main buttons.
        signIn.setTypeface(CommonUtils.getInstance().getFont(this, "Sf-Ui-Display-Semibold"));
        joinNow.setTypeface(CommonUtils.getInstance().getFont(this, "Sf-Ui-Display-Semibold"));
        gustLogin.setTypeface(CommonUtils.getInstance().getFont(this, "Sf-Ui-Display-Semibold"));
    }

    /**
     * Method for clear background color filter
     */
    private void clearBackgroundColorFilter() {
        //username
        if (inputLayoutUserName.getError() != null) {
            // Filters are cleared only on fields that currently show an error.
            username.getBackground().clearColorFilter();
        }
        //password
        if (inputLayoutPassword.getError() != null) {
            password.getBackground().clearColorFilter();
        }
    }

    @Override
    public void showResendConfirmResponse(ResendConfirmResponse resendConfirmResponse) {

    }

    @Override
    public void showResetPasswordMailResponse(ResetPasswordMailResponse resetPasswordMailResponse) {

    }

    @Override
    public void showResetPasswordWithResetKeyResponse(ResetPasswordWithResetKeyResponse resetPasswordWithResetKeyResponse) {

    }

    @Override
    public void showTradeAreasResponse(Object object) {

    }

    @Override
    public void showUnlockOrderResponse(OrderLockUnlockResponse orderLockUnlockResponse) {

    }

    @Override
    public void showMyDetailsResponse(LoginResponse myDetailsResponse) {

    }

    @Override
    public void showUpdateMyDetailsResponse(LoginResponse updateMyDetailsResponse) {

    }


    /**
     * Hides the keyboard when a touch ends outside the focused text field.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Focus is read before dispatch because dispatching the touch can move the focus to
        // another view.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(event);

        if (v instanceof EditText) {
            View w = getCurrentFocus() != null ? getCurrentFocus() : v;
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the view's parent coordinates. For a view at
            // screen x 100 with left 20, rawX 50 gives x = 50 + 20 - 100 = -30, which is below
            // left, so it counts as outside.
            float x = event.getRawX() + w.getLeft() - scrcoords[0];
            float y = event.getRawY() + w.getTop() - scrcoords[1];

            // The keyboard is hidden only when the finger lifts outside the focused field's
            // bounds.
            if (event.getAction() == MotionEvent.ACTION_UP && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())) {
                CommonUtils.getInstance().hideKeyboard(this);
            }
        }
        // Returns the result of the normal dispatch, so touch handling is unchanged apart from
        // hiding the keyboard.
        return ret;
    }

    /***
     * Used to compare against the latest version reported by the app status
     * @return the current version code
     */
    private int getVersionCode() {
        try {
            // If the lookup fails, the method returns 0, so any positive server version compares
            // as newer.
            return this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * Shows a maintenance or update alert depending on the app status.
     * @param appStatusResponse
     */
    public void showAppStatusAlert(final AppStatusResponse appStatusResponse) {
        if (appStatusResponse != null) {
            try {
                // Maintenance is checked first and applies only when the backend value equals the
                // string "false"; otherwise the update check runs.
                if (appStatusResponse.getBackend() != null && !appStatusResponse.getBackend().isEmpty() && appStatusResponse.getBackend().equals("false")) {
                    mAppStatus = true;
                    showAlertDialog(false, getString(R.string.title_maintenance_mode), getString(R.string.message_maintenance_mode),
                            getString(R.string.ok), null, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Dismissing the dialog clears the flag, so the next resume
                                    // checks the status again.
                                    mAppStatus = false;
                                    dialog.dismiss();
                                }
                            }, null);
                } else if (appStatusResponse.getAndroidVersion() != null && !appStatusResponse.getAndroidVersion().isEmpty() && Integer.parseInt(appStatusResponse.getAndroidVersion()) > getVersionCode() && appStatusResponse.getAndroidURL() != null) {
                    mAppStatus = true;
                    showAlertDialog(false, getString(R.string.title_update_available), getString(R.string.message_update_available),
                            getString(R.string.btn_lbl_update_available), null, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens the server-provided URL with ACTION_VIEW before
                                    // clearing the flag and closing the dialog.
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(appStatusResponse.getAndroidURL()));
                                    startActivity(intent);
                                    mAppStatus = false;
                                    dialog.dismiss();
                                }
                            }, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Method will call Get Guest User API
     */
    private void performGuestUserRequest() {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            // The loading view shown here is hidden again in showGusetUserResponse.
            setLoading(true, null);
            ((UserPresenter) presenter).getGuestUser();
        } else {
            showAlertDialog("Warning", "No internet connection was found");
        }
    }

    /**
     * Logs in with the guest user credentials returned by the server
     *
     * @param guestUserResponse
     */
    @Override
    public void showGusetUserResponse(GuestUserResponse guestUserResponse) {
        setLoading(false, null);

        if (guestUserResponse.isSuccess() && guestUserResponse != null) {
            // The guest credentials go through the same validation as typed input, so the server's
            // email must pass isValidEmail and its password must be at least 6 characters. Unlike
            // onSignInClick, this path does not lowercase the email.
            isGuestUser = true;
            doLogin(guestUserResponse.getEmail(), guestUserResponse.getPassword());
        } else {
            // Failures are shown with the same snackbar rule as the login response.
            if (guestUserResponse.isAPIError() && guestUserResponse.getModelState() != null)
                showTopSnackBar(guestUserResponse.getModelState().getInfo().get(0), getColor(R.color.snakbar_error_background_color));
            else
                showTopSnackBar(guestUserResponse.getMessage(), getColor(R.color.snakbar_error_background_color));
        }

    }

    /**
     * Method will call Get App Status Request API
     */
    private void performGetAppStatusRequest() {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            // Its loading view is hidden again in showAppStatusResponse.
            setLoading(true, null);
            ((ContactPresenter) mContactViewPresenter).getAppStatus();
        } else {
            showAlertDialog("Warning", "No internet connection was found");
        }
    }

    /***
     * If request is true then get response for getAppStatusResponse
     * @param appStatusResponse
     */
    @Override
    public void showAppStatusResponse(AppStatusResponse appStatusResponse) {
        // Null or unsuccessful responses only hide loading; no dialog or message is shown.
        setLoading(false, null);
        if (appStatusResponse != null) {
            if (appStatusResponse.isSuccess()) {
                showAppStatusAlert(appStatusResponse);
            }
        }
    }

    @Override
    public void showSetCustomersSearchResultResponse(SingleSearchResponse setCustomersSearchResultResponse) {

    }

    @Override
    public void showGetCashSalesUserInfoResultResponse(SingleSearchResponse getCashSalesUserInfoResultResponse) {

    }

    @Override
    public void showCustomersSearchResultResponse(CustomerSearchResponse customersSearchResultResponse) {

    }

    @Override
    public void showBranchLocations(BranchLocationsResponse branchLocationsResponse) {

    }

    @Override
    public void showCustomersStandardSearchResultResponse(CustomerSearchResponse customersStandardSearchResultResponse) {

    }


    /**
     * Saves the user name and password encrypted in the background.
     */
    public static class MyAsyncTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {

            // Saving runs off the main thread through the application object, so the activity may
            // already have finished when it completes.
            BaseApplication.getBaseApplication().saveEncryptPasswordAndUserName(params[0], params[1]);

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
        }
    }
}
