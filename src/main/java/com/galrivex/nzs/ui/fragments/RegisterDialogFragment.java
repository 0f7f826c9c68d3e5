/*
 * Runs a sign-up form inside a dialog and registers as the UserView of a UserPresenterImpl, which
 * it builds in onCreateView. The presenter receives lifecycle calls from onStart, onStop and
 * onDestroy, and its results come back through the show…Response callbacks. Tapping register hides
 * the keyboard, checks the network, validates email and passwords, then maps every field into a
 * RegistrationRequest for doRegister. Expanding the optional section asks the presenter for
 * top-level trade areas, and picking an industry asks for its sub-areas; showTradeAreasResponse
 * fills the spinners from either reply. The selected spinner positions are cached in int fields,
 * with position 0 always the title entry, and these cached values produce the industry code,
 * employee count and account type that go into the request.
 */
package com.galrivex.nzs.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.UserServiceImpl;
import com.galrivex.nzs.dto.TradeAreaLevel;
import com.galrivex.nzs.model.entities.request.RegistrationRequest;
import com.galrivex.nzs.model.entities.response.ConfigResponse;
import com.galrivex.nzs.model.entities.response.GuestUserResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.RegisterResponse;
import com.galrivex.nzs.model.entities.response.ResendConfirmResponse;
import com.galrivex.nzs.model.entities.response.ResetPasswordMailResponse;
import com.galrivex.nzs.model.entities.response.ResetPasswordWithResetKeyResponse;
import com.galrivex.nzs.model.entities.response.TradeAreaLevelResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.presenters.UserPresenter;
import com.galrivex.nzs.mvp.presenters.UserPresenterImpl;
import com.galrivex.nzs.mvp.views.UserView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.activities.SignUpActivity;
import com.galrivex.nzs.utils.AppScheduler;

import java.util.List;

public class RegisterDialogFragment extends DialogFragment implements UserView {
    /**
     * Returns getActivity(), which is null while the fragment is detached; most methods here
     * dereference it without a check, so they must only run while the fragment is attached.
     */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @BindView(R.id.etUsername)
    EditText userEmail;
    @BindView(R.id.etPassword)
    EditText password;
    @BindView(R.id.etCustomerName)
    EditText customerName;
    @BindView(R.id.etStreet1)
    EditText address1;
    @BindView(R.id.etStreet2)
    EditText address2;
    @BindView(R.id.etSuburb)
    EditText address3;
    @BindView(R.id.etCity)
    EditText address4;
    @BindView(R.id.etPostalCode)
    EditText postalCode;
    @BindView(R.id.etPhoneNumber)
    EditText phoneNumber;
    @BindView(R.id.etMobileNumber)
    EditText mobileNumber;
    @BindView(R.id.spSelectSubIndustry)
    Spinner selectSubIndustry;
    @BindView(R.id.spSelectIndustry)
    Spinner selectIndustry;
    @BindView(R.id.spSelectNoOfEmployees)
    Spinner selectNoOfEmployees;
    @BindView(R.id.spSelectTradingAccount)
    Spinner checkTradingAccount;
    @BindView(R.id.spSelectLinkAccount)
    Spinner selectLinkAccount;
    @BindView(R.id.etConfirmPassword)
    EditText confirmPassword;
    @BindView(R.id.spSelectCreateTradingAcc)
    Spinner createTradingAccount;
    @BindView(R.id.txtTermsAndConditions)
    TextView termsAndConditions;
    @BindView(R.id.txt_additional_fields)
    TextView additionalDetails;
    @BindView(R.id.txt_optional)
    TextView optional;
    @BindView(R.id.btnRegister)
    Button register;
    @BindView(R.id.txtInitialTermsAndConditions)
    TextView iniTextTermsConditions;
    @BindView(R.id.login_details_title)
    TextView titleLoginDetails;
    @BindView(R.id.con_details_title)
    TextView titleContactDetails;
    @BindView(R.id.account_details_title)
    TextView titleAccountDetails;
    @BindView(R.id.company_details_title)
    TextView titleCompanyDetails;
    @BindView(R.id.btn_arrow)
    ImageButton arrow;
    @BindView(R.id.expandableLayout)
    LinearLayout mExpandLayout;
    @BindView(R.id.input_layout_user_name)
    TextInputLayout inputLayoutUserEmail;
    @BindView(R.id.input_layout_password)
    TextInputLayout inputLayoutPassword;
    @BindView(R.id.input_layout_confirm_password)
    TextInputLayout inputLayoutConfirmPassword;
    //loader stuff
    @BindView(R.id.rl_progress)
    RelativeLayout loadingView;
    @BindView(R.id.loading)
    ImageView loadingImage;
    /**
     * Reassigned on every setLoading call from the loading image's background, so it always points
     * at the drawable that was attached most recently.
     */
    protected AnimationDrawable frameAnimation;

    /**
     * Holds the runtime class's simple name for log calls, while getTAG returns a fixed string
     * that is used for tracking.
     */
    final String TAG = this.getClass().getSimpleName();
    /**
     * Static handle to the live instance, set in onCreate and cleared at the start of onDestroy,
     * so it is null whenever no instance has been created or the last one has been destroyed.
     */
    public static RegisterDialogFragment registerDialogFragment = null;
    /**
     * Typed as the base Presenter, but the request methods cast it to UserPresenter, so whatever
     * initializePresenter assigns must implement that interface.
     */
    protected Presenter presenter;

    /**
     * Cached top-level trade areas from the last LEVEL1 reply; spinner position p maps to index p
     * - 1, because the adapter puts a title string in front of the list.
     */
    private List<?> industryList;
    /**
     * Sub-areas for the chosen industry, indexed the same way as industryList; getIndustryCode
     * reads from it when the sub-industry position is non-zero.
     */
    private List<?> subIndustryList;

    /**
     * Last selected position for each spinner; every one starts at 0, the title entry that means
     * nothing is chosen, and each handler only acts when the new position differs from the stored
     * one.
     */
    private int mSelectedIndustrySpinnerLastPosition, mSelectedSubIndustrySpinnerLastPosition, mSelectedNoOfEmployeesSpinnerLastPosition,
            mCheckTradingAccSpinnerLastPosition, mLinkTradingAccSpinnerLastPosition, mCreateTradingAccSpinnerLastPosition = 0;

    /**
     * isExpanded blocks further expansion while an industry request is in flight, and
     * showTradeAreasResponse resets it; isSetIndustryList records that the first industry request
     * has already gone out.
     */
    private boolean isExpanded = false, isSetIndustryList = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Publishes this instance through the static field before any view exists.
        registerDialogFragment = this;

        // The tracker call is skipped when MainActivity has not published an instance.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = null;
        // If inflation, binding or setup throws, the error is only logged; the method then returns
        // null or a partly set-up view, and presenter may stay null, which is why the lifecycle
        // methods check it.
        try {
            view = inflater.inflate(R.layout.register_dialog_fragment, container, false);
            Log.d(TAG, "onCreateView");

            // Binding has to happen before setUpUI, because setUpUI and everything after it use
            // the bound views.
            ButterKnife.bind(this, view);
            initializePresenter();
            setUpUI();
        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //Dialog without a title bar
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // requestFeature only works before the dialog gets its content, and DialogFragment adds
        // the inflated view after onCreateDialog returns, so removing the title here is in time.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }


    /**
     * Builds the service, presenter and scheduler chain, then attaches this view before calling
     * presenter.onCreate, so the presenter can reach the view from its first callback.
     */
    public void initializePresenter() {

        UserServiceImpl userService = new UserServiceImpl(new NZSService());
        this.presenter = new UserPresenterImpl(getLifecycleActivity(), userService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    private void setUpUI() {
        setUpFonts();

        // Each touch listener returns false so the EditText still handles the touch itself (focus,
        // cursor); before that, it clears the touched field's error and the background tint of any
        // field that still shows an error.
        userEmail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearBackgroundColorFilter();
                inputLayoutUserEmail.setErrorEnabled(false);
                inputLayoutUserEmail.setError(null);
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

        confirmPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearBackgroundColorFilter();
                inputLayoutConfirmPassword.setErrorEnabled(false);
                inputLayoutConfirmPassword.setError(null);
                return false;
            }
        });

    }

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
        // The static reference is cleared before super.onDestroy and before the presenter is torn
        // down.
        registerDialogFragment = null;
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @OnClick(R.id.btnClose)
    public void onClickClose(View view) {
        dismissDialog();
    }

    /**
     * The text label and the arrow button share the same handler: with no network a warning dialog
     * appears and the section stays as it is.
     */
    @OnClick(R.id.txt_additional_fields)
    public void onClickExpandLayout(View view) {
        if (!CommonUtils.getInstance().isNetworkConnected()) {
            showAlertDialog();
        } else {
            expandAdditionalFields();
        }
    }

    @OnClick(R.id.btn_arrow)
    public void onClickArrowExpandLayout(View view) {
        if (!CommonUtils.getInstance().isNetworkConnected()) {
            showAlertDialog();
        } else {
            expandAdditionalFields();
        }
    }


    @OnClick(R.id.txtTermsAndConditions)
    public void onClickTermsAndConditions(View view) {
        goToTermsAndConditions();
    }

    /**
     * Toggles the optional section. Collapsing turns the arrow back to 0 degrees and hides the
     * layout. Expanding turns it to 180, picks an industry source and rebuilds the employee and
     * trading-account adapters each time. When isExpanded is already true, a request is still
     * pending, so the tap does nothing.
     */
    private void expandAdditionalFields() {
        if (mExpandLayout.getVisibility() == View.VISIBLE) {
            arrow.animate().rotation(0).setInterpolator(new AccelerateDecelerateInterpolator());
            mExpandLayout.setVisibility(View.GONE);
        } else {
            if (!isExpanded) {
                arrow.animate().rotation(180).setInterpolator(new AccelerateDecelerateInterpolator());
                isExpanded = true;
                // The first expansion always requests the list. Later expansions reuse the cached
                // list when it has entries, and reset isExpanded at once because no response will
                // come to reset it. With an empty or null cache they request again.
                if (!isSetIndustryList) {
                    isSetIndustryList = true;
                    performRequestGetIndustryList();
                } else if (this.industryList != null && !this.industryList.isEmpty()) {
                    isExpanded = false;
                    String[] industries = getIndustryList(this.industryList, getResources().getString(R.string.title_select_industry));
                    // A length of 1 would mean only the title entry, so the adapter is left as it
                    // was.
                    if (industries.length > 1) {
                        setIndustryListSpinner(industries);
                    }
                } else {
                    performRequestGetIndustryList();
                }

                setNoOfEmployeesSpinner();
                setSelectTradingAccount();

                // The layout becomes visible before the industry reply arrives; the industry
                // spinner fills in later through showTradeAreasResponse.
                mExpandLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On a change to a non-zero position p, requests the sub-areas of industryList entry p - 1;
     * for example, position 3 sends the code of index 2. Going back to position 0 hides the
     * sub-industry spinner.
     */
    public void industrySelectSpinnerItemSelected(Spinner spinner, int selectedPosition) {

        if (mSelectedIndustrySpinnerLastPosition != selectedPosition) {
            mSelectedIndustrySpinnerLastPosition = selectedPosition;


            if (mSelectedIndustrySpinnerLastPosition != 0) {
                if (industryList != null && !industryList.isEmpty()) {
                    performRequestGetSubIndustryList(((TradeAreaLevel) industryList.get(mSelectedIndustrySpinnerLastPosition - 1)).getCode());
                }
            } else {
                if (selectSubIndustry.getVisibility() == View.VISIBLE) {
                    selectSubIndustry.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only records the position, and hides the sub-industry spinner when both it and the industry
     * spinner are back at 0.
     */
    public void subIndustrySelectSpinnerItemSelected(Spinner spinner, int selectedPosition) {

        if (mSelectedSubIndustrySpinnerLastPosition != selectedPosition) {
            mSelectedSubIndustrySpinnerLastPosition = selectedPosition;

            if (mSelectedSubIndustrySpinnerLastPosition == 0) {
                if (mSelectedIndustrySpinnerLastPosition == 0) {
                    if (selectSubIndustry.getVisibility() == View.VISIBLE) {
                        selectSubIndustry.setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    public void selectNoOfEmpSpinnerItemSelected(Spinner spinner, int selectedPosition) {

        if (mSelectedNoOfEmployeesSpinnerLastPosition != selectedPosition) {
            mSelectedNoOfEmployeesSpinnerLastPosition = selectedPosition;

        }
    }

    /**
     * Position 1 shows and rebuilds the link-account spinner and hides the create spinner. Any
     * other non-zero position does the opposite, and 0 hides both. The rebuilt adapter's selection
     * is what getTradeAccountType later reads through the cached link or create position.
     */
    public void checkTradingAccSpinnerItemSelected(Spinner spinner, int selectedPosition) {

        if (mCheckTradingAccSpinnerLastPosition != selectedPosition) {
            mCheckTradingAccSpinnerLastPosition = selectedPosition;

            if (mCheckTradingAccSpinnerLastPosition != 0) {

                if (mCheckTradingAccSpinnerLastPosition == 1) {

                    if (createTradingAccount.getVisibility() == View.VISIBLE) {
                        createTradingAccount.setVisibility(View.GONE);
                    }
                    selectLinkAccount.setVisibility(View.VISIBLE);
                    setLinkTradingAccountSpinner();
                } else {

                    if (selectLinkAccount.getVisibility() == View.VISIBLE) {
                        selectLinkAccount.setVisibility(View.GONE);
                    }
                    createTradingAccount.setVisibility(View.VISIBLE);
                    setCreateTradingAccount();
                }

            } else {
                if (selectLinkAccount.getVisibility() == View.VISIBLE) {
                    selectLinkAccount.setVisibility(View.GONE);
                }

                if (createTradingAccount.getVisibility() == View.VISIBLE) {
                    createTradingAccount.setVisibility(View.GONE);
                }

            }
        }
    }

    public void linkTradingAccSpinnerItemSelected(Spinner spinner, int selectedPosition) {
        if (mLinkTradingAccSpinnerLastPosition != selectedPosition) {
            mLinkTradingAccSpinnerLastPosition = selectedPosition;

        }
    }

    public void createTradingAccSpinnerItemSelected(Spinner spinner, int selectedPosition) {
        if (mCreateTradingAccSpinnerLastPosition != selectedPosition) {
            mCreateTradingAccSpinnerLastPosition = selectedPosition;

        }
    }

    /**
     * Hides the keyboard with the button's window token before validating, so the keyboard does
     * not cover error messages or the loading view.
     */
    @OnClick(R.id.btnRegister)
    public void onRegisterClick(View view) {
        hideSoftKeyboard(getLifecycleActivity(), view);
        performRegister();
    }

    private void performRegister() {

        // With no connection the form is not validated at all; only the warning dialog appears.
        if (!CommonUtils.getInstance().isNetworkConnected()) {
            showAlertDialog();
        } else {
            validateFields();
        }
    }

    /**
     * Trims all inputs and lowercases the email. If any required field is empty, it marks every
     * failing field and never sends a request. Only when email, password and confirmation are all
     * present does it run the full checks, and it registers only if none fail.
     */
    private void validateFields() {

        String name = customerName.getText().toString().trim();
        String email = userEmail.getText().toString().trim().toLowerCase();
        String pwd = password.getText().toString().trim();
        String confirmPwd = confirmPassword.getText().toString().trim();

        if (email.isEmpty() || pwd.isEmpty() || confirmPwd.isEmpty()) {

            if (email.isEmpty()) {
                inputLayoutUserEmail.setErrorEnabled(true);
                inputLayoutUserEmail.setError(getResources().getString(R.string.email_required));
                userEmail.getBackground().clearColorFilter();
            }

            if (pwd.isEmpty()) {
                inputLayoutPassword.setErrorEnabled(true);
                inputLayoutPassword.setError(getResources().getString(R.string.password_required));
                password.getBackground().clearColorFilter();
            }

            // The confirmation-required error is only raised once a password has been typed, so an
            // empty form flags just email and password.
            if (!pwd.isEmpty() && confirmPwd.isEmpty()) {
                inputLayoutConfirmPassword.setErrorEnabled(true);
                inputLayoutConfirmPassword.setError(getResources().getString(R.string.confirm_password_required));
                confirmPassword.getBackground().clearColorFilter();
            }

            if (!email.isEmpty()) {
                // The format check gets the field's raw text, not the trimmed and lowercased copy
                // held in email.
                if (!CommonUtils.getInstance().isValidEmail(userEmail.getText().toString())) {
                    inputLayoutUserEmail.setErrorEnabled(true);
                    inputLayoutUserEmail.setError(getResources().getString(R.string.email_invalid));
                    userEmail.getBackground().clearColorFilter();
                }
            }

            // Inside this branch an empty password skips the minimum check but is still tested
            // against the 50-character maximum.
            if ((!pwd.isEmpty() && pwd.length() < 6) || pwd.length() > 50) {
                inputLayoutPassword.setErrorEnabled(true);
                inputLayoutPassword.setError(getResources().getString(R.string.password_character_length));
                password.getBackground().clearColorFilter();
            }

            if (!confirmPwd.isEmpty()) {
                if (!confirmPwd.equals(pwd)) {
                    inputLayoutConfirmPassword.setErrorEnabled(true);
                    inputLayoutConfirmPassword.setError(getResources().getString(R.string.password_mismatch));
                    confirmPassword.getBackground().clearColorFilter();
                }
            }


        } else {

            boolean hasError = false;
            if (!CommonUtils.getInstance().isValidEmail(userEmail.getText().toString())) {
                inputLayoutUserEmail.setErrorEnabled(true);
                inputLayoutUserEmail.setError(getResources().getString(R.string.email_invalid));
                userEmail.getBackground().clearColorFilter();
                hasError = true;
            }

            // The trimmed password must be 6 to 50 characters long; for example, "abc12" (5) fails
            // and "abc123" (6) passes.
            if (pwd.length() < 6 || pwd.length() > 50) {
                inputLayoutPassword.setErrorEnabled(true);
                inputLayoutPassword.setError(getResources().getString(R.string.password_character_length));
                password.getBackground().clearColorFilter();
                hasError = true;
            }

            // The comparison is exact and case-sensitive on the trimmed strings, so "Secret1" and
            // "secret1" count as a mismatch.
            if (!confirmPwd.equals(pwd)) {
                inputLayoutConfirmPassword.setErrorEnabled(true);
                inputLayoutConfirmPassword.setError(getResources().getString(R.string.password_mismatch));
                confirmPassword.getBackground().clearColorFilter();
                hasError = true;
            }

            // All three checks run before this test, so every invalid field shows its error in the
            // same pass.
            if (!hasError) {
                performRequestRegister();
            }
        }

    }

    private void performRequestGetIndustryList() {
        // The loading overlay is shown before the request; showTradeAreasResponse hides it again
        // whatever the result.
        setLoading(true);
        ((UserPresenter) presenter).getTradeAreas("");//get top-level industries
    }

    private void performRequestGetSubIndustryList(String code) {
        setLoading(true);
        ((UserPresenter) presenter).getTradeAreas(code);//get sub industries
    }


    /**
     * Shows the loading overlay, builds the request from the current form state and passes it to
     * the presenter; showRegisterResponse clears the overlay.
     */
    private void performRequestRegister() {
        setLoading(true);

        RegistrationRequest registrationRequest = mapRegisterValues();

        ((UserPresenter) presenter).doRegister(registrationRequest);

    }

    /**
     * Reads all fields straight from the views, not trimmed, and only the email is lowercased. A
     * missing sub-industry becomes an empty code, and an employee position of 0 becomes an empty
     * string.
     */
    private RegistrationRequest mapRegisterValues() {

        String industryCode = getIndustryCode() != null ? getIndustryCode() : "";
        // For a non-zero position, the spinner's item text at that position is sent, e.g. the
        // third option's label for position 3.
        String noOfEmp = mSelectedNoOfEmployeesSpinnerLastPosition != 0 ? selectNoOfEmployees.getItemAtPosition(mSelectedNoOfEmployeesSpinnerLastPosition).toString() : "";
        int tradeAccountType = getTradeAccountType() != 0 ? getTradeAccountType() : 7; //0 means no valid selection and is sent as 7

        RegistrationRequest registrationRequest = new RegistrationRequest();

        registrationRequest.setEmail(userEmail.getText().toString().toLowerCase());
        registrationRequest.setPassword(password.getText().toString());
        registrationRequest.setConfirmPassword(confirmPassword.getText().toString());
        registrationRequest.setUserName(confirmPassword.getText().toString());
        registrationRequest.setConfirmPassword(confirmPassword.getText().toString());
        // The user name that is sent comes from the customer name field.
        registrationRequest.setUserName(customerName.getText().toString());
        registrationRequest.setAddress1(address1.getText().toString());
        registrationRequest.setAddress2(address2.getText().toString());
        registrationRequest.setAddress3(address3.getText().toString());
        registrationRequest.setAddress4(address4.getText().toString());
        registrationRequest.setPostCode(postalCode.getText().toString());
        registrationRequest.setPhoneNumber(phoneNumber.getText().toString());
        registrationRequest.setPhoneNumberMobile(mobileNumber.getText().toString());
        registrationRequest.setIndustryCode(industryCode);
        registrationRequest.setNoOfEmployees(noOfEmp);
        registrationRequest.setExistingAccount(tradeAccountType);

        return registrationRequest;
    }

    /**
     * Each spinner setup builds a fresh ArrayAdapter with the shared item and dropdown layouts, so
     * calling it again replaces the spinner's current entries.
     */
    private void setIndustryListSpinner(String[] industries) {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getLifecycleActivity(), R.layout.spinner_item, industries);

        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        selectIndustry.setAdapter(arrayAdapter);
    }

    private void setNoOfEmployeesSpinner() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getLifecycleActivity(), R.layout.spinner_item,
                getResources().getStringArray(R.array.no_of_employees));

        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        selectNoOfEmployees.setAdapter(arrayAdapter);
    }

    private void setSelectTradingAccount() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getLifecycleActivity(), R.layout.spinner_item,
                getResources().getStringArray(R.array.spinner_trading_account));
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        checkTradingAccount.setAdapter(arrayAdapter);
    }

    private void setLinkTradingAccountSpinner() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getLifecycleActivity(), R.layout.spinner_item,
                getResources().getStringArray(R.array.link_trading_account));
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        selectLinkAccount.setAdapter(arrayAdapter);
    }

    private void setCreateTradingAccount() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getLifecycleActivity(), R.layout.spinner_item,
                getResources().getStringArray(R.array.create_trading_account));
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        createTradingAccount.setAdapter(arrayAdapter);
    }

    private void setSubIndustrySpinner(String[] subIndustries) {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getLifecycleActivity(), R.layout.spinner_item, subIndustries);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectSubIndustry.setAdapter(arrayAdapter);
    }

    @Override
    public void showLoginResponse(LoginResponse loginResponse) {
    }

    @Override
    public void showMyDetailsResponse(LoginResponse loginResponse) {
    }

    /**
     * Always clears loading and isExpanded first, even when the fragment is gone, then updates
     * views only while it is added and visible. A TradeAreaLevelResponse is shown as an error or
     * message snackbar. A non-empty list is routed by the level of its first element.
     */
    @Override
    public void showTradeAreasResponse(Object responseObject) {
        setLoading(false);
        isExpanded = false;
        if (isAdded() && isVisible()) {
            if (responseObject instanceof TradeAreaLevelResponse) {
                TradeAreaLevelResponse tradeAreaLevelResponse = (TradeAreaLevelResponse) responseObject;
                // When the API reports an error with model state, only the first info message is
                // shown; otherwise the response's plain message is used.
                if (tradeAreaLevelResponse.isAPIError() && tradeAreaLevelResponse.getModelState() != null) {
                    showTopSnackBar(tradeAreaLevelResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(tradeAreaLevelResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            } else if (responseObject instanceof List && !((List<?>) responseObject).isEmpty()) {
                List<?> tradeAreaLevel = (List<?>) responseObject;
                // The first element's level decides the role of the whole list: "LEVEL1" replaces
                // the industry list, and any other level replaces the sub-industry list.
                if ((((TradeAreaLevel) tradeAreaLevel.get(0))).getLevel().equals("LEVEL1")) {
                    this.industryList = tradeAreaLevel;
                    if (!this.industryList.isEmpty()) {
                        String[] industries = getIndustryList(this.industryList, getResources().getString(R.string.title_select_industry));
                        if (industries.length > 1) {
                            setIndustryListSpinner(industries);
                        }
                    }
                } else {
                    this.subIndustryList = tradeAreaLevel;
                    if (!subIndustryList.isEmpty()) {
                        // The sub-industry spinner is hidden until a sub-area list arrives, and it
                        // becomes visible again here before it is filled.
                        if (selectSubIndustry.getVisibility() == View.GONE) {
                            selectSubIndustry.setVisibility(View.VISIBLE);
                        }
                        String[] subIndustries = getIndustryList(subIndustryList, getResources().getString(R.string.title_select_sub_industry));
                        if (subIndustries.length > 1) {
                            setSubIndustrySpinner(subIndustries);
                        }
                    }
                }
            }
        }
    }

    /**
     * The snackbar is attached to the host activity's content view, not to this dialog's own view,
     * and it gets the given background color.
     */
    protected void showTopSnackBar(String msg, int color) {
        View rootView = getLifecycleActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        Snackbar snackbar = Snackbar.make(rootView, msg, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(color);
        snackbar.show();
    }

    /**
     * Builds an array one longer than the list, with the title at index 0 and each entry's
     * description after it; for example, four areas give five strings, and an empty list gives
     * just the title.
     */
    private String[] getIndustryList(List<?> industryList, String title) {
        String[] industries = new String[industryList.size() + 1];
        industries[0] = title;
        for (int i = 0; i < industryList.size(); i++) {
            industries[i + 1] = ((TradeAreaLevel) industryList.get(i)).getDescription();
        }

        return industries;
    }

    /**
     * Clears loading, then acts only while the fragment is added and visible. On success it shows
     * a dialog whose OK button opens SignUpActivity, finishes the host activity and dismisses this
     * dialog. An expired token hands the activity to the application's clean-up, and any other
     * failure shows a snackbar.
     */
    @Override
    public void showRegisterResponse(RegisterResponse registerResponse) {
        setLoading(false);
        if (isAdded() && isVisible()) {
            if (registerResponse.isSuccess()) {
                showAlertDialog(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getLifecycleActivity(), SignUpActivity.class);
                        startActivity(intent);
                        getLifecycleActivity().finish();
                        dismissDialog();
                    }
                });
            } else {
                if (registerResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (registerResponse.isAPIError() && registerResponse.getModelState() != null) {
                    showTopSnackBar(registerResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(registerResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }

    @Override
    public void showGusetUserResponse(GuestUserResponse guestUserResponse) {
    }

    @Override
    public void showConfigResponse(ConfigResponse configResponse) {
    }

    @Override
    public void showResendConfirmResponse(ResendConfirmResponse resendConfirmResponse) {
    }

    @Override
    public void showResetPasswordMailResponse(ResetPasswordMailResponse resetPasswordMailResponse) {

    }

    @Override
    public void showResetPasswordWithResetKeyResponse(ResetPasswordWithResetKeyResponse resetPasswordWithKeyResponse) {

    }

    @Override
    public void showUpdateMyDetailsResponse(LoginResponse loginResponse) {

    }

    @Override
    public void showMessage(String message) {
    }

    /**
     * Wraps the text in an HTML font tag with the integer color written in decimal; for example,
     * "Hi" with 255 gives "<font color=255>Hi</font>".
     */
    private String getColoredSpanned(String text, int color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    /**
     * Only a sub-industry selection yields a code; a chosen industry with the sub spinner still at
     * its title returns null.
     */
    private String getIndustryCode() {
        if (mSelectedSubIndustrySpinnerLastPosition != 0) {
            // spinner position 0 is the title entry, so list index is position - 1
            return ((TradeAreaLevel) subIndustryList.get(mSelectedSubIndustrySpinnerLastPosition - 1)).getCode();
        } else {
            return null;
        }
    }

    /**
     * Maps the trading spinner positions to a code. Check 0 gives 7. Check 1 gives 1, 2 or 3 for
     * link position 0, 1 or anything else. Check 2 gives 4, 5 or 6 for create position 0, 1 or
     * anything else. Any other check position leaves 0. For example, check 2 with create 1 gives
     * 5.
     */
    public int getTradeAccountType() {
        int type = 0;
        switch (mCheckTradingAccSpinnerLastPosition) {
            case 0:
                type = 7;
                break;
            case 1:
                if (mLinkTradingAccSpinnerLastPosition == 0) {
                    type = 1;
                } else if (mLinkTradingAccSpinnerLastPosition == 1) {
                    type = 2;
                } else {
                    type = 3;
                }
                break;
            case 2:
                if (mCreateTradingAccSpinnerLastPosition == 0) {
                    type = 4;
                } else if (mCreateTradingAccSpinnerLastPosition == 1) {
                    type = 5;
                } else {
                    type = 6;
                }
                break;
        }

        return type;
    }


    /**
     * Applies the same named font, fetched through CommonUtils, to eight views: the section
     * titles, the labels and the register button.
     */
    private void setUpFonts() {

        termsAndConditions.setTypeface(CommonUtils.getInstance().getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
        additionalDetails.setTypeface(CommonUtils.getInstance().getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
        optional.setTypeface(CommonUtils.getInstance().getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
        titleLoginDetails.setTypeface(CommonUtils.getInstance().getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
        titleAccountDetails.setTypeface(CommonUtils.getInstance().getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
        titleContactDetails.setTypeface(CommonUtils.getInstance().getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
        titleCompanyDetails.setTypeface(CommonUtils.getInstance().getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
        register.setTypeface(CommonUtils.getInstance().getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
    }

    /**
     * Removes the background tint only from fields whose layout still has an error set; fields
     * without an error keep their background unchanged.
     */
    private void clearBackgroundColorFilter() {
        if (inputLayoutUserEmail.getError() != null)
            userEmail.getBackground().clearColorFilter();
        if (inputLayoutPassword.getError() != null)
            password.getBackground().clearColorFilter();
        if (inputLayoutConfirmPassword.getError() != null)
            confirmPassword.getBackground().clearColorFilter();
    }

    private void goToTermsAndConditions() {
        // The path points into the app's assets folder, and the file name contains spaces;
        // CommonUtils.startWebView receives it together with the terms title string.
        String filePath = "file:///android_asset/staticpages/Terms and Conditions.html";
        CommonUtils.getInstance().startWebView(getLifecycleActivity(), filePath, getResources().getString(R.string.terms_text));
    }

    /**
     * Builds the no-connection warning with a neutral button whose listener does nothing, so
     * tapping it just closes the dialog; nothing is shown while the host activity is finishing.
     */
    protected void showAlertDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getLifecycleActivity())
                .setTitle("Warning")
                .setMessage("No internet connection was found")
                .setNeutralButton("Ok", defaultDialogClickListener());
        if (!getLifecycleActivity().isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Static, so any caller can pass an activity and a view; it uses the view's application window
     * token with no flags.
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    /**
     * Always shows the success title and the activation message; the positive button is added only
     * when a label is given, and a null listener is replaced by the no-op default.
     */
    protected void showAlertDialog(String positiveButton, final DialogInterface.OnClickListener dialogClickListener) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        alertDialog.setTitle("Success");
        alertDialog.setMessage("Please check your email for activation link");
        if (positiveButton != null) {
            alertDialog.setPositiveButton(positiveButton,
                    dialogClickListener == null ? defaultDialogClickListener() : dialogClickListener);

        }
        if (!getLifecycleActivity().isFinishing()) {
            alertDialog.show();
        }
    }


    protected DialogInterface.OnClickListener defaultDialogClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };
    }

    /**
     * Looks up the fragment registered under the sign-up dialog tag in the activity's fragment
     * manager and dismisses it; if no fragment has that tag, nothing happens.
     */
    public void dismissDialog() {
        Fragment fragmentDialog = getLifecycleActivity().getSupportFragmentManager().findFragmentByTag(getString(R.string.signup_dialog_fragment));
        if (fragmentDialog != null) {
            ((DialogFragment) fragmentDialog).dismiss();
        }
    }

    /**
     * Skips everything when loadingView is null, which happens when binding failed. Otherwise it
     * attaches the animation list as the image background again, then starts it and shows the
     * overlay, or stops it and hides the overlay.
     */
    public void setLoading(boolean isLoading) {
        if (loadingView != null) {
            loadingImage.setBackgroundResource(R.drawable.animi_list);
            frameAnimation = (AnimationDrawable) loadingImage.getBackground();
            if (isLoading) {
                frameAnimation.start();
                loadingView.setVisibility(View.VISIBLE);
            } else {
                frameAnimation.stop();
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns a fixed name, unlike TAG, so the value passed to the tracker stays the same even for
     * a subclass.
     */
    public static String getTAG() {
        return "RegisterDialogFragment";
    }

}
