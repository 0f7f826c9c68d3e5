/*
 * Runs a customer screen with two forms. One searches by name and/or region and opens a results
 * fragment; the other looks up a single customer by number and delivery sequence through the
 * presenter. onCreateView binds the layout, opens the preferences file and publishes the instance
 * in the static field; setUpUI then restores the last saved search filters and shows the currently
 * set customer. The set path runs performSetCustomerRequest, setCustomerRequest, the presenter's
 * getSingleSearch, then showSetCustomersSearchResultResponse, which merges login data into the
 * result and stores it as JSON. Setting or removing a customer ends with a local broadcast from
 * closeCheckoutView.
 */
package com.galrivex.nzs.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.CustomerServiceImpl;
import com.galrivex.nzs.dto.UserForWebServiceCall;
import com.galrivex.nzs.model.entities.request.CustomerSearchRequest;
import com.galrivex.nzs.model.entities.response.CustomerSearchResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.SingleSearchResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.CustomerPresenter;
import com.galrivex.nzs.mvp.presenters.CustomerPresenterImpl;
import com.galrivex.nzs.mvp.views.CustomerView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

public class CustomersFragment extends BaseFragment implements CustomerView {

    /**
     * Built from the runtime class name, so a subclass would log under its own name, while getTAG
     * always returns the fixed string.
     */
    final String TAG = this.getClass().getSimpleName();
    @BindView(R.id.etCustomerName)
    TextInputEditText customerName;
    @BindView(R.id.etCustomerRegion)
    TextInputEditText customerRegion;
    @BindView(R.id.etCustomerNumber)
    TextInputEditText customerNumber;
    @BindView(R.id.etCustomerSequence)
    TextInputEditText customerSequence;
    @BindView(R.id.set_customer_title)
    TextView titleSetCustomer;
    @BindView(R.id.search_customer_title)
    TextView titleSearchCustomer;
    @BindView(R.id.btnSetCustomer)
    TextView btnSetCustomer;
    @BindView(R.id.btnSearchCustomer)
    TextView btnSearchCustomer;
    @BindView(R.id.container_customer_info)
    RelativeLayout customerInfoCon;
    @BindView(R.id.txt_title)
    TextView customerInfoTitle;
    @BindView(R.id.txt_customer_name)
    TextView mCustomerName;
    @BindView(R.id.txt_customer_code)
    TextView mCustomerCode;
    @BindView(R.id.input_layout_customer_name)
    TextInputLayout inputLayoutCustomerName;
    @BindView(R.id.input_layout_customer_region)
    TextInputLayout inputLayoutCustomerRegion;
    @BindView(R.id.input_layout_customer_number)
    TextInputLayout inputLayoutCustomerNumber;
    @BindView(R.id.input_layout_customer_sequence)
    TextInputLayout inputLayoutCustomerSequence;
    /**
     * Opened in onCreateView on the file named after the package, the same file the two save
     * methods write to; setUpUI reads the search filters from it.
     */
    protected SharedPreferences customerSearchPreferences;
    /**
     * Static handle to the live instance. It is set in onCreateView, passed to setUpSearchBar, and
     * cleared in onDestroyView only if it still points at this instance.
     */
    public static CustomersFragment customersFragment;

    public CustomersFragment() {
    }

    /**
     * @return A new instance of fragment CustomersFragment.
     */
    public static CustomersFragment newInstance() {
        return new CustomersFragment();
    }

    /**
     * Fixed name used for the activity tracker, while the results fragment is opened under its own
     * tag.
     */
    public static String getTAG() {
        return "CustomersFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static activity reference may be null, and then no tracking is recorded.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = null;
        // If inflation, binding or the activity calls throw, the error is only logged and a null
        // view is returned.
        try {
            view = inflater.inflate(R.layout.fragment_search_customer, container, false);
            ButterKnife.bind(this, view);
            // Uses private mode on a file named after the package, which matches the name the save
            // methods open, so filters and customer data share one file.
            customerSearchPreferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
            // Pan mode keeps the focused field visible above the keyboard; onDestroyView switches
            // back to ADJUST_NOTHING.
            getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
            Log.d(TAG, "onCreateView");
        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }
        // Placed outside the try, so the static handle is set even when view creation failed.
        customersFragment = this;
        return view;
    }

    @Override
    public void initializePresenter() {
        // Creates a new service and presenter on each call and attaches this fragment as the view
        // before calling onCreate. Responses therefore come back through the show methods below.
        CustomerServiceImpl customerService = new CustomerServiceImpl(new NZSService());
        presenter = new CustomerPresenterImpl(getLifecycleActivity(),
                customerService,
                new AppScheduler());

        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        // Restores the filters stored by the last valid search. A stored value of a single space
        // counts as no filter and leaves the field unchanged.
        String customerNameFilter = CommonUtils.getInstance().getValueFromSharedPreferences(customerSearchPreferences, "CustomerSearchNameFilter");
        String customerRegionFilter = CommonUtils.getInstance().getValueFromSharedPreferences(customerSearchPreferences, "CustomerSearchRegionFilter");
        if (!customerNameFilter.equals(" ")) {
            customerName.setText(customerNameFilter);
        }

        if (!customerRegionFilter.equals(" ")) {
            customerRegion.setText(customerRegionFilter);
        }
        // Must run after binding, since setCustomer returns early while the card container is
        // null.
        setCustomer();
        setUpFonts();

        //Opens keyboard at the start of the task
        InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT, which requests the keyboard for the customer
        // number field.
        imm.showSoftInput(customerNumber, 1);

        // Uppercases characters as they are typed; performSetCustomerRequest also uppercases the
        // number before sending it.
        customerNumber.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        //Clear the field's error when it is touched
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

    /**
     * Shows the customer card when the activity reports a set customer and hides it otherwise, and
     * syncs the tab flag. Nothing changes when the activity reference is null. The name and code
     * are only overwritten when the values are non-null; for example, number "AB12" and sequence
     * "3" display as "AB12 - 3".
     */
    public void setCustomer() {
        if (customerInfoCon == null) return;
        if (MainActivity.mainActivity != null) {
            if (MainActivity.mainActivity.isSetCustomer()) {
                customerInfoCon.setVisibility(View.VISIBLE);
                if (MainFragment.mainFragment != null) {
                    MainFragment.mainFragment.setCustomerFlagToTabItem(true);
                }
                UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
                if (userForWebServiceCall != null) {
                    if (userForWebServiceCall.getCustomerName() != null) {
                        mCustomerName.setText(userForWebServiceCall.getCustomerName());
                    }
                    if (userForWebServiceCall.getCustomerNumber() != null && userForWebServiceCall.getDeliverySequence() != null) {
                        mCustomerCode.setText(userForWebServiceCall.getCustomerNumber() + " - " + userForWebServiceCall.getDeliverySequence());
                    }
                }
            } else {
                customerInfoCon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates the custom bar into mToolBar, wires the back image to toggle the drawer, and hands
     * the search view to the activity together with the static instance.
     */
    @Override
    protected void setUpToolBar() {
        LayoutInflater mInflater = getLifecycleActivity().getLayoutInflater();
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_home, null);

        SearchView searchView = mCustomView.findViewById(R.id.searchView);
        TextView title = mCustomView.findViewById(R.id.title);
        mToolBar.addView(mCustomView);
        mCustomView.findViewById(R.id.imgVback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getLifecycleActivity()).toggleNavigationDrawer();
            }
        });
        title.setText(R.string.customer_search);
        // After addView the parent is mToolBar itself. Zeroing its padding and content insets lets
        // the custom view span the full width.
        Toolbar parent = (Toolbar) mCustomView.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
        ((MainActivity) getLifecycleActivity()).setUpSearchBar(searchView, customersFragment);
    }

    @Override
    public void onResume() {
        // Registers this fragment as the breadcrumb parent before the base resume runs;
        // performCustomerSearchRequest checks this value to choose how to open the results.
        BaseApplication.getBaseApplication().setParenTFragmentForBreadCrumb(this);
        super.onResume();
    }

    @OnClick(R.id.btnSearchCustomer)
    public void onCustomerSearchClick(View view) {
        // The keyboard is hidden before validation, so error messages are not covered.
        CommonUtils.getInstance().hideKeyboard(getLifecycleActivity());
        performCustomerSearchRequest();
    }

    @OnClick(R.id.btnSetCustomer)
    public void onCustomerSetClick(View view) {
        CommonUtils.getInstance().hideKeyboard(getLifecycleActivity());
        performSetCustomerRequest();
    }

    @OnClick(R.id.btn_item_delete)
    public void onCustomerDeleteClick(View view) {
        // Asks for confirmation first. Remove hides the card, clears the tab flag and the stored
        // customer data, then broadcasts; cancel only dismisses the dialog.
        showAlertDialog(true, "Warning", getString(R.string.msg_remove_customer),
                getString(R.string.remove), getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        customerInfoCon.setVisibility(View.GONE);
                        if (MainFragment.mainFragment != null) {
                            MainFragment.mainFragment.setCustomerFlagToTabItem(false);
                        }
                        BaseApplication.getBaseApplication().clearCustomerData();
                        closeCheckoutView();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Validation runs in order. When both fields are empty, only the name field shows an error. A
     * region of exactly one character is rejected even when a name is given, so name "smith" with
     * region "A" fails, while "smith" with an empty region searches for "SMITH". Empty values are
     * not saved, so an earlier saved filter stays and is restored next time.
     */
    private void performCustomerSearchRequest() {
        String name = customerName.getText().toString().trim();
        String region = customerRegion.getText().toString().trim();

        if (name.isEmpty() && region.isEmpty()) {
            inputLayoutCustomerName.setErrorEnabled(true);
            inputLayoutCustomerName.setError(getResources().getString(R.string.error_empty_field_search_customer));
            customerName.getBackground().clearColorFilter();

        } else if (region.length() == 1) {
            inputLayoutCustomerRegion.setErrorEnabled(true);
            inputLayoutCustomerRegion.setError(getResources().getString(R.string.error_invalid_region));
            customerRegion.getBackground().clearColorFilter();
        } else {
            if (name != null && !name.isEmpty()) {
                CommonUtils.getInstance().setValueToSharedPreferences(customerSearchPreferences, "CustomerSearchNameFilter", name);
            }
            if (region != null && !region.isEmpty()) {
                CommonUtils.getInstance().setValueToSharedPreferences(customerSearchPreferences, "CustomerSearchRegionFilter", region);
            }
            CustomerSearchRequest customerSearchRequest = new CustomerSearchRequest();
            // Only the request gets the uppercased name; the saved filter keeps the case as typed,
            // and the region is sent trimmed but otherwise unchanged.
            customerSearchRequest.setCustomerName(!name.equals("") ? name.toUpperCase() : "");
            customerSearchRequest.setRegion(region.equals("") ? "" : region);
            // The remaining request fields are sent as empty strings.
            customerSearchRequest.setMerchantID("");
            customerSearchRequest.setPGroup("");
            customerSearchRequest.setKeyword("");
            customerSearchRequest.setNextIndex("");

            // When onResume has registered a breadcrumb parent, the results replace the child
            // inside that fragment's parent container with the flag set to true. Otherwise the
            // activity adds them directly.
            if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
                CustomerSearchSummaryFragment customerSearchSummaryFragment = new CustomerSearchSummaryFragment();
                ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(
                        CustomerSearchSummaryFragment.newInstance(customerSearchRequest), true, CustomerSearchSummaryFragment.getTAG());
            } else {
                CustomerSearchSummaryFragment customerSearchSummaryFragment = new CustomerSearchSummaryFragment();
                ((MainActivity) getLifecycleActivity()).addFragment(
                        customerSearchSummaryFragment.newInstance(customerSearchRequest), CustomerSearchSummaryFragment.getTAG());
            }
        }
    }

    /**
     * The number is trimmed and uppercased and the sequence is trimmed. Each empty field gets its
     * own error, both fields are flagged when both are empty, and the request is only made when
     * both are filled.
     */
    private void performSetCustomerRequest() {
        String number = customerNumber.getText().toString().trim().toUpperCase();
        String sequence = customerSequence.getText().toString().trim();

        if (number.isEmpty() || sequence.isEmpty()) {
            if (number.isEmpty() && sequence.isEmpty()) {
                inputLayoutCustomerNumber.setErrorEnabled(true);
                inputLayoutCustomerNumber.setError(getResources().getString(R.string.error_enter_customer_number));
                customerNumber.getBackground().clearColorFilter();
                inputLayoutCustomerSequence.setErrorEnabled(true);
                inputLayoutCustomerSequence.setError(getResources().getString(R.string.error_enter_customer_sequence));
                customerSequence.getBackground().clearColorFilter();
            } else if (number.isEmpty()) {
                inputLayoutCustomerNumber.setErrorEnabled(true);
                inputLayoutCustomerNumber.setError(getResources().getString(R.string.error_enter_customer_number));
                customerNumber.getBackground().clearColorFilter();
            } else if (sequence.isEmpty()) {
                inputLayoutCustomerSequence.setErrorEnabled(true);
                inputLayoutCustomerSequence.setError(getResources().getString(R.string.error_enter_customer_sequence));
                customerSequence.getBackground().clearColorFilter();
            }
        } else {
            CommonUtils.getInstance().hideKeyboard(getLifecycleActivity());
            setCustomerRequest(number, sequence);
        }
    }

    /**
     * The loading indicator is turned on before the presenter call and turned off in the response
     * handler. Without a network connection, a dialog is shown and no request is made.
     */
    private void setCustomerRequest(String number, String sequence) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((CustomerPresenter) presenter).getSingleSearch(number, sequence);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found",
                    null);
        }
    }

    @Override
    public void showSetCustomersSearchResultResponse(SingleSearchResponse singleSearchResponse) {
        setLoading(false, null);
        if (!isAdded() || !isVisible()) {
            return;
        }
        if (singleSearchResponse.isSuccess()) {
            showSnackBarSuccess(getString(R.string.msg_set_customer_success));
            // The delivery sequence is taken from the field as it reads when the response arrives.
            singleSearchResponse.setDeliverySequence(customerSequence.getText().toString().trim());
            // Merges the stored login data. The internal flag is always copied, the email only
            // when the response has none, and the stock room code falls back to an empty string.
            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();

            singleSearchResponse.setInternalFlag(loginResponse.getInternalFlag());
            if (singleSearchResponse.getEmail() == null || singleSearchResponse.getEmail().isEmpty())
                singleSearchResponse.setEmail(loginResponse.getEmail());

            singleSearchResponse.setStockRoomCode((loginResponse.getStockRoomCode() != null &&
                    !loginResponse.getStockRoomCode().isEmpty()) ? loginResponse.getStockRoomCode() :
                    "");

            // Stores the customer, sets the status flag to false, clears the form, refreshes the
            // card and broadcasts.
            saveCustomerObjectToSharedPreferences("CUSTOMER_INFO", singleSearchResponse);
            saveBooleanToSharedPreferences("STATUS_SET_CUSTOMER_CODE", false);
            customerNumber.setText("");
            customerSequence.setText("");
            setCustomer();
            closeCheckoutView();
        } else {
            // Failures branch as follows: an expired token clears the session, an API error shows
            // the first model-state message or else the plain message, and any other failure shows
            // the plain message.
            if (singleSearchResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (singleSearchResponse.isAPIError()) {
                if (singleSearchResponse.getModelState() != null) {
                    String message = singleSearchResponse.getModelState().getInfo().get(0);
                    showTopSnackBar(message, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(singleSearchResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            } else {
                showTopSnackBar(singleSearchResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * Left empty because this screen opens search results in a separate fragment.
     */
    @Override
    public void showCustomersSearchResultResponse(CustomerSearchResponse customerSearchResponse) {

    }

    /**
     * Left empty; this screen does not handle standard search results.
     */
    @Override
    public void showCustomersStandardSearchResultResponse(CustomerSearchResponse customerSearchResponse) {

    }

    /**
     * Left empty; this screen does not use cash sales user info.
     */
    @Override
    public void showGetCashSalesUserInfoResultResponse(SingleSearchResponse singleSearchResponse) {

    }

    /**
     * Writes the JSON and the IS_SET_CUSTOMER flag in one apply, which updates memory at once and
     * writes to disk in the background.
     */
    public void saveCustomerObjectToSharedPreferences(String key, SingleSearchResponse singleSearchResponse) {
        SharedPreferences preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(singleSearchResponse);
        editor.putString(key, json);
        editor.putBoolean("IS_SET_CUSTOMER", true);
        editor.apply();
    }

    /**
     * Opens the same package-named file as the other save method.
     */
    public void saveBooleanToSharedPreferences(String key, Boolean value) {
        SharedPreferences preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Gives the two section titles, both buttons and the card title the same semibold font.
     */
    private void setUpFonts() {
        titleSetCustomer.setTypeface(CommonUtils.getInstance().getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
        titleSearchCustomer.setTypeface(CommonUtils.getInstance().getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
        btnSetCustomer.setTypeface(CommonUtils.getInstance().getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
        btnSearchCustomer.setTypeface(CommonUtils.getInstance().getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
        customerInfoTitle.setTypeface(CommonUtils.getInstance().getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
    }

    /**
     * Clears the background tint of every field whose layout still shows an error.
     */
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

    @Override
    public void onDestroyView() {
        // Clears the static field only if it still holds this instance, so a newer instance that
        // set it is not cleared.
        if (customersFragment == this) {
            customersFragment = null;
        }
        super.onDestroyView();
        // Runs after the base teardown and returns the window to ADJUST_NOTHING, undoing the pan
        // mode set in onCreateView.
        getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        super.onDestroy();
    }

    /**
     * Sends a broadcast with no extras, using the action "custom-event-name", through the
     * in-process LocalBroadcastManager.
     */
    private void closeCheckoutView() {
        Intent i = new Intent("custom-event-name");
        LocalBroadcastManager.getInstance(getLifecycleActivity()).sendBroadcast(i);
    }
}
