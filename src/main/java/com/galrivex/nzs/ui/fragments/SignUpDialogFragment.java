/*
 * Runs a login dialog that checks an email and password, sends the login through the presenter,
 * then fetches configuration and opens MainActivity. onCreateView binds the views, builds the
 * presenter, restores saved credentials and installs the editor and touch listeners. The click
 * handlers lead to doLogin, which validates input before performRequest hands a LoginRequest to
 * the presenter. The presenter answers through showLoginResponse, which stores the response as
 * JSON under "USER_INFO", saves credentials on a background task and calls performConfigRequest.
 * showConfigResponse then stores "CONFIG_DETAIL", and performUserInfoRequest starts MainActivity
 * in a cleared task.
 */
package com.galrivex.nzs.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.UserServiceImpl;
import com.galrivex.nzs.model.entities.request.LoginRequest;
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
import com.galrivex.nzs.ui.activities.ForgotPasswordActivity;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.activities.ResendActivationActivity;
import com.galrivex.nzs.utils.AppScheduler;

public class SignUpDialogFragment extends DialogFragment implements UserView{
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * Holds the live instance from the end of a successful onCreateView setup until onDestroy, so
     * other code can reach the open dialog through it.
     */
    public static SignUpDialogFragment signUpDialogFragment;
    final String TAG = getClass().getSimpleName();
    /**
     * Assigned in initializePresenter; it stays null if onCreateView fails before that call, which
     * is why onStart, onStop and onDestroy check it first.
     */
    protected Presenter presenter;
    protected AnimationDrawable frameAnimation;
    @BindView(R.id.activityRoot) LinearLayout activityRootView;
    @BindView(R.id.rl_progress) RelativeLayout loadingView;
    @BindView(R.id.loading) ImageView img;
    @BindView(R.id.input_layout_user_name) TextInputLayout inputLayoutUserName;
    @BindView(R.id.input_layout_password) TextInputLayout inputLayoutPassword;
    @BindView(R.id.username) EditText username;
    @BindView(R.id.password) EditText password;
    @BindView(R.id.btnSingIn) Button signIn;
    @BindView(R.id.txtForgotPassword) TextView forgotPassword;
    @BindView(R.id.txtResendActivationEmail) TextView resendActivationEmail;
    @BindView(R.id.txtLogin) TextView titleLogin;
    private SharedPreferences preferences ;
    /**
     * When true, a successful login is marked as a guest login and the flag is reset; a failed
     * network check also resets it.
     */
    private boolean isGuestUser = false;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reports this screen's tag to the main activity, but only when one is currently alive.
        if (MainActivity.mainActivity != null)
            MainActivity.mainActivity.setTracker(SignUpDialogFragment.getTAG());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // All setup runs inside one try, so any exception is only logged and the view, which may
        // be null or partly set up, is still returned.
        try {
            view = inflater.inflate(R.layout.signup_dialog_fragment, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            initializePresenter();
            setUpFonts();
            signUpDialogFragment = this;

            // The extras come from the hosting activity's intent, and a "TOKEN_EX_MSG" key means
            // the user is shown the expired-login warning.
            Bundle extras = getLifecycleActivity().getIntent().getExtras();
            if(extras != null) {
                if(extras.containsKey("TOKEN_EX_MSG")) {
                    showAlertDialog("Warning", "Your login has now expired, kindly login again to resume using NZSafety");
                }
            }

            // A private preferences file named after the package; onClickForgotPassword reads it
            // and both save methods write to it.
            this.preferences =  getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);

            // Pressing Done on the keyboard takes the same path as tapping the sign-in button;
            // returning false leaves the action unconsumed.
            password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    // Identifier of the action. This will be either the identifier you supplied,
                    // or EditorInfo.IME_NULL if being called due to the enter key
                    // being pressed.
                    if (actionId == EditorInfo.IME_ACTION_DONE)
                    {
                        signIn.performClick();
                    }

                    // Return true if you have consumed the action, else false.
                    return false;
                }
            });

            // Touching a field clears its error, and returning false lets the touch still reach
            // the EditText for focus and cursor placement.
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



            //Restore the saved, encrypted username and password
            String userName = BaseApplication.getBaseApplication().getDecryptString("NZS_SAVE_USER_NAME");
            // The fields are filled only when both saved values are non-empty, so a saved name
            // with no saved password leaves both blank.
            String userPassword = BaseApplication.getBaseApplication().getDecryptString("NZS_SAVE_PASSWORD");

            if(userName != null && !userName.isEmpty() && userPassword != null && !userPassword.isEmpty()) {
                username.setText(userName);
                password.setText(userPassword);
            }

        }catch (Exception error){
            Log.e(TAG, "onCreateView: "+error.toString() );
        }

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title bar is removed here because requestFeature must be called before the dialog's
        // content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public void initializePresenter()
    {
        // A new service and presenter are built on each view creation; the view must be attached
        // before onCreate so the presenter has somewhere to report.
        UserServiceImpl userService = new UserServiceImpl(new NZSService());
        presenter = new UserPresenterImpl(getLifecycleActivity(), userService
                , new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        Point point = new Point();
        getLifecycleActivity().getWindowManager().getDefaultDisplay().getSize(point);
        Window window = getDialog().getWindow();
        // Sizes the window to 90% of the screen width and 62% of its height. For example, a
        // 1080x1920 display gives 972x1190, since 1920 * 0.62 = 1190.4 is truncated.
        window.setLayout((int)(point.x * 0.9), (int)(point.y * 0.62));
        window.setGravity(Gravity.CENTER);

    }

    @Override
    public void onStop() {
        super.onStop();

        if (presenter != null)
            presenter.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null)
            presenter.onStart();
    }

    @Override
    public void onDestroy() {
        // The static reference is cleared before the presenter is destroyed, so nothing can reach
        // this instance through it during teardown.
        signUpDialogFragment = null;
        super.onDestroy();
        if (presenter != null)
            presenter.onDestroy();
    }

    @OnClick(R.id.btnSingIn)
    public void onSignInClick(View view){
        hideKeyboard();
        String userName = username.getText().toString().trim();
        String userPassword = password.getText().toString().trim();

        doLogin(userName.toLowerCase(), userPassword);

    }

    @OnClick({R.id.txtForgotPassword})
    public void onClickForgotPassword(View view){
        // The dialog is dismissed first, then the IS_VERIFICATION_CODE_SEND flag picks the screen.
        // When the flag is unset or false, the resend-activation screen opens in forgot-password
        // mode.
        dismissDialog();
        boolean isCodeSent = preferences.getBoolean("IS_VERIFICATION_CODE_SEND", false);

        if(isCodeSent)
            startActivity(new Intent(getLifecycleActivity(), ForgotPasswordActivity.class));
        else {
            Intent intent = new Intent(getLifecycleActivity(), ResendActivationActivity.class);
            intent.putExtra("IS_FORGOT_PASSWORD", true);
            startActivity(intent);
        }
    }



    @OnClick({R.id.txtResendActivationEmail})
    public void onResendActivationEmailClick(View view){
        dismissDialog();
        Intent intent = new Intent(getLifecycleActivity(), ResendActivationActivity.class);
        // Passing false distinguishes this route from the forgot-password one, which opens the
        // same activity with true.
        intent.putExtra("IS_FORGOT_PASSWORD", false);
        startActivity(intent);
    }

    @OnClick(R.id.btn_close)
    public void onClickClose(View view){
        dismissDialog();
    }

    /**
     * Checks run in order: network, empty email, malformed email, empty password, then password
     * length. The first failure shows its message and stops, so "abcde" (5 characters) fails the
     * length check while "abcdef" passes.
     */
    private void doLogin(String userName, String userPassword) {

        if (!CommonUtils.getInstance().isNetworkConnected()) {
            showAlertDialog("Warning", "No internet connection was found");
            if (isGuestUser)
                isGuestUser = false;
        } else if (userName.isEmpty()) {
            inputLayoutUserName.setErrorEnabled(true);
            inputLayoutUserName.setError(getResources().getString(R.string.email_required));
            // Clears the field's background colour filter while the error text is shown.
            username.getBackground().clearColorFilter();
        }
        else if(!CommonUtils.getInstance().isValidEmail(userName)){
            inputLayoutUserName.setErrorEnabled(true);
            inputLayoutUserName.setError(getResources().getString(R.string.email_invalid));
            username.getBackground().clearColorFilter();
        }
        else if (userPassword.isEmpty()) {
            inputLayoutPassword.setErrorEnabled(true);
            inputLayoutPassword.setError(getResources().getString(R.string.password_required));
            password.getBackground().clearColorFilter();
        }
        else if(userPassword.length() < 6){
            inputLayoutPassword.setErrorEnabled(true);
            inputLayoutPassword.setError(getResources().getString(R.string.password_minimum_character_length));
            password.getBackground().clearColorFilter();
        }
        else {
            performRequest(userName, userPassword);
        }

    }

    /**
     * Writes the login response as Gson JSON under the given key; apply commits the write
     * asynchronously.
     */
    public void saveObjectToSharedPreferences(String requestKey, LoginResponse object){
        SharedPreferences.Editor prefsEditor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(object);
        prefsEditor.putString(requestKey, json);
        prefsEditor.apply();
    }


    /**
     * Connectivity is checked again before the loading view is shown; the cast requires the
     * presenter to be a UserPresenter.
     */
    private void performRequest(String userName, String userPassword) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true);
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setEmail(userName);
            loginRequest.setPassword(userPassword);

            ((UserPresenter) presenter).doLogin(loginRequest);

        } else {
            showAlertDialog("Warning", "No internet connection was found");

            if (isGuestUser)
                isGuestUser = false;
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoginResponse(LoginResponse response) {
        // The loading view is hidden first, and the early return makes a callback that arrives
        // after the dialog was dismissed or hidden do nothing more.
        setLoading(false);

        if (!(isAdded() && isVisible()))
            return;

        if (response.isSuccess()) {
            if (isGuestUser) {
                response.setIsGuestUser(true);
                isGuestUser = false;
            }else {
                // The fields are reread and normalised the same way as in onSignInClick, then
                // saved through MyAsyncTask so the encryption runs off the main thread.
                String userName = username.getText().toString().trim();
                String userPassword = password.getText().toString().trim();
                String trimmedLoweredUsername = userName.toLowerCase();


                if (!trimmedLoweredUsername.isEmpty() && !userPassword.isEmpty()) {
                    new MyAsyncTask().execute(trimmedLoweredUsername, userPassword);
                }
            }

            /*
            * Users with internal flag 2 or 3 need a stock room code to sign in.
            * */
            if (response != null && (response.getInternalFlag().equals("2") || response.getInternalFlag().equals("3"))) {
                // A user with flag "2" or "3" and no stock room code only gets an error: nothing
                // is saved, no config is requested, and the login flow stops here.
                if(response.getStockRoomCode()!= null && !response.getStockRoomCode().isEmpty()){
                    saveObjectToSharedPreferences("USER_INFO",response);
                    performConfigRequest();
                }else {
                    showAlertDialog("Error", "Please contact admin and set up a stock room code.");
                }
            }else {
                // Every other flag value stores the response and moves on to the configuration
                // request.
                saveObjectToSharedPreferences("USER_INFO",response);
                performConfigRequest();
            }


        } else {
            // On failure, an expired token clears the stored data through BaseApplication.
            // Otherwise the first model-state entry of an API error is shown, or the plain message
            // when there is none.
            if (response.isTokenExpired())
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            else if (response.isAPIError() && response.getModelState() != null) {
                showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }


    @Override
    public void showMyDetailsResponse(LoginResponse loginResponse) {

    }

    @Override
    public void showTradeAreasResponse(Object tradeAreas) {

    }

    @Override
    public void showUpdateMyDetailsResponse(LoginResponse loginResponse) {

    }

    @Override
    public void showConfigResponse(ConfigResponse response) {
        // Only a successful config is stored, but either way the flow continues to
        // performUserInfoRequest, unless the dialog is no longer added and visible.
        setLoading(false);

        if (!(isAdded() && isVisible()))
            return;

        if (response.isSuccess()) {
            saveConfigObjectToSharedPreferences("CONFIG_DETAIL",response);
        } else {
            if (response.isAPIError() && response.getModelState() != null) {
                showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
        performUserInfoRequest();
    }

    public void saveConfigObjectToSharedPreferences(String requestKey, ConfigResponse object) {
        SharedPreferences.Editor prefsEditor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(object);
        prefsEditor.putString(requestKey, json);
        prefsEditor.apply();

    }

    /**
     * NEW_TASK with CLEAR_TASK makes MainActivity the only activity in a fresh task; the dialog is
     * dismissed before the activity starts.
     */
    public void performUserInfoRequest()
    {
        setLoading(false);
        Intent intent = new Intent(getLifecycleActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        dismissDialog();
        startActivity(intent);
    }

    /**
     * Does nothing if the views are not bound. Otherwise it resets the background on every call
     * and fetches the AnimationDrawable again before starting or stopping it.
     */
    public void setLoading(boolean isLoading) {
        if (loadingView != null) {
            img.setBackgroundResource(R.drawable.animi_list);
            // Get the background, which has been compiled to an AnimationDrawable object.
            frameAnimation = (AnimationDrawable) img.getBackground();
            if (isLoading) {
                frameAnimation.start();
                loadingView.setVisibility(View.VISIBLE);
            }
            else {
                frameAnimation.stop();
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showGusetUserResponse(GuestUserResponse response) {

    }

    /**
     * With no network, only a warning is shown, so the login flow ends without storing config or
     * opening MainActivity.
     */
    private void performConfigRequest() {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true);
            ((UserPresenter) presenter).getConfig();
        } else {
            showAlertDialog("Warning", "No internet connection was found");
        }
    }

    @Override
    public void showRegisterResponse(RegisterResponse response) {

    }

    @Override
    public void showResetPasswordMailResponse(ResetPasswordMailResponse response) {

    }

    @Override
    public void showResetPasswordWithResetKeyResponse(ResetPasswordWithResetKeyResponse response) {

    }

    @Override
    public void showResendConfirmResponse(ResendConfirmResponse response) {

    }

    private void setUpFonts() {
        signIn.setTypeface(CommonUtils.getInstance().getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
        titleLogin.setTypeface(CommonUtils.getInstance().getFont(getLifecycleActivity(), "Roboto-Bold"));
    }

    /**
     * Only fields that currently show an error have their background filter cleared.
     */
    private void clearBackgroundColorFilter() {
        /*
         * clearing background color filter from the edit texts that show an error
         * */

        if(inputLayoutUserName.getError() != null)
            username.getBackground().clearColorFilter();

        if(inputLayoutPassword.getError() != null)
            password.getBackground().clearColorFilter();
    }

    private void hideKeyboard() {
        // The keyboard is hidden only while an input method is active, using the token of the
        // dialog's own decor view.
        InputMethodManager inputManager = (InputMethodManager) getDialog().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputManager.isActive())
            inputManager.hideSoftInputFromWindow(getDialog().getWindow().getDecorView().getWindowToken(), 0);
    }

    protected void showAlertDialog(String title, String message) {
        AlertDialog.Builder dbBuilder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton("Ok", defaultDialogClickListener());

        // The alert is skipped when the host activity is already finishing.
        if(!getLifecycleActivity().isFinishing())
            dbBuilder.show();
    }

    /**
     * The Ok button's listener is empty, so tapping it only closes the alert.
     */
    protected DialogInterface.OnClickListener defaultDialogClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };
    }

    /**
     * Returns a fixed string rather than the runtime class name held in TAG.
     */
    public static String getTAG() {
        return "SignUpDialogFragment";
    }

    public void dismissDialog(){
        // Looks the dialog up by its tag string resource and dismisses it only when it is added
        // and resumed; in any other state the call does nothing.
        Fragment fragment = getLifecycleActivity().getSupportFragmentManager().findFragmentByTag(getString(R.string.signup_dialog_fragment));
        if (fragment != null) {
            DialogFragment df = (DialogFragment) fragment;
            if (df != null && df.isAdded() && df.isResumed()) {
                df.dismiss();
            }
        }
    }

    /**
     * A static nested class, so it holds no reference to the fragment; params[0] is the username
     * and params[1] the password.
     */
    public static class MyAsyncTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            BaseApplication.getBaseApplication().saveEncryptPasswordAndUserName(params[0],params[1]);

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
        }
    }

    /**
     * The snackbar is attached to the activity's content view and shown for the long duration with
     * its background recoloured.
     */
    protected void showTopSnackBar(String message, int color) {
        Snackbar snackbar = Snackbar.make(getLifecycleActivity().getWindow().getDecorView().findViewById(android.R.id.content),
                message, Snackbar.LENGTH_LONG);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(color);
        snackbar.show();
    }
}
