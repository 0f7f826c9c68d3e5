/*
 * Shows an intermediate payment step that either confirms a charge-to-account order or starts a
 * credit-card payment, depending on the payment type string in its arguments. newInstance packs
 * the type, a balance, the created order and the payment update request into the arguments, and
 * onCreate unpacks them. The proceed button sends either an order update or a payment request
 * through the payment presenter. The presenter's callbacks clear the loading state, then open the
 * payment web screen or pop back toward the cart, and may ask the main fragment to show a stock
 * quote variance tab. A second, user presenter is created alongside and receives onStart and
 * onStop; apart from showConfigResponse its view callbacks have empty bodies.
 */
package com.galrivex.nzs.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.PaymentServiceImpl;
import com.galrivex.nzs.domain.UserServiceImpl;
import com.galrivex.nzs.dto.STKQuoteVarianceItem;
import com.galrivex.nzs.model.entities.request.PaymentUpdateRequest;
import com.galrivex.nzs.model.entities.request.PxPayRequest;
import com.galrivex.nzs.model.entities.response.ConfigResponse;
import com.galrivex.nzs.model.entities.response.CreateOrderResponse;
import com.galrivex.nzs.model.entities.response.DefaultResponse;
import com.galrivex.nzs.model.entities.response.GuestUserResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.PxPayResponse;
import com.galrivex.nzs.model.entities.response.RegisterResponse;
import com.galrivex.nzs.model.entities.response.ResendConfirmResponse;
import com.galrivex.nzs.model.entities.response.ResetPasswordMailResponse;
import com.galrivex.nzs.model.entities.response.ResetPasswordWithResetKeyResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.PaymentPresenter;
import com.galrivex.nzs.mvp.presenters.PaymentPresenterImpl;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.presenters.UserPresenter;
import com.galrivex.nzs.mvp.presenters.UserPresenterImpl;
import com.galrivex.nzs.mvp.views.PaymentView;
import com.galrivex.nzs.mvp.views.UserView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import org.parceler.Parcels;

public class PaymentIntemediateFragment extends BaseFragment  implements PaymentView, UserView {

    private static final int REQUEST_CODE_PAYMENT = 1;
    private static final int REQUEST_CODE_FUTURE_PAYMENT = 2;
    private static final int REQUEST_CODE_PROFILE_SHARING = 3;
    private static final String TAGPAYPAL = "TAGPAYPAL";
    /**
     * Built per instance from the runtime class, so a subclass would log under its own name,
     * unlike the static getTAG.
     */
    final String TAG = getClass().getSimpleName();
    /**
     * Set in onCreateView and cleared in onDestroy, so other screens can reach the live instance;
     * it is null when no such screen exists.
     */
    public static PaymentIntemediateFragment paymentIntemediateFragment = null;
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String BUNDLE_EXTRA_2 = "BUNDLE_EXTRA_2";
    private static final String BUNDLE_EXTRA_3 = "BUNDLE_EXTRA_3";
    private static final String BUNDLE_EXTRA_4 = "BUNDLE_EXTRA_4";
    /**
     * Only "Charge to account" and "Credit Card" change behaviour; setUpUI and setUpToolBar call
     * equals on it directly, so it must be non-null by then.
     */
    private String mPaymentType = null;
    @BindView(R.id.payment_desc)
    TextView paymentDesc;
    @BindView(R.id.btn_proceed_to_pay)
    Button mProceedToPay;
    private CreateOrderResponse mCreateOrderResponse;
    /**
     * Held as the base Presenter type and cast to UserPresenter where config is requested.
     */
    private Presenter mUserPresenter;
    /**
     * Assigned in onCreateView and read in orderUpdateResponse, so the view must be created before
     * an order update response is handled.
     */
    private SharedPreferences preferences;
    private PaymentUpdateRequest mPaymentUpdateRequest;
    /**
     * Wraps both model objects with Parceler so they fit in the Bundle and come back when the
     * fragment is recreated; onCreate unwraps them with the same keys.
     */
    public static PaymentIntemediateFragment newInstance(String paymentType, double balance, CreateOrderResponse mCreateOrderResponse, PaymentUpdateRequest mPaymentUpdateRequest) {
        PaymentIntemediateFragment fragment = new PaymentIntemediateFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_EXTRA, paymentType);
        args.putDouble(BUNDLE_EXTRA_2, balance);
        args.putParcelable(BUNDLE_EXTRA_3, Parcels.wrap(mCreateOrderResponse));
        args.putParcelable(BUNDLE_EXTRA_4, Parcels.wrap(mPaymentUpdateRequest));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance; without arguments getArguments
        // returns null and this line throws.
        mPaymentType = getArguments().getString(BUNDLE_EXTRA);
        getArguments().getDouble(BUNDLE_EXTRA_2);
        mCreateOrderResponse = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA_3));
        mPaymentUpdateRequest = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA_4));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = null;
        // Any failure while inflating or binding is only logged, so the method can return a null
        // root or a partly set up fragment.
        try {

            root = inflater.inflate(R.layout.fragment_payment_intermediate, container, false);
            ButterKnife.bind(this, root);
            // mUserPresenter is set by initializePresenter; if that already ran, its onCreate runs
            // a second time here.
            if (mUserPresenter != null) {
                mUserPresenter.onCreate();
            }
            paymentIntemediateFragment = this;
            // The preferences file is named after the package and opened in private mode;
            // orderUpdateResponse reads the stock variance keys from it.
            preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
            Log.d(TAG, "onCreateView");
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return root;
    }

    /**
     * Builds two presenters, each with its own NZSService and AppScheduler; the inherited
     * presenter field holds the payment one, which the request methods cast to PaymentPresenter.
     */
    @Override
    public void initializePresenter() {
        PaymentServiceImpl mPaymentService = new PaymentServiceImpl(new NZSService());
        presenter = new PaymentPresenterImpl(getLifecycleActivity(), mPaymentService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
        UserServiceImpl mUserService = new UserServiceImpl(new NZSService());
        mUserPresenter = new UserPresenterImpl(getLifecycleActivity(), mUserService, new AppScheduler());
        mUserPresenter.attachView(this);
        mUserPresenter.onCreate();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the user presenter is forwarded; the null check covers the case where
        // initializePresenter has not run yet.
        if (mUserPresenter != null) {
            mUserPresenter.onStop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mUserPresenter != null) {
            mUserPresenter.onStart();
        }
    }

    @Override
    public void onDestroy() {
        // Cleared before super so the static field does not keep a reference to a destroyed
        // fragment.
        paymentIntemediateFragment = null;
        super.onDestroy();
    }

    @Override
    protected void setUpUI() {
        // Case-sensitive exact match; for any other type the button keeps the label from the
        // layout.
        if(mPaymentType.equals("Charge to account")) {
            paymentDesc.setText(getString(R.string.payment_intermediate_msg_2));
            mProceedToPay.setText(getString(R.string.lbl_confirm_order));
        } else {
            paymentDesc.setText(getString(R.string.payment_intermediate_msg));
        }
    }

    @Override
    protected void setUpToolBar() {
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        // Inflated with no parent, so it takes its layout params from the Toolbar when it is added
        // below.
        View v = inflater.inflate(R.layout.custom_actionbar_back, null);
        TextView title = v.findViewById(R.id.title_text_back);
        if (mPaymentType.equals("Charge to account")) {
            title.setText(getString(R.string.payment_title_charge_to_account));
        } else {
            title.setText(getString(R.string.payment));
        }
        v.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });
        mToolBar.addView(v);
        // After addView the parent is mToolBar; removing its padding and content insets lets the
        // custom bar use the full width.
        Toolbar parent = (Toolbar) v.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    @OnClick(R.id.btn_go_to_home)
    public void goToHomeClicked(View view) {
        // Pops this screen first and then switches the main fragment to its first tab, but only
        // when that fragment exists.
        getParentFragmentManager().popBackStack();
        if (MainFragment.mainFragment != null) {
            MainFragment.mainFragment.changeSelectedTab(0);
        }
    }

    @OnClick(R.id.btn_proceed_to_pay)
    public void proceedToPayClicked(View view) {
        if (mPaymentType == null) return;
        // For "Credit Card" a payment request is sent only when an order response was passed in;
        // any other type makes the button do nothing.
        switch (mPaymentType) {
            case "Charge to account": {
               performOrderUpdateRequest(mPaymentUpdateRequest);
            }
            break;
            case "Credit Card": {
                if (mCreateOrderResponse != null) {
                    performPxPayRequest(mCreateOrderResponse);
                }
            }
            break;
            default:
                break;
        }

    }

    /**
     * Copies the email, merchant reference, return URL and transaction ID from the order response
     * into a new PxPayRequest.
     */
    public void performPxPayRequest(CreateOrderResponse mCreateOrderResponse) {
        if (mCreateOrderResponse == null) return;
        PxPayRequest mPxPayRequest = new PxPayRequest();
        mPxPayRequest.setAmountInput("");
        mPxPayRequest.setEmailAddress(mCreateOrderResponse.getEmailAddress());
        mPxPayRequest.setMerchantReference(mCreateOrderResponse.getMerchantReference());
        mPxPayRequest.setReturnUrl(mCreateOrderResponse.getReturnUrl());
        mPxPayRequest.setTransactionID(mCreateOrderResponse.getTransactionID());
        // The loading indicator shown here is cleared in showPxPayResponse; with no network, only
        // a warning dialog appears and nothing is sent.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PaymentPresenter) presenter).doPxPay(mPxPayRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }

    }

    @Override
    public void showPxPayResponse(PxPayResponse mPxPayResponse) {
        // Loading is cleared before the visibility check, so the indicator stops even when the
        // screen has already been removed or hidden.
        setLoading(false, null);
        if (!isAdded() || !isVisible()) {
            return;
        }

        if (mPxPayResponse == null) return;
        // Success navigates only when the stored order response has a merchant reference; the URL
        // opened comes from the payment response, not from the order.
        if (mPxPayResponse.isSuccess() && mCreateOrderResponse != null && mCreateOrderResponse.getMerchantReference() != null) {
            goToPxPayScreen(mPxPayResponse.getReturnUrl());
        } else if (mPxPayResponse.isTokenExpired()) {
            BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
        } else {
            if (mPxPayResponse.isAPIError() && mPxPayResponse.getModelState() != null) {
                // Shows only the first info entry, so on an API error the list must be non-empty.
                showTopSnackBar(mPxPayResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(mPxPayResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * The result comes back in orderUpdateResponse; the request object is passed on as given, even
     * if null.
     */
    public void performOrderUpdateRequest(PaymentUpdateRequest mPaymentUpdateRequest) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PaymentPresenter) presenter).orderUpdate(mPaymentUpdateRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }

    }


    @Override
    public void orderUpdateResponse(DefaultResponse defaultResponse) {
        setLoading(false, null);
        if (!isAdded() || !isVisible()) {
            return;
        }
        boolean isCartSTlocked = false;
        // The stock-lock flag and variance item are read before navigating away. Gson returns null
        // for a null string, so stkQuoteVarianceItem is null when nothing is stored.
        if(preferences.getBoolean("IS_STK_QUOTE_VARIANCE", false)){
            // Ends up true exactly when the stored flag is true, the same as reading it once.
            isCartSTlocked = preferences.getBoolean("IS_STK_QUOTE_VARIANCE", false);
        }

        String stkQuoteVarianceString = preferences.getString("STK_QUOTE_VARIANCE", null);
        STKQuoteVarianceItem stkQuoteVarianceItem = new Gson().fromJson(stkQuoteVarianceString, STKQuoteVarianceItem.class);


        // Runs for both success and failure, so the cart is cleared and two back stack entries are
        // popped before any message appears.
        goToShoppingCartFromSignature();
        // A success with a null message is handled like a failure and shows that null message.
        if(defaultResponse.getMessage() != null && defaultResponse.isSuccess()) {
            // Only this exact server text is replaced; other success messages show nothing.
            if (defaultResponse.getMessage().equals("Your order has been successfully updated.")) {
                showMessage("Your order has been successfully completed.");
            }
            // Casts the activity to MainActivity; when a login response exists, its internal flag
            // must be non-null.
            LoginResponse mLoginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            // For example, with the stored flag true, a success and internal flag "3", the
            // signature step is skipped, isCartSTlocked stays true, and the variance tab opens
            // below.
            if (mPaymentUpdateRequest != null && mPaymentUpdateRequest.getOrderId() != null
                    && mLoginResponse != null && !mLoginResponse.getInternalFlag().equals("3")) {
                goToSignatureScreen(mPaymentUpdateRequest.getOrderId(), isCartSTlocked, stkQuoteVarianceItem);
                // Resetting the flag after the signature step stops the variance tab from opening
                // too.
                isCartSTlocked = false;
            }
        } else {
            showMessage(defaultResponse.getMessage());
        }

        // Also reached after a failed update, so a stored lock opens the variance tab in that case
        // as well.
        if(isCartSTlocked){
            if(MainFragment.mainFragment != null){
                MainFragment.mainFragment.callSTKQuoteMoreTab(stkQuoteVarianceItem);
            }
        }
    }

    /**
     * Follows the same network-check pattern through the user presenter; showConfigResponse only
     * clears the loading state.
     */
    private void performConfigRequest() {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((UserPresenter) mUserPresenter).getConfig();
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }


    @Override
    public void showConfigResponse(ConfigResponse configResponse) {
        setLoading(false, null);
        if (!isAdded() || !isVisible()) {
            return;
        }
    }

    public void goToPxPayScreen(String mUrl) {

        // With a breadcrumb parent fragment set, its own parent must be a BaseContainerFragment
        // that hosts the payment screen as a child; otherwise MainActivity adds it. Both paths
        // pass along the payment update request.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new PxPayFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(PxPayFragment.newInstance(mUrl, getResources().getString(R.string.px_pay), mPaymentUpdateRequest), true, PxPayFragment.getTAG());
        } else {
            new PxPayFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(PxPayFragment.newInstance(mUrl, getResources().getString(R.string.px_pay), mPaymentUpdateRequest), PxPayFragment.getTAG());
        }
    }

    /**
     * Pops one more entry through getFragmentManager.
     */
    private void goToSignatureScreen(String orderId, boolean isStocklock, STKQuoteVarianceItem stkQuoteVarianceItem) {
        getFragmentManager().popBackStack();
    }

    public void goToShoppingCartFromSignature(){
        // Cart items are cleared, both in the cart view and in the application, only while a cart
        // fragment exists; the two pops run in every case.
        if (CartFragment.cartFragment != null) {
            CartFragment.cartFragment.clearCartItems(true);
            BaseApplication.getBaseApplication().clearAllCartItems();
        }
        goToShoppingCart();
    }

    private void goToShoppingCart() {
        // Two pops: one removes this screen and the next removes the one below it.
        getParentFragmentManager().popBackStack();
        getParentFragmentManager().popBackStack();
    }


    /**
     * Static and based on this class, so it can serve as a fragment tag before an instance exists.
     */
    public static String getTAG() {
        return PaymentIntemediateFragment.class.getSimpleName();
    }



    /**
     * This screen does not react to any of the user presenter's account callbacks; each body is
     * empty.
     */
    @Override
    public void showGusetUserResponse(GuestUserResponse guestUserResponse){

    }

    @Override
    public void showLoginResponse(LoginResponse loginResponse) {}
    @Override
    public void showRegisterResponse(RegisterResponse registerResponse) {}
    @Override
    public void showResetPasswordMailResponse(ResetPasswordMailResponse resetPasswordMailResponse) {}
    @Override
    public void showResetPasswordWithResetKeyResponse(ResetPasswordWithResetKeyResponse resetPasswordWithResetKeyResponse) {}
    @Override
    public void showResendConfirmResponse(ResendConfirmResponse resendConfirmResponse) {}

    @Override
    public void showMyDetailsResponse(LoginResponse loginResponse) {}
    @Override
    public void showUpdateMyDetailsResponse(LoginResponse loginResponse) {}
    @Override
    public void showTradeAreasResponse(Object responseObj) {}
}
