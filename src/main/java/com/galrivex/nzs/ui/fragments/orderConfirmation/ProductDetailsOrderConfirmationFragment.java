/*
 * Shows one product line of an order being confirmed, with images, description, colour and size
 * variants, bins and stock, and lets the user submit a counted quantity to the server.
 * initializePresenter builds three presenters: the order-confirmation one posts counted
 * quantities, the pre-dispatch one handles who-picked, DG details and barcode lookups, and the
 * order one handles stock and discrepancy calls. Each request that finds a network shows a loader,
 * and its show callback hides the loader and returns early once the fragment is no longer added
 * and visible. setUpUI must create the adapters and carousel before setItemData fills them from
 * the item. Two entry fields mirror each other through guarded TextWatchers, and a scan of the
 * same item adds one and submits.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.azoft.carousellayoutmanager.DefaultChildSelectionListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.google.gson.Gson;
import com.honeywell.aidc.BarcodeReadEvent;
import com.nightonke.boommenu.BoomButtons.HamButton;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomMenuButton;
import com.viewpagerindicator.PageIndicator;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.OrderConfirmationServiceImpl;
import com.galrivex.nzs.domain.OrderServiceImpl;
import com.galrivex.nzs.domain.PreDispatchOrderServiceImpl;
import com.galrivex.nzs.dto.FloatingButtonCodinates;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.ItemColor;
import com.galrivex.nzs.dto.ItmVariant;
import com.galrivex.nzs.dto.NotReceivedItem;
import com.galrivex.nzs.dto.OrderItem;
import com.galrivex.nzs.dto.StockCustomerDetail;
import com.galrivex.nzs.dto.StockDetail;
import com.galrivex.nzs.model.entities.request.GetStockDetailRequest;
import com.galrivex.nzs.model.entities.request.OcUpdateCountedQuantityRequest;
import com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest;
import com.galrivex.nzs.model.entities.response.CompleteAndPrintOrderResponse;
import com.galrivex.nzs.model.entities.response.CompleteOrderResponse;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.CourierChargesResponse;
import com.galrivex.nzs.model.entities.response.CreateOrderResponse;
import com.galrivex.nzs.model.entities.response.DGDetailsResponse;
import com.galrivex.nzs.model.entities.response.GetOrderLineResponse;
import com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OcConfirmOrderLinesResponse;
import com.galrivex.nzs.model.entities.response.OcPickingSlipListResponse;
import com.galrivex.nzs.model.entities.response.OcPrintOrderProductsResponse;
import com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse;
import com.galrivex.nzs.model.entities.response.OrderConfirmationResponse;
import com.galrivex.nzs.model.entities.response.OrderDetailResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse;
import com.galrivex.nzs.model.entities.response.StockResponse;
import com.galrivex.nzs.model.entities.response.UpdateCountedQuantityResponse;
import com.galrivex.nzs.model.entities.response.UserNameByCodeResponse;
import com.galrivex.nzs.model.entities.response.WhoPickThisResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.OrderConfirmationPresenter;
import com.galrivex.nzs.mvp.presenters.OrderConfirmationPresenterImpl;
import com.galrivex.nzs.mvp.presenters.OrderPresenter;
import com.galrivex.nzs.mvp.presenters.OrderPresenterImpl;
import com.galrivex.nzs.mvp.presenters.PreDispatchOrderPresenter;
import com.galrivex.nzs.mvp.presenters.PreDispatchOrderPresenterImpl;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.views.OrderConfirmationView;
import com.galrivex.nzs.mvp.views.OrderView;
import com.galrivex.nzs.mvp.views.PreDispatchOrderView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.activities.YouTubeActivity;
import com.galrivex.nzs.ui.adapters.FeedImageSingleAdapter;
import com.galrivex.nzs.ui.adapters.ItemColorRecycleAdapter;
import com.galrivex.nzs.ui.adapters.ItemSizeAdapter;
import com.galrivex.nzs.ui.adapters.StockDetailRecycleAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.parceler.Parcels;

/**
 * Acts as the view for all three presenters and as the scanner listener, since onCreateView hands
 * it to MainActivity.registerReceiver and scans then reach onBarcodeEvent. Most callbacks from the
 * shared view interfaces are left empty; the stock, discrepancy, who-picked, DG details,
 * counted-quantity and barcode lookup results are the ones acted on.
 */
public class ProductDetailsOrderConfirmationFragment extends BaseFragment implements OrderView, PreDispatchOrderView, OrderConfirmationView, MainActivity.HoneywellScannerInterface {

    /**
     * Argument keys shared by newInstance and onCreate; the QR and ANIUI flags are written under
     * literal keys instead.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String FROM_SPEECH_TO_TEXT = "FROM_SPEECH_TO_TEXT";
    private static final String FROM_COUNTED_LIST = "FROM_COUNTED_LIST";
    /**
     * Points at the instance whose view is live: set in onCreateView and reset to null in
     * onDestroyView and onDestroy, so code reading it sees null once the view is gone.
     */
    public static ProductDetailsOrderConfirmationFragment productDetailsOrderConfirmationFragment;
    final String TAG = getClass().getSimpleName();

    @BindView(R.id.bmb)
    BoomMenuButton bmb;

    /**
     * Drives press-and-hold counting: RptUpdater posts itself back here every 50 ms while one of
     * the two auto flags is set. Created without a Looper argument, it binds to the looper of the
     * thread that constructs the fragment.
     */
    private final Handler repeatUpdateHandler = new Handler();
    /**
     * Set by a long press on an increase or decrease button and cleared by that button's touch
     * listener on ACTION_UP or ACTION_CANCEL; RptUpdater stops reposting once both are false.
     */
    private boolean mAutoIncrement = false;
    private boolean mAutoDecrement = false;
    private final float previousDegreesAngle = 0;
    private AlertDialog aDialog;
    private Fragment mFragment;
    private ContractorResponse mContractor;
    @BindView(R.id.stock_discrepancy_check_box)
    TextView discrepancyCheckBox;
    /**
     * The two quantity entry fields hold the same value: each one's TextWatcher copies its text
     * into the other, and the step buttons write to both.
     */
    @BindView(R.id.text_received_quantity_up)
    EditText mReceivedQuantityUp;
    @BindView(R.id.text_received_quantity)
    EditText mReceivedQuantity;
    @BindView(R.id.text_ordered_quantity)
    TextView mOrderedQuantity;
    @BindView(R.id.text_ordered_quantity_up)
    TextView mOrderedQuantityUp;
    @BindView(R.id.txt_picked_quantity)
    TextView mPickedQuantity;
    @BindView(R.id.text_counted_quantity)
    TextView mCurrentReceiptedQ;
    /**
     * Its tag doubles as the open or closed state of the stock panel, compared against the
     * btn_edit_stat_unselected and btn_edit_stat_selected strings.
     */
    @BindView(R.id.text_title_hide_stock_on_hand)
    TextView titleStockOnHand;
    @BindView(R.id.item_code)
    TextView itemCode;
    @BindView(R.id.item_ext_desc_container)
    LinearLayout mExtDescContainer;
    @BindView(R.id.label_unit_of_measure_container)
    LinearLayout umUOMContainer;
    @BindView(R.id.text_unit_of_measure)
    TextView textUOM;
    @BindView(R.id.empty_stock_label)
    TextView emptyStockLabel;
    @BindView(R.id.discrepancy_textview_container)
    RelativeLayout discContainer;
    @BindView(R.id.text_recently_order_date)
    TextView recentlyOrderDate;
    @BindView(R.id.text_recently_order_amount)
    TextView recentlyOrderAmount;
    @BindView(R.id.recent_ordered_item_image_view)
    ImageView recentOrderedItemImage;
    @BindView(R.id.text_features_container)
    LinearLayout textFeaturesContainer;
    @BindView(R.id.text_features)
    TextView textFeatures;
    @BindView(R.id.btn_confirm)
    Button btnReceiptUp;
    @BindView(R.id.pager_indicator)
    PageIndicator mIndicator;
    @BindView(R.id.stock_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.stock_detail_headers_container)
    RelativeLayout stockDetailContainer;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.button_increase)
    TextView mIncrement;
    @BindView(R.id.button_decrease)
    TextView mDecrement;
    @BindView(R.id.button_increase_up)
    TextView mIncrementUp;
    @BindView(R.id.button_decrease_up)
    TextView mDecrementUp;
    @BindView(R.id.btn_confirm_dwn)
    Button btnReceipt;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.text_spec)
    TextView textSpec;
    @BindView(R.id.specification_container_html)
    LinearLayout mSpecContainer;
    @BindView(R.id.webView1)
    WebView mWebView;
    @BindView(R.id.descriptions_container)
    LinearLayout mDescriptionContainer;
    @BindView(R.id.video_container)
    LinearLayout videoContainer;
    @BindView(R.id.consignment_users_main_container)
    LinearLayout discrepancyContainer;
    @BindView(R.id.consignment_users_stock_detail_container)
    LinearLayout consignmentStockDetailContainer;
    @BindView(R.id.consignment_users_available_branch)
    TextView mConsignmentBranchName;
    @BindView(R.id.consignment_users_available_item_count)
    TextView mConsignmentAvailableItemCount;
    @BindView(R.id.image_place_holder)
    ImageView placeHolderImage;
    @BindView(R.id.list_item_size)
    Gallery itemSizesRecyclerView;
    @BindView(R.id.color_selector)
    View colorSelector;
    @BindView(R.id.color_container)
    RelativeLayout colorContainer;
    @BindView(R.id.list_item_color)
    RecyclerView itemColorsRecyclerView;
    @BindView(R.id.size_selector_container)
    LinearLayout sizeSelectorContainer;
    @BindView(R.id.size_main_container)
    RelativeLayout sizeMainContainer;
    @BindView(R.id.item_image_progress)
    ProgressBar itemImageProgress;
    @BindView(R.id.text_bin_2)
    TextView textBin2;
    @BindView(R.id.text_bin_1)
    TextView textBin1;
    @BindView(R.id.text_product_id)
    TextView textProductID;
    @BindView(R.id.product_id_container)
    LinearLayout productIDContainer;
    @BindView(R.id.item_varient_container)
    RelativeLayout itemVariantContainer;
    @BindView(R.id.detail_view_nested_scroll)
    NestedScrollView mainScrollView;
    @BindView(R.id.bin2_container)
    LinearLayout bin2Container;
    @BindView(R.id.bin1_container)
    LinearLayout bin1Container;
    @BindView(R.id.btn_dg_details)
    Button btnDGDetails;
    @BindView(R.id.stock_detail_container)
    RelativeLayout mStockDetailContainer;
    @BindView(R.id.label_recently_order_amount_container)
    LinearLayout recentlyOrderedAmountContainer;
    @BindView(R.id.discrepancy_container)
    RelativeLayout discrepancyContainerCheck;

    /**
     * Private preferences file named after the package, from which the stored login JSON is read.
     * It is assigned in onCreate, so that must run before any lookup through it.
     */
    private SharedPreferences preferences;
    private View targetView;
    private View targetViewEmpty;

    /**
     * Holds the colour and size sent with the last DG details request; showDGDetailsResponse
     * copies them into the response, so it relies on goToDGDetails having run first.
     */
    private OrderItem mTempOrderItem;

    protected Presenter mPreOrderListPresenter;
    private StockDetailRecycleAdapter mStockDetailRecycleAdapter;
    private ItemColorRecycleAdapter mItemColorRecycleAdapter;
    private ItemSizeAdapter mItemSizeRecycleAdapter;

    protected Presenter mOrderPresenter;

    /**
     * Counter used by doIncrement and doDecrement; setItemData seeds it with the receipted
     * quantity, and those methods re-read it from the lower entry field before stepping.
     */
    public int mValue;

    /**
     * Current variant choice. selectedCodeOver is the item code sent with stock, discrepancy and
     * DG requests; it is set by the size gallery, by a colour with no sizes, or, for a non-variant
     * item, from the item itself, and stays null until one of these runs.
     */
    private String selectedColor = null,
                    selectedSize = null,
                    selectedPrice = null,
                    selectedCodeOver = null;

    private final String selectedBin1 = null,
            selectedBin2 = null;

    /**
     * Bounds for the entry fields: the TextWatchers and doIncrement clamp to 99999, while
     * doDecrement and doDecrementPickedQuantity stop at 0.
     */
    private final int QTY_MIN_VALUE = 0,
                QTY_MAX_VALUE = 99999,
                QTY_MAX_VALUE_ORDER_LINE = 0;
    /**
     * Maps each colour name to every variant of that colour, in input order. Filled by
     * getUniqueItmVariants and read when a colour is chosen to build its size list; setUpUI
     * creates it afresh, and nothing here removes entries.
     */
    private Multimap<String, ItmVariant> colorMap;
    /**
     * Variants that have a size but no colour, rebuilt on every getUniqueItmVariants call.
     */
    private List<ItmVariant> sizeListOnly = new ArrayList<ItmVariant>();
    /**
     * True when at least one variant has a size but no colour; setItemData then hides the colour
     * carousel and lists those sizes directly.
     */
    private boolean isColorEmpty = false;
    private Item mItem;
    /**
     * Override code of the recently ordered variant, compared with selectedCodeOver by
     * setRecentlyOderItem to show or hide the badge.
     */
    private String mRecentlyOredrItem;


    private String mStringVal;
    private String customerNo;
    private String sequence;
    private boolean flagConsignmentStock;
    private boolean fromQRreader = false, fromANIUI = false;
    private CarouselLayoutManager colorLayoutManager;
    private boolean isFromCountedList = false;
    private String mBranchName;
    private String mProductCount;
    /**
     * Returned by the scroll view's touch listener: false leaves touches to the scroll view, true
     * consumes them and stops scrolling.
     */
    private boolean mScrollable = false;
    /**
     * Position of the recently ordered size in the size list, or -1; the colour listener applies
     * it on its first selection only.
     */
    private int sizeIndex = -1;
    /**
     * flagFirstTime lets the first colour selection use sizeIndex. The two recently-ordered flags
     * let the first colour and first size selection events keep the badge, while later selections
     * hide it.
     */
    private boolean flagFirstTime = true;
    private boolean flagRecentlyOderItemColor = true;
    private boolean flagRecentlyOderItemSize = true;
    /**
     * True while a stock request started from the stock title is pending, so showStockResponse can
     * tell it from the consignment summary path; every response path leaves it false again.
     */
    private boolean mStockOnHand = false;
    private boolean isRecentlyOderItem = false;
    private String mEmail = null;
    /**
     * Guards for the mirroring TextWatchers: one is raised while a watcher writes into the other
     * field, so the second watcher returns at once instead of writing back.
     */
    private boolean flagEditTexUp = false;
    private boolean flagEditTexDwn= false;
    /**
     * Set by updateOutstandingProductsLst: true when the stored outstanding list had entries but
     * none matched the item, false after a match, and left unchanged for an empty or null list;
     * receivedBtnClick reads it to pick which stored list to save.
     */
    private boolean availableInOustandingList = false;
    /**
     * Packs the item with Parceler and the entry-point flags into the arguments. lineNumber is set
     * on the instance rather than in the bundle, so it is not restored if the system recreates the
     * fragment from its arguments.
     */
    public static ProductDetailsOrderConfirmationFragment newInstance(Item item, boolean fromQr, boolean fromAniui, boolean fromSpeechToText, boolean fromCountedList) {
        ProductDetailsOrderConfirmationFragment fragment = new ProductDetailsOrderConfirmationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_EXTRA, Parcels.wrap(item));
        bundle.putBoolean("FROM_QR", fromQr);
        bundle.putBoolean("FROM_ANIUI", fromAniui);
        bundle.putBoolean(FROM_SPEECH_TO_TEXT, fromSpeechToText);
        bundle.putBoolean(FROM_COUNTED_LIST, fromCountedList);
        fragment.setArguments(bundle);
        fragment.lineNumber = item.getOrderLine();
        return fragment;
    }

    /**
     * Now this block belows performs the ui initialization tasks
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(MainActivity.mainActivity != null) {
            ((MainActivity)MainActivity.mainActivity).setTracker(getTAG());
        }
        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);

        if (getArguments() != null) {
            // Reverses the Parceler wrap done in newInstance; mItem stays null when the fragment
            // has no arguments, and setUpUI then skips setItemData.
            mItem = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
            final boolean fromSpeechToText = getArguments().getBoolean(FROM_SPEECH_TO_TEXT);
            // Chooses between the two stored-list paths in setItemData and receivedBtnClick.
            isFromCountedList = getArguments().getBoolean(FROM_COUNTED_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        View layoutView = null;
        try {
            // Binding must run before anything touches the @BindView fields. An exception anywhere
            // in this block is only logged, so the method can return null or a view that is only
            // partly set up.
            layoutView = layoutInflater.inflate(R.layout.fragment_product_details_order_confirmation, parent, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, layoutView);
            ((MainActivity)getLifecycleActivity()).registerReceiver(this);
            // The fragment has just been handed to MainActivity as its scanner interface, and the
            // static instance is published at the same point.
            productDetailsOrderConfirmationFragment = ProductDetailsOrderConfirmationFragment.this;
            // ADJUST_PAN keeps the layout size fixed and pans it so the focused field stays above
            // the keyboard; onDestroy switches the mode to ADJUST_NOTHING.
            getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // Scroll targets: after stock results arrive, showStockResponse asks one of these
            // views' parents to bring it into view, depending on whether any stock rows came back.
            targetView = layoutView.findViewById(R.id.stock_recycler_view);
            targetViewEmpty = layoutView.findViewById(R.id.empty_stock_label);
            ((MainActivity)getLifecycleActivity()).lockNavigationDrawer(true);
            // Either presenter may still be null at this point, so each one is started only when
            // present.
            if(mPreOrderListPresenter != null) {
                mPreOrderListPresenter.onCreate();
            }
            if(mOrderPresenter != null) {
                mOrderPresenter.onCreate();
            }
            // Delivery sequence, customer number and email from the stored login are kept for the
            // barcode lookup, the who-picked call and the counted-quantity request; all three stay
            // null without a stored login.
            LoginResponse mLoginResponse = ((MainActivity)getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if(mLoginResponse != null) {
                sequence = mLoginResponse.getDeliverySequence();
                customerNo = mLoginResponse.getCustomerNumber();
                mEmail = mLoginResponse.getEmail();
            }
            // Needs the bound bmb, so it must follow ButterKnife.bind.
            setUpFloatingActionMenu();
        }catch (Exception e) {
            Log.e(TAG,"onCreateView: "+e.toString());
        }
        return layoutView;
    }

    @Override
    protected void setUpUI() {
        // The stored contractor gates the recently ordered badge in setItemData and
        // setRecentlyOderItem.
        mContractor = retrieveContractorResponseFromSharedPreferences();
        // Raising these two containers draws them above siblings that would otherwise cover them
        // in the parent's drawing order.
        videoContainer.bringToFront();
        sizeSelectorContainer.bringToFront();
        // initialize varient data holder map
        colorMap = ArrayListMultimap.create();


        // Order matters: both init methods create the adapters and the carousel manager that
        // setItemData fills, and hideSomeLableAccordingToUser reads mItem, so all three run before
        // setItemData.
        initRecyclerView();
        initItemVarientView();
        hideSomeLableAccordingToUser();
        if ( mItem != null) {
            // Only the exact string 1 marks the item as recently ordered; null, empty or any other
            // value leaves the badge logic off.
            isRecentlyOderItem = mItem.getIsRecentlyOrderedItem() != null && !mItem.getIsRecentlyOrderedItem().isEmpty()
                    && mItem.getIsRecentlyOrderedItem().equals("1");
            setItemData(mItem);
        }

        // Each step button works alike: a tap changes the count by one, a long press sets the auto
        // flag and starts RptUpdater, and the touch listener clears the flag on release or cancel.
        // Every listener returns false, so the view still handles the event itself, and a normal
        // click also fires when a long press is released.
        mIncrementUp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                doIncrementPickedQuantity();
            }
        });
        // Long press starts the repeating increase at once; it stops on the next ACTION_UP or
        // ACTION_CANCEL seen by the touch listener below.
        mIncrementUp.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                mAutoIncrement = true;
                repeatUpdateHandler.post(new RptUpdater());
                return false;
            }
        });
        mIncrementUp.setOnTouchListener( new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if( (event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL)
                        && mAutoIncrement ){
                    mAutoIncrement = false;
                }
                return false;
            }
        });

        // Lower copy of the increase control, wired exactly like the upper one; both drive the
        // shared count in the two entry fields.
        mIncrement.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                doIncrementPickedQuantity();
            }
        });
        mIncrement.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                mAutoIncrement = true;
                repeatUpdateHandler.post(new RptUpdater());
                return false;
            }
        });
        mIncrement.setOnTouchListener( new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if( (event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL)
                            && mAutoIncrement ){
                    mAutoIncrement = false;
                }
                return false;
            }
        });

        // Decrease controls mirror the increase ones, with mAutoDecrement as their repeat flag;
        // the count never goes below zero.
        mDecrementUp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                doDecrementPickedQuantity();
            }
        });
        mDecrementUp.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                mAutoDecrement = true;
                repeatUpdateHandler.post(new RptUpdater());
                return false;
            }
        });
        mDecrementUp.setOnTouchListener( new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if( (event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL)
                            && mAutoDecrement){
                    mAutoDecrement = false;
                }
                return false;
            }
        });
        mDecrement.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                doDecrementPickedQuantity();
            }
        });
        mDecrement.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                mAutoDecrement = true;
                repeatUpdateHandler.post(new RptUpdater());
                return false;
            }
        });
        mDecrement.setOnTouchListener( new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if( (event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL)
                            && mAutoDecrement ){
                    mAutoDecrement = false;
                }
                return false;
            }
        });

        // enabling and disabling touch for scroll
        new Runnable() {
            public void run() {
                setScrollingDisabled(false);
            }
        };

        // Returning false lets the scroll view scroll; setScrollingDisabled(true) would make this
        // listener consume touches instead.
        mainScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isScrollable();
            }
        });
        // Toggles the stock panel. When the tag reads unselected it asks for stock and marks the
        // request as started from the title; the tag flips to selected only when showStockResponse
        // gets a non-empty list. When already selected, it closes the panel and resets text and
        // tag without a network call.
        titleStockOnHand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(titleStockOnHand.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected))) {
                    performStockRequest(getStockDetailRequest());
                    mStockOnHand = true;
                }else {
                    titleStockOnHand.setText(getLifecycleActivity().getResources().getString(R.string.title_products_detail_selected));
                    titleStockOnHand.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected));
                    stockDetailContainer.setVisibility(View.GONE);
                    emptyStockLabel.setVisibility(View.GONE);

                }
            }
        });
        // Tag 1 means a discrepancy can still be reported; a successful discrepancy response sets
        // it to 0, after which taps do nothing.
        discrepancyCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(discrepancyCheckBox.getTag().equals("1")) {
                    enterActualStockCountAlertDialog(false);
                }
            }
        });

        // Mirrors the lower field into the upper one. Values over 99999 are written back as 99999,
        // which runs this watcher again with the clamped value, so typing 123456 leaves 99999 in
        // both fields. An empty field is left alone and not copied.
        mReceivedQuantity.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable textEd) {
                // Returns when the upper watcher is the writer, which stops the two watchers from
                // calling each other without end.
                if(flagEditTexDwn) return;
                if(!mReceivedQuantity.getText().toString().isEmpty()) {
                    int value = Integer.parseInt(mReceivedQuantity.getText().toString());
                    if(value > QTY_MAX_VALUE) {
                        mReceivedQuantity.setText(QTY_MAX_VALUE+"");
                        flagEditTexUp = true;
                        mReceivedQuantityUp.setText(QTY_MAX_VALUE+"");
                        flagEditTexUp = false;
                    }
                    else if(value <= QTY_MAX_VALUE) {
                        // flagEditTexUp is raised around the write so the upper watcher skips it.
                        flagEditTexUp = true;
                        mReceivedQuantityUp.setText(value+"");
                        flagEditTexUp = false;
                    }

                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        // Same mirroring in the other direction; it also requires the value to be at least zero
        // before copying it down.
        mReceivedQuantityUp.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable textEd) {
                if(flagEditTexUp) return;
                if(!mReceivedQuantityUp.getText().toString().isEmpty()) {
                    int value = Integer.parseInt(mReceivedQuantityUp.getText().toString());
                    if(value > QTY_MAX_VALUE) {
                        mReceivedQuantityUp.setText(QTY_MAX_VALUE+"");
                        flagEditTexDwn = true;
                        mReceivedQuantity.setText(QTY_MAX_VALUE+"");
                        flagEditTexDwn = false;
                    }
                    else if(value <= QTY_MAX_VALUE && value >= QTY_MIN_VALUE) {
                        flagEditTexDwn = true;
                        mReceivedQuantity.setText(value+"");
                        flagEditTexDwn = false;
                    }

                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }

    /**
     * Builds one HamButton per piece the menu's piece layout defines. Indexes 0 to 3 get the amend
     * quantity, who-picked, DG details and scan actions; any further index gets no builder. The
     * position is restored first from the coordinates MainActivity saved.
     */
    private void setUpFloatingActionMenu() {
        bmb.setUse3DTransformAnimation(false);
        bmb.setDuration(300L);
        updateFloatingBtnXY();

        for (int i = 0; i < bmb.getPiecePlaceEnum().pieceNumber(); i++) {
            HamButton.Builder builder = new HamButton.Builder()
                    .normalColor(ContextCompat.getColor(requireContext(),R.color.nzs_text_color_theme))
                    .pieceColor(0xffffffff)
                    .containsSubText(false)
                    .imagePadding(new Rect(getResources().getInteger(R.integer.floating_menu_item_icon_padding), getResources().getInteger(R.integer.floating_menu_item_icon_padding), getResources().getInteger(R.integer.floating_menu_item_icon_padding), getResources().getInteger(R.integer.floating_menu_item_icon_padding)))
                    .highlightedColorRes(R.color.nzs_button_color_orange)
                    .rippleEffect(false);
            switch (i) {
                case 0:
                    builder
                            .normalImageRes(R.drawable.ic_bmb_complete)
                            .normalText(getString(R.string.lbl_amend_quantity))
                            .listener(new OnBMClickListener() {
                                @Override
                                public void onBoomButtonClick(int index) {
                                    // When the boom-button corresponding this builder is clicked.
                                    createRequestForCountQuantity();
                                }
                            });
                    bmb.addBuilder(builder);
                    break;
                case 1:
                    builder
                            .normalImageRes(R.drawable.ic_bmb_who_pick_this)
                            .normalText(getString(R.string.title_who_pick_this))
                            .listener(new OnBMClickListener() {
                                @Override
                                public void onBoomButtonClick(int index) {
                                    // When the boom-button corresponding this builder is clicked.
                                    goToWhoPickedThis();
                                }
                            });
                    bmb.addBuilder(builder);
                    break;
                case 2:
                    builder
                            .normalImageRes(R.drawable.ic_bmb_dg_details)
                            .normalText(getString(R.string.lbl_btn_dg_details))
                            .listener(new OnBMClickListener() {
                                @Override
                                public void onBoomButtonClick(int index) {
                                    // When the boom-button corresponding this builder is clicked.
                                    goToDGDetails();
                                }
                            });
                    bmb.addBuilder(builder);
                    break;
                case 3:
                    builder
                            .normalImageRes(R.drawable.ic_bmb_scan)
                            .normalText(getString(R.string.scan_product))
                            .listener(new OnBMClickListener() {
                                @Override
                                public void onBoomButtonClick(int index) {
                                    // When the boom-button corresponding this builder is clicked.
                                    goToScanProduct();
                                }
                            });
                    bmb.addBuilder(builder);
                    break;
            }
        }
    }

    /**
     * Stores the menu's current position through MainActivity so the next screen opens it in the
     * same place; called before navigating away and in onDestroyView.
     */
    private void saveFloatingBtnXY(){
        if(bmb != null) {
            FloatingButtonCodinates codinates = new FloatingButtonCodinates();
            codinates.setX(bmb.getX());
            codinates.setY(bmb.getY());
            ((MainActivity)getLifecycleActivity()).saveFloatingButtonLocations(codinates);
        }
    }
    /**
     * Uses the saved position when one exists. Otherwise it places the button half an inch, in
     * pixels, left of the right edge and at mid height: on a 1080 by 1920 screen at 480 dpi that
     * gives x = 1080 - 240 = 840 and y = 960.
     */
    private void updateFloatingBtnXY(){
        if(bmb != null) {
            FloatingButtonCodinates codinates = ((MainActivity)getLifecycleActivity()).retrieveFloatingButtonLocations();
            if(codinates != null) {
                bmb.setX(codinates.getX());
                bmb.setY(codinates.getY());
            }else {
                final Display display = getLifecycleActivity().getWindowManager().getDefaultDisplay();
                final DisplayMetrics metrics = getResources().getDisplayMetrics();

                Point screenSize = new Point();
                display.getSize(screenSize);
                int width = screenSize.x;
                int height = screenSize.y;
                bmb.setX(width - (metrics.densityDpi * 0.5f));
                bmb.setY(height/2f);
            }
        }
    }
    /**
     * Builds the discrepancy payload. Contractor data comes from MainActivity's stored contractor;
     * when MainActivity's static instance is null, a new empty ContractorResponse supplies its
     * default fields. If the stored contractor is absent, the login's stock room is used with
     * empty barcode and name. The stored login must exist, since its email, customer number and
     * sequence are read without a null check, and selectedCodeOver supplies the item code.
     */
    public StockDiscrepancyRequest setValueToStockDiscrepancyRequest(String countStr) {
        StockDiscrepancyRequest request= new StockDiscrepancyRequest();
        LoginResponse mLoginResponse = retrieveObjectFromSharedPreferences();
        ContractorResponse mContractorResponse = new ContractorResponse();
        if(MainActivity.mainActivity != null) {
            mContractorResponse = ((MainActivity)getLifecycleActivity()).retrieveContractorResponseFromSharedPreferences();
        }
        if(mContractorResponse != null) {
            request.setStockRoomCode(mContractorResponse.getStockRoomCode());
            request.setContractorBarcode(mContractorResponse.getBarcode());
            request.setContractorName(mContractorResponse.getFirstName());
        }else {
            request.setStockRoomCode(mLoginResponse.getStockRoomCode());
            request.setContractorBarcode("");
            request.setContractorName("");
        }
        request.setItemCode(selectedCodeOver);
        request.setEmail(mLoginResponse.getEmail());
        request.setCustomerNo(mLoginResponse.getCustomerNumber());
        request.setSequence(mLoginResponse.getDeliverySequence());
        request.setStockCount(countStr);
        return  request;
    }

    /**
     * Parses the stored login JSON with Gson; with no stored entry the string is null and so is
     * the result.
     */
    public LoginResponse retrieveObjectFromSharedPreferences() {
        Gson gson = new Gson();
        String json = preferences.getString("USER_INFO", null);
        return gson.fromJson(json, LoginResponse.class);
    }

    /**
     * Internal flag 2 or 3 shows the consignment and discrepancy sections; any other flag, or no
     * login, hides them and shows the stock detail container. The branch name is known only after
     * a consignment stock response, so at setup it is null and the consignment stock line is
     * hidden. A DGD value other than 1 disables the DG button, while a null DGD leaves it as it
     * is.
     */
    private void hideSomeLableAccordingToUser(){
        LoginResponse mLoginResponse = ((MainActivity)getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if(mLoginResponse!= null && mLoginResponse.getInternalFlag() != null
                && (mLoginResponse.getInternalFlag().equals("2") ||mLoginResponse.getInternalFlag().equals("3"))) {
            discrepancyContainer.setVisibility(View.VISIBLE);
            discrepancyContainerCheck.setVisibility(View.VISIBLE);
            if(mBranchName != null && !mBranchName.isEmpty()) {
                mConsignmentBranchName.setText(mBranchName);
                if(mProductCount != null && !mProductCount.isEmpty()) {
                    mConsignmentAvailableItemCount.setText(mProductCount);

                }
            }else {
                consignmentStockDetailContainer.setVisibility(View.GONE);
            }
        }else {
            discrepancyContainer.setVisibility(View.GONE);
            discrepancyContainerCheck.setVisibility(View.GONE);
            mStockDetailContainer.setVisibility(View.VISIBLE);
        }
        if(mItem !=null && mItem.getDGD()!= null && !mItem.getDGD().equals("1")) {
            btnDGDetails.setEnabled(false);
            btnDGDetails.setBackgroundResource(R.drawable.bg_btn_disable_clr_theme);
        }
    }
    /**
     * Splits variants by colour. A colour or size counts as blank when null, empty, *None or -.
     * Coloured variants go into colorMap and add one ItemColor per new name; colourless variants
     * with a size go to sizeListOnly and set isColorEmpty; variants blank in both are dropped.
     * Example: (RED,S), (RED,M), (-,L) gives colours [RED], colorMap RED with two entries,
     * sizeListOnly [(-,L)] and isColorEmpty true.
     */
    private List<ItemColor> getUniqueItmVariants(List<ItmVariant> originalList) {
        List<ItemColor> itmVariantsForColor = new ArrayList<ItemColor>();
        sizeListOnly = new ArrayList<ItmVariant>();
        isColorEmpty = false;


        for (ItmVariant itmVariant : originalList) {
            if(itmVariant.getColour() == null || itmVariant.getColour().equals("*None") || itmVariant.getColour().isEmpty() || itmVariant.getColour().equals("-")) {
                if(itmVariant.getSize() == null || itmVariant.getSize().equals("*None") || itmVariant.getSize().isEmpty() || itmVariant.getSize().equals("-")) {
                }else {
                    isColorEmpty = true;
                    sizeListOnly.add(itmVariant);
                }
            }else {
                colorMap.put(itmVariant.getColour(), itmVariant);
                ItemColor itemColor = new ItemColor();
                itemColor.setColour(itmVariant.getColour());
                itemColor.setColourHexValue(itmVariant.getColourHexValue());
                if (!contains(itmVariantsForColor,itemColor.getColour())) {
                    itmVariantsForColor.add(itemColor);
                }

            }

        }
        // remove duplicates from ArrayList and preserve the order of elements

        Set<ItemColor> set = new LinkedHashSet<ItemColor>(itmVariantsForColor);
        // contains already keeps names distinct; the LinkedHashSet pass drops any entries equal by
        // ItemColor.equals while keeping first-seen order.
        itmVariantsForColor.clear();
        itmVariantsForColor.addAll(set);
        return itmVariantsForColor;
    }

    /**
     * Linear search by colour name; the ItemColor entries passed here come from non-blank colours,
     * so getColour is non-null.
     */
    boolean contains(List<ItemColor> list, String colourName) {
        for (ItemColor item : list)
            if (item.getColour().equals(colourName))
                return true;
        return false;
    }

    /**
     * Despite its name it only filters: it keeps variants whose size is non-null, non-empty and
     * not *None, in order and with duplicates. Unlike getUniqueItmVariants it keeps a size of -.
     */
    private List<ItmVariant> getUniqueSizeVariants(List<ItmVariant> originalList) {
        List<ItmVariant> itmVariantsForSize = new ArrayList<ItmVariant>();
        for (ItmVariant itmVariant : originalList) {
            if(itmVariant.getSize() == null || itmVariant.getSize().equals("*None") || itmVariant.getSize().isEmpty()) {

            }else {
                itmVariantsForSize.add(itmVariant);
            }
        }

        return itmVariantsForSize;
    }

    /**
     * Shows the badge when the selected code equals the recently ordered code and the item is
     * flagged with a stored contractor, and hides it otherwise; if either code is null, nothing
     * changes.
     */
    private void setRecentlyOderItem(String selectedCode, String recentlyOderItemCode) {
        if(selectedCode != null && recentlyOderItemCode!=null) {
            if (selectedCode.equals(recentlyOderItemCode) && mContractor != null && isRecentlyOderItem) {
                recentOrderedItemImage.setVisibility(View.VISIBLE);
            } else {
                recentOrderedItemImage.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Hides the recently ordered amount section; setItemData calls it when the badge does not
     * apply.
     */
    private void setRecentlyOderAmount() {
        recentlyOrderedAmountContainer.setVisibility(View.GONE);
    }



    /**
     * setScrollingDisabled stores its argument as is, so passing true makes isScrollable return
     * true and the scroll view's touch listener then consumes touches.
     */
    public boolean isScrollable() {
        return mScrollable;
    }
    public void setScrollingDisabled(boolean disabled) {
        this.mScrollable = disabled;
    }

    /**
     * Looks up the item's web id first in the stored outstanding list, then in the stored counted
     * list, and returns the first picked quantity found; with no match, or an empty value, it
     * returns 0.000.
     */
    private String getPickedQuantity(Item item) {
        String haveItem = "";
        ArrayList<NotReceivedItem> notReceivedItemList = PreDispatchedOrderConfirmOSharedPreference.getInstance().getReceiptedProducts(getContext());
        ArrayList<NotReceivedItem> countedReceivedItemList = PreDispatchedOrderConfirmCSharedPreference.getInstance().getReceiptedProducts(getContext());

        for (NotReceivedItem notReceivedItem : notReceivedItemList) {
            if (notReceivedItem.getWebId().equals(item.getWebID())) {
                haveItem = notReceivedItem.getPickedQuantity();
                break;
            }
        }
        if (haveItem.equals("")) {
            for (NotReceivedItem notReceivedItem : countedReceivedItemList) {
                if (notReceivedItem.getWebId().equals(item.getWebID())) {
                    haveItem = notReceivedItem.getPickedQuantity();
                    break;
                }
            }
        }
        System.out.println("=============>>pickingNo: "+ haveItem);

        if ( haveItem!= null && !haveItem.isEmpty() ) {
            return haveItem;
        }

        return "0.000";
    }

    /**
     * Adds the stored counted amount for the item's DRP web id to its receipted quantity. The
     * receipted text is rounded and the counted text truncated: receipted 2.6 with counted 4.9
     * gives 3 + 4 = 7. With no match or a null counted value the rounded receipted quantity alone
     * is returned.
     */
    private int updatedCountedQuantity(Item item, ArrayList<NotReceivedItem> countedProductsList) {
        int recVal = Math.round(Float.parseFloat(item.getItemReceiptedQuantity()));

        if (countedProductsList != null && !countedProductsList.isEmpty()) {
            for (int i = 0; i < countedProductsList.size(); i++) {
                if (item.getDRPWebId().equals(countedProductsList.get(i).getWebId())) {
                    if (countedProductsList.get(i).getCountedQuantity() != null) {
                        return (int) (Double.parseDouble(countedProductsList.get(i).getCountedQuantity())) + recVal;
                    }
                    return recVal;

                }
            }
        }
        return recVal;
    }

    /**
     * Fills the views from the item in order: quantities, title, badge, unit, video, code,
     * specification, images, then the variants with an initial colour and size. It assumes
     * initItemVarientView has created the adapters and carousel manager and that colorMap exists.
     */
    private void setItemData(Item item) {
        int defaultQuantity = 0;
        // The ordered quantity is rounded to the nearest whole number, so 4.5 shows as 5; when
        // missing, both labels keep their layout text and the comparison below uses 0.
        if(item.getItemOrderedQuantity() != null && !item.getItemOrderedQuantity().isEmpty()) {
            defaultQuantity = Math.round(Float.parseFloat(item.getItemOrderedQuantity()));
            mOrderedQuantity.setText(" "+defaultQuantity+"");
            mOrderedQuantityUp.setText(" "+defaultQuantity+"");
        }
        int defaultPickedQuantity = 0;
        // From the counted list the default adds the stored counted amount to the receipted one;
        // otherwise the receipted quantity alone is used. None of this block runs when the
        // receipted quantity is missing, leaving the picked labels and entry fields untouched.
        if(item.getItemReceiptedQuantity() != null && !item.getItemReceiptedQuantity().isEmpty()) {
            defaultPickedQuantity = !isFromCountedList ? Math.round(Float.parseFloat(item.getItemReceiptedQuantity())) : (updatedCountedQuantity(item,PreDispatchedOrderConfirmCSharedPreference.getInstance().getReceiptedProducts(getContext())));
            int defaultCounted = 0;
            // An unparseable picked quantity counts as 0 rather than stopping setup.
            try {
                if(item.getPickedQuantity() != null && !item.getPickedQuantity().isEmpty()) {
                    defaultCounted = Math.round(Float.parseFloat(item.getPickedQuantity()));
                }

            }catch (Exception ex) {
                defaultCounted = 0;
            }
            // Whichever way picked and ordered compare, the picked labels show the picked amount
            // and both entry fields start at 0.
            if (defaultQuantity == defaultCounted) {
                mPickedQuantity.setText(" "+defaultCounted+"");
                mCurrentReceiptedQ.setText(" "+defaultCounted+"");
                mReceivedQuantity.setText("0");
                mReceivedQuantityUp.setText("0");

            }else {
                mPickedQuantity.setText(" "+defaultCounted+"");
                mCurrentReceiptedQ.setText(" "+defaultCounted+"");
                if(defaultCounted > defaultQuantity) {
                    mReceivedQuantity.setText(0 + "");
                    mReceivedQuantityUp.setText("0");
                }else {
                    mReceivedQuantity.setText("0");
                    mReceivedQuantityUp.setText("0");
                }

            }

        }
        // Seeds the step counter; it stays 0 when the receipted quantity is missing.
        mValue = defaultPickedQuantity;

        // The description goes through CommonUtils formatting and then Html.fromHtml; from API 24
        // the flagged overload is used in legacy mode, below it the older single-argument form.
        if(item.getItmDescription() != null) {
            String formattedString = CommonUtils.getInstance().getFormatString(item.getItmDescription());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                itemTitle.setText(Html.fromHtml(formattedString,Html.FROM_HTML_MODE_LEGACY));
            } else {
                itemTitle.setText(Html.fromHtml(formattedString));
            }
        }
        // Padding clipping is off until an image adapter is set below, which turns it back on.
        viewPager.setClipToPadding(false);

        // The badge and the recent order amount and date appear only for a flagged item with a
        // non-empty recently ordered variant and a stored contractor; amount and date are each
        // hidden when blank.
        if ( item.getItmRecentlyOrderedVariant() != null && !item.getItmRecentlyOrderedVariant().isEmpty()
                && mContractor != null && isRecentlyOderItem) {
            mRecentlyOredrItem = item.getItmRecentlyOrderedVariant();
            recentOrderedItemImage.setVisibility(View.VISIBLE);

            if(item.getItmRecentlyOrderedQty() != null && !item.getItmRecentlyOrderedQty().isEmpty()) {
                recentlyOrderAmount.setText(item.getItmRecentlyOrderedQty());
            }else {
                recentlyOrderAmount.setVisibility(View.GONE);
            }
            if(item.getItmRecentlyOrderedDate() != null && !item.getItmRecentlyOrderedDate().isEmpty()) {
                recentlyOrderDate.setText(item.getItmRecentlyOrderedDate());
            }else {
                recentlyOrderDate.setVisibility(View.GONE);
            }
        }else {
            recentOrderedItemImage.setVisibility(View.GONE);
            setRecentlyOderAmount();
        }
        // The unit of measure row shows only for a non-empty unit.
        if (item.getItemUom() != null && !item.getItemUom().isEmpty()) {
            umUOMContainer.setVisibility(View.VISIBLE);
            textUOM.setText(item.getItemUom());
        }else {
            umUOMContainer.setVisibility(View.GONE);
        }

        // The video row is shown only with a URL, so onVideoContainerClick is reached only when a
        // URL exists.
        if (item.getItmVideoUrl() != null && !item.getItmVideoUrl().isEmpty()) {
            videoContainer.setVisibility(View.VISIBLE);
        } else {
            videoContainer.setVisibility(View.GONE);
        }
        if(item.getItmCode() != null && !item.getItmCode().isEmpty()) {
            itemCode.setText(item.getItmCode());
        }

        // This local hides the field of the same name, so the colour chosen further down in this
        // method stays local; the field itself is set by the carousel selection listener.
        String selectedColor = null;
        if(item.getProductSpecification() != null) {
            mExtDescContainer.setVisibility(View.VISIBLE);
            String mDescription =null;
            // Jsoup reduces the intro HTML to plain text only to test whether it holds visible
            // words.
            if(item.getProductSpecification().getIntro() != null ) {
                mDescription = Jsoup.parse(item.getProductSpecification().getIntro()).body().text();
            }
            // The description block shows when there are features, or when the intro has visible
            // text.
            if( (item.getProductSpecification().getFeatures() != null && !item.getProductSpecification().getFeatures().isEmpty())
                    ||(item.getProductSpecification().getIntro() != null && mDescription != null && !mDescription.isEmpty()) ) {
                mDescriptionContainer.setVisibility(View.VISIBLE);
            }else {
                mDescriptionContainer.setVisibility(View.GONE);
            }
            // Both API branches set the same views; they differ only in which Html.fromHtml
            // overload renders the technical specification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                if(item.getProductSpecification().getFeatures() != null && !item.getProductSpecification().getFeatures().isEmpty()) {
                    textFeaturesContainer.setVisibility(View.VISIBLE);
                    textFeatures.setText(CommonUtils.getInstance().createBulletPoint(item.getProductSpecification().getFeatures()));
                }else {
                    textFeaturesContainer.setVisibility(View.GONE);
                }

                if(item.getProductSpecification().getTechnicalSpecifications() != null && !item.getProductSpecification().getTechnicalSpecifications().isEmpty()) {
                    mSpecContainer.setVisibility(View.VISIBLE);
                    textSpec.setText(Html.fromHtml(item.getProductSpecification().getTechnicalSpecifications(),Html.FROM_HTML_MODE_LEGACY));
                }else {
                    mSpecContainer.setVisibility(View.GONE);
                }

            } else {

                if(item.getProductSpecification().getFeatures() != null && !item.getProductSpecification().getFeatures().isEmpty()) {
                    textFeaturesContainer.setVisibility(View.VISIBLE);
                    textFeatures.setText(CommonUtils.getInstance().createBulletPoint(item.getProductSpecification().getFeatures()));
                }else {
                    textFeaturesContainer.setVisibility(View.GONE);
                }

                if(item.getProductSpecification().getTechnicalSpecifications() != null && !item.getProductSpecification().getTechnicalSpecifications().isEmpty()) {
                    mSpecContainer.setVisibility(View.VISIBLE);
                    textSpec.setText(Html.fromHtml(item.getProductSpecification().getTechnicalSpecifications()));
                }else {
                    mSpecContainer.setVisibility(View.GONE);
                }
            }
            // The intro HTML is loaded into the WebView with no base URL, wrapped in single
            // spaces, as text/html in utf-8.
            if (item.getProductSpecification().getIntro() != null && !item.getProductSpecification().getIntro().isEmpty()) {
                mWebView.loadDataWithBaseURL(null, String.format(" %s ", item.getProductSpecification().getIntro()), "text/html", "utf-8", null);
            }
        }else {
            mExtDescContainer.setVisibility(View.GONE);
        }
        // Now start loading main view pager with product images

        if (item.getItmImageList() != null && item.getItmImageList().size() > 0 ) {
            // Image pager choice: the image list when non-empty, else the single large image, else
            // the placeholder with no adapter. The list is copied into a new ArrayList before it
            // is handed to the adapter.
            toggleView(false);
            ArrayList<String> mItemData = null;
            mItemData = new ArrayList<>(item.getItmImageList().size());
            mItemData.addAll(item.getItmImageList());
            FeedImageSingleAdapter imagePagerAdapter = new FeedImageSingleAdapter(getLifecycleActivity(), mItemData);
            viewPager.setAdapter(imagePagerAdapter);
            viewPager.setClipToPadding(true);
            mIndicator.setViewPager(viewPager);

        }else if (item.getItmImageLarge() != null ) {
            toggleView(false);
            ArrayList<String> mItemData = null;
            mItemData = new ArrayList<>(1);
            mItemData.add(item.getItmImageLarge());
            FeedImageSingleAdapter imagePagerAdapter = new FeedImageSingleAdapter(getLifecycleActivity(), mItemData);
            viewPager.setAdapter(imagePagerAdapter);
            viewPager.setClipToPadding(true);
            mIndicator.setViewPager(viewPager);
        }
        else {
            viewPager.setAdapter(null);
            toggleView(true);
        }


        // Variant setup has two paths. If any variant lacks a colour but has a size, only sizes
        // are shown; otherwise the carousel lists colours and the sizes come from colorMap for the
        // chosen colour.
        if (item.getItmVariants() != null) {
            // set item colors
            List<ItemColor> itmVariantsForColor = getUniqueItmVariants(item.getItmVariants());
            // set item sizes

            if (isColorEmpty) {
                List<ItmVariant> itmVariantsForSizeOnly = getUniqueSizeVariants(sizeListOnly);
                colorContainer.setVisibility(View.GONE);
                mItemSizeRecycleAdapter.updateData(itmVariantsForSizeOnly, 0);
                if(mItemSizeRecycleAdapter.getCount() > 0) {
                    sizeMainContainer.setVisibility(View.VISIBLE);
                    if(mItem.getItmRecentlyOrderedVariant() != null && !mItem.getItmRecentlyOrderedVariant().isEmpty()) {
                        // The recently ordered size is found by matching its override code among
                        // the item's variants; if it is not in the list the middle entry is used,
                        // for example index 2 of 5 sizes.
                        sizeIndex = getSizeVariantItemIndex(itmVariantsForSizeOnly,getVariantSizeOrColor(mItem.getItmRecentlyOrderedVariant(),1));
                        if(sizeIndex != -1) {
                            itemSizesRecyclerView.setSelection(sizeIndex);
                            selectedPrice = sizeListOnly.get(sizeIndex).getPrice();
                        }else {
                            itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount()/2);
                            selectedPrice = sizeListOnly.get(mItemSizeRecycleAdapter.getCount()/2).getPrice();
                        }
                    }else {
                        itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount()/2);
                        selectedPrice = sizeListOnly.get(mItemSizeRecycleAdapter.getCount()/2).getPrice();
                    }
                }else {
                    sizeMainContainer.setVisibility(View.GONE);
                }
            } else {
                // The colour picked is the recently ordered one when found, else the middle
                // colour: with 4 colours the carousel scrolls to index 2.
                colorContainer.setVisibility(View.VISIBLE);
                List<ItmVariant> itmVariantsForSize = null;
                if (itmVariantsForColor.size() > 0) {
                    mItemColorRecycleAdapter.updateData(itmVariantsForColor, 0);
                    //select item color
                    if(mItem.getItmRecentlyOrderedVariant() != null && !mItem.getItmRecentlyOrderedVariant().isEmpty()) {
                        int recentlyOrderedItmIndex = getColorVariantItemIndex(itmVariantsForColor,getVariantSizeOrColor(mItem.getItmRecentlyOrderedVariant(),2));
                        if( recentlyOrderedItmIndex != -1 ) {
                            colorLayoutManager.scrollToPosition(recentlyOrderedItmIndex);
                            selectedColor = itmVariantsForColor.get(recentlyOrderedItmIndex).getColour();
                        }else {
                            colorLayoutManager.scrollToPosition(itmVariantsForColor.size() / 2);
                            selectedColor = itmVariantsForColor.get(itmVariantsForColor.size() / 2).getColour();
                        }
                    }else {
                        colorLayoutManager.scrollToPosition(itmVariantsForColor.size() / 2);
                        selectedColor = itmVariantsForColor.get(itmVariantsForColor.size() / 2).getColour();

                    }

                }

                //select item size
                itmVariantsForSize = new ArrayList<>(colorMap.get(selectedColor));
                // Guava's Multimap.get never returns null, so a null or unknown colour gives an
                // empty size list here, and that leads to the colour container being hidden
                // further down.
                List<ItmVariant> itmVariantsUniqueSizes = getUniqueSizeVariants(itmVariantsForSize);

                mItemSizeRecycleAdapter.updateData(itmVariantsUniqueSizes, 0);
                if(mItemSizeRecycleAdapter.getCount() > 0) {
                    sizeMainContainer.setVisibility(View.VISIBLE);
                    if(mItem.getItmRecentlyOrderedVariant() != null && !mItem.getItmRecentlyOrderedVariant().isEmpty()) {
                        sizeIndex = getSizeVariantItemIndex(itmVariantsUniqueSizes,getVariantSizeOrColor(mItem.getItmRecentlyOrderedVariant(),1));
                        if(sizeIndex != -1) {
                            itemSizesRecyclerView.setSelection(sizeIndex);
                            selectedPrice = itmVariantsForSize.get(sizeIndex).getPrice();
                        }else {
                            itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount()/2);
                            selectedPrice = itmVariantsForSize.get(mItemSizeRecycleAdapter.getCount()/2).getPrice();
                        }
                    }else {
                        itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount()/2);
                        selectedPrice = itmVariantsForSize.get(mItemSizeRecycleAdapter.getCount()/2).getPrice();
                    }

                }else {
                    // A colour with variants but no usable sizes takes its price from index
                    // count/2, which is 0 here, so from the first variant of that colour.
                    if (itmVariantsForSize.size() > 0) {
                        selectedPrice = itmVariantsForSize.get(mItemSizeRecycleAdapter.getCount()/2).getPrice();
                    }else {
                        colorContainer.setVisibility(View.GONE);
                    }
                    sizeMainContainer.setVisibility(View.GONE);
                }
            }
        }
        // Items whose variant flag is not 1 take price, code and bins from the item itself; for
        // variant items the gallery and carousel listeners set them. A null or empty flag skips
        // both branches.
        if(item.getItmIsVariant() != null && !item.getItmIsVariant().isEmpty()) {
            if(item.getItmIsVariant().equals("1")) {
                itemVariantContainer.setVisibility(View.VISIBLE);
            }else {
                itemVariantContainer.setVisibility(View.GONE);
                selectedPrice = item.getItmPrice();
                selectedCodeOver = item.getItmCode();
                if(selectedCodeOver != null) {
                    textProductID.setText(selectedCodeOver);
                }
                if(item.getBin1() != null && !item.getBin1().isEmpty()) {
                    bin1Container.setVisibility(View.VISIBLE);
                    textBin1.setText(item.getBin1());
                }else {
                    bin1Container.setVisibility(View.GONE);
                }
                if(item.getBin2() != null && !item.getBin2().isEmpty()) {
                    bin2Container.setVisibility(View.VISIBLE);
                    textBin2.setText(item.getBin2());
                }else {
                    bin2Container.setVisibility(View.GONE);
                }

            }
        }

    }


    /**
     * Needs a non-null video URL; the video row is visible only when one exists.
     */
    private void goToYouTubePlayerScreen() {
        String videoID = getYouTubeId(mItem.getItmVideoUrl());
        if (videoID != null) {
            Intent intent = new Intent(getLifecycleActivity(), YouTubeActivity.class);
            intent.putExtra("KEY_VIDEO_ID", videoID);
            startActivity(intent);
        } else {
            showSnackBarError("Invalid YouTube ID");
        }
    }

    /**
     * Finds the text after a known YouTube path marker such as watch?v=, embed/ or /v/, including
     * their URL-encoded forms, and takes it up to the first #, &, ? or newline; for example
     * .../embed/Ab12?x=1 gives Ab12. With no marker it returns null, and a marker followed at once
     * by a stop character gives an empty string.
     */
    public String getYouTubeId (String youTubeUrl) {
        String pattern = "(?<=watch\\?v=|/videos/|embed/|youtu.be/|/v/|/e/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#&?\\n]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if(matcher.find()){
            return matcher.group();
        }
        return null;

    }


    /**
     * Now this block onwards performs the network related calls and data processing
     */
    @Override
    protected void initializePresenter() {
        // Builds the three presenters, each over its own service and scheduler, attaches this
        // fragment as their view and starts them. presenter is the base class field that
        // performUpdateCountedQuantities casts to OrderConfirmationPresenter; stock and
        // discrepancy calls go through mOrderPresenter, and who-picked, DG and barcode calls
        // through mPreOrderListPresenter.
        OrderConfirmationServiceImpl orderConfirmationService = new OrderConfirmationServiceImpl(new NZSService());
        presenter = new OrderConfirmationPresenterImpl(getLifecycleActivity(), orderConfirmationService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
        PreDispatchOrderServiceImpl preDispatchOrderService = new PreDispatchOrderServiceImpl(new NZSService());
        mPreOrderListPresenter = new PreDispatchOrderPresenterImpl(getLifecycleActivity(), preDispatchOrderService, new AppScheduler());
        mPreOrderListPresenter.attachView(this);
        mPreOrderListPresenter.onCreate();
        OrderServiceImpl orderService = new OrderServiceImpl(new NZSService());
        mOrderPresenter = new OrderPresenterImpl(getLifecycleActivity(), orderService, new AppScheduler());
        mOrderPresenter.attachView(this);
        mOrderPresenter.onCreate();
    }

    @Override
    protected void setUpToolBar() {
        // Replaces the toolbar content with a custom back bar titled for product details.
        View customNav = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back, null);
        TextView tv = (TextView) customNav.findViewById(R.id.title_text_back);
        tv.setText(R.string.product_detail_screen_title);
        ImageView backbtn=(ImageView) customNav.findViewById(R.id.imgVbackAr);
        backbtn.bringToFront();
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before popping, the back arrow calls registerReceiver on the order confirmation
                // screen's static instance, which must be non-null at that moment.
                PreDispatchedOrderConfirmFragment.preDispatchedOrderConfirmFragment.registerReceiver();
                getParentFragmentManager().popBackStack();
            }
        });
        mToolBar.removeAllViews();
        mToolBar.addView(customNav);
        // Clearing padding and content insets lets the custom bar span the whole toolbar.
        Toolbar parent =(Toolbar) customNav.getParent();
        parent.setPadding(0,0,0,0);
        parent.setContentInsetsAbsolute(0,0);

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart");
        // Forwards start and stop to the two presenters held in this class's own fields; the base
        // presenter is not forwarded in these methods.
        if(mPreOrderListPresenter != null) {
            mPreOrderListPresenter.onStart();
        }
        if(mOrderPresenter != null) {
            mOrderPresenter.onStart();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d(TAG, "onAttach");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");

        // The keyboard is hidden 1500 ms after resume rather than at once.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                CommonUtils.getInstance().hideKeyboard(getLifecycleActivity());
            }
        }, 1500);
        // A resumed fragment that is not added or not visible pops itself off the back stack.
        if(!isAdded() || !isVisible()) {
            goBack();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop");
        if(mPreOrderListPresenter != null) {
            mPreOrderListPresenter.onStop();
        }
        if(mOrderPresenter != null) {
            mOrderPresenter.onStop();
        }
    }


    @Override
    public void onDestroyView() {
        // Clears the two application flags, saves the menu position, reverses the menu's boom with
        // reboom and drops the static instance before the view is torn down.
        BaseApplication.getBaseApplication().setLoadFromOrderConfirmationScreen(false);
        BaseApplication.getBaseApplication().setLoadOCProductDetailsScreen(false);
        saveFloatingBtnXY();
        if(bmb != null) {
            bmb.reboom();
        }
        productDetailsOrderConfirmationFragment = null;
        super.onDestroyView();

        Log.d(TAG, "onDestroyView");
    }


    @Override
    public void onDestroy() {
        // Undoes what onCreateView set: the soft input mode goes to ADJUST_NOTHING, the keyboard
        // is hidden and the navigation drawer is unlocked.
        getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        CommonUtils.getInstance().hideKeyboard(getLifecycleActivity());
        productDetailsOrderConfirmationFragment = null;
        ((MainActivity)getLifecycleActivity()).lockNavigationDrawer(false);
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }

    @OnClick(R.id.video_container)
    public void onVideoContainerClick (View v) {
        goToYouTubePlayerScreen();
    }


    /**
     * Vertical list for stock rows inside the scroll view; nested scrolling is off so the outer
     * NestedScrollView does the scrolling, and the adapter starts with an empty list that
     * showStockResponse replaces.
     */
    protected void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mStockDetailRecycleAdapter = new StockDetailRecycleAdapter(getLifecycleActivity(), new ArrayList<StockDetail>());
        mRecyclerView.setAdapter(mStockDetailRecycleAdapter);
    }


    /**
     * Sets up the colour carousel and the size gallery. User drags cannot scroll the carousel, and
     * the gallery's touch listener consumes every touch, so the code moves both with
     * scrollToPosition and setSelection.
     */
    protected void initItemVarientView() {
        colorLayoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        itemColorsRecyclerView.setLayoutManager(colorLayoutManager);
        itemColorsRecyclerView.setHasFixedSize(true);



        // enable center post scrolling
        itemColorsRecyclerView.addOnScrollListener(new CenterScrollListener());

        // enable zoom effect. this line can be customized
        colorLayoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        // At most three colours are laid out at a time, with the zoom listener scaling them around
        // the center.
        colorLayoutManager.setMaxVisibleItems(3);
        mItemColorRecycleAdapter = new ItemColorRecycleAdapter(getLifecycleActivity(), new ArrayList<>());

        itemColorsRecyclerView.setAdapter(mItemColorRecycleAdapter);
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(@NonNull final RecyclerView recyclerView,
                                            @NonNull final CarouselLayoutManager carouselLayoutManager, @NonNull final View v) {

            }
        }, itemColorsRecyclerView, colorLayoutManager);

        // Runs on each change of center colour: at a valid position it hides the badge after the
        // first time, rebuilds the size list for the new colour from colorMap and selects a size,
        // or for a colour without sizes takes code and bins from its first variant. An open stock
        // panel is then closed, and the badge is rechecked against the code, even for an invalid
        // position.
        this.colorLayoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                if (CarouselLayoutManager.INVALID_POSITION != adapterPosition) {
                    // some actions when item selected

                    if(flagRecentlyOderItemColor) {
                        flagRecentlyOderItemColor = false;
                    } else {
                        recentOrderedItemImage.setVisibility(View.GONE);
                    }

                    selectedColor = mItemColorRecycleAdapter.getItem(adapterPosition).getColour();
                    final List<ItmVariant> itmVariantsForSize =  new ArrayList<>(colorMap.get(selectedColor));
                    mItemSizeRecycleAdapter.updateData(null,1);
                    List<ItmVariant> uniqueItmVariantsForSize = getUniqueSizeVariants(itmVariantsForSize);
                    mItemSizeRecycleAdapter.updateData(uniqueItmVariantsForSize,0);
                    if(mItemSizeRecycleAdapter.getCount() > 0) {
                        sizeMainContainer.setVisibility(View.VISIBLE);
                        itemSizesRecyclerView.setSelection(0,false);

                        // The first colour change applies sizeIndex once; later changes select the
                        // middle size, for example index 1 of 3.
                        if(flagFirstTime && sizeIndex != -1) {
                            itemSizesRecyclerView.setSelection(sizeIndex);
                            flagFirstTime = false;
                        }else {
                            itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount()/2);
                        }


                    }else {

                        // With variants but no sizes, the first variant of the colour provides
                        // code and bins, and selectedPrice is not updated.
                        if(itmVariantsForSize.size() > 0) {
                            selectedCodeOver = itmVariantsForSize.get(0).getCodeOvr();
                            if(selectedCodeOver != null) {
                                textProductID.setText(selectedCodeOver);
                            }
                            if(itmVariantsForSize.get(0).getBin1() != null && !itmVariantsForSize.get(0).getBin1().isEmpty()) {
                                bin1Container.setVisibility(View.VISIBLE);
                                textBin1.setText(itmVariantsForSize.get(0).getBin1());
                            }else {
                                bin1Container.setVisibility(View.GONE);
                            }
                            if(itmVariantsForSize.get(0).getBin2() != null && !itmVariantsForSize.get(0).getBin2().isEmpty()) {
                                bin2Container.setVisibility(View.VISIBLE);
                                textBin2.setText(itmVariantsForSize.get(0).getBin2());
                            }else {
                                bin2Container.setVisibility(View.GONE);
                            }
                        }
                        sizeMainContainer.setVisibility(View.GONE);
                    }
                    // If the stock panel is open, performClick runs the title's listener, which
                    // closes it, so stock for the old variant is not left on screen.
                    if(titleStockOnHand.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected))){
                        titleStockOnHand.performClick();
                    }

                }
                setRecentlyOderItem(selectedCodeOver,mRecentlyOredrItem);

            }
        });

        colorSelector.bringToFront();

        mItemSizeRecycleAdapter = new ItemSizeAdapter(getLifecycleActivity(), new ArrayList<>());
        itemSizesRecyclerView.setAdapter(mItemSizeRecycleAdapter);

        // Consuming every touch keeps the user from flinging the gallery; sizes change through
        // setSelection calls in this code.
        itemSizesRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        // For each selected size it updates the selection marks, size, price, code and bins,
        // closes an open stock panel and rechecks the badge.
        itemSizesRecyclerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, final View view, final int i, final long l) {
                if(flagRecentlyOderItemSize) {
                    flagRecentlyOderItemSize = false;
                }else {
                    recentOrderedItemImage.setVisibility(View.GONE);
                }
                // A Handler built with just a callback uses the current thread's looper, so the
                // marking runs later on this thread, after this call returns; every item's
                // selected flag is reset so only position i stays marked. Exceptions there are
                // printed, not thrown.
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message msg) {
                        try {
                            for (int j = 0; j < mItemSizeRecycleAdapter.getCount(); j++) {
                                mItemSizeRecycleAdapter.getItem(j).setSelected(j == i ? true : false);
                            }
                            mItemSizeRecycleAdapter.notifyDataSetChanged();
                        }catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        return false;
                    }
                }).sendEmptyMessage(1);
                selectedSize = mItemSizeRecycleAdapter.getItem(i).getSize();
                selectedPrice = mItemSizeRecycleAdapter.getItem(i).getPrice();
                selectedCodeOver = mItemSizeRecycleAdapter.getItem(i).getCodeOvr();
                if(selectedCodeOver != null) {
                    textProductID.setText(selectedCodeOver);
                }
                if(mItemSizeRecycleAdapter.getItem(i).getBin1() != null && !mItemSizeRecycleAdapter.getItem(i).getBin1().isEmpty()) {
                    bin1Container.setVisibility(View.VISIBLE);
                    textBin1.setText(mItemSizeRecycleAdapter.getItem(i).getBin1());
                }else {
                    bin1Container.setVisibility(View.GONE);
                }
                if(mItemSizeRecycleAdapter.getItem(i).getBin2() != null && !mItemSizeRecycleAdapter.getItem(i).getBin2().isEmpty()) {
                    bin2Container.setVisibility(View.VISIBLE);
                    textBin2.setText(mItemSizeRecycleAdapter.getItem(i).getBin2());
                }else {
                    bin2Container.setVisibility(View.GONE);
                }
                if (titleStockOnHand.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected))){
                    titleStockOnHand.performClick();
                }
                setRecentlyOderItem(selectedCodeOver,mRecentlyOredrItem);

            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {

            }
        });
    }



    /**
     * Both confirm buttons and the first menu action submit the entered quantity the same way.
     */
    @OnClick(R.id.btn_confirm_dwn)
    public void onClickOrderReceived(View v) {
        createRequestForCountQuantity();
    }

    @OnClick(R.id.btn_who_pick_this)
    public void onClickWhoPickThis(View v){
        goToWhoPickedThis();
    }


    @OnClick(R.id.btn_dg_details)
    public void onClickDGDetails(View v){
        goToDGDetails();
    }

    @OnClick(R.id.btn_confirm)
    public void onClickOrderReceivedUp(View v) {
        createRequestForCountQuantity();
    }
    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View v) {
        goBack();
    }

    /**
     * popBackStack is asynchronous, so a caller that navigates right after it queues its own
     * transaction behind the pop.
     */
    public void goBack() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Requires both the application's picking slip number and the item's DRP web id; if either is
     * null the action does nothing.
     */
    private void goToWhoPickedThis() {

        if ( BaseApplication.getBaseApplication().getPickingSlipNumber() != null && mItem.getDRPWebId() != null) {
            performWhoPickThisRequest(BaseApplication.getBaseApplication().getPickingSlipNumber(), mItem.getDRPWebId(), mEmail);
        }
    }

    /**
     * Leaves for a fresh scan screen: pops this screen and any open scan screen, clears the
     * pre-dispatched screen flag and saves the menu position. With a breadcrumb parent fragment
     * the scan screen replaces the child in that parent's parent container; otherwise MainActivity
     * adds it.
     */
    private void goToScanProduct() {
        goBack();
        if (ScanOrderConfirmProductCodeFragment.scanOrderConfirmProductCodeFragment != null) {
            ScanOrderConfirmProductCodeFragment.scanOrderConfirmProductCodeFragment.goBack();
        }
        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(false);
        saveFloatingBtnXY();
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            Fragment fragment11 = new ScanOrderConfirmProductCodeFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(ScanOrderConfirmProductCodeFragment.newInstance(), true, ScanOrderConfirmProductCodeFragment.getTAG());
        } else {
            Fragment fragment11 = new ScanOrderConfirmProductCodeFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(ScanOrderConfirmProductCodeFragment.newInstance(), ScanOrderConfirmProductCodeFragment.getTAG());
        }
    }

    /**
     * Runs only with a picking slip number. Colour and size come from the variant matching
     * selectedCodeOver, or from an empty code when none is chosen, so an unmatched code sends
     * empty colour and size; both are turned from null into empty strings.
     */
    private void goToDGDetails() {

        if (BaseApplication.getBaseApplication().getPickingSlipNumber() != null) {

            mTempOrderItem = getItemColorAndSize(mItem.getItmVariants(), selectedCodeOver != null ? selectedCodeOver : "", mItem.getItmCode());
            if (mTempOrderItem.getColor() == null || mTempOrderItem.getColor().isEmpty()) {
                mTempOrderItem.setColor("");
            }
            if (mTempOrderItem.getSize() == null || mTempOrderItem.getSize().isEmpty()) {
                mTempOrderItem.setSize("");
            }
            performDGDetailsRequest(mItem.getItmCode(), mTempOrderItem.getColor(), mTempOrderItem.getSize());
        }
    }

    /**
     * Same container choice as goToScanProduct: replace within the breadcrumb parent's container
     * when one exists, else add through MainActivity; the menu position is saved first.
     */
    private void goToWhoPickThisFragment (WhoPickThisResponse whoPickThisResponse) {
        saveFloatingBtnXY();
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            Fragment fragment11 = new WhoPickThisOrderConfirmFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(WhoPickThisOrderConfirmFragment.newInstance(whoPickThisResponse), true, WhoPickThisOrderConfirmFragment.getTAG());
        } else {
            Fragment fragment11 = new WhoPickThisOrderConfirmFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(WhoPickThisOrderConfirmFragment.newInstance(whoPickThisResponse), WhoPickThisOrderConfirmFragment.getTAG());
        }
    }

    private void goToDGDetailsFragment (DGDetailsResponse dgDetailsResponse) {
        saveFloatingBtnXY();
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            Fragment fragment11 = new DGDetailsOrderConfirmFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(DGDetailsOrderConfirmFragment.newInstance(dgDetailsResponse), true, DGDetailsOrderConfirmFragment.getTAG());
        } else {
            Fragment fragment11 = new DGDetailsOrderConfirmFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(DGDetailsOrderConfirmFragment.newInstance(dgDetailsResponse), DGDetailsOrderConfirmFragment.getTAG());
        }
    }

    /**
     * Returns the index of the first colour equal to the name, or -1 for a null list, a null name
     * or no match; for example BLUE in [RED, BLUE] gives 1.
     */
    private int getColorVariantItemIndex(List<ItemColor> itmVariants,String color) {
        if ( itmVariants != null ) {
            for (int i = 0; i < itmVariants.size(); i++) {
                if (itmVariants.get(i).getColour().equals(color)) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * Saves the entered count into the stored lists and leaves. Outside the counted list, a
     * matching outstanding entry is moved to the counted list, and when the outstanding list has
     * entries but no match, the counted entry is updated instead. From the counted list only the
     * counted entry is updated. It then pops this and earlier screens and refreshes the
     * outstanding and counted screens whose static instances exist.
     */
    private void receivedBtnClick() {
        String inputVal = mReceivedQuantity.getText().toString().trim();
        int receiptQt = Integer.parseInt(inputVal);
        if (!inputVal.isEmpty() && receiptQt >= 0) {
            if (!isFromCountedList) {
                ArrayList<NotReceivedItem> notReceivedItemList = PreDispatchedOrderConfirmOSharedPreference.getInstance().getReceiptedProducts(getContext());
                ArrayList<NotReceivedItem> newNotReceivedItemList = updateOutstandingProductsLst(mItem, notReceivedItemList, mReceivedQuantity.getText().toString());
                if (!availableInOustandingList) {
                    PreDispatchedOrderConfirmOSharedPreference.getInstance().saveReceiptedProducts(getContext(), newNotReceivedItemList);
                } else {
                    ArrayList<NotReceivedItem> countedItemList = PreDispatchedOrderConfirmCSharedPreference.getInstance().getReceiptedProducts(getContext());
                    ArrayList<NotReceivedItem> newCountedItemList = updateCountedProductsLst(mItem, countedItemList, mReceivedQuantity.getText().toString());
                    PreDispatchedOrderConfirmCSharedPreference.getInstance().saveReceiptedProducts(getContext(), updateCountedProductsLst(mItem, countedItemList, mReceivedQuantity.getText().toString()));
                    availableInOustandingList = false;

                }
            } else {
                ArrayList<NotReceivedItem> countedItemList = PreDispatchedOrderConfirmCSharedPreference.getInstance().getReceiptedProducts(getContext());
                PreDispatchedOrderConfirmCSharedPreference.getInstance().saveReceiptedProducts(getContext(), updateCountedProductsLst(mItem, countedItemList, mReceivedQuantity.getText().toString()));
            }
            popupPreviousFragments();
            if (OutstandingOrderConfirmFragment.outstandingOrderConfirmFragment != null) {
                OutstandingOrderConfirmFragment.outstandingOrderConfirmFragment.refreshPreDispatchedOrderList();
            }
            if (CountedOrderConfirmFragment.countedOrderConfirmFragment != null) {
                CountedOrderConfirmFragment.countedOrderConfirmFragment.refreshPreDispatchedOrderList();
            }
        } else {
            showTopSnackBar(getResources().getString(R.string.please_enter_counted_quantity), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));

        }
    }

    /**
     * Pops this screen and asks the SKU list and scan screens, when their static instances exist,
     * to go back as well.
     */
    private void popupPreviousFragments() {
        goBack();
        if (PreDispatchedOrderConfirmSkuListFragment.preDispatchedOrderConfirmSkuListFragment != null) {
            PreDispatchedOrderConfirmSkuListFragment.preDispatchedOrderConfirmSkuListFragment.goBack();
        }
        if (ScanOrderConfirmProductCodeFragment.scanOrderConfirmProductCodeFragment != null) {
            ScanOrderConfirmProductCodeFragment.scanOrderConfirmProductCodeFragment.goBack();
        }
    }

    /**
     * Finds the variant whose code matches itmCode with all whitespace removed. Colour is the
     * first three characters left after every occurrence of the parent code is removed, with the
     * parent code read as plain text. For example, "ABC123 RED L" with parent "ABC123" gives "REDL",
     * so the colour is "RED". When fewer than three characters remain, all of them are used. With no
     * match, an empty OrderItem is returned.
     */
    private OrderItem getItemColorAndSize(List<ItmVariant> itmVariants,String itmCode,String mParentItemCode) {
        OrderItem mOrderItem = new OrderItem();
        String itemcodeOvr = itmCode.replaceAll("\\s","");
        if(itmVariants != null) {
            for (int i = 0;i<itmVariants.size();i++) {
                // Each variant's override code must be non-null, since whitespace is stripped from
                // it before comparing.
                if(itmVariants.get(i).getCodeOvr().replaceAll("\\s","").equals(itemcodeOvr)) {
                    mOrderItem.setSize(itmVariants.get(i).getSize());
                    String colourPart = itemcodeOvr.replace(mParentItemCode, "");
                    mOrderItem.setColor(colourPart.substring(0, Math.min(3, colourPart.length())));
                    return mOrderItem;
                }
            }
        }
        return mOrderItem;
    }

    /**
     * Finds the variant whose override code equals the recently ordered code, ignoring whitespace,
     * and returns its size for flag 1 or its colour for any other flag. With no match it returns
     * null, which the index helpers turn into -1, so the middle entry is chosen.
     */
    private String getVariantSizeOrColor(String recentlyOrderedVariant,int flag) {
        String recentItemOrderedSize = null,recentItemOrderedColor = null;
        String recentItemOrderedCode = recentlyOrderedVariant.replaceAll("\\s","");
        if(mItem.getItmVariants() != null) {
            for (int i = 0;i<mItem.getItmVariants().size();i++) {
                if(mItem.getItmVariants().get(i).getCodeOvr().replaceAll("\\s","").equals(recentItemOrderedCode)) {
                    recentItemOrderedSize = mItem.getItmVariants().get(i).getSize();
                    recentItemOrderedColor = mItem.getItmVariants().get(i).getColour();
                    break;
                }
            }
        }
        if(flag == 1) {
            return recentItemOrderedSize;
        }
        else {
            return recentItemOrderedColor;
        }

    }
    /**
     * Size lists passed here come from getUniqueSizeVariants, so each getSize is non-null; a null
     * size to look for gives -1.
     */
    private int getSizeVariantItemIndex(List<ItmVariant> itmVariants,String size) {
        if( itmVariants != null ) {
            for (int i = 0; i < itmVariants.size(); i++) {
                if (itmVariants.get(i).getSize().equals(size)) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * Switches between the placeholder and the pager; does nothing if either view is not bound.
     */
    private void toggleView(boolean isImagePlaceHolder) {
        if ( placeHolderImage != null && viewPager != null ) {
            if (isImagePlaceHolder) {
                placeHolderImage.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);
            } else {
                placeHolderImage.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * For the entry with the same DRP web id, the total becomes the truncated confirmed quantity
     * plus the entered one, so 3.0 and 2 give 5, and the counted amount is stored and flagged.
     * That entry is appended to the stored counted list and saved, removed from the given list,
     * which changes in place, and the shortened list is returned. qty must be integer text.
     */
    private ArrayList<NotReceivedItem> updateOutstandingProductsLst(Item prod, ArrayList<NotReceivedItem> outstandingProductsList, String qty) {
        int quantity = Integer.parseInt(qty);
        if (outstandingProductsList != null && !outstandingProductsList.isEmpty()) {
            for (int i = 0; i < outstandingProductsList.size(); i++) {
                if (prod.getDRPWebId().equals(outstandingProductsList.get(i).getWebId())) {
                    int val = (int) (Double.parseDouble(outstandingProductsList.get(i).getConfirmQuantity()));
                    val = val + quantity;
                    outstandingProductsList.get(i).setUpdatedTotalQuantity(String.valueOf(val));
                    outstandingProductsList.get(i).setCountedQuantity(qty);
                    outstandingProductsList.get(i).setIsCountedQuantityUpdated("1");

                    ArrayList<NotReceivedItem> newOustandingList = updateCountedList(outstandingProductsList.get(i));
                    PreDispatchedOrderConfirmCSharedPreference.getInstance().saveReceiptedProducts(getContext(), newOustandingList);
                    outstandingProductsList.remove(i);
                    availableInOustandingList = false;
                    return outstandingProductsList;
                }else {
                    availableInOustandingList = true;
                }
            }
        }
        return outstandingProductsList;
    }

    /**
     * Reads the stored counted list and appends the entry at its end, or starts a one-entry list
     * when the stored one is null or empty.
     */
    private ArrayList<NotReceivedItem> updateCountedList(NotReceivedItem notReceivedItem) {
        ArrayList<NotReceivedItem> newCountedItemList = PreDispatchedOrderConfirmCSharedPreference.getInstance().getReceiptedProducts(getContext());
        if (newCountedItemList != null && !newCountedItemList.isEmpty()) {
            newCountedItemList.add(newCountedItemList.size(), notReceivedItem);
            return newCountedItemList;
        } else {
            newCountedItemList = new ArrayList<>();
            newCountedItemList.add(notReceivedItem);
        }
        return newCountedItemList;
    }

    /**
     * Same update as updateOutstandingProductsLst without moving the entry: the matching entry
     * gets total, counted amount and flag in place, and the same list is returned; with no match
     * it is returned unchanged.
     */
    private ArrayList<NotReceivedItem> updateCountedProductsLst(Item prod, ArrayList<NotReceivedItem> outstandingProductsList, String qty) {
        int quantity = Integer.parseInt(qty);
        if (outstandingProductsList != null && !outstandingProductsList.isEmpty()) {
            for (int i = 0; i < outstandingProductsList.size(); i++) {
                if (prod.getDRPWebId().equals(outstandingProductsList.get(i).getWebId())) {
                    System.out.println("#### DRP ####"+prod.getDRPWebId());
                    int val = (int) (Double.parseDouble(outstandingProductsList.get(i).getConfirmQuantity()));
                    val = val + quantity;
                    outstandingProductsList.get(i).setUpdatedTotalQuantity(String.valueOf(val));
                    outstandingProductsList.get(i).setCountedQuantity(qty);
                    outstandingProductsList.get(i).setIsCountedQuantityUpdated("1");
                    return outstandingProductsList;
                }
            }
        }
        return outstandingProductsList;
    }

    /**
     * Steps down by 1 or, for a big step, by 10. Values below 10 go to 0 and exactly 10 goes to 1,
     * while 25 gives 15. The guard checks the counter before it is re-read from the lower field,
     * and unparseable text leaves the old counter in use.
     */
    public void doDecrement(boolean single) {
        if(mValue <= QTY_MIN_VALUE){
            return;
        }
        String value = mReceivedQuantity.getText().toString();
        try {
            mValue = Integer.parseInt(value);
        } catch (NumberFormatException nfe) {
            System.out.println("Could not parse " + nfe);
        }
        if(single) {
            mValue--;
        }else {
            if (mValue < 10) {
                mValue = 0;
            } else if (mValue != 10) {
                mValue = mValue - 10;
            } else {
                mValue = mValue - 9;
            }
        }
        mReceivedQuantity.setText(mValue+"");
        mReceivedQuantityUp.setText(mValue+"");
    }
    /**
     * Steps up by 1 or 10, capped at 99999. A big step from 1 gives 10, from 5 gives 15, and from
     * 99995 gives 99999 because the room left is at most 10. Unparseable text keeps the previous
     * counter.
     */
    public void doIncrement(boolean single) {
        if (mValue > QTY_MAX_VALUE) {
            return;
        }
        String value = mReceivedQuantity.getText().toString();
        try {
            mValue = Integer.parseInt(value);
        } catch (NumberFormatException nfe) {
            System.out.println("Could not parse " + nfe);
        }
        if(single) {
            if (mValue >= QTY_MAX_VALUE) {
                mValue = QTY_MAX_VALUE;
            } else {
                mValue++;
            }
        }else {
            if (mValue >= QTY_MAX_VALUE) {
                mValue = QTY_MAX_VALUE;
            } else if (mValue != 1) {
                if ((QTY_MAX_VALUE - mValue) <= 10) {
                    mValue = QTY_MAX_VALUE;
                } else {
                    mValue = mValue + 10;
                }
            } else {
                mValue = mValue + 9;
            }
        }
        mReceivedQuantity.setText(mValue+"");
        mReceivedQuantityUp.setText(mValue+"");

    }

    /**
     * Adds one to the lower field's number, treating empty or unparseable text as 0, so an empty
     * field becomes 1. There is no cap here; writing 100000 makes the field watchers rewrite both
     * fields to 99999.
     */
    public void doIncrementPickedQuantity() {

        String value = mReceivedQuantity.getText().toString();
        int quantity;
        try {
            quantity = Integer.parseInt(value);
        } catch (NumberFormatException nfe) {
            System.out.println("Could not parse " + nfe);
            quantity = 0;
        }

        quantity++;
        mReceivedQuantity.setText(quantity+"");
        mReceivedQuantityUp.setText(quantity+"");
    }

    /**
     * Subtracts one and floors at 0; empty or unparseable text also ends as 0.
     */
    public void doDecrementPickedQuantity() {
        String value = mReceivedQuantity.getText().toString();
        int quantity;
        try {
            quantity = Integer.parseInt(value);
        } catch (NumberFormatException nfe) {
            System.out.println("Could not parse " + nfe);
            quantity = 0;
        }

        if(quantity > 0) {
            quantity--;
        }
        else {
            quantity = 0;
        }

        mReceivedQuantity.setText(quantity+"");
        mReceivedQuantityUp.setText(quantity+"");
    }

    /**
     * Each run steps once and schedules a new runner 50 ms later while a flag is set, about 20
     * steps a second while held; increase wins if both flags are set.
     */
    private class RptUpdater implements Runnable {
        public void run() {
            if( mAutoIncrement ){
                doIncrementPickedQuantity();
                repeatUpdateHandler.postDelayed( new RptUpdater(), 50 );
            }
            else if( mAutoDecrement ){
                doDecrementPickedQuantity();
                repeatUpdateHandler.postDelayed( new RptUpdater(), 50 );
            }
        }
    }

    /**
     * Reads the contractor JSON saved under CONTRACTOR_INFO in the package-named preferences; null
     * when nothing is stored.
     */
    public ContractorResponse retrieveContractorResponseFromSharedPreferences() {
        SharedPreferences preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = preferences.getString("CONTRACTOR_INFO", null);
        return gson.fromJson(json, ContractorResponse.class);

    }

    /**
     * Asks for the actual stock count in a dialog that back and outside taps cannot dismiss. OK
     * with an empty field opens a new dialog showing the required-count error, and touching the
     * field clears that error. A non-empty count is sent as a discrepancy request for
     * selectedCodeOver; Cancel just closes.
     */
    public void enterActualStockCountAlertDialog(boolean isCountEmpty) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
        // Get the layout inflater
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        View mView = inflater.inflate(R.layout.stock_count_alert_dialog, null);
        builder.setView(mView);
        builder.setCancelable(false);


        final TextInputLayout inputLayoutStockCount = (TextInputLayout)mView.findViewById(R.id.input_layout_stock_count);
        final TextInputEditText stockCount = mView.findViewById(R.id.et_stock_count);

        builder.setTitle(getResources().getString(R.string.enter_actual_stock_count));

        if(isCountEmpty) {
            inputLayoutStockCount.setErrorEnabled(true);
            inputLayoutStockCount.setError(getResources().getString(R.string.stock_count_required));
            stockCount.getBackground().clearColorFilter();
        }
        stockCount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (inputLayoutStockCount.getError() != null) {
                    stockCount.getBackground().clearColorFilter();
                }
                inputLayoutStockCount.setErrorEnabled(false);
                inputLayoutStockCount.setError(null);
                return false;
            }
        });

        builder.setPositiveButton(getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        if(stockCount.getText().toString().trim().isEmpty()) {
                            enterActualStockCountAlertDialog(true);
                        }else {

                            performStockDiscrepancyRequest(setValueToStockDiscrepancyRequest(stockCount.getText().toString().trim()));

                        }

                    }
                });

        builder.setNegativeButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });


        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /*
    * This is the step for calling apis from the service gateway
    * */

    private GetStockDetailRequest getStockDetailRequest() {
        // Asks for stock of selectedCodeOver for the logged-in email, empty when null. A branch
        // code from the login's stock room is set only when consignment stock is flagged and the
        // internal flag is 2 or 3; otherwise the branch code is empty.
        LoginResponse mLoginResponse = ((MainActivity)getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        GetStockDetailRequest request = new GetStockDetailRequest();
        if(mLoginResponse != null) {
            request.setEmail(mLoginResponse.getEmail() != null ? mLoginResponse.getEmail() : "");
        }
        List<String> itemCodes = new ArrayList<>();
        itemCodes.add(selectedCodeOver);
        request.setItemCode(itemCodes);
        if(flagConsignmentStock && mLoginResponse != null && mLoginResponse.getInternalFlag() != null
                && (mLoginResponse.getInternalFlag().equals("2") ||mLoginResponse.getInternalFlag().equals("3"))) {
            if (mLoginResponse.getStockRoomCode() != null && !mLoginResponse.getStockRoomCode().isEmpty()) {
                request.setBranchCode(mLoginResponse.getStockRoomCode());
            } else {
                LoginResponse mLoginResponse2 = ((MainActivity)getLifecycleActivity()).retrieveObjectFromSharedPreferences();
                if (mLoginResponse2.getStockRoomCode() != null) {
                    request.setBranchCode(mLoginResponse2.getStockRoomCode());
                }
            }
        }else {
            request.setBranchCode("");
        }
        return request;
    }

    /**
     * With no network it shows a warning instead; the result reaches showStockResponse.
     */
    private void performStockRequest(GetStockDetailRequest request) {
        if(CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true,null);
            ((OrderPresenter) mOrderPresenter).getStockDetails(request);
        }else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * A StockResponse means failure: an expired token clears session data, an API error shows its
     * first model-state message, and anything else shows the message. A List means success, and a
     * non-empty list flips the title to open when the title started the request. Rows then fill
     * the panel for other users or a title request, consignment users without one get branch and
     * count in the summary, and an empty detail list shows the empty label.
     */
    @Override
    public void showStockResponse(Object response) {
        setLoading(false, null);
        if (!isAdded() || !isVisible()) { return; }
        if (response instanceof StockResponse) {
            StockResponse mStockDetailResponse = (StockResponse) response;
            mStockOnHand = false;
            if (mStockDetailResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (mStockDetailResponse.isAPIError() && mStockDetailResponse.getModelState() != null) {
                showTopSnackBar(mStockDetailResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(mStockDetailResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        } else if (response instanceof List) {
            List<StockCustomerDetail> mStockDetailResponseList = (List<StockCustomerDetail>) response;
            if(mStockDetailResponseList.size() != 0) {
                if(mStockOnHand) {
                    titleStockOnHand.setText(getLifecycleActivity().getResources().getString(R.string.title_products_detail_default));
                    titleStockOnHand.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected));
                }
                if(mStockDetailResponseList.get(0).getStockDetails().size() > 0) {
                    LoginResponse mLoginResponse = ((MainActivity)getLifecycleActivity()).retrieveObjectFromSharedPreferences();
                    if(mLoginResponse!= null && mLoginResponse.getInternalFlag() != null
                            && (mLoginResponse.getInternalFlag().equals("2") ||mLoginResponse.getInternalFlag().equals("3"))) {
                        if(mStockDetailResponseList.get(0).getStockDetails().get(0).getBranchName() != null) {

                            if(mStockOnHand) {
                                stockDetailContainer.setVisibility(View.VISIBLE);
                                emptyStockLabel.setVisibility(View.GONE);
                                mStockDetailRecycleAdapter.updateData(null, 1);
                                mStockDetailRecycleAdapter.updateData(mStockDetailResponseList.get(0).getStockDetails(), 0);
                                // The focus request on the list's parent scrolls the outer view to
                                // bring the stock list into view.
                                targetView.getParent().requestChildFocus(targetView, targetView);
                                mStockOnHand = false;
                            }else {
                                consignmentStockDetailContainer.setVisibility(View.VISIBLE);
                                mBranchName = mStockDetailResponseList.get(0).getStockDetails().get(0).getBranchName();
                                mConsignmentBranchName.setText(mBranchName);
                                if(mStockDetailResponseList.get(0).getStockDetails().get(0).getStockCount() != null) {
                                    // The stock count must be integer text; it is parsed and
                                    // turned back into a string, so 007 shows as 7.
                                    mProductCount = Integer.parseInt(mStockDetailResponseList.get(0).getStockDetails().get(0).getStockCount())+"";
                                    mConsignmentAvailableItemCount.setText(mProductCount);
                                }
                            }

                        }else {
                            mStockOnHand = false;
                            consignmentStockDetailContainer.setVisibility(View.GONE);
                        }
                    }else {
                        mStockOnHand = false;
                        stockDetailContainer.setVisibility(View.VISIBLE);
                        emptyStockLabel.setVisibility(View.GONE);
                        mStockDetailRecycleAdapter.updateData(null, 1);
                        mStockDetailRecycleAdapter.updateData(mStockDetailResponseList.get(0).getStockDetails(), 0);
                        targetView.getParent().requestChildFocus(targetView, targetView);

                    }

                }else {
                    mStockOnHand = false;
                    stockDetailContainer.setVisibility(View.GONE);
                    emptyStockLabel.setVisibility(View.VISIBLE);
                    targetViewEmpty.getParent().requestChildFocus(targetViewEmpty, targetViewEmpty);

                }

            }else {
                mStockOnHand = false;
            }
        }
    }


    /**
     * The discrepancy result arrives in showStockDiscrepancyResponse.
     */
    private void performStockDiscrepancyRequest(StockDiscrepancyRequest request) {
        if(CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true,null);
            ((OrderPresenter) mOrderPresenter).doStockDiscrepancy(request);
        }else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * On success the container is shaded, the tag set to 0 so the checkbox no longer opens the
     * dialog, and the server message shown. An expired token clears session data; other failures
     * only clear the loader.
     */
    @Override
    public void showStockDiscrepancyResponse(StockDiscrepancyResponse response) {
        setLoading(false, null);
        if (!isAdded() || !isVisible()) { return; }
        if (response.isSuccess()) {
            discContainer.setBackgroundResource(R.drawable.bg_rounded_corner_discrepancy_shaded);
            discrepancyCheckBox.setTag("0");
            discrepancyCheckBox.setText(getResources().getString(R.string.stock_discrepancy_selected));
            if(response != null) {
                showSnackBar(response.getMessage());
            }
        } else if (response.isTokenExpired()) {
            BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
        }
    }

    /**
     * Asks who picked this web id on the given slip; the fourth argument is sent as an empty
     * string.
     */
    private void performWhoPickThisRequest (String orderSerialNo, String webID, String email) {
        if(CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true,null);
            ((PreDispatchOrderPresenter) mPreOrderListPresenter).getWhoPickThis(orderSerialNo,webID, email,"");
        }else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }
    /**
     * The result arrives in showDGDetailsResponse, which reuses mTempOrderItem for colour and
     * size.
     */
    private void performDGDetailsRequest (String itemCode, String color,String size) {
        if(CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true,null);
            ((PreDispatchOrderPresenter) mPreOrderListPresenter).getDGDetails(itemCode, color,size);
        }else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }

    }

    /**
     * A success with pickup rows gets the item's DRP web id added and opens the who-picked screen,
     * and a success with no rows shows a warning. Failures are checked in order: expired token,
     * then first model-state message, then the plain message.
     */
    @Override
    public void showWhoPickThisResponse(WhoPickThisResponse whoPickThisResponse) {
        setLoading(false, null);
        if (!isAdded() || !isVisible()) { return; }
        if (whoPickThisResponse.isSuccess()) {
            if (whoPickThisResponse.getWhoPickUpInformation() != null && whoPickThisResponse.getWhoPickUpInformation().size() > 0) {
                whoPickThisResponse.setWebID(mItem.getDRPWebId());
                goToWhoPickThisFragment(whoPickThisResponse);
            } else {
                showAlertDialog(false, "Warning", getString(R.string.error_no_items_found_for_who_picked_this), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        } else if (whoPickThisResponse.isTokenExpired()) {
            BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
        } else if (whoPickThisResponse.isAPIError() && whoPickThisResponse.getModelState() != null) {
            showTopSnackBar(whoPickThisResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        } else {
            showTopSnackBar(whoPickThisResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    /**
     * Success with rows copies the requested colour, size and item code into the response before
     * opening the DG screen; the failure order matches the who-picked callback.
     */
    @Override
    public void showDGDetailsResponse(DGDetailsResponse dgDetailsResponse) {
        setLoading(false, null);
        if (!isAdded() || !isVisible()) { return; }
        if (dgDetailsResponse.isSuccess()) {
            if (dgDetailsResponse.getDGItemDetails() != null && dgDetailsResponse.getDGItemDetails().size() > 0) {
                dgDetailsResponse.setColor(mTempOrderItem.getColor());
                dgDetailsResponse.setSize(mTempOrderItem.getSize());
                dgDetailsResponse.setItemCode(mItem.getItmCode());
                goToDGDetailsFragment(dgDetailsResponse);
            } else {
                showAlertDialog(false, "Warning", getString(R.string.error_msg_not_dg_items_found), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        } else if (dgDetailsResponse.isTokenExpired()) {
            BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
        } else if (dgDetailsResponse.isAPIError() && dgDetailsResponse.getModelState() != null) {
            showTopSnackBar(dgDetailsResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        } else {
            showTopSnackBar(dgDetailsResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }
    /**
     * The entry must be a whole number: an empty entry shows a prompt and no request is built,
     * and Integer.parseInt throws on non-numeric text. The amount is sent as typed, with line
     * number "0" when the item has none.
     */
    private void createRequestForCountQuantity() {
        String inputVal = mReceivedQuantity.getText().toString().trim();
        if (inputVal.isEmpty()) {
            showTopSnackBar(getResources().getString(R.string.please_enter_counted_quantity), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            return;
        }
        int receiptQt = Integer.parseInt(inputVal);
        // The order number is the application's current picking slip, sent as is even when null;
        // the web id here is getWebID, not the DRP web id used by the other lookups.
        String orderNo = BaseApplication.getBaseApplication().getPickingSlipNumber();
        OcUpdateCountedQuantityRequest ocUpdateCountedQuantityRequest = new OcUpdateCountedQuantityRequest();
        ocUpdateCountedQuantityRequest.setCQty(inputVal);
        ocUpdateCountedQuantityRequest.setOrderNo(orderNo);
        ocUpdateCountedQuantityRequest.setPassword("");
        ocUpdateCountedQuantityRequest.setWebId(mItem.getWebID());
        ocUpdateCountedQuantityRequest.setUseremail(mEmail);
        if ( mItem.getOrderLine() != null ) {
            ocUpdateCountedQuantityRequest.setLineNo(mItem.getOrderLine());
        }else {
            ocUpdateCountedQuantityRequest.setLineNo("0");
        }
        performUpdateCountedQuantities(ocUpdateCountedQuantityRequest);
    }

    /**
     * The presenter's result comes back in showUpdateCountedQuantity.
     */
    private void performUpdateCountedQuantities(OcUpdateCountedQuantityRequest request) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true,null);
            ((OrderConfirmationPresenter) presenter).updateCountedQuantity(request);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Success is the string 1. It shows the message in green, asks the order confirmation screen
     * to go back from product details and, with a picking slip number, marks that screen visible
     * and reloads its order; that screen's static instance must exist. Anything else shows the
     * message as an error.
     */
    @Override
    public void showUpdateCountedQuantity(UpdateCountedQuantityResponse updateCountedQuantityResponse) {
        setLoading(false, null);
        if (!isAdded() || !isVisible()) { return; }
        if (updateCountedQuantityResponse.getSucess().equals("1")) {
            showTopSnackBar(updateCountedQuantityResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.green));
            PreDispatchedOrderConfirmFragment.preDispatchedOrderConfirmFragment.goBackFromProductDetails();
            String orderNo = BaseApplication.getBaseApplication().getPickingSlipNumber();
            if (orderNo != null && !orderNo.isEmpty()) {
                BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(true);
                PreDispatchedOrderConfirmFragment.preDispatchedOrderConfirmFragment.performOrderConfirmationRequest(orderNo,mEmail);
            }

        } else {

            showTopSnackBar(updateCountedQuantityResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }

    }



    /**
     *Barcode Scan Starts here
     */

    private String mQRCode = null;
    /**
     * Set by newInstance from the item's order line; not carried in the arguments bundle.
     */
    private String lineNumber = "";

    /**
     * The callbacks from here down to the barcode handler belong to the shared view interfaces and
     * are left empty, as this screen does not act on those results.
     */
    @Override
    public void showLabelPrintResponse(PrintLabelsResponse printLabelResponse) {

    }

    @Override
    public void showOrderProductItemsListResponse(OrderSkuListResponse orderProductItemsListResponse) {

    }

    @Override
    public void showNearestLocationsResponse(Object object) {

    }

    @Override
    public void showLocationsResponse(Object object) {

    }


    @Override
    public void showOrderDetailResponse(OrderDetailResponse orderDetailResponse) {

    }

    @Override
    public void showUserNameByCodeResponse(UserNameByCodeResponse userNameByCodeResponse) {

    }

    @Override
    public void showOrderResponse(Object object) {

    }


    @Override
    public void showGetProductDetailsWebId(OcProductDetailsWebIdResponse ocProductDetailsWebIdResponse) {

    }

    @Override
    public void showGetWhopickupInfomationOc(WhoPickThisResponse whoPickThisResponse) {

    }

    @Override
    public void showGetDGDetailsOc(DGDetailsResponse ocDgDetailsResponse) {

    }

    @Override
    public void showCreateOrderResponse(CreateOrderResponse resp) {

    }

    @Override
    public void showGetOrderLineResponse(GetOrderLineResponse orderLineResponse) {

    }

    @Override
    public void showConfirmOrderLines(OcConfirmOrderLinesResponse confirmOrderLinesResponse) {

    }

    @Override
    public void showCompleteAndPrintOrderResponse(CompleteAndPrintOrderResponse completeAndPrintOrderResponse) {

    }

    @Override
    public void showPickingSlipList(OcPickingSlipListResponse ocPickingSlipListResponse) {

    }

    @Override
    public void showPrintOrderProducts(OcPrintOrderProductsResponse ocPrintOrderProductsResponse) {

    }

    @Override
    public void showGetOrderReferenceResponse(GetOrderReferanceResponse getOrderReferanceResponse) {

    }


    @Override
    public void showUnlockPickingSlipNoResponse(OcConfirmOrderLinesResponse ocConfirmOrderLinesResponse) {

    }

    @Override
    public void showGetProductDetailsBarcode(OcProductDetailsWebIdResponse ocProductDetailsWebIdResponse) {

    }

    @Override
    public void showMultipleProductDetailsByProductCodesResponse(Object object) {

    }

    @Override
    public void showGetOrdersFromBarcode(OrderConfirmationResponse orderConfirmationResponse) {

    }

    @Override
    public void showCompleteOrderResponse(CompleteOrderResponse completeOrderResponse) {

    }

    @Override
    public void showCourierChargesResponse(CourierChargesResponse courierChargesResponse) {

    }

    @Override
    public void showGetPreOrderItemDetailsResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }

    @Override
    public void showGetProductDetailsByWebIdResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }

    /**
     * Result of a scan lookup. When the scanned item has the same DRP web id as this one, the
     * count is raised by one and submitted; a different item opens its own details screen. A null
     * item code shows a warning, and an unsuccessful response does nothing after clearing the
     * loader.
     */
    @Override
    public void showGetProductDetailsConfirmDrpForBarcodeResponse(ProductByCodeFeaturedItemsResponse productDetailByBarcodeResponse) {
        setLoading(false, null);
        if (!isAdded() || !isVisible()) { return; }
        if (productDetailByBarcodeResponse.isSuccess()) {
            if (productDetailByBarcodeResponse.getItmCode() == null) {
                showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            } else {
                Item orderItem = ((MainActivity) getLifecycleActivity()).mapToItemObject(productDetailByBarcodeResponse);
                if ( orderItem.getDRPWebId().equals(mItem.getDRPWebId())) {
                    makeUpdate();
                } else {
                    reloadView(orderItem);
                }
            }

        }
    }

    /**
     * The scan is handled on the main thread through a main-looper Handler, since it leads to UI
     * work such as the loader. The barcode is formatted and then looked up against the current
     * picking slip with the stored customer number, sequence and email.
     */
    @Override
    public void onBarcodeEvent(BarcodeReadEvent barcodeReadEvent) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                mQRCode = CommonUtils.formatString(barcodeReadEvent.getBarcodeData());
                String orderNo = BaseApplication.getBaseApplication().getPickingSlipNumber();
                performProductDetailVariantPreOrderListRequest(BaseApplication.getBaseApplication().getPickingSlipNumber(),customerNo,sequence,mQRCode,mEmail);

            }
        });
    }

    /**
     * Offline, a top snackbar is shown instead of the alert dialog used by the other requests.
     */
    private void performProductDetailVariantPreOrderListRequest(String orderNumber,String customerID,String sequenceNumber,String barcode,String mEmail) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, "");
            ((PreDispatchOrderPresenter) mPreOrderListPresenter).getProductDetailsConfirmDrpForBarcode(orderNumber,customerID,sequenceNumber,barcode,mEmail);
        } else {
            showTopSnackBar("No internet connection was found", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }



    /**
     * Adds one to the lower field, treating empty as 0, and submits at once; the lower watcher
     * copies the new value to the upper field. For example 4 becomes 5 and 5 is sent.
     */
    public void makeUpdate() {
        String currentVal = mReceivedQuantity.getText().toString().trim();
        int val = currentVal.isEmpty() ? 0 : Integer.parseInt(currentVal);
        val++;
        mReceivedQuantity.setText(val+"");
        createRequestForCountQuantity();
    }


    /**
     * Opens a new instance for the scanned item with the QR flag set, either as a child of the
     * breadcrumb parent's container or through MainActivity, tagged with this class's tag.
     */
    public void reloadView(Item item) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            Fragment fragment11 = new ProductDetailsOrderConfirmationFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).addChildFragment(ProductDetailsOrderConfirmationFragment.newInstance(item, true,false, false, false), true, getTAG());
        } else {
            Fragment fragment11 = new ProductDetailsOrderConfirmationFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(ProductDetailsOrderConfirmationFragment.newInstance(item,true,false, false,false), getTAG());
        }


    }

    /**
     * Fixed tag string used for the fragment transactions that show this screen.
     */
    public static String getTAG() {
        return "ProductDetailsOrderConfirmationFragment";
    }

}
