/*
 * Shows one purchase-order line for receipting: product details, colour and size variants, the
 * ordered and already receipted quantities, an editable receipt quantity and a label count. The
 * quantity still open is the ordered quantity minus the receipted quantity minus the quantities
 * already stored as local lot entries for the PO number and selected variant code. The line value
 * is the entered quantity, capped at that open amount, times the selected unit price. Confirming
 * either stores the entry locally or, for lot items, saves only the label count, may ask the
 * outstanding list to print labels, then moves to the next whole-order item or pops back. Three
 * presenters answer through the view callbacks, and most lookups key on selectedCodeOver, which
 * item setup and the variant selection listeners set.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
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
import com.viewpagerindicator.PageIndicator;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.OrderServiceImpl;
import com.galrivex.nzs.domain.PORServiceImpl;
import com.galrivex.nzs.domain.StockTakeServiceImpl;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.ItemColor;
import com.galrivex.nzs.dto.ItmVariant;
import com.galrivex.nzs.dto.LotItemDB;
import com.galrivex.nzs.dto.NotReceivedItem;
import com.galrivex.nzs.dto.OrderItem;
import com.galrivex.nzs.dto.PoReceiveItem;
import com.galrivex.nzs.dto.StockCustomerDetail;
import com.galrivex.nzs.dto.StockDetail;
import com.galrivex.nzs.model.entities.request.GetStockDetailRequest;
import com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.CourierChargesResponse;
import com.galrivex.nzs.model.entities.response.CreateOrderResponse;
import com.galrivex.nzs.model.entities.response.FreezeByConsignmentStkRAvailableCountResponse;
import com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse;
import com.galrivex.nzs.model.entities.response.FreezeStockRoomResponse;
import com.galrivex.nzs.model.entities.response.GetCountListConsignmentSockResponse;
import com.galrivex.nzs.model.entities.response.GetCountListMainSockResponse;
import com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse;
import com.galrivex.nzs.model.entities.response.ItemMainListOutstandingResponse;
import com.galrivex.nzs.model.entities.response.ListMissingProductsResponse;
import com.galrivex.nzs.model.entities.response.LockItemBeforeCountResponse;
import com.galrivex.nzs.model.entities.response.LockUnlockResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OrderDetailResponse;
import com.galrivex.nzs.model.entities.response.POOutStandingDetailResponse;
import com.galrivex.nzs.model.entities.response.POWholeOrderReceiptResponse;
import com.galrivex.nzs.model.entities.response.PoRecieptDetailsResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.PrintStockVariantReportResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.RecordStockCountResponse;
import com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse;
import com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse;
import com.galrivex.nzs.model.entities.response.StockResponse;
import com.galrivex.nzs.model.entities.response.UnlockItemAfterCountResponse;
import com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse;
import com.galrivex.nzs.model.entities.response.UserNameByCodeResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.OrderPresenter;
import com.galrivex.nzs.mvp.presenters.OrderPresenterImpl;
import com.galrivex.nzs.mvp.presenters.PORPresenter;
import com.galrivex.nzs.mvp.presenters.PORPresenterImpl;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.presenters.StockTakePresenter;
import com.galrivex.nzs.mvp.presenters.StockTakePresenterImpl;
import com.galrivex.nzs.mvp.views.OrderView;
import com.galrivex.nzs.mvp.views.PORView;
import com.galrivex.nzs.mvp.views.StockTakeView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.activities.YouTubeActivity;
import com.galrivex.nzs.ui.adapters.FeedImageSingleAdapter;
import com.galrivex.nzs.ui.adapters.ItemColorRecycleAdapter;
import com.galrivex.nzs.ui.adapters.ItemSizeAdapter;
import com.galrivex.nzs.ui.adapters.StockDetailRecycleAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.fragments.preDispatchOrders.PreDispatchedOrderSkuListFragment;
import com.galrivex.nzs.ui.fragments.preDispatchOrders.PreOrderLineItemsFragment;
import com.galrivex.nzs.ui.fragments.stocktake.ConsignmentStockRoomFragment;
import com.galrivex.nzs.ui.fragments.stocktake.ItemMainListCountedFragment;
import com.galrivex.nzs.ui.fragments.stocktake.ItemMainListOutstandingFragment;
import com.galrivex.nzs.ui.fragments.stocktake.MainStockRoomFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.parceler.Parcels;

/**
 * Acts as the view for the order, stock-take and PO-receipt presenters at once. Many callbacks
 * those interfaces require have empty bodies here. The fragment also keeps a static reference to
 * itself so other screens can reach it while its view exists.
 */
public class ProductDetailPOReceiptFragment extends BaseFragment implements OrderView, StockTakeView,PORView {
    /**
     * Argument keys written by newInstance and read in onCreate. Only the item under BUNDLE_EXTRA
     * and the IS_WHOLE_ORDER flag are kept in fields; the other three strings are read and not
     * stored.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String COUNT_NUMBER = "COUNT_NUMBER";
    private static final String IS_BARCODE = "IS_BARCODE";
    private static final String WEB_ID = "WEB_ID";
    private static final String STOCK_ROOM_CODE = "STOCK_ROOM_CODE";
    private static final String IS_WHOLE_ORDER = "IS_WHOLE_ORDER";
    /**
     * Assigned to the live instance in onCreateView and set back to null in onDestroyView. Between
     * those two calls other screens can reach this fragment through it.
     */
    public static ProductDetailPOReceiptFragment productDetailPOReceiptFragment;
    final String TAG = getClass().getSimpleName();
    /**
     * Milliseconds between repeated steps while a plus or minus button is held down. At 50 ms a
     * held button changes the value about 20 times per second.
     */
    private static final int REP_DELAY = 50;
    /**
     * Lower bound for both counters. The decrement methods stop at this value, so neither the
     * label count nor the receipt quantity goes below 0 through the buttons.
     */
    private final int MIN_VALUE = 0;
    /**
     * Runs the QtyRptUpdater steps. A Handler built with no arguments uses the looper of the
     * thread that creates the fragment, so the steps run on that thread one after another.
     */
    private final Handler qtyRepeatUpdateHandler = new Handler();
    private Fragment mFragment;
    /**
     * Set by a long press on the matching button and cleared when the finger is lifted or the
     * gesture is cancelled. The repeat runnable posts itself again only while its flag is still
     * true.
     */
    private boolean mQtyAutoIncrement = false;
    private boolean mQtyAutoDecrement = false;
    private final Handler lablesRepeatUpdateHandler = new Handler();
    private boolean mLablesAutoIncrement = false;
    private boolean mLabelsAutoDecrement = false;
    private Item mItem;
    private String mProductCount,mBranchName;
    /**
     * Last label count read from or written to the label field. It is also used as the base value
     * when the field text cannot be parsed.
     */
    public int mLabelsValue = 0;
    public int mQtyValue = 0;
    private AlertDialog aDialog;
    /**
     * Variant state chosen by the item setup and the colour and size listeners. selectedCodeOver
     * is the variant code used as the key for label counts, stored lot entries, stock requests and
     * discrepancy reports. selectedPrice feeds both the unit price label and the line value.
     */
    private String selectedColor = null, selectedSize = null, selectedPrice = null, selectedCodeOver = null;
    /**
     * Groups every variant that has a usable colour under that colour name. It is filled by
     * getUniqueItmVariants and recreated in setUpUI, so colours from an earlier item are not
     * carried over.
     */
    private Multimap<String, ItmVariant> colorMap = ArrayListMultimap.create();
    /**
     * Variants that have no usable colour but do have a usable size. They are collected in the
     * same pass that fills colorMap.
     */
    private List<ItmVariant> sizeListOnly = new ArrayList<>();
    /**
     * Variant codes for which a stock discrepancy has been submitted. A code is added before the
     * request is sent and the last code is removed again if the request fails. checkIsExisting
     * reads this list to show the reported state.
     */
    private final List<String> selectedCodeOverList = new ArrayList<>();
    /**
     * flagFirstTime lets the stored sizeIndex be applied only on the first colour change. The two
     * recently-ordered flags let the first selection event leave the recently-ordered marker
     * visible. mStockOnHand is true while the user has asked for the full stock list rather than
     * the consignment summary.
     */
    private boolean isColorEmpty = false,mScrollable = false, flagFirstTime = true, flagConsignmentStock, flagRecentlyOderItemColor = true, flagRecentlyOderItemSize = true, mStockOnHand = false;
    private boolean isRecentlyOderItem = false;
    private final boolean selectBin1 = true;
    private StockDetailRecycleAdapter mStockDetailRecycleAdapter;
    private CarouselLayoutManager colorLayoutManager;
    private ItemColorRecycleAdapter mItemColorRecycleAdapter;
    private ItemSizeAdapter mItemSizeRecycleAdapter;
    private String mRecentlyOredrItem;
    private ContractorResponse mContractor;
    private boolean isWholeOder = false;
    /**
     * Index of the recently ordered size in the current size list. It is -1 when no size matched,
     * and then the middle size is selected instead.
     */
    private int sizeIndex = -1;
    /**
     * Values behind the line value label. receiptQty is the entered quantity capped at the open
     * quantity, and lineValueqty is receiptQty times unitPriceval.
     */
    private Double receiptQty = 0.0 , unitPriceval = 0.0, lineValueqty = 0.0;
    private SharedPreferences preferences;
    private View targetView;
    private View targetViewEmpty;

    public AlertDialog myAlertDialogOne;
    /**
     * PO number chosen in the PO selection dialog. It is used as the PO number of a stored entry
     * when the item itself carries none.
     */
    private String mPONumber = null;


    @BindView(R.id.see_more_lot_quantity_layout)
    RelativeLayout btnSeeMore;

    @BindView(R.id.btn_add_unit)
    LinearLayout btnAddUnit;

    @BindView(R.id.input_layout_recipt_qty)
    TextInputLayout input_receipt_qty;

    @BindView(R.id.enter_recipt_qty)
    EditText enterReceiptQty;

    @BindView(R.id.enter_no_of_labels)
    EditText enterNoOfLabels;

    @BindView(R.id.text_ordered_quantity)
    TextView orderedQuantity;

    @BindView(R.id.text_po_price)
    TextView receiptedQuantity;

    @BindView(R.id.unitPrice)
    TextView unitPrice;

    @BindView(R.id.line_value)
    TextView lineValue;

    @BindView(R.id.pager_indicator)
    PageIndicator mIndicator;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.label_unit_of_measure_container)
    LinearLayout umUOMContainer;

    @BindView(R.id.text_unit_of_measure)
    TextView textUOM;

    @BindView(R.id.text_product_id)
    TextView textProductID;

    @BindView(R.id.detail_view_nested_scroll)
    NestedScrollView mainScrollView;

    @BindView(R.id.img_receipting_status)
    ImageView mReceiptingStatus;

    @BindView(R.id.item_code)
    TextView itemCode;

    @BindView(R.id.item_title)
    TextView itemTitle;

    @BindView(R.id.image_place_holder)
    ImageView placeHolderImage;

    @BindView(R.id.text_title_hide_stock_on_hand)
    TextView titleStockOnHand;

    @BindView(R.id.btn_confirm_dwn)
    Button btnConfirmDown;

    @BindView(R.id.stock_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.webView1)
    WebView mWebView;

    @BindView(R.id.item_image_progress)
    ProgressBar itemImageProgress;

    @BindView(R.id.bin1_container)
    LinearLayout bin1Container;

    @BindView(R.id.bin2_container)
    LinearLayout bin2Container;

    @BindView(R.id.text_bin_1)
    TextView textBin1;

    @BindView(R.id.text_bin_2)
    TextView textBin2;

    @BindView(R.id.button_no_of_label_increase)
    ImageView mLblIncrement;
    @BindView(R.id.button_no_of_label_decrease)
    ImageView mLblDecrement;
    @BindView(R.id.button_receipt_qty_increase)
    ImageView mQtyIncrement;
    @BindView(R.id.button_receipt_qty_decrease)
    ImageView mQtyDecrement;
    @BindView(R.id.list_item_size)
    Gallery itemSizesRecyclerView;
    @BindView(R.id.list_item_color)
    RecyclerView itemColorsRecyclerView;
    @BindView(R.id.stock_detail_container)
    RelativeLayout mStockDetailContainer;
    @BindView(R.id.empty_stock_label)
    TextView emptyStockLabel;
    @BindView(R.id.stock_detail_headers_container)
    RelativeLayout stockDetailContainer;
    @BindView(R.id.recent_ordered_item_image_view)
    ImageView recentOrderedItemImage;
    @BindView(R.id.item_ext_desc_container)
    LinearLayout mExtDescContainer;
    @BindView(R.id.descriptions_container)
    LinearLayout mDescriptionContainer;
    @BindView(R.id.text_features)
    TextView textFeatures;
    @BindView(R.id.text_features_container)
    LinearLayout textFeaturesContainer;
    @BindView(R.id.specification_container_html)
    LinearLayout mSpecContainer;
    @BindView(R.id.text_spec)
    TextView textSpec;
    @BindView(R.id.video_container)
    LinearLayout videoContainer;
    @BindView(R.id.color_container)
    RelativeLayout colorContainer;
    @BindView(R.id.item_varient_container)
    RelativeLayout itemVariantContainer;
    @BindView(R.id.size_main_container)
    RelativeLayout sizeMainContainer;
    @BindView(R.id.size_selector_container)
    LinearLayout sizeSelectorContainer;
    @BindView(R.id.text_recently_order_amount)
    TextView recentlyOrderAmount;
    @BindView(R.id.text_recently_order_date)
    TextView recentlyOrderDate;
    @BindView(R.id.label_recently_order_amount_container)
    LinearLayout recentlyOrderedAmountContainer;
    @BindView(R.id.consignment_users_available_item_count)
    TextView mConsignmentAvailableItemCount;
    @BindView(R.id.consignment_users_available_branch)
    TextView mConsignmentBranchName;
    @BindView(R.id.consignment_users_main_container)
    LinearLayout discrepancyContainer;
    @BindView(R.id.consignment_users_stock_detail_container)
    LinearLayout consignmentStockDetailContainer;
    @BindView(R.id.color_selector)
    View colorSelector;
    @BindView(R.id.stock_discrepancy_check_box)
    TextView discrepancyCheckBox;
    @BindView(R.id.discrepancy_container)
    RelativeLayout discrepancyContainerCheck;
    @BindView(R.id.discrepancy_textview_container)
    RelativeLayout discContainer;
    @BindView(R.id.product_id_container)
    LinearLayout productIDContainer;
    @BindView(R.id.entered_lot_quantity_value)
    TextView enteredLotQuantity;

    @BindView(R.id.entered_lot_quantity_layout)
    RelativeLayout enteredLotQtyLayout;

    @BindView(R.id.label_entered_lot_quantity)
    TextView enteredLotQtyLbl;


    /**
     * Typed as the base Presenter and cast to the stock-take or PO-receipt interface at each call.
     * Both are created in initializePresenter and are null until it runs.
     */
    protected Presenter mStockTakePresenter;
    protected Presenter mPOReceiptPresenter;

    public ProductDetailPOReceiptFragment() {

    }

    /**
     * Packs the item, wrapped with Parcels, and the flags into the fragment arguments. Arguments
     * survive fragment re-creation, while constructor parameters would not.
     */
    public static ProductDetailPOReceiptFragment newInstance(final Item item,
                                                             final String stockRoomCode,
                                                             final String countNumber,
                                                             final String webID,
                                                             final String isBarCode,
                                                             final boolean isWholeOrder) {

        ProductDetailPOReceiptFragment productDetailPOReceiptFragment = new ProductDetailPOReceiptFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(item));
        args.putString(STOCK_ROOM_CODE, stockRoomCode);
        args.putString(COUNT_NUMBER, countNumber);
        args.putString(WEB_ID, webID);
        args.putString(IS_BARCODE, isBarCode);
        args.putBoolean(IS_WHOLE_ORDER, isWholeOrder);
        productDetailPOReceiptFragment.setArguments(args);

        return productDetailPOReceiptFragment;
    }

    /**
     * Registers this screen with the activity tracker, opens the shared preferences named after
     * the package, and restores the item and the whole-order flag from the arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }


        preferences = getLifecycleActivity().getSharedPreferences(
                getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);

        // A detach and attach of the fragment does not run onCreate again. Because of that, an
        // item replaced in showPOItemsByWebIdResponse is not overwritten by the original argument.
        if (getArguments() != null) {
            mItem = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
            getArguments().getString(STOCK_ROOM_CODE);
            getArguments().getString(COUNT_NUMBER);
            getArguments().getString(WEB_ID);
            getArguments().getString(IS_BARCODE);
            this.isWholeOder = getArguments().getBoolean(IS_WHOLE_ORDER);

        }
    }

    /**
     * Inflates and binds the layout, records the static instance, switches the soft keyboard to
     * pan mode and locks the navigation drawer. It then wires the tap, hold and release handling
     * of the four counter buttons and the 99 cap on the label field.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = null;
        try {
            rootView = inflater.inflate(R.layout.fragment_product_detail_po_receipt_new, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, rootView);
            // From here other screens can reach this instance through the static field until
            // onDestroyView clears it.
            productDetailPOReceiptFragment=this;
            // Pan mode moves the window instead of resizing it when the keyboard opens. onDestroy
            // switches it back to adjust-nothing.
            getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


            // These two views are the targets handed to requestChildFocus in showStockResponse, so
            // the scroll view brings the stock list or its empty label into view.
            targetView = rootView.findViewById(R.id.stock_recycler_view);
            targetViewEmpty = rootView.findViewById(R.id.empty_stock_label);
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
            // The presenters are null until initializePresenter has run, which is why each call
            // here is null-checked.
            if (mStockTakePresenter != null) {
                mStockTakePresenter.onCreate();
            }
            if (mPOReceiptPresenter != null) {
                mPOReceiptPresenter.onCreate();
            }

            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (loginResponse != null) {
                loginResponse.getDeliverySequence();
                loginResponse.getCustomerNumber();
                loginResponse.getEmail();

            }
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }


        // A single tap changes the receipt quantity by one. The text watcher set up in setUpUI
        // then checks the new value and recomputes the line value.
        mQtyIncrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                doIncrementReceiptQty();
            }
        });
        mQtyDecrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                doDecrementReceiptQty();
            }
        });

        // Starts the repeat loop for the receipt quantity. Returning false leaves the long press
        // unconsumed, so the view still performs its click when the finger is released, which adds
        // one more single step.
        mQtyIncrement.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                mQtyAutoIncrement = true;
                qtyRepeatUpdateHandler.post(new QtyRptUpdater());
                return false;
            }
        });
        // Stop auto-increment when the button is released
        mQtyIncrement.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the button keep its normal click and long-click handling.
                // The listener only watches for the release that ends the repeat.
                if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                        && mQtyAutoIncrement) {
                    mQtyAutoIncrement = false;
                }
                return false;
            }
        });
        // Same repeat start as for the plus button, but it sets the decrement flag, which
        // QtyRptUpdater checks only after the increment flag.
        mQtyDecrement.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                mQtyAutoDecrement = true;
                qtyRepeatUpdateHandler.post(new QtyRptUpdater());
                return false;
            }
        });
        mQtyDecrement.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                        && mQtyAutoDecrement) {
                    mQtyAutoDecrement = false;
                }
                return false;
            }
        });

        // Single taps on the label buttons step the label count by one, kept within 0 and 99 by
        // the step methods.
        mLblIncrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                doIncrementNoOfLabels();
            }
        });
        mLblDecrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                doDecrementNoOfLabels();
            }
        });

        // Starts the repeat loop for the label count. Like the quantity buttons, the unconsumed
        // long press still lets the view perform its click on release.
        mLblIncrement.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                mLablesAutoIncrement = true;
                lablesRepeatUpdateHandler.post(new LabelesRptUpdater());
                return false;
            }
        });
        // Stop auto-increment when the button is released
        mLblIncrement.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                        && mLablesAutoIncrement) {
                    mLablesAutoIncrement = false;
                }
                return false;
            }
        });
        mLblDecrement.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                mLabelsAutoDecrement = true;
                lablesRepeatUpdateHandler.post(new LabelesRptUpdater());
                return false;
            }
        });
        mLblDecrement.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                        && mLabelsAutoDecrement) {
                    mLabelsAutoDecrement = false;
                }
                return false;
            }
        });


        // Caps the typed label count at 99. Setting the text to "99" fires this watcher once more,
        // but 99 is not above 99, so the recursion stops there.
        enterNoOfLabels.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Label count is capped at 99
                if (!enterNoOfLabels.getText().toString().isEmpty() && Integer.parseInt(enterNoOfLabels.getText().toString()) > 99) {

                    enterNoOfLabels.setText("99");

                }



            }

            public void afterTextChanged(Editable s) {

            }

        });


        return rootView;

    }

    /**
     * Fills the screen from mItem. It shows the rounded ordered and receipted quantities, prepares
     * the stock list and variant views before setItemData uses them, and sets user-dependent
     * visibility. It then wires the stock-on-hand toggle, the discrepancy box, the keyboard Go
     * action and the receipt-quantity watcher.
     */
    @Override
    protected void setUpUI() {
        Log.d(TAG, "setUpUI");
        mContractor = retrieveContractorResponseFromSharedPreferences();
        String strOredrQty = "0";



        // Missing or empty quantities count as "0", so the parsing below always has a number to
        // work with.
        if (mItem!=null && mItem.getItemOrderedQuantity()!=null && !mItem.getItemOrderedQuantity().isEmpty()){
            strOredrQty = mItem.getItemOrderedQuantity();
        }else {
            strOredrQty = "0";
        }





        String receiptQty="0";



        if (mItem!=null && mItem.getItemReceiptedQuantity()!=null && !mItem.getItemReceiptedQuantity().isEmpty()){
            receiptQty = mItem.getItemReceiptedQuantity();
        }else{
            receiptQty="0";
        }

        // The quantities arrive as decimal text and are shown rounded half up. For example "12.5"
        // is shown as 13 and "12.4" as 12.
        double recQtyDouble=Double.parseDouble(receiptQty);

        orderedQuantity.setText(""+Math.round(Double.parseDouble(strOredrQty)));
        receiptedQuantity.setText(""+Math.round(recQtyDouble));

        videoContainer.bringToFront();
        sizeSelectorContainer.bringToFront();
        // A fresh multimap keeps colours of a previously shown item out of the new colour list.
        colorMap = ArrayListMultimap.create();
        // Both adapters and the colour layout manager must exist before setItemData, which fills
        // them with the item's variants.
        initRecyclerView();
        initItemVarientView();


        hideSomeLableAccordingToUser();

        if (null != mItem) {
            // The item counts as recently ordered only when this field is exactly "1".
            isRecentlyOderItem = mItem.getIsRecentlyOrderedItem() != null && !mItem.getIsRecentlyOrderedItem().isEmpty() && mItem.getIsRecentlyOrderedItem().equals("1");

            // Lot items, flagged by the exact text "true", get the add-unit and see-more controls.
            // setItemData also disables direct editing of their receipt quantity.
            if (mItem.getIsLotItem() != null && mItem.getIsLotItem().equals("true")) {
                btnAddUnit.setVisibility(View.VISIBLE);
                btnSeeMore.setVisibility(View.VISIBLE);
                enteredLotQtyLbl.setText(getString(R.string.lbl_see_more_entered_lot_quantity));

            } else {
                btnAddUnit.setVisibility(View.GONE);
                btnSeeMore.setVisibility(View.GONE);
                enteredLotQtyLbl.setText(getString(R.string.lbl_see_more_entered_quantity));
            }

            setItemData(mItem);
        }

        final Runnable r = new Runnable() {
            public void run() {
                setScrollingDisabled(false);
            }
        };

        // Returning true would consume the touch and stop the scroll view from scrolling.
        // mScrollable starts false, so touches pass through unless setScrollingDisabled(true) is
        // called.
        mainScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isScrollable();
            }
        });

        // The view's tag holds its state. The "unselected" tag fetches stock details, and
        // showStockResponse switches the tag to "selected" once data arrives. Any other tag
        // collapses the list and resets the tag, so a second tap hides the list again.
        titleStockOnHand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleStockOnHand.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected))) {
                    performStockRequest(getStockDetailRequest());
                    mStockOnHand = true;
                } else {
                    titleStockOnHand.setText(getLifecycleActivity().getResources().getString(R.string.title_products_detail_selected));
                    titleStockOnHand.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected));
                    stockDetailContainer.setVisibility(View.GONE);
                    emptyStockLabel.setVisibility(View.GONE);
                }
            }
        });

        // Tag "1" means no discrepancy has been reported for the current variant yet.
        // toggleCheckBox sets tag "0" after a report, and a click in that state does nothing.
        discrepancyCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (discrepancyCheckBox.getTag().equals("1")) {
                    enterActualStockCountAlertDialog(false);
                }
            }
        });


        // The Go key on the label field toggles the soft keyboard and then runs the same receipt
        // path as the receipt button.
        enterNoOfLabels.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    InputMethodManager mgr = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

                    receiptItemByType();
                    handled = true;
                }
                return handled;
            }
        });



        // Recomputes the line value on every edit. For example, with 10 ordered, 4 receipted, 2
        // already stored and a price of "2.50", the open quantity is 4. Entering 12, which is
        // above the ordered 10, shows a warning and resets the field to "0". Entering 6 uses the
        // capped 4, giving 10.0. Entering 3 gives 7.5. The value is formatted by CommonUtils
        // before display.
        enterReceiptQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String strOredrdQty = "0";



                if (mItem!=null && mItem.getItemOrderedQuantity()!=null && !mItem.getItemOrderedQuantity().isEmpty()){
                    strOredrdQty = mItem.getItemOrderedQuantity();
                }else {
                    strOredrdQty = "0";
                }



                String recQty = "0";



                if (mItem!=null && mItem.getItemReceiptedQuantity()!=null  &&!mItem.getItemReceiptedQuantity().isEmpty()){
                    recQty = mItem.getItemReceiptedQuantity();
                }else{
                    recQty="0";
                }

                // Double.valueOf accepts decimal text such as "10.0", which Integer.parseInt would
                // reject. The rounded value is then turned back into text and parsed as an int.
                double enterOrderedQty = Double.valueOf(strOredrdQty);
                double enterRecqty = Double.valueOf(recQty);

                String strOredrdQty1 = ""+Math.round(enterOrderedQty);
                String recQty2=""+Math.round(enterRecqty);
                int orderedQuantity = Integer.parseInt(strOredrdQty1.isEmpty() ? "0" : strOredrdQty1);
                int receiptedQty = 0;
                receiptedQty = Integer.parseInt(recQty2.isEmpty() ? "0" : recQty2);
                String qty = enterReceiptQty.getText().toString().trim();
                int enteredQuantity = Integer.parseInt(qty.isEmpty() ? "0" : qty);
                // Sum of the quantities already stored locally for this PO number and selected
                // variant code.
                int totalCountQty = getCurrentTotalQuantity();

                int remainQty = orderedQuantity - receiptedQty - totalCountQty;

                // Only the ordered quantity is a hard limit; the field is reset. A value between
                // the open quantity and the ordered quantity is kept in the field, but only the
                // open quantity is priced.
                if (enteredQuantity > orderedQuantity) {
                    showTopSnackBar(getResources().getString(R.string.total_qty_higher),
                            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));

                    // Setting the text fires this watcher again with 0, which takes the last
                    // branch and shows a zero line value.
                    enterReceiptQty.setText("0");

                } else if (enteredQuantity > remainQty){

                    // A missing or empty selected price counts as 0, so the line value becomes
                    // $0.00 rather than failing.
                    unitPriceval = Double.parseDouble(selectedPrice != null && !selectedPrice.isEmpty() ? selectedPrice : "0");

                    // The outer class name is needed because the local receiptQty variable in
                    // setUpUI hides the field of the same name.
                    ProductDetailPOReceiptFragment.this.receiptQty = Double.valueOf(remainQty);
                    lineValueqty=ProductDetailPOReceiptFragment.this.receiptQty*unitPriceval;

                    lineValue.setText("$"+CommonUtils.getInstance().getPriceWithTwoDecimal(lineValueqty.toString()));

                } else {

                    unitPriceval = Double.parseDouble(selectedPrice != null && !selectedPrice.isEmpty() ? selectedPrice : "0");

                    ProductDetailPOReceiptFragment.this.receiptQty = Double.valueOf(enteredQuantity);
                    lineValueqty=ProductDetailPOReceiptFragment.this.receiptQty*unitPriceval;


                    lineValue.setText("$"+CommonUtils.getInstance().getPriceWithTwoDecimal(lineValueqty.toString()));



                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }



        });

    }

    /**
     * Runs from the add-unit button. An empty field only shows a message. Otherwise
     * CommonUtils.isValidReceiptQty checks the entered quantity plus the stored total against the
     * ordered and receipted quantities. The add-unit screen then opens only when the entered
     * quantity equals the open quantity and that quantity is not zero. For example, with 10
     * ordered, 4 receipted and 2 stored, entering 4 continues, while entering 3 shows the
     * total-too-high message.
     */
    private void validateReceiptQty() {
        String strOredrQty = "0";



        if (mItem!=null && mItem.getItemOrderedQuantity()!=null && !mItem.getItemOrderedQuantity().isEmpty()){
            strOredrQty = mItem.getItemOrderedQuantity();
        }else {
            strOredrQty = "0";
        }



        String recQty2 = "0";


        if (mItem!=null && mItem.getItemReceiptedQuantity()!=null && !mItem.getItemReceiptedQuantity().isEmpty()){
            recQty2 = mItem.getItemReceiptedQuantity();
        }else{
            recQty2="0";
        }

        double recQtyDouble=Double.parseDouble(recQty2);


        String strOredrdQty1 = ""+Math.round(Double.parseDouble(strOredrQty));
        String qtyString=""+Math.round(recQtyDouble);


        int orderedQuantity = Integer.parseInt(strOredrdQty1.isEmpty() ? "0" : strOredrdQty1);
        int receiptedQty = 0;



        receiptedQty = Integer.parseInt(qtyString.isEmpty() ? "0" : qtyString);

        String receiptQtyEntered = enterReceiptQty.getText().toString().trim();
        String noOfLabel = enterNoOfLabels.getText().toString().trim();
        int totalCountQty = getCurrentTotalQuantity();

        // There is no return after this message, but the next block is skipped for an empty field,
        // so nothing else happens.
        if (receiptQtyEntered.isEmpty()) {
            showTopSnackBar(getResources().getString(R.string.receipt_qty_empty),
                    ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }

        if (!receiptQtyEntered.isEmpty()) {

            int enteredQty = Integer.parseInt(receiptQtyEntered.isEmpty() ? "0" : receiptQtyEntered);

            if (CommonUtils.getInstance().isValidReceiptQty(orderedQuantity, receiptedQty, enteredQty + totalCountQty)) {

                int remainQty = orderedQuantity - receiptedQty - totalCountQty;
                if (remainQty != 0 && enteredQty == remainQty) {

                    if (mItem != null) {
                        // The item is handed to POAddUnitFragment below, so the quantity, label
                        // count and variant code are set on it first.
                        mItem.setPoReceiptQty(enteredQty);
                    }
                    if (mItem != null) {
                        mItem.setNoLCount(noOfLabel);
                    }
                    if (selectedCodeOver != null) {
                        if (mItem != null) {
                            mItem.setSelectedItemCode(selectedCodeOver);
                            if (selectedCodeOver != null) {
                                textProductID.setText(selectedCodeOver);
                                checkIsExisting(selectedCodeOver);
                            }
                        }
                    }

                    // An application-wide flag stops a second tap from opening the add-unit screen
                    // twice. This method sets it before navigating.
                    if (!BaseApplication.getBaseApplication().isLoadPoAddUnitScreen()) {
                        BaseApplication.getBaseApplication().setLoadPoAddUnitScreen(true);
                        goToAddUnitFragment(true);

                    }
                } else {
                    showTopSnackBar(getResources().getString(R.string.total_qty_higher),
                            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            } else {
                showTopSnackBar(getResources().getString(R.string.receipt_qty_higher),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * Builds a discrepancy report for the selected variant with the counted stock. Contractor
     * details from preferences are used when present. Without them, the login's stock room code is
     * used with an empty barcode and name. When the activity reference is null, the placeholder
     * ContractorResponse created above is non-null, so its empty fields are copied.
     */
    public StockDiscrepancyRequest setValueToStockDiscrepancyRequest(String stockCount) {
        StockDiscrepancyRequest stockDiscrepancyRequest = new StockDiscrepancyRequest();
        LoginResponse loginResponse = retrieveObjectFromSharedPreferences();
        ContractorResponse contractorResponse = new ContractorResponse();

        if (MainActivity.mainActivity != null) {
            contractorResponse = ((MainActivity) getLifecycleActivity()).retrieveContractorResponseFromSharedPreferences();
        }

        if (contractorResponse != null) {
            stockDiscrepancyRequest.setStockRoomCode(contractorResponse.getStockRoomCode());
            stockDiscrepancyRequest.setContractorBarcode(contractorResponse.getBarcode());
            stockDiscrepancyRequest.setContractorName(contractorResponse.getFirstName());
        } else {
            stockDiscrepancyRequest.setStockRoomCode(loginResponse.getStockRoomCode());
            stockDiscrepancyRequest.setContractorBarcode("");
            stockDiscrepancyRequest.setContractorName("");
        }

        stockDiscrepancyRequest.setItemCode(selectedCodeOver);
        stockDiscrepancyRequest.setEmail(loginResponse.getEmail());
        stockDiscrepancyRequest.setCustomerNo(loginResponse.getCustomerNumber());
        stockDiscrepancyRequest.setSequence(loginResponse.getDeliverySequence());
        stockDiscrepancyRequest.setStockCount(stockCount);
        return stockDiscrepancyRequest;

    }

    /**
     * Reads the login stored as JSON under "USER_INFO" in the package-named preferences. Gson
     * returns null when no JSON was stored.
     */
    public LoginResponse retrieveObjectFromSharedPreferences() {
        Gson gson = new Gson();
        String json = preferences.getString("USER_INFO", null);
        return gson.fromJson(json, LoginResponse.class);

    }

    /**
     * hiding some lables according internal flags
     */

    private void hideSomeLableAccordingToUser() {

        // Logins whose internal flag is "2" or "3" see the discrepancy controls. They also see the
        // consignment summary when a branch name was already loaded. Every other login sees the
        // regular stock detail container instead.
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();

        if (loginResponse != null && loginResponse.getInternalFlag() != null && (loginResponse.getInternalFlag().equals("2") || loginResponse.getInternalFlag().equals("3"))) {
            discrepancyContainer.setVisibility(View.VISIBLE);
            discrepancyContainerCheck.setVisibility(View.VISIBLE);

            if (mBranchName == null || mBranchName.isEmpty()) {
                consignmentStockDetailContainer.setVisibility(View.GONE);
            } else {
                mConsignmentBranchName.setText(mBranchName);
                if (mProductCount != null && !mProductCount.isEmpty()) {
                    mConsignmentAvailableItemCount.setText(mProductCount);
                }
            }
        } else {
            discrepancyContainer.setVisibility(View.GONE);
            discrepancyContainerCheck.setVisibility(View.GONE);
            mStockDetailContainer.setVisibility(View.VISIBLE);
        }


    }

    /**
     * @param itmVarientList will return unique color filter from itm Varient List
     */

    private List<ItemColor> getUniqueItmVariants(List<ItmVariant> itmVarientList) {
        List<ItemColor> colorList = new ArrayList<>();


        sizeListOnly = new ArrayList<>();
        isColorEmpty = false;
        for (ItmVariant itmVariant : itmVarientList) {

            if (itmVariant.getColour() != null && !itmVariant.getColour().equals("*None") && !itmVariant.getColour().isEmpty() && !itmVariant.getColour().equals("-")) {
                colorMap.put(itmVariant.getColour(), itmVariant);

                ItemColor itemColor = new ItemColor();
                itemColor.setColour(itmVariant.getColour());
                itemColor.setColourHexValue(itmVariant.getColourHexValue());
                // The contains check keeps one entry per colour name in first-seen order. The
                // LinkedHashSet copy below keeps that order.
                if (!contains(colorList, itemColor.getColour())) {
                    colorList.add(itemColor);
                }

            } else {
                if (itmVariant.getSize() != null && !itmVariant.getSize().equals("*None") && !itmVariant.getSize().isEmpty() && !itmVariant.getSize().equals("-")) {


                    isColorEmpty = true;
                    sizeListOnly.add(itmVariant);
                }
            }
        }

        return new ArrayList<>(new LinkedHashSet<>(colorList));


    }

    /**
     * Linear search comparing colour names exactly, so "Red" and "RED" count as different colours.
     */
    boolean contains(List<ItemColor> colors, String colour) {
        boolean found = false;
        for (ItemColor i : colors) {
            if (i.getColour().equals(colour)) {
                found = true;
                break; // if you have a match you are done.
            }
        }
        return found;
    }

    /**
     * Keeps every variant whose size is not null, empty or "*None", in input order. Repeated sizes
     * are not removed, and unlike getUniqueItmVariants a size of "-" is kept.
     */
    private List<ItmVariant> getUniqueSizeVariants(List<ItmVariant> itmVarientList) {
        List<ItmVariant> sizeList = new ArrayList<>();

        for (ItmVariant itmVariant : itmVarientList) {
            if (itmVariant.getSize() != null && !itmVariant.getSize().equals("*None") && !itmVariant.getSize().isEmpty()) {
                sizeList.add(itmVariant);
            }
        }
        return sizeList;
    }


    /**
     * Shows the recently-ordered marker only when the selected code equals the recently ordered
     * variant code, a contractor is stored and the item is flagged as recently ordered. If either
     * code is null, the marker's visibility is left as it was.
     */
    private void setRecentlyOderItem(String selectedCodeOver, String recentlyOrderedItem) {

        if (selectedCodeOver != null && recentlyOrderedItem != null) {
            if (selectedCodeOver.equals(recentlyOrderedItem) && mContractor != null && isRecentlyOderItem) {
                recentOrderedItemImage.setVisibility(View.VISIBLE);
            } else {
                recentOrderedItemImage.setVisibility(View.GONE);
            }

        }
    }

    private void setRecentlyOderAmount() {
        recentlyOrderedAmountContainer.setVisibility(View.GONE);
    }


    /**
     * Stores the value the scroll view's touch listener returns. Passing true makes that listener
     * consume touches, which stops scrolling.
     */
    public void setScrollingDisabled(boolean disabled) {
        mScrollable = disabled;
    }

    public boolean isScrollable() {
        return mScrollable;
    }


    /**
     * Fills every item section in order: title, recent order details, unit of measure, video,
     * code, specification, images, variants and price, bins, PO choice, lot locking. It ends by
     * scheduling the quantity and label refresh. The variant part sets selectedPrice and, through
     * the size listener, selectedCodeOver.
     */
    private void setItemData(Item item) {
        String styleDetails;


        if (item!=null && item.getItmDescription() != null) {
            String item_title = item.getItmDescription();
            // The description is formatted by CommonUtils and then rendered as HTML. From API 24
            // the flagged fromHtml overload is used; older versions only have the single-argument
            // form.
            styleDetails = CommonUtils.getInstance().getFormatString(item_title);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                itemTitle.setText(Html.fromHtml(styleDetails, Html.FROM_HTML_MODE_LEGACY));
            } else {

                itemTitle.setText(Html.fromHtml(styleDetails));
            }
        }

        viewPager.setClipToPadding(false);

        // The recent order amount and date are shown only when a recently ordered variant exists,
        // a contractor is stored and the item is flagged as recently ordered. Otherwise the marker
        // and the amount container are hidden.
        if (item!=null && item.getItmRecentlyOrderedVariant() != null && !item.getItmRecentlyOrderedVariant().isEmpty()
                && mContractor != null && isRecentlyOderItem) {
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


        if (item.getItemUom() != null && !item.getItemUom().isEmpty()) {
            umUOMContainer.setVisibility(View.VISIBLE);
            textUOM.setText(item.getItemUom());
        } else {
            umUOMContainer.setVisibility(View.GONE);
        }

        if (item!=null && item.getItmVideoUrl() != null && !item.getItmVideoUrl().isEmpty()) {
            videoContainer.setVisibility(View.VISIBLE);
        } else {
            videoContainer.setVisibility(View.GONE);
        }


        if (item!=null && item.getItmCode() != null && !item.getItmCode().isEmpty()) {
            itemCode.setText(item.getItmCode());
        }



        if (item!=null && item.getProductSpecification() != null) {

            mExtDescContainer.setVisibility(View.VISIBLE);

            String intro = null;

            if (item.getProductSpecification().getIntro()!=null){
                // Jsoup reduces the intro HTML to plain text, so an intro made only of markup
                // counts as empty when deciding whether to show the description container.
                org.jsoup.nodes.Document doc1 = Jsoup.parse(item.getProductSpecification().getIntro());
                intro = doc1.body().text();
            }

            if ((item.getProductSpecification().getFeatures() != null && !item.getProductSpecification().getFeatures().isEmpty()) || ((item.getProductSpecification().getIntro() != null) && (intro != null) && (!intro.isEmpty()))) {
                mDescriptionContainer.setVisibility(View.VISIBLE);
            } else {
                mDescriptionContainer.setVisibility(View.GONE);
            }
            // Both branches set the same views. They differ only in which fromHtml overload the
            // API level allows.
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


            if (item.getProductSpecification().getIntro() != null && !item.getProductSpecification().getIntro().isEmpty()) {
                mWebView.setVisibility(View.VISIBLE);
                // The raw intro HTML is loaded into the WebView with no base URL and padded by a
                // space on each side.
                mWebView.loadDataWithBaseURL(null, String.format(" %s ", item.getProductSpecification().getIntro()), "text/html", "utf-8", null);

            } else {
                mWebView.setVisibility(View.GONE);
            }

        } else {
            mExtDescContainer.setVisibility(View.GONE);
        }


        // The image list is preferred. A single large image is the fallback, and with neither, the
        // placeholder replaces the pager.
        if (item!=null && item.getItmImageList() != null && item.getItmImageList().size() > 0) {
            toggleView(false);
            ArrayList<String> finalImageList = new ArrayList<>(item.getItmImageList().size());
            finalImageList.addAll(item.getItmImageList());
            FeedImageSingleAdapter adapter = new FeedImageSingleAdapter(getLifecycleActivity(), finalImageList);
            viewPager.setAdapter(adapter);
            viewPager.setClipToPadding(true);
            mIndicator.setViewPager(viewPager);

        } else if (item!=null && item.getItmImageLarge() != null) {
            toggleView(false);
            ArrayList<String> finalImageList = new ArrayList<>(1);
            finalImageList.add(item.getItmImageLarge());
            FeedImageSingleAdapter adapter = new FeedImageSingleAdapter(getLifecycleActivity(), finalImageList);
            viewPager.setAdapter(adapter);
            viewPager.setClipToPadding(true);
            mIndicator.setViewPager(viewPager);
        } else {
            viewPager.setAdapter(null);
            toggleView(true);
        }


        if (item.getItmVariants() != null) {
            List<ItemColor> colorList = getUniqueItmVariants(item.getItmVariants());

            // Path for items whose variants have sizes but no usable colour. sizeListOnly already
            // passed a stricter filter than getUniqueSizeVariants, so both lists hold the same
            // entries in the same order. That is why an index into sizeList can read its price
            // from sizeListOnly.
            if (isColorEmpty) {
                List<ItmVariant> sizeList = getUniqueSizeVariants(sizeListOnly);
                colorContainer.setVisibility(View.GONE);
                mItemSizeRecycleAdapter.updateData(sizeList, 0);

                if (mItemSizeRecycleAdapter.getCount() > 0) {
                    sizeMainContainer.setVisibility(View.VISIBLE);
                    if (!(mItem.getItmRecentlyOrderedVariant() == null || mItem.getItmRecentlyOrderedVariant().isEmpty())) {
                        // The recently ordered variant's size is selected when it exists in the
                        // list. Otherwise the middle entry is used; with 5 sizes that is index 5 /
                        // 2 = 2.
                        sizeIndex = getSizeVariantItemIndex(sizeList, getVariantSizeOrColor(mItem.getItmRecentlyOrderedVariant(), 1));
                        if (sizeIndex != -1) {
                            itemSizesRecyclerView.setSelection(sizeIndex);
                            selectedPrice = sizeListOnly.get(sizeIndex).getPrice();
                            unitPrice.setText("$" + selectedPrice);
                        } else {
                            itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount() / 2);
                            selectedPrice = sizeListOnly.get(mItemSizeRecycleAdapter.getCount() / 2).getPrice();
                            unitPrice.setText("$" + selectedPrice);
                        }
                    } else {
                        itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount() / 2);
                        selectedPrice = sizeListOnly.get(mItemSizeRecycleAdapter.getCount() / 2).getPrice();
                        unitPrice.setText("$" + selectedPrice);
                    }
                } else {
                    sizeMainContainer.setVisibility(View.GONE);
                }

            } else {
                // Colour path: the carousel is moved to the recently ordered colour or to the
                // middle colour. Scrolling is the only way the colour changes, because the layout
                // manager refuses horizontal drags. That colour's variants then drive the size
                // list and the price.
                String colour = null;
                colorContainer.setVisibility(View.VISIBLE);
                if (colorList.size() > 0) {
                    mItemColorRecycleAdapter.updateData(colorList, 0);
                    if (!(mItem.getItmRecentlyOrderedVariant() == null || mItem.getItmRecentlyOrderedVariant().isEmpty())) {
                        int colorIndex = getColorVariantItemIndex(colorList, getVariantSizeOrColor(mItem.getItmRecentlyOrderedVariant(), 2));
                        if (colorIndex != -1) {
                            colorLayoutManager.scrollToPosition(colorIndex);
                            colour = colorList.get(colorIndex).getColour();
                        } else {
                            colorLayoutManager.scrollToPosition(colorList.size() / 2);
                            colour = colorList.get(colorList.size() / 2).getColour();
                        }
                    } else {
                        colorLayoutManager.scrollToPosition(colorList.size() / 2);
                        colour = colorList.get(colorList.size() / 2).getColour();
                    }
                }

                // When the colour list is empty, colour stays null. Multimap.get then returns an
                // empty collection rather than null, which leads to the branch that hides the
                // colour container.
                List<ItmVariant> oldColorList = new ArrayList<>(colorMap.get(colour));
                List<ItmVariant> sizeList = getUniqueSizeVariants(oldColorList);
                mItemSizeRecycleAdapter.updateData(sizeList, 0);

                if (mItemSizeRecycleAdapter.getCount() > 0) {
                    sizeMainContainer.setVisibility(View.VISIBLE);
                    if (!(mItem.getItmRecentlyOrderedVariant() == null || mItem.getItmRecentlyOrderedVariant().isEmpty())) {
                        sizeIndex = getSizeVariantItemIndex(sizeList, getVariantSizeOrColor(mItem.getItmRecentlyOrderedVariant(), 1));
                        if (sizeIndex != -1) {
                            itemSizesRecyclerView.setSelection(sizeIndex);
                            selectedPrice = sizeList.get(sizeIndex).getPrice();
                            unitPrice.setText("$" + selectedPrice);
                        } else {
                            itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount() / 2);
                            selectedPrice = sizeList.get(mItemSizeRecycleAdapter.getCount() / 2).getPrice();
                            unitPrice.setText("$" + selectedPrice);
                            // Both fallbacks on this colour path show the variant-not-found
                            // dialog, and its OK button leaves the screen.
                            variantNotFound();

                        }
                    } else {
                        itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount() / 2);
                        selectedPrice = sizeList.get(mItemSizeRecycleAdapter.getCount() / 2).getPrice();
                        unitPrice.setText("$" + selectedPrice);
                        variantNotFound();
                    }
                } else {
                    if (oldColorList.size() > 0) {
                        // This branch runs only when the size adapter is empty, so getCount() / 2
                        // is 0 and the first variant of the colour supplies the price.
                        selectedPrice = oldColorList.get(mItemSizeRecycleAdapter.getCount() / 2).getPrice();
                        unitPrice.setText("$" + selectedPrice);
                    } else {
                        colorContainer.setVisibility(View.GONE);
                    }

                    sizeMainContainer.setVisibility(View.GONE);

                }

            }

        }


        // Items whose variant flag is anything other than "1" are priced and coded from the item
        // itself. Only one bin is shown, bin 1 before bin 2. The consignment stock lookup runs at
        // once, because no size listener will set the code.
        if (item!=null && item.getItmIsVariant() != null && !item.getItmIsVariant().isEmpty()) {
            if (item.getItmIsVariant().equals("1")) {
                itemVariantContainer.setVisibility(View.VISIBLE);
            } else {
                itemVariantContainer.setVisibility(View.GONE);
                selectedPrice = item.getItmPrice();
                unitPrice.setText("$" + selectedPrice);


                selectedCodeOver = item.getItmCode();
                if (selectedCodeOver != null) {
                    textProductID.setText(selectedCodeOver);
                    checkIsExisting(selectedCodeOver);
                }

                if (item.getBin1() != null && !item.getBin1().isEmpty()) {

                    bin1Container.setVisibility(View.VISIBLE);
                    textBin1.setText(item.getBin1());
                } else if (item.getBin2() != null && !item.getBin2().isEmpty()) {
                    bin2Container.setVisibility(View.VISIBLE);
                    textBin2.setText(item.getBin2());
                }

                if (selectedCodeOver != null && !selectedCodeOver.isEmpty()) {
                    performStockDetailRequestForConsignmentUser();
                }

            }
        }

        // More than one PO number means the user must pick one. An open picker is dismissed first,
        // so only one dialog is on screen.
        if (mItem.getPoNumberList() != null && mItem.getPoNumberList().size() > 1) {

            if (myAlertDialogOne != null) {
                myAlertDialogOne.dismiss();
                myAlertDialogOne = null;
                showPoNumberAlert(mItem.getSpinnerItemList(), mItem.getPoNumberList());
            } else {
                showPoNumberAlert(mItem.getSpinnerItemList(), mItem.getPoNumberList());
            }


        }

        // Lot items: receipt quantity is not editable directly
        if (mItem.getIsLotItem() != null && mItem.getIsLotItem().equals("true")) {
            enterReceiptQty.setEnabled(false);
            mQtyIncrement.setEnabled(false);
            mQtyDecrement.setEnabled(false);
        }
        updateEnteredQuantityAndLabelCount();

    }


    /**
     * Reads the current text and adds one, stopping at 99. For example "98" becomes 99 and "99"
     * stays 99. When the text cannot be parsed, the last stored value is used as the base. The
     * early return checks the stored value before the text is read.
     */
    public void doIncrementNoOfLabels() {
        if (mLabelsValue>99){
            return;
        }
        try {
            mLabelsValue = Integer.parseInt(enterNoOfLabels.getText().toString());
        } catch (NumberFormatException e) {
            System.out.println("Could not parse " + e);
        }
        if (mLabelsValue>=99){
            mLabelsValue=99;
        }else{
            mLabelsValue = mLabelsValue + 1;
        }
        enterNoOfLabels.setText("" + mLabelsValue);
    }

    /**
     * The floor of MIN_VALUE (0) is checked against the value just read from the text.
     */
    public void doDecrementNoOfLabels() {
        // Empty or non-numeric text keeps the previous mLabelsValue, so the step continues from
        // the last known count.
        try {
            mLabelsValue = Integer.parseInt(enterNoOfLabels.getText().toString());
        } catch (NumberFormatException e) {
            System.out.println("Could not parse " + e);
        }
        if (mLabelsValue <= MIN_VALUE) {

            return;
        }
        mLabelsValue = mLabelsValue - 1;

        enterNoOfLabels.setText("" + mLabelsValue);
    }


    /**
     * There is no upper bound here. The receipt-quantity watcher resets anything above the ordered
     * quantity to 0; with 10 ordered, stepping from "10" to 11 shows "0".
     */
    public void doIncrementReceiptQty() {

        try {
            mQtyValue = Integer.parseInt(enterReceiptQty.getText().toString());
        } catch (NumberFormatException e) {
            System.out.println("Could not parse " + e);
        }
        mQtyValue = mQtyValue + 1;
        enterReceiptQty.setText("" + mQtyValue);
    }


    /**
     * Like the label counter, the 0 floor uses the value just read from the text.
     */
    public void doDecrementReceiptQty() {
        // As with the labels, text that cannot be parsed leaves the previous mQtyValue as the base
        // for the step.
        try {
            mQtyValue = Integer.parseInt(enterReceiptQty.getText().toString());
        } catch (NumberFormatException e) {
            System.out.println("Could not parse " + e);
        }
        if (mQtyValue <= MIN_VALUE) {

            return;
        }
        mQtyValue = mQtyValue - 1;
        enterReceiptQty.setText("" + mQtyValue);
    }

    /**
     * Opens the lot detail list for a PO number and variant code. It goes inside the breadcrumb
     * parent's container fragment when one is registered, and otherwise adds it through the
     * activity.
     */
    private void goToLotDetailsFragment(String poNumber, String itemCode) {


        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            BaseContainerFragment baseContainerFragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();

            baseContainerFragment.replaceChildFragment(LotDetailsFragment.newInstance(poNumber, itemCode), true, LotDetailsFragment.getTAG());
        } else {

            ((MainActivity) getLifecycleActivity()).addFragment(LotDetailsFragment.newInstance(poNumber, itemCode), LotDetailsFragment.getTAG());
        }

    }

    /**
     * Opens the add-unit screen with the item that validateReceiptQty just filled. It uses the
     * same container-or-activity choice as goToLotDetailsFragment.
     */
    private void goToAddUnitFragment(boolean fromReceipt) {


        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            BaseContainerFragment baseContainerFragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();

            baseContainerFragment.replaceChildFragment(POAddUnitFragment.newInstance(fromReceipt,mItem), true, POAddUnitFragment.getTAG());
        } else {
            ((MainActivity) getLifecycleActivity()).addFragment(POAddUnitFragment.newInstance(fromReceipt,mItem), POAddUnitFragment.getTAG());

        }


    }

    private void goToYouTubePlayerScreen() {

        // Passes only the extracted video id to the player activity. Text in which no id is found
        // shows a toast instead.
        String youTubeId = getYouTubeId(mItem.getItmVideoUrl());
        if (youTubeId != null) {
            Intent intent = new Intent(getLifecycleActivity(), YouTubeActivity.class);
            intent.putExtra("KEY_VIDEO_ID", youTubeId);
            startActivity(intent);
        } else {
            Toast.makeText(getLifecycleActivity(), "Invalid YouTube ID", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Returns the text after the first known video marker, up to a '#', '&', '?' or line break.
     * For example "watch?v=abc123&t=5" gives "abc123". The URL-encoded markers are matched too.
     * When a marker is followed directly by a stop character, an empty string is returned rather
     * than null.
     */
    public String getYouTubeId(String youTubeUrl) {
        String pattern = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if (matcher.find()) {
            return matcher.group();
        } else {
            return null;
        }
    }

    /**
     * Creates the three presenters, each with its own service and scheduler, attaches this view
     * and starts them. The order presenter goes into the inherited presenter field and is cast to
     * OrderPresenter at each use.
     */
    @Override
    public void initializePresenter() {
        OrderServiceImpl orderService = new OrderServiceImpl(new NZSService());
        presenter = new OrderPresenterImpl(getLifecycleActivity(), orderService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();

        StockTakeServiceImpl stockTakeService = new StockTakeServiceImpl(new NZSService());
        mStockTakePresenter = new StockTakePresenterImpl(getLifecycleActivity(), stockTakeService, new AppScheduler());
        mStockTakePresenter.attachView(this);
        mStockTakePresenter.onCreate();

        PORServiceImpl porReceiptService=new PORServiceImpl(new NZSService());

        mPOReceiptPresenter = new PORPresenterImpl(getLifecycleActivity(),porReceiptService,new AppScheduler());
        mPOReceiptPresenter.attachView(this);
        mPOReceiptPresenter.onCreate();
    }

    /**
     * Replaces the toolbar content with a custom back bar. The back arrow first asks the pre-order
     * line list to refresh when that screen exists without the pre-dispatched list. It then
     * leaves, unless the whole-order confirmation dialog takes over.
     */
    @Override
    protected void setUpToolBar() {
        View view = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_for_po_receipt, null);

        TextView title = (TextView) view.findViewById(R.id.title_text_back);
        title.setText(R.string.product_detail_screen_title);
        ImageView backView = (ImageView) view.findViewById(R.id.imgVbackAr);
        backView.bringToFront();
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreOrderLineItemsFragment.preOrderLineItemsFragment!=null && PreDispatchedOrderSkuListFragment.preDispatchedOrderSkuListFragment==null){
                    PreOrderLineItemsFragment.preOrderLineItemsFragment.onResume();
                }


                // showWholeOrderCancelAlert returns true when it opened a dialog, and that
                // dialog's OK button calls goBack itself.
                if (!showWholeOrderCancelAlert()){
                    goBack();

                }
            }
        });


        ImageView pRreceipt = (ImageView) view.findViewById(R.id.img_receipt_pre_receipt);

        // The pre-receipt icon is hidden when the stored label equals the receipt string. When no
        // label is stored, its visibility is left as it was.
        if (BaseApplication.getBaseApplication().getReceiptPreReceiptLabel() != null) {
            if (BaseApplication.getBaseApplication().getReceiptPreReceiptLabel().equals(getResources().getString(R.string.lbl_receipt))) {
                pRreceipt.setVisibility(View.GONE);
            } else {
                pRreceipt.setVisibility(View.VISIBLE);
            }
        }
        mToolBar.removeAllViews();
        mToolBar.addView(view);

       // Removes the toolbar's default padding and content insets so the custom view fills its
       // whole width.
       Toolbar parent = (Toolbar) view.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart");
        if (mStockTakePresenter != null) {
            mStockTakePresenter.onStart();
        }
        if (mPOReceiptPresenter != null) {
            mPOReceiptPresenter.onStart();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d(TAG, "onAttach");
    }

    /**
     * A fragment that resumes while not added or not visible leaves straight away through goBack.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        if (!isAdded() || !isVisible()){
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
        if (mStockTakePresenter != null) {
            mStockTakePresenter.onStop();
        }
        if (mPOReceiptPresenter != null) {
            mPOReceiptPresenter.onStop();
        }
    }

    /**
     * Closes the PO picker so it does not outlive the view. It also clears the static reference
     * and resets the application flag for this screen before the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        if (myAlertDialogOne!=null){
            myAlertDialogOne.dismiss();
            myAlertDialogOne=null;
        }
        productDetailPOReceiptFragment=null;
        BaseApplication.getBaseApplication().setLoadPoProductDetailsScreen(false);
        super.onDestroyView();

        Log.d(TAG, "onDestroyView");
    }

    @Override
    public void onDestroy() {
        // Undoes the pan mode and drawer lock set in onCreateView and hides the keyboard.
        getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        CommonUtils.getInstance().hideKeyboard(getLifecycleActivity());
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }


    /**
     * Only logins with internal flag "2" or "3" request stock here. The flag is true while the
     * request is built, so getStockDetailRequest adds the branch code, and it is reset straight
     * after. In this path showStockResponse fills the consignment summary, because mStockOnHand is
     * false.
     */
    private void performStockDetailRequestForConsignmentUser() {
        flagConsignmentStock = true;
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();

        if (loginResponse != null && loginResponse.getInternalFlag() != null && (loginResponse.getInternalFlag().equals("2") || loginResponse.getInternalFlag().equals("3"))) {
            performStockRequest(getStockDetailRequest());
            flagConsignmentStock = false;
        }
    }

    /**
     * Sends the stock request through the order presenter, or shows a warning when there is no
     * network. The result arrives in showStockResponse.
     */
    private void performStockRequest(GetStockDetailRequest stockDetailRequest) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            ((OrderPresenter) presenter).getStockDetails(stockDetailRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @OnClick(R.id.video_container)
    public void onVideoContainerClick(View view) {
        goToYouTubePlayerScreen();
    }

    /**
     * Nested scrolling is disabled and the layout manager auto-measures, so the stock list grows
     * to full height and scrolls with the outer scroll view.
     */
    protected void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(false);

        mRecyclerView.setNestedScrollingEnabled(false);
        mStockDetailRecycleAdapter = new StockDetailRecycleAdapter(getLifecycleActivity(), new ArrayList<StockDetail>());
        mRecyclerView.setAdapter(mStockDetailRecycleAdapter);
    }

    /**
     * Builds the colour carousel, which cannot be dragged and shows at most 3 colours, and the
     * size gallery, which ignores touches. The selected colour and size therefore change only
     * through code. The centre-change listener refills the sizes, and the size listener sets the
     * price, code, bins and stock lookup.
     */
    protected void initItemVarientView(){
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
        mItemColorRecycleAdapter = new ItemColorRecycleAdapter(getLifecycleActivity(), new ArrayList<ItemColor>());
        itemColorsRecyclerView.setAdapter(mItemColorRecycleAdapter);
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(final RecyclerView recyclerView, final CarouselLayoutManager carouselLayoutManager, final View v) {
                // no action on center item click
            }
        }, itemColorsRecyclerView, colorLayoutManager);
        // Runs when the centred colour changes. The first event leaves the recently-ordered marker
        // visible; later ones hide it. The size adapter is updated twice, first with null and then
        // with this colour's sizes. Selecting a size then triggers the size listener below.
        colorLayoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(int position) {
                if (-1 != position) {

                    if (flagRecentlyOderItemColor) {
                        flagRecentlyOderItemColor = false;
                    } else {
                        recentOrderedItemImage.setVisibility(View.GONE);
                    }
                    selectedColor = mItemColorRecycleAdapter.getItem(position).getColour();
                    List<ItmVariant> itemList = new ArrayList<>();
                    itemList.addAll(colorMap.get(selectedColor));
                    mItemSizeRecycleAdapter.updateData(null,1);
                    mItemSizeRecycleAdapter.updateData(getUniqueSizeVariants(itemList), 0);
                    if (mItemSizeRecycleAdapter.getCount() > 0) {
                        sizeMainContainer.setVisibility(View.VISIBLE);
                        // The stored recently ordered size is applied only on the first colour
                        // change. After that the middle size is chosen; with 4 sizes that is index
                        // 2.
                        itemSizesRecyclerView.setSelection(0, false);
                        if (flagFirstTime && sizeIndex!=-1){
                            itemSizesRecyclerView.setSelection(sizeIndex);
                            flagFirstTime = false;
                        }else{
                            itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount() / 2);
                        }
                    } else {
                        // A colour without sizes takes its code and bins from its first variant,
                        // because the size listener will not run for it.
                        if (itemList.size() > 0) {
                            selectedCodeOver = itemList.get(0).getCodeOvr();
                            if (selectedCodeOver != null) {
                                textProductID.setText(selectedCodeOver);
                                checkIsExisting(selectedCodeOver);
                            }
                            if ((itemList.get(0).getBin1() != null && !itemList.get(0).getBin1().isEmpty())) {
                                bin1Container.setVisibility(View.VISIBLE);
                                textBin1.setText(itemList.get(0).getBin1());
                            }
                            if ((itemList.get(0).getBin2() != null && !itemList.get(0).getBin2().isEmpty())) {
                                bin2Container.setVisibility(View.VISIBLE);
                                textBin2.setText(itemList.get(0).getBin2());
                            }
                            if (selectedCodeOver != null && !selectedCodeOver.isEmpty()) {
                                performStockDetailRequestForConsignmentUser();
                            }
                        }
                        sizeMainContainer.setVisibility(View.GONE);
                    }

                    // A "selected" tag means the stock list is open. performClick takes the
                    // collapse branch of its listener, so stock for the previous variant is not
                    // left on screen.
                    if (titleStockOnHand.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected))) {
                        titleStockOnHand.performClick();
                    }
                }
                // This runs even when the position is -1, so the marker check always uses the
                // current code.
                setRecentlyOderItem(selectedCodeOver, mRecentlyOredrItem);
            }
        });
        colorSelector.bringToFront();
        mItemSizeRecycleAdapter = new ItemSizeAdapter(getLifecycleActivity(), new ArrayList<ItmVariant>());
        itemSizesRecyclerView.setAdapter(mItemSizeRecycleAdapter);
        // Consuming every touch stops the user from changing the size directly. Sizes change only
        // through setSelection calls.
        itemSizesRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        itemSizesRecyclerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {

                if (flagRecentlyOderItemSize) {
                    flagRecentlyOderItemSize = false;
                } else {
                    recentOrderedItemImage.setVisibility(View.GONE);
                }
                // The Handler is created on the calling thread's looper, so the highlight loop
                // runs in a later pass of that loop, after this selection callback returns. It
                // marks only the item at position as selected.
                Handler mHandler = new Handler(new Handler.Callback() {

                    @Override
                    public boolean handleMessage(Message msg) {
                        try {
                            for (int i = 0; i < mItemSizeRecycleAdapter.getCount(); i++) {
                                mItemSizeRecycleAdapter.getItem(i).setSelected((i == position));
                            }
                            mItemSizeRecycleAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return false;
                    }
                });

                mHandler.sendEmptyMessage(1);


                // Size, price and variant code all come from the selected adapter entry. This is
                // where selectedCodeOver changes for sized variants.
                selectedSize = mItemSizeRecycleAdapter.getItem(position).getSize();
                selectedPrice = mItemSizeRecycleAdapter.getItem(position).getPrice();

                selectedCodeOver = mItemSizeRecycleAdapter.getItem(position).getCodeOvr();

                if (selectedCodeOver != null) {
                    textProductID.setText(selectedCodeOver);
                    checkIsExisting(selectedCodeOver);
                }
                if (mItemSizeRecycleAdapter.getItem(position).getBin1() != null && !mItemSizeRecycleAdapter.getItem(position).getBin1().isEmpty()) {
                    bin1Container.setVisibility(View.VISIBLE);
                    textBin1.setText(mItemSizeRecycleAdapter.getItem(position).getBin1());
                }
                if (mItemSizeRecycleAdapter.getItem(position).getBin2() != null && !mItemSizeRecycleAdapter.getItem(position).getBin2().isEmpty()) {
                    bin2Container.setVisibility(View.VISIBLE);
                    textBin2.setText(mItemSizeRecycleAdapter.getItem(position).getBin2());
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
     * Requests stock for the single selected variant code. A branch code is set only while
     * flagConsignmentStock is true for a login with internal flag "2" or "3". In that case the
     * stored login is read again when its first read has no stock room code. In every other case
     * the branch code is empty.
     */
    private GetStockDetailRequest getStockDetailRequest() {
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        GetStockDetailRequest stockDetailRequest = new GetStockDetailRequest();
        if (loginResponse != null) {
            stockDetailRequest.setEmail(loginResponse.getEmail() != null ? loginResponse.getEmail() : "");
        }
        List<String> itemCode = new ArrayList<>();
        itemCode.add(selectedCodeOver);
        stockDetailRequest.setItemCode(itemCode);

        if (flagConsignmentStock && loginResponse != null && loginResponse.getInternalFlag() != null && (loginResponse.getInternalFlag().equals("2") || loginResponse.getInternalFlag().equals("3"))) {
            if (loginResponse.getStockRoomCode() != null && !loginResponse.getStockRoomCode().isEmpty()) {
                stockDetailRequest.setBranchCode(loginResponse.getStockRoomCode());
            } else {
                LoginResponse loginResponse1 = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
                if (loginResponse1.getStockRoomCode() != null) {
                    stockDetailRequest.setBranchCode(loginResponse1.getStockRoomCode());
                }
            }
        } else {
            stockDetailRequest.setBranchCode("");
        }

        return stockDetailRequest;
    }

    @OnClick(R.id.btn_add_unit)
    public void onClickBtnAddUnit(View view) {


        validateReceiptQty();


    }

    /**
     * Shows a warning whose OK button closes the dialog and leaves the screen.
     */
    public void variantNotFound() {
        showAlertDialog(false, "Warning", getString(R.string.msg_variant_not_found), getString(R.string.ok), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                goBack();
            }
        }, null);
    }

    /**
     * Posts the refresh 500 ms later on the calling thread's looper. The stored label count for
     * the PO number and variant code then replaces the field text. The field is null-checked
     * because the view may be gone by then.
     */
    public void updateEnteredQuantityAndLabelCount() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateEnteredQuantity();
                if (mItem != null && mItem.getPoNumber() != null && selectedCodeOver != null) {
                    // The stored label count is looked up by PO number and the selected
                    // variant code. An empty stored value becomes 0 for the counter.
                    String lCount = BaseApplication.getBaseApplication().getNoOfLabelCount(mItem.getPoNumber(), selectedCodeOver );
                    mLabelsValue = Integer.parseInt(lCount.isEmpty() ? "0" : lCount);

                    if (enterNoOfLabels!=null){
                        enterNoOfLabels.setText(lCount);
                    }
                }
            }
        }, 500);

    }

    /**
     * Does nothing unless the fragment is added and visible. For example, with 10 ordered and 4
     * receipted the field shows 6. With 6 stored the status is green, with 3 it is orange, and
     * with 0 or 8 it is blank. When the receipted quantity equals the ordered one, both the open
     * quantity and the stored total can be 0, which counts as green.
     */
    public void updateEnteredQuantity() {



            if (isAdded() && isVisible()){
                String strOredrdQty="0";

                if (mItem!=null && mItem.getItemOrderedQuantity()!=null && !mItem.getItemOrderedQuantity().isEmpty()){
                    strOredrdQty = mItem.getItemOrderedQuantity();
                }else {
                    strOredrdQty ="0";
                }

                String recQty2="0";

                if (mItem!=null && mItem.getItemReceiptedQuantity()!=null && !mItem.getItemReceiptedQuantity().isEmpty()){
                    recQty2 = mItem.getItemReceiptedQuantity();
                }else{
                    recQty2="0";
                }

                String qtyFromEntereQty = "0";
                String counted2 =""+Math.round(Double.parseDouble(strOredrdQty));

                int orderedQuantity = Integer.parseInt(counted2.isEmpty() ? qtyFromEntereQty : counted2);
                int counted=0;

                String count =""+Math.round(Double.parseDouble(recQty2));

                counted = Integer.parseInt(count.isEmpty() ? qtyFromEntereQty : count);
                receiptedQuantity.setText(""+counted);


                int totalCountQty = getCurrentTotalQuantity();
                // Unlike the text watcher, this open quantity does not subtract the stored total.
                // The stored total is compared with it below to choose the status colour.
                int remainQty = orderedQuantity - counted;
                int displayQty = remainQty;

                if (counted > orderedQuantity) {
                    displayQty = 0;
                }

                mQtyValue = displayQty;
                // Setting the text fires the receipt-quantity watcher, which recomputes the line
                // value for the new number.
                enterReceiptQty.setText(""+displayQty);

                enteredLotQuantity.setText(""+totalCountQty);

                if (totalCountQty == remainQty) {
                    mReceiptingStatus.setImageResource(R.drawable.color_circle_green);
                } else if ((totalCountQty < remainQty) && (totalCountQty != 0)) {
                    mReceiptingStatus.setImageResource(R.drawable.color_circle_orange);
                } else {
                    mReceiptingStatus.setImageResource(android.R.color.transparent);
                }

        }

    }

    @OnClick(R.id.btn_receipt_btn)
    public void onClickBtnReceipt(View view) {
        receiptItemByType();
    }

    /**
     * Lot items save the label count, may print, and then leave only when the stored total equals
     * the ordered minus receipted quantity. Otherwise a whole-order receipt shows a warning and
     * stays. Non-lot items store the entered quantity as a local entry marked as having no lot,
     * then move on. For example, with 10 ordered, 4 receipted and 6 entered, an entry of quantity
     * "6" is stored.
     */
    private void receiptItemByType() {
        String strOredrdQty="0";

        if (mItem!=null && mItem.getItemOrderedQuantity()!=null && !mItem.getItemOrderedQuantity().isEmpty()){
            strOredrdQty = mItem.getItemOrderedQuantity();
        }else {
            strOredrdQty ="0";
        }

        String recQty2="0";

        if (mItem!=null && mItem.getItemReceiptedQuantity()!=null && !mItem.getItemReceiptedQuantity().isEmpty()){
            recQty2 = mItem.getItemReceiptedQuantity();
        }else{
            recQty2="0";
        }


        String counted2 =""+Math.round(Double.parseDouble(strOredrdQty));


        int orderedQuantity = Integer.parseInt(counted2.isEmpty() ? "0" : counted2);
        int counted=0;

        String count =""+Math.round(Double.parseDouble(recQty2));

        counted = Integer.parseInt(count.isEmpty() ? "0" : count);

        String receiptQtyEntered = enterReceiptQty.getText().toString().trim();

        int enteredQty = Integer.parseInt(receiptQtyEntered.isEmpty() ? "0" : receiptQtyEntered);
        String numberofLabels;
        // An empty label field counts as "0", and a label count of "0" skips the print request.
        if (enterNoOfLabels.getText().toString().trim().isEmpty()) {
            numberofLabels = "0";
        } else {
            numberofLabels = enterNoOfLabels.getText().toString().trim();
        }

        int totalCountQty = getCurrentTotalQuantity();

        int remainQty = orderedQuantity - counted;


        if (mItem != null && mItem.getIsLotItem() != null && mItem.getIsLotItem().equals("true")) {

            // Saves the label count under the PO number and variant code so
            // updateEnteredQuantityAndLabelCount can restore it later.
            if (!numberofLabels.isEmpty() && mItem != null && mItem.getPoNumber() != null) {
                if (selectedCodeOver != null && !selectedCodeOver.isEmpty()) {
                    BaseApplication.getBaseApplication().updateNoOfLabelCount(mItem.getPoNumber(), selectedCodeOver, numberofLabels);
                }
            }
            if (POOutstandingFragment.poOutstandingFragment!=null && !numberofLabels.equals("0")){


                POOutstandingFragment.poOutstandingFragment.performPrintLabelNoRequest(mItem.getPoNumber(),mItem.getWebID(),numberofLabels,selectedCodeOver);
            }

            // For a whole-order receipt the outstanding list moves to the next item. Without that
            // list, or outside a whole-order receipt, the screen pops back.
            if (remainQty == totalCountQty){
                if (isWholeOder && (POOutstandingFragment.poOutstandingFragment!=null)){
                    POOutstandingFragment.poOutstandingFragment.callWholeOrderNextItem();
                }else{
                    goBack();
                }

            } else if (isWholeOder) {
                showTopSnackBar(
                        getResources().getString(R.string.invalid_entered_qty),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                goBack();
            }
        } else {

            LotItemDB lotItemDB=new LotItemDB();
            if (selectedCodeOver!=null && !selectedCodeOver.isEmpty()){
                lotItemDB.setItemCode(selectedCodeOver);
            }

            if (mItem!=null && mItem.getPoNumber()!=null){
                lotItemDB.setPoNumber(mItem.getPoNumber());
            }else{
                // Falls back to the PO number chosen in the picker when the item carries none.
                lotItemDB.setPoNumber(mPONumber);
            }


            lotItemDB.setNoOflabelcount(numberofLabels);
            lotItemDB.setQuantity(enteredQty+"");
            lotItemDB.setHasLot("false");
            lotItemDB.setOrderQty(orderedQuantity);

            BaseApplication.getBaseApplication().addLotItemToDB(lotItemDB);



            if (POOutstandingFragment.poOutstandingFragment!=null && !numberofLabels.equals("0")){


                POOutstandingFragment.poOutstandingFragment.performPrintLabelNoRequest(mItem.getPoNumber(),mItem.getWebID(),numberofLabels,selectedCodeOver);
            }

            if (isWholeOder && (POOutstandingFragment.poOutstandingFragment!=null)){
                POOutstandingFragment.poOutstandingFragment.callWholeOrderNextItem();
            }else{
                goBack();
            }
        }

    }



    /**
     * Outside a whole-order receipt it returns false and shows nothing. Otherwise it asks for
     * confirmation, where OK leaves the screen and Cancel only closes the dialog, and returns
     * true.
     */
    public boolean showWholeOrderCancelAlert(){
        if (isWholeOder){
            showAlertDialog(true, null, getString(R.string.whole_order_cancel_msg), getString(R.string.ok),getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    goBack();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            return  true;
        }
        return false;
    }


    /**
     * Lets the user pick one of several PO numbers. spinnerItemList holds the labels and
     * poNumberList the matching numbers at the same index. OK sets the number on the item and on
     * mPONumber, then fetches the item again by web id, and showPOItemsByWebIdResponse rebuilds
     * the view. The dialog is kept in myAlertDialogOne so setItemData and onDestroyView can
     * dismiss it.
     */
    protected void showPoNumberAlert(List<String> spinnerItemList, List<String> poNumberList) {
        AlertDialog.Builder alertDilog = new AlertDialog.Builder(getLifecycleActivity());
        final View Viewlayout = getLifecycleActivity().getLayoutInflater().inflate(R.layout.dialog_spinner, null);
        alertDilog.setTitle("Select Po Number");
        final Spinner mSpinner = (Spinner) Viewlayout.findViewById(R.id.spinner);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getLifecycleActivity(), R.layout.spinner_item_po_receipt_section, spinnerItemList);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item_po_receipt_section);
        mSpinner.setAdapter(spinnerArrayAdapter);

        alertDilog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                int itemPossition = mSpinner.getSelectedItemPosition();
                String poNo="";
                // The index is checked against the list size before reading. When the check fails,
                // poNo stays empty.
                if (poNumberList.size() >=itemPossition){
                    poNo=poNumberList.get(itemPossition);
                }

                mItem.setPoNumber(poNo);
                mPONumber=poNo;

                String webId = "";

                if (mItem!=null && mItem.getWebID()!=null){
                    webId = mItem.getWebID();
                }


                performGetProductDetailsForWebIdRequest(poNo,webId);
                myAlertDialogOne.dismiss();


            }

        });


        alertDilog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {


            }
        });

        alertDilog.setView(Viewlayout);
        myAlertDialogOne = alertDilog.create();
        // Showing a dialog on a finishing activity is skipped.
        if (!(getLifecycleActivity().isFinishing())) {
            //show dialog
            myAlertDialogOne.show();
        }


    }

    @OnClick(R.id.see_more_lot_quantity_layout)
    public void onClickSeeMore(View v){

        // An application-wide flag stops repeated taps from opening the lot detail list more than
        // once.
        if (!BaseApplication.getBaseApplication().isLoadLotDetailsSeeMoreScreen()){
            BaseApplication.getBaseApplication().setLoadLotDetailsSeeMoreScreen(true);
            goToLotDetailsFragment(mItem.getPoNumber(),selectedCodeOver);
        }
    }

    @OnClick(R.id.btn_confirm_dwn)
    public void onClickConfirmDwn(View v){
        receiptItemByType();
    }

    @OnClick(R.id.btn_cancel_dwn)
    public void onClickCancelDwn(View v){
        goBack();
    }



    /**
     * Sums the quantities of the stored entries for the item's PO number and the selected variant
     * code; a null quantity counts as 0. For example "2", "3" and null give 5. The result is 0
     * when the item, its PO number or its item code is missing.
     */
    private int getCurrentTotalQuantity() {

        int totalCount = 0;

        if (mItem != null && mItem.getPoNumber() != null && mItem.getItmCode() != null) {

            List<LotItemDB> list = BaseApplication.getBaseApplication().getLotItems(mItem.getPoNumber(), selectedCodeOver);


            if (list.size() > 0) {
                for (LotItemDB lotItemDB : list) {
                    int quan =0;



                    String strQuantity = "0";

                    if (lotItemDB.getQuantity()!=null){
                        strQuantity = lotItemDB.getQuantity();
                    }else {
                        strQuantity ="0";
                    }


                    quan = Integer.parseInt(strQuantity);
                    totalCount = totalCount + quan;

                }
            } else {
                return totalCount;
            }

        }

        return totalCount;


    }

    /**
     * Returns the receipt quantity currently typed in the field, not a computed remainder. An
     * empty field counts as 0.
     */
    public int remainQty() {

        String count = enterReceiptQty.getText().toString().trim();

        return Integer.parseInt(count == null || count.isEmpty() ? "0" : count);

    }



    /**
     * The colour is taken from the variant code once the item code and whitespace are removed. The
     * item code is removed as plain text, and when fewer than 3 characters remain, all of them are
     * used. Example: "ABC123 RED L" with "ABC123" becomes "REDL", giving "RED".
     */
    private OrderItem getItemColorAndSize(List<ItmVariant> itmVariants, String tagVariant, String itmCode) {
        OrderItem orderItem = new OrderItem();
        String varientItm = tagVariant.replaceAll("\\s", "");
        if (itmVariants != null) {
            for (int i = 0; i < itmVariants.size(); i++) {
                // Whitespace is ignored on both sides of the comparison, and the first matching
                // variant supplies the size.
                if (itmVariants.get(i).getCodeOvr().replaceAll("\\s", "").equals(varientItm)) {
                    orderItem.setSize(itmVariants.get(i).getSize());
                    String colourPart = varientItm.replace(itmCode, "");
                    orderItem.setColor(colourPart.substring(0, Math.min(3, colourPart.length())));
                    break;
                }
            }
        }
        return orderItem;
    }

    /**
     * Adds the receipted quantity, rounded, to the counted quantity of the first not-received
     * entry with the same web id. That counted value is truncated, so "4.0" and "2.5" give 4 + 2 =
     * 6. With no matching entry only the rounded receipted quantity is returned.
     */
    private int updatedCountedQuantity(Item item, ArrayList<NotReceivedItem> list) {
        int count = Math.round(Float.parseFloat(item.getItemReceiptedQuantity()));

        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (item.getDRPWebId().equals(list.get(i).getWebId())) {
                    int countedQuantity = list.get(i).getCountedQuantity() != null ? (int) Double.parseDouble(list.get(i).getCountedQuantity()) : 0;
                    return (countedQuantity + count);
                }
            }
        }
        return count;
    }

    /**
     * get size or color name from code over
     *
     * @param itmCode  code over
     * @param type 1 for the size, any other value for the color
     * @return the size or color of the matching variant, or null
     */
    private String getVariantSizeOrColor(String itmCode, int type) {
        String size = null;
        String color = null;
        // Codes are compared without whitespace, and the first matching variant wins. When nothing
        // matches, both values stay null.
        String tagValue = itmCode.replaceAll("\\s", "");
        if (mItem.getItmVariants() != null) {
            for (int i = 0; i < mItem.getItmVariants().size(); i++) {
                if (mItem.getItmVariants().get(i).getCodeOvr().replaceAll("\\s", "").equals(tagValue)) {
                    size = mItem.getItmVariants().get(i).getSize();
                    color = mItem.getItmVariants().get(i).getColour();
                    break;
                }
            }
        }
        if (type == 1) {
            return size;
        } else {
            return color;
        }
    }

    /**
     * Returns the index of the first colour that equals variantColor exactly, or -1. A null
     * variantColor never matches, so it also gives -1.
     */
    private int getColorVariantItemIndex(List<ItemColor> itemColors, String variantColor) {
        int index = -1;
        if (itemColors != null) {
            for (int i = 0; i < itemColors.size(); i++) {
                if (itemColors.get(i).getColour().equals(variantColor)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Returns the index of the first variant with exactly this size, or -1, which callers treat as
     * "select the middle size".
     */
    private int getSizeVariantItemIndex(List<ItmVariant> sizeVariants, String variantSize) {
        int index = -1;
        if (sizeVariants != null) {
            for (int i = 0; i < sizeVariants.size(); i++) {
                if (sizeVariants.get(i).getSize().equals(variantSize)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Shows either the placeholder image or the image pager, never both. It does nothing while
     * either view is unbound.
     */
    private void toggleView(boolean show) {
        if ((placeHolderImage != null) && (viewPager != null)) {
            if (show) {
                placeHolderImage.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);
            } else {
                placeHolderImage.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Shows the recent order volume and date in a dialog that cannot be dismissed by tapping
     * outside. The OK button closes it through the dialog's default handling, and Cancel dismisses
     * it through aDialog.
     */
    public void showRecentlyOderedAmountDialog(String qty, String date) {
        AlertDialog.Builder alertDilog = new AlertDialog.Builder(getLifecycleActivity());
        final View Viewlayout = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_set_recently_odered_amount_dialog, null);
        alertDilog.setView(Viewlayout);
        alertDilog.setCancelable(false);
        TextView textViewQty = (TextView) Viewlayout.findViewById(R.id.text_three_months_volume);
        TextView textViewDate = (TextView) Viewlayout.findViewById(R.id.text_date);
        textViewQty.setText(" " + qty);
        textViewDate.setText(" " + date);
        alertDilog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDilog.setNeutralButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                aDialog.dismiss();
            }
        });


        aDialog = alertDilog.create();
        aDialog.show();
    }

    /**
     * Each run makes one step and posts a fresh runnable after REP_DELAY while its flag stays set.
     * Once the release listener clears the flag, nothing is posted and the loop ends. If both
     * flags were set, increment would take priority.
     */
    class LabelesRptUpdater implements Runnable {
        public void run() {
            if (mLablesAutoIncrement) {
                doIncrementNoOfLabels();
                lablesRepeatUpdateHandler.postDelayed(new LabelesRptUpdater(), REP_DELAY);
            } else if (mLabelsAutoDecrement) {
                doDecrementNoOfLabels();
                lablesRepeatUpdateHandler.postDelayed(new LabelesRptUpdater(), REP_DELAY);
            }
        }
    }

    /**
     * Same loop for the receipt quantity. Every step fires the receipt-quantity watcher, so the
     * line value and range checks follow each change.
     */
    class QtyRptUpdater implements Runnable {
        public void run() {
            if (mQtyAutoIncrement) {
                doIncrementReceiptQty();

                qtyRepeatUpdateHandler.postDelayed(new QtyRptUpdater(), REP_DELAY);
            } else if (mQtyAutoDecrement) {
                doDecrementReceiptQty();

                qtyRepeatUpdateHandler.postDelayed(new QtyRptUpdater(), REP_DELAY);
            }
        }
    }


    /**
     * This and the other empty callbacks in this class are required by the three view interfaces
     * and do nothing on this screen.
     */
    @Override
    public void showLocationsResponse(Object o) {

    }

    /**
     * A StockResponse carries an error: an expired token clears the session, otherwise a message
     * is shown. A list carries stock details. While mStockOnHand is true the full list is shown;
     * otherwise logins with internal flag "2" or "3" get the consignment summary. An empty detail
     * list shows the empty label and scrolls to it.
     */
    @Override
    public void showStockResponse(Object object) {
        setLoading(false, null);
        if (!isAdded() || !isVisible()){
            return;
        }

        if (object instanceof StockResponse) {
            StockResponse stockResponse = (StockResponse) object;
            mStockOnHand = false;
            if (stockResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (stockResponse.isAPIError() && stockResponse.getModelState() != null) {
                showTopSnackBar(stockResponse.getModelState().getInfo().get(0),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(stockResponse.getMessage(),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        } else if (object instanceof List<?>) {
            List<StockCustomerDetail> detailList = (List<StockCustomerDetail>) object;
            if (detailList.size() != 0) {
                // The tag changes to "selected" only when the user asked for the list, so the next
                // tap on the title collapses it.
                if (mStockOnHand) {
                    titleStockOnHand.setText(getLifecycleActivity().getResources().getString(R.string.title_products_detail_default));
                    titleStockOnHand.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected));
                }
                if (detailList.get(0).getStockDetails().size() > 0) {
                    LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
                    if (loginResponse != null && loginResponse.getInternalFlag() != null && (loginResponse.getInternalFlag().equals("2") || loginResponse.getInternalFlag().equals("3"))) {
                        if (detailList.get(0).getStockDetails().get(0).getBranchName() != null) {
                            if (mStockOnHand) {
                                stockDetailContainer.setVisibility(View.VISIBLE);
                                emptyStockLabel.setVisibility(View.GONE);
                                mStockDetailRecycleAdapter.updateData(null,1);
                                mStockDetailRecycleAdapter.updateData(detailList.get(0).getStockDetails(), 0);
                                // requestChildFocus makes the scroll view bring the list into
                                // view.
                                targetView.getParent().requestChildFocus(targetView, targetView);
                                mStockOnHand = false;
                            } else {
                                consignmentStockDetailContainer.setVisibility(View.VISIBLE);
                                mBranchName = detailList.get(0).getStockDetails().get(0).getBranchName();
                                mConsignmentBranchName.setText(mBranchName);
                                if (detailList.get(0).getStockDetails().get(0).getStockCount() != null) {
                                    // Parsing and re-printing the count normalises it, so "007" is
                                    // shown as "7".
                                    mProductCount = "" + Integer.parseInt(detailList.get(0).getStockDetails().get(0).getStockCount());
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
                        mStockDetailRecycleAdapter.updateData(null,1);
                        mStockDetailRecycleAdapter.updateData(detailList.get(0).getStockDetails(), 0);
                        targetView.getParent().requestChildFocus(targetView, targetView);
                    }
                } else {
                    mStockOnHand = false;
                    stockDetailContainer.setVisibility(View.GONE);
                    emptyStockLabel.setVisibility(View.VISIBLE);
                    targetViewEmpty.getParent().requestChildFocus(targetViewEmpty, targetViewEmpty);
                }

            } else {
                mStockOnHand = false;
            }
        }
    }

    /**
     * Does nothing when no discrepancy has been reported. Otherwise each non-matching code sets
     * the unreported state until a match sets the reported state and returns. With [A, B] and B
     * selected, the box ends reported; with C selected, it ends unreported.
     */
    private void checkIsExisting(String selectedItem) {
        if (selectedCodeOverList != null && selectedCodeOverList.size() > 0) {
            for (String code : selectedCodeOverList) {
                if (code.equals(selectedItem)) {
                    toggleCheckBox(true);
                    return;
                }
                toggleCheckBox(false);
            }
        }
    }


    /**
     * Tag "0" with the shaded background marks a reported discrepancy, which the click listener
     * then ignores. Tag "1" lets a click open the stock count dialog.
     */
    private void toggleCheckBox(boolean toggle) {

        if (toggle) {
            discContainer.setBackgroundResource(R.drawable.bg_rounded_corner_discrepancy_shaded);
            discrepancyCheckBox.setTag("0");
            discrepancyCheckBox.setText(getResources().getString(R.string.stock_discrepancy_selected));
        } else {
            discContainer.setBackgroundResource(R.drawable.bg_rounded_corner_discrepancy);
            discrepancyCheckBox.setTag("1");
            discrepancyCheckBox.setText(getResources().getString(R.string.stock_discrepancy_default));
        }

    }
    /**
     * Sends the report through the order presenter, or shows a warning when there is no network.
     * The result arrives in showStockDiscrepancyResponse.
     */
    private void performStockDiscrepancyRequest(StockDiscrepancyRequest stockDiscrepancyRequest) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            ((OrderPresenter) presenter).doStockDiscrepancy(stockDiscrepancyRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Success marks the variant as reported and shows the server message. An expired token clears
     * the session. Any other failure removes the last code added by the dialog and sets the box
     * from whether the current code is still in the list.
     */
    @Override
    public void showStockDiscrepancyResponse(StockDiscrepancyResponse stockDiscrepancyResponse) {
        setLoading(false, null);

        if (!isAdded() || !isVisible()) {
            //fragment not added to activity return
            return;
        }

        if (stockDiscrepancyResponse.isSuccess()) {
            discContainer.setBackgroundResource(R.drawable.bg_rounded_corner_discrepancy_shaded);
            discrepancyCheckBox.setTag("0");
            discrepancyCheckBox.setText(getResources().getString(R.string.stock_discrepancy_selected));
            if (stockDiscrepancyResponse != null) {
                Toast.makeText(getLifecycleActivity(), stockDiscrepancyResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (stockDiscrepancyResponse.isTokenExpired()) {
            BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
        } else {
            if (!selectedCodeOverList.isEmpty()) {
                selectedCodeOverList.remove(selectedCodeOverList.size() - 1);
            }
            toggleCheckBox(selectedCodeOverList.contains(selectedCodeOver));
            showTopSnackBar(stockDiscrepancyResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }
    /**
     * Asks for the counted stock. An empty entry opens a new dialog with an error shown. Touching
     * the field clears that error. A non-empty count is recorded and sent.
     */
    public void enterActualStockCountAlertDialog(boolean isInvalid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
        View root = getLifecycleActivity().getLayoutInflater().inflate(R.layout.stock_count_alert_dialog, null);
        builder.setView(root);
        builder.setCancelable(false);
        final TextInputLayout inputLayoutStockCount = (TextInputLayout) root.findViewById(R.id.input_layout_stock_count);
        final TextInputEditText stockCount = (TextInputEditText) root.findViewById(R.id.et_stock_count);
        builder.setTitle(getResources().getString(R.string.enter_actual_stock_count));
        if (isInvalid) {
            inputLayoutStockCount.setErrorEnabled(true);
            inputLayoutStockCount.setError(getResources().getString(R.string.stock_count_required));
            stockCount.getBackground().clearColorFilter();
        }
        stockCount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (inputLayoutStockCount.getError() != null) {
                    stockCount.getBackground().clearColorFilter();
                }
                inputLayoutStockCount.setErrorEnabled(false);
                inputLayoutStockCount.setError(null);
                return false;
            }
        });


        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if (stockCount.getText().toString().trim().isEmpty()) {
                    enterActualStockCountAlertDialog(true);
                } else {
                    // The code is recorded before the request is sent, and a failed answer
                    // removes it again.
                    if (selectedCodeOver != null) {
                        selectedCodeOverList.add(selectedCodeOver);
                    }
                    performStockDiscrepancyRequest(setValueToStockDiscrepancyRequest(stockCount.getText().toString().trim()));
                }

            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        AlertDialog alertDialog;

        alertDialog = builder.create();
        alertDialog.show();
    }
    /**
     * Reads the contractor stored as JSON under "CONTRACTOR_INFO". Like the login read, it gives
     * null when nothing is stored.
     */
    public ContractorResponse retrieveContractorResponseFromSharedPreferences() {
        SharedPreferences pref = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = pref.getString("CONTRACTOR_INFO", null);
        return gson.fromJson(json, ContractorResponse.class);
    }
    public void goBack() {
        callBack();
    }

    /**
     * Tells the outstanding list to refresh its data, when that list exists, before popping this
     * screen off the parent back stack.
     */
    public void callBack() {

        if (POOutstandingFragment.poOutstandingFragment!=null){
            POOutstandingFragment.poOutstandingFragment.notifyDataSetChange();
        }
        getParentFragmentManager().popBackStack();
    }

    /**
     * Sends a stock count for one item through the stock-take presenter with the stored user code,
     * which defaults to empty. It shows the loading indicator while waiting.
     */
    private void performDoRecordStockCountForItemRequest(String stockRoomCode, String stockCountNo, String stockRoomOrLocationCode, String barcode, String itemCode, String orderedQty, String unitCost, String complete) {
        String userID = preferences.getString("USER_CODE", "");
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((StockTakePresenter) mStockTakePresenter).doRecordStockCountForItem(stockRoomCode, stockCountNo, stockRoomOrLocationCode, barcode, itemCode, orderedQty, unitCost, complete,userID);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * On a "Pass" status every open stock-take list is refreshed and the status text is shown in
     * green. Any successful response pops the screen, with a non-pass status text shown as an
     * error. A failed response keeps the screen and shows the error, or clears the session on an
     * expired token.
     */
    @Override
    public void showDoRecordStockCountForItemResponse(RecordStockCountResponse response) {
        setLoading(false, null);

        if (!isAdded() || !isVisible()) {
            //fragment not added to activity return
            return;
        }

        if (response.isSuccess()) {
          if (response.getResponse()!=null && response.getResponse().getStatus()!=null && response.getResponse().getStatus().equals("Pass")){
              if (ItemMainListOutstandingFragment.itemMainListOutstandingFragment!=null){
                  ItemMainListOutstandingFragment.itemMainListOutstandingFragment.refreshView();

              }

              if (ItemMainListCountedFragment.itemMainListCountedFragment!=null){
                  ItemMainListCountedFragment.itemMainListCountedFragment.refreshView();

              }

              if (MainStockRoomFragment.mainStockRoomFragment!=null){
                  MainStockRoomFragment.mainStockRoomFragment.refreshView();

              }

              if (ConsignmentStockRoomFragment.consignmentStockRoomFragment!=null){
                  ConsignmentStockRoomFragment.consignmentStockRoomFragment.refreshView();

              }

              if (response.getResponse().getStatusTxt()!=null){
                  showTopSnackBar(response.getResponse().getStatusTxt(),
                          ContextCompat.getColor(requireContext(), R.color.green));
              }

              getParentFragmentManager().popBackStack();
          }else if (response.getResponse()!=null && response.getResponse().getStatusTxt()!=null) {
              showTopSnackBar(response.getResponse().getStatusTxt(),
                      ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));

              getParentFragmentManager().popBackStack();
          }
          else{
              getParentFragmentManager().popBackStack();
          }

        } else if (response.isTokenExpired()) {
            BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
        } else {
            if (response.isAPIError() && response.getModelState() != null) {
                showTopSnackBar(response.getModelState().getInfo().get(0),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }

        }
    }
    /**
     * Asks the stock-take presenter to lock an item before it is counted. The answer arrives in
     * showDoLockItemBeforeCountResponse.
     */
    private void performLockItemBeforeCountRequest(String stockRoomCode,String stockCountNo,String itemCode,String stockLocationOrRoomCode,String userId,String customerNumber) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((StockTakePresenter) mStockTakePresenter).doLockItemBeforeCount(stockRoomCode,stockCountNo,itemCode,stockLocationOrRoomCode,userId,customerNumber);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Fetches the item again for the chosen PO number and web id, using the stored login's
     * sequence, customer number and email and the stored user code. The result arrives in
     * showPOItemsByWebIdResponse.
     */
    public void performGetProductDetailsForWebIdRequest(String poNumber, String webId){

        LoginResponse loginResponse=((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();

        String sequence= loginResponse.getDeliverySequence();
        String customerNumber=loginResponse.getCustomerNumber();
        String email=loginResponse.getEmail();


        String userCode = preferences.getString("USER_CODE", "");


        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);

            (( PORPresenter) mPOReceiptPresenter).getPOItemsByWebId(poNumber,webId,sequence,customerNumber,email,"",userCode);

        }else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }

    }

    /**
     * A "Pass" status keeps the screen open. Any other successful status, and every failure, pops
     * the screen. A failure also shows its message or clears the session on an expired token.
     */
    @Override
    public void showDoLockItemBeforeCountResponse(LockItemBeforeCountResponse response) {


        setLoading(false, null);

        if (!isAdded() || !isVisible()) {
            //fragment not added to activity return
            return;
        }

        if (response.isSuccess()) {
            if (response.getResponse()!=null && response.getResponse().getStatus()!=null && response.getResponse().getStatus().equals("Pass")){



            }else if (response.getResponse()!=null && response.getResponse().getStatusTxt()!=null) {
                showTopSnackBar(response.getResponse().getStatusTxt(),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                getParentFragmentManager().popBackStack();
            }
            else{
                getParentFragmentManager().popBackStack();
            }

        } else{
            getParentFragmentManager().popBackStack();
            if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else {
                if (response.isAPIError() && response.getModelState() != null) {
                    showTopSnackBar(response.getModelState().getInfo().get(0),
                            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(response.getMessage(),
                            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }

            }

        }






    }

    /**
     * A success without an item code means nothing was found for that PO number. Otherwise the
     * response becomes the new mItem, keeping the recently ordered variant of the old item. The
     * fragment is detached and re-attached, which runs onDestroyView and onCreateView again but
     * not onCreate, so the new item is kept.
     */
    @Override
    public void showPOItemsByWebIdResponse(ProductByCodeFeaturedItemsResponse response) {

        setLoading(false, null);

        if (!isAdded() || !isVisible()) {
            //fragment not added to activity return
            return;
        }

        if (response.isSuccess()) {
          if (response.getItmCode()==null){
              showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                      dialog.dismiss();
                  }
              });

          }else{
              FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
              String itmReccentVarient;
              itmReccentVarient=null;
              if (mItem.getItmRecentlyOrderedVariant()!=null){
                  itmReccentVarient=mItem.getItmRecentlyOrderedVariant();
              }
              mItem=null;
              mItem=((MainActivity) getLifecycleActivity()).mapToItemObject(response);
              mItem.setItmRecentlyOrderedVariant(itmReccentVarient);


              // With reordering turned off, the detach and the attach run as separate steps in
              // order rather than being merged, so the view is really rebuilt.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                  fragmentTransaction.setReorderingAllowed(false);
              }

              // Re-attach to rebuild the view with the new item
              fragmentTransaction.detach(this).attach(this).commit();
          }

        } else{
            if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else {
                if (response.isAPIError() && response.getModelState() != null) {
                    showTopSnackBar(response.getModelState().getInfo().get(0),
                            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(response.getMessage(),
                            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }

            }

        }

    }

    @Override
    public void showMultipleProductDetailsByProductCodesResponse(Object response) {

    }




    @Override
    public void showGetProductDetailForSkuResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    @Override
    public void showNearestLocationsResponse(Object o) {

    }

    @Override
    public void showCreateOrderResponse(CreateOrderResponse response) {

    }

    @Override
    public void showCourierChargesResponse(CourierChargesResponse response) {

    }

    @Override
    public void showOrderResponse(Object o) {

    }

    @Override
    public void showOrderDetailResponse(OrderDetailResponse response) {

    }

    @Override
    public void showUserNameByCodeResponse(UserNameByCodeResponse response) {

    }

    @Override
    public void showGetOutstandingItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse response) {

    }

    @Override
    public void showGetOutstandingItemsForSTKRCountResponse(ItemMainListOutstandingResponse response) {

    }



    @Override
    public void showGetCountedItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse response) {

    }

    @Override
    public void showGetCountedItemsForSTKRCountResponse(ItemMainListOutstandingResponse response) {

    }

    @Override
    public void showFreezeMainStkRoomResponse(FreezeStockRoomResponse response) {

    }

    @Override
    public void showFreezeByMainStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse response) {

    }

    @Override
    public void showFreezeConsignmentStkRoomResponse(FreezeStockRoomResponse response) {

    }

    @Override
    public void showFreezeByConsignmentStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse response) {

    }

    @Override
    public void showFreezeByConsignmentStockRoomsListResponse(FreezeByConsignmentStockRoomListResponse response) {

    }

    @Override
    public void showSetNewBarcodeResponse(SetNewBarcodeResponse response) {

    }

    @Override
    public void showDoPrintStockVariantReportResponse(PrintStockVariantReportResponse response) {

    }

    @Override
    public void showLockUnlockResponse(LockUnlockResponse response) {

    }

    @Override
    public void showLabelPrintResponse(PrintLabelsResponse response) {

    }

    @Override
    public void showGetOrderReferenceResponse(GetOrderReferanceResponse response) {

    }

    @Override
    public void showDoUnlockItemAfterCountResponse(UnlockItemAfterCountResponse response) {

    }

    @Override
    public void showUpdateOrDeleteMainSTKRResponse(UpdateOrDeleteSTKRResponse response) {

    }

    @Override
    public void showUpdateOrDeleteConsignmentSTKRResponse(UpdateOrDeleteSTKRResponse response) {

    }

    @Override
    public void showGetCountListMainSockResponse(GetCountListMainSockResponse response) {

    }

    @Override
    public void showGetCountListConsignmentSockResponse(GetCountListConsignmentSockResponse response) {

    }

    @Override
    public void showPOItemsByProductCodeResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    @Override
    public void showPOOutStandingDetailsResponse(POOutStandingDetailResponse response) {

    }

    @Override
    public void showMissingProductsResponse(ListMissingProductsResponse response) {

    }

    @Override
    public void showPOWholeOrderReceiptResponse(POWholeOrderReceiptResponse response) {

    }

    @Override
    public void showReceiptDetailsResponse(PoRecieptDetailsResponse response) {

    }

    /**
     * For each result entry, status "true" deletes the stored entries for the PO number and
     * variant code, shows the status text in green and asks for a back-stack pop. Other entries
     * only show their text. An empty result shows "failed", and a failed response shows its error
     * or clears the session.
     */
    @Override
    public void showAddUnitResponse(POWholeOrderReceiptResponse response) {

        setLoading(false, null);

        if (!isAdded() || !isVisible()) {
            //fragment not added to activity return
            return;
        }

        if (response.isSuccess()) {

            if (response.getPoReceive() != null && response.getPoReceive().size() > 0) {

                for (PoReceiveItem poReceiveItem:response.getPoReceive()) {


                    if (poReceiveItem.getStatus() != null && !poReceiveItem.getStatus().isEmpty() && poReceiveItem.getStatus().equals("true") ) {

                        BaseApplication.getBaseApplication().deleteLotItemByPoNumberNItemCode(mItem.getPoNumber(), selectedCodeOver);


                        if (poReceiveItem.getStatusText()!=null && !poReceiveItem.getStatusText().isEmpty()){
                            showTopSnackBar(poReceiveItem.getStatusText(),
                                    ContextCompat.getColor(requireContext(), R.color.green));
                        }
                        getParentFragmentManager().popBackStack();

                    } else {
                        if (poReceiveItem.getStatusText()!=null && !poReceiveItem.getStatusText().isEmpty()){
                            showTopSnackBar(poReceiveItem.getStatusText(),
                                    ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                        }
                    }
                }
            }else{
                showTopSnackBar("failed",
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }else{

            if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else {
                if (response.isAPIError() && response.getModelState() != null) {
                    showTopSnackBar(response.getModelState().getInfo().get(0),
                            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(response.getMessage(),
                            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }

            }
        }
    }

    /**
     * Fixed tag string that identifies this screen, used by onCreate when it registers with the
     * activity tracker.
     */
    public static String getTAG() {
        return "ProductDetailPOReceiptFragment";
    }

}
