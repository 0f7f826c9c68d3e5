/*
 * Shows one pre-dispatch order line's product (images, description, colour and size variants, bin
 * locations and stock) and lets the user record a counted quantity for it. setUpUI wires the
 * quantity controls and builds the variant pickers, then setItemData fills the screen from the
 * Item passed to newInstance. Choosing a colour refills the size gallery, and choosing a size sets
 * selectedCodeOver, which the bin display, stock requests and the discrepancy state all key on. A
 * confirmed count is written into the outstanding and counted product lists kept in shared
 * preferences, matched by DRP web id, and the fragment then pops itself and the screens beneath
 * it. Network calls go through two presenters and come back in the show...Response callbacks.
 */
package com.galrivex.nzs.ui.fragments.preDispatchOrders;

import android.annotation.SuppressLint;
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

import androidx.annotation.CallSuper;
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
import com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest;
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
import com.galrivex.nzs.model.entities.response.OrderDetailResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse;
import com.galrivex.nzs.model.entities.response.StockResponse;
import com.galrivex.nzs.model.entities.response.UserNameByCodeResponse;
import com.galrivex.nzs.model.entities.response.WhoPickThisResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.OrderPresenter;
import com.galrivex.nzs.mvp.presenters.OrderPresenterImpl;
import com.galrivex.nzs.mvp.presenters.PreDispatchOrderPresenter;
import com.galrivex.nzs.mvp.presenters.PreDispatchOrderPresenterImpl;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.views.OrderView;
import com.galrivex.nzs.mvp.views.PreDispatchOrderView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.activities.YouTubeActivity;
import com.galrivex.nzs.ui.adapters.FeedImageSingleAdapter;
import com.galrivex.nzs.ui.adapters.ItemColorRecycleAdapter;
import com.galrivex.nzs.ui.adapters.ItemSizeAdapter;
import com.galrivex.nzs.ui.adapters.StockDetailRecycleAdapter;
import com.galrivex.nzs.ui.fragments.AlsoBoughtOrInterestedInFragment;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.fragments.MainFragment;
import com.galrivex.nzs.ui.fragments.QRReaderFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseBackPressedListener;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.parceler.Parcels;

public class ProductDetailVariantPreOrderListFragment extends BaseFragment implements BaseBackPressedListener.OnBackPressedListener, OrderView, PreDispatchOrderView, MainActivity.HoneywellScannerInterface {

    /**
     * Static handle to the live instance. onCreateView sets it, and onDestroyView and onDestroy
     * clear it. popupPreviousFragments reads it to decide whether this screen still needs popping.
     */
    public static ProductDetailVariantPreOrderListFragment productDetailVariantPreOrderListFragment;

    final String TAG = getClass().getSimpleName();
    /**
     * Argument keys for newInstance. The QR and ANI UI flags are stored under literal keys instead
     * of these constants.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String FROM_SPEECH_TO_TEXT = "FROM_SPEECH_TO_TEXT";
    private static final String FROM_COUNTED_LIST = "FROM_COUNTED_LIST";
    @BindView(R.id.item_code)
    TextView itemCode;
    @BindView(R.id.empty_stock_label)
    TextView emptyStockLabel;
    @BindView(R.id.stock_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.bmb)
    BoomMenuButton bmb;
    @BindView(R.id.btn_dg_details)
    Button btnDGDetails;
    @BindView(R.id.btn_confirm_dwn)
    Button btnReceipt;
    @BindView(R.id.btn_confirm)
    Button btnReceiptUp;
    @BindView(R.id.text_title_hide_stock_on_hand)
    TextView titleStockOnHand;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.pager_indicator)
    PageIndicator mIndicator;
    @BindView(R.id.recent_ordered_item_image_view)
    ImageView recentOrderedItemImage;
    @BindView(R.id.text_recently_order_amount)
    TextView recentlyOrderAmount;
    @BindView(R.id.text_recently_order_date)
    TextView recentlyOrderDate;
    @BindView(R.id.image_place_holder)
    ImageView placeHolderImage;
    @BindView(R.id.item_varient_container)
    RelativeLayout itemVariantContainer;
    @BindView(R.id.list_item_size)
    Gallery itemSizesRecyclerView;
    @BindView(R.id.list_item_color)
    RecyclerView itemColorsRecyclerView;
    @BindView(R.id.color_selector)
    View colorSelector;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.text_ordered_quantity)
    TextView mOrderedQuantity;
    @BindView(R.id.bin1_container)
    LinearLayout bin1Container;
    @BindView(R.id.bin2_container)
    LinearLayout bin2Container;
    @BindView(R.id.color_container)
    RelativeLayout colorContainer;
    @BindView(R.id.size_main_container)
    RelativeLayout sizeMainContainer;
    @BindView(R.id.size_selector_container)
    LinearLayout sizeSelectorContainer;
    @BindView(R.id.product_id_container)
    LinearLayout productIDContainer;
    @BindView(R.id.text_ordered_quantity_up)
    TextView mOrderedQuantityUp;
    @BindView(R.id.text_counted_quantity)
    TextView mCurrentReceiptedQ;
    @BindView(R.id.text_counted_quantity_up)
    TextView mCurrentReceiptedQUp;
    @BindView(R.id.button_decrease)
    TextView mDecrement;
    @BindView(R.id.button_decrease_up)
    TextView mDecrementUp;
    @BindView(R.id.button_increase)
    TextView mIncrement;
    @BindView(R.id.button_increase_up)
    TextView mIncrementUp;
    @BindView(R.id.text_received_quantity)
    EditText mReceivedQuantity;
    @BindView(R.id.text_received_quantity_up)
    EditText mReceivedQuantityUp;
    @BindView(R.id.text_unit_of_measure)
    TextView textUOM;
    @BindView(R.id.text_product_id)
    TextView textProductID;
    @BindView(R.id.text_bin_1)
    TextView textBin1;
    @BindView(R.id.text_bin_2)
    TextView textBin2;
    @BindView(R.id.item_image_progress)
    ProgressBar itemImageProgress;
    @BindView(R.id.text_features_container)
    LinearLayout textFeaturesContainer;
    @BindView(R.id.text_features)
    TextView textFeatures;
    @BindView(R.id.text_spec)
    TextView textSpec;
    @BindView(R.id.webView1)
    WebView mWebView;
    @BindView(R.id.consignment_users_main_container)
    LinearLayout discrepancyContainer;
    @BindView(R.id.consignment_users_available_branch)
    TextView mConsignmentBranchName;
    @BindView(R.id.stock_detail_container)
    RelativeLayout mStockDetailContainer;
    @BindView(R.id.consignment_users_stock_detail_container)
    LinearLayout consignmentStockDetailContainer;
    @BindView(R.id.consignment_users_available_item_count)
    TextView mConsignmentAvailableItemCount;
    @BindView(R.id.stock_discrepancy_check_box)
    TextView discrepancyCheckBox;
    @BindView(R.id.label_recently_order_amount_container)
    LinearLayout recentlyOrderedAmountContainer;
    @BindView(R.id.label_unit_of_measure_container)
    LinearLayout umUOMContainer;
    @BindView(R.id.video_container)
    LinearLayout videoContainer;
    @BindView(R.id.descriptions_container)
    LinearLayout mDescriptionContainer;
    @BindView(R.id.item_ext_desc_container)
    LinearLayout mExtDescContainer;
    @BindView(R.id.detail_view_nested_scroll)
    NestedScrollView mainScrollView;
    @BindView(R.id.specification_container_html)
    LinearLayout mSpecContainer;
    @BindView(R.id.stock_detail_headers_container)
    RelativeLayout stockDetailContainer;
    @BindView(R.id.discrepancy_container)
    RelativeLayout discrepancyContainerCheck;
    @BindView(R.id.discrepancy_textview_container)
    RelativeLayout discContainer;

    private AlertDialog aDialog;
    private SharedPreferences preferences;
    private Item mItem;
    private ItemColorRecycleAdapter mItemColorRecycleAdapter;
    private ItemSizeAdapter mItemSizeRecycleAdapter;
    private CarouselLayoutManager colorLayoutManager;
    /**
     * Working copy of the counted quantity. setItemData seeds it, and doIncrement and doDecrement
     * re-read it from mReceivedQuantity before each step.
     */
    public int mValue;
    private StockDetailRecycleAdapter mStockDetailRecycleAdapter;
    /**
     * Second presenter, used for the who-picked-this and DG-details calls. The inherited presenter
     * handles stock and stock-discrepancy requests.
     */
    protected Presenter mPreOrderListPresenter;
    private String mStringVal;

    /**
     * True while a stock request started from the stock-on-hand title is pending.
     * showStockResponse uses it to choose between the full stock list and the consignment summary,
     * and resets it.
     */
    private boolean mStockOnHand;

    // handlers
    private final Handler repeatUpdateHandler = new Handler();
    /**
     * Set by a long press on the plus or minus controls and cleared on touch up or cancel.
     * RptUpdater keeps stepping the quantity while either flag is true.
     */
    private boolean mAutoIncrement = false;
    private boolean mAutoDecrement = false;

    /**
     * selectedCodeOver is the code of the chosen variant, or the item code for a non-variant item.
     * Stock requests, discrepancy requests and the discrepancy checkbox state all use it.
     */
    private String selectedColor, selectedSize, selectedCodeOver;
    /**
     * Groups variants under their colour name. setUpUI recreates it, getUniqueItmVariants fills
     * it, and the colour selection reads from it to find that colour's sizes.
     */
    private Multimap<String, ItmVariant> colorMap = ArrayListMultimap.create();
    /**
     * Variants with no usable colour but a usable size. getUniqueItmVariants resets and refills
     * this list on each call.
     */
    private List<ItmVariant> sizeListOnly = new ArrayList<>();
    /**
     * Codes for which a stock discrepancy was submitted during this screen's life. checkIsExisting
     * compares the current code against them.
     */
    private final List<String> selectedCodeOverList = new ArrayList<>();
    /**
     * Set by getUniqueItmVariants as soon as any colourless variant has a size. setItemData then
     * uses the size-only layout, even if other variants do have colours.
     */
    private boolean isColorEmpty = false;
    /**
     * Branch name and stock count from the consignment stock response.
     * hideSomeLableAccordingToUser shows them if they are already known.
     */
    private String mBranchName;
    private String mProductCount;
    /**
     * True while a consignment stock request is being built, so that getStockDetailRequest adds
     * the branch code.
     */
    private boolean flagConsignmentStock;
    private String mEmail;
    /**
     * Written by updateOutstandingProductsLst and read by receivedBtnClick. It decides whether the
     * count goes into the outstanding list or updates an entry already in the counted list.
     */
    private boolean availableInOustandingList = false;
    /**
     * Index of the recently ordered size in the size list, or -1. The first colour selection uses
     * it to restore that size.
     */
    private int sizeIndex = -1;
    /**
     * These flags let the first programmatic colour and size selections keep the recently-ordered
     * badge visible; any later selection hides it. flagFirstTime lets only the first colour
     * selection restore sizeIndex.
     */
    private boolean flagRecentlyOderItemColor = true;
    private boolean flagRecentlyOderItemSize = true;
    private boolean flagFirstTime = true;
    /**
     * Read from the arguments in onCreate. It changes the starting quantity shown and the list
     * that receivedBtnClick writes to.
     */
    private boolean isFromCountedList = false;
    private boolean isRecentlyOderItem = false;
    /**
     * Guards for the two quantity text watchers. Each watcher sets the other's guard around its
     * own write, so the mirrored text is not copied back again.
     */
    private boolean flagEditTexUp = false;
    private boolean flagEditTexDwn = false;
    private ContractorResponse mContractor;

    /**
     * While true, the main scroll view's touch listener consumes every touch. It starts false and
     * only setScrollingDisabled changes it.
     */
    private boolean mScrollable = false;

    /**
     * Adds one HamButton for each piece reported by the menu's piece-place enum. Indexes 0 to 3
     * map to count, who picked this, DG details and scan product; any higher index adds no
     * builder. The saved position is restored before the builders are added.
     */
    private void setUpFloatingActionMenu() {
        bmb.setUse3DTransformAnimation(false);
        bmb.setDuration(300);
        updateFloatingBtnXY();
        for (int i = 0; i < bmb.getPiecePlaceEnum().pieceNumber(); i++) {
            HamButton.Builder builder = new HamButton.Builder()
                    .normalColor(ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color))
                    .pieceColor(Color.WHITE).containsSubText(false)
                    .imagePadding(new Rect(getResources().getInteger(R.integer.floating_menu_item_icon_padding), getResources().getInteger(R.integer.floating_menu_item_icon_padding), getResources().getInteger(R.integer.floating_menu_item_icon_padding), getResources().getInteger(R.integer.floating_menu_item_icon_padding)))
                    .highlightedColorRes(R.color.nzs_button_color_orange).rippleEffect(false);
            switch (i) {
                case 0:
                    builder.normalImageRes(R.drawable.ic_bmb_complete).normalText(getString(R.string.count)).listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            receivedBtnClick();
                        }
                    });
                    bmb.addBuilder(builder);
                    break;
                case 1:
                    builder.normalImageRes(R.drawable.ic_bmb_who_pick_this).normalText(getString(R.string.title_who_pick_this)).listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int buttonIndex) {
                            goToWhoPickedThis();
                        }
                    });
                    bmb.addBuilder(builder);
                    break;
                case 2:
                    builder.normalImageRes(R.drawable.ic_bmb_dg_details).normalText(getString(R.string.lbl_btn_dg_details)).listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            goToDGDetails();
                        }
                    });
                    bmb.addBuilder(builder);
                    break;
                case 3:
                    builder.normalImageRes(R.drawable.ic_bmb_scan).normalText(getString(R.string.scan_product)).listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            goToScanProduct();
                        }
                    });
                    bmb.addBuilder(builder);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stores the menu button's current x and y through MainActivity so the next screen can put it
     * back in the same place. It runs before each navigation away and in onDestroyView.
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
     * Uses the saved coordinates if there are any. Otherwise it places the button half an inch
     * from the right edge (densityDpi × 0.5 pixels) and centres it vertically. For example, a 1080
     * × 1920 display at 480 dpi gives x = 1080 − 240 = 840 and y = 960.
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

                bmb.setX(width - metrics.densityDpi * 0.5f);
                bmb.setY(height / 2.0f);
            }
        }
    }


    @Override
    protected void setUpToolBar() {
        LayoutInflater inflator = getLifecycleActivity().getLayoutInflater();
        @SuppressLint("InflateParams") View v = inflator.inflate(R.layout.custom_actionbar_back, null);
        TextView tv = v.findViewById(R.id.title_text_back);
        tv.setText(R.string.product_detail_screen_title);
        ImageView back = v.findViewById(R.id.imgVbackAr);
        back.bringToFront();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The line-items screen is resumed directly only when no SKU-list screen is on the
                // stack. The QR reader, if present, takes back-press handling again before this
                // fragment pops.
                if (PreOrderLineItemsFragment.preOrderLineItemsFragment != null && PreDispatchedOrderSkuListFragment.preDispatchedOrderSkuListFragment == null) {
                    PreOrderLineItemsFragment.preOrderLineItemsFragment.onResume();
                }
                if (QRReaderForScanOrderLineProductFragment.qrReaderForScanOrderLineProductFragment != null) {
                    QRReaderForScanOrderLineProductFragment.qrReaderForScanOrderLineProductFragment.enableQRReaderForProductsBackPressedListener();
                }
                getParentFragmentManager().popBackStack();
            }
        });
        mToolBar.removeAllViews();
        mToolBar.addView(v);
        // Zero padding and content insets let the custom bar use the full width of the toolbar.
        Toolbar parent = (Toolbar) v.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }


    /**
     * Wraps the item with Parceler and stores four flags. onCreate reads back the item and the
     * counted-list flag.
     */
    public static ProductDetailVariantPreOrderListFragment newInstance(Item item,
                                                                       boolean fromQRReader,
                                                                       boolean fromAniImplementClassUi,
                                                                       boolean fromSpeechToText,
                                                                       boolean fromCountedList) {
        ProductDetailVariantPreOrderListFragment productDetailVariantPreOrderListFragment = new ProductDetailVariantPreOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_EXTRA, Parcels.wrap(item));
        bundle.putBoolean("FROM_QR", fromQRReader);
        bundle.putBoolean("FROM_ANIUI", fromAniImplementClassUi);
        bundle.putBoolean(FROM_SPEECH_TO_TEXT, fromSpeechToText);
        bundle.putBoolean(FROM_COUNTED_LIST, fromCountedList);

        productDetailVariantPreOrderListFragment.setArguments(bundle);
        return productDetailVariantPreOrderListFragment;

    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        Log.d(TAG, "onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        if (getArguments() != null) {
            mItem = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
            getArguments().getBoolean(FROM_SPEECH_TO_TEXT);
            isFromCountedList = getArguments().getBoolean(FROM_COUNTED_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_product_detail_variant_pre_order_list_view, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            productDetailVariantPreOrderListFragment = this;
            getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // showStockResponse scrolls the stock list or the empty-stock label into view through
            // these two references.
            targetView = view.findViewById(R.id.stock_recycler_view);
            targetViewEmpty = view.findViewById(R.id.empty_stock_label);
            // Lock navigation drawer
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
            ((MainActivity) getLifecycleActivity()).setOnBackPressedListener(this);
            if (mPreOrderListPresenter != null) {
                mPreOrderListPresenter.onCreate();
            }
            // Only the email is kept from the saved login. It later goes into the who-picked-this
            // request.
            LoginResponse response = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (response != null) {
                response.getDeliverySequence();
                response.getCustomerNumber();
                mEmail = response.getEmail();
            }
            setUpFloatingActionMenu();
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        new Handler().postDelayed(new Runnable() { // This code will hide the keyboard
            @Override
            public void run() {
                CommonUtils.getInstance().hideKeyboard(getLifecycleActivity());
            }
        }, 1500);

        if (!isAdded() || !isVisible()) {
            goBack();
        }
    }

    @Override
    public void onPause() {
        if (QRReaderFragment.qrReaderFragment != null) {
            QRReaderFragment.qrReaderFragment.releaseCamera();
        }
        super.onPause();
        Log.d(TAG, "onPause");

    }

    @Override
    public void onDestroyView() {
        BaseApplication.getBaseApplication().setLoadFromPreDOrderProductCodeScanScreen(false);
        saveFloatingBtnXY();
        if (bmb != null) {
            bmb.reboom();
        }
        ((MainActivity) getLifecycleActivity()).setOnBackPressedListener(null);

        if (MainFragment.mainFragment != null && QRReaderForScanOrderLineProductFragment.qrReaderForScanOrderLineProductFragment == null) {
            MainFragment.mainFragment.enableMainFragmentBackPressedListener();
        }
        if (QRReaderForScanOrderLineProductFragment.qrReaderForScanOrderLineProductFragment != null) {
            QRReaderForScanOrderLineProductFragment.qrReaderForScanOrderLineProductFragment.enableQRReaderForProductsBackPressedListener();
        }
        productDetailVariantPreOrderListFragment = null;

        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    @Override
    public void onDestroy() {
        getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        CommonUtils.getInstance().hideKeyboard(getLifecycleActivity());
        productDetailVariantPreOrderListFragment = null;
        // Unlock navigation drawer
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);

        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart");
        if (mPreOrderListPresenter != null) {
            mPreOrderListPresenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop");
        if (mPreOrderListPresenter != null) {
            mPreOrderListPresenter.onStop();
        }
    }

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
        if (null != mItem) {
            // The item counts as recently ordered only when its flag string is exactly "1". This
            // value gates the recently-ordered badge.
            if (mItem.getIsRecentlyOrderedItem() != null && !mItem.getIsRecentlyOrderedItem().isEmpty() &&
                    mItem.getIsRecentlyOrderedItem().equals("1"))
                isRecentlyOderItem = true;
            else
                isRecentlyOderItem = false;
            setItemData(mItem);
        }

        // The top and bottom plus and minus controls behave the same way: a tap steps the quantity
        // by one, and both quantity fields are updated.
        mIncrementUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doIncrement(true);
            }
        });
        // Starts auto-repeat. Returning false leaves the long press unconsumed, so lifting the
        // finger can also deliver a normal click and one more step.
        mIncrementUp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mAutoIncrement = true;
                repeatUpdateHandler.post(new RptUpdater());
                return false;
            }
        });
        // Ends auto-repeat on lift or cancel; RptUpdater stops at its next run. Returning false
        // keeps the click and long-press handling working.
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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


        Runnable disableScrollingRunnable = new Runnable() {
            @Override
            public void run() {
                setScrollingDisabled(false);
            }
        };
        // Consumes touches while isScrollable is true; otherwise the NestedScrollView scrolls as
        // usual.
        mainScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disable scrolling
                if (isScrollable()) return true;
                else return false;
            }
        });
        // The title's tag acts as a toggle. With the unselected tag, it requests stock and sets
        // mStockOnHand so showStockResponse shows the full list and flips the tag to selected.
        // With any other tag, it collapses the list and the empty label and restores the
        // unselected text and tag.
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
        // The dialog opens only while the tag is "1", as set by toggleCheckBox(false). Once a
        // discrepancy is recorded the tag is "0" and taps do nothing.
        discrepancyCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (discrepancyCheckBox.getTag().equals("1")) {
                    enterActualStockCountAlertDialog(false);
                }
            }
        });
        mReceivedQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the bottom field into the top one. Values above 99999 are clamped in both
                // fields, so typing 123456 leaves 99999 in each. Values below zero are not copied.
                if (!flagEditTexDwn) {
                    if (!mReceivedQuantity.getText().toString().isEmpty()) {
                        int count = Integer.parseInt(mReceivedQuantity.getText().toString());
                        if (count > QTY_MAX_VALUE) {
                            mReceivedQuantity.setText("99999");
                            flagEditTexUp = true;
                            mReceivedQuantityUp.setText("99999");
                            flagEditTexUp = false;
                        } else if (count <= QTY_MAX_VALUE && count >= QTY_MIN_VALUE) {
                            flagEditTexUp = true;
                            mReceivedQuantityUp.setText(String.valueOf(count + ""));
                            flagEditTexUp = false;
                        }
                    }
                }

            }
        });

        mReceivedQuantityUp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the bottom-field watcher: edits to the top field are copied down, with
                // the same clamp and the same guard to stop echoing.
                if (!flagEditTexUp) {
                    if (!mReceivedQuantityUp.getText().toString().isEmpty()) {
                        int count = Integer.parseInt(mReceivedQuantityUp.getText().toString());
                        if (count > QTY_MAX_VALUE) {
                            mReceivedQuantityUp.setText("99999");
                            flagEditTexDwn = true;
                            mReceivedQuantity.setText("99999");
                            flagEditTexDwn = false;
                        } else if (count <= QTY_MAX_VALUE && count >= QTY_MIN_VALUE) {
                            flagEditTexDwn = true;
                            mReceivedQuantity.setText(String.valueOf(count + ""));
                            flagEditTexDwn = false;
                        }
                    }
                }
            }
        });
    }

    //Setting stock discrepancy request params
    public StockDiscrepancyRequest setValueToStockDiscrepancyRequest(String stockCount) {

        // Contractor details are used when MainActivity's static handle exists and a contractor is
        // saved. Without that handle, the fields of a freshly constructed ContractorResponse are
        // used. When no contractor is saved, the login's stock room code is used with empty
        // contractor fields. The item code is always selectedCodeOver.
        StockDiscrepancyRequest stockDiscrepancyRequest = new StockDiscrepancyRequest();

        //Get saved user info from shared preference
        LoginResponse response = retrieveObjectFromSharedPreferences();

        ContractorResponse contractorResponse = new ContractorResponse();

        if (MainActivity.mainActivity != null) {
            contractorResponse = ((MainActivity) getLifecycleActivity()).retrieveContractorResponseFromSharedPreferences();
        }

        if (contractorResponse != null) {
            stockDiscrepancyRequest.setStockRoomCode(contractorResponse.getStockRoomCode());
            stockDiscrepancyRequest.setContractorBarcode(contractorResponse.getBarcode());
            stockDiscrepancyRequest.setContractorName(contractorResponse.getFirstName());
        } else {
            stockDiscrepancyRequest.setStockRoomCode(response.getStockRoomCode());
            stockDiscrepancyRequest.setContractorBarcode("");
            stockDiscrepancyRequest.setContractorName("");
        }

        stockDiscrepancyRequest.setItemCode(selectedCodeOver);
        stockDiscrepancyRequest.setEmail(response.getEmail());
        stockDiscrepancyRequest.setCustomerNo(response.getCustomerNumber());
        stockDiscrepancyRequest.setSequence(response.getDeliverySequence());
        stockDiscrepancyRequest.setStockCount(stockCount);
        return stockDiscrepancyRequest;
    }

    //Retrieve user object from shared preference
    public LoginResponse retrieveObjectFromSharedPreferences() {
        // Decodes the "USER_INFO" JSON with Gson. When nothing is stored, the null string gives a
        // null result.
        Gson gson = new Gson();
        String json = preferences.getString("USER_INFO", null);
        return gson.fromJson(json, LoginResponse.class);
    }

    private void hideSomeLableAccordingToUser() {
        // Users whose internal flag is "2" or "3" see the discrepancy sections and, if already
        // known, the consignment branch and count. Any other user, or a missing login or flag,
        // sees the ordinary stock container instead.
        LoginResponse response = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (response != null && response.getInternalFlag() != null) {
            if (response.getInternalFlag().equals("2")
                    || response.getInternalFlag().equals("3")) {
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
        } else {
            discrepancyContainer.setVisibility(View.GONE);
            discrepancyContainerCheck.setVisibility(View.GONE);
            mStockDetailContainer.setVisibility(View.VISIBLE);
        }

        // The DG-details button is disabled only when the item has a DGD value other than "1". A
        // null value leaves it enabled.
        if (mItem != null && mItem.getDGD() != null && !mItem.getDGD().equals("1")) {
            btnDGDetails.setEnabled(false);
            btnDGDetails.setBackgroundResource(R.drawable.bg_btn_disable_clr_theme);
        }

    }

    private final float previousDegreesAngle = 0.0f;
    /**
     * Price of the current selection. setItemData and the size selection listener set it.
     */
    private String selectedPrice;

    private List<ItemColor> getUniqueItmVariants(@NonNull List<ItmVariant> itmVariantList) {

        List<ItemColor> itemColorList = new ArrayList<>();
        sizeListOnly = new ArrayList<>();
        isColorEmpty = false;
        for (ItmVariant itmVariant : itmVariantList) {
            if (itmVariant.getColour() != null && !itmVariant.getColour().equals("*None")
                    && !itmVariant.getColour().isEmpty() && !itmVariant.getColour().equals("-")) {
                colorMap.put(itmVariant.getColour(), itmVariant);
                ItemColor itemColor = new ItemColor();
                itemColor.setColour(itmVariant.getColour());
                itemColor.setColourHexValue(itmVariant.getColourHexValue());

                if (!contains(itemColorList, itemColor.getColour()))
                    itemColorList.add(itemColor);
            } else {
                if (itmVariant.getSize() != null && !itmVariant.getSize().equals("*None") && !itmVariant.getSize().isEmpty()
                        && !itmVariant.getSize().equals("-")) {
                    isColorEmpty = true;
                    sizeListOnly.add(itmVariant);
                }
            }
        }

        //remove duplicates
        Set<ItemColor> hs = new LinkedHashSet<>();
        hs.addAll(itemColorList);

        return new ArrayList<>(hs);
    }

    /**
     * Linear search by colour name. Entries always have a non-null colour, because only
     * colour-checked variants are added.
     */
    boolean contains(List<ItemColor> itemColorList, String color) {
        for (ItemColor itemColor : itemColorList) {
            if (itemColor.getColour().equals(color)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps every variant whose size is non-null, non-empty and not "*None", in the original
     * order. Repeated sizes are all kept, and a size of "-" passes this filter.
     */
    private List<ItmVariant> getUniqueSizeVariants(@NonNull List<ItmVariant> itmVariantList) {
        List<ItmVariant> itmVariants = new ArrayList<>();
        for (ItmVariant itmVariant : itmVariantList) {
            if (itmVariant.getSize() != null && !itmVariant.getSize().equals("*None")
                    && !itmVariant.getSize().isEmpty()) {
                itmVariants.add(itmVariant);
            }

        }
        return itmVariants;
    }

    private String selectedBin2;
    private String selectedBin1;

    /**
     * Bounds shared by the text watchers and the stepping methods: counts range from 0 to 99999.
     */
    private final int QTY_MIN_VALUE = 0;
    private final int QTY_MAX_VALUE = 99999;
    private final int QTY_MAX_VALUE_ORDER_LINE = 0;
    private String mRecentlyOredrItem;
    private Fragment mFragment;

    /**
     * Shows the recently-ordered badge only when the selected code exactly matches the recently
     * ordered variant, a contractor is saved and the item is flagged. If either code is null, the
     * badge is left as it is.
     */
    private void setRecentlyOderItem(String selectedItem, String recentlyOderItem) {
        if (selectedItem != null && recentlyOderItem != null) {
            if (selectedItem.equals(recentlyOderItem) && mContractor != null && isRecentlyOderItem) {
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
     * Passing true makes the main scroll view's touch listener swallow every touch.
     */
    public void setScrollingDisabled(boolean disabled) {
        mScrollable = disabled;
    }

    public boolean isScrollable() {
        return mScrollable;
    }


    private void setItemData(Item item) {

        // If the item has no receipted quantity, both editable fields start at 0.
        int receiptedQuantity = 0;
        if (item.getItemOrderedQuantity() != null && !item.getItemOrderedQuantity().isEmpty()) {
            int orderedQ = Math.round(Float.parseFloat(item.getItemOrderedQuantity()));
            mOrderedQuantity.setText(" " + orderedQ);
            mOrderedQuantityUp.setText(" " + orderedQ);
        }
        if (item.getItemReceiptedQuantity() != null && !item.getItemReceiptedQuantity().isEmpty()) {
            // When opened from the counted list, the starting count adds the count already saved
            // for this web id to the item's own receipted quantity.
            if (!isFromCountedList) {
                receiptedQuantity = Math.round(Float.parseFloat(item.getItemReceiptedQuantity()));
            } else {
                receiptedQuantity = updatedCountedQuantity(item, PreDispatchedOrderCountedProductsSharedPreference.getInstance().getReceiptedProducts(getContext()));
            }
            mCurrentReceiptedQ.setText(" " + receiptedQuantity);
            mCurrentReceiptedQUp.setText(" " + receiptedQuantity);
        }
        // Both fields get the counted quantity before the watchers exist, so neither write is
        // mirrored.
        mReceivedQuantity.setText("" + receiptedQuantity);
        mReceivedQuantityUp.setText("" + receiptedQuantity);
        mValue = receiptedQuantity;

        if (item.getItmDescription() != null) {
            // The description is formatted and then rendered as HTML. API 24 and later need the
            // explicit legacy mode flag.
            String itemTitleSpannable = CommonUtils.getInstance().getFormatString(item.getItmDescription());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                itemTitle.setText(Html.fromHtml(itemTitleSpannable, Html.FROM_HTML_MODE_LEGACY)); // for 24 api and more
            } else {
                itemTitle.setText(Html.fromHtml(itemTitleSpannable));// or for older api
            }
        }

        viewPager.setClipToPadding(false);


        // The badge, amount and date appear only for a recently ordered item when a contractor is
        // saved. The amount and date are hidden separately when they are empty.
        if (item.getItmRecentlyOrderedVariant() != null && !item.getItmRecentlyOrderedVariant().isEmpty() && mContractor != null && isRecentlyOderItem) {
            this.mRecentlyOredrItem = item.getItmRecentlyOrderedVariant();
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

        if (item.getItmVideoUrl() != null && !item.getItmVideoUrl().isEmpty()) {
            videoContainer.setVisibility(View.VISIBLE);
        } else {
            videoContainer.setVisibility(View.GONE);
        }
        if (item.getItmCode() != null && !item.getItmCode().isEmpty()) {
            itemCode.setText(item.getItmCode());
        }
        // The intro's HTML is reduced to plain text with Jsoup only to decide whether the
        // description block shows. For example, an intro of "<p></p>" gives empty text, so without
        // features the block is hidden, though the raw intro is still loaded into the WebView.
        if (item.getProductSpecification() != null) {
            mExtDescContainer.setVisibility(View.VISIBLE);
            String introducationSpanned = null;
            if (item.getProductSpecification().getIntro() != null) {
                String body = item.getProductSpecification().getIntro();
                Document doc = Jsoup.parse(body);
                introducationSpanned = doc.body().text();
            }

            if ((item.getProductSpecification().getFeatures() != null && !item.getProductSpecification().getFeatures().isEmpty()) ||
                    (item.getProductSpecification().getIntro() != null && introducationSpanned != null && !introducationSpanned.isEmpty())) {
                mDescriptionContainer.setVisibility(View.VISIBLE);
            } else {
                mDescriptionContainer.setVisibility(View.GONE);
            }
            // Both branches set the same views; they differ only in the Html.fromHtml overload
            // each API level supports.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (item.getProductSpecification().getFeatures() != null && !item.getProductSpecification().getFeatures().isEmpty()) {
                    textFeaturesContainer.setVisibility(View.VISIBLE);
                    textFeatures.setText(CommonUtils.getInstance().createBulletPoint(item.getProductSpecification().getFeatures()));
                } else {
                    textFeaturesContainer.setVisibility(View.GONE);
                }
                if (item.getProductSpecification().getTechnicalSpecifications() != null
                        && !item.getProductSpecification().getTechnicalSpecifications().isEmpty()) {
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
                if (item.getProductSpecification().getTechnicalSpecifications() != null
                        && !item.getProductSpecification().getTechnicalSpecifications().isEmpty()) {
                    mSpecContainer.setVisibility(View.VISIBLE);
                    textSpec.setText(Html.fromHtml(item.getProductSpecification().getTechnicalSpecifications()));
                } else {
                    mSpecContainer.setVisibility(View.GONE);
                }
            }
            if (item.getProductSpecification().getIntro() != null && !item.getProductSpecification().getIntro().isEmpty()) {
                // The raw intro HTML is loaded with a null base URL and wrapped in single spaces.
                mWebView.loadDataWithBaseURL(null, String.format(" %s ", item.getProductSpecification().getIntro()), "text/html", "utf-8", null);
            }
        } else {
            mExtDescContainer.setVisibility(View.GONE);

        }

        // Image source order: the full image list, then the single large image, then the
        // placeholder when neither exists.
        if (item.getItmImageList() != null && item.getItmImageList().size() > 0) {
            toggleView(false);
            ArrayList<String> imageList = new ArrayList<>(item.getItmImageList().size());
            imageList.addAll(item.getItmImageList());
            final FeedImageSingleAdapter adapter = new FeedImageSingleAdapter(getLifecycleActivity(), imageList);
            viewPager.setAdapter(adapter);
            viewPager.setClipToPadding(true);
            mIndicator.setViewPager(viewPager);
        } else if (item.getItmImageLarge() != null) {
            toggleView(false);
            ArrayList<String> imageList = new ArrayList<>(1);
            imageList.add(item.getItmImageLarge());
            final FeedImageSingleAdapter adapter = new FeedImageSingleAdapter(getLifecycleActivity(), imageList);
            viewPager.setAdapter(adapter);
            viewPager.setClipToPadding(true);
            mIndicator.setViewPager(viewPager);
        } else {
            viewPager.setAdapter(null);
            toggleView(true);
        }
        if (item.getItmVariants() != null) {
            List<ItemColor> itmVariantList = getUniqueItmVariants(item.getItmVariants());
            // Size-only layout. The size the item was last ordered in is selected if it can be
            // found; otherwise the middle entry is, so five sizes give index 2 (5 / 2).
            if (isColorEmpty) {
                List<ItmVariant> itmVariantSizeList = getUniqueSizeVariants(sizeListOnly);
                colorContainer.setVisibility(View.GONE);
                mItemSizeRecycleAdapter.updateData(itmVariantSizeList, 0);
                if (mItemSizeRecycleAdapter.getCount() > 0) {
                    sizeMainContainer.setVisibility(View.VISIBLE);
                    if (mItem.getItmRecentlyOrderedVariant() != null && !mItem.getItmRecentlyOrderedVariant().isEmpty()) {
                        // getVariantSizeOrColor with 1 returns the size of the variant whose code
                        // matches the recently ordered code, ignoring whitespace.
                        int selectedItemIndex = getSizeVariantItemIndex(itmVariantSizeList, getVariantSizeOrColor(mItem.getItmRecentlyOrderedVariant(), 1));
                        sizeIndex = selectedItemIndex;
                        if (selectedItemIndex != -1) {
                            itemSizesRecyclerView.setSelection(selectedItemIndex);
                            selectedPrice = sizeListOnly.get(sizeIndex).getPrice();
                        } else {
                            int size = mItemSizeRecycleAdapter.getCount() / 2;
                            itemSizesRecyclerView.setSelection(size);
                            selectedPrice = sizeListOnly.get(size).getPrice();
                        }
                    } else {
                        int size = mItemSizeRecycleAdapter.getCount() / 2;
                        itemSizesRecyclerView.setSelection(size);
                        selectedPrice = sizeListOnly.get(size).getPrice();
                    }
                } else {
                    sizeMainContainer.setVisibility(View.GONE);
                }
            } else {
                // Colour layout. The carousel opens on the recently ordered colour if found,
                // otherwise on the middle colour, so three colours give index 1. The sizes shown
                // are those of that colour only.
                colorContainer.setVisibility(View.VISIBLE);
                String initColor = null;
                List<ItmVariant> itmVariantSizeList;
                if (itmVariantList.size() > 0) {
                    mItemColorRecycleAdapter.updateData(itmVariantList, 0);
                    if (mItem.getItmRecentlyOrderedVariant() != null && !mItem.getItmRecentlyOrderedVariant().isEmpty()) {
                        int selectedColorVariantItemIndex = getColorVariantItemIndex(itmVariantList, getVariantSizeOrColor(mItem.getItmRecentlyOrderedVariant(), 2));
                        if (selectedColorVariantItemIndex != -1) {
                            colorLayoutManager.scrollToPosition(selectedColorVariantItemIndex);
                            initColor = itmVariantList.get(selectedColorVariantItemIndex).getColour();
                        } else {
                            colorLayoutManager.scrollToPosition(itmVariantList.size() / 2);
                            initColor = itmVariantList.get(itmVariantList.size() / 2).getColour();
                        }
                    } else {
                        colorLayoutManager.scrollToPosition(itmVariantList.size() / 2);
                        initColor = itmVariantList.get(itmVariantList.size() / 2).getColour();
                    }
                }
                // With no colours, initColor stays null and the multimap returns an empty
                // collection for it. The later branch then hides the colour container.
                List<ItmVariant> itmVariants = new ArrayList<>(colorMap.get(initColor));
                itmVariantSizeList = getUniqueSizeVariants(itmVariants);
                mItemSizeRecycleAdapter.updateData(itmVariantSizeList, 0);
                if (mItemSizeRecycleAdapter.getCount() > 0) {
                    sizeMainContainer.setVisibility(View.VISIBLE);
                    if (mItem.getItmRecentlyOrderedVariant() != null && !mItem.getItmRecentlyOrderedVariant().isEmpty()) {
                        int selectedSizeVariantItemIndex = getSizeVariantItemIndex(itmVariantSizeList, getVariantSizeOrColor(mItem.getItmRecentlyOrderedVariant(), 1));
                        sizeIndex = selectedSizeVariantItemIndex;
                        if (selectedSizeVariantItemIndex != -1) {
                            itemSizesRecyclerView.setSelection(selectedSizeVariantItemIndex);
                            selectedPrice = itmVariantSizeList.get(sizeIndex).getPrice();
                        } else {
                            int size = mItemSizeRecycleAdapter.getCount() / 2;
                            itemSizesRecyclerView.setSelection(size);
                            selectedPrice = itmVariantSizeList.get(size).getPrice();
                        }
                    } else {
                        int size = mItemSizeRecycleAdapter.getCount() / 2;
                        itemSizesRecyclerView.setSelection(size);
                        selectedPrice = itmVariantSizeList.get(size).getPrice();
                    }
                } else {
                    // The colour has variants but none with a usable size. The adapter count is 0,
                    // so the index is 0 / 2 = 0 and the first variant's price is taken.
                    if (itmVariants.size() > 0) {
                        int size = mItemSizeRecycleAdapter.getCount() / 2;
                        selectedPrice = itmVariants.get(size).getPrice();
                    } else {
                        colorContainer.setVisibility(View.GONE);
                    }
                    sizeMainContainer.setVisibility(View.GONE);
                }
            }

        }

        // A flag of "1" shows the variant pickers. Any other non-empty value treats the item as a
        // single product: its own code, price and bins are used directly, and consignment stock is
        // loaded at once.
        if (item.getItmIsVariant() != null && !item.getItmIsVariant().isEmpty()) {
            if (item.getItmIsVariant().equals("1")) {
                itemVariantContainer.setVisibility(View.VISIBLE);
            } else {
                itemVariantContainer.setVisibility(View.GONE);
                this.selectedPrice = item.getItmPrice();
                selectedCodeOver = item.getItmCode();
                if (this.selectedCodeOver != null) {
                    textProductID.setText(selectedCodeOver);
                    checkIsExisting(selectedCodeOver);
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
                    loadStockDetailForConsignmentUser();
                }
            }
        }
    }

    /**
     * Launches the player with the id taken from the item's video URL, or shows an error snackbar
     * if no id can be found.
     */
    private void goToYouTubePlayerScreen() {
        String youTubeId = getYouTubeId(mItem.getItmVideoUrl());
        if (youTubeId != null) {
            Intent intent = new Intent(getLifecycleActivity(), YouTubeActivity.class);
            intent.putExtra("KEY_VIDEO_ID", youTubeId);
            startActivity(intent);
        } else {
            showSnackBarError("Invalid YouTube ID");
        }
    }

    /**
     * The lookbehind accepts several URL forms, including percent-encoded ones. It captures
     * characters up to the first '#', '&', '?' or newline. For text containing
     * "watch?v=abc123&t=5", the result is "abc123"; the result is null when no form matches.
     */
    public String getYouTubeId(String youTubeUrl) {
        String pattern = "(?<=watch\\?v=|/videos/|embed/|youtu.be/|/v/|/e/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%" +
                "2F|youtu.be%2F|%2Fv%2F)[^#&?\\n]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if (matcher.find()) {
            return matcher.group();
        } else {
            return null;
        }
    }

    @Override
    public void initializePresenter() {
        OrderServiceImpl interactor = new OrderServiceImpl(new NZSService());
        presenter = new OrderPresenterImpl(this.getLifecycleActivity(), interactor, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
        PreDispatchOrderServiceImpl preOrderListViewDataInteractor = new PreDispatchOrderServiceImpl(new NZSService());
        mPreOrderListPresenter = new PreDispatchOrderPresenterImpl(getLifecycleActivity(), preOrderListViewDataInteractor, new AppScheduler());
        mPreOrderListPresenter.attachView(this);
        mPreOrderListPresenter.onCreate();
    }

    /**
     * Opens the related-products screen in the breadcrumb parent's container if one is set, or
     * adds it through MainActivity otherwise. The other navigation helpers in this class follow
     * the same pattern.
     */
    private void goToProductListFragment(Item item, boolean isFromBackStock) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new AlsoBoughtOrInterestedInFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(AlsoBoughtOrInterestedInFragment.
                            newInstance(item, isFromBackStock), true, AlsoBoughtOrInterestedInFragment.getTAG());
        } else {
            new AlsoBoughtOrInterestedInFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(AlsoBoughtOrInterestedInFragment.newInstance(item, isFromBackStock), AlsoBoughtOrInterestedInFragment.getTAG());
        }
    }

    /**
     * This screen takes no action on the callbacks below from the shared view interfaces; each is
     * left empty.
     */
    @Override
    public void showOrderProductItemsListResponse(OrderSkuListResponse orderSkuListResponse) {
    }

    @Override
    public void showOrderDetailResponse(OrderDetailResponse orderDetailResponse) {
    }

    @Override
    public void showUserNameByCodeResponse(UserNameByCodeResponse userNameByCodeResponse) {
    }

    @Override
    public void showGetProductDetailsByWebIdResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
    }

    @Override
    public void showGetProductDetailsConfirmDrpForBarcodeResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
    }

    @Override
    public void showGetPreOrderItemDetailsResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
    }

    @Override
    public void showGetOrderLineResponse(GetOrderLineResponse getOrderLineResponse) {
    }

    @Override
    public void showCreateOrderResponse(CreateOrderResponse createOrderResponse) {
    }

    @Override
    public void showOrderResponse(Object data) {
    }

    @Override
    public void showNearestLocationsResponse(Object object) {
    }

    @Override
    public void showLocationsResponse(Object object) {
    }

    @Override
    public void showMultipleProductDetailsByProductCodesResponse(Object object) {
    }

    @Override
    public void showLabelPrintResponse(PrintLabelsResponse labelsResponse) {
    }

    @Override
    public void showGetOrderReferenceResponse(GetOrderReferanceResponse getOrderReferanceResponse) {
    }

    @Override
    public void showCourierChargesResponse(CourierChargesResponse courierChargesResponse) {
    }

    @Override
    public void showCompleteAndPrintOrderResponse(CompleteAndPrintOrderResponse orderResponse) {
    }

    @Override
    public void showCompleteOrderResponse(CompleteOrderResponse completeOrderResponse) {
    }

    /**
     * Marks the request as consignment before building it, so getStockDetailRequest adds the
     * branch code. Only users with internal flag "2" or "3" send it, and the flag is reset after
     * sending. Because mStockOnHand is false here, the response fills the consignment summary.
     */
    private void loadStockDetailForConsignmentUser() {
        flagConsignmentStock = true;
        LoginResponse response = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (response != null && response.getInternalFlag() != null) {
            if (response.getInternalFlag().equals("2")
                    || response.getInternalFlag().equals("3")) {
                performStockRequest(getStockDetailRequest());
                flagConsignmentStock = false;
            }
        }
    }

    @OnClick(R.id.video_container)
    public void onVideoContainerClick(View v) {
        goToYouTubePlayerScreen();
    }

    @CallSuper
    protected void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mStockDetailRecycleAdapter = new StockDetailRecycleAdapter(getLifecycleActivity(), new ArrayList<StockDetail>());
        mRecyclerView.setAdapter(mStockDetailRecycleAdapter);
    }

    protected void initItemVarientView() {
        // Colour carousel that is only moved programmatically
        colorLayoutManager = new CarouselLayoutManager(RecyclerView.HORIZONTAL) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        itemColorsRecyclerView.setLayoutManager(colorLayoutManager);
        itemColorsRecyclerView.setHasFixedSize(true);
        itemColorsRecyclerView.addOnScrollListener(new CenterScrollListener());
        colorLayoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        // At most three colours are shown at once around the centred one.
        colorLayoutManager.setMaxVisibleItems(3);
        mItemColorRecycleAdapter = new ItemColorRecycleAdapter(getLifecycleActivity(), new ArrayList<ItemColor>());
        itemColorsRecyclerView.setAdapter(mItemColorRecycleAdapter);
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(@NonNull RecyclerView recyclerView, @NonNull CarouselLayoutManager carouselLayoutManager, @NonNull View v) {
            }
        }, itemColorsRecyclerView, colorLayoutManager);
        // Runs whenever the centred colour changes. It loads that colour's sizes into the gallery.
        // The first event restores sizeIndex; later events select the middle size. If the colour
        // has no sized variants, the first variant's code, bins and stock are used directly. An
        // expanded stock list is collapsed by clicking the title, because the selected tag sends
        // the click into the collapse branch.
        colorLayoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(int adapterPosition) {
                if (-1 != adapterPosition) {
                    // Only the first event, caused by setItemData positioning the carousel, keeps
                    // the badge visible.
                    if (flagRecentlyOderItemColor) {
                        flagRecentlyOderItemColor = false;
                    } else {
                        recentOrderedItemImage.setVisibility(View.GONE);
                    }
                    selectedColor = mItemColorRecycleAdapter.getItem(adapterPosition).getColour();
                    List<ItmVariant> itmVariants = new ArrayList<>();
                    itmVariants.addAll(colorMap.get(selectedColor));
                    mItemSizeRecycleAdapter.updateData(null, 1);
                    mItemSizeRecycleAdapter.updateData(getUniqueSizeVariants(itmVariants), 0);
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
                        if (itmVariants.size() > 0) {
                            ItmVariant firstVariant = itmVariants.get(0);
                            selectedCodeOver = firstVariant.getCodeOvr();
                            if (selectedCodeOver != null) {
                                textProductID.setText(selectedCodeOver);
                                checkIsExisting(selectedCodeOver);
                            }
                            if (firstVariant.getBin1() != null && !firstVariant.getBin1().isEmpty()) {
                                bin1Container.setVisibility(View.VISIBLE);
                                textBin1.setText(firstVariant.getBin1());
                            } else {
                                bin1Container.setVisibility(View.GONE);
                            }
                            if (firstVariant.getBin2() != null && !firstVariant.getBin2().isEmpty()) {
                                bin2Container.setVisibility(View.VISIBLE);
                                textBin2.setText(firstVariant.getBin2());
                            } else {
                                bin2Container.setVisibility(View.GONE);
                            }
                            if (selectedCodeOver != null && !selectedCodeOver.isEmpty()) {
                                loadStockDetailForConsignmentUser();
                            }
                        }
                        sizeMainContainer.setVisibility(View.GONE);
                    }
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
        // Block manual scrolling of the size gallery
        itemSizesRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Makes the chosen size current. The item marking is deferred by a one-shot message to the
        // next main-loop turn, and a failure there is only printed. The size's code, price and
        // bins are then applied, the discrepancy state is checked, consignment stock is requested,
        // any expanded stock list is collapsed and the badge is re-evaluated.
        itemSizesRecyclerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                if (flagRecentlyOderItemSize) {
                    flagRecentlyOderItemSize = false;
                } else {
                    recentOrderedItemImage.setVisibility(View.GONE);
                }
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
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
                }).sendEmptyMessage(1);
                selectedSize = mItemSizeRecycleAdapter.getItem(position).getSize();
                selectedPrice = mItemSizeRecycleAdapter.getItem(position).getPrice();
                selectedCodeOver = mItemSizeRecycleAdapter.getItem(position).getCodeOvr();
                if (selectedCodeOver != null) {
                    textProductID.setText(selectedCodeOver);
                    checkIsExisting(selectedCodeOver);
                }
                if (mItemSizeRecycleAdapter.getItem(position).getBin1() != null
                        && !mItemSizeRecycleAdapter.getItem(position).getBin1().isEmpty()) {
                    bin1Container.setVisibility(View.VISIBLE);
                    textBin1.setText(mItemSizeRecycleAdapter.getItem(position).getBin1());
                } else {
                    bin1Container.setVisibility(View.GONE);
                }
                if (mItemSizeRecycleAdapter.getItem(position).getBin2() != null
                        && !mItemSizeRecycleAdapter.getItem(position).getBin2().isEmpty()) {
                    bin2Container.setVisibility(View.VISIBLE);
                    textBin2.setText(mItemSizeRecycleAdapter.getItem(position).getBin2());
                } else {
                    bin2Container.setVisibility(View.GONE);
                }
                if (selectedCodeOver != null && !selectedCodeOver.isEmpty()) {
                    loadStockDetailForConsignmentUser();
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

    private View targetView;
    private View targetViewEmpty;

    /**
     * Turns on the loading indicator and asks the inherited presenter for stock; the result comes
     * back in showStockResponse. With no connection, an alert is shown and the loading indicator
     * stays off.
     */
    private void performStockRequest(GetStockDetailRequest getStockDetailRequest) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((OrderPresenter) presenter).getStockDetails(getStockDetailRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showStockResponse(Object object) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {

            if (object instanceof StockResponse) {
                StockResponse response = (StockResponse) object;
                mStockOnHand = false;
                if (response.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (response.isAPIError() && response.getModelState() != null) {
                    // Shows only the first info message from the model state.
                    showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            } else if (object instanceof List<?>) {
                List<StockCustomerDetail> list = (List<StockCustomerDetail>) object;
                if (list.size() != 0) {
                    // After a user-requested load, the title shows the default text and gets the
                    // selected tag, so the next tap collapses the list.
                    if (mStockOnHand) {
                        titleStockOnHand.setText(getLifecycleActivity().getResources().getString(R.string.title_products_detail_default));
                        titleStockOnHand.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected));
                    }
                    if (list.get(0).getStockDetails().size() > 0) {
                        LoginResponse response = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
                        if (response != null && response.getInternalFlag() != null) {
                            if (!response.getInternalFlag().equals("2") && !response.getInternalFlag().equals("3")) {
                                mStockOnHand = false;
                                stockDetailContainer.setVisibility(View.VISIBLE);
                                emptyStockLabel.setVisibility(View.GONE);
                                mStockDetailRecycleAdapter.updateData(null, 1);
                                mStockDetailRecycleAdapter.updateData(list.get(0).getStockDetails(),
                                        0);
                                targetView.getParent().requestChildFocus(targetView, targetView);
                            } else {
                                if (list.get(0).getStockDetails().get(0).getBranchName() != null) {
                                    if (mStockOnHand) {
                                        stockDetailContainer.setVisibility(View.VISIBLE);
                                        emptyStockLabel.setVisibility(View.GONE);
                                        mStockDetailRecycleAdapter.updateData(null, 1);
                                        mStockDetailRecycleAdapter.updateData(list.get(0).getStockDetails(),
                                                0);
                                        targetView.getParent().requestChildFocus(targetView, targetView);
                                        mStockOnHand = false;
                                    } else {
                                        consignmentStockDetailContainer.setVisibility(View.VISIBLE);
                                        mBranchName = list.get(0).getStockDetails().get(0).getBranchName();
                                        mConsignmentBranchName.setText(mBranchName);
                                        if (list.get(0).getStockDetails().get(0).getStockCount() != null) {
                                            // The count is parsed to an int before display, so a
                                            // value of "12" shows as 12.
                                            int count = Integer.parseInt(list.get(0).getStockDetails().get(0).getStockCount());
                                            this.mProductCount = count + "";
                                            mConsignmentAvailableItemCount.setText(mProductCount);
                                        }
                                    }
                                } else {
                                    mStockOnHand = false;
                                    consignmentStockDetailContainer.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            mStockOnHand = false;
                            stockDetailContainer.setVisibility(View.VISIBLE);
                            emptyStockLabel.setVisibility(View.GONE);
                            mStockDetailRecycleAdapter.updateData(null, 1);
                            mStockDetailRecycleAdapter.updateData(list.get(0).getStockDetails(),
                                    0);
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
    }

    /**
     * Builds a single-code request for selectedCodeOver, with the login email or an empty string.
     * A branch code is added only while flagConsignmentStock is set and the user's internal flag
     * is "2" or "3"; every other case sends an empty branch code.
     */
    private GetStockDetailRequest getStockDetailRequest() {
        LoginResponse response = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        GetStockDetailRequest getStockDetailRequest = new GetStockDetailRequest();
        if (response != null) {
            getStockDetailRequest.setEmail(response.getEmail() != null ? response.getEmail() : "");
        }
        List<String> selectedCodeList = new ArrayList<>();
        selectedCodeList.add(selectedCodeOver);
        getStockDetailRequest.setItemCode(selectedCodeList);
        if (flagConsignmentStock && response != null) {
            if (response.getInternalFlag() != null) {
                if (response.getInternalFlag().equals("2") || response.getInternalFlag().equals("3")) {
                    if (response.getStockRoomCode() != null && !response.getStockRoomCode().isEmpty()) {
                        getStockDetailRequest.setBranchCode(response.getStockRoomCode());
                    } else {
                        LoginResponse responses = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
                        if (responses.getStockRoomCode() != null) {
                            getStockDetailRequest.setBranchCode(responses.getStockRoomCode());
                        }
                    }
                } else {
                    getStockDetailRequest.setBranchCode("");
                }
            } else {
                getStockDetailRequest.setBranchCode("");
            }
        } else {
            getStockDetailRequest.setBranchCode("");
        }
        return getStockDetailRequest;
    }

    /**
     * Stops at the first match and marks the checkbox as recorded. Each earlier non-match sets it
     * to unrecorded, so with list [A, B], code B ends checked and code C ends unchecked. An empty
     * list leaves the checkbox as it was.
     */
    private void checkIsExisting(String selectedCodeOver) {
        if (selectedCodeOverList != null && selectedCodeOverList.size() > 0) {
            for (String text :
                    selectedCodeOverList) {
                if (text.equals(selectedCodeOver)) {
                    toggleCheckBox(true);
                    break;
                } else {
                    toggleCheckBox(false);
                }
            }
        }
    }

    /**
     * The tag carries the state. "0" means a discrepancy is recorded and blocks the dialog, and
     * "1" means none is recorded and allows it.
     */
    private void toggleCheckBox(boolean isChecked) {
        if (isChecked) {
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
     * Both confirm buttons and the floating menu's count entry call receivedBtnClick.
     */
    @OnClick(R.id.btn_confirm_dwn)
    public void onClickOrderReceived(View v) {
        receivedBtnClick();
    }

    @OnClick(R.id.btn_who_pick_this)
    public void onClickWhoPickThis(View v) {
        goToWhoPickedThis();
    }

    @OnClick(R.id.btn_dg_details)
    public void onClickDGDetails(View v) {
        goToDGDetails();
    }

    @OnClick(R.id.btn_confirm)
    public void onClickOrderReceivedUp(View v) {
        receivedBtnClick();
    }

    /**
     * Leaves without saving the count.
     */
    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View v) {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Needs both the order number held by the application and the item's web id. If either is
     * missing, nothing happens.
     */
    private void goToWhoPickedThis() {
        if (BaseApplication.getBaseApplication().getPreOrderLineOrderNumber() != null && mItem.getDRPWebId() != null) {
            performWhoPickThisRequest(BaseApplication.getBaseApplication().getPreOrderLineOrderNumber(), mItem.getDRPWebId(), mEmail);
        }
    }

    /**
     * Holds the colour and size computed in goToDGDetails so that showDGDetailsResponse can copy
     * them into the response.
     */
    private OrderItem mTempOrderItem;

    /**
     * Pops this screen and any existing QR reader, clears the pre-dispatch visibility flag, saves
     * the menu position and opens a new product scanner.
     */
    private void goToScanProduct() {
        goBack();
        if (QRReaderForScanOrderLineProductFragment.qrReaderForScanOrderLineProductFragment != null) {
            QRReaderForScanOrderLineProductFragment.qrReaderForScanOrderLineProductFragment.goBack();
        }
        BaseApplication.getBaseApplication().setVisiblePreDispatchedOrderScreen(false);
        saveFloatingBtnXY();
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new QRReaderForScanOrderLineProductFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(
                            QRReaderForScanOrderLineProductFragment.newInstance(), true, QRReaderForScanOrderLineProductFragment.getTAG());
        } else {
            new QRReaderForScanOrderLineProductFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(QRReaderForScanOrderLineProductFragment.newInstance()
                    , QRReaderForScanOrderLineProductFragment.getTAG());
        }
    }

    /**
     * Derives colour and size from the recently ordered variant and replaces null or empty values
     * with blank strings, then requests DG details for the item code.
     */
    private void goToDGDetails() {
        if (BaseApplication.getBaseApplication().getPreOrderLineOrderNumber() != null) {
            mTempOrderItem = getItemColorAndSize(mItem.getItmVariants(), mItem.getItmRecentlyOrderedVariant(), mItem.getItmCode());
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
     * Saves the menu position, then opens the who-picked-this screen in the breadcrumb container
     * or through the activity.
     */
    private void goToWhoPickThisFragment(WhoPickThisResponse whoPickThisResponse) {
        saveFloatingBtnXY();
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new WhoPickThisFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(WhoPickThisFragment.newInstance(whoPickThisResponse), true, WhoPickThisFragment.getTAG());
        } else {
            new WhoPickThisFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(WhoPickThisFragment.newInstance(whoPickThisResponse), WhoPickThisFragment.getTAG());
        }
    }

    /**
     * Same navigation pattern as goToWhoPickThisFragment, opening the DG-details screen.
     */
    private void goToDGDetailsFragment(DGDetailsResponse response) {
        saveFloatingBtnXY();
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new DGDetailsFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(DGDetailsFragment.newInstance(response), true, DGDetailsFragment.getTAG());
        } else {
            new DGDetailsFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(DGDetailsFragment.newInstance(response), DGDetailsFragment.getTAG());
        }
    }




    /**
     * Finds the variant whose code equals the given one, ignoring whitespace. The size comes from
     * that variant. The colour is the first three or fewer characters left after removing the item
     * code, so item "AB12" and code "AB12 RED M" give "AB12REDM", then "REDM", then "RED". The
     * OrderItem is empty when the code is null or nothing matches.
     */
    private OrderItem getItemColorAndSize(List<ItmVariant> skuList, String mRecentlyOredrItem, String itmCode) {
        OrderItem itm = new OrderItem();
        if (mRecentlyOredrItem == null) {
            return itm;
        }
        String selectedCode = mRecentlyOredrItem.replaceAll("\\s", "");
        if (null != skuList) {
            for (int i = 0; i < skuList.size(); i++) {
                if (skuList.get(i).getCodeOvr().replaceAll("\\s", "").equals(selectedCode)) {
                    itm.setSize(skuList.get(i).getSize());
                    String color = selectedCode.replace(itmCode, "");
                    color = color.substring(0, Math.min(3, color.length()));
                    itm.setColor(color);
                    break;
                }
            }
        }
        return itm;
    }


    private void receivedBtnClick() {
        // Accepts only a non-empty, non-negative bottom-field value. From the outstanding flow, a
        // matching outstanding entry is moved into the counted list and the shrunken outstanding
        // list is saved. If other entries exist but none match, the entry already in the counted
        // list is updated instead. From the counted list, that list is updated directly. Save
        // errors in the outstanding flow are only logged, and the screens are popped and refreshed
        // either way.
        String orderReceivedQ = mReceivedQuantity.getText().toString().trim();
        if (!orderReceivedQ.isEmpty() && Integer.parseInt(orderReceivedQ) >= 0) {
            if (!isFromCountedList) {
                try {
                    final ArrayList<NotReceivedItem> oustandingProductList = PreDispatchedOrderProductsSharedPreference
                            .getInstance()
                            .getReceiptedProducts(getLifecycleActivity().getApplicationContext());
                    ArrayList<NotReceivedItem> updatedGrnList = updateOutstandingProductsLst(mItem,
                            oustandingProductList, mReceivedQuantity.getText().toString());
                    // When the outstanding list was null or empty, the flag keeps its last value;
                    // with its initial false, the list is saved back unchanged.
                    if (!availableInOustandingList) {
                        PreDispatchedOrderProductsSharedPreference.getInstance().saveReceiptedProducts(getContext(), updatedGrnList);
                    } else {
                        ArrayList<NotReceivedItem> updatedCountedProductsList = PreDispatchedOrderCountedProductsSharedPreference.getInstance().getReceiptedProducts(getContext());
                        updateCountedProductsLst(mItem, updatedCountedProductsList, mReceivedQuantity.getText().toString());
                        PreDispatchedOrderCountedProductsSharedPreference.getInstance().saveReceiptedProducts(getContext(), updateCountedProductsLst(mItem, updatedCountedProductsList, mReceivedQuantity.getText().toString()));
                        availableInOustandingList = false;
                    }
                } catch (Exception e) {
                    Log.e("confirm click", e.toString());
                }
            } else {
                ArrayList<NotReceivedItem> updatedCountedProductsList = PreDispatchedOrderCountedProductsSharedPreference.getInstance().getReceiptedProducts(getContext());
                PreDispatchedOrderCountedProductsSharedPreference.getInstance().saveReceiptedProducts(getContext(), updateCountedProductsLst(mItem, updatedCountedProductsList, mReceivedQuantity.getText().toString()));
            }
            popupPreviousFragments();
            if (OutstandingItemsFragment.outstandingItemsFragment != null) {
                OutstandingItemsFragment.outstandingItemsFragment.refreshPreDispatchedOrderList();
            }
            if (CountedItemsFragment.countedItemsFragment != null) {
                CountedItemsFragment.countedItemsFragment.refreshPreDispatchedOrderList();
            }
        } else {
            showTopSnackBar(getResources().getString(R.string.please_enter_counted_quantity), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }

    }

    /**
     * Asks each live screen in the chain to go back: this one, the SKU list, the QR reader, and
     * the speech-to-text screen unless the order-lines screen was loaded from speech-to-text.
     */
    private void popupPreviousFragments() {
        if (productDetailVariantPreOrderListFragment != null) {
            productDetailVariantPreOrderListFragment.goBack();
        }
        if (PreDispatchedOrderSkuListFragment.preDispatchedOrderSkuListFragment != null) {
            PreDispatchedOrderSkuListFragment.preDispatchedOrderSkuListFragment.goBack();
        }

        if (SpeechToTextOderLineNoFragment.speechToTextOderLineNoFragment != null && !BaseApplication.getBaseApplication().isLoadPreDispatchOrderLinesScreenFromSpeechToText()) {
            SpeechToTextOderLineNoFragment.speechToTextOderLineNoFragment.goBack();
        }
        if (QRReaderForScanOrderLineProductFragment.qrReaderForScanOrderLineProductFragment != null) {
            QRReaderForScanOrderLineProductFragment.qrReaderForScanOrderLineProductFragment.goBack();
        }
    }

    private ArrayList<NotReceivedItem> updateOutstandingProductsLst(Item mItem,
                                                                    ArrayList<NotReceivedItem> oustandingProductList,
                                                                    String receivedQuantity) {

        int counterProductQ = Integer.parseInt(receivedQuantity);

        if (oustandingProductList != null && !oustandingProductList.isEmpty()) {

            for (int i = 0; i < oustandingProductList.size(); i++) {
                if (mItem.getDRPWebId().equals(oustandingProductList.get(i).getWebId())) {
                    int totalReceipt = (counterProductQ
                            +
                            (int) Double.parseDouble(oustandingProductList.get(i).getConfirmQuantity()));
                    oustandingProductList.get(i).setUpdatedTotalQuantity(String.valueOf(totalReceipt));
                    oustandingProductList.get(i).setCountedQuantity(receivedQuantity);
                    oustandingProductList.get(i).setIsCountedQuantityUpdated("1");
                    ArrayList<NotReceivedItem> updatedCountedProductsList = updateCountedList(oustandingProductList.get(i));
                    PreDispatchedOrderCountedProductsSharedPreference.getInstance().
                            saveReceiptedProducts(getContext(), updatedCountedProductsList);
                    oustandingProductList.remove(i);
                    availableInOustandingList = false;
                    return oustandingProductList;
                } else {
                    availableInOustandingList = true;
                    continue;
                }
            }
        }
        return oustandingProductList;
    }

    /**
     * Appends to the saved counted list, or starts a new list when none is saved or it is empty.
     * The caller saves the result.
     */
    private ArrayList<NotReceivedItem> updateCountedList(NotReceivedItem countedProduct) {
        final ArrayList<NotReceivedItem> countedProductList = PreDispatchedOrderCountedProductsSharedPreference.getInstance()
                .getReceiptedProducts(getContext());
        if (countedProductList != null && !countedProductList.isEmpty()) {
            countedProductList.add(countedProductList.size(), countedProduct);
            return countedProductList;
        } else {
            ArrayList<NotReceivedItem> newList = new ArrayList<>();
            newList.add(countedProduct);
            return newList;
        }
    }

    private ArrayList<NotReceivedItem> updateCountedProductsLst(Item mItem,
                                                                ArrayList<NotReceivedItem> oustandingProductList,
                                                                String receivedQuantity) {
        int counterProductQ = Integer.parseInt(receivedQuantity);
        if (oustandingProductList != null && !oustandingProductList.isEmpty()) {

            for (int i = 0; i < oustandingProductList.size(); i++) {
                if (mItem.getDRPWebId().equals(oustandingProductList.get(i).getWebId())) {
                    int totalReceipt = (counterProductQ
                            +
                            (int) Double.parseDouble(oustandingProductList.get(i).getConfirmQuantity()));
                    oustandingProductList.get(i).setUpdatedTotalQuantity(String.valueOf(totalReceipt));
                    oustandingProductList.get(i).setCountedQuantity(receivedQuantity);
                    oustandingProductList.get(i).setIsCountedQuantityUpdated("1");
                    return oustandingProductList;
                }
            }
        }
        return oustandingProductList;
    }

    private int updatedCountedQuantity(Item mItem, ArrayList<NotReceivedItem> updatedCountedProductsList) {
        // Adds the item's rounded receipted quantity to the truncated saved count for the same web
        // id. For example, "2.4" gives 2 and a saved "3.0" gives 3, so the result is 5. With no
        // match, or a null saved count, only the item's quantity is used.
        int countedQuantityInProductItem = Math.round(Float.parseFloat(mItem.getItemReceiptedQuantity()));
        if (updatedCountedProductsList != null && !updatedCountedProductsList.isEmpty()) {
            for (int i = 0; i < updatedCountedProductsList.size(); i++) {
                if (mItem.getDRPWebId().equals(updatedCountedProductsList.get(i).getWebId())) {
                    int countedQuantityInList = updatedCountedProductsList.get(i).getCountedQuantity() != null ? (int) Double.parseDouble(updatedCountedProductsList.get(i).getCountedQuantity()) : 0;
                    return countedQuantityInList + countedQuantityInProductItem;
                }
            }
        }
        return countedQuantityInProductItem;
    }

    public static String getTAG() {
        return ProductDetailVariantPreOrderListFragment.class.getSimpleName();
    }

    private String mQRCode = null;

    @Override
    public void onBarcodeEvent(final BarcodeReadEvent barcodeReadEvent) {
        Log.i("barcode event", "fired");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mQRCode = CommonUtils.formatString(barcodeReadEvent.getBarcodeData());
            }
        });

    }


    @Override
    public void doBack() {
        if (PreOrderLineItemsFragment.preOrderLineItemsFragment != null && PreDispatchedOrderSkuListFragment.preDispatchedOrderSkuListFragment == null) {
            PreOrderLineItemsFragment.preOrderLineItemsFragment.onResume();
        }
        if (QRReaderForScanOrderLineProductFragment.qrReaderForScanOrderLineProductFragment != null) {
            QRReaderForScanOrderLineProductFragment.qrReaderForScanOrderLineProductFragment.enableQRReaderForProductsBackPressedListener();
        }
        getParentFragmentManager().popBackStack();
    }

    private boolean fromQRreader;
    private boolean fromANIUI;

    private int compareAngles(float previousAngle, float currentAngle) {
        // Wraps the angle difference into the range −180 to 180 and returns its sign. For example,
        // 350 to 10 gives −340, which wraps to +20, so the result is 1.
        float deltaAngle = currentAngle - previousAngle;
        if (deltaAngle < -180f) {
            deltaAngle += 360f;
        }

        if (deltaAngle > 180f) {
            deltaAngle -= 360f;
        }

        if (deltaAngle > 0) {
            return 1;
        }

        if (deltaAngle < 0) {
            return -1;
        }

        return 0;
    }


    /**
     * Non-cancelable dialog showing the recent volume and last order date. The positive button
     * relies on AlertDialog dismissing itself after a click. The neutral button dismisses the
     * aDialog field, which holds this dialog.
     */
    public void showRecentlyOderedAmountDialog(String volume, String lastDate) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getLifecycleActivity());
        View mView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_set_recently_odered_amount_dialog, null);
        mBuilder.setView(mView);
        mBuilder.setCancelable(false);
        TextView recentlyOrderAmountTxT = mView.findViewById(R.id.text_three_months_volume);
        TextView recentlyOrderDateTxT = mView.findViewById(R.id.text_date);
        recentlyOrderAmountTxT.setText(" " + volume);
        recentlyOrderDateTxT.setText(" " + lastDate);
        mBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        mBuilder.setNeutralButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                aDialog.dismiss();
            }
        });
        aDialog = mBuilder.create();
        aDialog.show();
    }


    /**
     * Each run takes one step and schedules a fresh runner 50 ms later while its flag is set, so a
     * one-second hold gives about 20 steps. Increment is checked first if both flags are set.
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

    public void doDecrement(boolean isImageDecrement) {
        // If parsing fails, the previous mValue is kept. A coarse step maps values below 10 to 0,
        // exactly 10 to 1, and anything else to value − 10: 7 gives 0, 10 gives 1, 25 gives 15.
        // Writing both fields triggers the watchers, which mirror the same value.
        try {
            mValue = Integer.parseInt(mReceivedQuantity.getText().toString());
        } catch (NumberFormatException e) {
            System.out.println("Could not parse " + e);
        }
        // The field is read first, so the lower bound is tested on the quantity currently shown.
        if (mValue <= QTY_MIN_VALUE) {
            return;
        }
        if (isImageDecrement) {
            mValue = mValue - 1;
        } else {
            if (mValue < 10) {
                mValue = 0;
            } else if (mValue == 10) {
                mValue = mValue - 9;
            } else {
                mValue = mValue - 10;
            }
        }
        mReceivedQuantity.setText("" + mValue);
        mReceivedQuantityUp.setText("" + mValue);
    }

    public void doIncrement(boolean isIncrement) {
        // This guard checks the value from the previous step, before the field is re-read. The
        // step is +1 up to 99999. A coarse step maps 1 to 10, jumps to 99999 within 10 of the cap,
        // and otherwise adds 10: 5 gives 15, 99995 gives 99999.
        if (mValue > QTY_MAX_VALUE) {
            return;
        }
        try {
            mValue = Integer.parseInt(mReceivedQuantity.getText().toString());
        } catch (NumberFormatException e) {
            System.out.println("Could not parse " + e);
        }
        if (isIncrement) {
            if (mValue >= QTY_MAX_VALUE) {
                mValue = QTY_MAX_VALUE;
            } else {
                mValue = mValue + 1;
            }
        } else {
            if (mValue >= QTY_MAX_VALUE) {
                mValue = QTY_MAX_VALUE;
            } else if (mValue == 1) {
                mValue = mValue + 9;
            } else if (QTY_MAX_VALUE - mValue <= 10) {
                mValue = QTY_MAX_VALUE;
            } else {
                mValue = mValue + 10;
            }
        }
        mReceivedQuantity.setText("" + mValue);
        mReceivedQuantityUp.setText("" + mValue);
    }

    /**
     * Does nothing if the progress bar was not bound.
     */
    private void showHideImageProgress(boolean isShow) {
        if (itemImageProgress != null) {
            itemImageProgress.setVisibility(isShow ? View.VISIBLE : View.GONE);
        } else {
            return;
        }
    }

    /**
     * Passing 1 returns the size; any other value returns the colour. The value comes from the
     * first variant whose whitespace-stripped code equals the given code, and the result is null
     * when none matches.
     */
    private String getVariantSizeOrColor(String itmRecentlyOrderedVariant, int vale) {
        String recentItemOrderedColor = null;
        String recentItemOrderedSize = null;
        String recentItemOrderedCode = itmRecentlyOrderedVariant.replaceAll("\\s", "");
        if (null != mItem.getItmVariants()) {
            for (int i = 0; i < mItem.getItmVariants().size(); i++) {
                if (mItem.getItmVariants().get(i).getCodeOvr().replaceAll("\\s", "").equals(recentItemOrderedCode)) {
                    recentItemOrderedSize = mItem.getItmVariants().get(i).getSize();
                    recentItemOrderedColor = mItem.getItmVariants().get(i).getColour();
                    break;
                }
            }
        }
        if (vale == 1) {
            return recentItemOrderedSize;
        } else
            return recentItemOrderedColor;
    }


    /**
     * Matches on colour name. Returns -1 when the list is null
     * or nothing matches, including for a null argument.
     */
    private int getColorVariantItemIndex(List<ItemColor> itmVariantList, String color) {
        if (null != itmVariantList) {
            for (int i = 0; i < itmVariantList.size(); i++) {
                if (itmVariantList.get(i).getColour().equals(color)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the first index whose size equals the argument. A null argument never matches,
     * because equals(null) is false, so the result is -1.
     */
    private int getSizeVariantItemIndex(List<ItmVariant> itmVariantList, String size) {
        if (null != itmVariantList) {
            for (int i = 0; i < itmVariantList.size(); i++) {
                if (itmVariantList.get(i).getSize().equals(size)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Passing true shows the placeholder and hides the pager; passing false does the reverse.
     */
    private void toggleView(boolean isToggle) {
        if (placeHolderImage != null && viewPager != null) {
            if (isToggle) {
                placeHolderImage.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);
            } else {
                placeHolderImage.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Decodes the "CONTRACTOR_INFO" JSON from the package-named preferences and returns null when
     * none is stored. setUpUI keeps the result in mContractor, which the recently-ordered badge
     * requires.
     */
    public ContractorResponse retrieveContractorResponseFromSharedPreferences() {
        SharedPreferences preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = preferences.getString("CONTRACTOR_INFO", null);
        return gson.fromJson(json, ContractorResponse.class);
    }

    @SuppressLint("InflateParams")
    public void enterActualStockCountAlertDialog(boolean isError) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getLifecycleActivity());
        View mView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.stock_count_alert_dialog, null);
        mBuilder.setView(mView);
        mBuilder.setCancelable(false);
        TextInputLayout inputLayoutStockCount = mView.findViewById(R.id.input_layout_stock_count);
        final TextInputEditText stockCount = mView.findViewById(R.id.et_stock_count);
        mBuilder.setTitle(getResources().getString(R.string.enter_actual_stock_count));
        if (isError) {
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
        mBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (stockCount.getText().toString().trim().isEmpty()) {
                    enterActualStockCountAlertDialog(true);
                } else {
                    if (selectedCodeOver != null) {
                        selectedCodeOverList.add(selectedCodeOver);
                    }
                    performStockDiscrepancyRequest(setValueToStockDiscrepancyRequest(stockCount.getText().toString().trim()));
                }

            }
        });
        mBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog aDialog = mBuilder.create();
        aDialog.show();
    }

    /**
     * Sends the discrepancy through the inherited presenter without turning on the loading
     * indicator; the response handler turns it off.
     */
    private void performStockDiscrepancyRequest(StockDiscrepancyRequest request) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            ((OrderPresenter) presenter).doStockDiscrepancy(request);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showStockDiscrepancyResponse(StockDiscrepancyResponse stockDiscrepancyResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (stockDiscrepancyResponse.isSuccess()) {
                discContainer.setBackgroundResource(R.drawable.bg_rounded_corner_discrepancy_shaded);
                discrepancyCheckBox.setTag("0");
                discrepancyCheckBox.setText(getResources().getString(R.string.stock_discrepancy_selected));
                if (stockDiscrepancyResponse != null) {
                    showSnackBar(stockDiscrepancyResponse.getMessage());
                }
            } else {
                if (stockDiscrepancyResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                }
            }
        }
    }


    //Call API to unlock order
    private void callOrderUnlock() {
        // Sends an unlock request for the application's current order number through MainActivity,
        // using the stored email. Nothing is sent without an order number.
        if (BaseApplication.getBaseApplication().getOrderNumber() != null) {
            OrderLockUnlockRequest orderLockUnlockRequest = new OrderLockUnlockRequest();
            orderLockUnlockRequest.setDrporderno(BaseApplication.getBaseApplication().getOrderNumber());
            orderLockUnlockRequest.setUseremail(mEmail);
            ((MainActivity) getLifecycleActivity()).performLockOrderRequest(orderLockUnlockRequest);
        }
    }

    /**
     * Pops one entry from the parent fragment manager's back stack.
     */
    public void goBack() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Turns on the loading indicator and requests who-picked-this details with an empty final
     * argument. Offline, it shows the same warning as the other requests.
     */
    private void performWhoPickThisRequest(String ordeNumber, String webId, String email) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PreDispatchOrderPresenter) mPreOrderListPresenter).getWhoPickThis(ordeNumber, webId, email, "");
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Turns on the loading indicator and requests DG details for the given code, colour and size.
     */
    private void performDGDetailsRequest(String itemCode, String color, String size) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PreDispatchOrderPresenter) mPreOrderListPresenter).getDGDetails(itemCode, color, size);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showWhoPickThisResponse(WhoPickThisResponse whoPickThisResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (whoPickThisResponse.isSuccess()) {
                if (whoPickThisResponse.getWhoPickUpInformation() != null && whoPickThisResponse.getWhoPickUpInformation().size() > 0) {
                    whoPickThisResponse.setWebID(mItem.getDRPWebId());
                    goToWhoPickThisFragment(whoPickThisResponse);
                } else {
                    showAlertDialog(false, "Warning", getString(R.string.error_no_items_found_for_who_picked_this), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    });
                }
            } else if (whoPickThisResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(this.getLifecycleActivity());
            } else if (whoPickThisResponse.isAPIError() && whoPickThisResponse.getModelState() != null) {
                showTopSnackBar(whoPickThisResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(whoPickThisResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    @Override
    public void showDGDetailsResponse(DGDetailsResponse dgDetailsResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (dgDetailsResponse.isSuccess()) {
                if (dgDetailsResponse.getDGItemDetails() != null && dgDetailsResponse.getDGItemDetails().size() > 0) {
                    dgDetailsResponse.setColor(mTempOrderItem.getColor());
                    dgDetailsResponse.setSize(mTempOrderItem.getSize());
                    dgDetailsResponse.setItemCode(mItem.getItmCode());
                    goToDGDetailsFragment(dgDetailsResponse);
                } else {
                    showAlertDialog(false, "Warning", getString(R.string.error_msg_not_dg_items_found), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    });
                }
            } else if (dgDetailsResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(this.getLifecycleActivity());
            } else if (dgDetailsResponse.isAPIError() && dgDetailsResponse.getModelState() != null) {
                showTopSnackBar(dgDetailsResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(dgDetailsResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }
}
