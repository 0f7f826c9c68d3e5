/*
 * Shows the outstanding lines of the order being confirmed, lets the user open the confirm screen,
 * print the order or scan a product, and opens product details for a chosen line. setUpUI reads
 * the picking slip number and fills the header and the list from the
 * PreDispatchedOrderConfirmOSharedPreference store, so the first display needs no network call.
 * Server work goes through the presenter built in initializePresenter, and its replies come back
 * through the show… callbacks, each of which first hides the loading view. The public static field
 * is set in onCreateView and cleared in onDestroy, so other classes can reach the live instance.
 * Every navigation either replaces a child inside the breadcrumb parent's container or adds a
 * fragment through MainActivity, and doBack passes back presses to whichever related screen is
 * still alive.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.galrivex.nzs.ui.adapters.orderconfirm.PreOrderConfirmOustandingItemAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.fragments.MainFragment;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseBackPressedListener;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OutstandingOrderConfirmFragment extends BaseFragment implements OrderConfirmationView, BaseBackPressedListener.OnBackPressedListener {

    /**
     * Built from the runtime class name and used only as a log tag; the fixed string from getTAG()
     * is what goes to the tracker and fragment transactions.
     */
    final String TAG = getClass().getSimpleName();
    private static final String CODES = "codes";
    private static final int REP_DELAY = 50;
    /**
     * Points at the live instance from onCreateView until onDestroy, and is null outside that
     * window, so any caller must null-check it before use.
     */
    public static OutstandingOrderConfirmFragment outstandingOrderConfirmFragment;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private Item mItem;
    private GetOrderLineResponse mGetOrderLineResponse;
    private PreOrderConfirmOustandingItemAdapter mPreOrderLineItemAdapter;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener; //      This holds EndlessRecyclerOnScrollListener
    private final boolean isOnLoadMore = false;                                 //      Load more items
    private final int TAKE_CONSTANT = 10;
    private boolean isPullToRefreshCall = false;                                //      This checks if it was a pull refresh call

    private final String type = "p";
    private final ArrayList<String> params = new ArrayList<>();

    /**
     * customerNo, sequence and mEmail are copied from the stored login response in onCreateView
     * and stay null when none is stored; a null mEmail makes the print button do nothing.
     */
    private String customerNo;
    @BindView(R.id.hori_progress)
    RelativeLayout horizontalProgress;

    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private String mEmail = null;

    /**
     * Filled in setUpUI from BaseApplication's picking slip number and used as the order number
     * for print and reload requests; it is null until setUpUI runs.
     */
    private String mOrderNo;
    @BindView(R.id.txt_pick_slip_no)
    TextView txtPickSlipNo;
    @BindView(R.id.txt_customer_name)
    TextView txtCustomerName;
    @BindView(R.id.txt_customer_order_reference)
    TextView txtCustomerOrderReference;
    @BindView(R.id.bmb)
    BoomMenuButton bmb;
    @BindView(R.id.empty_feed_outstanding)
    ImageView mEmptyFeedMessage;
    @BindView(R.id.pick_slip_number_layout)
    LinearLayout pickingSlipNoLayout;
    @BindView(R.id.customer_name_layout)
    LinearLayout customerNameLayout;
    @BindView(R.id.customer_order_reference_layout)
    LinearLayout customerOrderRefLayout;
    /**
     * Stays true until a non-empty list has been shown. callView shows the empty image only while
     * it is still true, so an empty or failed reply after data has appeared leaves the list on
     * screen. refreshView sets it back to true.
     */
    private boolean emptyFeed = true;
    private String sequence;

    private Fragment mFragment;
    HashMap<String, OrderDetail> orderDetailHashMap = null;

    /**
     * mPickedQuantity and mLineNumber carry values across the asynchronous product-details
     * request: callGetProductDetailRequest sets them and showGetProductDetailsWebId copies them
     * onto the Item. A second call before the first reply arrives overwrites them, so whichever
     * reply arrives uses the latest pair.
     */
    private String mPickedQuantity = "";
    private String mLineNumber = "";

    public OutstandingOrderConfirmFragment() {
    }

    public static OutstandingOrderConfirmFragment newInstance() {
        return new OutstandingOrderConfirmFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tracker is told about this screen only when MainActivity's static instance exists;
        // otherwise the call is skipped.
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity != null)
            MainActivity.mainActivity.setTracker(getTAG());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        try {
            // Inflation and binding sit in a try block, so a failure is logged and the method
            // carries on with a null view.
            view = inflater.inflate(R.layout.fragment_counted_order_confirm_items, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            // The static instance is published only once binding has succeeded, so anyone reading
            // it gets bound views.
            outstandingOrderConfirmFragment = this;
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        // The cast assumes the host is MainActivity. The stored login supplies the delivery
        // sequence, customer number and email later sent with product-details and print requests.
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (loginResponse != null) {
            sequence = loginResponse.getDeliverySequence();
            customerNo = loginResponse.getCustomerNumber();
            mEmail = loginResponse.getEmail();
        }
        // The adapter is created here and the menu built here; resetRecyclerView and
        // refreshPreDispatchedOrderList call the adapter and need it to exist already.
        initRecyclerView();
        setUpFloatingActionMenu();
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    protected void setUpToolBar() {
    }

    @Override
    protected void setUpUI() {
        ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();

        // Empties the adapter first so the stored list replaces, rather than joins, whatever was
        // shown before.
        resetRecyclerView();

        // Reads the picking slip number from BaseApplication, the same source
        // callGetProductDetailRequest uses for its request.
        mOrderNo = BaseApplication.getBaseApplication().getPickingSlipNumber();

        int[] colors = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(colors);
        // A pull marks the call as a pull refresh, starts the spinner and reloads from the server
        // through refreshView.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isPullToRefreshCall = true;
                setSwipeLayoutLoading(true);
                refreshView("");
            }
        });
        mSwipeRefreshLayout.setRefreshing(false);
        // The layout is disabled right after the listener is set, so the pull gesture does not
        // fire while it stays disabled; refreshView can still be called directly.
        mSwipeRefreshLayout.setEnabled(false);
        // Fills the header and list from stored data instead of calling the server.
        refreshPreDispatchedOrderList();

    }

    /**
     * Adds one HamButton builder for each piece the menu's place enum reports. Index 0 is print, 1
     * is confirm and 2 is scan; any index past 2 gets no builder, so a layout with more pieces
     * ends up with fewer buttons than pieces.
     */
    private void setUpFloatingActionMenu() {
        bmb.setUse3DTransformAnimation(false);
        bmb.setDuration(300);
        // Puts the menu button back where it was last saved, or at a default spot, before the
        // buttons are added.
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
                                public void onBoomButtonClick(int index) {
                                    // Print sends a request only when both the order number and
                                    // the email are non-empty; otherwise the tap does nothing and
                                    // shows no message.
                                    if (mOrderNo != null && !mOrderNo.isEmpty() && mEmail != null && !mEmail.isEmpty()) {
                                        performOrderCompleteAndPrintRequest(mOrderNo, mEmail);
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
                                public void onBoomButtonClick(int index) {
                                    // The BaseApplication flag is set before navigating, so
                                    // repeated taps open the confirmation screen only once;
                                    // further taps do nothing until something clears the flag.
                                    if (!BaseApplication.getBaseApplication().isLoadOrderConfirmationScreen()) {
                                        BaseApplication.getBaseApplication().setLoadOrderConfirmationScreen(true);
                                        gotoOrderConfirmationScreen();
                                    }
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
     * Stores the menu button's current x and y in MainActivity so the next screen's
     * updateFloatingBtnXY can put it in the same place. It runs in onDestroyView and before each
     * navigation away.
     */
    private void saveFloatingBtnXY() {
        if (bmb != null) {
            FloatingButtonCodinates codinates = new FloatingButtonCodinates();
            codinates.setX(bmb.getX());
            codinates.setY(bmb.getY());
            ((MainActivity) getLifecycleActivity()).saveFloatingButtonLocations(codinates);
        }
    }

    /**
     * A saved position wins. Without one, the button is placed from the display size and
     * densityDpi: a 1080×1920 px screen at 480 dpi gives x = 1080 − 480×0.5 = 840 and y = 1920 −
     * 480×1.6 = 1152, which is half an inch from the right edge and 1.6 inches up from the bottom.
     */
    private void updateFloatingBtnXY() {
        if (bmb != null) {
            FloatingButtonCodinates codinates = ((MainActivity) getLifecycleActivity()).retrieveFloatingButtonLocations();
            if (codinates != null) {
                bmb.setX(codinates.getX());
                bmb.setY(codinates.getY());
            } else {
                Display display = getLifecycleActivity().getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                Point point = new Point();
                display.getSize(point);
                int width = point.x;
                int height = point.y;
                bmb.setX(width - (metrics.densityDpi) * 0.5f);
                bmb.setY(height - (metrics.densityDpi) * 1.6f);
            }
        }
    }

    /**
     * If BaseApplication holds a breadcrumb fragment, the confirmation screen replaces a child
     * inside that fragment's parent container, with true passed as replaceChildFragment's second
     * argument; otherwise MainActivity adds it. The same two-way choice is used by every
     * navigation method in this class.
     */
    private void gotoOrderConfirmationScreen() {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            OrderConfirmationFragment orderConfirmationFragment = new OrderConfirmationFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(OrderConfirmationFragment.newInstance(), true, OrderConfirmationFragment.getTAG());
        } else {
            OrderConfirmationFragment orderConfirmationFragment = new OrderConfirmationFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(OrderConfirmationFragment.newInstance(), OrderConfirmationFragment.getTAG());
        }
    }

    private void gotoAddChargeCode() {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ChargeCodesListFragment chargeCodesListFragment = new ChargeCodesListFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(ChargeCodesListFragment.newInstance(true), true, ChargeCodesListFragment.getTAG());
        } else {
            ChargeCodesListFragment chargeCodesListFragment = new ChargeCodesListFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(ChargeCodesListFragment.newInstance(true), ChargeCodesListFragment.getTAG());
        }
    }


    /**
     * Sets up a vertical list with auto-measure on, fixed size off and nested scrolling off,
     * backed by an adapter that starts with an empty list.
     */
    protected void initRecyclerView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mPreOrderLineItemAdapter = new PreOrderConfirmOustandingItemAdapter(getLifecycleActivity(), new ArrayList<>(), false);
        mRecyclerView.setAdapter(mPreOrderLineItemAdapter);
    }

    @SuppressLint("SetTextI18n")
    public void refreshPreDispatchedOrderList() {
        // Marks the pre-dispatched screen as visible in BaseApplication; onDestroyView and the
        // navigation methods set the flag back to false.
        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(true);
        ArrayList<NotReceivedItem> notReceivedItemList = PreDispatchedOrderConfirmOSharedPreference.getInstance().getReceiptedProducts(getContext());
        OrderConfirmationDetails orderConfirmationDetails = PreDispatchedOrderConfirmOSharedPreference.getInstance().getOrderConfirmationDetails(getContext());


        // Each header row becomes visible only when its value is non-empty, and no branch here
        // hides it again, so a row shown earlier keeps its old text if the value later comes back
        // empty.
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
        if (notReceivedItemList != null && notReceivedItemList.size() > 0) {
            emptyFeed = false;
            toggleView(false, false);
            // Clears the adapter with the same (null, 1) call resetRecyclerView makes, then loads
            // the stored items with mode 0, the mode callView also uses for loading.
            mPreOrderLineItemAdapter.updateData(null, 1);
            mPreOrderLineItemAdapter.updateData(notReceivedItemList, 0);
        } else {
            // No stored items shows the empty-data image, not the network-error image.
            toggleView(true, false);
        }

        // The parent screen's counter 0 gets the stored item count as text, so an empty list sends
        // "0"; a null list sends nothing and the counter keeps its old value.
        if (PreDispatchedOrderConfirmFragment.preDispatchedOrderConfirmFragment != null) {
            if (notReceivedItemList != null) {
                PreDispatchedOrderConfirmFragment.preDispatchedOrderConfirmFragment.setItemCount(0, String.valueOf(notReceivedItemList.size()));
            }
        }
    }

    /**
     * This method takes part in initializing presenter.
     * requires a presenter implementation to be initialized.
     */
    @Override
    public void initializePresenter() {
        // The presenter gets a service over a new NZSService and an AppScheduler; it is stored in
        // the presenter field inherited from BaseFragment, which every request method below casts
        // to the interface it needs.
        OrderConfirmationServiceImpl orderConfirmationService = new OrderConfirmationServiceImpl(new NZSService());
        presenter = new OrderConfirmationPresenterImpl(getLifecycleActivity(), orderConfirmationService, new AppScheduler());
        //Hook View for Presenter implementation
        presenter.attachView(this);
        //Inform Presenter to make any necessary initialization which handle by Presenter
        presenter.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is set again on each resume, and this fragment becomes MainActivity's back
        // listener, so doBack handles presses while the screen is showing.
        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(true);
        ((MainActivity) getLifecycleActivity()).setOnBackPressedListener(this);
    }


    @Override
    public void onDestroyView() {
        // The position is saved before the view goes away, while bmb still holds its current
        // coordinates.
        saveFloatingBtnXY();
        if (bmb != null) {
            // reboom closes the menu's buttons if they are out, so it does not stay open across
            // view recreation.
            bmb.reboom();
        }
        if (MainFragment.mainFragment != null) {
            // Back-press handling goes back to MainFragment once this view is gone.
            MainFragment.mainFragment.enableMainFragmentBackPressedListener();
        }
        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(false);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clearing the static field stops other classes from reaching an instance that is being
        // destroyed; BaseApplication's pre-order line number is reset at the same time.
        outstandingOrderConfirmFragment = null;
        BaseApplication.getBaseApplication().setPreOrderLineOrderNumber(null);
        super.onDestroy();
    }

    //      ===========================================================
    // CALL CONFIRM LINE ITEM REQUESTS (COMPLETE SCANNING PROCESS)
    //      ===========================================================

    /**
     * Sends the counted order lines to the server.
     */
    private void setOrderConfirmationComplete(String lastValue) {
        ArrayList<NotReceivedItem> notReceivedItemList = PreDispatchedOrderConfirmOSharedPreference.getInstance().getReceiptedProducts(getContext());


        List<OcConfirmDrpProducts> list = new ArrayList<>();
        if (notReceivedItemList != null && notReceivedItemList.size() > 0) {
            for (int i = 0; i < notReceivedItemList.size(); i++) {
                if (notReceivedItemList.get(i).getIsCountedQuantityUpdated() != null && notReceivedItemList.get(i).getIsCountedQuantityUpdated().equals("1")) {
                    OcConfirmDrpProducts p = new OcConfirmDrpProducts();
                    p.setWebID(notReceivedItemList.get(i).getWebId());
                    p.setQty(notReceivedItemList.get(i).getCountedQuantity() + ".000");
                    list.add(p);
                }
            }
        }

        if (!list.isEmpty()) {
            new OcConfirmDrp().setDrpProducts(list);
            OcConfirmOrderLinesRequest request = new OcConfirmOrderLinesRequest();
            request.setDrpOrderNo(mOrderNo);
            request.setUserEmail(mEmail);
            request.setPassword("");
            performOrderCompleteRequest(request);
        } else {
            Toast.makeText(getLifecycleActivity(), getString(R.string.no_counted_lines), Toast.LENGTH_SHORT).show();
        }
    }

    //      ===========================================================
    // CALL REQUESTS (GET ALL ORDER PRODUCT LINES)
    //      ===========================================================

    private void performOrderRequest(@NonNull String orderNo, @NonNull String email) {
        // Offline, this stops the swipe spinner, shows the network-error image and raises a
        // warning dialog; online, it shows the orders progress message and asks the presenter for
        // the whole order.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_orders));
            ((OrderReceiptPresenter) presenter).getWholeOrder(orderNo, email, "");
        } else {
            setSwipeLayoutLoading(false);
            toggleView(true, true);
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    private void resetRecyclerView() {
        // Mode 1 with a null list is the call this class uses before it loads new data.
        mPreOrderLineItemAdapter.updateData(null, 1);
    }

    public void setHorizontalLoading(boolean visible) {
        if (horizontalProgress != null) {
            // bringToFront draws the progress bar above the list before it is shown or hidden; if
            // the view is not bound, nothing happens.
            horizontalProgress.bringToFront();
            horizontalProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A successful reply with at least one not-received item shows the list and loads the items.
     * Any other reply shows the empty-data image only while emptyFeed is still true, so data
     * already on screen stays.
     */
    public void callView(GetOrderLineResponse response) {
        if (response.isSuccess()) {
            if (response.getNotReceivedItems() != null && response.getNotReceivedItems().size() > 0) {
                emptyFeed = false;
                toggleView(false, false);
                mPreOrderLineItemAdapter.updateData(response.getNotReceivedItems(), 0);
            } else {
                if (emptyFeed)
                    toggleView(true, false);
            }
        } else {
            if (emptyFeed)
                toggleView(true, false);
        }
    }

    //      ===========================================================
    // CALL REQUESTS (CONFIRM LINE DETAILS REQUEST)
    //      ===========================================================

    public void callGetProductDetailRequest(String webId, String pickedQuantity, String lineNumber) {
        // A null or empty webId makes this a no-op. Otherwise quantity and line number are kept
        // for the reply, and the request uses BaseApplication's picking slip number together with
        // the login values read in onCreateView.
        if (webId != null && !webId.isEmpty()) {
            mPickedQuantity = pickedQuantity;
            mLineNumber = lineNumber;
            performGetProductDetailsByWebId(webId, BaseApplication.getBaseApplication().getPickingSlipNumber(), customerNo, sequence, mEmail, lineNumber);
        }
    }

    //      ===========================================================
    // CALL REQUESTS (CONFIRM PURCHASING ORDER/SCAN ORDER BARCODE)
    //      ===========================================================
    public void performOrderConfirmationRequest(String orderNo, String email) {
        // Offline, this shows a top snackbar rather than the dialog used by the other request
        // methods.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((OrderConfirmationPresenter) presenter).getOrdersFromBarcode(orderNo, "", email);
        } else {
            showTopSnackBar("No internet connection was found", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    @Override
    public void showGetOrdersFromBarcode(OrderConfirmationResponse mOrderConfirmationResponse) {
        // Loading is hidden before the isAdded/isVisible check, so the progress view stops even
        // when the reply arrives after the user has left; the rest of the reply is then ignored.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (mOrderConfirmationResponse.isSuccess()) {
                // Success counts only when there is at least one counted or not-counted item. Both
                // stores are cleared and refilled through ScanOrderNumberFragment's live instance;
                // if that instance is null, the stores are left empty.
                if ((mOrderConfirmationResponse.getCountedItems() != null && mOrderConfirmationResponse.getCountedItems().size() > 0) || (mOrderConfirmationResponse.getNotCountedItems() != null && mOrderConfirmationResponse.getNotCountedItems().size() > 0)) {
                    PreDispatchedOrderConfirmCSharedPreference.getInstance().clearSharedPreferences(getContext());
                    PreDispatchedOrderConfirmOSharedPreference.getInstance().clearSharedPreferences(getContext());

                    if (ScanOrderNumberFragment.scanOrderNumberFragment != null) {
                        ScanOrderNumberFragment.scanOrderNumberFragment.addOrderItemsToSharedPreference(mOrderConfirmationResponse);
                    }

                } else {
                    // A successful reply with no items shows the server message in a dialog that
                    // just dismisses.
                    showAlertDialog(false, "Warning", mOrderConfirmationResponse.getMessage(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } else if (mOrderConfirmationResponse.isTokenExpired()) {
                // The branches are checked in order: success, then expired token (which clears app
                // data through BaseApplication), then an API error with model state (which shows
                // its first info entry), then any other reply's message. The same order is used in
                // every show… callback below.
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (mOrderConfirmationResponse.isAPIError() && mOrderConfirmationResponse.getModelState() != null) {
                showTopSnackBar(mOrderConfirmationResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(mOrderConfirmationResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    //      ===========================================================
    // CALL REQUESTS (PRINT / CONFIRM ORDER LINES)
    //      ===========================================================

    private void performOrderCompleteAndPrintRequest(@NonNull String orderNo, @NonNull String emailId) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            // The print request carries only the order number and the user email.
            OcPrintOrderRequest request = new OcPrintOrderRequest();
            request.setOrderNo(orderNo);
            request.setUserEmail(emailId);
            ((OrderConfirmationPresenter) presenter).printOrderProducts(request);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showPrintOrderProducts(OcPrintOrderProductsResponse mOcPrintOrderProductsResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            // Any of "true", "True", "Success" or "success" counts as printed, with case checked
            // as written; "Fail" shows the reply's status text. Any other status string falls
            // through to the token, API-error and message branches.
            if (mOcPrintOrderProductsResponse.getResponse().getStatus().equals("true") || mOcPrintOrderProductsResponse.getResponse().getStatus().equals("True") || mOcPrintOrderProductsResponse.getResponse().getStatus().equals("Success") || mOcPrintOrderProductsResponse.getResponse().getStatus().equals("success")) {
                Toast.makeText(getLifecycleActivity(), getString(R.string.successfully_printed_lines), Toast.LENGTH_SHORT).show();
            } else if (mOcPrintOrderProductsResponse.getResponse().getStatus().equals("Fail")) {
                showTopSnackBar(mOcPrintOrderProductsResponse.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else if (mOcPrintOrderProductsResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (mOcPrintOrderProductsResponse.isAPIError() && mOcPrintOrderProductsResponse.getModelState() != null) {
                showTopSnackBar(mOcPrintOrderProductsResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(mOcPrintOrderProductsResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    private void performOrderCompleteRequest(OcConfirmOrderLinesRequest request) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            // The loading view shows without a message; showConfirmOrderLines hides it again.
            setLoading(true, null);
            ((OrderConfirmationPresenter) presenter).confirmOrderLines(request);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showConfirmOrderLines(OcConfirmOrderLinesResponse mOcConfirmOrderLinesResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            // The reply counts as successful only when its getSucess() value is exactly "1"; the
            // parent screen is then told to go back if it still exists.
            if (mOcConfirmOrderLinesResponse.getSucess().equals("1")) {
                Toast.makeText(getLifecycleActivity(), getString(R.string.successfully_counted_lines), Toast.LENGTH_SHORT).show();
                if (PreDispatchedOrderConfirmFragment.preDispatchedOrderConfirmFragment != null) {
                    PreDispatchedOrderConfirmFragment.preDispatchedOrderConfirmFragment.goBack();
                }
            } else if (mOcConfirmOrderLinesResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (mOcConfirmOrderLinesResponse.isAPIError() && mOcConfirmOrderLinesResponse.getModelState() != null) {
                showTopSnackBar(mOcConfirmOrderLinesResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(mOcConfirmOrderLinesResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }


    private void performGetProductDetailsByWebId(@NonNull String webId, @NonNull String pickingSlipNo, @NonNull String customerNo, @NonNull String deliverySeq, @NonNull String emailAddress, @NonNull String pickupLine) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            // Shows the product progress message; showGetProductDetailsWebId hides it when the
            // reply arrives.
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((OrderConfirmationPresenter) presenter).getProductDetailsWebId(webId, pickingSlipNo, customerNo, deliverySeq, emailAddress, pickupLine);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showGetProductDetailsWebId(OcProductDetailsWebIdResponse mOcProductDetailsWebIdResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (mOcProductDetailsWebIdResponse.isSuccess()) {
                // A successful reply with a null item code is treated as no product found and
                // shows a warning dialog instead of navigating.
                if (mOcProductDetailsWebIdResponse.getItmCode() == null) {
                    showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    // MainActivity maps the reply to an Item, which then takes the picked quantity
                    // and line number saved when the request was made.
                    Item item = ((MainActivity) getLifecycleActivity()).OderConfirmationMapToItemObject(mOcProductDetailsWebIdResponse);
                    item.setPickedQuantity(mPickedQuantity);
                    item.setOrderLine(mLineNumber);
                    System.out.println("### Order Line ###" + item.getOrderLine());
                    goToProductDetailVariantPreOrderListFragment(item);
                }
            } else if (mOcProductDetailsWebIdResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (mOcProductDetailsWebIdResponse.isAPIError() && mOcProductDetailsWebIdResponse.getModelState() != null) {
                showTopSnackBar(mOcProductDetailsWebIdResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(mOcProductDetailsWebIdResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    //      ===========================================================
    // OTHERS
    //      ===========================================================

    private boolean isAlreadyCounted() {
        ArrayList<NotReceivedItem> notReceivedItemList = PreDispatchedOrderConfirmOSharedPreference.getInstance().getReceiptedProducts(getContext());
        if (notReceivedItemList == null) {
            return false;
        }
        for (int i = 0; i < notReceivedItemList.size(); i++) {
            if (notReceivedItemList.get(i).getIsCountedQuantityUpdated() != null && !notReceivedItemList.get(i).getIsCountedQuantityUpdated().equals("1")) {
                if (!notReceivedItemList.get(i).getConfirmQuantity().equals("0.000")) {
                    return true;
                }
            }
        }
        return false;
    }

    private void goToScanProduct() {
        // The menu position is saved and both BaseApplication flags are set before the scan screen
        // is shown, because leaving the screen does not go through onDestroyView.
        saveFloatingBtnXY();
        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(false);
        BaseApplication.getBaseApplication().setLoadIsOutstandingScreen(true);
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ScanOrderConfirmProductCodeFragment scanOrderConfirmProductCodeFragment = new ScanOrderConfirmProductCodeFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(ScanOrderConfirmProductCodeFragment.newInstance(), true, ScanOrderConfirmProductCodeFragment.getTAG());
        } else {
            ScanOrderConfirmProductCodeFragment scanOrderConfirmProductCodeFragment = new ScanOrderConfirmProductCodeFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(ScanOrderConfirmProductCodeFragment.newInstance(), ScanOrderConfirmProductCodeFragment.getTAG());
        }
    }

    private void goToProductDetailVariantPreOrderListFragment(Item item) {
        saveFloatingBtnXY();
        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(false);
        BaseApplication.getBaseApplication().setLoadIsOutstandingScreen(true);
        // The item's WebID is copied into its DRP web id before the item is passed to the details
        // screen, together with four false flags.
        item.setDRPWebId(item.getWebID());
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ProductDetailsOrderConfirmationFragment productDetailsOrderConfirmationFragment = new ProductDetailsOrderConfirmationFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(ProductDetailsOrderConfirmationFragment.newInstance(item, false, false, false, false), true, ProductDetailsOrderConfirmationFragment.getTAG());
        } else {
            ProductDetailsOrderConfirmationFragment productDetailsOrderConfirmationFragment = new ProductDetailsOrderConfirmationFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(ProductDetailsOrderConfirmationFragment.newInstance(item, false, false, false, false), ProductDetailsOrderConfirmationFragment.getTAG());
        }
    }

    private void setSwipeLayoutLoading(boolean indicator) {

        // Returns at once if the layout is not bound. Both branches post to the view's queue and
        // re-check the null state and the current refreshing state there, so repeated calls do not
        // toggle the spinner, and any exception is logged rather than thrown.
        if (mSwipeRefreshLayout == null) {
            return;
        }

        if (indicator) {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(true);                              //      Start refreshing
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
                            mSwipeRefreshLayout.setRefreshing(false);                             //      Stop refreshing
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "setSwipeLayoutLoading: " + e.toString());
                    }
                }
            });
        }
    }

    public void refreshView(String filter) {
        // The reset makes the next reply decide again whether the empty image shows. If no login
        // is stored, no request is sent and the list stays cleared.
        emptyFeed = true;
        resetRecyclerView();
        LoginResponse response = (((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences());
        if (response != null) {
            performOrderRequest(mOrderNo, response.getEmail());
        }
    }

    private void toggleView(boolean isEmpty, boolean errorStatus) {
        // Only acts when both views are bound. An empty state hides the list and shows the
        // network-error image when errorStatus is true, or the empty-data image otherwise; a
        // non-empty state does the reverse.
        if (mEmptyFeedMessage != null && mRecyclerView != null) {
            if (isEmpty) {
                mEmptyFeedMessage.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                if (errorStatus) {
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
     * This OrderConfirmationView callback and the ones after it have empty bodies, so their
     * replies have no effect on this screen.
     */
    @Override
    public void showGetDGDetailsOc(DGDetailsResponse mDGDetailsResponse) {

    }

    @Override
    public void showGetProductDetailsBarcode(OcProductDetailsWebIdResponse mOcProductDetailsWebIdResponse) {

    }

    @Override
    public void showGetWhopickupInfomationOc(WhoPickThisResponse mWhoPickThisResponse) {

    }

    @Override
    public void showPickingSlipList(OcPickingSlipListResponse mOcPickingSlipListResponse) {
    }

    @Override
    public void showUnlockPickingSlipNoResponse(OcConfirmOrderLinesResponse orderResponse) {

    }

    @Override
    public void showUpdateCountedQuantity(UpdateCountedQuantityResponse mUpdateCountedQuantityResponse) {

    }

    //      ===========================================================
    // BACK PRESSED SUPPORT
    //      ===========================================================

    public static String getTAG() {
        // A fixed string rather than TAG, so it can be used statically as the tracker name and the
        // fragment tag without an instance.
        return "OutstandingOrderConfirmFragment";
    }

    private void showBackConfirmationAlert() {
        showAlertDialog(true, null, getString(R.string.confirmation_alert_message_order_not_update), getString(R.string.ok), getString(R.string.cancel), new DialogInterface.OnClickListener() {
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

    @Override
    public void doBack() {
        // Child screens are tried in a fixed order: product details, product scan, order
        // confirmation, charge codes, then the parent's back confirmation. The first live instance
        // handles the press, and if none is alive the press does nothing here.
        if (ProductDetailsOrderConfirmationFragment.productDetailsOrderConfirmationFragment != null) {
            // The parent screen re-registers its receiver before the product-details screen goes
            // back.
            PreDispatchedOrderConfirmFragment.preDispatchedOrderConfirmFragment.registerReceiver();
            ProductDetailsOrderConfirmationFragment.productDetailsOrderConfirmationFragment.goBack();
        } else if (ScanOrderConfirmProductCodeFragment.scanOrderConfirmProductCodeFragment != null) {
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
