/*
 * Shows the detail screen for one order: an outstanding card or a dispatched card, chosen by the
 * flag given to newInstance and filled from the wrapped Order, above a pull-to-refresh list of the
 * order's lines fetched from the server. The fragment is the OrderView of an OrderPresenterImpl,
 * so performOrderDetailRequest asks the presenter for the lines and the answer comes back in
 * showOrderDetailResponse. The re-order buttons set isReOrder and send that same request; with the
 * flag set, the returned SKUs go to a product-details request instead of the list.
 * showMultipleProductDetailsByProductCodesResponse then turns the priced products into cart items,
 * taking each quantity from orderDetailHashMap. Customer number and delivery sequence are read
 * from MainActivity in onCreateView, and no request is sent while either is null.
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
import com.galrivex.nzs.ui.adapters.PODOrderDetailRecycleItemAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.fragments.StaticWebPagesFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class PODOrderDetailFragment extends BaseFragment implements OrderView {
    /**
     * Built from the runtime class name, so a subclass would log under its own name rather than
     * the one getTAG returns.
     */
    final String TAG = getClass().getSimpleName();

    /**
     * Holds the instance whose view currently exists: set in onCreateView and set back to null in
     * onDestroyView.
     */
    public static PODOrderDetailFragment podOrderDetailFragment;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.empty_feed_orders)
    ImageView mEmptyFeedMessage;

    /**
     * Only one of these two cards is made visible, by loadOutstandingView or
     * loadDispatchedItemView, depending on intFlag.
     */
    @BindView(R.id.outstanding_row)
    CardView outstandingLayout;

    @BindView(R.id.dispatched_row)
    CardView dispatchedLayout;

    /**
     * The outs_ views are filled only by loadOutstandingView.
     */
    @BindView(R.id.outs_text_order_no)
    TextView outsOrderNo;
    @BindView(R.id.outs_text_reference)
    TextView outsReference;
    @BindView(R.id.outs_text_total_line)
    TextView outsTotalLine;
    @BindView(R.id.outs_text_total_price)
    TextView outsTotalPrice;
    @BindView(R.id.outs_label_total_price)
    TextView outsTotalPriceLabel;
    @BindView(R.id.outs_ordered_on)
    TextView outsOrderedOn;
    @BindView(R.id.outs_due_on)
    TextView outsDueOn;
    @BindView(R.id.qty_outstanding_outs)
    TextView qTYOutstanding;
    @BindView(R.id.qty_pick_outs)
    TextView qTYPick;
    @BindView(R.id.qty_allocated_outs)
    TextView qTYAllocated;
    @BindView(R.id.qty_dispatched_outs)
    TextView qTYDispatchedOuts;
    @BindView(R.id.qty_not_dispatched_outs)
    TextView qTYNotDispatchedOut;
    @BindView(R.id.pie_chart_outstanding)
    PieChart pieChartViewOutStanding;
    @BindView(R.id.outs_btn_re_order)
    Button outsBtnreOrder;
    @BindView(R.id.outs_btn_track_and_trace)
    Button outsBtnTrackAndTrace;

    /**
     * The disp_ views are filled only by loadDispatchedItemView.
     */
    @BindView(R.id.disp_text_order_no)
    TextView dispOrderNo;
    @BindView(R.id.disp_text_reference)
    TextView dispReference;
    @BindView(R.id.disp_text_total_line)
    TextView dispTotalLine;
    @BindView(R.id.disp_text_total_price)
    TextView dispTotalPrice;
    @BindView(R.id.disp_label_total_price)
    TextView dispTotalPriceLabel;
    @BindView(R.id.disp_ordered_on)
    TextView dispOrderedOn;
    @BindView(R.id.disp_due_on)
    TextView dispDueOn;
    @BindView(R.id.qty_dispatched_dis)
    TextView qTYDispatched;
    @BindView(R.id.qty_not_dispatched_disp)
    TextView qTYNotDispatched;
    @BindView(R.id.pie_chart_dispatched)
    PieChart pieChartViewDispatched;
    @BindView(R.id.disp_btn_re_order)
    Button dispBtnreOrder;
    @BindView(R.id.disp_btn_track_and_trace)
    Button dispBtnTrackAndTrace;
    @BindView(R.id.outs_btn_signature)
    Button outsBtnSignature;
    @BindView(R.id.disp_btn_signature)
    Button dispBtnSignature;

    @BindView(R.id.outs_main_product_items_container)
    RelativeLayout outstandingMainContainer;

    @BindView(R.id.disp_main_product_items_container)
    RelativeLayout disPatchedMainContainer;

    /**
     * Set by the swipe listener and consumed by the next successful, non-empty, non-re-order
     * response, which clears the adapter before refilling it.
     */
    private boolean isPullToRefreshCall = false;
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String FLAG = "FLAG";
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    /**
     * customerNo and sequence come from MainActivity's user object in onCreateView; while either
     * is null, setUpUI and the refresh listener send nothing.
     */
    private String customerNo;
    private String sequence;
    /**
     * The order passed to newInstance; it fills the header card and supplies the order number for
     * the detail request.
     */
    private Order orderItem;
    private PODOrderDetailRecycleItemAdapter mpODOrderDetailRecycleItemAdapter;

    /**
     * SKU list sent to the product-details request; it is cleared and refilled on each successful,
     * non-empty response and handed to the presenter by reference.
     */
    private final ArrayList<String> params = new ArrayList<>();
    /**
     * When true, the next non-empty successful detail response fills the cart instead of the list.
     * It is cleared on that path, and when the request is not sent, fails or finds no items.
     */
    private boolean isReOrder = false;
    /**
     * Starts true and becomes false after the first non-empty success; after that, empty or failed
     * responses leave the current list on screen instead of showing the empty image.
     */
    private boolean emptyFeed = true;
    /**
     * Stays -1 when there are no arguments; setUpUI loads the outstanding card for 1 and the
     * dispatched card for 0, and neither card for any other value.
     */
    private int intFlag = -1;
    private Fragment mFragment;
    /**
     * Maps trimmed SKU to its OrderDetail. A new map is made on every successful response but is
     * filled only on the re-order path; setQTY reads it. A repeated SKU keeps its last detail
     * here, while params gets one entry per line.
     */
    HashMap<String, OrderDetail> orderDetailHashMap = null;
    private Item mItem;
    private static final String CODES = "codes";
    private static final int REP_DELAY = 50;

    /**
     * The Order is wrapped with Parcels so it can be stored in the arguments Bundle; onCreate
     * unwraps it.
     */
    public static PODOrderDetailFragment newInstance(int flag, Order item) {
        PODOrderDetailFragment fragment = new PODOrderDetailFragment();
        Bundle args = new Bundle();
        args.putInt(FLAG, flag);
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(item));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen name is sent to the activity's tracker only when the static activity
        // reference exists.
        if (null != MainActivity.mainActivity) {
            MainActivity.mainActivity.setTracker(PODOrderDetailFragment.getTAG());
        }
        // Without arguments, intFlag stays -1 and orderItem stays null.
        if (getArguments() != null) {
            intFlag = getArguments().getInt(FLAG);
            orderItem = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        // Any exception thrown while inflating, binding or locking the drawer is logged and
        // swallowed, so rootView can be returned as null.
        try {
            rootView = inflater.inflate(R.layout.fragment_pod_order_details, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, rootView);
           // Published only after ButterKnife has bound the views.
           podOrderDetailFragment = this;
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        } catch (Exception e) {
            Log.e(TAG, "onCreateViewRRRRRR: " + e.toString());
        }
        // If the activity has no user object, customerNo and sequence remain null and no detail
        // request is ever sent.
        UserForWebServiceCall wsObj =
                ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        if (wsObj != null) {
            sequence = wsObj.getDeliverySequence();
            customerNo = wsObj.getCustomerNumber();
        }
        // Must come after ButterKnife.bind, because it configures the bound mRecyclerView and
        // creates the adapter that setUpUI and the responses use.
        initRecyclerView();

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
        }
    }

    @Override
    protected void setUpUI() {
        // The list is emptied before the first request, so stale rows never sit beside fresh ones.
        resetRecyclerView();
        if (customerNo != null && sequence != null && orderItem.getOrderNumber() != null) {
            performOrderDetailRequest(customerNo, sequence, orderItem.getOrderNumber());
        }

        int[] colorSchemeColors = getResources().getIntArray(R.array.google_colors);

        mSwipeRefreshLayout.setColorSchemeColors(colorSchemeColors);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag is set before the request, so showOrderDetailResponse knows to clear
                // the adapter again before it fills it.
                isPullToRefreshCall = true;
                setSwipeLayoutLoading(true);
                resetRecyclerView();
                if (customerNo != null && sequence != null && orderItem.getOrderNumber() != null) {
                    performOrderDetailRequest(customerNo, sequence, orderItem.getOrderNumber());
                }
            }
        });
        // The card is chosen after the request has been sent; the card's fields come from
        // orderItem, not from the response.
        if (intFlag == 1) {
            loadOutstandingView();
        } else if (intFlag == 0) {
            loadDispatchedItemView();
        }
    }

    @Override
    public void initializePresenter() {
        // attachView(this) makes this fragment the target of the presenter's callbacks; the
        // presenter is stored in the inherited presenter field and cast to OrderPresenter when
        // requests are made.
        final OrderServiceImpl orderService = new OrderServiceImpl(new NZSService());
        presenter = new OrderPresenterImpl(getLifecycleActivity(), orderService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpToolBar() {
        // Inflates a custom back bar into the inherited toolbar; its back arrow pops the parent
        // fragment manager's back stack.
        View toolbar = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back, null);
        TextView titleTextView = (TextView) toolbar.findViewById(R.id.title_text_back);
        mToolBar.addView(toolbar);
        toolbar.findViewById(R.id.imgVbackAr).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getParentFragmentManager().popBackStack();
                    }
                });
        titleTextView.setText(getString(R.string.title_products_details));
        // Zero padding and zero content insets let the custom view fill the whole toolbar width.
        Toolbar parent = (Toolbar) toolbar.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    @Override
    public void onDestroyView() {
        // The POD-scan flag and the static reference are cleared when this view goes away, so later
        // screens do not treat the next load as coming from the scan screen.
        BaseApplication.getBaseApplication().setLoadFromPODScanScreen(false);
        podOrderDetailFragment = null;
        super.onDestroyView();
    }

    /**
     * Unlocks the navigation drawer that onCreateView locked.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
    }

    /**
     * Both branches post to the layout's queue instead of calling setRefreshing directly, and the
     * Runnable checks the field again because the view may have been unbound by the time it runs.
     * Each branch also checks the current state, so it only changes the spinner when needed.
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
                        if ((mSwipeRefreshLayout != null) && !mSwipeRefreshLayout.
                                isRefreshing()) {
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
                        if ((mSwipeRefreshLayout != null) && mSwipeRefreshLayout.
                                isRefreshing()) {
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
     * showMessage true hides the list and shows the image, using the network-error image when
     * isNetworkErrorMessage is true and the empty-data image otherwise; false shows the list.
     * Nothing happens while the views are unbound.
     */
    private void toggleView(boolean showMessage, boolean isNetworkErrorMessage) {
        if (mEmptyFeedMessage == null || mRecyclerView == null) {
            return;
        }

        if (showMessage) {
            mEmptyFeedMessage.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            if (isNetworkErrorMessage) {
                mEmptyFeedMessage.setImageResource(R.drawable.network_error_image);
            } else {
                mEmptyFeedMessage.setImageResource(R.drawable.empty_data_image);
            }
        } else {
            mEmptyFeedMessage.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Offline, no request is sent. The spinner stops, the network-error image shows and a warning
     * dialog opens. The isReOrder flag is cleared.
     */
    private void performOrderDetailRequest(String cusNum, String sequence, String orderNum) {
        // Online, the loading indicator starts and the presenter fetches the lines; the result
        // arrives in showOrderDetailResponse.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((OrderPresenter) presenter).getOrderDetail(cusNum, sequence, orderNum);
        } else {
            isReOrder = false;
            setSwipeLayoutLoading(false);
            toggleView(true, true);
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showOrderDetailResponse(OrderDetailResponse orderDetailResponse) {
        // Both indicators are stopped before the visibility check, so they are cleared even when
        // the response is then ignored.
        setLoading(false, null);
        setSwipeLayoutLoading(false);
        // A response that arrives while the fragment is detached or hidden is dropped; in that
        // case isReOrder is not cleared.
        if (!isAdded() || !isVisible()) {
            return;
        }
        if (orderDetailResponse.isSuccess()) {
            orderDetailHashMap = new HashMap<>();
            if (orderDetailResponse.getOrderDetails() != null &&
                    orderDetailResponse.getOrderDetails().size() > 0) {
                emptyFeed = false;
                toggleView(false, false);
                params.clear();
                // With SKUs " A1 " and "B2", params becomes ["A1", "B2"] and the map holds A1 and
                // B2 with their details; the list itself is left unchanged on this path.
                if (isReOrder) {
                    isReOrder = false;
                    for (int i = 0; i < orderDetailResponse.getOrderDetails().size(); i++) {
                        params.add(orderDetailResponse.getOrderDetails().get(i).getSKU().trim());
                        orderDetailHashMap.put(orderDetailResponse.getOrderDetails().get(i).getSKU().trim(), orderDetailResponse.getOrderDetails().get(i));
                    }
                    // Argument order is codes, sequence, customer number. This matches the sequence and
                    // cusNum parameters of the request method.
                    performMultipleProductDetailsByProductCodesRequest(params, sequence, customerNo);
                } else {
                    // The refresh path clears the adapter with the same call resetRecyclerView
                    // uses and then fills it with the new lines.
                    if (isPullToRefreshCall) {
                        isPullToRefreshCall = false;
                        mpODOrderDetailRecycleItemAdapter.updateData(null, 1);
                    }
                    mpODOrderDetailRecycleItemAdapter.updateData(orderDetailResponse.getOrderDetails(), 0);
                }
            } else {
                // A success with no lines ends any pending re-order; the empty image appears only
                // if nothing has been shown before.
                isReOrder = false;
                //show empty message
                if (emptyFeed) {
                    toggleView(true, false);
                }
            }
        } else {
            isReOrder = false;
            if (emptyFeed) {
                toggleView(true, false);
            }
            // Errors are handled in this order: an expired token clears session data through
            // BaseApplication; an API error with model state shows its first info message;
            // anything else shows the response message.
            if (orderDetailResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (orderDetailResponse.isAPIError() && orderDetailResponse.getModelState() != null) {
                showTopSnackBar(orderDetailResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(orderDetailResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    private void performMultipleProductDetailsByProductCodesRequest(ArrayList<String> params, String
            sequence, String cusNum) {
        // When offline only a dialog is shown; isReOrder has already been cleared by the caller.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((OrderPresenter) presenter).getMultipleProductDetailsByProductCodes(params, sequence, cusNum);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * The presenter passes either an error response object or a Map from product code to
     * MultiProductDetails; any other object is ignored.
     */
    @Override
    public void showMultipleProductDetailsByProductCodesResponse(Object object) {
        setLoading(false, null);
        if (!isAdded() || !isVisible()) {
            return;
        }
        if (object instanceof MultipleProductDetailsByProductCodesResponse) {
            MultipleProductDetailsByProductCodesResponse apiResponse =
                    (MultipleProductDetailsByProductCodesResponse) object;
            if (apiResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (apiResponse.isAPIError() && apiResponse.getModelState() != null) {
                showTopSnackBar(apiResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(apiResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        } else if (object instanceof Map) {
            List<MultiProductDetails> mMultiProductDetailList = new ArrayList<>();
            // Unchecked cast; the values are collected in the map's key-set iteration order.
            Map<String, MultiProductDetails> productsMap = (Map<String, MultiProductDetails>) object;
            if (productsMap.size() != 0) {
                for (String key : productsMap.keySet()) {
                    mMultiProductDetailList.add(productsMap.get(key));
                }
                if (mMultiProductDetailList.size() > 0) {
                    // The loading indicator is turned on again while the cart is filled;
                    // addItemToCart turns it off before showing the count.
                    setLoading(true,null);
                    addItemToCart(mMultiProductDetailList);
                } else {
                    addToCartAlert("0");
                }
            } else {
                // An empty map means none of the codes returned details, so a dialog reports that
                // nothing was added.
                showAlertDialog(false, "Information !", "Item(s) cannot be added to the cart."
                        , getLifecycleActivity().getResources().getString(R.string.ok), null,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int id) {

                                // User clicked OK button

                            }
                        }, null);
            }
        }
    }

    /**
     * Converts each product to an Item and adds to the cart only those with a non-null, non-empty
     * price. For example, three products where one has no price add two items and show "2 Item(s)
     * added to the cart.".
     */
    private void addItemToCart(List<MultiProductDetails> listMultiProduct) {
        int count = 0;
        for (int i = 0; i < listMultiProduct.size(); i++) {
            Item item = CommonUtils.getInstance().
                    convertMultiProductDetailsItemToItem(listMultiProduct.get(i));

            if (item != null && item.getItmPrice() != null &&
                    !item.getItmPrice().isEmpty()) {
                // setQTY replaces the item's quantity with the originally ordered quantity before
                // the item is added.
                BaseApplication.getBaseApplication().addToProductCart(setQTY(item), false);
                count++;
            }
        }

        setLoading(false, null);
        addToCartAlert(count + "");
    }

    /**
     * Finds the item's code among the trimmed SKU keys by a linear scan; the code must match
     * exactly. The ordered quantity is parsed as a double and rounded, so "4.6" becomes "5".
     * Double.parseDouble throws on a null or non-numeric quantity. With no match, the quantity set
     * by the converter is kept.
     */
    private Item setQTY(Item item) {
        for (Map.Entry<String, OrderDetail> entry : orderDetailHashMap.entrySet()) {
            String key = entry.getKey();
            OrderDetail od = entry.getValue();
            if (item.getItmCode().equals(key)) {
                item.setItmQuantity(Math.round(Double.parseDouble(od.getQuantityOrdered()))+"");
                break;
            }
        }

        return item;
    }

    /**
     * The count arrives as a string and is put in front of the message; the OK button only closes
     * the dialog.
     */
    public void addToCartAlert(String count) {
        showAlertDialog(false, "Information !", count+" Item(s) added to the cart.",
                getLifecycleActivity().getResources().getString(R.string.ok), null,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int id) {
                        // User clicked OK button
                    }
                }, null);
    }

    /**
     * Sets the flag before sending the normal detail request, so the response feeds the cart
     * instead of the list. The buttons pass the order number of the order shown on this screen.
     */
    public void reOrder(String orderNum) {
        isReOrder = true;
        performOrderDetailRequest(customerNo, sequence, orderNum);
    }

    /**
     * Vertical layout with auto-measure and nested scrolling turned off, so the list does not take
     * part in nested scrolling with its parent. The adapter starts with an empty list that later
     * responses fill.
     */
    protected void initRecyclerView() {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        mpODOrderDetailRecycleItemAdapter = new PODOrderDetailRecycleItemAdapter(getLifecycleActivity()
                , new ArrayList<OrderDetail>());
        mRecyclerView.setAdapter(mpODOrderDetailRecycleItemAdapter);
    }

    /**
     * Shows the dispatched card and fills it from orderItem; the response data is not used.
     */
    private void loadDispatchedItemView() {
        UserForWebServiceCall wsObj =
                ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        outstandingLayout.setVisibility(View.GONE);
        dispatchedLayout.setVisibility(View.VISIBLE);

        disPatchedMainContainer.setBackgroundColor(ContextCompat.getColor(requireContext(),
                R.color.my_order_product_row_item_color));

        dispOrderNo.setText(orderItem.getOrderNumber());
        dispReference.setText(orderItem.getCustomerReference());
        // When the user's internal flag is "3", both the price and its label are hidden; otherwise
        // the order value is shown with a "$" prefix.
        if (wsObj != null && wsObj.getInternalFlag() != null &&
                wsObj.getInternalFlag().equals("3")) {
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
        // These calls replace the raw dates set just above with dates converted from yyyy/MM/dd to
        // dd/MM/yyyy.
        dispOrderedOn.setText(CommonUtils.getInstance().formatDateFromString("yyyy/MM/dd",
                "dd/MM/yyyy", orderItem.getCreatedDate()));
        dispDueOn.setText(CommonUtils.getInstance().formatDateFromString("yyyy/MM/dd",
                "dd/MM/yyyy", orderItem.getDueDate()));
        dispBtnTrackAndTrace.setBackgroundColor(ContextCompat.getColor(requireContext(),
                R.color.nzs_theme_colour));
        // A null or empty quantity counts as 0. For example, ordered "10" and dispatched "3.4"
        // give not dispatched round(6.6) = 7.
        double orderdValue = 0.0d;
        double dispatchedValue = 0.0d;
        if (orderItem.getQuantityOrdered() != null &&
                !orderItem.getQuantityOrdered().isEmpty()) {
            orderdValue = Double.parseDouble(orderItem.getQuantityOrdered());
        }
        if (orderItem.getTotalDispatched() != null &&
                !orderItem.getTotalDispatched().isEmpty()) {
            dispatchedValue = Double.parseDouble(orderItem.getTotalDispatched());
        }
        qTYNotDispatched.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round((orderdValue - dispatchedValue)));
        if (orderItem.getTotalDispatched() != null &&
                !orderItem.getTotalDispatched().isEmpty()) {
            qTYDispatched.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(Double.parseDouble(orderItem.getTotalDispatched())));
        }
        // The pie chart is drawn only when the ordered quantity is present and above 0; this card
        // passes true to calculatePieChartData, while the outstanding card passes false.
        if (orderItem.getQuantityOrdered() != null && !orderItem.getQuantityOrdered().isEmpty() &&
                Double.parseDouble(orderItem.getQuantityOrdered()) > 0) {
            CommonUtils.getInstance().initPieChart(getLifecycleActivity(), pieChartViewDispatched
                    , CommonUtils.getInstance().calculatePieChartData
                            (orderItem.getQuantityOrdered(), orderItem.getTotalDispatched(),
                                    orderItem.getTotalAllocated(), orderItem.getTotalPicked(),
                                    orderItem.getTotalOutstanding(), true), "\nDispatched\n");
        }
        //hide track and trace button if there is no tracking URL
        if (orderItem.getOrderTracking() == null || orderItem.getOrderTracking().size() == 0 ||
                orderItem.getOrderTracking().get(0).getTrackingURL() == null) {
            dispBtnTrackAndTrace.setVisibility(View.GONE);
        } else {
            dispBtnTrackAndTrace.setVisibility(View.VISIBLE);
        }

        // Re-orders this screen's order through reOrder, which reuses the detail request with
        // isReOrder set.
        dispBtnreOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reOrder(orderItem.getOrderNumber());
            }
         });

        dispBtnTrackAndTrace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderItem.getOrderTracking() != null &&
                        orderItem.getOrderTracking().size() != 0 &&
                        orderItem.getOrderTracking().get(0).getTrackingURL() != null) {
                    goToWebView(orderItem.getOrderTracking().get(0).getTrackingURL(),
                            getLifecycleActivity().getResources().getString(R.string.btn_track_and_trace));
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
     * Shows the outstanding card. Each quantity label is set only when its string is present,
     * rounded to a whole number.
     */
    private void loadOutstandingView() {
        UserForWebServiceCall wsObj =
                ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        dispatchedLayout.setVisibility(View.GONE);
        outstandingLayout.setVisibility(View.VISIBLE);

        outstandingMainContainer.setBackgroundColor(ContextCompat.getColor(requireContext(),
                R.color.my_order_product_row_item_color));

        outsOrderNo.setText(orderItem.getOrderNumber());
        outsReference.setText(orderItem.getCustomerReference());
        if (wsObj != null && wsObj.getInternalFlag() != null &&
                wsObj.getInternalFlag().equals("3")) {
            outsTotalPrice.setVisibility(View.GONE);
            outsTotalPriceLabel.setVisibility(View.GONE);
        } else {
            outsTotalPrice.setVisibility(View.VISIBLE);
            outsTotalPriceLabel.setVisibility(View.VISIBLE);
            outsTotalPrice.setText("$" + orderItem.getTotalOrderValue());
        }

        outsTotalLine.setText(orderItem.getTotalOrderLines());
        outsOrderedOn.setText(CommonUtils.getInstance().formatDateFromString("yyyy/MM/dd",
                "dd/MM/yyyy", orderItem.getCreatedDate()));
        outsDueOn.setText(CommonUtils.getInstance().formatDateFromString("yyyy/MM/dd",
                "dd/MM/yyyy", orderItem.getDueDate()));
        outsBtnTrackAndTrace.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.nzs_theme_colour));
        if (orderItem.getTotalOutstanding() != null &&
                !orderItem.getTotalOutstanding().isEmpty()) {
            qTYOutstanding.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(Double.parseDouble(orderItem.getTotalOutstanding())));
        }
        if (orderItem.getTotalPicked() != null &&
                !orderItem.getTotalPicked().isEmpty()) {
            qTYPick.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(Double.parseDouble(orderItem.getTotalPicked())));
        }
        if (orderItem.getTotalAllocated() != null &&
                !orderItem.getTotalAllocated().isEmpty()) {
            qTYAllocated.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(Double.parseDouble(orderItem.getTotalAllocated())));
        }
        if (orderItem.getTotalDispatched() != null &&
                !orderItem.getTotalDispatched().isEmpty()) {
            qTYDispatchedOuts.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(Double.parseDouble(orderItem.getTotalDispatched())));
        }
        // chartData stays null when the ordered quantity is missing or not above 0; in that case
        // the not-dispatched label keeps its layout text.
        PieChartObject chartData = null;
        if (orderItem.getQuantityOrdered() != null && !orderItem.getQuantityOrdered().isEmpty() &&
                Double.parseDouble(orderItem.getQuantityOrdered()) > 0) {
            chartData = CommonUtils.getInstance().calculatePieChartData
                    (orderItem.getQuantityOrdered(), orderItem.getTotalDispatched(),
                            orderItem.getTotalAllocated(), orderItem.getTotalPicked(),
                            orderItem.getTotalOutstanding(), false);
            CommonUtils.getInstance().initPieChart(getLifecycleActivity(), pieChartViewOutStanding
                    , chartData, "\nDispatched\n");
        }
        if (chartData != null) {
            // Here the not-dispatched figure comes from the pie-chart calculation, not from
            // ordered minus dispatched as on the dispatched card.
            qTYNotDispatchedOut.setText(getLifecycleActivity().getString(R.string.qty_my_order) + Math.round(chartData.getValueNotDispatched()));
        }
        //hide track and trace button if there is no tracking URL
        if (orderItem.getOrderTracking() == null || orderItem.getOrderTracking().size() == 0 ||
                orderItem.getOrderTracking().get(0).getTrackingURL() == null) {
            outsBtnTrackAndTrace.setVisibility(View.GONE);
        } else {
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
                if (orderItem.getOrderTracking() != null &&
                        orderItem.getOrderTracking().size() != 0 &&
                        orderItem.getOrderTracking().get(0).getTrackingURL() != null) {
                    goToWebView(orderItem.getOrderTracking().get(0).getTrackingURL(),
                            getLifecycleActivity().getResources().getString(R.string.btn_track_and_trace));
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
     * Sends an empty message to a Handler bound to the calling thread's looper, so the background
     * is set and the animation started on a later pass of that loop. "0" picks the smile list and
     * any other value the sad list; the started drawable is stored in the inherited frameAnimation
     * field. Exceptions are printed and ignored.
     */
    private void createAnimationImageView(final ImageView animationImageView, final String failedDIFOT) {
        Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                try {
                    // When the message is received, start the animation by adding
                    // it to the drawable container.
                    if (failedDIFOT.equals("0")) {
                        animationImageView.setBackgroundResource(R.drawable.smile_animi_list);
                    } else {
                        animationImageView.setBackgroundResource(R.drawable.sad_animi_list);
                    }
                    frameAnimation = (AnimationDrawable) animationImageView.getBackground();
                    frameAnimation.start();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }
        };
        Handler animationHandler = new Handler(callback);

        // Start the character animation
        animationHandler.sendEmptyMessage(1);
    }

    /**
     * When a breadcrumb parent is registered, the web page replaces a child of that parent's
     * parent, cast to BaseContainerFragment; otherwise MainActivity adds it directly.
     */
    private void goToWebView(String url, String title) {
        Fragment fragmentToBeReplaced = null;
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            StaticWebPagesFragment newFragment = new StaticWebPagesFragment();
            fragmentToBeReplaced = newFragment.newInstance(url, title);
            ((BaseContainerFragment) BaseApplication.getBaseApplication()
                    .getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(fragmentToBeReplaced, true,
                            StaticWebPagesFragment.getTAG());
        } else {
            StaticWebPagesFragment newFragment = new StaticWebPagesFragment();
            fragmentToBeReplaced = newFragment.newInstance(url, title);
            ((MainActivity) getLifecycleActivity()).addFragment(fragmentToBeReplaced,
                    StaticWebPagesFragment.getTAG());
        }
    }
    /**
     * Opens the signature screen for the given order, routed in the same two ways as goToWebView.
     */
    private void goToSignatureFragment(Order orderItem) {
        Fragment fragmentToBeReplaced = null;
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            SignatureFragment newFragment = new SignatureFragment();
            fragmentToBeReplaced = newFragment.newInstance(orderItem);
            ((BaseContainerFragment) BaseApplication.getBaseApplication()
                    .getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(fragmentToBeReplaced, true,
                            SignatureFragment.getTAG());
        } else {
            SignatureFragment newFragment = new SignatureFragment();
            fragmentToBeReplaced = newFragment.newInstance(orderItem);
            ((MainActivity) getLifecycleActivity()).addFragment(fragmentToBeReplaced,
                    SignatureFragment.getTAG());
        }
    }

    /**
     * Clears the adapter with mode 1; setUpUI, the refresh listener and the refresh path of
     * showOrderDetailResponse all depend on this.
     */
    private void resetRecyclerView() {
        mpODOrderDetailRecycleItemAdapter.updateData(null, 1);
    }

    /**
     * A fixed string, used both as the tracker name in onCreate and as the tag for this fragment.
     */
    public static String getTAG() {
        return "PODOrderDetailFragment";
    }

    /**
     * The OrderView callbacks from here to the end of the class are empty; this screen ignores
     * those results.
     */
    @Override
    public void showUserNameByCodeResponse(UserNameByCodeResponse response) {

    }

    @Override
    public void showStockDiscrepancyResponse(StockDiscrepancyResponse response) {

    }

    @Override
    public void showLocationsResponse(Object object) {

    }

    @Override
    public void showNearestLocationsResponse(Object object) {

    }

    @Override
    public void showCourierChargesResponse(CourierChargesResponse apiResponse) {

    }

    @Override
    public void showOrderResponse(Object object) {

    }

    @Override
    public void showStockResponse(Object object) {

    }

    @Override
    public void showLabelPrintResponse(PrintLabelsResponse apiResponse) {

    }

    @Override
    public void showCreateOrderResponse(CreateOrderResponse apiResponse) {

    }
    
    @Override
    public void showGetOrderReferenceResponse(GetOrderReferanceResponse getOrderReferanceResponse) {

    }
}
