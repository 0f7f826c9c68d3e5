/*
 * Shows a hosted payment page in a WebView and watches where that page navigates. When it reaches
 * the success URL with a non-empty "result" query value, that value becomes the payment id of the
 * stored PaymentUpdateRequest, which is then sent through the payment presenter. A failure URL
 * instead shows a dialog that leads back to the cart. The arguments from newInstance supply the
 * page URL, the toolbar title and the Parceler-wrapped request, and onCreate unpacks them.
 * orderUpdateResponse then clears the cart and unwinds the back stack, and uses preference flags
 * to decide whether to open the STK quote tab. While shown, the fragment locks the navigation
 * drawer and handles back presses; onDestroy releases both.
 */
package com.galrivex.nzs.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.PaymentServiceImpl;
import com.galrivex.nzs.dto.STKQuoteVarianceItem;
import com.galrivex.nzs.model.entities.request.PaymentUpdateRequest;
import com.galrivex.nzs.model.entities.response.DefaultResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.PxPayResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.PaymentPresenter;
import com.galrivex.nzs.mvp.presenters.PaymentPresenterImpl;
import com.galrivex.nzs.mvp.views.PaymentView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseBackPressedListener;

import org.parceler.Parcels;

public class PxPayFragment extends BaseFragment implements BaseBackPressedListener.OnBackPressedListener, PaymentView {

    /**
     * Argument keys: BUNDLE_EXTRA holds the page URL, BUNDLE_EXTRA_2 holds the wrapped request and
     * TITLE holds the toolbar text.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String BUNDLE_EXTRA_2 = "BUNDLE_EXTRA_2";
    private static final String TITLE = "TITLE";
    final String TAG = this.getClass().getSimpleName();
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    private String url;
    private String title;
    /**
     * Receives the payment id from the success URL. It stays null without arguments, and then a
     * success URL sends no update.
     */
    private PaymentUpdateRequest mPaymentUpdateRequest;
    /**
     * Static handle to the live instance. It is set in onCreateView and reset to null in
     * onDestroy.
     */
    public static PxPayFragment pxPayFragment;
    /**
     * App-private preferences named after the package; orderUpdateResponse reads the STK quote
     * variance keys from them.
     */
    private SharedPreferences preferences;

    /**
     * This form sets no arguments, so url, title and the update request all stay null.
     */
    public static PxPayFragment newInstance() {
        return new PxPayFragment();
    }

    /**
     * Parcels.wrap turns the plain request into a Parcelable so it can be stored in the arguments
     * Bundle.
     */
    public static PxPayFragment newInstance(String url, String title, PaymentUpdateRequest paymentUpdateRequest) {
        PxPayFragment pxPayFragment = new PxPayFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_EXTRA, url);
        bundle.putString(TITLE, title);
        bundle.putParcelable(BUNDLE_EXTRA_2, Parcels.wrap(paymentUpdateRequest));
        pxPayFragment.setArguments(bundle);
        return pxPayFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure while reading arguments or setting the tracker is only logged, which leaves
        // the unread fields null.
        try {
            if (getArguments() != null) {
                url = getArguments().getString(BUNDLE_EXTRA);
                title = getArguments().getString(TITLE);
                mPaymentUpdateRequest = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA_2));
            }

            if (MainActivity.mainActivity != null) {
                // The tracker name is the fixed tag followed directly by the URL, for example
                // "PxPayFragment" plus the payment page address.
                MainActivity.mainActivity.setTracker(this.getTAG() + url);
            }
        } catch (Exception e) {
            Log.e(TAG, "onCreate: " + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_px_pay, container, false);
        ButterKnife.bind(this, view);

        Log.d(TAG, "onCreateView");

        // Read once here and kept in a field, because orderUpdateResponse needs it after the
        // payment completes.
        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);

        pxPayFragment = this;


        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);

        return view;
    }


    @Override
    protected void initializePresenter() {
        // Builds the presenter chain: NZSService feeds PaymentServiceImpl, and the presenter uses
        // that service with an AppScheduler. attachView registers this fragment as the presenter's
        // PaymentView.
        PaymentServiceImpl mPaymentServiceImpl = new PaymentServiceImpl(new NZSService());
        this.presenter = new PaymentPresenterImpl(getLifecycleActivity(), mPaymentServiceImpl, new AppScheduler());
        this.presenter.attachView(this);
        this.presenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        // Registers this fragment as the activity's back-press listener before loading the page;
        // an exception from either step is only logged.
        try {
            ((MainActivity) getLifecycleActivity()).setOnBackPressedListener(this);
            setUpWebView();
        } catch (Exception e) {
            Log.e(TAG, "setUpUI: " + e.toString());
        }
    }

    @Override
    protected void setUpToolBar() {
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();

        // A custom back bar is inflated without a parent and added to the toolbar. Its back arrow
        // does the same as doBack and unwinds to the cart.
        View customActionBarView = inflater.inflate(R.layout.custom_actionbar_back, null);
        TextView titleTextView = customActionBarView.findViewById(R.id.title_text_back);
        mToolBar.addView(customActionBarView);

        customActionBarView.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToShoppingCart();
            }
        });


        // The title is shown only when the arguments supplied one; otherwise the layout's own text
        // stays.
        if (title != null) {
            titleTextView.setText(title);
        }


        // The parent is the toolbar the bar was just added to, and its padding and insets are
        // zeroed so the custom bar fills the whole width.
        Toolbar parent = (Toolbar) customActionBarView.getParent();

        // remove padding from toolbar (left, top, right, bottom)
        parent.setPadding(0, 0, 0, 0);

        // remove content insets from toolbar
        parent.setContentInsetsAbsolute(0, 0);
    }

    /**
     * Undoes what onCreateView and setUpUI set up: the drawer lock, the back-press listener and
     * the static handle.
     */
    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        ((MainActivity) getLifecycleActivity()).setOnBackPressedListener(null);

        pxPayFragment = null;

        super.onDestroy();
    }

    @Override
    public void doBack() {
        goToShoppingCart();
    }

    /**
     * Left empty; this screen gets the payment id from the WebView's URLs instead.
     */
    @Override
    public void showPxPayResponse(PxPayResponse response) {

    }

    /**
     * Drives the progress bar and reacts to navigation to the success and failure URLs.
     */
    private class SwAWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Uri uri = Uri.parse(url);
            // The "result" query value is the payment id; a success URL ending in "?result=abc"
            // yields "abc", and a URL without it yields null.
            String paymentId = uri.getQueryParameter("result");

            // Success needs both the success prefix and a non-empty result; a success URL without
            // a result falls through and nothing happens.
            if (url.startsWith("https://payments.example/paymentsuccess") && (paymentId != null && !paymentId.isEmpty())) {
                // The update runs 2000 ms later on a Handler; if the request is null by then,
                // nothing is sent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPaymentUpdateRequest != null) {
                            mPaymentUpdateRequest.setPaymentId(paymentId);
                            performOrderUpdateRequest(mPaymentUpdateRequest);
                        }
                    }
                }, 2000);
            } else if (url.startsWith("https://payments.example/paymentfail")) {
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToShoppingCart();
                    }
                };

                // The dialog's button goes back to the cart through the listener built above.
                showAlertDialog(PxPayFragment.this.getString(R.string.payment_failed), PxPayFragment.this.getString(R.string.payment_failed_msg), PxPayFragment.this.getString(R.string.try_again), onClickListener);

            }

            // Both branches still let the WebView show the success or failure page while the
            // update or dialog proceeds.
            return false; // let the WebView load the URL itself
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The null checks matter because the binding's unbind sets progressBar to null, and
            // the client can fire after that.
            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // A load error also hides the spinner, so it does not stay visible after a failed
            // page.
            super.onReceivedError(view, request, error);
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        }
    }

    private void setUpWebView() {
        // Clears the application's open-product-detail flag before the payment page loads.
        BaseApplication.getBaseApplication().setOpenProductDetailView(false);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The client is set before loadUrl so that onPageStarted already shows the spinner for the
        // first page.
        mWebView.setWebViewClient(new SwAWebClient());
        mWebView.loadUrl(url);
    }

    /**
     * Sends only when the network is connected; otherwise it shows a warning dialog and does not
     * retry the request.
     */
    public void performOrderUpdateRequest(PaymentUpdateRequest paymentUpdateRequest) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            // The loading state stays on until orderUpdateResponse calls setLoading(false).
            setLoading(true, null);
            ((PaymentPresenter) this.presenter).orderUpdate(paymentUpdateRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void orderUpdateResponse(DefaultResponse response) {
        setLoading(false, null);

        // If STK_QUOTE_VARIANCE is absent, Gson's fromJson gets null and returns null, so the item
        // passed on below may be null.
        boolean isStkQuoteVariance = preferences.getBoolean("IS_STK_QUOTE_VARIANCE", false);
        String stkQuoteVarianceString = preferences.getString("STK_QUOTE_VARIANCE", null);
        STKQuoteVarianceItem stkQuoteVarianceItem = new Gson().fromJson(stkQuoteVarianceString, STKQuoteVarianceItem.class);

        // The cart is cleared and three back-stack entries are popped before the message is shown
        // and before either branch below runs.
        goToShoppingCartFromSignature();

        if (response.getMessage() != null) {
            showMessage(response.getMessage());
        }

        // Success needs both a non-null message and isSuccess; a successful response without a
        // message takes the else branch.
        if (response.getMessage() != null && response.isSuccess()) {
            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            // This path needs a request with an order id, a stored login and an internal flag
            // other than "3". Otherwise, for example with flag "3", a set variance flag opens the
            // STK quote tab instead.
            if ((mPaymentUpdateRequest != null) && (mPaymentUpdateRequest.getOrderId() != null) && (loginResponse != null) && !loginResponse.getInternalFlag().equals("3")) {
                goToSignatureScreen(mPaymentUpdateRequest.getOrderId(), isStkQuoteVariance, stkQuoteVarianceItem);
            } else {
                if (isStkQuoteVariance) {
                    if (MainFragment.mainFragment != null) {
                        MainFragment.mainFragment.callSTKQuoteMoreTab(stkQuoteVarianceItem);
                    }
                }
            }
        } else {
            if (isStkQuoteVariance) {
                if (MainFragment.mainFragment != null) {
                    MainFragment.mainFragment.callSTKQuoteMoreTab(stkQuoteVarianceItem);
                }
            }
        }
    }

    private void goToSignatureScreen(String orderId, boolean isStkQuoteVariance, STKQuoteVarianceItem stkQuoteVarianceItem) {
        getFragmentManager().popBackStack();
    }

    /**
     * The cart is cleared in both CartFragment and the application only while CartFragment's
     * static instance exists; the three pops happen either way.
     */
    public void goToShoppingCartFromSignature() {
        if (CartFragment.cartFragment != null) {
            CartFragment.cartFragment.clearCartItems(true);
            BaseApplication.getBaseApplication().clearAllCartItems();
        }
        goToShoppingCart();
    }

    /**
     * Each call queues one pop from the parent manager; pops beyond the stack's depth remove
     * nothing.
     */
    public void goToShoppingCart() {
        getParentFragmentManager().popBackStack();
        getParentFragmentManager().popBackStack();
        getParentFragmentManager().popBackStack();
    }

    /**
     * Fixed tag used when onCreate builds the tracker name.
     */
    public static String getTAG() {
        return "PxPayFragment";
    }
}
