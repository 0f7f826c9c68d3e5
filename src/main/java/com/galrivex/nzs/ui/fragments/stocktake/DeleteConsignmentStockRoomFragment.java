/*
 * Shows the signed-in user's consignment stock-room counts in a pull-to-refresh list, and lets the
 * user delete a count after confirming a dialog. setUpUI, refreshView and the pull gesture read
 * the stock-room code from the stored login and ask the stock-take presenter for the count list.
 * showGetCountListConsignmentSockResponse then fills the adapter or shows an empty-data or
 * network-error image. A delete runs from removeItem's dialog to
 * performUpdateOrDeleteConsignmentSTKRRequest with action "D", and
 * showUpdateOrDeleteConsignmentSTKRResponse removes the row whose position removeItem saved in
 * mPosition. onCreateView must bind the views and initRecyclerView must create the adapter before
 * any request, and initializePresenter must attach this view so the presenter's callbacks arrive
 * here.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import com.galrivex.nzs.ui.adapters.DeleteConsignmentStockRoomRecycleItemAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;

public class DeleteConsignmentStockRoomFragment extends BaseFragment implements StockTakeView {
    /**
     * Used only as the log tag, taken from the runtime class name; getTAG returns a fixed name
     * used for screen tracking.
     */
    final String TAG = getClass().getSimpleName();
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String CODES = "codes";
    private static final int REP_DELAY = 50;
    /**
     * Holds the live instance from onCreateView until onDestroy, so code with no reference to the
     * fragment can reach it; it is null before the view is created and after destruction.
     */
    public static DeleteConsignmentStockRoomFragment deleteConsignmentStockRoomFragment;
    /**
     * Set by the pull-to-refresh listener and cleared when a non-empty count list arrives, which
     * then gets one extra adapter reset before the new data is applied.
     */
    private boolean isPullToRefreshCall = false;
    private final ArrayList<String> params = new ArrayList<>();
    /**
     * While true, an empty or failed count response shows the empty-data image. Only a non-empty
     * list sets it false, and setUpUI and refreshView set it back to true.
     */
    private boolean emptyFeed = true;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.hori_progress)
    RelativeLayout horizontalProgress;
    @BindView(R.id.empty_feed_outstanding)
    ImageView mEmptyFeedMessage;
    private DeleteConsignmentStockRoomRecycleItemAdapter mDeleteConsignmentStockRoomRecycleItemAdapter;
    private SharedPreferences preferences;
    private Fragment mFragment;
    /**
     * Adapter position of the row awaiting a delete result, or -1 when there is none. removeItem
     * sets it, and showUpdateOrDeleteConsignmentSTKRResponse removes that row and resets it.
     */
    private int mPosition = -1;
    /**
     * Login email cached in onCreateView and sent with every count-list request; it stays null if
     * no login is stored.
     */
    private String mEmail = null;

    public DeleteConsignmentStockRoomFragment() {
    }

    /**
     * Attaches an empty argument Bundle; the fragment reads no arguments itself.
     */
    public static DeleteConsignmentStockRoomFragment newInstance() {
        DeleteConsignmentStockRoomFragment fragment = new DeleteConsignmentStockRoomFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static activity reference may not be set yet, so screen tracking is skipped rather
        // than failing.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays null if inflation throws, and the catch below only logs, so callers can receive a
        // null view.
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_consignment_stock_room, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            // App-private preferences named after the package; the request methods read USER_CODE
            // from them, defaulting to an empty string.
            preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
            // Assumes the host is MainActivity, which holds the stored login object.
            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (loginResponse != null) {
                mEmail = loginResponse.getEmail();
            }
            deleteConsignmentStockRoomFragment = this;
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        // Runs after ButterKnife.bind because it configures the bound mRecyclerView and creates
        // the adapter that every later update uses.
        initRecyclerView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
        }
    }

    @Override
    protected void setUpUI() {
        // Each setup restarts the empty-state tracking and resets the adapter before asking for
        // counts, so an empty or failed reply shows the empty image and not stale rows. No request
        // is made if no login is stored.
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        emptyFeed = true;
        resetRecyclerView();
        if (loginResponse != null) {
            performCountListConsignmentStockRequest(loginResponse.getStockRoomCode());
        }

        int[] colors = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(colors);
        // A pull shows the spinner at once and flags the call, so the response handler resets the
        // adapter again before it loads the fresh list.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isPullToRefreshCall = true;
                setSwipeLayoutLoading(true);
                refreshView();
            }
        });
    }

    @Override
    protected void setUpToolBar() {

    }

    /**
     * Same request path as setUpUI but without re-registering the listener. With no stored login
     * no request is sent, so the spinner is stopped here; otherwise it would keep spinning with no
     * response to stop it.
     */
    public void refreshView() {
        emptyFeed = true;
        resetRecyclerView();
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (loginResponse != null) {
            performCountListConsignmentStockRequest(loginResponse.getStockRoomCode());
        } else {
            // Without this the pull-to-refresh spinner started by the listener would never be
            // cleared.
            setSwipeLayoutLoading(false);
        }
    }

    @Override
    public void initializePresenter() {
        // Attaching this fragment as the view is what routes every show callback below to this
        // instance; onCreate lets the presenter start its own work.
        StockTakeServiceImpl stockTakeService = new StockTakeServiceImpl(new NZSService());
        presenter = new StockTakePresenterImpl(getLifecycleActivity(), stockTakeService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    public void onDestroy() {
        // Cleared before the base teardown so the static field does not point at a destroyed
        // fragment.
        deleteConsignmentStockRoomFragment = null;
        super.onDestroy();
    }

    /**
     * Nested scrolling is off and auto-measure is on so the list can size itself inside an outer
     * scrolling layout; setHasFixedSize(false) because row count changes with each reply and
     * delete.
     */
    protected void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);

        mRecyclerView.setNestedScrollingEnabled(false);
        // Starts empty; rows arrive only through updateData in the count-list handler.
        mDeleteConsignmentStockRoomRecycleItemAdapter = new DeleteConsignmentStockRoomRecycleItemAdapter(getLifecycleActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mDeleteConsignmentStockRoomRecycleItemAdapter);
    }

    private void resetRecyclerView() {
        // Passes null with mode 1. The count-list handler loads data with mode 0 and uses this
        // same null, 1 call for a pull refresh.
        mDeleteConsignmentStockRoomRecycleItemAdapter.updateData(null, 1);
    }

    /**
     * Does nothing before binding or after unbinding, because the view field is then null.
     */
    public void setHorizontalLoading(boolean showLoader) {
        if (horizontalProgress != null) {
            // Make sure the progress bar is always in the front of the current UI
            horizontalProgress.bringToFront();
            horizontalProgress.setVisibility(showLoader ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only shows a confirmation dialog; the delete request is sent when the positive button is
     * pressed.
     */
    public void removeItem(final String stockRoomCode, final String countNumber, int position) {
        showAlertDialog(true, null,
                getString(R.string.delete_count_item),
                getString(R.string.delete),
                getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Reads the login again when the user confirms instead of using mEmail,
                        // and falls back to an empty email if the login or its email is missing.
                        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
                        String email = "";
                        if (loginResponse != null && loginResponse.getEmail() != null) {
                            email = loginResponse.getEmail();
                        }
                        // A null stock-room code sends no request, and mPosition keeps the value
                        // set below.
                        if (stockRoomCode != null) {
                            performUpdateOrDeleteConsignmentSTKRRequest(stockRoomCode, "D", countNumber, email);
                        }
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        // Set after the dialog is shown but before any click can run, so the position is in place
        // before the delete request and its response.
        mPosition = position;
    }

    /**
     * Opens the item list for one count. Inside a breadcrumb container the child fragment is
     * replaced in that container; otherwise MainActivity adds it directly.
     */
    public void goToItemMainListFragment(String stockRoomCode,String countNumber) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ItemMainListFragment itemMainListFragment = new ItemMainListFragment();
            // Assumes the breadcrumb fragment's parent is a BaseContainerFragment; the cast fails
            // otherwise.
            BaseContainerFragment frag = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            frag.replaceChildFragment(ItemMainListFragment.newInstance(stockRoomCode,countNumber), true, ItemMainListFragment.getTAG());
        } else {
            ItemMainListFragment itemMainListFragment = new ItemMainListFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(ItemMainListFragment.newInstance(stockRoomCode,countNumber), ItemMainListFragment.getTAG());
        }
    }

    private void performCountListConsignmentStockRequest(String stockRoomCode) {
        // Missing USER_CODE is sent as an empty string.
        String userCode = preferences.getString("USER_CODE", "");
        // Online: the loader is turned on here and turned off in
        // showGetCountListConsignmentSockResponse.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((StockTakePresenter) presenter).getCountListConsignmentSock(stockRoomCode, mEmail, userCode);
        } else {
            // Offline: stops the pull spinner, shows the network-error image and warns the user;
            // no request is made.
            setSwipeLayoutLoading(false);
            toggleView(true, true);
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }

    }

    /**
     * removeItem passes action "D". The loader started here is cleared in
     * showUpdateOrDeleteConsignmentSTKRResponse.
     */
    public void performUpdateOrDeleteConsignmentSTKRRequest(String stockRoomCode, String action, String countNumber, String emailForCount) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            String userCode = preferences.getString("USER_CODE", "");
            ((StockTakePresenter) presenter).updateOrDeleteConsignmentSTKR(
                    stockRoomCode,
                    action,
                    countNumber,
                    emailForCount,
                    userCode
            );
        } else {
            // Offline: only a warning is shown; no loader was started, so there is nothing to turn
            // off.
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showGetCountListConsignmentSockResponse(GetCountListConsignmentSockResponse getCountListConsignmentSockResponse) {
        // Both loaders are cleared before the visibility check, so they stop even when the
        // fragment is no longer shown.
        setLoading(false, null);
        setSwipeLayoutLoading(false);
        // Beyond this point the handler touches views and requireContext, which need an attached,
        // visible fragment.
        if (!isAdded() || !isVisible()) {
            return;
        }
        // Success with, for example, three counts: emptyFeed becomes false, the image hides and
        // the adapter receives the three entries. Success with null or zero counts, or any
        // failure, shows the empty-data image while emptyFeed is still true.
        if (getCountListConsignmentSockResponse.isSuccess()) {
            if (getCountListConsignmentSockResponse.getCounts() != null && getCountListConsignmentSockResponse.getCounts().size() > 0) {
                emptyFeed = false;
                toggleView(false, false);
                // Only a pull refresh resets the adapter a second time, with null and mode 1,
                // before the list is loaded with mode 0.
                if (isPullToRefreshCall) {
                    isPullToRefreshCall = false;
                    mDeleteConsignmentStockRoomRecycleItemAdapter.updateData(null, 1);
                }
                mDeleteConsignmentStockRoomRecycleItemAdapter.updateData(getCountListConsignmentSockResponse.getCounts(), 0);
            } else {
                if (emptyFeed) {
                    toggleView(true, false);
                }
            }
        } else {
            if (emptyFeed) {
                toggleView(true, false);
            }
            // An expired token hands off to the application to clear session data, and no message
            // is shown. An API error with model state shows the first info entry; any other
            // failure shows the response message.
            if (getCountListConsignmentSockResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (getCountListConsignmentSockResponse.isAPIError() && getCountListConsignmentSockResponse.getModelState() != null) {
                // Reads the first info entry without checking the list size, so an empty info list
                // would throw here.
                showTopSnackBar(getCountListConsignmentSockResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(getCountListConsignmentSockResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * This screen sends only the consignment count-list and update-or-delete requests, so this and
     * the other StockTakeView callbacks below have empty bodies.
     */
    @Override
    public void showGetCountListMainSockResponse(GetCountListMainSockResponse getCountListMainSockResponse) {

    }

    @Override
    public void showUpdateOrDeleteConsignmentSTKRResponse(UpdateOrDeleteSTKRResponse updateOrDeleteSTKRResponse) {
        setLoading(false, null);
        if (!isAdded() || !isVisible()) {
            return;
        }
        // Only the status "Pass" removes the row at mPosition and shows the server text in green.
        // Any other status with text shows that text in the error colour and leaves the list
        // unchanged. A null response or null text shows nothing.
        if (updateOrDeleteSTKRResponse.isSuccess()) {
            if (updateOrDeleteSTKRResponse.getResponse() != null && updateOrDeleteSTKRResponse.getResponse().getStatus() != null && updateOrDeleteSTKRResponse.getResponse().getStatus().equals("Pass")) {
                mDeleteConsignmentStockRoomRecycleItemAdapter.remove(mPosition);
                showTopSnackBar(updateOrDeleteSTKRResponse.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.green));
            } else if (updateOrDeleteSTKRResponse.getResponse() != null && updateOrDeleteSTKRResponse.getResponse().getStatusTxt() != null) {
                showTopSnackBar(updateOrDeleteSTKRResponse.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
            // Reset after every successful reply, so a stale position is not reused by a later
            // response.
            mPosition = -1;
        } else {
            mPosition = -1;
            // The same three-way error handling as the count-list handler: expired token,
            // model-state info, or plain message.
            if (updateOrDeleteSTKRResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (updateOrDeleteSTKRResponse.isAPIError() && updateOrDeleteSTKRResponse.getModelState() != null) {
                showTopSnackBar(updateOrDeleteSTKRResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(updateOrDeleteSTKRResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    @Override
    public void showGetOutstandingItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse getOutstandingItemsSTKRSortByBinResponse) {

    }

    @Override
    public void showGetCountedItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse getCountedItemsSTKRSortByBinResponse) {

    }

    @Override
    public void showGetOutstandingItemsForSTKRCountResponse(ItemMainListOutstandingResponse getOutstandingItemsForSTKRCountResponse) {

    }

    @Override
    public void showGetCountedItemsForSTKRCountResponse(ItemMainListOutstandingResponse getCountedItemsForSTKRCountResponse) {

    }

    @Override
    public void showUpdateOrDeleteMainSTKRResponse(UpdateOrDeleteSTKRResponse updateOrDeleteMainSTKRResponse) {

    }

    @Override
    public void showFreezeConsignmentStkRoomResponse(FreezeStockRoomResponse freezeConsignmentStkRoomResponse) {

    }

    @Override
    public void showFreezeByConsignmentStockRoomsListResponse(FreezeByConsignmentStockRoomListResponse freezeByConsignmentStockRoomListResponse) {

    }

    @Override
    public void showFreezeByConsignmentStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse) {

    }

    @Override
    public void showFreezeMainStkRoomResponse(FreezeStockRoomResponse freezeItemsFromCountResponse) {

    }

    @Override
    public void showFreezeByMainStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse) {

    }

    @Override
    public void showDoPrintStockVariantReportResponse(PrintStockVariantReportResponse printStockVariantReportResponse) {

    }

    @Override
    public void showMissingProductsResponse(ListMissingProductsResponse missingProductsResponse) {

    }

    @Override
    public void showGetProductDetailForSkuResponse(ProductByCodeFeaturedItemsResponse productDetailForSkuResponse) {

    }

    @Override
    public void showDoRecordStockCountForItemResponse(RecordStockCountResponse recordStockCountResponse) {

    }

    @Override
    public void showDoUnlockItemAfterCountResponse(UnlockItemAfterCountResponse unlockItemAfterCountResponse) {

    }

    @Override
    public void showDoLockItemBeforeCountResponse(LockItemBeforeCountResponse lockItemBeforeCountResponse) {

    }

    /**
     * Returns at once if the view has not been bound or has been unbound.
     */
    private void setSwipeLayoutLoading(boolean isToSetTheProgressBar) {

        if (mSwipeRefreshLayout == null) {

            return;
        }

        if (isToSetTheProgressBar) {
            // Posted to the layout's message queue so the change runs on the UI thread after
            // pending layout work. The isRefreshing check means repeated calls do not restart the
            // animation.
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The view may have been destroyed before this runnable executes.
                        if (mSwipeRefreshLayout != null) {
                            if (!mSwipeRefreshLayout.isRefreshing())
                                mSwipeRefreshLayout.setRefreshing(true);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "setSwipeLayoutLoading: " + e.toString());
                    }


                }
            });

        } else {
            // The stop path mirrors the start path, with its own null check and state check inside
            // the posted runnable.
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
     * When showEmpty is true the image shows while the list stays visible. isNetworkError
     * chooses between the network-error and empty-data pictures. If either view is null, nothing
     * happens.
     */
    private void toggleView(boolean showEmpty, boolean isNetworkError) {
        // The list stays visible in both branches; only the image's visibility and picture change.
        if (mEmptyFeedMessage != null && mRecyclerView != null) {
            if (showEmpty) {
                mEmptyFeedMessage.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                if (isNetworkError) {
                    mEmptyFeedMessage.setImageResource(R.drawable.network_error_image);
                } else {
                    mEmptyFeedMessage.setImageResource(R.drawable.empty_data_image);
                }
            } else {
                mEmptyFeedMessage.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fixed name used by onCreate for screen tracking.
     */
    public static String getTAG() {
        return "DeleteConsignmentStockRoomFragment";
    }
}
