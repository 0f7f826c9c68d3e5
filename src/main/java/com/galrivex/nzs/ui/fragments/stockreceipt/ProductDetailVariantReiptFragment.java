/*
 * Shows one ordered product during stock receipt and records how many units were received.
 * onCreate unwraps the Item from the arguments, and setUpUI wires the views, fills them from that
 * Item and picks a starting colour and size variant. The selected variant's code, held in
 * selectedCodeOver, feeds the stock lookups, the discrepancy report and the recently ordered
 * badge. Two mirrored quantity fields are kept equal by TextWatchers with guard flags and are
 * capped at ordered minus already receipted; the plus and minus buttons, including a long-press
 * repeater, edit both. Submitting passes through a confirm dialog to the receipt presenter, and
 * replies arrive through the OrderView and ReceiptedOrderView callbacks: a successful receipt
 * unlocks the order, refreshes the sibling item lists and opens the add-label sheet, and a
 * successful label add closes this screen.
 */
package com.galrivex.nzs.ui.fragments.stockreceipt;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.annotation.Nullable;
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
import com.nightonke.boommenu.BoomButtons.HamButton;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomMenuButton;
import com.viewpagerindicator.PageIndicator;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.OrderReceiptServiceImpl;
import com.galrivex.nzs.domain.OrderServiceImpl;
import com.galrivex.nzs.dto.FloatingButtonCodinates;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.ItemColor;
import com.galrivex.nzs.dto.ItmVariant;
import com.galrivex.nzs.dto.OrderItem;
import com.galrivex.nzs.dto.ReceiptOneOrMoreProduct;
import com.galrivex.nzs.dto.StockCustomerDetail;
import com.galrivex.nzs.model.entities.request.GetStockDetailRequest;
import com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest;
import com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest;
import com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest;
import com.galrivex.nzs.model.entities.response.AddLabelResponse;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.CourierChargesResponse;
import com.galrivex.nzs.model.entities.response.CreateOrderResponse;
import com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OrderDetailResponse;
import com.galrivex.nzs.model.entities.response.OrderLockUnlockResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.ReceiptOneOrMoreProductResponse;
import com.galrivex.nzs.model.entities.response.ReceivedProductItemResponse;
import com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse;
import com.galrivex.nzs.model.entities.response.StockResponse;
import com.galrivex.nzs.model.entities.response.UpdateReceiptProductResponse;
import com.galrivex.nzs.model.entities.response.UserNameByCodeResponse;
import com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse;
import com.galrivex.nzs.model.entities.response.WholeOrderResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.OrderPresenter;
import com.galrivex.nzs.mvp.presenters.OrderPresenterImpl;
import com.galrivex.nzs.mvp.presenters.OrderReceiptPresenter;
import com.galrivex.nzs.mvp.presenters.OrderReceiptPresenterImpl;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.views.OrderView;
import com.galrivex.nzs.mvp.views.ReceiptedOrderView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.activities.YouTubeActivity;
import com.galrivex.nzs.ui.adapters.FeedImageSingleAdapter;
import com.galrivex.nzs.ui.adapters.ItemColorRecycleAdapter;
import com.galrivex.nzs.ui.adapters.ItemSizeAdapter;
import com.galrivex.nzs.ui.adapters.StockDetailRecycleAdapter;
import com.galrivex.nzs.ui.fragments.AlsoBoughtOrInterestedInFragment;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.fragments.QRReaderFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.parceler.Parcels;

/**
 * Implements both view interfaces so that the order presenter (stock and discrepancy replies) and
 * the receipt presenter (receipt and label replies) can both deliver results here. Callbacks this
 * screen has no use for are left with empty bodies.
 */
public class ProductDetailVariantReiptFragment extends BaseFragment implements OrderView, ReceiptedOrderView {

    /**
     * Live instance of this screen. It is set in onCreateView and cleared in both onDestroyView
     * and onDestroy, so it is null whenever no view exists. Code elsewhere must check it for null
     * before calling into the screen.
     */
    public static ProductDetailVariantReiptFragment productDetailVariantReiptFragment = null;
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String FROM_SPEECH_TO_TEXT = "FROM_SPEECH_TO_TEXT";
    /**
     * Log tag, taken from the runtime class name.
     */
    final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.pager_indicator)
    PageIndicator mIndicator;

    @BindView(R.id.item_title)
    TextView itemTitle;

    @BindView(R.id.item_varient_container)
    RelativeLayout itemVariantContainer;

    @BindView(R.id.color_container)
    RelativeLayout colorContainer;

    @BindView(R.id.list_item_color)
    RecyclerView itemColorsRecyclerView;

    @BindView(R.id.size_selector_container)
    LinearLayout sizeSelectorContainer;

    @BindView(R.id.size_main_container)
    RelativeLayout sizeMainContainer;

    @BindView(R.id.list_item_size)
    Gallery itemSizesRecyclerView;

    @BindView(R.id.color_selector)
    View colorSelector;

    @BindView(R.id.item_code)
    TextView itemCode;

    @BindView(R.id.descriptions_container)
    LinearLayout mDescriptionContainer;

    @BindView(R.id.specification_container_html)
    LinearLayout mSpecContainer;

    @BindView(R.id.item_ext_desc_container)
    LinearLayout mExtDescContainer;

    @BindView(R.id.text_spec)
    TextView textSpec;

    @BindView(R.id.text_features)
    TextView textFeatures;

    @BindView(R.id.detail_view_nested_scroll)
    NestedScrollView mainScrollView;

    @BindView(R.id.video_container)
    LinearLayout videoContainer;

    @BindView(R.id.text_unit_of_measure)
    TextView textUOM;

    @BindView(R.id.text_features_container)
    LinearLayout textFeaturesContainer;

    @BindView(R.id.item_image_progress)
    ProgressBar itemImageProgress;

    @BindView(R.id.stock_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.stock_detail_container)
    RelativeLayout mStockDetailContainer;

    @BindView(R.id.stock_detail_headers_container)
    RelativeLayout stockDetailContainer;

    @BindView(R.id.label_unit_of_measure_container)
    LinearLayout umUOMContainer;

    /**
     * Tag "1" lets a tap open the stock count dialog. After a successful discrepancy report the
     * tag is set to "0", which stops further dialogs on this screen.
     */
    @BindView(R.id.stock_discrepancy_check_box)
    TextView discrepancyCheckBox;

    @BindView(R.id.discrepancy_textview_container)
    RelativeLayout discContainer;

    @BindView(R.id.empty_stock_label)
    TextView emptyStockLabel;

    @BindView(R.id.consignment_users_main_container)
    LinearLayout discrepancyContainer;

    @BindView(R.id.product_id_container)
    LinearLayout productIDContainer;

    @BindView(R.id.text_product_id)
    TextView textProductID;

    @BindView(R.id.consignment_users_available_item_count)
    TextView mConsignmentAvailableItemCount;

    @BindView(R.id.consignment_users_available_branch)
    TextView mConsignmentBranchName;

    @BindView(R.id.consignment_users_stock_detail_container)
    LinearLayout consignmentStockDetailContainer;

    @BindView(R.id.discrepancy_container)
    RelativeLayout discrepancyContainerCheck;

    /**
     * Acts as a toggle through its tag. The unselected string means the stock list is collapsed
     * and a tap fetches it. The selected string, set by showStockResponse, means the list is open
     * and a tap hides it.
     */
    @BindView(R.id.text_title_hide_stock_on_hand)
    TextView titleStockOnHand;

    @BindView(R.id.text_ordered_quantity)
    TextView mOrderedQuantity;

    @BindView(R.id.text_ordered_quantity_up)
    TextView mOrderedQuantityUp;

    @BindView(R.id.text_current_receipted_quantity)
    TextView mCurrentReceiptedQ;

    @BindView(R.id.text_current_receipted_quantity_up)
    TextView mCurrentReceiptedQUp;

    /**
     * Lower copy of the received quantity. It is the field that doIncrement, doDecrement,
     * validateQuantity and the receipt request read, and its watcher copies every change into
     * mReceivedQuantityUp.
     */
    @BindView(R.id.text_received_quantity)
    EditText mReceivedQuantity;

    /**
     * Upper copy of the same quantity. Its watcher copies edits back into mReceivedQuantity, so
     * the user can type in whichever field is on screen.
     */
    @BindView(R.id.text_received_quantity_up)
    EditText mReceivedQuantityUp;

    @BindView(R.id.button_increase)
    TextView mIncrement;

    @BindView(R.id.button_increase_up)
    TextView mIncrementUp;

    @BindView(R.id.button_decrease)
    TextView mDecrement;

    @BindView(R.id.button_decrease_up)
    TextView mDecrementUp;

    @BindView(R.id.image_place_holder)
    ImageView placeHolderImage;

    @BindView(R.id.webView1)
    WebView mWebView;

    @BindView(R.id.recent_ordered_item_image_view)
    ImageView recentOrderedItemImage;

    @BindView(R.id.label_recently_order_amount_container)
    LinearLayout recentlyOrderedAmountContainer;

    @BindView(R.id.text_recently_order_amount)
    TextView recentlyOrderAmount;

    @BindView(R.id.text_recently_order_date)
    TextView recentlyOrderDate;

    @BindView(R.id.text_bin_1)
    TextView textBin1;

    @BindView(R.id.text_bin_2)
    TextView textBin2;

    @BindView(R.id.bin1_container)
    LinearLayout bin1Container;

    @BindView(R.id.bin2_container)
    LinearLayout bin2Container;

    @BindView(R.id.bmb)
    BoomMenuButton bmb;

    @BindView(R.id.btnOrderReceived)
    Button btnReceipt;

    @BindView(R.id.btnOrderReceived_up)
    Button btnReceiptUp;

    /**
     * Product shown on this screen, unwrapped from the arguments in onCreate. setItemData,
     * getVariantSizeOrColor, the receipt request and the label request all read it, so none of
     * them can run before onCreate.
     */
    private Item mItem;
    private StockDetailRecycleAdapter mStockDetailRecycleAdapter;
    private ItemColorRecycleAdapter mItemColorRecycleAdapter;
    private ItemSizeAdapter mItemSizeRecycleAdapter;
    private CarouselLayoutManager colorLayoutManager;
    /**
     * Receipt presenter. It is created in initializePresenter and cast to OrderReceiptPresenter
     * for the receipt and label calls. The base presenter field handles stock and discrepancy
     * calls.
     */
    protected Presenter mOrderReceiptPresenter;
    /**
     * Created with the fragment, so it posts to the looper of the thread that built the fragment.
     * RptUpdater reposts itself through it while a button is held.
     */
    private final Handler repeatUpdateHandler = new Handler();
    /**
     * Set by a long press and cleared when the touch ends or is cancelled. While it is true,
     * RptUpdater keeps calling doIncrement.
     */
    private boolean mAutoIncrement = false;
    /**
     * Same role as mAutoIncrement, but for doDecrement. RptUpdater checks the increment flag
     * first, so the increment flag wins if both are set.
     */
    private boolean mAutoDecrement = false;
    private final float previousDegreesAngle = 0f;
    private String selectedColor = null;
    private String selectedSize = null;
    private String selectedPrice = null;
    /**
     * Code of the variant currently chosen. It is set by the size gallery, by a colour that has no
     * sizes, or by the item code for a non-variant item. Stock requests, the discrepancy request
     * and the recently ordered badge all read it.
     */
    private String selectedCodeOver = null;
    private final String mStringVal = null;
    private final String selectedBin1 = null;
    private final String selectedBin2 = null;
    private final int QTY_MIN_VALUE = 0;
    /**
     * Largest quantity the user may enter: ordered minus already receipted, computed in
     * setItemData. Both text watchers and doIncrement clamp against it. If more units were
     * receipted than ordered, the difference is negative.
     */
    private int QTY_MAX_VALUE = 0;
    /**
     * Copy of QTY_MAX_VALUE taken when the item loads. validateQuantity checks it for zero so that
     * nothing is submitted once everything has been receipted.
     */
    private int QTY_AVAILABLE_TO_RECEIPT = 0;
    /**
     * Stock count and branch from the last consignment stock reply. hideSomeLableAccordingToUser
     * shows them if they are already known.
     */
    private String mProductCount;
    private String mBranchName;
    /**
     * Maps each usable colour name to every variant that has that colour. getUniqueItmVariants
     * fills it and the colour selection listener reads it. setUpUI replaces it with a new map,
     * because getUniqueItmVariants only ever adds entries.
     */
    private Multimap<String, ItmVariant> colorMap = ArrayListMultimap.create();
    /**
     * Variants that have no usable colour but do have a usable size. If any exist, isColorEmpty
     * becomes true and setItemData switches to the size-only layout.
     */
    private List<ItmVariant> sizeListOnly = new ArrayList<>();
    private boolean isColorEmpty = false;
    /**
     * Quantity last written by the plus and minus buttons. Both methods re-read the text field
     * before using it, so typed edits are picked up.
     */
    public int mValue;
    /**
     * Views that stock replies request focus on, so the surrounding scroll view moves them into
     * sight.
     */
    private View targetView;
    private View targetViewEmpty;
    private boolean fromQRreader = false;
    private boolean fromANIUI = false;
    /**
     * Value returned by the scroll view's touch listener. While it is true, touches are consumed
     * and the page does not scroll.
     */
    private boolean mScrollable = false;
    /**
     * Index of the recently ordered size inside the size list, or -1. The colour listener uses it
     * once, on its first run, while flagFirstTime is true.
     */
    private int sizeIndex = -1;
    private boolean flagFirstTime = true;
    /**
     * The first selection callback from each selector keeps the recently ordered badge that
     * setItemData showed. Every later callback hides it, and setRecentlyOderItem may then show it
     * again.
     */
    private boolean flagRecentlyOderItemColor = true;
    private boolean flagRecentlyOderItemSize = true;
    /**
     * True while the user has asked to see stock on hand. showStockResponse uses it to choose
     * between the full stock list and the consignment summary, and clears it after each reply.
     */
    private boolean mStockOnHand = false;
    private String mRecentlyOredrItem;
    private boolean isRecentlyOderItem = false;
    private SharedPreferences preferences;
    private String mEmail = null;
    private String sku;
    /**
     * Guard flags for the two quantity watchers. Each watcher sets the other's flag around its own
     * setText so the mirrored write does not bounce back. isSetEmptyString makes clearing one
     * field clear the other only once.
     */
    private boolean flagEditTexUp = false;
    private boolean flagEditTexDwn = false;
    private boolean isSetEmptyString = false;
    private ContractorResponse mContractor;
    private AlertDialog aDialog;

    public ProductDetailVariantReiptFragment() {

    }

    /**
     * Wraps the Item with Parceler and stores it with the three origin flags in the arguments
     * bundle, so the values survive when the fragment is recreated.
     */
    public static ProductDetailVariantReiptFragment newInstance(final Item item, boolean fromQR, boolean fromANIUI, boolean fromSpeechToText) {
        ProductDetailVariantReiptFragment productDetailVariantFragment = new ProductDetailVariantReiptFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_EXTRA, Parcels.wrap(item));
        bundle.putBoolean("FROM_QR", fromQR);
        bundle.putBoolean("FROM_ANIUI", fromANIUI);
        bundle.putBoolean(FROM_SPEECH_TO_TEXT, fromSpeechToText);
        productDetailVariantFragment.setArguments(bundle);
        return productDetailVariantFragment;
    }

    /**
     * Opens the preferences file named after the package in private mode. This must happen here,
     * before onCreateView, because retrieveObjectFromSharedPreferences and the USER_CODE reads all
     * go through this field.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }

        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        if (getArguments() != null) {
            // Restores the Item written by newInstance. If there are no arguments, mItem stays
            // null and setUpUI skips setItemData.
            mItem = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
            boolean fromSpeechToText = getArguments().getBoolean(FROM_SPEECH_TO_TEXT);
        }
    }

    /**
     * Inflates and binds the views, registers the static instance, pans the window for the
     * keyboard and locks the navigation drawer (onDestroy unlocks it). Any exception is logged
     * rather than thrown, so a view may be returned even though a later step failed.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        try {
            rootView = inflater.inflate(R.layout.fragment_product_detail_variant_recipt_view, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, rootView);
            productDetailVariantReiptFragment = this;
            // With pan mode the window slides up when the keyboard opens instead of resizing,
            // which keeps the quantity fields visible. onDestroy sets the mode back to
            // adjust-nothing.
            getLifecycleActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            );
            // Kept so showStockResponse can ask their parents for focus and scroll the stock list
            // or the empty label into view.
            targetView = rootView.findViewById(R.id.stock_recycler_view);
            targetViewEmpty = rootView.findViewById(R.id.empty_stock_label);
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
            // Runs the receipt presenter's onCreate only if initializePresenter has already
            // created it.
            if (mOrderReceiptPresenter != null) {
                mOrderReceiptPresenter.onCreate();
            }
            // Email and stock room code from the stored login. They are later sent with receipt,
            // unlock and label requests; if no login is stored, they stay null.
            LoginResponse loginResponse = retrieveObjectFromSharedPreferences();
            if (loginResponse != null) {
                String deliverySequence = loginResponse.getDeliverySequence();
                String customerId = loginResponse.getCustomerNumber();
                mEmail = loginResponse.getEmail();
                sku = loginResponse.getStockRoomCode();
            }
            setUpFloatingActionMenu();
        } catch (Exception e) {

            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return rootView;
    }

    /**
     * Needs the views bound in onCreateView. The contractor is read first because setItemData and
     * setRecentlyOderItem test mContractor. Both init methods run before setItemData because it
     * fills the adapters and moves the colour layout manager that they create.
     */
    @Override
    protected void setUpUI() {
        Log.d(TAG, "setUpUI");
        mContractor = retrieveContractorResponseFromSharedPreferences();
        videoContainer.bringToFront();
        sizeSelectorContainer.bringToFront();
        colorMap = ArrayListMultimap.create();
        initRecyclerView();
        initItemVarientView();
        hideSomeLableAccordingToUser();
        if (mItem != null) {
            // Only the exact string "1" marks the item as recently ordered. Null, empty or any
            // other value leaves the badge logic switched off.
            isRecentlyOderItem = mItem.getIsRecentlyOrderedItem() != null && !mItem.getIsRecentlyOrderedItem().isEmpty() &&
                    mItem.getIsRecentlyOrderedItem().equals("1");
            setItemData(mItem);
        }

        // Each plus and minus button has three listeners. A tap moves the value by one. A long
        // press sets the auto flag and starts RptUpdater. A touch up or cancel clears the flag to
        // stop the repeat. The listeners return false so that tap and long-press detection keep
        // working.
        mIncrementUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doIncrement(true);
            }
        });
        mIncrementUp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mAutoIncrement = true;
                repeatUpdateHandler.post(new RptUpdater());
                return false;
            }
        });
        mIncrementUp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                        && mAutoIncrement) {
                    mAutoIncrement = false;
                }
                return false;
            }
        });
        mIncrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doIncrement(true);
            }
        });
        mIncrement.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mAutoIncrement = true;
                repeatUpdateHandler.post(new RptUpdater());
                return false;
            }
        });
        mIncrement.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                        && mAutoIncrement) {
                    mAutoIncrement = false;
                }
                return false;
            }
        });
        mDecrementUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doDecrement(true);
            }
        });
        mDecrementUp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mAutoDecrement = true;
                repeatUpdateHandler.post(new RptUpdater());
                return false;
            }
        });
        mDecrementUp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                        && mAutoDecrement) {
                    mAutoDecrement = false;
                }
                return false;
            }
        });
        mDecrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doDecrement(true);
            }
        });
        mDecrement.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mAutoDecrement = true;
                repeatUpdateHandler.post(new RptUpdater());
                return false;
            }
        });
        mDecrement.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                        && mAutoDecrement) {
                    mAutoDecrement = false;
                }
                return false;
            }
        });

        Runnable startAnimation = new Runnable() {
            @Override
            public void run() {
                setScrollingDisabled(false);
            }
        };

        // Returning true consumes the touch and blocks scrolling. This follows mScrollable, which
        // starts as false, so scrolling works by default.
        mainScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View mV, MotionEvent event) {
                return ProductDetailVariantReiptFragment.this.isScrollable();
            }
        });
        // If the tag is the unselected string, it requests stock and sets mStockOnHand, so the
        // reply opens the full list and switches the tag. Otherwise it hides the list and the
        // empty label and resets the title and tag to the collapsed state.
        titleStockOnHand.setOnClickListener(v -> {
            if (titleStockOnHand.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected))) {
                performStockRequest(getStockDetailRequest());
                mStockOnHand = true;
            } else {
                titleStockOnHand.setText(getLifecycleActivity().getResources().getString(R.string.title_products_detail_selected));
                titleStockOnHand.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected));
                stockDetailContainer.setVisibility(View.GONE);
                emptyStockLabel.setVisibility(View.GONE);
            }
        });
        // Only opens the stock count dialog while the tag is "1". showStockDiscrepancyResponse
        // sets it to "0" after a report succeeds.
        discrepancyCheckBox.setOnClickListener(v -> {
            if (discrepancyCheckBox.getTag().equals("1")) {
                enterActualStockCountAlertDialog(false);
            }
        });

        // Copies the lower field into the upper one. A value above the maximum is rewritten to the
        // maximum, which fires this watcher again with an in-range value. For example, with a
        // maximum of 5, typing 8 leaves both fields at 5. A value below 0 is not copied.
        mReceivedQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Set while the upper watcher is writing this field, so the write is not copied
                // back again.
                if (flagEditTexDwn) {
                    return;
                }
                if (!mReceivedQuantity.getText().toString().isEmpty()) {
                    isSetEmptyString = false;
                    int enteredVal = Integer.parseInt(mReceivedQuantity.getText().toString());
                    if (enteredVal > QTY_MAX_VALUE) {
                        mReceivedQuantity.setText("" + QTY_MAX_VALUE);
                        flagEditTexUp = true;
                        mReceivedQuantityUp.setText("" + QTY_MAX_VALUE);
                        flagEditTexUp = false;
                    } else if ((enteredVal <= QTY_MAX_VALUE) && (enteredVal >= 0)) {
                        flagEditTexUp = true;
                        mReceivedQuantityUp.setText("" + enteredVal);
                        flagEditTexUp = false;
                    }
                } else if (!isSetEmptyString) {
                    isSetEmptyString = true;
                    mReceivedQuantityUp.setText("");
                }

            }
        });
        // Mirror of the watcher above, copying the upper field into the lower one. flagEditTexUp
        // guards against the echo when the lower watcher is the one writing.
        mReceivedQuantityUp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (flagEditTexUp) {
                    return;
                }
                if (!mReceivedQuantityUp.getText().toString().isEmpty()) {
                    isSetEmptyString = false;
                    int enteredVal = Integer.parseInt(mReceivedQuantityUp.getText().toString());
                    if (enteredVal > QTY_MAX_VALUE) {
                        mReceivedQuantityUp.setText("" + QTY_MAX_VALUE);
                        flagEditTexDwn = true;
                        mReceivedQuantity.setText("" + QTY_MAX_VALUE);
                        flagEditTexDwn = false;
                    } else if ((enteredVal <= QTY_MAX_VALUE) && (enteredVal >= 0)) {
                        flagEditTexDwn = true;
                        mReceivedQuantity.setText("" + enteredVal);
                        flagEditTexDwn = false;
                    }
                } else if (!isSetEmptyString) {
                    isSetEmptyString = true;
                    mReceivedQuantity.setText("");
                }
            }
        });
    }

    /**
     * Restores the saved menu position and then builds one HamButton for each piece its
     * piece-place setting defines. Index 0 receives the item through validateQuantity, and index 1
     * opens the scanner. A builder for any other index is configured but never added.
     */
    private void setUpFloatingActionMenu() {
        bmb.setUse3DTransformAnimation(false);
        bmb.setDuration(300);
        updateFloatingBtnXY();
        for (int i = 0; i < bmb.getPiecePlaceEnum().pieceNumber(); i++) {
            HamButton.Builder builder = new HamButton.Builder()
                    .normalColor(ContextCompat.getColor(requireContext(), R.color.nzs_text_color_theme))
                    .pieceColor(Color.WHITE)
                    .containsSubText(false)
                    .imagePadding(new Rect(
                            getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                            getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                            getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                            getResources().getInteger(R.integer.floating_menu_item_icon_padding)
                    ))
                    .highlightedColorRes(R.color.nzs_button_color_orange).rippleEffect(false);
            switch (i) {
                case 0: {

                    builder.normalImageRes(R.drawable.ic_bmb_complete).normalText(getString(R.string.lbl_receive))
                            .listener(new OnBMClickListener() {
                                @Override
                                public void onBoomButtonClick(int index) {
                                    validateQuantity();
                                }
                            });
                    bmb.addBuilder(builder);
                    break;
                }
                case 1: {
                    builder.normalImageRes(R.drawable.ic_bmb_scan).normalText(getString(R.string.scan_product))
                            .listener(new OnBMClickListener() {
                                @Override
                                public void onBoomButtonClick(int index) {
                                    goToProductScan();
                                }
                            });
                    bmb.addBuilder(builder);
                    break;
                }
            }
        }
    }

    /**
     * Stores the menu's current position with MainActivity. It runs when the view is destroyed and
     * before the scanner opens, so updateFloatingBtnXY on the next screen can put the menu in the
     * same place.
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
     * Uses a saved position if there is one. Otherwise it places the menu half an inch in from the
     * right edge (densityDpi is pixels per inch) and halfway down the screen. For example, a 1080
     * by 1920 screen at 480 dpi gives x = 1080 − 240 = 840 and y = 960.
     */
    private void updateFloatingBtnXY() {
        if (bmb != null) {
            FloatingButtonCodinates floatingButtonCodinates = ((MainActivity) getLifecycleActivity()).retrieveFloatingButtonLocations();
            if (floatingButtonCodinates != null) {
                bmb.setX(floatingButtonCodinates.getX());
                bmb.setY(floatingButtonCodinates.getY());
            } else {

                Display display = getLifecycleActivity().getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                Point size = new Point();
                display.getSize(size);
                int width = size.x;
                int height = size.y;
                bmb.setX(width - (0.5f * metrics.densityDpi));
                bmb.setY(height / 2f);
            }
        }
    }

    /**
     * Builds the discrepancy report for the selected variant with the count as typed. Contractor
     * details are used when the stored contractor is present. If no contractor is stored, the
     * fields come from the login stock room, with empty barcode and name. If MainActivity has no
     * instance, the fields of a freshly constructed ContractorResponse are sent.
     */
    public StockDiscrepancyRequest setValueToStockDiscrepancyRequest(String stockCount) {
        StockDiscrepancyRequest request = new StockDiscrepancyRequest();
        LoginResponse loginResponse = retrieveObjectFromSharedPreferences();
        ContractorResponse contractorResponse = new ContractorResponse();

        if (MainActivity.mainActivity != null) {
            contractorResponse = ((MainActivity) getLifecycleActivity()).retrieveContractorResponseFromSharedPreferences();
        }
        if (contractorResponse != null) {
            request.setStockRoomCode(contractorResponse.getStockRoomCode());
            request.setContractorBarcode(contractorResponse.getBarcode());
            request.setContractorName(contractorResponse.getFirstName());
        } else {
            request.setStockRoomCode(loginResponse.getStockRoomCode());
            request.setContractorBarcode("");
            request.setContractorName("");
        }
        request.setItemCode(selectedCodeOver);
        request.setEmail(loginResponse.getEmail());
        request.setCustomerNo(loginResponse.getCustomerNumber());
        request.setSequence(loginResponse.getDeliverySequence());
        request.setStockCount(stockCount);

        return request;
    }

    /**
     * Parses the stored "USER_INFO" JSON. Gson returns null for a missing value, so callers must
     * handle a null login.
     */
    public LoginResponse retrieveObjectFromSharedPreferences() {
        String userInfo = preferences.getString("USER_INFO", null);
        return new Gson().fromJson(userInfo, LoginResponse.class);
    }

    /**
     * For internal flag "2" or "3", it shows the discrepancy controls and the consignment summary.
     * If no branch is known yet, it hides the summary until a stock reply fills it. For any other
     * user, it hides the discrepancy controls and shows the stock detail area.
     */
    private void hideSomeLableAccordingToUser() {
        LoginResponse loginResponse = retrieveObjectFromSharedPreferences();
        if (loginResponse != null && loginResponse.getInternalFlag() != null && (loginResponse.getInternalFlag().equals("2")
                || loginResponse.getInternalFlag().equals("3"))) {
            discrepancyContainer.setVisibility(View.VISIBLE);
            discrepancyContainerCheck.setVisibility(View.VISIBLE);
            if (mBranchName != null && !mBranchName.isEmpty()) {
                mConsignmentBranchName.setText(mBranchName);
                if (mProductCount != null && !mProductCount.isEmpty()) {
                    mConsignmentAvailableItemCount.setText(mProductCount);
                }
            } else {
                consignmentStockDetailContainer.setVisibility(View.GONE);
            }
        } else {

            discrepancyContainer.setVisibility(View.GONE);
            discrepancyContainerCheck.setVisibility(View.GONE);
            mStockDetailContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Splits the variants in one pass. Those with a colour other than null, "", "*None" or "-" go
     * into colorMap and give one ItemColor per distinct name, keeping the first hex value seen.
     * The rest go into sizeListOnly if their size passes the same checks. Variants failing both
     * checks are dropped. For example, RED/S, RED/M and BLUE/S give [RED, BLUE], and RED maps to
     * two variants.
     */
    private List<ItemColor> getUniqueItmVariants(List<ItmVariant> itmVariantList) {

        List<ItemColor> uniqueItmVariants = new ArrayList<>();
        sizeListOnly = new ArrayList<>();
        isColorEmpty = false;
        for (ItmVariant itmVariant : itmVariantList) {
            if (itmVariant.getColour() != null && !itmVariant.getColour().equals("*None") && !itmVariant.getColour().isEmpty() &&
                    !itmVariant.getColour().equals("-")) {
                colorMap.put(itmVariant.getColour(), itmVariant);
                ItemColor itemColor = new ItemColor();
                itemColor.setColour(itmVariant.getColour());
                itemColor.setColourHexValue(itmVariant.getColourHexValue());
                if (!contains(uniqueItmVariants, itemColor.getColour()))
                    uniqueItmVariants.add(itemColor);
            } else {
                if (itmVariant.getSize() != null && !itmVariant.getSize().equals("*None") && !itmVariant.getSize().isEmpty()
                        && !itmVariant.getSize().equals("-")) {
                    isColorEmpty = true;
                    sizeListOnly.add(itmVariant);
                }
            }

        }

        // The LinkedHashSet copy keeps the insertion order. Names were already made distinct by
        // contains.
        List<ItemColor> listWithoutDuplicates = new ArrayList<>(new LinkedHashSet<>(uniqueItmVariants));

        return listWithoutDuplicates;
    }

    /**
     * Linear scan by exact colour name. The names in the list are never null, because
     * getUniqueItmVariants filters them out first.
     */
    boolean contains(List<ItemColor> uniqueItmVariants, String colorName) {
        for (ItemColor o : uniqueItmVariants) {
            if (o.getColour().equals(colorName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps, in their original order, the variants whose size is non-null, non-empty and not
     * "*None". Repeated sizes are not removed, and "-" passes this check.
     */
    private List<ItmVariant> getUniqueSizeVariants(List<ItmVariant> itmVariantList) {
        List<ItmVariant> uniqueItmVariants = new ArrayList<>();
        for (ItmVariant itmVariant : itmVariantList) {
            if (itmVariant.getSize() != null && !itmVariant.getSize().equals("*None") && !itmVariant.getSize().isEmpty())
                uniqueItmVariants.add(itmVariant);

        }
        return uniqueItmVariants;
    }

    /**
     * Shows the badge only when the chosen code equals the recently ordered code, a contractor is
     * stored and the item is flagged as recently ordered. If either code is null, the badge keeps
     * its current state.
     */
    private void setRecentlyOderItem(String selectedCodeOver14Digit, String mRecentlyOredrItem) {
        if (selectedCodeOver14Digit != null && mRecentlyOredrItem != null) {
            if (selectedCodeOver14Digit.equals(mRecentlyOredrItem) && mContractor != null) {
                if (isRecentlyOderItem) {
                    recentOrderedItemImage.setVisibility(View.VISIBLE);
                } else {
                    recentOrderedItemImage.setVisibility(View.GONE);
                }

            } else {
                recentOrderedItemImage.setVisibility(View.GONE);
            }
        }
    }

    private void setRecentlyOderAmount() {
        recentlyOrderedAmountContainer.setVisibility(View.GONE);
    }

    /**
     * Stores the flag that the scroll view's touch listener returns. Passing true makes that
     * listener consume touches, which stops scrolling.
     */
    public void setScrollingDisabled(boolean disabled) {
        mScrollable = disabled;
    }

    public boolean isScrollable() {
        return mScrollable;
    }

    /**
     * Fills the screen from the item in this order: quantities and limits, title, recently ordered
     * badge, unit of measure, video, description and specification, images, then the variant
     * selectors. A non-variant item takes its price, code and bins directly from the item and
     * starts a consignment stock lookup.
     */
    private void setItemData(Item item) {


        //set product order qty and product receipted

        int productOrderedQuantity = 0;

        if (item.getItemOrderedQuantity() != null && !item.getItemOrderedQuantity().isEmpty()) {
            // Quantities arrive as decimal strings and are rounded to whole units. For example,
            // "12.000" becomes 12 and "3.5" becomes 4. A missing value counts as 0.
            float orderedQuantity = Float.parseFloat(item.getItemOrderedQuantity());
            productOrderedQuantity = Math.round(orderedQuantity);
            mOrderedQuantity.setText(" " + productOrderedQuantity);
            mOrderedQuantityUp.setText(" " + productOrderedQuantity);
        }
        int productReceiptedQuantity = 0;
        if (item.getItemReceiptedQuantity() != null && !item.getItemReceiptedQuantity().isEmpty()) {
            float receiptedQuantity = Float.parseFloat(item.getItemReceiptedQuantity());
            productReceiptedQuantity = Math.round(receiptedQuantity);
            mCurrentReceiptedQ.setText(" " + productReceiptedQuantity);
            mCurrentReceiptedQUp.setText(" " + productReceiptedQuantity);
        }
        // The maximum is assigned before the fields are written, so their watchers clamp against
        // the new limit. For example, ordered 12 and receipted 4 gives 8 in both fields.
        QTY_MAX_VALUE = productOrderedQuantity - productReceiptedQuantity;
        QTY_AVAILABLE_TO_RECEIPT = QTY_MAX_VALUE;
        mReceivedQuantity.setText("" + QTY_MAX_VALUE);
        mReceivedQuantityUp.setText("" + QTY_MAX_VALUE);
        mValue = QTY_MAX_VALUE;
        // When nothing is left to receive, both receipt buttons are disabled. validateQuantity
        // still blocks the menu's receive action through QTY_AVAILABLE_TO_RECEIPT.
        if (mValue == 0) {
            btnReceipt.setEnabled(false);
            btnReceipt.setBackgroundResource(R.drawable.bg_btn_disable_clr_theme);
            btnReceiptUp.setEnabled(false);
            btnReceiptUp.setBackgroundResource(R.drawable.bg_btn_disable_clr_theme);
        }
        if (item.getItmDescription() != null) {
            String formattedString = CommonUtils.getInstance().getFormatString(item.getItmDescription());
            // Android N and later need the mode flag argument to Html.fromHtml. Older versions use
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                itemTitle.setText(Html.fromHtml(formattedString, Html.FROM_HTML_MODE_LEGACY));
            } else {
                itemTitle.setText(Html.fromHtml(formattedString));
            }
        }
        viewPager.setClipToPadding(false);
        // Stores the recently ordered code only when the item carries one, a contractor is stored
        // and the item is flagged. setRecentlyOderItem compares later selections against this
        // stored code.
        if (item.getItmRecentlyOrderedVariant() != null && !item.getItmRecentlyOrderedVariant().isEmpty() && mContractor != null) {
            if (isRecentlyOderItem) {
                mRecentlyOredrItem = item.getItmRecentlyOrderedVariant();
                recentOrderedItemImage.setVisibility(View.VISIBLE);
                if (item.getItmRecentlyOrderedQty() != null && !item.getItmRecentlyOrderedQty().isEmpty()) {
                    recentlyOrderAmount.setText(item.getItmRecentlyOrderedQty());
                } else {
                    recentlyOrderAmount.setVisibility(View.GONE);
                }
                if (item.getItmRecentlyOrderedDate() != null && !item.getItmRecentlyOrderedDate().isEmpty()) {
                    recentlyOrderDate.setText(item.getItmRecentlyOrderedDate());
                } else {
                    recentlyOrderDate.setVisibility(View.GONE);
                }
            } else {
                recentOrderedItemImage.setVisibility(View.GONE);
                setRecentlyOderAmount();
            }

        } else {
            recentOrderedItemImage.setVisibility(View.GONE);
            setRecentlyOderAmount();
        }
        if (item.getItemUom() != null && !item.getItemUom().isEmpty()) {
            umUOMContainer.setVisibility(View.VISIBLE);
            textUOM.setText(item.getItemUom());
        } else {
            umUOMContainer.setVisibility(View.GONE);
        }
        if (item.getItmVideoUrl() != null && !item.getItmVideoUrl().isEmpty()) videoContainer.setVisibility(View.VISIBLE);
        else videoContainer.setVisibility(View.GONE);
        if (item.getItmCode() != null && !item.getItmCode().isEmpty()) itemCode.setText(item.getItmCode());
        if (item.getProductSpecification() != null) {
            mExtDescContainer.setVisibility(View.VISIBLE);
            String intro = null;
            if (item.getProductSpecification().getIntro() != null) {
                // Jsoup turns the intro HTML into plain text only to decide whether the
                // description area has anything to show. For example, an intro of "<p> </p>" gives
                // empty text and does not count. The WebView below still receives the raw HTML.
                Document jsoupDoc = Jsoup.parse(item.getProductSpecification().getIntro());
                intro = jsoupDoc.body().text();
            }

            if ((item.getProductSpecification().getFeatures() != null && !item.getProductSpecification().getFeatures().isEmpty() ||
                    (item.getProductSpecification().getIntro() != null && intro != null && !intro.isEmpty()))) {

                mDescriptionContainer.setVisibility(View.VISIBLE);
            } else {
                mDescriptionContainer.setVisibility(View.GONE);

            }
            // Both branches fill features and specification in the same way. They differ only in
            // which Html.fromHtml overload they call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (item.getProductSpecification().getFeatures() != null && !item.getProductSpecification().getFeatures().isEmpty()) {
                    textFeaturesContainer.setVisibility(View.VISIBLE);
                    textFeatures.setText(CommonUtils.getInstance().createBulletPoint(item.getProductSpecification().getFeatures()));
                } else {
                    textFeaturesContainer.setVisibility(View.GONE);
                }
                if (item.getProductSpecification().getTechnicalSpecifications() != null && !item.getProductSpecification().getTechnicalSpecifications().isEmpty()) {
                    mSpecContainer.setVisibility(View.VISIBLE);
                    textSpec.setText(Html.fromHtml(item.getProductSpecification().getTechnicalSpecifications(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    mSpecContainer.setVisibility(View.GONE);
                }
            } else {
                if (item.getProductSpecification().getFeatures() != null && !item.getProductSpecification().getFeatures().isEmpty()) {
                    textFeaturesContainer.setVisibility(View.VISIBLE);
                    textFeatures.setText(CommonUtils.getInstance().createBulletPoint(item.getProductSpecification().getFeatures()));
                } else {
                    textFeaturesContainer.setVisibility(View.GONE);
                }
                if (item.getProductSpecification().getTechnicalSpecifications() != null && !item.getProductSpecification().getTechnicalSpecifications().isEmpty()) {
                    mSpecContainer.setVisibility(View.VISIBLE);
                    textSpec.setText(Html.fromHtml(item.getProductSpecification().getTechnicalSpecifications()));
                } else {
                    mSpecContainer.setVisibility(View.GONE);
                }
            }
            if (item.getProductSpecification().getIntro() != null &&
                    !item.getProductSpecification().getIntro().isEmpty()) {
                // Loads the intro as UTF-8 HTML with no base URL, so the page cannot resolve
                // relative links or images.
                mWebView.loadDataWithBaseURL(null, String.format(" %s ", item.getProductSpecification().getIntro()), "text/html", "utf-8", null);
            }
        } else {
            mExtDescContainer.setVisibility(View.GONE);
        }

        // The full image list is preferred, then the single large image. If neither exists, the
        // pager is emptied and a placeholder image is shown.
        if (item.getItmImageList() != null && item.getItmImageList().size() > 0) {
            toggleView(false);
            ArrayList<String> strings = new ArrayList<>(item.getItmImageList().size());
            strings.addAll(item.getItmImageList());
            FeedImageSingleAdapter adapter = new FeedImageSingleAdapter(getLifecycleActivity(), strings);
            viewPager.setAdapter(adapter);
            viewPager.setClipToPadding(true);
            mIndicator.setViewPager(viewPager);
        } else if (item.getItmImageLarge() != null) {
            toggleView(false);
            ArrayList<String> strings = new ArrayList<>(1);
            strings.add(item.getItmImageLarge());
            FeedImageSingleAdapter adapter = new FeedImageSingleAdapter(getLifecycleActivity(), strings);
            viewPager.setAdapter(adapter);
            viewPager.setClipToPadding(true);
            mIndicator.setViewPager(viewPager);
        } else {
            viewPager.setAdapter(null);
            toggleView(true);
        }
        if (item.getItmVariants() != null) {
            List<ItemColor> uniqueItmVariants = getUniqueItmVariants(item.getItmVariants());
            // Size-only layout. sizeListOnly already passed a stricter filter than
            // getUniqueSizeVariants, so both lists hold the same entries and an index into one is
            // valid in the other. Without a recently ordered size, the middle entry is chosen. For
            // example, 5 sizes select index 2.
            if (isColorEmpty) {
                List<ItmVariant> uniqueItmSizeVariants = getUniqueSizeVariants(sizeListOnly);
                colorContainer.setVisibility(View.GONE);
                mItemSizeRecycleAdapter.updateData(uniqueItmSizeVariants, 0);
                if (mItemSizeRecycleAdapter.getCount() > 0) {
                    sizeMainContainer.setVisibility(View.VISIBLE);
                    if (mItem.getItmRecentlyOrderedVariant() != null && !mItem.getItmRecentlyOrderedVariant().isEmpty()) {
                        String itmRecentlyOrderedVariant = getVariantSizeOrColor(mItem.getItmRecentlyOrderedVariant(), 1);
                        sizeIndex = getSizeVariantItemIndex(uniqueItmSizeVariants, itmRecentlyOrderedVariant);
                        if (sizeIndex != -1) {
                            itemSizesRecyclerView.setSelection(sizeIndex);
                            selectedPrice = sizeListOnly.get(sizeIndex).getPrice();
                        } else {
                            itemSizesRecyclerView.setSelection((mItemSizeRecycleAdapter.getCount() / 2));
                            selectedPrice = sizeListOnly.get(mItemSizeRecycleAdapter.getCount() / 2).getPrice();
                        }
                    } else {
                        itemSizesRecyclerView.setSelection((mItemSizeRecycleAdapter.getCount() / 2));
                        selectedPrice = sizeListOnly.get(mItemSizeRecycleAdapter.getCount() / 2).getPrice();
                    }
                } else {
                    sizeMainContainer.setVisibility(View.GONE);
                }

            } else {
                colorContainer.setVisibility(View.VISIBLE);
                // Colour layout. The carousel is moved to the recently ordered colour or to the
                // middle one, and that movement fires the colour listener. If no colour exists,
                // colour stays null. The multimap then returns an empty collection, and the colour
                // area is hidden.
                String colour = null;
                if (uniqueItmVariants.size() > 0) {
                    mItemColorRecycleAdapter.updateData(uniqueItmVariants, 0);
                    if (mItem.getItmRecentlyOrderedVariant() != null && !mItem.getItmRecentlyOrderedVariant().isEmpty()) {
                        String itmRecentlyOrderedVariantColor = getVariantSizeOrColor(mItem.getItmRecentlyOrderedVariant(), 2);
                        int colorIndex = getColorVariantItemIndex(uniqueItmVariants, itmRecentlyOrderedVariantColor);
                        if (colorIndex != -1) {
                            colorLayoutManager.scrollToPosition(colorIndex);
                            colour = uniqueItmVariants.get(colorIndex).getColour();
                        } else {
                            colorLayoutManager.scrollToPosition(uniqueItmVariants.size() / 2);
                            colour = uniqueItmVariants.get(uniqueItmVariants.size() / 2).getColour();
                        }
                    } else {
                        colorLayoutManager.scrollToPosition(uniqueItmVariants.size() / 2);
                        colour = uniqueItmVariants.get(uniqueItmVariants.size() / 2).getColour();
                    }
                }
                List<ItmVariant> sizeItemList = new ArrayList<>(colorMap.get(colour));
                List<ItmVariant> uniqueItmSizeVariants = getUniqueSizeVariants(sizeItemList);

                mItemSizeRecycleAdapter.updateData(uniqueItmSizeVariants, 0);
                if (mItemSizeRecycleAdapter.getCount() > 0) {
                    sizeMainContainer.setVisibility(View.VISIBLE);

                    if (mItem.getItmRecentlyOrderedVariant() != null && !mItem.getItmRecentlyOrderedVariant().isEmpty()) {
                        String itmRecentlyOrderedVariantSize = getVariantSizeOrColor(mItem.getItmRecentlyOrderedVariant(), 1);
                        sizeIndex = getSizeVariantItemIndex(uniqueItmSizeVariants, itmRecentlyOrderedVariantSize);
                        if (sizeIndex != -1) {
                            itemSizesRecyclerView.setSelection(sizeIndex);
                            selectedPrice = uniqueItmSizeVariants.get(sizeIndex).getPrice();
                        } else {
                            itemSizesRecyclerView.setSelection((mItemSizeRecycleAdapter.getCount() / 2));
                            selectedPrice = uniqueItmSizeVariants.get(mItemSizeRecycleAdapter.getCount() / 2).getPrice();
                        }
                    } else {
                        itemSizesRecyclerView.setSelection((mItemSizeRecycleAdapter.getCount() / 2));
                        selectedPrice = uniqueItmSizeVariants.get(mItemSizeRecycleAdapter.getCount() / 2).getPrice();
                    }
                } else {
                    if (sizeItemList.size() > 0) {
                        // No size list, so the adapter count is 0 and this reads index 0. The
                        // price comes from the first variant of the colour.
                        selectedPrice = sizeItemList.get(mItemSizeRecycleAdapter.getCount() / 2).getPrice();
                    } else {
                        colorContainer.setVisibility(View.GONE);
                    }
                    sizeMainContainer.setVisibility(View.GONE);
                }
            }
        }
        // "1" shows the variant selectors, and the gallery then sets the code and bins. Any other
        // non-empty value treats the item as a single product.
        if (item.getItmIsVariant() != null && !item.getItmIsVariant().isEmpty()) {
            if (item.getItmIsVariant().equals("1")) {
                itemVariantContainer.setVisibility(View.VISIBLE);
            } else {
                itemVariantContainer.setVisibility(View.GONE);
                selectedPrice = item.getItmPrice();
                selectedCodeOver = item.getItmCode();
                if (selectedCodeOver != null) {
                    textProductID.setText(selectedCodeOver);
                }
                if (item.getBin1() != null && !item.getBin1().isEmpty()) {
                    bin1Container.setVisibility(View.VISIBLE);
                    textBin1.setText(item.getBin1());
                } else {
                    bin1Container.setVisibility(View.GONE);
                }
                if (item.getBin2() != null && !item.getBin2().isEmpty()) {
                    bin2Container.setVisibility(View.VISIBLE);
                    textBin2.setText(item.getBin2());
                } else {
                    bin2Container.setVisibility(View.GONE);
                }
                if (selectedCodeOver != null && !selectedCodeOver.isEmpty()) {
                    performStockDetailRequestForConsignmentUser();
                }
            }
        }


    }

    /**
     * Extracts the video ID from the item's URL and opens the player with it. If no ID is found,
     * it shows an error snackbar instead.
     */
    private void goToYouTubePlayerScreen() {
        String itmVideoID = getYouTubeId(mItem.getItmVideoUrl());
        if (itmVideoID != null) {
            Intent intent = new Intent(getLifecycleActivity(), YouTubeActivity.class);
            intent.putExtra("KEY_VIDEO_ID", itmVideoID);
            startActivity(intent);
        } else {
            showSnackBarError("Invalid YouTube ID");
        }
    }

    /**
     * The look-behind matches any of the listed URL forms, including the percent-encoded ones. The
     * ID then runs up to the first '#', '&', '?' or newline. For example, text ending in
     * "watch?v=abc123&t=5" yields "abc123". It returns null if nothing matches.
     */
    public String getYouTubeId(String youTubeUrl) {
        String pattern = "(?<=watch\\?v=|/videos/|embed/|youtu.be/|/v/|/e/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#&?\\n]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if (matcher.find()) {
            return matcher.group();
        } else {
            return null;
        }
    }

    /**
     * Builds two presenters, each with its own service and scheduler, and attaches this fragment
     * to both. The base presenter serves stock and discrepancy calls through OrderPresenter.
     * mOrderReceiptPresenter serves the receipt and label calls.
     */
    @Override
    public void initializePresenter() {
        final NZSService service = new NZSService();
        final OrderServiceImpl orderService = new OrderServiceImpl(service);
        presenter = new OrderPresenterImpl(getLifecycleActivity(), orderService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
        final OrderReceiptServiceImpl orderReceiptServiceImpl = new OrderReceiptServiceImpl(new NZSService());
        mOrderReceiptPresenter = new OrderReceiptPresenterImpl(getLifecycleActivity(), orderReceiptServiceImpl, new AppScheduler());
        mOrderReceiptPresenter.attachView(this);
        mOrderReceiptPresenter.onCreate();


    }

    /**
     * Replaces the toolbar content with a back bar whose arrow pops the parent back stack.
     * Clearing the padding and content insets lets the custom view span the full width.
     */
    @Override
    protected void setUpToolBar() {


        final LayoutInflater mInflater = getLifecycleActivity().getLayoutInflater();
        final View customView = mInflater.inflate(R.layout.custom_actionbar_back, null);

        final TextView titleText = (TextView) customView.findViewById(R.id.title_text_back);
        titleText.setText(R.string.product_detail_screen_title);
        final ImageView imageView = customView.findViewById(R.id.imgVbackAr);
        imageView.bringToFront();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });

        mToolBar.removeAllViews();
        mToolBar.addView(customView);
        final Toolbar parent = (Toolbar) customView.getParent();


        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }


    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart");
        // The receipt presenter's start and stop follow this fragment's own start and stop.
        if (mOrderReceiptPresenter != null) {
            mOrderReceiptPresenter.onStart();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Log.d(TAG, "onAttach");
    }

    /**
     * The keyboard is hidden 1.5 seconds after resuming, so a keyboard still open from an earlier
     * screen closes once this one appears. If the fragment is not added or not visible when
     * resumed, the screen pops itself.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        new Handler().postDelayed(() -> CommonUtils.getInstance().hideKeyboard(getLifecycleActivity()), 1500);
        if (!isAdded() || !isVisible()) {
            goBack();
        }
    }

    @Override
    public void onPause() {

        // Frees the camera held by the QR reader screen, if it exists, before this fragment
        // pauses.
        if (QRReaderFragment.qrReaderFragment != null) {
            QRReaderFragment.qrReaderFragment.releaseCamera();
        }
        super.onPause();
        Log.d(TAG, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop");
        if (mOrderReceiptPresenter != null) {
            mOrderReceiptPresenter.onStop();
        }
    }


    /**
     * Clears the scan-screen flag on the application, saves the menu position, calls reboom on the
     * menu and drops the static instance. It also dismisses any open add-label sheet, since that
     * sheet acts on this screen's item.
     */
    @Override
    public void onDestroyView() {
        BaseApplication.getBaseApplication().setLoadFromSTRProductCodeScanScreen(false);
        saveFloatingBtnXY();
        if (bmb != null) {
            bmb.reboom();
        }
        productDetailVariantReiptFragment = null;
        if (AddLabelsBottomSheetFragment.addLabelsBottomSheetFragment != null) {
            AddLabelsBottomSheetFragment.addLabelsBottomSheetFragment.dismissBottomSheet();
        }
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }


    /**
     * Undoes what onCreateView set up: it restores the adjust-nothing keyboard mode and unlocks
     * the drawer. It also hides the keyboard and clears the static instance again.
     */
    @Override
    public void onDestroy() {
        getLifecycleActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        CommonUtils.getInstance().hideKeyboard(getLifecycleActivity());
        productDetailVariantReiptFragment = null;
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }

    /**
     * Required by the view interfaces. This screen takes no action on this reply.
     */
    @Override
    public void showProductByOrderNo(ProductByCodeFeaturedItemsResponse response) {
    }

    @Override
    public void showOrderResponse(Object response) {
    }

    @Override
    public void showGetProductDetailsBySkuResponse(ProductByCodeFeaturedItemsResponse productDetailBySKUResponse) {
    }

    @Override
    public void showWholeOrderReceiptResponse(WholeOrderReceiptResponse response) {
    }

    /**
     * If a breadcrumb parent is registered, the new screen replaces the child of that parent's
     * container fragment. Otherwise MainActivity adds it directly.
     */
    private void goToProductListFragment(Item item, boolean isFromSpeechToText) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new AlsoBoughtOrInterestedInFragment();
            Fragment fragment = AlsoBoughtOrInterestedInFragment.newInstance(item, isFromSpeechToText);
            Fragment parentFragment = BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb();
            ((BaseContainerFragment) parentFragment.getParentFragment()).replaceChildFragment(fragment, true, AlsoBoughtOrInterestedInFragment.getTAG());
        } else {

            new AlsoBoughtOrInterestedInFragment();
            Fragment fragment = AlsoBoughtOrInterestedInFragment.newInstance(item, isFromSpeechToText);
            ((MainActivity) getLifecycleActivity()).addFragment(fragment, AlsoBoughtOrInterestedInFragment.getTAG());
        }
    }

    /**
     * Sets flagConsignmentStock before the request is built, so getStockDetailRequest adds the
     * user's branch for flags "2" and "3". It resets the flag afterwards, so a later stock-on-hand
     * tap sends an empty branch. For other users, no request is made and the flag stays set.
     */
    private void performStockDetailRequestForConsignmentUser() {
        flagConsignmentStock = true;
        LoginResponse loginResponse = retrieveObjectFromSharedPreferences();
        if (loginResponse != null) {
            if (loginResponse.getInternalFlag() != null && (loginResponse.getInternalFlag().equals("2") || loginResponse.getInternalFlag().equals("3"))) {
                performStockRequest(getStockDetailRequest());
                flagConsignmentStock = false;
            }
        }
    }

    /**
     * Read by getStockDetailRequest to decide whether to limit the lookup to the user's own
     * branch.
     */
    private boolean flagConsignmentStock;

    @OnClick(R.id.video_container)
    public void onVideoContainerClick(View view){
        goToYouTubePlayerScreen();
    }

    /**
     * Vertical list that measures its content and has nested scrolling turned off, so the outer
     * scroll view does all the scrolling. It starts empty, and showStockResponse fills it.
     */
    protected void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setAutoMeasureEnabled(true);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mStockDetailRecycleAdapter = new StockDetailRecycleAdapter(getLifecycleActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mStockDetailRecycleAdapter);

    }

    /**
     * Sets up the colour carousel (three visible items, centre zoom, snap to centre) and the size
     * gallery. It wires the listeners that turn a centred colour or a selected size into the
     * current variant code, bins and stock lookup.
     */
    protected void initItemVarientView() {
        // Color carousel is driven programmatically only, so user scrolling is disabled
        colorLayoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        itemColorsRecyclerView.setLayoutManager(colorLayoutManager);
        itemColorsRecyclerView.setHasFixedSize(true);
        itemColorsRecyclerView.addOnScrollListener(new CenterScrollListener());
        colorLayoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        colorLayoutManager.setMaxVisibleItems(3);
        mItemColorRecycleAdapter = new ItemColorRecycleAdapter(getLifecycleActivity(), new ArrayList<>());
        itemColorsRecyclerView.setAdapter(mItemColorRecycleAdapter);
        // Tapping the centre colour does nothing. Colour changes come only from scrollToPosition
        // calls in setItemData.
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(@NonNull final RecyclerView recyclerView, @NonNull final CarouselLayoutManager carouselLayoutManager, @NonNull final View v) {
            }
        }, itemColorsRecyclerView, colorLayoutManager);
        // When a colour is centred, the size list is rebuilt from colorMap. The list is first
        // cleared with updateData(null, 1) and then filled with updateData(list, 0). The gallery
        // goes to index 0 without animation, then to the recently ordered size on the first run,
        // or otherwise to the middle size, and that fires the size listener.
        colorLayoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                if (-1 != adapterPosition) {
                    if (flagRecentlyOderItemColor) {
                        flagRecentlyOderItemColor = false;
                    } else {
                        recentOrderedItemImage.setVisibility(View.GONE);
                    }
                    String itemColor = mItemColorRecycleAdapter.getItem(adapterPosition).getColour();
                    selectedColor = itemColor;
                    selectedColor = mItemColorRecycleAdapter.getItem(adapterPosition).getColour();
                    List<ItmVariant> sizeItemList = new ArrayList<ItmVariant>();
                    sizeItemList.addAll(colorMap.get(selectedColor));
                    mItemSizeRecycleAdapter.updateData(null, 1);
                    mItemSizeRecycleAdapter.updateData(getUniqueSizeVariants(sizeItemList), 0);
                    if (mItemSizeRecycleAdapter.getCount() > 0) {
                        sizeMainContainer.setVisibility(View.VISIBLE);
                        itemSizesRecyclerView.setSelection(0, false);
                        if (flagFirstTime && sizeIndex != -1) {
                            itemSizesRecyclerView.setSelection(sizeIndex);
                            flagFirstTime = false;
                        } else {
                            itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount() / 2);
                        }
                    } else {
                        // The colour has variants but none with a usable size, so its first
                        // variant supplies the code and bins directly, in place of the size
                        // listener.
                        if (sizeItemList.size() > 0) {
                            selectedCodeOver = sizeItemList.get(0).getCodeOvr();
                            if (selectedCodeOver != null) {
                                textProductID.setText(selectedCodeOver);
                            }
                            if (sizeItemList.get(0).getBin1() != null && !sizeItemList.get(0).getBin1().isEmpty()) {
                                bin1Container.setVisibility(View.VISIBLE);
                                textBin1.setText(sizeItemList.get(0).getBin1());
                            } else {
                                bin1Container.setVisibility(View.GONE);
                            }
                            if (sizeItemList.get(0).getBin2() != null && !sizeItemList.get(0).getBin2().isEmpty()) {
                                bin2Container.setVisibility(View.VISIBLE);
                                textBin2.setText(sizeItemList.get(0).getBin2());
                            } else {
                                bin2Container.setVisibility(View.GONE);
                            }
                            if (selectedCodeOver != null && !selectedCodeOver.isEmpty()) {
                                performStockDetailRequestForConsignmentUser();
                            }
                        }
                        sizeMainContainer.setVisibility(View.GONE);
                    }
                    // If the stock list is open, performClick runs the title's handler. Because
                    // the tag is not the unselected string, the handler hides the list, so stock
                    // for the previous variant is not left on screen.
                    if (titleStockOnHand.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected))) {
                        titleStockOnHand.performClick();
                    }
                }
                setRecentlyOderItem(selectedCodeOver, mRecentlyOredrItem);
            }
        });

        colorSelector.bringToFront();
        mItemSizeRecycleAdapter = new ItemSizeAdapter(getLifecycleActivity(), new ArrayList<>());
        itemSizesRecyclerView.setAdapter(mItemSizeRecycleAdapter);
        // Consumes every touch, so the size gallery only moves when code calls setSelection.
        itemSizesRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        // Makes the chosen size the current variant: it updates price, code, bins, the consignment
        // stock lookup, the open stock list and the badge. The highlight refresh is posted as a
        // message, so it runs after this callback returns.
        itemSizesRecyclerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                if (flagRecentlyOderItemSize) {
                    flagRecentlyOderItemSize = false;
                } else {
                    recentOrderedItemImage.setVisibility(View.GONE);
                }
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        try {
                            // Exactly one entry, the one at the selected position, is marked as
                            // selected.
                            for (int i = 0; i < mItemSizeRecycleAdapter.getCount(); i++) {
                                mItemSizeRecycleAdapter.getItem(i).setSelected(i == position);
                            }
                            mItemSizeRecycleAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                }).sendEmptyMessage(1);

                selectedSize = mItemSizeRecycleAdapter.getItem(position).getSize();
                selectedPrice = mItemSizeRecycleAdapter.getItem(position).getPrice();
                selectedCodeOver = mItemSizeRecycleAdapter.getItem(position).getCodeOvr();
                if (selectedCodeOver != null) {
                    textProductID.setText(selectedCodeOver);
                }
                if (mItemSizeRecycleAdapter.getItem(position).getBin1() != null && !mItemSizeRecycleAdapter.getItem(position).getBin1().isEmpty()) {
                    bin1Container.setVisibility(View.VISIBLE);
                    textBin1.setText(mItemSizeRecycleAdapter.getItem(position).getBin1());
                } else {
                    bin1Container.setVisibility(View.GONE);
                }
                if (mItemSizeRecycleAdapter.getItem(position).getBin2() != null && !mItemSizeRecycleAdapter.getItem(position).getBin2().isEmpty()) {
                    bin2Container.setVisibility(View.VISIBLE);
                    textBin2.setText(mItemSizeRecycleAdapter.getItem(position).getBin2());
                } else {
                    bin2Container.setVisibility(View.GONE);
                }
                if (selectedCodeOver != null && !selectedCodeOver.isEmpty()) {
                    performStockDetailRequestForConsignmentUser();
                }
                if (titleStockOnHand.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected))) {
                    titleStockOnHand.performClick();
                }

                setRecentlyOderItem(selectedCodeOver, mRecentlyOredrItem);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }


        });


    }


    /**
     * Asks for stock of the single selected variant. A branch code is sent only while
     * flagConsignmentStock is set and the user's flag is "2" or "3". It comes from the stored
     * login stock room, or, if that is empty, from MainActivity's stored login. Every other case
     * sends an empty branch code.
     */
    private GetStockDetailRequest getStockDetailRequest() {
        LoginResponse loginResponse = retrieveObjectFromSharedPreferences();
        GetStockDetailRequest mRequest = new GetStockDetailRequest();
        if (loginResponse != null && loginResponse != null)
            mRequest.setEmail(loginResponse.getEmail() != null ? loginResponse.getEmail() : "");
        List<String> itemList = new ArrayList<>();
        itemList.add(selectedCodeOver);
        mRequest.setItemCode(itemList);
        if (flagConsignmentStock && loginResponse != null && loginResponse.getInternalFlag() != null
                && (loginResponse.getInternalFlag().equals("2") || loginResponse.getInternalFlag().equals("3"))) {
            if (loginResponse.getStockRoomCode() != null && !loginResponse.getStockRoomCode().isEmpty()) {
                mRequest.setBranchCode(loginResponse.getStockRoomCode());
            } else {
                LoginResponse response = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
                if (response.getStockRoomCode() != null) {
                    mRequest.setBranchCode(response.getStockRoomCode());
                }
            }

        } else {
            mRequest.setBranchCode("");
        }


        return mRequest;
    }

    @OnClick(R.id.btnOrderReceived)
    public void onClickOrderReceived(View view) {
        validateQuantity();
    }

    @OnClick(R.id.btnOrderReceived_up)
    public void onClickOrderReceivedUp(View view) {
        validateQuantity();
    }

    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View view) {
        goBack();
    }

    /**
     * Checks in order: an empty field shows the "enter quantity" snackbar; nothing left to receive
     * shows an error dialog; an entered 0 shows the snackbar again. Any other value goes to
     * confirmation. For example, with 8 available, "0" is refused and "3" asks for confirmation.
     */
    private void validateQuantity() {
        if (!mReceivedQuantity.getText().toString().trim().isEmpty()) {
            if (QTY_AVAILABLE_TO_RECEIPT == 0) {
                showAlertDialog(getString(R.string.error),
                        getString(R.string.msg_no_items_to_receipt), getString(R.string.ok), null);
            } else {
                int mValueScreen = Integer.parseInt(mReceivedQuantity.getText().toString().trim());
                if (mValueScreen != 0) {
                    receivedBtnClick();
                } else {
                    showTopSnackBar(getResources().getString(R.string.msg_enter_receipted_quantity),
                            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        } else {
            showTopSnackBar(getResources().getString(R.string.msg_enter_receipted_quantity),
                    ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    /**
     * Sends the receipt only when the user confirms. Cancel just closes the dialog.
     */
    private void receivedBtnClick() {
        showAlertDialog(true, getString(R.string.title_please_confirm),
                getString(R.string.msg_item_receive),
                getString(R.string.confirm), getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        performUpdateReceiptProduct();

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }


    /**
     * Sends one line for the item: the style is the item code, and the quantity is the field text
     * plus ".000" (for example "3" becomes "3.000"). Colour and size come from getItemColorAndSize
     * using the item's recently ordered variant, not from selectedColor or selectedSize.
     */
    private void performUpdateReceiptProduct() {
        List<OrderItem> cartItemList = new ArrayList<>();
        OrderItem orderItem = new OrderItem();
        orderItem.setStyle(mItem.getItmCode());
        orderItem.setQty(mReceivedQuantity.getText().toString().trim() + ".000");
        OrderItem orderItemColorSize = getItemColorAndSize(mItem.getItmVariants(),
                mItem.getItmRecentlyOrderedVariant(), mItem.getItmCode());
        if (orderItemColorSize.getColor() != null) {
            orderItem.setColor(orderItemColorSize.getColor());
        }
        if (orderItemColorSize.getSize() != null) {
            orderItem.setSize(orderItemColorSize.getSize());
        }
        cartItemList.add(orderItem);
        UpdateReceiptProductRequest request = new UpdateReceiptProductRequest();
        request.setDrporderno(BaseApplication.getBaseApplication().getOrderNumber());
        request.setUseremail(mEmail);
        request.setCartItems(cartItemList);
        String userCode = preferences.getString("USER_CODE", "");
        request.setUserCode(userCode);
        performUpdateReceiptProductRequest(request);

    }

    /**
     * Whitespace is stripped from itmRecentlyOrderedVariant before comparing; a null value gives an
     * empty OrderItem. The colour is the first three characters that remain after removing the item
     * code. Example: item "AB12" and variant "AB12 RED L" become "AB12REDL", then "REDL", then
     * "RED". mItemCode is removed as plain text, and when fewer than three characters remain, all
     * of them are used. If no variant code matches, an empty OrderItem comes back, and the request
     * carries no colour or size.
     */
    private OrderItem getItemColorAndSize(List<ItmVariant> itmVariants, String itmRecentlyOrderedVariant, String mItemCode) {
        OrderItem orderItem = new OrderItem();
        if (itmRecentlyOrderedVariant == null) return orderItem;
        itmRecentlyOrderedVariant = itmRecentlyOrderedVariant.replaceAll("\\s", "");
        if (itmVariants != null) {
            for (int i = 0; i < itmVariants.size(); i++) {
                String codeOver = itmVariants.get(i).getCodeOvr();
                // Both sides lose their whitespace, so a difference in spacing alone does not
                // prevent a match.
                codeOver = codeOver.replaceAll("\\s", "");
                if (codeOver.equals(itmRecentlyOrderedVariant)) {
                    orderItem.setSize(itmVariants.get(i).getSize());
                    String colourPart = itmRecentlyOrderedVariant.replace(mItemCode, "");
                    orderItem.setColor(colourPart.substring(0, Math.min(3, colourPart.length())));
                    return orderItem;
                }
            }
        }

        return orderItem;
    }


    /**
     * Re-reads the field, keeping the previous mValue if the text does not parse. It does nothing
     * at 0 or below. A single step subtracts 1. The bulk branch gives 0 below 10, 1 at exactly 10,
     * and otherwise subtracts 10, so 25 becomes 15 and 7 becomes 0. It writes both fields.
     */
    public void doDecrement(boolean isSingleClick) {
        try {
            mValue = Integer.parseInt(mReceivedQuantity.getText().toString());
        } catch (NumberFormatException nfe) {
            System.out.println("Could not parse " + nfe);
        }
        if (mValue <= 0) return;

        if (isSingleClick) {
            this.mValue -= 1;
        } else {

            if (mValue < 10) {
                this.mValue = 0;
            } else if (mValue == 10) {
                mValue -= 9;
                this.mValue = mValue;
            } else {
                mValue -= 10;
                this.mValue = mValue;
            }
        }
        mReceivedQuantity.setText("" + this.mValue);
        mReceivedQuantityUp.setText("" + this.mValue);
    }

    /**
     * The early return tests the previous mValue before the field is re-read. A single step adds 1
     * up to the maximum. The bulk branch jumps 1 to 10, goes straight to the maximum when within
     * 10 of it, and otherwise adds 10. With a maximum of 30, 5 becomes 15 and 20 becomes 30. The
     * field watcher clamps anything above the maximum.
     */
    public void doIncrement(boolean isSingleClick) {
        if (mValue > QTY_MAX_VALUE) return;
        try {
            mValue = Integer.parseInt(mReceivedQuantity.getText().toString());
        } catch (NumberFormatException nfe) {
            System.out.println("Could not parse " + nfe);
        }

        if (isSingleClick) {
            if (mValue < QTY_MAX_VALUE) {
                mValue += 1;
            } else {
                mValue = QTY_MAX_VALUE;
            }
        } else {
            if (mValue >= QTY_MAX_VALUE) {
                this.mValue = QTY_MAX_VALUE;
            } else if (mValue == 1) {
                mValue += 9;
                this.mValue = mValue;
            } else if (QTY_MAX_VALUE - mValue <= 10) {
                mValue = QTY_MAX_VALUE;
                this.mValue = mValue;
            } else {
                mValue += 10;
                this.mValue = mValue;
            }
        }
        mReceivedQuantity.setText("" + this.mValue);
        mReceivedQuantityUp.setText("" + this.mValue);
    }

    /**
     * While an auto flag is set, it steps once and schedules a new copy of itself 50 ms later,
     * about 20 steps per second held. When both flags are clear it posts nothing, and the chain
     * ends.
     */
    private class RptUpdater implements Runnable {
        public void run() {
            if (mAutoIncrement) {
                doIncrement(true);
                repeatUpdateHandler.postDelayed(new RptUpdater(), 50);
            } else if (mAutoDecrement) {
                doDecrement(true);
                repeatUpdateHandler.postDelayed(new RptUpdater(), 50);
            }
        }
    }

    /**
     * Safe to call before binding or after the view is gone, because the null check skips the
     * update.
     */
    private void showHideImageProgress(boolean isShowing) {
        if (itemImageProgress == null) {
            return;
        }
        if (isShowing) {
            itemImageProgress.setVisibility(View.VISIBLE);
        } else {
            itemImageProgress.setVisibility(View.GONE);
        }
    }

    /**
     * @param type 1: size, 2: color
     */
    private String getVariantSizeOrColor(String properties, final int type) {

        // Matches the whitespace-stripped code against each variant's whitespace-stripped code.
        // The first match supplies both values. If there is no match or no variant list, it
        // returns null. Any type other than 1 returns the colour.
        properties = properties.replaceAll("\\s", "");
        String size = null;
        String color = null;
        if (mItem.getItmVariants() != null) {
            for (int i = 0; i < mItem.getItmVariants().size(); i++) {
                String codeOver = mItem.getItmVariants().get(i).getCodeOvr();
                codeOver = codeOver.replaceAll("\\s", "");
                if (codeOver.equals(properties)) {
                    size = mItem.getItmVariants().get(i).getSize();
                    color = mItem.getItmVariants().get(i).getColour();
                    break;
                }
            }
        }

        if (type == 1) {
            return size;
        }
        return color;
    }

    /**
     * Index of the first entry with exactly this colour name. It returns -1 for a null list, a
     * null name or no match; callers then fall back to the middle entry.
     */
    private int getColorVariantItemIndex(List<ItemColor> uniqueItmVariants, String variantColor) {
        if (uniqueItmVariants != null) {
            for (int i = 0; i < uniqueItmVariants.size(); i++) {
                String colour = uniqueItmVariants.get(i).getColour();
                if (colour.equals(variantColor)) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Same lookup as the colour version, but by size name. The sizes in these lists have already
     * been checked for null.
     */
    private int getSizeVariantItemIndex(List<ItmVariant> uniqueItmVariants, String variantSize) {
        if (uniqueItmVariants != null) {
            for (int i = 0; i < uniqueItmVariants.size(); i++) {
                String size = uniqueItmVariants.get(i).getSize();
                if (size.equals(variantSize)) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * true shows the placeholder and hides the image pager. false does the reverse. Nothing
     * happens if either view is missing.
     */
    private void toggleView(boolean isShowImaheView) {
        if (placeHolderImage != null && viewPager != null) {
            if (isShowImaheView) {
                placeHolderImage.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);
            } else {
                placeHolderImage.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the recent volume and date in a dialog that cannot be cancelled by tapping outside or
     * pressing back. Both buttons close it. The dialog is kept in aDialog so that the cancel
     * listener can dismiss it.
     */
    public void showRecentlyOderedAmountDialog(final String threeMonthsVolume, final String date) {
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(getLifecycleActivity());
        LayoutInflater factory = getLifecycleActivity().getLayoutInflater();
        final View updateView = factory.inflate(R.layout.custom_set_recently_odered_amount_dialog, null);

        mAlertDialog.setView(updateView);
        mAlertDialog.setCancelable(false);
        TextView threeMonthsVolumeText = updateView.findViewById(R.id.text_three_months_volume);
        TextView dateText = updateView.findViewById(R.id.text_date);
        threeMonthsVolumeText.setText(" " + threeMonthsVolume);
        dateText.setText(" " + date);
        mAlertDialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        mAlertDialog.setNeutralButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                aDialog.dismiss();
            }
        });
        aDialog = mAlertDialog.create();
        aDialog.show();

    }

    /**
     * Shows the loading view and asks the order presenter for stock. When offline, it warns
     * instead and sends nothing.
     */
    private void performStockRequest(GetStockDetailRequest mRequest) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((OrderPresenter) presenter).getStockDetails(mRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }


    /**
     * Ignored unless the screen is visible and added. A StockResponse object means failure: an
     * expired token clears the session, and otherwise the first model-state message or the plain
     * message is shown. A list is the success path.
     */
    @Override
    public void showStockResponse(Object response) {
        setLoading(false, null);
        if (isVisible() && isAdded()) {
            if (response instanceof StockResponse) {
                StockResponse stockResponse = (StockResponse) response;
                mStockOnHand = false;
                if (stockResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else {
                    if (stockResponse.isAPIError() && stockResponse.getModelState() != null)
                        showTopSnackBar(stockResponse.getModelState().getInfo().get(0),
                                ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    else showTopSnackBar(stockResponse.getMessage(),
                            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            } else if (response instanceof List) {
                final List<StockCustomerDetail> list = (List<StockCustomerDetail>) response;
                if (list.size() == 0) {
                    mStockOnHand = false;
                } else {
                    // A stock-on-hand request moves the title to its expanded text and the
                    // selected tag, so the next tap on the title collapses the list.
                    if (mStockOnHand) {
                        titleStockOnHand.setText(getLifecycleActivity().getResources().getString(R.string.title_products_detail_default));
                        titleStockOnHand.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected));
                    }
                    if (list.get(0).getStockDetails().size() > 0) {
                        LoginResponse loginResponse = retrieveObjectFromSharedPreferences();
                        // Users with flag "2" or "3" see the full list only for a stock-on-hand
                        // tap. For an automatic lookup they get the first branch's name and count
                        // as a summary. The count is parsed to an int, so "007" is shown as "7".
                        if (loginResponse != null && loginResponse.getInternalFlag() != null && (loginResponse.getInternalFlag().equals("2")
                                || loginResponse.getInternalFlag().equals("3"))) {
                            if (list.get(0).getStockDetails().get(0).getBranchName() != null) {
                                if (mStockOnHand) {
                                    stockDetailContainer.setVisibility(View.VISIBLE);
                                    emptyStockLabel.setVisibility(View.GONE);
                                    mStockDetailRecycleAdapter.updateData(null, 1);
                                    mStockDetailRecycleAdapter.updateData(list.get(0).getStockDetails(), 0);
                                    // Asking the parent to give focus to the list makes the nested
                                    // scroll view scroll it into sight. The empty-label branch
                                    // below does the same for that label.
                                    targetView.getParent().requestChildFocus(targetView, targetView);
                                    mStockOnHand = false;
                                } else {

                                    consignmentStockDetailContainer.setVisibility(View.VISIBLE);

                                    mBranchName = list.get(0).getStockDetails().get(0).getBranchName();
                                    mConsignmentBranchName.setText(mBranchName);
                                    if (list.get(0).getStockDetails().get(0).getStockCount() != null) {
                                        int count = Integer.parseInt(list.get(0).getStockDetails().get(0).getStockCount());
                                        mProductCount = "" + count;
                                        mConsignmentAvailableItemCount.setText(mProductCount);
                                    }
                                }

                            } else {
                                mStockOnHand = false;
                                consignmentStockDetailContainer.setVisibility(View.GONE);
                            }
                        } else {
                            mStockOnHand = false;
                            stockDetailContainer.setVisibility(View.VISIBLE);
                            emptyStockLabel.setVisibility(View.GONE);
                            mStockDetailRecycleAdapter.updateData(null, 1);
                            mStockDetailRecycleAdapter.updateData(list.get(0).getStockDetails(), 0);
                            targetView.getParent().requestChildFocus(targetView, targetView);
                        }

                    } else {
                        mStockOnHand = false;
                        stockDetailContainer.setVisibility(View.GONE);
                        emptyStockLabel.setVisibility(View.VISIBLE);
                        View targetView = targetViewEmpty;
                        targetView.getParent().requestChildFocus(targetViewEmpty, targetViewEmpty);
                    }
                }

            }
        }
    }

    /**
     * Sends the report through the order presenter. No loading view is shown here, but the reply
     * handler still switches loading off.
     */
    private void performStockDiscrepancyRequest(StockDiscrepancyRequest mRequest) {

        if (CommonUtils.getInstance().isNetworkConnected()) {
            ((OrderPresenter) presenter).doStockDiscrepancy(mRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * On success, it shades the discrepancy row, sets the tag to "0" so no second report can be
     * started, and shows the server message. On failure, only an expired token is acted on, by
     * clearing the session.
     */
    @Override
    public void showStockDiscrepancyResponse(StockDiscrepancyResponse response) {
        setLoading(false, null);
        if (isVisible() && isAdded()) {
            if (response.isSuccess()) {
                discContainer.setBackgroundResource(R.drawable.bg_rounded_corner_discrepancy_shaded);
                discrepancyCheckBox.setTag("0");
                discrepancyCheckBox.setText(getResources().getString(R.string.stock_discrepancy_selected));
                if (response != null) {
                    showSnackBar(response.getMessage());
                }
            } else {
                if (response.isTokenExpired())
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());

            }
        }
    }

    @Override
    public void showWholeOrderResponse(WholeOrderResponse response) {
    }

    @Override
    public void showReceivedOrder(ReceivedProductItemResponse receivedProductItemResponse) {
    }

    /**
     * Fixed tag string used to identify this screen, including for the tracker call in onCreate.
     */
    public static String getTAG() {
        return "ProductDetailVariantReiptFragment";
    }

    @Override
    public void showLockOrderResponse(OrderLockUnlockResponse response) {
    }

    public void callBack() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * The application-wide flag is set before the sheet is shown, so a second call cannot open a
     * second sheet.
     */
    private void loadAddLabelBottomSheet() {
        if (!BaseApplication.getBaseApplication().isLoadAddLabelBottomSheet()) {
            BaseApplication.getBaseApplication().setLoadAddLabelBottomSheet(true);
            new AddLabelsBottomSheetFragment().show(getParentFragmentManager(), AddLabelsBottomSheetFragment.getTAG());
        }
    }

    @Override
    public void showGetOrderReferenceResponse(GetOrderReferanceResponse getOrderReferanceResponse) {
    }

    @Override
    public void showCreateOrderResponse(CreateOrderResponse createOrderResponse) {
    }

    @Override
    public void showMultipleProductDetailsByProductCodesResponse(Object response) {

    }

    @Override
    public void showLocationsResponse(Object response) {

    }

    @Override
    public void showNearestLocationsResponse(Object response) {

    }

    @Override
    public void showCourierChargesResponse(CourierChargesResponse courierChargesResponse) {
    }

    /**
     * Sends the user code, email, stock room code, the item's web id and the given code to the
     * receipt presenter as a label request. When offline, it shows a snackbar instead.
     */
    public void performAddLabelRequest(String code) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message));
            String userCode = preferences.getString("USER_CODE", "");
            ((OrderReceiptPresenter) mOrderReceiptPresenter).addLabel(userCode,
                    mEmail, sku, mItem.getDRPWebId(), code);
        } else {
            showTopSnackBar("No internet connection was found",
                    ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    private void performUpdateReceiptProductRequest(UpdateReceiptProductRequest request) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((OrderReceiptPresenter) mOrderReceiptPresenter).updateReceiptProduct(request);
        } else {
            showTopSnackBar("No internet connection was found",
                    ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    @Override
    public void showUserNameByCodeResponse(UserNameByCodeResponse response) {
    }

    /**
     * On success, it unlocks the order, reloads both sibling item lists through their static
     * instances if they exist, opens the label sheet and shows the status text. It also stores a
     * record of the user, email and order number through MainActivity. Failures clear the session
     * on an expired token, or show the first model-state message or the plain message.
     */
    @Override
    public void showUpdateReceiptProductResponse(UpdateReceiptProductResponse updateReceiptProductResponse) {
        setLoading(false, null);
        if (isVisible() && isAdded()) {
            if (updateReceiptProductResponse.isSuccess()) {
                callOrderUnlock();
                if (NotReceiptedItemFragment.notReceiptedItemFragment != null) {
                    NotReceiptedItemFragment.notReceiptedItemFragment.clearList();
                    NotReceiptedItemFragment.notReceiptedItemFragment.performOrderRequest();
                }
                if (ReceiptedItemFragment.receiptedItemFragment != null) {
                    ReceiptedItemFragment.receiptedItemFragment.clearList();
                    ReceiptedItemFragment.receiptedItemFragment.performOrderRequest(BaseApplication.getBaseApplication().getOrderNumber(),
                            mEmail);
                }
                loadAddLabelBottomSheet();
                showSnackBar(updateReceiptProductResponse.getResponse().getStatusTxt());
                ReceiptOneOrMoreProduct receiptOneOrMoreProduct = new ReceiptOneOrMoreProduct();
                String userCode = preferences.getString("USER_CODE", "");
                receiptOneOrMoreProduct.setUserCode(userCode);
                receiptOneOrMoreProduct.setUserEmail(mEmail);
                receiptOneOrMoreProduct.setDrpOrderNo(BaseApplication.getBaseApplication().getOrderNumber());
                ((MainActivity) getLifecycleActivity()).saveReceiptOneOrMoreProductObjectToSharedPreferences(receiptOneOrMoreProduct);
            } else if (updateReceiptProductResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (updateReceiptProductResponse.isAPIError() && updateReceiptProductResponse.getModelState() != null) {
                showTopSnackBar(updateReceiptProductResponse.getModelState().getInfo().get(0),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));

            } else {
                showTopSnackBar(updateReceiptProductResponse.getMessage(),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * Sends an unlock for the current order with this user's email through MainActivity. Without
     * an order number, nothing is sent.
     */
    private void callOrderUnlock() {
        if (BaseApplication.getBaseApplication().getOrderNumber() != null) {
            OrderLockUnlockRequest orderLockUnlockRequest = new OrderLockUnlockRequest();
            orderLockUnlockRequest.setDrporderno(BaseApplication.getBaseApplication().getOrderNumber());
            orderLockUnlockRequest.setUseremail(mEmail);
            ((MainActivity) getLifecycleActivity()).performLockOrderRequest(orderLockUnlockRequest);
        }
    }

    @Override
    public void showOrderDetailResponse(OrderDetailResponse orderDetailResponse) {
    }

    /**
     * On success, the status text is shown in green when both status and text exist. Any status
     * other than "Fail", including a null status, closes the label sheet, unlocks the order,
     * reloads the not-receipted list and pops this screen. A "Fail" status keeps the screen open
     * and shows the status text in the error colour.
     */
    @Override
    public void showAddLabelResponse(AddLabelResponse addLabelResponse) {
        setLoading(false, null);
        if (isVisible() && isAdded()) {
            if (addLabelResponse.isSuccess()) {

                if (addLabelResponse.getResponse().getStatus() != null && addLabelResponse.getResponse().getStatusTxt() != null) {
                    showTopSnackBar(addLabelResponse.getResponse().getStatusTxt(),
                            ContextCompat.getColor(requireContext(), R.color.green));
                }

                if (!"Fail".equals(addLabelResponse.getResponse().getStatus())) {
                    if (AddLabelsBottomSheetFragment.addLabelsBottomSheetFragment != null) {
                        AddLabelsBottomSheetFragment.addLabelsBottomSheetFragment.dismissBottomSheet();
                    }
                    callOrderUnlock();
                    if (NotReceiptedItemFragment.notReceiptedItemFragment != null) {
                        NotReceiptedItemFragment.notReceiptedItemFragment.clearList();
                        NotReceiptedItemFragment.notReceiptedItemFragment.performOrderRequest();
                    }
                    getParentFragmentManager().popBackStack();
                } else {
                    showTopSnackBar(addLabelResponse.getResponse().getStatusTxt(),
                            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            } else if (addLabelResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (addLabelResponse.isAPIError() && addLabelResponse.getModelState() != null) {
                showTopSnackBar(addLabelResponse.getModelState().getInfo().get(0),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));

            } else {
                showTopSnackBar(addLabelResponse.getMessage(),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    @Override
    public void showLabelPrintResponse(PrintLabelsResponse printLabelResponse) {
    }

    /**
     * Wraps b minus a into the range −180 to 180 degrees and returns its sign. For example, a =
     * 350 and b = 10 give −340, which becomes 20 and returns 1. a = 10 and b = 350 give 340, which
     * becomes −20 and returns −1.
     */
    private int compareAngles(final float a, float b) {
        float diff = b - a;
        if (diff < -180f) {
            diff += 360f;
        }
        if (diff > 180f) {
            diff -= 360f;
        }
        if (diff > 0) {
            return 1;
        } else if (diff < 0) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Asks for the counted stock in a dialog that cannot be cancelled by tapping outside or
     * pressing back. With isError set, it opens showing the "required" error, which the first
     * touch on the field clears. OK with blank text opens a fresh dialog in error mode. Otherwise
     * it sends the trimmed count as a discrepancy report.
     */
    public void enterActualStockCountAlertDialog(boolean isError) {


        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(getLifecycleActivity());
        LayoutInflater factory = getLifecycleActivity().getLayoutInflater();
        final View updateView = factory.inflate(R.layout.stock_count_alert_dialog, null);
        mAlertDialog.setView(updateView);
        mAlertDialog.setCancelable(false);
        TextInputLayout input_layout_stock_count = updateView.findViewById(R.id.input_layout_stock_count);
        TextInputEditText et_stock_count = updateView.findViewById(R.id.et_stock_count);
        mAlertDialog.setTitle(getResources().getString(R.string.enter_actual_stock_count));
        if (isError) {
            input_layout_stock_count.setErrorEnabled(true);
            input_layout_stock_count.setError(getResources().getString(R.string.stock_count_required));
            et_stock_count.getBackground().clearColorFilter();
        }
        et_stock_count.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (input_layout_stock_count.getError() != null) {
                    et_stock_count.getBackground().clearColorFilter();
                }
                input_layout_stock_count.setErrorEnabled(false);
                input_layout_stock_count.setError(null);

                return false;
            }
        });

        mAlertDialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (et_stock_count.getText().toString().trim().isEmpty()) {
                    enterActualStockCountAlertDialog(true);
                } else {
                    performStockDiscrepancyRequest(setValueToStockDiscrepancyRequest(et_stock_count.getText().toString().trim()));
                }
            }
        });
        mAlertDialog.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });
        mAlertDialog.create().show();
    }

    /**
     * Reads the stored "CONTRACTOR_INFO" JSON from the same preferences file. It returns null when
     * nothing is stored, which setItemData treats as "no contractor" and so keeps the recently
     * ordered badge hidden.
     */
    public ContractorResponse retrieveContractorResponseFromSharedPreferences() {
        SharedPreferences preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        String contractorResponse = preferences.getString("CONTRACTOR_INFO", null);
        return new Gson().fromJson(contractorResponse, ContractorResponse.class);
    }

    /**
     * Saves the menu position and pops this screen before opening the scanner. The scanner goes
     * into the breadcrumb parent's container if one is registered, and otherwise MainActivity adds
     * it.
     */
    private void goToProductScan() {
        saveFloatingBtnXY();
        goBack();
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new QRReaderForScanReceiptItemFragment();
            Fragment fragment = QRReaderForScanReceiptItemFragment.newInstance();
            Fragment parentFragment = BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb();
            ((BaseContainerFragment) parentFragment.getParentFragment()).replaceChildFragment(fragment, true, QRReaderForScanReceiptItemFragment.getTAG());
        } else {

            new QRReaderForScanReceiptItemFragment();
            Fragment fragment = QRReaderForScanReceiptItemFragment.newInstance();
            ((MainActivity) getLifecycleActivity()).addFragment(fragment, QRReaderForScanReceiptItemFragment.getTAG());
        }
    }

    /**
     * Pops the top entry of the parent fragment manager's back stack, which is how every exit path
     * on this screen leaves it.
     */
    public void goBack() {
        if (getParentFragmentManager() != null) {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void showReceiptOneOrMoreProductResponse(ReceiptOneOrMoreProductResponse receiptOneOrMoreProductResponse) {
    }

    @Override
    public void showOrderSkuListResponse(OrderSkuListResponse orderSkuListResponse) {
    }
}
