/*
 * Shows the consignment stock-room counts for the logged-in user in a pull-to-refresh list, and
 * lets the user update a count or add a count's missing products to the cart. setUpUI and
 * refreshView clear the list and call performCountListConsignmentStockRequest, which asks the
 * StockTakePresenter; the presenter answers through showGetCountListConsignmentSockResponse, which
 * fills the adapter or shows an empty or error image. updateItem stores a row position and sends
 * an update of type "C"; showUpdateOrDeleteConsignmentSTKRResponse removes that row when the
 * update passes. performGetMissingProductListRequest builds a variance record;
 * showMissingProductsResponse adds each product to the cart, saves the record and opens the cart
 * tab. Fields such as mPosition, mStkQuoteVarianceItem, emptyFeed and isPullToRefreshCall carry
 * state from each request to its response, and onCreateView must run before any request because it
 * opens the preferences those requests read.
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
import com.galrivex.nzs.ui.adapters.UpdateConsignmentStockRoomRecycleItemAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.fragments.MainFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;

public class UpdateConsignmentStockRoomFragment extends BaseFragment implements StockTakeView {

    /**
     * Log prefix taken from the runtime class name, while getTAG returns a fixed string.
     */
    final String TAG = getClass().getSimpleName();
    /**
     * Set to the live instance in onCreateView and cleared in onDestroy, so it is null whenever no
     * view of this fragment exists.
     */
    public static UpdateConsignmentStockRoomFragment updateConsignmentStockRoomFragment;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.hori_progress)
    RelativeLayout horizontalProgress;
    private UpdateConsignmentStockRoomRecycleItemAdapter mUpdateConsignmentStockRoomRecycleItemAdapter;
    @BindView(R.id.empty_feed_outstanding)
    ImageView mEmptyFeedMessage;
    /**
     * Set by the swipe listener and cleared by the next successful, non-empty count response,
     * which empties the adapter before it loads the new rows.
     */
    private boolean isPullToRefreshCall = false;
    private final ArrayList<String> params = new ArrayList<>();
    /**
     * Stays true until a count response brings rows; while it is true, an empty or failed response
     * shows the empty image. setUpUI and refreshView set it back to true before each request.
     */
    private boolean emptyFeed = true;
    /**
     * App-private preferences named after the package, opened in onCreateView; they supply
     * "USER_CODE" (an empty string if absent) and receive the saved variance record.
     */
    private SharedPreferences preferences;
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String CODES = "codes";
    private static final int REP_DELAY = 50;
    /**
     * Filled just before the missing-products request and saved as JSON when products come back;
     * it is set to null when the device is offline and after each response handled while visible.
     */
    private STKQuoteVarianceItem mStkQuoteVarianceItem;
    /**
     * Index of the row to remove once an update passes; -1 means no row is pending. updateItem
     * sets it and each visible update response resets it.
     */
    private int mPosition = -1;
    /**
     * Email cached from the stored login in onCreateView and sent with the count-list and
     * missing-products requests; it stays null when no login is stored.
     */
    private String mEmail = null;
    private Fragment mFragment;

    public static UpdateConsignmentStockRoomFragment newInstance() {
        Bundle args = new Bundle();
        UpdateConsignmentStockRoomFragment fragment = new UpdateConsignmentStockRoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setUpToolBar() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity's static handle can be null, so the tracker is only set when an activity
        // instance is registered.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = null;

        // Inflation, binding and reading the preferences and login all sit inside the try, so a
        // failure is logged and the method may return a null view; initRecyclerView runs after the
        // try and uses the bound RecyclerView.
        try {
            view = inflater.inflate(R.layout.fragment_consignment_stock_room, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
            // Casts the host to MainActivity to read the stored login; if no login is stored,
            // mEmail stays null.
            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (loginResponse != null) {
                mEmail = loginResponse.getEmail();
            }
            updateConsignmentStockRoomFragment = this;

        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }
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
        // Clears the list and requests counts for the stored login's stock-room code; with no
        // login, no request is made. The refresh listener below is installed either way.
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        emptyFeed = true;
        resetRecyclerView();
        if (loginResponse != null) {
            performCountListConsignmentStockRequest(loginResponse.getStockRoomCode());
        }
        // The swipe indicator turned on here is turned off by
        // showGetCountListConsignmentSockResponse, by the offline branch of the count request,
        // or by refreshView when no login is stored.
        int[] colorResources = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(colorResources);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // The flag is set before the reload so the response knows to clear old rows first.
                isPullToRefreshCall = true;
                setSwipeLayoutLoading(true);
                refreshView();
            }
        });
    }

    /**
     * Repeats the request step of setUpUI for the pull-to-refresh listener; with no stored login
     * it stops the swipe indicator, which no response would otherwise turn off.
     */
    public void refreshView() {
        emptyFeed = true;
        resetRecyclerView();
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (loginResponse != null) {
            performCountListConsignmentStockRequest(loginResponse.getStockRoomCode());
        } else {
            setSwipeLayoutLoading(false);
        }
    }
    @Override
    public void initializePresenter() {
        // The presenter is built over an NZSService-backed service and an AppScheduler; attachView
        // must come before onCreate so results are sent back to this fragment's show callbacks.
        StockTakeServiceImpl stockTakeService = new StockTakeServiceImpl(new NZSService());
        presenter = new StockTakePresenterImpl(getLifecycleActivity(), stockTakeService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    public void onDestroy() {
        // Drops the static handle before the fragment is torn down, so outside code no longer
        // reaches this instance.
        updateConsignmentStockRoomFragment = null;
        super.onDestroy();
    }

    /**
     * Vertical list with auto-measure and nested scrolling off; the adapter starts with an empty
     * list and is later filled by updateData.
     */
    protected void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mUpdateConsignmentStockRoomRecycleItemAdapter = new UpdateConsignmentStockRoomRecycleItemAdapter(getLifecycleActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mUpdateConsignmentStockRoomRecycleItemAdapter);

    }

    private void resetRecyclerView() {
        // The same updateData(null, 1) call is made before a pull-to-refresh reload, while the
        // rows themselves are loaded with updateData(list, 0).
        mUpdateConsignmentStockRoomRecycleItemAdapter.updateData(null, 1);
    }

    public void setHorizontalLoading(boolean horizontalLoading) {
        // The binding may already be cleared when this is called; bringToFront keeps the progress
        // bar drawn above the list.
        if (horizontalProgress != null) {
            horizontalProgress.bringToFront();
            horizontalProgress.setVisibility(horizontalLoading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reads the email from the stored login on every call instead of using mEmail, so an empty
     * string is sent when no login or email is stored. With confirmation, the update is only sent
     * from the dialog's positive button. In both branches no request is made if stockRoomCode is
     * null, and the position is stored so the response can remove that row.
     */
    public void updateItem(final String stockRoomCode, final String countNumber, int position, boolean isShowConfirmation) {
        String email = "";
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (loginResponse != null && loginResponse.getEmail() != null) {
            email = loginResponse.getEmail();
        }
        final String finalUserEmail = email;
        if (isShowConfirmation) {

            showAlertDialog(true, null, getString(R.string.update_count_item), getString(R.string.lbl_update), getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if (stockRoomCode != null) {
                                performUpdateOrDeleteConsignmentSTKRRequest(stockRoomCode, "C", countNumber, finalUserEmail);
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });


        } else {
            if (stockRoomCode != null) {
                performUpdateOrDeleteConsignmentSTKRRequest(stockRoomCode, "C", countNumber, email);
            }
        }
        this.mPosition = position;
    }

    /**
     * If BaseApplication holds a breadcrumb fragment, the item list replaces a child of that
     * fragment's parent container; otherwise MainActivity adds it directly. Both paths pass the
     * same stock-room code and count number.
     */
    public void goToItemMainListFragment(String stocRoomCode, String countNumber) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ItemMainListFragment itemMainListFragment = new ItemMainListFragment();
            BaseContainerFragment parentBaseFragment = ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment());
            parentBaseFragment.replaceChildFragment(ItemMainListFragment.newInstance(stocRoomCode, countNumber), true, ItemMainListFragment.getTAG());
        } else {
            ItemMainListFragment itemMainListFragment = new ItemMainListFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(ItemMainListFragment.newInstance(stocRoomCode, countNumber), ItemMainListFragment.getTAG());
        }
    }

    private void performCountListConsignmentStockRequest(String stockRoomCode) {
        // An absent "USER_CODE" is sent as an empty string.
        final String userCode = preferences.getString("USER_CODE", "");
        if (CommonUtils.getInstance().isNetworkConnected()) {
            // When offline, no request is sent; the swipe indicator stops, the network-error image
            // is shown and a warning dialog opens.
            setLoading(true, null);
            ((StockTakePresenter) presenter).getCountListConsignmentSock(stockRoomCode, mEmail, userCode);
        } else {
            setSwipeLayoutLoading(false);
            toggleView(true, true);
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }


    /**
     * When offline, only the warning dialog is shown; mPosition keeps the value updateItem gave
     * it.
     */
    public void performUpdateOrDeleteConsignmentSTKRRequest(String stockRoomCode, String type, String countNumber, String userEmail) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            String userCode = preferences.getString("USER_CODE", "");
            ((StockTakePresenter) presenter).updateOrDeleteConsignmentSTKR(stockRoomCode, type, countNumber, userEmail, userCode);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Override Method
     */

    @Override
    public void showGetCountListConsignmentSockResponse(GetCountListConsignmentSockResponse response) {
        // The loading indicators are turned off before the visibility check, so they stop even
        // when the fragment is hidden and the result is then ignored.
        setLoading(false, null);
        setSwipeLayoutLoading(false);
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                if (response.getCounts() != null && response.getCounts().size() > 0) {
                    emptyFeed = false;
                    toggleView(false, false);
                    // On a pull-to-refresh reload, the old rows are cleared before the new counts
                    // are loaded, so rows are not shown twice.
                    if (isPullToRefreshCall) {
                        isPullToRefreshCall = false;
                        mUpdateConsignmentStockRoomRecycleItemAdapter.updateData(null, 1);
                    }
                    mUpdateConsignmentStockRoomRecycleItemAdapter.updateData(response.getCounts(), 0);

                } else if (emptyFeed) {
                    toggleView(true, false);
                }
            } else {
                if (emptyFeed) {
                    toggleView(true, false);
                }
                // Failure handling: an expired token clears the session data; an API error with a
                // model state shows its first info message; any other failure shows the response
                // message, all in the error colour.
                if (response.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (response.isAPIError() && response.getModelState() != null) {
                    showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(),R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(),R.color.sign_up_password_text_color));
                }
            }
        }
    }

    @Override
    public void showUpdateOrDeleteMainSTKRResponse(UpdateOrDeleteSTKRResponse response) {

    }

    @Override
    public void showUpdateOrDeleteConsignmentSTKRResponse(UpdateOrDeleteSTKRResponse response) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                // Only the exact status "Pass" removes the row at mPosition and shows the status
                // text in green; any other status shows its text in the error colour, and nothing
                // is shown if the response body or its text is null.
                if (response.getResponse() != null && response.getResponse().getStatus() != null && response.getResponse().getStatus().equals("Pass")) {
                    mUpdateConsignmentStockRoomRecycleItemAdapter.remove(mPosition);
                    showTopSnackBar(response.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.green));
                } else if ((response.getResponse() != null && response.getResponse().getStatusTxt() != null)) {
                    showTopSnackBar(response.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
                // The pending row is cleared after every visible result, so a later response
                // cannot remove a stale index.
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
    public void showFreezeConsignmentStkRoomResponse(FreezeStockRoomResponse response) {

    }

    @Override
    public void showFreezeMainStkRoomResponse(FreezeStockRoomResponse response) {

    }

    @Override
    public void showFreezeByConsignmentStockRoomsListResponse(FreezeByConsignmentStockRoomListResponse response) {

    }

    @Override
    public void showGetCountListMainSockResponse(GetCountListMainSockResponse response) {

    }

    @Override
    public void showDoLockItemBeforeCountResponse(LockItemBeforeCountResponse response) {

    }

    @Override
    public void showDoUnlockItemAfterCountResponse(UnlockItemAfterCountResponse response) {

    }

    @Override
    public void showDoPrintStockVariantReportResponse(PrintStockVariantReportResponse response) {

    }

    @Override
    public void showDoRecordStockCountForItemResponse(RecordStockCountResponse response) {

    }

    @Override
    public void showGetProductDetailForSkuResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    @Override
    public void showGetOutstandingItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse response) {

    }

    @Override
    public void showGetCountedItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse response) {

    }

    @Override
    public void showGetOutstandingItemsForSTKRCountResponse(ItemMainListOutstandingResponse response) {

    }

    @Override
    public void showGetCountedItemsForSTKRCountResponse(ItemMainListOutstandingResponse response) {

    }

    @Override
    public void showFreezeByMainStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse response) {

    }

    @Override
    public void showFreezeByConsignmentStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse response) {

    }

    /**
     * Each change is posted to the view's message queue; the runnable checks the view for null
     * again, because it may be unbound by the time the runnable runs, and it only toggles
     * refreshing when the state actually differs.
     */
    private void setSwipeLayoutLoading(boolean loading) {
        if (mSwipeRefreshLayout == null) {
            return;
        }
        if (loading) {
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
     * The list stays visible in both cases; the image is shown only when the feed is empty, with
     * the network-error drawable for offline and the empty-data drawable otherwise.
     */
    private void toggleView(boolean emptyFeed, boolean isNetworkError) {
        if (mEmptyFeedMessage != null && mRecyclerView != null) {
            //show empty page
            if (emptyFeed) {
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
     * Normalises the quantity before adding the product to the cart; the product object itself is
     * changed. For example, "5.000" becomes "5" and is added, "0.000" becomes "0" and shows the
     * failure snackbar, and ".000" or an empty string become null, so that product is skipped
     * without a message.
     */
    private void addToCart(MissingProductItem product) {
        Item item = new Item();
        if (product != null && !product.getQty().isEmpty() && !product.getQty().equals(".000")) {
            String qty = product.getQty().replace(".000", "");
            product.setQty(qty);
        } else if (product != null) {
            product.setQty(null);
        }

        if (product != null && product.getItemCode() != null && product.getQty() != null) {
            item.setSelectedCodeOvr(product.getItemCode());
            item.setItmQuantity(product.getQty());
            if (item.getItmQuantity() == null || item.getItmQuantity().isEmpty() || item.getItmQuantity().equals("0")) {
                showSnackBarError(getString(R.string.add_to_cart_fail_message));

            } else {
                BaseApplication.getBaseApplication().addToProductCart(item, false);
            }
        }
    }

    /**
     * Stores a true flag together with the variance record as JSON; apply writes them in the
     * background.
     */
    private void saveItemToPreferance() {
        SharedPreferences.Editor editor = preferences.edit();
        String json = new Gson().toJson(mStkQuoteVarianceItem);
        editor.putBoolean("IS_STK_QUOTE_VARIANCE", true);
        editor.putString("STK_QUOTE_VARIANCE", json);
        editor.apply();
    }

    /**
     * Fixed string used for the tracker in onCreate and as the fragment tag, independent of any
     * subclass name.
     */
    public static String getTAG() {
        return "UpdateConsignmentStockRoomFragment";
    }

    /**
     * The variance record holds the stock room, the count number and a main flag of false, and it
     * must exist before the response arrives so it can be saved. When offline, the record is
     * cleared and only a dialog is shown.
     */
    public void performGetMissingProductListRequest(String stockRoomCode, String countNumber) {
        final String userCode = preferences.getString("USER_CODE", "");

        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            mStkQuoteVarianceItem = new STKQuoteVarianceItem();
            mStkQuoteVarianceItem.setStockRoom(stockRoomCode);
            mStkQuoteVarianceItem.setCountNumber(countNumber);
            mStkQuoteVarianceItem.setMainSTK(false);
            ((StockTakePresenter) presenter).getListMissingProducts(stockRoomCode, countNumber, mEmail, userCode);
        } else {
            mStkQuoteVarianceItem = null;
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showMissingProductsResponse(ListMissingProductsResponse response) {
        // On success with products, each one goes through addToCart, the record is saved and the
        // cart tab opens if MainFragment has a live instance; a success with no products saves
        // nothing.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                if (response.getItemList() != null && response.getItemList().size() > 0) {
                    for (MissingProductItem item : response.getItemList()) {
                        addToCart(item);
                    }
                    saveItemToPreferance();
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
                    // An expired token clears the session data and ends handling here, before any
                    // message is shown.
                    return;
                }
                if (response.isAPIError() && response.getModelState() != null) {
                    showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(),R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(),R.color.sign_up_password_text_color));
                }

            }
            // Clears the record after it has been saved or the failure has been reported.
            mStkQuoteVarianceItem = null;
        }
    }

}
