/*
 * Shows a paged list of orders of type "d" for the current customer, and lets the user re-order
 * one of them into the cart. The order presenter returns the list in windows of ten rows. setUpUI
 * and refreshView reset the window to 1..10 and fetch it, the endless scroll listener moves the
 * window forward, and showOrderResponse adds each page to the adapter. Re-ordering runs in three
 * steps: reOrder fetches the order lines, showOrderDetailResponse sends their SKUs for a product
 * lookup, and showMultipleProductDetailsByProductCodesResponse adds the priced products to the
 * cart with the ordered quantities. The flags isOnLoadMore, isPullToRefreshCall and emptyFeed
 * carry state from each request to its response.
 */
package com.galrivex.nzs.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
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

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.OrderServiceImpl;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.MultiProductDetails;
import com.galrivex.nzs.dto.OrderDetail;
import com.galrivex.nzs.dto.UserForWebServiceCall;
import com.galrivex.nzs.model.entities.response.CourierChargesResponse;
import com.galrivex.nzs.model.entities.response.CreateOrderResponse;
import com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse;
import com.galrivex.nzs.model.entities.response.MultipleProductDetailsByProductCodesResponse;
import com.galrivex.nzs.model.entities.response.OrderDetailResponse;
import com.galrivex.nzs.model.entities.response.OrderResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse;
import com.galrivex.nzs.model.entities.response.UserNameByCodeResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.OrderPresenter;
import com.galrivex.nzs.mvp.presenters.OrderPresenterImpl;
import com.galrivex.nzs.mvp.views.OrderView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.DispatchedRecycleItemAdapter;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.AppScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Implements OrderView so the presenter can return results through the show...Response callbacks;
 * only the order, order-detail and product-detail callbacks do any work.
 */
public class DispatchedFragment extends BaseFragment implements OrderView {
    final String TAG = getClass().getSimpleName();
    /**
     * Points to the instance whose view currently exists. onCreateView sets it, and onDestroyView
     * clears it only while it still refers to that instance, so an older fragment's teardown does
     * not wipe a newer one's reference.
     */
    public static DispatchedFragment dispatchedFragment;
    private static final String CODES = "codes";
    private static final int REP_DELAY = 50;
    @BindView(R.id.recycler_view_dispatched)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout_dispatched)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.hori_progress)
    RelativeLayout horizontalProgress;
    @BindView(R.id.empty_feed_dispatched)
    ImageView mEmptyFeedMessage;
    private DispatchedRecycleItemAdapter mDispatchedRecycleItemAdapter;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private Fragment mFragment;
    private String sequence;
    private String customerNo;

    /**
     * Set by a pull-to-refresh so that the next page containing data clears the adapter before
     * adding rows; that response clears the flag again.
     */
    private boolean isPullToRefreshCall = false;
    /**
     * True while a scroll-triggered page request is in flight. It selects the thin horizontal
     * progress bar instead of the full loading view, and it blocks pull-to-refresh until
     * showOrderResponse clears it.
     */
    private boolean isOnLoadMore = false;
    /**
     * The paging window sent to the server is startDsp..endDsp and spans TAKE_CONSTANT rows;
     * resetRecyclerView restores it to 1..10.
     */
    private final int TAKE_CONSTANT = 10;
    private int startDsp = 1;
    private int endDsp = 10;
    private final String type = "d";
    /**
     * Holds the SKUs of the order being re-ordered. Each successful detail response refills it,
     * and it is then passed as the product codes for the lookup.
     */
    private final ArrayList<String> params = new ArrayList<>();
    /**
     * Stays true until a page with at least one order arrives, so an empty or error response shows
     * the placeholder image only while nothing is listed.
     */
    private boolean emptyFeed = true;
    /**
     * Holds order lines keyed by trimmed SKU, built from the detail response and read by setQTY
     * for quantities. When a SKU repeats, only its last line is kept.
     */
    HashMap<String, OrderDetail> orderDetailHashMap = null;
    /**
     * The search filter sent with every page request, so that load-more pages use the same filter
     * as the first page.
     */
    private String keyWord = "";
    private boolean firstTimeLoadMore = false;


    public DispatchedFragment() {

    }



    public static DispatchedFragment newInstance() {
        DispatchedFragment fragment = new DispatchedFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracker receives the fixed name from getTAG, not the runtime TAG field.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(DispatchedFragment.getTAG());
        }
        if (getArguments() != null) {
            Item item = Parcels.unwrap(getArguments().getParcelable("BUNDLE_EXTRA"));
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_dispatched, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            // The static reference is published only after inflation and binding succeed.
            dispatchedFragment = this;
        } catch (Exception ex) {
            Log.e(TAG, "onCreateViewOUSTANDING: " + ex.toString());
        }
        // The host must be MainActivity, as the cast requires. The delivery sequence and customer
        // number are cached because reOrder and the product lookup read these fields instead of
        // the current user.
        UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        if (userForWebServiceCall != null) {
            sequence = userForWebServiceCall.getDeliverySequence();
            customerNo = userForWebServiceCall.getCustomerNumber();
        }
        // resetRecyclerView depends on the adapter and scroll listener created here.
        initRecyclerView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dispatchedFragment == this) {
            dispatchedFragment = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {

        }
    }

    @Override
    protected void setUpToolBar() {

    }

    @Override
    protected void setUpUI() {

        UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        // Clears the list and rewinds the window to 1..10 before the first page is requested.
        resetRecyclerView();

        if (userForWebServiceCall != null) {

            performOrderRequest(userForWebServiceCall.getCustomerNumber(), startDsp, endDsp, userForWebServiceCall.getDeliverySequence(), keyWord);
        }

        int[] colorRes = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(colorRes);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While a scroll-triggered page is loading, a pull only stops the spinner.
                // Otherwise the call is marked as a pull, so its response clears the old rows, and
                // the list reloads with an empty filter.
                if (!isOnLoadMore) {
                    isPullToRefreshCall = true;
                    setSwipeLayoutLoading(true);
                    refreshView("");
                } else {
                    setSwipeLayoutLoading(false);
                }
            }
        });
    }

    /**
     * Restarts the list with a new filter. It resets the empty-feed and first-load-more flags,
     * clears the adapter, rewinds the window to 1..10 and requests the first page. An empty string
     * removes the filter, as the pull-to-refresh handler does.
     */
    public void refreshView(String filter) {
        this.keyWord = filter;

        emptyFeed = true;
        firstTimeLoadMore = false;
        resetRecyclerView();
        UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).
                getUserForWebServiceCall();
        if (userForWebServiceCall != null) {
            performOrderRequest(userForWebServiceCall.getCustomerNumber(), startDsp, endDsp,
                    userForWebServiceCall.getDeliverySequence(),keyWord);
        }
    }

    @Override
    public void initializePresenter() {
        // The presenter is attached with this fragment as its view, so its results come back
        // through the OrderView callbacks below.
        OrderServiceImpl orderService = new OrderServiceImpl(new NZSService());
        presenter = new OrderPresenterImpl(getLifecycleActivity(), orderService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    /**
     * Changes the spinner from a posted Runnable, so the change runs on the layout's message
     * queue. The null check is repeated inside because the bound view can be cleared before the
     * Runnable runs, and the isRefreshing check skips changes that are already in effect.
     */
    private void setSwipeLayoutLoading(final boolean loading) {
        if (mSwipeRefreshLayout == null) {
            return;
        }
        if (loading) {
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
     * Returns a fixed name, unlike TAG, which reads the runtime class name.
     */
    public static String getTAG() {
        return "DispatchedFragment";
    }

    /**
     * Starts the re-order chain for the given order using the cached customer number and delivery
     * sequence; the list is not changed.
     */
    public void reOrder(String orderNumber) {

        performOrderDetailRequest(customerNo, sequence, orderNumber);
    }

    /**
     * With isEmptyFeed set, the placeholder is shown (the network-error image when isError is set,
     * the empty-data image otherwise), and the list stays visible in both branches. Nothing
     * happens before the views are bound or after they are cleared.
     */
    private void toggleView(boolean isEmptyFeed, boolean isError) {
        if (mEmptyFeedMessage != null && mRecyclerView != null) {
            if (isEmptyFeed) {
                mEmptyFeedMessage.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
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
     * The loading indicator matches the kind of request: the horizontal bar for scroll-triggered
     * pages, and the full loading view with a message otherwise.
     */
    private void performOrderRequest(String CustomerNo, int startDsp, int endDspl,
                                     String userDeliverySqnce,String keyWord ) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            if (isOnLoadMore) {
                setHorizontalLoading(true);
            } else {
                setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_orders));
            }
            ((OrderPresenter) presenter).getOrder(CustomerNo, startDsp, endDspl, type, userDeliverySqnce,keyWord);
        } else {
            // When offline, no request is sent, the refresh spinner is stopped and the network
            // error image is shown.
            setSwipeLayoutLoading(false);
            toggleView(true, true);
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showOrderResponse(Object response) {
        // Both indicators are stopped before the visibility check, so they do not stay on when the
        // fragment is hidden or detached.
        if (isOnLoadMore) {
            setHorizontalLoading(false);
            isOnLoadMore = false;
        } else {
            setLoading(false, null);
        }
        setSwipeLayoutLoading(false);
        if (isAdded() && isVisible()) {
            // An OrderResponse here carries an error. An expired token clears session data, an API
            // error with model state shows its first info message, and any other case shows the
            // response message.
            if (response instanceof OrderResponse) {
                if (emptyFeed) {
                    toggleView(true, false);
                }
                OrderResponse orderResponse =(OrderResponse) response;
                if(orderResponse.isTokenExpired()){
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                }else if (orderResponse.isAPIError() && orderResponse.getModelState() != null) {
                    String topMessage = orderResponse.getModelState().getInfo().get(0);
                    int color = ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color);
                    showTopSnackBar(topMessage, color);
                } else {
                    String message = orderResponse.getMessage();
                    int color = ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color);
                    showTopSnackBar(message, color);
                }
            } else if (response instanceof List) {
                List orders = (List) response;
                if (orders.size() != 0) {
                    emptyFeed = false;
                    toggleView(false, false);
                    if (isPullToRefreshCall) {
                        isPullToRefreshCall = false;
                        mDispatchedRecycleItemAdapter.updateData(null, 1);
                    }
                    mDispatchedRecycleItemAdapter.updateData(orders, 0);
                } else if (emptyFeed) {
                    toggleView(true, false);
                }
            }
        }
    }

    /**
     * Shows the loading view and asks the presenter for the lines of one order; when offline, only
     * a warning is shown.
     */
    private void performOrderDetailRequest(String CustomerNo, String userDeliverySequence, String orderNumber) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((OrderPresenter) presenter).getOrderDetail(CustomerNo, userDeliverySequence, orderNumber);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showOrderDetailResponse(OrderDetailResponse orderDetailResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            // On success, params and the map are rebuilt from scratch, so each re-order uses only
            // this order's lines. Each line goes into both, keyed by its trimmed SKU.
            if (orderDetailResponse.isSuccess()) {
                orderDetailHashMap = new HashMap<>();
                params.clear();
                if (orderDetailResponse.getOrderDetails() != null &&
                        orderDetailResponse.getOrderDetails().size() > 0) {
                    for (int index = 0; index < orderDetailResponse.getOrderDetails().size(); index++) {
                        params.add(orderDetailResponse.getOrderDetails().get(index).getSKU().trim());
                        orderDetailHashMap.put(orderDetailResponse.getOrderDetails().get(index).getSKU().trim(),
                                orderDetailResponse.getOrderDetails().get(index));
                    }
                    // sequence and customerNo are the values cached in onCreateView, not read from
                    // the current user object.
                    performMultipleProductDetailsByProductCodesRequest(params, sequence, customerNo);
                } else {
                    showAlertDialog(false, "Information !", "There are no items to re-order!", null);
                }
            } else if(orderDetailResponse.isTokenExpired()){
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            }else if (orderDetailResponse.isAPIError() && orderDetailResponse.getModelState() != null) {
                String topMessage = orderDetailResponse.getModelState().getInfo().get(0);
                int color = ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color);
                showTopSnackBar(topMessage, color);
            } else {
                String message = orderDetailResponse.getMessage();
                int color = ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color);
                showTopSnackBar(message, color);
            }
        }
    }

    private void performMultipleProductDetailsByProductCodesRequest(ArrayList<String> items, String userDeliverySequence, String customerNumber) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            // The loading view stays on until the product response hides it.
            setLoading(true, null);
            ((OrderPresenter) presenter).getMultipleProductDetailsByProductCodes(items, userDeliverySequence, customerNumber);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showMultipleProductDetailsByProductCodesResponse(Object response) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (response instanceof MultipleProductDetailsByProductCodesResponse) {
                MultipleProductDetailsByProductCodesResponse multipleProductDetailsByProductCodesResponse =
                        (MultipleProductDetailsByProductCodesResponse) response;
                if(multipleProductDetailsByProductCodesResponse.isTokenExpired()){
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                }else if (multipleProductDetailsByProductCodesResponse.isAPIError() && multipleProductDetailsByProductCodesResponse.getModelState() != null) {
                    String topMessage = multipleProductDetailsByProductCodesResponse.getModelState().getInfo().get(0);
                    int color = ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color);
                    showTopSnackBar(topMessage, color);
                } else {
                    String message = multipleProductDetailsByProductCodesResponse.getMessage();
                    int color = ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color);
                    showTopSnackBar(message, color);
                }
            } else if (response instanceof Map) {
                // A Map result holds the products found, keyed by name. Only its values are used,
                // in the map's iteration order.
                List<MultiProductDetails> productDetails = new ArrayList<>();
                Map<String, MultiProductDetails> productDetailsMap = (Map<String, MultiProductDetails>) response;
                if (productDetailsMap.size() != 0) {
                    for (String name : productDetailsMap.keySet()) {
                        productDetails.add(productDetailsMap.get(name));
                    }

                    if (productDetails.size() > 0) {
                        // Loading is shown again while the items are added; addItemToCart hides it
                        // and reports the count.
                        setLoading(true, null);
                        addItemToCart(productDetails);
                    } else {
                        addToCartAlert("0");
                    }
                } else {
                    // An empty map means none of the codes resolved, so nothing is added to the
                    // cart.
                    showAlertDialog(false, "Information !", "Item(s) cannot be added to the cart."
                            , getLifecycleActivity().getResources().getString(R.string.ok), null,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }, null);
                }
            }
        }
    }

    /**
     * Adds only products whose converted Item has a non-empty price, each with its quantity set by
     * setQTY, then reports how many were added. For example, three products with one lacking a
     * price add two items and show "2 Item(s) added to the cart.".
     */
    private void addItemToCart(List<MultiProductDetails> productDetails) {
        int itmCounter = 0;
        for (int index = 0; index < productDetails.size(); index++) {
            Item item = CommonUtils.getInstance().convertMultiProductDetailsItemToItem(productDetails.get(index));
            if (item != null && item.getItmPrice() != null && !item.getItmPrice().isEmpty()) {
                BaseApplication.getBaseApplication().addToProductCart(setQTY(item), false);
                itmCounter++;
            }
        }

        setLoading(false, null);
        addToCartAlert("" + itmCounter);

    }

    /**
     * Looks up the item code among the stored SKUs. On a match, the quantity becomes the ordered
     * quantity rounded to a whole number, so "2.6" becomes "3" and "4.0" becomes "4"; with no
     * match it becomes 1. Entries visited before the match also write 1, but the match overwrites
     * it and stops the loop. With an empty map the quantity is left unchanged, and a quantity that
     * is not a number makes parseDouble throw.
     */
    private Item setQTY(Item item) {
        for (Map.Entry<String, OrderDetail> entry : orderDetailHashMap.entrySet()) {
            String key = entry.getKey();
            OrderDetail orderDetail = entry.getValue();
            if (item.getItmCode().equals(key)) {
                item.setItmQuantity("" + Math.round(Double.parseDouble(orderDetail.getQuantityOrdered())));
                break;
            } else {
                item.setItmQuantity("" + 1);
            }
        }
        return item;
    }

    /**
     * The OK listener takes no action of its own.
     */
    public void addToCartAlert(String item) {
        showAlertDialog(false, "Information !", item + " Item(s) added to the cart.", getLifecycleActivity().getResources().getString(R.string.ok), null,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, null);
    }


    /**
     * Sets up a vertical list with an empty adapter and the endless scroll listener that requests
     * further pages; nested scrolling is turned off on the list.
     */
    protected void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {

                UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).
                        getUserForWebServiceCall();
                // The first onLoadMore after a reset only sets the flag, and fetching starts on
                // the next one. Each fetch made while online moves the window by 10, e.g. 1..10,
                // then 11..20, then 21..30.
                if (userForWebServiceCall != null && firstTimeLoadMore) {
                    if (CommonUtils.getInstance().isNetworkConnected()) {
                        startDsp += TAKE_CONSTANT;
                        endDsp += TAKE_CONSTANT;
                        isOnLoadMore = true;
                    }
                    // When offline, the window is not moved and isOnLoadMore stays false, so
                    // performOrderRequest only shows the offline warning, and the next scroll
                    // requests the same page again.
                    performOrderRequest(userForWebServiceCall.getCustomerNumber(), startDsp, endDsp,
                            userForWebServiceCall.getDeliverySequence(), keyWord);
                } else if (!firstTimeLoadMore) {
                    firstTimeLoadMore = true;
                }

            }
        };
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mDispatchedRecycleItemAdapter = new DispatchedRecycleItemAdapter(getLifecycleActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mDispatchedRecycleItemAdapter);

    }

    /**
     * Empties the adapter with mode 1, rewinds the scroll listener with reset(0, true) and
     * restores the window to 1..10; callers then request the first page.
     */
    private void resetRecyclerView() {

        mDispatchedRecycleItemAdapter.updateData(null, 1);//Reset the data
        endlessRecyclerOnScrollListener.reset(0, true);
        startDsp = 1;
        endDsp = 10;
    }

    public void setHorizontalLoading(boolean show) {
        if (horizontalProgress != null) {
            // Brought in front of its siblings so the bar draws over the list while more rows
            // load.
            horizontalProgress.bringToFront();
            horizontalProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * This callback and the other OrderView callbacks below are left empty, so their results are
     * ignored on this screen.
     */
    @Override
    public void showLocationsResponse(Object response) {

    }

    @Override
    public void showNearestLocationsResponse(Object response) {

    }

    @Override
    public void showStockResponse(Object response) {

    }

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
    public void showStockDiscrepancyResponse(StockDiscrepancyResponse response) {

    }

    @Override
    public void showUserNameByCodeResponse(UserNameByCodeResponse response) {

    }

}
