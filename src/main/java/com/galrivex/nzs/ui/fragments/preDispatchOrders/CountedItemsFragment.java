/*
 * Shows the counted lines of one pre-dispatched order and lets the user complete the order from
 * them. The list is read from a counted-products shared-preference store rather than from the
 * network. The same store supplies the lines for the complete request, which goes through the
 * presenter; its results come back in the show* callbacks. A floating boom menu offers print,
 * confirm and scan, and its position is saved to and restored from the activity. State is shared
 * through static instance fields on this and sibling fragments and through the application object,
 * and setUpUI relies on the views and adapter that onCreateView creates.
 */
package com.galrivex.nzs.ui.fragments.preDispatchOrders;

import android.content.Context;
import android.content.DialogInterface;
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
import com.galrivex.nzs.domain.PreDispatchOrderServiceImpl;
import com.galrivex.nzs.dto.FloatingButtonCodinates;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.NotReceivedItem;
import com.galrivex.nzs.dto.OrderDetail;
import com.galrivex.nzs.dto.PreDispatchedOrderItem;
import com.galrivex.nzs.dto.PreDispatchedProducts;
import com.galrivex.nzs.model.entities.request.PreDispatchedOrderCompleteRequest;
import com.galrivex.nzs.model.entities.response.CompleteAndPrintOrderResponse;
import com.galrivex.nzs.model.entities.response.CompleteOrderResponse;
import com.galrivex.nzs.model.entities.response.DGDetailsResponse;
import com.galrivex.nzs.model.entities.response.GetOrderLineResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.WhoPickThisResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.OrderReceiptPresenter;
import com.galrivex.nzs.mvp.presenters.PreDispatchOrderPresenter;
import com.galrivex.nzs.mvp.presenters.PreDispatchOrderPresenterImpl;
import com.galrivex.nzs.mvp.views.PreDispatchOrderView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.PreOrderLineCountedItemAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.fragments.MainFragment;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CountedItemsFragment extends BaseFragment implements PreDispatchOrderView {

    final String TAG = CountedItemsFragment.this.getClass().getSimpleName();
    private static final int REP_DELAY = 50;
    private static final String CODES = "codes";
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private final boolean isOnLoadMore = false;
    private final int TAKE_CONSTANT = 10;
    private boolean isPullToRefreshCall = false;
    /**
     * Set to this instance in onCreateView and cleared in onDestroy, so it is null before the
     * first view is built and after the fragment is destroyed.
     */
    public static CountedItemsFragment countedItemsFragment;
    private final String type = "p";
    private String sequence;
    /**
     * sequence, customerNo and mEmail are filled from the stored login response in onCreateView.
     * They stay null when no login response is stored, and they are passed on unchanged to the
     * product-detail request.
     */
    private String customerNo;
    private final ArrayList<String> params = new ArrayList<>();
    private Fragment mFragment;
    private String mEmail = null;
    /**
     * True while the list shows no rows. callView reads it so that an empty or failed response
     * shows the empty image only when nothing is already on screen.
     */
    private boolean emptyFeed = true;
    /**
     * Read from the application object in setUpUI; until then it is null. It is used by the
     * complete requests and by refreshView.
     */
    private String mOrderNo;
    private GetOrderLineResponse mGetOrderLineResponse;
    private Item mItem;
    HashMap<String, OrderDetail> orderDetailHashMap =null;
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private final int itemPosition = -1;

    @BindView(R.id.bmb)
    BoomMenuButton bmb;
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.empty_feed_outstanding)
    ImageView mEmptyFeedMessage;
    @BindView(R.id.hori_progress)
    RelativeLayout horizontalProgress;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private PreOrderLineCountedItemAdapter mPreOrderLineCountedItemAdapter;

    /**
     * Empty public constructor; the framework needs a no-argument constructor to recreate the
     * fragment.
     */
    public CountedItemsFragment() {
    }


    @Override
    protected void setUpToolBar() {

    }

    public static CountedItemsFragment newInstance() {
        return new CountedItemsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity is reached through a static field, so a null check guards the case where no
        // MainActivity is live.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = null;
        // Inflation and binding are wrapped so that a failure is logged, and the method then
        // carries on with whatever view was produced.
        try {
            view = inflater.inflate(R.layout.fragment_pre_order_line_items, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            countedItemsFragment = CountedItemsFragment.this;
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        // The host is cast to MainActivity to read the saved login details. If none are stored,
        // the three user fields keep their previous values.
        LoginResponse getUserDetailResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();

        if (getUserDetailResponse != null) {
            sequence = getUserDetailResponse.getDeliverySequence();
            customerNo = getUserDetailResponse.getCustomerNumber();
            mEmail = getUserDetailResponse.getEmail();
        }
        // The adapter is created here. resetRecyclerView and refreshPreDispatchedOrderList both
        // dereference it, so they can only work after this call.
        initRecyclerView();
        setUpFloatingActionMenu();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void setUpUI() {
        ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        resetRecyclerView();
        // The order number lives in application-wide state; onDestroy sets it back to null.
        mOrderNo = BaseApplication.getBaseApplication().getPreOrderLineOrderNumber();

        int[] colors = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(colors);
        // Pull-to-refresh reloads the order from the network through refreshView. The layout is
        // disabled a few lines below, so this gesture only fires if something enables the layout
        // again.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                isPullToRefreshCall = true;
                setSwipeLayoutLoading(true);
                refreshView("");
            }
        });

        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(false);
        // The first fill comes from the local counted store, not from a request.
        refreshPreDispatchedOrderList();

    }

    /**
     * Adds one HamButton for each piece configured on the menu. Indexes 0, 1 and 2 become print,
     * confirm and scan; any higher index matches no case and adds no button. The menu is first
     * moved to its saved or default position.
     */
    private void setUpFloatingActionMenu() {

        bmb.setUse3DTransformAnimation(false);
        bmb.setDuration(300);
        updateFloatingBtnXY();

        for (int i = 0; i < bmb.getPiecePlaceEnum().pieceNumber(); i++) {

            HamButton.Builder builder = new HamButton.Builder()
                    .normalColor(ContextCompat.getColor(requireContext(), R.color.nzs_text_color_theme))
                    .pieceColor(Color.WHITE)
                    .containsSubText(false)
                    .imagePadding(new Rect(getResources().getInteger(R.integer.floating_menu_item_icon_padding), getResources().getInteger(R.integer.floating_menu_item_icon_padding), getResources().getInteger(R.integer.floating_menu_item_icon_padding), getResources().getInteger(R.integer.floating_menu_item_icon_padding)))
                    .highlightedColorRes(R.color.nzs_button_color_orange).rippleEffect(false);

            switch (i) {
                case 0:
                    builder.normalImageRes(R.drawable.ic_bmb_printe)
                            .normalText(getString(R.string.print));
                    builder.listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            // When the pending store holds counted entries, the order is completed
                            // and printed by order number alone. Otherwise a request is built from
                            // the counted store with print mode "1".
                            if (isAlreadyCounted()) {

                                performOrderCompleteAndPrintRequest(mOrderNo, mEmail);

                            } else {
                                setPreDispatchedOrderComplete("1");
                            }
                        }
                    });

                    bmb.addBuilder(builder);
                    break;
                case 1:
                    builder.normalImageRes(R.drawable.ic_bmb_complete)
                            .normalText(getString(R.string.confirm));
                    builder.listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            // Mode "0" completes the order without printing, using the lines in
                            // the counted store.
                            setPreDispatchedOrderComplete("0");
                        }
                    });

                    bmb.addBuilder(builder);
                    break;
                case 2:
                    builder.normalImageRes(R.drawable.ic_bmb_scan)
                            .normalText(getString(R.string.scan_product));
                    builder.listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            goToScanProduct();
                        }
                    });

                    bmb.addBuilder(builder);
                    break;
            }
        }
    }

    /**
     * Stores the menu's current X and Y in the activity, so updateFloatingBtnXY on the next screen
     * can put it back in the same place. It is called before each navigation and in onDestroyView.
     */
    private void saveFloatingBtnXY() {
        if (bmb != null) {
            FloatingButtonCodinates floatingButtonCodinates = new FloatingButtonCodinates();
            floatingButtonCodinates.setX(bmb.getX());
            floatingButtonCodinates.setY(bmb.getY());
            ((MainActivity) getLifecycleActivity()).saveFloatingButtonLocations(floatingButtonCodinates);
        }
    }

    /**
     * Uses the saved position when there is one. Otherwise the button is placed half an inch from
     * the right edge and 1.6 inches from the bottom, because densityDpi is pixels per inch.
     * Example: on a 1080x1920 display at 480 dpi, x = 1080 - 240 = 840 and y = 1920 - 768 = 1152.
     */
    private void updateFloatingBtnXY() {
        if (bmb != null) {
            FloatingButtonCodinates buttonCodinates = ((MainActivity) getLifecycleActivity()).retrieveFloatingButtonLocations();
            if (buttonCodinates != null) {
                bmb.setX(buttonCodinates.getX());
                bmb.setY(buttonCodinates.getY());
            } else {
                Display display = getLifecycleActivity().getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = getResources().getDisplayMetrics();
                Point p = new Point();
                display.getSize(p);
                int w = p.x;
                int h = p.y;
                bmb.setX(w - (outMetrics.densityDpi * 0.5f));
                bmb.setY(h - (outMetrics.densityDpi * 1.6f));
            }
        }
    }

    /**
     * Undoes the counted values on one line. getIsCounted must be non-null. A line not marked "1"
     * is moved out of the counted store and back into the pending store. A line marked "1" stays
     * in the counted store, but its count fields are cleared there. Both lists are refreshed after
     * the change.
     */
    private void updateOrderItemLists(NotReceivedItem item) {

        // The passed item's count fields are cleared first, so the copy appended to the pending
        // store carries no counted quantity.
        item.setIsCountedQuantityUpdated(null);
        item.setCountedQuantity(null);
        item.setUpdatedTotalQuantity(null);

        if (!item.getIsCounted().equals("1")) {

            ArrayList<NotReceivedItem> pendingItemsArraylist
                    = PreDispatchedOrderProductsSharedPreference.getInstance().getReceiptedProducts(getContext());
            ArrayList<NotReceivedItem> countedItemsArralist
                    = PreDispatchedOrderCountedProductsSharedPreference.getInstance().getReceiptedProducts(getContext());

            // Entries with the same web id are dropped from the counted store, and the store is
            // saved before the item is added to the pending one.
            for (int i = 0; i < countedItemsArralist.size(); i++) {
                if (item.getWebId().equals(countedItemsArralist.get(i).getWebId())) {
                    countedItemsArralist.remove(i);
                }
            }
            PreDispatchedOrderCountedProductsSharedPreference.getInstance().saveReceiptedProducts(getContext(), countedItemsArralist);

            pendingItemsArraylist.add(item);
            PreDispatchedOrderProductsSharedPreference.getInstance().saveReceiptedProducts(getContext(), pendingItemsArraylist);

            // The outstanding tab is refreshed through its static instance only while that
            // fragment is live, so both tabs show the move.
            if (OutstandingItemsFragment.outstandingItemsFragment != null) {
                OutstandingItemsFragment.outstandingItemsFragment.refreshPreDispatchedOrderList();
            }
            refreshPreDispatchedOrderList();

        } else {
            ArrayList<NotReceivedItem> pendingItemsArraylist
                    = PreDispatchedOrderCountedProductsSharedPreference.getInstance().getReceiptedProducts(getContext());
            // In this branch the line stays in the counted store; only the matching stored entries
            // have their count fields cleared.
            for (int i = 0; i < pendingItemsArraylist.size(); i++) {
                if (item.getWebId().equals(pendingItemsArraylist.get(i).getWebId())) {
                    pendingItemsArraylist.get(i).setIsCountedQuantityUpdated(null);
                    pendingItemsArraylist.get(i).setCountedQuantity(null);
                    pendingItemsArraylist.get(i).setUpdatedTotalQuantity(null);

                }
            }
            PreDispatchedOrderCountedProductsSharedPreference.getInstance().saveReceiptedProducts(getContext(), pendingItemsArraylist);
            refreshPreDispatchedOrderList();
        }
    }


    /**
     * Builds a vertical list with nested scrolling turned off and an adapter that starts with an
     * empty list. Rows are supplied later through updateData.
     */
    protected void initRecyclerView() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mPreOrderLineCountedItemAdapter = new PreOrderLineCountedItemAdapter(getLifecycleActivity(), new ArrayList<>(), false);
        mRecyclerView.setAdapter(mPreOrderLineCountedItemAdapter);
    }

    /**
     * Rebuilds the list from the counted store and pushes its size to tab 1 of the summary screen,
     * or "0" when the store returns null. An empty store clears the list and shows the empty
     * image.
     */
    public void refreshPreDispatchedOrderList() {
        // Marks the pre-dispatched screen as visible in application state each time the list is
        // rebuilt.
        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(true);
        ArrayList<NotReceivedItem> pendingItemsArraylist = PreDispatchedOrderCountedProductsSharedPreference.getInstance().getReceiptedProducts(getContext());
        if (pendingItemsArraylist != null && pendingItemsArraylist.size() > 0) {
            emptyFeed = false;
            toggleView(false, false);
            // The first call is the same reset that resetRecyclerView performs, so the stored
            // entries are passed to an adapter that has just been cleared.
            mPreOrderLineCountedItemAdapter.updateData(null, 1);
            mPreOrderLineCountedItemAdapter.updateData(pendingItemsArraylist, 0);
        } else {
            emptyFeed = true;
            resetRecyclerView();
            toggleView(true, false);
        }
        if (PreDispatchedOrderSummaryFragment.preDispatchedOrderSummaryFragment != null) {
            // Example: a store with 3 entries sends "3" to tab 1; a null store sends "0".
            String countedQty = String.valueOf(pendingItemsArraylist != null ? pendingItemsArraylist.size() : 0);
            PreDispatchedOrderSummaryFragment.preDispatchedOrderSummaryFragment.setItemCount(1, countedQty);
        }
    }

    @Override
    public void initializePresenter() {
        PreDispatchOrderServiceImpl mService = new PreDispatchOrderServiceImpl(new NZSService());
        presenter = new PreDispatchOrderPresenterImpl(getLifecycleActivity(), mService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    public void onResume() {
        // The visible flag is set again on resume, because onDestroyView and the navigation
        // methods set it to false.
        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(true);
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The menu position is saved and the menu re-boomed before the view goes. The main
        // fragment's back-press listener is re-enabled, and the visible flag is cleared.
        saveFloatingBtnXY();
        if (bmb != null) {
            bmb.reboom();
        }
        if (MainFragment.mainFragment != null) {
            MainFragment.mainFragment.enableMainFragmentBackPressedListener();
        }
        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(false);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clearing the static reference and the shared order number keeps later screens from
        // reaching this instance or using this order.
        countedItemsFragment=null;
        BaseApplication.getBaseApplication().setPreOrderLineOrderNumber(null);
        super.onDestroy();
    }

    /**
     * Fixed name that onCreate passes to the activity's tracker.
     */
    public static String getTAG() {
        return "OutstandingItemsFragment";
    }

    private void setPreDispatchedOrderComplete(String mode) {
       /*0 =Complete
       1 =Complete and print*/
        ArrayList<NotReceivedItem> unCountedItems = PreDispatchedOrderCountedProductsSharedPreference.getInstance().getReceiptedProducts(getContext());
        List<PreDispatchedOrderItem> confirmedOrderItems = new ArrayList<>();
        /**
         * DRP request model class
         * */
        PreDispatchedProducts preDispatchedProducts;
        if (unCountedItems != null && !unCountedItems.isEmpty()) {
            for (int i = 0; i < unCountedItems.size(); i++) {

                if (unCountedItems.get(i).getIsCountedQuantityUpdated() != null) {
                    if (unCountedItems.get(i).getIsCountedQuantityUpdated().equals("1")) {

                        PreDispatchedOrderItem preDispatchedOrderItem = new PreDispatchedOrderItem();
                        preDispatchedOrderItem.setWebID(unCountedItems.get(i).getWebId());
                        // The quantity is sent with a ".000" suffix, so a counted quantity of "5"
                        // is sent as "5.000".
                        preDispatchedOrderItem.setQty(unCountedItems.get(i).getCountedQuantity() + ".000");
                        confirmedOrderItems.add(preDispatchedOrderItem);
                    }
                }
            }
        }
        // The request is sent only when at least one line qualified; otherwise the user sees the
        // no-counted-lines message and nothing is sent.
        if (!confirmedOrderItems.isEmpty()) {
            preDispatchedProducts = new PreDispatchedProducts();
            preDispatchedProducts.setDrpProducts(confirmedOrderItems);
            PreDispatchedOrderCompleteRequest preDispatchedOrderCompleteRequest = new PreDispatchedOrderCompleteRequest();
            preDispatchedOrderCompleteRequest.setDrpOrderNo(mOrderNo);
            preDispatchedOrderCompleteRequest.setUserEmail(mEmail);
            // The request carries the order number, the user's email, an empty password, the print
            // mode and the list of lines.
            preDispatchedOrderCompleteRequest.setPassword("");
            preDispatchedOrderCompleteRequest.setPrint(mode);
            preDispatchedOrderCompleteRequest.setDrp(preDispatchedProducts);
            performOrderCompleteRequest(preDispatchedOrderCompleteRequest);

        } else {
            showSnackBarError(getString(R.string.no_counted_lines));
        }
    }

    /**
     * Requests the whole order through the presenter, with an empty third argument. When offline,
     * it stops the refresh spinner, shows the network-error image and shows a warning dialog
     * instead.
     */
    private void performOrderRequest(String orderNo, String email) {

        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_orders));
            ((OrderReceiptPresenter) presenter).getWholeOrder(orderNo, email, "");

        } else {
            setSwipeLayoutLoading(false);
            toggleView(true, true);
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Clears the adapter with the same updateData(null, 1) call that refreshPreDispatchedOrderList
     * uses before loading.
     */
    private void resetRecyclerView() {
        mPreOrderLineCountedItemAdapter.updateData(null, 1);
    }

    /**
     * bringToFront keeps the progress bar drawn above its siblings. The call does nothing when the
     * view is not bound.
     */
    public void setHorizontalLoading(boolean isHorizontalLoader) {
        if (horizontalProgress != null) {
            horizontalProgress.bringToFront();
            horizontalProgress.setVisibility(isHorizontalLoader ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the response's not-received items when there are any. An empty or failed response
     * shows the empty image only when emptyFeed is still true, so rows already on screen stay. The
     * response must be non-null.
     */
    public void callView(GetOrderLineResponse getOrderLineResponse) {

        if (getOrderLineResponse.isSuccess()) {

            if (getOrderLineResponse.getNotReceivedItems() != null && getOrderLineResponse.getNotReceivedItems().size() > 0) {
                emptyFeed = false;
                toggleView(false, false);
                mPreOrderLineCountedItemAdapter.updateData(getOrderLineResponse.getNotReceivedItems(), 0);
            } else if (emptyFeed) {
                toggleView(true, false);
            }
        } else {
            if (emptyFeed) {
                toggleView(true, false);
            }
        }
    }

    /**
     * Blank or null web ids are ignored. The order number is read fresh from application state
     * rather than from mOrderNo.
     */
    public void callGetProductDetailRequest(String webId) {
        if (webId != null && !webId.isEmpty()) {
            String selected_pre_dispatched_order_number = BaseApplication.getBaseApplication().getPreOrderLineOrderNumber();
            performGetProductDetailsByWebId(webId, selected_pre_dispatched_order_number, customerNo, sequence, mEmail);
        }
    }

    /**
     * Sends only the order number and email, with no line quantities, unlike the request built in
     * setPreDispatchedOrderComplete.
     */
    private void performOrderCompleteAndPrintRequest(String order, String mEmail) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PreDispatchOrderPresenter) presenter).completeAndPrintOrder(order, mEmail);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showCompleteAndPrintOrderResponse(CompleteAndPrintOrderResponse response) {

        // Loading is stopped before the isAdded/isVisible check, so the spinner clears even when
        // the fragment is no longer shown.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            // On success the summary screen is closed through its static instance when it exists.
            // An expired token clears session data. An API error with model state shows its first
            // info message, which assumes the list is non-empty; any other failure shows the
            // response message.
            if (response.isSuccess()) {
                showSnackBarSuccess(getString(R.string.successfully_counted_lines));

                if (PreDispatchedOrderSummaryFragment.preDispatchedOrderSummaryFragment != null) {
                    PreDispatchedOrderSummaryFragment.preDispatchedOrderSummaryFragment.goBack();
                }
            } else if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (response.isAPIError() && response.getModelState() != null) {
                showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    @Override
    public void showGetOrderLineResponse(GetOrderLineResponse response) {

    }

    private void performOrderCompleteRequest(PreDispatchedOrderCompleteRequest preDispatchedOrderCompleteRequest) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PreDispatchOrderPresenter) presenter).completeOrder(preDispatchedOrderCompleteRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showCompleteOrderResponse(CompleteOrderResponse response) {

        // Handled the same way as the complete-and-print response: stop loading, then act only
        // while the fragment is added and visible.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                showSnackBarSuccess(getString(R.string.successfully_counted_lines));
                if (PreDispatchedOrderSummaryFragment.preDispatchedOrderSummaryFragment != null) {
                    PreDispatchedOrderSummaryFragment.preDispatchedOrderSummaryFragment.goBack();
                }
            } else if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (response.isAPIError() && response.getModelState() != null) {
                showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    @Override
    public void showOrderProductItemsListResponse(OrderSkuListResponse response) {

    }

    @Override
    public void showGetPreOrderItemDetailsResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    @Override
    public void showGetProductDetailsConfirmDrpForBarcodeResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    /**
     * Shows the product progress message and asks the presenter for the product; the result
     * arrives in showGetProductDetailsByWebIdResponse.
     */
    private void performGetProductDetailsByWebId(String webId, String order_number, String customerNo, String sequence, String mEmail) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((PreDispatchOrderPresenter) presenter).getProductDetailsByWebId(webId, order_number, customerNo, sequence, mEmail);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showGetProductDetailsByWebIdResponse(ProductByCodeFeaturedItemsResponse response) {

        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {

                // A successful response with no item code counts as not found. The user gets a
                // dialog that simply dismisses, and no navigation happens.
                if (response.getItmCode() == null) {
                    showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    // The activity maps the response to an Item, which is then handed to the
                    // variant detail screen.
                    Item item = ((MainActivity) getLifecycleActivity()).mapToItemObject(response);
                    goToProductDetailVariantPreOrderListFragment(item);
                }
            } else if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (response.isAPIError() && response.getModelState() != null) {
                showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * Checks the pending store, not the counted one. Returns true when any entry has a non-null
     * flag other than "1" and a confirm quantity other than "0.000". A null store gives false.
     * Those entries must have a non-null confirm quantity.
     */
    private boolean isAlreadyCounted() {


        ArrayList<NotReceivedItem> itemsArraylist = PreDispatchedOrderProductsSharedPreference.getInstance().getReceiptedProducts(getContext());
        for (int i = 0; itemsArraylist != null && i < itemsArraylist.size(); i++) {

            // Entries with a null flag are skipped whatever their confirm quantity is. Example:
            // flags "1" and "0" with confirm quantities "0.000" and "2.000" return true on the
            // second entry.
            if (itemsArraylist.get(i).getIsCountedQuantityUpdated() != null) {
                if (!itemsArraylist.get(i).getIsCountedQuantityUpdated().equals("1")
                        && !itemsArraylist.get(i).getConfirmQuantity().equals("0.000")) {

                    /*at least one item counted*/
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void showWhoPickThisResponse(WhoPickThisResponse whoPickThisResponse) {

    }

    /**
     * Saves the menu position and clears the visible flag before leaving. When a breadcrumb parent
     * exists, the scanner replaces a child inside that parent's BaseContainerFragment; otherwise
     * the activity adds it directly.
     */
    private void goToScanProduct() {

        saveFloatingBtnXY();
        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(false);

        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {

            BaseContainerFragment parentFragment = ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment());
            parentFragment.replaceChildFragment(QRReaderForScanOrderLineProductFragment.newInstance(), true, QRReaderForScanOrderLineProductFragment.getTAG());
        } else {
            ((MainActivity) getLifecycleActivity()).addFragment(QRReaderForScanOrderLineProductFragment.newInstance(), QRReaderForScanOrderLineProductFragment.getTAG());
        }
    }

    /**
     * Follows the same navigation path as goToScanProduct, opening the variant detail screen for
     * the given item with the shown flag arguments.
     */
    private void goToProductDetailVariantPreOrderListFragment(Item item) {

        saveFloatingBtnXY();
        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(false);

        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {

            BaseContainerFragment parentFragment = ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment());
            parentFragment.replaceChildFragment(ProductDetailVariantPreOrderListFragment.newInstance(item, false, false,
                    false, true), true, ProductDetailVariantPreOrderListFragment.getTAG());
        } else {
            ((MainActivity) getLifecycleActivity()).addFragment(ProductDetailVariantPreOrderListFragment.newInstance(item, false, false,
                    false, true), ProductDetailVariantPreOrderListFragment.getTAG());
        }
    }

    @Override
    public void showDGDetailsResponse(DGDetailsResponse dgDetailsResponse) {

    }

    /**
     * Both changes are posted to the layout's message queue instead of being applied at once. The
     * layout is checked again inside each runnable because it runs later, and the current
     * refreshing state is compared first so the call is skipped when there is no change.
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
     * Marks the feed empty and clears the list before the request, so an empty reply leads
     * callView to show the empty image. The email is read again from stored login details; without
     * them no request is made.
     */
    public void refreshView(String type) {
        emptyFeed = true;
        resetRecyclerView();
        LoginResponse getUserDetailResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (getUserDetailResponse != null) {
            String email = getUserDetailResponse.getEmail();
            performOrderRequest(mOrderNo, email);
        }
    }

    /**
     * show=true hides the list and shows the image: the network-error drawable when errorLayout is
     * true, otherwise the empty-data drawable. show=false reverses the visibility. Nothing happens
     * when either view is not bound.
     */
    private void toggleView(boolean show, boolean errorLayout) {
        if (mEmptyFeedMessage != null && mRecyclerView != null) {
            if (show) {
                mEmptyFeedMessage.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                if (errorLayout) {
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

}
