/*
 * Shows customer search results for the picking slip filter, using search criteria passed in as a
 * parcelled CustomerSearchRequest. onCreate copies the request into fields, then setUpUI resets
 * the list and scroll listener and sends the first request through a CustomerPresenter. The
 * presenter reports back through showCustomersStandardSearchResultResponse, which fills the
 * adapter and takes the next sequence, keyword and last merchant from each non-empty response into
 * pGroup, keyword and merchantID. Those three fields then serve as the cursor for requests made
 * while scrolling. Swipe to refresh clears the cursor and searches again, and the static field
 * exposes the live instance to other code.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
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
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.views.CustomerView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.orderconfirm.PickingSlipFilterCustomerStandardRecyclerAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.AppScheduler;

import java.util.ArrayList;

import org.parceler.Parcels;

public class PickingSlipFilterCustomerStandardFragment extends BaseFragment implements CustomerView {
    final String TAG = getClass().getSimpleName();

    /**
     * Set to the newest instance in onCreateView and cleared when that instance's view is
     * destroyed.
     */
    public static PickingSlipFilterCustomerStandardFragment pickingSlipFilterCustomerStandardFragment;
    private PickingSlipFilterCustomerStandardRecyclerAdapter mPickingSlipFilterCustomerStandardRecyclerAdapter;
    private BottomSheetBehavior mBottomSheetBehavior;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.search_result_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created anew in initRecyclerView; reset(0, true) is called on it before every search that
     * starts from scratch.
     */
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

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

    protected Presenter presenter;
    /**
     * Stays true until a response brings at least one customer, and is set back to true on
     * refresh; while it is true, empty or failed responses replace the list with the empty or
     * error image.
     */
    private boolean emptyFeed = true;
    /**
     * Set true once customers are shown, so a later empty page leaves the rows already listed in
     * place instead of switching to the empty image.
     */
    private boolean isDataAvailable = false;

    /**
     * merchantID, pGroup and keyword start as the caller's criteria, but each non-empty response
     * then overwrites them to act as the paging cursor, and a refresh sets them to "".
     */
    private String customerName;
    private String region;
    private String merchantID;
    private String pGroup;
    private String keyword;

    /**
     * Same key is written by newInstance(request) and read in onCreate; its value is the
     * Parceler-wrapped request.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    public PickingSlipFilterCustomerStandardFragment() {
    }

    /**
     * With no arguments, onCreate leaves every criterion null, and the first search is sent with
     * nulls.
     */
    public static PickingSlipFilterCustomerStandardFragment newInstance() {
        return new PickingSlipFilterCustomerStandardFragment();
    }

    public static PickingSlipFilterCustomerStandardFragment newInstance(CustomerSearchRequest customerSearchRequest){
        PickingSlipFilterCustomerStandardFragment fragment = new PickingSlipFilterCustomerStandardFragment();
        Bundle args = new Bundle();
        // Wrapped with Parceler so the request can be stored as a Parcelable in the argument
        // bundle.
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(customerSearchRequest));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports this screen to MainActivity's tracker by the fixed getTAG name; skipped when no
        // MainActivity instance is set.
        MainActivity mainActivity = MainActivity.mainActivity;
        if (mainActivity != null) {
            mainActivity.setTracker(PickingSlipFilterCustomerStandardFragment.getTAG());
        }
        if(getArguments() != null){
            // The arguments must hold BUNDLE_EXTRA; the request's fields are copied once here and
            // are not read from the bundle again.
            CustomerSearchRequest customerSearchRequest = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
            customerName = customerSearchRequest.getCustomerName();
            region = customerSearchRequest.getRegion();
            merchantID = customerSearchRequest.getMerchantID();
            pGroup = customerSearchRequest.getPGroup();
            keyword = customerSearchRequest.getKeyword();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        // An inflation or binding failure is only logged, and null is returned as the view.
        try {
            rootView = inflater.inflate(R.layout.fragment_search_result, container, false);
            ButterKnife.bind(this, rootView);
            // Published only after binding has succeeded, so other code never sees an instance
            // without bound views.
            pickingSlipFilterCustomerStandardFragment = this;
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared only if it still points at this instance, so a newer instance that already
        // replaced it keeps its reference.
        if (pickingSlipFilterCustomerStandardFragment == this)
            pickingSlipFilterCustomerStandardFragment = null;
    }

    @Override
    protected void setUpToolBar() {

    }

    @Override
    protected void initializePresenter() {
        // The presenter is held as the base Presenter type, but
        // performRequestCustomerStandardSearch casts it to CustomerPresenter, so it must stay a
        // CustomerPresenter implementation.
        CustomerServiceImpl customerService = new CustomerServiceImpl(new NZSService());
        presenter = new CustomerPresenterImpl(
                getLifecycleActivity(),
                customerService,
                new AppScheduler()
        );
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        // initRecyclerView must run first, because the listener and adapter that are reset on the
        // next two lines are created there.
        isDataAvailable = false;
        initRecyclerView();
        endlessRecyclerOnScrollListener.reset(0, true);
        mPickingSlipFilterCustomerStandardRecyclerAdapter.updateData(null, 1);

        performRequestCustomerStandardSearch(customerName, region, merchantID, pGroup, keyword);
        // Spinner colours for the pull-to-refresh indicator come from the google_colors array
        // resource.
        int[] colors = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(colors);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh keeps customerName and region but drops the cursor, so the list
                // restarts from the first page of the original search.
                endlessRecyclerOnScrollListener.reset(0, true);
                mPickingSlipFilterCustomerStandardRecyclerAdapter.updateData(null, 1);
                // swipe to refresh full list
                emptyFeed = true;
                merchantID = "";
                pGroup = "";
                keyword = "";
                isDataAvailable = false;
                performRequestCustomerStandardSearch(customerName, region, merchantID, pGroup, keyword);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment resumed while not added or not visible pops the parent's back stack instead
        // of staying on screen.
        if(!isAdded() || !isVisible()){
            goBack();
        }
    }

    @Override
    public void onPause() {
        // Every pause pops one entry from the parent's back stack, so this screen does not survive
        // being paused.
        goBack();
        super.onPause();
    }

    protected void initRecyclerView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        // The page number the listener passes is ignored, and a request goes out only when pGroup,
        // merchantID and keyword are all non-empty. For example, right after a refresh all three
        // are "", so scrolling sends nothing until a response fills them.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (pGroup != null && !pGroup.equals("") && merchantID != null && !merchantID.equals("") && keyword != null && !keyword.equals("")) {
                    performRequestCustomerStandardSearch(customerName, region, merchantID, pGroup, keyword);
                }
            }
        };
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        // The adapter starts with an empty list, and updateData supplies its rows later.
        mPickingSlipFilterCustomerStandardRecyclerAdapter = new PickingSlipFilterCustomerStandardRecyclerAdapter(getLifecycleActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mPickingSlipFilterCustomerStandardRecyclerAdapter);
    }

    /**
     * Without a network connection the refresh spinner is stopped and an alert is shown; the
     * loading state is not set and no request is made.
     */
    private void performRequestCustomerStandardSearch(String customerName, String region, String merchantID, String pGroup, String keyword) {
        // Only a connected device sends a request; setLoading(true) stays on until the response
        // handler turns it off.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((CustomerPresenter) presenter).getCustomerStandardSearch(customerName, region, merchantID, pGroup, keyword);
        } else {
            setSwipeLayoutLoading();
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }

    }

    @Override
    public void showCustomersSearchResultResponse(CustomerSearchResponse customerSearchResponse) {

    }

    @Override
    public void showCustomersStandardSearchResultResponse(CustomerSearchResponse customerSearchResponse) {
        // Both spinners are stopped before the attachment check, so they also stop for a response
        // that is then ignored.
        setSwipeLayoutLoading();
        setLoading(false, null);
        // A response that arrives after the fragment is detached or hidden changes no views.
        if (!isAdded() || !isVisible()) {
            return;
        }

        if (customerSearchResponse.isSuccess()) {

            if (customerSearchResponse.getCustomer().isEmpty()) {
                //Show empty screen
                if (isDataAvailable == false && emptyFeed == true) {
                    toggleView(true, false);
                }
            } else {
                emptyFeed = false;
                toggleView(false, false);
                isDataAvailable = true;

                // The same adapter method is used by the reset calls, which pass null and 1
                // instead of a list and 0.
                mPickingSlipFilterCustomerStandardRecyclerAdapter.updateData(customerSearchResponse.getCustomer(), 0);

                // The cursor for the next scroll request is taken from the response: sequence goes
                // to pGroup, keyword to keyword, and last merchant to merchantID.
                this.pGroup = customerSearchResponse.getSequence();
                this.keyword = customerSearchResponse.getKeyword();
                this.merchantID = customerSearchResponse.getLastMerchant();

            }
        } else {
            // The network error image replaces the list only while nothing has been shown, and the
            // message below is shown either way.
            if (emptyFeed == true) {
                toggleView(true, true);
            }

            // Check if the token is expired
            if (customerSearchResponse.isTokenExpired()) {
                // An expired token clears stored data through BaseApplication, and no snack bar is
                // shown in that case.
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                // Check if error from API
            } else if (customerSearchResponse.isAPIError() && customerSearchResponse.getModelState() != null) {
                //Alert error here
                showTopSnackBar(customerSearchResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                // Any other failure shows the response's own message, including an API error whose
                // model state is null.
                showTopSnackBar(customerSearchResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    @Override
    public void showGetCashSalesUserInfoResultResponse(SingleSearchResponse customerResponse) {

    }

    @Override
    public void showSetCustomersSearchResultResponse(SingleSearchResponse customerResponse) {

    }

    /**
     * The view may already be unbound, so a null swipe layout is skipped; the spinner is stopped
     * only if it is running.
     */
    private void setSwipeLayoutLoading() {
        if (mSwipeRefreshLayout == null) {
            return;
        }

        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * isEmpty swaps the list for the image, and isError picks the network error drawable over the
     * empty-data one. When either view is unbound, nothing changes.
     */
    private void toggleView(boolean isEmpty, boolean isError) {
        if (mEmptySearchResult != null && mRecyclerView != null) {
            if (isEmpty) {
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
    }

    /**
     * Pops one entry from the parent fragment manager; onResume and onPause both call it.
     */
    public void goBack(){
        getParentFragmentManager().popBackStack();
    }

    /**
     * Returns a fixed string that, unlike TAG, does not depend on the runtime class name; onCreate
     * uses it as the tracker name.
     */
    public static String getTAG() {
        return "PickingSlipFilterCustomerStandardFragment";

    }
}
