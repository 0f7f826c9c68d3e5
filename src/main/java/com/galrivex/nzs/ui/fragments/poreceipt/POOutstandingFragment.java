/*
 * Shows the purchase-order lines still waiting to be received and lets the user receipt them,
 * print labels or scan items against them. A PoGetReciepDetailsRequest arrives in the arguments
 * and is sent through the presenter. The PORView callbacks flatten, sort and bind the reply, then
 * run the follow-up step. A barcode scan triggers a product-code lookup, matches the result's web
 * id against the adapter's scan item rows, then fires a web-id lookup that opens the product
 * detail screen or the unrecognized-items dialog. Static instance fields on this and sibling
 * fragments, plus flags on BaseApplication, link the screens and keep duplicate screens from
 * opening.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.honeywell.aidc.BarcodeReadEvent;
import com.nightonke.boommenu.BoomButtons.HamButton;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomMenuButton;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.PORServiceImpl;
import com.galrivex.nzs.dto.FloatingButtonCodinates;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.LotItemDB;
import com.galrivex.nzs.dto.OrderDetail;
import com.galrivex.nzs.dto.POReceiptScanItem;
import com.galrivex.nzs.dto.PoOutstandingItems;
import com.galrivex.nzs.dto.PoReceiveItem;
import com.galrivex.nzs.dto.PoWholeOrderRecieptItems;
import com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest;
import com.galrivex.nzs.model.entities.request.PoGetReciepDetailsRequest;
import com.galrivex.nzs.model.entities.request.PoWholeOrdereRecieptRequest;
import com.galrivex.nzs.model.entities.request.PrintLabelsRequest;
import com.galrivex.nzs.model.entities.response.LockUnlockResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.POOutStandingDetailResponse;
import com.galrivex.nzs.model.entities.response.POWholeOrderReceiptResponse;
import com.galrivex.nzs.model.entities.response.PoOutStandingResponse;
import com.galrivex.nzs.model.entities.response.PoRecieptDetailsResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.PORPresenter;
import com.galrivex.nzs.mvp.presenters.PORPresenterImpl;
import com.galrivex.nzs.mvp.views.PORView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.POReciptOutStandingItemsRecycleItemAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.utils.StickyHeadersLinearLayoutManager;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcels;

/**
 * Besides the presenter's view callbacks, it receives Honeywell scanner events through
 * MainActivity and popup requests from its list adapter. Other fragments reach the live instance
 * through the static poOutstandingFragment field.
 */
public class POOutstandingFragment extends BaseFragment implements PORView, MainActivity.HoneywellScannerInterface, POReciptOutStandingItemsRecycleItemAdapter.ParseDataInterface {

    /**
     * Internal and external text taken from the first outstanding PO of the last successful
     * response. Every adapter rebuild receives them, including the empty rebuild in
     * resetRecyclerView.
     */
    public String internalTextResponse;
    public String externalTextResponse;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.empty_feed_outstanding)
    ImageView mEmptyFeedMessage;
    private final boolean firstTimeLoadMore = false;
    @BindView(R.id.hori_progress)
    RelativeLayout horizontalProgress;
    @BindView(R.id.bmb)
    BoomMenuButton bmb;
    @BindView(R.id.lot_number_layout)
    RelativeLayout lotNumberLayout;
    @BindView(R.id.po_number)
    TextView poNumber;
    @BindView(R.id.sup_name)
    TextView supName;
    /**
     * Both dialogs are dismissed and cleared in onDestroy. myAlertDialogTwo holds the
     * success/failed PO summary built in showSuccessAndFailedPoNumberList.
     */
    public AlertDialog myAlertDialogOne;
    public AlertDialog myAlertDialogTwo;
    private POReciptOutStandingItemsRecycleItemAdapter mPOReceiptOutstandingItemsRecycleItemAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Instance log tag taken from the runtime class name, unlike the fixed string returned by the
     * static getTAG.
     */
    final String TAG = this.getClass().getSimpleName();
    private final boolean isOnLoadMore = false;
    private final int TAKE_CONSTANT = 10;
    /**
     * Chooses which spinner a list load uses: the swipe-refresh indicator when true, the overlay
     * from setLoading when false. It is reset when the response arrives or when the device is
     * offline.
     */
    private boolean isPullToRefreshCall = false;
    private final int startOus = 1;
    private final int endOus = 10;
    private final String type = "p";
    private final ArrayList<String> params = new ArrayList<String>();
    /**
     * Set to true by refreshView and to false only after a successful, non-empty load. A failed
     * load switches to the empty-state view only while it is still true, so an error keeps any
     * rows already on screen.
     */
    private boolean emptyFeed = true;
    /**
     * Sent as the vendor code of each list request. It is null when the search box is cleared, and
     * in that case no filter is sent.
     */
    private String po_search_query;
    private String mOrderNo;
    HashMap<String, OrderDetail> orderDetailHashMap = null;
    /**
     * Unwrapped from the arguments in onCreate and reused for every reload. Each request
     * overwrites its user code and vendor code before it is sent.
     */
    private PoGetReciepDetailsRequest mPoGetReciepDetailsRequest;
    /**
     * Kept from the print call until showLabelPrintResponse, which reads its PO number and item
     * code to reset the local label count, then clears it.
     */
    private PrintLabelsRequest mPrintLabelsRequest;
    private final String keyword = "";
    private static final String BUNDLE_RESPC = "BUNDLE_RESPC";
    private final List<PoOutStandingResponse> pOOutStandingList = new ArrayList<>();
    /**
     * Context for the four-argument web-id lookup. The response copies these values into the Item
     * it builds and then clears them.
     */
    private String mSelectedPoNo = null;
    private boolean isWholeOrder = false;
    private String mVariantCode;
    private SharedPreferences preferences;
    /**
     * Set in onCreateView and nulled in onDestroy. While it is non-null, other screens can call
     * into this fragment.
     */
    public static POOutstandingFragment poOutstandingFragment;
    /**
     * Pending lines for the whole-order and counted-line confirmations. The confirm listeners read
     * them when the user confirms, and the matching response clears them.
     */
    List<PoWholeOrderRecieptItems> poWholeOrderReceiptItemList = new ArrayList<>();
    List<PoWholeOrderRecieptItems> poReceiptOrderLineItemList = new ArrayList<>();

    /**
     * The text fields start as empty strings so that the first adapter build, done before any
     * response, never receives null.
     */
    public POOutstandingFragment() {
        internalTextResponse = "";
        externalTextResponse = "";
    }

    private final ArrayList<String> poNumbers = new ArrayList<>();
    /**
     * The Item built from a product-code scan, holding the matched PO list and spinner text. The
     * scanner branch of showPOItemsByWebIdResponse merges these into the detail item.
     */
    private Item mItem = null;
    /**
     * The adapter's scan item captured when a barcode arrives. Its rows are searched for the
     * scanned web id.
     */
    private POReceiptScanItem mScanItem = null;
    private SearchView po_search_view;
    /**
     * True only while a two-argument web-id lookup is in flight. It sends the response down the
     * scanner branch, which merges mItem and pops the back stack.
     */
    private boolean fromHScanner = false;
    AlertDialog.Builder popUpDialog = null;

    /**
     * Wraps the request with Parceler under BUNDLE_RESPC. onCreate unwraps it from the same key,
     * so the two keys must stay in step.
     */
    public static POOutstandingFragment newInstance(PoGetReciepDetailsRequest poGetReciepDetailsRequest) {
        POOutstandingFragment poOutstandingFragment = new POOutstandingFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_RESPC, Parcels.wrap(poGetReciepDetailsRequest));
        poOutstandingFragment.setArguments(args);
        return poOutstandingFragment;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
        // Without arguments the request stays null, and performPoOutstandingRequest then sends
        // nothing.
        if (getArguments() != null) {
            mPoGetReciepDetailsRequest = Parcels.unwrap(getArguments().getParcelable(BUNDLE_RESPC));
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // Inflation, binding, preferences and receiver registration all share one try. If any of
        // them fails, the error is only logged and the steps after it in this block are skipped.
        try {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.fragment_po_outstanding, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            // Private preferences named after the app package. Requests read the USER_CODE entry
            // from here, with "" as the default.
            preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
            poOutstandingFragment = this;
            po_search_view = view.findViewById(R.id.po_search);
            ((MainActivity) getLifecycleActivity()).registerReceiver(this);
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: "+e.toString() );
        }

        LoginResponse mLoginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (mLoginResponse != null) {
            String mDeliverySequence = mLoginResponse.getDeliverySequence();
            String mCustomerNumber = mLoginResponse.getCustomerNumber();
            String mUserToken = mLoginResponse.getEmail();
            if (null != mOrderNo) {
                OrderLockUnlockRequest oLUnlockRequest = new OrderLockUnlockRequest();
                oLUnlockRequest.setDrporderno(mOrderNo);
                oLUnlockRequest.setUseremail(mUserToken);
            }
        }

        // Submitting stores the query and reloads the list with it as the vendor code. Typing
        // alone does nothing; only clearing the box to empty hides the keyboard, drops the filter
        // and reloads.
        po_search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                po_search_query = query;
                refreshView();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (TextUtils.isEmpty(newText)) {
                    getLifecycleActivity().getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    po_search_view.clearFocus();
                    po_search_query = null;
                    refreshView();
                }
                return true;
            }
        });

        // The internal and external popups replace this builder each time they are shown.
        popUpDialog = new AlertDialog.Builder(getContext());
        setUpFloatingActionMenu();
        return view;
    }


    /**
     * The dialog cannot be cancelled by back or outside taps, so the close icon is the only way to
     * dismiss it. Any exception while building it is printed and no dialog appears.
     */
    public void showInternalPopUpDialog(String mInternalText, String pickSlipNumber) {
        try {
            popUpDialog = new AlertDialog.Builder(getContext());
            @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.internal_external_popup_dialog_design, null);
            popUpDialog.setView(view);

            AlertDialog alertDialog = popUpDialog.create();
            // The transparent window background leaves only the inflated layout visible, and the
            // dialog sits at the bottom of the screen.
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.setCancelable(false);

            alertDialog.getWindow().setGravity(Gravity.BOTTOM);

            alertDialog.show();

            ImageView close = view.findViewById(R.id.btn_close);
            TextView popUpTextView = view.findViewById(R.id.view_internal_text);
            TextView pickSlip = view.findViewById(R.id.pick_slip_number);
            TextView internalText = view.findViewById(R.id.id_content);

            popUpTextView.setText("Internal Text");
            internalText.setText(mInternalText);
            pickSlip.setText(pickSlipNumber);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same layout as the internal popup and differs only in its title and content text.
     */
    public void showExternalPopUpDialog(String mExternalText, String pickSlipNumber) {
        try {
            popUpDialog = new AlertDialog.Builder(getContext());
            @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.internal_external_popup_dialog_design, null);
            popUpDialog.setView(view);

            AlertDialog alertDialog = popUpDialog.create();
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.setCancelable(false);

            alertDialog.getWindow().setGravity(Gravity.BOTTOM);

            alertDialog.show();
            ImageView close = view.findViewById(R.id.btn_close);
            TextView popUpTextView = view.findViewById(R.id.view_internal_text);
            TextView pickSlip = view.findViewById(R.id.pick_slip_number);
            TextView externalText = view.findViewById(R.id.id_content);

            popUpTextView.setText("External Text");
            externalText.setText(mExternalText);
            pickSlip.setText(pickSlipNumber);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps run in this order: send the network request, reset the list to empty, then fill it
     * from the summary fragment's cached outstanding list, if one exists, while the request is
     * still running. When the response arrives it replaces that adapter.
     */
    @Override
    protected void setUpUI() {
        performPoOutstandingRequest();
        resetRecyclerView();
        prepareAlbums();
        int[] color_map = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(color_map);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks the load as a pull-to-refresh, so the swipe indicator is used instead of
                // the overlay.
                isPullToRefreshCall = true;
                refreshView();
            }
        });
    }

    @Override
    protected void setUpToolBar() {
    }

    /**
     * Adds one HamButton per piece the menu's place enum reports. Only indexes 0, 1 and 2 receive
     * a label and listener, and any other index adds no builder.
     */
    private void setUpFloatingActionMenu() {
        // The position is restored before the buttons are built, so the menu appears where the
        // user last left it.
        bmb.setUse3DTransformAnimation(false);
        bmb.setDuration(300);
        updateFloatingBtnXY();
        for (int i = 0; i < bmb.getPiecePlaceEnum().pieceNumber(); i++) {
            HamButton.Builder builder = new HamButton.Builder();
            builder.normalColor(ContextCompat.getColor(requireContext(), R.color.nzs_text_color_theme)).pieceColor(Color.WHITE)
                    .containsSubText(false)
                    .imagePadding(new Rect(getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                            getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                            getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                            getResources().getInteger(R.integer.floating_menu_item_icon_padding)))
                    .highlightedColorRes(R.color.nzs_button_color_orange);
            builder.rippleEffect(false);
            switch (i) {
                case 0:
                    builder.normalImageRes(R.drawable.ic_bmb_complete).normalText(getString(R.string.btn_lbl_receipt_count_line)).listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            // Asks the adapter for its saved line entries (argument false). A
                            // non-empty list goes to the counted-line confirmation; null or empty
                            // shows a snackbar instead.
                            if (mPOReceiptOutstandingItemsRecycleItemAdapter != null) {
                                List<PoWholeOrderRecieptItems> poReceivedItems = mPOReceiptOutstandingItemsRecycleItemAdapter.setDataToPoItemReceiptRequest(false);
                                if (poReceivedItems != null && poReceivedItems.size() > 0) {
                                    confirmReceiptCountedLine(poReceivedItems);
                                } else {
                                    showTopSnackBar("No saved data to proceed", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                                }
                            }
                        }
                    });
                    bmb.addBuilder(builder);
                    break;
                case 1:
                    builder.normalImageRes(R.drawable.ic_bmb_dg_details).normalText(getString(R.string.btn_lbl_whole_order_receipt)).listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            // Moves the adapter on to its next item for the whole-order walk.
                            if (mPOReceiptOutstandingItemsRecycleItemAdapter != null) {
                                mPOReceiptOutstandingItemsRecycleItemAdapter.callNextItem();
                            }
                        }
                    });
                    bmb.addBuilder(builder);
                    break;
                case 2:
                    builder.normalImageRes(R.drawable.ic_bmb_scan).normalText(getString(R.string.btn_lbl_scan_item)).listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            // Opens the product-code scan screen with the adapter's current scan
                            // item.
                            if (mPOReceiptOutstandingItemsRecycleItemAdapter != null) {
                                POReceiptScanItem mScanItem = mPOReceiptOutstandingItemsRecycleItemAdapter.getPOReceiptScanItem();
                                goToGetProductCodeFragment(mScanItem);
                            }
                        }
                    });
                    bmb.addBuilder(builder);
                    break;
            }
        }
    }

    /**
     * Stores the menu's current X/Y in MainActivity so the next screen's menu can open in the same
     * place.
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
     * Uses the stored position when one exists. Otherwise it offsets from the bottom-right by
     * multiples of densityDpi: with a 1080x1920 screen at 480 dpi, x = 1080 - 240 = 840 and y =
     * 1920 - 768 = 1152.
     */
    private void updateFloatingBtnXY() {
        if (bmb != null) {
            FloatingButtonCodinates floatingButtonCodinates = ((MainActivity) getLifecycleActivity()).retrieveFloatingButtonLocations();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            if (floatingButtonCodinates != null) {
                bmb.setX(floatingButtonCodinates.getX());
                bmb.setY(floatingButtonCodinates.getY());
            } else {
                Display display = getLifecycleActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                int deviceWidth, deviceHeight;
                display.getSize(size);
                deviceWidth = size.x;
                deviceHeight = size.y;
                bmb.setX(deviceWidth - 0.5f * metrics.densityDpi);
                bmb.setY(deviceHeight - 1.6f * metrics.densityDpi);
            }
        }
    }

    /**
     * emptyFeed is set first so that a failed reload shows the empty state. The adapter is emptied
     * and the empty view shown until showPOOutStandingDetailsResponse fills it again.
     */
    public void refreshView() {
        emptyFeed = true;
        resetRecyclerView();
        toggleView(true);
        performPoOutstandingRequest();
    }

    /**
     * Rebinds an empty list while keeping the current internal and external texts.
     */
    private void resetRecyclerView() {
        initRecyclerView(new ArrayList<>(), internalTextResponse, externalTextResponse);
    }

    /**
     * The presenter calls back into the PORView methods below. Every request method here casts it
     * to PORPresenter.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void initializePresenter() {
        NZSService nzsService = new NZSService();
        PORServiceImpl porService = new PORServiceImpl(nzsService);
        presenter = new PORPresenterImpl(getLifecycleActivity(), porService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    /**
     * Each call builds a new sticky-header layout manager and a new adapter, so any state held by
     * the previous adapter is dropped.
     */
    protected void initRecyclerView(List<PoOutstandingItems> items, String internalText, String externalText) {
        StickyHeadersLinearLayoutManager poReciptOutstandingListRecycleView = new StickyHeadersLinearLayoutManager<>(getLifecycleActivity());
        poReciptOutstandingListRecycleView.setOrientation(LinearLayoutManager.VERTICAL);
        poReciptOutstandingListRecycleView.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(poReciptOutstandingListRecycleView);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mPOReceiptOutstandingItemsRecycleItemAdapter = new POReciptOutStandingItemsRecycleItemAdapter(getLifecycleActivity(), items, internalText, externalText, false, this);
        mRecyclerView.setAdapter(mPOReceiptOutstandingItemsRecycleItemAdapter);
    }

    /**
     * Shows the outstanding list already cached by POReceiptSummaryFragment so rows appear before
     * the network reply. If that fragment is absent, nothing changes; if its list is empty, the
     * empty view is shown.
     */
    private void prepareAlbums() {
        if (POReceiptSummaryFragment.poReceiptSummaryFragment != null) {
            if (POReceiptSummaryFragment.poReceiptSummaryFragment.getOustandingList().size() > 0) {
                List<PoOutstandingItems> items = POReceiptSummaryFragment.poReceiptSummaryFragment.getOustandingList();
                initRecyclerView(items, internalTextResponse, externalTextResponse);
                toggleView(false);
            } else {
                toggleView(true);
            }
        }
    }

    /**
     * Flattens the response into one list. Each PO with at least one item gets a header row with
     * its PO number and the first item's supplier name ("" when null), followed by its items
     * tagged with that PO number. POs with null or empty item lists are skipped. For example, A(2
     * items), B(0), C(1) becomes [A header, a1, a2, C header, c1]. The item objects from the
     * response are modified in place.
     */
    public List<PoOutstandingItems> getOutStandingList(POOutStandingDetailResponse pOOutStandingDetailResponse) {
        List<PoOutstandingItems> items = new ArrayList<>();
        if (pOOutStandingDetailResponse != null && pOOutStandingDetailResponse.getOutstanding() != null && pOOutStandingDetailResponse.getOutstanding().size() > 0) {
            for (int k = 0; k < pOOutStandingDetailResponse.getOutstanding().size(); k++) {
                if (pOOutStandingDetailResponse.getOutstanding().get(k).getItems() != null && pOOutStandingDetailResponse.getOutstanding().get(k).getItems().size() > 0) {
                    String poNumber = pOOutStandingDetailResponse.getOutstanding().get(k).getPoNumber();
                    String supName = pOOutStandingDetailResponse.getOutstanding().get(k).getItems().get(0).getSupName() != null ? pOOutStandingDetailResponse.getOutstanding().get(k).getItems().get(0).getSupName():"";

                    PoOutstandingItems header = new PoOutstandingItems();
                    header.setPoNo(poNumber);
                    header.setSupName(supName);
                    header.setHeader(true);
                    items.add(header);

                    for (PoOutstandingItems item : pOOutStandingDetailResponse.getOutstanding().get(k).getItems()) {
                        item.setPoNo(poNumber);
                        item.setHeader(false);
                        items.add(item);
                    }
                }
            }
        }
        return items;
    }

    /**
     * Starting is posted to the view's queue and checks for null and an existing refresh again
     * when it runs. Stopping happens at once. Both do nothing if the view was never bound.
     */
    private void setSwipeLayoutLoading(final boolean isStartLoading) {
        if (mSwipeRefreshLayout == null)
            return;
        if (isStartLoading) {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override public void run() {
                    try {
                        if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing())
                            mSwipeRefreshLayout.setRefreshing(true);
                    } catch (Exception e) {
                        Log.e(TAG, "setSwipeLayoutLoading: " + e.toString());
                    }
                }
            });
        } else {
            if (mSwipeRefreshLayout.isRefreshing())
                mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        ((MainActivity) getLifecycleActivity()).registerReceiver(this);
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The position is saved before the view is torn down. The details fragment is told to
        // update its own menu only after that.
        saveFloatingBtnXY();
        if (bmb != null)
            bmb.reboom();
        if (POReceiptDetailsFragment.poReceiptDetailsFragment != null) {
            POReceiptDetailsFragment.poReceiptDetailsFragment.updateFloatingMenuFromOutSide();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clearing the static reference stops other screens from calling into a destroyed
        // fragment.
        poOutstandingFragment = null;
        if (null != myAlertDialogOne) {
            myAlertDialogOne.dismiss();
            myAlertDialogOne = null;
        }
        if (null != myAlertDialogTwo) {
            myAlertDialogTwo.dismiss();
            myAlertDialogTwo = null;
        }
        super.onDestroy();
    }

    /**
     * The list is stored in a field, and the confirm listener reads it later. On confirm, an open
     * product-detail screen is closed through callBack first. The request then carries the user
     * email, the pre-receipt flag and the user code. Cancel only dismisses the dialog.
     */
    public void confirmWholeOrderReceipt(List<PoWholeOrderRecieptItems> poWholeOrderReceiptItems) {
        poWholeOrderReceiptItemList = poWholeOrderReceiptItems;
        showAlertDialog(true, getString(R.string.title_whole_order_receipt_confirmation), getString(R.string.message_confirm_whole_order_receipt), getString(R.string.confirm), getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @SuppressLint({"LongLogTag", "ResourceAsColor"})
            public void onClick(DialogInterface dialog, int which) {
                if (ProductDetailPOReceiptFragment.productDetailPOReceiptFragment != null) {
                    ProductDetailPOReceiptFragment.productDetailPOReceiptFragment.callBack();
                }
                LoginResponse mLoginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
                PoWholeOrdereRecieptRequest poWholeOrdereRecieptRequest = new PoWholeOrdereRecieptRequest();
                poWholeOrdereRecieptRequest.setPoItems(poWholeOrderReceiptItemList);
                poWholeOrdereRecieptRequest.setUserEmail(mLoginResponse.getEmail());
                // The flag is "Y" when the app's current receipt label equals the lbl_pre_receipt
                // string and "N" for any other label. It is left unset when the label is null.
                if (BaseApplication.getBaseApplication().getReceiptPreReceiptLabel() != null) {
                    if (BaseApplication.getBaseApplication().getReceiptPreReceiptLabel().equals(POOutstandingFragment.this.getResources().getString(R.string.lbl_pre_receipt))) {
                        poWholeOrdereRecieptRequest.setIsPreReceipt("Y");
                    } else {
                        poWholeOrdereRecieptRequest.setIsPreReceipt("N");
                    }
                }
                poWholeOrdereRecieptRequest.setUserCode(preferences.getString("USER_CODE", ""));

                performPoItemReceiptRequest(poWholeOrdereRecieptRequest);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the same kind of request as confirmWholeOrderReceipt but sends it through getAddUnit.
     * It does not close the product-detail screen.
     */
    public void confirmReceiptCountedLine(List<PoWholeOrderRecieptItems> poReceiptOrderLineItems) {
        poReceiptOrderLineItemList = poReceiptOrderLineItems;
        showAlertDialog(true, getString(R.string.title_receipt_counted_line_confirmation), getString(R.string.message_confirm_receipt_counted_line), getString(R.string.confirm), getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @SuppressLint({"LongLogTag", "ResourceAsColor"})
            public void onClick(DialogInterface dialog, int which) {
                LoginResponse mLoginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
                PoWholeOrdereRecieptRequest poWholeOrdereRecieptRequest = new PoWholeOrdereRecieptRequest();
                poWholeOrdereRecieptRequest.setPoItems(poReceiptOrderLineItemList);
                poWholeOrdereRecieptRequest.setUserEmail(mLoginResponse.getEmail());
                if (BaseApplication.getBaseApplication().getReceiptPreReceiptLabel() != null) {
                    if (BaseApplication.getBaseApplication().getReceiptPreReceiptLabel().equals(POOutstandingFragment.this.getResources().getString(R.string.lbl_pre_receipt))) {
                        poWholeOrdereRecieptRequest.setIsPreReceipt("Y");
                    } else {
                        poWholeOrdereRecieptRequest.setIsPreReceipt("N");
                    }
                }
                poWholeOrdereRecieptRequest.setUserCode(preferences.getString("USER_CODE", ""));

                performReceiptOrderLine(poWholeOrdereRecieptRequest);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
    }

    public void lotInCompleteAlert(String poNumber, String itemCode) {
        // The message puts the PO number and item code on their own lines between the two
        // string-resource parts. The single OK button only dismisses the dialog.
        showAlertDialog(false, "Warning", getString(R.string.lot_incomplete_msg_part1) + "\npo number : " + poNumber + "\nitem code : " + itemCode + "\n" + getString(R.string.lot_incomplete_msg_part2),
                getString(R.string.ok), null, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, null);
    }

    /**
     * When a breadcrumb parent is registered, the scan screen replaces a child in that parent's
     * container. Otherwise MainActivity adds it as a new fragment. Both paths save the menu
     * position first.
     */
    public void goToGetProductCodeFragment(POReceiptScanItem mSelectedScanItem) {
        saveFloatingBtnXY();
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new POGetProductCodeScanFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(POGetProductCodeScanFragment.newInstance(mSelectedScanItem), true, POGetProductCodeScanFragment.getTAG());
        } else {
            new POGetProductCodeScanFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(POGetProductCodeScanFragment.newInstance(mSelectedScanItem), POGetProductCodeScanFragment.getTAG());
        }
    }

    /**
     * Closes the product-detail screen first, then advances the adapter 400 ms later on a Handler
     * bound to the calling thread's looper.
     */
    public void callWholeOrderNextItem() {
        if (ProductDetailPOReceiptFragment.productDetailPOReceiptFragment != null) {
            ProductDetailPOReceiptFragment.productDetailPOReceiptFragment.callBack();
        }
        if (mPOReceiptOutstandingItemsRecycleItemAdapter != null) {
            // Give the detail screen time to close before moving to the next item
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPOReceiptOutstandingItemsRecycleItemAdapter.callNextItem();
                }
            }, 400);
        }
    }

    /**
     * Navigates the same way as goToGetProductCodeFragment. The four string arguments are passed
     * as "", and the whole-order flag goes to the details screen.
     */
    public void goToProductDetailPOReceiptFragment(Item mItemObj, boolean isWholeOrderReceipt) {
        saveFloatingBtnXY();
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new ProductDetailPOReceiptFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(ProductDetailPOReceiptFragment.newInstance(mItemObj, "", "", "", "", isWholeOrderReceipt), true, ProductDetailPOReceiptFragment.getTAG());
        } else {
            new ProductDetailPOReceiptFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(ProductDetailPOReceiptFragment.newInstance(mItemObj, "", "", "", "", isWholeOrderReceipt), ProductDetailPOReceiptFragment.getTAG());

        }
    }

    public void loadAddReceiptBottomSheet(PoOutstandingItems selectedOustandingItem) {
        // The application-wide flag is set before the sheet opens, so repeated calls open only one
        // sheet while the flag stays set.
        if (!BaseApplication.getBaseApplication().isLoadAddReceiptBottomSheet()) {
            BaseApplication.getBaseApplication().setLoadAddReceiptBottomSheet(true);
            new AddReceiptBottomSheetFragment();
            AddReceiptBottomSheetFragment.newInstance(selectedOustandingItem).show(getParentFragmentManager(), AddReceiptBottomSheetFragment.getTAG());
        }
    }

    public void performPrintLabelNoRequest(String poNumber, String webId, String labelCount, String itemCode) {
        LoginResponse mLoginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        // This copy is kept for showLabelPrintResponse, which reads its PO number and item code.
        // The request actually sent is the second object below, which also carries the user code.
        mPrintLabelsRequest = new PrintLabelsRequest();
        mPrintLabelsRequest.setUserEmail(mLoginResponse.getEmail());
        mPrintLabelsRequest.setPoNumber(poNumber);
        mPrintLabelsRequest.setWebId(webId);
        mPrintLabelsRequest.setLabelCount(labelCount);
        mPrintLabelsRequest.setItemCode(itemCode);

        PrintLabelsRequest request = new PrintLabelsRequest();
        request.setUserEmail(mLoginResponse.getEmail());
        request.setPoNumber(poNumber);
        request.setWebId(webId);
        request.setLabelCount(labelCount);
        request.setUserCode(preferences.getString("USER_CODE", ""));

        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PORPresenter) presenter).printLabel(request);
        } else {
            showTopSnackBar("No internet connection was found", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    /**
     * Sends the whole-order receipt through the presenter; the answer arrives in
     * showPOWholeOrderReceiptResponse. When offline it shows a warning and sends nothing.
     */
    private void performPoItemReceiptRequest(PoWholeOrdereRecieptRequest poWholeOrdereRecieptRequest) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PORPresenter) presenter).getWholeOrderReceiptDetails(poWholeOrdereRecieptRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Sends counted lines through getAddUnit; the answer arrives in showAddUnitResponse.
     */
    private void performReceiptOrderLine(PoWholeOrdereRecieptRequest poWholeOrdereRecieptRequest) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PORPresenter) presenter).getAddUnit(poWholeOrdereRecieptRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Sends nothing unless the request and both nested PO-number levels are present. The user code
     * and the current search query are written into the shared request on every call, so a null
     * query clears an earlier filter.
     */
    public void performPoOutstandingRequest() {
        if (mPoGetReciepDetailsRequest != null && mPoGetReciepDetailsRequest.getPoNumbers() != null && mPoGetReciepDetailsRequest.getPoNumbers().getPoNumbers() != null) {
            mPoGetReciepDetailsRequest.setUserCode(preferences.getString("USER_CODE", ""));
            mPoGetReciepDetailsRequest.setVendorCode(po_search_query);

            if (CommonUtils.getInstance().isNetworkConnected()) {
                if (isPullToRefreshCall)
                    setSwipeLayoutLoading(true);
                else
                    setLoading(true, null);
                ((PORPresenter) presenter).getPOOutStandingDetails(mPoGetReciepDetailsRequest);
            } else {
                // When offline, a pending pull-to-refresh is stopped and reset, and the floating
                // menu is hidden along with the warning.
                if (isPullToRefreshCall) {
                    setSwipeLayoutLoading(false);
                    isPullToRefreshCall = false;
                }
                showAlertDialog(false, "Warning", "No internet connection was found", null);
                bmb.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the PO, whole-order flag and variant code so showPOItemsByWebIdResponse can build the
     * detail item. When offline those values are cleared again and the product-details flag is
     * released.
     */
    public void performGetProductDetailsForWebIdRequest(String mPoNumber, String webIDValue, boolean isWholeOrderReceipt, String mItemCode) {
        mSelectedPoNo = mPoNumber;
        isWholeOrder = isWholeOrderReceipt;
        mVariantCode = mItemCode;

        LoginResponse mLoginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        String mDeliverySequence = mLoginResponse.getDeliverySequence();
        String mCustomerNumber = mLoginResponse.getCustomerNumber();
        String mUserToken = mLoginResponse.getEmail();
        String user_code = preferences.getString("USER_CODE", "");

        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PORPresenter) presenter).getPOItemsByWebId(mPoNumber, webIDValue, mDeliverySequence, mCustomerNumber, mUserToken, "", user_code);
        } else {
            BaseApplication.getBaseApplication().setLoadPoProductDetailsScreen(false);
            mSelectedPoNo = null;
            isWholeOrder = false;
            mVariantCode = null;
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Used by the scan path. fromHScanner is set only when the request is actually sent, which
     * makes the response merge mItem into the detail item.
     */
    public void performGetProductDetailsForWebIdRequest(String mPoNumber, String webIDValue) {
        LoginResponse mLoginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        String mDeliverySequence = mLoginResponse.getDeliverySequence();
        String mCustomerNumber = mLoginResponse.getCustomerNumber();
        String mUserToken = mLoginResponse.getEmail();
        String user_code = preferences.getString("USER_CODE", "");

        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            fromHScanner = true;
            ((PORPresenter) presenter).getPOItemsByWebId(mPoNumber, webIDValue, mDeliverySequence, mCustomerNumber, mUserToken, "", user_code);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showPOItemsByWebIdResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
        // Loading stops before the visibility check so the spinner never stays on screen.
        setLoading(false, null);
        // Loading is stopped before this check, so the spinner is cleared even when the fragment
        // is gone. An early return here still clears the scanner state first.
        if (!isAdded() || !isVisible()) {
            fromHScanner = false;
            mItem = null;
            return;
        }
        if (productByCodeFeaturedItemsResponse.isSuccess()) {
            // A successful reply without an item code releases the product-details flag and shows
            // a warning instead of navigating.
            if (productByCodeFeaturedItemsResponse.getItmCode() == null) {
                BaseApplication.getBaseApplication().setLoadPoProductDetailsScreen(false);
                showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            } else if (fromHScanner) {

                // Scanner branch: PO number, PO list, spinner list and variant are copied from
                // mItem only when each is non-null. The previous back-stack entry is popped before
                // the details screen opens. The screen opens only when the flag is not already
                // set, and opening it sets the flag.
                Item mItemObj = ((MainActivity) getLifecycleActivity()).mapToItemObject(productByCodeFeaturedItemsResponse);
                if (mItem != null) {
                    if (mItem.getPoNumber() != null) {
                        mItemObj.setPoNumber(mItem.getPoNumber());
                    }
                    if (mItem.getPoNumberList() != null) {
                        mItemObj.setPoNumberList(mItem.getPoNumberList());
                    }
                    if (mItem.getSpinnerItemList() != null) {
                        mItemObj.setSpinnerItemList(mItem.getSpinnerItemList());
                    }
                    if (mItem.getItmRecentlyOrderedVariant() != null) {
                        mItemObj.setItmRecentlyOrderedVariant(mItem.getItmRecentlyOrderedVariant());
                    }
                }
                getParentFragmentManager().popBackStack();
                if (!BaseApplication.getBaseApplication().isLoadPoProductDetailsScreen()) {
                    BaseApplication.getBaseApplication().setLoadPoProductDetailsScreen(true);
                    goToProductDetailPOReceiptFragment(mItemObj, false);
                }

            } else {
                // List branch: the detail item uses the PO, variant and whole-order flag stored by
                // the four-argument lookup.
                Item mItemObj = ((MainActivity) getLifecycleActivity()).mapToItemObject(productByCodeFeaturedItemsResponse);
                mItemObj.setPoNumber(mSelectedPoNo);
                mItemObj.setItmRecentlyOrderedVariant(mVariantCode);
                goToProductDetailPOReceiptFragment(mItemObj, isWholeOrder);
            }

        } else {
            // A failure releases the product-details flag. An expired token clears session data
            // and returns before the context fields below are reset.
            BaseApplication.getBaseApplication().setLoadPoProductDetailsScreen(false);
            if (productByCodeFeaturedItemsResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                return;
            } else if (productByCodeFeaturedItemsResponse.isAPIError() && productByCodeFeaturedItemsResponse.getModelState() != null) {
                showTopSnackBar(productByCodeFeaturedItemsResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(productByCodeFeaturedItemsResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
        // The request context is cleared so the next web-id response cannot reuse it.
        mSelectedPoNo = null;
        isWholeOrder = false;
        mVariantCode = null;
        fromHScanner = false;
        mItem = null;
    }

    @Override
    public void showPOOutStandingDetailsResponse(POOutStandingDetailResponse pOOutStandingDetailResponse) {
        // Both spinners stop and the pull-to-refresh mode ends before the visibility check, so a
        // reply that arrives after leaving the screen still clears them.
        setLoading(false, null);
        setSwipeLayoutLoading(false);
        isPullToRefreshCall = false;
        if (!isAdded() || !isVisible())
            return;
        if (pOOutStandingDetailResponse.isSuccess()) {
            // A successful reply with POs is flattened and sorted. The list, the texts from the
            // first PO and the visible menu are applied only when rows remain. A successful empty
            // reply only hides the menu and leaves the empty view from refreshView in place.
            if (pOOutStandingDetailResponse.getOutstanding() != null && pOOutStandingDetailResponse.getOutstanding().size() > 0) {
                List<PoOutstandingItems> items = sortItemList(getOutStandingList(pOOutStandingDetailResponse));
                if (items != null && items.size() > 0) {
                    internalTextResponse = pOOutStandingDetailResponse.getOutstanding().get(0).getInternalText();
                    externalTextResponse = pOOutStandingDetailResponse.getOutstanding().get(0).getExternalText();
                    initRecyclerView(items, internalTextResponse, externalTextResponse);
                    emptyFeed = false;
                    toggleView(false);
                    bmb.setVisibility(View.VISIBLE);
                }

            } else {
                bmb.setVisibility(View.GONE);
            }
        } else {
            // A failed reply shows the empty state only when nothing loaded successfully since the
            // last refreshView. The error is then reported by token expiry, API model state or
            // message.
            if (emptyFeed) {
                toggleView(true);
                bmb.setVisibility(View.GONE);
            }
            if (pOOutStandingDetailResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (pOOutStandingDetailResponse.isAPIError() && pOOutStandingDetailResponse.getModelState() != null) {
                showTopSnackBar(pOOutStandingDetailResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(pOOutStandingDetailResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    // Within each PO group: lines with no lots first, then partly counted, then fully counted
    private List<PoOutstandingItems> sortItemList(List<PoOutstandingItems> items){
        // The four lists collect one PO group at a time. Each line goes to full when its lot total
        // equals the remaining quantity, partial when the total is above zero but below it, and
        // no-match otherwise. Example: ordered "10.0", receipted "4" gives remaining 6. Lots of 6
        // mean full, 3 mean partial, and 0 or 8 mean no-match. A line with nothing remaining and
        // no lots has count 0 equal to remaining 0, so it is full.
        List<PoOutstandingItems> noMatchList = new ArrayList<>();
        List<PoOutstandingItems> partialList = new ArrayList<>();
        List<PoOutstandingItems> fullList = new ArrayList<>();
        List<PoOutstandingItems> itemsSorted = new ArrayList<>();

        for(PoOutstandingItems item : items){
            // A null or empty quantity counts as "0". Values are parsed as doubles and rounded, so
            // "2.5" becomes 3. Text that does not parse throws NumberFormatException.
            String strOderedCount = item.getOrderedQty() != null && !item.getOrderedQty().isEmpty() ? item.getOrderedQty() : "0";
            strOderedCount = String.valueOf(Math.round(Double.parseDouble(strOderedCount)));

            String strReceiptCount = item.getReceiptedQty() != null && !item.getReceiptedQty().isEmpty() ? item.getReceiptedQty() : "0";
            strReceiptCount = String.valueOf(Math.round(Double.parseDouble(strReceiptCount)));

            int intOrderedCount = Integer.parseInt(strOderedCount);
            int intReceiptedCount = Integer.parseInt(strReceiptCount);

            int remainingQty = intOrderedCount-intReceiptedCount;

            // The total comes from the locally stored lots, so it changes as lots are saved or
            // deleted even when the server data stays the same.
            long count = getCurrentTotalQuantity(item.getPoNo(), item.getItemCode());

            // A header flushes the previous group's buckets, then adds itself. The first header
            // flushes empty lists, so every header still comes before its own lines.
            if(item.isHeader()){
                itemsSorted.addAll(noMatchList);
                itemsSorted.addAll(partialList);
                itemsSorted.addAll(fullList);
                itemsSorted.add(item);

                noMatchList = new ArrayList<>();
                partialList = new ArrayList<>();
                fullList = new ArrayList<>();
                continue;
            }

            if(count == remainingQty){
                fullList.add(item);
            } else if(count < remainingQty && count!=0){
                partialList.add(item);
            } else {
                noMatchList.add(item);
            }
        }

        // Flushes the last group, which has no header after it to trigger the flush.
        itemsSorted.addAll(noMatchList);
        itemsSorted.addAll(partialList);
        itemsSorted.addAll(fullList);

        return itemsSorted;
    }

    /**
     * Adds up the quantity of each stored lot for the PO and item. A null quantity counts as 0,
     * null arguments give 0, and a quantity that is not an integer throws NumberFormatException.
     */
    private int getCurrentTotalQuantity(String poNumber, String itmCode){

        int sum =0;

        if(poNumber != null && itmCode !=null){
            List<LotItemDB> allLots = BaseApplication.getBaseApplication().getLotItems(poNumber, itmCode);
            if(allLots.size()>0){
                for(LotItemDB lot : allLots){
                    String qty = lot.getQuantity()!=null?lot.getQuantity():"0";
                    int qtyInt = Integer.parseInt(qty);
                    sum = sum + qtyInt;
                }
            }
        }
        return sum;
    }

    @Override
    public void showPOWholeOrderReceiptResponse(POWholeOrderReceiptResponse pOWholeOrderReceiptResponse) {
        setLoading(false, null);
        if (!isAdded() || !isVisible())
            return;
        // Only a status equal to exactly "true" counts as success. POs with null or empty numbers
        // are dropped from both lists. Local lots and receipt rows for the successful POs are
        // deleted before the reload, so the re-sort no longer counts them. An empty receive list
        // shows "failed".
        if (pOWholeOrderReceiptResponse.isSuccess()) {
            if (pOWholeOrderReceiptResponse.getPoReceive() != null && pOWholeOrderReceiptResponse.getPoReceive().size() > 0) {
                poWholeOrderReceiptItemList.clear();
                List<String> successPoNumbers = new ArrayList<>();
                List<String> failedPoNumbers = new ArrayList<>();
                for (PoReceiveItem items : pOWholeOrderReceiptResponse.getPoReceive()) {
                    if (items.getStatus() != null && !items.getStatus().isEmpty() && items.getStatus().equals("true")) {
                        if (items.getPoNumber() != null && !items.getPoNumber().isEmpty()) {
                            successPoNumbers.add(items.getPoNumber());
                        }
                    } else {
                        if (items.getPoNumber() != null && !items.getPoNumber().isEmpty()) {
                            failedPoNumbers.add(items.getPoNumber());
                        }
                    }
                }
                deleteSuccessPoNumber(successPoNumbers);
                refreshView();
                showSuccessAndFailedPoNumberList(successPoNumbers, failedPoNumbers, "Whole order response");
                if (POReceiptedFragment.poReceiptedFragment != null) {
                    POReceiptedFragment.poReceiptedFragment.refreshView();
                }
            } else {
                showTopSnackBar("failed", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        } else {
            if (pOWholeOrderReceiptResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (pOWholeOrderReceiptResponse.isAPIError() && pOWholeOrderReceiptResponse.getModelState() != null) {
                showTopSnackBar(pOWholeOrderReceiptResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(pOWholeOrderReceiptResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * Handles counted-line replies the same way as the whole-order reply, apart from clearing the
     * counted-line list and using a different dialog title.
     */
    @Override
    public void showAddUnitResponse(POWholeOrderReceiptResponse pOWholeOrderReceiptResponse) {
        setLoading(false, null);
        if (!isAdded() || !isVisible())
            return;
        if (pOWholeOrderReceiptResponse.isSuccess()) {
            if (pOWholeOrderReceiptResponse.getPoReceive() != null && pOWholeOrderReceiptResponse.getPoReceive().size() > 0) {
                poReceiptOrderLineItemList.clear();
                List<String> successPoNumbers = new ArrayList<>();
                List<String> failedPoNumbers = new ArrayList<>();
                for (PoReceiveItem items : pOWholeOrderReceiptResponse.getPoReceive()) {
                    if (items.getStatus() != null && !items.getStatus().isEmpty() && items.getStatus().equals("true")) {
                        if (items.getPoNumber() != null && !items.getPoNumber().isEmpty()) {
                            successPoNumbers.add(items.getPoNumber());
                        }
                    } else {
                        if (items.getPoNumber() != null && !items.getPoNumber().isEmpty()) {
                            failedPoNumbers.add(items.getPoNumber());
                        }
                    }
                }
                deleteSuccessPoNumber(successPoNumbers);
                refreshView();
                showSuccessAndFailedPoNumberList(successPoNumbers, failedPoNumbers, "Receipt Counted Lines response");
                if (POReceiptedFragment.poReceiptedFragment != null) {
                    POReceiptedFragment.poReceiptedFragment.refreshView();
                }
            } else {
                showTopSnackBar("failed", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        } else {
            if (pOWholeOrderReceiptResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (pOWholeOrderReceiptResponse.isAPIError() && pOWholeOrderReceiptResponse.getModelState() != null) {
                showTopSnackBar(pOWholeOrderReceiptResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(pOWholeOrderReceiptResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    @Override
    public void showLabelPrintResponse(PrintLabelsResponse printLabelsResponse) {
        setLoading(false, null);
        if (!isAdded() || !isVisible())
            return;
        // On success the status text is shown only when both status and text are present. The
        // stored label count for the printed PO and item is reset to "0". The stored request is
        // then cleared, except on token expiry, which returns first.
        if (printLabelsResponse.isSuccess()) {
            if (printLabelsResponse.getStatus() != null && printLabelsResponse.getStatusText() != null) {
                showTopSnackBar(printLabelsResponse.getStatusText(), ContextCompat.getColor(requireContext(), R.color.green));
            }
            if (mPrintLabelsRequest != null && mPrintLabelsRequest.getPoNumber() != null && mPrintLabelsRequest.getItemCode() != null) {
                BaseApplication.getBaseApplication().updateNoOfLabelCount(mPrintLabelsRequest.getPoNumber(), mPrintLabelsRequest.getItemCode(), "0");
            }
        } else {
            if (printLabelsResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                return;
            } else if (printLabelsResponse.isAPIError() && printLabelsResponse.getModelState() != null) {
                showTopSnackBar(printLabelsResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(printLabelsResponse.getStatusText(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
        mPrintLabelsRequest = null;
    }

    /**
     * This screen takes no action on the three responses below.
     */
    @Override
    public void showSetNewBarcodeResponse(SetNewBarcodeResponse setNewBarcodeResponse) {

    }

    @Override
    public void showReceiptDetailsResponse(PoRecieptDetailsResponse poRecieptDetailsResponse) {

    }

    @Override
    public void showLockUnlockResponse(LockUnlockResponse lockUnlockResponse) {

    }

    @Override
    public void showPOItemsByProductCodeResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
        setLoading(false, null);
        if (!isAdded() || !isVisible())
            return;
        // The item code is checked in the nested data when present, otherwise at the top level.
        // When it is missing, a warning appears, and its OK button still maps the item and runs
        // the list check, which leads to the unrecognized-items dialog unless the web id matches a
        // row.
        if (productByCodeFeaturedItemsResponse.isSuccess()) {
            if (productByCodeFeaturedItemsResponse.getData() != null) {
                if (productByCodeFeaturedItemsResponse.getData().getItmCode() == null) {
                    showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Item mItemObj = ((MainActivity) getLifecycleActivity()).mapToItemObject(productByCodeFeaturedItemsResponse);
                            checkItemAvailableInItemList(mItemObj);
                            dialog.dismiss();
                        }
                    });
                } else {
                    Item mItemObj = ((MainActivity) getLifecycleActivity()).mapToItemObject(productByCodeFeaturedItemsResponse);
                    checkItemAvailableInItemList(mItemObj);

                }
            } else if (productByCodeFeaturedItemsResponse.getItmCode() == null) {
                showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Item mItemObj = ((MainActivity) getLifecycleActivity()).mapToItemObject(productByCodeFeaturedItemsResponse);
                        checkItemAvailableInItemList(mItemObj);
                        dialog.dismiss();
                    }
                });
            } else {
                Item mItemObj = ((MainActivity) getLifecycleActivity()).mapToItemObject(productByCodeFeaturedItemsResponse);
                checkItemAvailableInItemList(mItemObj);
            }
        } else {
            if (productByCodeFeaturedItemsResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (productByCodeFeaturedItemsResponse.isAPIError() && productByCodeFeaturedItemsResponse.getModelState() != null) {
                showTopSnackBar(productByCodeFeaturedItemsResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(productByCodeFeaturedItemsResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * bringToFront keeps the bar drawn above the list. It does nothing if the view is not bound.
     */
    public void setHorizontalLoading(boolean on) {
        if (horizontalProgress != null) {
            horizontalProgress.bringToFront();
            int vis = on ? View.VISIBLE : View.GONE;
            horizontalProgress.setVisibility(vis);
        }
    }

    /**
     * true shows the empty image and hides the list, lot layout and menu. false only swaps the
     * image and list back, so callers must show the menu themselves.
     */
    private void toggleView(boolean visible) {
        if (mEmptyFeedMessage == null || mRecyclerView == null)
            return;
        if (visible) {
            mEmptyFeedMessage.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            lotNumberLayout.setVisibility(View.GONE);
            bmb.setVisibility(View.GONE);
            mEmptyFeedMessage.setImageResource(R.drawable.empty_data_image);
        } else {
            mEmptyFeedMessage.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For each successful PO, its lots and its stored receipt rows are removed from the
     * application's local store.
     */
    private void deleteSuccessPoNumber(List<String> successPoNumbers) {
        for (String poNumber : successPoNumbers) {
            BaseApplication.getBaseApplication().deleteLotItemByPoNumber(poNumber);
            BaseApplication.getBaseApplication().deletePOReceiptItemToDB(poNumber);
        }
    }

    /**
     * Joins each list with a trailing ", ", so ["P1","P2"] becomes "P1, P2, ", and hides the
     * container for an empty list. OK unlocks the PO numbers through the PO-number fragment,
     * returns the summary screen to scanning, then dismisses. The dialog is shown only while the
     * activity is not finishing.
     */
    protected void showSuccessAndFailedPoNumberList(List<String> successPo, List<String> failedPo, String title) {
        String successPoNumbers = "";
        String failedPoNumbers = "";
        for (String string : successPo) {
            successPoNumbers += string + ", ";
        }
        for (String string : failedPo) {
            failedPoNumbers += string + ", ";
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getLifecycleActivity());
        @SuppressLint("InflateParams") View dialogView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.po_number_response_alert, null);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setCancelable(false);
        TextView mSuccessPoNumbers = dialogView.findViewById(R.id.success_po_numbers);
        TextView mFailedPoNumbers = dialogView.findViewById(R.id.failed_po_numbers);
        LinearLayout successContainer = dialogView.findViewById(R.id.success_container);
        LinearLayout failedContainer = dialogView.findViewById(R.id.failed_container);

        if (successPoNumbers.length() > 0) {
            successContainer.setVisibility(View.VISIBLE);
        } else {
            successContainer.setVisibility(View.GONE);
        }
        if (!failedPoNumbers.isEmpty()) {
            failedContainer.setVisibility(View.VISIBLE);
        } else {
            failedContainer.setVisibility(View.GONE);
        }
        mSuccessPoNumbers.setText(successPoNumbers);
        mFailedPoNumbers.setText(failedPoNumbers);

        alertDialogBuilder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (GetPOReceiptNoFragment.getPOReceiptNoFragment != null) {
                            GetPOReceiptNoFragment.getPOReceiptNoFragment.deleteAndUnlockPONumbers();
                        }
                        if (POReceiptSummaryFragment.poReceiptSummaryFragment != null) {
                            POReceiptSummaryFragment.poReceiptSummaryFragment.goToScanScreen();
                        }
                        myAlertDialogTwo.dismiss();
                    }
                });

        alertDialogBuilder.setView(dialogView);
        myAlertDialogTwo = alertDialogBuilder.create();
        if (!getLifecycleActivity().isFinishing())
            myAlertDialogTwo.show();
    }

    /**
     * Re-sorts the adapter's current rows with the latest lot totals, so lines move between
     * buckets after their counts change without a reload.
     */
    public void notifyDataSetChange() {
        if (mPOReceiptOutstandingItemsRecycleItemAdapter != null) {
            mPOReceiptOutstandingItemsRecycleItemAdapter.setOrdersItemList(sortItemList(mPOReceiptOutstandingItemsRecycleItemAdapter.getItemList()));
        }
    }

    @Override
    public void onBarcodeEvent(final BarcodeReadEvent event) {
        if (!isAdded() || !isVisible())
            return;
        // The scan item is cleared now and read again inside the posted task, so a failed read
        // leaves it null.
        mScanItem = null;
        // update UI to reflect the data
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                mScanItem = mPOReceiptOutstandingItemsRecycleItemAdapter.getPOReceiptScanItem();
                String dataStr = CommonUtils.formatString(event.getBarcodeData());
                // An open product-detail screen or unrecognized-items dialog is closed and its
                // flag released before the lookup, so the new scan can open a fresh one.
                if (ProductDetailPOReceiptFragment.productDetailPOReceiptFragment != null) {
                    ProductDetailPOReceiptFragment.productDetailPOReceiptFragment.getParentFragmentManager().popBackStack();
                    BaseApplication.getBaseApplication().setLoadPoProductDetailsScreen(false);
                }
                if (POUnrecognizedItemsFragment.poUnrecognizedItemsFragment != null) {
                    POUnrecognizedItemsFragment.poUnrecognizedItemsFragment.dismiss();
                    BaseApplication.getBaseApplication().setLoadUnrecognizedItemScreen(false);
                }
                if (dataStr == null || mScanItem == null) {
                    showSnackBarError("Invalid Product code or PO number");
                    return;
                }
                // When the reader reports the AIM identifier checked here and the data is longer
                // than one character and starts with '0', that digit is dropped: "0123" becomes
                // "123".
                if (event.getAimId().equals("]E0") && dataStr.charAt(0) == '0' && dataStr.length() > 1) {
                    dataStr = dataStr.substring(1);
                }
                mScanItem.setBarcode(dataStr);
                performActionDone(dataStr);
                showSnackBar(dataStr);
            }
        });
    }

    /**
     * An empty code only shows a message. A non-empty code starts the product-code lookup with the
     * fixed PO argument shown; matching to real POs happens later, in
     * checkItemAvailableInItemList.
     */
    private void performActionDone(String dataStr) {
        if (dataStr.length() == 0) {
            showTopSnackBar(getResources().getString(R.string.product_number_empty), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
        if (dataStr != null && !dataStr.isEmpty()) {
            performGetProductDetailsForBarCodeRequest("xxxxxxx", dataStr);
        }
    }

    /**
     * Sends the code with the user's delivery sequence, customer number, email and user code. The
     * reply arrives in showPOItemsByProductCodeResponse.
     */
    public void performGetProductDetailsForBarCodeRequest(String poNumber, String dataStr) {
        LoginResponse mLoginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        String user_code = preferences.getString("USER_CODE", "");
        String mDeliverySequence = mLoginResponse.getDeliverySequence();
        String mCustomerNumber = mLoginResponse.getCustomerNumber();
        String mUserToken = mLoginResponse.getEmail();

        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PORPresenter) presenter).getPOItemsByProductCode(poNumber, dataStr, mDeliverySequence, mCustomerNumber, mUserToken, "", user_code);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }


    /**
     * Scans the scan item's rows for ones whose web id equals the item's web id. Each match adds
     * its PO number and a spinner label such as "P100\nS1\nQTY 12" for ordered "12.0". A missing
     * quantity appends "0" with no "QTY ". The first match supplies the preselected PO and the
     * variant code.
     */
    private void checkItemAvailableInItemList(Item mItemObj) {
        String pWenID = "";

        if (mItemObj.getWebID() != null && !mItemObj.getWebID().isEmpty()) {
            pWenID = mItemObj.getWebID();
        }


        List<String> poNumberList = new ArrayList<>();
        List<String> spinnerItemList = new ArrayList<>();

        if (mScanItem != null && mScanItem.getItemsList() != null && mScanItem.getItemsList().size() > 0) {
            for (PoOutstandingItems item : mScanItem.getItemsList()) {
                if (item.getWebId() != null && item.getWebId().equals(pWenID)) {
                    String dropText = item.getPoNo() + "\n";

                    if (item.getSupName() != null && !item.getSupName().isEmpty()) {
                        dropText += item.getSupName() + "\n";
                    }

                    if (item.getOrderedQty() != null && !item.getOrderedQty().isEmpty()) {
                        dropText += "QTY " + Math.round(Double.parseDouble(item.getOrderedQty()));
                    } else {
                        dropText += "0";
                    }

                    spinnerItemList.add(dropText);
                    poNumberList.add(item.getPoNo());
                    // When several rows match, the variant is the item code of the first match,
                    // the same row as the preselected PO.
                    if (poNumberList.size() == 1)
                        mItemObj.setItmRecentlyOrderedVariant(item.getItemCode());
                }
            }
        }

        mItemObj.setPoNumberList(poNumberList);
        mItemObj.setSpinnerItemList(spinnerItemList);
        mItem = mItemObj;

        // With a match, the first PO is preselected and the two-argument web-id lookup runs. With
        // no match, the unrecognized-items dialog opens for the scan item, guarded by an
        // application-wide flag so only one opens.
        if (poNumberList.size() > 0) {
            mItem.setPoNumber(poNumberList.get(0));
            performGetProductDetailsForWebIdRequest(poNumberList.get(0), pWenID);

        } else if (!BaseApplication.getBaseApplication().isLoadUnrecognizedItemScreen()) {
            BaseApplication.getBaseApplication().setLoadUnrecognizedItemScreen(true);
            POUnrecognizedItemsFragment poUnrecognizedItemsFragment = new POUnrecognizedItemsFragment();
            poUnrecognizedItemsFragment = POUnrecognizedItemsFragment.newInstance(mScanItem);
            poUnrecognizedItemsFragment.show(getParentFragmentManager(), poUnrecognizedItemsFragment.getTag());
        }
    }

    /**
     * Static helper that uses the focused view's window token to hide the soft keyboard.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Called by the adapter when a row's internal text is requested; the external callback below
     * works the same way.
     */
    @Override
    public void setPopUpDataCallBack(String internalText, String pickSlipNumber) {
        showInternalPopUpDialog(internalText, pickSlipNumber);
    }

    @Override
    public void setExternalPopUpDataCallBack(String externalText, String pickSlipNumber) {
        showExternalPopUpDialog(externalText, pickSlipNumber);
    }

    /**
     * Fixed tag, independent of the runtime class name used by the TAG field.
     */
    public static String getTAG() {
        return "POOutstandingFragment";
    }

}
