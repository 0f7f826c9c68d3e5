/*
 * Runs a registration form: it checks the login fields, collects optional address, contact and
 * company details, and sends a RegistrationRequest through a presenter. The results come back
 * through the UserView callbacks. Views are bound with ButterKnife in onCreate before the
 * presenter is built, and the presenter must exist before any request method runs, because those
 * methods cast it to UserPresenter. Trade-area data arrives in two rounds: expanding the
 * additional-fields section asks for top-level industries, and picking an industry asks for its
 * sub-industries by code. Both answers land in showTradeAreasResponse. Spinner choices are kept in
 * last-position fields, which mapRegisterValues and getTradeAccountType later turn into request
 * values.
 */
package com.galrivex.nzs.ui.activities;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.galrivex.nzs.utils.AppScheduler;

import java.util.List;

public class RegisterActivity extends BaseActivity implements UserView {

    /**
     * Resolved at runtime, so a subclass logs under its own simple name.
     */
    final String TAG = getClass().getSimpleName();

    /**
     * Reassigned on every setLoading call from the loading image's background.
     */
    protected AnimationDrawable frameAnimation;

    /**
     * Loading overlay and its animated image, shown and hidden only through setLoading.
     */
    @BindView(R.id.loading)
    ImageView img;
    @BindView(R.id.rl_progress)
    RelativeLayout loadingView;

    /**
     * Optional address and contact fields, read as typed into the request by mapRegisterValues.
     */
    @BindView(R.id.etStreet1)
    TextInputEditText address1;
    @BindView(R.id.etStreet2)
    TextInputEditText address2;
    @BindView(R.id.etSuburb)
    TextInputEditText address3;
    @BindView(R.id.etCity)
    TextInputEditText address4;
    @BindView(R.id.etUsername)
    TextInputEditText userEmail;
    @BindView(R.id.etPassword)
    TextInputEditText password;
    @BindView(R.id.etConfirmPassword)
    TextInputEditText confirmPassword;
    @BindView(R.id.etCustomerName)
    TextInputEditText customerName;
    @BindView(R.id.etPhoneNumber)
    TextInputEditText phoneNumber;
    @BindView(R.id.etPostalCode)
    TextInputEditText postalCode;
    @BindView(R.id.etMobileNumber)
    TextInputEditText mobileNumber;

    @BindView(R.id.spSelectIndustry)
    Spinner selectIndustry;
    @BindView(R.id.spSelectSubIndustry)
    Spinner selectSubIndustry;
    @BindView(R.id.spSelectNoOfEmployees)
    Spinner selectNoOfEmployees;
    @BindView(R.id.spSelectTradingAccount)
    Spinner checkTradingAccount;
    @BindView(R.id.spSelectLinkAccount)
    Spinner selectLinkAccount;
    @BindView(R.id.spSelectCreateTradingAcc)
    Spinner createTradingAccount;

    @BindView(R.id.txtInitialTermsAndConditions)
    TextView iniTextTermsConditions;
    @BindView(R.id.txtTermsAndConditions)
    TextView termsAndConditions;
    @BindView(R.id.txt_additional_fields)
    TextView additionalDetails;
    @BindView(R.id.txt_optional)
    TextView optional;
    @BindView(R.id.login_details_title)
    TextView titleLoginDetails;
    @BindView(R.id.account_details_title)
    TextView titleAccountDetails;
    @BindView(R.id.con_details_title)
    TextView titleContactDetails;
    @BindView(R.id.company_details_title)
    TextView titleCompanyDetails;

    @BindView(R.id.btnRegister)
    Button register;
    @BindView(R.id.expandableLayout)
    LinearLayout mExpandLayout;
    @BindView(R.id.btn_arrow)
    ImageButton arrow;

    /**
     * Error holders for the three required fields; validateFields sets their errors and the touch
     * listeners in setUpUI clear them.
     */
    @BindView(R.id.input_layout_user_name)
    TextInputLayout inputLayoutUserEmail;
    @BindView(R.id.input_layout_password)
    TextInputLayout inputLayoutPassword;
    @BindView(R.id.input_layout_confirm_password)
    TextInputLayout inputLayoutConfirmPassword;

    /**
     * Raw TradeAreaLevel lists from the presenter, set only in showTradeAreasResponse. Spinner
     * position p maps to index p - 1 because position 0 holds a title entry.
     */
    private List<?> industryList;
    private List<?> subIndustryList;
    /**
     * Last seen spinner positions, starting at 0 (the title or first entry). The item-selected
     * handlers compare against these to ignore repeats, and the request mapping reads them instead
     * of the spinners.
     */
    private int mSelectedIndustrySpinnerLastPosition = 0;
    private int mSelectedSubIndustrySpinnerLastPosition = 0;
    private int mSelectedNoOfEmployeesSpinnerLastPosition = 0;
    private int mCheckTradingAccSpinnerLastPosition = 0;
    private int mLinkTradingAccSpinnerLastPosition = 0;
    private int mCreateTradingAccSpinnerLastPosition = 0;

    /**
     * True while an industry request started by expandAdditionalFields is outstanding; it blocks
     * re-expanding until showTradeAreasResponse resets it.
     */
    private boolean isExpanded = false;
    /**
     * Set once the first industry request has been sent, so later expansions can reuse
     * industryList instead of asking again.
     */
    private boolean isSetIndustryList = false;

    /**
     * Held as the base Presenter type; the request methods cast it to UserPresenter.
     */
    protected Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure in layout inflation, binding or setup is logged and swallowed. The activity
        // then stays open with whatever steps finished, and presenter may still be null, which the
        // lifecycle methods guard against.
        try {
            setContentView(R.layout.activity_register);
            ButterKnife.bind(this);

            // Must follow ButterKnife.bind, and setUpUI must follow both because it touches bound
            // views.
            initializePresenter();
            setUpUI();
            setUpToolBar();
        } catch (Exception e) {
            Log.e(TAG, "onCreate: " + e.toString());
        }
    }

    public void initializePresenter() {
        // A fresh service and scheduler are built per activity. attachView runs before onCreate so
        // the presenter already holds this view when its own setup starts.
        UserServiceImpl userService = new UserServiceImpl(new NZSService());
        presenter = new UserPresenterImpl(this, userService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    private void setUpUI() {
        setUpFonts();
        setUpSpinnerBackground();

        // Each of the three listeners returns false so the touch still reaches the field for focus
        // and cursor handling; they only clear the stale error on the touched field's layout.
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

    protected void setUpToolBar() {
        // Inflated with a null parent and added to the inherited toolbar; the back image just
        // finishes the activity.
        View v =  getLayoutInflater().inflate(R.layout.custom_actionbar_back, null);
        TextView titleText = v.findViewById(R.id.title_text_back);
        mToolBar.addView(v);

        v.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        titleText.setText(getResources().getString(R.string.register));

        // Zero padding and zero content insets let the custom bar span the toolbar's full width.
        Toolbar parent =(Toolbar) v.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0,0);
    }
    // Start of lifecycle methods

    @Override
    public void onStop()
    {
        super.onStop();
        // Null check because onCreate may have failed before the presenter was assigned.
        if(presenter != null) presenter.onStop();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if(presenter != null) presenter.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
    //End of lifecycle methods

    // Start of click events

    @OnClick(R.id.expand_button)
    public void onClickExpandLayout(View view) {

        // Both expand triggers share the same network gate, since expanding may start a trade-area
        // request.
        if (!CommonUtils.getInstance().isNetworkConnected())
            showAlertDialog("Warning", "No internet connection was found");
        else
            expandAdditionalFields();
    }

    @OnClick(R.id.btn_arrow)
    public void onClickArrowExpandLayout(View view) {

        if (!CommonUtils.getInstance().isNetworkConnected())
            showAlertDialog("Warning", "No internet connection was found");
        else
            expandAdditionalFields();
    }

    /**
     * Toggles the section. Collapsing only hides it and rotates the arrow back. Expanding runs
     * only when isExpanded is false. The first time, it requests industries. Later, with a cached
     * non-empty list, it rebuilds the spinner from the cache and clears isExpanded at once; with
     * no cached list it requests again. The employee-count and trading-account spinners are
     * rebuilt on each expansion.
     */
    private void expandAdditionalFields() {
        if (mExpandLayout.getVisibility() == View.VISIBLE) {
            arrow.animate().rotation(0).setInterpolator(new AccelerateDecelerateInterpolator());
            mExpandLayout.setVisibility(View.GONE);
        } else {
            if (!isExpanded) {
                arrow.animate().rotation(180).setInterpolator(new AccelerateDecelerateInterpolator());
                isExpanded = true;

                // Example: the first tap sends the request and leaves isExpanded true. A second
                // tap that collapses still works, but a third that would expand does nothing until
                // the response arrives and showTradeAreasResponse clears the flag.
                if (!isSetIndustryList) {
                    isSetIndustryList = true;
                    performRequestGetIndustryList();
                } else if (industryList != null && !industryList.isEmpty()) {
                    isExpanded = false;
                    final String[] list = getIndustryList(industryList,
                            getResources().getString(R.string.title_select_industry));
                    // A length of 1 means only the title entry, so the spinner is left as it was.
                    if (list.length > 1) setIndustryListSpinner(list);
                } else
                    performRequestGetIndustryList();

                setNoOfEmployeesSpinner();
                setSelectTradingAccount();
                mExpandLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    @OnClick(R.id.txtTermsAndConditions)
    public void onClickTermsAndConditions(View view) {
        goToTermsAndConditions();
    }

    @OnClick(R.id.about)
    public void goToAboutUsPage(View view) {

        // Local asset page opened in a web view under a localized title.
        CommonUtils.getInstance().startWebView(this, "file:///android_asset/staticpages/About Us.html",
                getResources().getString(R.string.about_us));
    }

    @OnClick(R.id.terms_and_conditions)
    public void onClickTabToTermsAndConditions(View view) {
        goToTermsAndConditions();
    }

    @OnClick(R.id.privacy_policy)
    public void goToPrivacyPolicy(View view) {
        CommonUtils.getInstance().startWebView(this, "file:///android_asset/staticpages/Privacy.html",
                getResources().getString(R.string.privacy_text));
    }

    /**
     * Position p selects industryList entry p - 1 and requests its sub-industries by code;
     * position 0 hides the sub-industry spinner. Choosing the same position again is ignored.
     */
    public void industrySelectSpinnerItemSelected(Spinner spinner, int position) {

        if (mSelectedIndustrySpinnerLastPosition != position) {

            mSelectedIndustrySpinnerLastPosition = position;

            if (position != 0) {
                if (industryList != null && !industryList.isEmpty()) {
                    performRequestGetSubIndustryList(((TradeAreaLevel) industryList.get(position - 1)).getCode());
                }
            } else {
                if (selectSubIndustry.getVisibility() == View.VISIBLE)
                    selectSubIndustry.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Hides the sub-industry spinner only when both it and the industry spinner are back at
     * position 0.
     */
    public void subIndustrySelectSpinnerItemSelected(Spinner spinner, int position) {
        if (mSelectedSubIndustrySpinnerLastPosition != position) {
            mSelectedSubIndustrySpinnerLastPosition = position;
            if (position == 0 && mSelectedIndustrySpinnerLastPosition == 0) {
                if (selectSubIndustry.getVisibility() == View.VISIBLE)
                    selectSubIndustry.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only records the position; mapRegisterValues reads it when building the request.
     */
    public void selectNoOfEmpSpinnerItemSelected(Spinner spinner, int position) {
        if (mSelectedNoOfEmployeesSpinnerLastPosition != position) {
            mSelectedNoOfEmployeesSpinnerLastPosition = position;
        }
    }


    /**
     * Position 1 shows and fills the link-account spinner and hides the create one; any position
     * above 1 does the reverse; position 0 hides both. The shown spinner's adapter is rebuilt
     * every time it appears.
     */
    public void checkTradingAccSpinnerItemSelected(Spinner spinner, int position) {
        if (mCheckTradingAccSpinnerLastPosition != position) {
            mCheckTradingAccSpinnerLastPosition = position;
            if (position != 0) {
                if (position == 1) {
                    if (createTradingAccount.getVisibility() == View.VISIBLE)
                        createTradingAccount.setVisibility(View.GONE);
                    selectLinkAccount.setVisibility(View.VISIBLE);
                    setLinkTradingAccountSpinner();
                } else {
                    if (selectLinkAccount.getVisibility() == View.VISIBLE)
                        selectLinkAccount.setVisibility(View.GONE);
                    createTradingAccount.setVisibility(View.VISIBLE);
                    setCreateTradingAccount();
                }
            } else {
                if (selectLinkAccount.getVisibility() == View.VISIBLE)
                    selectLinkAccount.setVisibility(View.GONE);
                if (createTradingAccount.getVisibility() == View.VISIBLE)
                    createTradingAccount.setVisibility(View.GONE);
            }
        }
    }

    public void linkTradingAccSpinnerItemSelected(Spinner spinner, int position) {
        if (mLinkTradingAccSpinnerLastPosition != position) {
            mLinkTradingAccSpinnerLastPosition = position;
        }
    }

    public void createTradingAccSpinnerItemSelected(Spinner spinner, int position) {
        if (mCreateTradingAccSpinnerLastPosition != position) {
            mCreateTradingAccSpinnerLastPosition = position;
        }
    }

    @OnClick(R.id.btnRegister)
    public void onRegisterClick(View view) {
        performRegister();
    }

// End of click events

    private void performRegister() {

        // The network is checked before validation, so an offline tap shows the warning without
        // flagging any field.
        if (!CommonUtils.getInstance().isNetworkConnected()) {
            showAlertDialog("Warning", "No internet connection was found");
        } else
            validateFields();
    }

    /**
     * Two branches. When any of the three required fields is empty, each problem found is flagged
     * and no request is sent. Otherwise email validity, password length and the match are checked,
     * and the request goes out only if none failed.
     */
    private void validateFields() {

        // Emptiness uses trimmed text; the email validity checks below read the untrimmed field
        // text.
        String mEmail = userEmail.getText().toString().trim().toLowerCase();
        String mPassword = password.getText().toString().trim();
        String mConfirmPassword = confirmPassword.getText().toString().trim();

        if (mEmail.isEmpty() || mPassword.isEmpty() || mConfirmPassword.isEmpty()) {
            if (mEmail.isEmpty()) {
                inputLayoutUserEmail.setErrorEnabled(true);
                inputLayoutUserEmail.setError(getResources().getString(R.string.email_required));
                userEmail.getBackground().clearColorFilter();
            }
            if (mPassword.isEmpty()) {
                inputLayoutPassword.setErrorEnabled(true);
                inputLayoutPassword.setError(getResources().getString(R.string.password_required));
                password.getBackground().clearColorFilter();
            }
            // A missing confirmation is flagged only when a password was entered, so an empty
            // password produces a single password error.
            if (!mPassword.isEmpty() && mConfirmPassword.isEmpty()) {
                inputLayoutConfirmPassword.setErrorEnabled(true);
                inputLayoutConfirmPassword.setError(getResources().getString(R.string.confirm_password_required));
                confirmPassword.getBackground().clearColorFilter();
            }
            if (!mEmail.isEmpty() && !CommonUtils.getInstance().isValidEmail(userEmail.getText().toString())) {
                inputLayoutUserEmail.setErrorEnabled(true);
                inputLayoutUserEmail.setError(getResources().getString(R.string.email_invalid));
                userEmail.getBackground().clearColorFilter();
            }
            if (!mPassword.isEmpty() && mPassword.length() < 6 || mPassword.length() > 50) {
                inputLayoutPassword.setErrorEnabled(true);
                inputLayoutPassword.setError(getResources().getString(R.string.password_character_length));
                password.getBackground().clearColorFilter();
            }
            if (!mConfirmPassword.isEmpty() && !mConfirmPassword.equals(mPassword)) {
                inputLayoutConfirmPassword.setErrorEnabled(true);
                inputLayoutConfirmPassword.setError(getResources().getString(R.string.password_mismatch));
                confirmPassword.getBackground().clearColorFilter();
            }
        } else {
            // Stays 0 only when all three checks pass. Example: a valid email, the password
            // "abc12" (5 characters) and a matching confirmation set it to 1 through the length
            // check, so nothing is sent.
            int detected = 0;
            if (!CommonUtils.getInstance().isValidEmail(userEmail.getText().toString())) {
                inputLayoutUserEmail.setErrorEnabled(true);
                inputLayoutUserEmail.setError(getResources().getString(R.string.email_invalid));
                userEmail.getBackground().clearColorFilter();
                detected = 1;
            }
            // Accepted lengths are 6 to 50 inclusive, measured after trimming.
            if (mPassword.length() < 6 || mPassword.length() > 50) {
                inputLayoutPassword.setErrorEnabled(true);
                inputLayoutPassword.setError(getResources().getString(R.string.password_character_length));
                password.getBackground().clearColorFilter();
                detected = 1;
            }
            if (!mConfirmPassword.equals(mPassword)) {
                inputLayoutConfirmPassword.setErrorEnabled(true);
                inputLayoutConfirmPassword.setError(getResources().getString(R.string.password_mismatch));
                confirmPassword.getBackground().clearColorFilter();
                detected = 1;
            }
            if (detected == 0)
                performRequestRegister();
        }
    }

    private void performRequestGetIndustryList() {

        // An empty code asks for the top-level industries, while a code asks for that industry's
        // sub-levels. Both answers arrive in showTradeAreasResponse, which hides the loader.
        setLoading(true);
        ((UserPresenter)presenter).getTradeAreas("");
    }

    private void performRequestGetSubIndustryList(String code) {

        setLoading(true);
        ((UserPresenter)presenter).getTradeAreas(code);
    }

    private void performRequestRegister() {
        // The loader stays up until showRegisterResponse hides it.
        setLoading(true);

        RegistrationRequest registrationRequest = mapRegisterValues();
        ((UserPresenter)presenter).doRegister(registrationRequest);
    }

    private RegistrationRequest mapRegisterValues() {
        // The industry code comes from the sub-industry choice; with no sub-industry picked, an
        // empty string is sent.
        String industryCode = getIndustryCode() != null ? getIndustryCode() : "";
        // Position 0 is the title entry, so it maps to an empty string instead of its text.
        String noOfEmployees = mSelectedNoOfEmployeesSpinnerLastPosition != 0 ? selectNoOfEmployees.getItemAtPosition(mSelectedNoOfEmployeesSpinnerLastPosition).toString() : "";
        int tradeAccountType  = getTradeAccountType();

        RegistrationRequest registrationRequest = new RegistrationRequest();
        // Values are read untrimmed from the fields here, with only the email lowercased.
        registrationRequest.setEmail(userEmail.getText().toString().toLowerCase());
        registrationRequest.setPassword(password.getText().toString());
        registrationRequest.setConfirmPassword(confirmPassword.getText().toString());
        registrationRequest.setUserName(confirmPassword.getText().toString());
        registrationRequest.setConfirmPassword(confirmPassword.getText().toString());
        registrationRequest.setUserName(customerName.getText().toString());
        registrationRequest.setAddress1(address1.getText().toString());
        registrationRequest.setAddress2(address2.getText().toString());
        registrationRequest.setAddress3(address3.getText().toString());
        registrationRequest.setAddress4(address4.getText().toString());
        registrationRequest.setPostCode(postalCode.getText().toString());
        registrationRequest.setPhoneNumber(phoneNumber.getText().toString());
        registrationRequest.setPhoneNumberMobile(mobileNumber.getText().toString());
        registrationRequest.setIndustryCode(industryCode);
        registrationRequest.setNoOfEmployees(noOfEmployees);
        // A type of 0 is sent as 7, the same value that no trading-account choice produces.
        registrationRequest.setExistingAccount(tradeAccountType == 0 ? 7 : tradeAccountType);

        return registrationRequest;
    }


    private void setIndustryListSpinner(String[] list) {

        // The spinner builders share spinner_item for the closed view and the platform dropdown
        // layout for the open list.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, list);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectIndustry.setAdapter(spinnerArrayAdapter);
    }

    private void setNoOfEmployeesSpinner() {

        // These string-array resources fill the spinners, so their order fixes the positions that
        // getTradeAccountType and mapRegisterValues read.
        String[] spinnerList = getResources().getStringArray(R.array.no_of_employees);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, spinnerList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectNoOfEmployees.setAdapter(spinnerArrayAdapter);
    }

    private void setSelectTradingAccount() {

        String[] spinnerList = getResources().getStringArray(R.array.spinner_trading_account);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, spinnerList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        checkTradingAccount.setAdapter(spinnerArrayAdapter);
    }

    private void setLinkTradingAccountSpinner() {

        String[] spinnerList = getResources().getStringArray(R.array.link_trading_account);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, spinnerList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectLinkAccount.setAdapter(spinnerArrayAdapter);
    }

    private void setCreateTradingAccount() {

        String[] spinnerList = getResources().getStringArray(R.array.create_trading_account);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, spinnerList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        createTradingAccount.setAdapter(spinnerArrayAdapter);
    }

    private void setSubIndustrySpinner(String[] list) {

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, list);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectSubIndustry.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Clears the loader and the pending-expand flag first, whatever arrives. A
     * TradeAreaLevelResponse is treated as an error: the first model-state info line is shown when
     * present, otherwise its message. A List is split by its first entry: level "LEVEL1" means
     * top-level industries, and anything else, including an empty list, is treated as
     * sub-industries.
     */
    @Override
    public void showTradeAreasResponse(Object object) {
        setLoading(false);
        isExpanded = false;
        if (object instanceof TradeAreaLevelResponse) {
            TradeAreaLevelResponse tradeAreaLevelResponse = (TradeAreaLevelResponse) object;
            if (tradeAreaLevelResponse.isAPIError() && tradeAreaLevelResponse.getModelState() != null) {
                showTopSnackBar(tradeAreaLevelResponse.getModelState().getInfo().get(0),
                        getColor(R.color.sign_up_password_text_color));

            } else
                showTopSnackBar(tradeAreaLevelResponse.getMessage(),
                        getColor(R.color.sign_up_password_text_color));
        } else if (object instanceof List) {
            List<?> tempList = (List<?>) object;
            // An empty list never reaches the get(0) call because the isEmpty check comes first.
            if (!tempList.isEmpty() && ((TradeAreaLevel) tempList.get(0)).getLevel().equals("LEVEL1")) {
                industryList = tempList;
                if (!industryList.isEmpty()) {
                    final String[] list = getIndustryList(industryList,
                            getResources().getString(R.string.title_select_industry));
                    if (list.length > 1) setIndustryListSpinner(list);
                }
            } else {
                // An empty sub-industry list hides the spinner; a non-empty one shows and refills
                // it.
                subIndustryList = tempList;
                if (!subIndustryList.isEmpty()) {
                    if (selectSubIndustry.getVisibility() == View.GONE)
                        selectSubIndustry.setVisibility(View.VISIBLE);

                    final String[] list = getIndustryList(subIndustryList,
                            getResources().getString(R.string.title_select_sub_industry));
                    if (list.length > 1) setSubIndustrySpinner(list);
                } else {
                    if (selectSubIndustry.getVisibility() == View.VISIBLE)
                        selectSubIndustry.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Builds spinner labels with the title first. Example: three levels give a four-element array,
     * with the title at 0 and descriptions at 1 to 3. This is why selections subtract one when
     * indexing the list.
     */
    private String[] getIndustryList(List<?> industryList, String stringTitle) {
        final String[] industryStringList = new String[industryList.size() + 1];
        industryStringList[0] = stringTitle;
        for (int i = 0; i < industryList.size(); i++) {
            industryStringList[i + 1] = ((TradeAreaLevel) industryList.get(i)).getDescription();
        }
        return industryStringList;
    }

    /**
     * Of the UserView callbacks implemented here, only trade-area and registration results are
     * acted on; the rest are left empty.
     */
    @Override
    public void showLoginResponse(LoginResponse loginResponse) {

    }

    @Override
    public void showRegisterResponse(RegisterResponse registerResponse) {
        setLoading(false);
        // Success shows a dialog whose button finishes the activity. A failure shows a top snack
        // bar with the first model-state info line when present, otherwise the message.
        if (registerResponse.isSuccess()) {
            showAlertDialog("Success", "Please check your email for activation link", getString(R.string.ok),
                    (new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }));
        } else if (registerResponse.isAPIError() && registerResponse.getModelState() != null) {
            showTopSnackBar(registerResponse.getModelState().getInfo().get(0),
                    getColor(R.color.sign_up_password_text_color));

        } else
            showTopSnackBar(registerResponse.getMessage(),
                    getColor(R.color.sign_up_password_text_color));
    }

    @Override
    public void showResetPasswordMailResponse(ResetPasswordMailResponse resetPasswordMailResponse) {

    }

    @Override
    public void showResetPasswordWithResetKeyResponse(ResetPasswordWithResetKeyResponse resetPasswordWithResetKeyResponse) {

    }

    @Override
    public void showResendConfirmResponse(ResendConfirmResponse resendConfirmResponse) {

    }

    @Override
    public void showGusetUserResponse(GuestUserResponse guestUserResponse) {

    }

    @Override
    public void showConfigResponse(ConfigResponse configResponse) {

    }

    @Override
    public void showMyDetailsResponse(LoginResponse object) {

    }

    @Override
    public void showUpdateMyDetailsResponse(LoginResponse object) {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Wraps text in an HTML font tag and writes the color int in decimal; for 0xFF0000 it returns
     * "<font color=16711680>text</font>".
     */
    private String getColoredSpanned(String text, int color) {
        return "<font color=" + color + ">" + text + "</font>";
    }



    /**
     * Returns null when no sub-industry is chosen, which mapRegisterValues turns into an empty
     * string; the industry position alone never supplies a code.
     */
    private String getIndustryCode() {
        // spinner position 0 is the title entry
        return mSelectedSubIndustrySpinnerLastPosition != 0 ? ((TradeAreaLevel) subIndustryList.get(mSelectedSubIndustrySpinnerLastPosition - 1)).getCode() : null;
    }

    /**
     * Maps the trading-account choices to one number: no choice gives 7, linking gives 1 to 3 and
     * creating gives 4 to 6, chosen by the second spinner's position. Example: check position 2
     * with create position 1 gives 5. A check position above 2 leaves 0.
     */
    public int getTradeAccountType() {
        int type = 0; // default 0

        switch (mCheckTradingAccSpinnerLastPosition) {
            case 0: type = 7;
                break;
            case 1:
                // link with an existing account -> 1, 2, 3
                switch (mLinkTradingAccSpinnerLastPosition) {

                    case 0: type = 1;
                        break;
                    case 1: type = 2;
                        break;
                    default: type = 3;
                        break;
                }
                break;
            case 2:
                // create a new trading account -> 4, 5, 6
                switch (mCreateTradingAccSpinnerLastPosition) {

                    case 0: type = 4;
                        break;
                    case 1: type = 5;
                        break;
                    default: type = 6;
                        break;
                }
                break;
        }

      return type;
    }

  /**
   * Sets the frame-animation background again on each call, then starts it and shows the overlay,
   * or stops it and hides the overlay. Nothing happens when loadingView is null.
   */
  public void setLoading(boolean enable) {
        if (loadingView != null) {

            img.setBackgroundResource(R.drawable.animi_list);
            frameAnimation = (AnimationDrawable) img.getBackground();

            if (enable){
                frameAnimation.start();
                loadingView.setVisibility(View.VISIBLE);
            }
            else {
                frameAnimation.stop();
                loadingView.setVisibility(View.GONE);
            }
        }
    }
    private void goToTermsAndConditions() {
        CommonUtils.getInstance().startWebView(this, "file:///android_asset/staticpages/Terms and Conditions.html",
                getResources().getString(R.string.terms_text));
    }

    private void setUpFonts() {
        // The section titles, the optional and terms labels and the register button all use the
        // same semibold font from CommonUtils.
        termsAndConditions.setTypeface(CommonUtils.getInstance().getFont(this, "Sf-Ui-Display-Semibold"));
        additionalDetails.setTypeface(CommonUtils.getInstance().getFont(this, "Sf-Ui-Display-Semibold"));
        optional.setTypeface(CommonUtils.getInstance().getFont(this, "Sf-Ui-Display-Semibold"));
        titleLoginDetails.setTypeface(CommonUtils.getInstance().getFont(this, "Sf-Ui-Display-Semibold"));
        titleAccountDetails.setTypeface(CommonUtils.getInstance().getFont(this, "Sf-Ui-Display-Semibold"));
        titleContactDetails.setTypeface(CommonUtils.getInstance().getFont(this, "Sf-Ui-Display-Semibold"));
        titleCompanyDetails.setTypeface(CommonUtils.getInstance().getFont(this, "Sf-Ui-Display-Semibold"));
        register.setTypeface(CommonUtils.getInstance().getFont(this, "Sf-Ui-Display-Semibold"));
    }

    private void setUpSpinnerBackground() {
        // set spinner background
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // Versions above KITKAT use the spinner drawable; KITKAT and below fall back to the
            // edit-text background.
            selectIndustry.setBackgroundResource(R.drawable.bg_spinner);
            selectSubIndustry.setBackgroundResource(R.drawable.bg_spinner);
            selectNoOfEmployees.setBackgroundResource(R.drawable.bg_spinner);
            checkTradingAccount.setBackgroundResource(R.drawable.bg_spinner);
            selectLinkAccount.setBackgroundResource(R.drawable.bg_spinner);
            createTradingAccount.setBackgroundResource(R.drawable.bg_spinner);
        } else {
            selectIndustry.setBackgroundResource(R.drawable.bg_edit_text);
            selectSubIndustry.setBackgroundResource(R.drawable.bg_edit_text);
            selectNoOfEmployees.setBackgroundResource(R.drawable.bg_edit_text);
            checkTradingAccount.setBackgroundResource(R.drawable.bg_edit_text);
            selectLinkAccount.setBackgroundResource(R.drawable.bg_edit_text);
            createTradingAccount.setBackgroundResource(R.drawable.bg_edit_text);

        }
    }

    private void clearBackgroundColorFilter() {
        // Clears the background tint only on fields whose layout currently shows an error.
        if (inputLayoutUserEmail.getError() != null) userEmail.getBackground().clearColorFilter();
        if (inputLayoutPassword.getError() != null) password.getBackground().clearColorFilter();
        if (inputLayoutConfirmPassword.getError() != null)
            confirmPassword.getBackground().clearColorFilter();
    }

    // hide keyboard from screen touch
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Focus is captured before dispatch so the keyboard check still works if the touch moves
        // focus away from the edited field.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent( ev );
        if ( v instanceof EditText) {
            View w = getCurrentFocus() != null ? getCurrentFocus() : v;
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the focused view's parent coordinates. Example: a
            // view at screen x 100 with left 20 and a touch at raw x 50 gives x = 50 + 20 - 100 =
            // -30, which is left of the view.
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];

            // Only the release of a touch outside the focused field's bounds hides the keyboard;
            // the event itself is still dispatched as usual.
            if ( ev.getAction() == MotionEvent.ACTION_UP && (x < w.getLeft() || x >= w.getRight()
                    || y < w.getTop() || y > w.getBottom()) ) {
                CommonUtils.getInstance().hideKeyboard(this);
            }
        }
        return ret;
    }
}
