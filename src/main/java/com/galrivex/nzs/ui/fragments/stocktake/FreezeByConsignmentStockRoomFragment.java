/*
 * Shows the consignment stock rooms for the signed-in user's stock room in a pull-to-refresh list,
 * fetched through a stock-take presenter that answers by calling the show methods of StockTakeView
 * on this fragment. loadListData starts a fetch. The list callback then switches between the list,
 * an empty-data image and a network-error image, with the emptyFeed flag deciding when an image
 * may replace the list. performGetConsignmentStkRAvailableCountRequest is a public entry point: it
 * stores the chosen room code and asks for that room's available count. Its callback hands the
 * stored code and the returned count to the bin range success screen. Only the list and
 * available-count callbacks do any work; the other view callbacks are left empty.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.StockTakeServiceImpl;
import com.galrivex.nzs.dto.BinRangeSuccessData;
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
import com.galrivex.nzs.ui.adapters.FreezeByConsignmentStockRoomListRecycleAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;

/**
 * Implements StockTakeView so the presenter can deliver results here. The presenter is built in
 * initializePresenter and cast to StockTakePresenter whenever a request is sent.
 */
public class FreezeByConsignmentStockRoomFragment extends BaseFragment implements StockTakeView {

    final String TAG = getClass().getSimpleName();

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.search_result_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty_feed)
    ImageView mEmptySearchResult;

    /**
     * Gives code outside this class a handle on the instance whose view was last created. It is
     * set in onCreateView and set to null in onDestroy.
     */
    public static FreezeByConsignmentStockRoomFragment freezeByConsignmentStockRoomFragment;

    /**
     * Holds the USER_CODE entry that both request methods send. It is opened in onCreateView, so a
     * request needs the view to have been created first.
     */
    private SharedPreferences preferences;

    /**
     * True until a non-empty list has been shown. While true, empty, failed or offline loads
     * switch to the placeholder image; once false they keep the list view. A new view or a
     * pull-to-refresh resets it to true.
     */
    private boolean emptyFeed = true;

    private FreezeByConsignmentStockRoomListRecycleAdapter mFreezeByConsignmentStockRoomListRecycleAdapter;

    /**
     * Signed-in user, read from MainActivity in setUpUI. Its stock room code selects which list to
     * load, and its email goes with each request. While it is null, loadListData shows a snackbar
     * and calls no server.
     */
    private LoginResponse user = null;
    /**
     * Room code of the latest available-count request. It is kept because the callback receives
     * only the count, yet the next screen needs both.
     */
    private String mSelectedStockRoomCode;

    public FreezeByConsignmentStockRoomFragment() {

    }

    public static FreezeByConsignmentStockRoomFragment newInstance() {
        return new FreezeByConsignmentStockRoomFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The preferences file is named after the app's package and opened in private mode.
        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(),
                Context.MODE_PRIVATE);

        View rootView = null;
        // If inflating fails, only a log line is written and null is returned. If binding fails
        // after inflating, the view is still returned, but the bound fields may be unset.
        try {
            rootView = inflater.inflate(R.layout.fragment_st_freeze_by_consignment_stock_room, container, false);
            ButterKnife.bind(this, rootView);
            // Published only after inflating and binding both succeed.
            freezeByConsignmentStockRoomFragment = this;
            Log.d(TAG, "onCreateView");
        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }
        return rootView;
    }

    @Override
    protected void initializePresenter() {
        // Builds the request chain: NZSService is wrapped by StockTakeServiceImpl, which is handed
        // to the presenter together with an AppScheduler.
        StockTakeServiceImpl iService = new StockTakeServiceImpl(new NZSService());
        presenter = new StockTakePresenterImpl(getLifecycleActivity(), iService,
                new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        // The adapter has to exist before any list result arrives, because the list callback
        // writes to it with no null check.
        initRecyclerView();
        emptyFeed = true;
        // The cast requires this fragment to be hosted by MainActivity.
        user = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        int[] intArray = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(intArray);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                emptyFeed = true;
                loadListData();
            }
        });
    }

    @Override
    protected void setUpToolBar() {
        // Every setup of the toolbar fetches the list again.
        loadListData();
    }

    @Override
    public void onDestroy() {
        freezeByConsignmentStockRoomFragment = null;
        // Sets the application's load-stock-take-screen flag back to false when the fragment goes
        // away.
        BaseApplication.getBaseApplication().setLoadStockTakeScreen(false);
        super.onDestroy();
    }

    private void initRecyclerView() {
        // Vertical list with a fixed-size hint. The adapter starts with an empty ArrayList, and
        // later loads feed it through updateData rather than through a new adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mFreezeByConsignmentStockRoomListRecycleAdapter = new FreezeByConsignmentStockRoomListRecycleAdapter(getLifecycleActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mFreezeByConsignmentStockRoomListRecycleAdapter);
    }

    /**
     * Starts one list fetch. It shows the spinner, calls updateData(null, 1) on the adapter, then
     * requests the rooms for the user's own stock room code. The spinner is turned off by the
     * response callback, or right here when there is no user.
     */
    public void loadListData() {
        setSwipeLayoutLoading(true);
        if (mFreezeByConsignmentStockRoomListRecycleAdapter != null)
            mFreezeByConsignmentStockRoomListRecycleAdapter.updateData(null, 1);

        if (user != null) {
            performGetConsignmentStockRoomRequest(user.getStockRoomCode());
        } else {
            setSwipeLayoutLoading(false);
            // requireContext throws if the fragment has no host, so this line assumes the fragment
            // is still attached.
            showTopSnackBar("Please check your account in order to fetching the data.", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    /**
     * Reads USER_CODE, falling back to an empty string if it is absent, and sends it with the
     * user's email. user must be non-null here; loadListData checks this before calling. When
     * offline, it stops the spinner, shows the network-error image only while emptyFeed is true,
     * and raises a warning dialog.
     */
    public void performGetConsignmentStockRoomRequest(String stockRoomCode) {
        String userId = preferences.getString("USER_CODE", "");
        if (CommonUtils.getInstance().isNetworkConnected()) {
            ((StockTakePresenter) presenter).getConsignmentStockRoomsList(stockRoomCode, user.getEmail(), userId);
        } else {
            setSwipeLayoutLoading(false);
            if (emptyFeed)
                toggleView(true, true);
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Success with rooms fills the adapter and clears emptyFeed. Success with no rooms shows the
     * empty-data image, but only if no list has been shown yet. A failure shows the network-error
     * image under the same rule, then takes the first matching branch: expired token clears the
     * session data, an API error with model state shows its first info entry, and anything else
     * shows the response message.
     */
    @Override
    public void showFreezeByConsignmentStockRoomsListResponse(FreezeByConsignmentStockRoomListResponse freezeByConsignmentStockRoomsListResponse) {
        // The spinner is stopped before the attached and visible check, so it also stops when the
        // result is dropped.
        setSwipeLayoutLoading(false);
        // A result that arrives while the fragment is detached or hidden is ignored. This keeps
        // the view updates and requireContext calls below from running without a host.
        if (!isAdded() || !isVisible()) {
            return;
        }
        if (freezeByConsignmentStockRoomsListResponse.isSuccess()) {
            // A successful but empty list uses the empty-data image, since toggleView gets
            // networkError false.
            if (freezeByConsignmentStockRoomsListResponse.getStockRooms().isEmpty()) {
                if (emptyFeed)
                    toggleView(true, false);
            } else {
                emptyFeed = false;
                toggleView(false, false);
                mFreezeByConsignmentStockRoomListRecycleAdapter.updateData(freezeByConsignmentStockRoomsListResponse.getStockRooms(), 0);
            }
        } else {
            if (emptyFeed)
                toggleView(true, true);
            // An expired token is checked first, so its case shows no message at all.
            if (freezeByConsignmentStockRoomsListResponse.isTokenExpired())
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            else if (freezeByConsignmentStockRoomsListResponse.isAPIError() && freezeByConsignmentStockRoomsListResponse.getModelState() != null)
                showTopSnackBar(freezeByConsignmentStockRoomsListResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            else
                showTopSnackBar(freezeByConsignmentStockRoomsListResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    /**
     * Stores the room code before anything else, so the callback can read it. Online, it shows the
     * setLoading indicator instead of the swipe spinner and sends the request. Offline, only the
     * warning dialog appears. user must be non-null, because its email is read.
     */
    public void performGetConsignmentStkRAvailableCountRequest(String stockRoomCode) {
        mSelectedStockRoomCode = stockRoomCode;
        String userId = preferences.getString("USER_CODE", "");
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((StockTakePresenter) presenter).getConsignmentStockRoomAvailableCount(stockRoomCode, user.getEmail(), userId);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Non-null records open the bin range success screen, with the records string passed on as the
     * stock count. Null records show a warning that the listener simply dismisses. Failures follow
     * the same order as the list callback (token, then model state, then message) but never touch
     * the list or the image.
     */
    @Override
    public void showFreezeByConsignmentStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse) {
        // Cleared before the attached and visible check, so a dropped result still turns the
        // loader off.
        setLoading(false, null);
        if (!isAdded() || !isVisible()) {
            return;
        }
        if (freezeByConsignmentStkRAvailableCountResponse.isSuccess()) {
            if (freezeByConsignmentStkRAvailableCountResponse.getResponse().getRecords() != null)
                goToBinRangeAvailableCountView(freezeByConsignmentStkRAvailableCountResponse.getResponse().getRecords());
            else {
                showAlertDialog(true, "Warning", getString(R.string.error_msg_no_records_found), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
            }
        } else {
            if (freezeByConsignmentStkRAvailableCountResponse.isTokenExpired())
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            else if (freezeByConsignmentStkRAvailableCountResponse.isAPIError() && freezeByConsignmentStkRAvailableCountResponse.getModelState() != null)
                showTopSnackBar(freezeByConsignmentStkRAvailableCountResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            else
                showTopSnackBar(freezeByConsignmentStkRAvailableCountResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    @Override
    public void showFreezeConsignmentStkRoomResponse(FreezeStockRoomResponse freezeStockRoomResponse) {
        // Doesn't need to implement in this fragment
    }

    @Override
    public void showFreezeByMainStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse) {
        // Doesn't need to implement in this fragment
    }

    @Override
    public void showFreezeMainStkRoomResponse(FreezeStockRoomResponse freezeStockRoomResponse) {
        // Doesn't need to implement in this fragment
    }

    @Override
    public void showDoLockItemBeforeCountResponse(LockItemBeforeCountResponse lockItemBeforeCountResponse) {
        // Doesn't need to implement in this fragment
    }

    @Override
    public void showGetOutstandingItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse listOutstandingResponse) {
        // Doesn't need to implement in this fragment
    }

    @Override
    public void showGetOutstandingItemsForSTKRCountResponse(ItemMainListOutstandingResponse listOutstandingResponse) {
        // Doesn't need to implement in this fragment
    }

    @Override
    public void showGetProductDetailForSkuResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
        // Doesn't need to implement in this fragment
    }

    @Override
    public void showGetCountedItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse listOutstandingResponse) {
        // Doesn't need to implement in this fragment
    }

    @Override
    public void showGetCountedItemsForSTKRCountResponse(ItemMainListOutstandingResponse listOutstandingResponse) {
        // Doesn't need to implement in this fragment
    }

    @Override
    public void showDoPrintStockVariantReportResponse(PrintStockVariantReportResponse printStockVariantReportResponse) {
        // Doesn't need to implement in this fragment
    }

    @Override
    public void showDoRecordStockCountForItemResponse(RecordStockCountResponse recordStockCountResponse) {
        // Doesn't need to implement in this fragment
    }

    @Override
    public void showDoUnlockItemAfterCountResponse(UnlockItemAfterCountResponse unlockItemAfterCountResponse) {
        // Doesn't need to implement in this fragment
    }

    @Override
    public void showUpdateOrDeleteMainSTKRResponse(UpdateOrDeleteSTKRResponse updateOrDeleteConsignmentSTKRResponse) {
        // Doesn't need to implement in this fragment
    }

    @Override
    public void showUpdateOrDeleteConsignmentSTKRResponse(UpdateOrDeleteSTKRResponse updateOrDeleteConsignmentSTKRResponse) {
        // Doesn't need to implement in this fragment
    }

    @Override
    public void showMissingProductsResponse(ListMissingProductsResponse listMissingProductsResponse) {
        // Doesn't need to implement in this fragment
    }

    @Override
    public void showGetCountListMainSockResponse(GetCountListMainSockResponse getCountListMainSockResponse) {
        // Doesn't need to implement in this fragment
    }

    @Override
    public void showGetCountListConsignmentSockResponse(GetCountListConsignmentSockResponse getCountListConsignmentSockResponse) {
        // Doesn't need to implement in this fragment
    }

    /**
     * Packs the stored room code and the count into BinRangeSuccessData and opens
     * EnterBinRangeSuccessFragment. If the application holds a breadcrumb parent fragment, that
     * fragment's parent, cast to BaseContainerFragment, replaces its child with the new screen,
     * passing true. Otherwise MainActivity adds the new screen.
     */
    private void goToBinRangeAvailableCountView(String stockCount) {
        BinRangeSuccessData binRangeSuccessData = new BinRangeSuccessData();
        binRangeSuccessData.setStockRoomCode(mSelectedStockRoomCode);
        binRangeSuccessData.setStockCount(stockCount);
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            EnterBinRangeSuccessFragment enterBinRangeSuccessFragment = new EnterBinRangeSuccessFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(EnterBinRangeSuccessFragment.newInstance(binRangeSuccessData, true), true, EnterBinRangeSuccessFragment.getTAG());
        } else {

            EnterBinRangeSuccessFragment enterBinRangeSuccessFragment = new EnterBinRangeSuccessFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(EnterBinRangeSuccessFragment.newInstance(binRangeSuccessData, true), EnterBinRangeSuccessFragment.getTAG());
        }
    }

    /**
     * With showEmpty true, the list is hidden and the image is shown; networkError picks the
     * network-error picture over the empty-data one. With showEmpty false, the reverse happens.
     * The method does nothing while either bound view is null, as it is after the binding's
     * unbind.
     */
    private void toggleView(boolean showEmpty, boolean networkError) {
        if (mEmptySearchResult != null && mRecyclerView != null) {
            if (showEmpty) {
                mEmptySearchResult.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                if (networkError)
                    mEmptySearchResult.setImageResource(R.drawable.network_error_image);
                else
                    mEmptySearchResult.setImageResource(R.drawable.empty_data_image);
            } else {
                mEmptySearchResult.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing when the layout is not bound.
     */
    private void setSwipeLayoutLoading(final boolean state) {
        if (mSwipeRefreshLayout == null)
            return;

        // Turning on and off are both posted to the view's queue, so they run in call order.
        if (state)
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            });
        else {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    // The state is checked when the posted runnable runs, not when it is posted,
                    // so it follows any start queued before it.
                    if (mSwipeRefreshLayout.isRefreshing())
                        mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    /**
     * A fixed literal, so callers can use it as a fragment tag without an instance.
     */
    public static String getTAG() {
        return "FreezeByConsignmentStockRoomFragment";
    }
}
