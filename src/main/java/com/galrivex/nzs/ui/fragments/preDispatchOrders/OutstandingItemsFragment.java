/*
 * Shows the outstanding lines of a pre-dispatched order, read from a shared-preference product
 * store, and lets the user print, confirm or scan from a floating menu. onCreateView binds the
 * views, reads the login details (email, customer number, delivery sequence) and builds the list
 * and menu; setUpUI then takes the order number from BaseApplication and fills the list. Confirm
 * and print build a completion request from the stored lines or ask the presenter to complete and
 * print. The presenter's results come back through the show*Response callbacks, which report the
 * outcome and, on success, send the summary fragment back. The floating button's position is saved
 * to MainActivity whenever this screen is left and restored when the menu is built. A static field
 * holds the live instance from view creation until onDestroy.
 */
package com.galrivex.nzs.ui.fragments.preDispatchOrders;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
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
import com.galrivex.nzs.ui.adapters.PreOrderLineItemAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.fragments.MainFragment;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OutstandingItemsFragment extends BaseFragment implements PreDispatchOrderView {

    final String TAG = this.getClass().getSimpleName();
    /**
     * Set in onCreateView and cleared in onDestroy, so it is non-null only while an instance has
     * created its view and has not yet been destroyed.
     */
    public static OutstandingItemsFragment outstandingItemsFragment;
    private final boolean isOnLoadMore = false;
    private final int TAKE_CONSTANT = 10;
    private static final int REP_DELAY = 50;
    private static final String CODES = "codes";

    private boolean isPullToRefreshCall = false;
    private Item mItem;
    private final String type = "p";
    private final ArrayList<String> params = new ArrayList<>();
    private String mOrderNo;
    private String mEmail = null;
    private String customerNo;
    private String sequence;
    /**
     * True while the list shows no rows. callView shows the empty image for an empty or failed
     * response only while this is still true, so rows already on screen stay visible.
     */
    private boolean emptyFeed = true;
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";

    private Fragment mFragment;
    private GetOrderLineResponse mGetOrderLineResponse;

    HashMap<String, OrderDetail> orderDetailHashMap = null;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private PreOrderLineItemAdapter mPreOrderLineItemAdapter;
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.empty_feed_outstanding)
    ImageView mEmptyFeedMessage;
    @BindView(R.id.bmb)
    BoomMenuButton bmb;
    @BindView(R.id.hori_progress)
    RelativeLayout horizontalProgress;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    public OutstandingItemsFragment() {
        // Required empty public constructor
    }

    public static OutstandingItemsFragment newInstance() {
        return new OutstandingItemsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MainActivity.mainActivity is static and may be null, so the tracker call is skipped
        // rather than risking a NullPointerException.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_pre_order_line_items, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            outstandingItemsFragment = this;
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        // The host must be a MainActivity, or this cast throws ClassCastException. With no stored
        // login, sequence, customerNo and mEmail stay null, and the product-detail and completion
        // requests send those nulls on.
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (loginResponse != null) {
            sequence = loginResponse.getDeliverySequence();
            customerNo = loginResponse.getCustomerNumber();
            mEmail = loginResponse.getEmail();
        }
        // The adapter created here is used by setUpUI through resetRecyclerView, so setUpUI must
        // run after this method.
        initRecyclerView();
        setUpFloatingActionMenu();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void setUpToolBar() {

    }

    @Override
    protected void setUpUI() {
        ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        resetRecyclerView();
        // The order number comes from the application object, not from arguments. onDestroy clears
        // it, so a new instance only sees a number that was set again before it.
        mOrderNo = BaseApplication.getBaseApplication().getPreOrderLineOrderNumber();

        int[] colors = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(colors);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Marks the refresh as user-started, shows the spinner and reloads the order over
                // the network through refreshView.
                isPullToRefreshCall = true;
                setSwipeLayoutLoading(true);
                refreshView("");
            }
        });
        mSwipeRefreshLayout.setRefreshing(false);
        //Disabling SwipeDownToRefresh
        mSwipeRefreshLayout.setEnabled(false);
        refreshPreDispatchedOrderList();
    }

    /**
     * Builds one HamButton per piece that the menu's place enum reports. Indexes 0, 1 and 2 become
     * Print, Confirm and Scan; any higher index has no case, so its builder is never added. The
     * saved position is applied first so the menu appears where the user last left it.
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
                    .imagePadding(new Rect(getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                            getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                            getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                            getResources().getInteger(R.integer.floating_menu_item_icon_padding)))
                    .highlightedColorRes(R.color.nzs_button_color_orange)
                    .rippleEffect(false);

            switch (i) {
                case 0:
                    builder.normalImageRes(R.drawable.ic_bmb_printe)
                            .normalText(getString(R.string.print))
                            .listener(new OnBMClickListener() {
                                @Override
                                public void onBoomButtonClick(int i) {
                                    // If any stored line still counts as uncounted with a non-zero
                                    // confirmed quantity, the server is asked to complete and
                                    // print by order number and email alone. Otherwise a full
                                    // completion request is built with the print flag "1".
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
                            .normalText(getString(R.string.confirm))
                            .listener(new OnBMClickListener() {
                                @Override
                                public void onBoomButtonClick(int i) {
                                    // Confirm sends the same completion request as Print, but with
                                    // the print flag "0".
                                    setPreDispatchedOrderComplete("0");
                                }
                            });
                    bmb.addBuilder(builder);
                    break;
                case 2:
                    builder.normalImageRes(R.drawable.ic_bmb_scan)
                            .normalText(getString(R.string.scan_product))
                            .listener(new OnBMClickListener() {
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
     * Stores the button's current x and y in MainActivity so that updateFloatingBtnXY on the next
     * view can restore them. It is called before every way this screen is left.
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
     * Restores the saved position if there is one. Otherwise it places the button from the
     * bottom-right corner using densityDpi, the screen's dots per inch, so the offsets are half an
     * inch and 1.6 inches.
     */
    private void updateFloatingBtnXY() {
        if (bmb != null) {
            FloatingButtonCodinates floatingButtonCodinates = ((MainActivity) getLifecycleActivity()).retrieveFloatingButtonLocations();
            if (floatingButtonCodinates != null) {
                bmb.setX(floatingButtonCodinates.getX());
                bmb.setY(floatingButtonCodinates.getY());
            } else {
                Display display = getLifecycleActivity().getWindowManager().getDefaultDisplay();

                Resources r = getResources();
                DisplayMetrics dm = r.getDisplayMetrics();
                Point point = new Point();
                display.getSize(point);
                int screenWidth = point.x;
                int screenHeight = point.y;
                // For example, on a 1080×1920 display at 480 dpi: x = 1080 − 240 = 840 and y =
                // 1920 − 768 = 1152.
                bmb.setX(screenWidth - dm.densityDpi * 0.5f);
                bmb.setY(screenHeight - dm.densityDpi * 1.6f);
            }
        }
    }

    /**
     * Vertical list with nested scrolling off and no fixed size, so it can resize as rows change.
     * The adapter starts with an empty list.
     */
    protected void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mPreOrderLineItemAdapter = new PreOrderLineItemAdapter(getLifecycleActivity(), new ArrayList<>(), false);
        mRecyclerView.setAdapter(mPreOrderLineItemAdapter);
    }

    /**
     * Fills the list from the products stored in shared preferences rather than from the network.
     * It also flags the pre-dispatched screen as visible and reports the row count to the summary
     * fragment.
     */
    public void refreshPreDispatchedOrderList() {
        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(true);
        ArrayList<NotReceivedItem> mPreDispatchedOrderList = PreDispatchedOrderProductsSharedPreference.getInstance()
                .getReceiptedProducts(getContext());

        if (mPreDispatchedOrderList != null && mPreDispatchedOrderList.size() > 0) {
            emptyFeed = false;
            toggleView(false, false);
            // The list is first cleared with the same call resetRecyclerView makes, then loaded
            // with the stored lines in mode 0.
            mPreOrderLineItemAdapter.updateData(null, 1);
            mPreOrderLineItemAdapter.updateData(mPreDispatchedOrderList, 0);
        } else {
            emptyFeed = true;
            resetRecyclerView();
            toggleView(true, false);
        }

        // The count is sent as a string, and a null list is sent as "0". The update is skipped
        // when no summary fragment instance is live.
        if (PreDispatchedOrderSummaryFragment.preDispatchedOrderSummaryFragment != null)
            PreDispatchedOrderSummaryFragment.preDispatchedOrderSummaryFragment.setItemCount(0,
                    String.valueOf(mPreDispatchedOrderList != null ? mPreDispatchedOrderList.size() : 0));
    }

    /**
     * Wires the presenter to a service over NZSService with AppScheduler and attaches this
     * fragment as its view. The presenter's results arrive through the show*Response methods
     * below.
     */
    @Override
    public void initializePresenter() {
        PreDispatchOrderServiceImpl preDispatchOrderService = new PreDispatchOrderServiceImpl(new NZSService());
        presenter = new PreDispatchOrderPresenterImpl(getLifecycleActivity(),
                preDispatchOrderService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    public void onResume() {
        // Sets the visible flag again, since leaving for the scan or product screens and
        // onDestroyView clear it.
        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(true);
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The position must be saved before the view is torn down, while bmb still holds its
        // on-screen coordinates.
        saveFloatingBtnXY();
        if (bmb != null)
            bmb.reboom();
        if (MainFragment.mainFragment != null) {
            // Hands back-press handling back to the main fragment once this view is gone.
            MainFragment.mainFragment.enableMainFragmentBackPressedListener();
        }
        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(false);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        outstandingItemsFragment = null;
        // Clears the shared order number so a later screen does not act on this order.
        BaseApplication.getBaseApplication().setPreOrderLineOrderNumber(null);
        super.onDestroy();
    }

    /**
     * Sends only the stored lines whose counted-quantity flag is exactly "1"; lines with a null or
     * other flag are left out. If no line qualifies, an error snackbar is shown and no request is
     * made.
     */
    private void setPreDispatchedOrderComplete(String isToPrint) {
        ArrayList<NotReceivedItem> mPreDispatchedOrderList = PreDispatchedOrderProductsSharedPreference.getInstance()
                .getReceiptedProducts(getContext());

        List<PreDispatchedOrderItem> preDispatchProductList = new ArrayList<>();

        for (int i = 0; mPreDispatchedOrderList != null && i < mPreDispatchedOrderList.size(); i++) {
            if (mPreDispatchedOrderList.get(i).getIsCountedQuantityUpdated() != null && mPreDispatchedOrderList.get(i).getIsCountedQuantityUpdated().equals("1")) {
                PreDispatchedOrderItem preDispatchedOrderItem = new PreDispatchedOrderItem();
                preDispatchedOrderItem.setWebID(mPreDispatchedOrderList.get(i).getWebId());
                // The quantity is sent with three decimals appended, so a counted quantity of 5
                // becomes "5.000".
                preDispatchedOrderItem.setQty(mPreDispatchedOrderList.get(i).getCountedQuantity() + ".000");
                preDispatchProductList.add(preDispatchedOrderItem);
            }
        }

        if (!preDispatchProductList.isEmpty()) {
            PreDispatchedProducts products = new PreDispatchedProducts();
            products.setDrpProducts(preDispatchProductList);

            PreDispatchedOrderCompleteRequest preDispatchedOrderCompleteRequest = new PreDispatchedOrderCompleteRequest();
            preDispatchedOrderCompleteRequest.setDrpOrderNo(mOrderNo);
            preDispatchedOrderCompleteRequest.setUserEmail(mEmail);
            preDispatchedOrderCompleteRequest.setPassword("");
            preDispatchedOrderCompleteRequest.setPrint(isToPrint);
            preDispatchedOrderCompleteRequest.setDrp(products);

            performOrderCompleteRequest(preDispatchedOrderCompleteRequest);
        } else {
            showSnackBarError(getString(R.string.no_counted_lines));
        }
    }

    /**
     * When offline, it stops the swipe spinner and swaps the list for the network-error image
     * before warning the user, so the screen does not keep waiting for a reply that will not come.
     */
    private void performOrderRequest(String orderNo, String email) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_orders));
            ((OrderReceiptPresenter) presenter).getWholeOrder(orderNo, email, "");
        } else {
            setSwipeLayoutLoading(false);
            toggleView(true, true);
            showAlertDialog(false, "Warning",
                    "No internet connection was found",
                    null);
        }
    }

    private void resetRecyclerView() {
        mPreOrderLineItemAdapter.updateData(null, 1);
    }

    public void setHorizontalLoading(boolean isloading) {
        if (horizontalProgress != null) {
            // Brought to the front so the bar draws above the list.
            horizontalProgress.bringToFront();
            horizontalProgress.setVisibility(isloading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showWhoPickThisResponse(WhoPickThisResponse whoPickThisResponse) {
    }

    @Override
    public void showGetOrderLineResponse(GetOrderLineResponse getOrderLineResponse) {
    }

    @Override
    public void showOrderProductItemsListResponse(OrderSkuListResponse orderSkuListResponse) {
    }

    /**
     * Shows the order's not-received lines when the response succeeds and has at least one. An
     * empty or failed response only swaps in the empty image if nothing is shown yet.
     */
    public void callView(GetOrderLineResponse getOrderLineResponse) {
        if (getOrderLineResponse.isSuccess()) {
            if (getOrderLineResponse.getNotReceivedItems() != null && getOrderLineResponse.getNotReceivedItems().size() > 0) {
                emptyFeed = false;
                toggleView(false, false);
                mPreOrderLineItemAdapter.updateData(getOrderLineResponse.getNotReceivedItems(), 0);
            } else {
                if (emptyFeed)
                    toggleView(true, false);
            }
        } else {
            if (emptyFeed)
                toggleView(true, false);
        }
    }

    /**
     * A null or empty web ID is ignored. The order number is read from the application object, and
     * the customer number, sequence and email come from the login read in onCreateView.
     */
    public void callGetProductDetailRequest(String mProductWebId) {
        if (mProductWebId != null && !mProductWebId.isEmpty()) {
            performGetProductDetailsByWebId(mProductWebId, BaseApplication.getBaseApplication().getPreOrderLineOrderNumber(), customerNo, sequence, mEmail);
        }
    }

    /**
     * A fixed string, used in onCreate to report this screen to the activity's tracker.
     */
    public static String getTAG() {
        return "OutstandingItemsFragment";
    }

    private void performOrderCompleteAndPrintRequest(String orderNo, String email) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PreDispatchOrderPresenter) presenter).completeAndPrintOrder(orderNo, email);
        } else {
            showAlertDialog(false, "Warning",
                    "No internet connection was found",
                    null);
        }
    }

    @Override
    public void showCompleteAndPrintOrderResponse(CompleteAndPrintOrderResponse completeOrderResponse) {
        // The loader is hidden before the visibility check, so it also goes away when the response
        // arrives after the user has left.
        setLoading(false, null);

        if (isAdded() && isVisible()) {
            // On success the summary fragment is asked to go back. On failure, an expired token
            // clears the session; otherwise the first model-state info message is shown if
            // present, else the response message.
            if (completeOrderResponse.isSuccess()) {
                showSnackBarSuccess(getString(R.string.successfully_printed_lines));
                if (PreDispatchedOrderSummaryFragment.preDispatchedOrderSummaryFragment != null)
                    PreDispatchedOrderSummaryFragment.preDispatchedOrderSummaryFragment.goBack();

            } else {
                if (completeOrderResponse.isTokenExpired())
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                else if (completeOrderResponse.isAPIError() && completeOrderResponse.getModelState() != null)
                    showTopSnackBar(completeOrderResponse.getModelState().getInfo().get(0),
                            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                else
                    showTopSnackBar(completeOrderResponse.getMessage(),
                            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    private void performOrderCompleteRequest(PreDispatchedOrderCompleteRequest preDispatchedOrderCompleteRequest) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PreDispatchOrderPresenter) presenter).completeOrder(preDispatchedOrderCompleteRequest);
        } else {
            showAlertDialog(false, "Warning",
                    "No internet connection was found",
                    null);
        }
    }

    @Override
    public void showCompleteOrderResponse(CompleteOrderResponse completeOrderResponse) {
        // Same handling as the complete-and-print response, but with the counted-lines success
        // message.
        setLoading(false, null);

        if (isAdded() && isVisible()) {
            if (completeOrderResponse.isSuccess()) {
                showSnackBarSuccess(getString(R.string.successfully_counted_lines));
                if (PreDispatchedOrderSummaryFragment.preDispatchedOrderSummaryFragment != null)
                    PreDispatchedOrderSummaryFragment.preDispatchedOrderSummaryFragment.goBack();

            } else {
                if (completeOrderResponse.isTokenExpired())
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                else if (completeOrderResponse.isAPIError() && completeOrderResponse.getModelState() != null)
                    showTopSnackBar(completeOrderResponse.getModelState().getInfo().get(0),
                            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                else
                    showTopSnackBar(completeOrderResponse.getMessage(),
                            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    @Override
    public void showDGDetailsResponse(DGDetailsResponse dgDetailsResponse) {
    }

    private void performGetProductDetailsByWebId(String productWeb, String orderNo, String customerNo, String sequenceNo, String email) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((PreDispatchOrderPresenter) presenter).getProductDetailsByWebId(productWeb, orderNo, customerNo, sequenceNo, email);
        } else {
            showAlertDialog(false, "Warning",
                    "No internet connection was found",
                    null);
        }
    }

    /**
     * A success with no item code means nothing matched, so a dismiss-only warning is shown.
     * Otherwise MainActivity maps the response to an Item and the variant screen opens for it.
     */
    @Override
    public void showGetProductDetailsByWebIdResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (productByCodeFeaturedItemsResponse.isSuccess()) {
                if (productByCodeFeaturedItemsResponse.getItmCode() == null) {
                    showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                } else {
                    Item item = ((MainActivity) getLifecycleActivity()).mapToItemObject(productByCodeFeaturedItemsResponse);
                    goToProductDetailVariantPreOrderListFragment(item);
                }
            } else {
                if (productByCodeFeaturedItemsResponse.isTokenExpired())
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                else if (productByCodeFeaturedItemsResponse.isAPIError() && productByCodeFeaturedItemsResponse.getModelState() != null)
                    showTopSnackBar(productByCodeFeaturedItemsResponse.getModelState().getInfo().get(0),
                            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                else
                    showTopSnackBar(productByCodeFeaturedItemsResponse.getMessage(),
                            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    @Override
    public void showGetPreOrderItemDetailsResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
    }

    @Override
    public void showGetProductDetailsConfirmDrpForBarcodeResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
    }

    /**
     * Returns true on the first stored line whose flag is non-null and not "1" and whose confirmed
     * quantity is not the string "0.000". Lines with a null flag or a flag of "1" are skipped. For
     * example, flag "0" with "2.000" gives true, and flag "0" with "0.000" is passed over. The
     * comparison is textual, so a value such as "0.00" counts as non-zero.
     */
    private boolean isAlreadyCounted() {
        ArrayList<NotReceivedItem> mPreDispatchedOrderList = PreDispatchedOrderProductsSharedPreference.getInstance()
                .getReceiptedProducts(getContext());

        for (int a = 0; mPreDispatchedOrderList != null && a < mPreDispatchedOrderList.size(); a++) {
            if (mPreDispatchedOrderList.get(a).getIsCountedQuantityUpdated() != null && !mPreDispatchedOrderList.get(a).getIsCountedQuantityUpdated().equals("1")) {
                if (!mPreDispatchedOrderList.get(a).getConfirmQuantity().equals("0.000"))
                    return true;
            }
        }

        return false;
    }

    /**
     * Saves the button position and clears the visible flag before leaving. When a breadcrumb
     * parent exists, the scanner replaces the child of that parent's parent container, which must
     * be a BaseContainerFragment. Otherwise MainActivity adds the scanner directly.
     */
    private void goToScanProduct() {
        saveFloatingBtnXY();
        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(false);
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            BaseContainerFragment fragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            fragment.replaceChildFragment(QRReaderForScanOrderLineProductFragment.newInstance(), true,
                    QRReaderForScanOrderLineProductFragment.getTAG());
        } else {
            ((MainActivity) getLifecycleActivity()).addFragment(QRReaderForScanOrderLineProductFragment.newInstance(),
                    QRReaderForScanOrderLineProductFragment.getTAG());
        }
    }

    /**
     * Navigates the same way as goToScanProduct, opening the variant pre-order list for the mapped
     * item with all four flags false.
     */
    private void goToProductDetailVariantPreOrderListFragment(Item item) {
        saveFloatingBtnXY();
        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(false);
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            BaseContainerFragment fragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();

            fragment.replaceChildFragment(ProductDetailVariantPreOrderListFragment.newInstance(item, false, false,
                    false, false), true, ProductDetailVariantPreOrderListFragment.getTAG());
        } else {
            ((MainActivity) getLifecycleActivity()).addFragment(ProductDetailVariantPreOrderListFragment.newInstance(item, false, false,
                    false, false), ProductDetailVariantPreOrderListFragment.getTAG());
        }
    }

    /**
     * Both branches post to the layout's message queue, so the change runs on the UI thread after
     * pending work. Each runnable checks the current state so it only toggles when needed. The
     * field is checked again inside because the runnable runs later than this check.
     */
    private void setSwipeLayoutLoading(final boolean isloading) {
        if (mSwipeRefreshLayout == null) {
            return;
        }
        if (isloading) {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mSwipeRefreshLayout != null && (!mSwipeRefreshLayout.isRefreshing())) {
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
     * Clears the list and marks the feed empty before fetching the whole order with the stored
     * login email. With no stored login, no request is made and the list stays empty.
     */
    public void refreshView(String filterText) {
        emptyFeed = true;
        resetRecyclerView();
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (loginResponse != null) {
            performOrderRequest(mOrderNo, loginResponse.getEmail());
        }
    }

    /**
     * Does nothing unless both views are bound. Showing the empty state hides the list and picks
     * the network-error image for failures or the empty-data image otherwise.
     */
    private void toggleView(boolean showEmptyFeed, boolean isErrorResponse) {
        if (mEmptyFeedMessage != null && mRecyclerView != null) {
            if (showEmptyFeed) {
                mEmptyFeedMessage.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                if (isErrorResponse) {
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

    private void showBackConfirmationAlert() {
        showAlertDialog(true, null,
                getString(R.string.confirmation_alert_message_order_not_update), getString(R.string.ok),
                getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getParentFragmentManager().popBackStack();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }
}
