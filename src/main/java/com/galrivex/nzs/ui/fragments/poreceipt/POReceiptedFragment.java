/*
 * Shows the purchase-order lines already received, as a sticky-header list with one header row per
 * PO followed by its item rows. On setup it copies the list held by the summary fragment's static
 * instance. A pull-to-refresh sends the request object held by the details fragment's static
 * instance through the presenter, and showPOOutStandingDetailsResponse flattens the reply with
 * getReceiptedList and replaces the adapter. Of the PORView callbacks, only
 * showPOOutStandingDetailsResponse has a body. isPullToRefreshCall picks which spinner runs,
 * emptyFeed decides whether a failure shows the empty image, and preferences must be set by
 * onCreateView before a refresh reads USER_CODE.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.PORServiceImpl;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.PoReceiptedItems;
import com.galrivex.nzs.dto.Receipted;
import com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest;
import com.galrivex.nzs.model.entities.request.PoGetReciepDetailsRequest;
import com.galrivex.nzs.model.entities.response.LockUnlockResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.POOutStandingDetailResponse;
import com.galrivex.nzs.model.entities.response.POWholeOrderReceiptResponse;
import com.galrivex.nzs.model.entities.response.PoRecieptDetailsResponse;
import com.galrivex.nzs.model.entities.response.PoRecieptedResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.PORPresenter;
import com.galrivex.nzs.mvp.presenters.PORPresenterImpl;
import com.galrivex.nzs.mvp.views.PORView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.PORecieptedItemsRecycleItemAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.utils.StickyHeadersLinearLayoutManager;
import com.galrivex.nzs.utils.AppScheduler;

import java.util.ArrayList;
import java.util.List;

public class POReceiptedFragment extends BaseFragment implements PORView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.hori_progress)
    RelativeLayout horizontalProgress;
    @BindView(R.id.empty_feed_outstanding)
    ImageView mEmptyFeedMessage;
    @BindView(R.id.po_number)
    TextView poNumber;
    @BindView(R.id.sup_name)
    TextView supName;
    @BindView(R.id.lot_number_layout)
    RelativeLayout lotNumberLayout;

    /**
     * Static handle to the live instance so other screens can reach it; set in onCreateView after
     * binding and set back to null in onDestroy, so it is null whenever no view of this fragment
     * exists.
     */
    public static POReceiptedFragment poReceiptedFragment;
    /**
     * Log tag taken from the runtime class name, unlike getTAG, which returns a fixed string for
     * the tracker.
     */
    final String TAG = this.getClass().getSimpleName();

    private String mOrderNo;
    private static final String CODES = "codes";
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final int REP_DELAY = 50;
    private final List<PoRecieptedResponse> pOOutStandingList = new ArrayList<>();
    private final boolean isOnLoadMore = false;
    private final int TAKE_CONSTANT = 10;
    /**
     * Chooses which spinner performPoReceiptRequest shows. It is cleared when a response arrives,
     * when offline, or when no request is sent.
     */
    private boolean isPullToRefreshCall = false;
    private final int startOus = 1;
    private final int endOus = 10;
    private Item mItem;
    private final ArrayList<String> params = new ArrayList<>();
    /**
     * True until a successful reply puts at least one row in the list; refreshView sets it back to
     * true before each request, and on a failed reply the empty image is shown only while it is
     * true.
     */
    private boolean emptyFeed = true;
    /**
     * Private preferences file named after the package; null until onCreateView runs, and read by
     * performPoReceiptRequest for USER_CODE.
     */
    private SharedPreferences preferences;

    public POReceiptedFragment() {
        // Required empty public constructor
    }

    public static POReceiptedFragment newInstance() {
        POReceiptedFragment fragment = new POReceiptedFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static MainActivity reference can be null, so the tracker call is skipped rather
        // than failing.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // Any exception from inflating, binding or reading the login object is logged and
        // swallowed; if it is thrown before inflate returns, the method returns null as the view.
        try {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.fragment_po_receipted, container, false);
            Log.d(TAG, "onCreateView");

            ButterKnife.bind(this, view);

            // Published only after binding, so code reaching the fragment through this static sees
            // bound views.
            poReceiptedFragment = this;

            preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(),
                    Context.MODE_PRIVATE);

            // The cast requires the host to be MainActivity; a ClassCastException here lands in
            // the catch below.
            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();

            if (loginResponse != null) {
                String DeliverySequence = loginResponse.getDeliverySequence();
                String CustomerNumber = loginResponse.getCustomerNumber();
                String Email = loginResponse.getEmail();

                if (mOrderNo != null) {
                    OrderLockUnlockRequest lockUnlockRequest = new OrderLockUnlockRequest();
                    lockUnlockRequest.setDrporderno(mOrderNo);
                    lockUnlockRequest.setUseremail(loginResponse.getEmail());
                }
            }


        } catch (Exception exception) {
            Log.e(TAG, "onCreateView: " + exception.toString());
        }
        return view;
    }

    @Override
    protected void setUpUI() {

        // Installs an empty adapter first, so the list is blank when the summary fragment's static
        // instance is null and prepareAlbums leaves it untouched.
        resetRecyclerView();
        prepareAlbums();

        int[] colorScheme = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(colorScheme);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshView();
            }
        });

    }

    @Override
    protected void setUpToolBar() {

    }

    /**
     * Clears the rows and shows the empty image until a reply arrives; the flag makes
     * performPoReceiptRequest use the swipe spinner instead of the full-screen loader.
     */
    public void refreshView() {
        emptyFeed = true;
        resetRecyclerView();
        toggleView(true);

        isPullToRefreshCall = true;
        performPoReceiptRequest();
    }

    /**
     * Flattens the reply into header and item rows, e.g. receipted [A with items x,y; B with null
     * items; C with item z] gives [header A, x, y, header C, z]. POs with null or empty item lists
     * add nothing. Item objects are changed in place, gaining the PO number and a false header
     * flag. A null response or receipted list gives an empty list, never null.
     */
    public List<PoReceiptedItems> getReceiptedList(POOutStandingDetailResponse response) {
        List<PoReceiptedItems> receiptedList = new ArrayList<>();
        if (response != null && response.getReceipted() != null) {
            if (response.getReceipted().size() > 0) {
                for (int i = 0; i < response.getReceipted().size(); i++) {
                    if (response.getReceipted().get(i).getItems() != null)
                        if (response.getReceipted().get(i).getItems().size() > 0) {
                            String poNo = response.getReceipted().get(i).getPoNumber();
                            // The header's supplier name comes from the PO's first item, or an
                            // empty string when that is null.
                            String supName = response.getReceipted().get(i).getItems().get(0).getSupName() != null ? response.getReceipted().get(i).getItems().get(0).getSupName() : "";

                            PoReceiptedItems header = new PoReceiptedItems();
                            header.setPoNo(poNo);
                            header.setSupName(supName);
                            header.setHeader(true);

                            receiptedList.add(header);
                            for (PoReceiptedItems items : response.getReceipted().get(i).getItems()) {
                                items.setPoNo(poNo);
                                items.setHeader(false);
                                receiptedList.add(items);
                            }
                        }
                }
                return receiptedList;
            }
        }

        return receiptedList;
    }

    /**
     * Reuses the summary fragment's list instead of calling the server; when that list is empty
     * the empty image is shown.
     */
    private void prepareAlbums() {
        if (POReceiptSummaryFragment.poReceiptSummaryFragment != null) {
            if (POReceiptSummaryFragment.poReceiptSummaryFragment.getReceiptedList().size() > 0) {
                initRecyclerView(POReceiptSummaryFragment.poReceiptSummaryFragment.getReceiptedList());
                toggleView(false);
            } else {
                toggleView(true);
            }
        }
    }

    @Override
    public void initializePresenter() {
        // A new service, presenter and scheduler are built on each call; attachView runs before
        // onCreate so the presenter has a view before it starts.
        PORServiceImpl service = new PORServiceImpl(new NZSService());
        presenter = new PORPresenterImpl(getLifecycleActivity(), service, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    public void onDestroy() {
        poReceiptedFragment = null;
        super.onDestroy();
    }

    /**
     * Turning the spinner on is posted to the view's queue, so the check inside runs later and
     * re-tests for null in case the views were unbound meanwhile; turning it off happens at once.
     */
    private void setSwipeLayoutLoading(final boolean flag) {
        if (mSwipeRefreshLayout == null)
            return;
        else {
            if (flag) {
                mSwipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing())
                                mSwipeRefreshLayout.setRefreshing(true);
                        } catch (Exception exception) {
                            Log.e(TAG, "setSwipeLayoutLoading: " + exception.toString());
                        }
                    }
                });
            } else if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Switches the layout between the RecyclerView and the no results message
     *
     * @param toggle true shows the no results message, false shows the RecyclerView
     */
    private void toggleView(boolean toggle) {
        // Does nothing when the views are not bound, for example after unbind has cleared them.
        if (mEmptyFeedMessage == null || mRecyclerView == null)
            return;

        if (toggle) {
            mEmptyFeedMessage.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mEmptyFeedMessage.setImageResource(R.drawable.empty_data_image);
        } else {
            mEmptyFeedMessage.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets-up RecyclerView with a sticky headers linear layout manager, its settings and the adapter
     *
     * @param albums list to be displayed
     */
    protected void initRecyclerView(List<PoReceiptedItems> albums) {
        // A new layout manager and adapter are created on each call, so the shown rows are
        // replaced, never appended.
        StickyHeadersLinearLayoutManager<PORecieptedItemsRecycleItemAdapter> layoutManager = new StickyHeadersLinearLayoutManager<>(getLifecycleActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);

        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setHasFixedSize(false);
        // Nested scrolling is off so the list does not pass scroll gestures to a scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        PORecieptedItemsRecycleItemAdapter itemAdapter = new PORecieptedItemsRecycleItemAdapter(getLifecycleActivity(), albums, false);
        mRecyclerView.setAdapter(itemAdapter);

    }

    /**
     * Writes the PO number with a trailing " : ", e.g. "4512" becomes "4512 : ", and the supplier
     * name; a null item or a null or empty value leaves that text view unchanged.
     */
    private void setPoNumber(PoReceiptedItems receiptedItem) {

        if (receiptedItem != null) {
            if (receiptedItem.getPoNo() != null) {
                if (!receiptedItem.getPoNo().isEmpty()) {
                    String poNumber = receiptedItem.getPoNo();
                    this.poNumber.setText(poNumber + " : ");
                }
            }
        }

        if (receiptedItem != null) {
            if (receiptedItem.getSupName() != null) {
                if (!receiptedItem.getSupName().isEmpty()) {
                    this.supName.setText(receiptedItem.getSupName());
                }
            }
        }

    }


    public void resetRecyclerView() {
        // An empty list gives the sticky-header layout manager an adapter with no rows, clearing
        // the screen without changing visibility.
        initRecyclerView(new ArrayList<>());
    }

    public void setHorizontalLoading(final boolean flag) {
        if (horizontalProgress != null) {
            // Brought to front so the bar draws above the list when shown.
            horizontalProgress.bringToFront();
            horizontalProgress.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The request object is owned by POReceiptDetailsFragment. If the request or its PO numbers
     * are null, nothing is sent, the swipe spinner is stopped and isPullToRefreshCall is cleared.
     */
    private void performPoReceiptRequest() {
        if (POReceiptDetailsFragment.poReceiptDetailsFragment != null) {
            PoGetReciepDetailsRequest recurrentSalesRequest = POReceiptDetailsFragment.poReceiptDetailsFragment.getReciepDetailsRequest();
            if (recurrentSalesRequest != null) {
                if (recurrentSalesRequest.getPoNumbers() != null) {
                    if (recurrentSalesRequest.getPoNumbers().getPoNumbers() != null) {
                        // The user code stored in preferences is copied into the shared request on
                        // each send, or an empty string when none is stored.
                        recurrentSalesRequest.setUserCode(preferences.getString("USER_CODE", ""));
                        if (CommonUtils.getInstance().isNetworkConnected()) {
                            // if pull to refresh then rotate and show the small progress bar else show the progress bar on center of screen
                            if (isPullToRefreshCall) {
                                setSwipeLayoutLoading(true);
                            } else {
                                setLoading(true, null);
                            }
                            ((PORPresenter) presenter).getPOOutStandingDetails(recurrentSalesRequest);
                            // Returning here skips the reset below, so the chosen spinner keeps
                            // running until showPOOutStandingDetailsResponse stops it.
                            return;
                        } else {
                            if (isPullToRefreshCall) {
                                setSwipeLayoutLoading(false);
                                isPullToRefreshCall = false;
                            }
                            // Offline: no request is sent, and the spinner reset below still runs
                            // after the dialog is shown.
                            showAlertDialog(false, "Warning", "No internet connection was found", null);
                        }
                    }
                }
            }
        }
        // Reached whenever nothing was sent, either because a link in the chain from the details
        // fragment was null or because there was no connection.
        setSwipeLayoutLoading(false);
        isPullToRefreshCall = false;
    }

    @Override
    public void showSetNewBarcodeResponse(SetNewBarcodeResponse response) {

    }

    @Override
    public void showPOWholeOrderReceiptResponse(POWholeOrderReceiptResponse response) {

    }

    @Override
    public void showPOOutStandingDetailsResponse(POOutStandingDetailResponse response) {
        // Both spinners and the refresh flag are cleared before the attach check, so they stop
        // even when the reply is then ignored.
        setLoading(false, null);
        setSwipeLayoutLoading(false);
        isPullToRefreshCall = false;
        // A reply that arrives while the fragment is detached or hidden is dropped without
        // touching the list.
        if (!isAdded() || !isVisible())
            return;
        // On success, only a non-empty flattened list replaces the rows and hides the empty image;
        // every empty case shows the "EMPTY_DATA" snack bar and leaves the list as it was, which
        // after refreshView is empty.
        if (response.isSuccess()) {
            if (response.getReceipted() != null) {
                if (response.getReceipted().size() > 0) {
                    List<PoReceiptedItems> poReceiptedItems = getReceiptedList(response);

                    if (poReceiptedItems != null) {
                        if (poReceiptedItems.size() > 0) {
                            initRecyclerView(poReceiptedItems);
                            emptyFeed = false;
                            toggleView(false);
                        } else {
                            showTopSnackBar("EMPTY_DATA", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                        }
                    } else {
                        showTopSnackBar("EMPTY_DATA", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                } else {
                    showTopSnackBar("EMPTY_DATA", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            } else {
                showTopSnackBar("EMPTY_DATA", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        } else {
            if (emptyFeed) {
                toggleView(true);
            }
            // An expired token hands off to the application to clear its data, and no message is
            // shown.
            if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else {
                if (response.isAPIError()) {
                    // For API errors the first entry of the model-state info list is preferred
                    // over the plain message.
                    if (response.getModelState() != null) {
                        showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                } else {
                    showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }

    @Override
    public void showReceiptDetailsResponse(PoRecieptDetailsResponse response) {

    }

    @Override
    public void showPOItemsByWebIdResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    @Override
    public void showPOItemsByProductCodeResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    @Override
    public void showAddUnitResponse(POWholeOrderReceiptResponse response) {

    }

    @Override
    public void showLabelPrintResponse(PrintLabelsResponse response) {

    }

    @Override
    public void showLockUnlockResponse(LockUnlockResponse response) {

    }

    /**
     * Fixed name passed to the activity tracker in onCreate, independent of the class name used in
     * TAG.
     */
    public static String getTAG() {
        return "ReceiptedItemFragment";
    }
}
