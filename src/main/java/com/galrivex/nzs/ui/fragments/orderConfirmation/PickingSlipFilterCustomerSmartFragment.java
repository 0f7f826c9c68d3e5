/*
 * Shows customer search results as a scrolling, paged list. The search parameters arrive as a
 * parceled CustomerSearchRequest in the arguments and are unpacked in onCreate. setUpUI then
 * builds the list, resets it and sends the first request through the customer presenter, whose
 * answer returns in showCustomersSearchResultResponse. Each non-empty page is handed to the
 * adapter, and the returned nextIndex drives the endless scroll listener until it is null, empty
 * or "-1". Pull-to-refresh clears the list and the paging fields and starts again; pausing, or
 * resuming while hidden, pops the back stack.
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
import com.galrivex.nzs.ui.adapters.orderconfirm.PickingSlipFilterCustomerSmartRecyclerAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.AppScheduler;

import java.util.ArrayList;

import org.parceler.Parcels;

public class PickingSlipFilterCustomerSmartFragment extends BaseFragment implements CustomerView {

    /**
     * Instance log tag used by onCreateView; getTAG returns a fixed name instead.
     */
    final String TAG = getClass().getSimpleName();

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.search_result_recycler_view)
    RecyclerView mRecyclerView;


    /**
     * The customer info container and its three text views are bound together with the list views
     * from the same layout.
     */
    @BindView(R.id.container_customer_info)
    RelativeLayout customerInfoCon;


    @BindView(R.id.txt_title)
    TextView customerInfoTitle;

    @BindView(R.id.txt_customer_name)
    TextView mCustomerName;

    @BindView(R.id.txt_customer_code)
    TextView mCustomerCode;


    /**
     * Placeholder image that toggleView swaps with the recycler view when a search finds nothing.
     */
    @BindView(R.id.empty_feed)
    ImageView mEmptySearchResult;

    /**
     * Points at the most recently inflated instance until its view is destroyed; it is set only
     * after the layout inflates and binds without an exception.
     */
    public static PickingSlipFilterCustomerSmartFragment pickingSlipFilterCustomerSmartFragment;

    /**
     * Rebuilt with an empty list on each initRecyclerView call.
     */
    private PickingSlipFilterCustomerSmartRecyclerAdapter mPickingSlipFilterCustomerSmartRecyclerAdapter;

    /**
     * customerName, region and keyword keep their argument values for the fragment's lifetime,
     * while merchantID, pGroup and nextIndex are cleared to "" by pull-to-refresh.
     */
    private String customerName;
    private String region;
    private String merchantID;
    private String pGroup;
    private String keyword;
    /**
     * Paging cursor taken from each non-empty response; null, "" or "-1" stops further page loads.
     */
    private String nextIndex;
    /**
     * Created in initializePresenter and cast to CustomerPresenter when a search is sent.
     */
    protected Presenter presenter;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    /**
     * Stays true until a non-empty page arrives, and refresh sets it back to true.
     */
    private boolean emptyFeed = true;
    private BottomSheetBehavior mBottomSheetBehavior;
    /**
     * Set by the first non-empty page; together with emptyFeed it keeps a later empty page from
     * hiding results already shown.
     */
    private boolean isDataAvailable = false;


    /**
     * Argument key under which newInstance stores the wrapped search request and onCreate reads it
     * back.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";

    public static PickingSlipFilterCustomerSmartFragment newInstance() {
        return new PickingSlipFilterCustomerSmartFragment();
    }

    /**
     * Parceler wraps the request so it can be stored as a Parcelable in the argument bundle.
     */
    public static PickingSlipFilterCustomerSmartFragment newInstance(CustomerSearchRequest customerSearchRequest) {

        PickingSlipFilterCustomerSmartFragment pickingSlipFilterCustomerSmartFragment = new PickingSlipFilterCustomerSmartFragment();
        Bundle args = new Bundle();

        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(customerSearchRequest));

        pickingSlipFilterCustomerSmartFragment.setArguments(args);

        return pickingSlipFilterCustomerSmartFragment;
    }

    /**
     * A fixed string, unlike TAG, and it is passed to the activity tracker in onCreate.
     */
    public static String getTAG() {
        return "PickingSlipFilterCustomerSmartFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracker is only updated when the main activity reference is present.
        if (MainActivity.mainActivity != null)
            MainActivity.mainActivity.setTracker(getTAG());
        // Without arguments every search field stays null, and the first request is sent with
        // nulls.
        if (getArguments() != null) {

            CustomerSearchRequest customerSearchRequest = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
            this.customerName = customerSearchRequest.getCustomerName();
            this.region = customerSearchRequest.getRegion();
            this.merchantID = customerSearchRequest.getMerchantID();
            this.pGroup = customerSearchRequest.getPGroup();
            this.keyword = customerSearchRequest.getKeyword();
            this.nextIndex = customerSearchRequest.getNextIndex();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // If inflation or binding throws, the error is logged and null is returned, so the static
        // reference is not set.
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_search_result, container, false);
            ButterKnife.bind(this, view);
            pickingSlipFilterCustomerSmartFragment = this;
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference is cleared only while it still points at this instance, so a newer
        // fragment's reference survives.
        if (pickingSlipFilterCustomerSmartFragment == this)
            pickingSlipFilterCustomerSmartFragment = null;
    }

    @Override
    protected void initializePresenter() {
        // A new service and presenter are built on every call; the view is attached before the
        // presenter's onCreate runs.
        CustomerServiceImpl customerServiceImpl = new CustomerServiceImpl(new NZSService());
        // inject dependency and init the presenter
        presenter = new CustomerPresenterImpl(getLifecycleActivity(), customerServiceImpl, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        // Clears the data flag so that an empty first page can show the placeholder.
        isDataAvailable = false;
        initRecyclerView();
        // Must follow initRecyclerView, because that method creates the listener being reset here.
        endlessRecyclerOnScrollListener.reset(0, true);
        // Passing null with mode 1 is the reset call used before each fresh search, both here and
        // on refresh.
        this.mPickingSlipFilterCustomerSmartRecyclerAdapter.updateData(null, 1);
        // once everything is wired up we can proceed to display data on the ui
        performRequestCustomerSearch(customerName, region, merchantID, pGroup, keyword, this.nextIndex);

        // The refresh spinner cycles through the colours in the google_colors array resource.
        int[] googleColours = getResources().getIntArray(R.array.google_colors);
        this.mSwipeRefreshLayout.setColorSchemeColors(googleColours);
        this.mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                endlessRecyclerOnScrollListener.reset(0, true);
                mPickingSlipFilterCustomerSmartRecyclerAdapter.updateData(null, 1);

                //Reset all variables required for next request
                emptyFeed = true;
                // Clearing these three fields makes the refresh ask for the first page again with
                // the original name, region and keyword.
                merchantID = "";
                pGroup = "";
                nextIndex = "";
                isDataAvailable = false;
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
        // If the fragment is no longer attached or shown when it resumes, it leaves at once.
        if (!isAdded() || !isVisible()) {
            goBack();
        }
    }

    @Override
    public void onPause() {
        // Pops the back stack before the superclass pause runs, so the screen is removed whenever
        // it is paused.
        goBack();
        super.onPause();
    }

    protected void initRecyclerView() {

        //first lets create our layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        // The list grows with each page, so the size is not fixed.
        mRecyclerView.setHasFixedSize(false);
        // wire up an on scroll listener to check when we have reached the end of recycled datasets and need to
        // load more

        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {

                // A next page is only requested while a cursor exists; for example "20" sends a
                // request, while "-1" or "" sends nothing.
                if ((nextIndex != null) && (!nextIndex.equals("-1")) && (!nextIndex.equals(""))) {
                    performRequestCustomerSearch(customerName, region, merchantID, pGroup, keyword, nextIndex);
                }
            }
        };

        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);

        //wire up our adapter
        this.mPickingSlipFilterCustomerSmartRecyclerAdapter = new PickingSlipFilterCustomerSmartRecyclerAdapter(getLifecycleActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(this.mPickingSlipFilterCustomerSmartRecyclerAdapter);
    }

    /**
     * Sends the search arguments unchanged to the presenter; the reply comes back through
     * showCustomersSearchResultResponse.
     */
    private void performRequestCustomerSearch(String customerName, String region, String merchantID, String pGroup, String keyword, String nextIndex) {
        // When offline no request is sent and no loading indicator is shown; the refresh spinner
        // is stopped and the warning dialog appears.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            // The loading indicator is shown only when a request is actually sent.
            setLoading(true, null);
            ((CustomerPresenter) presenter).getCustomerSearch(customerName, region, merchantID, pGroup, keyword, nextIndex);
        } else {
            setSwipeLayoutLoading();
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showCustomersSearchResultResponse(CustomerSearchResponse customerSearchResponse) {

        // Both spinners stop first, whatever the outcome, so a failed or late reply never leaves
        // them running.
        setSwipeLayoutLoading();
        setLoading(false, null);

        // assuming we haven't changed fragment
        if (isAdded() && isVisible()) {
            // Nothing is touched when the fragment has been detached or hidden before the reply
            // arrives.
            if (customerSearchResponse.isSuccess()) {
                if (customerSearchResponse.getCustomer().isEmpty()) {
                    // An empty page shows the placeholder only if nothing has loaded since the
                    // last reset. For example, an empty second page leaves the first page's
                    // results on screen.
                    if (!isDataAvailable && emptyFeed) {
                        toggleView(true);
                    }
                } else {
                    emptyFeed = false;
                    toggleView(false);
                    isDataAvailable = true;
                    this.mPickingSlipFilterCustomerSmartRecyclerAdapter.updateData(customerSearchResponse.getCustomer(), 0);
                    // The cursor advances only on non-empty pages; after an empty page it keeps
                    // its previous value.
                    this.nextIndex = customerSearchResponse.getNextIndex();
                }

            } else {
                // inspect the message and ensure we have no tokens to revoke
                if (customerSearchResponse.isTokenExpired()) {
                    // token was revoked and we need to clear data
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else {
                    // lets print the error message on the ui
                    if (customerSearchResponse.isAPIError()) {
                        // we can even inspect the model state
                        if (customerSearchResponse.getModelState() != null)
                            showTopSnackBar(customerSearchResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                        else
                            showTopSnackBar(customerSearchResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else {
                        // just show this message on the ui
                        showTopSnackBar(customerSearchResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));

                    }
                }
            }
        }
    }

    /**
     * These other CustomerView callbacks have empty bodies in this screen.
     */
    @Override
    public void showCustomersStandardSearchResultResponse(CustomerSearchResponse response) {

    }

    @Override
    public void showSetCustomersSearchResultResponse(SingleSearchResponse response) {

    }

    @Override
    public void showGetCashSalesUserInfoResultResponse(SingleSearchResponse response) {

    }


    /**
     * Does nothing when the views are not bound, and only stops the swipe spinner if it is
     * running.
     */
    private void setSwipeLayoutLoading() {
        if (mSwipeRefreshLayout == null)
            return;

        if (this.mSwipeRefreshLayout.isRefreshing())
            this.mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Both views must be bound; passing true shows the placeholder image and hides the list, and
     * false does the opposite.
     */
    private void toggleView(boolean show) {
        if ((mEmptySearchResult == null) || (mRecyclerView == null))
            return;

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
     * Pops the top entry of the parent fragment manager's back stack.
     */
    public void goBack() {
        getParentFragmentManager().popBackStack();
    }
}
