/*
 * Shows a paged list of picking slips for a customer filter and opens the order-confirmation
 * screen for a scanned or entered order number. The filter fields start from the fragment
 * arguments; loadData can override the customer number and sequence with saved preferences, and
 * performFilterSearch replaces the filter fields. Each list request goes through
 * performPickingSlipList to the presenter, which answers through showPickingSlipList. Paging sends
 * back the last-row value from the previous response. The static pickingSlipFragment reference is
 * set when the view is created and cleared on destroy, so other code can reach the live instance.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.OrderConfirmationServiceImpl;
import com.galrivex.nzs.model.entities.response.DGDetailsResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OcConfirmOrderLinesResponse;
import com.galrivex.nzs.model.entities.response.OcPickingSlipListResponse;
import com.galrivex.nzs.model.entities.response.OcPrintOrderProductsResponse;
import com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse;
import com.galrivex.nzs.model.entities.response.OrderConfirmationResponse;
import com.galrivex.nzs.model.entities.response.UpdateCountedQuantityResponse;
import com.galrivex.nzs.model.entities.response.WhoPickThisResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.OrderConfirmationPresenter;
import com.galrivex.nzs.mvp.presenters.OrderConfirmationPresenterImpl;
import com.galrivex.nzs.mvp.views.OrderConfirmationView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.orderconfirm.PickingSlipsRecycleAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;

public class PickingSlipFragment extends BaseFragment implements OrderConfirmationView {

    /**
     * Log tag taken from the runtime class, so a subclass logs under its own name.
     */
    final String TAG = this.getClass().getSimpleName();
    /**
     * Row cursor sent with each list request; "0" asks for the list from its start, and every full
     * reload resets it to that.
     */
    private String lastRow = "0";
    /**
     * Last-row value from the latest response that was applied; onLoadMore copies it into lastRow
     * so the next page continues after it.
     */
    private String mLastRowResponse = "0";
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    /**
     * Private preferences file named after the app package; loadData reads the saved picking-slip
     * filter from it.
     */
    protected SharedPreferences pickingSlipPreferences;

    @BindView(R.id.empty_feed)
    ImageView mEmptyFeedMessage;
    @BindView(R.id.swipe_refresh_layout_applied)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private PickingSlipsRecycleAdapter mAdapter;
    private TextView mTitle;
    private LoginResponse user;

    private final boolean isLoadDataSuccess = false;
    /**
     * Set in onCreateView and nulled in both onDestroyView and onDestroy, so it is non-null only
     * while this fragment has a view.
     */
    public static PickingSlipFragment pickingSlipFragment;

    /**
     * Filter values sent with every list request; they stay empty strings unless arguments, saved
     * preferences or performFilterSearch set them.
     */
    private String mSequence = "";
    private String mNationalContract = "";
    private String mCorperateCode = "";
    private String mLocation = "";
    private String mCustomerNumber = "";
    private String mOrderNo = "";

    /**
     * When true, the next response with slips first calls mAdapter.updateData(null, 1) and then
     * clears the flag; refresh and filter paths set it, paging does not.
     */
    private boolean isPulltoRefreshCall = false;
    /**
     * Stays true until a page with slips arrives; empty or failed responses switch to the
     * empty-state image only while it is true, so an empty later page leaves shown rows visible.
     */
    private boolean emptyFeed = true;


    public PickingSlipFragment() {

    }

    public static PickingSlipFragment newInstance() {
        return new PickingSlipFragment();
    }

    /**
     * Keys written here are the ones onCreate reads back; the corporate code travels under
     * "COOPERATE_CODE".
     */
    public static PickingSlipFragment newInstance(String customerNumber,String customerSequence,String nationalContract,String cooperateCode,String location) {
        PickingSlipFragment pickingSlipFragment = new PickingSlipFragment();
        Bundle args = new Bundle();
        args.putString("CUSTOMER_NUMBER", customerNumber);
        args.putString("CUSTOMER_SEQUENCE", customerSequence);
        args.putString("NATIONAL_CONTRACT", nationalContract);
        args.putString("COOPERATE_CODE", cooperateCode);
        args.putString("LOCATION", location);
        pickingSlipFragment.setArguments(args);
        return pickingSlipFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickingSlipPreferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        Bundle args = getArguments();
        // Arguments are null when the no-argument factory was used, and the fields then keep their
        // empty defaults; Bundle.getString with a default also returns the default for a missing
        // or null value.
        if (args != null) {
            mCustomerNumber = args.getString("CUSTOMER_NUMBER", mCustomerNumber);
            mSequence = args.getString("CUSTOMER_SEQUENCE", mSequence);
            mNationalContract = args.getString("NATIONAL_CONTRACT", mNationalContract);
            mCorperateCode = args.getString("COOPERATE_CODE", mCorperateCode);
            mLocation = args.getString("LOCATION", mLocation);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        try {
            // The recycler view is looked up by hand here because ButterKnife only binds the
            // empty-state image and the swipe layout.
            view = inflater.inflate(R.layout.fragment_picking_slips, container, false);
            mRecyclerView = view.findViewById(R.id.recycler_view);
            Log.d(TAG, "onCreateView");

            ButterKnife.bind(this, view);
            pickingSlipFragment = this;
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return view;
    }

    @Override
    public void initializePresenter() {
        OrderConfirmationServiceImpl service = new OrderConfirmationServiceImpl(new NZSService());
        // The presenter gets a fresh service and scheduler; the view is attached before onCreate
        // so its callbacks can reach this fragment.
        presenter = new OrderConfirmationPresenterImpl(getLifecycleActivity(), service, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        // Must run first because it creates endlessRecyclerOnScrollListener and mAdapter, which
        // the next lines use.
        initRecyclerView();
        // The host must be MainActivity; the login it stored supplies the email that every request
        // needs.
        user = ((MainActivity)getLifecycleActivity()).retrieveObjectFromSharedPreferences();

        endlessRecyclerOnScrollListener.reset(0, true);
        mAdapter.updateData(null, 1);
        emptyFeed = true;
        loadData();

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                emptyFeed = true;
                lastRow = "0";
                endlessRecyclerOnScrollListener.reset(0, true);
                setSwipeLayoutLoading(true);
                isPulltoRefreshCall = true;

                // Without a user email no request is sent, so the spinner started above is stopped
                // straight away.
                if (user != null && user.getEmail() != null) {
                    performPickingSlipList(user.getEmail(), mSequence,
                            mNationalContract, mCorperateCode, mLocation,
                            mCustomerNumber, lastRow);
                } else {
                    isPulltoRefreshCall = false;
                    setSwipeLayoutLoading(false);
                }
            }
        });
    }

    /**
     * The command argument becomes the customer sequence; the stored filter fields change only
     * when a user email exists.
     */
    public void performFilterSearch(String customerNumber, String command, String nationalContract,
                                    String cooperateCode, String location) {

        lastRow = "0";
        emptyFeed = true;
        endlessRecyclerOnScrollListener.reset(0, true);
            isPulltoRefreshCall = true;
        if (user != null && user.getEmail() != null) {

            mCustomerNumber = customerNumber;
            mSequence = command;
            mNationalContract = nationalContract;
            mCorperateCode = cooperateCode;
            mLocation = location;

            performPickingSlipList(user.getEmail(), command, nationalContract,
                    cooperateCode, location, customerNumber, lastRow);
        }
    }

    /**
     * Starts from row 0; without a logged-in email nothing is requested.
     */
    private void loadData() {
        lastRow = "0";
        if (user != null && user.getEmail() != null) {
            String customerNumber = CommonUtils.getInstance().getValueFromSharedPreferences(pickingSlipPreferences, "PICKING_SLIP_FILTER_CUSTOMER_NUMBER");
            String command = CommonUtils.getInstance().getValueFromSharedPreferences(pickingSlipPreferences, "PICKING_SLIP_FILTER_CUSTOMER_SEQUENCE");

            // The saved filter wins only when both values are non-null and not a single space,
            // e.g. a saved customer "1234" with sequence " " keeps the argument values.
            if (customerNumber != null && !customerNumber.equals(" ") && command != null && !command.equals(" ")) {
                mCustomerNumber = customerNumber;
                mSequence = command;
            }
            performPickingSlipList(user.getEmail(), mSequence,
                    mNationalContract, mCorperateCode, mLocation,
                    mCustomerNumber, lastRow);
        }
    }

    /**
     * Reloads from the first row with the current filters, like pull-to-refresh but without the
     * spinner or a reset of the scroll listener.
     */
    public void refreshPickingSlipList() {
        isPulltoRefreshCall = true;
        lastRow = "0";
        if (user != null && user.getEmail() != null) {
            performPickingSlipList(user.getEmail(), mSequence,
                    mNationalContract, mCorperateCode, mLocation, mCustomerNumber, lastRow);
        }
    }

    @Override
    protected void setUpToolBar() {
        // Inflate the custom action bar layout
        View customActionBarView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_with_filter, null);
        mToolBar.addView(customActionBarView);

        Toolbar parent = (Toolbar) customActionBarView.getParent();

        TextView mTitle = (TextView) customActionBarView.findViewById(R.id.title_text_back);
        mTitle.setText(R.string.title_picking_slips);

        ImageView imgVbackAr = (ImageView) customActionBarView.findViewById(R.id.imgVbackAr);
        imgVbackAr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the app-wide picking-list flag before leaving, matching what
                // onDestroyView does.
                BaseApplication.getBaseApplication().setLoadPickingListScreen(false);
                getParentFragmentManager().popBackStack();
            }
        });

        ImageView imgFilter = (ImageView) customActionBarView.findViewById(R.id.img_filter);
        imgFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPickingSlipFilterFragment();
            }
        });

        // Removes the toolbar's padding and content insets so the custom bar fills its full width.
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    @Override
    public void onDestroyView() {
        // Clears the static reference as soon as the views go away, so callers cannot reach a
        // fragment whose views are gone.
        PickingSlipFragment.pickingSlipFragment = null;
        BaseApplication.getBaseApplication().setLoadPickingListScreen(false);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        PickingSlipFragment.pickingSlipFragment = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses a showing alert so it does not stay attached while the fragment is paused.
        if (myAlertDialog != null && myAlertDialog.isShowing()) {
            myAlertDialog.dismiss();
        }
    }

    protected void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setAutoMeasureEnabled(true);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        // The listener calls onLoadMore as the list scrolls; it sends mLastRowResponse as the
        // cursor with the current filters.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                lastRow = mLastRowResponse;
                if (user != null) {
                    performPickingSlipList(user.getEmail(), mSequence,
                            mNationalContract, mCorperateCode, mLocation, mCustomerNumber, lastRow);
                }
            }
        };

        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        mAdapter = new PickingSlipsRecycleAdapter(getLifecycleActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Changes are posted to the layout's queue so they run on the UI thread after pending work;
     * the state check skips redundant setRefreshing calls.
     */
    private void setSwipeLayoutLoading(final boolean loading) {
        if (mSwipeRefreshLayout == null) {
            return;
        }

        if (loading) {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Checked again inside the runnable because the field may have been
                        // cleared by unbinding before the post runs.
                        if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(true);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "setSwipeLayoutLoading: " + e.toString());
                    }
                }
            });
        } else {

            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "setSwipeLayoutLoading: " + e.toString());
                    }
                }
            });
        }
    }

    /**
     * Shows either the empty-state image or the list, never both; a failed attempt picks the
     * network-error image, otherwise the empty-data image. Does nothing if either view is missing.
     */
    private void toggleView(boolean showEmptyData, boolean isFailedAttempt) {
        if (mEmptyFeedMessage != null && mRecyclerView != null) {
            if (showEmptyData) {
                mEmptyFeedMessage.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);

                if (isFailedAttempt) {
                    mEmptyFeedMessage.setImageResource(R.drawable.network_error_image);
                } else {
                    mEmptyFeedMessage.setImageResource(R.drawable.empty_data_image);
                }
            } else {
                mEmptyFeedMessage.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The parameters shadow the fields of the same names, so the passed values, not the fields, go
     * to the presenter.
     */
    public void performPickingSlipList(String email, String mSequence, String mNationalContract, String mCorperateCode,
                                       String mLocation, String mCustomerNumber, String lastRow) {

        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((OrderConfirmationPresenter) presenter).getPickingList("", email, mSequence, mNationalContract,
                    mCorperateCode, mLocation, mCustomerNumber, lastRow);
        } else {

            // When offline, the network-error image replaces the list whatever emptyFeed says, and
            // the spinner is stopped.
            toggleView(true, true);
            setSwipeLayoutLoading(false);
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showPickingSlipList(OcPickingSlipListResponse pickingListResponse) {
        // Loaders are stopped before the visibility check so they clear even when the response
        // arrives after the fragment is hidden.
        setLoading(false, null);
        setSwipeLayoutLoading(false);

        if (isAdded() && isVisible()) {
            // Success is the string "1"; any other value takes the error branch.
            if (pickingListResponse.getSucess().equals("1")) {
                if (pickingListResponse.getPickingSlips() != null && pickingListResponse.getPickingSlips().size() > 0) {
                    emptyFeed = false;
                    toggleView(false, false);
                    if (isPulltoRefreshCall) {
                        isPulltoRefreshCall = false;
                        mAdapter.updateData(null, 1);
                    }
                    // Example: a first page of 20 slips with last row "20" sets emptyFeed false
                    // and stores "20"; onLoadMore then sends "20", and if that page is empty the
                    // rows stay and "20" is kept.
                    mLastRowResponse = pickingListResponse.getLastRow();
                    mAdapter.updateData(pickingListResponse.getPickingSlips(), 0);
                } else {
                    if (emptyFeed) {
                        toggleView(true, false);
                        mAdapter.updateData(null, 1);
                        mLastRowResponse = pickingListResponse.getLastRow();
                    }
                }
            } else {
                if (emptyFeed) {
                    toggleView(true, false);
                }
                // An expired token clears the session through the application; otherwise the first
                // model-state message is shown for API errors, and the response message for other
                // failures.
                if (pickingListResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else {
                    if (pickingListResponse.isAPIError() && pickingListResponse.getModelState() != null) {
                        showTopSnackBar(pickingListResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(pickingListResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                }
            }
        }
    }

    private void goToPickingSlipFilterFragment() {
        // With a breadcrumb parent set, the filter screen replaces a child inside that parent's
        // container; otherwise MainActivity adds it.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            PickingSlipFilterFragment pickingSlipFilterFragment = new PickingSlipFilterFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).
                    replaceChildFragment(PickingSlipFilterFragment.newInstance(), true, PickingSlipFilterFragment.getTAG());
        } else {
            PickingSlipFilterFragment pickingSlipFilterFragment = new PickingSlipFilterFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(PickingSlipFilterFragment.newInstance(), PickingSlipFilterFragment.getTAG());
        }
    }

    @Override
    public void showGetOrdersFromBarcode(OrderConfirmationResponse orderConfirmationResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (orderConfirmationResponse.isSuccess()) {

                // Proceeds only when the response has at least one counted or not-counted item;
                // otherwise its message is shown.
                if ((orderConfirmationResponse.getCountedItems() != null && orderConfirmationResponse.getCountedItems().size() > 0)
                        || (orderConfirmationResponse.getNotCountedItems() != null && orderConfirmationResponse.getNotCountedItems().size() > 0)) {
                    if (mOrderNo != null && !mOrderNo.isEmpty()) {
                        BaseApplication.getBaseApplication().setPreOrderLineOrderNumber(mOrderNo);
                    }
                    // Both pre-dispatched stores are cleared before the new order's items are
                    // written, so items from an earlier order are not mixed in.
                    PreDispatchedOrderConfirmCSharedPreference.getInstance().clearSharedPreferences(getContext());
                    PreDispatchedOrderConfirmOSharedPreference.getInstance().clearSharedPreferences(getContext());

                    // The items are stored only if the scan screen instance is still alive.
                    if (ScanOrderNumberFragment.scanOrderNumberFragment != null) {
                        ScanOrderNumberFragment.scanOrderNumberFragment.addOrderItemsToSharedPreference(orderConfirmationResponse);
                    }

                    // The app-wide flag lets only the first qualifying response open the summary
                    // screen; later ones skip navigation while it stays true.
                    if (!BaseApplication.getBaseApplication().isLoadPickingOrderSummaryScreen()) {
                        BaseApplication.getBaseApplication().setLoadPickingOrderSummaryScreen(true);
                        goToPickingSlipScreen();
                    }
                } else {
                    showTopSnackBar(orderConfirmationResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }

            } else {
                if (orderConfirmationResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else {
                    if (orderConfirmationResponse.isAPIError() && orderConfirmationResponse.getModelState() != null) {
                        showTopSnackBar(orderConfirmationResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(orderConfirmationResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                }
            }
        }
    }

    public static String getTAG() {
        return "PickingSlipFragment";
    }

    /**
     * Starts the order lookup, then stores the number as the picking-slip number both in
     * preferences and in the application, whether or not the device was online.
     */
    public void callOrderNumberScanAPI(String orderNumber) {
        if (user != null && user.getEmail() != null) {
            performOrderConfirmationRequest(orderNumber, user.getEmail());

            PreDispatchedOrderConfirmOSharedPreference.getInstance().savePickingSlipNo(getContext(), orderNumber);
            BaseApplication.getBaseApplication().setPickingSlipNumber(orderNumber);
        }

    }

    private void goToPickingSlipScreen() {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            PreDispatchedOrderConfirmFragment preDispatchedOrderConfirmFragment = new PreDispatchedOrderConfirmFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).
                    replaceChildFragment(PreDispatchedOrderConfirmFragment.newInstance(), true, PreDispatchedOrderConfirmFragment.getTAG());
        } else {
            PreDispatchedOrderConfirmFragment preDispatchedOrderConfirmFragment = new PreDispatchedOrderConfirmFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(PreDispatchedOrderConfirmFragment.newInstance(), PreDispatchedOrderConfirmFragment.getTAG());
        }
    }

    private void performOrderConfirmationRequest(String orderNumber, String userEmail) {
        // Stored before the network check so showGetOrdersFromBarcode can record the number when
        // the response arrives.
        mOrderNo = orderNumber;
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((OrderConfirmationPresenter) presenter).getOrdersFromBarcode(orderNumber, "", userEmail);
        } else {
            showTopSnackBar("No internet connection was found", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    /**
     * The view interface requires these callbacks; this screen does nothing with those responses.
     */
    @Override
    public void showUnlockPickingSlipNoResponse(OcConfirmOrderLinesResponse response) {

    }

    @Override
    public void showGetDGDetailsOc(DGDetailsResponse response) {

    }

    @Override
    public void showGetWhopickupInfomationOc(WhoPickThisResponse response) {

    }

    @Override
    public void showGetProductDetailsBarcode(OcProductDetailsWebIdResponse response) {

    }

    @Override
    public void showGetProductDetailsWebId(OcProductDetailsWebIdResponse response) {

    }

    @Override
    public void showUpdateCountedQuantity(UpdateCountedQuantityResponse response) {

    }

    @Override
    public void showConfirmOrderLines(OcConfirmOrderLinesResponse response) {

    }

    @Override
    public void showPrintOrderProducts(OcPrintOrderProductsResponse response) {

    }
}
