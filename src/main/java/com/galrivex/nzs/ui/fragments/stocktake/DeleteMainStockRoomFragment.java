/*
 * Lists the main stock room's stock-take counts for the signed-in user and lets the user delete a
 * count after confirming in a dialog. The presenter built in initializePresenter sends the
 * count-list and delete requests. Its results come back through the StockTakeView callbacks, which
 * fill the adapter, switch between the list and an empty or network-error image, or show a
 * snackbar. The stock room code, email and user code are read from the stored login and shared
 * preferences on each request. A delete stores the tapped row in mPosition before the dialog is
 * answered, and the delete response removes that row only when the server status is "Pass".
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
import com.galrivex.nzs.ui.adapters.DeleteMainStockRoomRecycleItemAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;

public class DeleteMainStockRoomFragment extends BaseFragment implements StockTakeView {

    /**
     * Holds the instance whose view was last created. It is set in onCreateView and cleared in
     * onDestroy, so any reader has to null-check it.
     */
    public static DeleteMainStockRoomFragment deleteMainStockRoomFragment;

    final String TAG = getClass().getSimpleName();
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String CODES = "codes";
    private static final int REP_DELAY = 50;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.hori_progress)
    RelativeLayout horizontalProgress;

    @BindView(R.id.empty_feed_outstanding)
    ImageView mEmptyFeedMessage;

    private DeleteMainStockRoomRecycleItemAdapter mDeleteMainStockRoomRecycleItemAdapter;
    /**
     * Set by the swipe listener so the next successful count-list response clears the adapter
     * before adding fresh rows; that response resets it to false.
     */
    private boolean isPullToRefreshCall = false;
    private Fragment mFragment;

    /**
     * Stays true until a count-list response returns at least one count, and the empty image is
     * shown only while it is still true. Both setUpUI and refreshView set it back to true before
     * requesting, so it tracks whether anything has loaded since the latest request.
     */
    private boolean emptyFeed = true;
    /**
     * Adapter row chosen for deletion, or -1 when no delete is pending.
     */
    private int mPosition = -1;
    /**
     * Email from the stored login, sent with the count-list request; it stays null when no user is
     * stored.
     */
    private String mEmail = null;
    private SharedPreferences preferences;

    public DeleteMainStockRoomFragment() {
        // Required empty public constructor

    }

    /**
     * The arguments are an empty Bundle; nothing in this fragment reads them.
     */
    public static DeleteMainStockRoomFragment newInstance() {
        DeleteMainStockRoomFragment fragment = new DeleteMainStockRoomFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MainActivity exposes a static instance that may be null, so the tracker call is skipped
        // rather than failing.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        // Any failure in inflating, binding or reading the login is logged instead of thrown.
        // initRecyclerView still runs afterwards and uses the bound recycler view.
        try {
            rootView = inflater.inflate(R.layout.fragment_main_stock_room, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, rootView);
            // Private preferences file named after the package; the request methods later read
            // "USER_CODE" from it.
            preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
            LoginResponse user = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (user != null) {
                mEmail = user.getEmail();
            }
            // Published only after inflation and binding have succeeded.
            deleteMainStockRoomFragment = this;
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        initRecyclerView();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {

        }
    }

    @Override
    protected void setUpToolBar() {
    }

    @Override
    protected void setUpUI() {
        // Loads the list at once when a user is stored; without one no request is sent and the
        // list stays empty.
        LoginResponse user = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        emptyFeed = true;
        resetRecyclerView();
        if (user != null) {
            performCountListMainSockRequest(user.getStockRoomCode());
        }
        int[] colors = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(colors);
        //Swipe Layout
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag makes showGetCountListMainSockResponse drop the old rows before adding
                // the new ones.
                isPullToRefreshCall = true;
                setSwipeLayoutLoading(true);
                refreshView();
            }
        });
    }

    /**
     * Same reload as setUpUI, but without a stored user it stops the refresh spinner itself, since
     * no response will arrive to stop it.
     */
    public void refreshView() {
        emptyFeed = true;
        resetRecyclerView();
        LoginResponse user = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (user != null) {
            performCountListMainSockRequest(user.getStockRoomCode());
        } else {
            setSwipeLayoutLoading(false);
        }
    }

    @Override
    public void initializePresenter() {
        // Builds the presenter from the service and scheduler and attaches this fragment, so the
        // StockTakeView callbacks below receive its results.
        final StockTakeServiceImpl stockTakeService = new StockTakeServiceImpl(new NZSService());
        this.presenter = new StockTakePresenterImpl(getLifecycleActivity(), stockTakeService, new AppScheduler());
        this.presenter.attachView(this);
        this.presenter.onCreate();
    }

    @Override
    public void onDestroy() {
        // Clearing the static reference before the superclass call means nothing reaches this
        // fragment through it after destruction.
        deleteMainStockRoomFragment = null;
        super.onDestroy();
    }

    /**
     * The confirm handler re-reads the stored login for the email, falling back to an empty
     * string. The stock room code comes from the user captured when the dialog opened, and if that
     * user was null, confirming sends nothing.
     */
    public void removeItem(final String countNumber, final int position) {
        final LoginResponse user = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        showAlertDialog(true, null, getString(R.string.delete_count_item), getString(R.string.delete), getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LoginResponse response = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
                final String email = response != null && response.getEmail() != null ? response.getEmail() : "";
                if (user != null) {
                    performUpdateOrDeleteMainSTKRRequest(user.getStockRoomCode(), countNumber, email);
                }
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Runs as soon as the dialog is shown, before any button can be clicked, so mPosition
        // already names the row when the delete response arrives.
        mPosition = position;
    }

    private void performCountListMainSockRequest(String _stockRoomCode) {
        // A missing "USER_CODE" becomes an empty string rather than null.
        String userCode = preferences.getString("USER_CODE", "");
        if (CommonUtils.getInstance().isNetworkConnected()) {
            String message = getLifecycleActivity().getString(R.string.progress_view_message_orders);
            setLoading(true, message);
            ((StockTakePresenter) presenter).getCountListMainSock(_stockRoomCode, mEmail, userCode);
        } else {
            // Offline path: stops the swipe spinner, shows the network-error image and warns in a
            // dialog; no request is sent.
            setSwipeLayoutLoading(false);
            toggleView(true, true);
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    private void performUpdateOrDeleteMainSTKRRequest(String _stockRoomCode, String countNumber, String email) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            // Sends the fixed action code "D" with the count number, the email and the user code
            // from preferences.
            setLoading(true, null);
            ((StockTakePresenter) presenter).updateOrDeleteMainSTKR(_stockRoomCode, "D", countNumber, email, preferences.getString("USER_CODE", ""));
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * The adapter starts with an empty list, and rows arrive later through updateData. Fixed size
     * is off and auto-measure is on, so the list's height follows its content.
     */
    protected void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mDeleteMainStockRoomRecycleItemAdapter = new DeleteMainStockRoomRecycleItemAdapter(getLifecycleActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mDeleteMainStockRoomRecycleItemAdapter);

    }

    private void resetRecyclerView() {
        // Same null-and-1 call that the pull-to-refresh path makes before new counts are added.
        mDeleteMainStockRoomRecycleItemAdapter.updateData(null, 1);
    }

    /**
     * Brings the progress container in front of its siblings before showing it, so the list cannot
     * cover it. Does nothing when the view is not bound.
     */
    public void setHorizontalLoading(boolean show) {
        if (horizontalProgress != null) {
            horizontalProgress.bringToFront();
            horizontalProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Opens the item list for one count of the user's stock room. When the application holds a
     * breadcrumb parent fragment, the new fragment replaces the child of that fragment's parent
     * container. Otherwise MainActivity adds it directly, and without a stored user nothing
     * happens.
     */
    public void goToItemMainListFragment(String countNumber) {
        LoginResponse user = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (user != null) {
            BaseContainerFragment selectedBaseContainerFragment;
            Fragment fragment;
            if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
                fragment = new ItemMainListFragment();
                // The parent fragment has to be a BaseContainerFragment, or this cast throws
                // ClassCastException.
                selectedBaseContainerFragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
                selectedBaseContainerFragment.replaceChildFragment(ItemMainListFragment.newInstance(user.getStockRoomCode(), countNumber), true, ItemMainListFragment.getTAG());
            } else {
                fragment = new ItemMainListFragment();
                ((MainActivity) getLifecycleActivity()).addFragment(ItemMainListFragment.newInstance(user.getStockRoomCode(), countNumber), ItemMainListFragment.getTAG());
            }
        }
    }

    /**
     * This screen only requests count lists and deletes, so this and the other unrelated
     * StockTakeView callbacks do nothing.
     */
    @Override
    public void showGetCountListConsignmentSockResponse(GetCountListConsignmentSockResponse response) {

    }

    @Override
    public void showGetCountListMainSockResponse(GetCountListMainSockResponse response) {
        // Both spinners are stopped first, even when the fragment is no longer shown and the rest
        // of the response is ignored.
        setLoading(false, null);
        setSwipeLayoutLoading(false);

        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                // Example: three counts hide the empty image and fill the list. Zero or null
                // counts leave the rows unchanged and show the empty image only if nothing has
                // loaded since the latest request.
                if (response.getCounts() != null && response.getCounts().size() > 0) {
                    emptyFeed = false;
                    toggleView(false, false);
                    // The flag is consumed here, so only the first successful response after a
                    // swipe clears the old rows.
                    if (isPullToRefreshCall) {
                        isPullToRefreshCall = false;
                        mDeleteMainStockRoomRecycleItemAdapter.updateData(null, 1);
                    }
                    mDeleteMainStockRoomRecycleItemAdapter.updateData(response.getCounts(), 0);
                } else if (emptyFeed) {
                    toggleView(true, false);
                }
            } else {
                if (emptyFeed) {
                    toggleView(true, false);
                }
                // Failures are handled in order. An expired token clears session data through
                // BaseApplication, and an API error with model state shows its first info message.
                // Anything else shows the response's own message.
                if (response.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (response.isAPIError() && response.getModelState() != null) {
                    showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }

    @Override
    public void showGetCountedItemsForSTKRCountResponse(ItemMainListOutstandingResponse response) {

    }

    @Override
    public void showGetCountedItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse response) {

    }

    @Override
    public void showGetOutstandingItemsForSTKRCountResponse(ItemMainListOutstandingResponse response) {

    }

    @Override
    public void showGetOutstandingItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse response) {

    }

    @Override
    public void showMissingProductsResponse(ListMissingProductsResponse response) {

    }

    @Override
    public void showFreezeByMainStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse response) {

    }

    @Override
    public void showFreezeByConsignmentStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse response) {

    }

    @Override
    public void showFreezeByConsignmentStockRoomsListResponse(FreezeByConsignmentStockRoomListResponse response) {

    }

    @Override
    public void showFreezeMainStkRoomResponse(FreezeStockRoomResponse response) {

    }

    @Override
    public void showFreezeConsignmentStkRoomResponse(FreezeStockRoomResponse response) {

    }

    @Override
    public void showGetProductDetailForSkuResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    @Override
    public void showUpdateOrDeleteMainSTKRResponse(UpdateOrDeleteSTKRResponse response) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                // Only the exact status "Pass" removes the row at mPosition and shows the status
                // text in green. Any other status with text shows that text in the error color and
                // keeps the row.
                if (response.getResponse() != null && response.getResponse().getStatus() != null && response.getResponse().getStatus().equals("Pass")) {
                    mDeleteMainStockRoomRecycleItemAdapter.remove(mPosition);
                    showTopSnackBar(response.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.green));
                } else if (response.getResponse() != null && response.getResponse().getStatusTxt() != null) {
                    showTopSnackBar(response.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
                // Reset after both outcomes so the stored row is not reused by a later response.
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
    }

    @Override
    public void showUpdateOrDeleteConsignmentSTKRResponse(UpdateOrDeleteSTKRResponse response) {

    }

    @Override
    public void showDoPrintStockVariantReportResponse(PrintStockVariantReportResponse response) {

    }

    @Override
    public void showDoLockItemBeforeCountResponse(LockItemBeforeCountResponse response) {

    }

    @Override
    public void showDoUnlockItemAfterCountResponse(UnlockItemAfterCountResponse response) {

    }

    @Override
    public void showDoRecordStockCountForItemResponse(RecordStockCountResponse response) {

    }

    private void setSwipeLayoutLoading(boolean isProgress) {
        if (mSwipeRefreshLayout == null) return;
        // Both branches post to the layout's message queue, so the change runs on the UI thread.
        // The inner null check covers the view being unbound before the runnable runs, and the
        // isRefreshing check skips changes that are already in effect.
        if (isProgress)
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
        else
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

    /**
     * With isEmpty, the image is shown while the list stays visible. isNetworkError picks the
     * network-error drawable over the empty-data one, and nothing changes while either view is
     * unbound.
     */
    private void toggleView(boolean isEmpty, boolean isNetworkError) {

        if (mEmptyFeedMessage == null || mRecyclerView == null) {
            return;
        }

        if (isEmpty) {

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

    /**
     * Fixed string used for the tracker and as the fragment tag, unlike the instance field TAG,
     * which comes from the runtime class name.
     */
    public static String getTAG() {
        return "DeleteMainStockRoomFragment";
    }
}
