/*
 * Shows the counted line items of one pre-dispatch order and lets the user scan more products,
 * confirm the counts, or confirm and print. The list is filled from the receipted products kept by
 * PreDispatchedOrderProductsSharedPreference. The order number comes from BaseApplication, and the
 * email, customer number and delivery sequence come from the login stored by MainActivity. A
 * floating boom menu starts each action: confirm and print build a completion request from lines
 * whose counted quantity was updated and hand it to the presenter. The presenter's response
 * callbacks hide the loader, then pop back, clear expired-token data or show the error.
 */
package com.galrivex.nzs.ui.fragments.preDispatchOrders;

import android.app.Activity;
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
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.galrivex.nzs.ui.adapters.PreOrderLineItemAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.fragments.MainFragment;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements PreDispatchOrderView so the presenter built in initializePresenter can call back into
 * it. Each request casts the inherited presenter field to the presenter interface that declares
 * the call it needs.
 */
public class PreOrderLineItemsFragment extends BaseFragment implements PreDispatchOrderView {

    /**
     * Public static handle to the live instance; it is set once the view is inflated and bound,
     * and cleared in onDestroy, so it is null outside that span.
     */
    public static PreOrderLineItemsFragment preOrderLineItemsFragment;
    @BindView(R.id.empty_feed_outstanding)
    ImageView mEmptyFeedMessage;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.hori_progress)
    RelativeLayout horizontalProgress;
    @BindView(R.id.bmb)
    BoomMenuButton bmb;
    /**
     * Base step for the menu animation; setUpFloatingActionMenu multiplies it by six, giving a
     * duration of 6 × 50 = 300.
     */
    private static final int REP_DELAY = 50;
    /**
     * Per-instance log tag from the runtime class name, used only for Log calls; fragment
     * transactions and the tracker use the fixed string from getTAG instead.
     */
    final String TAG = getClass().getSimpleName();
    private GetOrderLineResponse mGetOrderLineResponse;
    private PreOrderLineItemAdapter mPreOrderLineItemAdapter;
    private final boolean isOnLoadMore = false;
    private final int TAKE_CONSTANT = 10;
    private boolean isPullToRefreshCall = false;
    private final String type = "p";
    private final ArrayList<String> params = new ArrayList<>();
    private Item mItem;
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String CODES = "codes";
    /**
     * Read from BaseApplication in setUpUI and sent as the order number in both completion
     * requests and in the whole-order request from refreshView.
     */
    private String mOrderNo;
    /**
     * Filled from the stored login in onCreateView, together with the customer number and email,
     * and left unset when no login is stored; all three feed the product lookup by web id.
     */
    private String sequence;
    private String customerNo;
    private String mEmail = null;
    private Fragment mFragment;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /**
     * True while nothing has been shown in the list since the last refresh; callView uses it so
     * that an empty or failed later response does not hide lines already displayed.
     */
    private boolean emptyFeed = true;
    HashMap<String, OrderDetail> orderDetailHashMap = null;

    /**
     * Use this factory method to create a new instance of this
     * fragment.
     *
     * @return A new instance of fragment PreOrderLineItemsFragment.
     */
    public static PreOrderLineItemsFragment newInstance() {
        return new PreOrderLineItemsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this screen's fixed tag with the activity's tracker, but only when the static
        // MainActivity instance exists.
        if (MainActivity.mainActivity != null)
            MainActivity.mainActivity.setTracker(getTAG());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = null;
        // Inflation and binding errors are logged rather than thrown, so the method can return a
        // null view.
        try {
            view = inflater.inflate(R.layout.fragment_pre_order_line_items, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            // Publishes this instance through the static field only after binding, so holders of
            // the field see bound views.
            preOrderLineItemsFragment = this;
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }

        // Login data is read on every view creation, so a fragment recreated after a new login
        // picks up the current delivery sequence, customer number and email.
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (loginResponse != null) {
            sequence = loginResponse.getDeliverySequence();
            customerNo = loginResponse.getCustomerNumber();
            mEmail = loginResponse.getEmail();
        }

        // Creates the adapter that setUpUI, refreshPreDispatchedOrderList and callView all write
        // into, so it must exist before any of them runs; the floating menu is then built and
        // positioned.
        initRecyclerView();
        setUpFloatingActionMenu();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        boolean activity = (context instanceof Activity);
    }

    @Override
    protected void setUpUI() {
        ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();

        //reset
        resetRecyclerView();

        //To get order number from app scoped session
        mOrderNo = BaseApplication.getBaseApplication().getPreOrderLineOrderNumber();

        //Pull to refresh
        int[] colors = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(colors);
        // A pull-to-refresh marks the call as a pull refresh, shows the spinner and reloads the
        // whole order through refreshView.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isPullToRefreshCall = true;
                setSwipeLayoutLoading(true);

                refreshView("");
            }
        });
        // The spinner starts hidden, and the layout is disabled right after, so the pull gesture
        // cannot start the listener above; refreshView stays callable directly.
        mSwipeRefreshLayout.setRefreshing(false);

        //disable swipe
        mSwipeRefreshLayout.setEnabled(false);

        // Fills the freshly reset list from the locally stored receipted products rather than from
        // the network.
        refreshPreDispatchedOrderList();
    }

    /**
     * Builds one HamButton per menu piece, sharing colours, padding and no ripple. The piece index
     * picks the action: 0 is print, 1 is confirm, 2 is scan.
     */
    private void setUpFloatingActionMenu() {
        bmb.setUse3DTransformAnimation(false);
        // 6 × REP_DELAY = 300, the boom animation duration.
        bmb.setDuration(REP_DELAY * 6);
        updateFloatingBtnXY();

        // Only indexes 0, 1 and 2 add a builder, so the number of buttons shown depends on the
        // piece layout configured on the menu view.
        for (int i = 0; i < bmb.getPiecePlaceEnum().pieceNumber(); i++) {
            HamButton.Builder builder = new HamButton.Builder()
                    .normalColor(ContextCompat.getColor(requireContext(), R.color.nzs_text_color_theme))
                    .pieceColor(Color.WHITE)
                    .containsSubText(false)
                    .imagePadding(new Rect(getResources().getInteger(R.integer.floating_menu_item_icon_padding)
                            , getResources().getInteger(R.integer.floating_menu_item_icon_padding)
                            , getResources().getInteger(R.integer.floating_menu_item_icon_padding)
                            , getResources().getInteger(R.integer.floating_menu_item_icon_padding)))
                    .highlightedColorRes(R.color.nzs_button_color_orange)
                    .rippleEffect(false);

            switch (i) {
                // Print has two paths: if isAlreadyCounted finds a stored line that was not
                // updated but has a non-zero confirm quantity, the server is asked to complete and
                // print the order as is.
                case 0: {
                    builder.normalImageRes(R.drawable.ic_bmb_printe)
                            .normalText(getString(R.string.print))
                            .listener(new OnBMClickListener() {
                                @Override
                                public void onBoomButtonClick(int index) {
                                    // When the boom-button corresponding this builder is clicked.
                                    if (isAlreadyCounted()) {
                                        performOrderCompleteAndPrintRequest(mOrderNo, mEmail);
                                    } else {
                                        // Otherwise it sends the counted lines with the print flag
                                        // set to "1", the same request Confirm sends with "0".
                                        setPreDispatchedOrderComplete("1");
                                    }
                                }
                            });

                    bmb.addBuilder(builder);
                    break;
                }
                case 1: {
                    builder.normalImageRes(R.drawable.ic_bmb_complete)
                            .normalText(getString(R.string.confirm))
                            .listener(new OnBMClickListener() {
                                @Override
                                public void onBoomButtonClick(int index) {
                                    // When the boom-button corresponding this builder is clicked.
                                    setPreDispatchedOrderComplete("0");
                                }
                            });
                    bmb.addBuilder(builder);
                    break;
                }
                // Scan leaves this screen for the QR reader; the menu position and visibility flag
                // are handled in goToScanProduct.
                case 2: {
                    builder.normalImageRes(R.drawable.ic_bmb_scan)
                            .normalText(getString(R.string.scan_product))
                            .listener(new OnBMClickListener() {
                                @Override
                                public void onBoomButtonClick(int index) {
                                    // When the boom-button corresponding this builder is clicked.
                                    goToScanProduct();
                                }
                            });
                    bmb.addBuilder(builder);
                    break;
                }

            }
        }
    }

    /**
     * Stores the menu's current screen position in MainActivity so the next screen that builds the
     * menu can restore it through updateFloatingBtnXY.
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
     * Restores the saved position when one exists; otherwise places the button at a default offset
     * from the bottom-right corner, measured in multiples of the display's dpi.
     */
    private void updateFloatingBtnXY() {
        if (bmb != null) {
            FloatingButtonCodinates floatingButtonCodinates = ((MainActivity) getLifecycleActivity()).retrieveFloatingButtonLocations();
            if (floatingButtonCodinates != null) {
                bmb.setX(floatingButtonCodinates.getX());
                bmb.setY(floatingButtonCodinates.getY());
            } else {
                final Display display = getLifecycleActivity().getWindowManager().getDefaultDisplay();
                final DisplayMetrics metrics = getResources().getDisplayMetrics();

                Point size = new Point();
                display.getSize(size);

                int screenWidth = size.x;
                int screenHeight = size.y;

                // place the button near the bottom right corner
                bmb.setX(screenWidth - 0.5f * metrics.densityDpi);
                // Example: a 1080 × 1920 display at 480 dpi gives x = 1080 − 0.5 × 480 = 840 and y
                // = 1920 − 1.6 × 480 = 1152.
                bmb.setY(screenHeight - 1.6f * metrics.densityDpi);
            }
        }
    }

    /**
     * Sets up a vertical, auto-measured list with nested scrolling off, and attaches an adapter
     * that starts with an empty list.
     */
    protected void initRecyclerView() {
        //initialize recycler view
        final LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        //set adapter
        mPreOrderLineItemAdapter =
                new PreOrderLineItemAdapter(getLifecycleActivity(),
                        new ArrayList<NotReceivedItem>(), false);
        mRecyclerView.setAdapter(mPreOrderLineItemAdapter);
    }

    /**
     * Marks this screen as visible in BaseApplication, then swaps the adapter contents for the
     * stored receipted products.
     */
    public void refreshPreDispatchedOrderList() {
        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(true);

        PreDispatchedOrderProductsSharedPreference mPreDispatchedOrderProductsSharedPreference = PreDispatchedOrderProductsSharedPreference.getInstance();
        ArrayList<NotReceivedItem> items = mPreDispatchedOrderProductsSharedPreference.getReceiptedProducts(getContext());

        // When nothing is stored the adapter is left untouched, so it keeps whatever setUpUI's
        // reset left, normally an empty list.
        if (items != null) {
            // 1 resets the adapter data, 0 adds the given items
            mPreOrderLineItemAdapter.updateData(null, 1);
            mPreOrderLineItemAdapter.updateData(items, 0);
        }
    }

    /**
     * Wires the presenter to a new service and scheduler, attaches this view for callbacks and
     * starts it; the request methods below depend on this presenter being in place.
     */
    @Override
    public void initializePresenter() {
        NZSService service = new NZSService();
        PreDispatchOrderServiceImpl warehouseService = new PreDispatchOrderServiceImpl(service);
        presenter = new PreDispatchOrderPresenterImpl(getLifecycleActivity(), warehouseService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    /**
     * Replaces the toolbar content with a back-and-search bar titled for order details. The search
     * field is hidden but still handed to MainActivity along with the breadcrumb parent fragment.
     */
    @Override
    protected void setUpToolBar() {
        final View customActionBar = getLifecycleActivity()
                .getLayoutInflater().inflate(R.layout.custom_actionbar_back_with_search, null);
        final SearchView searchView = customActionBar.findViewById(R.id.searchView);
        searchView.setVisibility(View.GONE);
        final TextView titleText = customActionBar.findViewById(R.id.title_text_back);
        mToolBar.addView(customActionBar);
        // The back arrow does not leave at once; it asks for confirmation, because leaving
        // discards the unsaved counts.
        customActionBar.findViewById(R.id.imgVbackAr).setOnClickListener(v -> {
            showBackConfirmationAlert();
        });

        titleText.setText(R.string.title_order_details);

        // Clears the padding and content insets of the Toolbar hosting the custom bar, so the bar
        // fills its full width.
        final Toolbar parent = (Toolbar) customActionBar.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);

        ((MainActivity) getLifecycleActivity())
                .setUpSearchBar(searchView, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());
    }

    /**
     * A lifecycle method of {@link android.app.Fragment#onResume()}
     */
    @Override
    public void onResume() {
        // Re-raises the visibility flag on return, because goToScanProduct and
        // goToProductDetailVariantPreOrderListFragment lower it before navigating away.
        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(true);
        super.onResume();
    }

    /**
     * Saves the menu position before super tears down the view, while bmb still reports its
     * coordinates.
     */
    @Override
    public void onDestroyView() {
        //save current x and y of fab
        saveFloatingBtnXY();

        //Detach menu
        if (null != bmb) {
            // Collapses the boom menu if it is open, so no expanded buttons remain once the view
            // is gone.
            bmb.reboom();
        }

        //re-enable main fragment back pressed listener
        if (MainFragment.mainFragment != null)
            MainFragment.mainFragment.enableMainFragmentBackPressedListener();

        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(false);

        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        // Clears the static handle and the order number kept in BaseApplication, so later screens
        // cannot reach this instance or reuse its order.
        preOrderLineItemsFragment = null;
        BaseApplication.getBaseApplication().setPreOrderLineOrderNumber(null);
        super.onDestroy();
    }

    /**
     * These PreDispatchOrderView callbacks have empty bodies here, so responses delivered to them
     * change nothing on this screen.
     */
    @Override
    public void showWhoPickThisResponse(WhoPickThisResponse response) {

    }

    @Override
    public void showOrderProductItemsListResponse(OrderSkuListResponse response) {

    }

    @Override
    public void showDGDetailsResponse(DGDetailsResponse response) {

    }

    @Override
    public void showGetOrderLineResponse(GetOrderLineResponse response) {

    }

    @Override
    public void showGetPreOrderItemDetailsResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    @Override
    public void showGetProductDetailsConfirmDrpForBarcodeResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    /**
     * Builds a completion request from the stored receipted products, keeping only lines whose
     * update flag is "1", and sends it with the given print flag.
     */
    private void setPreDispatchedOrderComplete(String isPrint) {
        PreDispatchedOrderProductsSharedPreference mPreDispatchedOrderProductsSharedPreference = PreDispatchedOrderProductsSharedPreference.getInstance();
        ArrayList<NotReceivedItem> notReceivedItems = mPreDispatchedOrderProductsSharedPreference.getReceiptedProducts(getContext());
        List<PreDispatchedOrderItem> preDispatchedOrderItemList = new ArrayList<>();

        for (int j = 0; notReceivedItems != null && j < notReceivedItems.size(); j++) {
            // Lines with a null flag or any value other than "1" are left out of the request.
            if (notReceivedItems.get(j).getIsCountedQuantityUpdated() != null && notReceivedItems.get(j).getIsCountedQuantityUpdated().equals("1")) {
                PreDispatchedOrderItem preDispatchedOrderItem = new PreDispatchedOrderItem();
                preDispatchedOrderItem.setWebID(notReceivedItems.get(j).getWebId());
                // The counted quantity gets a fixed three-decimal suffix; a counted quantity that
                // prints as 5 is sent as "5.000".
                preDispatchedOrderItem.setQty(notReceivedItems.get(j).getCountedQuantity() + ".000");
                preDispatchedOrderItemList.add(preDispatchedOrderItem);
            }
        }

        // With no updated lines, no request is sent and the user is told there are no counted
        // lines.
        if (!preDispatchedOrderItemList.isEmpty()) {
            PreDispatchedProducts preDispatchedProducts = new PreDispatchedProducts();
            preDispatchedProducts.setDrpProducts(preDispatchedOrderItemList);

            PreDispatchedOrderCompleteRequest preDispatchedOrderCompleteRequest = new PreDispatchedOrderCompleteRequest();
            preDispatchedOrderCompleteRequest.setDrpOrderNo(mOrderNo);
            preDispatchedOrderCompleteRequest.setUserEmail(mEmail);
            preDispatchedOrderCompleteRequest.setPassword("");
            preDispatchedOrderCompleteRequest.setPrint(isPrint);
            preDispatchedOrderCompleteRequest.setDrp(preDispatchedProducts);

            performOrderCompleteRequest(preDispatchedOrderCompleteRequest);
        } else {
            showSnackBar(getString(R.string.no_counted_lines));
        }
    }

    /**
     * When offline, stops any pull spinner and shows the network-error image in place of the list,
     * then raises a warning dialog.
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
     * Update mode 1 clears the adapter's data; the list argument is null in that mode.
     */
    private void resetRecyclerView() {
        mPreOrderLineItemAdapter.updateData(null, 1);
    }


    /**
     * Brings the horizontal progress bar in front of the list before showing it, and ignores the
     * call if the view was never bound.
     */
    public void setHorizontalLoading(boolean enable) {
        if (horizontalProgress != null) {
            horizontalProgress.bringToFront();
            horizontalProgress.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Appends a successful response's not-received items with update mode 0 and shows the list. An
     * empty or failed response shows the empty-data image only if nothing has been shown since the
     * last refresh.
     */
    public void callView(GetOrderLineResponse getOrderLineResponse) {
        if (getOrderLineResponse.isSuccess()) {
            if (getOrderLineResponse.getNotReceivedItems() != null && getOrderLineResponse.getNotReceivedItems().size() > 0) {
                emptyFeed = false;
                toggleView(false, false);
                mPreOrderLineItemAdapter.updateData(getOrderLineResponse.getNotReceivedItems(), 0);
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
     * Looks up one product by web id for the order number held in BaseApplication; null or empty
     * ids are ignored without a request.
     */
    public void callGetProductDetailRequest(String webId){
        if (webId != null && !webId.isEmpty()) {
            performGetProductDetailsByWebId(webId, BaseApplication.getBaseApplication().getPreOrderLineOrderNumber(), customerNo, sequence, mEmail);
        }
    }

    /**
     * Asks the server to complete and print the whole order by number and email, without sending
     * line quantities.
     */
    private void performOrderCompleteAndPrintRequest(String orderNo, String email) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PreDispatchOrderPresenter) presenter).completeAndPrintOrder(orderNo, email);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showCompleteAndPrintOrderResponse(CompleteAndPrintOrderResponse response) {
        // The loader is hidden before the attachment check, so it is cleared even when the
        // fragment is no longer shown.
        setLoading(false, null);
        if (!isAdded() || !isVisible()) return;

        // Success closes this screen by popping the back stack; token expiry hands over to
        // BaseApplication to clear session data.
        if (response.isSuccess()) {
            showSnackBarSuccess(getString(R.string.successfully_counted_lines));
            getParentFragmentManager().popBackStack();
        } else if (response.isTokenExpired()) {
            BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
        } else {
            // API errors with model state show the first info message; all other failures show the
            // response's own message.
            if (response.isAPIError() && response.getModelState() != null) {
                showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    private void performOrderCompleteRequest(PreDispatchedOrderCompleteRequest preDispatchedOrderCompleteRequest) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PreDispatchOrderPresenter) presenter).completeOrder(preDispatchedOrderCompleteRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Handles the reply to the counted-lines completion request with the same rules as the
     * complete-and-print reply.
     */
    @Override
    public void showCompleteOrderResponse(CompleteOrderResponse response) {
        setLoading(false, null);
        if (!isAdded() || !isVisible()) return;

        if (response.isSuccess()) {
            showSnackBarSuccess(getString(R.string.successfully_counted_lines));
            getParentFragmentManager().popBackStack();
        } else if (response.isTokenExpired()) {
            BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
        } else {
            if (response.isAPIError() && response.getModelState() != null) {
                showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * Shows the product loading message, then asks the presenter for the product's details scoped
     * to this order, customer, pickup sequence and user.
     */
    private void performGetProductDetailsByWebId(String webId, String orderNo, String customerNo, String seqPickup, String email) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((PreDispatchOrderPresenter) presenter).getProductDetailsByWebId(webId, orderNo, customerNo, seqPickup, email);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showGetProductDetailsByWebIdResponse(ProductByCodeFeaturedItemsResponse response) {
        setLoading(false, null);

        if (!isAdded() || !isVisible()) return;

        if (response.isSuccess()) {
            // A successful reply with no item code means no product matched, so only a dismissible
            // warning is shown.
            if (response.getItmCode() == null) {
                showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

            } else {
                // Otherwise MainActivity maps the reply into an Item, which opens the product
                // variant screen.
                Item item = ((MainActivity) getLifecycleActivity()).mapToItemObject(response);
                goToProductDetailVariantPreOrderListFragment(item);
            }
        } else if (response.isTokenExpired()) {
            BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
        } else {
            if (response.isAPIError() && response.getModelState() != null) {
                showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }


    /**
     * Returns true as soon as one stored line has a non-null update flag other than "1" and a
     * confirm quantity other than "0.000". An empty or missing store returns false.
     */
    private boolean isAlreadyCounted() {
        PreDispatchedOrderProductsSharedPreference mPreDispatchedOrderProductsSharedPreference;
        mPreDispatchedOrderProductsSharedPreference = PreDispatchedOrderProductsSharedPreference.getInstance();
        ArrayList<NotReceivedItem> items = mPreDispatchedOrderProductsSharedPreference.getReceiptedProducts(getContext());
        for (int i = 0; items != null && i < items.size(); i++) {
            if (items.get(i).getIsCountedQuantityUpdated() != null && !items.get(i).getIsCountedQuantityUpdated().equals("1") && !items.get(i).getConfirmQuantity().equals("0.000"))
                return true;
        }
        return false;
    }

    /**
     * Saves the menu position and lowers the visibility flag before opening the QR reader for
     * order-line products.
     */
    private void goToScanProduct() {

        //save current x and y of fab
        saveFloatingBtnXY();

        //Set flag as not in this screen
        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(false);

        // Inside a breadcrumb container, the reader replaces a child of that container's parent
        // fragment; otherwise MainActivity adds it directly.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ((BaseContainerFragment)
                    (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb())
                            .getParentFragment())
                    .replaceChildFragment(QRReaderForScanOrderLineProductFragment.newInstance(), true, QRReaderForScanOrderLineProductFragment.getTAG());
        } else {
            ((MainActivity) getLifecycleActivity()).addFragment(QRReaderForScanOrderLineProductFragment.newInstance(), QRReaderForScanOrderLineProductFragment.getTAG());
        }
    }

    /**
     * Opens the product variant screen for the looked-up item, with the same position saving, flag
     * handling and container-or-activity choice as goToScanProduct.
     */
    private void goToProductDetailVariantPreOrderListFragment(Item item) {
        //save current x and y of fab
        saveFloatingBtnXY();

        //Set flag as not in this screen
        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(false);

        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ((BaseContainerFragment)
                    (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb())
                            .getParentFragment())
                    .replaceChildFragment(ProductDetailVariantPreOrderListFragment.newInstance(item, false, false, false, false), true, ProductDetailVariantPreOrderListFragment.getTAG());
        } else {
            ((MainActivity) getLifecycleActivity()).addFragment(ProductDetailVariantPreOrderListFragment.newInstance(item, false, false, false, false), ProductDetailVariantPreOrderListFragment.getTAG());
        }
    }

    /**
     * Spinner changes are posted to the layout's message queue and rechecked there, so a call is
     * skipped when the spinner is already in the wanted state.
     */
    private void setSwipeLayoutLoading(boolean isLoading) {
        if (mSwipeRefreshLayout == null)
            return;

        if (isLoading) {
            //Use this to show loading icon on swipe view
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing())
                            mSwipeRefreshLayout.setRefreshing(true);
                    } catch (Exception e) {
                        Log.e(TAG, "setSwipeLayoutLoading: " + e.toString());
                    }
                }
            });
        } else {
            //Use this to hide loading icon on swipe view
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing())
                            mSwipeRefreshLayout.setRefreshing(false);
                    } catch (Exception e) {
                        Log.e(TAG, "setSwipeLayoutLoading: " + e.toString());
                    }
                }
            });
        }
    }

    /**
     * Restarts the feed: marks it empty, clears the list, then requests the whole order with the
     * stored login's email. Without a stored login nothing is requested.
     */
    public void refreshView(String value) {
        emptyFeed = true;
        resetRecyclerView();
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (loginResponse != null)
            performOrderRequest(mOrderNo, loginResponse.getEmail());
    }

    /**
     * Switches between the list and the placeholder image. The image shows either the
     * network-error or the empty-data picture, and nothing changes if the views are not bound.
     */
    private void toggleView(boolean isEmptyFeed, boolean isNetworkErrorCondition) {
        if (mEmptyFeedMessage != null && mRecyclerView != null) {
            if (isEmptyFeed) {
                mEmptyFeedMessage.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);

                if (isNetworkErrorCondition)
                    mEmptyFeedMessage.setImageResource(R.drawable.network_error_image);
                else
                    mEmptyFeedMessage.setImageResource(R.drawable.empty_data_image);
            } else {
                mEmptyFeedMessage.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On OK, pops this screen off the parent back stack, dropping unsaved counts; Cancel only
     * closes the dialog.
     */
    private void showBackConfirmationAlert() {
        showAlertDialog(true, null, getString(R.string.confirmation_alert_message_order_not_update), getString(R.string.ok), getString(R.string.cancel),
                (dialog, which) -> {
                    getParentFragmentManager().popBackStack();
                },
                (dialog, which) -> {
                    dialog.dismiss();

                });
    }


    //////////////////////////////// Helpers ////////////////////////////////

    /**
     * @return TAG of this class
     */
    public static String getTAG() {
        // Fixed tag used for the tracker in onCreate.
        return "PreOrderLineItemsFragment";
    }


}
