/*
 * Shows a paged list of customer search results for the criteria passed in as a wrapped
 * CustomerSearchRequest, and lets the user clear the customer currently set. onCreate copies the
 * criteria into fields, and setUpUI builds the list and an endless-scroll listener and then sends
 * the first request through the presenter. The presenter answers through
 * showCustomersSearchResultResponse, which hands each non-empty page to the adapter and stores the
 * server's next index for onLoadMore to reuse. Pull-to-refresh resets paging and blanks
 * merchantID, pGroup and nextIndex before searching again. The static
 * customerSmartSearchListFragment field exposes the live instance, and the fragment calls other
 * screens through their own static references.
 */
package com.galrivex.nzs.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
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
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.views.CustomerView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.CustomerSmartSearchListRecycleAdapter;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.AppScheduler;

import java.util.ArrayList;

import org.parceler.Parcels;

public class CustomerSmartSearchListFragment extends BaseFragment implements CustomerView {
    /**
     * Used only for logging in onCreateView; the tracker name comes from getTAG instead.
     */
    final String TAG = getClass().getSimpleName();
    protected Presenter presenter;
    @BindView(R.id.search_result_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.empty_feed)
    ImageView mEmptySearchResult;
    @BindView(R.id.container_customer_info)
    RelativeLayout customerInfoCon;
    @BindView(R.id.txt_title)
    TextView customerInfoTitle;
    @BindView(R.id.txt_customer_name)
    TextView mCustomerName;
    @BindView(R.id.txt_customer_code)
    TextView mCustomerCode;
    /**
     * Set in onCreateView and cleared in onDestroyView only while it still points to this
     * instance, so tearing down an older instance does not wipe a newer one's reference.
     */
    public static CustomerSmartSearchListFragment customerSmartSearchListFragment;

    /**
     * Key under which newInstance stores the Parceler-wrapped request and onCreate reads it back.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private BottomSheetBehavior mBottomSheetBehavior;
    private CustomerSmartSearchListRecycleAdapter mCustomerSearchListRecycleAdapter;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /**
     * Paging cursor sent with each request; it is replaced by the server's value after each
     * non-empty page, and onLoadMore stops requesting while it is null, "" or "-1".
     */
    private String nextIndex;
    /**
     * True until a page with customers arrives and reset to true by refresh; with isDataAvailable
     * it decides whether an empty response shows the empty-state image.
     */
    private boolean emptyFeed = true;
    /**
     * Once any page has rows, a later empty page leaves those rows on screen instead of switching
     * to the empty image.
     */
    private boolean isDataAvailable = false;

    /**
     * Search criteria copied from the request in onCreate; they stay null when the fragment was
     * made without arguments.
     */
    private String customerName,  region, merchantID,  pGroup,  keyword;


    /**
     * Without arguments, every criterion and nextIndex is null for the first search.
     */
    public static CustomerSmartSearchListFragment newInstance() {
        return new CustomerSmartSearchListFragment();
    }

    /**
     * The request is wrapped with Parceler so it can travel in the argument bundle, and onCreate
     * unwraps it.
     */
    public static CustomerSmartSearchListFragment newInstance(CustomerSearchRequest customerSearchRequest) {
        CustomerSmartSearchListFragment fragment = new CustomerSmartSearchListFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(customerSearchRequest));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(MainActivity.mainActivity!=null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
        // Arguments exist only when the request-taking newInstance was used.
        if (getArguments() != null) {
            Parcelable parcelable = getArguments().getParcelable(BUNDLE_EXTRA);
            CustomerSearchRequest customerSearchRequest = Parcels.unwrap(parcelable);
            customerName = customerSearchRequest.getCustomerName();
            region = customerSearchRequest.getRegion();
            merchantID = customerSearchRequest.getMerchantID();
            pGroup = customerSearchRequest.getPGroup();
            keyword = customerSearchRequest.getKeyword();
            nextIndex = customerSearchRequest.getNextIndex();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        // If inflation or binding fails, the error is logged and null is returned, leaving the
        // fragment without a view.
        try {
            view = inflater.inflate(R.layout.fragment_search_result, container, false);
            ButterKnife.bind(this, view);
            customerSmartSearchListFragment = this;
        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }
        return view;
    }

    @Override
    protected void initializePresenter() {
        // attachView comes before onCreate so the presenter already has this CustomerView to
        // report results to.
        CustomerServiceImpl customerService = new CustomerServiceImpl(new NZSService());
        presenter = new CustomerPresenterImpl(getLifecycleActivity(), customerService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        // setCustomer refreshes the customer banner from MainActivity's current state each time it
        // is called.
        setCustomer();
        isDataAvailable = false;
        initRecyclerView();
        setCustomer();
        // The listener is reset to page 0 and the adapter is given null with the argument 1 before
        // the first request, the same pair of calls refresh makes.
        endlessRecyclerOnScrollListener.reset(0, true);
        mCustomerSearchListRecycleAdapter.updateData(null,1);
        // perform search for the first time
        performRequestCustomerSearch(customerName, region, merchantID, pGroup, keyword, nextIndex);
        // The swipe indicator cycles through the colors of this array resource.
        int[] colors = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(colors);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh keeps customerName, region and keyword but sends merchantID and pGroup
                // as "", so its results can differ from the first search: a request built with
                // merchantID "M1" first searches with "M1" and after a pull searches with "".
                endlessRecyclerOnScrollListener.reset(0, true);
                mCustomerSearchListRecycleAdapter.updateData(null,1);
                emptyFeed = true;
                merchantID="";
                pGroup="";
                nextIndex="";
                isDataAvailable=false;
                performRequestCustomerSearch(customerName, region, merchantID, pGroup, keyword, nextIndex);
            }
        });
    }

    @Override
    protected void setUpToolBar() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // If the fragment is no longer attached or shown when it resumes, the most recent
        // back-stack entry is popped.
        if (!this.isAdded() || !this.isVisible()) {
            goBack();
        }
    }

    @Override
    public void onPause() {
        // Pausing pops the back stack before the superclass call, so leaving this screen removes
        // it from the stack instead of keeping it to return to.
        goBack();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // CustomersFragment redraws its customer banner when this view goes away, picking up any
        // customer set or cleared here.
        if (CustomersFragment.customersFragment!=null) {
            CustomersFragment.customersFragment.setCustomer();
        }
        if (customerSmartSearchListFragment == this) {
            customerSmartSearchListFragment = null;
        }
        super.onDestroyView();
    }


    @OnClick(R.id.btn_item_delete)
    public void onCustomerDeleteClick(View view) {
        showAlertDialog(true, "Warning", getString(R.string.msg_remove_customer),
                getString(R.string.remove), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming hides the banner here and on the standard search list, clears
                        // the tab's customer flag and the application's stored customer data, then
                        // broadcasts the close event.
                        hideCustomerDetailContainer();

                        if (CustomerStandardSearchListFragment.customerStandardSearchListFragment != null) {
                            CustomerStandardSearchListFragment.customerStandardSearchListFragment.hideCustomerDetailContainer();
                        }

                        if (MainFragment.mainFragment != null) {
                            MainFragment.mainFragment.setCustomerFlagToTabItem(false);
                        }

                        BaseApplication.getBaseApplication().clearCustomerData();
                        closeCheckoutDetailView();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }


    /**
     * Shows the banner only when MainActivity reports a set customer, filling the name and "number
     * - sequence", for example number 1234 and sequence 2 display "1234 - 2". The code line is
     * updated only when both parts are non-null, and nothing changes at all while
     * MainActivity.mainActivity is null.
     */
    private void setCustomer() {
        if (MainActivity.mainActivity!=null) {
            if (MainActivity.mainActivity.isSetCustomer()) {
                customerInfoCon.setVisibility(View.VISIBLE);
                if (MainFragment.mainFragment!=null) {
                    MainFragment.mainFragment.setCustomerFlagToTabItem(true);
                }

                // The host activity is cast to MainActivity, so this fragment must be hosted by
                // it.
                UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
                if (userForWebServiceCall != null) {
                    if (userForWebServiceCall.getCustomerName() != null) {
                        mCustomerName.setText(userForWebServiceCall.getCustomerName());
                    }

                    if(userForWebServiceCall.getCustomerNumber()!=null && userForWebServiceCall.getDeliverySequence()!=null){
                        mCustomerCode.setText(userForWebServiceCall.getCustomerNumber() + " - " + userForWebServiceCall.getDeliverySequence());
                    }
                }
            } else {
                customerInfoCon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Completes the chosen customer and stores it as the current one; null input does nothing.
     */
    public void saveCustomerInfo(SingleSearchResponse singleSearchResponse) {
        if (singleSearchResponse != null) {
            // The address is split on commas and only the first four parts are kept, without
            // trimming: "1 Main St, Springfield, North" gives address1 "1 Main St", address2 "
            // Springfield", address3 " North", and address4 is left as it was.
            String[] mAddress = singleSearchResponse.getCustomerAddress().split(",");

            for (int i = 0; i < mAddress.length; i++) {
                if (i == 0) {
                    singleSearchResponse.setAddress1(mAddress[i]);
                }
                if (i == 1) {
                    singleSearchResponse.setAddress2(mAddress[i]);
                }
                if (i == 2) {
                    singleSearchResponse.setAddress3(mAddress[i]);
                }
                if (i == 3) {
                    singleSearchResponse.setAddress4(mAddress[i]);
                }
            }

            // The delivery sequence is taken from pGroup, which setCustomer later shows after the
            // customer number.
            singleSearchResponse.setDeliverySequence(singleSearchResponse.getPGroup());

            // Fields missing from the search result are filled from the login data saved in shared
            // preferences.
            LoginResponse newestLoginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            singleSearchResponse.setInternalFlag(newestLoginResponse.getInternalFlag());
            // Both a null and an empty stock room code are stored as "", so the saved value is
            // never null.
            singleSearchResponse.setStockRoomCode(newestLoginResponse.getStockRoomCode() == null ? ""
                    : (newestLoginResponse.getStockRoomCode().isEmpty() ? "" : newestLoginResponse.getStockRoomCode()));
            // The login email is used only when the customer has none.
            if (singleSearchResponse.getEmail() == null || singleSearchResponse.getEmail().isEmpty()) {
                singleSearchResponse.setEmail(newestLoginResponse.getEmail());
            }

            // After saving under "CUSTOMER_INFO", the banner is redrawn from MainActivity's state,
            // the STATUS_SET_CUSTOMER_CODE flag is reset to false and the close event is
            // broadcast.
            CommonUtils.getInstance().saveCustomerObjectToSharedPreferences(getLifecycleActivity(), "CUSTOMER_INFO", singleSearchResponse);
            setCustomer();
            saveBooleanToSharedPreferences("STATUS_SET_CUSTOMER_CODE", false);
            closeCheckoutDetailView();
            showSnackBarSuccess(getString(R.string.msg_set_customer_success));
        }
    }

    /**
     * Sends the "custom-event-name" action through LocalBroadcastManager, so only receivers
     * registered for that action in this process get it.
     */
    private void closeCheckoutDetailView(){
        Intent intent = new Intent("custom-event-name");
        LocalBroadcastManager.getInstance(getLifecycleActivity()).sendBroadcast(intent);
    }

    /**
     * Creates a new layout manager, scroll listener and adapter on each call, so setUpUI has to
     * call it before resetting the listener or updating the adapter.
     */
    protected void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Not fixed size, since appended pages change the list's height.
        mRecyclerView.setHasFixedSize(false);

        endlessRecyclerOnScrollListener =  new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if(nextIndex!=null) {
                    if (!nextIndex.equals("-1") &&!nextIndex.equals("")) {
                        performRequestCustomerSearch(customerName, region, merchantID, pGroup, keyword, nextIndex);
                    }
                }
            }
        };
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);

        mCustomerSearchListRecycleAdapter = new CustomerSmartSearchListRecycleAdapter(getLifecycleActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mCustomerSearchListRecycleAdapter);
    }

    private void performRequestCustomerSearch(String customerName, String region, String merchantID, String pGroup, String keyword, String nextIndex) {

        // When offline, a dialog is shown and the refresh spinner is stopped. No request is made
        // and the loading state is not set.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            // The loading indicator set here is turned off in showCustomersSearchResultResponse
            // when the presenter answers.
            setLoading(true, null);
            ((CustomerPresenter) presenter).getCustomerSearch(customerName, region, merchantID, pGroup, keyword, nextIndex);
        } else {
            setSwipeLayoutLoading();
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Stops the pull-to-refresh spinner if it is running; the null check covers calls after the
     * views are unbound.
     */
    private void setSwipeLayoutLoading() {
        if (mSwipeRefreshLayout == null) {
            return;
        }
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * if show is true -> showEmptyFeed
     * if show is false -> hideEmptyFeed
     *
     * @param show
     */
    private void toggleView(boolean show) {
        // Returns quietly when the views are already unbound.
        if (mEmptySearchResult == null || mRecyclerView == null) {
            return;
        }
        if (show) {
            mEmptySearchResult.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mEmptySearchResult.setImageResource(R.drawable.empty_data_image);
        } else {
            mEmptySearchResult.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes to the preferences file named after the package, in private mode; apply saves in the
     * background, so the call returns before the value reaches disk.
     */
    public void saveBooleanToSharedPreferences(String key, Boolean value) {
        SharedPreferences sp = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Pops the most recent transaction from the parent fragment manager's back stack.
     */
    public void goBack() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * A fixed name used as the tracker name in onCreate, independent of the class name.
     */
    public static String getTAG() {
        return "CustomersSearchListFragment";
    }

    @Override
    public void showCustomersSearchResultResponse(CustomerSearchResponse customerSearchResponse) {
        // Spinner and loading state are cleared before the visibility check, so they are turned
        // off even when the fragment is no longer shown.
        setSwipeLayoutLoading();
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (customerSearchResponse.isSuccess()) {
                // An empty page shows the empty image only when no earlier page had rows and
                // emptyFeed is still true, for example the first request finding nothing.
                if (customerSearchResponse.getCustomer().isEmpty()) {
                    if(!isDataAvailable) {
                        if (emptyFeed) {
                            toggleView(true);
                        }
                    }
                } else {
                    emptyFeed = false;
                    toggleView(false);
                    isDataAvailable=true;
                    // The page is passed with the argument 0, and the server's next index is kept
                    // for the next onLoadMore.
                    mCustomerSearchListRecycleAdapter.updateData(customerSearchResponse.getCustomer(), 0);
                    nextIndex=customerSearchResponse.getNextIndex();
                }
            } else {
                // On an expired token the account data is cleared; otherwise the first model-state
                // info message is shown when there is one, and the general message is shown when
                // there is not.
                if (customerSearchResponse.isTokenExpired()) {
                    // Clear user account data
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else {
                    if (customerSearchResponse.isAPIError() && customerSearchResponse.getModelState() != null
                            && !customerSearchResponse.getModelState().getInfo().isEmpty()) {
                        showTopSnackBar(customerSearchResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }else{
                        showTopSnackBar(customerSearchResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                }
            }
        }
    }

    /**
     * The presenter's standard-search, set-customer and cash-sales callbacks are not acted on here
     * and do nothing.
     */
    @Override
    public void showCustomersStandardSearchResultResponse(CustomerSearchResponse customerSearchResponse) {

    }

    /**
     * Only hides the banner; the stored customer data is left as it is. The delete handler calls
     * it, and other screens can reach it through the static reference.
     */
    public void hideCustomerDetailContainer() {
        customerInfoCon.setVisibility(View.GONE);
    }

    @Override
    public void showSetCustomersSearchResultResponse(SingleSearchResponse singleSearchResponse) {

    }

    @Override
    public void showGetCashSalesUserInfoResultResponse(SingleSearchResponse singleSearchResponse) {

    }
}
