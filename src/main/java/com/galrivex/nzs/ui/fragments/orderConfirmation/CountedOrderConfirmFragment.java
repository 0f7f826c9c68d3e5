/*
 * Shows the products already counted for the current picking slip, with the customer name,
 * customer order reference and slip number above them. All of this is read from two
 * shared-preference stores rather than fetched. A floating menu offers print, confirm and scan
 * actions. Network work goes through the presenter built in initializePresenter, and each reply
 * comes back through a show* callback that always clears the loading state but only updates the
 * screen while the fragment is added and visible. The live instance is published in a static field
 * from onCreateView until onDestroy, and back presses are passed on to whichever related screen
 * currently has a live static instance.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.galrivex.nzs.domain.OrderConfirmationServiceImpl;
import com.galrivex.nzs.dto.FloatingButtonCodinates;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.NotReceivedItem;
import com.galrivex.nzs.dto.OcConfirmDrp;
import com.galrivex.nzs.dto.OcConfirmDrpProducts;
import com.galrivex.nzs.dto.OrderConfirmationDetails;
import com.galrivex.nzs.dto.OrderDetail;
import com.galrivex.nzs.model.entities.request.OcConfirmOrderLinesRequest;
import com.galrivex.nzs.model.entities.request.OcPrintOrderRequest;
import com.galrivex.nzs.model.entities.response.DGDetailsResponse;
import com.galrivex.nzs.model.entities.response.GetOrderLineResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OcConfirmOrderLinesResponse;
import com.galrivex.nzs.model.entities.response.OcPickingSlipListResponse;
import com.galrivex.nzs.model.entities.response.OcPrintOrderProductsResponse;
import com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse;
import com.galrivex.nzs.model.entities.response.OrderConfirmationResponse;
import com.galrivex.nzs.model.entities.response.UpdateCountedQuantityResponse;
import com.galrivex.nzs.model.entities.response.WhoPickThisResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.OrderConfirmationPresenter;
import com.galrivex.nzs.mvp.presenters.OrderConfirmationPresenterImpl;
import com.galrivex.nzs.mvp.presenters.OrderReceiptPresenter;
import com.galrivex.nzs.mvp.views.OrderConfirmationView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.orderconfirm.PreOrderConfirmCountedItemAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.fragments.MainFragment;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseBackPressedListener;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CountedOrderConfirmFragment extends BaseFragment implements OrderConfirmationView,
        BaseBackPressedListener.OnBackPressedListener {

    /**
     * Assigned only after inflation and binding succeed in onCreateView, so it stays null if
     * either threw; onDestroy sets it back to null.
     */
    public static CountedOrderConfirmFragment countedOrderConfirmFragment;
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String CODES = "codes";
    private static final int REP_DELAY = 50;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.hori_progress)
    RelativeLayout horizontalProgress;
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.empty_feed_outstanding)
    ImageView mEmptyFeedMessage;
    @BindView(R.id.bmb)
    BoomMenuButton bmb;
    @BindView(R.id.customer_name_layout)
    LinearLayout customerNameLayout;
    @BindView(R.id.customer_order_reference_layout)
    LinearLayout customerOrderRefLayout;
    @BindView(R.id.pick_slip_number_layout)
    LinearLayout pickingSlipNoLayout;
    @BindView(R.id.txt_customer_name)
    TextView txtCustomerName;
    @BindView(R.id.txt_customer_order_reference)
    TextView txtCustomerOrderReference;
    @BindView(R.id.txt_pick_slip_no)
    TextView txtPickSlipNo;

    public static CountedOrderConfirmFragment newInstance() {
        return new CountedOrderConfirmFragment();
    }

    /**
     * Instance tag for logging, taken from the runtime class name; the static getTAG below returns
     * a fixed string instead.
     */
    final String TAG = getClass().getSimpleName();
    private PreOrderConfirmCountedItemAdapter mPreOrderLineCountedItemAdapter;
    private Fragment mFragment;
    private final boolean isOnLoadMore = false;
    private final int TAKE_CONSTANT = 10;
    private boolean isPullToRefreshCall = false;
    private String mOrderNo;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private final String type = "p";
    private final ArrayList<String> params = new ArrayList<>();
    private String sequence;
    private String customerNo;
    private String mEmail = null;
    private GetOrderLineResponse mGetOrderLineResponse;
    private Item mItem;
    /**
     * Stays true until a non-empty list has been shown; callView reads it so that an empty or
     * failed reply shows the placeholder only when nothing is listed yet.
     */
    private boolean emptyFeed = true;
    HashMap<String, OrderDetail> orderDetailHashMap = null;
    private final int itemPosition = -1;
    /**
     * Set together with mLineNumber by callGetProductDetailRequest and read back in
     * showGetProductDetailsWebId, because the product reply does not carry them; a second request
     * sent before the first reply arrives overwrites both.
     */
    private String mPickedQuantity = "";
    private String mLineNumber = "";

    /**
     * Reports this screen's fixed tag to the activity's tracker, but only when the static activity
     * reference is set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
    }

    /**
     * Binding runs before initRecyclerView and setUpFloatingActionMenu because both use bound
     * views. The login values read in between feed the product-details and print requests.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = null;
        try {
            v = inflater.inflate(R.layout.fragment_counted_order_confirm_items, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, v);
            countedOrderConfirmFragment = this;
        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }

        // When no login is stored, sequence, customerNo and mEmail keep their defaults, and a null
        // mEmail makes the print menu item do nothing.
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (loginResponse != null) {
            sequence = loginResponse.getDeliverySequence();
            customerNo = loginResponse.getCustomerNumber();
            mEmail = loginResponse.getEmail();
        }

        initRecyclerView();
        setUpFloatingActionMenu();
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    /**
     * Reads the order number from the application each time the UI is set up. The swipe layout is
     * wired and then switched off, so the list is filled from the stored counted products by
     * refreshPreDispatchedOrderList rather than by a pull.
     */
    @Override
    protected void setUpUI() {
        LoginResponse loginResponse2 = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        resetRecyclerView();
        this.mOrderNo = BaseApplication.getBaseApplication().getPickingSlipNumber();
        // The integer array is used directly as the spinner colour sequence of the refresh
        // indicator.
        int[] images = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(images);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks the refresh as user-initiated and starts the spinner before reloading
                // through refreshView.
                isPullToRefreshCall = true;
                setSwipeLayoutLoading(true);
                refreshView("");
            }
        });
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(false);

        refreshPreDispatchedOrderList();
    }

    /**
     * Restores the saved menu position first, then builds one HamButton for each piece the menu's
     * placement reports. Indices 0, 1 and 2 become print, confirm and scan; any higher index falls
     * through the switch without adding a builder, so the menu gets no extra item for it.
     */
    private void setUpFloatingActionMenu() {
        bmb.setUse3DTransformAnimation(false);
        bmb.setDuration(300);
        updateFloatingBtnXY();
        for (int i = 0; i < bmb.getPiecePlaceEnum().pieceNumber(); i++) {
            HamButton.Builder builder = new HamButton.Builder()
                    .normalColor(ContextCompat.getColor(requireContext(), (R.color.nzs_text_color_theme)))
                    .pieceColor(Color.WHITE)
                    .containsSubText(false)
                    .imagePadding(new Rect(getResources().getInteger(R.integer.floating_menu_item_icon_padding), getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                            getResources().getInteger(R.integer.floating_menu_item_icon_padding), getResources().getInteger(R.integer.floating_menu_item_icon_padding)))
                    .highlightedColorRes(R.color.nzs_button_color_orange)
                    .rippleEffect(false);
            switch (i) {
                case 0:
                    builder.normalImageRes(R.drawable.ic_bmb_printe)
                            .normalText(getString(R.string.print))
                            .listener(index -> {
                                // Printing needs both an order number and an email; if either is
                                // null or empty, the tap does nothing and shows no message.
                                if (mOrderNo != null && !mOrderNo.isEmpty() &&
                                        mEmail != null && !mEmail.isEmpty()) {
                                    performOrderCompleteAndPrintRequest(mOrderNo, mEmail);
                                }
                            });
                    bmb.addBuilder(builder);
                    break;
                case 1:
                    builder.normalImageRes(R.drawable.ic_bmb_complete)
                            .normalText(getString(R.string.confirm))
                            .listener(index -> gotoOrderConfirmationScreen());
                    bmb.addBuilder(builder);
                    break;
                case 2:
                    builder.normalImageRes(R.drawable.ic_bmb_scan)
                            .normalText(getString(R.string.scan_product))
                            .listener(index -> goToScanProduct());
                    bmb.addBuilder(builder);
                    break;
            }
        }
    }

    /**
     * Keeps the menu button's current on-screen position in MainActivity so that
     * updateFloatingBtnXY can put it back later. It is called before navigating away and from
     * onDestroyView while the view is still bound.
     */
    private void saveFloatingBtnXY() {
        if (bmb != null) {
            FloatingButtonCodinates floatingButtonCodinates = new FloatingButtonCodinates();
            floatingButtonCodinates.setX(bmb.getX());
            floatingButtonCodinates.setY(bmb.getY());
            ((MainActivity) getLifecycleActivity()).saveFloatingButtonLocations(floatingButtonCodinates);
        }
    }

    private void updateFloatingBtnXY() {
        if (bmb != null) {
            FloatingButtonCodinates floatingButtonCodinates = ((MainActivity) getLifecycleActivity()).retrieveFloatingButtonLocations();
            if (floatingButtonCodinates != null) {
                bmb.setX(floatingButtonCodinates.getX());
                bmb.setY(floatingButtonCodinates.getY());
            } else {
                // Without a saved position, the button is placed by physical size: densityDpi is
                // dots per inch, so the offsets are half an inch from the right edge and 1.6
                // inches from the bottom. For example, on a 1080x1920 screen at 480 dpi, x = 1080
                // - 240 = 840 and y = 1920 - 768 = 1152.
                Display display = getLifecycleActivity().getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = getResources().getDisplayMetrics();
                Point size = new Point();
                display.getSize(size);
                int width = size.x;
                int height = size.y;
                bmb.setX(width - (outMetrics.densityDpi * 0.5f));
                bmb.setY(height - (outMetrics.densityDpi * 1.6f));
            }
        }
    }

    /**
     * When a breadcrumb parent is registered, the next screen replaces a child inside that
     * parent's container with the back-stack flag set; otherwise the activity adds it directly.
     */
    private void gotoOrderConfirmationScreen() {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            OrderConfirmationFragment fragment = new OrderConfirmationFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).
                    replaceChildFragment(OrderConfirmationFragment.newInstance(), true, OrderConfirmationFragment.getTAG());
        } else {
            OrderConfirmationFragment fragment = new OrderConfirmationFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(OrderConfirmationFragment.newInstance(), OrderConfirmationFragment.getTAG());
        }
    }

    /**
     * Opens the charge-code list with its factory flag set to true, using the same
     * container-or-activity choice as gotoOrderConfirmationScreen.
     */
    private void gotoAddChargeCode() {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ChargeCodesListFragment fragment = new ChargeCodesListFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).
                    replaceChildFragment(ChargeCodesListFragment.newInstance(true), true, ChargeCodesListFragment.getTAG());
        } else {
            ChargeCodesListFragment fragment = new ChargeCodesListFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(ChargeCodesListFragment.newInstance(true), ChargeCodesListFragment.getTAG());
        }
    }

    /**
     * Clears the item's counted values first. An item whose isCounted is not "1" is then moved out
     * of the counted store into the other store, and both this list and the outstanding screen are
     * refreshed. An item already marked counted stays in the counted store and only has its
     * counted fields cleared there.
     */
    private void updateOrderItemLists(NotReceivedItem selectedItem) {
        selectedItem.setIsCountedQuantityUpdated(null);
        selectedItem.setCountedQuantity(null);
        selectedItem.setUpdatedTotalQuantity(null);
        if (!selectedItem.getIsCounted().equals("1")) {
            ArrayList<NotReceivedItem> notReceivedItems = PreDispatchedOrderConfirmOSharedPreference.getInstance().getReceiptedProducts(getContext());
            ArrayList<NotReceivedItem> countedOrderList = PreDispatchedOrderConfirmCSharedPreference.getInstance().getReceiptedProducts(getContext());
            for (int i = 0; i < countedOrderList.size(); i++) {
                // Entries are matched by web id, so every stored entry sharing the selected item's
                // web id is affected.
                if (selectedItem.getWebId().equals(countedOrderList.get(i).getWebId())) {
                    countedOrderList.remove(i);
                }
            }
            // The counted store is saved before the item is appended to the other store, so the
            // item is never written to both lists by this path.
            PreDispatchedOrderConfirmCSharedPreference.getInstance().saveReceiptedProducts(getContext(), countedOrderList);
            notReceivedItems.add(selectedItem);
            PreDispatchedOrderConfirmOSharedPreference.getInstance().saveReceiptedProducts(getContext(), notReceivedItems);
            if (OutstandingOrderConfirmFragment.outstandingOrderConfirmFragment != null) {
                OutstandingOrderConfirmFragment.outstandingOrderConfirmFragment.refreshPreDispatchedOrderList();
            }
            refreshPreDispatchedOrderList();
        } else {
            ArrayList<NotReceivedItem> countedOrderList = PreDispatchedOrderConfirmCSharedPreference.getInstance().getReceiptedProducts(getContext());
            for (int i = 0; i < countedOrderList.size(); i++) {
                if (selectedItem.getWebId().equals(countedOrderList.get(i).getWebId())) {
                    countedOrderList.get(i).setIsCountedQuantityUpdated(null);
                    countedOrderList.get(i).setCountedQuantity(null);
                    countedOrderList.get(i).setUpdatedTotalQuantity(null);
                }
            }
            PreDispatchedOrderConfirmCSharedPreference.getInstance().saveReceiptedProducts(getContext(), countedOrderList);
            refreshPreDispatchedOrderList();
        }
    }

    /**
     * Also raises the application's visible-screen flag. The header rows are only ever shown here
     * and never hidden, so once a row is visible it keeps its last text.
     */
    public void refreshPreDispatchedOrderList() {
        try {
            BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(true);
            ArrayList<NotReceivedItem> countedProducts = PreDispatchedOrderConfirmCSharedPreference.getInstance().getReceiptedProducts(getContext());
            OrderConfirmationDetails orderConfirmationDetails = PreDispatchedOrderConfirmOSharedPreference.getInstance().getOrderConfirmationDetails(getContext());
            if (orderConfirmationDetails.getCustomerName() != null && !orderConfirmationDetails.getCustomerName().isEmpty()) {
                customerNameLayout.setVisibility(View.VISIBLE);
                txtCustomerName.setText(orderConfirmationDetails.getCustomerName());
            }
            if (orderConfirmationDetails.getCustomerOrderRef() != null && !orderConfirmationDetails.getCustomerOrderRef().isEmpty()) {
                customerOrderRefLayout.setVisibility(View.VISIBLE);
                txtCustomerOrderReference.setText(orderConfirmationDetails.getCustomerOrderRef());
            }
            if (orderConfirmationDetails.getPickingSlipNumber() != null && !orderConfirmationDetails.getPickingSlipNumber().isEmpty()) {
                pickingSlipNoLayout.setVisibility(View.VISIBLE);
                txtPickSlipNo.setText(orderConfirmationDetails.getPickingSlipNumber());
            }
            if (countedProducts != null && countedProducts.size() > 0) {
                emptyFeed = false;
                toggleView(false, false);
                // Makes the same mode-1 null call that resetRecyclerView makes, before the stored
                // list is loaded with mode 0.
                mPreOrderLineCountedItemAdapter.updateData(null, 1);
                mPreOrderLineCountedItemAdapter.updateData(countedProducts, 0);
            } else {
                emptyFeed = true;
                resetRecyclerView();
                toggleView(true, false);
            }
            // Passes the counted-product total, as a string, to the pre-dispatched parent screen
            // when that screen is live and the list is non-null; an empty list still reports "0".
            if (PreDispatchedOrderConfirmFragment.preDispatchedOrderConfirmFragment != null) {
                if (countedProducts != null)
                    PreDispatchedOrderConfirmFragment.preDispatchedOrderConfirmFragment.setItemCount(1, String.valueOf(countedProducts.size()));
            }
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Sets up a vertical list with nested scrolling off, backed by an adapter that starts with an
     * empty list and is later refilled through updateData.
     */
    protected void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mPreOrderLineCountedItemAdapter = new PreOrderConfirmCountedItemAdapter(getLifecycleActivity(), new ArrayList<>(), false);
        mRecyclerView.setAdapter(mPreOrderLineCountedItemAdapter);
    }

    /**
     * Builds the service, then the presenter that uses it, and attaches this view before calling
     * onCreate, so callbacks have a view to reach. The inherited presenter field is cast to
     * narrower presenter types by the request methods below.
     */
    @Override
    public void initializePresenter() {
        OrderConfirmationServiceImpl orderLinesService = new OrderConfirmationServiceImpl(new NZSService());
        presenter = new OrderConfirmationPresenterImpl(getLifecycleActivity(), orderLinesService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    public void onResume() {
        // The flag is raised before super.onResume, and the activity's back listener is then
        // pointed at this fragment so that doBack receives back presses.
        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(true);
        super.onResume();
        ((MainActivity) getLifecycleActivity()).setOnBackPressedListener(this);
    }

    /**
     * Saves the menu position while the view is still bound, collapses the menu, hands back
     * handling to MainFragment if it is live, and lowers the visible-screen flag.
     */
    @Override
    public void onDestroyView() {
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
        // Clears the static handle and the application's pre-order-line order number when the
        // fragment itself is destroyed, not just its view.
        countedOrderConfirmFragment = null;
        BaseApplication.getBaseApplication().setPreOrderLineOrderNumber(null);
        super.onDestroy();
    }

    /**
     * Sends only the stored counted entries whose isCountedQuantityUpdated is "1"; entries with
     * null or any other value are skipped. The request takes its order number from mOrderNo. If
     * nothing qualifies, only a toast is shown and no request is made.
     */
    private void setOrderConfirmationComplete(String orderNo) {
        ArrayList<NotReceivedItem> confirmedOrderProducts = PreDispatchedOrderConfirmCSharedPreference.getInstance().getReceiptedProducts(getContext());
        List<OcConfirmDrpProducts> confirmDrpProductsList = new ArrayList<>();
        if (confirmedOrderProducts != null && !confirmedOrderProducts.isEmpty()) {
            for (int i = 0; i < confirmedOrderProducts.size(); i++) {
                if (confirmedOrderProducts.get(i).getIsCountedQuantityUpdated() != null) {
                    if (confirmedOrderProducts.get(i).getIsCountedQuantityUpdated().equals("1")) {
                        OcConfirmDrpProducts confirmDrpProducts = new OcConfirmDrpProducts();
                        confirmDrpProducts.setWebID(confirmedOrderProducts.get(i).getWebId());
                        // The quantity is sent as text with three decimals appended, for example a
                        // counted quantity of "12" becomes "12.000".
                        confirmDrpProducts.setQty(confirmedOrderProducts.get(i).getCountedQuantity() + ".000");
                        confirmDrpProductsList.add(confirmDrpProducts);
                    }
                }
            }
        }

        if (!confirmDrpProductsList.isEmpty()) {
            OcConfirmDrp ocConfirmDrp = new OcConfirmDrp();
            ocConfirmDrp.setDrpProducts(confirmDrpProductsList);
            OcConfirmOrderLinesRequest ocConfirmOrderLinesRequest = new OcConfirmOrderLinesRequest();
            ocConfirmOrderLinesRequest.setDrpOrderNo(mOrderNo);
            ocConfirmOrderLinesRequest.setUserEmail(mEmail);
            ocConfirmOrderLinesRequest.setPassword("");
            performOrderCompleteRequest(ocConfirmOrderLinesRequest);
        } else {
            Toast.makeText(getLifecycleActivity(), getString(R.string.no_counted_lines), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When offline, stops the swipe spinner, shows the network-error placeholder and raises an
     * alert; no request is made.
     */
    private void performOrderRequest(String orderNo, String userEmail) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_orders));
            ((OrderReceiptPresenter) presenter).getWholeOrder(orderNo, userEmail, "");
        } else {
            setSwipeLayoutLoading(false);
            toggleView(true, true);
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    private void resetRecyclerView() {
        mPreOrderLineCountedItemAdapter.updateData(null, 1);
    }

    /**
     * bringToFront makes the progress bar draw above its sibling views before it is shown.
     */
    public void setHorizontalLoading(boolean active) {
        if (horizontalProgress != null) {
            horizontalProgress.bringToFront();
            horizontalProgress.setVisibility(active ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The list is replaced only by a successful reply with at least one item. An empty or failed
     * reply leaves any rows already shown in place and shows the placeholder only while emptyFeed
     * is still true.
     */
    public void callView(GetOrderLineResponse getOrderLineResponse) {
        if (getOrderLineResponse.isSuccess()) {
            if (getOrderLineResponse.getNotReceivedItems() != null && getOrderLineResponse.getNotReceivedItems().size() > 0) {
                emptyFeed = false;
                toggleView(false, false);
                mPreOrderLineCountedItemAdapter.updateData(getOrderLineResponse.getNotReceivedItems(), 0);
            } else {
                if (emptyFeed) {
                    toggleView(true, false);
                }
            }
        } else {
            if (emptyFeed) {
                toggleView(true, false);
            }
        }
    }

    /**
     * A null or empty web id is ignored. The picking slip number is read fresh from the
     * application rather than from mOrderNo.
     */
    public void callGetProductDetailRequest(String webId, String pickedQuantity, String lineNumber) {
        if (webId != null && !webId.isEmpty()) {
            this.mPickedQuantity = pickedQuantity;
            this.mLineNumber = lineNumber;
            performGetProductDetailsByWebId(webId, BaseApplication.getBaseApplication().getPickingSlipNumber(), customerNo, sequence, mEmail,lineNumber);
        }
    }

    /**
     * Sends a print request for the order and email. Its result arrives in showPrintOrderProducts.
     */
    private void performOrderCompleteAndPrintRequest(String orderNo, String userEmail) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            final OcPrintOrderRequest ocPrintOrderRequest = new OcPrintOrderRequest();
            ocPrintOrderRequest.setOrderNo(orderNo);
            ocPrintOrderRequest.setUserEmail(userEmail);
            ((OrderConfirmationPresenter) presenter).printOrderProducts(ocPrintOrderRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showPrintOrderProducts(OcPrintOrderProductsResponse ocPrintOrderProductsResponse) {
        // Loading is cleared before the visibility check, so the spinner stops even if the reply
        // lands after the fragment has left the screen.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            // Success is accepted in four exact spellings of the status; any other casing falls
            // through to the failure branches.
            if (ocPrintOrderProductsResponse.getResponse().getStatus().equals("true") ||
                    ocPrintOrderProductsResponse.getResponse().getStatus().equals("True") ||
                    ocPrintOrderProductsResponse.getResponse().getStatus().equals("Success") ||
                    ocPrintOrderProductsResponse.getResponse().getStatus().equals("success")) {
                Toast.makeText(getLifecycleActivity(), getString(R.string.successfully_printed_lines), Toast.LENGTH_SHORT).show();
            } else {
                // A "Fail" status shows the server's status text. Other statuses are checked in
                // order: expired token, which clears the session, then an API error with model
                // state, then the generic message.
                if (ocPrintOrderProductsResponse.getResponse().getStatus().equals("Fail")) {
                    showTopSnackBar(ocPrintOrderProductsResponse.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    if (ocPrintOrderProductsResponse.isTokenExpired()) {
                        BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                    } else {
                        if (ocPrintOrderProductsResponse.isAPIError() && ocPrintOrderProductsResponse.getModelState() != null) {
                            showTopSnackBar(ocPrintOrderProductsResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                        } else {
                            showTopSnackBar(ocPrintOrderProductsResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the confirm request built by setOrderConfirmationComplete when online. Its result
     * arrives in showConfirmOrderLines.
     */
    private void performOrderCompleteRequest(OcConfirmOrderLinesRequest ocConfirmOrderLinesRequest) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((OrderConfirmationPresenter) presenter).confirmOrderLines(ocConfirmOrderLinesRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showConfirmOrderLines(OcConfirmOrderLinesResponse ocConfirmOrderLinesResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            // The server signals success with "1" in getSucess. On success, the pre-dispatched
            // parent screen is asked to go back when it is live.
            if (ocConfirmOrderLinesResponse.getSucess().equals("1")) {
                Toast.makeText(getLifecycleActivity(), getString(R.string.successfully_counted_lines), Toast.LENGTH_SHORT).show();
                if (PreDispatchedOrderConfirmFragment.preDispatchedOrderConfirmFragment != null) {
                    PreDispatchedOrderConfirmFragment.preDispatchedOrderConfirmFragment.goBack();
                }
            } else {
                if (ocConfirmOrderLinesResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else {
                    if (ocConfirmOrderLinesResponse.isAPIError() && ocConfirmOrderLinesResponse.getModelState() != null) {
                        showTopSnackBar(ocConfirmOrderLinesResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(ocConfirmOrderLinesResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                }
            }
        }
    }

    /**
     * Requests the product details for a web id with the slip, customer, delivery sequence, email
     * and line number. The reply is handled in showGetProductDetailsWebId.
     */
    private void performGetProductDetailsByWebId(String webId, String pickingSlipNo, String customerNumber, String deliverySequence, String email, String lineNumber) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((OrderConfirmationPresenter) presenter).getProductDetailsWebId(webId, pickingSlipNo, customerNumber, deliverySequence, email, lineNumber);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showGetProductDetailsWebId(OcProductDetailsWebIdResponse response) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                // A successful reply without an item code counts as not found and only shows a
                // dismissible alert.
                if (response.getItmCode() != null) {
                    // MainActivity maps the reply to an Item. The picked quantity and line number
                    // stashed by callGetProductDetailRequest are attached before opening the
                    // detail screen.
                    Item item = ((MainActivity) getLifecycleActivity()).OderConfirmationMapToItemObject(response);
                    item.setPickedQuantity(mPickedQuantity);
                    item.setOrderLine(mLineNumber);
                    System.out.println("### Order Line ###"+item.getOrderLine());
                    goToProductDetailVariantPreOrderListFragment(item);
                } else {
                    showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                if (response.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else {
                    if (response.isAPIError() && response.getModelState() != null) {
                        showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                }
            }
        }
    }

    @Override
    protected void setUpToolBar() {

    }

    /**
     * Scans the other store, not the counted one, and returns true at the first entry whose
     * isCountedQuantityUpdated is set but not "1" and whose confirm quantity is not exactly the
     * text "0.000". For example, "0.000" is skipped, while "0" or "2.000" returns true; a null
     * store returns false.
     */
    private boolean isAlreadyCounted() {
        ArrayList<NotReceivedItem> countedProducts =
                PreDispatchedOrderConfirmOSharedPreference.getInstance().getReceiptedProducts(getContext());
        if (countedProducts == null)
            return false;
        for (int i = 0; i < countedProducts.size(); i++) {
            if (countedProducts.get(i).getIsCountedQuantityUpdated() != null) {
                if (!countedProducts.get(i).getIsCountedQuantityUpdated().equals("1")) {
                    if (!countedProducts.get(i).getConfirmQuantity().equals("0.000")) {
                        return true;
                    }
                }
            }
        }
        return false;

    }


    /**
     * The OrderConfirmationView callbacks from here down to showUpdateCountedQuantity have empty
     * bodies, so any reply routed to them changes nothing on this screen.
     */
    @Override
    public void showGetDGDetailsOc(DGDetailsResponse getDGDetailsOcResponse) {

    }

    @Override
    public void showPickingSlipList(OcPickingSlipListResponse getOcPickingSlipListResponse) {

    }

    @Override
    public void showGetOrdersFromBarcode(OrderConfirmationResponse getOrdersFromBarcodeResponse) {
        //Empty body
    }

    @Override
    public void showGetProductDetailsBarcode(OcProductDetailsWebIdResponse ocProductDetailsBarcodeResponse) {
        //Empty body
    }

    @Override
    public void showGetWhopickupInfomationOc(WhoPickThisResponse getWhopickupInfomationResponse) {
        //Empty body
    }

    @Override
    public void showUnlockPickingSlipNoResponse(OcConfirmOrderLinesResponse ocUnlockPickingSlipNoResponse) {
        //Empty body
    }

    @Override
    public void showUpdateCountedQuantity(UpdateCountedQuantityResponse getUpdateCountedQuantityResponse) {
        //Empty body
    }

    /**
     * Saves the menu position and lowers both application screen flags before opening the scan
     * screen, with the same container-or-activity choice as the other navigation methods.
     */
    private void goToScanProduct() {
        saveFloatingBtnXY();
        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(false);
        BaseApplication.getBaseApplication().setLoadIsOutstandingScreen(false);
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ScanOrderConfirmProductCodeFragment fragment = new ScanOrderConfirmProductCodeFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).
                    replaceChildFragment(ScanOrderConfirmProductCodeFragment.newInstance(), true, ScanOrderConfirmProductCodeFragment.getTAG());
        } else {
            ScanOrderConfirmProductCodeFragment fragment = new ScanOrderConfirmProductCodeFragment();
            ((MainActivity) getLifecycleActivity()).
                    addFragment(ScanOrderConfirmProductCodeFragment.newInstance(), ScanOrderConfirmProductCodeFragment.getTAG());
        }
    }

    /**
     * Copies the item's web id into its DRP web id before handing the item to the detail screen.
     */
    private void goToProductDetailVariantPreOrderListFragment(Item item) {
        saveFloatingBtnXY();
        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(false);
        BaseApplication.getBaseApplication().setLoadIsOutstandingScreen(false);
        item.setDRPWebId(item.getWebID());
        item.setOrderLine(item.getOrderLine());
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ProductDetailsOrderConfirmationFragment fragment = new ProductDetailsOrderConfirmationFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).
                    replaceChildFragment(ProductDetailsOrderConfirmationFragment.newInstance(item, false, false, false, true)
                            , true, ProductDetailsOrderConfirmationFragment.getTAG());
        } else {
            ProductDetailsOrderConfirmationFragment fragment = new ProductDetailsOrderConfirmationFragment();
            ((MainActivity) getLifecycleActivity()).
                    addFragment(ProductDetailsOrderConfirmationFragment.newInstance(item, false, false, false, true)
                            , ProductDetailsOrderConfirmationFragment.getTAG());
        }
    }

    /**
     * Changes are posted to the layout's message queue rather than applied directly. The null
     * check is repeated inside each runnable because the view can be gone by the time it runs, and
     * refreshing is only toggled when it differs from the current state.
     */
    private void setSwipeLayoutLoading(boolean isLoading) {
        if (mSwipeRefreshLayout == null)
            return;
        if (isLoading) {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mSwipeRefreshLayout != null) {
                            if (!mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(true);
                            }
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
                        if (mSwipeRefreshLayout != null) {
                            if (mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    } catch (Exception ex) {
                        Log.e(TAG, "setSwipeLayoutLoading: " + ex.toString());
                    }
                }
            });
        }
    }

    /**
     * Marks the feed empty and clears the list before reloading the whole order with the stored
     * email. If no login is stored, nothing is requested.
     */
    public void refreshView(String mSearchQuery) {
        emptyFeed = true;
        resetRecyclerView();
        LoginResponse loginResponse2 = ((MainActivity) getLifecycleActivity()).
                retrieveObjectFromSharedPreferences();
        if (loginResponse2 != null) {
            performOrderRequest(mOrderNo, loginResponse2.getEmail());
        }
    }

    /**
     * Passing true for isEmpty shows the placeholder image and hides the list.
     * isError picks the network-error image over the empty-data image. The method does nothing if
     * either view is unbound.
     */
    private void toggleView(boolean isEmpty, boolean isError) {
        // Both views must be bound for anything to change.
        if (mEmptyFeedMessage != null && mRecyclerView != null) {
            if (isEmpty) {
                mEmptyFeedMessage.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                if (isError)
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
     * Only the first live screen in this order handles the press: product details, scan, order
     * confirmation, charge codes, then the pre-dispatched screen's confirmation alert. If none is
     * live, the press does nothing here.
     */
    @Override
    public void doBack() {
        if (ProductDetailsOrderConfirmationFragment.productDetailsOrderConfirmationFragment != null) {
            ProductDetailsOrderConfirmationFragment.productDetailsOrderConfirmationFragment.goBack();
        } else {
            if (ScanOrderConfirmProductCodeFragment.scanOrderConfirmProductCodeFragment != null) {
                ScanOrderConfirmProductCodeFragment.scanOrderConfirmProductCodeFragment.goBack();
            } else if (OrderConfirmationFragment.orderConfirmationFragment != null) {
                OrderConfirmationFragment.orderConfirmationFragment.doBack();
            } else if (ChargeCodesListFragment.chargeCodesListFragment != null) {
                ChargeCodesListFragment.chargeCodesListFragment.doBack();
            } else if (PreDispatchedOrderConfirmFragment.preDispatchedOrderConfirmFragment != null) {
                PreDispatchedOrderConfirmFragment.preDispatchedOrderConfirmFragment.showBackConfirmationAlert();
            }
        }

    }

    /**
     * Returns a fixed name, unlike the instance TAG, which depends on the runtime class.
     */
    public static String getTAG() {
        return "CountedOrderConfirmFragment";
    }
}
