/*
 * Shows the list of stock counts for the signed-in user's main stock room and lets a count be
 * deleted or opened. setUpUI and pull-to-refresh clear the adapter and request the count list from
 * the StockTakePresenter. The presenter answers through showGetCountListMainSockResponse, which
 * fills the adapter or shows an empty-data or error image. A deletion goes through removeItem,
 * which keeps the adapter position in mPosition until showUpdateOrDeleteMainSTKRResponse removes
 * that row and sets it back to -1. The stock room code, the email and the user code come from the
 * stored login response and from shared preferences.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.galrivex.nzs.domain.StockTakeServiceImpl;
import com.galrivex.nzs.model.entities.response.FreezeByConsignmentStkRAvailableCountResponse;
import com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse;
import com.galrivex.nzs.model.entities.response.FreezeStockRoomResponse;
import com.galrivex.nzs.model.entities.response.GetCountListConsignmentSockResponse;
import com.galrivex.nzs.model.entities.response.GetCountListMainSockResponse;
import com.galrivex.nzs.model.entities.response.ItemMainListOutstandingResponse;
import com.galrivex.nzs.model.entities.response.ListMissingProductsResponse;
import com.galrivex.nzs.model.entities.response.LockItemBeforeCountResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.PrintStockVariantReportResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.RecordStockCountResponse;
import com.galrivex.nzs.model.entities.response.UnlockItemAfterCountResponse;
import com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.StockTakePresenter;
import com.galrivex.nzs.mvp.presenters.StockTakePresenterImpl;
import com.galrivex.nzs.mvp.views.StockTakeView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.MainStockRoomRecycleItemAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;

public class MainStockRoomFragment extends BaseFragment implements StockTakeView {

    final String TAG = this.getClass().getSimpleName();
    /**
     * Set in onCreateView once the view is bound and cleared in onDestroy, so it gives code
     * outside this class the live instance or null.
     */
    public static MainStockRoomFragment mainStockRoomFragment;

    @BindView(R.id.hori_progress)
    RelativeLayout horizontalProgress;

    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";

    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;

    // Get access to Recycler View itself.
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty_feed_outstanding)
    ImageView mEmptyFeedMessage;

    // Store instance variables
    private MainStockRoomRecycleItemAdapter mMainStockRoomRecycleItemAdapter;

    /**
     * isPullToRefreshCall marks that the pending list request came from a swipe, so the response
     * clears the rows before adding new ones. emptyFeed stays true until a response brings at
     * least one count, and it decides whether an empty or failed result shows the placeholder
     * image.
     */
    private boolean isPullToRefreshCall = false, emptyFeed = true;

    private static final String CODES = "codes";
    private static final int REP_DELAY = 50;
    /**
     * Adapter position waiting to be deleted, or -1 when none is; removeItem refuses a new
     * deletion while it holds a position.
     */
    private int mPosition = -1;
    /**
     * Email from the stored login response, sent with the count list request; stays null if no
     * login response was stored.
     */
    private String mEmail = null;
    private Fragment mFragment;
    private SharedPreferences preferences;

    public static MainStockRoomFragment newInstance() {
        MainStockRoomFragment mainStockRoomFragment = new MainStockRoomFragment();

        Bundle args = new Bundle();
        mainStockRoomFragment.setArguments(args);
        return mainStockRoomFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity != null)
            MainActivity.mainActivity.setTracker(getTAG());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        try {
            rootView = inflater.inflate(R.layout.fragment_main_stock_room, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, rootView);
            // Preferences file named after the package and opened in private mode; it supplies
            // USER_CODE to both API requests.
            preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (loginResponse != null) {
                mEmail = loginResponse.getEmail();
            }
            // Assigned only if inflation, binding and the preference lookups all succeeded.
            mainStockRoomFragment = this;
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        // Setup recycler view for call recycler items
        initRecyclerView();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        boolean bIsActivity = context instanceof Activity;
    }

    @Override
    protected void setUpUI() {
        // Clears the adapter and resets emptyFeed before requesting, so an empty response on this
        // load shows the placeholder.
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        emptyFeed = true;
        resetRecyclerView();
        if (loginResponse != null)
            performCountListMainSockRequest(loginResponse.getStockRoomCode());
        // The swipe spinner cycles through the colors in the google_colors array resource.
        int[] colorScheme = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(colorScheme);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag is set before refreshView, so the response handler knows this load came
                // from a swipe.
                isPullToRefreshCall = true;
                setSwipeLayoutLoading(true);
                refreshView();
            }
        });
    }

    /**
     * Starts a fresh load. With no stored login no request is sent, so the spinner is stopped
     * here, because no response will arrive to stop it.
     */
    public void refreshView() {
        emptyFeed = true;
        resetRecyclerView();
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (loginResponse != null)
            performCountListMainSockRequest(loginResponse.getStockRoomCode());
        else
            setSwipeLayoutLoading(false);
    }

    @Override
    protected void setUpToolBar() {
    }

    @Override
    public void initializePresenter() {
        // Builds a new service and presenter and attaches this fragment as its view, so results
        // arrive through the StockTakeView callbacks below.
        StockTakeServiceImpl service = new StockTakeServiceImpl(new NZSService());
        presenter = new StockTakePresenterImpl(getLifecycleActivity(), service, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    public void onDestroy() {
        this.mainStockRoomFragment = null;
        Log.d(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView");
        super.onDestroyView();
    }

    /**
     * Both branches post the change to the view's message queue, and each runnable checks the
     * field and the refreshing state again because it runs later. Calling this with false while
     * the spinner is already off does nothing.
     */
    private void setSwipeLayoutLoading(final boolean loading) {
        if (mSwipeRefreshLayout == null)
            return;

        if (loading) {
            // Set Refreshing here
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mSwipeRefreshLayout != null) {
                            if (!mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(true);
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "setSwipeLayoutLoading: " + e.toString());
                    }
                }
            });
        } else {
            // turn off refreshing
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mSwipeRefreshLayout != null) {
                            if (mSwipeRefreshLayout.isRefreshing())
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
     * visible=true shows the placeholder image, the network error image when isErrorLoading is set
     * and the empty-data image otherwise; visible=false hides it. The list stays visible in both
     * cases.
     */
    private void toggleView(boolean visible, boolean isErrorLoading) {
        if (mEmptyFeedMessage == null || mRecyclerView == null)
            return;
        if (visible) {
            mEmptyFeedMessage.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            if (isErrorLoading)
                mEmptyFeedMessage.setImageResource(R.drawable.network_error_image);
            else
                mEmptyFeedMessage.setImageResource(R.drawable.empty_data_image);
        } else {
            mEmptyFeedMessage.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests deletion of a stock room count and remembers the adapter
     * position to remove once the request succeeds.
     *
     * @param key       : key of the count to delete
     * @param position: position of item in adapter
     */
    public void removeItem(String key, int position) {
        // Ignores the call while an earlier deletion is still waiting for its response.
        if (mPosition != -1)
            return;
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        // An empty string is sent when no email is stored.
        String email = "";
        if (loginResponse != null) {
            if (loginResponse.getEmail() != null)
                email = loginResponse.getEmail();
        }
        loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (loginResponse != null) {
            // The position is stored only when a request is sent, so a missing login leaves
            // mPosition at -1.
            mPosition = position;
            performUpdateOrDeleteMainSTKRRequest(loginResponse.getStockRoomCode(), key, email);
        }
    }

    /**
     * This method used to perform getCountListMainSock API request.
     */
    private void performCountListMainSockRequest(String stockRoomCode) {
        // Empty string when no user code was saved.
        String userCode = preferences.getString("USER_CODE", "");
        if (CommonUtils.getInstance().isNetworkConnected()) {
            // Offline, it stops the spinner, shows the network error image and a warning dialog,
            // and doesn't call the presenter.
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_orders));
            //trigger call for data
            ((StockTakePresenter) presenter).getCountListMainSock(stockRoomCode, mEmail, userCode);
        } else {
            setSwipeLayoutLoading(false);
            toggleView(true, true);
            showAlertDialog(false, "Warning", "No internet connection was found",
                    null);
        }
    }

    /**
     * This method used to perform updateOrDeleteMainSTKR API request.
     */
    private void performUpdateOrDeleteMainSTKRRequest(String stockRoomCode, String countNumber, String email) {
        // Sends the fixed action code "D" with the count number as the key of the count to act on.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            //trigger call for data
            ((StockTakePresenter) presenter).updateOrDeleteMainSTKR(stockRoomCode, "D", countNumber, email, preferences.getString("USER_CODE", ""));
        } else {
            // Offline, the pending position is cleared so another delete can be tried.
            mPosition = -1;
            showAlertDialog(false, "Warning", "No internet connection was found",
                    null);
        }
    }

    /**
     * Starts with an empty adapter list; rows arrive later through updateData.
     */
    protected void initRecyclerView() {
        // Set layout Manager for record view.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mMainStockRoomRecycleItemAdapter = new MainStockRoomRecycleItemAdapter(getLifecycleActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mMainStockRoomRecycleItemAdapter);
    }

    /**
     * This method used to reset adapter
     */
    private void resetRecyclerView() {
        //this resets the adapter to empty
        mMainStockRoomRecycleItemAdapter.updateData(null, 1);
    }

    /**
     * Brings the progress bar to the front before showing it so sibling views don't cover it; does
     * nothing before the view is bound.
     */
    public void setHorizontalLoading(boolean loading) {
        if (horizontalProgress == null)
            return;
        horizontalProgress.bringToFront();
        horizontalProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public void goToItemMainList(String countNumber) {
        // The application-wide flag is set before navigating, so while it stays true further
        // calls, such as a second quick tap, do nothing.
        if (!BaseApplication.getBaseApplication().isLoadCountListItemList()) {
            BaseApplication.getBaseApplication().setLoadCountListItemList(true);
            goToItemMainListFragment(countNumber);
        }
    }

    /**
     * With a breadcrumb parent fragment set, the item list replaces the child fragment of that
     * parent's container; otherwise the main activity adds it. Both paths pass the stock room code
     * and count number, and nothing happens without a stored login.
     */
    public void goToItemMainListFragment(String countNumber) {
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (loginResponse != null) {
            if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
                // This instance is created only to read its tag.
                ItemMainListFragment itemMainListFragment = new ItemMainListFragment();
                BaseContainerFragment selectedBaseContainerFragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
                selectedBaseContainerFragment.replaceChildFragment(ItemMainListFragment.newInstance(loginResponse.getStockRoomCode(), countNumber), true, itemMainListFragment.getTAG());
            } else {
                ItemMainListFragment itemMainListFragment = new ItemMainListFragment();
                ((MainActivity) getLifecycleActivity()).addFragment(ItemMainListFragment.newInstance(loginResponse.getStockRoomCode(), countNumber), itemMainListFragment.getTAG());
            }
        }
    }

    @Override
    public void showGetCountListMainSockResponse(GetCountListMainSockResponse getCountListMainSockResponse) {
        // Indicators are stopped before the visibility check, so they stop even when the result is
        // dropped.
        setLoading(false, null);
        setSwipeLayoutLoading(false);
        // A response that reaches a detached or hidden fragment is ignored.
        if (!isAdded() || !isVisible())
            return;
        if (getCountListMainSockResponse.isSuccess()) {
            if (getCountListMainSockResponse.getCounts() != null && getCountListMainSockResponse.getCounts().size() > 0) {
                emptyFeed = false;
                toggleView(false, false);
                // After a pull-to-refresh the rows are cleared once more and the flag is reset
                // before the new counts are added.
                if (isPullToRefreshCall) {
                    isPullToRefreshCall = false;
                    //this resets the adapter to empty
                    mMainStockRoomRecycleItemAdapter.updateData(null, 1);
                }
                // add chunk of count items
                mMainStockRoomRecycleItemAdapter.updateData(getCountListMainSockResponse.getCounts(), 0);
            } else {
                // else show empty result message
                if (emptyFeed) {
                    // Shows the empty image only if no earlier response in this load brought
                    // counts; otherwise the rows stay as they are.
                    toggleView(true, false);
                }
            }
        } else {
            if (emptyFeed) {
                toggleView(true, false);
            }
            // An expired token clears the login data through the application. Otherwise the first
            // model-state info message is shown, or the plain message when there is no model
            // state.
            if (getCountListMainSockResponse.isTokenExpired()) {
                //trigger common method from BaseApplication to logout user
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (getCountListMainSockResponse.isAPIError() && getCountListMainSockResponse.getModelState() != null)
                showTopSnackBar(getCountListMainSockResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            else
                showTopSnackBar(getCountListMainSockResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    @Override
    public void showUpdateOrDeleteMainSTKRResponse(UpdateOrDeleteSTKRResponse updateOrDeleteSTKRResponse) {
        setLoading(false, null);
        if (!isAdded() || !isVisible())
            return;
        // A status of "Pass" removes the stored row and shows the status text in green. Any other
        // successful reply only shows its status text. Once past the visibility check, every
        // branch sets mPosition back to -1.
        if (updateOrDeleteSTKRResponse.isSuccess()) {
            if (updateOrDeleteSTKRResponse.getResponse() != null && updateOrDeleteSTKRResponse.getResponse().getStatus() != null && updateOrDeleteSTKRResponse.getResponse().getStatus().equals("Pass")) {
                mMainStockRoomRecycleItemAdapter.remove(mPosition);
                showTopSnackBar(updateOrDeleteSTKRResponse.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.green));
            } else if (updateOrDeleteSTKRResponse.getResponse() != null && updateOrDeleteSTKRResponse.getResponse().getStatusTxt() != null) {
                showTopSnackBar(updateOrDeleteSTKRResponse.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
            mPosition = -1;
        } else {
            mPosition = -1;
            if (updateOrDeleteSTKRResponse.isTokenExpired()) {
                //trigger common method from BaseApplication to logout user
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (updateOrDeleteSTKRResponse.isAPIError() && updateOrDeleteSTKRResponse.getModelState() != null)
                showTopSnackBar(updateOrDeleteSTKRResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            else
                showTopSnackBar(updateOrDeleteSTKRResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    /**
     * Left empty, like the callbacks that follow, because this fragment only sends the count-list
     * and delete requests.
     */
    @Override
    public void showGetCountListConsignmentSockResponse(GetCountListConsignmentSockResponse getCountListConsignmentSockResponse) {

    }

    @Override
    public void showGetProductDetailForSkuResponse(ProductByCodeFeaturedItemsResponse productDetailForSkuResponse) {

    }

    @Override
    public void showUpdateOrDeleteConsignmentSTKRResponse(UpdateOrDeleteSTKRResponse updateOrDeleteSTKRResponse) {

    }

    @Override
    public void showFreezeMainStkRoomResponse(FreezeStockRoomResponse freezeStockRoomResponse) {

    }

    @Override
    public void showFreezeConsignmentStkRoomResponse(FreezeStockRoomResponse freezeStockRoomResponse) {

    }

    @Override
    public void showGetOutstandingItemsForSTKRCountResponse(ItemMainListOutstandingResponse itemMainListOutstandingResponse) {

    }

    @Override
    public void showGetCountedItemsForSTKRCountResponse(ItemMainListOutstandingResponse itemMainListOutstandingResponse) {

    }

    @Override
    public void showGetOutstandingItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse itemMainListOutstandingResponse) {

    }

    @Override
    public void showGetCountedItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse itemMainListOutstandingResponse) {

    }

    @Override
    public void showMissingProductsResponse(ListMissingProductsResponse listMissingProductsResponse) {

    }

    @Override
    public void showFreezeByConsignmentStockRoomsListResponse(FreezeByConsignmentStockRoomListResponse stockRoomListResponse) {

    }

    @Override
    public void showDoLockItemBeforeCountResponse(LockItemBeforeCountResponse lockItemBeforeCountResponse) {

    }

    @Override
    public void showDoRecordStockCountForItemResponse(RecordStockCountResponse recordStockCountResponse) {

    }

    @Override
    public void showDoUnlockItemAfterCountResponse(UnlockItemAfterCountResponse unlockItemAfterCountResponse) {

    }

    @Override
    public void showDoPrintStockVariantReportResponse(PrintStockVariantReportResponse printStockVariantReportResponse) {

    }

    @Override
    public void showFreezeByConsignmentStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse stkRAvailableCountResponse) {

    }

    @Override
    public void showFreezeByMainStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse stkRAvailableCountResponse) {

    }

    /**
     * Static tag passed to the activity tracker in onCreate.
     */
    public static String getTAG() {
        return MainStockRoomFragment.class.getSimpleName();
    }
}
