/*
 * Shows the counted items of one stock-room count as a paged list and offers a floating menu to
 * print a stock variance report or scan a product. Requests go through a StockTakePresenter, which
 * calls back into the show* methods of this view. The list pages in one of two modes. Plain mode
 * pages with mLastRow. Bin mode is entered by performRequestSort and pages with mBinId and
 * mLastRowFromSort. isFromSortBy picks the mode, emptyFeed tracks whether any row has arrived, and
 * isPullToRefreshCall marks a refresh, so requests and responses must keep these fields in step.
 * Arguments are read in onCreate, and preferences and views are set in onCreateView, before any
 * request is sent.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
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

import com.nightonke.boommenu.BoomButtons.HamButton;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomMenuButton;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.StockTakeServiceImpl;
import com.galrivex.nzs.dto.FloatingButtonCodinates;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.OrderDetail;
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
import com.galrivex.nzs.ui.adapters.ItemMainListCountedAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements every StockTakeView callback, but acts only on the counted-list, sort-by-bin,
 * product-detail and print-report responses. The other callbacks have empty bodies.
 */
public class ItemMainListCountedFragment extends BaseFragment implements StockTakeView {

    /**
     * Holds the live instance so other screens can reach it. onCreateView sets it and onDestroy
     * sets it back to null, so callers must null-check it.
     */
    public static ItemMainListCountedFragment itemMainListCountedFragment;
    final String TAG = getClass().getSimpleName();
    private final boolean isOnLoadMore = false;
    private final int TAKE_CONSTANT = 10;
    private final String type = "p";
    private final ArrayList<String> params = new ArrayList<>();
    private final HashMap<String, OrderDetail> orderDetailHashMap = null;
    private final String keyword = "";
    @BindView(R.id.hori_progress)
    RelativeLayout horizontalProgress;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_feed_outstanding)
    ImageView mEmptyFeedMessage;
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.bmb)
    BoomMenuButton bmb;
    private Fragment mFragment;
    private ItemMainListCountedAdapter mItemMainListCountedAdapter;
    /**
     * Stays true until a page with at least one item arrives. While it is true, an empty or failed
     * response shows the empty-state image. Once rows are loaded, a later empty page (end of list)
     * leaves them on screen.
     */
    private boolean emptyFeed = true;
    /**
     * Set by the swipe listener and cleared by the first non-empty response. That response then
     * clears the adapter once before adding its page.
     */
    private boolean isPullToRefreshCall = false;
    private Item mItem;
    private String mSTKRoomCode = null;
    private String mCountNumber = null;
    /**
     * Server paging cursor for the plain list. Each response overwrites it with
     * response.getLastRow(). "0" requests the first page.
     */
    private String mLastRow = "0";
    private boolean isFromSortBy = true;
    /**
     * Bin filter for sort mode, set only by performRequestSort. "0" is the value it starts with.
     */
    private String mBinId = "0";
    /**
     * Server paging cursor for sort mode. Kept apart from mLastRow so the two modes do not share a
     * position.
     */
    private String mLastRowFromSort = "0";
    /**
     * Remembers the webId between performProductDetailForSkuRequest and its response, which needs
     * it for navigation.
     */
    private String mSelectedWebID = null;
    /**
     * Taken from the saved login in onCreateView. It stays null when no login is stored and is
     * sent that way with list and detail requests.
     */
    private String mEmail = null;
    private SharedPreferences preferences;
    final private static String BUNDLE_EXTRA_STK_ROOM_CODE = "BUNDLE_EXTRA_STK_ROOM_CODE";
    final private static String BUNDLE_EXTRA_COUNT_NUMBER = "BUNDLE_EXTRA_COUNT_NUMBER";

    /**
     * Stores both values in the fragment arguments, which the system keeps across recreation.
     * onCreate reads them back into mSTKRoomCode and mCountNumber.
     */
    public static ItemMainListCountedFragment newInstance(String stkRoomCode,
                                                          String countName) {
        ItemMainListCountedFragment fragment = new ItemMainListCountedFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_EXTRA_STK_ROOM_CODE, stkRoomCode);
        bundle.putString(BUNDLE_EXTRA_COUNT_NUMBER, countName);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static String getTAG() {
        return "ItemMainListCountedFragment";
    }

    /**
     * Reports this screen to the activity tracker when the activity instance exists. It then loads
     * the room code and count number. With no arguments both stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
        if (getArguments() != null) {
            mSTKRoomCode = getArguments().getString(BUNDLE_EXTRA_STK_ROOM_CODE);
            mCountNumber = getArguments().getString(BUNDLE_EXTRA_COUNT_NUMBER);
        }
    }

    /**
     * Everything that touches the activity or views is inside the try. A failure is logged, not
     * thrown. preferences must be set here because every perform* method reads USER_CODE from it.
     * initRecyclerView and setUpFloatingActionMenu run after bind because they use the bound
     * views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        try {
            rootView = inflater.inflate(R.layout.fragment_item_main_list_outstanding, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, rootView);
            preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
            LoginResponse model = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (model != null) {
                mEmail = model.getEmail();
            }
            itemMainListCountedFragment = this;
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }

        initRecyclerView();
        setUpFloatingActionMenu();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
        }
    }

    /**
     * Builds the presenter with a service over NZSService and an AppScheduler. attachView(this)
     * routes every response back into the show* methods below.
     */
    @Override
    public void initializePresenter() {
        StockTakeServiceImpl stockTakeService = new StockTakeServiceImpl(new NZSService());
        presenter = new StockTakePresenterImpl(getLifecycleActivity(), stockTakeService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    /**
     * Clears the list and loads the first plain page, but only when a login is stored. Then it
     * sets up pull-to-refresh, which turns on the spinner and goes through refreshView.
     */
    @Override
    protected void setUpUI() {
        LoginResponse model = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        emptyFeed = true;
        resetRecyclerView();
        if (model != null) {
            performMainListCountedRequest(mSTKRoomCode, mCountNumber, mLastRow);
        }
        // Configure the refreshing colors
        int[] colors = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(colors);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isPullToRefreshCall = true;
                setSwipeLayoutLoading(true);
                refreshView();
            }
        });
    }

    /**
     * Builds one HamButton per piece the menu's place enum reports. Only indices 0 and 1 get a
     * builder: print report and scan product. The saved position is applied first so the button
     * appears where the user last left it.
     */
    private void setUpFloatingActionMenu() {
        // Disable 3DTransformAnimation
        bmb.setUse3DTransformAnimation(false);
        // Change fade duration
        bmb.setDuration(300);
        updateFloatingBtnXY();
        for (int i = 0; i < bmb.getPiecePlaceEnum().pieceNumber(); i++) {
            HamButton.Builder builder = new HamButton.Builder()
                    .normalColor(ContextCompat.getColor(requireContext(), R.color.nzs_text_color_theme))
                    .pieceColor(Color.WHITE)
                    .containsSubText(false)
                    .imagePadding(new Rect(
                            getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                            getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                            getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                            getResources().getInteger(R.integer.floating_menu_item_icon_padding)))
                    .highlightedColorRes(R.color.nzs_button_color_orange)
                    .rippleEffect(false);
            switch (i) {
                case 0:
                    builder.normalImageRes(R.drawable.ic_bmb_printe)
                            .normalText(getString(R.string.print_report))
                            .listener(new OnBMClickListener() {
                                @Override
                                public void onBoomButtonClick(int index) {
                                    // Reads the email again at click time rather than using
                                    // mEmail. A missing login or email gives "" to the report
                                    // request.
                                    LoginResponse model =
                                            ((MainActivity) getLifecycleActivity()).
                                                    retrieveObjectFromSharedPreferences();
                                    String email = "";
                                    if (model != null && model.getEmail() != null) {
                                        email = model.getEmail();
                                    }
                                    performPrintStockVariantReportRequest(email);
                                }
                            });
                    bmb.addBuilder(builder);
                    break;
                case 1:
                    builder.normalImageRes(R.drawable.ic_bmb_scan)
                            .normalText(getString(R.string.scan_product))
                            .listener(new OnBMClickListener() {
                                @Override
                                public void onBoomButtonClick(int index) {
                                    goToQRReaderFragment();
                                }
                            });
                    bmb.addBuilder(builder);
                    break;
            }
        }
    }

    /**
     * Stores the button's current screen position through MainActivity. updateFloatingBtnXY and
     * saveAndUpdate read it back later. Does nothing before views are bound.
     */
    public void saveFloatingBtnXY() {
        if (bmb != null) {
            FloatingButtonCodinates codinates = new FloatingButtonCodinates();
            codinates.setX(bmb.getX());
            codinates.setY(bmb.getY());
            ((MainActivity) getLifecycleActivity()).
                    saveFloatingButtonLocations(codinates);
        }
    }

    /**
     * Uses the saved position when there is one. Otherwise it places the button half an inch
     * (densityDpi * 0.5 px) in from the right edge at half the screen height. For a 1080x1920
     * display at 480 dpi that is x = 1080 - 240 = 840 and y = 960.
     */
    private void updateFloatingBtnXY() {
        if (bmb != null) {
            FloatingButtonCodinates codinates = ((MainActivity) getLifecycleActivity()).
                    retrieveFloatingButtonLocations();
            if (codinates != null) {
                bmb.setX(codinates.getX());
                bmb.setY(codinates.getY());
            } else {
                Display display = getLifecycleActivity().
                        getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                Point point = new Point();
                display.getSize(point);
                int width = point.x;
                int height = point.y;
                float desiredX = width - (displayMetrics.densityDpi * 0.5f);
                float desiredY = height / 2.0F;
                bmb.setX(desiredX);
                bmb.setY(desiredY);
            }
        }
    }

    /**
     * Lets another screen move this button directly, for example to match where the user dragged a
     * button elsewhere.
     */
    public void updateFloatingBtnXYFromOutSide(float x, float y) {
        if (bmb != null) {
            bmb.setX(x);
            bmb.setY(y);
        }
    }

    /**
     * The outstanding-list fragment saves its button position first, and then this button moves to
     * the stored position, so both tabs show the button in the same place. Nothing moves if no
     * position has been stored.
     */
    public void saveAndUpdate() {
        if (ItemMainListOutstandingFragment.itemMainListOutstandingFragment != null) {
            ItemMainListOutstandingFragment.itemMainListOutstandingFragment.saveFloatingBtnXY();
        }
        FloatingButtonCodinates codinates = ((MainActivity) getLifecycleActivity()).
                retrieveFloatingButtonLocations();
        if (this.bmb != null && codinates != null) {
            bmb.setX(codinates.getX());
            bmb.setY(codinates.getY());
        }
    }

    /**
     * Clears the current adapter, issues the first-page request, and then builds a fresh adapter
     * and scroll listener. The response fills whichever adapter the field holds when it arrives.
     * With no stored login no request is made, so the spinner is stopped here instead of by a
     * response.
     */
    public void refreshView() {
        emptyFeed = true;
        resetRecyclerView();
        LoginResponse model = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (model != null) {
            // Refresh always restarts the unsorted list from row "0" and leaves sort mode. The
            // sort cursor is left as it was.
            isFromSortBy = true;
            mLastRow = "0";
            performMainListCountedRequest(mSTKRoomCode, mCountNumber, mLastRow);
        } else {
            setSwipeLayoutLoading(false);
        }
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        itemMainListCountedFragment = null;
        Log.d(TAG, "onDestroy");
        super.onDestroy();
    }

    /**
     * Saves the button position before the view is destroyed, so the next view of this or a
     * sibling screen can restore it.
     */
    @Override
    public void onDestroyView() {
        saveFloatingBtnXY();
        if (bmb != null) {
            bmb.reboom();
        }
        Log.d(TAG, "onDestroyView");
        super.onDestroyView();
    }

    /**
     * Called again on every refresh and sort, each time with a new empty adapter. Clearing the old
     * scroll listeners keeps listeners from piling up across calls, so reaching the end of the
     * list sends only one load-more request.
     */
    protected void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        EndlessRecyclerOnScrollListener scrollListener = new
                EndlessRecyclerOnScrollListener(layoutManager) {
                    @Override
                    public void onLoadMore(int current_page) {
                        // performRequestSort sets isFromSortBy to false and refreshView sets it
                        // back to true. While false, load-more pages by bin with mLastRowFromSort;
                        // otherwise the plain counted list pages with mLastRow.
                        if (!isFromSortBy) {
                            performMainListCountedSortByRequest(mSTKRoomCode, mCountNumber, mBinId, mLastRowFromSort);
                        } else {
                            performMainListCountedRequest(mSTKRoomCode, mCountNumber, mLastRow);
                        }
                    }
                };
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(scrollListener);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mItemMainListCountedAdapter = new ItemMainListCountedAdapter(getLifecycleActivity(),
                new ArrayList<>());
        mRecyclerView.setAdapter(mItemMainListCountedAdapter);
    }

    /**
     * USER_CODE defaults to "" when it is not stored. Offline, no request is sent: the spinner
     * stops, the network-error image is shown over the list, and a warning dialog opens.
     */
    private void performMainListCountedRequest(String stkRoomCode, String countNumber,
                                               String lastRow) {
        String userCode = preferences.getString("USER_CODE", "");
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((StockTakePresenter) presenter).getCountedItemsStockRoomCount
                    (stkRoomCode, countNumber, lastRow, mEmail, userCode);
        } else {
            setSwipeLayoutLoading(false);
            toggleView(true, true);
            showAlertDialog(false, "Warning",
                    "No internet connection was found", null);
        }
    }

    /**
     * Same flow as performMainListCountedRequest, but it sends the bin id and the sort cursor to
     * the sort-by-bin call.
     */
    private void performMainListCountedSortByRequest(String stkRoomCode,
                                                     String countNumber,
                                                     String binId, String lastRow) {
        String userCode = preferences.getString("USER_CODE", "");
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((StockTakePresenter) presenter).
                    getCountedItemsSTKRSortByBin(stkRoomCode, countNumber, binId, lastRow,
                            mEmail, userCode);
        } else {
            setSwipeLayoutLoading(false);
            toggleView(true, true);
            showAlertDialog(false, "Warning",
                    "No internet connection was found", null);
        }
    }

    /**
     * Switches to bin mode: the sort cursor goes back to "0", the list is emptied, and the first
     * bin page is requested. initRecyclerView then installs a new adapter and scroll listener, so
     * load-more starts over in sort mode.
     */
    public void performRequestSort(String binId) {
        mBinId = binId;
        isFromSortBy = false;
        emptyFeed = true;
        mLastRowFromSort = "0";
        resetRecyclerView();
        performMainListCountedSortByRequest(mSTKRoomCode, mCountNumber, mBinId, mLastRowFromSort);
        initRecyclerView();
    }

    /**
     * Empties the current adapter. The code calls updateData with null and mode 1 wherever the
     * list is cleared, and with a page of items and mode 0 wherever rows are added.
     */
    private void resetRecyclerView() {
        mItemMainListCountedAdapter.updateData(null, 1);
    }

    @Override
    protected void setUpToolBar() {

    }

    /**
     * Both branches post to the view's queue and check isRefreshing first, so the spinner state is
     * only changed when it differs. The null check is repeated inside the Runnable because the
     * view may be gone by the time it runs.
     */
    private void setSwipeLayoutLoading(boolean isLoading) {
        if (mSwipeRefreshLayout == null)
            return;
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
     * The list itself stays visible in both branches. Only the overlay image changes: it shows
     * when isVisible is true, and isNetworkError picks the network-error image over the empty-data
     * image.
     */
    private void toggleView(boolean isVisible, boolean isNetworkError) {
        if (mEmptyFeedMessage != null && mRecyclerView != null) {
            if (isVisible) {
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
     * bringToFront keeps the progress bar drawn above the list while it is shown.
     */
    public void setHorizontalLoading(boolean show) {
        if (horizontalProgress != null) {
            horizontalProgress.bringToFront();
            horizontalProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * These empty callbacks belong to other stock-take screens that share the presenter. This list
     * ignores them.
     */
    @Override
    public void showMissingProductsResponse(ListMissingProductsResponse response) {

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
    public void showFreezeByConsignmentStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse response) {

    }

    @Override
    public void showFreezeByMainStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse response) {

    }

    @Override
    public void showGetOutstandingItemsForSTKRCountResponse(ItemMainListOutstandingResponse response) {

    }

    /**
     * Both loaders are stopped before the isAdded/isVisible check, so they stop even when the
     * fragment is hidden or detached. The cursor is taken from the response before success is
     * checked, so a failed response also moves mLastRow.
     */
    @Override
    public void showGetCountedItemsForSTKRCountResponse(ItemMainListOutstandingResponse response) {
        setLoading(false, null);
        setSwipeLayoutLoading(false);
        if (!isAdded() || !isVisible())
            return;
        mLastRow = response.getLastRow();
        if (response.isSuccess()) {
            // A non-empty page shows the menu button and the parent's count buttons, hides the
            // empty image, and appends the rows. After a pull-to-refresh it first clears the
            // adapter once.
            if (response.getItems() != null && response.getItems().size() > 0) {
                if (ItemMainListFragment.itemMainListFragment != null) {
                    ItemMainListFragment.itemMainListFragment.hideButtonsCount(false);
                }
                bmb.setVisibility(View.VISIBLE);
                emptyFeed = false;
                toggleView(false, false);
                if (isPullToRefreshCall) {
                    isPullToRefreshCall = false;
                    mItemMainListCountedAdapter.updateData(null, 1);
                }
                mItemMainListCountedAdapter.updateData(response.getItems(), 0);
            } else {
                // An empty page hides the menu and count buttons only when nothing has been loaded
                // yet. An empty page reached by scrolling to the end leaves the existing rows and
                // buttons alone.
                if (emptyFeed) {
                    if (ItemMainListFragment.itemMainListFragment != null) {
                        ItemMainListFragment.itemMainListFragment.hideButtonsCount(true);
                    }
                    bmb.setVisibility(View.GONE);
                    toggleView(true, false);
                }
            }
        } else {
            if (emptyFeed) {
                bmb.setVisibility(View.GONE);
                toggleView(true, false);
            }
            // An expired token clears the session data through BaseApplication. An API error with
            // a model state shows its first info message. Any other failure shows the response
            // message.
            if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (response.isAPIError() && response.getModelState() != null) {
                showTopSnackBar(response.getModelState().getInfo().get(0),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    @Override
    public void showGetOutstandingItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse response) {
    }

    /**
     * Same flow as the plain counted response, but it advances mLastRowFromSort and leaves the
     * menu button and the parent's count buttons as they are.
     */
    @Override
    public void showGetCountedItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse response) {
        setLoading(false, null);
        setSwipeLayoutLoading(false);
        if (!isAdded() || !isVisible())
            return;
        mLastRowFromSort = response.getLastRow();
        if (response.isSuccess()) {
            if (response.getItems() != null && response.getItems().size() > 0) {
                emptyFeed = false;
                toggleView(false, false);
                if (isPullToRefreshCall) {
                    isPullToRefreshCall = false;
                    mItemMainListCountedAdapter.updateData(null, 1);
                }
                mItemMainListCountedAdapter.updateData(response.getItems(), 0);
            } else {
                if (emptyFeed) {
                    toggleView(true, false);
                }
            }
        } else {
            if (emptyFeed) {
                toggleView(true, false);
            }
            if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (response.isAPIError() && response.getModelState() != null) {
                showTopSnackBar(response.getModelState().getInfo().get(0),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    @Override
    public void showDoLockItemBeforeCountResponse(LockItemBeforeCountResponse response) {

    }

    @Override
    public void showDoRecordStockCountForItemResponse(RecordStockCountResponse response) {

    }

    /**
     * Only the loader is stopped here, because the print request never starts the swipe spinner. A
     * status of "Pass" shows the status text in green. Any other status shows it in the error
     * color. Nothing is shown when the status text is null.
     */
    @Override
    public void showDoPrintStockVariantReportResponse(PrintStockVariantReportResponse response) {
        setLoading(false, null);
        if (!isAdded() || !isVisible())
            return;
        if (response.isSuccess()) {
            if (response.getResponse() != null &&
                    response.getResponse().getStatus() != null
                    && response.getResponse().getStatus().equals("Pass")) {
                if (response.getResponse().getStatusTxt() != null) {
                    showTopSnackBar(response.getResponse().getStatusTxt(),
                            ContextCompat.getColor(requireContext(), R.color.green));
                }
            } else {
                if (response.getResponse() != null &&
                        response.getResponse().getStatusTxt() != null) {
                    showTopSnackBar(response.getResponse().getStatusTxt(),
                            ContextCompat.getColor(requireContext(),
                                    R.color.sign_up_password_text_color));
                }
            }
        } else {
            if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (response.isAPIError() && response.getModelState() != null) {
                showTopSnackBar(response.getModelState().getInfo().get(0),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    @Override
    public void showDoUnlockItemAfterCountResponse(UnlockItemAfterCountResponse response) {
    }

    @Override
    public void showUpdateOrDeleteMainSTKRResponse(UpdateOrDeleteSTKRResponse response) {
    }

    @Override
    public void showUpdateOrDeleteConsignmentSTKRResponse(UpdateOrDeleteSTKRResponse response) {

    }

    /**
     * Offline, only the warning dialog is shown. mSelectedWebID is not changed and no loader
     * starts. When online, "0" is passed as the fixed fourth argument, the same value given to the
     * detail screen on navigation.
     */
    public void performProductDetailForSkuRequest(String webId) {
        String userCode = preferences.getString("USER_CODE", "");
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            mSelectedWebID = webId;
            ((StockTakePresenter) presenter).
                    getProductDetailForSku(mSTKRoomCode, mCountNumber, webId, "0", mEmail, userCode);
        } else {
            showAlertDialog(false, "Warning",
                    "No internet connection was found", null);
        }
    }

    /**
     * Maps the response to an Item through MainActivity. It opens the count detail screen only
     * when the item code is non-empty; otherwise it reports that no product was found.
     */
    @Override
    public void showGetProductDetailForSkuResponse(ProductByCodeFeaturedItemsResponse response) {
        setLoading(false, null);
        if (!isAdded() || !isVisible())
            return;
        if (response.isSuccess()) {
            Item item = ((MainActivity) getLifecycleActivity()).
                    mapToItemObject(response);
            if (item.getItmCode() != null && !item.getItmCode().isEmpty()) {
                goToProductDetailCountListFragment(item, mSelectedWebID);
            } else {
                showTopSnackBar("No product item found.",
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        } else {
            // An expired token returns early, so mSelectedWebID keeps its value on that path only.
            // Every other path clears it at the end.
            if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                return;
            } else if (response.isAPIError() && response.getModelState() != null) {
                showTopSnackBar(response.getModelState().getInfo().get(0),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
        mSelectedWebID = null;
    }

    @Override
    public void showGetCountListMainSockResponse(GetCountListMainSockResponse response) {

    }

    @Override
    public void showGetCountListConsignmentSockResponse(GetCountListConsignmentSockResponse response) {

    }

    /**
     * Saves the button position and then opens the detail screen. When BaseApplication holds a
     * breadcrumb parent fragment, that parent's own parent container replaces its child, with true
     * as the second argument. Otherwise the screen is added through MainActivity.
     */
    public void goToProductDetailCountListFragment(Item item, String webID) {
        saveFloatingBtnXY();
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new ProductDetailCountListFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().
                    getParenTFragmentForBreadCrumb().getParentFragment()).
                    replaceChildFragment(
                            ProductDetailCountListFragment.newInstance(
                                    item, mSTKRoomCode, mCountNumber, webID, "0"),
                            true,
                            ProductDetailCountListFragment.getTAG());
        } else {
            new ProductDetailCountListFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(
                    ProductDetailCountListFragment.newInstance(
                            item, mSTKRoomCode, mCountNumber, webID, "0"),
                    ProductDetailCountListFragment.getTAG());
        }
    }

    /**
     * Uses the same routing as goToProductDetailCountListFragment, but opens the QR scanner for
     * this room and count.
     */
    public void goToQRReaderFragment() {
        saveFloatingBtnXY();
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new QRReaderStockTakeFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().
                    getParenTFragmentForBreadCrumb().getParentFragment()).
                    replaceChildFragment(
                            QRReaderStockTakeFragment.newInstance(mSTKRoomCode, mCountNumber),
                            true,
                            QRReaderStockTakeFragment.getTAG());
        } else {
            new QRReaderStockTakeFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(
                    QRReaderStockTakeFragment.newInstance(mSTKRoomCode, mCountNumber),
                    QRReaderStockTakeFragment.getTAG());
        }
    }

    /**
     * Sends the report request with the given email, which is "" when the menu click found no
     * login. Unlike the list requests, the offline path only shows the dialog and does not touch
     * the list or the spinner.
     */
    public void performPrintStockVariantReportRequest(String email) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            String userCode = preferences.getString("USER_CODE", "");
            ((StockTakePresenter) presenter).
                    doPrintStockVariantReport(mSTKRoomCode, mCountNumber, email, userCode);
        } else {
            showAlertDialog(false, "Warning",
                    "No internet connection was found", null);
        }
    }
}
