/*
 * Lists the consignment stock-room counts for the signed-in user in a pull-to-refresh list and
 * lets a row be deleted or opened. setUpUI and refreshView clear the adapter and ask the
 * StockTakePresenter for counts by the user's stock-room code. The result arrives in
 * showGetCountListConsignmentSockResponse, which fills the adapter or shows a placeholder image.
 * removeItem sends a delete and keeps the row position until
 * showUpdateOrDeleteConsignmentSTKRResponse removes that row on a "Pass" status. The other
 * StockTakeView callbacks have empty bodies here.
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
import com.galrivex.nzs.ui.adapters.ConsignmentStockRoomRecycleItemAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;

public class ConsignmentStockRoomFragment extends BaseFragment implements StockTakeView {

    /**
     * Set to the newest instance in onCreateView and cleared in onDestroy. It stays unset if
     * onCreateView throws before the assignment.
     */
    public static ConsignmentStockRoomFragment consignmentStockRoomFragment;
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
     * Set by the swipe listener and cleared only by a non-empty count-list response. That response
     * then empties the adapter once more before it loads the new rows, and the flag survives empty
     * or failed responses.
     */
    private boolean isPullToRefreshCall = false;
    private Fragment mFragment;
    private SharedPreferences preferences;
    private final ArrayList<String> params = new ArrayList<>();
    private ConsignmentStockRoomRecycleItemAdapter mConsignmentStockRoomRecycleItemAdapter;
    private static final String CODES = "codes";
    /**
     * Stays true until a non-empty list arrives. While it is true, an empty or failed response
     * shows the placeholder image. setUpUI and refreshView set it back to true.
     */
    private boolean emptyFeed = true;
    /**
     * Adapter position of the row awaiting a delete response, where -1 means none. removeItem sets
     * it and the update/delete handler reads it and resets it.
     */
    private int mPosition = -1;
    /**
     * True while an update/delete request awaits its response. removeItem does nothing meanwhile.
     */
    private boolean mRequestPending = false;
    /**
     * Taken from the stored login in onCreateView and sent with each count-list request; it stays
     * null when no login is stored.
     */
    private String mEmail = null;
    private static final int REP_DELAY = 50;
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";

    public static ConsignmentStockRoomFragment newInstance() {
        ConsignmentStockRoomFragment fragment = new ConsignmentStockRoomFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports this screen's tag to the activity tracker only when the static MainActivity
        // reference exists.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        // Exceptions from inflating, binding or reading preferences are logged, not rethrown, and
        // rootView stays null if inflation failed.
        try {
            rootView = inflater.inflate(R.layout.fragment_consignment_stock_room, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, rootView);
            // The private preferences file named after the package supplies USER_CODE for both
            // network requests, so it must be set before either request method runs.
            preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Activity.MODE_PRIVATE);
            LoginResponse userDetails = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (userDetails != null) {
                mEmail = userDetails.getEmail();
            }
            consignmentStockRoomFragment = this;
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        // Runs after ButterKnife.bind because it uses mRecyclerView. It also creates the adapter
        // that resetRecyclerView and both response handlers rely on.
        initRecyclerView();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //context as Activity
        if(context instanceof Activity) {
            Activity activity=(Activity) context;
        }
    }

    @Override
    public void initializePresenter() {
        // The presenter is built on a StockTakeServiceImpl over NZSService. attachView makes this
        // fragment the target of the presenter's show callbacks below.
        StockTakeServiceImpl stockTakeServiceImpl = new StockTakeServiceImpl(new NZSService());
        presenter = new StockTakePresenterImpl(getLifecycleActivity(), stockTakeServiceImpl, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpToolBar() {

    }

    @Override
    protected void setUpUI() {
        LoginResponse userDetails = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        // The list is emptied and the counts loaded once before the refresh listener is installed.
        // With no stored login, no request goes out and the list stays empty.
        emptyFeed = true;
        resetRecyclerView();
        if (userDetails != null) {
            performCountListConsignmentStockRequest(userDetails.getStockRoomCode());
        }
        // The google_colors array is read as ints and passed directly as the spinner's colour
        // scheme.
        final int[] colorSchemeResID = this.getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(colorSchemeResID);
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The flag is raised and the spinner shown before refreshView, so the
                        // response handler sees this as a pull-to-refresh.
                        isPullToRefreshCall = true;
                        setSwipeLayoutLoading(true);
                        refreshView();
                    }
                }
        );
    }

    /**
     * Repeats the load from setUpUI without installing listeners again. With no stored login it
     * stops the spinner itself, because no response will arrive to stop it.
     */
    public void refreshView() {
        emptyFeed = true;
        resetRecyclerView();
        LoginResponse userDetails = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (userDetails != null) {
            performCountListConsignmentStockRequest(userDetails.getStockRoomCode());
        } else {
            setSwipeLayoutLoading(false);
        }
    }

    @Override
    public void onDestroy() {
        consignmentStockRoomFragment = null;
        Log.d(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView");
        super.onDestroyView();
    }

    /**
     * Both branches post a Runnable that runs later on the UI thread. The Runnable checks the
     * field again because unbind may have nulled it by then, and it changes the refreshing state
     * only when the state differs.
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
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mSwipeRefreshLayout != null) {
                            if (mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "setSwipeLayoutLoading: " + e.toString());
                    }
                }
            });
        }
    }

    /**
     * When isSwitch is true, the placeholder is shown with the network-error picture if isError,
     * or the empty-data picture otherwise; when false, the placeholder is hidden. The list stays
     * visible in both cases, and nothing happens while either view is unbound.
     */
    private void toggleView(boolean isSwitch, boolean isError) {
        if (mEmptyFeedMessage == null || mRecyclerView == null) {
            return;
        }

        if (isSwitch) {
            mEmptyFeedMessage.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            if (isError) {
                mEmptyFeedMessage.setImageResource(R.drawable.network_error_image);
            } else {
                mEmptyFeedMessage.setImageResource(R.drawable.empty_data_image);
            }
        } else {
            mEmptyFeedMessage.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    protected void initRecyclerView() {
        // Vertical layout with auto-measure on, variable item size and nested scrolling off. The
        // adapter starts with an empty list and receives rows only through updateData.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        // create an Object for Adapter
        mConsignmentStockRoomRecycleItemAdapter =
                new ConsignmentStockRoomRecycleItemAdapter(getLifecycleActivity(), new ArrayList<>());
        // set the adapter object to the Recyclerview
        mRecyclerView.setAdapter(mConsignmentStockRoomRecycleItemAdapter);
    }

    private void resetRecyclerView() {
        // Makes the same updateData(null, 1) call that the count-list handler makes before a
        // refreshed list is loaded.
        mConsignmentStockRoomRecycleItemAdapter.updateData(null, 1);
    }

    public void setHorizontalLoading(boolean show) {
        // Ignored when the overlay view is not bound.
        if (horizontalProgress != null) {
            // bring the progress layout to the front so the progress bar is visible
            horizontalProgress.bringToFront();
            horizontalProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sends a delete ("D") for stockRoomCode and remembers position, so the row is removed only after the server
     * reports "Pass". Email falls back to "" when no user is stored. With a null stockRoomCode, nothing is
     * sent, but position is still recorded. While an earlier request awaits its response, the call
     * does nothing.
     */
    public void removeItem(String stockRoomCode, String countNumber, int position) {
        if (mRequestPending) {
            return;
        }
        LoginResponse userDetails = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        String email = "";
        if (userDetails != null && userDetails.getEmail() != null) {
            email = userDetails.getEmail();
        }
        if (stockRoomCode != null) {
            performUpdateOrDeleteConsignmentSTKRRequest(stockRoomCode, "D", countNumber, email);
        }
        mPosition = position;
    }

    public void goToItemMainList(String stockRoomCode, String countNumber) {
        // This method only sets the application-wide flag and never clears it, so while the flag
        // is true, further calls do nothing.
        if (!BaseApplication.getBaseApplication().isLoadCountListItemList()) {
            BaseApplication.getBaseApplication().setLoadCountListItemList(true);
            goToItemMainListFragment(stockRoomCode, countNumber);
        }
    }

    public void goToItemMainListFragment(String stockRoomCode, String countNumber) {
        // When the application holds a breadcrumb fragment, the item list replaces the child of
        // that fragment's parent, which is cast to BaseContainerFragment. Otherwise MainActivity
        // adds it. Both paths pass stockRoomCode and countNumber through
        // ItemMainListFragment.newInstance and use its tag.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ItemMainListFragment itemMainListFragment = new ItemMainListFragment();
            BaseContainerFragment fragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            fragment.replaceChildFragment(ItemMainListFragment.newInstance(stockRoomCode, countNumber), true, ItemMainListFragment.getTAG());
        } else {
            ItemMainListFragment itemMainListFrag = new ItemMainListFragment();
            (((MainActivity) getLifecycleActivity())).addFragment(ItemMainListFragment.newInstance(stockRoomCode, countNumber), ItemMainListFragment.getTAG());
        }
    }

    private void performCountListConsignmentStockRequest(String stkrCode) {
        // USER_CODE falls back to an empty string. The request also carries the stock-room code
        // and mEmail, which may be null.
        String userCode = preferences.getString("USER_CODE", "");
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((StockTakePresenter) presenter).getCountListConsignmentSock(stkrCode, mEmail, userCode);
        } else {
            // When offline, it stops the spinner, shows the network-error image and warns the
            // user, because no response callback will follow.
            setSwipeLayoutLoading(false);
            toggleView(true, true);
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    public void performUpdateOrDeleteConsignmentSTKRRequest(String stockRoomCode, String action, String countNumber, String email) {
        // mRequestPending is raised only when a request is actually sent. Offline, only the
        // warning appears, so a later removeItem can try again.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            mRequestPending = true;
            ((StockTakePresenter) presenter).updateOrDeleteConsignmentSTKR(stockRoomCode, action, countNumber, email, preferences.getString("USER_CODE", ""));
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showGetCountListConsignmentSockResponse(GetCountListConsignmentSockResponse response) {
        // Both loaders stop before the isAdded/isVisible check, so they are reset even when the
        // result is dropped for a hidden or detached fragment.
        this.setLoading(false, null);
        setSwipeLayoutLoading(false);
        if (!this.isAdded() || !this.isVisible()) {
            return;
        }
        // For example, a pull-to-refresh that returns three counts clears emptyFeed, hides the
        // placeholder, empties the adapter and then loads the three rows. An empty success or a
        // failure shows the empty-data image only while emptyFeed is still true.
        if (response.isSuccess()) {
            if (response.getCounts() != null && response.getCounts().size() > 0) {
                emptyFeed = false;
                toggleView(false, false);
                if (isPullToRefreshCall) {
                    isPullToRefreshCall = false;
                    mConsignmentStockRoomRecycleItemAdapter.updateData(null, 1);
                }
                mConsignmentStockRoomRecycleItemAdapter.updateData(response.getCounts(), 0);
            } else if (emptyFeed) {
                toggleView(true, false);
            }
        } else {
            // Failures also use the empty-data image, not the network-error image.
            if (emptyFeed) {
                toggleView(true, false);
            }
            // An expired token goes to exTokenClearData. An API error with model state shows the
            // first entry of its info list, and any other failure shows the response message in a
            // top snack bar.
            if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (response.isAPIError() && response.getModelState() != null) {
                showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    @Override
    public void showDoLockItemBeforeCountResponse(LockItemBeforeCountResponse response) {

    }

    @Override
    public void showDoUnlockItemAfterCountResponse(UnlockItemAfterCountResponse response) {

    }

    @Override
    public void showFreezeByConsignmentStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse response) {

    }

    @Override
    public void showFreezeByMainStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse response) {

    }

    @Override
    public void showDoPrintStockVariantReportResponse(PrintStockVariantReportResponse response) {

    }

    @Override
    public void showGetOutstandingItemsForSTKRCountResponse(ItemMainListOutstandingResponse response) {

    }

    @Override
    public void showGetOutstandingItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse response) {

    }

    @Override
    public void showGetCountedItemsForSTKRCountResponse(ItemMainListOutstandingResponse response) {

    }

    @Override
    public void showGetCountedItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse response) {

    }

    @Override
    public void showDoRecordStockCountForItemResponse(RecordStockCountResponse response) {

    }

    @Override
    public void showGetProductDetailForSkuResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    @Override
    public void showUpdateOrDeleteMainSTKRResponse(UpdateOrDeleteSTKRResponse response) {

    }

    @Override
    public void showUpdateOrDeleteConsignmentSTKRResponse(UpdateOrDeleteSTKRResponse response) {
        this.setLoading(false, null);
        // The pending flag is cleared before the visibility check, so removeItem works again even
        // when a hidden fragment drops this result. In that case the row stays and mPosition keeps
        // its value.
        mRequestPending = false;
        if (!this.isAdded() || !this.isVisible()) {
            return;
        }
        if (response.isSuccess()) {
            // Only an exact "Pass" status removes the row at mPosition and shows the status text
            // in green. Any other status that has text is shown in the warning colour.
            if (response.getResponse() != null && response.getResponse().getStatus() != null &&
                    response.getResponse().getStatus().equals("Pass")) {
                mConsignmentStockRoomRecycleItemAdapter.remove(mPosition);
                showTopSnackBar(response.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.green));
            } else if (response.getResponse() != null && response.getResponse().getStatusTxt() != null) {
                showTopSnackBar(response.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
            // Every visible result, success or failure, returns mPosition to -1 before the next
            // delete.
            mPosition = -1;
        } else {
            mPosition = -1;
            if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (response.isAPIError() && response.getModelState() != null) {
                showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    @Override
    public void showGetCountListMainSockResponse(GetCountListMainSockResponse response) {

    }

    @Override
    public void showFreezeMainStkRoomResponse(FreezeStockRoomResponse response) {

    }

    @Override
    public void showFreezeConsignmentStkRoomResponse(FreezeStockRoomResponse response) {

    }

    @Override
    public void showFreezeByConsignmentStockRoomsListResponse(FreezeByConsignmentStockRoomListResponse response) {

    }

    @Override
    public void showMissingProductsResponse(ListMissingProductsResponse response) {

    }

    /*
     * get tag for fragment
     * */
    public static String getTAG() {
        // A constant, unlike the TAG field, which comes from getClass().getSimpleName(). onCreate
        // passes this value to the activity tracker.
        return "ConsignmentStockRoomFragment";
    }
}
