/*
 * Shows the detail screen for one order, either as a dispatched card or an outstanding card, with
 * the order's line items listed below it. newInstance stores a mode flag and a Parceler-wrapped
 * Order in the arguments, and onCreate reads them back. onCreateView binds the views, copies the
 * delivery sequence and customer number from MainActivity's user, and builds an empty adapter.
 * setUpUI then asks the OrderPresenter for the order's lines, wires pull-to-refresh and fills the
 * header card. Presenter callbacks either list the returned lines or, after a re-order tap, turn
 * them into cart items through a second product-details request. The flags isReOrder,
 * isPullToRefreshCall and emptyFeed, and orderDetailHashMap, carry state between these
 * asynchronous steps.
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
import android.view.ViewParent;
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
import com.galrivex.nzs.ui.adapters.OrderDetailFullyDispatchRecycleItemAdapter;
import com.galrivex.nzs.ui.fragments.pod.SignatureFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.Parcels;

/**
 * Implements OrderView so the presenter can deliver results here. Only showOrderDetailResponse and
 * showMultipleProductDetailsByProductCodesResponse do work; every other OrderView callback in this
 * class has an empty body.
 */
public class OrderDetailFullyDispatchFragment extends BaseFragment implements OrderView {
    /**
     * Tag
     */
    final String TAG = OrderDetailFullyDispatchFragment.this.getClass().getSimpleName();
    /**
     * Constatnts
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA", FLAG = "FLAG", CODES = "codes";
    /**
     * Related to Recycle view
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_feed_orders)
    ImageView mEmptyFeedMessage;

    /**
     * Related to swipe to refresh
     */
    private boolean isPullToRefreshCall = false;
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Related to order detail request
     */
    private OrderDetailFullyDispatchRecycleItemAdapter mOrderDetailRecycleItemAdapter;
    /**
     * Copied from MainActivity's UserForWebServiceCall in onCreateView. Each order-detail request
     * is skipped while either value is null, except the one made through reOrder, which passes
     * them as they are.
     */
    private String sequence, customerNo;
    /**
     * SKU codes collected for a re-order request. It is cleared before each fill, so codes from an
     * earlier re-order never carry over.
     */
    private final ArrayList<String> params = new ArrayList<>();
    private Fragment mFragment;
    private Item mItem;
    /**
     * isReOrder switches showOrderDetailResponse from listing lines to adding them to the cart,
     * and every empty, failed or offline path resets it. emptyFeed starts true and turns false on
     * the first non-empty result; after that, a later empty or failed response leaves the shown
     * list in place instead of showing the empty image.
     */
    private boolean isReOrder = false, emptyFeed = true;
    private static final int REP_DELAY = 50;
    @BindView(R.id.pie_chart_dispatched)
    PieChart pieChartViewDispatched;
    @BindView(R.id.pie_chart_outstanding)
    PieChart pieChartViewOutStanding;
    private Order orderItem;
    /**
     * Mode chosen by the caller: 1 loads the outstanding card and 0 loads the dispatched card. The
     * default -1, or any other value, loads neither card.
     */
    private int intFlag = -1;
    /**
     * Maps a trimmed SKU to its OrderDetail. It is rebuilt on each successful detail response but
     * filled only in the re-order branch, and setQTY reads it. If a SKU appears twice, the later
     * line replaces the earlier one.
     */
    HashMap<String, OrderDetail> orderDetailHashMap = null;
    @BindView(R.id.dispatched_row)
    CardView dispatchedLayout;
    @BindView(R.id.disp_main_product_items_container)
    RelativeLayout disPatchedMainContainer;
    @BindView(R.id.disp_text_order_no)
    TextView dispOrderNo;
    @BindView(R.id.disp_text_reference)
    TextView dispReference;
    @BindView(R.id.disp_label_total_price)
    TextView dispTotalPriceLabel;
    @BindView(R.id.disp_text_total_price)
    TextView dispTotalPrice;
    @BindView(R.id.disp_text_total_line)
    TextView dispTotalLine;
    @BindView(R.id.disp_ordered_on)
    TextView dispOrderedOn;
    @BindView(R.id.disp_due_on)
    TextView dispDueOn;
    @BindView(R.id.disp_btn_track_and_trace)
    Button dispBtnTrackAndTrace;
    @BindView(R.id.disp_btn_re_order)
    Button dispBtnreOrder;
    @BindView(R.id.disp_btn_signature)
    Button dispBtnSignature;
    @BindView(R.id.qty_not_dispatched_disp)
    TextView qTYNotDispatched;
    @BindView(R.id.qty_dispatched_dis)
    TextView qTYDispatched;

    @BindView(R.id.outstanding_row)
    CardView outstandingLayout;
    @BindView(R.id.outs_main_product_items_container)
    RelativeLayout outstandingMainContainer;

    @BindView(R.id.outs_text_order_no)
    TextView outsOrderNo;
    @BindView(R.id.outs_text_reference)
    TextView outsReference;
    @BindView(R.id.outs_label_total_price)
    TextView outsTotalPriceLabel;
    @BindView(R.id.outs_text_total_price)
    TextView outsTotalPrice;
    @BindView(R.id.outs_text_total_line)
    TextView outsTotalLine;
    @BindView(R.id.outs_ordered_on)
    TextView outsOrderedOn;
    @BindView(R.id.outs_due_on)
    TextView outsDueOn;
    @BindView(R.id.outs_btn_track_and_trace)
    Button outsBtnTrackAndTrace;
    @BindView(R.id.outs_btn_re_order)
    Button outsBtnreOrder;
    @BindView(R.id.outs_btn_signature)
    Button outsBtnSignature;
    @BindView(R.id.qty_outstanding_outs)
    TextView qTYOutstanding;
    @BindView(R.id.qty_allocated_outs)
    TextView qTYAllocated;
    @BindView(R.id.qty_pick_outs)
    TextView qTYPick;
    @BindView(R.id.qty_dispatched_outs)
    TextView qTYDispatchedOuts;
    @BindView(R.id.qty_not_dispatched_outs)
    TextView qTYNotDispatchedOut;

    /**
     * Static handle to the live instance, set in onCreateView and cleared in onDestroy.
     */
    public static OrderDetailFullyDispatchFragment orderDetailFullyDispatchFragment;

    /**
     * @return returns instance of this class with required params in bundle
     */
    public static OrderDetailFullyDispatchFragment newInstance(int intFlag, Order orderItem) {
        OrderDetailFullyDispatchFragment fragment = new OrderDetailFullyDispatchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG, intFlag);
        bundle.putParcelable(BUNDLE_EXTRA, Parcels.wrap(orderItem));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports this screen's fixed tag to MainActivity, but only if the static mainActivity
        // reference has been set.
        if (MainActivity.mainActivity != null)
            MainActivity.mainActivity.setTracker(getTAG());
        // Without arguments, intFlag stays -1 and orderItem stays null.
        if (getArguments() != null) {
            intFlag = getArguments().getInt(FLAG);
            orderItem = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;
        // Inflation, binding and locking the drawer all sit in one try block. Any exception is
        // only logged, and the method goes on with whatever view it got.
        try {
            view = inflater.inflate(R.layout.fragment_order_details,
                    container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            // Published only after binding succeeds, so outside code using the static handle sees
            // an instance with bound views.
            orderDetailFullyDispatchFragment = this;
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        } catch (Exception e) {
            Log.e(TAG, "onCreateViewRRRRRR: " + e.toString());
        }

        // The user can be null. In that case sequence and customerNo stay null and setUpUI skips
        // the first request.
        UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        if (userForWebServiceCall != null) {
            sequence = userForWebServiceCall.getDeliverySequence();
            customerNo = userForWebServiceCall.getCustomerNumber();
        }
        // mOrderDetailRecycleItemAdapter is created only here. resetRecyclerView and
        // showOrderDetailResponse both call updateData on it.
        initRecyclerView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        boolean isActivity = context instanceof Activity;
    }

    @Override
    protected void setUpUI() {
        // Empties the list before each load so stale lines never show under the new header.
        resetRecyclerView();
        if (customerNo != null && sequence != null && orderItem.getOrderNumber() != null)
            performOrderDetailRequest(customerNo, sequence, orderItem.getOrderNumber());
        int colorInts[] = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(colorInts);
        // On a pull, the flag is set before the request so the response handler knows to clear the
        // adapter. The spinner is then forced on, the list is emptied and the same order number is
        // fetched again.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isPullToRefreshCall = true;
                setSwipeLayoutLoading(true);
                resetRecyclerView();
                if (customerNo != null && sequence != null && orderItem.getOrderNumber() != null)
                    performOrderDetailRequest(customerNo, sequence, orderItem.getOrderNumber());
            }
        });
        // Fills only the card matching intFlag. The list request above runs in either mode.
        if (intFlag == 1) {
            loadOutstandingView();
        } else if (intFlag == 0) {
            loadDispatchedItemView();
        }
    }

    @Override
    public void initializePresenter() {
        // The presenter gets an OrderServiceImpl over NZSService and an AppScheduler.
        // attachView(this) is what routes its results to the show* callbacks in this class.
        OrderServiceImpl orderServiceForPresenter = new OrderServiceImpl(new NZSService());
        presenter = new OrderPresenterImpl(getLifecycleActivity(), orderServiceForPresenter, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpToolBar() {
        // Inflates a custom back-arrow bar into mToolBar. Tapping the arrow pops the parent
        // fragment manager's back stack.
        View myCustomView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back, null);
        TextView textview = (TextView) myCustomView.findViewById(R.id.title_text_back);
        mToolBar.addView(myCustomView);
        myCustomView.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
            }
        });
        textview.setText(getString(R.string.title_products_details));
        // After addView, the custom view's parent is the toolbar itself. Zeroing its padding and
        // content insets lets the custom bar start at the toolbar's left edge.
        ViewParent parent = myCustomView.getParent();
        Toolbar toolbar = (Toolbar) parent;
        toolbar.setPadding(0, 0, 0, 0);
        toolbar.setContentInsetsAbsolute(0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still points to this instance, so a newer instance
        // that has already replaced it is not wiped out.
        if (orderDetailFullyDispatchFragment == this) {
            orderDetailFullyDispatchFragment = null;
        }
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
    }


    /**
     * Both branches post to the layout's message queue, so the change takes effect after any
     * pending layout pass. Inside the runnable, null and refresh state are checked again because
     * the view may have changed since the post. Calling this when the layout is unbound does
     * nothing.
     */
    private void setSwipeLayoutLoading(final boolean isLoading) {
        if (mSwipeRefreshLayout == null)
            return;
        if (isLoading) {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if ((mSwipeRefreshLayout != null) && (!mSwipeRefreshLayout.isRefreshing()))
                            mSwipeRefreshLayout.setRefreshing(true);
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
                        if ((mSwipeRefreshLayout != null) && (mSwipeRefreshLayout.isRefreshing()))
                            mSwipeRefreshLayout.setRefreshing(false);
                    } catch (Exception e) {
                        Log.e(TAG, "setSwipeLayoutLoading: " + e.toString());
                    }
                }
            });
        }
    }

    /**
     * With isEmpty true, the list is hidden and the image shows either the network-error picture
     * or the empty-data picture, chosen by isNetworkError. With isEmpty false, isNetworkError is
     * ignored and the list is shown. For example, toggleView(true, true) is the offline case, and
     * toggleView(true, false) is an empty or failed response.
     */
    private void toggleView(final boolean isEmpty, final boolean isNetworkError) {
        if (mEmptyFeedMessage != null && mRecyclerView != null) {
            if (isEmpty) {
                mEmptyFeedMessage.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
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
     * When offline, isReOrder is cleared here so that a later successful load is not mistaken for
     * a re-order. The spinner is stopped and the network-error image is shown along with a warning
     * dialog.
     */
    private void performOrderDetailRequest(String customerCode,
                                           String deliverySequence, String orderNumber) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((OrderPresenter) presenter).getOrderDetail(customerCode, deliverySequence, orderNumber);
        } else {
            isReOrder = false;
            setSwipeLayoutLoading(false);
            toggleView(true, true);
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showOrderDetailResponse(OrderDetailResponse orderDetailResponse) {
        // The loading overlay and the spinner are stopped before the isAdded check, so they stop
        // even when the result is otherwise dropped.
        setLoading(false, null);
        setSwipeLayoutLoading(false);
        // If the fragment is detached or hidden, the whole result is ignored, and isReOrder and
        // isPullToRefreshCall keep their values for the next response.
        if (this.isAdded() && this.isVisible()) {
            if (orderDetailResponse.isSuccess()) {
                // A new map for every successful response, so setQTY only ever sees this
                // response's lines.
                orderDetailHashMap = new HashMap<String, OrderDetail>();
                if (orderDetailResponse.getOrderDetails() != null &&
                        orderDetailResponse.getOrderDetails().size() > 0) {
                    emptyFeed = false;
                    toggleView(false, false);
                    // In the re-order branch the lines are not displayed. Their SKUs are gathered
                    // and sent in one product-details request.
                    if (isReOrder) {
                        isReOrder = false;
                        params.clear();
                        if (orderDetailResponse.getOrderDetails() != null && orderDetailResponse.getOrderDetails().size() > 0) {
                            for (int k = 0; k < orderDetailResponse.getOrderDetails().size(); k++) {
                                // The same trimmed SKU is used for the request code and for the
                                // map key, so setQTY can match on the product code returned later.
                                params.add(orderDetailResponse.getOrderDetails().get(k).getSKU().trim());
                                orderDetailHashMap.put(orderDetailResponse.getOrderDetails().get(k).getSKU().trim(), orderDetailResponse.getOrderDetails().get(k));
                            }
                            performMultipleProductDetailsByProductCodesRequest(params, sequence, customerNo);
                        } else
                            showAlertDialog(false, "Information !", "There are no items to re-order!", null);
                    } else {
                        // Called with null and mode 1, updateData makes the same call
                        // resetRecyclerView makes, before the fresh lines are passed with mode 0.
                        if (isPullToRefreshCall) {
                            isPullToRefreshCall = false;
                            mOrderDetailRecycleItemAdapter.updateData(null, 1);
                        }
                        mOrderDetailRecycleItemAdapter.updateData(orderDetailResponse.getOrderDetails(), 0);
                    }
                } else {
                    // A successful response with no lines shows the empty image only while nothing
                    // has been shown yet.
                    isReOrder = false;
                    if (emptyFeed) {
                        toggleView(true, false);
                    }
                }
            } else {
                // On failure, an expired token hands off to exTokenClearData. An API error with
                // model state shows the first info entry, and anything else shows the response
                // message, both in a top snackbar.
                isReOrder = false;
                if (emptyFeed) {
                    toggleView(true, false);
                }
                if (orderDetailResponse.isTokenExpired())
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                else if (orderDetailResponse.isAPIError() && orderDetailResponse.getModelState() != null)
                    showTopSnackBar(orderDetailResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                else
                    showTopSnackBar(orderDetailResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * Shows the loading overlay before asking the presenter for details of all codes at once. When
     * offline it only shows a warning, and the SKU list in params is kept.
     */
    private void performMultipleProductDetailsByProductCodesRequest(ArrayList<String> codes,
                                                                    String sequence, String customerCode) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((OrderPresenter) presenter).getMultipleProductDetailsByProductCodes(codes, sequence, customerCode);
        } else
            showAlertDialog(false, "Warning", "No internet connection was found", null);
    }

    @Override
    public void showMultipleProductDetailsByProductCodesResponse(Object obj) {
        setLoading(false, null);
        if (this.isAdded() && this.isVisible()) {
            if (obj instanceof MultipleProductDetailsByProductCodesResponse) {
                MultipleProductDetailsByProductCodesResponse multipleProductDetailsByProductCodesResponse =
                        (MultipleProductDetailsByProductCodesResponse) obj;
                if (multipleProductDetailsByProductCodesResponse.isTokenExpired())
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                else if (multipleProductDetailsByProductCodesResponse.isAPIError() && multipleProductDetailsByProductCodesResponse.getModelState() != null)
                    showTopSnackBar(multipleProductDetailsByProductCodesResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                else
                    showTopSnackBar(multipleProductDetailsByProductCodesResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else if (obj instanceof Map) {
                List<MultiProductDetails> mProductDetailList = new ArrayList<>();
                // The map's values are copied into a list in the map's iteration order. An empty
                // map gets the dialog saying items cannot be added.
                Map<String, MultiProductDetails> myMap = (Map) obj;
                Set<String> keySet = myMap.keySet();
                if (myMap.size() != 0) {
                    for (String key : keySet) {
                        mProductDetailList.add(myMap.get(key));
                    }
                    if (mProductDetailList.size() > 0) {
                        // The overlay is switched back on here. addItemToCart turns it off again
                        // once every item has been handled.
                        setLoading(true, null);
                        addItemToCart(mProductDetailList);
                    } else
                        addToCartAlert("0");
                } else
                    showAlertDialog(false, "Information !", "Item(s) cannot be added to the cart.", getLifecycleActivity().getResources().getString(R.string.ok), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }, null);
            }
        }
    }

    /**
     * Each MultiProductDetails is converted to an Item. Items that are null or have a missing or
     * empty price are skipped. The rest get their ordered quantity from setQTY and go into the
     * cart. For example, three products where one has no price produce "2 Item(s) added to the
     * cart."
     */
    private void addItemToCart(List<MultiProductDetails> mProductDetails) {
        int numberOfProduct = 0;
        for (int i = 0; i < mProductDetails.size(); i++) {
            Item mItem = CommonUtils.getInstance().convertMultiProductDetailsItemToItem(mProductDetails.get(i));
            if (mItem != null && mItem.getItmPrice() != null && !mItem.getItmPrice().isEmpty()) {
                mItem = setQTY(mItem);
                BaseApplication.getBaseApplication().addToProductCart(mItem, false);
                numberOfProduct = numberOfProduct + 1;
            }
        }
        setLoading(false, null);
        addToCartAlert(numberOfProduct + "");
    }

    /**
     * Walks orderDetailHashMap for the entry whose key equals the item's code and copies that
     * line's ordered quantity, rounded to a whole number. "4.0" becomes "4" and "2.5" becomes "3".
     * A non-numeric quantity throws NumberFormatException. If no key matches, the item keeps the
     * quantity the conversion gave it.
     */
    private Item setQTY(Item mItem) {
        Set set = orderDetailHashMap.entrySet();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry mentry = (Map.Entry) iterator.next();
            String itmCode = (String) mentry.getKey();
            OrderDetail mOrderDetail = (OrderDetail) mentry.getValue();
            if (mItem.getItmCode().equals(itmCode)) {
                mItem.setItmQuantity(Math.round(Double.parseDouble(mOrderDetail.getQuantityOrdered())) + "");
                break;
            }
        }
        return mItem;
    }

    /**
     * Shows "<n> Item(s) added to the cart." with an OK button that does nothing beyond closing
     * the dialog.
     */
    public void addToCartAlert(String numberOfItem) {
        showAlertDialog(false, "Information !", numberOfItem + " Item(s) added to the cart.", getLifecycleActivity().getResources().getString(R.string.ok), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }, null);
    }

    /**
     * The flag must be set before the request, because showOrderDetailResponse reads it to send
     * the result to the cart flow. Both re-order buttons call this with the current order number.
     */
    public void reOrder(String reOrderNumber) {
        isReOrder = true;
        performOrderDetailRequest(customerNo, sequence, reOrderNumber);
    }

    /**
     * The empty bodies here and below satisfy OrderView for results this screen never requests.
     */
    @Override
    public void showStockResponse(Object o) {

    }

    @Override
    public void showOrderResponse(Object o) {

    }

    @Override
    public void showLocationsResponse(Object o) {

    }

    @Override
    public void showNearestLocationsResponse(Object o) {

    }

    // Sets up the recycler view and its adapter, called from onCreateView
    protected void initRecyclerView() {
        // Auto-measure with setHasFixedSize(false) lets the list size itself to its rows. Turning
        // nested scrolling off stops the list from passing scroll events to a parent.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Starts with an empty list, so updateData always has a backing list to work on.
        mOrderDetailRecycleItemAdapter = new OrderDetailFullyDispatchRecycleItemAdapter(getLifecycleActivity(), new ArrayList<OrderDetail>());
        mRecyclerView.setAdapter(mOrderDetailRecycleItemAdapter);
    }

    /**
     * Fills the dispatched card from orderItem and hides the outstanding card.
     */
    private void loadDispatchedItemView() {
        UserForWebServiceCall mUserForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        outstandingLayout.setVisibility(View.GONE);
        dispatchedLayout.setVisibility(View.VISIBLE);
        disPatchedMainContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.my_order_product_row_item_color));
        dispOrderNo.setText(orderItem.getOrderNumber());
        dispReference.setText(orderItem.getCustomerReference());
        // When the user's internal flag is exactly "3", both price views are hidden. Otherwise the
        // total is shown with a "$" prefix.
        if (mUserForWebServiceCall != null && mUserForWebServiceCall.getInternalFlag() != null && mUserForWebServiceCall.getInternalFlag().equals("3")) {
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
        // These calls overwrite the raw dates set just above with the same dates converted from
        // yyyy/MM/dd to dd/MM/yyyy form.
        dispOrderedOn.setText(CommonUtils.getInstance().formatDateFromString("yyyy/MM/dd", "dd/MM/yyyy", orderItem.getCreatedDate()));
        dispDueOn.setText(CommonUtils.getInstance().formatDateFromString("yyyy/MM/dd", "dd/MM/yyyy", orderItem.getDueDate()));
        dispBtnTrackAndTrace.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.nzs_theme_colour));
        // Blank or null quantities count as 0. The not-dispatched figure is ordered minus
        // dispatched, rounded. For example, ordered "10" and dispatched "7.6" give Math.round(2.4)
        // = 2.
        double o = (orderItem.getQuantityOrdered() != null && !orderItem.getQuantityOrdered().isEmpty()) ? Double.parseDouble(orderItem.getQuantityOrdered()) : 0;
        double d = (orderItem.getTotalDispatched() != null && !orderItem.getTotalDispatched().isEmpty()) ? Double.parseDouble(orderItem.getTotalDispatched()) : 0;
        qTYNotDispatched.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(o - d));
        // Set only when a dispatched total is present; otherwise the view keeps its layout text.
        if (orderItem.getTotalDispatched() != null && !orderItem.getTotalDispatched().isEmpty())
            qTYDispatched.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(Double.parseDouble(orderItem.getTotalDispatched())));
        // The pie chart is drawn only when the ordered quantity parses to more than zero. A
        // non-empty value must therefore be numeric, or parseDouble throws.
        if (orderItem.getQuantityOrdered() != null && !orderItem.getQuantityOrdered().isEmpty() && Double.parseDouble(orderItem.getQuantityOrdered()) > 0) {
            // The last argument to calculatePieChartData is true here and false in
            // loadOutstandingView. The chart's centre text is "Dispatched" padded by line breaks.
            CommonUtils.getInstance().initPieChart(getLifecycleActivity(), pieChartViewDispatched, CommonUtils.getInstance().
                    calculatePieChartData(orderItem.getQuantityOrdered(), orderItem.getTotalDispatched(), orderItem.getTotalAllocated(),
                            orderItem.getTotalPicked(), orderItem.getTotalOutstanding(), true), "\n" + "Dispatched" + "\n");
        }
        // Track-and-trace shows only when the first tracking entry has a URL. The click handler
        // checks the same condition again before opening the page.
        if (orderItem.getOrderTracking() != null && orderItem.getOrderTracking().size() != 0 &&
                orderItem.getOrderTracking().get(0).getTrackingURL() != null)
            dispBtnTrackAndTrace.setVisibility(View.VISIBLE);
        else
            dispBtnTrackAndTrace.setVisibility(View.GONE);

        // Every listener reads the orderItem field when tapped, not when it is set up.
        dispBtnreOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reOrder(orderItem.getOrderNumber());
            }
        });

        dispBtnTrackAndTrace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderItem.getOrderTracking() != null && orderItem.getOrderTracking().size() != 0 &&
                        orderItem.getOrderTracking().get(0).getTrackingURL() != null)
                    goToWebView(orderItem.getOrderTracking().get(0).getTrackingURL(), getLifecycleActivity().getResources().getString(R.string.btn_track_and_trace));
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
     * Fills the outstanding card from orderItem and hides the dispatched card. The price rule
     * matches loadDispatchedItemView.
     */
    private void loadOutstandingView() {
        UserForWebServiceCall mUserForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        dispatchedLayout.setVisibility(View.GONE);
        outstandingLayout.setVisibility(View.VISIBLE);
        outstandingMainContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.my_order_product_row_item_color));
        outsOrderNo.setText(orderItem.getOrderNumber());
        outsReference.setText(orderItem.getCustomerReference());
        if (mUserForWebServiceCall != null && mUserForWebServiceCall.getInternalFlag() != null && mUserForWebServiceCall.getInternalFlag().equals("3")) {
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
        // Each quantity view is set only when its total is present, using the same label prefix
        // and rounding. A non-numeric value throws NumberFormatException.
        if (orderItem.getTotalOutstanding() != null && !orderItem.getTotalOutstanding().isEmpty())
            qTYOutstanding.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(Double.parseDouble(orderItem.getTotalOutstanding())));
        if (orderItem.getTotalPicked() != null && !orderItem.getTotalPicked().isEmpty())
            qTYPick.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(Double.parseDouble(orderItem.getTotalPicked())));
        if (orderItem.getTotalAllocated() != null && !orderItem.getTotalAllocated().isEmpty())
            qTYAllocated.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(Double.parseDouble(orderItem.getTotalAllocated())));
        if (orderItem.getTotalDispatched() != null && !orderItem.getTotalDispatched().isEmpty())
            qTYDispatchedOuts.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(Double.parseDouble(orderItem.getTotalDispatched())));
        // The pie data is kept so the not-dispatched value can come from it. It stays null when
        // the ordered quantity is blank or not above zero, and then the not-dispatched text is
        // left unset.
        PieChartObject mPieChartObject = null;
        if (orderItem.getQuantityOrdered() != null && !orderItem.getQuantityOrdered().isEmpty() && Double.parseDouble(orderItem.getQuantityOrdered()) > 0) {
            mPieChartObject = CommonUtils.getInstance().
                    calculatePieChartData(orderItem.getQuantityOrdered(), orderItem.getTotalDispatched(), orderItem.getTotalAllocated(),
                            orderItem.getTotalPicked(), orderItem.getTotalOutstanding(), false);
            CommonUtils.getInstance().initPieChart(getLifecycleActivity(), pieChartViewOutStanding, mPieChartObject, "\n" + "Dispatched" + "\n");
        }
        if (mPieChartObject != null)
            qTYNotDispatchedOut.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(mPieChartObject.getValueNotDispatched()));

        if (orderItem.getOrderTracking() != null && orderItem.getOrderTracking().size() != 0 &&
                orderItem.getOrderTracking().get(0).getTrackingURL() != null)
            outsBtnTrackAndTrace.setVisibility(View.VISIBLE);
        else
            outsBtnTrackAndTrace.setVisibility(View.GONE);

        outsBtnreOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reOrder(orderItem.getOrderNumber());
            }
        });

        outsBtnTrackAndTrace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderItem.getOrderTracking() != null && orderItem.getOrderTracking().size() != 0 &&
                        orderItem.getOrderTracking().get(0).getTrackingURL() != null)
                    goToWebView(orderItem.getOrderTracking().get(0).getTrackingURL(), getLifecycleActivity().getResources().getString(R.string.btn_track_and_trace));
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
     * Handler(Callback) is tied to the calling thread's looper, so sendEmptyMessage delays the
     * work until a later pass of that loop. A value of "0" picks the smile animation list and
     * anything else picks the sad one. The background is then stored in frameAnimation and
     * started. Any exception, including one from a null string, is only printed.
     */
    private void createAnimationImageView(ImageView animationImageView, String failedDIFOT) {
        Handler mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                try {
                    if (failedDIFOT.equals("0")) {
                        animationImageView.setBackgroundResource(R.drawable.smile_animi_list);
                    } else {
                        animationImageView.setBackgroundResource(R.drawable.sad_animi_list);
                    }
                    frameAnimation = (AnimationDrawable) animationImageView.getBackground();
                    frameAnimation.start();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return false;
            }
        });
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void showStockDiscrepancyResponse(StockDiscrepancyResponse stockDiscrepancyResponse) {

    }

    @Override
    public void showCourierChargesResponse(CourierChargesResponse courierChargesResponse) {

    }

    @Override
    public void showGetOrderReferenceResponse(GetOrderReferanceResponse getOrderReferanceResponse) {

    }

    @Override
    public void showCreateOrderResponse(CreateOrderResponse createOrderResponse) {

    }

    @Override
    public void showLabelPrintResponse(PrintLabelsResponse printLabelsResponse) {

    }

    @Override
    public void showUserNameByCodeResponse(UserNameByCodeResponse userNameByCodeResponse) {

    }

    /**
     * When a breadcrumb parent fragment is registered, the web page replaces a child inside that
     * fragment's BaseContainerFragment parent. Otherwise MainActivity adds it as a fragment.
     */
    private void goToWebView(String URL, String title) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            StaticWebPagesFragment mStaticWebPagesFragment = new StaticWebPagesFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(StaticWebPagesFragment.newInstance(URL, title), true, StaticWebPagesFragment.getTAG());
        } else {
            StaticWebPagesFragment mStaticWebPagesFragment = new StaticWebPagesFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(StaticWebPagesFragment.newInstance(URL, title), StaticWebPagesFragment.getTAG());
        }
    }

    /**
     * Opens SignatureFragment for the given order, using the same two routes as goToWebView.
     */
    private void goToSignatureFragment(Order order) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            SignatureFragment mSignatureFragment = new SignatureFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(SignatureFragment.newInstance(order), true, SignatureFragment.getTAG());
        } else {
            SignatureFragment mSignatureFragment = new SignatureFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(SignatureFragment.newInstance(order), SignatureFragment.getTAG());
        }
    }

    /**
     * Calls updateData(null, 1) on the adapter, the same call the pull-to-refresh path makes
     * before new lines arrive.
     */
    private void resetRecyclerView() {
        mOrderDetailRecycleItemAdapter.updateData(null, 1);
    }

    /**
     * A fixed string rather than TAG, so the name stays the same whatever the runtime class is;
     * onCreate passes it to setTracker.
     */
    public static String getTAG() {
        return "OrderDetailFullyDispatchFragment";
    }
}
