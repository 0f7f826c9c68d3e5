/*
 * Shows the DG item details for one item as a pull-to-refresh list. A DGDetailsResponse passed
 * through newInstance is unwrapped in onCreate and its items are shown by setUpUI. Pulling to
 * refresh calls refreshView, which clears the list and asks the presenter for fresh details using
 * that response's item code, color and size. The presenter answers through showDGDetailsResponse,
 * which stops the loaders and either fills the list, shows the empty image, clears token data or
 * shows a snackbar. The emptyFeed and isPullToRefreshCall flags carry state from the request to
 * the reply, and the static instance field plus the activity's registerReceiver calls tie this
 * fragment's lifetime to PreDispatchedOrderConfirmFragment.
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
import com.galrivex.nzs.dto.OrderItem;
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
import com.galrivex.nzs.ui.adapters.orderconfirm.DGDetailsOrderConfirmItemAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.AppScheduler;

import java.util.ArrayList;
import java.util.HashMap;

import org.parceler.Parcels;

public class DGDetailsOrderConfirmFragment extends BaseFragment implements PreDispatchOrderView
{
    /**
     * Log tag, taken from the runtime class name.
     */
    final String TAG = getClass().getSimpleName();
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.hori_progress)
    RelativeLayout horizontalProgress;
    @BindView(R.id.empty_feed_outstanding)
    ImageView mEmptyFeedMessage;

    /**
     * Created in initRecyclerView and used for every list update; resetRecyclerView and setUpUI
     * dereference it, so initRecyclerView has to run before them.
     */
    private DGDetailsOrderConfirmItemAdapter mDGDetailsItemAdapter;
    private OrderItem mTempOrderItem;
    /**
     * Set by the swipe listener, and cleared either by a reply that has items or by a missing
     * network; it makes showDGDetailsResponse empty the adapter before it adds the new rows.
     */
    private boolean isPullToRefreshCall = false;

    /**
     * Points at the live instance from onCreateView until onDestroy, so other code can reach it
     * while it exists.
     */
    public static DGDetailsOrderConfirmFragment dgDetailsOrderConfirmFragment;
    private Fragment mFragment;

    /**
     * Unwrapped from the arguments in onCreate; its items fill the first screen, and its item
     * code, color and size are reused for every refresh request.
     */
    private DGDetailsResponse mDGDetailsRespose;
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";

    private static final String CODES = "codes";
    private static final int REP_DELAY = 50;
    private String mOrderNo;

    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private final boolean isOnLoadMore = false;
    private final int TAKE_CONSTANT = 10;

    private Item mItem;
    private final String  type = "p";
    private final ArrayList<String> params = new ArrayList<>();
    /**
     * Stays true until a reply brings at least one item. Every empty-image branch checks it, so an
     * empty or failed reply hides a list only when no items have been shown since the last
     * refreshView, which sets it back to true.
     */
    private boolean emptyFeed = true;

    HashMap<String, OrderDetail> orderDetailHashMap = null;


    public DGDetailsOrderConfirmFragment() {
        // Required empty constructor
    }

    /**
     * The response goes into the arguments wrapped by Parceler, so the framework keeps it when it
     * recreates the fragment.
     */
    public static DGDetailsOrderConfirmFragment newInstance(DGDetailsResponse mDGDetailsResponse) {

        DGDetailsOrderConfirmFragment fragment = new DGDetailsOrderConfirmFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(mDGDetailsResponse));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tracker gets the fixed string from getTAG.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
        // Without arguments mDGDetailsRespose stays null, setUpUI shows nothing, and a refresh
        // goes straight to the empty image.
        if (getArguments() != null) {
            mDGDetailsRespose = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = null;

        // Any exception from inflating or binding is only logged, and the method still goes on to
        // read preferences and set up the recycler.
        try {
            // Inflate the layout for this fragment
            v = inflater.inflate(R.layout.fragment_dg_details, container, false);

            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, v);

            // Publishes this instance and calls registerReceiver with null; onDestroy later passes
            // the PreDispatchedOrderConfirmFragment instance instead, when one exists.
            dgDetailsOrderConfirmFragment = this;
            ((MainActivity) getLifecycleActivity()).registerReceiver(null);
        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }

        LoginResponse mLoginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (mLoginResponse != null) {
            mLoginResponse.getDeliverySequence();
            mLoginResponse.getCustomerNumber();
            mLoginResponse.getEmail();
        }

        // set recyclerview
        initRecyclerView();
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        boolean isActivity = context instanceof Activity;

    }

    @Override
    protected void setUpUI() {

        // Empties the adapter before the listener is installed and the argument items are loaded.
        resetRecyclerView();

        int[] mColors = getResources().getIntArray(R.array.google_colors);

        mSwipeRefreshLayout.setColorSchemeColors(mColors);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Marks the coming reply as a refresh so that the old rows are dropped before the
                // new ones are added.
                isPullToRefreshCall = true;

                setSwipeLayoutLoading(true);

                refreshView("");
            }

        });

        // Shows the items passed in without a network call; the visibility of the empty image is
        // not changed here.
        if (mDGDetailsRespose != null) {
            mDGDetailsItemAdapter.updateData(mDGDetailsRespose.getDGItemDetails(), 0);
        }


    }

    /**
     * Sets emptyFeed back to true and empties the list, then either requests the details or ends
     * the refresh. For example, if the stored response has no item code, the spinner is stopped
     * and the empty image is shown, because emptyFeed was just set to true.
     */
    public void refreshView(String value) {

        emptyFeed = true;

        resetRecyclerView();

        if (mDGDetailsRespose != null && mDGDetailsRespose.getItemCode() != null) {

            performDGDetailsRequest(mDGDetailsRespose.getItemCode(), mDGDetailsRespose.getColor(), mDGDetailsRespose.getSize());

        } else {
            setSwipeLayoutLoading(false);

            if (emptyFeed) {
                toggleView(true);
            }
        }

    }


    @Override
    public void initializePresenter() {
        // Create and attach presenter
        PreDispatchOrderServiceImpl preDispatchOrderService = new PreDispatchOrderServiceImpl(new NZSService());
        // attachView makes this fragment the target of the presenter's show callbacks, including
        // showDGDetailsResponse.
        presenter = new PreDispatchOrderPresenterImpl(getLifecycleActivity(), preDispatchOrderService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpToolBar() {

        // The custom bar is inflated without a parent and then added to mToolBar; its search view
        // is hidden but still handed to setUpSearchBar.
        View cv = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_with_search, null);
        SearchView searchView = (SearchView) cv.findViewById(R.id.searchView);
        searchView.setVisibility(View.GONE);

        TextView textView = (TextView) cv.findViewById(R.id.title_text_back);

        mToolBar.addView(cv);

        View imgaBack = cv.findViewById(R.id.imgVbackAr);
        imgaBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow pops the top entry of the parent fragment manager's back stack.
                getParentFragmentManager().popBackStack();
            }
        });

        textView.setText(R.string.text_title_dg_details);
        // After addView the parent of cv is mToolBar; its padding and insets are set to zero so
        // the custom bar spans the full width.
        Toolbar parent = (Toolbar) cv.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);

        ((MainActivity)getLifecycleActivity()).setUpSearchBar(searchView, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());

    }

    @Override
    public void onDestroy() {
        // Drops the static reference and registers the receiver again with
        // PreDispatchedOrderConfirmFragment when that instance exists.
        dgDetailsOrderConfirmFragment = null;
        if (PreDispatchedOrderConfirmFragment.preDispatchedOrderConfirmFragment != null)
            ((MainActivity) getLifecycleActivity()).registerReceiver(PreDispatchedOrderConfirmFragment.preDispatchedOrderConfirmFragment);

        super.onDestroy();
    }


    /**
     * Both branches post to the view's message queue and check the current refreshing state first,
     * so the spinner only changes when its state differs. The field is checked again inside each
     * Runnable because the view can be unbound between post and run.
     */
    private void setSwipeLayoutLoading(boolean isLoading) {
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
                    } catch (Exception ex) {
                        Log.e(TAG, "setSwipeLayoutLoading: " + ex.toString());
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
                    } catch (Exception ex) {
                        Log.e(TAG, "setSwipeLayoutLoading: " + ex.toString());
                    }

                }
            });
        }
    }

    /**
     * Swaps which of the empty image and the list is visible, and does nothing while the views are
     * unbound.
     */
    private void toggleView(boolean empty) {

        if (mEmptyFeedMessage == null || mRecyclerView == null) return;

        if (empty) {
            mEmptyFeedMessage.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mEmptyFeedMessage.setImageResource(R.drawable.empty_data_image);
        } else {
            mEmptyFeedMessage.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets a vertical list that takes no part in nested scrolling, and an adapter that starts with
     * an empty list.
     */
    protected void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        mDGDetailsItemAdapter = new DGDetailsOrderConfirmItemAdapter(getLifecycleActivity(), new ArrayList<>(), false);
        mRecyclerView.setAdapter(mDGDetailsItemAdapter);
    }

    private void resetRecyclerView() {
        // Passing null with mode 1 empties the adapter; the same call is made in
        // showDGDetailsResponse on a refresh.
        mDGDetailsItemAdapter.updateData(null, 1);
    }


    public void setHorizontalLoading(boolean isHorizontalLoading) {

        if (horizontalProgress != null) {
            // Brought to the front so it draws above the list.
            horizontalProgress.bringToFront();
            horizontalProgress.setVisibility(isHorizontalLoading ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Applies a response with the same item and empty-image rules as showDGDetailsResponse, but
     * does not stop the loaders, handle a refresh or show error messages.
     */
    public void callView(DGDetailsResponse mDGDetailsResponse)
    {
        if (mDGDetailsResponse.isSuccess()) {

            if (mDGDetailsResponse.getDGItemDetails() != null && mDGDetailsResponse.getDGItemDetails().size() > 0) {

                emptyFeed = false;
                toggleView(false);
                mDGDetailsItemAdapter.updateData(mDGDetailsResponse.getDGItemDetails(), 0);

            } else if (emptyFeed) {
                toggleView(true);
            }
        } else {

            if (emptyFeed) {
                toggleView(true);
            }
        }
    }

    /**
     * setLoading(true) is undone in showDGDetailsResponse. Without a network, a warning
     * dialog is shown, the refresh spinner is stopped and no request is made.
     */
    private void performDGDetailsRequest(String icode, String color, String size) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PreDispatchOrderPresenter) presenter).getDGDetails(icode, color, size);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
            // No reply will come back to clear the refresh flag, so it is cleared here.
            isPullToRefreshCall = false;
            setSwipeLayoutLoading(false);
            if (emptyFeed) {
                toggleView(true);
            }
        }
    }


    /**
     * Fixed name passed to the activity's tracker in onCreate.
     */
    public static String getTAG() {
        return "DGDetailsOrderConfirmFragment";
    }

    /**
     * This screen only uses the DG details reply; the other view callbacks are empty.
     */
    @Override
    public void showWhoPickThisResponse(WhoPickThisResponse whoPickThisResponse) {

    }

    @Override
    public void showGetProductDetailsByWebIdResponse(ProductByCodeFeaturedItemsResponse getProductDetailsByWebIdResponse) {

    }


    @Override
    public void showDGDetailsResponse(DGDetailsResponse mDGDetailsResponse) {

        // The loaders are stopped before the isAdded check, so they stop even when the reply is
        // dropped.
        setLoading(false, null);
        setSwipeLayoutLoading(false);

        // A reply that arrives after the fragment is detached or hidden leaves the list unchanged.
        if (isAdded() && isVisible()) {

            if (mDGDetailsResponse.isSuccess()) {

                if (mDGDetailsResponse.getDGItemDetails() != null && mDGDetailsResponse.getDGItemDetails().size() > 0) {

                    emptyFeed = false;
                    toggleView(false);

                    // For example, a pull-to-refresh reply with 5 items first empties the adapter
                    // with null and mode 1, then adds the 5 items with mode 0.
                    if (isPullToRefreshCall) {
                        isPullToRefreshCall = false;
                        // Reset
                        mDGDetailsItemAdapter.updateData(null, 1);
                    }

                    mDGDetailsItemAdapter.updateData(mDGDetailsResponse.getDGItemDetails(), 0);

                } else if (emptyFeed) {
                    toggleView(true);
                }

            } else {
                if (emptyFeed) {
                    toggleView(true);
                }

                // An expired token is handed to exTokenClearData with the activity, and no
                // snackbar is shown.
                if (mDGDetailsResponse.isTokenExpired()) {

                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());

                } else {
                    // An API error that has a model state shows its first info message; every
                    // other failure shows the response's own message.
                    if (mDGDetailsResponse.isAPIError() && mDGDetailsResponse.getModelState() != null) {
                        showTopSnackBar(mDGDetailsResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(mDGDetailsResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }

                }
            }
        }
    }


    /**
     * The remaining view callbacks do nothing on this screen.
     */
    @Override
    public void showGetOrderLineResponse(GetOrderLineResponse getOrderLineResponse) {}

    @Override
    public void showGetPreOrderItemDetailsResponse(ProductByCodeFeaturedItemsResponse getPreOrderItemDetailsResponse) {}

    @Override
    public void showOrderProductItemsListResponse(OrderSkuListResponse orderSkuListResponse) {}

    @Override
    public void showGetProductDetailsConfirmDrpForBarcodeResponse(ProductByCodeFeaturedItemsResponse getPreOrderItemDetailsResponse) {}

    @Override
    public void showCompleteOrderResponse(CompleteOrderResponse completeOrderResponse) {}

    @Override
    public void showCompleteAndPrintOrderResponse(CompleteAndPrintOrderResponse completeAndPrintOrderResponse) {}

}
