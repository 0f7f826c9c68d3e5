/*
 * Shows a list of pick records for one order line and lets the user reload it by pulling down.
 * newInstance stores a WhoPickThisResponse in the fragment arguments, onCreate reads it back, and
 * setUpUI fills the adapter that initRecyclerView created. A pull to refresh runs refreshView,
 * then performWhoPickThisRequest, then the presenter's getWhoPickThis, and the result comes back
 * through showWhoPickThisResponse. The emptyFeed and isPullToRefreshCall flags are shared across
 * these steps and decide whether the empty image shows and whether the adapter is reset first.
 * onCreateView publishes the instance in the static whoPickThisFragment field, and onDestroy
 * clears it again.
 */
package com.galrivex.nzs.ui.fragments.preDispatchOrders;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.PreDispatchOrderServiceImpl;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.OrderDetail;
import com.galrivex.nzs.model.entities.response.CompleteAndPrintOrderResponse;
import com.galrivex.nzs.model.entities.response.CompleteOrderResponse;
import com.galrivex.nzs.model.entities.response.DGDetailsResponse;
import com.galrivex.nzs.model.entities.response.GetOrderLineResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.WhoPickThisResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.PreDispatchOrderPresenter;
import com.galrivex.nzs.mvp.presenters.PreDispatchOrderPresenterImpl;
import com.galrivex.nzs.mvp.views.PreDispatchOrderView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.WhoPickThisAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.AppScheduler;

import java.util.ArrayList;
import java.util.HashMap;

import org.parceler.Parcels;

/**
 * Shows who picked an order line.
 */
public class WhoPickThisFragment extends
        BaseFragment implements PreDispatchOrderView {

    /**
     * The Tag.
     */
    final String TAG = this.getClass().getSimpleName();
    /**
     * The constant whoPickThisFragment.
     */
    public static WhoPickThisFragment whoPickThisFragment = null;
    /**
     * The Endless recycler on scroll listener.
     */
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /**
     * The Is on load more.
     */
    private final boolean isOnLoadMore = false;
    /**
     * The Take constant.
     */
    private final int TAKE_CONSTANT = 10;
    /**
     * The Is pull to refresh call.
     */
    private boolean isPullToRefreshCall = false;
    /**
     * The Type.
     */
    private final String type = "p";
    /**
     * The Params.
     */
    private final ArrayList<String> params = new ArrayList<>();
    /**
     * The generated binder fills this in during onCreateView, and initRecyclerView dereferences
     * it, so binding must happen first.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * The Swipe refresh layout.
     */
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The Horizontal progress.
     */
    @BindView(R.id.hori_progress)
    RelativeLayout horizontalProgress;
    /**
     * The Empty feed message.
     */
    @BindView(R.id.empty_feed_outstanding)
    ImageView mEmptyFeedMessage;
    /**
     * The Empty feed.
     */
    private boolean emptyFeed = true;

    /**
     * The Who pick this adapter.
     */
    private WhoPickThisAdapter mWhoPickThisAdapter;


    /**
     * Argument key that newInstance writes and onCreate reads. Both must use the same key.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final int REP_DELAY = 50;
    /**
     * The response handed to newInstance. It seeds the list in setUpUI and supplies the web id
     * that refreshView sends as the order line.
     */
    private WhoPickThisResponse mWhoPickThisResponse;
    private Fragment mFragment;

    /**
     * Instantiates a new Who pick this fragment.
     */
    public WhoPickThisFragment() {
    }

    /**
     * Parcels.wrap makes the response Parcelable so it can sit in the argument bundle, which the
     * fragment manager keeps when it recreates the fragment.
     */
    public static WhoPickThisFragment newInstance(WhoPickThisResponse whoPickThisResponse) {

        WhoPickThisFragment fragment = new WhoPickThisFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(whoPickThisResponse));
        fragment.setArguments(args);

        return fragment;

    }

    private static final String CODES = "codes";
    HashMap<String, OrderDetail> orderDetailHashMap = null;
    private Item mItem;
   private String mOrderNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MainActivity.mainActivity is a static that may be null, so tracking is skipped rather
        // than failing.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(WhoPickThisFragment.getTAG());
        }
        // A fragment made with the empty constructor has no arguments, so the response stays null
        // and setUpUI seeds nothing.
        if (getArguments() != null) {
            mWhoPickThisResponse = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = null;
        try {
            // Any exception from inflating or binding is only logged, and view may then be
            // returned as null.
            view = inflater.inflate(R.layout.fragment_who_pick_this, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            // The static reference is set only after binding succeeds.
            whoPickThisFragment = this;
            ((MainActivity) getLifecycleActivity()).registerReceiver(null);
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());

        }
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (loginResponse != null) {
            final String Role = loginResponse.getDeliverySequence();
            final String Sequence = loginResponse.getCustomerNumber();
            final String UserName = loginResponse.getEmail();
        }

        // Creates the adapter that setUpUI, resetRecyclerView and showWhoPickThisResponse all use,
        // so it has to run before any of them.
        initRecyclerView();
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        final boolean isActivity = context instanceof Activity;
    }

    @Override
    protected void setUpUI() {
        // The adapter is reset before the initial response is passed in, the same order the
        // refresh path uses.
        resetRecyclerView();
        final int[] googleColors = getResources().getIntArray(R.array.google_colors);
        this.mSwipeRefreshLayout.setColorSchemeColors(googleColors);
        //Swipe to Refresh layout
        this.mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Set before the reload so that showWhoPickThisResponse resets the adapter before
                // it takes in the new rows.
                isPullToRefreshCall = true;
                setSwipeLayoutLoading(true);
                refreshView("");
            }
        });
        // The adapter is seeded only when newInstance supplied a response. Otherwise it stays
        // reset until a refresh returns data.
        if (mWhoPickThisResponse != null){
            mWhoPickThisAdapter.updateData(mWhoPickThisResponse.getWhoPickUpInformation(), 0);
        }


    }

    /**
     * Refresh the view and reload the recycler view with latest data
     *
     * @param query the search query
     */

    public void refreshView(String query) {
        // Reset so that an empty or failed reply shows the empty image, even if earlier data had
        // rows.
        emptyFeed = true;
        resetRecyclerView();


        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (loginResponse != null) {
           // A request needs both a stored login and a stored pre-order line order number. Without
           // either, the code below stops the spinner, clears the refresh flag and shows the empty
           // image, because no reply will arrive to do that.
           if (BaseApplication.getBaseApplication().getPreOrderLineOrderNumber()!=null) {

               // Sends the application's stored order number, the web id of the initial response
               // as the order line, and the login email.
               performWhoPickThisRequest(BaseApplication.getBaseApplication().getPreOrderLineOrderNumber(),mWhoPickThisResponse.getWebID(), loginResponse.getEmail());
               // Returns early so the spinner keeps turning until showWhoPickThisResponse stops
               // it.
               return;
            }
        }
        isPullToRefreshCall = false;
        setSwipeLayoutLoading(false);
        toggleView(true);



    }

    /**
     * Initialize presenter
     */
    @Override
    public void initializePresenter() {
        // attachView makes this fragment the target of the presenter's show callbacks.
        // getWhoPickThis results therefore come back through showWhoPickThisResponse.
        PreDispatchOrderServiceImpl preDispatchOrderService = new PreDispatchOrderServiceImpl(new NZSService());
        presenter = new PreDispatchOrderPresenterImpl(getLifecycleActivity(), preDispatchOrderService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }


    @Override
    protected void setUpToolBar() {
        //Custom toolbar
        View view = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_with_search, null);
        SearchView searchView = view.findViewById(R.id.searchView);
        searchView.setVisibility(View.GONE);
        TextView title = view.findViewById(R.id.title_text_back);

        // The custom bar is added to the toolbar, which is why view.getParent below returns that
        // toolbar.
        mToolBar.addView(view);
        View backArrowImageView = view.findViewById(R.id.imgVbackAr);

        backArrowImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the parent fragment manager's back stack, which removes this screen.
                WhoPickThisFragment.this.getParentFragmentManager().popBackStack();
            }
        });


        title.setText(R.string.title_who_pick_this);

        // Clearing the padding and content insets lets the custom bar use the toolbar's full
        // width.
        Toolbar parent = (Toolbar) view.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
        ((MainActivity) getLifecycleActivity()).setUpSearchBar(searchView, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());

    }

    @Override
    public void onDestroy() {
        // Cleared first so that nothing reaches this instance through the static field once it is
        // being destroyed.
        whoPickThisFragment = null;
        // If the summary fragment still exists, it gets the receiver back; onCreateView had
        // registered null.
        if (PreDispatchedOrderSummaryFragment.preDispatchedOrderSummaryFragment != null) {
            ((MainActivity) getLifecycleActivity()).registerReceiver(PreDispatchedOrderSummaryFragment.preDispatchedOrderSummaryFragment);
        }
        super.onDestroy();
    }

    /**
     * Enables or disables the loading animation view.
     *
     * @param loading Whether the view will be loading or not.
     */
    private void setSwipeLayoutLoading(final boolean loading) {

        // Views are not bound yet or are already unbound, so there is nothing to update.
        if (mSwipeRefreshLayout == null) {
            return;
        }
        if (loading) {
            // The change is posted to the view's message queue. The null check is repeated inside
            // because the view may be gone by the time it runs.
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Checking isRefreshing avoids restarting a spinner that is already
                        // turning.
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
     * It handles empty task available view
     *
     * @param isEmptyAvailable flag to decide whether empty screen to be shown or not:
     *                         true if empty view needs to be shown, false when there is task available.
     */
    private void toggleView(boolean isEmptyAvailable) {
        // Does nothing when the views are not bound. Otherwise it shows either the empty image or
        // the list, never both.
        if (mEmptyFeedMessage != null && mRecyclerView != null) {
            if (isEmptyAvailable) {
                mEmptyFeedMessage.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mEmptyFeedMessage.setImageResource(R.drawable.empty_data_image);
            } else {
                mEmptyFeedMessage.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);


            }
        }
    }

    /**
     * Inits specifications for recycler view
     */
    protected void initRecyclerView() {
        //Recycler view
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Not fixed size, because the number of rows changes with each reply.
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        // specify an adapter
        mWhoPickThisAdapter = new WhoPickThisAdapter(getLifecycleActivity(),
                new ArrayList<>(), false);
        mRecyclerView.setAdapter(mWhoPickThisAdapter);

    }


    /**
     * Reset the current adapter data.
     */
    private void resetRecyclerView() {
        mWhoPickThisAdapter.updateData(null, 1);

    }

        /**
         * Shows/Hides horizontal progress at the top of the screen.
         *
         * @param show
         */
        public void setHorizontalLoading(final boolean show) {
            if (horizontalProgress != null) {
                // bringToFront makes the progress bar draw above its siblings, such as the list.
                horizontalProgress.bringToFront();
                horizontalProgress.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * Toggles the empty view from an order line response.
         *
         * @param getOrderLineResponse
         */

        public void callView(GetOrderLineResponse getOrderLineResponse) {
            // If rows exist, the list shows and emptyFeed turns false. For an empty or failed
            // reply, the empty image shows only while emptyFeed is still true. For example, a
            // reply with 3 items followed by one with 0 items keeps the list visible.
            if ((getOrderLineResponse.isSuccess())) {
                if (getOrderLineResponse.getNotReceivedItems() != null && getOrderLineResponse.getNotReceivedItems().size() > 0) {
                    emptyFeed = false;
                    toggleView(false);
                } else {
                    if (emptyFeed) {
                        toggleView(true);
                    }
                }
            } else {
                if (emptyFeed) {
                    toggleView(true);
                }
            }

        }



    /**
     * Perform who pick this request.
     *
     * @param orderNo the order no
     */
    private void performWhoPickThisRequest(final String orderNo, String orderLine, String customerEmail) {

            // Without a network connection, no request is made, the refresh spinner is stopped and
            // a warning dialog appears.
            if (CommonUtils.getInstance().isNetworkConnected()) {
                // showWhoPickThisResponse turns this loading state off with setLoading(false,
                // null).
                setLoading(true, null);
                     ((PreDispatchOrderPresenter) presenter).getWhoPickThis(orderNo, orderLine, customerEmail, "");


             } else {
                   // Offline, no request is sent, so the refresh state is undone here instead of
                   // in the response callback.
                   showAlertDialog(false, "Warning", "No internet connection was found", null);
                   isPullToRefreshCall = false;
                   setSwipeLayoutLoading(false);
                   if (emptyFeed) {
                       toggleView(true);
                   }
                }


    }

    /**
     * Show who pick this response.
     *
     * @param getWhoPickThisResponse the who pick this response
     */
    @Override
    public void showWhoPickThisResponse(WhoPickThisResponse getWhoPickThisResponse) {
        // The indicators are stopped before the isAdded check, so they stop even when the reply is
        // otherwise ignored.
        setLoading(false, null);
        setSwipeLayoutLoading(false);
        // While the fragment is detached or hidden, the reply is dropped without touching the
        // list.
        if (isAdded() && isVisible()) {
            if (getWhoPickThisResponse.isSuccess()) {
                if (getWhoPickThisResponse.getWhoPickUpInformation() != null && getWhoPickThisResponse.getWhoPickUpInformation().size() > 0) {
                    emptyFeed = false;
                    toggleView(false);
                    // After a pull to refresh, the adapter is reset before the new list is passed
                    // in, and the flag is cleared so that later replies skip the reset.
                    if (isPullToRefreshCall) {
                        isPullToRefreshCall = false;
                        mWhoPickThisAdapter.updateData(null, 1);
                    }

                    mWhoPickThisAdapter.updateData(getWhoPickThisResponse.getWhoPickUpInformation(), 0);

                } else {
                    // A successful reply with no rows shows the empty image only if no earlier
                    // reply had rows.
                    if (emptyFeed) {
                        toggleView(true);
                    }
                }
            } else {


                if (emptyFeed) {
                    toggleView(true);
                }

                // Failures are handled in order: an expired token clears the session through
                // exTokenClearData, an API error with model state shows its first info message,
                // and anything else shows the reply's message.
                if (getWhoPickThisResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());


                } else if (getWhoPickThisResponse.isAPIError() && getWhoPickThisResponse.getModelState() != null) {

                    // Expects the model state's info list to hold at least one entry.
                    String message = getWhoPickThisResponse.getModelState().getInfo().get(0);
                    showTopSnackBar(message, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));

                } else {
                    String message = getWhoPickThisResponse.getMessage();
                    showTopSnackBar(message, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }

        }

    }

    /**
     * The remaining view callbacks have empty bodies. On this screen, only showWhoPickThisResponse
     * acts on a result.
     */
    @Override
    public void showGetProductDetailsByWebIdResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    @Override
    public void showOrderProductItemsListResponse(OrderSkuListResponse orderSkuListResponse) {

    }

    @Override
    public void showCompleteOrderResponse(CompleteOrderResponse completeOrderResponse) {

    }

    @Override
    public void showCompleteAndPrintOrderResponse(CompleteAndPrintOrderResponse completeAndPrintOrderResponse) {

    }

    @Override
    public void showGetPreOrderItemDetailsResponse(ProductByCodeFeaturedItemsResponse response) {

    }


    /**

     * Show get order line response.
     *
     * @param orderLineResponse the order line response
     */
    @Override
    public void showGetOrderLineResponse(GetOrderLineResponse orderLineResponse) {
    }

    @Override
    public void showDGDetailsResponse(DGDetailsResponse dgDetailsResponse) {
    }

    @Override
    public void showGetProductDetailsConfirmDrpForBarcodeResponse(ProductByCodeFeaturedItemsResponse response) {
    }

    /**
     * Gets TAG.
     *
     * @return the TAG
     */
    public static String getTAG() {
        // Returns a fixed string rather than the runtime class name. onCreate passes it to
        // setTracker.
        return "WhoPickThisFragment";
    }


}
