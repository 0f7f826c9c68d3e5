/*
 * Shows a paged list of outstanding items for one stock-room count and offers a floating menu to
 * print a stock variant report or open the QR scanner. newInstance passes the room code and count
 * number as arguments, and onCreate reads them back. setUpUI then asks the StockTakePresenter for
 * the first page, and the endless-scroll listener asks for later pages, either as the default
 * request or as the sort-by-bin request. Presenter results come back through the show...Response
 * callbacks, which add items to the adapter, keep a last-row cursor for the next page, and switch
 * between the list and an empty or network-error image. The floating button's position is stored
 * through MainActivity and copied to and from ItemMainListCountedFragment.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.galrivex.nzs.ui.adapters.ItemMainListOutstandingAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;

public class ItemMainListOutstandingFragment extends BaseFragment implements StockTakeView {
    /**
     * Built from the runtime class name and used only for log output. getTAG returns a fixed
     * string instead, used for the tracker and as the fragment tag.
     */
    final String TAG = getClass().getSimpleName();

    /**
     * Static handle to the current instance. It is set in onCreateView after binding and cleared
     * in onDestroy, so it is null before the view is first created and after the fragment is
     * destroyed.
     */
    public static ItemMainListOutstandingFragment itemMainListOutstandingFragment;

    @BindView(R.id.bmb)
    BoomMenuButton bmb;
    /**
     * Private preferences named after the app package. Every request reads "USER_CODE" from them,
     * with "" as the default. They are assigned in onCreateView, so the request methods need
     * onCreateView to have run first.
     */
    private SharedPreferences preferences;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.empty_feed_outstanding)
    ImageView mEmptyFeedMessage;
    @BindView(R.id.hori_progress)
    RelativeLayout horizontalProgress;

    private ItemMainListOutstandingAdapter mItemMainListOutstandingAdapter;

    private static final String BUNDLE_EXTRA_STK_ROOM_CODE = "BUNDLE_EXTRA_STK_ROOM_CODE";
    private static final String BUNDLE_EXTRA_COUNT_NUMBER = "BUNDLE_EXTRA_COUNT_NUMBER";

    /**
     * Set by the swipe listener and used up by the next successful non-empty response. That
     * response clears the adapter before adding its page, so the refreshed first page replaces the
     * old rows instead of being appended to them.
     */
    private boolean isPullToRefreshCall = false;
    /**
     * True until a page with items arrives. Empty or failed responses show the empty image only
     * while it is still true. Example: page one brings 20 rows (flag becomes false), page two is
     * empty, and the 20 rows stay on screen with no image.
     */
    private boolean emptyFeed = true;

    private final String keyword = "";
    /**
     * Stored login read in setUpUI. The request methods use its email, and the first load is
     * skipped when it is null.
     */
    private LoginResponse user = null;
    private String mSTKRoomCode = null;
    private String mCountNumber = null;
    /**
     * Paging cursor for the default list. "0" asks for the first page. Each default-list response
     * overwrites it with getLastRow(), and onLoadMore sends that value back to fetch the next
     * page.
     */
    private String mLastRow = "0";

    /**
     * Selects which request onLoadMore sends: true sends the default outstanding-items request,
     * false sends the sort-by-bin request. performRequestSort sets it to false and refreshView
     * sets it back to true, so a refresh returns to paging the default list.
     */
    private boolean isFromSortBy = true;
    /**
     * Bin filter for sort-by-bin paging. performRequestSort sets it, and onLoadMore reuses it for
     * every later page.
     */
    private String mBinId = "0";
    /**
     * Paging cursor for sort-by-bin mode, kept apart from mLastRow so the two modes never share a
     * position.
     */
    private String mLastRowFromSort = "0";

    /**
     * Holds the web id between performProductDetailForSkuRequest and its response, so the response
     * can pass it on to the product detail screen. It is cleared after most outcomes.
     */
    private String mSelectedWebID = null;

    /**
     * Stores both values in the fragment arguments rather than in fields, so they come back
     * through onCreate whenever the fragment instance is rebuilt from its arguments.
     */
    public static ItemMainListOutstandingFragment newInstance(String stkRoomCode, String countNumber) {
        ItemMainListOutstandingFragment fragment = new ItemMainListOutstandingFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_EXTRA_STK_ROOM_CODE, stkRoomCode);
        bundle.putString(BUNDLE_EXTRA_COUNT_NUMBER, countNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the fixed getTAG name with the activity's tracker, but only when the static
        // activity handle exists.
        if (MainActivity.mainActivity != null)
            MainActivity.mainActivity.setTracker(getTAG());
        // Without arguments, both codes stay null and are passed as null into every request.
        if (getArguments() != null) {
            mSTKRoomCode = getArguments().getString(BUNDLE_EXTRA_STK_ROOM_CODE);
            mCountNumber = getArguments().getString(BUNDLE_EXTRA_COUNT_NUMBER);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If inflation or binding throws, the error is only logged. rootView may then still be
        // null, and whatever value it has is what gets returned.
        View rootView = null;
        try {
            rootView = inflater.inflate(R.layout.fragment_item_main_list_outstanding, container, false);

            Log.d(TAG, "onCreateView");

            ButterKnife.bind(this, rootView);
            preferences = getLifecycleActivity().getSharedPreferences(
                    getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
            // The static handle is published only after ButterKnife has bound the views, so
            // callers reaching in through it find bound fields.
            itemMainListOutstandingFragment = this;
        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }

        // Must run after binding because it uses mRecyclerView. It also creates the adapter that
        // resetRecyclerView and the response handlers write into.
        initRecyclerView();
        setUpFloatingActionMenu();


        return rootView;
    }

    @Override
    protected void setUpUI() {
        // Reads the stored login into the field. The first page is requested with the current
        // mLastRow, which starts at "0".
        user = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        emptyFeed = true;
        // Clears the adapter and emptyFeed before loading, so a repeated setUpUI does not keep
        // rows from an earlier run.
        resetRecyclerView();

        if (user != null) performMainListOutstandingRequest(mSTKRoomCode, mCountNumber, mLastRow);


        int[] colors = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(colors);
        // A pull gesture sets the pull flag and shows the spinner, then refreshView restarts
        // default paging from row "0". The spinner is hidden again by the response or by the
        // offline branch.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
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
     * Creates one HamButton builder per piece reported by the menu's piece-place enum. Only
     * indexes 0 (print) and 1 (scan) get an image, text and listener and are added; builders for
     * any other index are discarded. For example, with two pieces the menu gets exactly the print
     * and scan buttons in that order.
     */
    private void setUpFloatingActionMenu() {
        bmb.setUse3DTransformAnimation(false);
        bmb.setDuration(300);
        // Restores the saved or default position before the buttons are built.
        updateFloatingBtnXY();

        for (int i = 0; i < bmb.getPiecePlaceEnum().pieceNumber(); i++) {
            final HamButton.Builder builder = new HamButton.Builder();
            builder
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
                    builder
                            .normalImageRes(R.drawable.ic_bmb_printe)
                            .normalText(getString(R.string.print_report))
                            .listener(new OnBMClickListener() {
                                @Override
                                public void onBoomButtonClick(int index) {
                                    // Reads the login again at click time rather than using the
                                    // user field. The email falls back to "" when the login or its
                                    // email is missing.
                                    LoginResponse loginResponse =
                                            ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();

                                    String userEmail = "";
                                    if (loginResponse != null && loginResponse.getEmail() != null)
                                        userEmail = loginResponse.getEmail();

                                    performPrintStockVariantReportRequest(userEmail);
                                }
                            });
                    bmb.addBuilder(builder);
                    break;
                case 1:
                    builder
                            .normalImageRes(R.drawable.ic_bmb_scan)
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
     * Copies the menu's current X/Y into a FloatingButtonCodinates and sends the same coordinates
     * to the counted-list fragment if it exists. It then persists them through MainActivity. It is
     * called before navigating away and in onDestroyView, so the position carries over between
     * screens.
     */
    public void saveFloatingBtnXY() {
        if (bmb != null) {
            FloatingButtonCodinates floatingButtonCodinates = new FloatingButtonCodinates();
            floatingButtonCodinates.setX(bmb.getX());
            floatingButtonCodinates.setY(bmb.getY());
            if (ItemMainListCountedFragment.itemMainListCountedFragment != null)
                ItemMainListCountedFragment.itemMainListCountedFragment.updateFloatingBtnXYFromOutSide(bmb.getX(), bmb.getY());
            ((MainActivity) getLifecycleActivity()).saveFloatingButtonLocations(floatingButtonCodinates);
        }
    }

    private void updateFloatingBtnXY() {
        if (bmb != null) {
            // A stored position always wins. Otherwise x is the display width minus 0.5 ×
            // densityDpi pixels (about half an inch from the right edge) and y is half the height.
            // Example: a 1080×1920 display at 480 dpi gives x = 1080 − 240 = 840 and y = 960.
            FloatingButtonCodinates floatingButtonCodinates = ((MainActivity) getLifecycleActivity()).retrieveFloatingButtonLocations();
            if (floatingButtonCodinates != null) {
                bmb.setX(floatingButtonCodinates.getX());
                bmb.setY(floatingButtonCodinates.getY());
            } else {
                Display display = getLifecycleActivity().getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

                Point size = new Point();
                display.getSize(size);
                int width = size.x;
                int height = size.y;
                bmb.setX(width - 0.5f * displayMetrics.densityDpi);
                bmb.setY((float) height / 2f);
            }
        }
    }

    /**
     * Moves the menu without persisting anything. It does nothing when the menu view is not bound.
     */
    public void updateFloatingBtnXYFromOutSide(float x, float y) {
        if (bmb != null) {
            bmb.setX(x);
            bmb.setY(y);
        }
    }

    /**
     * Asks the counted-list fragment to save its own position first, then reads the stored
     * position back and applies it. This fragment therefore takes the position that was saved
     * last.
     */
    public void saveAndUpdate() {
        if (ItemMainListCountedFragment.itemMainListCountedFragment != null)
            ItemMainListCountedFragment.itemMainListCountedFragment.saveFloatingBtnXY();
        FloatingButtonCodinates floatingButtonCodinates = ((MainActivity) getLifecycleActivity()).retrieveFloatingButtonLocations();
        if (bmb != null && floatingButtonCodinates != null) {
            bmb.setX(floatingButtonCodinates.getX());
            bmb.setY(floatingButtonCodinates.getY());
        }
    }

    /**
     * Starts the list over in default mode: it clears rows and emptyFeed, resets the mode flag and
     * cursor, and requests row "0". Without a stored login it only stops the spinner. The closing
     * initRecyclerView replaces the scroll listener and adapter, and the response writes into
     * whichever adapter the field holds when it arrives.
     */
    public void refreshView() {
        emptyFeed = true;
        resetRecyclerView();
        // This local lookup only decides whether to send the request.
        // performMainListOutstandingRequest reads the user field set in setUpUI.
        LoginResponse user = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (user != null) {
            isFromSortBy = true;
            mLastRow = "0";
            performMainListOutstandingRequest(mSTKRoomCode, mCountNumber, "0");
        } else {
            setSwipeLayoutLoading(false);
        }
        initRecyclerView();
    }


    @Override
    public void initializePresenter() {

        // Builds the service → presenter chain. The view is attached before presenter.onCreate
        // runs. The request methods later cast the inherited presenter field to
        // StockTakePresenter.
        StockTakeServiceImpl stockTakeService = new StockTakeServiceImpl(new NZSService());
        presenter = new StockTakePresenterImpl(getLifecycleActivity(), stockTakeService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }


    protected void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);

        // current_page is ignored. Paging is driven only by the stored last-row cursors, and
        // isFromSortBy picks which request and which cursor to use.
        EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (!isFromSortBy) {
                    performMainListOutstandingSortByRequest(
                            mSTKRoomCode,
                            mCountNumber,
                            mBinId,
                            mLastRowFromSort);
                } else {
                    performMainListOutstandingRequest(
                            mSTKRoomCode,
                            mCountNumber,
                            mLastRow);
                }
            }
        };
        // Clears earlier listeners because this method runs again on refresh and sort. Stacked
        // listeners would each send their own page request on every scroll.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(scrollListener);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        // A new empty adapter is created on every call, so rows held by the previous adapter are
        // dropped from view.
        mItemMainListOutstandingAdapter = new ItemMainListOutstandingAdapter(getLifecycleActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mItemMainListOutstandingAdapter);

    }

    /**
     * The user code defaults to "" when it was never stored. When offline, nothing is sent: the
     * spinner stops, the network-error image is shown over the list, and a warning dialog appears.
     */
    private void performMainListOutstandingSortByRequest(String strRoomCode, String countNumber, String binId, String lastRow) {
        String userCode = preferences.getString("USER_CODE", "");
        if (CommonUtils.getInstance().isNetworkConnected()) {
            // The loading indicator shown here is turned off by the matching response callback.
            setLoading(true, null);
            ((StockTakePresenter) presenter).getOutstandingItemsSTKRSortByBin(strRoomCode, countNumber, binId, lastRow, user.getEmail(), userCode);
        } else {
            setSwipeLayoutLoading(false);
            toggleView(true, true);
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }


    /**
     * Switches paging to bin mode and resets the sort cursor and emptyFeed, so the first sorted
     * page can show the empty image. It sends the first sorted request, then rebuilds the recycler
     * so the scroll listener starts fresh in sort mode.
     */
    public void performRequestSort(String binId) {
        isFromSortBy = false;
        emptyFeed = true;
        mBinId = binId;
        mLastRowFromSort = "0";
        resetRecyclerView();
        performMainListOutstandingSortByRequest(
                mSTKRoomCode,
                mCountNumber,
                binId,
                mLastRowFromSort);
        initRecyclerView();
    }


    /**
     * Fixed name used for the tracker and as the back-stack and fragment tag. Unlike TAG, it does
     * not depend on the runtime class.
     */
    public static String getTAG() {
        return "ItemMainListOutstandingFragment";
    }

    @Override
    public void onDestroy() {
        itemMainListOutstandingFragment = null;
        Log.d(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Persists the menu position while the bound view still exists, then calls reboom on the
        // menu before the view is torn down.
        saveFloatingBtnXY();
        if (bmb != null) bmb.reboom();
        Log.d(TAG, "onDestroyView");
        super.onDestroyView();
    }

    private void resetRecyclerView() {
        // In this class, updateData(null, 1) empties the list, while updateData(items, 0) adds a
        // page of rows.
        mItemMainListOutstandingAdapter.updateData(null, 1);
    }

    public void setHorizontalLoading(boolean show) {
        if (horizontalProgress != null) {
            // Brought to front so the progress bar draws above the list and the refresh layout.
            horizontalProgress.bringToFront();
            horizontalProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns early if the layout is not bound. Both branches post to the layout's message queue,
     * so the change runs after any pending layout pass.
     */
    private void setSwipeLayoutLoading(final boolean isLoading) {
        if (mSwipeRefreshLayout == null) return;
        if (isLoading) {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Checks again inside the runnable because the view may have been unbound
                        // before it runs. The isRefreshing test avoids setting the same state
                        // twice.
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
     * The list always stays visible. With enable set, the image is shown over it: the
     * network-error picture when wasError is true, the empty-data picture otherwise. Without
     * enable, only the image is hidden.
     */
    private void toggleView(boolean enable, boolean wasError) {
        if (mEmptyFeedMessage != null && mRecyclerView != null) {
            if (enable) {
                mEmptyFeedMessage.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                if (wasError) {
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
     * Saves the menu position, then opens the product detail screen for this room and count with
     * "0" as the last argument. If a breadcrumb parent fragment is set, the screen replaces a
     * child in that parent's BaseContainerFragment; otherwise MainActivity adds it.
     */
    public void goToProductDetailCountListFragment(Item item, String web_id) {
        saveFloatingBtnXY();
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ProductDetailCountListFragment productDetailCountListFragment = new ProductDetailCountListFragment();
            BaseContainerFragment parentFragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            parentFragment.replaceChildFragment(ProductDetailCountListFragment.newInstance(item, mSTKRoomCode, mCountNumber, web_id, "0"), true, ProductDetailCountListFragment.getTAG());
        } else {
            ProductDetailCountListFragment productDetailCountListFragment = new ProductDetailCountListFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(ProductDetailCountListFragment.newInstance(item, mSTKRoomCode, mCountNumber, web_id, "0"), ProductDetailCountListFragment.getTAG());
        }

    }

    /**
     * Same routing as the product-detail navigation, but it opens the QR reader with only the room
     * code and count number.
     */
    public void goToQRReaderFragment() {
        saveFloatingBtnXY();
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            QRReaderStockTakeFragment qrReaderStockTakeFragment = new QRReaderStockTakeFragment();
            BaseContainerFragment parentFragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            parentFragment.replaceChildFragment(QRReaderStockTakeFragment.newInstance(mSTKRoomCode, mCountNumber), true, QRReaderStockTakeFragment.getTAG());
        } else {
            QRReaderStockTakeFragment qrReaderStockTakeFragment = new QRReaderStockTakeFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(QRReaderStockTakeFragment.newInstance(mSTKRoomCode, mCountNumber), QRReaderStockTakeFragment.getTAG());
        }

    }

    /**
     * Default outstanding-list request, taking lastRow as the page cursor. It handles being
     * offline the same way as the sort request: spinner off, network-error image, warning dialog.
     */
    private void performMainListOutstandingRequest(String storeRoomCode, String countNumber, String lastRow) {
        String userCode = preferences.getString("USER_CODE", "");
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((StockTakePresenter) presenter).getOutstandingItemsStockRoomCount(storeRoomCode, countNumber, lastRow, user.getEmail(), userCode);
        } else {
            setSwipeLayoutLoading(false);
            toggleView(true, true);
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Uses the stored room and count and the given email. When offline it only shows the dialog
     * and leaves the swipe spinner and empty image alone.
     */
    public void performPrintStockVariantReportRequest(String email) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((StockTakePresenter) presenter).doPrintStockVariantReport(mSTKRoomCode, mCountNumber,
                    email, preferences.getString("USER_CODE", ""));
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    public void performProductDetailForSkuRequest(String webId) {
        String userCode = preferences.getString("USER_CODE", "");
        if (CommonUtils.getInstance().isNetworkConnected()) {
            // The web id is recorded only when a request is actually sent. When offline,
            // mSelectedWebID keeps its earlier value.
            mSelectedWebID = webId;
            setLoading(true, null);
            ((StockTakePresenter) presenter).getProductDetailForSku(mSTKRoomCode, mCountNumber, webId, "0", user.getEmail(), userCode);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }


    /**
     * Required by StockTakeView. This fragment acts only on the outstanding-list, sort-by-bin,
     * print and product-detail results, so this callback and the other empty ones do nothing.
     */
    @Override
    public void showGetCountedItemsForSTKRCountResponse(ItemMainListOutstandingResponse itemMainListOutstandingResponse) {

    }

    @Override
    public void showGetOutstandingItemsForSTKRCountResponse(ItemMainListOutstandingResponse itemMainListOutstandingResponse) {
        // Loading and spinner are cleared even when the fragment is detached or hidden. All other
        // changes, including the cursor, happen only while it is added and visible.
        setLoading(false, null);
        setSwipeLayoutLoading(false);
        if (isAdded() && isVisible()) {
            // The cursor is taken before the success check, so a failed response also replaces
            // mLastRow with whatever getLastRow() returns.
            mLastRow = itemMainListOutstandingResponse.getLastRow();
            if (itemMainListOutstandingResponse.isSuccess()) {
                if (itemMainListOutstandingResponse.getItems() != null &&
                        itemMainListOutstandingResponse.getItems().size() > 0) {
                    // A non-empty page shows the parent list's outstanding buttons and the
                    // floating menu and hides the empty image.
                    if (ItemMainListFragment.itemMainListFragment != null)
                        ItemMainListFragment.itemMainListFragment.hideButtonsOutstanding(false);
                    bmb.setVisibility(View.VISIBLE);
                    emptyFeed = false;
                    toggleView(false, false);
                    if (isPullToRefreshCall) {
                        isPullToRefreshCall = false;
                        mItemMainListOutstandingAdapter.updateData(null, 1);
                    }
                    mItemMainListOutstandingAdapter.updateData(itemMainListOutstandingResponse.getItems(), 0);
                } else if (emptyFeed) {
                    if (ItemMainListFragment.itemMainListFragment != null)
                        ItemMainListFragment.itemMainListFragment.hideButtonsOutstanding(true);
                    bmb.setVisibility(View.GONE);
                    toggleView(true, false);
                }
            } else {
                if (emptyFeed) {
                    bmb.setVisibility(View.GONE);
                    toggleView(true, false);
                }

                // Error messages in order of precedence: an expired token clears the session data;
                // an API error with model state shows the first info entry; anything else shows
                // the response message.
                if (itemMainListOutstandingResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (itemMainListOutstandingResponse.isAPIError() &&
                        itemMainListOutstandingResponse.getModelState() != null) {
                    String errorMessage = itemMainListOutstandingResponse.getModelState().getInfo().get(0);
                    showTopSnackBar(errorMessage, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    String errorMessage = itemMainListOutstandingResponse.getMessage();
                    showTopSnackBar(errorMessage, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }

    @Override
    public void showGetOutstandingItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse itemMainListOutstandingResponse) {
        setLoading(false, null);
        setSwipeLayoutLoading(false);
        if (isAdded() && isVisible()) {
            mLastRowFromSort = itemMainListOutstandingResponse.getLastRow();
            if (itemMainListOutstandingResponse.isSuccess()) {
                if (itemMainListOutstandingResponse.getItems() != null &&
                        itemMainListOutstandingResponse.getItems().size() > 0) {
                    emptyFeed = false;
                    toggleView(false, false);
                    if (isPullToRefreshCall) {
                        isPullToRefreshCall = false;
                        mItemMainListOutstandingAdapter.updateData(null, 1);
                    }
                    mItemMainListOutstandingAdapter.updateData(itemMainListOutstandingResponse.getItems(), 0);
                } else if (emptyFeed) {
                    toggleView(true, false);
                }
            } else {
                if (emptyFeed) {
                    toggleView(true, false);
                }

                if (itemMainListOutstandingResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (itemMainListOutstandingResponse.isAPIError() &&
                        itemMainListOutstandingResponse.getModelState() != null) {
                    String errorMessage = itemMainListOutstandingResponse.getModelState().getInfo().get(0);
                    showTopSnackBar(errorMessage, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    String errorMessage = itemMainListOutstandingResponse.getMessage();
                    showTopSnackBar(errorMessage, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }

    @Override
    public void showMissingProductsResponse(ListMissingProductsResponse listMissingProductsResponse) {

    }

    @Override
    public void showDoRecordStockCountForItemResponse(RecordStockCountResponse recordStockCountResponse) {

    }

    @Override
    public void showGetCountedItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse itemMainListOutstandingResponse) {

    }

    /**
     * Clears loading first, then acts only while added and visible.
     */
    @Override
    public void showDoPrintStockVariantReportResponse(PrintStockVariantReportResponse printStockVariantReportResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            // On success, status "Pass" shows statusTxt in green and any other status shows it in
            // the error colour. Nothing is shown when the response body or statusTxt is null.
            if (printStockVariantReportResponse.isSuccess()) {
                if (printStockVariantReportResponse.getResponse() != null && printStockVariantReportResponse.getResponse().getStatus() != null &&
                        printStockVariantReportResponse.getResponse().getStatus().equals("Pass")) {
                    if (printStockVariantReportResponse.getResponse().getStatusTxt() != null) {
                        showTopSnackBar(printStockVariantReportResponse.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.green));
                    }
                } else if (printStockVariantReportResponse.getResponse() != null && printStockVariantReportResponse.getResponse().getStatusTxt() != null) {
                    showTopSnackBar(printStockVariantReportResponse.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }

            } else if (printStockVariantReportResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (printStockVariantReportResponse.isAPIError() &&
                    printStockVariantReportResponse.getModelState() != null) {
                String errorMessage = printStockVariantReportResponse.getModelState().getInfo().get(0);
                showTopSnackBar(errorMessage, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                String errorMessage = printStockVariantReportResponse.getMessage();
                showTopSnackBar(errorMessage, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    @Override
    public void showGetProductDetailForSkuResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (productByCodeFeaturedItemsResponse.isSuccess()) {
                // Converts the response to an Item through MainActivity. Navigation happens only
                // when the item code is present and non-empty, with the web id saved when the
                // request was sent.
                Item item = ((MainActivity) getLifecycleActivity()).mapToItemObject(productByCodeFeaturedItemsResponse);

                if (item.getItmCode() != null && !item.getItmCode().isEmpty()) {
                    goToProductDetailCountListFragment(item, mSelectedWebID);
                } else {
                    showTopSnackBar("No product item found.", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            } else if (productByCodeFeaturedItemsResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                // Returning here skips the reset below, so on token expiry mSelectedWebID keeps
                // the old id.
                return;
            } else if (productByCodeFeaturedItemsResponse.isAPIError() &&
                    productByCodeFeaturedItemsResponse.getModelState() != null) {
                String errorMessage = productByCodeFeaturedItemsResponse.getModelState().getInfo().get(0);
                showTopSnackBar(errorMessage, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                String errorMessage = productByCodeFeaturedItemsResponse.getMessage();
                showTopSnackBar(errorMessage, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
            // Cleared after a successful navigation, a missing product or an error message, so a
            // stale id is never reused by the next response.
            mSelectedWebID = null;
        }

    }

    @Override
    public void showDoLockItemBeforeCountResponse(LockItemBeforeCountResponse lockItemBeforeCountResponse) {

    }

    @Override
    public void showDoUnlockItemAfterCountResponse(UnlockItemAfterCountResponse unlockItemAfterCountResponse) {

    }

    @Override
    public void showGetCountListMainSockResponse(GetCountListMainSockResponse getCountListMainSockResponse) {

    }

    @Override
    public void showGetCountListConsignmentSockResponse(GetCountListConsignmentSockResponse getCountListConsignmentSockResponse) {

    }

    @Override
    public void showFreezeByMainStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse freezeByMainStkRAvailableCountResponse) {

    }

    @Override
    public void showFreezeByConsignmentStockRoomsListResponse(FreezeByConsignmentStockRoomListResponse freezeByConsignmentStockRoomListResponse) {

    }

    @Override
    public void showFreezeByConsignmentStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse) {

    }

    @Override
    public void showFreezeMainStkRoomResponse(FreezeStockRoomResponse freezeStockRoomResponse) {

    }

    @Override
    public void showFreezeConsignmentStkRoomResponse(FreezeStockRoomResponse freezeStockRoomResponse) {

    }

    @Override
    public void showUpdateOrDeleteMainSTKRResponse(UpdateOrDeleteSTKRResponse updateOrDeleteSTKRResponse) {

    }

    @Override
    public void showUpdateOrDeleteConsignmentSTKRResponse(UpdateOrDeleteSTKRResponse updateOrDeleteSTKRResponse) {

    }

}
