/*
 * Shows one order's header, quantity breakdown and line items, and can put the order's lines back
 * into the cart. The order and a flag arrive as arguments; the flag picks the outstanding card or
 * the dispatched card, which are filled from the order object itself, while the line list comes
 * from an order detail request sent through the presenter and answered in showOrderDetailResponse.
 * A re-order press sets isReOrder and sends that same request; the answer then collects trimmed
 * SKUs, asks for product details for them, and each returned product with a price becomes an item
 * with its ordered quantity in the application's cart. Customer number and delivery sequence are
 * read from the activity's user when the view is created and are passed to every request. Pull to
 * refresh clears the list and repeats the detail request.
 */
package com.galrivex.nzs.ui.fragments;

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
import com.galrivex.nzs.ui.adapters.OrderDetailRecycleItemAdapter;
import com.galrivex.nzs.ui.fragments.pod.SignatureFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Acts as the OrderView for the presenter, but only the order detail and multiple product details
 * callbacks do any work here.
 */
public class OrderDetailFragment extends BaseFragment implements OrderView{

    /**
     * Log tag taken from the runtime class, so a subclass would log under its own name.
     */
    final String TAG = getClass().getSimpleName();

    /**
     * FLAG and BUNDLE_EXTRA are the argument keys that newInstance writes and onCreate reads back.
     */
    private static final String CODES = "codes";
    private static final String FLAG = "FLAG";
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";

    /**
     * Only one of the two cards is shown at a time: loadOutstandingView hides the dispatched card,
     * and loadDispatchedItemView hides the outstanding one.
     */
    @BindView(R.id.outstanding_row)
    CardView outstandingLayout;

    @BindView(R.id.dispatched_row)
    CardView dispatchedLayout;

    /**
     * Header fields with the outs prefix belong to the outstanding card and those with the disp
     * prefix to the dispatched card; each set is filled only by its own load method.
     */
    @BindView(R.id.outs_ordered_on)
    TextView outsOrderedOn;

    @BindView(R.id.outs_due_on)
    TextView outsDueOn;

    @BindView(R.id.outs_text_reference)
    TextView outsReference;

    @BindView(R.id.disp_ordered_on)
    TextView dispOrderedOn;

    @BindView(R.id.disp_due_on)
    TextView dispDueOn;

    @BindView(R.id.disp_text_reference)
    TextView dispReference;



    @BindView(R.id.outs_text_order_no)
    TextView outsOrderNo;

    @BindView(R.id.outs_text_total_price)
    TextView outsTotalPrice;

    @BindView(R.id.outs_label_total_price)
    TextView outsTotalPriceLabel;

    @BindView(R.id.outs_text_total_line)
    TextView outsTotalLine;

    @BindView(R.id.disp_text_order_no)
    TextView dispOrderNo;

    @BindView(R.id.disp_text_total_price)
    TextView dispTotalPrice;

    @BindView(R.id.disp_label_total_price)
    TextView dispTotalPriceLabel;

    @BindView(R.id.disp_text_total_line)
    TextView dispTotalLine;



    /**
     * Each chart is drawn only when the order's ordered quantity parses to a value above zero;
     * otherwise it keeps its layout state.
     */
    @BindView(R.id.pie_chart_outstanding)
    PieChart pieChartViewOutStanding;

    @BindView(R.id.pie_chart_dispatched)
    PieChart pieChartViewDispatched;

    /**
     * Quantity labels show the qty_my_order string followed by a rounded whole number; a label
     * whose source value is null or blank keeps its layout text.
     */
    @BindView(R.id.qty_outstanding_outs)
    TextView qTYOutstanding;

    @BindView(R.id.qty_dispatched_outs)
    TextView qTYDispatchedOuts;

    @BindView(R.id.qty_pick_outs)
    TextView qTYPick;

    @BindView(R.id.qty_allocated_outs)
    TextView qTYAllocated;

    @BindView(R.id.qty_not_dispatched_outs)
    TextView qTYNotDispatchedOut;

    @BindView(R.id.qty_dispatched_dis)
    TextView qTYDispatched;

    @BindView(R.id.qty_not_dispatched_disp)
    TextView qTYNotDispatched;



    /**
     * Each card has its own signature, track and trace, and re-order buttons, wired to the same
     * actions by the matching load method.
     */
    @BindView(R.id.outs_btn_signature)
    Button outsBtnSignature;

    @BindView(R.id.outs_btn_track_and_trace)
    Button outsBtnTrackAndTrace;

    @BindView(R.id.outs_btn_re_order)
    Button outsBtnreOrder;

    @BindView(R.id.disp_btn_signature)
    Button dispBtnSignature;

    @BindView(R.id.disp_btn_track_and_trace)
    Button dispBtnTrackAndTrace;

    @BindView(R.id.disp_btn_re_order)
    Button dispBtnreOrder;



    @BindView(R.id.disp_main_product_items_container)
    RelativeLayout disPatchedMainContainer;

    @BindView(R.id.outs_main_product_items_container)
    RelativeLayout outstandingMainContainer;

    /**
     * The refresh layout, list and empty image are shared by both cards; toggleView shows either
     * the list or the image, never both.
     */
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_feed_orders)
    ImageView mEmptyFeedMessage;

    /**
     * Set to the current instance in onCreateView and cleared in onDestroy only if it still points
     * to this instance, so a newer fragment's reference survives an older one being destroyed.
     */
    public static OrderDetailFragment  orderDetailFragment;

    /**
     * Set by a swipe refresh and cleared by the next successful non-empty response that is not a
     * re-order, which then clears the adapter before adding the new rows.
     */
    private boolean isPullToRefreshCall = false;

    /**
     * SKUs sent in the product details request; cleared before each re-order fill, so codes from
     * an earlier response never carry over.
     */
    private final ArrayList<String> params = new ArrayList<>();

    /**
     * Routes the next successful, non-empty detail response to the cart instead of the list. It is
     * cleared when such a response arrives, or when the request is not sent, fails or finds no
     * items.
     */
    private boolean isReOrder = false;

    /**
     * Delivery sequence and customer number from the activity's user; both stay null if the
     * activity had no user, and then setUpUI and the refresh listener send no detail request.
     */
    private String sequence, customerNo ;

    private OrderDetailRecycleItemAdapter mOrderDetailRecycleItemAdapter;

    private Item mItem;

    /**
     * Stays true until the first non-empty successful response; after that, empty or failed
     * responses leave the existing list on screen instead of switching to the empty image.
     */
    private boolean emptyFeed = true;

    /**
     * Order passed in through the arguments; it supplies the header values and the order number
     * that each detail request uses.
     */
    private Order orderItem;

    private Fragment mFragment;

    /**
     * Stays -1 when no arguments were given, in which case setUpUI fills neither card.
     */
    private int intFlag = -1;

    /**
     * Detail lines keyed by trimmed SKU, rebuilt on every successful detail response and filled
     * only for a re-order; setQTY reads ordered quantities from it. A SKU that appears twice keeps
     * only its last line.
     */
    HashMap<String,OrderDetail> orderDetailHashMap = null;

    private static final int REP_DELAY = 50;


    /**
     * The order is wrapped with Parceler so it can be stored in the Bundle; onCreate unwraps it
     * under the same key.
     */
    public static OrderDetailFragment newInstance( int flag, Order order) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putInt(FLAG, flag);
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(order));
        fragment.setArguments(args);
        return fragment;
    }

    public OrderDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity is reached through its static reference, so the tracker call is skipped
        // when no activity instance is set.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(OrderDetailFragment.getTAG());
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
            // Inflation, binding and the drawer lock are inside one try, so a failure is only
            // logged and the method goes on with whatever was bound.
            view = inflater.inflate(R.layout.fragment_order_details, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            // The drawer is locked here and unlocked in onDestroy, so it stays locked for this
            // screen's whole life.
            orderDetailFragment = this;
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        }catch (Exception ex){
            Log.e(TAG, "onCreateViewRRRRRR: "+ex.toString());
        }

        // These values must be read before setUpUI sends any request, since the request needs
        // both.
        UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        if (userForWebServiceCall != null) {
            sequence = userForWebServiceCall.getDeliverySequence();
            customerNo = userForWebServiceCall.getCustomerNumber();
        }

        // The adapter starts with an empty list; rows arrive later through
        // showOrderDetailResponse.
        initRecyclerView();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){

        }
    }

    @Override
    protected void setUpUI() {

        // Clearing the adapter first means rows from an earlier load never mix with the new
        // response.
        resetRecyclerView();

        if(customerNo != null && sequence != null && orderItem.getOrderNumber()!= null) {
            performOrderDetailRequest(customerNo, sequence, orderItem.getOrderNumber());
        }

        int[] colors = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(colors);
        // A refresh clears the list and repeats the same request; the flag set first tells the
        // response handler to clear the adapter again before adding rows.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isPullToRefreshCall = true;
                setSwipeLayoutLoading(true);
                resetRecyclerView();
                if(customerNo != null && sequence != null && orderItem.getOrderNumber()!= null) {
                    performOrderDetailRequest(customerNo, sequence, orderItem.getOrderNumber());
                }
            }
        });

        // 1 = outstanding order, 0 = dispatched order
        if (intFlag == 1){
            loadOutstandingView();
        } else if (intFlag == 0){
            loadDispatchedItemView();
        }
    }

    @Override
    public void initializePresenter() {
        // Builds the presenter over the order service and scheduler and attaches this fragment as
        // its view, so results come back through the show callbacks below.
        OrderServiceImpl orderService = new OrderServiceImpl(new NZSService());
        presenter = new OrderPresenterImpl(getLifecycleActivity(), orderService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpToolBar() {
        // The custom bar is inflated without a parent and then added to the toolbar, so the
        // getParent call below returns that toolbar.
        View mCustomView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back, null);
        TextView mToolBarText = (TextView) mCustomView.findViewById(R.id.title_text_back);
        mToolBar.addView(mCustomView);
        mCustomView.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pops the parent manager's back stack, returning to the screen that added
                // this fragment.
                getParentFragmentManager().popBackStack();
            }
        });
        mToolBarText.setText(getString(R.string.title_products_details));

        Toolbar parent =(Toolbar) mCustomView.getParent();
        // Removing the toolbar padding and content insets lets the custom view fill the toolbar
        // from edge to edge.
        parent.setPadding(0,0,0,0);
        parent.setContentInsetsAbsolute(0,0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (orderDetailFragment == this) {
            orderDetailFragment = null;
        }
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
    }

    /**
     * Changes are posted to the refresh layout's message queue so they run on its UI thread after
     * pending work; each runnable checks the current state first, so repeated calls do nothing
     * extra, and any exception is logged and dropped.
     */
    private void setSwipeLayoutLoading(final boolean show) {
        if (mSwipeRefreshLayout == null) {
            return;
        }
        if (show) {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(true);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "setSwipeLayoutLoading: "+ e.toString());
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
                    }catch (Exception e){
                        Log.e(TAG, "setSwipeLayoutLoading: "+ e.toString());

                    }
                }
            });
        }
    }

    /**
     * When the empty image is shown, isError picks the network error picture over the no-data
     * picture; only the offline path in performOrderDetailRequest passes true.
     */
    private void toggleView(boolean showEmptyFeedView, boolean isError) {
        if (mEmptyFeedMessage != null && mRecyclerView != null) {
            if (showEmptyFeedView) {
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
     * Checks the network before sending; offline, the re-order flag and the swipe spinner are
     * cleared, the error image is shown and an alert tells the user there is no connection.
     */
    private void performOrderDetailRequest(String customerNo, String sequence, String orderNo) {
        boolean isConnected = CommonUtils.getInstance().isNetworkConnected();
        if (isConnected) {
            setLoading(true, null);
            ((OrderPresenter) presenter).getOrderDetail(customerNo, sequence, orderNo);
        } else {
            isReOrder = false;
            setSwipeLayoutLoading(false);
            toggleView(true, true);
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showOrderDetailResponse(OrderDetailResponse response) {
        // Both spinners are stopped before the checks below, so a response that arrives while the
        // fragment is not added and visible still stops them but changes nothing else.
        setLoading(false, null);
        setSwipeLayoutLoading(false);
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                // A fresh map on each success means SKUs from an earlier response never leak into
                // setQTY.
                orderDetailHashMap = new HashMap<String, OrderDetail>();
                if (response.getOrderDetails() != null && response.getOrderDetails().size() > 0) {

                    emptyFeed = false;
                    toggleView(false, false);

                   params.clear();

                    // The flag is cleared before the product request is sent, so a later refresh
                    // response goes to the list and not back to the cart.
                    if (isReOrder ) {
                        isReOrder = false;
                        if (response.getOrderDetails() != null && response.getOrderDetails().size() > 0) {
                            // Each SKU is trimmed before it is stored, so the request codes and
                            // the map keys match. For lines with SKUs "A1 " and "B2", params
                            // becomes [A1, B2] and the map holds both lines under those keys.
                            for (int i = 0; i < response.getOrderDetails().size(); i++) {
                                params.add(response.getOrderDetails().get(i).getSKU().trim());
                                orderDetailHashMap.put(response.getOrderDetails().get(i).getSKU().trim(), response.getOrderDetails().get(i));
                            }
                            performMultipleProductDetailsByProductCodesRequest( params, sequence,customerNo);
                        }else{
                            showAlertDialog(false, "Information !", "There are no items to re-order!", null);
                        }


                    } else {

                        if (isPullToRefreshCall){
                            isPullToRefreshCall = false;
                            mOrderDetailRecycleItemAdapter.updateData(null, 1);
                        }

                        // Mode 1 with null, as resetRecyclerView also sends, comes before the new
                        // rows are passed with mode 0.
                        mOrderDetailRecycleItemAdapter.updateData(response.getOrderDetails(), 0);

                    }

                } else {
                    // No lines: the re-order is abandoned and the empty picture appears only if
                    // nothing has been shown yet.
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

                // Failure handling order: an expired token clears the stored session through the
                // application; an API error with model state shows its first info message;
                // anything else shows the response message in the top snack bar.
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

    /**
     * Offline, only an alert is shown and no loading indicator is started.
     */
    private void performMultipleProductDetailsByProductCodesRequest( ArrayList<String> parmrams, String sequence, String customerNo) {
        boolean isConnected = CommonUtils.getInstance().isNetworkConnected();
        if (isConnected) {
            setLoading(true, null);
            ((OrderPresenter) presenter).getMultipleProductDetailsByProductCodes(parmrams, sequence, customerNo);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }


    /**
     * The presenter passes either a typed response for a failure or a map of product details for a
     * success, which is why the parameter is Object and the branches test the type.
     */
    @Override
    public void showMultipleProductDetailsByProductCodesResponse(Object response) {

        setLoading(false, null);

        if (isAdded() && isVisible()) {
            if (response instanceof MultipleProductDetailsByProductCodesResponse) {

                MultipleProductDetailsByProductCodesResponse multipleProductDetailsByProductCodesResponse = (MultipleProductDetailsByProductCodesResponse) response;

                if (multipleProductDetailsByProductCodesResponse.isTokenExpired()) {

                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());

                } else if (multipleProductDetailsByProductCodesResponse.isAPIError() && multipleProductDetailsByProductCodesResponse.getModelState() != null) {

                    showTopSnackBar(multipleProductDetailsByProductCodesResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));

                } else {
                    showTopSnackBar(multipleProductDetailsByProductCodesResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }

            }  else if (response instanceof Map) {

                // The keys are ignored; each value is cast to MultiProductDetails, so any other
                // value type would fail the cast.
                Map<Object, Object> productDetailsMap = (Map<Object, Object>)response;

                List<MultiProductDetails> multiProductDetailList = new ArrayList<>();

                if (productDetailsMap.size() !=0){

                    for (Object key : productDetailsMap.keySet()) {

                        multiProductDetailList.add((MultiProductDetails)productDetailsMap.get(key));
                    }

                    if (multiProductDetailList != null && multiProductDetailList.size()> 0){
                        // Loading is shown here and hidden again at the end of addItemToCart,
                        // after all items are added.
                        setLoading(true, null);
                         addItemToCart(multiProductDetailList);
                    }else{
                        addToCartAlert("0");
                    }



                }else {

                    // An empty map means no product came back for the requested codes, so nothing
                    // is added.
                    showAlertDialog(false, "Information !", "Item(s) cannot be added to the cart.", getLifecycleActivity().getResources().getString(R.string.ok), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }, null);

                }


            }
        }
    }



    /**
     * Adds only products that convert to an item with a non-empty price; the rest are skipped and
     * not counted. With three products, one of them priced blank, two items reach the cart and the
     * alert reads "2 Item(s) added to the cart."
     */
    private void addItemToCart(List<MultiProductDetails> multiProductDetailsItems){

        int count = 0 ;

        for (int i =0; i < multiProductDetailsItems.size(); i ++ ){

            Item itemObj = CommonUtils.getInstance().convertMultiProductDetailsItemToItem(multiProductDetailsItems.get(i));

            if (itemObj == null || itemObj.getItmPrice() == null || itemObj.getItmPrice().isEmpty()){

            }else {
                itemObj = setQTY(itemObj);
                BaseApplication.getBaseApplication().addToProductCart(itemObj, false);
                count++;
            }

        }

        setLoading(false, null);
        addToCartAlert(""+count);

    }


    /**
     * Finds the detail line whose key equals the item code exactly and sets the quantity to its
     * ordered quantity rounded to a whole number, for example "2.6" becomes "3" and "4.0" becomes
     * "4". If no key matches, the item is returned unchanged.
     */
    private Item setQTY(Item itemObj){

        for (Map.Entry<String, OrderDetail> me : orderDetailHashMap.entrySet()) {

            String key = me.getKey();
            OrderDetail orderDetail = me.getValue();

            if (itemObj.getItmCode().equals(key)){

                // The ordered quantity must parse as a number; a value that cannot be parsed
                // throws here.
                itemObj.setItmQuantity(""+Math.round(Double.parseDouble(orderDetail.getQuantityOrdered())));

                return itemObj;
            }

        }
        return itemObj;
    }

    /**
     * The count is shown as sent, so any string, including "0", produces the same message form.
     */
    public void addToCartAlert(String count){

        showAlertDialog(false, "Information !", count+" Item(s) added to the cart.", getLifecycleActivity().getResources().getString(R.string.ok), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }, null);

    }
    
    /**
     * The OrderView callbacks from here to the end of the list have no effect on this screen.
     */
    @Override
    public void showLabelPrintResponse(PrintLabelsResponse response) {
        
    }

    @Override
    public void showCourierChargesResponse(CourierChargesResponse response) {

    }

    @Override
    public void showCreateOrderResponse(CreateOrderResponse response) {

    }

    @Override
    public void showGetOrderReferenceResponse(GetOrderReferanceResponse response) {

    }

    @Override
    public void showUserNameByCodeResponse(UserNameByCodeResponse response) {

    }

    @Override
    public void showOrderResponse(Object response) {

    }

    @Override
    public void showStockResponse(Object response) {

    }

    @Override
    public void showLocationsResponse(Object response) {

    }

    @Override
    public void showNearestLocationsResponse(Object response) {

    }

    @Override
    public void showStockDiscrepancyResponse(StockDiscrepancyResponse response) {

    }


    /**
     * Sets the flag before sending, so the matching response is routed to the cart; the request
     * uses the stored customer number and sequence with the given order number.
     */
    public void reOrder(String orderNo){

        isReOrder = true;
        performOrderDetailRequest(customerNo, sequence, orderNo);
    }

    /**
     * Vertical list with nested scrolling turned off and auto measuring on, so it sizes to its
     * rows inside the surrounding layout instead of scrolling by itself.
     */
    protected void initRecyclerView()
    {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mOrderDetailRecycleItemAdapter = new OrderDetailRecycleItemAdapter(getLifecycleActivity(), new ArrayList<OrderDetail>());
        mRecyclerView.setAdapter(mOrderDetailRecycleItemAdapter);
    }


    private void loadDispatchedItemView(){

        // The user may be null; then the internal flag test below fails and the total price stays
        // visible.
        UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();

        outstandingLayout.setVisibility(View.GONE);
        dispatchedLayout.setVisibility(View.VISIBLE);

        disPatchedMainContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.my_order_product_row_item_color));
        dispOrderNo.setText(orderItem.getOrderNumber());
        dispReference.setText(orderItem.getCustomerReference());

        // An internal flag equal to "3" hides the total price and its label; any other value, or
        // no user, shows the price with a "$" prefix.
        if (userForWebServiceCall != null && userForWebServiceCall.getInternalFlag() != null && userForWebServiceCall.getInternalFlag().equals("3")){

            dispTotalPrice.setVisibility(View.GONE);
            dispTotalPriceLabel.setVisibility(View.GONE);

        }else {

            dispTotalPrice.setVisibility(View.VISIBLE);
            dispTotalPriceLabel.setVisibility(View.VISIBLE);

            dispTotalPrice.setText("$"+orderItem.getTotalOrderValue());

        }


        dispTotalLine.setText(orderItem.getTotalOrderLines());
        dispOrderedOn.setText(orderItem.getCreatedDate());
        dispDueOn.setText(orderItem.getDueDate());
        // Dates arrive in the yyyy/MM/dd pattern and are shown in the dd/MM/yyyy pattern; these
        // two calls set the final text of both date fields.
        dispOrderedOn.setText(CommonUtils.getInstance().formatDateFromString("yyyy/MM/dd", "dd/MM/yyyy", orderItem.getCreatedDate()));
        dispDueOn.setText(CommonUtils.getInstance().formatDateFromString("yyyy/MM/dd", "dd/MM/yyyy",orderItem.getDueDate()));
        dispBtnTrackAndTrace.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.nzs_theme_colour));


        // Blank or null quantities count as 0 here. Ordered "10" and dispatched "3.4" give
        // round(6.6) = 7 not dispatched; ordered "10" and dispatched blank give 10.
        double o = orderItem.getQuantityOrdered() != null && ! orderItem.getQuantityOrdered().isEmpty() ? Double.parseDouble(orderItem.getQuantityOrdered()) : 0;
        double d = orderItem.getTotalDispatched() != null && ! orderItem.getTotalDispatched().isEmpty() ? Double.parseDouble(orderItem.getTotalDispatched()) : 0;

         qTYNotDispatched.setText(getLifecycleActivity().getString(R.string.qty_my_order)+ Math.round(o - d));

        if (orderItem.getTotalDispatched() != null && ! orderItem.getTotalDispatched().isEmpty()) {
            qTYDispatched.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(Double.parseDouble(orderItem.getTotalDispatched())));
        }

        // The chart is built only for a positive ordered quantity, which also keeps the chart code
        // from receiving a zero total; this card passes true as the last argument and the
        // outstanding card passes false.
        if (orderItem.getQuantityOrdered() != null && ! orderItem.getQuantityOrdered().isEmpty() && Double.parseDouble(orderItem.getQuantityOrdered())> 0){
            PieChartObject pieChartObject = CommonUtils.getInstance().calculatePieChartData(orderItem.getQuantityOrdered(), orderItem.getTotalDispatched(), orderItem.getTotalAllocated(), orderItem.getTotalPicked(), orderItem.getTotalOutstanding(), true);

            CommonUtils.getInstance().initPieChart(getLifecycleActivity(), pieChartViewDispatched ,pieChartObject, "\nDispatched\n");
        }

       // Tracking is shown only when the first tracking entry has a URL; later entries are never
       // checked.
       if( orderItem.getOrderTracking() == null || orderItem.getOrderTracking().size() == 0 || orderItem.getOrderTracking().get(0).getTrackingURL() == null){
           dispBtnTrackAndTrace.setVisibility(View.GONE);
       }else {
           dispBtnTrackAndTrace.setVisibility(View.VISIBLE);
       }

        dispBtnreOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reOrder(orderItem.getOrderNumber());
            }
        });

        dispBtnTrackAndTrace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click repeats the visibility test before opening the page, so a missing list
                // or URL does nothing.
                if (orderItem.getOrderTracking() != null && orderItem.getOrderTracking().size() != 0 && orderItem.getOrderTracking().get(0).getTrackingURL() != null) {
                    goToWebView(orderItem.getOrderTracking().get(0).getTrackingURL(), getLifecycleActivity().getResources().getString(R.string.btn_track_and_trace));
                }
            }
        });

        dispBtnSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToSignatureFragment(orderItem);
            }
        });

        ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
    }


    /**
     * Fills the outstanding card from the order object: header, price visibility, formatted dates,
     * four quantity labels, chart, and the three button actions.
     */
    private  void  loadOutstandingView(){

        UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();

        dispatchedLayout.setVisibility(View.GONE);
        outstandingLayout.setVisibility(View.VISIBLE);
        outstandingMainContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.my_order_product_row_item_color));
        outsOrderNo.setText(orderItem.getOrderNumber());
        outsReference.setText(orderItem.getCustomerReference());

        // Same price rule as the dispatched card: flag "3" hides the total and its label.
        if (userForWebServiceCall != null && userForWebServiceCall.getInternalFlag() != null && userForWebServiceCall.getInternalFlag().equals("3")){

            outsTotalPrice.setVisibility(View.GONE);
            outsTotalPriceLabel.setVisibility(View.GONE);

        }else {

            outsTotalPrice.setVisibility(View.VISIBLE);
            outsTotalPriceLabel.setVisibility(View.VISIBLE);

            outsTotalPrice.setText("$"+orderItem.getTotalOrderValue());

        }

        outsTotalLine.setText(orderItem.getTotalOrderLines());
        outsOrderedOn.setText(CommonUtils.getInstance().formatDateFromString("yyyy/MM/dd", "dd/MM/yyyy", orderItem.getCreatedDate()));
        outsDueOn.setText(CommonUtils.getInstance().formatDateFromString("yyyy/MM/dd", "dd/MM/yyyy", orderItem.getDueDate()));
        outsBtnTrackAndTrace.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.nzs_theme_colour));

        // Each quantity label is set only when its value is present, and shown rounded, so "5.5"
        // appears as 6.
        if (orderItem.getTotalOutstanding() != null && ! orderItem.getTotalOutstanding().isEmpty()) {
            qTYOutstanding.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(Double.parseDouble(orderItem.getTotalOutstanding())));
        }

        if (orderItem.getTotalPicked() != null && ! orderItem.getTotalPicked().isEmpty()) {
            qTYPick.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(Double.parseDouble(orderItem.getTotalPicked())));
        }

        if (orderItem.getTotalAllocated() != null && ! orderItem.getTotalAllocated().isEmpty()) {
            qTYAllocated.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(Double.parseDouble(orderItem.getTotalAllocated())));
        }

        if (orderItem.getTotalDispatched() != null && ! orderItem.getTotalDispatched().isEmpty()) {
            qTYDispatchedOuts.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(Double.parseDouble(orderItem.getTotalDispatched())));
        }

        // The not dispatched figure comes from the chart data, so it stays unset when the ordered
        // quantity is missing or not above zero.
        PieChartObject pieChartObject = null;
        if (orderItem.getQuantityOrdered() != null && ! orderItem.getQuantityOrdered().isEmpty() && Double.parseDouble(orderItem.getQuantityOrdered())> 0){

            pieChartObject = CommonUtils.getInstance().calculatePieChartData(orderItem.getQuantityOrdered(), orderItem.getTotalDispatched(), orderItem.getTotalAllocated(), orderItem.getTotalPicked(), orderItem.getTotalOutstanding(), false);

            CommonUtils.getInstance().initPieChart(getLifecycleActivity(), pieChartViewOutStanding ,pieChartObject, "\nDispatched\n");
        }

        if (pieChartObject != null) {
            qTYNotDispatchedOut.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(pieChartObject.getValueNotDispatched()));
        }

        // Same tracking rule as the dispatched card: only the first entry's URL is checked.
        if( orderItem.getOrderTracking() == null || orderItem.getOrderTracking().size() == 0 || orderItem.getOrderTracking().get(0).getTrackingURL() == null){
            outsBtnTrackAndTrace.setVisibility(View.GONE);
        }else {
            outsBtnTrackAndTrace.setVisibility(View.VISIBLE);
        }


        outsBtnreOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             reOrder(orderItem.getOrderNumber());
            }
        });

        outsBtnTrackAndTrace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (orderItem.getOrderTracking() != null && orderItem.getOrderTracking().size() != 0 && orderItem.getOrderTracking().get(0).getTrackingURL() != null) {
                    goToWebView(orderItem.getOrderTracking().get(0).getTrackingURL(), getLifecycleActivity().getResources().getString(R.string.btn_track_and_trace));
                }
            }
        });

        outsBtnSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToSignatureFragment(orderItem);

            }
        });

        ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
    }


    /**
     * Picks an animation from the given value: "0" chooses the smile list, any other value the sad
     * list; a null value throws inside the try and is only printed.
     */
    private void createAnimationImageView(ImageView mImageViewAnimate, String currentFDIFOT){


        // Work runs from a Handler message, so the background change and animation start happen in
        // a later turn of the current thread's looper, not during this call.
        Handler.Callback autoDismiss = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {

                    if (currentFDIFOT.equals("0")){
                       mImageViewAnimate.setBackgroundResource(R.drawable.smile_animi_list);

                    }else {
                        mImageViewAnimate.setBackgroundResource(R.drawable.sad_animi_list);
                    }
                    // The background must be an animation list for the cast to work; the started
                    // animation is kept in frameAnimation.
                    frameAnimation = (AnimationDrawable) mImageViewAnimate.getBackground();
                    frameAnimation.start();

                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                // Returning false lets the Handler's own handleMessage also run after this
                // callback.
                return false;
            }
        };

        // Handler built with only a callback uses the looper of the thread that creates it, so
        // this must be called on a thread with a looper.
        android.os.Handler handler = new android.os.Handler(autoDismiss);
        handler.sendEmptyMessage(1);

    }


    /**
     * When the application holds a breadcrumb parent fragment, the page replaces a child inside
     * that fragment's parent container, passing true as its second argument; otherwise the
     * activity adds the page as a fragment. The same routing is used for the signature screen
     * below.
     */
    private void goToWebView(String url, String title){

        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            StaticWebPagesFragment staticWebPagesFragment = new StaticWebPagesFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(StaticWebPagesFragment.newInstance(url, title), true, StaticWebPagesFragment.getTAG());

        } else {
            StaticWebPagesFragment staticWebPagesFragment = new StaticWebPagesFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(StaticWebPagesFragment.newInstance(url, title), StaticWebPagesFragment.getTAG());
        }

    }

    /**
     * Opens the signature screen for the given order, using the same breadcrumb or activity
     * routing as goToWebView.
     */
    private void goToSignatureFragment(Order orderItem){

        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            SignatureFragment signatureFragment = new SignatureFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(SignatureFragment.newInstance(orderItem), true, SignatureFragment.getTAG());

        } else {
            SignatureFragment signatureFragment = new SignatureFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(SignatureFragment.newInstance(orderItem), SignatureFragment.getTAG());
        }

    }

    /**
     * Sends the adapter null with mode 1, the call that comes before new rows in both setUpUI and
     * the refresh listener.
     */
    private void resetRecyclerView( ){
        mOrderDetailRecycleItemAdapter.updateData(null,1);
    }


    /**
     * Fixed name used as the tracker tag in onCreate; unlike TAG it does not change with the
     * runtime class.
     */
    public static String getTAG() {
        return "OrderDetailFragment";
    }

}
