/*
 * Shows the details of one order in one of two card layouts, chosen by an integer flag: 1 fills
 * the outstanding card and 0 fills the dispatched card. newInstance packs the flag and the order
 * into the arguments, onCreate unpacks them, and onCreateView binds the views, reads the customer
 * number and delivery sequence from MainActivity's user and creates the list adapter. When setUpUI
 * runs it asks the presenter for the order's detail lines; the presenter answers through the show*
 * callbacks of OrderView. A re-order sends the same detail request with a flag set, and the answer
 * is routed into a product lookup whose results are added to the cart with the ordered quantities.
 * A static reference to the live instance is set when its view is created and cleared when that
 * view is destroyed.
 */
package com.galrivex.nzs.ui.fragments.pod;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.OrderServiceImpl;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.MultiProductDetails;
import com.galrivex.nzs.dto.Order;
import com.galrivex.nzs.dto.OrderDetail;
import com.galrivex.nzs.dto.PieChartObject;
import com.galrivex.nzs.dto.UserForWebServiceCall;
import com.galrivex.nzs.model.entities.response.CourierChargesResponse;
import com.galrivex.nzs.model.entities.response.CreateOrderResponse;
import com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse;
import com.galrivex.nzs.model.entities.response.MultipleProductDetailsByProductCodesResponse;
import com.galrivex.nzs.model.entities.response.OrderDetailResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse;
import com.galrivex.nzs.model.entities.response.UserNameByCodeResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.OrderPresenter;
import com.galrivex.nzs.mvp.presenters.OrderPresenterImpl;
import com.galrivex.nzs.mvp.views.OrderView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.PODOrderDetailFullyDispatchRecycleItemAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.fragments.StaticWebPagesFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class PODOrderDetailFullyDispatchFragment extends BaseFragment implements OrderView {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while an instance
     * of this screen has a view.
     */
    public static PODOrderDetailFullyDispatchFragment podOrderDetailFullyDispatchFragment;
    final String TAG = getClass().getSimpleName();
    private static final String CODES = "codes";
    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String FLAG = "FLAG";
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";

    private static final int REP_DELAY = 50;
    /**
     * Set by the pull-to-refresh listener and cleared in showOrderDetailResponse, which uses it to
     * clear the adapter once more before the refreshed lines are loaded, because the answer
     * arrives after the request.
     */
    private boolean isPullToRefreshCall = false;
    /**
     * Copied from MainActivity's user in onCreateView; while either this or customerNo is null,
     * setUpUI and the refresh listener send no detail request.
     */
    private String sequence;
    private String customerNo;

    /**
     * Created in initRecyclerView; updateData is called with null and 1 when the list is reset,
     * and with the response lines and 0 when they are loaded.
     */
    private PODOrderDetailFullyDispatchRecycleItemAdapter mPODOrderDetailRecycleItemAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.empty_feed_orders)
    ImageView mEmptyFeedMessage;

    //region out standing fields binding

    //region totle
    @BindView(R.id.outs_text_total_price)
    TextView outsTotalPrice;
    @BindView(R.id.outs_label_total_price)
    TextView outsTotalPriceLabel;
    @BindView(R.id.outs_text_total_line)
    TextView outsTotalLine;
    //endregion


    //region labels
    @BindView(R.id.outs_text_order_no)
    TextView outsOrderNo;
    @BindView(R.id.outs_text_reference)
    TextView outsReference;
    @BindView(R.id.outs_ordered_on)
    TextView outsOrderedOn;
    @BindView(R.id.outs_due_on)
    TextView outsDueOn;
    //endregion

    //region quantity fields
    @BindView(R.id.qty_dispatched_outs)
    TextView qTYDispatchedOuts;
    @BindView(R.id.qty_outstanding_outs)
    TextView qTYOutstanding;
    @BindView(R.id.qty_pick_outs)
    TextView qTYPick;
    @BindView(R.id.qty_allocated_outs)
    TextView qTYAllocated;
    @BindView(R.id.qty_not_dispatched_outs)
    TextView qTYNotDispatchedOut;
    //endregion

    //region buttons
    @BindView(R.id.outs_btn_track_and_trace)
    Button outsBtnTrackAndTrace;
    @BindView(R.id.outs_btn_re_order)
    Button outsBtnreOrder;
    @BindView(R.id.outs_btn_signature)
    Button outsBtnSignature;
    //endregion


    //region misc containers
    @BindView(R.id.outstanding_row)
    CardView outstandingLayout;
    @BindView(R.id.outs_main_product_items_container)
    RelativeLayout outstandingMainContainer;
    //endregion

    //region chart
    @BindView(R.id.pie_chart_outstanding)
    PieChart pieChartViewOutStanding;
    //endregion


    //endregion

    //region Dispatched fields binding

    //region totle
    @BindView(R.id.disp_text_total_price)
    TextView dispTotalPrice;
    @BindView(R.id.disp_label_total_price)
    TextView dispTotalPriceLabel;
    @BindView(R.id.disp_text_total_line)
    TextView dispTotalLine;
    //endregion

    //region labels
    @BindView(R.id.disp_text_order_no)
    TextView dispOrderNo;
    @BindView(R.id.disp_text_reference)
    TextView dispReference;
    @BindView(R.id.disp_ordered_on)
    TextView dispOrderedOn;
    @BindView(R.id.disp_due_on)
    TextView dispDueOn;
    //endregion

    //region quantity fields
    @BindView(R.id.qty_dispatched_dis)
    TextView qTYDispatched;
    @BindView(R.id.qty_not_dispatched_disp)
    TextView qTYNotDispatched;
    //endregion

    //region buttons
    @BindView(R.id.disp_btn_track_and_trace)
    Button dispBtnTrackAndTrace;
    @BindView(R.id.disp_btn_re_order)
    Button dispBtnreOrder;
    @BindView(R.id.disp_btn_signature)
    Button dispBtnSignature;
    //endregion


    //region misc containers
    @BindView(R.id.dispatched_row)
    CardView dispatchedLayout;
    @BindView(R.id.disp_main_product_items_container)
    RelativeLayout disPatchedMainContainer;
    //endregion

    //region chart
    @BindView(R.id.pie_chart_dispatched)
    PieChart pieChartViewDispatched;
    //endregion

    //endregion

    private final ArrayList<String> params = new ArrayList<>();

    /**
     * Unwrapped from the arguments in onCreate; setUpUI, the refresh listener and both load
     * methods dereference it, so the fragment must be created through newInstance with an order.
     */
    private Order orderItem;
    private Item mItem;
    /**
     * Routes the next successful detail response to the cart path instead of the list; cleared on
     * every branch that does not reach the cart request.
     */
    private boolean isReOrder = false;
    private Fragment mFragment;
    /**
     * Starts true and becomes false after the first non-empty successful response; after that,
     * empty or failed responses keep the list on screen instead of switching to the empty image.
     */
    private boolean emptyFeed = true;
    /**
     * Stays -1 when no arguments are given, and then setUpUI fills neither card.
     */
    private int intFlag = -1;
    /**
     * Rebuilt on every successful detail response but filled only on the re-order path, keyed by
     * trimmed SKU; setQTY reads it to copy ordered quantities onto cart items.
     */
    HashMap<String, OrderDetail> orderDetailHashMap = null;

    public PODOrderDetailFullyDispatchFragment() {
        // Required empty public constructor
    }

    /**
     * Example: newInstance(1, order) opens the outstanding card and newInstance(0, order) the
     * dispatched card; the order is wrapped with Parceler so it can travel inside the argument
     * bundle.
     */
    public static PODOrderDetailFullyDispatchFragment newInstance(int intFlag, Order order) {
        PODOrderDetailFullyDispatchFragment podOrderDetailFullyDispatchFragment = new PODOrderDetailFullyDispatchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG, intFlag);
        bundle.putParcelable(BUNDLE_EXTRA, Parcels.wrap(order));
        podOrderDetailFullyDispatchFragment.setArguments(bundle);
        return podOrderDetailFullyDispatchFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (com.galrivex.nzs.ui.activities.MainActivity.mainActivity != null) {
            com.galrivex.nzs.ui.activities.MainActivity.mainActivity.setTracker(getTAG());
        }
        if (getArguments() != null) {
            intFlag = getArguments().getInt(FLAG);
            orderItem = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_pod_order_details, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            podOrderDetailFullyDispatchFragment = this;
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        } catch (Exception ex) {
            Log.e(TAG, "onCreateViewRRRRRR: " + ex.toString());
        }
        UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        if (userForWebServiceCall != null) {
            sequence = userForWebServiceCall.getDeliverySequence();
            customerNo = userForWebServiceCall.getCustomerNumber();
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
        resetRecyclerView();

        if ((customerNo != null) && (sequence != null) && (orderItem.getOrderNumber() != null)) {
            performOrderDetailRequest(customerNo, sequence, orderItem.getOrderNumber());
        }
        int[] colorScheme = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(colorScheme);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isPullToRefreshCall = true;
                setSwipeLayoutLoading(true);
                resetRecyclerView();
                if ((customerNo != null) && (sequence != null) && (orderItem.getOrderNumber() != null)) {
                    performOrderDetailRequest(customerNo, sequence, orderItem.getOrderNumber());
                }
            }
        });

        // Values other than 1 and 0, including the default -1, leave both cards unfilled.
        if (intFlag == 1) {
            loadOutstandingView();
        } else if (intFlag == 0) {
            loadDispatchedItemView();
        }
    }

    //#region PRESENTER
    @Override
    public void initializePresenter() {
        OrderServiceImpl service = new OrderServiceImpl(new NZSService());
        presenter = new OrderPresenterImpl(getLifecycleActivity(), service, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpToolBar() {
        View view = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back, null);
        TextView titleText = (TextView) view.findViewById(R.id.title_text_back);
        mToolBar.addView(view);

        view.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
            }
        });

        titleText.setText(getString(R.string.title_products_details));
        Toolbar parent = (Toolbar) view.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);

    }

    @Override
    public void onDestroyView() {
        // Clears the application flag and the static reference when this screen's view goes away.
        BaseApplication.getBaseApplication().setLoadFromPODScanScreen(false);
        podOrderDetailFullyDispatchFragment = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
    }

    /**
     * Both branches post to the view's queue so the change runs on the UI thread after the current
     * pass, and check isRefreshing so the state is only changed when it differs. The null check is
     * repeated inside each runnable because the view can be unbound before the runnable runs.
     */
    private void setSwipeLayoutLoading(boolean isLoadning) {
        if (mSwipeRefreshLayout == null) {
            return;
        }

        if (isLoadning) {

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
     * isError only picks which image is shown when isEmpty is true: the network error image or the
     * empty data image. With isEmpty false the list is shown and isError is ignored. Nothing
     * happens while either view is unbound.
     */
    private void toggleView(boolean isEmpty, boolean isError) {
        if (mEmptyFeedMessage != null && mRecyclerView != null) {
            if (isEmpty) {
                mEmptyFeedMessage.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                if (isError) {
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
     * When online, turns on the loading indicator and asks the presenter; the answer arrives in
     * showOrderDetailResponse. When offline, clears the re-order flag so a later normal request is
     * not routed to the cart, stops the spinner, shows the network error image and a warning
     * dialog.
     */
    private void performOrderDetailRequest(String custmerNo, String sequence, String orderNo) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((OrderPresenter) presenter).getOrderDetail(custmerNo, sequence, orderNo);
        } else {
            isReOrder = false;
            setSwipeLayoutLoading(false);
            toggleView(true, true);
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showOrderResponse(Object response) {

    }

    @Override
    public void showCreateOrderResponse(CreateOrderResponse response) {

    }

    @Override
    public void showOrderDetailResponse(OrderDetailResponse response) {
        setLoading(false, null);
        setSwipeLayoutLoading(false);
        if (!isAdded() || !isVisible()) {
            return;
        }

        if (response.isSuccess()) {
            orderDetailHashMap = new HashMap<>();

            if (response.getOrderDetails() != null && response.getOrderDetails().size() > 0) {
                emptyFeed = false;
                toggleView(false, false);
                // Example: lines with SKUs " A1 " and "B2" give params ["A1", "B2"] and map keys
                // "A1" and "B2"; the product lookup then gets those codes, and the list is not
                // updated on this path.
                if (isReOrder) {
                    isReOrder = false;
                    params.clear();
                    for (int i = 0; i < response.getOrderDetails().size(); i++) {
                        String sku = response.getOrderDetails().get(i).getSKU().trim();
                        params.add(sku);
                        orderDetailHashMap.put(response.getOrderDetails().get(i).getSKU().trim(), response.getOrderDetails().get(i));
                    }
                    performMultipleProductDetailsByProductCodesRequest(params, sequence, customerNo);
                } else {
                    // The refresh listener already cleared the adapter before sending; this clears
                    // it once more just before the refreshed lines are set.
                    if (isPullToRefreshCall) {
                        isPullToRefreshCall = false;
                        mPODOrderDetailRecycleItemAdapter.updateData(null, 1);
                    }
                    mPODOrderDetailRecycleItemAdapter.updateData(response.getOrderDetails(), 0);
                }

            } else {
                // A success with no lines still clears the re-order flag so it cannot carry into a
                // later request.
                isReOrder = false;
                if (emptyFeed) {
                    toggleView(true, false);
                }

            }
        } else {
            isReOrder = false;
            if (emptyFeed) {
                toggleView(true, false);
            }

            // An expired token clears the session data through the application; an API error with
            // a model state shows only the first info message; any other failure shows the
            // response's own message.
            if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (response.isAPIError() && response.getModelState() != null) {
                String errorMessage = response.getModelState().getInfo().get(0);
                showTopSnackBar(errorMessage, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * Unlike the detail request, the offline branch here only shows the warning dialog and changes
     * neither the spinner nor the empty view.
     */
    private void performMultipleProductDetailsByProductCodesRequest(ArrayList<String> codes, String sequence, String custNo) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((OrderPresenter) presenter).getMultipleProductDetailsByProductCodes(codes, sequence, custNo);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showMultipleProductDetailsByProductCodesResponse(Object response) {
        setLoading(false, null);
        if (!isAdded() || !isVisible()) {
            return;
        }
        if (response instanceof MultipleProductDetailsByProductCodesResponse) {
            MultipleProductDetailsByProductCodesResponse resp = (MultipleProductDetailsByProductCodesResponse) response;
            if (resp.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (resp.isAPIError() && resp.getModelState() != null) {
                String errorMessage = resp.getModelState().getInfo().get(0);
                showTopSnackBar(errorMessage, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(resp.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        } else if (response instanceof Map<?, ?>) {
            List<MultiProductDetails> multiProductDetailsList = new ArrayList<>();
            Map< String, MultiProductDetails >productDetailsMap = (Map< String, MultiProductDetails >)response;
            // An empty map means none of the requested codes were found, so no cart call is made
            // and the user is told nothing could be added.
            if (productDetailsMap.size()==0){
                showAlertDialog(false, "Information !", "Item(s) cannot be added to the cart.",  getLifecycleActivity().getResources().getString(R.string.ok), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                },null);
            }else{
                // The map's values are collected in key-set order; the loading indicator turned on
                // next is turned off again at the end of addItemToCart.
                for (String key :productDetailsMap.keySet()) {
                    multiProductDetailsList.add(productDetailsMap.get(key));
                }
                if (multiProductDetailsList.size() > 0) {
                    setLoading(true, null);
                    addItemToCart(multiProductDetailsList);
                } else {

                    addToCartAlert("0");
                }

            }

        }
    }

    /**
     * Converts each details entry to an Item and adds it to the cart only when the conversion
     * returns an item with a non-empty price, then reports how many were added. Example: three
     * entries, one without a price, add two items and show "2 Item(s) added to the cart." The
     * mItem declared in the loop hides the mItem field.
     */
    private void addItemToCart(List<MultiProductDetails> multiProductDetailsList) {
        int addCount = 0;
            for (int i = 0; i <multiProductDetailsList.size() ; i++) {
                Item mItem = CommonUtils.getInstance().convertMultiProductDetailsItemToItem(multiProductDetailsList.get(i));

                if (mItem!=null && mItem.getItmPrice()!=null && !mItem.getItmPrice().isEmpty()){
                    BaseApplication.getBaseApplication().addToProductCart(setQTY(mItem),false);
                    addCount++;
                }

            }

        setLoading(false, null);
        addToCartAlert(""+addCount);
    }

    /**
     * Scans the detail map for the key equal to the item code and copies that line's ordered
     * quantity, rounded to a whole number: "4.0" becomes "4" and "2.5" becomes "3". When no key
     * matches, the item keeps the quantity set by the conversion.
     */
    private Item setQTY(Item item) {
        for (Map.Entry pair : orderDetailHashMap.entrySet()) {
            String sku_item = (String) pair.getKey();
            OrderDetail detailItem = (OrderDetail) pair.getValue();

            if (item.getItmCode().equals(sku_item)) {
                item.setItmQuantity("" + Math.round(Double.parseDouble(detailItem.getQuantityOrdered())));
                break;
            }
        }
        return item;
    }

    /**
     * Builds the message by prefixing the count, so addToCartAlert("2") shows "2 Item(s) added to
     * the cart."; the OK listener does nothing further.
     */
    public void addToCartAlert(String totalItem) {
        showAlertDialog(false, "Information !", totalItem + " Item(s) added to the cart.",  getLifecycleActivity().getResources().getString(R.string.ok), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        },null);
    }


    @Override
    public void showCourierChargesResponse(CourierChargesResponse response) {

    }

    @Override
    public void showStockResponse(Object response) {

    }

    @Override
    public void showLabelPrintResponse(PrintLabelsResponse response) {

    }

    @Override
    public void showLocationsResponse(Object response) {

    }

    @Override
    public void showNearestLocationsResponse(Object response) {

    }

    @Override
    public void showGetOrderReferenceResponse(GetOrderReferanceResponse response) {

    }

    @Override
    public void showUserNameByCodeResponse(UserNameByCodeResponse response) {

    }

    @Override
    public void showStockDiscrepancyResponse(StockDiscrepancyResponse response) {

    }

    /**
     * The flag is set before the request so that showOrderDetailResponse routes the result to the
     * cart path. The flag is cleared on that path, and when the request is not sent, fails or finds
     * no items.
     */
    public void reOrder(String orderID) {
        isReOrder = true;
        performOrderDetailRequest(customerNo, sequence, orderID);
    }

    /**
     * Vertical layout manager with auto measure and nested scrolling off on the list; the adapter
     * starts with an empty list and gets lines only from showOrderDetailResponse.
     */
    protected void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mLayoutManager.setAutoMeasureEnabled(true);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mPODOrderDetailRecycleItemAdapter = new PODOrderDetailFullyDispatchRecycleItemAdapter(getLifecycleActivity(), new ArrayList<OrderDetail>());
        mRecyclerView.setAdapter(mPODOrderDetailRecycleItemAdapter);
    }

    /**
     * Shows the dispatched card and hides the outstanding one. An internal flag of "3" hides the
     * total price and its label; otherwise the price is shown with a "$" prefix.
     */
    private void loadDispatchedItemView() {
        UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        outstandingLayout.setVisibility(View.GONE);
        dispatchedLayout.setVisibility(View.VISIBLE);
        disPatchedMainContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.my_order_product_row_item_color));

        dispOrderNo.setText(orderItem.getOrderNumber());
        dispReference.setText(orderItem.getCustomerReference());


        if (userForWebServiceCall != null && (userForWebServiceCall.getInternalFlag() != null) && (userForWebServiceCall.getInternalFlag().equals("3"))) {
            dispTotalPrice.setVisibility(View.GONE);
            dispTotalPriceLabel.setVisibility(View.GONE);
        } else {
            dispTotalPrice.setVisibility(View.VISIBLE);
            dispTotalPriceLabel.setVisibility(View.VISIBLE);
            dispTotalPrice.setText("$" + orderItem.getTotalOrderValue());
        }

        dispTotalLine.setText(orderItem.getTotalOrderLines());

        dispOrderedOn.setText(orderItem.getCreatedDate());
        dispDueOn.setText(orderItem.getDueDate());
        // These two calls overwrite the raw dates set just above, so the shown dates are the ones
        // reformatted from yyyy/MM/dd to dd/MM/yyyy.
        dispOrderedOn.setText(CommonUtils.getInstance().formatDateFromString("yyyy/MM/dd", "dd/MM/yyyy", orderItem.getCreatedDate()));
        dispDueOn.setText(CommonUtils.getInstance().formatDateFromString("yyyy/MM/dd", "dd/MM/yyyy", orderItem.getDueDate()));

        dispBtnTrackAndTrace.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.nzs_theme_colour));

        // Missing or empty quantities count as 0. Example: ordered "10" and dispatched "4" show a
        // not-dispatched count of 6 after the qty_my_order label text.
        double qTY;
        double qTYDisp;
        if ((orderItem.getQuantityOrdered() != null) && (!orderItem.getQuantityOrdered().isEmpty())) {
            qTY = Double.parseDouble(orderItem.getQuantityOrdered());
        } else {
            qTY = 0.0;
        }

        if ((orderItem.getTotalDispatched() != null) && (!orderItem.getTotalDispatched().isEmpty())) {
            qTYDisp = Double.parseDouble(orderItem.getTotalDispatched());
        } else {
            qTYDisp = 0.0;
        }


        qTYNotDispatched.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(qTY - qTYDisp));

        // The dispatched count is set only when the order has a value; otherwise the layout's text
        // stays.
        if ((orderItem.getTotalDispatched() != null) && (!orderItem.getTotalDispatched().isEmpty())) {
            qTYDispatched.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(Double.parseDouble(orderItem.getTotalDispatched())));
        }

        // The chart is built only for an ordered quantity above zero; the last argument of
        // calculatePieChartData is true here and false in the outstanding view.
        if ((orderItem.getQuantityOrdered() != null) && (!orderItem.getQuantityOrdered().isEmpty()) && (Double.parseDouble(orderItem.getQuantityOrdered()) > 0)) {
            CommonUtils.getInstance().initPieChart(getLifecycleActivity()
                    , pieChartViewDispatched, CommonUtils.getInstance().calculatePieChartData(orderItem.getQuantityOrdered(), orderItem.getTotalDispatched(), orderItem.getTotalAllocated(), orderItem.getTotalPicked(), orderItem.getTotalOutstanding(), true), "\nDispatched\n");

        }

        // The track button is shown only when the first tracking entry has a URL; the click
        // listener checks again before opening the page.
        if (orderItem.getOrderTracking() != null && orderItem.getOrderTracking().size() != 0 && orderItem.getOrderTracking().get(0).getTrackingURL() != null) {
            dispBtnTrackAndTrace.setVisibility(View.VISIBLE);
        } else {
            dispBtnTrackAndTrace.setVisibility(View.GONE);
        }

        dispBtnreOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reOrder(orderItem.getOrderNumber());
            }
        });

        dispBtnTrackAndTrace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderItem.getOrderTracking() != null && orderItem.getOrderTracking().size() != 0 && orderItem.getOrderTracking().get(0).getTrackingURL() != null) {
                    goToWebView(orderItem.getOrderTracking().get(0).getTrackingURL(), getLifecycleActivity().getResources().getString(R.string.btn_track_and_trace));
                }
            }
        });

        dispBtnSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToSignatureFragment(orderItem);
            }
        });

        ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
    }

    /**
     * Mirrors loadDispatchedItemView for the outstanding card. Each quantity text is set only when
     * its value is present and is rounded to a whole number. The not-dispatched count comes from
     * the pie chart data, so it stays unset when the ordered quantity is missing or zero.
     */
    private void loadOutstandingView() {
        UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        dispatchedLayout.setVisibility(View.GONE);
        outstandingLayout.setVisibility(View.VISIBLE);
        outstandingMainContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.my_order_product_row_item_color));

        outsOrderNo.setText(orderItem.getOrderNumber());
        outsReference.setText(orderItem.getCustomerReference());

        if (userForWebServiceCall != null && (userForWebServiceCall.getInternalFlag() != null) && (userForWebServiceCall.getInternalFlag().equals("3"))) {
            outsTotalPrice.setVisibility(View.GONE);
            outsTotalPriceLabel.setVisibility(View.GONE);
        } else {
            outsTotalPrice.setVisibility(View.VISIBLE);
            outsTotalPriceLabel.setVisibility(View.VISIBLE);
            outsTotalPrice.setText("$" + orderItem.getTotalOrderValue());
        }
        outsTotalLine.setText(orderItem.getTotalOrderLines());

        outsOrderedOn.setText(CommonUtils.getInstance().formatDateFromString("yyyy/MM/dd", "dd/MM/yyyy", orderItem.getCreatedDate()));
        outsDueOn.setText(CommonUtils.getInstance().formatDateFromString("yyyy/MM/dd", "dd/MM/yyyy", orderItem.getDueDate()));

        outsBtnTrackAndTrace.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.nzs_theme_colour));

        if ((orderItem.getTotalOutstanding() != null) && (!orderItem.getTotalOutstanding().isEmpty())) {
            qTYOutstanding.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(Double.parseDouble(orderItem.getTotalOutstanding())));
        }
        if ((orderItem.getTotalPicked() != null) && (!orderItem.getTotalPicked().isEmpty())) {
            qTYPick.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(Double.parseDouble(orderItem.getTotalPicked())));
        }
        if ((orderItem.getTotalAllocated() != null) && (!orderItem.getTotalAllocated().isEmpty())) {
            qTYAllocated.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(Double.parseDouble(orderItem.getTotalAllocated())));
        }

        if ((orderItem.getTotalDispatched() != null) && (!orderItem.getTotalDispatched().isEmpty())) {
            qTYDispatchedOuts.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(Double.parseDouble(orderItem.getTotalDispatched())));
        }

        PieChartObject pieChartObject = null;

        if ((orderItem.getQuantityOrdered() != null) && (!orderItem.getQuantityOrdered().isEmpty()) && (Double.parseDouble(orderItem.getQuantityOrdered()) > 0)) {
            pieChartObject = CommonUtils.getInstance().calculatePieChartData(orderItem.getQuantityOrdered(), orderItem.getTotalDispatched(), orderItem.getTotalAllocated(), orderItem.getTotalPicked(), orderItem.getTotalOutstanding(), false);
            CommonUtils.getInstance().initPieChart(getLifecycleActivity(), pieChartViewOutStanding, pieChartObject, "\nDispatched\n");
        }


        if (pieChartObject != null) {
            qTYNotDispatchedOut.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(pieChartObject.getValueNotDispatched()));
        }

        if (orderItem.getOrderTracking() != null && orderItem.getOrderTracking().size() != 0 && orderItem.getOrderTracking().get(0).getTrackingURL() != null) {
            outsBtnTrackAndTrace.setVisibility(View.VISIBLE);
        } else {
            outsBtnTrackAndTrace.setVisibility(View.GONE);
        }

        outsBtnreOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reOrder(orderItem.getOrderNumber());
            }
        });

        outsBtnTrackAndTrace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderItem.getOrderTracking() != null && orderItem.getOrderTracking().size() != 0 && orderItem.getOrderTracking().get(0).getTrackingURL() != null) {
                    goToWebView(orderItem.getOrderTracking().get(0).getTrackingURL(), getLifecycleActivity().getResources().getString(R.string.btn_track_and_trace));
                }
            }
        });

        outsBtnSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToSignatureFragment(orderItem);
            }
        });

        ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();

    }

    /**
     * Holds the last animation started by createAnimationImageView.
     */
    AnimationDrawable frameAnimation;

    /**
     * The Handler is built on the calling thread's looper, so the image change runs on a later
     * pass of that thread's loop after sendEmptyMessage. "0" selects the smile animation list and
     * any other value the sad one; the background is then cast to AnimationDrawable and started,
     * and any exception is only printed.
     */
    private void createAnimationImageView(final ImageView animationImageView, final String failedDIFOT) {
        final Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                try {
                    if (failedDIFOT.equals("0")) {
                        animationImageView.setBackgroundResource(R.drawable.smile_animi_list);
                    } else {
                        animationImageView.setBackgroundResource(R.drawable.sad_animi_list);
                    }

                    // Get the background, which has been compiled to an AnimationDrawable object.
                    frameAnimation = (AnimationDrawable) animationImageView.getBackground();

                    // Start the animation.
                    frameAnimation.start();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return false;
            }
        });
        handler.sendEmptyMessage(1);

    }

    /**
     * With a breadcrumb parent fragment set in the application, the web page replaces a child
     * inside that fragment's parent container; otherwise MainActivity adds it. The local fragment
     * variable is not passed on.
     */
    private void goToWebView(String trackiinURl, String title) {
        Fragment fragment = null;
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {

            fragment = new StaticWebPagesFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(StaticWebPagesFragment.newInstance(trackiinURl, title), true, StaticWebPagesFragment.getTAG());

        } else {
            fragment = new StaticWebPagesFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(StaticWebPagesFragment.newInstance(trackiinURl, title), StaticWebPagesFragment.getTAG());

        }
    }

    /**
     * Opens the signature screen for the order in the same two ways as goToWebView.
     */
    private void goToSignatureFragment(Order order) {
        Fragment fragment = null;
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {

            fragment = new SignatureFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(SignatureFragment.newInstance(order), true, SignatureFragment.getTAG());

        } else {
            fragment = new SignatureFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(SignatureFragment.newInstance(order), SignatureFragment.getTAG());

        }
    }

    /**
     * Resets the adapter by passing null with mode 1, as setUpUI and the refresh listener do
     * before each request.
     */
    private void resetRecyclerView() {
        mPODOrderDetailRecycleItemAdapter.updateData(null, 1);
    }

    /**
     * Fixed tag passed to MainActivity's tracker in onCreate; it equals the TAG field's simple
     * class name for this class.
     */
    public static String getTAG() {
        return "PODOrderDetailFullyDispatchFragment";
    }

}
