/*
 * Shows one order's stock receipt as two tabs, outstanding items and receipted items, in a
 * non-swipeable pager, and handles hardware barcode scans, whole order receipt and leaving the
 * screen. onCreate takes the order number from the arguments and publishes it in BaseApplication.
 * onCreateView loads the stored user, builds the lock/unlock request and registers this fragment
 * with MainActivity as the scan receiver. A scan is normalised and sent to the presenter as a
 * product lookup, and a found product opens the variant receipt screen. On teardown, pending
 * receipts are flushed, the scanner is handed back to the order-scan QR reader if it exists, and
 * the order is unlocked unless that is suppressed.
 */
package com.galrivex.nzs.ui.fragments.stockreceipt;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.honeywell.aidc.BarcodeReadEvent;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.OrderReceiptServiceImpl;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.ReceiptOneOrMoreProduct;
import com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest;
import com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest;
import com.galrivex.nzs.model.entities.response.AddLabelResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OrderLockUnlockResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.ReceiptOneOrMoreProductResponse;
import com.galrivex.nzs.model.entities.response.ReceivedProductItemResponse;
import com.galrivex.nzs.model.entities.response.UpdateReceiptProductResponse;
import com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse;
import com.galrivex.nzs.model.entities.response.WholeOrderResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.OrderReceiptPresenter;
import com.galrivex.nzs.mvp.presenters.OrderReceiptPresenterImpl;
import com.galrivex.nzs.mvp.views.ReceiptedOrderView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.utils.NonSwipeableViewPager;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter results arrive through the ReceiptedOrderView callbacks, and scans arrive through
 * onBarcodeEvent only while MainActivity has this fragment registered as its receiver.
 */
public class OrderSummaryFragment extends BaseFragment implements ReceiptedOrderView, MainActivity.HoneywellScannerInterface {

    final String TAG = getClass().getSimpleName();
    /**
     * Static handle to the live instance, set in onCreateView and cleared in onDestroyView, so it
     * is null whenever this screen has no view.
     */
    public static OrderSummaryFragment orderSummaryFragment;
    private LoginResponse user;
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    /**
     * Read from the arguments in onCreate; it stays null when the no-argument newInstance was
     * used, and then both tabs also receive a null order number.
     */
    private String mOrderNo;
    private TextView mTitle;
    private SearchView searchView;
    private String customerNo;
    private String mEmail = null;
    private String sequence;
    /**
     * Copied from BaseApplication in onCreateView and used for scan lookups; while it is null or
     * empty, scans send no request.
     */
    private String mDrporderno;
    /**
     * Built only when both a stored user and mOrderNo exist; otherwise onDestroy passes null to
     * performLockOrderRequest.
     */
    private OrderLockUnlockRequest mOrderLockUnlockRequest;
    /**
     * App-private preferences named after the package, opened in onCreate; they hold the USER_INFO
     * JSON and USER_CODE.
     */
    private SharedPreferences preferences;

    @BindView(R.id.coordinator_content)
    CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.viewpager)
    NonSwipeableViewPager mViewPager;

    @BindView(R.id.tabs)
    TabLayout mTabLayout;


    public static OrderSummaryFragment newInstance() {
        return new OrderSummaryFragment();
    }

    /**
     * Keeping the order number in the arguments lets it survive fragment recreation, since
     * onCreate reads it back from there.
     */
    public static OrderSummaryFragment newInstance(String orderNo) {
        OrderSummaryFragment orderSummaryFragment = new OrderSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_EXTRA, orderNo);
        orderSummaryFragment.setArguments(bundle);
        return orderSummaryFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(OrderSummaryFragment.getTAG());
        }
        if (getArguments() != null) {
            mOrderNo = getArguments().getString(BUNDLE_EXTRA);

            // Published app-wide; confirmWholeOrderReceipt checks it, onCreateView copies it into
            // mDrporderno and onDestroy resets it to null.
            BaseApplication.getBaseApplication().setOrderNumber(mOrderNo);
        }
        // Must run before onCreateView, because retrieveObjectFromSharedPreferences and the
        // receipt requests read these preferences.
        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
    }

    @Override
    public void initializePresenter() {
        // attachView links the presenter to this view, so its results come back through the show*
        // callbacks below.
        OrderReceiptServiceImpl mService = new OrderReceiptServiceImpl(new NZSService());
        presenter = new OrderReceiptPresenterImpl(getLifecycleActivity(), mService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If any step throws, the error is only logged and the method may return a null view or a
        // partly set up fragment.
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_order_summary, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            orderSummaryFragment = this;
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);

            ((MainActivity) getLifecycleActivity()).registerReceiver(null);

            // User stored by MainActivity; its email goes into the unlock request and into
            // performWholeOrderReceipt, which needs it to be non-null.
            user = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (user != null && mOrderNo != null) {
                mOrderLockUnlockRequest = new OrderLockUnlockRequest();
                mOrderLockUnlockRequest.setDrporderno(mOrderNo);
                mOrderLockUnlockRequest.setUseremail(user.getEmail());
            }


            //Register scan receiver
            ((MainActivity) getLifecycleActivity()).registerReceiver(this);

            // Read through this fragment's own preferences; the delivery sequence, customer number
            // and email are later sent with every scan lookup.
            LoginResponse loginResponse = retrieveObjectFromSharedPreferences();
            if (loginResponse != null) {
                sequence = loginResponse.getDeliverySequence();
                customerNo = loginResponse.getCustomerNumber();
                mEmail = loginResponse.getEmail();
            }

            //Read the globally kept order number
            mDrporderno = BaseApplication.getBaseApplication().getOrderNumber();
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return view;
    }


    @Override
    protected void setUpUI() {
        // The adapter is set right away, but tabs are linked in a post so that runs after the tab
        // layout is attached; a NullPointerException there is only printed.
        setupViewPager(mViewPager);
        mTabLayout.post(() -> {

            try {
                mTabLayout.setupWithViewPager(mViewPager);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        });
        // Clearing first keeps a repeated setUpUI call from stacking a second copy of the
        // listener.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout) {
            @Override
            public void onPageSelected(int position) {
                // Page 0 triggers a save in the outstanding items tab and page 1 in the receipted
                // tab, through their static handles, and each is skipped when that tab has no
                // instance.
                if (position == 0) {
                    if (NotReceiptedItemFragment.notReceiptedItemFragment != null) {
                        NotReceiptedItemFragment.notReceiptedItemFragment.saveAndUpdate();
                    }
                } else {
                    if (ReceiptedItemFragment.receiptedItemFragment != null) {
                        ReceiptedItemFragment.receiptedItemFragment.saveAndUpdate();
                    }
                }
            }
        });
    }

    /**
     * Always returns true; the screen is popped only when OK is pressed, and Cancel just closes
     * the dialog.
     */
    public boolean showOrderSummeryExitAlert() {
        showAlertDialog(true, null, getString(R.string.leave_order_summery),
                getString(R.string.ok), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getParentFragmentManager().popBackStack();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        return true;
    }

    @Override
    protected void setUpToolBar() {
        // Inflated without a parent and then added to mToolBar, so view.getParent() below is that
        // toolbar.
        View view = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_with_search,
                null);
        SearchView searchView = view.findViewById(R.id.searchView);
        // The search view is hidden here but is still handed to setUpSearchBar.
        searchView.setVisibility(View.GONE);
        TextView title = view.findViewById(R.id.title_text_back);
        mToolBar.addView(view);
        view.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showOrderSummeryExitAlert();
            }
        });

        title.setText(R.string.title_my_order_summary);
        // Zeroing padding and content insets lets the custom bar span the full toolbar width.
        Toolbar parent = (Toolbar) view.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
        ((MainActivity) getLifecycleActivity()).setUpSearchBar(searchView, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());


    }


    @Override
    public void onResume() {
        ((MainActivity) getLifecycleActivity()).registerReceiver(this);
        // Registering again on each resume brings scans back here after another screen has taken
        // over as receiver.
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The flag reset and the flush of pending receipts come before super, and the static
        // handle is cleared last.
        BaseApplication.getBaseApplication().setLoadFromSTROrderNoScanScreen(false);
        ((MainActivity) getLifecycleActivity()).performReceiptOneOrMoreProductRequest();
        super.onDestroyView();
        orderSummaryFragment = null;
    }

    @Override
    public void onDestroy() {
        // Hands the scanner back to the order-scan QR reader only if that screen still has a live
        // instance.
        if (QRReaderForScanOrderNoFragment.qrReaderForScanOrderNoFragment != null) {
            ((MainActivity) getLifecycleActivity()).registerReceiver(QRReaderForScanOrderNoFragment.qrReaderForScanOrderNoFragment);
        }

        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        // Clears the globally kept order number; a null value makes confirmWholeOrderReceipt send
        // nothing.
        BaseApplication.getBaseApplication().setOrderNumber(null);
        //Unlock the order unless unlocking is suppressed
        if (!BaseApplication.getBaseApplication().isDontCallUnLock()) {
            ((MainActivity) getLifecycleActivity()).performLockOrderRequest(mOrderLockUnlockRequest);
            BaseApplication.getBaseApplication().setDontCallUnLock(false);
        }
        super.onDestroy();

    }


    @Override
    public void onPause() {
        super.onPause();
        // Closes any open dialog, such as the exit or confirmation alert, when the screen pauses.
        if (myAlertDialog != null && myAlertDialog.isShowing()) {
            myAlertDialog.dismiss();
        }

    }

    /**
     * Parses the USER_INFO JSON with Gson and returns null when the key is absent.
     */
    public LoginResponse retrieveObjectFromSharedPreferences() {
        Gson gson = new Gson();
        return gson.fromJson(preferences.getString("USER_INFO", null), LoginResponse.class);
    }

    /**
     * Tab order fixes the indices: 0 holds outstanding items and 1 holds receipted items, and both
     * onPageSelected and selectPage rely on these positions.
     */
    private void setupViewPager(ViewPager viewPager) {


        Adapter adapter = new Adapter(getChildFragmentManager());
        NotReceiptedItemFragment notReceiptedItemFragment = new NotReceiptedItemFragment();
        adapter.addFragment(NotReceiptedItemFragment.newInstance(mOrderNo), getString(R.string.outstanding_items_fragment));
        ReceiptedItemFragment receiptedItemFragment = new ReceiptedItemFragment();
        adapter.addFragment(ReceiptedItemFragment.newInstance(mOrderNo), getString(R.string.receipted_items_fragment));
        viewPager.setAdapter(adapter);


    }

    /**
     * Moves the tab indicator and the pager together; the valid indices are 0 and 1.
     */
    public void selectPage(int pageIndex) {
        mTabLayout.setScrollPosition(pageIndex, 0f, true);
        mViewPager.setCurrentItem(pageIndex);
    }


    /**
     * Confirm sends the request only when MainActivity has a user for web service calls and the
     * global order number is set; otherwise nothing is sent.
     */
    public void confirmWholeOrderReceipt() {
        showAlertDialog(true, getString(R.string.title_whole_order_receipt_confirmation), getString(R.string.message_confirm_whole_order_receipt),
                getString(R.string.confirm), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (((MainActivity) getLifecycleActivity()).getUserForWebServiceCall() != null) {
                            if (BaseApplication.getBaseApplication().getOrderNumber() != null)
                                performWholeOrderReceipt();
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }


    /**
     * Sends mOrderNo with the email of the user loaded in onCreateView and the stored USER_CODE,
     * which defaults to an empty string.
     */
    public void performWholeOrderReceipt() {
        WholeOrderReceiptRequest wholeOrderReceiptRequest = new WholeOrderReceiptRequest();
        wholeOrderReceiptRequest.setDrporderno(mOrderNo);
        wholeOrderReceiptRequest.setUseremail(user.getEmail());
        wholeOrderReceiptRequest.setUserCode(preferences.getString("USER_CODE", ""));
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_loading));
            ((OrderReceiptPresenter) presenter).wholeOrderReceipt(wholeOrderReceiptRequest);
        } else {
            // Offline: a warning dialog is shown and no request is made.
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showWholeOrderReceiptResponse(WholeOrderReceiptResponse wholeOrderReceiptResponse) {
        // Loading is cleared even when the screen is hidden, but results are shown only while it
        // is added and visible.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (wholeOrderReceiptResponse.isSuccess()) {
                // On success, a receipt record with the user code, email and order number is saved
                // through MainActivity before the pop; the pop leads to onDestroyView, which calls
                // performReceiptOneOrMoreProductRequest.
                ReceiptOneOrMoreProduct receiptOneOrMoreProduct = new ReceiptOneOrMoreProduct();
                receiptOneOrMoreProduct.setUserCode(preferences.getString("USER_CODE", ""));
                receiptOneOrMoreProduct.setUserEmail(mEmail);
                receiptOneOrMoreProduct.setDrpOrderNo(mOrderNo);
                ((MainActivity) getLifecycleActivity()).saveReceiptOneOrMoreProductObjectToSharedPreferences(receiptOneOrMoreProduct);
                getParentFragmentManager().popBackStack();
                showSnackBar(wholeOrderReceiptResponse.getResponse().getStatusTxt());
            } else {
                // On failure, an expired token clears session data; an API error with model state
                // shows its first info message; any other failure shows the response message.
                if (wholeOrderReceiptResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else {
                    if (wholeOrderReceiptResponse.isAPIError() && wholeOrderReceiptResponse.getModelState() != null) {
                        showTopSnackBar(wholeOrderReceiptResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(wholeOrderReceiptResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                }
            }
        }
    }


    /**
     * Keeps the tab fragments and titles in two parallel lists; addFragment appends to both, so
     * index i in one list always matches index i in the other.
     */
    private static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }


    }

    /**
     * If a breadcrumb parent is set, the scan screen replaces the child of that parent's
     * BaseContainerFragment; otherwise MainActivity adds it directly.
     */
    public void goToQRReaderForScanReceiptItemFragment() {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            QRReaderForScanReceiptItemFragment qrReaderForScanReceiptItemFragment = new QRReaderForScanReceiptItemFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(QRReaderForScanReceiptItemFragment.newInstance(), true,
                    QRReaderForScanReceiptItemFragment.getTAG());
        } else {
            QRReaderForScanReceiptItemFragment qrReaderForScanReceiptItemFragment = new QRReaderForScanReceiptItemFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(QRReaderForScanReceiptItemFragment.newInstance(), QRReaderForScanReceiptItemFragment.getTAG());
        }
    }

    /**
     * Opens the variant receipt screen for the item with all three flags false, using the same
     * breadcrumb or MainActivity routing as the scan screen.
     */
    private void goToProductDetailVariantReiptFragment(Item item) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ProductDetailVariantReiptFragment productDetailVariantReiptFragment = new ProductDetailVariantReiptFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(ProductDetailVariantReiptFragment.newInstance(item, false, false, false), true,
                    ProductDetailVariantReiptFragment.getTAG());
        } else {
            ProductDetailVariantReiptFragment productDetailVariantReiptFragment = new ProductDetailVariantReiptFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(ProductDetailVariantReiptFragment.newInstance(item, false, false, false), ProductDetailVariantReiptFragment.getTAG());
        }
    }


    /**
     * Pops this screen directly, without the exit alert.
     */
    public void cllBack() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * The parameters shadow the fields of the same name; an empty string is sent as the sixth
     * argument, and when offline only a top snackbar is shown.
     */
    private void performProductByProductNoRequest(String productNo, String sequence, String customerNo, String mOrderNo, String mEmail) {
        String userCode = preferences.getString("USER_CODE", "");
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((OrderReceiptPresenter) presenter).getProductByOrderNo(productNo, sequence, customerNo, mOrderNo, mEmail, "", userCode);
        } else {
            showTopSnackBar("No internet connection was found", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    @Override
    public void showOrderSkuListResponse(OrderSkuListResponse orderSkuListResponse) {

    }

    /**
     * A success with a null item code means no match and shows a warning; otherwise the response
     * is mapped to an Item and the detail screen is opened.
     */
    @Override
    public void showProductByOrderNo(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (productByCodeFeaturedItemsResponse.isSuccess()) {
                if (productByCodeFeaturedItemsResponse.getItmCode() == null) {
                    showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    Item item = ((MainActivity) getLifecycleActivity()).mapToItemObject(productByCodeFeaturedItemsResponse);
                    // The flag is set before navigating, so a second response while the detail
                    // screen is open does not push another one; onBarcodeEvent clears it when it
                    // pops that screen.
                    if (!BaseApplication.getBaseApplication().isLoadFromSTRProductCodeScanScreen()) {
                        BaseApplication.getBaseApplication().setLoadFromSTRProductCodeScanScreen(true);
                        goToProductDetailVariantReiptFragment(item);
                    }
                }
            } else {
                if (productByCodeFeaturedItemsResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else {
                    if (productByCodeFeaturedItemsResponse.isAPIError() && productByCodeFeaturedItemsResponse.getModelState() != null) {
                        showTopSnackBar(productByCodeFeaturedItemsResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(productByCodeFeaturedItemsResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                }
            }
        }
    }

    @Override
    public void showGetProductDetailsBySkuResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }

    /*
    Manage scan thread from here
    * */
    @Override
    public void onBarcodeEvent(final BarcodeReadEvent event) {
        // The work is posted to the main looper so popBackStack, dialogs and requests run on the
        // UI thread.
        if (isAdded() && isVisible()) {
            //avoid notify event where this fragment is not displayed
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    String barcodeData = CommonUtils.formatString(event.getBarcodeData());
                    // A scan made while a variant detail screen is open first pops that screen and
                    // resets the flag, so the new product can open a fresh one.
                    if (ProductDetailVariantReiptFragment.productDetailVariantReiptFragment != null) {
                        ProductDetailVariantReiptFragment.productDetailVariantReiptFragment.getParentFragmentManager().popBackStack();
                        //Reset the value
                        BaseApplication.getBaseApplication().setLoadFromSTRProductCodeScanScreen(false);
                    }
                    if (!BaseApplication.getBaseApplication().isLoadFromSTRProductCodeScanScreen()) {
                        if (barcodeData != null) {
                            String resultantValue;
                            // AIM identifier ]E0 marks EAN-13; for example "0123456789012" becomes
                            // "123456789012", while a lone "0" is kept because its length is not
                            // above 1.
                            if ((event.getAimId()).equals("]E0")) {
                                //Strip the leading zero from EAN-13 scans
                                if (barcodeData.charAt(0) == '0' && barcodeData.length() > 1)
                                    resultantValue = barcodeData.substring(1);
                                else
                                    resultantValue = barcodeData;
                            } else {
                                resultantValue = barcodeData;
                            }
                            // The lookup uses the global mDrporderno rather than mOrderNo.
                            if (mDrporderno != null && !mDrporderno.isEmpty())
                                performProductByProductNoRequest(resultantValue, sequence, customerNo, mDrporderno, mEmail);
                        } else {
                            // Shown when formatting returned null, together with the raw scanner
                            // data.
                            showSnackBarError("Invalid Token" + event.getBarcodeData());
                        }
                    }
                }
            });

        }
    }


    /**
     * Fixed tag, used for the activity tracker in onCreate.
     */
    public static String getTAG() {
        return "OrderSummaryFragment";
    }

    /**
     * This and the neighbouring empty callbacks ignore their results; this screen acts only on
     * whole order receipt and product lookup responses.
     */
    @Override
    public void showReceivedOrder(ReceivedProductItemResponse receivedProductItemResponse) {
    }

    @Override
    public void showUpdateReceiptProductResponse(UpdateReceiptProductResponse updateReceiptProductResponse) {

    }

    @Override
    public void showReceiptOneOrMoreProductResponse(ReceiptOneOrMoreProductResponse receiptOneOrMoreProductResponse) {

    }


    @Override
    public void showLockOrderResponse(OrderLockUnlockResponse orderLockUnlockResponse) {

    }

    @Override
    public void showAddLabelResponse(AddLabelResponse argument) {
    }

    @Override
    public void showWholeOrderResponse(WholeOrderResponse wholeOrderResponse) {

    }



}
