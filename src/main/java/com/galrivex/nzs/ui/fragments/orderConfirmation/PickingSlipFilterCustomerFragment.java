/*
 * A customer screen for the picking slip filter with two paths. Search by name and/or region saves
 * the terms in preferences and opens a summary fragment built from a CustomerSearchRequest. Set by
 * number and sequence sends a single-search call through the presenter. When that call succeeds,
 * showSetCustomersSearchResultResponse stores the customer in PickingSlipFragment's preferences,
 * starts its filter search and pops two back-stack entries. onCreateView inflates and binds the
 * views, opens the preferences and records the instance in a static field. setUpUI reads those
 * preferences to restore the last search terms, and its touch listeners clear field errors.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.CustomerServiceImpl;
import com.galrivex.nzs.model.entities.request.CustomerSearchRequest;
import com.galrivex.nzs.model.entities.response.CustomerSearchResponse;
import com.galrivex.nzs.model.entities.response.SingleSearchResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.CustomerPresenter;
import com.galrivex.nzs.mvp.presenters.CustomerPresenterImpl;
import com.galrivex.nzs.mvp.views.CustomerView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

/**
 * @Description This fragment is used to search and set customers
 * @Filename : PickingSlipFilterCustomerFragment.java
 */
@SuppressWarnings({"unused", "ResultOfMethodCallIgnored"})
public class PickingSlipFilterCustomerFragment extends BaseFragment implements CustomerView {

    // Wrappers that show validation errors for the four input fields below.
    @BindView(R.id.input_layout_customer_name) TextInputLayout inputLayoutCustomerName;
    @BindView(R.id.input_layout_customer_region) TextInputLayout inputLayoutCustomerRegion;
    @BindView(R.id.input_layout_customer_number) TextInputLayout inputLayoutCustomerNumber;
    @BindView(R.id.input_layout_customer_sequence) TextInputLayout inputLayoutCustomerSequence;

    @BindView(R.id.etCustomerName) TextInputEditText customerName;
    @BindView(R.id.etCustomerRegion) TextInputEditText customerRegion;
    @BindView(R.id.etCustomerNumber) TextInputEditText customerNumber;
    @BindView(R.id.etCustomerSequence) TextInputEditText customerSequence;

    @BindView(R.id.set_customer_title) TextView titleSetCustomer;
    @BindView(R.id.search_customer_title) TextView titleSearchCustomer;

    @BindView(R.id.btnSetCustomer) TextView btnSetCustomer;
    @BindView(R.id.btnSearchCustomer) TextView btnSearchCustomer;

    private TextView mTitle;
    // The app's private preference file, named after the package. It holds the last search name
    // and region between visits.
    protected SharedPreferences pickingSlipFilterCustomerPreferences;
    final String TAG = getClass().getSimpleName();

    // Points at the instance that most recently ran onCreateView until its view is destroyed.
    public static PickingSlipFilterCustomerFragment pickingSlipFilterCustomerFragment;

    public static PickingSlipFilterCustomerFragment newInstance() {
        // No arguments are set; the screen starts from preferences and user input alone.
        return new PickingSlipFilterCustomerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static activity reference may be null, in which case the tracker is simply not
        // updated.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stays null if inflation or binding throws. The exception is only logged, and the
        // fragment then returns no view.
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_picking_slip_filter_customer, container, false);

            ButterKnife.bind(this, view);

            // The file name is the package name in private mode, so the values are shared with any
            // other code that opens the same file.
            pickingSlipFilterCustomerPreferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);

            Log.d(TAG, "onCreateView");
        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }

        // Set even when the try block failed, so the static reference can point at an instance
        // with no view.
        pickingSlipFilterCustomerFragment = this;

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only clears the static if it still refers to this instance, so tearing down an older
        // instance does not wipe a newer one's registration.
        if (pickingSlipFilterCustomerFragment == this)
            pickingSlipFilterCustomerFragment = null;
    }

    @Override
    public void initializePresenter() {
        // The presenter is given a customer service over NZSService and an AppScheduler. The view
        // is attached before onCreate is called on the presenter.
        CustomerServiceImpl customerServiceImpl = new CustomerServiceImpl(new NZSService());
        presenter = new CustomerPresenterImpl(getLifecycleActivity(), customerServiceImpl, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void setUpUI() {
        // Reads values saved by performCustomerSearchRequest; this relies on the preferences
        // opened in onCreateView.
        String customerNameSearch = CommonUtils.getInstance().getValueFromSharedPreferences(
                pickingSlipFilterCustomerPreferences, "PICKING_SLIP_FILTER_CUSTOMER_SEARCH_NAME");
        String regionSearch = CommonUtils.getInstance().getValueFromSharedPreferences(
                pickingSlipFilterCustomerPreferences, "PICKING_SLIP_FILTER_CUSTOMER_SEARCH_REGION");

        // A stored value equal to a single space counts as no saved term and leaves the field as
        // it is.
        if (!customerNameSearch.equals(" ")) {
            customerName.setText(customerNameSearch);
        }
        if (!regionSearch.equals(" ")) {
            customerRegion.setText(regionSearch);
        }

        setUpFonts();
        InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the soft keyboard implicitly for the customer number field.
        imm.showSoftInput(customerNumber, InputMethodManager.SHOW_IMPLICIT);

        // setFilters replaces any existing filters on this field. AllCaps turns typed letters to
        // upper case, e.g. "ab12" becomes "AB12".
        customerNumber.setFilters(new InputFilter[]{new InputFilter.AllCaps()});


        // Each field's listener clears its own layout's error, then runs
        // clearBackgroundColorFilter. Returning false leaves the touch unconsumed, so the field
        // still takes focus and places the cursor.
        customerNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputLayoutCustomerNumber.setErrorEnabled(false);
                inputLayoutCustomerNumber.setError(null);
                clearBackgroundColorFilter();
                return false;
            }
        });
        customerSequence.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputLayoutCustomerSequence.setErrorEnabled(false);
                inputLayoutCustomerSequence.setError(null);
                clearBackgroundColorFilter();
                return false;
            }
        });
        customerName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputLayoutCustomerName.setErrorEnabled(false);
                inputLayoutCustomerName.setError(null);
                clearBackgroundColorFilter();
                return false;
            }
        });
        customerRegion.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputLayoutCustomerRegion.setErrorEnabled(false);
                inputLayoutCustomerRegion.setError(null);
                clearBackgroundColorFilter();
                return false;
            }
        });
    }

    @Override
    protected void setUpToolBar() {
        // Inflated with no root and added to the toolbar inherited from BaseFragment.
        View action = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back, null);
        mToolBar.addView(action);
        Toolbar parent = (Toolbar) action.getParent();
        ((TextView) action.findViewById(R.id.title_text_back)).setText(R.string.customer_search);
        ImageView imgVbackAr = action.findViewById(R.id.imgVbackAr);
        imgVbackAr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow pops one back-stack entry, returning to the previous screen.
                getParentFragmentManager().popBackStack();
            }
        });
    }

    @OnClick(R.id.btnSearchCustomer)
    public void onCustomerSearchClick(View view) {
        CommonUtils.getInstance().hideKeyboard(getLifecycleActivity());
        performCustomerSearchRequest();
    }

    @OnClick(R.id.btnSetCustomer)
    public void onCustomerSetClick(View view) {
        CommonUtils.getInstance().hideKeyboard(getLifecycleActivity());
        performSetCustomerRequest();
    }

    // Validates the search fields, saves the terms and opens the summary screen. The four fields
    // that cannot be entered on this screen are sent as empty strings.
    private void performCustomerSearchRequest() {
        String merchantId = "";
        String pGroup = "";
        String keyword = "";
        String nextIndex = "";
        String customerNameStr = customerName.getText().toString().trim();
        String regionStr = customerRegion.getText().toString().trim();

        // At least one of name or region is required; the error goes on the name field.
        if (customerNameStr.isEmpty() && regionStr.isEmpty()) {
            inputLayoutCustomerName.setErrorEnabled(true);
            inputLayoutCustomerName.setError(getResources().getString(R.string.error_empty_field_search_customer));
            customerName.getBackground().clearColorFilter();
        } else if (regionStr.length() == 1) {
            inputLayoutCustomerRegion.setErrorEnabled(true);
            inputLayoutCustomerRegion.setError(getResources().getString(R.string.error_invalid_region));
            customerRegion.getBackground().clearColorFilter();
        } else {
            // The trimmed strings are never null, so both terms are saved, even an empty one, and
            // setUpUI later restores exactly this search.
            if (customerNameStr != null) {
                CommonUtils.getInstance().setValueToSharedPreferences(
                        pickingSlipFilterCustomerPreferences, "PICKING_SLIP_FILTER_CUSTOMER_SEARCH_NAME", customerNameStr);
            }
            if (regionStr != null) {
                CommonUtils.getInstance().setValueToSharedPreferences(
                        pickingSlipFilterCustomerPreferences, "PICKING_SLIP_FILTER_CUSTOMER_SEARCH_REGION", regionStr);
            }

            CustomerSearchRequest request = new CustomerSearchRequest();
            // Only the name is upper-cased, e.g. "smith" is sent as "SMITH"; the region is sent as
            // typed after trimming.
            request.setCustomerName(!customerNameStr.equals("") ? customerNameStr.toUpperCase() : "");
            request.setRegion(regionStr.equals("") ? "" : regionStr);
            request.setMerchantID(merchantId);
            request.setPGroup(pGroup);
            request.setKeyword(keyword);
            request.setNextIndex(nextIndex);

            // If a breadcrumb parent fragment is registered, its parent must be a
            // BaseContainerFragment, and the summary replaces the child there. Otherwise the
            // summary is added through MainActivity.
            if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
                PickingSlipFilterCustomerSummaryFragment pickingSlipFilterCustomerSummaryFragment = new PickingSlipFilterCustomerSummaryFragment();
                ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).
                        replaceChildFragment(PickingSlipFilterCustomerSummaryFragment.newInstance(request), true, pickingSlipFilterCustomerSummaryFragment.getTAG());
            } else {
                PickingSlipFilterCustomerSummaryFragment pickingSlipFilterCustomerSummaryFragment = new PickingSlipFilterCustomerSummaryFragment();
                ((MainActivity) getLifecycleActivity()).
                        addFragment(PickingSlipFilterCustomerSummaryFragment.newInstance(request), pickingSlipFilterCustomerSummaryFragment.getTAG());
            }
        }
    }

    // Kept as fields because the asynchronous response handler and goToPickingSlipScreen read them
    // after the request returns.
    String mCusNumber;
    String mCusSequence;
    private void performSetCustomerRequest() {
        // Upper-cased here as well, so the stored and filtered number is upper case however the
        // text got into the field.
        mCusNumber = customerNumber.getText().toString().trim().toUpperCase();
        mCusSequence = customerSequence.getText().toString().trim();
        // Both values are required before any request is made. For example, number "AB12" with an
        // empty sequence sets only the sequence error.
        if (!mCusNumber.isEmpty() && !mCusSequence.isEmpty()) {
            CommonUtils.getInstance().hideKeyboard(getLifecycleActivity());
            setCustomerRequest(mCusNumber, mCusSequence);
        } else {
            if (mCusNumber.isEmpty() && mCusSequence.isEmpty()) {
                inputLayoutCustomerNumber.setErrorEnabled(true);
                inputLayoutCustomerNumber.setError(getResources().getString(R.string.error_enter_customer_number));
                customerNumber.getBackground().clearColorFilter();
                inputLayoutCustomerSequence.setErrorEnabled(true);
                inputLayoutCustomerSequence.setError(getResources().getString(R.string.error_enter_customer_sequence));
                customerSequence.getBackground().clearColorFilter();
            } else if (mCusNumber.isEmpty()) {
                inputLayoutCustomerNumber.setErrorEnabled(true);
                inputLayoutCustomerNumber.setError(getResources().getString(R.string.error_enter_customer_number));
                customerNumber.getBackground().clearColorFilter();
            } else if (mCusSequence.isEmpty()) {
                inputLayoutCustomerSequence.setErrorEnabled(true);
                inputLayoutCustomerSequence.setError(getResources().getString(R.string.error_enter_customer_sequence));
                customerSequence.getBackground().clearColorFilter();
            }
        }
    }

    private void setCustomerRequest(String customerNumber, String customerSequence) {
        // With no network, only an alert is shown and no request is made. Otherwise loading stays
        // on until showSetCustomersSearchResultResponse turns it off.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((CustomerPresenter) presenter).getSingleSearch(customerNumber, customerSequence);
        } else {
            String title = "Warning";
            String message = "No internet connection was found";
            showAlertDialog(false, title, message, null);
        }
    }

    // No action on this screen; search results are shown by the summary fragment instead.
    @Override
    public void showCustomersSearchResultResponse(CustomerSearchResponse response) {

    }

    @Override
    public void showCustomersStandardSearchResultResponse(CustomerSearchResponse response) {

    }

    // Handles the presenter's reply to getSingleSearch. It checks the outcomes in order: success,
    // expired token, API error with model state, then any other failure message.
    @Override
    public void showSetCustomersSearchResultResponse(SingleSearchResponse response) {
        // Loading is turned off before the visibility check, so the indicator is cleared even if
        // the screen is no longer shown.
        setLoading(false, null);
        // A reply that arrives after the fragment is detached or hidden is otherwise ignored.
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                Toast.makeText(getLifecycleActivity(), getString(R.string.msg_set_customer_success), Toast.LENGTH_SHORT).show();
                String mCustomerName = response.getCustomerName();

                if(mCustomerName!=null && !mCustomerName.isEmpty()) {
                    // Requires PickingSlipFragment.pickingSlipFragment to be set, since its
                    // preferences receive the chosen customer's name, number and sequence.
                    CommonUtils.getInstance().setValueToSharedPreferences(
                            PickingSlipFragment.pickingSlipFragment.pickingSlipPreferences,
                            "PICKING_SLIP_FILTER_CUSTOMER_NAME",
                            mCustomerName);
                }
                // Uses the number and sequence captured when the request was sent, not the current
                // field text.
                if(mCusNumber!=null && !mCusNumber.isEmpty()) {
                    CommonUtils.getInstance().setValueToSharedPreferences(
                            PickingSlipFragment.pickingSlipFragment.pickingSlipPreferences,
                            "PICKING_SLIP_FILTER_CUSTOMER_NUMBER",
                            mCusNumber);
                }
                if(mCusSequence!=null && !mCusSequence.isEmpty()) {
                    CommonUtils.getInstance().setValueToSharedPreferences(
                            PickingSlipFragment.pickingSlipFragment.pickingSlipPreferences,
                            "PICKING_SLIP_FILTER_CUSTOMER_SEQUENCE",
                            mCusSequence);
                }

                // Fields are cleared only after their values have been stored.
                customerNumber.setText("");
                customerSequence.setText("");

                goToPickingSlipScreen();
            } else if (response.isTokenExpired()) {
                // An expired token hands control to the application to clear session data.
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (response.isAPIError() && response.getModelState() != null) {
                // Only the first info message from the model state is shown.
                showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    @Override
    public void showGetCashSalesUserInfoResultResponse(SingleSearchResponse response) {

    }

    // Runs the picking slip filter with the set customer's number and sequence and three empty
    // filter values. It then pops two back-stack entries, which leaves both this screen and the
    // one beneath it. If the picking slip fragment is not registered, nothing happens and this
    // screen stays.
    private void goToPickingSlipScreen() {
        if (PickingSlipFragment.pickingSlipFragment != null) {
            PickingSlipFragment.pickingSlipFragment.performFilterSearch(
                    mCusNumber,
                    mCusSequence,
                    "",
                    "",
                    "");
            getParentFragmentManager().popBackStack();
            getParentFragmentManager().popBackStack();
        }
    }
    private void setUpFonts() {
        titleSetCustomer.setTypeface(CommonUtils.getInstance().getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
        titleSearchCustomer.setTypeface(CommonUtils.getInstance().getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
        btnSetCustomer.setTypeface(CommonUtils.getInstance().getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
        btnSearchCustomer.setTypeface(CommonUtils.getInstance().getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
    }

    // Clears the background tint of each field whose layout still shows an error. The field just
    // touched has already had its error cleared, so it is skipped.
    private void clearBackgroundColorFilter() {
        if (inputLayoutCustomerName.getError() != null) {
            customerName.getBackground().clearColorFilter();
        }
        if (inputLayoutCustomerRegion.getError() != null) {
            customerRegion.getBackground().clearColorFilter();
        }
        if (inputLayoutCustomerNumber.getError() != null) {
            customerNumber.getBackground().clearColorFilter();
        }
        if (inputLayoutCustomerSequence.getError() != null) {
            customerSequence.getBackground().clearColorFilter();
        }
    }

    // A fixed string used for the activity tracker in onCreate, so subclasses or renaming do not
    // change it.
    public static String getTAG() {
        return "PickingSlipFilterCustomerFragment";
    }
}
