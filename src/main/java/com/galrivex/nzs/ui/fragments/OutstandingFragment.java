/*
 * Shows a paged, pull-to-refresh list of the signed-in customer's outstanding orders and lets a
 * past invoice be re-ordered into the cart. Orders are fetched through the order presenter in
 * windows of ten rows (1–10, 11–20, …). The presenter calls back into showOrderResponse, which
 * appends each page to the adapter or shows an empty or error image. Re-ordering is a chain:
 * reOrder fetches the invoice lines, showOrderDetailResponse collects their SKUs and requests
 * product details, and showMultipleProductDetailsByProductCodesResponse adds priced products to
 * the cart with the ordered quantities. The flags isOnLoadMore, isPullToRefreshCall, emptyFeed and
 * firstTimeLoadMore are shared by the request methods and the callbacks; they decide which
 * progress view to hide and whether the list is cleared first.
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
import com.galrivex.nzs.ui.adapters.OutstandingRecycleItemAdapter;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.AppScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The host activity must be MainActivity, because several methods cast getLifecycleActivity() to
 * it to read the customer number and delivery sequence.
 */
public class OutstandingFragment extends BaseFragment implements OrderView {

    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String CODES = "codes";

    /**
     * Resolved at run time from the concrete class, whereas getTAG returns a fixed string and can
     * be called without an instance.
     */
    final String TAG = this.getClass().getSimpleName();

    /**
     * Holds the instance whose view was created most recently. It is set in onCreateView and
     * cleared when that view is destroyed.
     */
    public static OutstandingFragment outstandingFragment;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.hori_progress)
    RelativeLayout horizontalProgress;
    @BindView(R.id.empty_feed_outstanding)
    ImageView mEmptyFeedMessage;

    private Fragment mFragment;
    private Item mItem;

    /**
     * True while a next-page request started from onLoadMore is running. showOrderResponse reads
     * it to hide the horizontal bar instead of the full loading view, and pull-to-refresh is
     * refused while it is set.
     */
    private boolean isOnLoadMore = false;

    private final int TAKE_CONSTANT = 10;
    /**
     * Row window sent to getOrder as a 1-based start and end. Each load-more adds TAKE_CONSTANT to
     * both, e.g. 1–10 becomes 11–20, then 21–30; resetRecyclerView puts it back to 1–10.
     */
    private int startOus;
    private int endOus;

    /**
     * Set by pull-to-refresh so that the first non-empty page of the new load replaces the list
     * rather than being appended; it is cleared once that happens.
     */
    private boolean isPullToRefreshCall = false;

    private OutstandingRecycleItemAdapter mOutstandingRecycleItemAdapter;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    /**
     * Passed unchanged as the type argument of every getOrder call.
     */
    private final String type = "p";

    /**
     * Assigned only in onCreateView and used by reOrder.
     */
    private String customerNo;
    private String sequence;
    /**
     * Reused list of trimmed SKUs from the last order detail response, cleared before each
     * rebuild.
     */
    private final ArrayList<String> params = new ArrayList<>();

    /**
     * True until a non-empty page arrives after the last refreshView. While it is true, an empty
     * page or a failure response shows the empty-data image; once rows are shown, a later empty
     * page leaves the list as it is.
     */
    private boolean emptyFeed = true;

    /**
     * Maps trimmed SKU to its invoice line and is rebuilt on every successful detail response;
     * setQTY reads it to restore each line's ordered quantity. If two lines share a SKU, the later
     * line wins.
     */
    HashMap<String, OrderDetail> orderDetailHashMap = null;

    private static final int REP_DELAY = 50;

    /**
     * Filter text sent with every order request, including load-more pages. Only refreshView sets
     * it, and pull-to-refresh passes an empty string.
     */
    private String keyword ="";
    /**
     * False after each refreshView. The first onLoadMore callback after that only sets it to true,
     * without fetching.
     */
    private boolean firstTimeLoadMore = false;

    /**
     * Starts at the first window, 1–10, the same values resetRecyclerView restores.
     */
    public OutstandingFragment() {
        startOus = 1;
        endOus = 10;
    }

    /**
     * The arguments bundle is set but empty; nothing in this class reads it.
     */
    public static OutstandingFragment newInstance() {

        OutstandingFragment outstandingFragment = new OutstandingFragment();

        Bundle args = new Bundle();
        outstandingFragment.setArguments(args);

        return outstandingFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports this screen's fixed tag to the activity's tracker; the call is skipped when no
        // MainActivity instance is registered.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // Inflation and binding must succeed before initRecyclerView, which uses the bound
        // RecyclerView. An exception here is only logged, and null is then returned as the view.
        try {
            view = inflater.inflate(R.layout.fragment_outstanding, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            outstandingFragment = this;
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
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
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference is cleared only if it still points to this instance, so a newer
        // instance that has already set it keeps it.
        if (outstandingFragment == this) {
            outstandingFragment = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {

        }
    }

    public static String getTAG() {
        return "OutstandingFragment";
    }

    @Override
    protected void setUpToolBar() {
        // no toolbar in this fragment.
    }

    @Override
    protected void setUpUI() {
        UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        // The adapter is emptied and the window reset to 1–10 before the first request, which uses
        // the keyword currently held.
        resetRecyclerView();
        if (userForWebServiceCall != null)
            performOrderRequest(userForWebServiceCall.getCustomerNumber(),startOus,endOus, userForWebServiceCall.getDeliverySequence(), keyword);

        int[] androidColors = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(androidColors);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While a next-page request is running the refresh is ignored and the spinner is
                // stopped. Otherwise the list reloads from rows 1–10 with an empty keyword.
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
     * Starts a new search: stores the keyword, clears the paging flags, resets the window and
     * requests rows 1–10 again.
     */
    public void refreshView(String keyword){
        this.keyword = keyword;
        emptyFeed = true;
        firstTimeLoadMore = false;
        resetRecyclerView();
        UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        if (userForWebServiceCall != null)
            performOrderRequest(userForWebServiceCall.getCustomerNumber(),startOus,endOus, userForWebServiceCall.getDeliverySequence(), this.keyword);
    }

    @Override
    public void initializePresenter() {
        OrderServiceImpl orderService = new OrderServiceImpl(new NZSService());
        presenter = new OrderPresenterImpl(getLifecycleActivity(),
                                                        orderService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    /**
     * The spinner is changed through a posted runnable. Each runnable checks the field again,
     * because unbind can set it to null before the runnable runs, and calls setRefreshing only
     * when the state actually changes.
     */
    private void setSwipeLayoutLoading(boolean isLoading) {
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
     * With isError set, the image is shown while the list stays visible: the network image when
     * isInternetError is set, otherwise the empty-data image. With isError clear the image is
     * hidden. Nothing happens while either view is unbound.
     */
    private void toggleView(boolean isError, boolean isInternetError) {
        if (mEmptyFeedMessage != null && mRecyclerView != null) {
            if (isError) {
                mEmptyFeedMessage.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                if (isInternetError) {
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
     * Offline, no request is sent: the spinner stops, the network image is shown and a warning
     * dialog opens. Online, a load-more page shows the horizontal bar and any other load shows the
     * full loading view, matching what showOrderResponse hides.
     */
    private void performOrderRequest(String customerNumber,int startOus, int endOus,
                                      String sequence,String keywords) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            if (isOnLoadMore)
                setHorizontalLoading(true);
            else setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_orders));
            ((OrderPresenter) presenter).getOrder(customerNumber, startOus, endOus,type,sequence,keywords);
        } else {
            setSwipeLayoutLoading(false);
            toggleView(true, true);
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showOrderResponse(Object orderResponse) {
        if (isOnLoadMore) {
            setHorizontalLoading(false);
            isOnLoadMore = false;
        } else {
            setLoading(false, null);
        }
        setSwipeLayoutLoading(false);

        if (isAdded() && isVisible()) {
            if (orderResponse instanceof OrderResponse) {
                if(emptyFeed){
                    toggleView(true, false);
                }

                // Token expiry is checked first and hands off to the application's expired-token
                // handling. Otherwise the first model-state message, or else the plain message, is
                // shown in a snackbar.
                if (((OrderResponse) orderResponse).isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (((OrderResponse) orderResponse).isAPIError()) {
                    if (((OrderResponse) orderResponse).getModelState() != null) {
                        showTopSnackBar(((OrderResponse) orderResponse).getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(((OrderResponse) orderResponse).getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                } else {
                    showTopSnackBar(((OrderResponse) orderResponse).getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            } else if (orderResponse instanceof List) {
                List orderList = (List) orderResponse;

                if (orderList.size() != 0) {
                    emptyFeed = false;
                    toggleView(false, false);
                    // On a pull-to-refresh load the adapter is first cleared with the same call
                    // resetRecyclerView uses, and the page is then added, so the list holds only
                    // the new rows.
                    if (isPullToRefreshCall) {
                        isPullToRefreshCall = false;
                        mOutstandingRecycleItemAdapter.updateData(null, 1);
                    }
                    mOutstandingRecycleItemAdapter.updateData(orderList, 0);
                } else {
                    if(emptyFeed){
                        toggleView(true, false);
                    }
                }
            }
        }
    }


    /* Re-Ordering */

    public void reOrder(String invoiceNumber) {
        // Begins the re-order chain, using the customer number and sequence saved in onCreateView.
        performOrderDetailRequest(customerNo, sequence, invoiceNumber);
    }

    /*get order details*/
    private void performOrderDetailRequest(String customerNumber, String sequence, String orderNumber) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((OrderPresenter) presenter).getOrderDetail(customerNumber, sequence, orderNumber);
        } else {
            // Offline, only a warning is shown and the re-order chain stops here.
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showOrderDetailResponse(OrderDetailResponse orderDetailResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (orderDetailResponse.isSuccess()) {
                orderDetailHashMap = new HashMap<>();
                // When the details list is null, nothing is shown. An empty list opens the
                // no-items dialog instead of requesting products.
                if (orderDetailResponse.getOrderDetails() != null) {
                    params.clear();
                    if (orderDetailResponse.getOrderDetails() != null && orderDetailResponse.getOrderDetails().size() > 0) {

                        // Each SKU is trimmed for both params and the map. For example, lines " A1
                        // " and "B2" give params [A1, B2]; a repeated SKU appears twice in params
                        // but only once in the map.
                        for (int i = 0; i < orderDetailResponse.getOrderDetails().size(); i++) {
                            params.add(orderDetailResponse.getOrderDetails().get(i).getSKU().trim());
                            orderDetailHashMap.put(orderDetailResponse.getOrderDetails().get(i).getSKU().trim(), orderDetailResponse.getOrderDetails().get(i));
                        }

                        //make the api call to get product details
                        performMultipleProductDetailsByProductCodesRequest(params, sequence, customerNo);
                    } else {
                        showAlertDialog(false, "Information !", "There are no items to re-order!", null);
                    }
                }

            } else if (orderDetailResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (orderDetailResponse.isAPIError()) {
                if (orderDetailResponse.getModelState() != null) {
                    showTopSnackBar(orderDetailResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(orderDetailResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            } else {
                showTopSnackBar(orderDetailResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    private void performMultipleProductDetailsByProductCodesRequest(ArrayList<String> params, String sequence, String customerNo) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((OrderPresenter) presenter).getMultipleProductDetailsByProductCodes(params, sequence, customerNo);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showMultipleProductDetailsByProductCodesResponse(Object multiProductDetailsBC) {
        setLoading(false, null);

        if (isAdded() && isVisible()) {
            // An instance of the response class carries the failure cases, and a Map of product
            // code to details is the success result.
            if (multiProductDetailsBC instanceof MultipleProductDetailsByProductCodesResponse) {
                if (((MultipleProductDetailsByProductCodesResponse) multiProductDetailsBC).isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (((MultipleProductDetailsByProductCodesResponse) multiProductDetailsBC).isAPIError()) {
                    if (((MultipleProductDetailsByProductCodesResponse) multiProductDetailsBC).getModelState() != null) {
                        showTopSnackBar(((MultipleProductDetailsByProductCodesResponse) multiProductDetailsBC).getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(((MultipleProductDetailsByProductCodesResponse) multiProductDetailsBC).getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                } else {
                    showTopSnackBar(((MultipleProductDetailsByProductCodesResponse) multiProductDetailsBC).getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            } else if (multiProductDetailsBC instanceof Map) {

                List<MultiProductDetails> orderList = new ArrayList<>();
                Map<String, MultiProductDetails> multipleProductsList;
                multipleProductsList = (Map<String, MultiProductDetails>) multiProductDetailsBC;

                if (multipleProductsList.size() != 0) {
                    // Values are collected in the map's iteration order, which is the order the
                    // items are added to the cart.
                    Iterator<String> keys = multipleProductsList.keySet().iterator();

                    while (keys.hasNext()) {
                        String key = keys.next();
                        orderList.add(multipleProductsList.get(key));
                    }

                    if (orderList.size() > 0) {
                        // The loading view covers the cart additions; addItemToCart hides it again
                        // before showing the result dialog.
                        setLoading(true, null);
                        addItemToCart(orderList);
                    } else {
                        addToCartAlert("" + 0);
                    }
                } else {
                    // An empty map means no products came back, so nothing is added to the cart.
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
     * Only products whose converted item has a non-empty price are added, each with the quantity
     * from setQTY, and the dialog reports that count. For example, three products with one lacking
     * a price give "2 Item(s) added to the cart."
     */
    private void addItemToCart(List<MultiProductDetails> multiProductDetails) {
        int cartItems = 0;
        for (int i = 0; i < multiProductDetails.size(); i++) {
            Item itemDto = CommonUtils.getInstance().convertMultiProductDetailsItemToItem(multiProductDetails.get(i));
            if (itemDto != null && itemDto.getItmPrice() != null && !itemDto.getItmPrice().isEmpty()) {
                BaseApplication.getBaseApplication().addToProductCart(setQTY(itemDto), false);
                cartItems++;
            }
        }
        setLoading(false, null);
        addToCartAlert("" + cartItems);
    }

    /**
     * Looks for the invoice line whose trimmed SKU exactly equals the item code, and sets the
     * quantity to the ordered amount rounded to a whole number: "2.5" gives "3" and "2.4" gives
     * "2". Each non-matching entry visited first sets "1", so an item with no matching line ends
     * at "1". With an empty map the quantity is left unchanged, and a quantity that is not a
     * number makes parseDouble throw.
     */
    private Item setQTY(Item item) {
        for (Map.Entry<String, OrderDetail> stringOrderDetailEntry : orderDetailHashMap.entrySet()) {
            String key = stringOrderDetailEntry.getKey();
            OrderDetail value = stringOrderDetailEntry.getValue();
            if (item.getItmCode().equals(key)) {
                item.setItmQuantity(Long.toString(Math.round(Double.parseDouble(value.getQuantityOrdered()))));
                return item;
            } else {
                item.setItmQuantity("1");
            }
        }
        return item;
    }

    /**
     * Used after every cart addition, including a count of zero.
     */
    public void addToCartAlert(String cartItems) {
        showAlertDialog(false, "Information !", cartItems + " Item(s) added to the cart.", getLifecycleActivity().getResources().getString(R.string.ok), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }, null);
    }

    /**
     * Sets up a vertical list, the endless-scroll listener that drives paging, and an adapter that
     * starts empty. resetRecyclerView needs both the listener and the adapter, so this must run
     * before setUpUI or refreshView.
     */
    protected void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
                // Every load-more after the first, made while online, moves the window forward by
                // TAKE_CONSTANT. The filter keyword stays the one last set by refreshView.
                if (userForWebServiceCall != null && firstTimeLoadMore) {
                    // Offline, the window is not advanced and isOnLoadMore stays false.
                    // performOrderRequest then shows the network error, and no rows are skipped.
                    if (CommonUtils.getInstance().isNetworkConnected()) {
                        startOus = startOus + TAKE_CONSTANT;
                        endOus = endOus + TAKE_CONSTANT;
                        isOnLoadMore = true;
                    }
                    performOrderRequest(userForWebServiceCall.getCustomerNumber(),startOus,endOus, userForWebServiceCall.getDeliverySequence(), keyword);
                } else if (!firstTimeLoadMore){
                    firstTimeLoadMore = true;
                }
            }
        };

        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        mOutstandingRecycleItemAdapter = new OutstandingRecycleItemAdapter(getLifecycleActivity(),
                new ArrayList<>());
        mRecyclerView.setAdapter(mOutstandingRecycleItemAdapter);

    }

    /**
     * Every fresh first-page load passes through here: the adapter is cleared, the scroll listener
     * reset and the window put back to 1–10.
     */
    private void resetRecyclerView() {
        mOutstandingRecycleItemAdapter.updateData(null, 1);
        endlessRecyclerOnScrollListener.reset(0, true);
        startOus = 1;
        endOus = 10;
    }

    public void setHorizontalLoading(boolean isLoading) {
        if (horizontalProgress != null) {
            // Raised above its siblings so that the list does not cover the bar.
            horizontalProgress.bringToFront();
            horizontalProgress.setVisibility((isLoading) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showStockResponse(Object stock) {

    }

    @Override
    public void showUserNameByCodeResponse(UserNameByCodeResponse response) {

    }

    @Override
    public void showCreateOrderResponse(CreateOrderResponse createOrderResponse) {
    }

    @Override
    public void showGetOrderReferenceResponse(GetOrderReferanceResponse orderReferanceResponse) {
    }

    @Override
    public void showCourierChargesResponse(CourierChargesResponse courierChargesResponse) {
    }

    @Override
    public void showNearestLocationsResponse(Object nearestLocationsResponse) {

    }

    @Override
    public void showStockDiscrepancyResponse(StockDiscrepancyResponse stockDiscrepancyResponse) {

    }

    @Override
    public void showLabelPrintResponse(PrintLabelsResponse labelPrintResponse) {

    }

    @Override
    public void showLocationsResponse(Object locationsResponse) {

    }
}
