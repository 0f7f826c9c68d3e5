/*
 * Shows the stock counts for the logged-in user's main stock room in a pull-to-refresh list, and
 * lets the user update a count, open a count's items, or copy a count's missing products into the
 * cart. Each action checks connectivity, shows a loader and calls the stock-take presenter. The
 * presenter answers through the matching show...Response callback, which hides the loader and,
 * only while the fragment is added and visible, updates the list or shows a snackbar. The stock
 * room code and email come from the login response held by MainActivity, and the user code comes
 * from shared preferences. The fields mPosition and mStkQuoteVarianceItem carry state from a
 * request to its response.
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

import com.google.gson.Gson;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.StockTakeServiceImpl;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.MissingProductItem;
import com.galrivex.nzs.dto.STKQuoteVarianceItem;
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
import com.galrivex.nzs.ui.adapters.UpdateMainStockRoomRecycleItemAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.fragments.MainFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;

public class UpdateMainStockRoomFragment extends BaseFragment implements StockTakeView {

    final String TAG = getClass().getSimpleName();

    private static final int REP_DELAY = 50;

    private static final String CODES = "codes";

    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";

    /**
     * Static handle to the live instance, so other code can reach it. It is set in onCreateView
     * and cleared in onDestroy, so it is null before the view exists and after destruction.
     */
    public static UpdateMainStockRoomFragment updateMainStockRoomFragment = null;

    private Fragment mFragment;

    /**
     * Set by the swipe listener and consumed once by showGetCountListMainSockResponse, which
     * resets the adapter again before loading the fresh counts.
     */
    private boolean isPullToRefreshCall = false;

    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.hori_progress)
    RelativeLayout horizontalProgress;

    private UpdateMainStockRoomRecycleItemAdapter mUpdateMainStockRoomRecycleItemAdapter;
    private SharedPreferences preferences;

    @BindView(R.id.empty_feed_outstanding)
    ImageView mEmptyFeedMessage;

    /**
     * True from the start of each reload until a non-empty count list arrives. The empty or error
     * image is shown only while it is still true, so a failed refresh never covers rows that are
     * already loaded.
     */
    private boolean emptyFeed = true;

    /**
     * Adapter row of the count being updated, which showUpdateOrDeleteMainSTKRResponse removes on
     * success. It is -1 when no update is pending.
     */
    private int mPosition = -1;

    /**
     * Login email sent with the count-list and missing-products requests. It stays null when
     * MainActivity holds no login response.
     */
    private String mEmail = null;

    /**
     * Describes the count whose missing products are being loaded. It is built before the request,
     * saved to preferences when the response has items, and cleared afterwards.
     */
    private STKQuoteVarianceItem mStkQuoteVarianceItem;

    public static UpdateMainStockRoomFragment newInstance() {
        UpdateMainStockRoomFragment updateMainStockRoomFragment = new UpdateMainStockRoomFragment();
        Bundle args = new Bundle();

        updateMainStockRoomFragment.setArguments(args);
        return updateMainStockRoomFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MainActivity.mainActivity is a static reference that may not be set yet, so the tracker
        // call is skipped when it is null.
        if (MainActivity.mainActivity != null) MainActivity.mainActivity.setTracker(getTAG());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = null;

        try {
            view = inflater.inflate(R.layout.fragment_main_stock_room, container, false);

            Log.d(TAG, "onCreateView");
            //bind with Butterknife
            ButterKnife.bind(this, view);

            // Preferences file named after the package, in private mode. The request methods read
            // USER_CODE from it, so it must be set here before setUpUI or any request runs.
            preferences = getLifecycleActivity().getSharedPreferences(
                    getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);

            // Assumes the host activity is MainActivity. A ClassCastException here is caught and
            // logged below, leaving mEmail null.
            LoginResponse response = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();

            if (response != null) {
                mEmail = response.getEmail();
            }


            updateMainStockRoomFragment = UpdateMainStockRoomFragment.this;
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }

        // Runs outside the try and needs mRecyclerView, which the ButterKnife bind above assigns.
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
    protected void setUpToolBar() {
    }

    @Override
    protected void setUpUI() {

        LoginResponse response = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();

        // Marks the feed empty and resets the adapter before the first load, so the empty image
        // can show if the server returns no counts.
        emptyFeed = true;
        resetRecyclerView();

        if (response != null) {
            performCountListMainSockRequest(response.getStockRoomCode());
        }

        //Setting up the swipe refresh layout
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        // A pull starts the spinner itself, and the count-list response or the offline branch
        // stops it.
        mSwipeRefreshLayout.setOnRefreshListener(
                () -> {
                    isPullToRefreshCall = true;
                    setSwipeLayoutLoading(true);

                    refreshView();
                }
        );

    }

    public void refreshView() {
        emptyFeed = true;
        resetRecyclerView();

        LoginResponse response = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();

        if (response != null) {
            performCountListMainSockRequest(response.getStockRoomCode());
        } else {
            // No request is sent without a login response, so nothing else would stop the spinner.
            setSwipeLayoutLoading(false);
        }
    }

    @Override
    public void initializePresenter() {
        StockTakeServiceImpl stockTakeService = new StockTakeServiceImpl(new NZSService());
        // The presenter field is typed generally, and the request methods cast it to
        // StockTakePresenter, so it must stay an implementation of that interface.
        presenter = new StockTakePresenterImpl(getLifecycleActivity(), stockTakeService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }


    @Override
    public void onDestroy() {
        if (updateMainStockRoomFragment != null) {
            updateMainStockRoomFragment = null;
        }
        super.onDestroy();
    }

    /**
     * Sends an update for one count, after a confirm dialog when showConfirmation is true. Cancel
     * only dismisses the dialog. The email falls back to "" when the login response or its email
     * is null.
     */
    public void updateItem(String stockRoomCode, String countNumber, int position, boolean showConfirmation) {

        LoginResponse response = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();

        String email = "";

        if (response != null && response.getEmail() != null) {
            email = response.getEmail();
        }

        if (showConfirmation) {

            String finalUserEmail = email;
            showAlertDialog(true, null, getString(R.string.update_count_item), getString(R.string.lbl_update), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    performUpdateOrDeleteMainSTKRRequest(stockRoomCode, countNumber, finalUserEmail);

                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            performUpdateOrDeleteMainSTKRRequest(stockRoomCode, countNumber, email);
        }


        // Set on both paths. With confirmation it is already in place before the user taps Update,
        // so the response removes the right row.
        mPosition = position;
    }

    @Override
    public void showGetCountListMainSockResponse(GetCountListMainSockResponse response) {

        // The loader and spinner are hidden even when the fragment is no longer visible, so they
        // never stay on screen.
        setLoading(false, null);
        setSwipeLayoutLoading(false);

        // The views may be gone once the fragment is detached or hidden, so the list and snackbars
        // are touched only while it is added and visible.
        if (isAdded() && isVisible()) {

            if (response.isSuccess()) {
                if (response.getCounts() != null && response.getCounts().size() > 0) {
                    emptyFeed = false;
                    toggleView(false, false);
                    // A pull-to-refresh makes the same reset call that resetRecyclerView makes
                    // before the new counts go in with mode 0.
                    if (isPullToRefreshCall) {
                        isPullToRefreshCall = false;
                        mUpdateMainStockRoomRecycleItemAdapter.updateData(null, 1);
                    }
                    this.mUpdateMainStockRoomRecycleItemAdapter.updateData(response.getCounts(), 0);
                } else {
                    // A successful but empty list shows the empty-data image only if no rows were
                    // loaded during this reload.
                    if (emptyFeed) {
                        toggleView(true, false);
                    }
                }
            } else {

                if (emptyFeed) {
                    toggleView(true, false);
                }

                // An expired token is passed to BaseApplication instead of shown. For API errors
                // only the first model-state message is displayed, and any other failure shows the
                // response message.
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
    public void showUpdateOrDeleteMainSTKRResponse(UpdateOrDeleteSTKRResponse response) {

        setLoading(false, null);

        if (isAdded() && isVisible()) {

            if (response.isSuccess()) {

                // Only the status text "Pass" counts as success. It removes the row at mPosition
                // and shows the server text in green, while any other status with text is shown in
                // the error colour.
                if (response.getResponse() != null && response.getResponse().getStatus() != null && response.getResponse().getStatus().equals("Pass")) {

                    mUpdateMainStockRoomRecycleItemAdapter.remove(mPosition);

                    showTopSnackBar(response.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.green));


                } else if (response.getResponse() != null && response.getResponse().getStatusTxt() != null) {
                    showTopSnackBar(response.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
                // Cleared after every success response, whatever its status, so a later response
                // cannot remove a stale row.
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

    private void performCountListMainSockRequest(String stockRoomCode) {

        // The user code is read from the preferences file set up in onCreateView.
        String uCode = preferences.getString("USER_CODE", "");

        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_orders));
            ((StockTakePresenter) presenter).getCountListMainSock(stockRoomCode, mEmail, uCode);

        } else {
            setSwipeLayoutLoading(false);
            // Offline, the spinner is stopped and the network-error image is shown over the list,
            // and no request is made.
            toggleView(true, true);
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    private void performUpdateOrDeleteMainSTKRRequest(String stockCode, String countNumber, String email) {

        String uCode = preferences.getString("USER_CODE", "");

        if (CommonUtils.getInstance().isNetworkConnected()) {
            // Unlike the count-list request, this one shows a loader with no message.
            setLoading(true, null);
            ((StockTakePresenter) presenter).updateOrDeleteMainSTKR(stockCode, "C", countNumber, email, uCode);

        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }


    }

    protected void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        // The adapter starts with an empty list. Rows arrive only through updateData when the
        // count-list response comes back.
        mUpdateMainStockRoomRecycleItemAdapter = new UpdateMainStockRoomRecycleItemAdapter(getLifecycleActivity(), new ArrayList<>());

        mRecyclerView.setAdapter(mUpdateMainStockRoomRecycleItemAdapter);
    }

    private void resetRecyclerView() {
        // Mode 1 with null data is the reset used before each reload and before pull-to-refresh
        // data.
        mUpdateMainStockRoomRecycleItemAdapter.updateData(null, 1);
    }

    private void setSwipeLayoutLoading(boolean isLoading) {
        if (mSwipeRefreshLayout == null) {
            return;
        }

        if (isLoading) {
            // Posting puts the change on the view's message queue, so it runs on the UI thread
            // after pending layout work.
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {


                    try {
                        // Checked again inside the runnable because unbind may null the field
                        // between post and run.
                        if (mSwipeRefreshLayout != null) {
                            // Start showing the refresh animation
                            if (!mSwipeRefreshLayout.isRefreshing())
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
                        if (mSwipeRefreshLayout != null) {
                            // Stop showing the refresh animation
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
     * The list stays visible in both states. showEmpty only shows or hides the image, and
     * isNetworkError picks which image is shown.
     */
    private void toggleView(boolean showEmpty, boolean isNetworkError) {

        if (mEmptyFeedMessage != null && mRecyclerView != null) {
            if (showEmpty == true) {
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

    public static String getTAG() {
        return "UpdateMainStockRoomFragment";
    }

    public void setHorizontalLoading(boolean show) {

        if (horizontalProgress != null) {
            // bringToFront draws the progress bar above the list before it is shown.
            horizontalProgress.bringToFront();
            horizontalProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * StockTakeView is also implemented for other stock-take steps. This screen uses only the main
     * count-list, update and missing-products callbacks, so the rest are left empty.
     */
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
    public void showDoUnlockItemAfterCountResponse(UnlockItemAfterCountResponse response) {

    }

    @Override
    public void showDoRecordStockCountForItemResponse(RecordStockCountResponse response) {

    }

    @Override
    public void showDoLockItemBeforeCountResponse(LockItemBeforeCountResponse response) {

    }

    @Override
    public void showDoPrintStockVariantReportResponse(PrintStockVariantReportResponse response) {

    }

    @Override
    public void showFreezeByConsignmentStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse response) {

    }

    @Override
    public void showFreezeConsignmentStkRoomResponse(FreezeStockRoomResponse response) {

    }

    @Override
    public void showFreezeByMainStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse response) {

    }

    @Override
    public void showFreezeMainStkRoomResponse(FreezeStockRoomResponse response) {

    }

    @Override
    public void showFreezeByConsignmentStockRoomsListResponse(FreezeByConsignmentStockRoomListResponse response) {

    }

    @Override
    public void showGetProductDetailForSkuResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    @Override
    public void showGetCountListConsignmentSockResponse(GetCountListConsignmentSockResponse response) {

    }

    @Override
    public void showUpdateOrDeleteConsignmentSTKRResponse(UpdateOrDeleteSTKRResponse response) {

    }

    /**
     * Opens the item list for a count in this user's stock room. When a breadcrumb parent fragment
     * is registered, it replaces the child of that parent's BaseContainerFragment, with true
     * passed for the back stack. Otherwise MainActivity adds the fragment. Nothing happens without
     * a login response.
     */
    public void goToItemMainListFragment(String countNumber) {

        LoginResponse response = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();

        if (response != null) {

            if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
                ItemMainListFragment itemMainListFragment = new ItemMainListFragment();

                ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(ItemMainListFragment.newInstance(response.getStockRoomCode(), countNumber), true, ItemMainListFragment.getTAG());
            } else {
                ItemMainListFragment itemMainListFragment = new ItemMainListFragment();
                ((MainActivity) getLifecycleActivity()).addFragment(ItemMainListFragment.newInstance(response.getStockRoomCode(), countNumber), ItemMainListFragment.getTAG());
            }
        }
    }

    /**
     * Normalises the quantity text and adds one cart item. For example "12.000" becomes "12" and
     * is added, ".000" becomes null and is skipped silently, and "0.000" becomes "0", which shows
     * the add-to-cart failure snackbar.
     */
    private void addToCart(MissingProductItem productItem) {

        Item item = new Item();

        if (productItem != null && productItem.getQty() != null && !productItem.getQty().isEmpty()) {

            // Only the literal ".000" suffix is stripped, so a value such as "2.500" keeps its
            // decimals.
            if (!productItem.getQty().equals(".000")) {
                productItem.setQty(productItem.getQty().replace(".000", ""));
            } else {
                productItem.setQty(null);
            }

        } else if (productItem != null) {
            productItem.setQty(null);
        }

        // Items with no code or no usable quantity are skipped with no message.
        if (productItem != null && productItem.getItemCode() != null && productItem.getQty() != null) {
            item.setSelectedCodeOvr(productItem.getItemCode());
            item.setItmQuantity(productItem.getQty());

            if (item.getItmQuantity() != null && !item.getItmQuantity().isEmpty() && !item.getItmQuantity().equals("0")) {

                BaseApplication.getBaseApplication().addToProductCart(item, false);
            } else {
                showSnackBarError(getString(R.string.add_to_cart_fail_message));
            }

        }

    }

    /**
     * Stores the pending count as JSON under STK_QUOTE_VARIANCE and sets the IS_STK_QUOTE_VARIANCE
     * flag. It must run before showMissingProductsResponse clears mStkQuoteVarianceItem, or null
     * would be serialised.
     */
    private void saveItemToPreferance() {

        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(mStkQuoteVarianceItem);
        editor.putBoolean("IS_STK_QUOTE_VARIANCE", true);
        editor.putString("STK_QUOTE_VARIANCE", json);
        editor.apply();
    }

    public void performGetMissingProductListRequest(String stockCode, String countNumber) {

        String uCode = preferences.getString("USER_CODE", "");

        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);

            // Built before the request so the response can save which main-stock-room count the
            // cart items came from.
            mStkQuoteVarianceItem = new STKQuoteVarianceItem();

            mStkQuoteVarianceItem.setStockRoom(stockCode);
            mStkQuoteVarianceItem.setCountNumber(countNumber);
            mStkQuoteVarianceItem.setMainSTK(true);


            ((StockTakePresenter) presenter).getListMissingProducts(stockCode, countNumber, mEmail, uCode);

        } else {

            // Cleared offline so no stale count is saved by a later response.
            mStkQuoteVarianceItem = null;

            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }


    }

    @Override
    public void showMissingProductsResponse(ListMissingProductsResponse response) {

        setLoading(false, null);

        if (isAdded() && isVisible()) {

            if (response.isSuccess()) {

                // A successful response with no items changes neither the cart nor the
                // preferences.
                if (response.getItemList() != null && response.getItemList().size() > 0) {

                    for (MissingProductItem item : response.getItemList()) {
                        addToCart(item);
                    }

                    // Saved once after all items are added, not per item.
                    saveItemToPreferance();

                    // Switches to the cart tab only when MainFragment's static instance exists.
                    if (MainFragment.mainFragment != null) {
                        MainFragment.mainFragment.callCartTab();
                    }
                }

            } else {

                if (emptyFeed) {
                    toggleView(true, false);
                }

                if (response.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                    return;
                } else if (response.isAPIError() && response.getModelState() != null) {
                    showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }

            // Reached after success or a non-token error, leaving no pending count for the next
            // response.
            mStkQuoteVarianceItem = null;
        }
    }
}
