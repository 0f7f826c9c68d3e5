/*
 * Shows one order line of a picking slip during a pick run and lets the picker record how many
 * units were picked. onCreateView reads the run, slip, line and web ID from the arguments, and
 * setUpUI asks the picking presenter for the product; showProductDetails keeps the first answer in
 * mItem and fills the screen through setItemData. Later answers come from camera reads in
 * ImageAnalyzer or hardware reads in onBarcodeEvent, and each one with the same web ID adds one
 * picked unit and sends it to the server. The confirm button sends the typed count as an edit,
 * while the order presenter serves stock, discrepancy and label requests whose answers return
 * through the show callbacks. The colour and size pickers set selectedCodeOver and selectedPrice,
 * which those requests and the cart read.
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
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
import com.bumptech.glide.Glide;
import com.github.shchurov.horizontalwheelview.HorizontalWheelView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;
import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;
import com.honeywell.aidc.BarcodeReadEvent;
import com.nightonke.boommenu.BoomButtons.HamButton;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomMenuButton;
import com.viewpagerindicator.PageIndicator;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.OrderServiceImpl;
import com.galrivex.nzs.domain.v2.PickingServiceImpl;
import com.galrivex.nzs.dto.FloatingButtonCodinates;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.ItemColor;
import com.galrivex.nzs.dto.ItmVariant;
import com.galrivex.nzs.dto.StockCustomerDetail;
import com.galrivex.nzs.dto.StockDetail;
import com.galrivex.nzs.dto.UserForWebServiceCall;
import com.galrivex.nzs.dto.kot_dto.ProductDetailsStatusData;
import com.galrivex.nzs.dto.kot_dto.TabViewModel;
import com.galrivex.nzs.model.entities.request.GetStockDetailRequest;
import com.galrivex.nzs.model.entities.request.PrintLabelsRequest;
import com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest;
import com.galrivex.nzs.model.entities.request.v2.EditPickQtyRequest;
import com.galrivex.nzs.model.entities.request.v2.ProductDetailsRequest;
import com.galrivex.nzs.model.entities.request.v2.UpdatePickQtyRequest;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.CourierChargesResponse;
import com.galrivex.nzs.model.entities.response.CreateOrderResponse;
import com.galrivex.nzs.model.entities.response.DgDataProDetails;
import com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse;
import com.galrivex.nzs.model.entities.response.ItemDataProDetails;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OrderDetailResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.ProductDetailsResponce;
import com.galrivex.nzs.model.entities.response.SlipsThatContainProDetails;
import com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse;
import com.galrivex.nzs.model.entities.response.StockResponse;
import com.galrivex.nzs.model.entities.response.UserNameByCodeResponse;
import com.galrivex.nzs.model.entities.response.v2.CompletePickRunResponse;
import com.galrivex.nzs.model.entities.response.v2.CompleteProductsByZoneResponse;
import com.galrivex.nzs.model.entities.response.v2.CompletedProductsResponse;
import com.galrivex.nzs.model.entities.response.v2.ConfirmPickingDetailsResponse;
import com.galrivex.nzs.model.entities.response.v2.EditPickQtyResponce;
import com.galrivex.nzs.model.entities.response.v2.GetScanSlipListResponse;
import com.galrivex.nzs.model.entities.response.v2.GetZoneListResponceData;
import com.galrivex.nzs.model.entities.response.v2.LeavePickRunResponse;
import com.galrivex.nzs.model.entities.response.v2.OutsTandingProductResponce;
import com.galrivex.nzs.model.entities.response.v2.PickedProductResponce;
import com.galrivex.nzs.model.entities.response.v2.PickingScanSlipResponse;
import com.galrivex.nzs.model.entities.response.v2.ProductListSummaryResponce;
import com.galrivex.nzs.model.entities.response.v2.RePrintResponse;
import com.galrivex.nzs.model.entities.response.v2.UpdatePickQtyResponce;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.model.rest.Service_v2;
import com.galrivex.nzs.mvp.presenters.OrderPresenter;
import com.galrivex.nzs.mvp.presenters.OrderPresenterImpl;
import com.galrivex.nzs.mvp.presenters.v2.PickingPresenterImpl;
import com.galrivex.nzs.mvp.views.OrderView;
import com.galrivex.nzs.mvp.views.v2.PickingView;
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
import com.galrivex.nzs.utils.v2.AppScheduler_v2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.parceler.Parcels;

/**
 * One fragment serves both presenters. PickingView callbacks carry product and pick quantity
 * answers, OrderView callbacks carry stock, discrepancy and label answers, and the scanner
 * interface delivers hardware barcode reads once onCreateView has registered this instance with
 * MainActivity. Many callbacks of the two interfaces have empty bodies, so answers of those kinds
 * change nothing on this screen.
 */
public class ProductDetailsPM extends BaseFragment implements PickingView, OrderView, MainActivity.HoneywellScannerInterface {

    /**
     * Static handle to the live instance. It is set in onCreateView and cleared in both
     * onDestroyView and onDestroy, so code outside the fragment can reach the screen only while
     * its view exists.
     */
    public static ProductDetailsPM productDetailFragment = null;
    public static ProductDetailsPM productDetailFragmentFromQR;
    /**
     * Log tag taken from the runtime class name, used by the lifecycle and setup log lines; getTAG
     * returns a fixed string instead.
     */
    final String TAG = getClass().getSimpleName();
    /**
     * Handler bound to the looper of the thread that constructs the fragment. RptUpdater reposts
     * itself on it every 50 ms while mAutoIncrement or mAutoDecrement is true, which gives the
     * repeating long-press step on the cart quantity buttons.
     */
    private final Handler repeatUpdateHandler = new Handler();
    private final String selectedBin1 = null;
    private final String selectedBin2 = null;
    /**
     * Item codes the user has reported a stock discrepancy for while this screen is open. The
     * count dialog adds the selected code here before sending, and checkIsExisting looks codes up
     * so the checkbox shows as done. The list only grows, so returning to an already reported
     * variant keeps its done state.
     */
    private final List<String> selectedCodeOverList = new ArrayList<>();
    private final boolean fromQRreader;
    private final boolean fromANIUI;
    private boolean flagConsignmentStock;
    @BindView(R.id.consignment_users_main_container)
    LinearLayout discrepancyContainer;
    @BindView(R.id.consignment_users_stock_detail_container)
    LinearLayout consignmentStockDetailContainer;
    @BindView(R.id.consignment_users_available_branch)
    TextView mConsignmentBranchName;
    @BindView(R.id.consignment_users_available_item_count)
    TextView mConsignmentAvailableItemCount;
    @BindView(R.id.bin1_container)
    LinearLayout bin1Container;
    @BindView(R.id.bin2_container)
    LinearLayout bin2Container;
    @BindView(R.id.text_features_container)
    LinearLayout textFeaturesContainer;
    @BindView(R.id.Interested_in_n_also_bought_container)
    LinearLayout mInterestedNAlsoBoughtContainer;
    @BindView(R.id.interested_in_container_main_container)
    LinearLayout mInterestedContainer;
    @BindView(R.id.also_bought_container_main_container)
    LinearLayout mAlsoBoughtContainer;
    @BindView(R.id.label_unit_of_measure_container)
    LinearLayout umUOMContainer;
    @BindView(R.id.label_recently_order_amount_container)
    LinearLayout recentlyOrderedAmountContainer;
    @BindView(R.id.qty_price_container)
    LinearLayout qtyPriceContainer;
    @BindView(R.id.size_selector_container)
    LinearLayout sizeSelectorContainer;
    @BindView(R.id.video_container)
    LinearLayout videoContainer;
    @BindView(R.id.descriptions_container)
    LinearLayout mDescriptionContainer;
    @BindView(R.id.item_ext_desc_container)
    LinearLayout mExtDescContainer;
    @BindView(R.id.specification_container_html)
    LinearLayout mSpecContainer;
    @BindView(R.id.dg_label)
    ImageView mDgLabelBtn;
    @BindView(R.id.item_price_container)
    RelativeLayout itemPriceContainer;
    @BindView(R.id.product_id_container)
    LinearLayout productIDContainer;
    @BindView(R.id.color_container)
    RelativeLayout colorContainer;
    @BindView(R.id.size_main_container)
    RelativeLayout sizeMainContainer;
    @BindView(R.id.stock_detail_container)
    RelativeLayout mStockDetailContainer;
    @BindView(R.id.item_varient_container)
    RelativeLayout itemVariantContainer;
    @BindView(R.id.discrepancy_container)
    RelativeLayout discrepancyContainerCheck;
    @BindView(R.id.discrepancy_textview_container)
    RelativeLayout discContainer;
    @BindView(R.id.stock_detail_headers_container)
    RelativeLayout stockDetailContainer;
    @BindView(R.id.pic_scan_entry_confirmbtn)
    Button btnUpdatePickQty;
    @BindView(R.id.pic_scan_entry_cancelbtn)
    Button cancelBtn;
    @BindView(R.id.img_btn_print)
    ImageView scannerBtn;
    PreviewView mPreviewView;
    @BindView(R.id.bmb)
    BoomMenuButton bmb;
    AlertDialog alertDialogCam;
    @BindView(R.id.color_selector)
    View colorSelector;
    @BindView(R.id.detail_view_nested_scroll)
    NestedScrollView mainScrollView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.image_place_holder)
    ImageView placeHolderImage;
    @BindView(R.id.horizontalWheelView)
    HorizontalWheelView qtyWheelView;
    @BindView(R.id.pager_indicator)
    PageIndicator mIndicator;
    @BindView(R.id.item_image_progress)
    ProgressBar itemImageProgress;
    @BindView(R.id.stock_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.list_item_color)
    RecyclerView itemColorsRecyclerView;
    @BindView(R.id.list_item_size)
    Gallery itemSizesRecyclerView;
    @BindView(R.id.button_decrease_containerSecond)
    RelativeLayout mDecreaseBtn;
    @BindView(R.id.button_increaseSecond)
    TextView mIncreaseBtn;
    @BindView(R.id.button_increase)
    TextView mIncrement;
    @BindView(R.id.button_decrease)
    TextView mDecrement;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.qty_price)
    TextView qTYPrice;
    @BindView(R.id.unit_price)
    TextView unitPrice;
    @BindView(R.id.empty_stock_label)
    TextView emptyStockLabel;
    @BindView(R.id.text_ordered_qty)
    TextView textOQty;
    @BindView(R.id.text_picked_qty)
    TextView textPQty;
    @BindView(R.id.text_product_id)
    TextView textProductID;
    @BindView(R.id.text_bin_1)
    TextView textBin1;
    @BindView(R.id.text_bin_2)
    TextView textBin2;
    @BindView(R.id.text_features)
    TextView textFeatures;
    @BindView(R.id.text_spec)
    TextView textSpec;
    @BindView(R.id.qty_price_tag_with_gst)
    TextView qTYPriceWithGST;
    @BindView(R.id.unit_price_with_gst)
    TextView unitPriceWithGST;
    @BindView(R.id.text_title_hide_stock_on_hand)
    TextView titleStockOnHand;
    @BindView(R.id.stock_discrepancy_check_box)
    TextView discrepancyCheckBox;
    @BindView(R.id.orderedQtyTV)
    TextView orderedQtyTV;
    @BindView(R.id.pickedQtyTV)
    TextView pickedQtyTV;
    @BindView(R.id.viewUnitMesureTV)
    TextView unitOfMesure;
    @BindView(R.id.text_unit_of_measure)
    TextView textUOM;
    @BindView(R.id.v_item_code)
    TextView vItemCodeTv;
    @BindView(R.id.v_line_number)
    TextView lineNumber;
    @BindView(R.id.pick_slip_number)
    TextView pickSlipNumber;
    @BindView(R.id.item_code)
    TextView itemCode;
    @BindView(R.id.recent_ordered_item_image_view)
    ImageView recentOrderedItemImage;
    @BindView(R.id.text_recently_order_amount)
    TextView recentlyOrderAmount;
    @BindView(R.id.text_recently_order_date)
    TextView recentlyOrderDate;
    @BindView(R.id.webView1)
    WebView mWebView;
    /**
     * Builder for the dangerous goods popup; showPopUpDialog replaces it with a new builder each
     * time it runs.
     */
    AlertDialog.Builder popUpDialog;
    /**
     * Builder for the camera scanner popup; showPopUpDialogCamScanner replaces it each time the
     * scanner button opens the dialog.
     */
    AlertDialog.Builder popUpDialogCamScanner;
    @BindView(R.id.text_qtySecond)
    EditText mPickedItemQty;
    @BindView(R.id.text_qty)
    EditText mQty;
    /**
     * True while a long press on the cart increase button is held. RptUpdater keeps adding one
     * every 50 ms while it stays true, and the touch listener clears it on ACTION_UP or
     * ACTION_CANCEL.
     */
    private boolean mAutoIncrement = false;
    /**
     * Same role as mAutoIncrement for the cart decrease button: RptUpdater subtracts while it is
     * true, and lifting the finger clears it.
     */
    private boolean mAutoDecrement = false;
    /**
     * Angle last read from the quantity wheel. Each rotation event compares the new angle with
     * this one to decide the step direction, then stores the new angle here.
     */
    private float previousDegreesAngle = 0;
    private ImageAnalyzer mImageAnalyzer;
    private String selectedColor = null;
    private String selectedSize = null;
    private String selectedPrice = null;
    private String selectedCodeOver = null;
    /**
     * Set when a hardware scanner read arrives through onBarcodeEvent.
     */
    private boolean barcodeScanned = false;
    /**
     * Variants grouped by colour name. getUniqueItmVariants fills it and the colour carousel reads
     * it when a colour reaches the centre, to list that colour's sizes. ArrayListMultimap keeps
     * every variant of a colour in arrival order, and asking for an absent colour returns an empty
     * collection rather than null.
     */
    private Multimap<String, ItmVariant> colorMap = ArrayListMultimap.create();
    /**
     * Variants that have a usable size but no usable colour, rebuilt from scratch on each
     * getUniqueItmVariants call and used as the size source when the colour picker is hidden.
     */
    private List<ItmVariant> sizeListOnly = new ArrayList<>();
    /**
     * Adapter behind the colour carousel; created in initItemVarientView and filled by setItemData
     * with one ItemColor per colour name.
     */
    private ItemColorRecycleAdapter mItemColorRecycleAdapter;
    /**
     * Adapter behind the size gallery; reloaded on every colour change and by setItemData. Its
     * item at the selected position supplies size, price, code and bins.
     */
    private ItemSizeAdapter mItemSizeRecycleAdapter;
    private ItemDataProDetails mItem;
    private CarouselLayoutManager colorLayoutManager;
    private ContractorResponse mContractor;
    /**
     * Set when any variant has a size but no usable colour. setItemData then hides the colour
     * picker and builds the size list from sizeListOnly alone.
     */
    private boolean isColorEmpty = false;
    /**
     * True while the quantity wheel is being touched. The scroll view's touch listener returns
     * this value, so true consumes the touch and stops the page from scrolling while the wheel
     * turns; a 500 ms timer sets it back to false.
     */
    private boolean mScrollable;
    /**
     * Index in the size list of the recently ordered size, or -1 when there is none. The first
     * colour selection uses it once instead of the middle size.
     */
    private int sizeIndex = -1;
    /**
     * Lets only the first colour selection apply sizeIndex; every later colour change selects the
     * middle size of the new list.
     */
    private boolean flagFirstTime = true;
    /**
     * Code of the recently ordered variant, kept from the product answer so every colour or size
     * selection can compare the selected code with it and show or hide the badge.
     */
    private String mRecentlyOredrItem;
    /**
     * Lets the first colour selection, which comes from the initial carousel scroll, keep the
     * recently ordered badge; later colour changes hide it before setRecentlyOderItem decides
     * again.
     */
    private boolean flagRecentlyOderItemColor = true;
    /**
     * Same first-time guard for the size gallery's first selection event.
     */
    private boolean flagRecentlyOderItemSize = true;
    /**
     * Branch name and stock count from the automatic consignment stock lookup.
     * hideSomeLableAccordingToUser writes them back into the header when the screen is rebuilt.
     */
    private String mBranchName;
    private String mProductCount;
    /**
     * Marks that the next stock answer was asked for by tapping the stock on hand title and must
     * fill the stock table. Automatic lookups for consignment users leave it false, so their
     * answer only fills the branch and count header.
     */
    private boolean mStockOnHand = false;
    private boolean isRecentlyOderItem = false;
    /**
     * Adapter of the stock table, cleared and refilled by showStockResponse.
     */
    private StockDetailRecycleAdapter mStockDetailRecycleAdapter;
    /**
     * Stock list and empty label views kept so showStockResponse can scroll either of them into
     * view with requestChildFocus after an answer.
     */
    private View targetView;
    // ExecutorService to manage the camera in separate thread
    private ExecutorService mCameraExecutor;
    /**
     * Lets only the first barcode read after the camera opens go to the server. initializeCamera
     * clears it and closeCamera sets it, and the analyzer checks it before each barcode.
     */
    private boolean mScanHandled = false;

    /**
     * Pending CameraX provider from initializeCamera. Its listener binds the preview,
     * onRequestPermissionsResult binds after a late grant, and closeCamera either unbinds through
     * it or cancels it.
     */
    private ListenableFuture mCameraProviderFuture;
    /**
     * Package-named preferences opened in onCreate; USER_CODE, USER_INFO and CONTRACTOR_INFO are
     * read from this file.
     */
    private SharedPreferences preferences;
    /**
     * Cart quantity last parsed from mQty. doIncrement tests it before parsing the field, so the
     * value left by the previous step decides whether the upper stop applies.
     */
    public int mValue;
    /**
     * Most recent recently ordered amount dialog or label count dialog. The Cancel and Done
     * handlers and onDestroy dismiss whichever of them was created last.
     */
    private AlertDialog aDialog;
    private String mStringVal;
    private View targetViewEmpty;
    /**
     * Slips that contain this product, taken from the first product answer. The edit and update
     * requests send the OrderlineNo of its last entry, or an empty string when it is empty.
     */
    private List<SlipsThatContainProDetails> slipThatConDetailsArray = new ArrayList<>();
    /**
     * Last scanned code after formatString, from either the camera or the hardware scanner.
     */
    private String mQRCode = null;
    /**
     * Small image URL of the item from the first answer; the dangerous goods popup loads it.
     */
    String mImageUrl = "";

    /**
     * View model scoped to the activity, so other screens of the same activity see what is posted.
     * The confirm button and the toolbar back arrow post the pick status and run number to it.
     */
    private TabViewModel mTabViewModel = null;

    /**
     * Run, slip, web ID flag, web ID and order line read from the fragment arguments. Every
     * product details and pick quantity request is built from them. isWebID and webId are
     * overwritten when a scan adds a unit, and the confirm button sends the overwritten values.
     */
    String getRunNo = "";
    String slipNumber = "";
    String isWebID = "";
    String webId = "";
    String orderLineNo = "";
    /**
     * UN number and class of the dangerous goods data, filled when the DG label is tapped and
     * passed to the popup.
     */
    String munNo = "";
    String mDgClass = "";
    /**
     * Picking presenter created in initializePresenter; product details and pick quantity calls go
     * through it and answer through the PickingView callbacks.
     */
    PickingPresenterImpl mPickingPresenter = null;
    /**
     * Pick status posted to the shared view model. It stays "1" unless the arguments carry isWebId
     * "1" together with a statusPickId value.
     */
    String statusPickId = "1";

    /**
     * Sets both final entry flags to false; all entry data reaches the screen through the
     * arguments bundle instead.
     */
    public ProductDetailsPM() {
        this.fromQRreader = false;
        this.fromANIUI = false;
    }

    /**
     * Builds an instance whose arguments hold the product wrapped with Parceler under BUNDLE_EXTRA
     * and the two entry flags under FROM_QR and FROM_ANIUI.
     */
    public static ProductDetailsPM newInstance(Item productObject, boolean fromQR, boolean fromANIUI) {
        ProductDetailsPM fragment = new ProductDetailsPM();
        Bundle args = new Bundle();
        args.putParcelable("BUNDLE_EXTRA", Parcels.wrap(productObject));
        args.putBoolean("FROM_QR", fromQR);
        args.putBoolean("FROM_ANIUI", fromANIUI);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Setting up google analytics
        if (null != MainActivity.mainActivity)
            MainActivity.mainActivity.setTracker(getTAG());
        // Opened here so it exists before onCreateView reads USER_CODE from it.
        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_p_m_product_details, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            // The static handle is published right after binding, so it is set even when a later
            // setup step throws and the catch below ends setup early.
            productDetailFragment = this;

            // Pan mode shifts the window to keep the focused quantity field visible above the
            // keyboard; onDestroy switches back to ADJUST_NOTHING.
            getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            targetView = view.findViewById(R.id.stock_recycler_view);
            targetViewEmpty = view.findViewById(R.id.empty_stock_label);

            //Lock Navigation drawer
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);

            ((MainActivity) getLifecycleActivity()).registerReceiver(this);

            //setup image analyzer
            mImageAnalyzer = new ImageAnalyzer(getChildFragmentManager());

            //Initializing the pop-up dialog
            popUpDialog = new AlertDialog.Builder(getContext());
            popUpDialogCamScanner = new AlertDialog.Builder(getContext());

            // Guest users, and users missing either a stock room code in the stored login or an
            // employee code in preferences, get the floating menu hidden, which removes the label
            // print and cancel buttons.
            LoginResponse retrieveObject = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            String empCode = preferences.getString("USER_CODE", "");

            // requireActivity scopes the view model to the activity, so the same instance is
            // shared with any screen that reads it from that activity.
            mTabViewModel = new ViewModelProvider(requireActivity()).get(TabViewModel.class);
            if (retrieveObject.isIsGuestUser()) {
                bmb.setVisibility(View.INVISIBLE);
            } else {
                if (retrieveObject.getStockRoomCode() == null || retrieveObject.getStockRoomCode().isEmpty() || empCode == null || empCode.isEmpty()) {
                    bmb.setVisibility(View.INVISIBLE);
                }
            }

            // The arguments must hold isWebId, because equals is called on its value; without it
            // the exception reaches the catch below and the rest of setup is skipped. Both
            // branches read the same five keys, and only isWebId "1" also takes statusPickId.
            Bundle bundle = getArguments();
            if (bundle != null) {
                if (bundle.getString("isWebId").equals("1")) {
                    getRunNo = bundle.getString("getRunNo");
                    slipNumber = bundle.getString("getSlipNo");
                    isWebID = bundle.getString("isWebId");
                    webId = bundle.getString("getWebId");
                    orderLineNo = bundle.getString("orderLineNo");

                    if (bundle.getString("statusPickId") != null) {
                        statusPickId = bundle.getString("statusPickId");
                    }
                    Log.e("OBJ DATA 1:- ", getRunNo + " : " + slipNumber + " : " + isWebID + " : " + webId + " : " + orderLineNo);
                } else {
                    getRunNo = bundle.getString("getRunNo");
                    slipNumber = bundle.getString("getSlipNo");
                    isWebID = bundle.getString("isWebId");
                    webId = bundle.getString("getWebId");
                    orderLineNo = bundle.getString("orderLineNo");
                    Log.e("OBJ DATA 0:-  ", getRunNo + " : " + slipNumber + " : " + isWebID + " : " + webId + " : " + orderLineNo);
                }
            }

            // The camera scanner opens only with a network connection, because each read is sent
            // to the server; offline the user gets a warning dialog instead.
            scannerBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean networkActive = CommonUtils.getInstance().isNetworkConnected();
                    if (networkActive) {
                        for (int i = 0; i < slipThatConDetailsArray.size(); i++) {
                            String slipOrderLineNo = slipThatConDetailsArray.get(i).OrderlineNo;
                        }
                        showPopUpDialogCamScanner();
                    } else {
                        showAlertDialog(false, "Warning", "No internet connection was found", null);
                    }
                }
            });

            //Initializing the pop-up dialog
            popUpDialog = new AlertDialog.Builder(getContext());

            // A tap adds one picked unit, up to the ordered quantity, and a long press jumps to
            // the ordered quantity. Both only change the field; nothing reaches the server until
            // confirm is pressed.
            mIncreaseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    increasePickedCount();
                }
            });

            mIncreaseBtn.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    increasePickedCountLongPress();
                    return true;
                }
            });

            // A tap removes one picked unit down to 0, and a long press resets the field to 0; the
            // server is not contacted.
            mDecreaseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    decreasePickedCount();
                }
            });

            mDecreaseBtn.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    decreasePickedCountLongPress();
                    return true;
                }
            });

            // Hides the keyboard on any editor action and returns false, so the field's default
            // action for that key still runs.
            mPickedItemQty.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mPickedItemQty.getWindowToken(), 0);
                    return false;
                }
            });
            // Confirm sends the typed picked count as an edit. Example: with 5 ordered, typing 6
            // shows the exceed message and typing 4 sends "4"; empty text shows the empty message.
            // Offline only a warning dialog appears.
            btnUpdatePickQty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPickedItemQty.getText().length() > 0) {
                        int enterItemCount = Integer.parseInt(mPickedItemQty.getText().toString());
                        int orderedItemCount = Integer.parseInt(mItem.getOrderedQty());

                        if (enterItemCount <= orderedItemCount) {
                            //do code for edit and update process
                            if (CommonUtils.getInstance().isNetworkConnected()) {
                                editPickQty(mPickedItemQty.getText().toString());
                                // The status and run number are posted to the shared view model as
                                // soon as the edit is sent, without waiting for
                                // showEditPickQtyResponce.
                                ProductDetailsStatusData mTabViewModelData = new ProductDetailsStatusData();
                                mTabViewModelData.setMUpdatedRequestStatus(statusPickId);
                                mTabViewModelData.setMUpdatedRunNo(getRunNo);
                                mTabViewModel.setUpdateRequest(mTabViewModelData);
                            } else {
                                showAlertDialog(false, "Warning", "No internet connection was found", null);
                            }


                        } else {
                            showSnackBarError(getResources().getString(R.string.picking_msg_exceed));
                        }
                    } else {
                        showSnackBarError(getResources().getString(R.string.picking_msg_empty));
                    }
                }
            });

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });

            //Initialize floating action buttons
            setUpFloatingActionMenu();
        } catch (Exception e) {
            // A failure anywhere in setup is only printed; the view, or null if inflation failed,
            // is still returned, and listeners after the failing step are not attached.
            e.printStackTrace();
        }

        return view;
    }


    /**
     * Show the popUp dialog with the DG label. Highlights the dg label for better visibility
     */
    public void showPopUpDialog(String unNumber, String className, String imageUrl) {
        try {
            // A new builder on each call replaces the one made in onCreateView, so each popup gets
            // its own freshly inflated layout.
            popUpDialog = new AlertDialog.Builder(getContext());

            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.pm_danger_gods_popup_screen, null);
            popUpDialog.setView(dialogView);

            final AlertDialog alertDialog = popUpDialog.create();
            // The transparent background and bottom gravity let the dialog's own layout appear as
            // a sheet at the bottom. With cancelable false, back and outside taps do nothing and
            // only the close button dismisses it.
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.setCancelable(false);

            Window popupWindow = alertDialog.getWindow();
            popupWindow.setGravity(Gravity.BOTTOM);
            alertDialog.show();

            ImageView closeBtn = dialogView.findViewById(R.id.btn_close);
            TextView UNnumber = dialogView.findViewById(R.id.id_un_number);
            TextView ClassName = dialogView.findViewById(R.id.id_class_name);
            ImageView dgImageView = dialogView.findViewById(R.id.dg_img_view);

            UNnumber.setText(unNumber);
            ClassName.setText(className);

            // Glide loads the item's small image into the popup and shows image_empty when loading
            // fails; the request is tied to this fragment's lifecycle.
            Glide.with(this)
                    .load(imageUrl)
                    .error(R.drawable.image_empty)
                    .into(dgImageView);


            //Cancel button click listener
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != alertDialog) {
                        alertDialog.dismiss();
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Show the popUp dialog with the CAM Scanner show the scan button
     */
    public void showPopUpDialogCamScanner() {
        try {
            popUpDialogCamScanner = new AlertDialog.Builder(getContext());
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_pop_up_cam_scanner, null);
            popUpDialogCamScanner.setView(dialogView);

            // Kept in alertDialogCam so showProductDetails can dismiss the dialog once the answer
            // for a scanned code arrives.
            alertDialogCam = popUpDialogCamScanner.create();
            alertDialogCam.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialogCam.setCancelable(false);

            Window popupWindow = alertDialogCam.getWindow();
            popupWindow.setGravity(Gravity.BOTTOM);
            alertDialogCam.show();

            ImageView closeBtn = dialogView.findViewById(R.id.btn_close);
            // mPreviewView must be set before initializeCamera, because bindPreview attaches the
            // preview surface to this view when the provider is ready.
            mPreviewView = dialogView.findViewById(R.id.PMPopCameraxPreview);

            initializeCamera();
            //Cancel button click listener
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing the dialog also stops the camera, so frames are no longer analysed
                    // after the sheet is gone.
                    if (null != alertDialogCam) {
                        alertDialogCam.dismiss();
                    }
                    closeCamera();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initializeCamera() {
        // Cleared so the next barcode read is handled; closeCamera sets it again after the first
        // read or when the dialog closes.
        mScanHandled = false;
        // A new single-thread executor on each opening, because closeCamera shuts the previous one
        // down; the analyzer runs on it, one frame at a time.
        mCameraExecutor = Executors.newSingleThreadExecutor();
        mCameraProviderFuture = ProcessCameraProvider.getInstance(getContext());
        // The listener runs on the main executor once the provider is ready. Without camera
        // permission it requests it with code 101 and onRequestPermissionsResult binds after a
        // grant; with permission it binds straight away. Errors from a cancelled or failed
        // provider are only printed.
        mCameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        //camera permission not yet granted. request it here
                        String[] CAMERA_PERMISSION = {Manifest.permission.CAMERA};
                        requestPermissions(CAMERA_PERMISSION, 101);
                    } else {
                        // camera permission is granted already, bind the preview
                        ProcessCameraProvider cameraProvider = (ProcessCameraProvider) mCameraProviderFuture.get();
                        bindPreview(cameraProvider, orderLineNo);
                    }
                } catch (ExecutionException | CancellationException e) {
                    // Handle any errors (including cancellation) here.
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }, ContextCompat.getMainExecutor(getContext()));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 101 with its first result granted binds the preview; a denial leaves
        // the dialog open with no camera image.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                bindPreview((ProcessCameraProvider) mCameraProviderFuture.get(), orderLineNo);
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void bindPreview(@NonNull ProcessCameraProvider cameraProvider, String orderLine) {
        // Binds the back camera's preview, capture and analysis use cases to this fragment's
        // lifecycle, so CameraX stops them when the fragment is destroyed.
        Preview preview = new Preview.Builder().build();
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();
        preview.setSurfaceProvider(mPreviewView.getSurfaceProvider());

        ImageCapture imageCapture = new ImageCapture.Builder().build();
        // Frames target 1280x720. With keep-only-latest, frames that arrive while the analyzer
        // still holds one are dropped, so reads are never queued behind stale frames.
        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                .setTargetResolution(new Size(1280, 720))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();

        //setup image analyzer
        imageAnalysis.setAnalyzer(mCameraExecutor, mImageAnalyzer);

        // Unbinding everything first lets a reopened dialog bind again instead of failing because
        // the previous use cases are still bound.
        cameraProvider.unbindAll();

        cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalysis);
    }

    private ToneGenerator toneGen;

    /**
     * Gives audible and haptic feedback for a camera read: a short tone on the notification stream
     * and a 250 ms vibration.
     */
    private void scannerSoundAndVibration() {
        //play barcode read beep
        if (toneGen == null) {
            // Created once and reused for every read; onDestroy releases it and sets it back to
            // null.
            toneGen = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200);
        }
        toneGen.startTone(ToneGenerator.TONE_CDMA_PIP);
        //Vibrate the device
        Vibrator v = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 250 milliseconds
        v.vibrate(250);
    }

    private void closeCamera() {
        // Set before anything else, so any frame result still in flight stops at the mScanHandled
        // check instead of sending another lookup.
        mScanHandled = true;
        mCameraExecutor.shutdown();
        // When the provider is ready its use cases are unbound; when it is still pending it is
        // cancelled, and the listener in initializeCamera then catches the CancellationException
        // instead of binding.
        if (mCameraProviderFuture.isDone() && !mCameraProviderFuture.isCancelled()) {
            try {
                ((ProcessCameraProvider) mCameraProviderFuture.get()).unbindAll();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            mCameraProviderFuture.cancel(true);
        }
    }

    /**
     * Asks the server for the product by scanned code with isWebId "0", using the argument run,
     * slip and line. The answer comes back through showProductDetails, which treats it as one
     * scanned unit of the current item.
     */
    public void getScannedProductDetail(String scannedCode) {
        try {
            ProductDetailsRequest productDetailsRequest = new ProductDetailsRequest();
            productDetailsRequest.setScanCode(scannedCode);
            productDetailsRequest.setIsWebId("0");
            productDetailsRequest.setRunNo(getRunNo);
            productDetailsRequest.setSlipNumber(slipNumber);
            productDetailsRequest.setOrderLine(orderLineNo);
            mPickingPresenter.getProductDetails(productDetailsRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives camera frames from bindPreview, decodes barcodes with ML Kit and sends the first
     * decoded value to the server as a scan code.
     */
    public class ImageAnalyzer implements ImageAnalysis.Analyzer {
        /**
         * Fragment manager passed in at construction from getChildFragmentManager.
         */
        private FragmentManager mFragmentManager;

        public ImageAnalyzer(FragmentManager fragmentManager) {
            this.mFragmentManager = fragmentManager;
        }

        @Override
        public void analyze(@NonNull ImageProxy image) {
            // Wraps the camera frame together with its rotation, so ML Kit decodes codes in the
            // orientation the sensor delivered.
            InputImage inputImage = InputImage.fromMediaImage(image.getImage(), image.getImageInfo().getRotationDegrees());

            new BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(
                            Barcode.FORMAT_QR_CODE,
                            Barcode.FORMAT_CODE_128,
                            Barcode.FORMAT_CODE_39,
                            Barcode.FORMAT_PDF417,
                            Barcode.FORMAT_AZTEC)
                    .build();

            // A new scanner client for every frame, closed again in onComplete together with the
            // frame.
            BarcodeScanner scanner = BarcodeScanning.getClient();
            scanner
                    .process(inputImage)
                    .addOnSuccessListener(new OnSuccessListener<List<Barcode>>() {
                        @Override
                        public void onSuccess(List<Barcode> barcodes) {
                            // Only the first barcode read after the scanner opens triggers
                            // feedback, a lookup and closeCamera. An empty list does nothing, and
                            // the frame is still closed in onComplete.
                            for (Barcode barcode : barcodes) {
                                if (mScanHandled) {
                                    break;
                                }
                                if (barcode.getRawValue() == null)
                                    continue;
                                Rect bounds = barcode.getBoundingBox();
                                Point[] corners = barcode.getCornerPoints();

                                int valueType = barcode.getValueType();
                                // The raw value is normalised with formatString; the same string
                                // is stored in mQRCode and sent as the scan code.
                                String rawValue = CommonUtils.formatString(barcode.getRawValue());
                                Log.i("BarCode test :: ", rawValue);

                                //play scanner sound and vibrate the device
                                scannerSoundAndVibration();

                                // Stored before the lookup starts, so mQRCode already holds this
                                // read when the answer arrives.
                                mQRCode = rawValue;
                                getScannedProductDetail(rawValue);

                                //Always clean after image use
                                closeCamera();
                                image.close();
                            }

                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // Failures are only logged; onComplete still runs afterwards and
                            // closes the frame and the scanner.
                            Log.e("scanner update", e.toString());


                        }
                    })
                    .addOnCompleteListener(new OnCompleteListener<List<Barcode>>() {
                        @Override
                        public void onComplete(@NonNull Task<List<Barcode>> task) {

                            //Close the image to clean
                            image.close();
                            scanner.close();
                        }
                    });
        }


    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");

        // hiding the keyboard
        Handler handler = new Handler();
        // Hides the keyboard 1.5 s after resuming, through a handler on the main looper.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtils.getInstance().hideKeyboard(getLifecycleActivity());
            }
        }, 1500);

        // A screen that resumes while not attached or not visible removes itself from the back
        // stack.
        if (!isAdded() || !isVisible()) {
            goBack();
        }
    }

    @Override
    public void onDestroy() {
        // Undoes what onCreateView set on the activity: the soft input mode goes back to
        // ADJUST_NOTHING, the keyboard is hidden, and the navigation drawer is unlocked.
        getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        CommonUtils.getInstance().hideKeyboard(getLifecycleActivity());
        productDetailFragment = null;
        productDetailFragmentFromQR = null;
        // Dismisses the last dialog kept in aDialog.
        if (aDialog != null)
            aDialog.dismiss();
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        // Releasing the tone generator frees its audio resources; null lets a later scan create a
        // new one.
        if (toneGen != null) {
            toneGen.release();
            toneGen = null;
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // reboom folds the floating menu back before the view goes, and its position is saved so
        // updateFloatingBtnXY on the next screen can restore it.
        if (bmb != null)
            bmb.reboom();
        // Clears the application-wide main product details flag.
        BaseApplication.getBaseApplication().setLoadMainProductDetailsScreen(false);
        saveFloatingBtnXY();
        productDetailFragment = null;

        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    @Override
    public void onPause() {
        // Releases the camera held by a QR reader screen, if one exists, whenever this screen
        // pauses.
        if (QRReaderFragment.qrReaderFragment != null)
            QRReaderFragment.qrReaderFragment.releaseCamera();
        super.onPause();
        Log.d(TAG, "onPause");
    }

    @Override
    protected void setUpUI() {
        Log.d(TAG, "setUpUI");

        // Loading stays on until showProductDetails or showErrorMessage clears it. The request is
        // built from the argument values, so mPickingPresenter must already be set by
        // initializePresenter.
        setLoading(true, null);
        ProductDetailsRequest productDetailsRequest = new ProductDetailsRequest();
        productDetailsRequest.setScanCode(webId);
        productDetailsRequest.setIsWebId(isWebID);
        productDetailsRequest.setRunNo(getRunNo);
        productDetailsRequest.setSlipNumber(slipNumber);
        productDetailsRequest.setOrderLine(orderLineNo);
        mPickingPresenter.getProductDetails(productDetailsRequest);

        // The contractor stored in preferences decides whether the recently ordered badge may
        // show.
        mContractor = retrieveContractorResponseFromSharedPreferences();
        videoContainer.bringToFront();
        // Bring the size container above the video player
        sizeSelectorContainer.bringToFront();
        // A fresh multimap, so variants of a previous load do not mix into this product's colours.
        colorMap = ArrayListMultimap.create();

        // Adapters and selection listeners must exist before the product answer arrives, because
        // setItemData fills the adapters and moves the selections.
        initRecyclerView();
        initItemVarientView();
        hideSomeLableAccordingToUser();

        mInterestedNAlsoBoughtContainer.setVisibility(View.VISIBLE);
        // mItem is only set by showProductDetails, so on a first load this is skipped and
        // showProductDetails repeats the same test.
        if (mItem != null) {
            isRecentlyOderItem = mItem.getIsRecentlyOrderedItem() != null && !mItem.getIsRecentlyOrderedItem().isEmpty() && mItem.getIsRecentlyOrderedItem().equals("1") ? true : false;
        }

        mQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes the total whenever the cart quantity text changes and a price is
                // known. A typed 0 is replaced by 1, and that setText runs this watcher once more
                // with "1"; empty text gives a total for 0.
                if (selectedPrice != null && !selectedPrice.isEmpty()) {
                    int valueOfQty = 0;
                    if (!mQty.getText().toString().isEmpty()) {
                        valueOfQty = Integer.parseInt(mQty.getText().toString());
                        if (valueOfQty == 0) {
                            mQty.setText("1");
                            valueOfQty = 1;
                        }
                    }
                    calTotalPriceAndGST(selectedPrice, valueOfQty);
                }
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
            public boolean onLongClick(View view) {
                // Long press starts RptUpdater, and returning false leaves the event unconsumed.
                mAutoIncrement = true;
                repeatUpdateHandler.post(new RptUpdater());
                return false;
            }
        });

        // Ends auto increment when the finger lifts or the gesture is cancelled. Returning false
        // leaves click and long click handling to the view.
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

        mDecrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doDecrement(true);
            }
        });

        mDecrement.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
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

        qtyWheelView.bringToFront();
        // Each rotation event compares the new angle with the previous one: a negative wrapped
        // step calls doIncrement and a positive one doDecrement, both with the ten-unit step.
        // Example: 350 then 10 degrees is a wrapped step of +20, so the quantity goes down by ten.
        qtyWheelView.setListener(new HorizontalWheelView.Listener() {

            @Override
            public void onRotationChanged(double radians) {
                try {
                    float degreesAngle = (float) qtyWheelView.getDegreesAngle();
                    int comparedAngle = compareAngles(previousDegreesAngle, degreesAngle);
                    if (comparedAngle == -1) {
                        doIncrement(false);
                    } else if (comparedAngle == 1) {
                        doDecrement(false);
                    }
                    previousDegreesAngle = degreesAngle;
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }

        });

        //Re-enable scrolling 500 ms after the wheel was touched
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                // Enable scrolling again.
                setScrollingDisabled(false);
            }
        };
        // Each touch blocks page scrolling and restarts a 500 ms timer, so scrolling comes back
        // 500 ms after the last touch event on the wheel. The handler is created lazily on the
        // first touch, and returning false leaves the touch to the wheel.
        qtyWheelView.setOnTouchListener(new View.OnTouchListener() {
            Handler handler;
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setScrollingDisabled(true);
                if (handler == null) {
                    handler = new Handler();
                }

                handler.removeCallbacks(myRunnable);

                handler.postDelayed(myRunnable, 500);

                return false;
            }
        });

        // Returning mScrollable: when true the touch is consumed, so the scroll view does not
        // scroll while the wheel is in use.
        mainScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return isScrollable();
            }
        });

        titleStockOnHand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "unselected" tag sets mStockOnHand and requests stock, so the response fills
                // the stock table. Otherwise the table is collapsed and the tag reset.
                if (titleStockOnHand.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected))) {
                    mStockOnHand = true;
                    performStockRequest(getStockDetailRequest());
                } else {
                    titleStockOnHand.setText(getLifecycleActivity().getResources().getString(R.string.title_products_detail_selected));
                    titleStockOnHand.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected));
                    stockDetailContainer.setVisibility(View.GONE);
                    emptyStockLabel.setVisibility(View.GONE);
                }

            }
        });

        // Tag "1" means the selected variant has no report yet and opens the count dialog; tag
        // "0", set after a report, ignores the tap.
        discrepancyCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (discrepancyCheckBox.getTag().equals("1")) {
                    enterActualStockCountAlertDialog(false);
                }
            }
        });
    }

    public StockDiscrepancyRequest setValueToStockDiscrepancyRequest(String stockCount) {
        // Fills the discrepancy request from the stored contractor when one is available, or else
        // from the login's stock room with empty contractor fields. If MainActivity.mainActivity
        // is null, the empty ContractorResponse created here is used. The item code is
        // selectedCodeOver and the count is the text typed in the dialog.
        StockDiscrepancyRequest stockDiscrepancyRequest = new StockDiscrepancyRequest();
        LoginResponse retrieveObject = retrieveObjectFromSharedPreferences();
        ContractorResponse response = new ContractorResponse();
        if (MainActivity.mainActivity != null)
            response = ((MainActivity) getLifecycleActivity()).retrieveContractorResponseFromSharedPreferences();
        if (response != null) {
            stockDiscrepancyRequest.setStockRoomCode(response.getStockRoomCode());
            stockDiscrepancyRequest.setContractorBarcode(response.getBarcode());
            stockDiscrepancyRequest.setContractorName(response.getFirstName());
        } else {
            stockDiscrepancyRequest.setStockRoomCode(retrieveObject.getStockRoomCode());
            stockDiscrepancyRequest.setContractorBarcode("");
            stockDiscrepancyRequest.setContractorName("");
        }
        stockDiscrepancyRequest.setItemCode(selectedCodeOver);
        stockDiscrepancyRequest.setEmail(retrieveObject.getEmail());
        stockDiscrepancyRequest.setCustomerNo(retrieveObject.getCustomerNumber());
        stockDiscrepancyRequest.setSequence(retrieveObject.getDeliverySequence());
        stockDiscrepancyRequest.setStockCount(stockCount);
        return stockDiscrepancyRequest;
    }

    public LoginResponse retrieveObjectFromSharedPreferences() {
        // Decodes the login stored as JSON under USER_INFO; with no stored value Gson returns
        // null.
        return new Gson().fromJson(preferences.getString("USER_INFO", null), LoginResponse.class);
    }

    private void hideSomeLableAccordingToUser() {
        // Internal flag "2" or "3" shows the discrepancy area and writes back any consignment
        // branch and count already loaded; other users get the plain stock panel. Flag "3" alone
        // also hides the quantity total and item prices.
        UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        if (userForWebServiceCall != null && userForWebServiceCall.getInternalFlag() != null &&
                (userForWebServiceCall.getInternalFlag().equals("2") || userForWebServiceCall.getInternalFlag().equals("3"))) {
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
        if (userForWebServiceCall != null && userForWebServiceCall.getInternalFlag() != null &&
                (userForWebServiceCall.getInternalFlag() != null && userForWebServiceCall.getInternalFlag().equals("3"))) {
            qtyPriceContainer.setVisibility(View.GONE);
            itemPriceContainer.setVisibility(View.GONE);
        } else {
            qtyPriceContainer.setVisibility(View.VISIBLE);
            itemPriceContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Splits variants by colour. A colour counts only when it is not null, empty, "*None" or "-";
     * such variants go into colorMap, and one ItemColor per name goes into the result. Variants
     * without a colour but with a usable size go to sizeListOnly. Example: red/S, red/M, blue/S
     * gives [red, blue] with two entries under red.
     */
    private List<ItemColor> getUniqueItmVariants(final List<ItmVariant> listVariants) {
        List<ItemColor> uniqueColors = new ArrayList<>();
        sizeListOnly = new ArrayList<>();
        isColorEmpty = false;
        for (final ItmVariant p : listVariants) {
            if (p.getColour() != null && !p.getColour().equals("*None") && !p.getColour().isEmpty() && !p.getColour().equals("-")) {
                colorMap.put(p.getColour(), p);

                ItemColor itemColor = new ItemColor();
                itemColor.setColour(p.getColour());
                itemColor.setColourHexValue(p.getColourHexValue());


                if (!contains(uniqueColors, itemColor.getColour())) {
                    uniqueColors.add(itemColor);
                }
            } else {

                if (p.getSize() != null && !p.getSize().equals("*None") && !p.getSize().isEmpty() && !p.getSize().equals("-")) {
                    isColorEmpty = true;
                    sizeListOnly.add(p);
                }
            }
        }

        /**
         * Remove Duplicate elements from Arraylist using LinkedHashSet
         */
        return new ArrayList<>(new LinkedHashSet(uniqueColors));
    }

    /**
     * Linear search by colour name, used to keep only one ItemColor per colour in the result list.
     */
    boolean contains(List<ItemColor> itemColors, String colour) {
        for (final ItemColor item : itemColors) {
            if (item.getColour().equals(colour)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps every variant whose size is not null, empty or "*None", in input order. Unlike the
     * colour filter it keeps "-" and does not drop repeated sizes, so the list can hold the same
     * size twice.
     */
    private List<ItmVariant> getUniqueSizeVariants(final List<ItmVariant> listVariants) {

        List<ItmVariant> lstSizeSet = new ArrayList<>();

        for (final ItmVariant p : listVariants) {
            if (p.getSize() != null && !p.getSize().equals("*None") && !p.getSize().isEmpty()) {
                lstSizeSet.add(p);
            }
        }
        return lstSizeSet;
    }

    /**
     * Shows the badge only when the selected code equals the recently ordered variant, a
     * contractor exists and the item is flagged recently ordered. A null on either code leaves the
     * badge unchanged.
     */
    private void setRecentlyOderItem(String onProductCheckSelectedItemCode, String itmRecentlyOrderedVariant) {
        if (onProductCheckSelectedItemCode != null && itmRecentlyOrderedVariant != null) {
            if (onProductCheckSelectedItemCode.equals(itmRecentlyOrderedVariant) && mContractor != null && isRecentlyOderItem) {
                recentOrderedItemImage.setVisibility(View.VISIBLE);
            } else {
                recentOrderedItemImage.setVisibility(View.GONE);
            }
        }
    }

    private void setRecentlyOderAmount(boolean value) {
        if (value)
            recentlyOrderedAmountContainer.setVisibility(View.VISIBLE);
        else
            recentlyOrderedAmountContainer.setVisibility(View.GONE);
    }

    /**
     * Passing true makes the scroll view's touch listener consume touches, which stops scrolling;
     * false lets them through.
     */
    public void setScrollingDisabled(boolean value) {
        mScrollable = value;
    }

    public boolean isScrollable() {
        return mScrollable;
    }

    private void setItemData(ItemDataProDetails product) {
        // Fills every view from the product answer. Texts fall back to empty or "0" when absent,
        // the recently ordered block needs a contractor and the recently ordered flag, images come
        // from the image list or else the large image, and variants set up the colour and size
        // pickers. It ends with unit and total prices, using selectedPrice when a variant or the
        // item set one.
        mInterestedNAlsoBoughtContainer.setVisibility(View.VISIBLE);
        if (product.getMayInterested() != null && product.getMayInterested().size() > 0) {
            mInterestedContainer.setVisibility(View.VISIBLE);
        } else {
            mInterestedContainer.setVisibility(View.GONE);
        }

        if (product.getAlsoBought() != null && product.getAlsoBought().size() > 0) {
            mAlsoBoughtContainer.setVisibility(View.VISIBLE);
        } else {
            mAlsoBoughtContainer.setVisibility(View.GONE);
        }

        if (product.getPickSlip() != null) {
            pickSlipNumber.setText(product.getPickSlip());
        } else {
            pickSlipNumber.setText("");
        }

        if (product.getItmCode() != null) {
            vItemCodeTv.setText(product.getItmCode());
        } else {
            vItemCodeTv.setText("");
        }

        // The line number comes from the arguments, not from the answer.
        if (this.orderLineNo != null) {
            lineNumber.setText(this.orderLineNo);
        } else {
            lineNumber.setText("");
        }

        if (product.getItmUOM() != null) {
            unitOfMesure.setText(product.getItmUOM());
        } else {
            unitOfMesure.setText("");
        }
        if (product.getOrderedQty() != null) {
            orderedQtyTV.setText(product.getOrderedQty());
        } else {
            orderedQtyTV.setText("0");
        }
        // The picked quantity also seeds the editable field, so the step buttons and the confirm
        // button start from the server's count.
        if (product.getPickedQty() != null) {
            pickedQtyTV.setText(product.getPickedQty());
            mPickedItemQty.setText(product.getPickedQty());
        } else {
            pickedQtyTV.setText("0");
            mPickedItemQty.setText("0");

        }


        if (product.getItmDescription() != null) {
            // The description is HTML; from API 24 the two-argument form with
            // FROM_HTML_MODE_LEGACY is used, older devices use the one-argument form.
            String itemDescription = CommonUtils.getInstance().getFormatString(product.getItmDescription());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                itemTitle.setText(Html.fromHtml(itemDescription, Html.FROM_HTML_MODE_LEGACY));
            } else {
                itemTitle.setText(Html.fromHtml(itemDescription));
            }
        }

        viewPager.setClipToPadding(false);
        // The badge, amount and date show only when the answer names a recently ordered variant, a
        // contractor is stored and isRecentlyOderItem was set; an empty amount or date hides just
        // that text.
        if (product.getItmRecentlyOrderedVariant() != null && !product.getItmRecentlyOrderedVariant().isEmpty() && mContractor != null && isRecentlyOderItem) {
            mRecentlyOredrItem = product.getItmRecentlyOrderedVariant();

            recentOrderedItemImage.setVisibility(View.VISIBLE);

            if (product.getItmRecentlyOrderedQty() != null && !product.getItmRecentlyOrderedQty().isEmpty()) {
                recentlyOrderAmount.setText(product.getItmRecentlyOrderedQty());
            } else {
                recentlyOrderAmount.setVisibility(View.GONE);
            }
            if (product.getItmRecentlyOrderedDate() != null && !product.getItmRecentlyOrderedDate().isEmpty()) {
                recentlyOrderDate.setText(product.getItmRecentlyOrderedDate());
            } else {
                recentlyOrderDate.setVisibility(View.GONE);
            }
        } else {
            recentOrderedItemImage.setVisibility(View.GONE);
        }

        if (product.getItmUOM() != null && !product.getItmUOM().isEmpty()) {
            textUOM.setText(product.getItmUOM());
        } else {
            textUOM.setText("");
            textUOM.setVisibility(View.GONE);
        }

        if (product.getOrderedQty() != null && !product.getOrderedQty().isEmpty()) {
            textOQty.setText(product.getOrderedQty());
        } else {
            textOQty.setText("0");
        }

        if (product.getPickedQty() != null && !product.getPickedQty().isEmpty()) {
            textPQty.setText(product.getPickedQty());
        } else {
            textPQty.setText("0");
        }

        if (product.getItmVideoUrl() != null && !product.getItmVideoUrl().isEmpty()) {
            videoContainer.setVisibility(View.VISIBLE);
        } else {
            videoContainer.setVisibility(View.GONE);
        }
        if (product.getItmCode() != null && !product.getItmCode().isEmpty()) {
            itemCode.setText(product.getItmCode());
        }
        if (product.getProductSpecification() != null) {

            String intro = null;
            mExtDescContainer.setVisibility(View.VISIBLE);
            if (product.getProductSpecification().getIntro() != null) {
                // Jsoup strips the tags, so an intro made only of markup counts as empty. Example:
                // "<p> </p>" gives empty text, and the description block then shows only if
                // features exist.
                intro = Jsoup.parse(product.getProductSpecification().getIntro()).body().text();
            }
            if ((product.getProductSpecification().getFeatures() != null && !product.getProductSpecification().getFeatures().isEmpty()) || (product.getProductSpecification().getIntro() != null && intro != null && !intro.isEmpty())) {
                mDescriptionContainer.setVisibility(View.VISIBLE);
            } else {
                mDescriptionContainer.setVisibility(View.GONE);
            }

            // Both branches fill the same views; they differ only in the Html.fromHtml form the
            // API level allows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (product.getProductSpecification().getFeatures() != null && !product.getProductSpecification().getFeatures().isEmpty()) {
                    textFeaturesContainer.setVisibility(View.VISIBLE);
                    textFeatures.setText(CommonUtils.getInstance().createBulletPoint(product.getProductSpecification().getFeatures()));
                } else {
                    textFeaturesContainer.setVisibility(View.GONE);
                }
                if (product.getProductSpecification().getTechnicalSpecifications() != null && !product.getProductSpecification().getTechnicalSpecifications().isEmpty()) {
                    mSpecContainer.setVisibility(View.VISIBLE);
                    textSpec.setText(Html.fromHtml(product.getProductSpecification().getTechnicalSpecifications(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    mSpecContainer.setVisibility(View.GONE);
                }
            } else {
                if (product.getProductSpecification().getFeatures() != null && !product.getProductSpecification().getFeatures().isEmpty()) {
                    textFeaturesContainer.setVisibility(View.VISIBLE);
                    textFeatures.setText(CommonUtils.getInstance().createBulletPoint(product.getProductSpecification().getFeatures()));
                } else {
                    textFeaturesContainer.setVisibility(View.GONE);
                }

                if (product.getProductSpecification().getTechnicalSpecifications() != null && !product.getProductSpecification().getTechnicalSpecifications().isEmpty()) {
                    mSpecContainer.setVisibility(View.VISIBLE);
                    textSpec.setText(Html.fromHtml(product.getProductSpecification().getTechnicalSpecifications()));
                } else {
                    mSpecContainer.setVisibility(View.GONE);
                }
            }


            if (product.getProductSpecification().getIntro() != null && !product.getProductSpecification().getIntro().isEmpty()) {
                // The intro HTML goes into the web view with a null base URL and null history URL.
                mWebView.loadDataWithBaseURL(null,
                        String.format(" %s ", product.getProductSpecification().getIntro()), "text/html", "utf-8", null);

            }
        } else {
            mExtDescContainer.setVisibility(View.GONE);
        }

        // The full image list wins; otherwise the single large image is shown, and with neither
        // the pager is emptied and the placeholder image shown.
        if (product.getItmImageList() != null && product.getItmImageList().size() > 0) {
            toggleView(false);
            ArrayList<String> imagesList = new ArrayList<>(product.getItmImageList().size());
            imagesList.addAll(product.getItmImageList());
            FeedImageSingleAdapter feedImageSingleAdapter = new FeedImageSingleAdapter(getLifecycleActivity(), imagesList);
            viewPager.setAdapter(feedImageSingleAdapter);
            viewPager.setClipToPadding(true);
            mIndicator.setViewPager(viewPager);
        } else if (product.getItmImageLarge()!= null) {
            toggleView(false);
            final ArrayList<String> imagesList = new ArrayList<>(1);
            imagesList.add(product.getItmImageLarge());
            FeedImageSingleAdapter feedImageSingleAdapter = new FeedImageSingleAdapter(getLifecycleActivity(), imagesList);
            viewPager.setAdapter(feedImageSingleAdapter);
            viewPager.setClipToPadding(true);
            mIndicator.setViewPager(viewPager);
        } else {
            viewPager.setAdapter(null);
            // If no image is available show place holder image
            toggleView(true);
        }

        if (product.getItmVariants() != null) {
            List<ItemColor> uniqueItmColorVariants = getUniqueItmVariants(product.getItmVariants());

            // Colourless sizes: the colour picker is hidden, and the size list holds the same
            // entries in the same order as sizeListOnly, so one index serves both. The preselected
            // size is the recently ordered one if found, else the middle one; with 5 sizes that is
            // index 2, with 4 sizes index 2.
            if (isColorEmpty) {
                List<ItmVariant> uniqueSizeVariants = getUniqueSizeVariants(sizeListOnly);
                colorContainer.setVisibility(View.GONE);
                mItemSizeRecycleAdapter.updateData(uniqueSizeVariants, 0);
                if (mItemSizeRecycleAdapter.getCount() > 0) {
                    sizeMainContainer.setVisibility(View.VISIBLE);
                    if (mItem.getItmRecentlyOrderedVariant() != null && !mItem.getItmRecentlyOrderedVariant().isEmpty()) {
                        sizeIndex = getSizeVariantItemIndex(uniqueSizeVariants, getVariantSizeOrColor(mItem.getItmRecentlyOrderedVariant(), 1));
                        if (sizeIndex != -1) {
                            itemSizesRecyclerView.setSelection(sizeIndex);
                            selectedPrice = sizeListOnly.get(sizeIndex).getPrice();
                        } else {
                            itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount() / 2);
                            selectedPrice = sizeListOnly.get(mItemSizeRecycleAdapter.getCount() / 2).getPrice();
                        }
                    } else {
                        itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount() / 2);
                        selectedPrice = sizeListOnly.get(mItemSizeRecycleAdapter.getCount() / 2).getPrice();
                    }
                } else {
                    sizeMainContainer.setVisibility(View.GONE);
                }
            } else {
                // Colours present: the carousel scrolls to the recently ordered colour if found,
                // else to the middle colour, and that colour's sizes fill the size picker the same
                // way.
                colorContainer.setVisibility(View.VISIBLE);
                String defaultColour = null;
                if (uniqueItmColorVariants.size() > 0) {
                    mItemColorRecycleAdapter.updateData(uniqueItmColorVariants, 0);
                    if (mItem.getItmRecentlyOrderedVariant() != null && !mItem.getItmRecentlyOrderedVariant().isEmpty()) {
                        int colorVariantItemIndex = getColorVariantItemIndex(uniqueItmColorVariants, getVariantSizeOrColor(mItem.getItmRecentlyOrderedVariant(), 2));
                        if (colorVariantItemIndex != -1) {
                            colorLayoutManager.scrollToPosition(colorVariantItemIndex);
                            defaultColour = uniqueItmColorVariants.get(colorVariantItemIndex).getColour();
                        } else {
                            colorLayoutManager.scrollToPosition(uniqueItmColorVariants.size() / 2);
                            defaultColour = uniqueItmColorVariants.get(uniqueItmColorVariants.size() / 2).getColour();
                        }
                    } else {
                        colorLayoutManager.scrollToPosition(uniqueItmColorVariants.size() / 2);
                        defaultColour = uniqueItmColorVariants.get(uniqueItmColorVariants.size() / 2).getColour();
                    }
                }

                // Get Item list for the default colour
                List<ItmVariant> listColorProducts = new ArrayList<>(colorMap.get(defaultColour));
                // With an empty colour list defaultColour stays null, and the multimap returns an
                // empty collection for it, so no sizes are listed.
                List<ItmVariant> uniqueSizeVariants = getUniqueSizeVariants(listColorProducts);
                mItemSizeRecycleAdapter.updateData(uniqueSizeVariants, 0);
                if (mItemSizeRecycleAdapter.getCount() > 0) {
                    sizeMainContainer.setVisibility(View.VISIBLE);
                    if (mItem.getItmRecentlyOrderedVariant() != null && !mItem.getItmRecentlyOrderedVariant().isEmpty()) {
                        sizeIndex = getSizeVariantItemIndex(uniqueSizeVariants, getVariantSizeOrColor(mItem.getItmRecentlyOrderedVariant(), 1));
                        if (sizeIndex != -1) {
                            itemSizesRecyclerView.setSelection(sizeIndex);
                            selectedPrice = uniqueSizeVariants.get(sizeIndex).getPrice();
                        } else {
                            itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount() / 2);
                            selectedPrice = uniqueSizeVariants.get(mItemSizeRecycleAdapter.getCount() / 2).getPrice();
                        }
                    } else {
                        itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount() / 2);
                        selectedPrice = uniqueSizeVariants.get(mItemSizeRecycleAdapter.getCount() / 2).getPrice();
                    }
                } else {
                    // No sizes for this colour: the size adapter is empty, so getCount() / 2 is 0
                    // and the price comes from the colour's first variant. With no variants at all
                    // the colour picker is hidden too.
                    if (listColorProducts.size() > 0) {
                        selectedPrice = listColorProducts.get(mItemSizeRecycleAdapter.getCount() / 2).getPrice();
                    } else {
                        colorContainer.setVisibility(View.GONE);
                    }
                    sizeMainContainer.setVisibility(View.GONE);
                }
            }
        }

        // Items that are not variants take price, code and bins straight from the product and
        // start the consignment stock lookup at once; variant items get these values when a colour
        // or size is selected.
        if (product.getItmIsVariant() != null && !product.getItmIsVariant().isEmpty()) {
            if (product.getItmIsVariant().equals("1")) {
                itemVariantContainer.setVisibility(View.VISIBLE);
            } else {
                itemVariantContainer.setVisibility(View.GONE);
                selectedPrice = product.getItmPrice();

                selectedCodeOver = product.getItmCode();

                if (selectedCodeOver != null){
                    textProductID.setText(selectedCodeOver);
                    checkIsExisting(selectedCodeOver);
                }

                if (product.getBin1() != null && !product.getBin1().isEmpty()){
                    bin1Container.setVisibility(View.VISIBLE);
                    textBin1.setText(product.getBin1());
                }else {
                    bin1Container.setVisibility(View.GONE);
                }

                if (product.getBin2() != null && !product.getBin2().isEmpty()){
                    bin2Container.setVisibility(View.VISIBLE);
                    textBin2.setText(product.getBin2());
                }else {
                    bin2Container.setVisibility(View.GONE);
                }

                //Perform default stock detail request for consignment users
                if (selectedCodeOver != null && !selectedCodeOver.isEmpty()){
                    performStockDetailRequestForConsignmentUser();
                }
            }
        }

        // Both total and unit labels first show the item price for one unit; the GST text comes
        // from CommonUtils.getPriceWithGST.
        if (product.getItmPrice() != null && !product.getItmPrice().isEmpty()) {
            qTYPrice.setText(new StringBuilder(getLifecycleActivity().getResources().getString(R.string.dollar_sign)).append(CommonUtils.getInstance().getPriceWithTwoDecimal(product.getItmPrice())));
            qTYPriceWithGST.setText(new StringBuilder(getLifecycleActivity().getResources().getString(R.string.dollar_sign)).append(CommonUtils.getInstance().getPriceWithGST(product.getItmPrice())).append(" ").append(getLifecycleActivity().getResources().getString(R.string.inc_gst)));
            unitPrice.setText(new StringBuilder(getLifecycleActivity().getResources().getString(R.string.dollar_sign)).append(CommonUtils.getInstance().getPriceWithTwoDecimal(product.getItmPrice())));
            unitPriceWithGST.setText(new StringBuilder(getLifecycleActivity().getResources().getString(R.string.dollar_sign)).append(CommonUtils.getInstance().getPriceWithGST(product.getItmPrice())).append(" ").append(getLifecycleActivity().getResources().getString(R.string.inc_gst)));
        }
        // A selected price then replaces them, with the total for the cart quantity. mQty must
        // hold an integer here, because this parseInt is not guarded.
        if (selectedPrice != null && !selectedPrice.isEmpty()) {
            calTotalPriceAndGST(selectedPrice, Integer.parseInt(mQty.getText().toString()));
            unitPrice.setText(new StringBuilder(getLifecycleActivity().getResources().getString(R.string.dollar_sign)).append(CommonUtils.getInstance().getPriceWithTwoDecimal(selectedPrice)));
            unitPriceWithGST.setText(new StringBuilder(getLifecycleActivity().getResources().getString(R.string.dollar_sign)).append(CommonUtils.getInstance().getPriceWithGST(selectedPrice)).append(" ").append(getLifecycleActivity().getResources().getString(R.string.inc_gst)));
        }
    }

    /**
     * Returns the code of the first variant whose web ID matches, or null when none does.
     */
    private String getVraiantCodeFromWebID(List<ItmVariant> itemVariants, String variantWebId) {
        for (ItmVariant item : itemVariants) {
            if (item.getVariantWebId() != null && item.getVariantWebId().equals(variantWebId)) {
                return item.getCodeOvr();
            }
        }
        return null;
    }

    private void goToYouTubePlayerScreen() {
        // Opens the player with the ID taken from the item's video URL, or shows an invalid ID
        // error when none is found.
        String videoID = getYouTubeId(mItem.getItmVideoUrl());
        if (videoID != null) {
            Intent intent = new Intent(getLifecycleActivity(), YouTubeActivity.class);
            intent.putExtra("KEY_VIDEO_ID", videoID);
            startActivity(intent);
        } else {
            showSnackBarError("Invalid YouTube ID");
        }

    }

    public String getYouTubeId(String youTubeUrl) {
        String pattern = "(?<=watch\\?v=|/videos/|embed/|youtu.be/|/v/|/e/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#&?\\n]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if (matcher.find()) return matcher.group();
        return null;
    }

    @Override
    public void initializePresenter() {
        // Two presenters are set up: the picking presenter serves product details and pick
        // quantity calls and answers through PickingView; the order presenter goes into the
        // inherited presenter field and serves stock, discrepancy and label calls through
        // OrderView, which is why those calls cast it to OrderPresenter.
        Service_v2 retrofitServiceV2 = new Service_v2();
        PickingServiceImpl pickingServiceImpl = new PickingServiceImpl(retrofitServiceV2);
        mPickingPresenter = new PickingPresenterImpl(getLifecycleActivity(), pickingServiceImpl, new AppScheduler_v2());
        mPickingPresenter.attachView(this);
        mPickingPresenter.onCreate();

        OrderServiceImpl orderService = new OrderServiceImpl(new NZSService());
        presenter = new OrderPresenterImpl(getLifecycleActivity(), orderService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpToolBar() {
        // Replaces the toolbar content with a bar holding a title and a back arrow. The arrow
        // posts the pick status and run number to the shared view model before leaving, as the
        // confirm button does.
        View actionBarView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back, null);
        TextView title = actionBarView.findViewById(R.id.title_text_back);

        title.setText(R.string.product_detail_screen_title);
        ImageView leftArrow = actionBarView.findViewById(R.id.imgVbackAr);
        leftArrow.bringToFront();
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductDetailsStatusData mTabViewModelData = new ProductDetailsStatusData();
                mTabViewModelData.setMUpdatedRequestStatus(statusPickId);
                mTabViewModelData.setMUpdatedRunNo(getRunNo);
                mTabViewModel.setUpdateRequest(mTabViewModelData);

                // back to previous screen
                goBack();
            }
        });

        mToolBar.removeAllViews();
        mToolBar.addView(actionBarView);

        // Zero padding and content insets let the custom bar fill the toolbar from edge to edge.
        Toolbar parent = (Toolbar) actionBarView.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    @OnClick(R.id.also_bought_container_main_container)
    public void onAlsoBoughtClick(View view) {
        // Opens the also bought list unless such a list is already open, as tracked by the
        // application flag.
        if (!BaseApplication.getBaseApplication().isAlsoBoughtOrInterestedInFragment())
            goToProductListFragment(mItem, true);
    }

    @OnClick(R.id.interested_in_container_main_container)
    public void onInterestedInClick(View view) {
        // Opens the may be interested in list under the same application flag check.
        if (!BaseApplication.getBaseApplication().isAlsoBoughtOrInterestedInFragment())
            goToProductListFragment(mItem, false);
    }

    private void goToProductListFragment(ItemDataProDetails item, boolean isAlsoBoughtClick) {
        // Inside a breadcrumb container the list replaces the child of that container's parent;
        // otherwise MainActivity adds it as a new fragment.
        if (null != BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb()) {
            AlsoBoughtOrInterestedInFragment fragment = new AlsoBoughtOrInterestedInFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(AlsoBoughtOrInterestedInFragment.newInstance(item, isAlsoBoughtClick), true, AlsoBoughtOrInterestedInFragment.getTAG());
        } else {
            AlsoBoughtOrInterestedInFragment fragment = new AlsoBoughtOrInterestedInFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(AlsoBoughtOrInterestedInFragment.newInstance(item, isAlsoBoughtClick), AlsoBoughtOrInterestedInFragment.getTAG());
        }
    }

    @OnClick(R.id.btn_add_to_cart)
    public void onAddToCartButtonClick(View view) {
        // Check for stock level constraints
        UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        // For internal flag "3" with a recently ordered quantity, the amount dialog comes first
        // and its OK adds to the cart; everyone else adds directly.
        if (null != userForWebServiceCall && null != userForWebServiceCall.getInternalFlag() && userForWebServiceCall.getInternalFlag().equals("3")) {
            if (null != mItem && null != mItem.getItmRecentlyOrderedQty() && !mItem.getItmRecentlyOrderedQty().isEmpty()) {
                showRecentlyOderedAmountDialog(mItem.getItmRecentlyOrderedQty(), mItem.getItmRecentlyOrderedDate());
                return;
            }
        }
        addToCart();
    }

    private void addToCart() {
        // Copies the current variant choice and cart quantity into mItem before adding. A quantity
        // of "0" or empty is refused with an error. addToProductCart results -1 and -2 show no
        // success message.
        if (mItem != null) {
            mItem.setSelectedColour(selectedColor);
            mItem.setSelectedSize(selectedSize);
            mItem.setSelectedPrice(selectedPrice);
            mItem.setSelectedCodeOvr(selectedCodeOver);
            mItem.setItmQuantity(mQty.getText().toString());
            if (mItem.getItmQuantity() != null && !mItem.getItmQuantity().isEmpty() && !mItem.getItmQuantity().equals("0")) {
                int isItemAddToCart = BaseApplication.getBaseApplication().addToProductCart(mItem, false);
                if (isItemAddToCart != -1 && isItemAddToCart != -2) {
                    showSnackBarSuccess(mItem.getItmDescription() + " " + getString(R.string.add_to_cart_success_message));
                }
            } else {
                showSnackBarError(getString(R.string.add_to_cart_fail_message));
            }
        }
    }

    private void performStockDetailRequestForConsignmentUser() {
        // Sets flagConsignmentStock so getStockDetailRequest fills the branch code, then sends the
        // request only for internal flags "2" and "3", clearing the flag once the request is
        // built. For other users nothing is sent and the flag stays true.
        flagConsignmentStock = true;
        UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        if (userForWebServiceCall != null && userForWebServiceCall.getInternalFlag() != null &&
                (userForWebServiceCall.getInternalFlag().equals("2") || userForWebServiceCall.getInternalFlag().equals("3"))) {
            GetStockDetailRequest stockDetailRequest = getStockDetailRequest();
            performStockRequest(stockDetailRequest);
            flagConsignmentStock = false;
        }
    }

    @OnClick(R.id.video_container)
    public void onVideoContainerClick(View view) {
        goToYouTubePlayerScreen();
    }

    protected void initRecyclerView() {
        // A vertical list with nested scrolling off, so it grows inside the page's
        // NestedScrollView and the page does the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        mStockDetailRecycleAdapter = new StockDetailRecycleAdapter(getLifecycleActivity(), new ArrayList<StockDetail>());
        mRecyclerView.setAdapter(mStockDetailRecycleAdapter);
    }

    protected void initItemVarientView() {
        // Colours show as a horizontal carousel with at most three visible items; the centre item
        // is zoomed and CenterScrollListener settles the scroll on a centre item.
        colorLayoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL);
        itemColorsRecyclerView.setLayoutManager(colorLayoutManager);
        itemColorsRecyclerView.setHasFixedSize(true);
        itemColorsRecyclerView.addOnScrollListener(new CenterScrollListener());
        colorLayoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        colorLayoutManager.setMaxVisibleItems(3);
        mItemColorRecycleAdapter = new ItemColorRecycleAdapter(getLifecycleActivity(), new ArrayList<ItemColor>());
        itemColorsRecyclerView.setAdapter(mItemColorRecycleAdapter);

        // Clicking the centre item does nothing; colour choice follows the centre change listener
        // below.
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(@NonNull final RecyclerView recyclerView, @NonNull final CarouselLayoutManager carouselLayoutManager, @NonNull final View v) {

            }
        }, itemColorsRecyclerView, colorLayoutManager);

        // When a colour reaches the centre, its variants rebuild the size list. With sizes, the
        // first selection picks sizeIndex if set and later ones the middle size, and the size
        // listener then sets code, price and bins. Without sizes, the colour's first variant
        // supplies code and bins and starts the consignment stock lookup. An open stock table is
        // then closed.
        colorLayoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int position) {
                if (-1 != position) {

                    if (flagRecentlyOderItemColor) {
                        flagRecentlyOderItemColor = false;
                    } else {
                        recentOrderedItemImage.setVisibility(View.GONE);
                    }
                    selectedColor = mItemColorRecycleAdapter.getItem(position).getColour();
                    List<ItmVariant> listProducts = new ArrayList<>();
                    listProducts.addAll(colorMap.get(selectedColor));

                    mItemSizeRecycleAdapter.updateData(null, 1);
                    List<ItmVariant> uniqueSizeVariants = getUniqueSizeVariants(listProducts);
                    mItemSizeRecycleAdapter.updateData(uniqueSizeVariants, 0);

                    if (mItemSizeRecycleAdapter.getCount() > 0) {
                        sizeMainContainer.setVisibility(View.VISIBLE);
                        // The selection is first reset to 0, then moved to the chosen index.
                        itemSizesRecyclerView.setSelection(0, false);
                        if (flagFirstTime && sizeIndex != -1) {
                            itemSizesRecyclerView.setSelection(sizeIndex);
                            flagFirstTime = false;
                        } else {
                            itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount() / 2);
                        }
                    } else {
                        if (listProducts.size() > 0) {
                            selectedCodeOver = listProducts.get(0).getCodeOvr();
                            if (selectedCodeOver != null) {
                                textProductID.setText(selectedCodeOver);
                                checkIsExisting(selectedCodeOver);
                            }

                            if (listProducts.get(0).getBin1() != null && !listProducts.get(0).getBin1().isEmpty()){
                                bin1Container.setVisibility(View.VISIBLE);
                                textBin1.setText(listProducts.get(0).getBin1());
                            }else {
                                bin1Container.setVisibility(View.GONE);
                            }

                            if (listProducts.get(0).getBin2() != null && !listProducts.get(0).getBin2().isEmpty()){
                                bin2Container.setVisibility(View.VISIBLE);
                                textBin2.setText(listProducts.get(0).getBin2());
                            }else {
                                bin2Container.setVisibility(View.GONE);
                            }

                            //Perform default stock detail request for consignment users
                            if (selectedCodeOver != null && !selectedCodeOver.isEmpty()){
                                performStockDetailRequestForConsignmentUser();
                            }

                            checkIsExisting(selectedCodeOver);
                        }
                        sizeMainContainer.setVisibility(View.GONE);
                    }

                    // Tag selected means the stock table is open; performClick on the title closes
                    // it, because the title handler only requests stock when the tag is
                    // unselected.
                    if (titleStockOnHand.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected))) {
                        titleStockOnHand.performClick();
                    }
                }

                setRecentlyOderItem(selectedCodeOver, mRecentlyOredrItem);
            }
        });

        colorSelector.bringToFront();
        mItemSizeRecycleAdapter = new ItemSizeAdapter(getLifecycleActivity(), new ArrayList<ItmVariant>());
        itemSizesRecyclerView.setAdapter(mItemSizeRecycleAdapter);
        // A size selection sets selectedSize, selectedPrice and selectedCodeOver, shows the code
        // and bins, refreshes the discrepancy state and starts the consignment stock lookup; an
        // open stock table is closed afterwards.
        itemSizesRecyclerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (flagRecentlyOderItemSize) {
                    flagRecentlyOderItemSize = false;
                } else {
                    recentOrderedItemImage.setVisibility(View.GONE);
                }

                // The highlight update is sent as a message, so it runs after this callback
                // returns; only the item at position is marked selected before the adapter
                // redraws.
                Handler handler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        try {
                            for (int i = 0; i < mItemSizeRecycleAdapter.getCount(); i++) {
                                mItemSizeRecycleAdapter.getItem(i).setSelected(i == position);

                            }
                            mItemSizeRecycleAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return false;
                    }
                });
                handler.sendEmptyMessage(1);

                selectedSize = mItemSizeRecycleAdapter.getItem(position).getSize();
                selectedPrice = mItemSizeRecycleAdapter.getItem(position).getPrice();
                selectedCodeOver = mItemSizeRecycleAdapter.getItem(position).getCodeOvr();
                if (selectedCodeOver != null) {
                    textProductID.setText(selectedCodeOver);
                    checkIsExisting(selectedCodeOver);
                }

                if (mItemSizeRecycleAdapter.getItem(position).getBin1() != null && !mItemSizeRecycleAdapter.getItem(position).getBin1().isEmpty()){
                    bin1Container.setVisibility(View.VISIBLE);
                    textBin1.setText(mItemSizeRecycleAdapter.getItem(position).getBin1());
                }else {
                    bin1Container.setVisibility(View.GONE);
                }

                if (mItemSizeRecycleAdapter.getItem(position).getBin2() != null && !mItemSizeRecycleAdapter.getItem(position).getBin2().isEmpty()){
                    bin2Container.setVisibility(View.VISIBLE);
                    textBin2.setText(mItemSizeRecycleAdapter.getItem(position).getBin2());
                }else {
                    bin2Container.setVisibility(View.GONE);
                }

                //Perform stock detail request for consignment users
                if (selectedCodeOver != null && !selectedCodeOver.isEmpty()){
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

    private GetStockDetailRequest getStockDetailRequest() {
        // Requests stock for the single selected code. The branch code is filled only during a
        // consignment lookup for internal flags "2" or "3", from the user's stock room code or
        // else the login's; every other case sends an empty branch.
        UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        GetStockDetailRequest getStockDetailRequest = new GetStockDetailRequest();
        if (userForWebServiceCall != null) {
            getStockDetailRequest.setEmail(userForWebServiceCall.getEmail() != null ? userForWebServiceCall.getEmail() : "");
        }
        List<String> itemCodeList = new ArrayList<>();
        itemCodeList.add(selectedCodeOver);
        getStockDetailRequest.setItemCode(itemCodeList);

        if (flagConsignmentStock) {
            if (userForWebServiceCall != null && userForWebServiceCall.getInternalFlag() != null &&
                    (userForWebServiceCall.getInternalFlag().equals("2") || userForWebServiceCall.getInternalFlag().equals("3"))) {
                if (userForWebServiceCall.getStockRoomCode() != null && !userForWebServiceCall.getStockRoomCode().isEmpty()) {
                    getStockDetailRequest.setBranchCode(userForWebServiceCall.getStockRoomCode());
                } else {
                    LoginResponse retrieveObject = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
                    if (retrieveObject.getStockRoomCode() != null) {
                        getStockDetailRequest.setBranchCode(retrieveObject.getStockRoomCode());
                    }
                }
            } else {
                getStockDetailRequest.setBranchCode("");
            }
        } else {
            getStockDetailRequest.setBranchCode("");
        }

        return getStockDetailRequest;
    }

    public void doDecrement(boolean isNormalChange) {
        // A tap subtracts one; a wheel step subtracts ten, drops values below 10 to 1, and turns
        // 10 into 1. Examples: 25 gives 15, 10 gives 1, 7 gives 1. Text that does not parse keeps
        // the previous mValue.
        try {
            mValue = Integer.parseInt(mQty.getText().toString());
        } catch (NumberFormatException e) {
            System.out.println("Could not parse " + e);
        }
        // The floor is 1, tested on the quantity currently shown.
        if (mValue <= 1) {
            return;
        }

        if (isNormalChange) {
            mValue -= 1;
        } else {
            if (mValue < 10) {
                mValue = 1;
            } else if (mValue != 10) {
                mValue -= 10;
            } else {
                mValue -= 9;
            }
        }

        mQty.setText("" + mValue);
        if (selectedPrice != null && !selectedPrice.isEmpty())
            calTotalPriceAndGST(selectedPrice, mValue);
    }

    public void doIncrement(boolean isNormalChange) {
        // Steps the cart quantity up to at most 99999. A tap adds one; a wheel step adds ten,
        // except 1 becomes 10, and anything within ten of the cap becomes 99999. Examples: 1 gives
        // 10, 5 gives 15, 99995 gives 99999. This first test reads mValue from the previous call,
        // before the field is parsed.
        if (mValue > 99999) {
            return;
        }
        try {
            mValue = Integer.parseInt(mQty.getText().toString());
        } catch (NumberFormatException e) {
            System.out.println("Could not parse " + e);
        }

        if (isNormalChange) {
            if (mValue >= 99999) {
                mValue = 99999;
            } else {
                mValue += 1;
            }
        } else {
            if (mValue >= 99999) {
                mValue = 99999;
            } else if (mValue != 1) {
                int diff = 99999 - mValue;
                if (diff <= 10) {
                    mValue = 99999;
                } else {
                    mValue += 10;
                }
            } else {
                mValue += 9;
            }
        }
        mQty.setText("" + mValue);
        mQty.setText("" + mValue);
        if (selectedPrice != null && !selectedPrice.isEmpty())
            calTotalPriceAndGST(selectedPrice, mValue);
    }


    /**
     * Calculate the GST on the basis of the price and the item quantity
     * update ths total price and GST label accordingly
     *
     * @param price
     */
    private void calTotalPriceAndGST(String price, int qty) {
        // The total is price times quantity. Example: "12.50" and 3 give 37.5, shown through the
        // two-decimal and GST helpers. A price that does not parse gives a total of 0.
        double totalPrice = 0;

        try {
            totalPrice = Double.parseDouble(price) * qty;
        } catch (NumberFormatException nfe) {
            System.out.println("Could not parse " + nfe);
        }
        qTYPrice.setText(new StringBuilder(getLifecycleActivity().getResources().getString(R.string.dollar_sign)).append(CommonUtils.getInstance().getPriceWithTwoDecimal(totalPrice + "")));
        qTYPriceWithGST.setText(new StringBuilder(getLifecycleActivity().getResources().getString(R.string.dollar_sign)).append(CommonUtils.getInstance().getPriceWithGST(totalPrice + "")).append(" ").append(getLifecycleActivity().getResources().getString(R.string.inc_gst)));
    }

    @Override
    public void showProductDetails(ProductDetailsResponce responce) {
        try {
            // Every answer ends the loading state and closes the camera dialog if one was opened.
            setLoading(false, null);

            //If exist, hide the dialog
            if (null != alertDialogCam) {
                alertDialogCam.dismiss();
            }

            // success must be "1"; any other value shows the server message in a warning dialog.
            if (responce.getSuccess().equals("1")) {
                if (responce == null) {
                    showAlertDialog(true, "Warning", "No Data", null);
                } else {
                    // The first answer defines the screen's item; later answers come from scans
                    // and are only compared with it by web ID. A scanned product with a different
                    // web ID changes nothing.
                    if (mItem == null) {
                        mItem = responce.getItemData();
                        mImageUrl = mItem.getItmImageSmall();
                        slipThatConDetailsArray = responce.SlipsThatContains;
                        // Items whose DG flag is anything but "0" get the label button; tapping it
                        // shows the UN number, class and item image in the popup.
                        if (!mItem.getDGItem().equals("0")) {
                            mDgLabelBtn.setVisibility(View.VISIBLE);
                            mDgLabelBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DgDataProDetails item = mItem.getDgData();
                                    munNo = item.getUnNo();
                                    mDgClass = item.getDGclass();
                                    showPopUpDialog(munNo, mDgClass, mImageUrl);
                                }
                            });
                        } else {
                            mDgLabelBtn.setVisibility(View.GONE);
                        }

                        if (null != mItem) {
                            isRecentlyOderItem = mItem.getIsRecentlyOrderedItem() != null && !mItem.getIsRecentlyOrderedItem().isEmpty() && mItem.getIsRecentlyOrderedItem().equals("1") ? true : false;
                            setItemData(mItem);
                        }
                    } else {
                        //increase the picked QTY from scanning
                        if (mItem.getWebID().equals(responce.getItemData().getWebID())) {
                            increaseProductCountByScanner(mItem.getWebID(), mItem);
                        }

                    }
                }
            } else
                showAlertDialog(false, "Warning", responce.message, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProductListSummery(ProductListSummaryResponce responce) {

    }

    @Override
    public void showUserNameByCodeResponse(UserNameByCodeResponse responce) {

    }


    @Override
    public void showProductOutstanding(OutsTandingProductResponce responce) {
    }

    @Override
    public void showProductPicked(PickedProductResponce responce) {
    }

    @Override
    public void showLocationsResponse(Object object) {

    }

    @Override
    public void showMultipleProductDetailsByProductCodesResponse(Object object) {

    }

    @Override
    public void showRePrintResponse(RePrintResponse response) {

    }

    @Override
    public void showNearestLocationsResponse(Object object) {

    }

    @Override
    public void showOrderDetailResponse(OrderDetailResponse response) {

    }

    @Override
    public void showErrorMessage(String error) {
        // Ends loading and shows the error in a top snack bar.
        setLoading(false, null);
        showTopSnackBar(error, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
    }

    private void showHideImageProgress(boolean isVisible) {
        // Does nothing when the progress view is not bound.
        if (null == itemImageProgress)
            return;
        itemImageProgress.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private String getVariantSizeOrColor(String code, int checker) {
        // Finds the first variant whose code matches once all whitespace is removed from both
        // sides, and returns its size when checker is 1, else its colour; null when none matches.
        // Example: "AB 12" matches a variant coded "AB12".
        String size = null;
        String coloe = null;
        code = code.replaceAll("\\s", "");
        if (mItem.getItmVariants() != null) {
            for (int i = 0; i < mItem.getItmVariants().size(); i++) {

                if (mItem.getItmVariants().get(i).getCodeOvr().replaceAll("\\s", "").equals(code)) {
                    size = mItem.getItmVariants().get(i).getSize();
                    coloe = mItem.getItmVariants().get(i).getColour();
                    break;
                }
            }
        }
        if (checker == 1) {
            return size;
        } else {
            return coloe;
        }

    }

    private int getColorVariantItemIndex(List<ItemColor> list, String colorItem) {
        // Index of the first colour with that name, or -1; a null name or list finds nothing.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getColour().equals(colorItem)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private int getSizeVariantItemIndex(List<ItmVariant> list, String sizeItem) {
        // Index of the first size equal to sizeItem, or -1; the lists passed in come from
        // getUniqueSizeVariants, so every size is non-null.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSize().equals(sizeItem)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void toggleView(boolean isPlaceHolderImage) {
        // Shows either the placeholder image or the image pager, never both; does nothing before
        // binding.
        if (null == placeHolderImage || null == viewPager)
            return;
        if (isPlaceHolderImage) {
            placeHolderImage.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        } else {
            placeHolderImage.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This method shows the recently ordered amount limits
     *
     * @param amount Amount of item
     * @param date   Date upto which the amount is valid
     */
    public void showRecentlyOderedAmountDialog(String amount, String date) {
        // The dialog cannot be cancelled by back or outside taps. OK still adds to the cart after
        // showing the limits, and Cancel dismisses it through aDialog.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getLifecycleActivity());
        View dialogView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_set_recently_odered_amount_dialog, null);
        builder1.setView(dialogView);
        builder1.setCancelable(false);

        TextView amountTV = dialogView.findViewById(R.id.text_three_months_volume);
        TextView dateTV = dialogView.findViewById(R.id.text_date);
        amountTV.setText(" " + amount);
        dateTV.setText(" " + date);

        builder1.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                addToCart();
            }
        });

        builder1.setNeutralButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                aDialog.dismiss();
            }
        });

        aDialog = builder1.create();
        aDialog.show();
    }

    private void setUpFloatingActionMenu() {
        // Adds the buttons of the floating menu after restoring its saved position.
        bmb.setUse3DTransformAnimation(false);

        bmb.setDuration(300L);

        updateFloatingBtnXY();

        // The piece count comes from the menu's layout settings. Index 0 adds Print label, index 1
        // adds Cancel, and any other index adds no button.
        for (int i = 0; i < bmb.getPiecePlaceEnum().pieceNumber(); i++) {
            HamButton.Builder builder = new HamButton.Builder();
            // Every button shares the theme colour, white pieces, orange highlight and the same
            // icon padding on all four sides.
            builder.normalColor(ContextCompat.getColor(requireContext(), R.color.nzs_text_color_theme)).pieceColor(Color.WHITE).containsSubText(false).imagePadding(new Rect(getResources().getInteger(R.integer.floating_menu_item_icon_padding), getResources().getInteger(R.integer.floating_menu_item_icon_padding), getResources().getInteger(R.integer.floating_menu_item_icon_padding), getResources().getInteger(R.integer.floating_menu_item_icon_padding))).highlightedColorRes(R.color.nzs_button_color_orange).rippleEffect(false);
            switch (i) {
                case 0:
                    builder.normalImageRes(R.drawable.ic_bmb_printe).normalText(getString(R.string.lbl_print_label)).listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            showAddLabelCountDialog("");
                        }
                    });
                    bmb.addBuilder(builder);
                    break;

                case 1:
                    builder.normalImageRes(R.drawable.ic_bmb_cancel).normalText(getString(R.string.cancel)).listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            goBack();
                        }
                    });

                    bmb.addBuilder(builder);
                    break;

            }
        }
    }

    /**
     * This function saves the Opt button current location to sharedPref
     */
    private void saveFloatingBtnXY() {
        // Stores the menu's current on-screen position through MainActivity, so the next screen
        // can restore it.
        if (bmb != null) {
            FloatingButtonCodinates floatingButtonCodinates = new FloatingButtonCodinates();
            floatingButtonCodinates.setX(bmb.getX());
            floatingButtonCodinates.setY(bmb.getY());
            ((MainActivity) getLifecycleActivity()).saveFloatingButtonLocations(floatingButtonCodinates);
        }
    }

    /**
     * This function set's the Opt button location according to last saved location in shared
     */
    private void updateFloatingBtnXY() {
        if (bmb != null) {

            FloatingButtonCodinates floatingButtonCodinates = ((MainActivity) getLifecycleActivity()).retrieveFloatingButtonLocations();
            if (null != floatingButtonCodinates) {
                bmb.setX(floatingButtonCodinates.getX());
                bmb.setY(floatingButtonCodinates.getY());
            } else {

                // Without a saved position the menu sits half a density-dpi in from the right edge
                // at mid height. Example: width 1080, height 1920 and 480 dpi give x 840 and y
                // 960.
                final WindowManager wm = getLifecycleActivity().getWindowManager();
                Display dis = wm.getDefaultDisplay();
                DisplayMetrics dm = getResources().getDisplayMetrics();
                Point size = new Point();
                dis.getSize(size);
                int screenWidth = size.x;
                int screenHeight = size.y;

                float dpi = dm.densityDpi * 0.5f;
                float halfScreenHeight = screenHeight / 2.0f;

                bmb.setX(screenWidth - dpi);
                bmb.setY(halfScreenHeight);
            }
        }
    }

    /**
     * This method pops the dialog asking the user to entre the number of the label she wants to print
     */
    public void showAddLabelCountDialog(String labelCount) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getLifecycleActivity());
        // The dialog reuses the user code layout, with its title and message replaced by label
        // count texts.
        View dialogView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_enter_user_code_dialog, null);
        builder1.setView(dialogView);
        builder1.setCancelable(false);
        final EditText etLabelCount = (EditText) dialogView.findViewById(R.id.enter_user_code);
        final TextView titleText = (TextView) dialogView.findViewById(R.id.text_title);
        final TextView messageText = (TextView) dialogView.findViewById(R.id.text_message);

        // Caps the count at 99 as it is typed: entering 150 becomes 99 with the cursor at the end,
        // and that change runs the watcher once more with 99, which passes.
        etLabelCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!etLabelCount.getText().toString().isEmpty()) {
                    int count1 = Integer.parseInt(etLabelCount.getText().toString());
                    if (count1 > 99) {
                        etLabelCount.setText("99");
                        etLabelCount.setSelection(etLabelCount.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etLabelCount.setGravity(Gravity.CENTER);
        etLabelCount.setText(labelCount);

        titleText.setText(getResources().getString(R.string.lbl_label_count));
        messageText.setText(getResources().getString(R.string.lbl_please_enter_label_count));

        // Done on the keyboard works like OK and also dismisses the dialog. An empty entry only
        // warns, and "0" sends nothing.
        etLabelCount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String usercode = etLabelCount.getText().toString().trim();
                    if (usercode.isEmpty()) {
                        showTopSnackBar("Please enter Label Count.", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }

                    if (!usercode.isEmpty() && !usercode.equals("0")) {
                        performPrintLabelNoRequest(usercode);
                    }

                    if (aDialog != null)
                        aDialog.dismiss();
                }

                return false;
            }
        });

        builder1.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                String usercode = etLabelCount.getText().toString().trim();
                if (usercode.isEmpty()) {
                    showTopSnackBar("Please enter Label Count.", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }

                if (!usercode.isEmpty() && !usercode.equals("0")) {
                    performPrintLabelNoRequest(usercode);
                }
            }
        });

        builder1.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        // Called before the dialog exists; showKeyboard waits 200 ms before asking for the
        // keyboard.
        showKeyboard(etLabelCount);
        aDialog = builder1.create();
        aDialog.show();
    }

    /**
     * Show the soft keyboard
     */
    public void showKeyboard(final EditText etText) {

        // Focus is taken now and the keyboard requested 200 ms later.
        etText.requestFocus();
        etText.postDelayed(new Runnable() {
            public void run() {
                ((InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etText, 0);
            }
        }, 200L);
    }


    /**
     * Builds the print label request for the selected item and sends it to the server
     */
    public void performPrintLabelNoRequest(String labelCount) {
        // The web ID is that of the variant matching selectedCodeOver, or the item's own web ID
        // when it has no variants; with variants and no match it stays unset. Loading stays on
        // until showLabelPrintResponse.
        LoginResponse retrieveObject = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();

        PrintLabelsRequest labelsRequest = new PrintLabelsRequest();
        labelsRequest.setUserEmail(retrieveObject.getEmail());

        if (null != mItem) {
            if (null != mItem.getItmVariants() && mItem.getItmVariants().size() > 0) {
                for (ItmVariant item : mItem.getItmVariants()) {
                    if (null != item.getCodeOvr() && item.getCodeOvr().equals(selectedCodeOver)) {
                        labelsRequest.setWebId(item.getVariantWebId());
                        break;
                    }
                }
            } else if (mItem.getWebID() != null) {
                labelsRequest.setWebId(mItem.getWebID());
            }
        }

        labelsRequest.setPoNumber("");
        labelsRequest.setLabelCount(labelCount);
        labelsRequest.setUserCode(preferences.getString("USER_CODE", ""));

        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((OrderPresenter) presenter).printLabel(labelsRequest);
        } else
            showTopSnackBar("No internet connection was found", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
    }

    /**
     * Executes the stock detail web service call.
     */
    private void performStockRequest(GetStockDetailRequest stockDetailRequest) {
        // Sends without touching the loading state; offline it shows a warning dialog instead.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            ((OrderPresenter) presenter).getStockDetails(stockDetailRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showStockResponse(Object object) {
        // Loading ends on every answer, but the views change only while the screen is attached and
        // visible.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            // A StockResponse object means an error: an expired token clears the session,
            // otherwise the first validation message or the plain message is shown.
            if (object instanceof StockResponse) {
                StockResponse stockDetail = (StockResponse) object;
                mStockOnHand = false;
                if (stockDetail.isTokenExpired())
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                else if (stockDetail.isAPIError() && stockDetail.getModelState() != null) {
                    showTopSnackBar(stockDetail.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(stockDetail.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            } else if (object instanceof List) {
                // A list means stock data; only the first customer's stock details are used.
                List<StockCustomerDetail> listTypeStockDetails = (List<StockCustomerDetail>) object;
                if (listTypeStockDetails.size() != 0) {
                    // A table requested from the title flips the title to its open state.
                    if (mStockOnHand) {
                        titleStockOnHand.setText(getLifecycleActivity().getResources().getString(R.string.title_products_detail_default));
                        titleStockOnHand.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected));
                    }

                    if (listTypeStockDetails.get(0).getStockDetails().size() > 0) {
                        UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
                        if (userForWebServiceCall != null && userForWebServiceCall.getInternalFlag() != null &&
                                (userForWebServiceCall.getInternalFlag().equals("2") || userForWebServiceCall.getInternalFlag().equals("3"))) {
                            // For flags "2" and "3" a branch name is needed. A requested table is
                            // shown; otherwise the branch and count header is filled. The count
                            // must be an integer string and is rewritten, so "007" shows as 7.
                            if (listTypeStockDetails.get(0).getStockDetails().get(0).getBranchName() != null) {
                                if (mStockOnHand) {
                                    stockDetailContainer.setVisibility(View.VISIBLE);
                                    emptyStockLabel.setVisibility(View.GONE);
                                    mStockDetailRecycleAdapter.updateData(null, 1);
                                    mStockDetailRecycleAdapter.updateData(listTypeStockDetails.get(0).getStockDetails(), 0);
                                    targetView.getParent().requestChildFocus(targetView, targetView);
                                    mStockOnHand = false;
                                } else {
                                    consignmentStockDetailContainer.setVisibility(View.VISIBLE);
                                    mBranchName = listTypeStockDetails.get(0).getStockDetails().get(0).getBranchName();
                                    mConsignmentBranchName.setText(mBranchName);
                                    if (listTypeStockDetails.get(0).getStockDetails().get(0).getStockCount() != null) {
                                        mProductCount = "" + Integer.parseInt(listTypeStockDetails.get(0).getStockDetails().get(0).getStockCount());
                                        mConsignmentAvailableItemCount.setText(mProductCount);
                                    }
                                }
                            } else {
                                mStockOnHand = false;
                                consignmentStockDetailContainer.setVisibility(View.GONE);
                            }
                        } else {
                            // Other users always get the full table, scrolled into view.
                            mStockOnHand = false;
                            stockDetailContainer.setVisibility(View.VISIBLE);
                            emptyStockLabel.setVisibility(View.GONE);
                            mStockDetailRecycleAdapter.updateData(null, 1);
                            mStockDetailRecycleAdapter.updateData(listTypeStockDetails.get(0).getStockDetails(), 0);
                            targetView.getParent().requestChildFocus(targetView, targetView);
                        }
                    } else {
                        // No details: the empty label replaces the table and is scrolled into
                        // view.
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
    }

    /**
     * This method is called when user really want to known the stock in the hand of single item
     * for determining the stock discrepancy in app.
     */
    public void enterActualStockCountAlertDialog(boolean isCancelled) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getLifecycleActivity());
        // An empty count reopens the dialog with a required field error, repeating until a value
        // is entered or Cancel is pressed. A value adds the selected code to selectedCodeOverList
        // and sends the discrepancy.
        View dialogView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.stock_count_alert_dialog, null);
        builder1.setView(dialogView);
        builder1.setCancelable(false);
        final TextInputLayout inputLayoutStockCount = (TextInputLayout) dialogView.findViewById(R.id.input_layout_stock_count);
        final TextInputEditText stockCount = (TextInputEditText) dialogView.findViewById(R.id.et_stock_count);

        builder1.setTitle(getResources().getString(R.string.enter_actual_stock_count));
        if (isCancelled) {
            inputLayoutStockCount.setErrorEnabled(true);
            inputLayoutStockCount.setError(getResources().getString(R.string.stock_count_required));
            stockCount.getBackground().clearColorFilter();
        }
        // Touching the field clears the error, and returning false lets the field handle the
        // touch.
        stockCount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (inputLayoutStockCount.getError() != null)
                    stockCount.getBackground().clearColorFilter();
                inputLayoutStockCount.setErrorEnabled(false);
                inputLayoutStockCount.setError(null);
                return false;
            }
        });

        builder1.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                if (stockCount.getText().toString().trim().isEmpty()) {
                    enterActualStockCountAlertDialog(true);
                } else {
                    if (selectedCodeOver != null) {
                        selectedCodeOverList.add(selectedCodeOver); // Add code over list to the selected code over list for discrepancy check.
                    }

                    performStockDiscrepancyRequest(setValueToStockDiscrepancyRequest(stockCount.getText().toString().trim()));
                }
            }
        });

        builder1.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog dialog = builder1.create();
        dialog.show();
    }

    public ContractorResponse retrieveContractorResponseFromSharedPreferences() {
        // Decodes CONTRACTOR_INFO JSON from the same package-named preferences; null when none is
        // stored.
        SharedPreferences sharedPreferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        return new Gson().fromJson(sharedPreferences.getString("CONTRACTOR_INFO", null), ContractorResponse.class);
    }

    /**
     * This method set the checkbox accordincg to if laready exist in selected itrm
     * from size and colour adaptor.
     */
    private void checkIsExisting(String selectedCodeOver) {
        // The checkbox ends checked when the code is in the list and unchecked otherwise, since
        // each non-matching entry unchecks it until a match is found. An empty list leaves it
        // unchanged.
        if (selectedCodeOverList != null && selectedCodeOverList.size() > 0) {
            for (String selectedItem : selectedCodeOverList) {
                if (selectedItem.equals(selectedCodeOver)) {
                    toggleCheckBox(true);
                    break;
                }
                toggleCheckBox(false);
            }
        }
    }

    /**
     * This method set the checkbox selected according tothe of code over exist or not
     */
    private void toggleCheckBox(boolean isSelected) {
        // Tag "0" marks the variant as reported and makes the tap handler ignore taps; tag "1"
        // allows a new report.
        if (isSelected) {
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
     * Sends the entered stock count to the server as a stock discrepancy
     */
    private void performStockDiscrepancyRequest(StockDiscrepancyRequest value) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            ((OrderPresenter) presenter).doStockDiscrepancy(value);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showStockDiscrepancyResponse(StockDiscrepancyResponse stockDiscrepancyResponse) {
        // Success marks the variant reported; its code was already added to selectedCodeOverList
        // when the count was entered. An expired token clears the session.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (stockDiscrepancyResponse.isSuccess()) {
                toggleCheckBox(true);
                if (stockDiscrepancyResponse != null) {
                    showSnackBar(stockDiscrepancyResponse.getMessage());
                }
            } else if (stockDiscrepancyResponse.isTokenExpired())
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
        }
    }

    @Override
    public void showLabelPrintResponse(PrintLabelsResponse printLabelsResponse) {
        // Success shows the status text in green; an expired token clears the session, and other
        // failures show the first validation message or the status text.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (printLabelsResponse.isSuccess()) {
                showTopSnackBar(printLabelsResponse.getStatusText(), ContextCompat.getColor(requireContext(), R.color.green));
            } else if (printLabelsResponse.isTokenExpired())
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            else if (printLabelsResponse.isAPIError() && printLabelsResponse.getModelState() != null) {
                showTopSnackBar(printLabelsResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(printLabelsResponse.getStatusText(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    public void goBack() {
        // Pops this screen from the parent manager's back stack.
        getParentFragmentManager().popBackStack();
    }

    public void increaseProductCountByScanner(String productCode, ItemDataProDetails item) {
        // Adds one picked unit and, only if the count changed because it was below the ordered
        // quantity, sends a one-unit update with isWebID "1" and the product's web ID. Those
        // values stay in the fields, so a later confirm sends them too.
        try {
            if (mItem.getWebID().equals(productCode)) {
                String countBefore = mPickedItemQty.getText().toString();
                //IncreasePickedCount
                increasePickedCount();

                if (!mPickedItemQty.getText().toString().equals(countBefore)) {
                    isWebID = "1";
                    webId = productCode;

                    //UpdatePickQty
                    updatePickQty("1");
                }
            } else {
                showSnackBarError("Ops, Cannot find the product");
            }
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
    }

    /**
     * The ordered quantity must be an integer, or NumberFormatException is thrown to the caller.
     * Field text that does not parse, such as an empty field, counts as 0.
     */
    public void increasePickedCount() {
        int pickQty = Integer.parseInt(mItem.getOrderedQty());

        int count = 0;
        try {
            count = Integer.parseInt(mPickedItemQty.getText().toString());
        } catch (NumberFormatException e) {
            System.out.println("Could not parse " + e);
        }
        // Example: with 5 ordered, field 3 becomes 4, field 5 shows the exceed message, and an
        // empty field becomes 1.
        if (count < pickQty) {
            count++;
            mPickedItemQty.setText("" + count);
        } else {
            showSnackBarError(getResources().getString(R.string.picking_msg_exceed));
        }
    }

    public void increasePickedCountLongPress() {
        // Sets the field straight to the ordered quantity; an ordered quantity that is not an
        // integer is only printed and leaves the field.
        try {
            int pickQty = Integer.parseInt(mItem.getOrderedQty());
            mPickedItemQty.setText("" + pickQty);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The floor is 0; a negative value is left as typed, and text that does not parse counts as 0.
     */
    public void decreasePickedCount() {
        int count = 0;
        try {
            count = Integer.parseInt(mPickedItemQty.getText().toString());
        } catch (NumberFormatException e) {
            System.out.println("Could not parse " + e);
        }
        // Example: 3 becomes 2, and 0 or empty text shows 0.
        if (count > 0) {
            count--;
            mPickedItemQty.setText("" + count);
        } else if (count == 0) {
            mPickedItemQty.setText("" + count);
        }
    }

    public void decreasePickedCountLongPress() {
        // Resets the field to 0 at once, whatever it held.
        mPickedItemQty.setText("" + 0);
    }

    public void editPickQty(String valueQty) {
        // Sends the typed quantity as an absolute edit, with the last slip's order line or an
        // empty string when there are none. The zone comes from mItem, so a product answer must
        // have arrived; any failure is only printed.
        try {
            LoginResponse retrieveObject = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            String empCode = preferences.getString("USER_CODE", "");
            String lastOrderLineNo = "";
            for (int i = 0; i < slipThatConDetailsArray.size(); i++) {
                lastOrderLineNo = slipThatConDetailsArray.get(i).OrderlineNo;
            }
            EditPickQtyRequest editPickQtyReq = new EditPickQtyRequest(
                    retrieveObject.getEmail(), isWebID, empCode,
                    valueQty, webId, slipNumber,
                    retrieveObject.getStockRoomCode(), mItem.getZone(), getRunNo,
                    lastOrderLineNo);
            mPickingPresenter.getEditPickQty(editPickQtyReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updatePickQty(String valueQty) {
        // Same fields as editPickQty but through the update call; scan increments send "1". The
        // answer arrives in showUpdatePickQty.
        try {
            LoginResponse retrieveObject = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            String empCode = preferences.getString("USER_CODE", "");
            String lastOrderLineNo = "";
            for (int i = 0; i < slipThatConDetailsArray.size(); i++) {
                lastOrderLineNo = slipThatConDetailsArray.get(i).OrderlineNo;
            }
            UpdatePickQtyRequest updatePickQtyReq = new UpdatePickQtyRequest(
                    retrieveObject.getEmail(), isWebID, empCode,
                    valueQty, webId, slipNumber,
                    retrieveObject.getStockRoomCode(), mItem.getZone(), getRunNo,
                    lastOrderLineNo);
            mPickingPresenter.getUpdatePickQty(updatePickQtyReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showUpdatePickQty(UpdatePickQtyResponce responce) {
        try {
            // Success shows the message and stays on the screen; failure warns and leaves it.
            if (responce.getSuccess().equals("1")) {
                showSnackBarSuccess("" + responce.getMessage());
            } else {
                showAlertDialog(false, "Warning", responce.getMessage(), null);
                getParentFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEditPickQtyResponce(EditPickQtyResponce responce) {
        try {
            // Either outcome leaves the screen after its message.
            if (responce.getSuccess().equals("1")) {
                showSnackBarSuccess("" + responce.getMessage());
                getParentFragmentManager().popBackStack();
            } else {
                showAlertDialog(false, "Warning", responce.getMessage(), null);
                getParentFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPickingZones(GetZoneListResponceData responce) {

    }

    @Override
    public void showCompletedProductsBySlip(CompletedProductsResponse responce) {

    }

    @Override
    public void showCompletedSlipsByZoneResponse(CompleteProductsByZoneResponse responce) {

    }

    @Override
    public void showScanSlipList(GetScanSlipListResponse responce) {

    }

    @Override
    public void showConfirmedPickingDetailsResponse(ConfirmPickingDetailsResponse responce) {

    }

    @Override
    public void showScanPickList(PickingScanSlipResponse responce) {

    }

    @Override
    public void showCompletePickRunResponse(CompletePickRunResponse responce) {

    }

    @Override
    public void showLeavePickRunResponse(LeavePickRunResponse responce) {

    }

    /**
     * This runner used for increment and decrement operation while long tap
     */
    private class RptUpdater implements Runnable {
        @Override
        public void run() {
            // Each run does one step and schedules a new updater 50 ms later while a flag is set;
            // once the touch listener clears the flags, the chain stops. Increment takes
            // precedence if both flags are set.
            if (mAutoIncrement) {
                doIncrement(true);
                repeatUpdateHandler.postDelayed(new RptUpdater(), 50);
            } else if (mAutoDecrement) {
                doDecrement(true);
                repeatUpdateHandler.postDelayed(new RptUpdater(), 50);
            }
        }
    }

    @Override
    public void onBarcodeEvent(BarcodeReadEvent event) {
        // Ignored unless the screen is attached and visible. The lookup is posted to the main
        // looper, so it starts on the main thread whatever thread delivers the event.
        if (isAdded() && isVisible()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    barcodeScanned = true;
                    mQRCode = CommonUtils.formatString(event.getBarcodeData());

                    getProductDetailsByBarcode(mQRCode);
                }
            });
        }
    }

    /**
     * This method fetches the product details for the scanned bar code
     *
     * @param itemBarcode
     */
    private void getProductDetailsByBarcode(String itemBarcode) {
        // Same request as getScannedProductDetail: the scan code with isWebId "0" and the argument
        // run, slip and line, with no exception guard.
        ProductDetailsRequest productDetailsRequest = new ProductDetailsRequest();
        productDetailsRequest.setScanCode(itemBarcode);
        productDetailsRequest.setIsWebId("0");
        productDetailsRequest.setRunNo(getRunNo);
        productDetailsRequest.setSlipNumber(slipNumber);
        productDetailsRequest.setOrderLine(orderLineNo);
        mPickingPresenter.getProductDetails(productDetailsRequest);
    }


    /**
     * Calculates Diff between previous and current angles and return -1, 0 or 1. 1 means current is greater than previous, -1 means it is smaller
     */
    private int compareAngles(float previousAngle, float currentAngle) {
        // The difference is wrapped into the range -180 to 180, so crossing 0 degrees counts as a
        // small step. Example: 10 then 350 gives 340, wrapped to -20, so -1; 350 then 10 gives
        // +20, so 1.
        float diff = currentAngle - previousAngle;
        if (diff < -180.0f) {
            diff += 360;
        }
        if (diff > 180.0f) {
            diff -= 360;
        }
        if (diff > 0) {
            return 1;
        } else if (diff < 0) {
            return -1;
        } else {
            return 0;
        }
    }

    public static String getTAG() {
        // Fixed name, used in onCreate to set MainActivity's tracker.
        return "ProductDetailsPM";
    }

    @Override
    public void showOrderResponse(Object object) {
    }

    @Override
    public void showGetOrderReferenceResponse(GetOrderReferanceResponse getOrderReferanceResponse) {

    }

    @Override
    public void showCreateOrderResponse(CreateOrderResponse createOrderResponse) {

    }

    @Override
    public void showCourierChargesResponse(CourierChargesResponse courierChargesResponse) {

    }
}
