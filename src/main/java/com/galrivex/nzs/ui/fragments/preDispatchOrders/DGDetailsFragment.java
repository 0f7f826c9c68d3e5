/*
 * Shows the detail rows of one item in a vertical list. The rows come from a DGDetailsResponse
 * that is passed in through the fragment arguments, and they are reloaded over the network on
 * pull-to-refresh. newInstance parcels the response and onCreate unwraps it. onCreateView binds
 * the views, publishes the instance in a static field and builds the adapter, so that setUpUI can
 * fill the list from the stored response without a request. refreshView sends the item code, color
 * and size to the presenter, and the answer comes back through showDGDetailsResponse. That method
 * and the emptyFeed flag decide between showing the list and showing the empty-data image.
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
import com.galrivex.nzs.ui.adapters.DGDetailsItemAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.AppScheduler;

import java.util.ArrayList;
import java.util.HashMap;

import org.parceler.Parcels;

public class DGDetailsFragment extends BaseFragment implements PreDispatchOrderView {


    private static final int REP_DELAY = 50;
    final String TAG = getClass().getSimpleName();
    private static final String CODES = "codes";
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private final boolean isOnLoadMore = false;
    /**
     * Static handle to the live instance. It is set in onCreateView and set back to null in
     * onDestroy.
     */
    public static DGDetailsFragment dgDetailsFragment;

    @BindView(R.id.empty_feed_outstanding)
    ImageView mEmptyFeedMessage;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.hori_progress)
    RelativeLayout horizontalProgress;

    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private final int TAKE_CONSTANT = 10;

    private Fragment mFragment;

    private boolean isPullToRefreshCall = false;
    private final String type = "p";
    private final ArrayList<String> params = new ArrayList<>();
    private String mOrderNo;
    private OrderItem mTempOrderItem;
    /**
     * Stays true until a response with at least one row arrives. While it is true, empty, failed
     * or offline results switch to the empty-data image. Once it is false, those results leave the
     * current list on screen. refreshView sets it back to true.
     */
    private boolean emptyFeed = true;
    HashMap<String, OrderDetail> orderDetailHashMap = null;

    private Item mItem;

    /**
     * The response received through newInstance. It supplies the first rows, and its item code,
     * color and size are reused for every refresh.
     */
    private DGDetailsResponse mDGDetailsRespose;
    private DGDetailsItemAdapter mDGDetailsItemAdapter;

    public DGDetailsFragment() {
    }

    /**
     * Parcels.wrap lets the response travel inside the argument Bundle, so onCreate can restore it
     * whenever the fragment is created from its arguments.
     */
    public static DGDetailsFragment newInstance(DGDetailsResponse params) {
        DGDetailsFragment fragment = new DGDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(params));
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity != null)
            MainActivity.mainActivity.setTracker(getTAG());
        if (getArguments() != null) {
            // Unwraps the response stored by newInstance. It stays null when the fragment was
            // built without arguments.
            mDGDetailsRespose = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // Failures in inflating, binding or registering are only logged. In that case the method
        // returns whatever view was created before the failure.
        try {
            view = inflater.inflate(R.layout.fragment_dg_details, container, false);
            Log.d(TAG, "onCreateView");
            // Fills the @BindView fields through DGDetailsFragment_ViewBinding. Its lookups fail
            // if any of the four ids is absent from fragment_dg_details.
            ButterKnife.bind(this, view);
            dgDetailsFragment = this;

            ((MainActivity) getLifecycleActivity()).registerReceiver(null);
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }

        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (loginResponse != null) {
            String barcode = loginResponse.getDeliverySequence();
            String customerNum = loginResponse.getCustomerNumber();
            String email = loginResponse.getEmail();

        }
        // Creates mDGDetailsItemAdapter. setUpUI, refreshView and the response handlers all call
        // methods on it, so this call has to run before any of them.
        initRecyclerView();
        return view;
    }

    @Override
    protected void setUpUI() {
        // Empties the list before the rows stored in the arguments are loaded, so repeated set-ups
        // do not stack old rows under new ones.
        resetRecyclerView();
        int refreshColor[] = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(refreshColor);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag tells showDGDetailsResponse to reset the list once more before it adds
                // the fresh rows, and it is cleared there.
                isPullToRefreshCall = true;
                setSwipeLayoutLoading(true);
                refreshView("");
            }
        });
        // The first display comes straight from the parcelled response, with no network call. Only
        // a pull-to-refresh goes to the server.
        if (null != mDGDetailsRespose) {
            mDGDetailsItemAdapter.updateData(mDGDetailsRespose.getDGItemDetails(), 0);
        }
    }

    /**
     * The query argument is not read. The method resets emptyFeed and the list, then requests
     * fresh rows only when the stored response has an item code. Otherwise it stops the spinner.
     */
    public void refreshView(String query) {
        emptyFeed = true;
        resetRecyclerView();
        if (mDGDetailsRespose!=null && mDGDetailsRespose.getItemCode()!=null) {
            performDGDetailsRequest(mDGDetailsRespose.getItemCode(),mDGDetailsRespose.getColor(),mDGDetailsRespose.getSize());
        } else {
            setSwipeLayoutLoading(false);
            // emptyFeed was just set to true above, so this branch always ends on the empty-data
            // image.
            if (emptyFeed) {
                toggleView(true);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
        }
    }

    @Override
    public void initializePresenter() {
        NZSService mService = new NZSService();
        PreDispatchOrderServiceImpl service = new PreDispatchOrderServiceImpl(mService);
        presenter = new PreDispatchOrderPresenterImpl(getLifecycleActivity(), service, new AppScheduler());
        // The view is attached before presenter.onCreate. Of the PreDispatchOrderView callbacks,
        // only showDGDetailsResponse has a body in this class, so the other callbacks do nothing
        // here.
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpToolBar() {
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        View customToolbar = inflater.inflate(R.layout.custom_actionbar_back_with_search, null);
        SearchView searchView = customToolbar.findViewById(R.id.searchView);
        // The search view is hidden, yet it is still handed to setUpSearchBar at the end of this
        // method.
        searchView.setVisibility(View.GONE);
        TextView titleText = customToolbar.findViewById(R.id.title_text_back);
        mToolBar.addView(customToolbar);
        customToolbar.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow pops the parent fragment manager's back stack, which removes this
                // screen.
                getParentFragmentManager().popBackStack();
            }
        });
        titleText.setText(R.string.text_title_dg_details);
        // After addView, the custom bar's parent is mToolBar. Zeroing that parent's padding and
        // content insets lets the custom layout run edge to edge.
        Toolbar parent = (Toolbar) customToolbar.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);

        ((MainActivity) getLifecycleActivity()).setUpSearchBar(searchView, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());
    }

    @Override
    public void onDestroy() {
        dgDetailsFragment = null;
        // If the summary fragment is still alive, it is registered with MainActivity again,
        // undoing the null registration made in onCreateView.
        if (PreDispatchedOrderSummaryFragment.preDispatchedOrderSummaryFragment != null) {
            ((MainActivity) getLifecycleActivity()).registerReceiver(PreDispatchedOrderSummaryFragment.preDispatchedOrderSummaryFragment);
        }

        super.onDestroy();
    }

    public static String getTAG() {
        return "DGDetailsFragment";
    }

    /**
     * Both branches post to the view's message queue, so the change runs on the UI thread after
     * pending work. Each posted block checks again for null and for the current refreshing state,
     * because the view may have been unbound, or the state may have changed, before the block
     * runs.
     */
    private void setSwipeLayoutLoading(final boolean status) {
        if (mSwipeRefreshLayout == null) {
            return;
        }
        if (status) {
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

    private void toggleView(boolean showEmptyFeed) {
        // Does nothing when the views are not bound, for example after unbind has set these fields
        // to null.
        if (mEmptyFeedMessage == null || mRecyclerView == null) return;
        if (showEmptyFeed) {
            mEmptyFeedMessage.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mEmptyFeedMessage.setImageResource(R.drawable.empty_data_image);
        } else {
            mEmptyFeedMessage.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showGetOrderLineResponse(GetOrderLineResponse getOrderLineResponse) {

    }

    @Override
    public void showGetPreOrderItemDetailsResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }

    @Override
    public void showGetProductDetailsByWebIdResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }

    @Override
    public void showGetProductDetailsConfirmDrpForBarcodeResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }


    @Override
    public void showOrderProductItemsListResponse(OrderSkuListResponse orderSkuListResponse) {

    }

    @Override
    public void showWhoPickThisResponse(WhoPickThisResponse getWhoPickThisResponse) {

    }

    @Override
    public void showCompleteOrderResponse(CompleteOrderResponse completeOrderResponse) {

    }

    @Override
    public void showCompleteAndPrintOrderResponse(CompleteAndPrintOrderResponse completeAndPrintOrderResponse) {

    }

    protected void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The list has nested scrolling turned off and is auto-measured, so its height follows its
        // content inside the surrounding layout.
        mLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter starts with an empty list. Rows arrive later only through updateData.
        mDGDetailsItemAdapter = new DGDetailsItemAdapter(getLifecycleActivity(), new ArrayList<>(), false);
        mRecyclerView.setAdapter(mDGDetailsItemAdapter);
    }

    private void resetRecyclerView() {
        // This class calls updateData in two forms: (null, 1) is the form used to reset the list,
        // and (rows, 0) loads rows.
        mDGDetailsItemAdapter.updateData(null, 1);
    }

    public void setHorizontalLoading(boolean flag) {
        if (horizontalProgress != null) {
            // bringToFront draws the progress bar above the list, which may overlap it in the
            // layout.
            horizontalProgress.bringToFront();
            horizontalProgress.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Applies the same success, empty and failure branching as showDGDetailsResponse. It skips the
     * pull-to-refresh reset, the loading indicators and the error messages, and a failure only
     * shows the empty-data image.
     */
    public void callView(DGDetailsResponse response) {
        if (response.isSuccess()) {
            // A null or zero-size row list counts as empty. The image is shown only if no rows
            // have been loaded since the last reset.
            if (response.getDGItemDetails() == null || response.getDGItemDetails().size() <= 0) {
                if (emptyFeed) {
                    toggleView(true);
                }
                return;
            }
            emptyFeed = false;
            toggleView(false);
            mDGDetailsItemAdapter.updateData(response.getDGItemDetails(), 0);
        } else {
            if (emptyFeed) {
                toggleView(true);
            }
            return;
        }
    }

    private void performDGDetailsRequest(String code ,String color, String size) {
        // When offline, no request is made. Instead, a warning dialog appears, the pull flag is
        // cleared so a later response does not reset the list, and the spinner is stopped.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PreDispatchOrderPresenter) presenter).getDGDetails(code,color,size);
        } else {
            showAlertDialog(
                false,
                "Warning",
                "No internet connection was found",
                null);
            isPullToRefreshCall = false;
            setSwipeLayoutLoading(false);
            if (emptyFeed) {
                toggleView(true);
            }
        }
    }

    @Override
    public void showDGDetailsResponse(DGDetailsResponse dgDetailsResponse) {
        // Both indicators are stopped before the isAdded and isVisible check, so they turn off
        // even when the result is dropped because the fragment is detached or hidden.
        setLoading(false, null);
        setSwipeLayoutLoading(false);
        if (!this.isAdded() || !this.isVisible())
            return;
        if (dgDetailsResponse.isSuccess()) {
            if (dgDetailsResponse.getDGItemDetails() == null || dgDetailsResponse.getDGItemDetails().size() <= 0) {
                if (emptyFeed) {
                    toggleView(true);
                }
                return;
            }
            emptyFeed = false;
            toggleView(false);
            // Only a pull-to-refresh resets the list here. Any other response loads its rows
            // through updateData without the extra reset.
            if (isPullToRefreshCall) {
                isPullToRefreshCall = false;
                mDGDetailsItemAdapter.updateData(null, 1);
            }
            mDGDetailsItemAdapter.updateData(dgDetailsResponse.getDGItemDetails(), 0);
        } else {
            if (emptyFeed) {
                toggleView(true);
            }
            // Failure handling: an expired token goes to exTokenClearData. An API error that
            // carries a model state shows the first info entry. Anything else shows the response
            // message in the top snackbar.
            if (dgDetailsResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (dgDetailsResponse.isAPIError() && dgDetailsResponse.getModelState() != null) {
                showTopSnackBar(dgDetailsResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(dgDetailsResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }



}
