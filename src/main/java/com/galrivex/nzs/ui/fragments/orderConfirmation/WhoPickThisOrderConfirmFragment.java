/*
 * Shows the who-picked-this entries of a WhoPickThisResponse, passed in as a Parcel argument, in a
 * pull-to-refresh list, and reloads them through the pre-dispatch order presenter. newInstance
 * stores the response and onCreate unwraps it. onCreateView binds the views and builds the
 * adapter, which setUpUI then clears and fills with the stored entries. A swipe calls refreshView,
 * which asks the presenter using the stored picking slip number, the response's web ID and the
 * login email; the answer comes back in showWhoPickThisResponse. The emptyFeed flag and toggleView
 * decide, in each load cycle, whether the list or the empty image is shown.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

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
import com.galrivex.nzs.ui.adapters.orderconfirm.WhoPickThisOrderConfirmAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.AppScheduler;

import java.util.ArrayList;
import java.util.HashMap;

import org.parceler.Parcels;

public class WhoPickThisOrderConfirmFragment extends BaseFragment implements PreDispatchOrderView {

    /**
     * Set to the instance whose view was last created in onCreateView, and set back to null in
     * onDestroy.
     */
    public static WhoPickThisOrderConfirmFragment whoPickThisOrderConfirmFragment;
    /**
     * Key under which newInstance stores the wrapped response and onCreate reads it back.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.hori_progress)
    RelativeLayout horizontalProgress;
    @BindView(R.id.empty_feed_outstanding)
    ImageView mEmptyFeedMessage;
    private static final int REP_DELAY = 50;
    private static final String CODES = "codes";
    final String TAG = getClass().getSimpleName();
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private final boolean isOnLoadMore = false;
    private final int TAKE_CONSTANT=10;
    /**
     * Set by the swipe listener so that showWhoPickThisResponse clears the adapter before adding
     * fresh entries. Every path that ends a request resets it to false.
     */
    private boolean isPullToRefreshCall=false;
    private final String type="p";
    private final ArrayList<String> params = new ArrayList<>();
    private WhoPickThisOrderConfirmAdapter mWhoPickThisAdapter;
    /**
     * Stays true until a load returns at least one entry. While it is true, an empty or failed
     * result shows the empty image; refreshView sets it back to true for each new cycle.
     */
    private boolean emptyFeed=true;
    private Fragment mFragment;

    /**
     * The response from the arguments. Its entries fill the list in setUpUI, and refreshView sends
     * its web ID again.
     */
    private WhoPickThisResponse mWhoPickThisResponse;
     private Item mItem;
     private String mOrderNo;
     HashMap<String,OrderDetail> orderDetailHashMap=null;



    /**
     * Parcels.wrap lets the response DTO travel in the Bundle. Because the arguments are kept with
     * the fragment, onCreate can read the response back after the fragment is recreated.
     */
    public static WhoPickThisOrderConfirmFragment newInstance(WhoPickThisResponse whoPickThisResponse) {
        WhoPickThisOrderConfirmFragment f = new WhoPickThisOrderConfirmFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(whoPickThisResponse));
        f.setArguments(args);
        return f;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static activity reference can be null, so the tracker is only set when an activity
        // is present.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }

        if (getArguments() != null) {
            mWhoPickThisResponse = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));

        }



    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View rootView = null;
        // Any failure while inflating, binding or registering is logged and not rethrown.
        try {
            rootView = inflater.inflate(R.layout.fragment_who_pick_this, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, rootView);
            // Publishes this instance and passes null to MainActivity.registerReceiver. onDestroy
            // hands the receiver back to the pre-dispatched order fragment if that fragment still
            // exists.
            whoPickThisOrderConfirmFragment = this;

            ((MainActivity) getLifecycleActivity()).registerReceiver(null);

        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }

        LoginResponse mLoginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();



        if (mLoginResponse!=null){
            mLoginResponse.getDeliverySequence();

            mLoginResponse.getCustomerNumber();
                mLoginResponse.getEmail();

        }


        // Builds the adapter that setUpUI and resetRecyclerView depend on, so it must run before
        // either of them.
        initRecyclerView();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        boolean isActivity = context instanceof Activity;

    }

    /**
     * Clears the adapter and then shows the entries held in the arguments. Throughout this class,
     * updateData is called with null and 1 to reset the list and with entries and 0 to show them.
     */
    @Override
    protected void setUpUI() {
        resetRecyclerView();
        final int[] colors = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(colors);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks the request as a refresh so that the reply replaces the listed entries.
                isPullToRefreshCall=true;
                setSwipeLayoutLoading(true);
                refreshView("");
            }
        });


        // The response is null when the fragment had no arguments; the list then stays empty until
        // a refresh.
        if (mWhoPickThisResponse!=null) {



            mWhoPickThisAdapter.updateData(mWhoPickThisResponse.getWhoPickUpInformation(), 0);


        }


    }



    /**
     * Resets emptyFeed so this load cycle can show the empty image. A request is sent only when
     * login data is stored and a picking slip number is set; otherwise the list is cleared, the
     * refresh spinner is stopped and the empty image is shown.
     * The fragment must have been created with a response, since its web ID is read here.
     */
    public void refreshView(String clearQuery) {

        emptyFeed = true;
        resetRecyclerView();
        LoginResponse mLoginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();


        if (mLoginResponse!=null) {
            if (BaseApplication.getBaseApplication().getPickingSlipNumber()!=null) {

                // Returns without stopping the spinner. showWhoPickThisResponse, or the offline
                // branch of performWhoPickThisRequest, stops it later.
                performWhoPickThisRequest(BaseApplication.getBaseApplication().getPickingSlipNumber(), mWhoPickThisResponse.getWebID(), mLoginResponse.getEmail());
                return;
            }
        }
        // Reached when no login is stored or no picking slip number is set.
        isPullToRefreshCall = false;
        setSwipeLayoutLoading(false);
        toggleView(true);


    }


    /**
     * Builds the service and the presenter, then attaches this fragment as the view so that
     * presenter callbacks such as showWhoPickThisResponse reach it.
     */
    @Override
    public void initializePresenter() {
        PreDispatchOrderServiceImpl preDispatchOrderService = new PreDispatchOrderServiceImpl(new NZSService());
        presenter = new PreDispatchOrderPresenterImpl(getLifecycleActivity(), preDispatchOrderService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    /**
     * Inflates a custom back bar, hides its search field but still hands it to MainActivity, and
     * pops the parent back stack when the back image is tapped. The cast to Toolbar relies on
     * mToolBar being the parent after addView. Zero padding and insets let the custom view fill
     * the bar.
     */
    @Override
    protected void setUpToolBar() {
        View v = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_with_search, null);
        SearchView searchView = v.findViewById(R.id.searchView);
        searchView.setVisibility(View.GONE);
        TextView title = v.findViewById(R.id.title_text_back);
        mToolBar.addView(v);
        View img = v.findViewById(R.id.imgVbackAr);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });
        title.setText(R.string.title_who_pick_this);

        ((Toolbar) v.getParent()).setPadding(0, 0, 0, 0);
        ((Toolbar) v.getParent()).setContentInsetsAbsolute(0, 0);

        ((MainActivity) getLifecycleActivity()).setUpSearchBar(searchView, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());


    }

    /**
     * Clears the static reference and hands the receiver back before calling super.
     */
    @Override
    public void onDestroy() {
        whoPickThisOrderConfirmFragment=null;
        if (PreDispatchedOrderConfirmFragment.preDispatchedOrderConfirmFragment!=null) {
            ((MainActivity) getLifecycleActivity()).registerReceiver(PreDispatchedOrderConfirmFragment.preDispatchedOrderConfirmFragment);
        }
        super.onDestroy();

    }

    /**
     * Posts the change to the view's queue so it runs after pending layout work. The null check is
     * repeated inside each Runnable because unbinding can null the field before the Runnable runs.
     * Checking isRefreshing first skips calls that would change nothing.
     */
    private void setSwipeLayoutLoading(final boolean isLoading) {

        if (mSwipeRefreshLayout == null) {
            return;
        }

        if (isLoading) {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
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
     * True shows the empty image and hides the list; false does the reverse. Nothing changes if
     * either view is unbound.
     */
    private void toggleView(boolean isEmpty) {
        if (mEmptyFeedMessage != null && mRecyclerView != null) {
            if (isEmpty) {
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
     * Sets up a vertical list whose size follows its content, with nested scrolling off, and an
     * adapter that starts with an empty list.
     */
    protected void initRecyclerView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        mWhoPickThisAdapter = new WhoPickThisOrderConfirmAdapter(getLifecycleActivity(), new ArrayList<>(), false);
        mRecyclerView.setAdapter(mWhoPickThisAdapter);

    }

    private void resetRecyclerView() {

        mWhoPickThisAdapter.updateData(null, 1);

    }


    /**
     * bringToFront keeps the progress bar drawn above the list.
     */
    public void setHorizontalLoading(boolean isLoading) {
        if (horizontalProgress != null) {
            horizontalProgress.bringToFront();
            horizontalProgress.setVisibility(isLoading ? View.VISIBLE : View.GONE);

        }
    }



    /**
     * Applies the same list-or-empty rule to the not-received items, changing only visibility and
     * not the adapter. For example, a success with 3 items sets emptyFeed to false and shows the
     * list; a later empty result then leaves the list visible.
     */
    public void callView(GetOrderLineResponse response) {


        if (response.isSuccess()) {
            if (response.getNotReceivedItems()!=null && response.getNotReceivedItems().size()>0) {
                emptyFeed = false;
                toggleView(false);
            }

            else {
                if (emptyFeed) {
                    toggleView(true);
                }
            }

        }
        else {
            if (emptyFeed) {
                toggleView(true);
            }

        }

    }

    /**
     * Sends the request only when the network is connected, showing the loading indicator first
     * and passing an empty string as the last argument.
     */
    private void performWhoPickThisRequest(String pickingSlipNumnber, String webID, String email) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true,null);
            ((PreDispatchOrderPresenter) presenter).getWhoPickThis(pickingSlipNumnber,webID,email,"");

        } else {
            // When offline, no request is made; the dialog is shown and the spinner stopped.
            showAlertDialog(false, "Warning", "No internet connection was found", null);
            isPullToRefreshCall = false;
            setSwipeLayoutLoading(false);
            if (emptyFeed) {
                toggleView(true);
            }
        }
    }



    @Override
    public void showWhoPickThisResponse(WhoPickThisResponse response) {
        // Both indicators are stopped before the attachment check, so they don't keep running if
        // the fragment has left the screen.
        setLoading(false,null);
        setSwipeLayoutLoading(false);
        // A reply that arrives while the fragment is detached or hidden is dropped.
        if (!isAdded() || !isVisible()) {
            return;
        }

        if (response.isSuccess()) {
            if (response.getWhoPickUpInformation()!=null && response.getWhoPickUpInformation().size()>0) {
                emptyFeed=false;
                toggleView(false);
                // After a swipe, the old entries are cleared first, so 5 old and 3 new entries
                // leave 3 in the list.
                if (isPullToRefreshCall) {
                    isPullToRefreshCall=false;
                    mWhoPickThisAdapter.updateData(null,1);
                }
                mWhoPickThisAdapter.updateData(response.getWhoPickUpInformation(),0);
            }

            else{
                if (emptyFeed) {
                    toggleView(true);
                }
            }

        }
        else {
            if (emptyFeed) {
                toggleView(true);
            }
            // An expired token clears stored data through BaseApplication. An API error with model
            // state shows only the first info message. Any other failure shows the response
            // message.
            if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());

            } else if(response.isAPIError() && response.getModelState()!=null) {
                showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(),R.color.sign_up_password_text_color));

            }else {
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(),R.color.sign_up_password_text_color));

            }
        }

    }



    /**
     * This fragment only calls getWhoPickThis, so the remaining PreDispatchOrderView callbacks
     * have empty bodies.
     */
    @Override
    public void showOrderProductItemsListResponse(OrderSkuListResponse orderSkuListResponse) {

    }



    @Override
    public void showCompleteOrderResponse(CompleteOrderResponse response) {

    }

    @Override
    public void showCompleteAndPrintOrderResponse(CompleteAndPrintOrderResponse response) {

    }

    @Override
    public void showGetProductDetailsByWebIdResponse(ProductByCodeFeaturedItemsResponse response) {

    }



    @Override
    public void showDGDetailsResponse(DGDetailsResponse response) {

    }

    @Override
    public void showGetPreOrderItemDetailsResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    @Override
    public void showGetProductDetailsConfirmDrpForBarcodeResponse(ProductByCodeFeaturedItemsResponse response) {

    }



    @Override
    public void showGetOrderLineResponse(GetOrderLineResponse getOrderLineResponse) {

    }



    /**
     * Fixed name that onCreate passes to the tracker.
     */
    public static String getTAG() {
        return "WhoPickThisOrderConfirmFragment";
    }


}
