/*
 * Hosts the pre-dispatch order confirmation screen. It shows two tabs, outstanding and counted
 * lines, each with a badge count, and handles barcode scans and server replies for this screen.
 * The fragment is the view for two presenters, one for pre-dispatch orders and one for order
 * confirmation. Every network request shown here goes through the second presenter after a
 * connectivity check and a loading indicator, and each non-empty reply handler hides that
 * indicator first. A scan starts a barcode lookup; a successful barcode reply with a web ID starts
 * a web-ID lookup, whose successful reply opens product details.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTabHost;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.honeywell.aidc.BarcodeReadEvent;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.OrderConfirmationServiceImpl;
import com.galrivex.nzs.domain.PreDispatchOrderServiceImpl;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.NotReceivedItem;
import com.galrivex.nzs.model.entities.request.OcConfirmOrderLinesRequest;
import com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest;
import com.galrivex.nzs.model.entities.response.CompleteAndPrintOrderResponse;
import com.galrivex.nzs.model.entities.response.CompleteOrderResponse;
import com.galrivex.nzs.model.entities.response.DGDetailsResponse;
import com.galrivex.nzs.model.entities.response.GetOrderLineResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OcConfirmOrderLinesResponse;
import com.galrivex.nzs.model.entities.response.OcPickingSlipListResponse;
import com.galrivex.nzs.model.entities.response.OcPrintOrderProductsResponse;
import com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse;
import com.galrivex.nzs.model.entities.response.OrderConfirmationResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.UpdateCountedQuantityResponse;
import com.galrivex.nzs.model.entities.response.WhoPickThisResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.OrderConfirmationPresenter;
import com.galrivex.nzs.mvp.presenters.OrderConfirmationPresenterImpl;
import com.galrivex.nzs.mvp.presenters.PreDispatchOrderPresenterImpl;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.views.OrderConfirmationView;
import com.galrivex.nzs.mvp.views.PreDispatchOrderView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseBackPressedListener;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.List;

public class PreDispatchedOrderConfirmFragment extends BaseFragment implements
        PreDispatchOrderView, MainActivity.HoneywellScannerInterface,
        OrderConfirmationView, BaseBackPressedListener.OnBackPressedListener {

    /**
     * Per-instance log tag built from the runtime class name; getTAG below returns a fixed literal
     * instead, which is what the tracker and fragment transactions use.
     */
    final String TAG = getClass().getSimpleName();
    /**
     * Points at the live instance from onCreateView until onDestroy, so code holding no reference,
     * including goBackAndRefresh, can tell whether this screen still exists.
     */
    public static PreDispatchedOrderConfirmFragment preDispatchedOrderConfirmFragment;

    @BindView(R.id.tabs)
    FragmentTabHost mTabHost;
    @BindView(R.id.coordinator_content)
    CoordinatorLayout mCoordinatorLayout;

    /**
     * Typed as the base Presenter, so each request method casts it to OrderConfirmationPresenter
     * before calling the order-confirmation operations.
     */
    protected Presenter mOrderConfirmationPresenter;

    private TextView mTitle;

    private SearchView searchView;
    /**
     * mDrporderno holds the picking slip number read in setUpUI; scans are only turned into
     * lookups while it is non-null and non-empty.
     */
    private String mOrderNo, mDrporderno;
    private String mQRCode = null;
    private String mEmail = null;
    private OrderLockUnlockRequest mOrderLockUnlockRequest;
    /**
     * Filled from the stored login in setUpUI and passed with every product lookup; they stay null
     * when no login is stored.
     */
    private String customerNo, sequence;
    private LoginResponse user;

    @Override
    public void doBack() {

    }

    /**
     * Pager adapter backed by two parallel lists, where index i of the titles list is the title of
     * fragment i.
     */
    static class Adapter extends FragmentStatePagerAdapter {
        /**
         * Kept index-aligned with mFragmentTitles because addFragment is the only method that
         * appends, and it appends to both.
         */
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

        /**
         * Empties both lists together so they stay aligned, then notifies the pager so it drops
         * the pages it had built.
         */
        public void clearData() {
            if (mFragments != null)
                mFragments.clear();

            if (mFragmentTitles != null)
                mFragmentTitles.clear();

            notifyDataSetChanged();
        }
    }

    public PreDispatchedOrderConfirmFragment() {

    }

    /**
     * Returns a fresh fragment with no arguments; all its state comes from the application object
     * and the stored login later in setup.
     */
    public static PreDispatchedOrderConfirmFragment newInstance() {
        return new PreDispatchedOrderConfirmFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen's fixed tag with the activity's tracker, skipped when no activity
        // instance has been published yet.
        if (MainActivity.mainActivity != null)
            MainActivity.mainActivity.setTracker(getTAG());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;
        // Any failure while inflating or binding is only logged, in which case the method can
        // return a null view.
        try {
            view = inflater.inflate(R.layout.fragment_pre_dispatched_order_confirm, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            // Publishes this instance and makes it the activity's scanner receiver, so barcode
            // events reach onBarcodeEvent while the screen is built.
            preDispatchedOrderConfirmFragment = PreDispatchedOrderConfirmFragment.this;
            ((MainActivity) getLifecycleActivity()).registerReceiver(this);

            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
            // Only runs when the order-confirmation presenter has already been created by
            // initializePresenter.
            if (mOrderConfirmationPresenter != null) {
                mOrderConfirmationPresenter.onCreate();
            }
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }

        return view;
    }

    @Override
    public void initializePresenter() {
        // The pre-dispatch presenter goes into the inherited presenter field; each presenter gets
        // its own service and scheduler and is attached to this view before onCreate.
        PreDispatchOrderServiceImpl service = new PreDispatchOrderServiceImpl(new NZSService());
        presenter = new PreDispatchOrderPresenterImpl(getLifecycleActivity(), service, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
        // The second presenter handles every request this class issues: barcode and web-ID product
        // lookups, confirming order lines and loading an order by number.
        OrderConfirmationServiceImpl orderConfirmationService = new OrderConfirmationServiceImpl(new NZSService());
        mOrderConfirmationPresenter = new OrderConfirmationPresenterImpl(getLifecycleActivity(), orderConfirmationService, new AppScheduler());
        mOrderConfirmationPresenter.attachView(this);
        mOrderConfirmationPresenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        // The tabs are built before the user fields are read; those fields are only needed later,
        // when scans and replies arrive.
        setupViewPager();
        LoginResponse user = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (user != null) {
            sequence = user.getDeliverySequence();
            customerNo = user.getCustomerNumber();
            mEmail = user.getEmail();
        }
        // The picking slip number is taken from the application object, not from fragment
        // arguments, so it reflects whatever the previous screen stored there.
        mDrporderno = BaseApplication.getBaseApplication().getPickingSlipNumber();
    }

    @Override
    protected void setUpToolBar() {
        final View actionBarLayout = getLifecycleActivity().getLayoutInflater().inflate(
                R.layout.custom_actionbar_back_with_search, null);
        // This local shadows the field of the same name; the bar's search box is hidden here but
        // still handed to the activity's search-bar setup.
        SearchView searchView = actionBarLayout.findViewById(R.id.searchView);
        searchView.setVisibility(View.GONE);
        TextView titleView = actionBarLayout.findViewById(R.id.title_text_back);
        mToolBar.addView(actionBarLayout);
        // The custom back arrow asks for confirmation instead of popping at once, because leaving
        // through it discards the locally stored line lists.
        actionBarLayout.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackConfirmationAlert();
            }
        });
        titleView.setText(R.string.title_order_details);
        // The inflated bar is added straight into the toolbar, so its parent is the Toolbar; zero
        // padding and insets let the custom layout span the full width.
        Toolbar parent = (Toolbar) actionBarLayout.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
        ((MainActivity) getLifecycleActivity()).setUpSearchBar(searchView, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart");
        if (mOrderConfirmationPresenter != null) {
            mOrderConfirmationPresenter.onStart();
        }
    }

    /**
     * Resuming takes back the scanner receiver and the back-press listener, because another screen
     * may have claimed them while this one was hidden.
     */
    @Override
    public void onResume() {
        ((MainActivity) getLifecycleActivity()).registerReceiver(this);
        ((MainActivity) getLifecycleActivity()).setOnBackPressedListener(this);
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        ((MainActivity) getLifecycleActivity()).registerReceiver(ScanOrderNumberFragment.scanOrderNumberFragment);
        // Resets the two navigation flags in the application object so later screens do not treat
        // the next load as coming from this flow.
        BaseApplication.getBaseApplication().setLoadPickingOrderSummaryScreen(false);
        BaseApplication.getBaseApplication().setLoadFromPreDOrderNoScanScreen(false);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);

        // Clearing the static reference marks the screen as gone for goBackAndRefresh and any
        // other code that checks it.
        preDispatchedOrderConfirmFragment = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A dialog still showing from this screen is closed when it pauses, so it is not left over
        // a screen that is no longer in front.
        if (myAlertDialog != null && myAlertDialog.isShowing()) {
            myAlertDialog.dismiss();
        }
    }

    /**
     * Stopping unregisters the scanner receiver by passing null, so scans made while this screen
     * is not visible are not delivered to it.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop");
        ((MainActivity) getLifecycleActivity()).registerReceiver(null);
        if (mOrderConfirmationPresenter != null) {
            mOrderConfirmationPresenter.onStop();
        }
    }

    private void setupViewPager() {

        // The tab host loads each tab's fragment into the viewpager container using the child
        // fragment manager, so tab fragments live inside this one.
        mTabHost.setup(getLifecycleActivity(), getChildFragmentManager(), R.id.viewpager);
        mTabHost.getTabWidget().setStripEnabled(true);

        //add tabs starting with 0
        mTabHost.addTab(mTabHost.newTabSpec(getString(R.string.outstanding_items_fragment)).setIndicator(getTabIndicator(mTabHost.getContext(), R.string.outstanding_items_fragment)), OutstandingOrderConfirmFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec(getString(R.string.counted_items_fragment)).setIndicator(getTabIndicator(mTabHost.getContext(), R.string.counted_items_fragment)), CountedOrderConfirmFragment.class, null);

        // Selecting tab 1 and then tab 0 makes the tab host create the counted tab's fragment as
        // well, and leaves the outstanding tab showing.
        mTabHost.setCurrentTab(1);
        mTabHost.setCurrentTab(0);
    }

    /**
     * Unlike showBackConfirmationAlert, confirming here pops the back stack without clearing the
     * stored line lists. It returns true whatever the user chooses, because the dialog only
     * appears after the call returns.
     */
    public boolean showBackConfirmationAlertDiaolog() {

        showAlertDialog(true, null,
                getString(R.string.confirmation_alert_message_order_not_update), getString(R.string.ok), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Popping the parent manager's back stack removes this screen from its
                        // container.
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

    /**
     * Builds the custom tab header with the given title; its count text and badge container are
     * filled and shown later by setItemCount.
     */
    private View getTabIndicator(Context context, int title) {

        View view = LayoutInflater.from(context).inflate(R.layout.custom_tab_pre_dispathced_order, null);
        TextView tv = (TextView) view.findViewById(R.id.title);
        tv.setText(title);

        TextView record_counter = (TextView) view.findViewById(R.id.count);
        RelativeLayout outstandingDGHighlighter = (RelativeLayout) view.findViewById(R.id.dg_container);

        return view;
    }

    /**
     * Confirming clears both stored line lists, counted and outstanding, before leaving, so a
     * later visit starts with no leftover counts.
     */
    public void showBackConfirmationAlert() {
        showAlertDialog(true, null,
                getString(R.string.confirmation_alert_message_order_confirmation), getString(R.string.ok), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PreDispatchedOrderConfirmCSharedPreference.getInstance().clearSharedPreferences(getContext());
                        PreDispatchedOrderConfirmOSharedPreference.getInstance().clearSharedPreferences(getContext());
                        goBack();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    public void goBack() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Sets the badge on tab position 0 (outstanding) or 1 (counted), the order the tabs were added
     * in; it does nothing before the views are bound or when position is -1.
     */
    public void setItemCount(int position, String count) {
        if (mTabHost == null) return;

        if (position != -1) {
            View view = mTabHost.getTabWidget().getChildAt(position);
            TextView record_counter = (TextView) view.findViewById(R.id.count);
            RelativeLayout outstandingDGHighlighter = (RelativeLayout) view.findViewById(R.id.dg_container);
            // A count of "3" shows the badge with 3. Null, "" or "0" hides the badge container and
            // leaves the old number in the hidden text.
            if (count != null && !count.equals("") && !count.equals("0")) {
                outstandingDGHighlighter.setVisibility(View.VISIBLE);
                record_counter.setText(count);
            } else {
                outstandingDGHighlighter.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens product details for the item, passing the flag pattern true, false, false, false to
     * its newInstance.
     */
    private void goToProductDetailVariantPreOrderListFragment(Item item) {
        // When a breadcrumb parent fragment is recorded, the details screen replaces a child
        // inside that parent's container and is added to its back stack.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ProductDetailsOrderConfirmationFragment productDetailsOrderConfirmationFragment = new ProductDetailsOrderConfirmationFragment();
            BaseContainerFragment baseContainer = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            baseContainer.replaceChildFragment(productDetailsOrderConfirmationFragment.newInstance(item, true, false, false, false), true, ProductDetailsOrderConfirmationFragment.getTAG());

        } else {
            // With no breadcrumb parent recorded, the activity adds the details fragment directly
            // under the same tag.
            ProductDetailsOrderConfirmationFragment productDetailsOrderConfirmationFragment = new ProductDetailsOrderConfirmationFragment();

            ((MainActivity) getLifecycleActivity()).addFragment(productDetailsOrderConfirmationFragment.newInstance(item, true, false, false, false), ProductDetailsOrderConfirmationFragment.getTAG());
        }
    }


    /**
     * Second step of a scan: looks up full product details by web ID for the order line found by
     * the barcode step. When offline it shows a warning dialog and sends nothing.
     */
    private void performGetProductDetailsByWebId(String webId, String ordNo, String customerCode, String sequence, String email, String lineNumber) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((OrderConfirmationPresenter) mOrderConfirmationPresenter).getProductDetailsWebId(webId, ordNo, customerCode, sequence, email, lineNumber);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * First step of a scan: looks up the scanned code within the given picking slip for the
     * logged-in customer. When offline it shows a top snack bar instead of a dialog.
     */
    public void performProductDetailVariantPreOrderListRequest(String drporderno, String customercode, String sequence, String barcode, String email) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((OrderConfirmationPresenter) mOrderConfirmationPresenter).getProductDetailsBarcode(drporderno, customercode, sequence, barcode, email);
        } else {
            // The loading indicator is only raised in the connected branch, so no indicator is
            // left to hide when offline.
            showTopSnackBar("No internet connection was found", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    /**
     * Sends the line confirmations through the presenter; the reply arrives in
     * showConfirmOrderLines.
     */
    public void performConfirmOrderLinesRequest(OcConfirmOrderLinesRequest request) {

        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((OrderConfirmationPresenter) mOrderConfirmationPresenter).confirmOrderLines(request);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showCompleteAndPrintOrderResponse(CompleteAndPrintOrderResponse response) {

    }

    /**
     * Handles the confirm-lines reply. Checks run in order: success flag "1", flag "0", expired
     * token, API error with model state, then any other reply shows the server message.
     */
    @Override
    public void showConfirmOrderLines(OcConfirmOrderLinesResponse response) {
        setLoading(false, null);
        // The loading indicator is hidden first, but results are shown only while the fragment is
        // still added and visible, so a reply after leaving the screen changes nothing else.
        if (isAdded() && isVisible()) {
            // On "1" the success message is shown in green and the screen backs out through
            // goBackAndRefresh.
            if (response.getSucess().equals("1")) {
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.green));
                goBackAndRefresh();
            } else if (response.getSucess().equals("0")) {
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }else if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (response.isAPIError() && response.getModelState() != null) {
                // With model state present, only the first info entry is shown.
                showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * Pops this screen, then pops once more for each of the two static references that is still
     * set. popBackStack only enqueues, so both checks see references as they stand when the method
     * runs; with both set, three entries are popped.
     */
    private void goBackAndRefresh(){
        getParentFragmentManager().popBackStack();
        if (PreDispatchedOrderConfirmFragment.preDispatchedOrderConfirmFragment != null){
            getParentFragmentManager().popBackStack();
        }
        if (PickingSlipFragment.pickingSlipFragment != null){
            getParentFragmentManager().popBackStack();
        }

    }
    /**
     * Pops once, plus one more time when the product-code scan screen's static reference is set,
     * so the return skips that scan screen too.
     */
    public void goBackFromProductDetails(){
        getParentFragmentManager().popBackStack();
        if (ScanOrderConfirmProductCodeFragment.scanOrderConfirmProductCodeFragment != null){
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void showDGDetailsResponse(DGDetailsResponse response) {

    }

    @Override
    public void showGetDGDetailsOc(DGDetailsResponse response) {

    }

    @Override
    public void showCompleteOrderResponse(CompleteOrderResponse response) {

    }

    @Override
    public void showGetWhopickupInfomationOc(WhoPickThisResponse response) {

    }

    @Override
    public void showGetOrderLineResponse(GetOrderLineResponse response) {

    }

    @Override
    public void showPickingSlipList(OcPickingSlipListResponse response) {

    }

    @Override
    public void showOrderProductItemsListResponse(OrderSkuListResponse response) {

    }

    @Override
    public void showGetProductDetailsByWebIdResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    @Override
    public void showGetPreOrderItemDetailsResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    @Override
    public void showUpdateCountedQuantity(UpdateCountedQuantityResponse response) {

    }

    @Override
    public void showPrintOrderProducts(OcPrintOrderProductsResponse response) {

    }

    @Override
    public void showWhoPickThisResponse(WhoPickThisResponse response) {

    }

    @Override
    public void showUnlockPickingSlipNoResponse(OcConfirmOrderLinesResponse response) {

    }


    /**
     * Loads an order by its number with an empty second argument; the reply is handled by
     * showGetOrdersFromBarcode.
     */
    public void performOrderConfirmationRequest(String orderNo, String email) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((OrderConfirmationPresenter) mOrderConfirmationPresenter).getOrdersFromBarcode(orderNo, "", email);
        } else {
            showTopSnackBar("No internet connection was found", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }


    /**
     * On success with at least one counted or not-counted item, both local stores are wiped and
     * refilled from the reply by the scan-order screen, then the badges are refreshed.
     */
    @Override
    public void showGetOrdersFromBarcode(OrderConfirmationResponse response) {
        setLoading(false, null);
        // The loading indicator is hidden first, even when the fragment is no longer added or
        // visible and the rest of the reply is ignored.
        if (!isAdded() || !isVisible()) return;
        if (response.isSuccess()) {
            // Either list counts: two counted and zero not-counted items still takes the reload
            // path.
            if ((response.getCountedItems() != null && response.getCountedItems().size() > 0) ||
                    (response.getNotCountedItems() != null && response.getNotCountedItems().size() > 0)) {
                PreDispatchedOrderConfirmCSharedPreference.getInstance().clearSharedPreferences(getContext());
                PreDispatchedOrderConfirmOSharedPreference.getInstance().clearSharedPreferences(getContext());
                // The stores are refilled and the view refreshed only while the scan-order screen
                // exists. Otherwise they stay cleared, and the badges keep their earlier numbers.
                if (ScanOrderNumberFragment.scanOrderNumberFragment != null) {
                    ScanOrderNumberFragment.scanOrderNumberFragment.addOrderItemsToSharedPreference(response);
                    refreshView();
                }
            } else {
                // A successful reply whose lists are both null or empty shows the server message
                // in a dialog instead.
                showAlertDialog(false, "Warning", response.getMessage(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        } else if (response.isTokenExpired()) {
            BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
        } else if (response.isAPIError() && response.getModelState() != null) {
            showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        } else {
            showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    /**
     * Rebuilds the screen from the stored lists and updates both tab badges from their sizes.
     */
    private void refreshView() {
        // Takes the scanner receiver back for this screen after the reload.
        registerReceiver();
        ArrayList<NotReceivedItem> mCountedProducts = PreDispatchedOrderConfirmCSharedPreference.getInstance().getReceiptedProducts(getContext());
        ArrayList<NotReceivedItem> mOutstandingProducts = PreDispatchedOrderConfirmOSharedPreference.getInstance().getReceiptedProducts(getContext());
        // The outstanding tab's list is told to reload only when the application flag says the
        // outstanding tab is active and its fragment instance exists.
        if (BaseApplication.getBaseApplication().isLoadIsOutstandingScreen()) {
            if (OutstandingOrderConfirmFragment.outstandingOrderConfirmFragment != null)
                OutstandingOrderConfirmFragment.outstandingOrderConfirmFragment.refreshPreDispatchedOrderList();
        } else {
            CountedOrderConfirmFragment countedOrderConfirmFragment = CountedOrderConfirmFragment.countedOrderConfirmFragment;
        }
        // Outstanding size goes to tab 0 and counted size to tab 1. For example, four outstanding
        // and none counted shows "4" on the first tab and hides the second badge.
        if (mOutstandingProducts != null) {
            setItemCount(0, String.valueOf(mOutstandingProducts.size()));
        }
        if (mCountedProducts != null) {
            setItemCount(1, String.valueOf(mCountedProducts.size()));
        }

    }

    /**
     * Barcode-lookup reply that opens product details directly; a successful reply with no item
     * code shows a no-items warning instead.
     */
    @Override
    public void showGetProductDetailsConfirmDrpForBarcodeResponse(ProductByCodeFeaturedItemsResponse response) {
        setLoading(false, null);
        if (!isAdded() || !isVisible()) return;
        if (response.isSuccess()) {
            // A success flag alone is not enough: without an item code there is nothing to map
            // into an Item.
            if (response.getItmCode() == null) {
                showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            } else {
                goToProductDetailVariantPreOrderListFragment(((MainActivity) getLifecycleActivity()).mapToItemObject(response));
            }
        } else if (response.isTokenExpired()) {
            BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
        } else if (response.isAPIError() && response.getModelState() != null) {
            showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        } else {
            showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }


    /**
     * Web-ID lookup reply: the second step after a scan. Success with an item code maps the reply
     * to an Item and opens its product details screen.
     */
    @Override
    public void showGetProductDetailsWebId(OcProductDetailsWebIdResponse response) {
        setLoading(false, null);
        if (!isAdded() || !isVisible()) return;
        if (response.isSuccess()) {
            if (response.getItmCode() == null) {
                showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            } else {
                // The activity maps the reply to an Item, keeping the same navigation path as the
                // other product-details reply handler.
                goToProductDetailVariantPreOrderListFragment(((MainActivity) getLifecycleActivity()).OderConfirmationMapToItemObject(response));
            }
        } else if (response.isTokenExpired()) {
            BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
        } else if (response.isAPIError() && response.getModelState() != null) {
            showTopSnackBar(response.getModelState().getInfo().get(0), getResources().getColor(R.color.sign_up_password_text_color));
        } else {
            showTopSnackBar(response.getMessage(), getResources().getColor(R.color.sign_up_password_text_color));
        }
    }

    /**
     * Barcode-step reply for scans. Unlike the other handlers it does not check whether the
     * fragment is added; any exception in handling is caught and only printed.
     */
    @Override
    public void showGetProductDetailsBarcode(OcProductDetailsWebIdResponse response) {
        setLoading(false, null);
        try {
            if (response.isSuccess()) {
                if (response.getItmCode() == null) {
                    showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                } else {
                    // The mapped Item is used here only for its order line, which the web-ID
                    // request carries with the stored slip and user fields.
                    Item item = ((MainActivity) getLifecycleActivity()).OderConfirmationMapToItemObject(response);
                    // A reply with an item code but a null or empty web ID stops here without any
                    // message.
                    if (response.getWebID() != null && !response.getWebID().isEmpty()) {
                        performGetProductDetailsByWebId(response.getWebID(), mDrporderno, customerNo, sequence, mEmail, item.getOrderLine());
                    }

                }
            } else if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (response.isAPIError() && response.getModelState() != null) {
                showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives scanner events. Nothing happens unless the fragment is added and visible when the
     * event arrives; that check is not repeated in the posted task.
     */
    @Override
    public void onBarcodeEvent(final BarcodeReadEvent event) {
        if (!isAdded() || !isVisible()) return;
        // The handling runs on the main thread because it updates views, snack bars and dialogs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                // The formatted scan is kept in a field, and the raw data is still read for the
                // error text if formatting returns null.
                mQRCode = CommonUtils.formatString((event.getBarcodeData()));

                if (mQRCode != null) {
                    // For the AIM identifier "]E0", one leading '0' is dropped when the code is
                    // longer than one character; for example "0123456789012" becomes
                    // "123456789012".
                    if (event.getAimId().equals("]E0") && mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                        mQRCode = mQRCode.substring(1);
                    }
                    // Without a picking slip number a valid scan is silently ignored.
                    if (mDrporderno != null && !mDrporderno.isEmpty())
                        performProductDetailVariantPreOrderListRequest(mDrporderno, customerNo, sequence, mQRCode, mEmail);
                } else {
                    showSnackBarError("Invalid Token" + event.getBarcodeData());
                }
            }
        });
    }

    /**
     * Makes this instance the activity's scanner receiver again; refreshView relies on it after
     * reloading an order.
     */
    public void registerReceiver() {
        ((MainActivity) getLifecycleActivity()).registerReceiver(this);
    }

    /**
     * Fixed literal, so the tag stays the same whatever the runtime class name is; used for the
     * tracker and for transactions that find this screen.
     */
    public static String getTAG() {
        return "PreDispatchedOrderConfirmFragment";
    }
}
