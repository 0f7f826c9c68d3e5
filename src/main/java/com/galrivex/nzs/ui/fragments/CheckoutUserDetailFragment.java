/*
 * Collects customer, contact and address details for a shopping-cart checkout, checks them, and
 * sends the order to the server through presenters whose results come back through the view
 * callbacks below. The checkout button leads to validateFields, which runs one of three paths:
 * optional account registration through showRegisterResponse, then order creation through
 * showCreateOrderResponse, then either a direct order update or a move to a payment screen. The
 * order data and cart total come in through the arguments, and the logged-in user and user
 * defaults come from MainActivity. Several steps read flags and JSON from the app's package-named
 * SharedPreferences. Field values are read again from the views at each request, so the header,
 * detail lines and payment update always match what is on screen at that moment.
 */
package com.galrivex.nzs.ui.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.paypal.android.sdk.payments.PayPalService;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.OrderServiceImpl;
import com.galrivex.nzs.domain.PaymentServiceImpl;
import com.galrivex.nzs.domain.UserServiceImpl;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.OrderDetailCheckout;
import com.galrivex.nzs.dto.OrderDetailClass;
import com.galrivex.nzs.dto.OrderHeaderClass;
import com.galrivex.nzs.dto.STKQuoteVarianceItem;
import com.galrivex.nzs.dto.UserForWebServiceCall;
import com.galrivex.nzs.model.entities.request.CreateOrderRequest;
import com.galrivex.nzs.model.entities.request.PaymentUpdateRequest;
import com.galrivex.nzs.model.entities.request.RegistrationRequest;
import com.galrivex.nzs.model.entities.response.ConfigResponse;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.CourierChargesResponse;
import com.galrivex.nzs.model.entities.response.CreateOrderResponse;
import com.galrivex.nzs.model.entities.response.DefaultResponse;
import com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse;
import com.galrivex.nzs.model.entities.response.GuestUserResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OrderDetailResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.PxPayResponse;
import com.galrivex.nzs.model.entities.response.RegisterResponse;
import com.galrivex.nzs.model.entities.response.ResendConfirmResponse;
import com.galrivex.nzs.model.entities.response.ResetPasswordMailResponse;
import com.galrivex.nzs.model.entities.response.ResetPasswordWithResetKeyResponse;
import com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse;
import com.galrivex.nzs.model.entities.response.UserNameByCodeResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.OrderPresenter;
import com.galrivex.nzs.mvp.presenters.OrderPresenterImpl;
import com.galrivex.nzs.mvp.presenters.PaymentPresenter;
import com.galrivex.nzs.mvp.presenters.PaymentPresenterImpl;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.presenters.UserPresenter;
import com.galrivex.nzs.mvp.presenters.UserPresenterImpl;
import com.galrivex.nzs.mvp.views.OrderView;
import com.galrivex.nzs.mvp.views.PaymentView;
import com.galrivex.nzs.mvp.views.UserView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class CheckoutUserDetailFragment extends BaseFragment implements OrderView, PaymentView, UserView {

    /**
     * Holds the runtime simple class name and is used for logging and as the caller tag passed to
     * the signature screen; getTAG returns the same text as a fixed literal that needs no
     * instance.
     */
    final String TAG = this.getClass().getSimpleName();
    /**
     * The payment and user presenters are created in initializePresenter; the order presenter is
     * the inherited presenter field and is cast to OrderPresenter where it is used.
     */
    protected Presenter mPaymentViewPresenter;
    protected Presenter mUserPresenter;
    /**
     * Set in onCreateView and cleared in onDestroyView, so other code can reach the live instance
     * of this screen only while its view exists.
     */
    public static CheckoutUserDetailFragment checkoutUserDetailFragment;
    /**
     * ButterKnife fills these views in onCreateView; they may be used only after bind has run and
     * before the view is destroyed.
     */
    @BindView(R.id.btn_check_out)
    Button checkout;
    @BindView(R.id.chk_save_details)
    CheckBox checkBoxSaveDetails;
    @BindView(R.id.chk_quotation)
    CheckBox checkBoxQuotation;
    @BindView(R.id.txt_value_cart_total)
    TextView cartTotal;
    @BindView(R.id.txt_quotation)
    TextView quotationMessage;
    @BindView(R.id.txt_save_details)
    TextView saveUserDetailsMessage;
    @BindView(R.id.et_customer_name)
    TextInputEditText customerName;
    @BindView(R.id.et_order_reference_number)
    TextInputEditText orderReferenceNumber;
    @BindView(R.id.et_email)
    TextInputEditText email;
    @BindView(R.id.et_street1)
    TextInputEditText street1;
    @BindView(R.id.et_street2)
    TextInputEditText street2;
    @BindView(R.id.et_suburb)
    TextInputEditText suburb;
    @BindView(R.id.et_city)
    TextInputEditText city;
    @BindView(R.id.et_postal_code)
    TextInputEditText postalCode;
    @BindView(R.id.et_notes)
    TextInputEditText notes;
    @BindView(R.id.container_cart_total)
    RelativeLayout containerCartTotal;
    @BindView(R.id.save_details_layout_checkbox)
    RelativeLayout saveDetailsCheckboxLayout;
    @BindView(R.id.quotation)
    RelativeLayout quotationLayout;
    @BindView(R.id.save_user_details_layout)
    LinearLayout saveDetailsLayout;
    @BindView(R.id.spSelectPaymentMethod)
    Spinner selectPaymentMethod;
    @BindView(R.id.input_layout_order_reference_number)
    TextInputLayout inputLayoutOrderReferenceNum;
    @BindView(R.id.input_layout_customer_name)
    TextInputLayout inputLayoutCustomerName;
    @BindView(R.id.input_layout_email)
    TextInputLayout inputLayoutUserEmail;
    @BindView(R.id.input_layout_street1)
    TextInputLayout inputLayoutStreet1;
    @BindView(R.id.input_layout_city)
    TextInputLayout inputLayoutCity;
    @BindView(R.id.input_layout_postal_code)
    TextInputLayout inputLayoutPostalCode;
    @BindView(R.id.input_layout_suburb)
    TextInputLayout inputLayoutSuburb;
    @BindView(R.id.input_layout_street2)
    TextInputLayout inputLayoutStreet2;
    @BindView(R.id.input_layout_notes)
    TextInputLayout inputLayoutNotes;
    @BindView(R.id.et_password)
    EditText password;
    @BindView(R.id.et_confirm_password)
    EditText confirmPassword;
    @BindView(R.id.input_layout_password)
    TextInputLayout inputLayoutPassword;
    @BindView(R.id.input_layout_confirm_password)
    TextInputLayout inputLayoutConfirmPassword;
    
    /**
     * Set only by setNotes from the stored contractor JSON; when it holds a barcode, every order
     * text built below starts with that barcode.
     */
    private ContractorResponse contractorResponse;
    /**
     * Last spinner position reported through selectPaymentMethodSpinnerItemSelected.
     */
    private int mSelectedPaymentMethodSpinnerLastPosition = 0;
    /**
     * Logged-in user read in onCreateView; its internal flag and customer number decide the
     * payment options and whether validation treats the order as a contractor order.
     */
    private LoginResponse user;
    /**
     * User defaults from MainActivity; their internal flag decides prefilling, the customer
     * confirmation dialog and whether charge-to-account skips the payment screen.
     */
    private UserForWebServiceCall userDefaults;
    private OrderDetailCheckout orderDetailCheckout;
    private String cartTotalValue;
    /**
     * Argument keys shared by newInstance and onCreate; both must use the same strings or the
     * arguments come back null.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String BUNDLE_EXTRA_TOTAL = "BUNDLE_EXTRA_TOTAL";
    /**
     * Set by the broadcast receiver; onResume checks it to leave this screen. It is a different
     * value from the isSetCustomer() method, which reads a stored preference.
     */
    private boolean isSetCustomer = false;
    private SharedPreferences preferences;
    /**
     * Kept from the last successful create-order response so that orderUpdateResponse can take the
     * merchant order id from it for the signature screen.
     */
    private PaymentUpdateRequest paymentUpdateRequest = null;

    /**
     * The order is wrapped with Parceler so the custom DTO can travel in a Bundle; onCreate
     * unwraps it with the same key.
     */
    public static CheckoutUserDetailFragment newInstance(OrderDetailCheckout orderDetailCheckout, String cartTotal) {
        CheckoutUserDetailFragment fragment = new CheckoutUserDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(orderDetailCheckout));
        args.putString(BUNDLE_EXTRA_TOTAL, cartTotal);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity != null)
            MainActivity.mainActivity.setTracker(CheckoutUserDetailFragment.getTAG());
        // The receiver is registered here and unregistered in onDestroy, so it stays active while
        // this screen is in the back stack and its view is gone.
        LocalBroadcastManager.getInstance(getLifecycleActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter("custom-event-name"));
        // Without arguments, orderDetailCheckout stays null and setUpUI fails when it reads the
        // location fields.
        if (getArguments() != null) {
            orderDetailCheckout = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
            cartTotalValue = getArguments().getString(BUNDLE_EXTRA_TOTAL);
        }
    }

    /**
     * Reads the stored IS_SET_CUSTOMER flag, not the field of the same name;
     * SetUserRelatedUIChanges uses it to allow charge-to-account for a customer whose number is on
     * the card list.
     */
    public boolean isSetCustomer() {
        SharedPreferences sp = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        return sp.getBoolean("IS_SET_CUSTOMER", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // Any failure during inflation or setup is only logged, so the method can return null and
        // leave the fragment without a view.
        try {
            view = inflater.inflate(R.layout.fragment_checkout_order_customer_detail, container, false);

            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            // Published only after ButterKnife.bind, so outside code that reaches the instance
            // finds the views already bound.
            checkoutUserDetailFragment = this;
            if (mPaymentViewPresenter != null) {
                mPaymentViewPresenter.onCreate();
            }

            // user and userDefaults must be loaded here, before setUpUI, which reads their
            // internal flags without null checks.
            user = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            userDefaults = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
            // ADJUST_PAN keeps the focused field visible above the keyboard; onDestroyView sets
            // the mode back and unlocks the drawer that is locked on the next line.
            getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
            preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
            // Clears any stored ORDER_DETAIL_CHECKOUT each time the view is built, so this screen
            // works only from the order passed in its arguments.
            preferences.edit().remove("ORDER_DETAIL_CHECKOUT").apply();
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }

        return view;
    }

    @Override
    protected void setUpUI() {

        // The server's saved order reference is requested only when both the customer id and the
        // sequence are known; the reply fills the reference field in
        // showGetOrderReferenceResponse.
        if (orderDetailCheckout != null && orderDetailCheckout.getCustomerId() != null && orderDetailCheckout.getSequence() != null) {
            performGetOrderReferenceRequest(orderDetailCheckout.getCustomerId(), orderDetailCheckout.getSequence());
        }
        setUpFonts();

        // Prefilling from the user defaults is skipped for flag "4"; the location values below
        // then override name and streets when the order carries them.
        if (!userDefaults.getInternalFlag().equals("4"))
            setUserDetails();
        // Builds the payment spinner before the fields are filled; this call needs a non-null
        // customer number, because isAppscard calls equals on it.
        SetUserRelatedUIChanges(user.getInternalFlag(), user.getCustomerNumber());

        // The location values from the order take priority over what setUserDetails wrote: a
        // non-null location name replaces the prefilled customer name, otherwise the logged-in
        // user's name is used.
        if (orderDetailCheckout.getLocationName() != null)
            customerName.setText(orderDetailCheckout.getLocationName());
        else
            customerName.setText(user.getUserName());

        if (orderDetailCheckout.getLocationAddress1() != null)
            street1.setText(orderDetailCheckout.getLocationAddress1());
        else
            street1.setText(user.getAddress1());

        if (orderDetailCheckout.getLocationAddress2() != null)
            street2.setText(orderDetailCheckout.getLocationAddress2());
        else
            street2.setText(user.getAddress2());

        // The city always takes the order's location city and replaces any city from
        // setUserDetails; a null location city leaves the field empty.
        city.setText(orderDetailCheckout.getLocationCity());
        // Touching a field clears its error label. Returning false lets the touch still move focus
        // and the cursor as usual.
        email.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearBackgroundColorFilter();
                inputLayoutUserEmail.setErrorEnabled(false);
                inputLayoutUserEmail.setError(null);
                return false;
            }
        });

        customerName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearBackgroundColorFilter();
                inputLayoutCustomerName.setErrorEnabled(false);
                inputLayoutCustomerName.setError(null);
                return false;
            }
        });

        orderReferenceNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearBackgroundColorFilter();
                inputLayoutOrderReferenceNum.setErrorEnabled(false);
                inputLayoutOrderReferenceNum.setError(null);
                return false;
            }
        });

        // Checks the reference when the field loses focus: a non-empty value that fails
        // isValidReference brings up an error dialog and is erased, so a bad reference never stays
        // in the field.
        orderReferenceNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (orderReferenceNumber != null) {
                    String referenceNumber = orderReferenceNumber.getText().toString().trim();
                    if (!hasFocus && !referenceNumber.isEmpty() && !CommonUtils.isValidReference(referenceNumber)) {
                        showAlertDialog(false, null, getResources().getString(R.string.error_invalid_order_reference), null);
                        orderReferenceNumber.getText().clear();
                    }
                }
            }
        });

        street1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearBackgroundColorFilter();
                inputLayoutStreet1.setErrorEnabled(false);
                inputLayoutStreet1.setError(null);
                return false;
            }
        });
        city.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearBackgroundColorFilter();
                inputLayoutCity.setErrorEnabled(false);
                inputLayoutCity.setError(null);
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

        // The app-wide confirm flag is reset before the click is simulated, so the automatic
        // checkout runs once and not on every later setUpUI.
        if (BaseApplication.getBaseApplication().isOrderConfirm()) {
            BaseApplication.getBaseApplication().setOrderConfirm(false);
            checkout.performClick();
        }
        // A stored stock quote variance pre-checks the quotation box, and every order built
        // afterwards then carries a quotation status of 1.
        boolean isStkVariance = preferences.getBoolean("IS_STK_QUOTE_VARIANCE", false);
        if (isStkVariance) {
            checkBoxQuotation.setChecked(true);
        }
    }
    
    @Override
    protected void setUpToolBar() {
        // Replaces the toolbar contents with a back-arrow bar whose arrow pops this fragment off
        // the back stack.
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.custom_actionbar_back, null);
        TextView title = view.findViewById(R.id.title_text_back);
        mToolBar.addView(view);
        View backIcon = view.findViewById(R.id.imgVbackAr);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });
        title.setText(getResources().getString(R.string.checkout));
        // The inflated bar's parent is the toolbar it was just added to; clearing its padding and
        // content insets lets the custom bar use the full width.
        Toolbar parents = (Toolbar) view.getParent();
        parents.setPadding(0, 0, 0, 0);
        parents.setContentInsetsAbsolute(0, 0);
    }

    /**
     * Any local broadcast with the action custom-event-name marks the customer as set; the
     * intent's extras are not read.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isSetCustomer = true;
            Log.d("BroadcastReceiver", "====================>> " + isSetCustomer);
        }
    };

    @Override
    public void onResume() {

        // Leaving the screen is done before super.onResume, so when a customer was set elsewhere,
        // returning here goes straight back to the previous screen.
        if (isSetCustomer) {
            getParentFragmentManager().popBackStack();
        }
        super.onResume();
        if (MainActivity.mainActivity != null)
            MainActivity.mainActivity.setTracker(CheckoutUserDetailFragment.getTAG());
    }

    @Override
    public void onDestroyView() {
        // Stops the PayPal service together with the view, so the service does not keep running
        // after checkout is left.
        Intent paypalService = new Intent(getLifecycleActivity(), PayPalService.class);
        getLifecycleActivity().stopService(paypalService);
        checkoutUserDetailFragment = null;
        super.onDestroyView();
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        // Undoes the ADJUST_PAN set in onCreateView, so other screens do not inherit this screen's
        // keyboard behaviour.
        getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate; unregistering here, not in onDestroyView, keeps
        // the receiver active while only the view is torn down.
        LocalBroadcastManager.getInstance(getLifecycleActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    @Override
    protected void initializePresenter() {
        // Each presenter gets its own service over a new NZSService and scheduler, and is attached
        // to this fragment so its results come back through the view callbacks.
        OrderServiceImpl service = new OrderServiceImpl(new NZSService());
        presenter = new OrderPresenterImpl(getLifecycleActivity(), service, new AppScheduler());
        presenter.attachView(CheckoutUserDetailFragment.this);
        presenter.onCreate();

        PaymentServiceImpl paymentService = new PaymentServiceImpl(new NZSService());
        mPaymentViewPresenter = new PaymentPresenterImpl(getLifecycleActivity(), paymentService, new AppScheduler());
        mPaymentViewPresenter.attachView(CheckoutUserDetailFragment.this);
        mPaymentViewPresenter.onCreate();

        UserServiceImpl userService = new UserServiceImpl(new NZSService());
        mUserPresenter = new UserPresenterImpl(getLifecycleActivity(), userService, new AppScheduler());
        mUserPresenter.attachView(CheckoutUserDetailFragment.this);
        mUserPresenter.onCreate();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the payment presenter receives onStart and onStop; the order and user presenters
        // get no lifecycle calls here beyond onCreate.
        if (mPaymentViewPresenter != null) {
            mPaymentViewPresenter.onStop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPaymentViewPresenter != null) {
            mPaymentViewPresenter.onStart();
        }
    }

    @OnClick(R.id.btn_check_out)
    public void onBtnCheckoutClick(View view) {

            // A confirmation dialog naming the customer is shown first only when the user-defaults
            // flag is "1" or "2" and MainActivity reports a set customer; all other cases go
            // straight to performCheckout.
            if (userDefaults != null && userDefaults.getInternalFlag() != null) {
                if ((userDefaults.getInternalFlag().equals("1") || userDefaults.getInternalFlag().equals("2"))) {

                    if (MainActivity.mainActivity != null && MainActivity.mainActivity.isSetCustomer())
                        showAddContractorBarCodeDialog(userDefaults.getCustomerName(), userDefaults.getCustomerNumber(), userDefaults.getDeliverySequence());
                    else
                        performCheckout();

                } else {
                    performCheckout();
                }
            } else {
                performCheckout();
            }

    }

    @OnClick(R.id.chk_save_details)
    public void checkSaveDetails(View view) {
        // The password section opens only when the box is checked and the section is hidden; any
        // other click hides it, so the section and the checkbox stay in step.
        if (checkBoxSaveDetails.isChecked() && saveDetailsLayout.getVisibility() == View.GONE) {
            saveDetailsLayout.setVisibility(View.VISIBLE);
        } else {
            saveDetailsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Records the latest position only when it changes; the spinner and the position are passed in
     * by the caller.
     */
    public void selectPaymentMethodSpinnerItemSelected(final Spinner spinner, final int position) {
        if (mSelectedPaymentMethodSpinnerLastPosition != position) {
            mSelectedPaymentMethodSpinnerLastPosition = position;
        }
    }

    /**
     * Network is checked before any validation. Logged-in flag "2" or "3" counts as contractor,
     * which for Pickup drops the reference field from the required set.
     */
    private void performCheckout() {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            boolean isContractor = false;
            if (user.getInternalFlag().equals("2") || user.getInternalFlag().equals("3"))
                isContractor = true;
            validateFields(isContractor);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    private void validateFields(boolean isContractor) {

        // Text values are trimmed before checking, so a field of only spaces counts as empty.
        String custName = customerName.getText().toString().trim();
        String emailText = email.getText().toString().trim();
        String referenceNumber = orderReferenceNumber.getText().toString().trim();
        // getSelectedItem returns null on an empty spinner, which is treated as no payment method
        // chosen in the adapter built by SetUserRelatedUIChanges.
        String payMethod = selectPaymentMethod.getSelectedItem() != null ? selectPaymentMethod.getSelectedItem().toString() : getString(R.string.select_payment_method);
        String streetName = street1.getText().toString().trim();
        String cityName = city.getText().toString().trim();

        String userPassword = password.getText().toString().trim();
        String userConfirmPassword = confirmPassword.getText().toString().trim();

        // A reference that fails isValidReference stops checkout before any other field is
        // checked; the field is cleared and a dialog explains why.
        if (CommonUtils.isValidReference(referenceNumber)) {

            // Pickup orders need no street or city; every other delivery type goes to the branch
            // that also requires street1 and city.
            if (orderDetailCheckout.getDeliveryType().equals("Pickup")) {
                if (!isContractor) {
                    if (custName.isEmpty() || emailText.isEmpty() || referenceNumber.isEmpty() || payMethod.equals(getString(R.string.select_payment_method))
                            || !CommonUtils.isValidReference(referenceNumber)) {
                        validateMainFields(custName, emailText, referenceNumber, payMethod);
                    } else {
                        performCheckoutRequestForPickup(emailText, userPassword, userConfirmPassword);
                    }
                } else {
                    // The contractor pickup path passes a null reference to validateMainFields,
                    // which skips the reference error for that case.
                    if (custName.isEmpty() || emailText.isEmpty() || payMethod.equals(getString(R.string.select_payment_method))) {
                        validateMainFields(custName, emailText, null, payMethod);
                    } else {
                        performCheckoutRequestForPickup(emailText, userPassword, userConfirmPassword);
                    }
                }
            } else { // Delivery
                // A delivery order needs name, email, reference, payment method, street1 and city;
                // if any is missing, validateExtraFields marks every empty field at once.
                if (custName.isEmpty() || emailText.isEmpty() || referenceNumber.isEmpty() || payMethod.equals(getString(R.string.select_payment_method))
                        || streetName.isEmpty() || cityName.isEmpty() || !CommonUtils.isValidReference(referenceNumber)) {
                    validateExtraFields(custName, emailText, referenceNumber, payMethod, streetName, cityName);
                } else {
                    // Email format is checked only after all required fields are present; an
                    // invalid email stops checkout here, with the error on the email field.
                    boolean isEmailInvalid = false;
                    if (!CommonUtils.getInstance().isValidEmail(emailText)) {
                        isEmailInvalid = true;
                        showValidateEmailError();
                    }

                    if (!isEmailInvalid) {
                        // With save details checked, the password is checked and an account is
                        // registered first, and showRegisterResponse starts the order only after
                        // registration succeeds.
                        if (checkBoxSaveDetails.isChecked())
                            validatePasswordFields(userPassword, userConfirmPassword);
                        else
                            performRequestCheckout();
                    }
                }
            }
        } else {
            showAlertDialog(false, null, getResources().getString(R.string.error_invalid_order_reference), null);
            orderReferenceNumber.getText().clear();
        }
    }

    /**
     * The last step for Pickup: the email must be valid, then registration, a contractor barcode
     * check or direct order creation follows.
     */
    private void performCheckoutRequestForPickup(String emailText, String userPassword, String userConfirmPassword) {
        boolean isEmailInvalid = false;
        if (!CommonUtils.getInstance().isValidEmail(emailText)) {
            isEmailInvalid = true;
            showValidateEmailError();
        }

        if (!isEmailInvalid) {

            if (checkBoxSaveDetails.isChecked()) {
                validatePasswordFields(userPassword, userConfirmPassword);
            } else {
                // A user-defaults flag of "3" must have a stored contractor before ordering;
                // without one, the contractor popup is opened instead of creating the order.
                if (userDefaults.getInternalFlag().equals("3")) {
                    checkContractorBarCodeDetails();
                } else {
                    performRequestCheckout();
                }
            }
        }
    }

    /**
     * Passwords are trimmed, must be 6 to 50 characters and must match. For example "abc12" (5)
     * fails the length rule, and "abc123" with confirmation "abc124" fails on the mismatch.
     */
    private void validatePasswordFields(String userPassword, String userConfirmPassword) {

        // When either field is empty, all empty fields are marked and a filled password that is
        // too short or too long is also marked, so one pass shows every problem.
        if (userPassword.isEmpty() || userConfirmPassword.isEmpty()) {
            if (userPassword.isEmpty()) {
                inputLayoutPassword.setErrorEnabled(true);
                inputLayoutPassword.setError(getResources().getString(R.string.password_required));
                password.getBackground().clearColorFilter();
            }
            if (userConfirmPassword.isEmpty()) {
                inputLayoutConfirmPassword.setErrorEnabled(true);
                inputLayoutConfirmPassword.setError(getResources().getString(R.string.confirm_password_required));
                confirmPassword.getBackground().clearColorFilter();
            }
            if (!userPassword.isEmpty()) {
                if (userPassword.length() < 6 || userPassword.length() > 50) {
                    inputLayoutPassword.setErrorEnabled(true);
                    inputLayoutPassword.setError(getResources().getString(R.string.password_minimum_character_length));
                    password.getBackground().clearColorFilter();
                }
            }
        } else if (userPassword.length() < 6 || userPassword.length() > 50) {
            inputLayoutPassword.setErrorEnabled(true);
            inputLayoutPassword.setError(getResources().getString(R.string.password_minimum_character_length));
            password.getBackground().clearColorFilter();
        } else if (!userPassword.equals(userConfirmPassword)) {
            inputLayoutConfirmPassword.setErrorEnabled(true);
            inputLayoutConfirmPassword.setError(getResources().getString(R.string.password_mismatch));
            confirmPassword.getBackground().clearColorFilter();
        } else {
            // Registration starts only when every password rule passes.
            performRequestRegister();
        }
    }

    private void checkContractorBarCodeDetails() {
        // A stored contractor record is enough to go ahead; its barcode reaches the order text
        // only after setNotes has loaded it into contractorResponse.
        ContractorResponse response = retrieveContractorResponseFromSharedPreferences();
        if (response != null) {
            performRequestCheckout();
        } else {
            showAddContractorPopup();
        }
    }

    /**
     * Opens the contractor barcode screen over this one through MainActivity, so checkout stops
     * until a contractor is stored.
     */
    private void showAddContractorPopup() {
        AddContractorBarCodeFragment addContractorBarCodeFragment;
        addContractorBarCodeFragment = new AddContractorBarCodeFragment();
        ((MainActivity) getLifecycleActivity()).addFragment(AddContractorBarCodeFragment.newInstance(), AddContractorBarCodeFragment.getTAG());
    }

    /**
     * Also moves focus to the email field, so the keyboard opens where the correction is needed.
     */
    private void showValidateEmailError() {
        inputLayoutUserEmail.setErrorEnabled(true);
        inputLayoutUserEmail.setError(getResources().getString(R.string.invalid_order_acknowledgement_email));
        email.getBackground().clearColorFilter();
        email.requestFocus();
    }

    /**
     * Runs the shared checks first, then marks city and street1. Focus moves to these only when
     * neither email nor name holds it, and street1 is checked last, so it takes focus when both
     * are empty.
     */
    private void validateExtraFields(String custName, String emailText, String referenceNumber, String payMethod, String streetName, String cityName) {
        validateMainFields(custName, emailText, referenceNumber, payMethod);
        if (cityName.isEmpty()) {
            inputLayoutCity.setErrorEnabled(true);
            inputLayoutCity.setError(getResources().getString(R.string.city_required));
            city.getBackground().clearColorFilter();
            if (!email.hasFocus() && !customerName.hasFocus()) {
                city.requestFocus();
            }
        }
        if (streetName.isEmpty()) {
            inputLayoutStreet1.setErrorEnabled(true);
            inputLayoutStreet1.setError(getResources().getString(R.string.street1_required));
            street1.getBackground().clearColorFilter();
            if (!email.hasFocus() && !customerName.hasFocus()) {
                street1.requestFocus();
            }
        }
    }

    /**
     * Each failing field takes focus in turn, so the last failure wins: an email problem beats a
     * missing name, which beats a missing reference.
     */
    private void validateMainFields(String custName, String emailText, String referenceNumber, String payMethod) {
        // A null reference means the caller does not require one, and only an empty string is
        // marked as missing.
        if (referenceNumber != null && referenceNumber.isEmpty()) {
            inputLayoutOrderReferenceNum.setErrorEnabled(true);
            inputLayoutOrderReferenceNum.setError(getResources().getString(R.string.order_reference_number_is_required));
            orderReferenceNumber.getBackground().clearColorFilter();
            orderReferenceNumber.requestFocus();
        }
        if (custName.isEmpty()) {
            inputLayoutCustomerName.setErrorEnabled(true);
            inputLayoutCustomerName.setError(getResources().getString(R.string.customer_name_required));
            customerName.getBackground().clearColorFilter();
            customerName.requestFocus();
        }

        // A non-empty email is checked for format and an empty one is marked as required, so
        // exactly one email error can be shown.
        if (!emailText.isEmpty()) {
            if (!CommonUtils.getInstance().isValidEmail(emailText)) {
                inputLayoutUserEmail.setErrorEnabled(true);
                inputLayoutUserEmail.setError(getResources().getString(R.string.invalid_order_acknowledgement_email));
                email.getBackground().clearColorFilter();
                email.requestFocus();
            }
        }
        if (emailText.isEmpty()) {
            inputLayoutUserEmail.setErrorEnabled(true);
            inputLayoutUserEmail.setError(getResources().getString(R.string.order_acknowledgement_email_required));
            email.getBackground().clearColorFilter();
            email.requestFocus();
        }
        // The payment method is flagged with a snackbar instead of a field error, because the
        // spinner has no error label.
        if (payMethod.equals(getString(R.string.select_payment_method))) {
            showTopSnackBar(getString(R.string.select_payment_method), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }

    }

    /**
     * Each detail line is added only when its value is non-empty: customer number "C1", an empty
     * name and sequence "2" give two lines, number then sequence.
     */
    public void showAddContractorBarCodeDialog(String customerName, String customerNumber, String seq) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        @SuppressLint("InflateParams") View dialogLayout = inflater.inflate(R.layout.custom_customer_detail_dialog, null);
        builder.setView(dialogLayout);
        // Not cancelable, so only the two buttons close the dialog; OK runs performCheckout, which
        // validates again from the start.
        builder.setCancelable(false);
        TextView title = dialogLayout.findViewById(R.id.text_title);
        TextView message = dialogLayout.findViewById(R.id.text_message);

        String msg = "";
        if (customerNumber != null && !customerNumber.isEmpty())
            msg = msg + getResources().getString(R.string.lbl_customer_number) + " " + customerNumber + "\n";
        if (customerName != null && !customerName.isEmpty())
            msg = msg + getResources().getString(R.string.lbl_customer_name) + " " + customerName + "\n";
        if (seq != null && !seq.isEmpty())
            msg = msg + getResources().getString(R.string.lbl_customer_sequences) + " " + seq;

        title.setText(getResources().getString(R.string.alert_checkout_title));
        message.setText(msg);

        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                performCheckout();
            }
        });

        // Cancel does nothing more than close the dialog, so no order is started.
        builder.setNeutralButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Loading is shown before the request; showCreateOrderResponse turns it off and takes the next
     * step.
     */
    private void performRequestCheckout() {
        setLoading(true, null);
        // The request is built from the current field values at the moment of the click, not from
        // any earlier copy.
        CreateOrderRequest createOrderRequest = populateCreateOrder();
        ((OrderPresenter) presenter).doCreateOrder(createOrderRequest);
    }

    @Override
    public void showCreateOrderResponse(CreateOrderResponse response) {
        setLoading(false, null);
        // The reply is dropped when the fragment is no longer added or visible, which avoids
        // touching views that no longer exist.
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                // The selected label is read again here; it has to be the same one used to build
                // the order, so the spinner must not change while the request is running.
                final String paymentMethod = selectPaymentMethod.getSelectedItem().toString();
                // Built from the same field values as the order and kept in the field, so
                // orderUpdateResponse can later read the merchant order id.
                paymentUpdateRequest = mapUserDetailsValues(response);
                // Charge to account with user-defaults flag "2" or "3" updates the order directly
                // and skips the payment screen; every other case goes to the payment intermediate
                // screen.
                if (paymentMethod.equals("Charge to account")) {
                    if (userDefaults != null && userDefaults.getInternalFlag() != null &&
                            (userDefaults.getInternalFlag().equals("2") || userDefaults.getInternalFlag().equals("3"))) {
                        performOrderUpdateRequest(paymentUpdateRequest);
                    } else {
                        goToPaymentIntermediateScreen(paymentMethod, orderDetailCheckout.getPaymentValue(), response, paymentUpdateRequest);
                    }
                } else {
                    // Save details was checked, so an account was registered before this order;
                    // the user must close the notice before moving on.
                    if (checkBoxSaveDetails.isChecked()) {
                        showAlertDialog(false, "Success",
                                "Your account has been created. An activation email will be sent to your email address. You will be directed to the payment page now", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        goToPaymentIntermediateScreen(paymentMethod, orderDetailCheckout.getPaymentValue(), response, paymentUpdateRequest);
                                    }
                                });
                    } else {
                        goToPaymentIntermediateScreen(paymentMethod, orderDetailCheckout.getPaymentValue(), response, paymentUpdateRequest);
                    }
                }

            } else {
                // A model-state error shows its first info message; otherwise the response's
                // general message is shown.
                if (response.isAPIError() && response.getModelState() != null) {
                    String errorMessage = response.getModelState().getInfo().get(0);
                    showTopSnackBar(errorMessage, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else
                    showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * Copies each non-null default into its field and leaves fields with null defaults unchanged.
     */
    public void setUserDetails() {
        UserForWebServiceCall user = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        if (user != null) {
            if (user.getCustomerName() != null) {
                customerName.setText(user.getCustomerName());
            }
            if (user.getEmail() != null) {
                email.setText(user.getEmail());
            }
            if (user.getStreet1() != null) {
                street1.setText(user.getStreet1());
            }
            if (user.getStreet2() != null) {
                street2.setText(user.getStreet2());
            }
            if (user.getSuburb() != null) {
                suburb.setText(user.getSuburb());
            }
            if (user.getCity() != null) {
                city.setText(user.getCity());
            }
            if (user.getPostCode() != null) {
                postalCode.setText(user.getPostCode());
            }

            // setNotes runs one second later on this thread's looper; the delay gives it a chance
            // to pick up a contractor stored in the meantime.
            Handler handlerStatus = new Handler();
            handlerStatus.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setNotes();
                }
            }, 1000);
        }
    }

    /**
     * Because it runs after a delay, it first checks that the fragment is still added and visible
     * before touching the notes field.
     */
    public void setNotes() {
        if (isAdded() && isVisible()) {
            // Only user-defaults flags "2" and "3" fill notes; for them a missing contractor
            // empties notes and leaves contractorResponse as it was.
            if (userDefaults.getInternalFlag().equals("2") || userDefaults.getInternalFlag().equals("3")) {
                if (retrieveContractorResponseFromSharedPreferences() != null) {
                    contractorResponse = retrieveContractorResponseFromSharedPreferences();
                    // Also loads contractorResponse, which adds the contractor barcode to every
                    // order text built after this point.
                    notes.setText(contractorResponse.getFirstName() + "-" + contractorResponse.getCompanyName());
                } else
                    notes.setText("");
            }
        }
    }

    /**
     * Builds the order header from the current field values and the order passed in;
     * mapUserDetailsValues builds the same header again for the payment update.
     */
    private OrderHeaderClass mCreateOrderHeader() {
        OrderHeaderClass headerClass = new OrderHeaderClass();

        // The header's user email is the logged-in user's email; the typed email goes only into
        // the acknowledgement field.
        LoginResponse user = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        String custName = customerName.getText().toString().trim();
        String emailText = email.getText().toString().trim();
        String streetName1 = street1.getText().toString().trim();
        String streetName2 = street2.getText().toString().trim();
        String suburbText = suburb.getText().toString().trim();

        String cityName = city.getText().toString().trim();
        String pCode = postalCode.getText().toString().trim();
        // Cut to two decimals with a point, whatever the device locale.
        String orderValue = new BigDecimal(String.valueOf(orderDetailCheckout.getPaymentValue())).setScale(2, RoundingMode.FLOOR).toPlainString();
        String referenceNumber = orderReferenceNumber.getText().toString().trim();
        // setPaymentMethod returns null for a label it does not know, so an unmapped spinner label
        // sends a null payment type.
        String paymentMethod = setPaymentMethod(selectPaymentMethod.getSelectedItem().toString());

        // The quotation flag is sent as a string, "1" when checked and "0" when not.
        boolean isQuotation = checkBoxQuotation.isChecked();
        int quotationStatus = 0;
        if (isQuotation)
            quotationStatus = 1;

        // With no name on the order this reads created by:null, which the header removes further
        // down.
        String createdBy = "created by:" + orderDetailCheckout.getName();

        String orderText = "";

        // The order text is barcode, creator and notes separated by commas. With barcode "B1",
        // name "N1" and notes "x" it is "B1,created by:N1,x"; with no barcode and empty notes it
        // is "-,created by:N1,-".
        if (contractorResponse != null && contractorResponse.getBarcode() != null) {
            orderText = contractorResponse.getBarcode() + "," + createdBy + "," + notes.getText().toString().trim();
        } else {
            String note = "-";
            if (!notes.getText().toString().trim().equals(""))
                note = notes.getText().toString().trim();
            orderText = "-," + createdBy + "," + note;
        }

        headerClass.setCompany(orderDetailCheckout.getCompany());
        headerClass.setCustomer(orderDetailCheckout.getCustomerId());
        headerClass.setDeliveryAdd(orderDetailCheckout.getSequence());
        headerClass.setChargeDescription(orderDetailCheckout.getCourierCity());
        headerClass.setChargeValue(String.valueOf(orderDetailCheckout.getCourierCharge()));

        // The payment value is the two-decimal value cut down as above, while the order value is
        // the raw double as text: 99.999 gives "99.99" and "99.999".
        headerClass.setPaymentValue(orderValue.trim().replace(",", ""));
        headerClass.setOrderValue(String.valueOf(orderDetailCheckout.getOrderValue()));

        headerClass.setAltCustomerName(custName);
        if (user != null && user.getEmail() != null) {
            headerClass.setUserEmail(user.getEmail());
        }
        headerClass.setOrderAcknowledgmentEmail(emailText);
        headerClass.setAltCustomerAdd1(streetName1);
        headerClass.setAltCustomerAdd2(streetName2);
        headerClass.setAltCustomerAdd3(suburbText);
        headerClass.setAltCustomerAdd4(cityName);
        // A postcode is sent as entered, leading zeros kept: "0632" stays "0632". An empty field
        // is sent as "0".
        if (pCode.equals(""))
            pCode = "0";
        headerClass.setAltCustomerPostcode(pCode);

        headerClass.setIsQuotation(String.valueOf(quotationStatus));
        headerClass.setOrderRef(referenceNumber);
        // Removes the text created by:null, so an order with no name gives "-,-" from "-,created
        // by:null,-" instead of showing null.
        headerClass.setOrderText(orderText.trim().replace("created by:null,", ""));
        headerClass.setPaymentType(paymentMethod);
        headerClass.setLocation(orderDetailCheckout.getLocationId());

        return headerClass;
    }

    /**
     * Builds one detail line per cart item, each carrying the same company, customer, delivery,
     * charge, quotation and order text as the header.
     */
    private List<OrderDetailClass> mCreateOrderDetails() {
        List<OrderDetailClass> orderDetailsList = new ArrayList<>();
        List<Item> productList = orderDetailCheckout.getProductCart();

        boolean isQuotation = checkBoxQuotation.isChecked();
        int quotationStatus = 0;
        if (isQuotation)
            quotationStatus = 1;

        String createdBy = "created by:" + orderDetailCheckout.getName();
        String emailText = email.getText().toString().trim();
        String custName = customerName.getText().toString().trim();
        String orderText = "";

        if (contractorResponse != null && contractorResponse.getBarcode() != null) {
            orderText = contractorResponse.getBarcode() + "," + createdBy + "," + notes.getText().toString().trim();
        } else {
            String note = "-";
            if (!notes.getText().toString().trim().equals(""))
                note = notes.getText().toString().trim();
            orderText = "-," + createdBy + "," + note;
        }

        // An empty cart gives an empty list; each item needs a non-null list, since size() is
        // called on it.
        for (int i = 0; i < productList.size(); i++) {

            OrderDetailClass orderDetail = new OrderDetailClass();
            Double value = 0.0;

            // The line value is price times quantity only when both are present, and 0.0
            // otherwise: "12.50" and "3" give 37.5, sent as "37.5". A price or quantity that is
            // not a number throws NumberFormatException.
            if (productList.get(i).getItmPrice() != null && productList.get(i).getItmQuantity() != null)
                value = Double.parseDouble(productList.get(i).getItmPrice()) * Integer.parseInt(productList.get(i).getItmQuantity());

            orderDetail.setCompany(orderDetailCheckout.getCompany());
            orderDetail.setCustomer(orderDetailCheckout.getCustomerId());
            orderDetail.setDeliveryAdd(orderDetailCheckout.getSequence());
            orderDetail.setChargeDescription(orderDetailCheckout.getCourierCity());
            orderDetail.setChargeValue(String.valueOf(orderDetailCheckout.getCourierCharge()));
            orderDetail.setIsQuotation(String.valueOf(quotationStatus));

            if (productList.get(i).getSelectedCodeOvr() != null)
                orderDetail.setItemCode(productList.get(i).getSelectedCodeOvr());
            if (productList.get(i).getItmPrice() != null)
                orderDetail.setUnitPrice(productList.get(i).getItmPrice());
            if (productList.get(i).getItmQuantity() != null)
                orderDetail.setQtyOrdered(productList.get(i).getItmQuantity());

            orderDetail.setOrderValue(String.valueOf(value));
            orderDetail.setLineValue(String.valueOf(value));
            orderDetail.setOrderText(orderText);

            // Detail lines carry the typed acknowledgement email as their user email, while the
            // header uses the logged-in user's email.
            orderDetail.setUserEmail(emailText);
            orderDetail.setOrderAcknowledgmentEmail(emailText);

            orderDetailsList.add(orderDetail);
        }
        return orderDetailsList;
    }

    /**
     * Joins the summary fields with the header and detail lines; all three are built from the
     * views at the moment of the call.
     */
    private CreateOrderRequest populateCreateOrder() {
        CreateOrderRequest createOrderRequest = new CreateOrderRequest();
        // Cut to two decimals with a point, whatever the device locale: 1234.567 gives "1234.56".
        String paymentAmount = new BigDecimal(String.valueOf(orderDetailCheckout.getPaymentValue())).setScale(2, RoundingMode.FLOOR).toPlainString();
        String paymentMethod = setPaymentMethod(selectPaymentMethod.getSelectedItem().toString());
        // The courier flag is true for any non-zero courier charge, including a negative one.
        boolean isCourierCharge = false;
        if (orderDetailCheckout.getCourierCharge() != 0.0)
            isCourierCharge = true;

        createOrderRequest.setCompanyName(orderDetailCheckout.getCompany());
        createOrderRequest.setPaymentValue(paymentAmount);
        createOrderRequest.setPaymentType(paymentMethod);
        createOrderRequest.setAcknowledgmentEmail(email.getText().toString().trim());
        createOrderRequest.setSequence(orderDetailCheckout.getSequence());
        createOrderRequest.setOrderHeader(mCreateOrderHeader());
        createOrderRequest.setOrderDetail(mCreateOrderDetails());
        createOrderRequest.setCourier(isCourierCharge);
        createOrderRequest.setCustomerNumber(orderDetailCheckout.getCustomerId());
        return createOrderRequest;
    }

    /**
     * Rebuilds the header and detail lines the same way as the create-order request, for the
     * payment or order update that follows; these detail lines set no user email.
     */
    private PaymentUpdateRequest mapUserDetailsValues(CreateOrderResponse createOrderResponse) {

        String custName = customerName.getText().toString().trim();
        String emailText = email.getText().toString().trim();
        String streetName1 = street1.getText().toString().trim();
        String streetName2 = street2.getText().toString().trim();
        String suburbText = suburb.getText().toString().trim();
        String cityName = city.getText().toString().trim();
        String pCode = postalCode.getText().toString().trim();
        String referenceNumber = orderReferenceNumber.getText().toString().trim();
        String paymentMethod = setPaymentMethod(selectPaymentMethod.getSelectedItem().toString());
        String orderValue = new BigDecimal(String.valueOf(orderDetailCheckout.getPaymentValue())).setScale(2, RoundingMode.FLOOR).toPlainString();
        PaymentUpdateRequest paymentUpdateRequest = new PaymentUpdateRequest();
        OrderHeaderClass headerClass = new OrderHeaderClass();

        List<Item> productList = orderDetailCheckout.getProductCart();
        List<OrderDetailClass> orderDetailsList = new ArrayList<>();

        String payMethod = selectPaymentMethod.getSelectedItem().toString();

        boolean isQuotation = checkBoxQuotation.isChecked();
        int quotationStatus = 0;
        if (isQuotation)
            quotationStatus = 1;

        String createdBy = "created by:" + orderDetailCheckout.getName();

        String orderText = "";

        // Uses the same barcode, creator and notes layout as the create-order header, so the
        // update matches the created order.
        if (contractorResponse != null && contractorResponse.getBarcode() != null) {
            orderText = contractorResponse.getBarcode() + "," + createdBy + "," + notes.getText().toString().trim();
        } else {
            String note = "-";
            if (!notes.getText().toString().trim().equals(""))
                note = notes.getText().toString().trim();
            orderText = "-," + createdBy + "," + note;
        }

        LoginResponse user = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();

        headerClass.setCompany(orderDetailCheckout.getCompany());
        headerClass.setCustomer(orderDetailCheckout.getCustomerId());
        headerClass.setDeliveryAdd(orderDetailCheckout.getSequence());
        headerClass.setChargeDescription(orderDetailCheckout.getCourierCity());
        headerClass.setChargeValue(String.valueOf(orderDetailCheckout.getCourierCharge()));

        headerClass.setPaymentValue(orderValue.trim().replace(",", ""));
        headerClass.setOrderValue(String.valueOf(orderDetailCheckout.getOrderValue()));

        headerClass.setAltCustomerName(custName);
        if (user != null && user.getEmail() != null) {
            headerClass.setUserEmail(user.getEmail());
        }
        headerClass.setOrderAcknowledgmentEmail(emailText);
        headerClass.setAltCustomerAdd1(streetName1);
        headerClass.setAltCustomerAdd2(streetName2);
        headerClass.setAltCustomerAdd3(suburbText);
        headerClass.setAltCustomerAdd4(cityName);
        if (pCode.equals(""))
            pCode = "0";
        headerClass.setAltCustomerPostcode(pCode);

        headerClass.setIsQuotation(String.valueOf(quotationStatus));
        headerClass.setOrderRef(referenceNumber);
        headerClass.setOrderText(orderText.trim().replace("created by:null,", ""));
        headerClass.setPaymentType(paymentMethod);
        headerClass.setLocation(orderDetailCheckout.getLocationId());

        // Same per-item value rule as mCreateOrderDetails: price times quantity when both are set,
        // otherwise 0.0.
        for (int i = 0; i < productList.size(); i++) {

            OrderDetailClass orderDetail = new OrderDetailClass();
            Double value = 0.0;

            if (productList.get(i).getItmPrice() != null && productList.get(i).getItmQuantity() != null)
                value = Double.parseDouble(productList.get(i).getItmPrice()) * Integer.parseInt(productList.get(i).getItmQuantity());

            orderDetail.setCompany(orderDetailCheckout.getCompany());
            orderDetail.setCustomer(orderDetailCheckout.getCustomerId());
            orderDetail.setDeliveryAdd(orderDetailCheckout.getSequence());
            orderDetail.setChargeDescription(orderDetailCheckout.getCourierCity());
            orderDetail.setChargeValue(String.valueOf(orderDetailCheckout.getCourierCharge()));
            orderDetail.setIsQuotation(String.valueOf(quotationStatus));

            if (productList.get(i).getSelectedCodeOvr() != null)
                orderDetail.setItemCode(productList.get(i).getSelectedCodeOvr());
            if (productList.get(i).getItmPrice() != null)
                orderDetail.setUnitPrice(productList.get(i).getItmPrice());
            if (productList.get(i).getItmQuantity() != null)
                orderDetail.setQtyOrdered(productList.get(i).getItmQuantity());

            orderDetail.setOrderValue(String.valueOf(value));
            orderDetail.setLineValue(String.valueOf(value));
            orderDetail.setOrderText(orderText);

            orderDetailsList.add(orderDetail);
        }

        paymentUpdateRequest.setOrderHeader(headerClass);
        paymentUpdateRequest.setOrderDetail(orderDetailsList);
        // The merchant reference from the create-order reply becomes the order id; without it the
        // id stays unset and orderUpdateResponse opens no signature screen.
        if (createOrderResponse.getMerchantReference() != null)
            paymentUpdateRequest.setOrderId(createOrderResponse.getMerchantReference());

        return paymentUpdateRequest;
    }

    /**
     * Turns a spinner label into the server's payment key; matching is exact and case-sensitive,
     * and any other label, the prompt item included, gives null.
     */
    private String setPaymentMethod(String payment) {
        String key = null;
        switch (payment) {
            case "Paypal":
                key = "paypal";
                break;
            case "Credit Card":
                key = "paymentExpress";
                break;
            case "Charge to account":
                key = "chargeCustomer";
                break;
        }
        return key;
    }

    private void setPaymentMethodSpinner(List<String> paymentMethodArray) {
        // Creating adapter for spinner
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getLifecycleActivity(), R.layout.spinner_item, paymentMethodArray);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        selectPaymentMethod.setAdapter(dataAdapter);
    }

    /**
     * Only the checkout button gets the custom font; other views keep the layout's fonts.
     */
    private void setUpFonts() {
        checkout.setTypeface(CommonUtils.getInstance().getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
    }

    /**
     * Sets up the cart total, the payment list and the optional layouts for an internal flag; a
     * flag outside "0" to "4" builds an empty spinner.
     */
    private void SetUserRelatedUIChanges(String internalFlag, String customerNumber) {

        // The cart total is hidden for flag "3" or when no total was passed in; otherwise it is
        // shown as given.
        if (!internalFlag.equals("3") && cartTotalValue != null) {
            cartTotal.setText(cartTotalValue);
        } else {
            containerCartTotal.setVisibility(View.GONE);
        }

        // Charge to account is offered when the customer number is not a card number, or when a
        // stored set customer has a number that is not a card number. For example "APPSCARD" alone
        // hides it, unless IS_SET_CUSTOMER is true and the defaults' number is, say, "C100".
        List<String> paymentMethod = new ArrayList<>();
        switch (internalFlag) {
            case "0":
                paymentMethod.add(getResources().getString(R.string.select_payment_payment_method));
                if (!isAppscard(customerNumber) || (isSetCustomer() && !isAppscard(userDefaults.getCustomerNumber())))
                    paymentMethod.add(getResources().getString(R.string.charge_to_account));
                paymentMethod.add(getResources().getString(R.string.credit_card));
                break;
            case "1":
                paymentMethod.add(getResources().getString(R.string.select_payment_payment_method));
                if (!isAppscard(customerNumber) || (isSetCustomer() && !isAppscard(userDefaults.getCustomerNumber())))
                    paymentMethod.add(getResources().getString(R.string.charge_to_account));
                paymentMethod.add(getResources().getString(R.string.credit_card));
                if (quotationLayout.getVisibility() == View.GONE)
                    quotationLayout.setVisibility(View.VISIBLE);
                break;
            // Flags "2" and "3" have no prompt entry, so the first real method is selected at
            // once; with flag "3" and a card number the list is empty.
            case "2":
                if (!isAppscard(customerNumber) || (isSetCustomer() && !isAppscard(userDefaults.getCustomerNumber())))
                    paymentMethod.add(getResources().getString(R.string.charge_to_account));
                paymentMethod.add(getResources().getString(R.string.credit_card));
                break;
            // Flag "3" hides the save-details checkbox, so these users cannot register during
            // checkout.
            case "3":
                saveDetailsCheckboxLayout.setVisibility(View.GONE);
                if (!isAppscard(customerNumber) || (isSetCustomer() && !isAppscard(userDefaults.getCustomerNumber())))
                    paymentMethod.add(getResources().getString(R.string.charge_to_account));
                break;
            // Flag "4" shows the save-details checkbox, so these users can create an account while
            // checking out.
            case "4":
                paymentMethod.add(getResources().getString(R.string.select_payment_payment_method));
                if (!isAppscard(customerNumber) || (isSetCustomer() && !isAppscard(userDefaults.getCustomerNumber())))
                    paymentMethod.add(getResources().getString(R.string.charge_to_account));
                paymentMethod.add(getResources().getString(R.string.credit_card));

                if (saveDetailsCheckboxLayout.getVisibility() == View.GONE)
                    saveDetailsCheckboxLayout.setVisibility(View.VISIBLE);
                break;
        }
        // The spinner's items are replaced every time this runs, so the selection goes back to the
        // first entry.
        setPaymentMethodSpinner(paymentMethod);
    }

    /**
     * When a parent for the breadcrumb trail is set, the payment screen replaces the child of that
     * parent's container and is added to the back stack; otherwise MainActivity adds it.
     */
    public void goToPaymentIntermediateScreen(String paymentMethod, double paymentValue, CreateOrderResponse createOrderResponse,
                                              PaymentUpdateRequest paymentUpdateRequest) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            PaymentIntemediateFragment paymentIntemediateFragment = null;
            paymentIntemediateFragment = new PaymentIntemediateFragment();

            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(PaymentIntemediateFragment.newInstance(paymentMethod, paymentValue, createOrderResponse, paymentUpdateRequest), true, PaymentIntemediateFragment.getTAG());

        } else {
            PaymentIntemediateFragment paymentIntemediateFragment = null;
            paymentIntemediateFragment = new PaymentIntemediateFragment();

            ((MainActivity) getLifecycleActivity()).addFragment(PaymentIntemediateFragment.newInstance(paymentMethod, paymentValue, createOrderResponse, paymentUpdateRequest), PaymentIntemediateFragment.getTAG());
        }
    }

    /**
     * Only fields that currently show an error get their background filter cleared; the touch
     * listeners call this before clearing the error, so the error is still set when it is checked.
     */
    private void clearBackgroundColorFilter() {
        if (inputLayoutUserEmail.getError() != null) {
            email.getBackground().clearColorFilter();
        }
        if (inputLayoutOrderReferenceNum.getError() != null) {
            orderReferenceNumber.getBackground().clearColorFilter();
        }
        if (inputLayoutPassword.getError() != null) {
            password.getBackground().clearColorFilter();
        }
        if (inputLayoutConfirmPassword.getError() != null) {
            confirmPassword.getBackground().clearColorFilter();
        }
    }

    /**
     * Registration comes before the order, and showRegisterResponse starts the order only when
     * registration succeeds.
     */
    private void performRequestRegister() {
        setLoading(true, null);
        RegistrationRequest registrationRequest = mapRegisterValues();
        ((UserPresenter) mUserPresenter).doRegister(registrationRequest);
    }

    /**
     * Clears loading and, while still visible, either starts order creation or shows the first
     * model-state message or the general message.
     */
    @Override
    public void showRegisterResponse(RegisterResponse response) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                performRequestCheckout();
            } else {
                if (response.isAPIError() && response.getModelState() != null) {
                    String errorMessage = response.getModelState().getInfo().get(0);
                    showTopSnackBar(errorMessage, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else
                    showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * Sends the raw, untrimmed field text; the earlier checks looked at the trimmed values.
     */
    private RegistrationRequest mapRegisterValues() {
        RegistrationRequest registrationRequest = new RegistrationRequest();
        registrationRequest.setEmail(email.getText().toString());
        registrationRequest.setPassword(password.getText().toString());
        registrationRequest.setConfirmPassword(confirmPassword.getText().toString());
        registrationRequest.setUserName(customerName.getText().toString());
        registrationRequest.setAddress1(street1.getText().toString());
        registrationRequest.setAddress2(street2.getText().toString());
        registrationRequest.setAddress3(suburb.getText().toString());
        registrationRequest.setAddress4(city.getText().toString());
        registrationRequest.setPostCode(postalCode.getText().toString());

        return registrationRequest;
    }

    /**
     * Returns null when the fragment has no activity or no contractor JSON is stored; Gson returns
     * null for a null string.
     */
    public ContractorResponse retrieveContractorResponseFromSharedPreferences() {
        ContractorResponse contractor = null;
        if (getLifecycleActivity() != null) {
            SharedPreferences sp = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
            String jsonContractor = sp.getString("CONTRACTOR_INFO", null);
            contractor = new Gson().fromJson(jsonContractor, ContractorResponse.class);
        }
        return contractor;
    }

    /**
     * Exact, case-sensitive match against three fixed customer numbers; a null number throws
     * NullPointerException.
     */
    private boolean isAppscard(String customerNumber) {
        return customerNumber.equals("APPSCARD") || customerNumber.equals("WEBCARD") || customerNumber.equals("STAFFWEB");
    }

    /**
     * These view callbacks belong to the shared interfaces but have no use on this screen and do
     * nothing.
     */
    @Override
    public void showNearestLocationsResponse(Object locationResponse) {

    }

    @Override
    public void showLocationsResponse(Object locationResponse) {

    }

    @Override
    public void showStockResponse(Object productResponse) {

    }

    @Override
    public void showOrderResponse(Object orderResponse) {

    }

    @Override
    public void showUserNameByCodeResponse(UserNameByCodeResponse response) {

    }

    /**
     * Checks the network before showing loading, so no spinner is left on screen when offline; the
     * result arrives in orderUpdateResponse.
     */
    public void performOrderUpdateRequest(PaymentUpdateRequest paymentUpdateRequest) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PaymentPresenter) mPaymentViewPresenter).orderUpdate(paymentUpdateRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showPxPayResponse(PxPayResponse pxPayResponse) {

    }

    /**
     * Ends the order flow: it clears the cart, leaves this screen, shows the result and may open
     * the signature or stock-quote screen.
     */
    @Override
    public void orderUpdateResponse(DefaultResponse defaultResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            // Both variance values are read before navigating away, because
            // goToShoppingCartFromSignature pops this fragment.
            boolean isStkQuoteVariance = preferences.getBoolean("IS_STK_QUOTE_VARIANCE", false);
            STKQuoteVarianceItem stkQuoteVarianceItem = new Gson().fromJson(preferences.getString("STK_QUOTE_VARIANCE", null), STKQuoteVarianceItem.class);
            goToShoppingCartFromSignature();
            if (defaultResponse.getMessage() != null && defaultResponse.isSuccess()) {
                // The server's update text is shown as an order-completed message; any other
                // success text shows no message.
                if (defaultResponse.getMessage().equals("Your order has been successfully updated."))
                    showMessage("Your order has been successfully completed.");
                LoginResponse user = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
                // The signature screen opens only for a stored merchant order id and a logged-in
                // user whose flag is not "3".
                if (paymentUpdateRequest != null && paymentUpdateRequest.getOrderId() != null && user != null && !user.getInternalFlag().equals("3")) {
                    if (isStkQuoteVariance) {
                        goToSignatureScreen(paymentUpdateRequest.getOrderId(), isStkQuoteVariance, stkQuoteVarianceItem);
                        // Clearing the local flag after the signature screen opens means the
                        // stock-quote tab below opens only when no signature screen was shown.
                        isStkQuoteVariance = false;
                    } else {
                        goToSignatureScreen(paymentUpdateRequest.getOrderId(), isStkQuoteVariance, stkQuoteVarianceItem);
                    }
                }
            } else {
                showMessage(defaultResponse.getMessage());
            }
            // For a variance order the stock-quote tab is called through the static main fragment,
            // only when that fragment exists.
            if (isStkQuoteVariance) {
                if (MainFragment.mainFragment != null)
                    MainFragment.mainFragment.callSTKQuoteMoreTab(stkQuoteVarianceItem);
            }
        }
    }

    /**
     * Routes the signature screen the same way as the payment screen, passing this screen's tag as
     * the caller along with the variance details.
     */
    private void goToSignatureScreen(String orderId, boolean isStkQuoteVariance, STKQuoteVarianceItem stkQuoteVarianceItem) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            SignatureForCheckoutFragment signatureFragment = null;
            signatureFragment = new SignatureForCheckoutFragment();

            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(SignatureForCheckoutFragment.newInstance(orderId, TAG, isStkQuoteVariance, stkQuoteVarianceItem), true, SignatureForCheckoutFragment.getTAG());

        } else {
            SignatureForCheckoutFragment signatureFragment = null;
            signatureFragment = new SignatureForCheckoutFragment();

            ((MainActivity) getLifecycleActivity()).addFragment(SignatureForCheckoutFragment.newInstance(orderId, TAG, isStkQuoteVariance, stkQuoteVarianceItem), SignatureForCheckoutFragment.getTAG());
        }
    }

    /**
     * The cart is cleared only when the cart fragment's static instance exists; this screen is
     * popped in either case.
     */
    public void goToShoppingCartFromSignature() {
        if(CartFragment.cartFragment!=null) {
            CartFragment.cartFragment.clearCartItems(true);
            BaseApplication.getBaseApplication().clearAllCartItems();
        }
        goToShoppingCart();
    }

    public void goToShoppingCart() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Public entry that lets other code start order creation with the current field values and no
     * new validation.
     */
    public void performCheckoutRequest() {
        performRequestCheckout();
    }

    @Override
    public void showLabelPrintResponse(PrintLabelsResponse response) {

    }

    /**
     * Requests the saved reference for this customer and sequence; offline, a warning is shown and
     * no request is made.
     */
    public void performGetOrderReferenceRequest(String customerNumber, String sequenceNumber) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((OrderPresenter) presenter).getOrderReference(customerNumber, sequenceNumber);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Fills the reference only when the server returns one; an expired token clears the session
     * data through the application, and other failures are ignored.
     */
    @Override
    public void showGetOrderReferenceResponse(GetOrderReferanceResponse response) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                if (response.getResponse() != null && response.getResponse().getCustomerOrderRef() != null)
                    orderReferenceNumber.setText(response.getResponse().getCustomerOrderRef());
            } else {
                if (response.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                }
            }
        }
    }

    @Override
    public void showLoginResponse(LoginResponse response) {

    }

    @Override
    public void showResendConfirmResponse(ResendConfirmResponse response) {

    }

    @Override
    public void showResetPasswordMailResponse(ResetPasswordMailResponse response) {

    }

    @Override
    public void showMyDetailsResponse(LoginResponse response) {

    }

    @Override
    public void showUpdateMyDetailsResponse(LoginResponse response) {

    }

    @Override
    public void showStockDiscrepancyResponse(StockDiscrepancyResponse response) {

    }

    /**
     * Returns a fixed literal that matches TAG and can be used without an instance, for tracking
     * and fragment lookups.
     */
    public static String getTAG() {
        return "CheckoutUserDetailFragment";
    }

    @Override
    public void showMultipleProductDetailsByProductCodesResponse(Object response) {
    }

    @Override
    public void showTradeAreasResponse(Object response) {
    }

    @Override
    public void showCourierChargesResponse(CourierChargesResponse response) {
    }

    @Override
    public void showConfigResponse(ConfigResponse response) {
    }

    @Override
    public void showResetPasswordWithResetKeyResponse(ResetPasswordWithResetKeyResponse response) {

    }

    @Override
    public void showGusetUserResponse(GuestUserResponse response) {

    }

    @Override
    public void showOrderDetailResponse(OrderDetailResponse response) {

    }

}
