/*
 * Shows one stock-take item's product details and records a counted quantity for one of its two
 * bins. The item, stock room code, count number, web id and barcode flag travel from newInstance
 * through the argument bundle into fields in onCreate. setUpUI first asks the server to lock the
 * item, then fills the views, builds the colour carousel and size gallery, and these two pickers
 * decide selectedCodeOver, the variant code used by stock and discrepancy requests. Confirming
 * sends the bin quantity through the stock-take presenter, and the reply refreshes sibling list
 * fragments through their static instance fields before popping the back stack. onDestroyView
 * sends an unlock only when the lock reply passed.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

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
import android.text.Html;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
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
import androidx.core.content.res.ResourcesCompat;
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
import com.galrivex.nzs.domain.OrderServiceImpl;
import com.galrivex.nzs.domain.StockTakeServiceImpl;
import com.galrivex.nzs.dto.FloatingButtonCodinates;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.ItemColor;
import com.galrivex.nzs.dto.ItmVariant;
import com.galrivex.nzs.dto.NotReceivedItem;
import com.galrivex.nzs.dto.OrderItem;
import com.galrivex.nzs.dto.StockCustomerDetail;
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
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OrderDetailResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.PrintStockVariantReportResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.RecordStockCountResponse;
import com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse;
import com.galrivex.nzs.model.entities.response.StockResponse;
import com.galrivex.nzs.model.entities.response.UnlockItemAfterCountResponse;
import com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse;
import com.galrivex.nzs.model.entities.response.UserNameByCodeResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.OrderPresenter;
import com.galrivex.nzs.mvp.presenters.OrderPresenterImpl;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.presenters.StockTakePresenter;
import com.galrivex.nzs.mvp.presenters.StockTakePresenterImpl;
import com.galrivex.nzs.mvp.views.OrderView;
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
import com.galrivex.nzs.ui.utils.DecimalDigitsInputFilter;
import com.galrivex.nzs.utils.AppScheduler;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.parceler.Parcels;

/**
 * Implements both OrderView and StockTakeView, so it is attached to two presenters: the inherited
 * presenter handles stock detail and discrepancy calls, while mStockTakePresenter handles lock and
 * record calls. Only showStockResponse, showStockDiscrepancyResponse,
 * showDoRecordStockCountForItemResponse and showDoLockItemBeforeCountResponse act on their
 * results; every other callback in the class has an empty body.
 */
public class ProductDetailCountListFragment extends BaseFragment implements OrderView, StockTakeView {
    /**
     * Uses the runtime class name, so a subclass would log under its own name, unlike the literal
     * returned by getTAG.
     */
    final String TAG = this.getClass().getSimpleName();
    /**
     * Argument bundle keys; newInstance writes and onCreate reads them, so both sides must use the
     * same constants.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String STOCK_ROOM_CODE = "STOCK_ROOM_CODE";
    private static final String COUNT_NUMBER = "COUNT_NUMBER";
    private static final String WEB_ID = "WEB_ID";
    private static final String IS_BARCODE = "IS_BARCODE";

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.pager_indicator)
    PageIndicator mIndicator;

    @BindView(R.id.size_selector_container)
    LinearLayout sizeSelectorContainer;
    @BindView(R.id.color_selector)
    View colorSelector;

    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_code)
    TextView itemCode;

    @BindView(R.id.text_unit_of_measure)
    TextView textUOM;
    @BindView(R.id.label_unit_of_measure_container)
    LinearLayout umUOMContainer;
    @BindView(R.id.recent_ordered_item_image_view)
    ImageView recentOrderedItemImage;

    @BindView(R.id.image_place_holder)
    ImageView placeHolderImage;

    @BindView(R.id.video_container)
    LinearLayout videoContainer;
    @BindView(R.id.detail_view_nested_scroll)
    NestedScrollView mainScrollView;

    @BindView(R.id.text_features_container)
    LinearLayout textFeaturesContainer;
    @BindView(R.id.text_spec)
    TextView textSpec;
    @BindView(R.id.text_features)
    TextView textFeatures;
    @BindView(R.id.specification_container_html)
    LinearLayout mSpecContainer;
    @BindView(R.id.webView1)
    WebView mWebView;
    @BindView(R.id.descriptions_container)
    LinearLayout mDescriptionContainer;

    @BindView(R.id.text_product_id)
    TextView textProductID;
    @BindView(R.id.item_image_progress)
    ProgressBar itemImageProgress;

    @BindView(R.id.product_id_container)
    LinearLayout productIDContainer;

    @BindView(R.id.list_item_color)
    RecyclerView itemColorsRecyclerView;
    /**
     * Although named like a RecyclerView this is a Gallery; its touch listener below consumes
     * every touch, so its selection only changes through setSelection calls in code.
     */
    @BindView(R.id.list_item_size)
    Gallery itemSizesRecyclerView;
    @BindView(R.id.item_ext_desc_container)
    LinearLayout mExtDescContainer;
    @BindView(R.id.stock_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.text_recently_order_date)
    TextView recentlyOrderDate;
    @BindView(R.id.label_recently_order_amount_container)
    LinearLayout recentlyOrderedAmountContainer;
    @BindView(R.id.text_recently_order_amount)
    TextView recentlyOrderAmount;
    @BindView(R.id.text_title_hide_stock_on_hand)
    TextView titleStockOnHand;
    @BindView(R.id.color_container)
    RelativeLayout colorContainer;
    @BindView(R.id.size_main_container)
    RelativeLayout sizeMainContainer;
    @BindView(R.id.item_varient_container)
    RelativeLayout itemVariantContainer;
    @BindView(R.id.stock_detail_headers_container)
    RelativeLayout stockDetailContainer;
    @BindView(R.id.stock_detail_container)
    RelativeLayout mStockDetailContainer;
    @BindView(R.id.empty_stock_label)
    TextView emptyStockLabel;
    /**
     * A TextView used as a checkbox: its tag holds the state, "1" lets a click open the stock
     * count dialog and "0", set after a successful discrepancy reply, makes later clicks do
     * nothing.
     */
    @BindView(R.id.stock_discrepancy_check_box)
    TextView discrepancyCheckBox;
    @BindView(R.id.discrepancy_container)
    RelativeLayout discrepancyContainerCheck;
    @BindView(R.id.consignment_users_main_container)
    LinearLayout discrepancyContainer;
    @BindView(R.id.consignment_users_stock_detail_container)
    LinearLayout consignmentStockDetailContainer;

    @BindView(R.id.consignment_users_available_branch)
    TextView mConsignmentBranchName;
    @BindView(R.id.consignment_users_available_item_count)
    TextView mConsignmentAvailableItemCount;
    @BindView(R.id.discrepancy_textview_container)
    RelativeLayout discContainer;
    @BindView(R.id.bmb)
    BoomMenuButton bmb;

    @BindView(R.id.text_bin_1)
    TextView textBin1;
    @BindView(R.id.bin1_container)
    LinearLayout bin1Container;
    @BindView(R.id.text_bin_2)
    TextView textBin2;
    @BindView(R.id.bin2_container)
    LinearLayout bin2Container;

    /**
     * Both bin tabs keep their state in the view tag, compared against the btn_edit_stat_selected
     * and btn_edit_stat_unselected strings rather than in a field.
     */
    @BindView(R.id.bin1_tab)
    TextView tabBin1;
    @BindView(R.id.bin2_tab)
    TextView tabBin2;
    @BindView(R.id.label_bin_up)
    TextView lblBinQty;
    /**
     * One input serves both bins; selectBin1 decides whether its text is sent as the bin 1 or the
     * bin 2 quantity.
     */
    @BindView(R.id.text_bin_up)
    EditText binQty;
    @BindView(R.id.btn_bin_confirm)
    Button btnConfirmBinQty;

    @BindView(R.id.btn_confirm_dwn)
    Button btnConfirmDown;

    /**
     * Variant code of the recently ordered variant, set in setItemData only when the recently
     * ordered conditions hold; setRecentlyOderItem compares it with the current selectedCodeOver
     * to show or hide the badge.
     */
    private String mRecentlyOredrItem;
    private StockDetailRecycleAdapter mStockDetailRecycleAdapter;
    private SharedPreferences preferences;
    /**
     * Points at the live instance from onCreateView until onDestroy sets it back to null, so other
     * classes can reach this screen while it exists.
     */
    public static ProductDetailCountListFragment productDetailCountListFragment = null;

    private ItemColorRecycleAdapter mItemColorRecycleAdapter;
    private ItemSizeAdapter mItemSizeRecycleAdapter;

    /**
     * Built in initializePresenter and cast to StockTakePresenter whenever the lock or record call
     * is made.
     */
    protected Presenter mStockTakePresenter;

    private Item mItem;
    private ContractorResponse mContractor;
    /**
     * Branch name and available count cached by showStockResponse; hideSomeLableAccordingToUser
     * reads them to refill the labels.
     */
    private String mProductCount, mBranchName;
    public int mValue;
    private View targetView, targetViewEmpty;
    private CarouselLayoutManager colorLayoutManager;
    /**
     * The current colour, size, price and variant code from the pickers; selectedCodeOver is the
     * value that actually leaves the screen, as the item code in stock detail and discrepancy
     * requests.
     */
    private String selectedColor = null;
    private String selectedSize = null;
    private String selectedPrice = null;
    private String selectedCodeOver = null;
    private String mEmail = null;

    /**
     * Copied from the arguments and passed unchanged to the lock, record and unlock requests, so
     * all three address the same count entry.
     */
    private String mSTKRoomCode = null;
    private String mCountNumber = null;
    private String mCode = null;
    private String mIsBarcode = null;

    /**
     * Starts true, so the quantity box first shows bin 1 until the bin 2 tab is chosen.
     */
    private boolean selectBin1 = true;

    /**
     * Maps each usable colour name to all variants of that colour; filled by getUniqueItmVariants
     * and recreated in setUpUI before the item is loaded. Looking up a colour that is absent,
     * including null, yields an empty collection.
     */
    private Multimap<String, ItmVariant> colorMap = ArrayListMultimap.create();
    /**
     * Variants that have no usable colour but do have a usable size; isColorEmpty becomes true as
     * soon as one is found.
     */
    private List<ItmVariant> sizeListOnly = new ArrayList<>();
    private boolean isColorEmpty = false;
    /**
     * When true, the scroll view's touch listener returns true and consumes touches, so the page
     * does not scroll; it starts false.
     */
    private boolean mScrollable = false;


    private Fragment mFragment;
    /**
     * Position of the recently ordered size in the current size list, or -1; the colour listener
     * applies it only on its first pass, guarded by flagFirstTime.
     */
    private int sizeIndex = -1;
    private boolean flagFirstTime = true;
    /**
     * The first selection callback from each picker keeps the recently ordered badge visible;
     * every later callback hides it, since by then the user or code has moved away from the
     * initial variant.
     */
    private boolean flagRecentlyOderItemColor = true;
    private boolean flagRecentlyOderItemSize = true;
    /**
     * True from a tap on the stock-on-hand title until the reply arrives; showStockResponse uses
     * it to fill the stock list instead of the branch and count labels.
     */
    private boolean mStockOnHand = false;
    /**
     * Set just before a request is built in performStockDetailRequestForConsignmentUser so
     * getStockDetailRequest adds the user's stock room code as the branch code.
     */
    private boolean flagConsignmentStock;
    private boolean isRecentlyOderItem = false;
    /**
     * Kept in a field so the dialog's own Cancel button can dismiss it.
     */
    private AlertDialog aDialog;
    /**
     * True only after the lock reply reports "Pass"; onDestroyView sends the unlock only then and
     * clears it first so the unlock is sent once.
     */
    private boolean lockItem = false;

    /**
     * The item is wrapped with Parceler so the whole object survives in the bundle; the four
     * strings are stored as they are, nulls included.
     */
    public static ProductDetailCountListFragment newInstance(Item item, String branchCode, String countNumber, String webId, String isBarCode) {
        ProductDetailCountListFragment fragment = new ProductDetailCountListFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(item));
        args.putString(STOCK_ROOM_CODE, branchCode);
        args.putString(COUNT_NUMBER, countNumber);
        args.putString(WEB_ID, webId);
        args.putString(IS_BARCODE, isBarCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Preferences come from a private file named after the package, the same file read by
     * retrieveContractorResponseFromSharedPreferences. With no arguments every field stays null
     * and setUpUI skips filling the item views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }

        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        if (getArguments() != null) {
            mItem = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
            mSTKRoomCode = getArguments().getString(STOCK_ROOM_CODE);
            mCountNumber = getArguments().getString(COUNT_NUMBER);
            mCode = getArguments().getString(WEB_ID);
            mIsBarcode = getArguments().getString(IS_BARCODE);
        }
    }

    /**
     * Binds views, records the static instance and locks the navigation drawer; any exception is
     * only logged, in which case a null view may be returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_product_detail_count_list_view, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            productDetailCountListFragment = this;

            // Pan mode moves the window instead of resizing it when the keyboard opens, so the bin
            // quantity field stays visible; onDestroy switches it back to adjust-nothing.
            getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            targetView = view.findViewById(R.id.stock_recycler_view);
            targetViewEmpty = view.findViewById(R.id.empty_stock_label);
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
            if (mStockTakePresenter != null) {
                mStockTakePresenter.onCreate();
            }

            // Only the email is kept from the stored login; it is later sent with the lock and
            // unlock requests.
            LoginResponse response = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (response != null) {
                response.getDeliverySequence();
                response.getCustomerNumber();
                mEmail = response.getEmail();
            }

            // Runs after binding, because the menu setup reads and positions the bound bmb view.
            setUpFloatingActionMenu();

        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }
        return view;
    }

    /**
     * Sends the lock request first, using the stored USER_CODE or an empty string. The recycler
     * and variant views must be initialised before setItemData, because it fills
     * mItemSizeRecycleAdapter and scrolls colorLayoutManager, both created there.
     */
    @Override
    protected void setUpUI() {
        Log.d(TAG, "setUpUI");

        String userCode = preferences.getString("USER_CODE", "");
        performLockItemBeforeCountRequest(mSTKRoomCode, mCountNumber, mCode, mIsBarcode, userCode, mEmail);
        mContractor = retrieveContractorResponseFromSharedPreferences();
        videoContainer.bringToFront();
        sizeSelectorContainer.bringToFront();
        colorMap = ArrayListMultimap.create();
        initRecyclerView();
        initItemVarientView();
        hideSomeLableAccordingToUser();
        if (mItem != null) {
            // True only when the item's flag is exactly "1"; null, empty or any other value leaves
            // the badge logic off.
            isRecentlyOderItem = (mItem.getIsRecentlyOrderedItem() != null) && (!mItem.getIsRecentlyOrderedItem().isEmpty()) && (mItem.getIsRecentlyOrderedItem().equals("1"));
            setItemData(mItem);
        }

        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                setScrollingDisabled(false);
            }
        };

        // Returning isScrollable means touches are consumed, and scrolling stopped, only while
        // scrolling is set disabled.
        mainScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View scrollView, MotionEvent motionEvent) {
                return isScrollable();
            }
        });

        // Acts as a toggle: from the unselected tag it requests stock details, and
        // showStockResponse switches the title and tag to selected only when data comes back; from
        // any other tag it collapses the stock list and empty label.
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

        discrepancyCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a tag of "1" opens the dialog, so after a successful discrepancy the tag
                // "0" makes the label inert.
                if (discrepancyCheckBox.getTag().equals("1")) {
                    enterActualStockCountAlertDialog(false);
                }
            }
        });

        tabBin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected does nothing, so the typed quantity is
                // not reset by setBinQty.
                if (tabBin1.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected))) {
                    selectBin1Tab();
                }
            }
        });

        tabBin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabBin2.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected))) {
                    selectBin2Tab();
                }
            }
        });

        // Every keystroke in the quantity field passes through DecimalDigitsInputFilter built with
        // 8 and 3.
        binQty.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(8, 3)});

        binQty.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action behaves like the confirm button; returning false lets
                // the editor's default handling of the action still run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    btnConfirmBinQty.performClick();
                }
                return false;
            }
        });
    }

    /**
     * The lower and upper confirm buttons, like the floating menu's first item, all go through
     * callBinQuantity, so validation lives in one place.
     */
    @OnClick({R.id.btn_confirm_dwn})
    public void onClickConfirmDwn(View view) {
        callBinQuantity();
    }

    @OnClick({R.id.btn_bin_confirm})
    public void onClickConfirmUp(View view) {
        callBinQuantity();
    }

    /**
     * Both cancel buttons leave through goBack, which also notifies the QR reader screen.
     */
    @OnClick({R.id.btn_cancel_dwn})
    public void onClickCancelDwn(View view) {
        goBack();
    }

    @OnClick({R.id.btn_cancel_up})
    public void onClickCancelUp(View view) {
        goBack();
    }

    /**
     * Builds one HamButton per piece defined by the menu's piece layout; position 0 confirms,
     * position 1 cancels and any further position adds no builder. The saved position is restored
     * before the buttons are built.
     */
    private void setUpFloatingActionMenu() {
        bmb.setUse3DTransformAnimation(false);
        bmb.setDuration(300);

        updateFloatingBtnXY();
        for (int i = 0; i < bmb.getPiecePlaceEnum().pieceNumber(); i++) {
            HamButton.Builder boomBuilder = new HamButton.Builder();
            // The same integer resource pads the icon on all four sides.
            boomBuilder.normalColor(ContextCompat.getColor(requireContext(), R.color.nzs_text_color_theme))
                    .pieceColor(Color.WHITE)
                    .containsSubText(false)
                    .imagePadding(new Rect(
                            this.getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                            this.getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                            this.getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                            this.getResources().getInteger(R.integer.floating_menu_item_icon_padding)))
                    .highlightedColorRes(R.color.nzs_button_color_orange).rippleEffect(false);

            switch (i) {
                case 0:
                    boomBuilder.normalImageRes(R.drawable.ic_bmb_complete).
                            normalText(getString(R.string.confirm)).listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                           callBinQuantity();
                        }
                    });
                    bmb.addBuilder(boomBuilder);
                    break;
                case 1:
                    boomBuilder.normalImageRes(R.drawable.ic_bmb_cancel).
                            normalText(getString(R.string.cancel)).listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            goBack();
                        }
                    });
                    bmb.addBuilder(boomBuilder);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Stores the floating menu's current position through MainActivity so the next instance of
     * this screen opens it at the same place.
     */
    private void saveFloatingBtnXY() {
        if (bmb != null) {
            FloatingButtonCodinates coordinate = new FloatingButtonCodinates();
            coordinate.setX(bmb.getX());
            coordinate.setY(bmb.getY());
            ((MainActivity) getLifecycleActivity()).saveFloatingButtonLocations(coordinate);
        }
    }

    /**
     * Restores the saved position, or places the menu at the screen width minus half the density
     * in dpi and half the height; for a 1080 by 1920 display at 480 dpi that is x 840 and y 960.
     */
    private void updateFloatingBtnXY() {
        if (bmb != null) {
            FloatingButtonCodinates coordinate = ((MainActivity) getLifecycleActivity()).retrieveFloatingButtonLocations();
            if (coordinate != null) {
                bmb.setX(coordinate.getX());
                bmb.setY(coordinate.getY());
            } else {
                Display display = getLifecycleActivity().getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();

                Point outPoint = new Point();
                display.getSize(outPoint);

                int width = outPoint.x;
                int height = outPoint.y;

                bmb.setX((width) - (0.5f * displayMetrics.densityDpi));
                bmb.setY((height) / 2.0f);
            }
        }
    }

    /**
     * Sets selectBin1 before setBinQty so the box shows the bin 1 quantity, replacing anything
     * typed, then swaps the tab drawables, colours and tags so the click guards see bin 1 as
     * selected.
     */
    public void selectBin1Tab() {
        lblBinQty.setText("Bin 01 Qty:");
        selectBin1 = true;
        setBinQty(mItem);

        tabBin1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.qr_top_tab_product_selected, null));
        tabBin1.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        tabBin1.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected));

        tabBin2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.qr_top_tab_contractor_default, null));
        tabBin2.setTextColor(ContextCompat.getColor(requireContext(), R.color.nzs_theme_colour));
        tabBin2.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected));
    }

    /**
     * Mirror of selectBin1Tab: the flag turns false before setBinQty, so the box loads the bin 2
     * quantity.
     */
    private void selectBin2Tab() {
        lblBinQty.setText("Bin 02 Qty:");
        selectBin1 = false;
        setBinQty(mItem);
        tabBin1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.qr_top_tab_product_default, null));
        tabBin1.setTextColor(ContextCompat.getColor(requireContext(), R.color.nzs_theme_colour));
        tabBin1.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected));

        tabBin2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.qr_top_tab_contractor_selected, null));
        tabBin2.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        tabBin2.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected));
    }

    /**
     * Builds the discrepancy request from the contractor stored in preferences when there is one,
     * otherwise from the login's stock room code with blank contractor fields. The item code is
     * selectedCodeOver and the email, customer and sequence come from the stored login, which must
     * exist because it is read without a null check.
     */
    public StockDiscrepancyRequest setValueToStockDiscrepancyRequest(String stockCount) {
        StockDiscrepancyRequest stockDiscrepancyRequest = new StockDiscrepancyRequest();
        LoginResponse response = retrieveObjectFromSharedPreferences();
        ContractorResponse contractorResponse = new ContractorResponse();
        // When MainActivity.mainActivity is null the freshly created, non-null ContractorResponse
        // is kept, so the contractor branch is still taken.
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

    /**
     * Reads the USER_INFO JSON from this fragment's preferences; Gson returns null when the key is
     * absent.
     */
    public LoginResponse retrieveObjectFromSharedPreferences() {
        Gson gson = new Gson();
        String json = preferences.getString("USER_INFO", null);
        return gson.fromJson(json, LoginResponse.class);
    }

    /**
     * Login data with internal flag "2" or "3" shows both discrepancy containers and refills the
     * branch and count labels from the cached values; without a cached branch name the stock
     * detail block is hidden. Any other flag, or no login, hides the discrepancy containers and
     * mStockDetailContainer.
     */
    private void hideSomeLableAccordingToUser() {
        LoginResponse response = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if ((response != null) && (response.getInternalFlag() != null) && ((response.getInternalFlag().equals("2") || (response.getInternalFlag().equals("3"))))) {
            discrepancyContainer.setVisibility(View.VISIBLE);
            discrepancyContainerCheck.setVisibility(View.VISIBLE);

            if ((mBranchName != null) && (!mBranchName.isEmpty())) {
                mConsignmentBranchName.setText(mBranchName);

                if ((mProductCount != null) && (!mProductCount.isEmpty())) {
                    mConsignmentAvailableItemCount.setText(mProductCount);
                }
            } else {
                consignmentStockDetailContainer.setVisibility(View.GONE);
            }
        } else {
            discrepancyContainer.setVisibility(View.GONE);
            discrepancyContainerCheck.setVisibility(View.GONE);
            mStockDetailContainer.setVisibility(View.GONE);
        }

    }

    /**
     * A colour counts as usable when it is non-null, non-empty and neither "*None" nor "-"; such
     * variants go into colorMap and their names into the result once each. Other variants with a
     * usable size go to sizeListOnly. For example Red/S, Red/M, Blue/S and -/L give colours Red
     * and Blue, colorMap Red to two variants and Blue to one, sizeListOnly [L] and isColorEmpty
     * true.
     */
    private List<ItemColor> getUniqueItmVariants(List<ItmVariant> itmVariants) {
        List<ItemColor> mUniqueColorList = new ArrayList<>();
        // Resets the size-only list and flag on every call, while colorMap keeps growing; setUpUI
        // recreates colorMap so entries from an earlier item do not remain.
        sizeListOnly = new ArrayList<>();
        isColorEmpty = false;

        for (ItmVariant variants : itmVariants) {
            if ((variants.getColour() != null) && (!variants.getColour().equals("*None")) && (!variants.getColour().isEmpty()) && (!variants.getColour().equals("-"))) {
                colorMap.put(variants.getColour(), variants);
                ItemColor itemColor = new ItemColor();
                itemColor.setColour(variants.getColour());
                itemColor.setColourHexValue(variants.getColourHexValue());

                if (!contains(mUniqueColorList, itemColor.getColour()))
                    mUniqueColorList.add(itemColor);

            } else if ((variants.getSize() != null) && (!variants.getSize().equals("*None")) && (!variants.getSize().isEmpty()) && (!variants.getSize().equals("-"))) {
                isColorEmpty = true;
                sizeListOnly.add(variants);
            }
        }
        // The LinkedHashSet keeps the first-seen order; names are already unique because of the
        // contains check above.
        Set<ItemColor> hashSet = new LinkedHashSet<>(mUniqueColorList);
        return new ArrayList<>(hashSet);
    }

    /**
     * Linear search by colour name; entries never have a null colour because only usable colours
     * are added.
     */
    boolean contains(List<ItemColor> mUniqueColorList, String mColor) {

        for (ItemColor itemColor : mUniqueColorList) {
            if (itemColor.getColour().equals(mColor)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Keeps every variant whose size is non-null, non-empty and not "*None", in order, without
     * merging equal sizes; unlike getUniqueItmVariants, a size of "-" passes here.
     */
    private List<ItmVariant> getUniqueSizeVariants(List<ItmVariant> varientsList) {
        List<ItmVariant> mUniqueSizeList = new ArrayList<>();

        for (ItmVariant variants : varientsList) {
            if ((variants.getSize() != null) && (!variants.getSize().equals("*None")) && !variants.getSize().isEmpty()) {
                mUniqueSizeList.add(variants);
            }
        }
        return mUniqueSizeList;
    }

    /**
     * Does nothing if either code is null; otherwise shows the badge only when the current variant
     * is the recently ordered one, a contractor is stored and the item is flagged as recently
     * ordered.
     */
    private void setRecentlyOderItem(String selectedItemCode, String recentlyOrderedCode) {
        if ((selectedItemCode != null) && (recentlyOrderedCode != null)) {
            if ((selectedItemCode.equals(recentlyOrderedCode)) && (mContractor != null) && isRecentlyOderItem) {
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
     * Stores the flag that the scroll view's touch listener returns, so true stops scrolling.
     */
    public void setScrollingDisabled(boolean disabled) {
        mScrollable = disabled;
    }

    public boolean isScrollable() {
        return mScrollable;
    }

    /**
     * Fills all item views from the item and then sets up the variant pickers, which decide
     * selectedPrice and, for non-variant items, selectedCodeOver and the bin labels. Calls the
     * adapters and colorLayoutManager, so initRecyclerView and initItemVarientView must have run.
     */
    private void setItemData(Item item) {
        if (item.getItmDescription() != null) {
            String strDesc = CommonUtils.getInstance().getFormatString(item.getItmDescription());
            // API 24 and later take the flagged fromHtml overload; older versions use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                itemTitle.setText(Html.fromHtml(strDesc, Html.FROM_HTML_MODE_LEGACY));
            } else {
                itemTitle.setText(Html.fromHtml(strDesc));
            }
        }

        viewPager.setClipToPadding(false);

        // The recently ordered block needs a variant code, a stored contractor and the item flag;
        // a missing quantity or date hides just that label.
        if ((item.getItmRecentlyOrderedVariant() != null) && (!item.getItmRecentlyOrderedVariant().isEmpty()) && (mContractor != null) && isRecentlyOderItem) {
            mRecentlyOredrItem = item.getItmRecentlyOrderedVariant();
            recentOrderedItemImage.setVisibility(View.VISIBLE);
            if ((item.getItmRecentlyOrderedQty() != null) && (!item.getItmRecentlyOrderedQty().isEmpty()))
                recentlyOrderAmount.setText(item.getItmRecentlyOrderedQty());
            else
                recentlyOrderAmount.setVisibility(View.GONE);

            if ((item.getItmRecentlyOrderedDate() != null) && (!item.getItmRecentlyOrderedDate().isEmpty())) {
                recentlyOrderDate.setText(item.getItmRecentlyOrderedDate());
            } else {
                recentlyOrderDate.setVisibility(View.GONE);
            }
        } else {
            recentOrderedItemImage.setVisibility(View.GONE);
            setRecentlyOderAmount();
        }

        if ((item.getItemUom() != null) && (!item.getItemUom().isEmpty())) {
            umUOMContainer.setVisibility(View.VISIBLE);
            textUOM.setText(item.getItemUom());
        } else {
            umUOMContainer.setVisibility(View.GONE);
        }

        // The video container is only visible with a non-empty URL, so its click handler always
        // has a URL to parse.
        if ((item.getItmVideoUrl() != null) && (!item.getItmVideoUrl().isEmpty())) {
            videoContainer.setVisibility(View.VISIBLE);
        } else {
            videoContainer.setVisibility(View.GONE);
        }

        if ((item.getItmCode() != null) && (!item.getItmCode().isEmpty())) {
            itemCode.setText(item.getItmCode());
        }

        if (item.getProductSpecification() != null) {
            mExtDescContainer.setVisibility(View.VISIBLE);
            String specText;
            // The intro HTML is reduced to plain text with Jsoup only to decide whether it has
            // visible content; the WebView below still loads the raw HTML.
            if (item.getProductSpecification().getIntro() != null) {
                specText = Jsoup.parse(item.getProductSpecification().getIntro()).body().text();
            } else {
                specText = null;
            }

            // The description block is shown when there are features or when the intro has visible
            // text; an intro that is only markup does not count.
            if (((item.getProductSpecification().getFeatures() != null) && (!item.getProductSpecification().getFeatures().isEmpty())) || ((item.getProductSpecification().getIntro() != null) && (specText != null) && (!specText.isEmpty()))) {
                mDescriptionContainer.setVisibility(View.VISIBLE);
            } else {
                mDescriptionContainer.setVisibility(View.GONE);
            }


            // Both branches set features the same way and differ only in the fromHtml overload
            // used for the technical specification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if ((item.getProductSpecification().getFeatures() != null) && (!item.getProductSpecification().getFeatures().isEmpty())) {
                    textFeaturesContainer.setVisibility(View.VISIBLE);
                    textFeatures.setText(CommonUtils.getInstance().createBulletPoint(item.getProductSpecification().getFeatures()));
                } else {
                    textFeaturesContainer.setVisibility(View.GONE);
                }

                if ((item.getProductSpecification().getTechnicalSpecifications() != null) && (!item.getProductSpecification().getTechnicalSpecifications().isEmpty())) {
                    mSpecContainer.setVisibility(View.VISIBLE);
                    textSpec.setText(Html.fromHtml(item.getProductSpecification().getTechnicalSpecifications(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    mSpecContainer.setVisibility(View.GONE);
                }
            } else {
                if ((item.getProductSpecification().getFeatures() != null) && (!item.getProductSpecification().getFeatures().isEmpty())) {
                    textFeaturesContainer.setVisibility(View.VISIBLE);
                    textFeatures.setText(CommonUtils.getInstance().createBulletPoint(item.getProductSpecification().getFeatures()));
                } else {
                    textFeaturesContainer.setVisibility(View.GONE);
                }

                if ((item.getProductSpecification().getTechnicalSpecifications() != null) && (!item.getProductSpecification().getTechnicalSpecifications().isEmpty())) {
                    mSpecContainer.setVisibility(View.VISIBLE);
                    textSpec.setText(Html.fromHtml(item.getProductSpecification().getTechnicalSpecifications()));
                } else {
                    mSpecContainer.setVisibility(View.GONE);
                }
            }

            if ((item.getProductSpecification().getIntro() != null) && (!item.getProductSpecification().getIntro().isEmpty())) {
                mWebView.setVisibility(View.VISIBLE);
                String adjustedHtml = String.format(" %s ", item.getProductSpecification().getIntro());
                // Loaded with a null base URL, so the intro is rendered as given without resolving
                // relative links.
                mWebView.loadDataWithBaseURL(null, adjustedHtml, "text/html", "utf-8", null);
            } else {
                mWebView.setVisibility(View.GONE);
            }
        } else {
            mExtDescContainer.setVisibility(View.GONE);
        }

        // Image priority: the full image list, else the single large image, else the placeholder
        // with no adapter.
        if ((item.getItmImageList() != null) && (item.getItmImageList().size() > 0)) {
            toggleView(false);
            ArrayList<String> mImageList = new ArrayList<>(item.getItmImageList().size());
            mImageList.addAll(item.getItmImageList());
            FeedImageSingleAdapter adapter = new FeedImageSingleAdapter(getLifecycleActivity(), mImageList);
            viewPager.setAdapter(adapter);
            viewPager.setClipToPadding(true);
            mIndicator.setViewPager(viewPager);
        } else if (item.getItmImageLarge() != null) {
            toggleView(false);
            ArrayList<String> mImageList = new ArrayList<>(1);
            mImageList.add(item.getItmImageLarge());
            FeedImageSingleAdapter adapter = new FeedImageSingleAdapter(getLifecycleActivity(), mImageList);
            viewPager.setAdapter(adapter);
            viewPager.setClipToPadding(true);
            mIndicator.setViewPager(viewPager);
        } else {
            viewPager.setAdapter(null);
            toggleView(true);
        }

        // With any size-only variant present the colour picker is hidden and the sizes of
        // sizeListOnly are offered; otherwise the colour carousel drives the sizes.
        if (item.getItmVariants() != null) {
            List<ItemColor> mUniqueColorList = getUniqueItmVariants(item.getItmVariants());
            if (isColorEmpty) {
                List<ItmVariant> sizeForNullColor = getUniqueSizeVariants(sizeListOnly);
                colorContainer.setVisibility(View.GONE);
                mItemSizeRecycleAdapter.updateData(sizeForNullColor, 0);
                if (mItemSizeRecycleAdapter.getCount() > 0) {
                    sizeMainContainer.setVisibility(View.VISIBLE);
                    if ((mItem.getItmRecentlyOrderedVariant() != null) && (!mItem.getItmRecentlyOrderedVariant().isEmpty())) {

                        String mRecentSize = getVariantSizeOrColor(mItem.getItmRecentlyOrderedVariant(), 1);
                        // The recently ordered variant's size is looked up; without a match the
                        // middle entry is chosen, index count / 2, so five sizes select index 2
                        // and four sizes also index 2.
                        sizeIndex = getSizeVariantItemIndex(sizeForNullColor, mRecentSize);

                        if (sizeIndex != -1) {
                            itemSizesRecyclerView.setSelection(sizeIndex);
                            // sizeListOnly can be indexed with positions from sizeForNullColor
                            // because every size-only variant already passed a stricter filter, so
                            // the two lists hold the same variants in the same order.
                            selectedPrice = sizeListOnly.get(sizeIndex).getPrice();
                        } else {
                            itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount() / 2);
                            selectedPrice = sizeListOnly.get((mItemSizeRecycleAdapter.getCount()) / 2).getPrice();
                        }
                    } else {
                        itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount() / 2);
                        selectedPrice = sizeListOnly.get((mItemSizeRecycleAdapter.getCount()) / 2).getPrice();
                    }
                } else 
                {
                    sizeMainContainer.setVisibility(View.GONE);
                }
            } else {
                colorContainer.setVisibility(View.VISIBLE);
                // Stays null when there are no usable colours; colorMap then yields no sizes and,
                // with sizeList empty, the colour container is hidden below.
                String centerColor = null;
                if (mUniqueColorList.size() > 0) {
                    mItemColorRecycleAdapter.updateData(mUniqueColorList, 0);

                    if ((mItem.getItmRecentlyOrderedVariant() != null) && (!mItem.getItmRecentlyOrderedVariant().isEmpty())) {
                        // Centres the recently ordered colour if it is in the list, otherwise the
                        // middle colour; three colours centre index 1.
                        String mRecentColor = getVariantSizeOrColor(mItem.getItmRecentlyOrderedVariant(), 2);
                        int colorIndex = getColorVariantItemIndex(mUniqueColorList, mRecentColor);
                        if (colorIndex != -1) {
                            colorLayoutManager.scrollToPosition(colorIndex);
                            centerColor = mUniqueColorList.get(colorIndex).getColour();
                        } else {
                            colorLayoutManager.scrollToPosition((mUniqueColorList.size()) / 2);
                            centerColor = mUniqueColorList.get((mUniqueColorList.size()) / 2).getColour();
                        }
                    } else {
                        colorLayoutManager.scrollToPosition((mUniqueColorList.size()) / 2);
                        centerColor = mUniqueColorList.get((mUniqueColorList.size()) / 2).getColour();
                    }
                }

                // Sizes offered are those of the centred colour, taken from colorMap.
                List<ItmVariant> sizeList = new ArrayList<>(colorMap.get(centerColor));
                List<ItmVariant> mUniqueSizeList = getUniqueSizeVariants(sizeList);
                mItemSizeRecycleAdapter.updateData(mUniqueSizeList, 0);
                if (mItemSizeRecycleAdapter.getCount() > 0) {
                    sizeMainContainer.setVisibility(View.VISIBLE);
                    if ((mItem.getItmRecentlyOrderedVariant() != null) && (!mItem.getItmRecentlyOrderedVariant().isEmpty())) {
                        String mRecentSize = getVariantSizeOrColor(mItem.getItmRecentlyOrderedVariant(), 1);
                        sizeIndex = getSizeVariantItemIndex(mUniqueSizeList, mRecentSize);
                        if (sizeIndex != -1) {
                            itemSizesRecyclerView.setSelection(sizeIndex);
                            selectedPrice = mUniqueSizeList.get(sizeIndex).getPrice();
                        } else {
                            itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount() / 2);
                            selectedPrice = mUniqueSizeList.get((mItemSizeRecycleAdapter.getCount()) / 2).getPrice();
                        }
                    } else {
                        itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount() / 2);
                        selectedPrice = mUniqueSizeList.get((mItemSizeRecycleAdapter.getCount()) / 2).getPrice();
                    }
                } else {
                    // With no sized variants the adapter count is 0, so index 0 is read and the
                    // colour's first variant gives the price.
                    if (sizeList.size() > 0)
                        selectedPrice = sizeList.get((mItemSizeRecycleAdapter.getCount()) / 2).getPrice();
                    else
                        colorContainer.setVisibility(View.GONE);

                    sizeMainContainer.setVisibility(View.GONE);
                }
            }
        }

        // A flag of "1" leaves code and bins to the picker listeners and only loads the bin
        // quantity; any other non-empty value treats the item itself as the counted unit, taking
        // its code, price and bins and requesting stock details. A null or empty flag skips both.
        if ((item.getItmIsVariant() != null) && (!item.getItmIsVariant().isEmpty())) {

            if (item.getItmIsVariant().equals("1")) {
                itemVariantContainer.setVisibility(View.VISIBLE);
                // The quantity shown comes from the item's own bin fields even for variant items.
                setBinQty(item);
            } else {
                itemVariantContainer.setVisibility(View.GONE);
                selectedPrice = item.getItmPrice();

                selectedCodeOver = item.getItmCode();
                if (selectedCodeOver != null) {
                    textProductID.setText(selectedCodeOver);
                }

                if ((item.getBin1() != null) && (!item.getBin1().isEmpty())) {
                    bin1Container.setVisibility(View.VISIBLE);
                    textBin1.setText(item.getBin1());
                }

                if ((item.getBin2() != null) && (!item.getBin2().isEmpty())) {
                    bin2Container.setVisibility(View.VISIBLE);
                    textBin2.setText(item.getBin2());
                }

                setBinQty(item);

                if ((selectedCodeOver != null) && (!selectedCodeOver.isEmpty())) {
                    performStockDetailRequestForConsignmentUser();
                }
            }
        }
    }

    /**
     * Shows the stored quantity of the selected bin with every ".000" removed, so "12.000" becomes
     * "12", while "1.500" stays as it is; null, empty or exactly ".000" shows "0".
     */
    private void setBinQty(Item item) {
        if (selectBin1) {
            if ((item.getBin1Qty() != null) && (!item.getBin1Qty().isEmpty()) && !item.getBin1Qty().equals(".000")) {
                binQty.setText(item.getBin1Qty().replace(".000", ""));
            }
            else{
                binQty.setText("0");
            }
        } else {
            if ((item.getBin2Qty() != null) && (!item.getBin2Qty().isEmpty()) && !item.getBin2Qty().equals(".000")) {
                binQty.setText(item.getBin2Qty().replace(".000", ""));
            }
            else{
                binQty.setText("0");
            }
        }
    }

    @OnClick(R.id.video_container)
    public void onVideoContainerClick(View view) {
        goToYouTubePlayerScreen();
    }

    /**
     * The container is only visible with a non-empty URL, so the URL is non-null here; an
     * unparseable link shows a snackbar instead of opening the player.
     */
    private void goToYouTubePlayerScreen() {
        String vid = getYouTubeId(mItem.getItmVideoUrl());
        if (vid != null) {
            Intent intent = new Intent(getLifecycleActivity(), YouTubeActivity.class);
            intent.putExtra("KEY_VIDEO_ID", vid);
            startActivity(intent);
        } else {
            showSnackBarError("Invalid YouTube ID");
        }
    }

    /**
     * The lookbehind accepts the usual watch, embed, short-link, v and e forms, plain or
     * URL-encoded, and the ID runs until the first #, &, ? or newline, so a URL ending in
     * watch?v=abc123&t=10 yields abc123. The first match wins; an ID of zero characters returns an
     * empty string, not null.
     */
    public String getYouTubeId(String youTubeURl) {
        String pattern = "(?<=watch\\?v=|/videos/|embed/|youtu.be/|/v/|/e/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#&?\\n]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeURl);
        if (matcher.find()) {
            return matcher.group();
        } else {
            return null;
        }
    }

    /**
     * The inherited presenter is the order presenter and the second one serves stock take calls;
     * each gets its own service and scheduler, and each is attached to this view before its
     * onCreate.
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
    }

    @Override
    protected void setUpToolBar() {
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        // A custom bar replaces the toolbar's content; zeroing padding and content insets lets it
        // span the full width.
        View customNav = inflater.inflate(R.layout.custom_actionbar_back, null);
        TextView titleText = (TextView) customNav.findViewById(R.id.title_text_back);
        titleText.setText(R.string.product_detail_screen_title);
        ImageView backBtn = customNav.findViewById(R.id.imgVbackAr);
        backBtn.bringToFront();
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resumes the pre-order line items screen by hand only when it exists and the
                // pre-dispatched SKU list screen does not, then leaves.
                if ((PreOrderLineItemsFragment.preOrderLineItemsFragment != null) && (PreDispatchedOrderSkuListFragment.preDispatchedOrderSkuListFragment == null)) {
                    PreOrderLineItemsFragment.preOrderLineItemsFragment.onResume();
                }

                goBack();
            }
        });
        mToolBar.removeAllViews();
        mToolBar.addView(customNav);
        Toolbar parent = (Toolbar) customNav.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart");

        // Only the stock take presenter receives start and stop here.
        if (mStockTakePresenter != null) {
            mStockTakePresenter.onStart();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Log.d(TAG, "onAttach");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");

        // Hides the keyboard 1.5 seconds after resuming.
        Handler handlerShowCustomToastAdded = new Handler();
        handlerShowCustomToastAdded.postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtils.getInstance().hideKeyboard(getLifecycleActivity());
            }
        }, 1500);

        // A fragment that resumes while not added or not visible pops itself off the back stack.
        if ((!isAdded()) || (!isVisible())) {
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

    }

    @Override
    public void onDestroyView() {
        // Clears the application-wide screen flag and saves the menu position while the views
        // still exist.
        BaseApplication.getBaseApplication().setLoadPDScanSTKScreen(false);
        saveFloatingBtnXY();

        if (bmb != null) {
            bmb.reboom();
        }

        String userCode = preferences.getString("USER_CODE", "");

        // The unlock goes through ItemMainListFragment, so it is sent only when that screen still
        // exists and the lock succeeded; lockItem is cleared first so it is never sent twice.
        if ((ItemMainListFragment.itemMainListFragment != null) && (lockItem)) {
            lockItem=false;
            ItemMainListFragment.itemMainListFragment.performUnlockRequest(mSTKRoomCode, mCountNumber, mCode, mIsBarcode, userCode, mEmail);
        }

        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    @Override
    public void onDestroy() {
        // Restores the soft input mode changed in onCreateView, clears the static instance and
        // unlocks the navigation drawer.
        getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        CommonUtils.getInstance().hideKeyboard(getLifecycleActivity());
        productDetailCountListFragment = null;
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        super.onDestroy();
        Log.d(TAG, "onDestroy");

    }

    /**
     * Only login data with internal flag "2" or "3" sends a request, and the flag is raised before
     * getStockDetailRequest runs so the request carries the user's stock room code. The reply
     * reaches showStockResponse with mStockOnHand false and fills the branch and count labels.
     */
    private void performStockDetailRequestForConsignmentUser() {
        flagConsignmentStock = true;
        LoginResponse response = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if ((response != null) && (response.getInternalFlag() != null) && (response.getInternalFlag().equals("2") || (response.getInternalFlag().equals("3")))) {
            performStockRequest(getStockDetailRequest());
            flagConsignmentStock = false;
        }
    }

    /**
     * The list does not scroll by itself and measures its full height, so it grows inside the
     * outer NestedScrollView; the adapter starts empty.
     */
    protected void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getLifecycleActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setAutoMeasureEnabled(true);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        mStockDetailRecycleAdapter = new StockDetailRecycleAdapter(getLifecycleActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mStockDetailRecycleAdapter);
    }

    protected void initItemVarientView() {
        // Returning false from canScrollHorizontally stops swipes on the carousel; it moves only
        // through scrollToPosition calls, and at most three colours are visible.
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
        // enable center post touching on item and item click listener
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(@NonNull final RecyclerView recyclerView, @NonNull final CarouselLayoutManager carouselLayoutManager, @NonNull final View v) {

            }
        }, itemColorsRecyclerView, colorLayoutManager);

        // Each new centre colour reloads the size gallery from colorMap. When sizes exist the
        // gallery is reset to 0 and then moved to the recently ordered size on the first pass, or
        // the middle size afterwards. Without sizes, the colour's first variant supplies the code
        // and bins.
        colorLayoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                // An adapter position of NO_POSITION skips the update, but the badge check after
                // the block still runs.
                if (RecyclerView.NO_POSITION != adapterPosition) {

                    if (flagRecentlyOderItemColor) {
                        flagRecentlyOderItemColor = false;
                    } else {
                        recentOrderedItemImage.setVisibility(View.GONE);
                    }
                    selectedColor = mItemColorRecycleAdapter.getItem(adapterPosition).getColour();
                    List<ItmVariant> sizeList = new ArrayList<>(colorMap.get(selectedColor));
                    mItemSizeRecycleAdapter.updateData(null, 1);
                    mItemSizeRecycleAdapter.updateData(getUniqueSizeVariants(sizeList), 0);
                    if (mItemSizeRecycleAdapter.getCount() > 0) {
                        sizeMainContainer.setVisibility(View.VISIBLE);
                        itemSizesRecyclerView.setSelection(0, false);
                        if (flagFirstTime && (sizeIndex != -1)) {
                            itemSizesRecyclerView.setSelection(sizeIndex);
                            flagFirstTime = false;
                        } else {
                            itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount() / 2);
                        }
                    } else {
                        if (sizeList.size() > 0) {
                            selectedCodeOver = sizeList.get(0).getCodeOvr();
                            if (selectedCodeOver != null) {
                                textProductID.setText(selectedCodeOver);
                            }
                            if ((sizeList.get(0).getBin1() != null) && (!sizeList.get(0).getBin1().isEmpty())) {
                                bin1Container.setVisibility(View.VISIBLE);
                                textBin1.setText(sizeList.get(0).getBin1());
                            }

                            if ((sizeList.get(0).getBin2() != null) && (!sizeList.get(0).getBin2().isEmpty())) {
                                bin2Container.setVisibility(View.VISIBLE);
                                textBin2.setText(sizeList.get(0).getBin2());
                            }

                            if ((selectedCodeOver != null) && (!selectedCodeOver.isEmpty())) {
                                performStockDetailRequestForConsignmentUser();
                            }
                        }
                        sizeMainContainer.setVisibility(View.GONE);
                    }

                    // If the stock list is open, its tag is "selected", so the simulated click
                    // takes the collapse branch and hides data that belonged to the previous
                    // variant.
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
        // Returning true consumes every touch, so the user cannot change the size directly.
        itemSizesRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The chosen size sets the size, price and variant code, shows any bin labels and requests
        // stock details; it then collapses an open stock list and updates the recently ordered
        // badge.
        itemSizesRecyclerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int position, long id) {

                if (flagRecentlyOderItemSize) {
                    flagRecentlyOderItemSize = false;
                } else {
                    recentOrderedItemImage.setVisibility(View.GONE);
                }

                // The handler uses the current thread's looper, so the highlight loop runs after
                // this callback returns rather than inside it; only the item at the selected
                // position is marked selected.
                Handler handler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        try {
                            for (int i = 0; i < mItemSizeRecycleAdapter.getCount(); i++) {
                                mItemSizeRecycleAdapter.getItem(i).setSelected(i == position);
                            }
                            mItemSizeRecycleAdapter.notifyDataSetChanged();
                        } catch (Exception ex) {
                            ex.printStackTrace();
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
                }

                if ((mItemSizeRecycleAdapter.getItem(position).getBin1() != null) && (!mItemSizeRecycleAdapter.getItem(position).getBin1().isEmpty())) {
                    bin1Container.setVisibility(View.VISIBLE);
                    textBin1.setText(mItemSizeRecycleAdapter.getItem(position).getBin1());
                }

                if ((mItemSizeRecycleAdapter.getItem(position).getBin2() != null) && (!mItemSizeRecycleAdapter.getItem(position).getBin2().isEmpty())) {
                    bin2Container.setVisibility(View.VISIBLE);
                    textBin2.setText(mItemSizeRecycleAdapter.getItem(position).getBin2());
                }

                if ((selectedCodeOver != null) && (!selectedCodeOver.isEmpty())) {
                    performStockDetailRequestForConsignmentUser();
                }

                if (titleStockOnHand.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected))) {
                    titleStockOnHand.performClick();
                }
                setRecentlyOderItem(selectedCodeOver, mRecentlyOredrItem);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Sends exactly one item code, selectedCodeOver, and a blank email when the login has none.
     * The branch code is the login's stock room code only while flagConsignmentStock is set for
     * internal flag "2" or "3"; otherwise it is an empty string.
     */
    private GetStockDetailRequest getStockDetailRequest() {

        LoginResponse response = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        GetStockDetailRequest stockDetailRequest = new GetStockDetailRequest();
        if (response != null) {
            stockDetailRequest.setEmail(response.getEmail() != null ? response.getEmail() : "");
        }

        List<String> mItemList = new ArrayList<>();
        mItemList.add(selectedCodeOver);
        stockDetailRequest.setItemCode(mItemList);
        if (flagConsignmentStock && (response != null) && (response.getInternalFlag() != null) && (response.getInternalFlag().equals("2") || (response.getInternalFlag().equals("3")))) {
            if ((response.getStockRoomCode() != null) && (!response.getStockRoomCode().isEmpty())) {
                stockDetailRequest.setBranchCode(response.getStockRoomCode());
            } else {
                // Reads the same stored login again; a non-null code, here empty, is copied, while
                // a null one leaves the branch code unset.
                LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
                String code = loginResponse.getStockRoomCode();
                if (code != null) {
                    stockDetailRequest.setBranchCode(code);
                }
            }
        } else {
            stockDetailRequest.setBranchCode("");
        }

        return stockDetailRequest;
    }

    /**
     * The bin that is not selected is always sent as "0", so only the selected bin's quantity can
     * be empty or invalid. On the bin 2 tab with an empty box, binQty1 is "0" and binQty2 is "",
     * which shows the bin 2 message. A lone "." is refused, and any other value goes to the record
     * request with bin type "1" or "2".
     */
    private void callBinQuantity() {

        LoginResponse response = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        // A missing login sends an empty email instead of failing.
        String email = response != null ? response.getEmail() : "";



        String binType, binQty1, binQty2;
        if (selectBin1) {
            binType = "1";
            binQty1 = binQty.getText().toString().trim();
            binQty2 = "0";
        }
        else {
            binType = "2";
            binQty2 = binQty.getText().toString().trim();
            binQty1 = "0";
        }

        boolean checkError = false;

        if (binQty1.isEmpty() && binQty2.isEmpty()) {
            showAlertDialog(true, "Error", getResources().getString(R.string.enter_bin1_qty), null);
            binQty.requestFocus();
        } else if (binQty1.isEmpty()) {
            showAlertDialog(true, "Error", getResources().getString(R.string.enter_bin1_qty), null);
            binQty.requestFocus();
        }
         else if (binQty2.isEmpty()) {
            showAlertDialog(true, "Error", getResources().getString(R.string.enter_bin2_qty), null);
            binQty.requestFocus();
        }
        else {

            if (binQty1.equals(".")) {
                checkError = true;
                showTopSnackBar(getResources().getString(R.string.invalid_bin1_qty), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else if (binQty2.equals(".")) {
                checkError = true;
                showTopSnackBar(getResources().getString(R.string.invalid_bin2_qty), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }

            if (!checkError) {
                performDoRecordStockCountForItemRequest(binType, mSTKRoomCode, mCountNumber, mCode, binQty1, binQty2, email, mIsBarcode);
            }
        }
    }

    /**
     * Matches the variant whose code equals the given code once all whitespace is removed from
     * both, then takes the size from that variant and the colour from the first three characters
     * of the code after removing the space pattern. For example "ABC 123" gives colour "ABC". The
     * code and each variant code must be non-null, and the code must keep at least three
     * characters; without a match an empty OrderItem is returned.
     */
    private OrderItem getItemColorAndSize(List<ItmVariant> itmVariants, String mRecentOrderItemCode, String space) {
        OrderItem orderItem = new OrderItem();
        mRecentOrderItemCode = mRecentOrderItemCode.replaceAll("\\s", "");
        if (itmVariants != null) {
            for (int i = 0; i < itmVariants.size(); i++) {
                if (itmVariants.get(i).getCodeOvr().replaceAll("\\s", "").equals(mRecentOrderItemCode)) {
                    orderItem.setSize(itmVariants.get(i).getSize());
                    orderItem.setColor(mRecentOrderItemCode.replaceAll(space, "").substring(0, 3));
                    return orderItem;
                }
            }
        }
        return orderItem;
    }

    /**
     * Rounds the receipted quantity and adds the counted quantity of the first record with the
     * same web id, truncated. For example "2.6" rounds to 3, a counted "1.9" adds 1, so the result
     * is 4; a null counted quantity adds 0. The receipted quantity must parse as a number.
     */
    private int updatedCountedQuantity(Item item, ArrayList<NotReceivedItem> mRecordCountedItemList) {
        int count = Math.round(Float.parseFloat(item.getItemReceiptedQuantity()));
        if ((mRecordCountedItemList != null) && (!mRecordCountedItemList.isEmpty())) {

            for (int k = 0; k < mRecordCountedItemList.size(); k++) {
                if (item.getDRPWebId().equals(mRecordCountedItemList.get(k).getWebId())) {
                    int acountedQuantity =0;
                    if(mRecordCountedItemList.get(k).getCountedQuantity()!=null)
                    {
                        acountedQuantity=(int)Double.parseDouble(mRecordCountedItemList.get(k).getCountedQuantity());
                    }
                    count += acountedQuantity;
                    break;
                }
            }
        }
        return count;

    }

    /**
     * Type 1 returns the size and any other type the colour of the first variant whose code
     * matches when whitespace is ignored, so "AB 12" matches "AB12"; without a match, or without
     * variants, it returns null.
     */
    private String getVariantSizeOrColor(String variantCode, int type)

    {
        String mOldSize = null;
        String mOldColor = null;
        variantCode = variantCode.replaceAll("\\s", "");
        List<ItmVariant> variantArray = mItem.getItmVariants();
        if (variantArray != null) {
            for (int i = 0; i < mItem.getItmVariants().size(); i++) {
                if (mItem.getItmVariants().get(i).getCodeOvr().replaceAll("\\s", "").equals(variantCode)) {
                    mOldSize = mItem.getItmVariants().get(i).getSize();
                    mOldColor = mItem.getItmVariants().get(i).getColour();
                    break;
                }

            }
        }

        if (type == 1)
            return mOldSize;
        else
            return mOldColor;

    }

    // returns the index of the matching colour, or -1 when absent
    private int getColorVariantItemIndex(List<ItemColor> itemColorList, String color) {
        // A null colour never equals a name, so a recently ordered variant that was not found
        // falls back to the middle position in setItemData.
        if (itemColorList != null) {
            for (int i = 0; i < itemColorList.size(); i++) {
                if (itemColorList.get(i).getColour().equals(color)) {
                    return i;
                }
            }

        }
        return -1;
    }

    private int getSizeVariantItemIndex(List<ItmVariant> itemSizeList, String size) {
        // Entries come from getUniqueSizeVariants, so their sizes are non-null; a null size
        // argument returns -1.
        if (itemSizeList != null) {
            for (int i = 0; i < itemSizeList.size(); i++) {
                if (itemSizeList.get(i).getSize().equals(size)) {
                    return i;
                }
            }

        }
        return -1;
    }

    /**
     * Shows either the placeholder or the image pager, never both; it does nothing if either view
     * is not bound.
     */
    private void toggleView(boolean defaultImageShow) {
        if ((placeHolderImage != null) && (viewPager != null)) {
            if (defaultImageShow) {
                placeHolderImage.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);
            } else {
                placeHolderImage.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the three-month volume and date with a leading space; the dialog cannot be dismissed
     * by touching outside, so one of its buttons must close it.
     */
    public void showRecentlyOderedAmountDialog(String mThreeMonthsVolume, String mRecentlyOderdDate) {
        AlertDialog.Builder dialogBuilder;
        dialogBuilder = new AlertDialog.Builder(getLifecycleActivity());

        View layoutView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_set_recently_odered_amount_dialog, null);
        dialogBuilder.setView(layoutView);
        dialogBuilder.setCancelable(false);

        TextView textThreeMonthsVolume = (TextView) layoutView.findViewById(R.id.text_three_months_volume);
        TextView textViewDate = (TextView) layoutView.findViewById(R.id.text_date);
        textThreeMonthsVolume.setText(" " + mThreeMonthsVolume);
        textViewDate.setText(" " + mRecentlyOderdDate);

        dialogBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialogBuilder.setNeutralButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                aDialog.dismiss();
            }
        });

        aDialog = dialogBuilder.create();
        aDialog.show();
    }

    /**
     * Shows the loading indicator and asks the order presenter for stock details, whose result
     * arrives in showStockResponse; offline, only a warning is shown and no loading starts.
     */
    private void performStockRequest(GetStockDetailRequest stockDetailRequest) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((OrderPresenter) presenter).getStockDetails(stockDetailRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Loading is cleared before the visibility check so the spinner does not stay after the screen
     * has gone. A StockResponse object means an error; a List carries the stock data. For internal
     * flag "2" or "3" the first stock detail fills either the list, after a title tap, or the
     * branch and count labels; other users always get the list, and an empty detail list shows the
     * empty label.
     */
    @Override
    public void showStockResponse(Object objects) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (objects instanceof StockResponse) {
                StockResponse stockResponse = (StockResponse) objects;
                mStockOnHand = false;
                if (stockResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (stockResponse.isAPIError() && stockResponse.getModelState() != null) {
                    showTopSnackBar(stockResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(stockResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            } else if (objects instanceof List) {
                List<StockCustomerDetail> stockCustomerDetails = (List<StockCustomerDetail>) objects;
                if (stockCustomerDetails.size() != 0) {
                    // Only a reply to a title tap flips the title and tag to the selected state,
                    // so the next tap collapses the list.
                    if (mStockOnHand) {
                        titleStockOnHand.setText(getLifecycleActivity().getResources().getString(R.string.title_products_detail_default));
                        titleStockOnHand.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected));
                    }

                    if (stockCustomerDetails.get(0).getStockDetails().size() > 0) {
                        LoginResponse response = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
                        if ((response != null) && (response.getInternalFlag() != null) && ((response.getInternalFlag().equals("2") || (response.getInternalFlag().equals("3"))))) {
                            if (stockCustomerDetails.get(0).getStockDetails().get(0).getBranchName() != null) {

                                if (mStockOnHand) {
                                    stockDetailContainer.setVisibility(View.VISIBLE);
                                    emptyStockLabel.setVisibility(View.GONE);
                                    mStockDetailRecycleAdapter.updateData(null, 1);
                                    mStockDetailRecycleAdapter.updateData(stockCustomerDetails.get(0).getStockDetails(), 0);
                                    // Asking the parent to focus the list scrolls the page so the
                                    // freshly shown list is in view.
                                    targetView.getParent().requestChildFocus(targetView, targetView);
                                    mStockOnHand = false;
                                } else {
                                    consignmentStockDetailContainer.setVisibility(View.VISIBLE);
                                    mBranchName = stockCustomerDetails.get(0).getStockDetails().get(0).getBranchName();
                                    mConsignmentBranchName.setText(mBranchName);
                                    if (stockCustomerDetails.get(0).getStockDetails().get(0).getStockCount() != null) {
                                        // The count must be an integer string; parsing and back
                                        // normalises it, so "007" is shown as "7".
                                        mProductCount = Integer.parseInt(stockCustomerDetails.get(0).getStockDetails().get(0).getStockCount()) + "";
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
                            mStockDetailRecycleAdapter.updateData(stockCustomerDetails.get(0).getStockDetails(), 0);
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
     * Sends the discrepancy through the order presenter, whose reply arrives in
     * showStockDiscrepancyResponse; offline shows a warning.
     */
    private void performStockDiscrepancyRequest(StockDiscrepancyRequest stockDiscrepancyRequest) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            ((OrderPresenter) presenter).doStockDiscrepancy(stockDiscrepancyRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * On success the label gets the shaded background, the selected text and tag "0", so the
     * dialog cannot be opened again on this screen. On failure only an expired token is handled,
     * by clearing session data.
     */
    @Override
    public void showStockDiscrepancyResponse(StockDiscrepancyResponse response) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                discContainer.setBackgroundResource(R.drawable.bg_rounded_corner_discrepancy_shaded);
                discrepancyCheckBox.setTag("0");
                discrepancyCheckBox.setText(getResources().getString(R.string.stock_discrepancy_selected));
                if (response != null) {
                    showSnackBar(response.getMessage());
                }

            } else {
                if (response.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                }
            }
        }
    }

    /**
     * With isValidate the field starts with the required-count error; touching the field clears
     * it. An empty entry opens a fresh dialog with the error, while a non-empty trimmed entry is
     * sent as the stock count without numeric checking.
     */
    public void enterActualStockCountAlertDialog(boolean isValidate) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getLifecycleActivity());
        View layoutView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.stock_count_alert_dialog, null);
        dialogBuilder.setView(layoutView);
        dialogBuilder.setCancelable(false);

        TextInputLayout inputLayoutStockCount = (TextInputLayout) layoutView.findViewById(R.id.input_layout_stock_count);
        TextInputEditText stockCount = (TextInputEditText) layoutView.findViewById(R.id.et_stock_count);
        dialogBuilder.setTitle(getResources().getString(R.string.enter_actual_stock_count));

        if (isValidate) {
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

        dialogBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                if (stockCount.getText().toString().trim().isEmpty()) {
                    enterActualStockCountAlertDialog(true);
                } else {
                    performStockDiscrepancyRequest(setValueToStockDiscrepancyRequest(stockCount.getText().toString().trim()));
                }
            }
        });

        dialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });

        dialogBuilder.create().show();
    }

    /**
     * The OrderView results from here on are not used by this screen, so their bodies are empty.
     */
    @Override
    public void showOrderResponse(Object orderResponse) {

    }

    @Override
    public void showLocationsResponse(Object orderResponse) {

    }

    @Override
    public void showMultipleProductDetailsByProductCodesResponse(Object orderResponse) {

    }

    @Override
    public void showNearestLocationsResponse(Object orderResponse) {

    }

    @Override
    public void showOrderDetailResponse(OrderDetailResponse orderDetailResponse) {

    }

    /**
     * Reads the CONTRACTOR_INFO JSON from the same package-named preferences file; returns null
     * when nothing is stored.
     */
    public ContractorResponse retrieveContractorResponseFromSharedPreferences() {
        SharedPreferences sharedPreferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("CONTRACTOR_INFO", null);
        return gson.fromJson(json, ContractorResponse.class);
    }

    /**
     * Tells the QR reader stock take screen, when it exists, before popping this fragment; the pop
     * leads to onDestroyView and its unlock.
     */
    public void goBack() {

        if (QRReaderStockTakeFragment.qrReaderStockTakeFragment != null) {
            QRReaderStockTakeFragment.qrReaderStockTakeFragment.callBack();
        }

        getParentFragmentManager().popBackStack();
    }

    /**
     * Fixed name used as the tracker key in onCreate.
     */
    public static String getTAG() {
        return "ProductDetailCountListFragment";
    }


    /**
     * Adds the stored USER_CODE, or an empty string, to the record call and shows loading; offline
     * only warns and the screen stays open.
     */
    private void performDoRecordStockCountForItemRequest(String binType, String stkRoomCode, String countNumber, String code, String bin1Qty, String bin2Qty, String email, String isBarcode) {
        String userCode = preferences.getString("USER_CODE", "");

        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((StockTakePresenter) mStockTakePresenter).doRecordStockCountForItem(binType, stkRoomCode, countNumber, code, bin1Qty, bin2Qty, email, isBarcode, userCode);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * A "Pass" status refreshes the outstanding, counted, main and consignment stock room lists
     * that still exist, shows the status text in green and pops. Any other status shows it in the
     * error colour and pops as well. A failed call keeps the screen open and reports an expired
     * token, the first model-state message or the plain message.
     */
    @Override
    public void showDoRecordStockCountForItemResponse(RecordStockCountResponse response) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {

                if ((response.getResponse() != null) && (response.getResponse().getStatus() != null) && response.getResponse().getStatus().equals("Pass")) {

                    if (ItemMainListOutstandingFragment.itemMainListOutstandingFragment != null) {
                        ItemMainListOutstandingFragment.itemMainListOutstandingFragment.refreshView();
                    }

                    if (ItemMainListCountedFragment.itemMainListCountedFragment != null) {
                        ItemMainListCountedFragment.itemMainListCountedFragment.refreshView();
                    }

                    if (MainStockRoomFragment.mainStockRoomFragment != null) {
                        MainStockRoomFragment.mainStockRoomFragment.refreshView();
                    }

                    if (ConsignmentStockRoomFragment.consignmentStockRoomFragment != null) {
                        ConsignmentStockRoomFragment.consignmentStockRoomFragment.refreshView();
                    }


                    if ((response.getResponse() != null) && (response.getResponse().getStatusTxt() != null))
                        showTopSnackBar(response.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.green));
                    getParentFragmentManager().popBackStack();
                } else {
                    if ((response.getResponse() != null) && (response.getResponse().getStatusTxt() != null))
                        showTopSnackBar(response.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));

                    getParentFragmentManager().popBackStack();
                }

            } else {
                if (response.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (response.isAPIError() && response.getModelState() != null) {
                    showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }

    /**
     * Offline, only a warning is shown and the screen stays open with lockItem still false, so no
     * unlock is sent when it closes.
     */
    private void performLockItemBeforeCountRequest(String stkRoomCode, String stkRCountNumbe, String code, String isBarcode, String userCode, String email) {

        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((StockTakePresenter) mStockTakePresenter).doLockItemBeforeCount(stkRoomCode, stkRCountNumbe, code, isBarcode, userCode, email);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * A "Pass" status marks the item locked for the unlock in onDestroyView. Any other status, or
     * a failed call, leaves the screen; a failed call pops first, then handles an expired token or
     * shows the error text.
     */
    @Override
    public void showDoLockItemBeforeCountResponse(LockItemBeforeCountResponse response) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {

                if ((response.getResponse() != null) && (response.getResponse().getStatus() != null) && response.getResponse().getStatus().equals("Pass")) {
                    lockItem=true;
                } else {
                    if ((response.getResponse() != null) && (response.getResponse().getStatusTxt() != null))
                        showTopSnackBar(response.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));

                    getParentFragmentManager().popBackStack();
                }

            } else {
                getParentFragmentManager().popBackStack();
                if (response.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (response.isAPIError() && response.getModelState() != null) {
                    showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }

    /**
     * The StockTakeView results from here on belong to other stock take screens, so their bodies
     * are empty here.
     */
    @Override
    public void showCreateOrderResponse(CreateOrderResponse response) {

    }

    @Override
    public void showCourierChargesResponse(CourierChargesResponse courierChargesResponse) {

    }

    @Override
    public void showGetProductDetailForSkuResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    @Override
    public void showUserNameByCodeResponse(UserNameByCodeResponse response) {

    }

    @Override
    public void showGetCountListMainSockResponse(GetCountListMainSockResponse response) {

    }

    @Override
    public void showGetCountListConsignmentSockResponse(GetCountListConsignmentSockResponse response) {

    }

    @Override
    public void showUpdateOrDeleteMainSTKRResponse(UpdateOrDeleteSTKRResponse response) {

    }

    @Override
    public void showUpdateOrDeleteConsignmentSTKRResponse(UpdateOrDeleteSTKRResponse response) {

    }

    @Override
    public void showFreezeByConsignmentStockRoomsListResponse(FreezeByConsignmentStockRoomListResponse response) {

    }

    @Override
    public void showFreezeMainStkRoomResponse(FreezeStockRoomResponse response) {

    }

    @Override
    public void showFreezeConsignmentStkRoomResponse(FreezeStockRoomResponse response) {

    }

    @Override
    public void showGetCountedItemsForSTKRCountResponse(ItemMainListOutstandingResponse response) {

    }

    @Override
    public void showGetOutstandingItemsForSTKRCountResponse(ItemMainListOutstandingResponse response) {

    }

    @Override
    public void showGetCountedItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse response) {

    }

    @Override
    public void showGetOutstandingItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse response) {

    }

    @Override
    public void showFreezeByMainStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse response) {

    }

    @Override
    public void showFreezeByConsignmentStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse response) {

    }

    @Override
    public void showLabelPrintResponse(PrintLabelsResponse response) {

    }

    @Override
    public void showDoPrintStockVariantReportResponse(PrintStockVariantReportResponse response) {

    }

    @Override
    public void showDoUnlockItemAfterCountResponse(UnlockItemAfterCountResponse response) {

    }

    @Override
    public void showGetOrderReferenceResponse(GetOrderReferanceResponse response) {

    }

    @Override
    public void showMissingProductsResponse(ListMissingProductsResponse response) {

    }

}
