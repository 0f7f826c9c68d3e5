/*
 * Shows the paged results of a standard customer search, plus a banner for the currently selected
 * customer, and fetches each page through a presenter. The search criteria arrive as a parcelled
 * request in the arguments, and onCreate copies them into fields. setUpUI clears the list and
 * sends the first request. Each non-empty successful response replaces merchantID, pGroup and
 * keyword with the response's last merchant, sequence and keyword, so the scroll listener can ask
 * for the next page. Pull-to-refresh clears those three values and starts over. Static references
 * to this fragment and to other screens let them update one another's customer banner.
 */
package com.galrivex.nzs.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.galrivex.nzs.ui.adapters.CustomerStandardSearchListRecycleAdapter;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.AppScheduler;

import java.util.ArrayList;

import org.parceler.Parcels;

public class CustomerStandardSearchListFragment extends BaseFragment implements CustomerView{

    final String TAG = getClass().getSimpleName();

    /**
     * Holds the instance whose view currently exists. It is set in onCreateView and cleared in
     * onDestroyView only while it still refers to this instance, so a newer instance is never
     * cleared by an older one.
     */
    public static CustomerStandardSearchListFragment customerStandardSearchListFragment;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.search_result_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.container_customer_info)
    RelativeLayout customerInfoCon;

    @BindView(R.id.txt_title)
    TextView customerInfoTitle;

    @BindView(R.id.txt_customer_name)
    TextView mCustomerName;

    @BindView(R.id.txt_customer_code)
    TextView mCustomerCode;

    @BindView(R.id.empty_feed)
    ImageView mEmptySearchResult;

    private CustomerStandardSearchListRecycleAdapter mCustomerStandardSearchListRecycleAdapter;

    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    /**
     * customerName and region come from the arguments and stay fixed for the life of the fragment,
     * and every request sends them.
     */
    private String customerName, region;

    /**
     * Acts as the paging cursor: it starts with the caller's values, is overwritten by each
     * non-empty successful response, and is set to empty strings on refresh; onLoadMore requests
     * only while all three are non-empty.
     */
    private String merchantID, pGroup, keyword;

    /**
     * Stays true until a response brings at least one customer; while it is true, an empty or
     * failed response shows the placeholder image instead of the list. A refresh sets it back to
     * true.
     */
    private boolean emptyFeed = true;

    /**
     * Set once any page has been shown, so a later empty page leaves the existing rows visible
     * instead of showing the empty image.
     */
    private boolean isDataAvailable = false;

    protected Presenter presenter;

    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";

    private BottomSheetBehavior mBottomSheetBehavior;

    /**
     * Without arguments onCreate sets no criteria, so every criterion reaches the presenter as
     * null.
     */
    public static CustomerStandardSearchListFragment newInstance() {
        return new CustomerStandardSearchListFragment();
    }

    /**
     * Wraps the request with Parceler so it can travel in the argument bundle; onCreate unwraps it
     * under the same BUNDLE_EXTRA key.
     */
    public static CustomerStandardSearchListFragment newInstance(CustomerSearchRequest request) {
        CustomerStandardSearchListFragment fragment = new CustomerStandardSearchListFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(request));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the fixed name from getTAG with the activity's tracker, but only when an
        // activity instance is available.
        if(MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
        if (getArguments() != null) {
            // The criteria are read only here, so changing the request object after the fragment
            // is created has no effect.
            CustomerSearchRequest customerSearchRequest = (Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA)));
            customerName = customerSearchRequest.getCustomerName();
            region = customerSearchRequest.getRegion();
            merchantID = customerSearchRequest.getMerchantID();
            pGroup = customerSearchRequest.getPGroup();
            keyword = customerSearchRequest.getKeyword();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = null;
        // A failure in inflating or binding is only logged; whatever was inflated, possibly null,
        // is returned and the static reference is not updated.
        try {
            rootView = inflater.inflate(R.layout.fragment_search_result, container, false);
            ButterKnife.bind(this, rootView);
            customerStandardSearchListFragment = this;
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return rootView;
    }

    @Override
    protected void initializePresenter() {
        CustomerServiceImpl customerService = new CustomerServiceImpl(new NZSService());
        presenter = new CustomerPresenterImpl(getLifecycleActivity(),customerService ,new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        setCustomer();
        isDataAvailable = false;
        // The scroll listener and the adapter must exist before the two lines below reset and
        // clear them.
        initRecyclerView();
        setCustomer();
        endlessRecyclerOnScrollListener.reset(0,true);
        mCustomerStandardSearchListRecycleAdapter.updateData(null,1);
        // The first page uses the criteria from the arguments, not the cleared values that a
        // refresh uses.
        performRequestCustomerStandardSearch(customerName,region, merchantID, pGroup,keyword);
        int[] mColorScheme = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(mColorScheme);
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh drops the paging cursor, so the new request sends only the
                        // customer name and region with empty strings for the rest.
                        endlessRecyclerOnScrollListener.reset(0,true);
                        mCustomerStandardSearchListRecycleAdapter.updateData(null,1);
                        emptyFeed = true;
                        merchantID = "";
                        pGroup = "";
                        keyword = "";

                        isDataAvailable = false;
                        performRequestCustomerStandardSearch(customerName,region,merchantID,pGroup, keyword);
                    }
                }
        );
    }

    @Override
    protected void setUpToolBar() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // If the fragment resumes while it is not attached or not visible, it removes itself from
        // the back stack.
        if(!isAdded() || !isVisible()) {
            goBack();
        }
    }

    @Override
    public void onPause() {
        // Pops the back stack every time the fragment pauses, so switching away closes the list
        // instead of leaving it to return to.
        goBack();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Lets the customers screen refresh its own banner, because a customer may have been set
        // or removed while this list was open.
        if(CustomersFragment.customersFragment != null) {
            CustomersFragment.customersFragment.setCustomer();
        }
        if(customerStandardSearchListFragment == this) {
            customerStandardSearchListFragment = null;
        }
        super.onDestroyView();
    }

    @OnClick(R.id.btn_item_delete)
    public void onCustomerDeleteClick(View v) {
        // Confirming hides the banner here and on the smart search list, clears the tab flag,
        // removes the stored customer data and broadcasts the close event; cancelling only
        // dismisses the dialog.
        showAlertDialog(true, "Warning", getString(R.string.msg_remove_customer), getString(R.string.remove), getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                hideCustomerDetailContainer();
                if(CustomerSmartSearchListFragment.customerSmartSearchListFragment != null) {
                    CustomerSmartSearchListFragment.customerSmartSearchListFragment.hideCustomerDetailContainer();
                }
                if(MainFragment.mainFragment != null) {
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
     * Shows the banner when the activity reports that a customer is set and hides it otherwise; it
     * does nothing when no MainActivity instance exists. Number 1002 with sequence 3 shows as
     * "1002 - 3", and each text keeps its old value when its source is null.
     */
    private void setCustomer() {
        if(MainActivity.mainActivity != null) {
            if (MainActivity.mainActivity.isSetCustomer()) {
                customerInfoCon.setVisibility(View.VISIBLE);
                if(MainFragment.mainFragment != null) {
                    MainFragment.mainFragment.setCustomerFlagToTabItem(true);
                }
                UserForWebServiceCall userForWebServiceCall = ((MainActivity)getLifecycleActivity()).getUserForWebServiceCall();
                if(userForWebServiceCall != null) {
                    if(userForWebServiceCall.getCustomerName() != null) {
                        mCustomerName.setText(userForWebServiceCall.getCustomerName());
                    }

                    if(userForWebServiceCall.getCustomerNumber() != null && userForWebServiceCall.getDeliverySequence() != null) {
                        mCustomerCode.setText(userForWebServiceCall.getCustomerNumber() + " - " + userForWebServiceCall.getDeliverySequence());
                    }
                }
            } else {
                customerInfoCon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Completes the response with its address lines, delivery sequence and login-derived fields,
     * then stores it under CUSTOMER_INFO. It then refreshes the banner, clears
     * STATUS_SET_CUSTOMER_CODE and broadcasts the close event. A null response does nothing.
     */
    public void saveCustomerInfo(SingleSearchResponse singleSearchResponse) {
        if(singleSearchResponse != null) {
            // Splits the address on commas into at most four lines. "1 High St,Town,Region" sets
            // address1 to "1 High St", address2 to "Town" and address3 to "Region", and leaves
            // address4 untouched. Pieces after the fourth are dropped, and spaces after commas are
            // kept.
            String[] splits = singleSearchResponse.getCustomerAddress().split(",");
            for(int i = 0; i < splits.length; i++) {
                if(i == 0)
                    singleSearchResponse.setAddress1(splits[i]);
                if(i == 1)
                    singleSearchResponse.setAddress2(splits[i]);
                if(i == 2)
                    singleSearchResponse.setAddress3(splits[i]);
                if(i == 3)
                    singleSearchResponse.setAddress4(splits[i]);
            }
            singleSearchResponse.setDeliverySequence(singleSearchResponse.getPGroup());
            LoginResponse loginResponse = ((MainActivity)getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            singleSearchResponse.setInternalFlag(loginResponse.getInternalFlag());
            // The stock room code falls back to an empty string when the login has none.
            singleSearchResponse.setStockRoomCode(loginResponse.getStockRoomCode() != null && !loginResponse.getStockRoomCode().isEmpty() ? loginResponse.getStockRoomCode() : "");
            // The login email is used only when the customer record has no email.
            if(singleSearchResponse.getEmail() == null || singleSearchResponse.getEmail().isEmpty())
                singleSearchResponse.setEmail(loginResponse.getEmail());
            CommonUtils.getInstance().saveCustomerObjectToSharedPreferences(getLifecycleActivity(), "CUSTOMER_INFO", singleSearchResponse);
            setCustomer();
            saveBooleanToSharedPreferences("STATUS_SET_CUSTOMER_CODE", false);
            closeCheckoutDetailView();
            showSnackBarSuccess(getString(R.string.msg_set_customer_success));
        }
    }

    private void closeCheckoutDetailView() {
        // Sends an app-local broadcast with this action; any receiver registered for it on
        // LocalBroadcastManager receives it.
        Intent intent = new Intent("custom-event-name");
        LocalBroadcastManager.getInstance(getLifecycleActivity()).sendBroadcast(intent);
    }

    /**
     * initialize RecyclerView
     */
    protected void initRecyclerView() {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // Fetches another page only while all three cursor values from the last response
                // are non-empty, so a response without them ends paging.
                if(pGroup != null && !pGroup.equals("") && merchantID != null && !merchantID.equals("") && keyword != null && !keyword.equals(""))
                    performRequestCustomerStandardSearch(customerName,region,merchantID,pGroup,keyword);
            }
        };
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        // The adapter starts with an empty list; rows arrive through updateData.
        mCustomerStandardSearchListRecycleAdapter = new CustomerStandardSearchListRecycleAdapter(getLifecycleActivity(),new ArrayList<>());
        mRecyclerView.setAdapter(mCustomerStandardSearchListRecycleAdapter);
    }

    private void performRequestCustomerStandardSearch(String customerName, String region, String merchantID, String pGroup, String keyword) {
        // When offline, nothing is sent: the pull spinner is stopped and a warning dialog is
        // shown, and the loading indicator is never switched on.
        if(CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((CustomerPresenter) presenter).getCustomerStandardSearch(customerName,region,merchantID,pGroup, keyword);
        } else {
            setSwipeLayoutLoading();
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    public void saveBooleanToSharedPreferences(String key, Boolean value) {
        // Writes to the private preferences file named after the package; apply saves the change
        // asynchronously.
        SharedPreferences sharedPre = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPre.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    @Override
    public void showCustomersSearchResultResponse(CustomerSearchResponse customerSearchResponse) {
        // No implement
    }

    @Override
    public void showCustomersStandardSearchResultResponse(CustomerSearchResponse customerSearchResponse) {
        // Both spinners are stopped before the attached and visible check, so they never keep
        // running after the fragment has gone.
        setSwipeLayoutLoading();
        setLoading(false,null);
        if(!isAdded() || !isVisible())
            return;
        if(customerSearchResponse.isSuccess()) {
            if (customerSearchResponse.getCustomer().isEmpty()) {
                if(!isDataAvailable && emptyFeed)
                    toggleView(true,false);
            } else {
                emptyFeed = false;
                toggleView(false,false);
                isDataAvailable = true;
                // Hands the rows to the adapter, then stores the response's sequence, keyword and
                // last merchant as the cursor for the next page.
                mCustomerStandardSearchListRecycleAdapter.updateData(customerSearchResponse.getCustomer(),0);
                this.pGroup = customerSearchResponse.getSequence();
                this.keyword = customerSearchResponse.getKeyword();
                this.merchantID = customerSearchResponse.getLastMerchant();
            }
        } else {
            // On failure, the network error image appears only when no rows have been shown yet;
            // rows already shown stay.
            if(emptyFeed)
                toggleView(true,true);
            // An expired token clears the session through the application. An API error with
            // model-state messages shows the first of them, and anything else shows the response's
            // general message.
            if(customerSearchResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if(customerSearchResponse.isAPIError() && customerSearchResponse.getModelState() != null
                    && !customerSearchResponse.getModelState().getInfo().isEmpty()) {
                showTopSnackBar(customerSearchResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(customerSearchResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    @Override
    public void showSetCustomersSearchResultResponse(SingleSearchResponse singleSearchResponse) {
        // No implement
    }

    @Override
    public void showGetCashSalesUserInfoResultResponse(SingleSearchResponse singleSearchResponse) {
        // No implement
    }

    public void hideCustomerDetailContainer() {
        customerInfoCon.setVisibility(View.GONE);
    }

    private void setSwipeLayoutLoading() {
        // Returns early when the view is not bound, so a response that arrives after the view is
        // gone changes nothing here.
        if (mSwipeRefreshLayout == null) {
            return;
        }
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void toggleView(boolean enable, boolean isError) {
        // Returns early when the views are not bound; when enable is true, isError chooses between
        // the network error image and the empty data image.
        if(mEmptySearchResult == null || mRecyclerView == null)
            return;
        if(enable) {
            mEmptySearchResult.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            if(isError) {
                mEmptySearchResult.setImageResource(R.drawable.network_error_image);
            } else {
                mEmptySearchResult.setImageResource(R.drawable.empty_data_image);
            }
        } else {
            mEmptySearchResult.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void goBack() {
        // Pops the top entry of the parent fragment manager's back stack.
        getParentFragmentManager().popBackStack();
    }

    /**
     * A fixed name used as the tracker key in onCreate; it differs from TAG, which holds the
     * runtime simple class name.
     */
    public static String getTAG() {
        return "CustomersSearchListFragment";
    }
}
