/*
 * Shows one bin-maintenance product and lets the user record a counted quantity for bin 1 or bin 2
 * of the item. onCreate unpacks the wrapped BinItemResponse and four stock-take strings from the
 * arguments, and setUpUI fills the views from that item: title, images, specification and colour
 * and size variants. Choosing a variant updates selectedCodeOver and the bin labels and can fetch
 * stock details through the order presenter. Confirming, from the floating menu, the buttons or
 * the keyboard's Done key, sends the bin quantity through the stock-take presenter. On a
 * successful response other stock-take screens are refreshed through their static references and
 * the back stack is popped.
 */
package com.galrivex.nzs.ui.fragments.binMaintenance;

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
import android.widget.Toast;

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
import com.galrivex.nzs.dto.BinItemResponse;
import com.galrivex.nzs.dto.FloatingButtonCodinates;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.ItemColor;
import com.galrivex.nzs.dto.ItmVariant;
import com.galrivex.nzs.dto.NotReceivedItem;
import com.galrivex.nzs.dto.OrderItem;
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
import com.galrivex.nzs.ui.fragments.stocktake.ConsignmentStockRoomFragment;
import com.galrivex.nzs.ui.fragments.stocktake.ItemMainListCountedFragment;
import com.galrivex.nzs.ui.fragments.stocktake.ItemMainListOutstandingFragment;
import com.galrivex.nzs.ui.fragments.stocktake.MainStockRoomFragment;
import com.galrivex.nzs.utils.AppScheduler;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.parceler.Parcels;

public class BinProductDetailCountListFragment extends BaseFragment implements OrderView, StockTakeView {

    /**
     * Argument keys that newInstance writes and onCreate reads back; the value stored under WEB_ID
     * is later passed as the webId of the record-count call.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String STOCK_ROOM_CODE = "STOCK_ROOM_CODE";
    private static final String COUNT_NUMBER = "COUNT_NUMBER";
    private static final String WEB_ID = "WEB_ID";
    private static final String IS_BARCODE = "IS_BARCODE";
    /**
     * Log tag taken from the runtime class name, which is separate from the fixed string getTAG
     * returns for the activity tracker.
     */
    final String TAG = this.getClass().getSimpleName();
    public int mValue;
    /**
     * Static handle to the live instance, assigned in onCreateView and cleared in onDestroy, so it
     * is null whenever no view of this fragment is alive.
     */
    public static BinProductDetailCountListFragment productDetailCountListFragment;
    @BindView(R.id.image_place_holder)
    ImageView placeHolderImage;
    @BindView(R.id.item_image_progress)
    ProgressBar itemImageProgress;
    @BindView(R.id.stock_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.detail_view_nested_scroll)
    NestedScrollView mainScrollView;
    @BindView(R.id.empty_stock_label)
    TextView emptyStockLabel;
    @BindView(R.id.pager_indicator)
    PageIndicator mIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.stock_discrepancy_check_box)
    TextView discrepancyCheckBox;
    @BindView(R.id.webView1)
    WebView mWebView;
    @BindView(R.id.specification_container_html)
    LinearLayout mSpecContainer;
    @BindView(R.id.text_spec)
    TextView textSpec;
    @BindView(R.id.recent_ordered_item_image_view)
    ImageView recentOrderedItemImage;
    @BindView(R.id.text_features)
    TextView textFeatures;
    @BindView(R.id.item_varient_container)
    RelativeLayout itemVariantContainer;
    @BindView(R.id.color_container)
    RelativeLayout colorContainer;
    @BindView(R.id.list_item_color)
    RecyclerView itemColorsRecyclerView;
    @BindView(R.id.size_selector_container)
    LinearLayout sizeSelectorContainer;
    @BindView(R.id.color_selector)
    View colorSelector;
    @BindView(R.id.list_item_size)
    Gallery itemSizesRecyclerView;
    @BindView(R.id.item_code)
    TextView itemCode;
    @BindView(R.id.size_main_container)
    RelativeLayout sizeMainContainer;
    @BindView(R.id.text_recently_order_date)
    TextView recentlyOrderDate;
    /**
     * Created in initializePresenter as a StockTakePresenterImpl and cast to StockTakePresenter
     * only when the count is recorded; lifecycle calls go through the plain Presenter type.
     */
    protected Presenter mStockTakePresenter;
    @BindView(R.id.stock_detail_headers_container)
    RelativeLayout stockDetailContainer;
    @BindView(R.id.consignment_users_available_branch)
    TextView mConsignmentBranchName;
    @BindView(R.id.consignment_users_stock_detail_container)
    LinearLayout consignmentStockDetailContainer;
    @BindView(R.id.product_id_container)
    LinearLayout productIDContainer;
    @BindView(R.id.video_container)
    LinearLayout videoContainer;
    @BindView(R.id.text_product_id)
    TextView textProductID;
    @BindView(R.id.stock_detail_container)
    RelativeLayout mStockDetailContainer;
    @BindView(R.id.consignment_users_main_container)
    LinearLayout discrepancyContainer;
    @BindView(R.id.discrepancy_container)
    RelativeLayout discrepancyContainerCheck;
    @BindView(R.id.consignment_users_available_item_count)
    TextView mConsignmentAvailableItemCount;
    @BindView(R.id.text_recently_order_amount)
    TextView recentlyOrderAmount;
    @BindView(R.id.label_unit_of_measure_container)
    LinearLayout umUOMContainer;
    @BindView(R.id.text_unit_of_measure)
    TextView textUOM;
    @BindView(R.id.descriptions_container)
    LinearLayout mDescriptionContainer;
    @BindView(R.id.text_features_container)
    LinearLayout textFeaturesContainer;
    @BindView(R.id.label_recently_order_amount_container)
    LinearLayout recentlyOrderedAmountContainer;
    @BindView(R.id.discrepancy_textview_container)
    RelativeLayout discContainer;
    @BindView(R.id.item_ext_desc_container)
    LinearLayout mExtDescContainer;
    @BindView(R.id.text_title_hide_stock_on_hand)
    TextView titleStockOnHand;
    @BindView(R.id.bin1_tab)
    TextView tabBin1;
    @BindView(R.id.bin2_tab)
    TextView tabBin2;
    @BindView(R.id.text_bin_1)
    TextView textBin1;
    @BindView(R.id.text_bin_2)
    TextView textBin2;
    @BindView(R.id.text_bin_up)
    EditText binQty;
    @BindView(R.id.label_bin_up)
    TextView lblBinQty;
    @BindView(R.id.bin1_container)
    LinearLayout bin1Container;
    @BindView(R.id.bin2_container)
    LinearLayout bin2Container;
    @BindView(R.id.btn_confirm_dwn)
    Button btnConfirmDown;
    @BindView(R.id.btn_bin_confirm)
    Button btnConfirmBinQty;
    @BindView(R.id.bmb)
    BoomMenuButton bmb;
    private Fragment mFragment;
    /**
     * Item unwrapped from the arguments; it supplies the display data and both bin quantities, and
     * stays null when the fragment was built without arguments.
     */
    private BinItemResponse mItem;
    private StockDetailRecycleAdapter mStockDetailRecycleAdapter;
    /**
     * Variants that have a usable size but no usable colour, rebuilt on each getUniqueItmVariants
     * call and read when the colour carousel is hidden.
     */
    private List<ItmVariant> sizeListOnly = new ArrayList<>();
    private ItemColorRecycleAdapter mItemColorRecycleAdapter;
    private ItemSizeAdapter mItemSizeRecycleAdapter;
    private CarouselLayoutManager colorLayoutManager;
    private String selectedColor = null;
    private String selectedSize = null;
    private String selectedPrice = null;
    private String selectedCodeOver = null;
    /**
     * Maps each usable colour name to every variant of that colour, duplicates included;
     * getUniqueItmVariants appends to it and the colour listener reads it, so setUpUI recreates it
     * before the item is loaded again.
     */
    private Multimap<String, ItmVariant> colorMap = ArrayListMultimap.create();
    /**
     * Set by getUniqueItmVariants when at least one variant has a size but no usable colour;
     * setItemData then hides the colour carousel and lists sizes only.
     */
    private boolean isColorEmpty = false;
    /**
     * When true, the scroll view's touch listener consumes every touch so the scroll view does not
     * scroll; it starts false.
     */
    private boolean mScrollable = false;
    /**
     * Index of the recently ordered size within the current size list, or -1; the colour listener
     * applies it once, guarded by flagFirstTime.
     */
    private int sizeIndex = -1;
    private boolean flagFirstTime = true;
    /**
     * The first selection event from the colour carousel and from the size gallery keeps the
     * recently-ordered marker visible; every later event hides it before setRecentlyOderItem
     * decides again.
     */
    private boolean flagRecentlyOderItemColor = true;
    private boolean flagRecentlyOderItemSize = true;
    private ContractorResponse mContractor;
    /**
     * True while a stock request started from the stock-on-hand toggle, or from a variant change
     * while that toggle is selected, is pending; showStockResponse uses it to pick between the
     * full stock list and the consignment summary.
     */
    private boolean mStockOnHand = false;
    private String mRecentlyOredrItem;
    private boolean isRecentlyOderItem = false;
    /**
     * Branch name and count cached from a consignment stock response so
     * hideSomeLableAccordingToUser can show them again.
     */
    private String mBranchName;
    private String mProductCount;
    private AlertDialog aDialog;
    private String mSTKRoomCode = null;
    private String mCountNumber = null;
    private String mCode = null;
    private String mIsBarcode = null;
    private SharedPreferences preferences;
    /**
     * Which bin tab is active; setBinQty reads it to fill the quantity field and callBinQuantity
     * reads it to pick which bin quantity and bin number to send.
     */
    private boolean selectBin1 = true;
    private View targetView;
    private View targetViewEmpty;

    /**
     * Wraps the item with Parceler so it fits in the argument bundle; the four strings are carried
     * unchanged and later forwarded to the record-count request.
     */
    public static BinProductDetailCountListFragment newInstance(BinItemResponse item, String mSTKRoomCode, String mCountNumber, String mCode, String mIsBarcode) {
        BinProductDetailCountListFragment productDetailCountListFragment = new BinProductDetailCountListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_EXTRA, Parcels.wrap(item));
        bundle.putString(STOCK_ROOM_CODE, mSTKRoomCode);
        bundle.putString(COUNT_NUMBER, mCountNumber);
        bundle.putString(WEB_ID, mCode);
        bundle.putString(IS_BARCODE, mIsBarcode);
        productDetailCountListFragment.setArguments(bundle);
        return productDetailCountListFragment;
    }

    public BinProductDetailCountListFragment() {
        // Required empty public constructor
    }

    /**
     * Runs before the view exists, so the preferences and argument fields are ready before setUpUI
     * and any request that reads them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
        // Opens the private preferences file named after the package, the same file
        // retrieveContractorResponseFromSharedPreferences reads;
        // retrieveObjectFromSharedPreferences and the record-count call depend on this field being
        // set here.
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
     * Any exception during inflation or setup is only logged, so the method can return null or a
     * partly prepared view rather than throwing.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.bin_product_details_fragment, container, false);
            Log.d(TAG, "onCreateView");

            // Binding has to come before every use of the annotated fields below, including bmb in
            // setUpFloatingActionMenu.
            ButterKnife.bind(this, view);
            productDetailCountListFragment = this;

            // Pan mode keeps the focused quantity field visible above the keyboard; onDestroy
            // switches the window back to adjust-nothing.
            getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            // These are the same views as mRecyclerView and emptyStockLabel; showStockResponse
            // asks their parent to focus them so the screen scrolls to the stock result.
            targetView = view.findViewById(R.id.stock_recycler_view);
            targetViewEmpty = view.findViewById(R.id.empty_stock_label);
            //Lock navigation drawer
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
            // Calls onCreate on the stock-take presenter only if it already exists;
            // initializePresenter also calls onCreate right after creating it.
            if (mStockTakePresenter != null) {
                mStockTakePresenter.onCreate();
            }
            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (loginResponse != null) {
                String deliverySequence = loginResponse.getDeliverySequence();
                String customerNumber = loginResponse.getCustomerNumber();
                String email = loginResponse.getEmail();
            }

            setUpFloatingActionMenu();

        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: "+ex.toString());
        }
        return view;
    }

    @Override
    protected void setUpUI() {
        Log.d(TAG, "setUpUI");

        mContractor = retrieveContractorResponseFromSharedPreferences();

        videoContainer.bringToFront();
        sizeSelectorContainer.bringToFront();
        // A fresh multimap is needed because ArrayListMultimap.put keeps duplicates, so loading
        // the item into an old map would list each variant twice.
        colorMap = ArrayListMultimap.create();
        initRecyclerView();
        initItemVarientView();
        hideSomeLableAccordingToUser();
        if (mItem != null) {
            // Only the exact string "1" counts as recently ordered; null, an empty string or "0"
            // all give false.
            isRecentlyOderItem = !(mItem.getIsRecentlyOrderedItem() == null || mItem.getIsRecentlyOrderedItem()
                    .isEmpty() || !mItem.getIsRecentlyOrderedItem().equals("1"));
            setItemData(mItem);
        }
        Runnable enableScrollingRunnable = new Runnable() {
            @Override
            public void run() {
                setScrollingDisabled(false);
            }
        };

        // Returning true from an OnTouchListener consumes the event, so the scroll view moves by
        // touch only while isScrollable returns false.
        mainScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isScrollable();
            }
        });

        // The tag records the toggle state: from unselected it requests stock, and the tag flips
        // to selected only when showStockResponse receives a non-empty list; from selected it
        // collapses the list and the empty label and goes back to unselected.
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

        // The dialog opens only while the tag is "1"; showStockDiscrepancyResponse sets it to "0"
        // after a successful report, so the same item cannot be reported twice from this screen.
        discrepancyCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (discrepancyCheckBox.getTag().equals("1")) {
                    enterActualStockCountAlertDialog(false);
                }
            }
        });

        // Each tab reacts only while unselected, because selecting a tab rewrites the quantity
        // field from the item and would otherwise discard what the user typed into the active bin.
        tabBin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // The keyboard's Done action goes through the same confirm path as the button; the
        // listener returns false, so the event is not reported as consumed.
        binQty.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    btnConfirmBinQty.performClick();
                }
                return handled;
            }
        });
    }

    /**
     * Restores the saved button position first, then builds one HamButton per piece defined by the
     * menu's piece layout; only indices 0 and 1 add a builder, 0 confirming the count through
     * callBinQuantity and 1 leaving through goBack.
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
                    .imagePadding(new Rect(getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                            getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                            getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                            getResources().getInteger(R.integer.floating_menu_item_icon_padding)))
                    .highlightedColorRes(R.color.nzs_button_color_orange)
                    .rippleEffect(false);

            switch (i) {
                case 0:
                    builder.normalImageRes(R.drawable.ic_bmb_complete)
                            .normalText(getString(R.string.confirm))
                            .listener(new OnBMClickListener() {
                                @Override
                                public void onBoomButtonClick(int index) {
                                    callBinQuantity();
                                }
                            });
                    bmb.addBuilder(builder);
                    break;

                case 1:
                    builder.normalImageRes(R.drawable.ic_bmb_cancel)
                            .normalText(getString(R.string.cancel))
                            .listener(new OnBMClickListener() {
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
     * Stores the current x and y through MainActivity so the next updateFloatingBtnXY call can
     * restore the button; onDestroyView calls this before the view goes away.
     */
    private void saveFloatingBtnXY() {
        if (bmb != null) {
            FloatingButtonCodinates codinates = new FloatingButtonCodinates();
            codinates.setX(bmb.getX());
            codinates.setY(bmb.getY());
            //Save floating button location
            ((MainActivity) getLifecycleActivity()).saveFloatingButtonLocations(codinates);
        }
    }

    /**
     * Without a saved position the button is placed half a densityDpi in from the right edge at
     * mid height, e.g. a 1080x1920 display at densityDpi 480 gives x = 1080 - 240 = 840 and y =
     * 960.
     */
    private void updateFloatingBtnXY() {
        if (bmb != null) {
            FloatingButtonCodinates codinates = ((MainActivity) getLifecycleActivity()).retrieveFloatingButtonLocations();
            if (codinates != null) {
                bmb.setX(codinates.getX());
                bmb.setY(codinates.getY());
            } else {
                Display display = getLifecycleActivity().getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                Point position = new Point();
                display.getSize(position);
                int width = position.x;
                int height = position.y;
                bmb.setX(width - (metrics.densityDpi * 0.5f));
                bmb.setY(height / 2.0f);
            }
        }
    }

    /**
     * selectBin1 has to be set before setBinQty because setBinQty reads it; the tags are flipped
     * so tabBin1's listener ignores taps while tabBin2's accepts them.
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
     * Mirror of selectBin1Tab: clearing selectBin1 makes setBinQty load the bin 2 quantity, and
     * the flipped tags let only tabBin1 react to taps.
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
     * Builds the discrepancy report for the variant in selectedCodeOver with the typed count; user
     * and delivery details always come from the stored login, and the stock room and contractor
     * come from the stored contractor when there is one.
     */
    public StockDiscrepancyRequest setValueToStockDiscrepancyRequest(String mEnterStockCount) {
        StockDiscrepancyRequest request = new StockDiscrepancyRequest();
        LoginResponse loginResponse = retrieveObjectFromSharedPreferences();
        ContractorResponse mContractor = new ContractorResponse();
        // If MainActivity.mainActivity is null the freshly constructed ContractorResponse stays in
        // place, so the contractor branch runs with that empty object; the login-based branch runs
        // only when the stored contractor lookup returns null.
        if (MainActivity.mainActivity != null) {
            mContractor = ((MainActivity) getLifecycleActivity()).retrieveContractorResponseFromSharedPreferences();
        }
        if (mContractor != null) {
            request.setStockRoomCode(mContractor.getStockRoomCode());
            request.setContractorBarcode(mContractor.getBarcode());
            request.setContractorName(mContractor.getFirstName());
        } else {
            request.setStockRoomCode(loginResponse.getStockRoomCode());
            request.setContractorBarcode("");
            request.setContractorName("");
        }
        request.setItemCode(selectedCodeOver);
        request.setEmail(loginResponse.getEmail());
        request.setCustomerNo(loginResponse.getCustomerNumber());
        request.setSequence(loginResponse.getDeliverySequence());
        request.setStockCount(mEnterStockCount);

        return request;
    }

    /**
     * Gson turns the stored USER_INFO JSON back into a LoginResponse; when the key is absent the
     * null string makes fromJson return null.
     */
    public LoginResponse retrieveObjectFromSharedPreferences() {
        LoginResponse loginResponse;
        Gson gson = new Gson();
        String json = preferences.getString("USER_INFO", null);
        loginResponse = gson.fromJson(json, LoginResponse.class);

        return loginResponse;
    }

    /**
     * Users whose internal flag is "2" or "3" get the discrepancy and consignment sections, with
     * the cached branch name shown again; the count is written only together with a branch name,
     * and without a cached branch the consignment detail row is hidden; everyone else gets the
     * plain stock detail container instead.
     */
    private void hideSomeLableAccordingToUser() {
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (loginResponse != null && loginResponse.getInternalFlag() != null && (loginResponse.getInternalFlag().equals("2") || loginResponse.getInternalFlag().equals("3"))) {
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
     * Splits the variants by colour, e.g. [Red/S, Red/M, Blue/S, *None/L] gives colours [Red,
     * Blue], colorMap Red with two and Blue with one, and *None/L added to sizeListOnly with
     * isColorEmpty set. A colour is usable when non-null, non-empty and neither "*None" nor "-";
     * sizes use the same test.
     */
    private List<ItemColor> getUniqueItmVariants(List<ItmVariant> list) {
        List<ItemColor> listColor = new ArrayList<>();
        // Both are reset on every call so a second item does not inherit sizes or the size-only
        // mode; colorMap is not reset here.
        sizeListOnly = new ArrayList<>();
        isColorEmpty = false;
        for (ItmVariant model : list) {
            if (model.getColour() != null && !model.getColour().equals("*None") && !model.getColour().isEmpty() && !model.getColour().equals("-")) {
                colorMap.put(model.getColour(), model);
                ItemColor itemColor = new ItemColor();
                itemColor.setColour(model.getColour());
                itemColor.setColourHexValue(model.getColourHexValue());
                if (!contains(listColor, itemColor.getColour())) {
                    listColor.add(itemColor);
                }
            } else {
                if (model.getSize() != null && !model.getSize().equals("*None") && !model.getSize().isEmpty() && !model.getSize().equals("-")) {
                    isColorEmpty = true;
                    sizeListOnly.add(model);
                }
            }
        }
        // The LinkedHashSet keeps insertion order, and contains already kept names unique, so the
        // returned list has the same colours in the same order as listColor.
        Set<ItemColor> setColor = new LinkedHashSet<>(listColor);
        List<ItemColor> sizeColorList = new ArrayList<>(setColor);

        return sizeColorList;
    }

    /**
     * Exact, case-sensitive comparison of colour names; items in the list always have a non-null
     * colour because only usable colours are added.
     */
    boolean contains(List<ItemColor> list, String name) {
        for (ItemColor item : list) {
            if (item.getColour().equals(name)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Keeps every variant whose size is non-null, non-empty and not "*None"; repeated sizes are
     * not merged, and a size of "-" passes this filter.
     */
    private List<ItmVariant> getUniqueSizeVariants(List<ItmVariant> list) {
        List<ItmVariant> sizeList = new ArrayList<>();
        for (ItmVariant model : list) {
            if (model.getSize() != null && !model.getSize().equals("*None") && !model.getSize().isEmpty()) {
                sizeList.add(model);
            }
        }

        return sizeList;
    }

    /**
     * Shows the recently-ordered marker only when the chosen code equals the recently ordered
     * code, a contractor is stored and the item is flagged as recently ordered; if either code is
     * null the marker is left as it is.
     */
    private void setRecentlyOderItem(String selectedItem, String mRecentlyOredItem) {
        if (selectedItem != null && mRecentlyOredItem != null) {
            if (selectedItem.equals(mRecentlyOredItem) && mContractor != null && isRecentlyOderItem) {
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
     * Passing true sets mScrollable, which makes the scroll view's touch listener consume touches.
     */
    public void setScrollingDisabled(boolean disabled) {
        mScrollable = disabled;
    }

    public boolean isScrollable() {
        return mScrollable;
    }

    /**
     * Fills every section of the screen from the item, hiding sections whose data is missing, then
     * picks an initial colour and size and, for a non-variant item, fills code, bins and quantity
     * directly.
     */
    private void setItemData(BinItemResponse item) {
        if (item.getItmDescription() != null) {
            // The description is formatted by CommonUtils and rendered as HTML; API 24 and later
            // need the flag argument, older releases only have the single-argument form.
            String text = CommonUtils.getInstance().getFormatString(item.getItmDescription());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                itemTitle.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
            } else {
                itemTitle.setText(Html.fromHtml(text));
            }
        }
        viewPager.setClipToPadding(false);
        // The recently-ordered block needs a recently ordered variant code, a stored contractor
        // and the "1" flag; its code is kept in mRecentlyOredrItem for later comparisons.
        if (item.getItmRecentlyOrderedVariant() != null && !item.getItmRecentlyOrderedVariant().isEmpty() && mContractor != null && isRecentlyOderItem) {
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

        if (item.getItmVideoUrl() != null && !item.getItmVideoUrl().isEmpty()) {
            videoContainer.setVisibility(View.VISIBLE);
        } else {
            videoContainer.setVisibility(View.GONE);
        }
        if (item.getItmCode() != null && !item.getItmCode().isEmpty()) {
            itemCode.setText(item.getItmCode());
        }

        // Jsoup reduces the intro HTML to plain text to decide whether it has visible words; e.g.
        // an intro of "<p></p>" gives empty text, so the description area shows only when features
        // exist, while the web view below still loads the non-empty intro string.
        if (item.getProductSpecification() != null) {
            mExtDescContainer.setVisibility(View.VISIBLE);
            String intro = null;
            if (item.getProductSpecification().getIntro() != null) {
                Document doc = Jsoup.parse(item.getProductSpecification().getIntro());
                intro = doc.body().text();
            }
            if ((item.getProductSpecification().getFeatures() != null && !item.getProductSpecification().getFeatures().isEmpty()) || (item.getProductSpecification().getIntro() != null && intro != null && !intro.isEmpty())) {
                mDescriptionContainer.setVisibility(View.VISIBLE);
            } else {
                mDescriptionContainer.setVisibility(View.GONE);
            }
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
                // The intro is loaded as inline HTML with no base URL, padded with one space on
                // each side.
                mWebView.loadDataWithBaseURL(null, String.format(" %s ", item.getProductSpecification().getIntro()), "text/html", "utf-8", null);
            } else {
                mWebView.setVisibility(View.GONE);
            }
        } else {
            mExtDescContainer.setVisibility(View.GONE);
        }

        // Prefers the full image list, falls back to the single large image, and with neither
        // clears the pager and shows the placeholder through toggleView(true).
        if (item.getItmImageList() != null && item.getItmImageList().size() > 0) {
            toggleView(false);
            final ArrayList<String> itemImages = new ArrayList<>(item.getItmImageList().size());
            itemImages.addAll(item.getItmImageList());
            FeedImageSingleAdapter adapter = new FeedImageSingleAdapter(getLifecycleActivity(), itemImages);
            viewPager.setAdapter(adapter);
            viewPager.setClipToPadding(true);
            mIndicator.setViewPager(viewPager);
        } else if (item.getItmImageLarge() != null) {
            toggleView(false);
            final ArrayList<String> itemImages = new ArrayList<>(1);
            itemImages.add(item.getItmImageLarge());
            FeedImageSingleAdapter adapter = new FeedImageSingleAdapter(getLifecycleActivity(), itemImages);
            viewPager.setAdapter(adapter);
            viewPager.setClipToPadding(true);
            mIndicator.setViewPager(viewPager);
        } else {
            viewPager.setAdapter(null);
            toggleView(true);
        }
        if (item.getItmVariants() != null) {
            List<ItemColor> itemVariantsColours = getUniqueItmVariants(item.getItmVariants());
            // Size-only mode: if any variant lacked a colour but had a size, the colour carousel
            // is hidden even when other variants do have colours.
            if (isColorEmpty) {
                List<ItmVariant> sizeList = getUniqueSizeVariants(sizeListOnly);
                colorContainer.setVisibility(View.GONE);
                mItemSizeRecycleAdapter.updateData(sizeList, 0);
                if (mItemSizeRecycleAdapter.getCount() > 0) {
                    sizeMainContainer.setVisibility(View.VISIBLE);
                    if (mItem.getItmRecentlyOrderedVariant() != null && !mItem.getItmRecentlyOrderedVariant().isEmpty()) {
                        // Looks up the size of the variant whose code matches the recently ordered
                        // code, then finds that size's position in sizeList, giving -1 when either
                        // step fails.
                        sizeIndex = getSizeVariantItemIndex(sizeList, getVariantSizeOrColor(mItem.getItmRecentlyOrderedVariant(), 1));
                        if (sizeIndex != -1) {
                            itemSizesRecyclerView.setSelection(sizeIndex);
                            // Indexing sizeListOnly with a sizeList position works because
                            // sizeListOnly entries already passed a stricter size test, so
                            // getUniqueSizeVariants drops none of them and both lists line up.
                            selectedPrice = sizeListOnly.get(sizeIndex).getPrice();
                        } else {
                            // Falls back to the middle entry, e.g. 5 sizes give index 2 and 4
                            // sizes also give index 2.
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
                // Colour mode: the starting colour is the recently ordered colour when it can be
                // found, otherwise the middle one, e.g. 3 colours start on index 1.
                colorContainer.setVisibility(View.VISIBLE);
                int index = 0;
                String initialColour = null;
                if (itemVariantsColours.size() > 0) {
                    mItemColorRecycleAdapter.updateData(itemVariantsColours, 0);
                    if (mItem.getItmRecentlyOrderedVariant() != null && !mItem.getItmRecentlyOrderedVariant().isEmpty()) {
                        index = getColorVariantItemIndex(itemVariantsColours, getVariantSizeOrColor(mItem.getItmRecentlyOrderedVariant(), 2));
                        if (index != -1) {
                            colorLayoutManager.scrollToPosition(index);
                            initialColour = itemVariantsColours.get(index).getColour();
                        } else {
                            colorLayoutManager.scrollToPosition(itemVariantsColours.size() / 2);
                            initialColour = itemVariantsColours.get(itemVariantsColours.size() / 2).getColour();
                        }
                    } else {
                        colorLayoutManager.scrollToPosition(itemVariantsColours.size() / 2);
                        initialColour = itemVariantsColours.get(itemVariantsColours.size() / 2).getColour();
                    }
                }
                // When no colours exist initialColour stays null; ArrayListMultimap.get then
                // returns an empty collection, the size list is empty and the else branch below
                // hides the colour area.
                List<ItmVariant> itemVariantsBySelectedColourList = new ArrayList<>(colorMap.get(initialColour));
                List<ItmVariant> sizeList = getUniqueSizeVariants(itemVariantsBySelectedColourList);
                mItemSizeRecycleAdapter.updateData(sizeList, 0);
                if (mItemSizeRecycleAdapter.getCount() > 0) {
                    sizeMainContainer.setVisibility(View.VISIBLE);
                    if (mItem.getItmRecentlyOrderedVariant() != null && !mItem.getItmRecentlyOrderedVariant().isEmpty()) {
                        sizeIndex = getSizeVariantItemIndex(sizeList, getVariantSizeOrColor(mItem.getItmRecentlyOrderedVariant(), 1));
                        if (sizeIndex != -1) {
                            itemSizesRecyclerView.setSelection(sizeIndex);
                            selectedPrice = sizeList.get(sizeIndex).getPrice();
                        } else {
                            itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount() / 2);
                            selectedPrice = sizeList.get(mItemSizeRecycleAdapter.getCount() / 2).getPrice();
                        }
                    } else {
                        itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount() / 2);
                        selectedPrice = sizeList.get(mItemSizeRecycleAdapter.getCount() / 2).getPrice();
                    }
                } else {
                    // A colour with variants but no usable size takes its price from index
                    // count/2, which is 0 here, so the first variant of that colour.
                    if (itemVariantsBySelectedColourList.size() > 0) {
                        selectedPrice = itemVariantsBySelectedColourList.get(mItemSizeRecycleAdapter.getCount() / 2).getPrice();
                    } else {
                        colorContainer.setVisibility(View.GONE);
                    }
                    sizeMainContainer.setVisibility(View.GONE);
                }
            }
        }

        // "1" marks a variant item, whose code and bins are set later by the colour and size
        // listeners; any other non-empty value treats the item as a single product with its own
        // code, price, bins and quantity, and a null or empty flag changes neither area.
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
                
                // Bin rows are only ever made visible in this class, so a row shown for one
                // variant stays visible after switching to a variant without that bin.
                if (item.getBin1() != null && !item.getBin1().isEmpty()) {
                    bin1Container.setVisibility(View.VISIBLE);
                    textBin1.setText(item.getBin1());
                }

                if (item.getBin2() != null && !item.getBin2().isEmpty()) {
                    bin2Container.setVisibility(View.VISIBLE);
                    textBin2.setText(item.getBin2());
                }

                // Needs selectBin1 already decided; on first load it is still true, so bin 1's
                // quantity is shown.
                setBinQty(item);

                // For users with internal flag "2" or "3" this loads the consignment stock summary
                // for the item's own code.
                if (selectedCodeOver != null && !selectedCodeOver.isEmpty()) {
                    performStockDetailRequestForConsignmentUser();
                }
            }
        }
    }

    /**
     * Quantities come from the item as a whole, not from the chosen variant; each ".000" is
     * removed, so "12.000" shows 12, while null, an empty string or exactly ".000" shows 0.
     */
    private void setBinQty(BinItemResponse item) {
        if (selectBin1) {
            if (item.getBin1Qty() != null && !item.getBin1Qty().isEmpty() && !item.getBin1Qty().equals(".000")) {
                binQty.setText(item.getBin1Qty().replace(".000", ""));
            } else {
                binQty.setText("0");
            }
        } else {
            if (item.getBin2Qty() != null && !item.getBin2Qty().isEmpty() && !item.getBin2Qty().equals(".000")) {
                binQty.setText(item.getBin2Qty().replace(".000", ""));
            } else {
                binQty.setText("0");
            }
        }
    }

    //Opens the video of the item in the YouTube player screen
    private void goToYouTubePlayerScreen() {
        // getYouTubeId needs a non-null URL; this is reached only from the video container, which
        // setItemData shows only for a non-empty URL.
        String id = getYouTubeId(mItem.getItmVideoUrl());
        if (id != null) {
            Intent intent = new Intent(getLifecycleActivity(), YouTubeActivity.class);
            intent.putExtra("KEY_VIDEO_ID", id);
            startActivity(intent);
        } else {
            Toast.makeText(getLifecycleActivity(), "Invalid YouTube ID", Toast.LENGTH_LONG).show();
        }
    }

    //Get id of youtube video
    public String getYouTubeId(String youTubeUrl) {
        // The lookbehind accepts plain and percent-encoded path markers and the match runs until
        // #, &, ? or a line break, e.g. text ending in watch?v=abc123&t=5 yields abc123; a marker
        // followed directly by & yields an empty string, not null.
        String pattern = "(?<=watch\\?v=|/videos/|embed/|youtu.be/|/v/|/e/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#&?\\n]*";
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
        OrderServiceImpl service = new OrderServiceImpl(new NZSService());
        presenter = new OrderPresenterImpl(getLifecycleActivity(), service, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();

        //Presenter for stock take
        StockTakeServiceImpl stockTakeService = new StockTakeServiceImpl(new NZSService());
        mStockTakePresenter = new StockTakePresenterImpl(getLifecycleActivity(), stockTakeService, new AppScheduler());
        mStockTakePresenter.attachView(this);
        mStockTakePresenter.onCreate();
    }

    @Override
    protected void setUpToolBar() {
        // Back toolbar
        LayoutInflater inflator = getLifecycleActivity().getLayoutInflater();
        View v = inflator.inflate(R.layout.custom_actionbar_back, null);

        // Customize by reference to the layout
        TextView title1 = v.findViewById(R.id.title_text_back);
        title1.setText(R.string.product_detail_screen_title);
        ImageView imageView = v.findViewById(R.id.imgVbackAr);
        imageView.bringToFront();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreOrderLineItemsFragment.preOrderLineItemsFragment != null && PreDispatchedOrderSkuListFragment.preDispatchedOrderSkuListFragment == null) {
                    PreOrderLineItemsFragment.preOrderLineItemsFragment.onResume();
                }
                goBack();
            }
        });

        mToolBar.removeAllViews();
        mToolBar.addView(v);

        // Padding and content insets are zeroed so the custom view spans the full toolbar width.
        Toolbar parent = (Toolbar) v.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    /**
     * Forwards the start and stop lifecycle to the stock-take presenter when it exists; the order
     * presenter is not forwarded here.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart");
        if (mStockTakePresenter != null) {
            mStockTakePresenter.onStart();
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
        new Handler().postDelayed(new Runnable() {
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
        saveFloatingBtnXY();
        if (bmb != null) {
            bmb.reboom();
        }
        System.out.println("==============>> destroyed");
        if (mItem != null && mItem.getItmCode() != null && ScanItemFragment.scanItemFragment != null) {
            ScanItemFragment.scanItemFragment.loadBinMaintenanceBottomSheet(mItem);
        }
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    @Override
    public void onDestroy() {
        getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        CommonUtils.getInstance().hideKeyboard(getLifecycleActivity());

        productDetailCountListFragment = null;
        //Remove any navigation drawer lock
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);

        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }

    /**
     * Raises flagConsignmentStock so getStockDetailRequest includes the stock room branch code,
     * and lowers it after a qualifying user's request is built; for other users no request is sent
     * and the flag stays raised, which has no effect because getStockDetailRequest also checks the
     * internal flag.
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
     * Read only by getStockDetailRequest, where it decides whether the request carries the login's
     * stock room code or an empty branch code.
     */
    private boolean flagConsignmentStock;

    @OnClick(R.id.video_container)
    public void onVideoContainerClick(View view) {
        goToYouTubePlayerScreen();
    }

    /**
     * Nested scrolling is off and auto-measure on so the stock list sizes to its content and
     * scrolls with the outer NestedScrollView; the adapter starts empty until showStockResponse
     * fills it.
     */
    protected void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mStockDetailRecycleAdapter = new StockDetailRecycleAdapter(getLifecycleActivity(), new ArrayList<StockDetail>());
        mRecyclerView.setAdapter(mStockDetailRecycleAdapter);
    }

    /**
     * The carousel refuses horizontal scrolling, so the user cannot drag it and only setItemData's
     * scrollToPosition moves it; at most three colours are visible, with a zoom effect on the
     * centre one.
     */
    protected void initItemVarientView() {
        colorLayoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        itemColorsRecyclerView.setLayoutManager(colorLayoutManager);
        itemColorsRecyclerView.setHasFixedSize(true);
        itemColorsRecyclerView.addOnScrollListener(new CenterScrollListener());
        // enable zoom effect. this line can be customized
        colorLayoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        colorLayoutManager.setMaxVisibleItems(3);
        mItemColorRecycleAdapter = new ItemColorRecycleAdapter(getLifecycleActivity(), new ArrayList<ItemColor>());
        itemColorsRecyclerView.setAdapter(mItemColorRecycleAdapter);
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(@NonNull final RecyclerView recyclerView, @NonNull final CarouselLayoutManager carouselLayoutManager, @NonNull final View v) {

            }
        }, itemColorsRecyclerView, colorLayoutManager);
        // Each time a different colour reaches the centre the size gallery is rebuilt from that
        // colour's variants, and the selection, code, bins and stock figures follow it.
        colorLayoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                if (CarouselLayoutManager.INVALID_POSITION != adapterPosition) {
                    if (flagRecentlyOderItemColor) {
                        flagRecentlyOderItemColor = false;
                    } else {
                        recentOrderedItemImage.setVisibility(View.GONE);
                    }
                    ItemColor item = mItemColorRecycleAdapter.getItem(adapterPosition);
                    selectedColor = item.getColour();
                    final List<ItmVariant> list = new ArrayList<>(colorMap.get(selectedColor));
                    mItemSizeRecycleAdapter.updateData(null, 1);
                    mItemSizeRecycleAdapter.updateData(getUniqueSizeVariants(list), 0);
                    if (mItemSizeRecycleAdapter.getCount() > 0) {
                        sizeMainContainer.setVisibility(View.VISIBLE);
                        // Resets to the first size without animation, then moves to the recently
                        // ordered size once on the first colour change, or to the middle size
                        // otherwise.
                        itemSizesRecyclerView.setSelection(0, false);
                        if (flagFirstTime && sizeIndex != -1) {
                            itemSizesRecyclerView.setSelection(sizeIndex);
                            flagFirstTime = false;
                        } else {
                            itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount() / 2);
                        }
                    } else {
                        // A colour whose variants have no usable size uses its first variant for
                        // the code, the bins and the consignment stock request.
                        if (list.size() > 0) {
                            selectedCodeOver = list.get(0).getCodeOvr();
                            if (selectedCodeOver != null) {
                                textProductID.setText(selectedCodeOver);
                            }
                            if (list.get(0).getBin1() != null && !list.get(0).getBin1().isEmpty()) {
                                bin1Container.setVisibility(View.VISIBLE);
                                textBin1.setText(list.get(0).getBin1());
                            }
                            if (list.get(0).getBin2() != null && !list.get(0).getBin2().isEmpty()) {
                                bin2Container.setVisibility(View.VISIBLE);
                                textBin2.setText(list.get(0).getBin2());
                            }

                            if (selectedCodeOver != null && !selectedCodeOver.isEmpty()) {
                                performStockDetailRequestForConsignmentUser();
                            }
                        }
                        sizeMainContainer.setVisibility(View.GONE);
                    }
                    //This is done so that when the user changes the colour it automatically updates the stock on hand
                    if (titleStockOnHand.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected))) {
                        performStockRequest(getStockDetailRequest());
                        mStockOnHand = true;
                    }
                }
                // Runs for invalid positions too, re-checking the marker against the current code.
                setRecentlyOderItem(selectedCodeOver, mRecentlyOredrItem);
            }
        });
        colorSelector.bringToFront();
        mItemSizeRecycleAdapter = new ItemSizeAdapter(getLifecycleActivity(), new ArrayList<ItmVariant>());
        itemSizesRecyclerView.setAdapter(mItemSizeRecycleAdapter);
        // The gallery consumes every touch, so the size changes only through setSelection calls
        // made by this class.
        itemSizesRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        itemSizesRecyclerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, final int position, long arg3) {
                if (flagRecentlyOderItemSize) {
                    flagRecentlyOderItemSize = false;
                } else {
                    recentOrderedItemImage.setVisibility(View.GONE);
                }
                Handler handler = new Handler(new Handler.Callback() {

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
                });
                handler.sendEmptyMessage(1);
                selectedSize = mItemSizeRecycleAdapter.getItem(position).getSize();
                selectedPrice = mItemSizeRecycleAdapter.getItem(position).getPrice();
                selectedCodeOver = mItemSizeRecycleAdapter.getItem(position).getCodeOvr();
                if (selectedCodeOver != null) {
                    textProductID.setText(selectedCodeOver);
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
                //This is done so that when the user changes the size it automatically updates the stock on hand
                if (titleStockOnHand.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected))) {
                    performStockRequest(getStockDetailRequest());
                    mStockOnHand = true;
                }
                setRecentlyOderItem(selectedCodeOver, mRecentlyOredrItem);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Sends a one-element code list holding selectedCodeOver, which can be null before any variant
     * is chosen; the branch code is the login's stock room code only while flagConsignmentStock is
     * raised for a "2" or "3" user, and an empty string in every other case.
     */
    private GetStockDetailRequest getStockDetailRequest() {
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        GetStockDetailRequest request = new GetStockDetailRequest();
        if (loginResponse != null) {
            request.setEmail(loginResponse.getEmail() != null ? loginResponse.getEmail() : "");
        }
        List<String> list = new ArrayList<>();
        list.add(selectedCodeOver);
        request.setItemCode(list);
        if (flagConsignmentStock && loginResponse != null && loginResponse.getInternalFlag() != null && (loginResponse.getInternalFlag().equals("2") || loginResponse.getInternalFlag().equals("3"))) {
            if (loginResponse.getStockRoomCode() != null && !loginResponse.getStockRoomCode().isEmpty()) {
                request.setBranchCode(loginResponse.getStockRoomCode());
            } else {
                // Fallback for a null or empty stock room code: the login is read again and its
                // code is used only when non-null, so an empty code may still be set.
                LoginResponse response = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
                if (response.getStockRoomCode() != null) {
                    request.setBranchCode(response.getStockRoomCode());
                }
            }
        } else {
            request.setBranchCode("");
        }
        return request;
    }

    /**
     * Both confirm buttons share the record-count path with the floating menu, and both cancel
     * buttons share goBack.
     */
    @OnClick(R.id.btn_confirm_dwn)
    public void onClickConfirmDwn(View view) {
        callBinQuantity();
    }

    @OnClick(R.id.btn_bin_confirm)
    public void onClickConfirmUp(View view) {
        callBinQuantity();
    }

    @OnClick(R.id.cancel)
    public void onClickCancelDwn(View view) {
        goBack();
    }

    @OnClick(R.id.btn_bin_cancel)
    public void onClickCancelUp(View view) {
        goBack();
    }

    /**
     * Only the active bin's quantity comes from the field and the other is sent as "0", e.g. bin 2
     * active with " 7 " gives bin number "2", bin 1 "0" and bin 2 "7"; since the inactive value is
     * never empty, an empty field reaches the error dialog for the active bin only.
     */
    private void callBinQuantity() {
        LoginResponse response = ((MainActivity)getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        String email = response != null ? response.getEmail() : "";

        String binNo;
        String bin1Qty = "0";
        String bin2Qty = "0";
        if (selectBin1) {
            bin1Qty = binQty.getText().toString().trim();
            binNo = "1";
        } else {
            bin2Qty = binQty.getText().toString().trim();
            binNo = "2";
        }

        if (!bin1Qty.isEmpty() && !bin2Qty.isEmpty()) {
            performDoRecordStockCountForItemRequest(binNo, mSTKRoomCode, mCountNumber, mCode, bin1Qty, bin2Qty, email, mIsBarcode);
        } else if (bin1Qty.isEmpty()) {
            showAlertDialog(true, "Error", getResources().getString(R.string.enter_bin1_qty), null);
            binQty.requestFocus();
        } else if (bin2Qty.isEmpty()) {
            showAlertDialog(true, "Error", getResources().getString(R.string.enter_bin2_qty), null);
            binQty.requestFocus();
        }
    }

    /**
     * Finds the variant whose code matches after removing whitespace, copies its size and takes
     * the first three characters left after removing the regex matches as the colour, e.g. regex
     * [0-9] on "AB 12CDE" gives "ABCDE" and colour "ABC"; fewer than three remaining characters
     * make substring throw.
     */
    private OrderItem getItemColorAndSize(List<ItmVariant> itmVariants, String selectedItem, String regex) {
        OrderItem orderProduct = new OrderItem();
        String itemCode = selectedItem.replaceAll("\\s", "");
        if (itmVariants != null) {
            for (int i = 0; i < itmVariants.size(); i++) {
                if (itmVariants.get(i).getCodeOvr().replaceAll("\\s", "").equals(itemCode)) {
                    orderProduct.setSize(itmVariants.get(i).getSize());
                    itemCode = itemCode.replaceAll(regex, "");
                    itemCode = itemCode.substring(0, 3);
                    orderProduct.setColor(itemCode);
                    break;
                }
            }
        }

        return orderProduct;
    }

    /**
     * Rounds the receipted quantity and adds the counted quantity of the first not-received entry
     * with the same web id, truncated toward zero, e.g. "4.6" rounds to 5 and a counted "2.9" adds
     * 2, giving 7; a null counted quantity adds 0.
     */
    private int updatedCountedQuantity(Item item, ArrayList<NotReceivedItem> notReceivedItems) {
        int rcItemValue = Math.round(Float.parseFloat(item.getItemReceiptedQuantity()));
        int notRcItemValue = 0;
        if (notReceivedItems != null && !notReceivedItems.isEmpty()) {
            for (int i = 0; i < notReceivedItems.size(); i++) {
                if (item.getDRPWebId().equals(notReceivedItems.get(i).getWebId())) {
                    notRcItemValue = (notReceivedItems.get(i).getCountedQuantity() != null ? (int) Double.parseDouble(notReceivedItems.get(i).getCountedQuantity()) : 0);
                    rcItemValue = rcItemValue + notRcItemValue;
                    return rcItemValue;
                }
            }
        }

        return rcItemValue;
    }

    /**
     * Returns the size when value is 1 and the colour for any other value of the variant whose
     * whitespace-stripped code matches; null when nothing matches.
     */
    private String getVariantSizeOrColor(String selectedItem, int value) {
        String itemCode = selectedItem.replaceAll("\\s", "");
        String variantSize = null;
        String variantColour = null;
        if (mItem.getItmVariants() != null) {
            for (int i = 0; i < mItem.getItmVariants().size(); i++) {
                if (mItem.getItmVariants().get(i).getCodeOvr().replaceAll("\\s", "").equals(itemCode)) {
                    variantSize = mItem.getItmVariants().get(i).getSize();
                    variantColour = mItem.getItmVariants().get(i).getColour();
                    break;
                }
            }
        }
        if (value == 1) {
            return variantSize;
        } else {
            return variantColour;
        }
    }

    /**
     * Returns the position of the first colour equal to the given name, or -1 for no match, a null
     * name or a null list.
     */
    private int getColorVariantItemIndex(List<ItemColor> itmVariants, String variantColor) {
        int index = -1;
        if (itmVariants != null) {
            for (int i = 0; i < itmVariants.size(); i++) {
                if (itmVariants.get(i).getColour().equals(variantColor)) {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    /**
     * Returns the first position whose size equals the given size, or -1; the size lists passed in
     * come from getUniqueSizeVariants, so every entry has a non-null size.
     */
    private int getSizeVariantItemIndex(List<ItmVariant> itmVariants, String variantSize) {
        int index = -1;
        if (itmVariants != null) {
            for (int i = 0; i < itmVariants.size(); i++) {
                if (itmVariants.get(i).getSize().equals(variantSize)) {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    /**
     * Guarded because it may run before binding or after the view is gone; true shows the
     * placeholder instead of the pager, false the reverse.
     */
    private void toggleView(boolean show) {
        if (placeHolderImage != null && viewPager != null) {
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
     * The dialog is kept in aDialog so the neutral button can dismiss it; it cannot be cancelled
     * by the back key or an outside touch, and either button closes it as AlertDialog buttons do.
     */
    public void showRecentlyOderedAmountDialog(String mRecentlyOrderedAmount, String mDate) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getLifecycleActivity());
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_set_recently_odered_amount_dialog, null);
        // set view of dialog
        dialogBuilder.setView(dialogView);
        // set cancelable
        dialogBuilder.setCancelable(false);

        TextView recentlyOrderedAmountTextView = dialogView.findViewById(R.id.text_three_months_volume);
        TextView dateTextView = dialogView.findViewById(R.id.text_date);
        recentlyOrderedAmountTextView.setText(" " + mRecentlyOrderedAmount);
        dateTextView.setText(" " + mDate);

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
     * The loading indicator is turned on only when a request is actually sent, and
     * showStockResponse turns it off; offline, a warning is shown and nothing is sent.
     */
    private void performStockRequest(GetStockDetailRequest request) {
        boolean isNetworkAvailable = CommonUtils.getInstance().isNetworkConnected();
        if (isNetworkAvailable) {
            setLoading(true, null);
            ((OrderPresenter) presenter).getStockDetails(request);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * A StockResponse object carries an error or message, while a List carries results; the first
     * entry's stock details drive the display, and mStockOnHand decides whether a qualifying user
     * sees the full list or only the branch summary.
     */
    @Override
    public void showStockResponse(Object obj) {
        setLoading(false, null);
        // Loading is cleared first so it stops even when the fragment is no longer shown and the
        // result is dropped.
        if (isAdded() && isVisible()) {
            if (obj instanceof StockResponse) {
                StockResponse mStockResponse = (StockResponse) obj;
                mStockOnHand = false;
                if (mStockResponse.isTokenExpired()) {
                    //TOKEN Expired do autologout
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (mStockResponse.isAPIError()) {
                    if (mStockResponse.getModelState() != null) {
                        // With model state present only its first info message is shown.
                        showTopSnackBar(mStockResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(mStockResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                } else {
                    showTopSnackBar(mStockResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            } else if (obj instanceof List) {
                List<StockCustomerDetail> mStockCustomerDetailsList = (List<StockCustomerDetail>) obj;
                if (mStockCustomerDetailsList.size() != 0) {
                    // Only a result from the stock-on-hand path flips the toggle to selected and
                    // shows its selected title.
                    if (mStockOnHand) {
                        titleStockOnHand.setText(getLifecycleActivity().getResources().getString(R.string.title_products_detail_default));
                        titleStockOnHand.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected));
                    }
                    if (mStockCustomerDetailsList.get(0).getStockDetails().size() > 0) {
                        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
                        if (loginResponse != null && loginResponse.getInternalFlag() != null && (loginResponse.getInternalFlag().equals("2") || loginResponse.getInternalFlag().equals("3"))) {
                            if (mStockCustomerDetailsList.get(0).getStockDetails().get(0).getBranchName() != null) {
                                if (mStockOnHand) {
                                    stockDetailContainer.setVisibility(View.VISIBLE);
                                    emptyStockLabel.setVisibility(View.GONE);
                                    mStockDetailRecycleAdapter.updateData(null, 1);
                                    mStockDetailRecycleAdapter.updateData(mStockCustomerDetailsList.get(0).getStockDetails(), 0);
                                    //scroll to the stock list
                                    targetView.getParent().requestChildFocus(targetView, targetView);
                                    mStockOnHand = false;
                                } else {
                                    consignmentStockDetailContainer.setVisibility(View.VISIBLE);
                                    mBranchName = mStockCustomerDetailsList.get(0).getStockDetails().get(0).getBranchName();
                                    mConsignmentBranchName.setText(mBranchName);
                                    if (mStockCustomerDetailsList.get(0).getStockDetails().get(0).getStockCount() != null) {
                                        // The count is parsed as an integer and written back, e.g.
                                        // "007" becomes "7"; a non-integer count such as "7.5"
                                        // makes parseInt throw.
                                        mProductCount = "" + Integer.parseInt(mStockCustomerDetailsList.get(0).getStockDetails().get(0).getStockCount());
                                        mConsignmentAvailableItemCount.setText(mProductCount);
                                    }
                                }
                            } else {
                                mStockOnHand = false;
                                consignmentStockDetailContainer.setVisibility(View.GONE);
                            }
                        } else {
                            // Users without the "2" or "3" flag always get the full stock list,
                            // whichever path asked for it.
                            mStockOnHand = false;
                            stockDetailContainer.setVisibility(View.VISIBLE);
                            emptyStockLabel.setVisibility(View.GONE);
                            mStockDetailRecycleAdapter.updateData(null, 1);
                            mStockDetailRecycleAdapter.updateData(mStockCustomerDetailsList.get(0).getStockDetails(), 0);
                            //scroll to the stock list
                            targetView.getParent().requestChildFocus(targetView, targetView);
                        }
                    } else {
                        // An empty stock detail list hides the list, shows the empty label and
                        // scrolls to it.
                        mStockOnHand = false;
                        stockDetailContainer.setVisibility(View.GONE);
                        emptyStockLabel.setVisibility(View.VISIBLE);
                        //scroll to the empty stock label
                        targetViewEmpty.getParent().requestChildFocus(targetViewEmpty, targetViewEmpty);
                    }
                } else {
                    // An empty result only clears the pending flag, leaving the toggle and views
                    // as they were.
                    mStockOnHand = false;
                }
            }
        }
    }

    /**
     * Sends the report through the order presenter without turning on the loading indicator;
     * offline, a warning is shown instead.
     */
    private void performStockDiscrepancyRequest(StockDiscrepancyRequest request) {
        boolean isNetworkAvailable = CommonUtils.getInstance().isNetworkConnected();
        if (isNetworkAvailable) {
            ((OrderPresenter) presenter).doStockDiscrepancy(request);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showStockDiscrepancyResponse(StockDiscrepancyResponse response) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                discContainer.setBackgroundResource(R.drawable.bg_rounded_corner_discrepancy_shaded);
                discrepancyCheckBox.setTag("0");
                discrepancyCheckBox.setText(getResources().getString(R.string.stock_discrepancy_selected));
                if (response != null) {
                    Toast.makeText(getLifecycleActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (response.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                }
            }
        }
    }

    /**
     * Asks for the counted stock; an empty entry reopens this dialog with isFocused true so the
     * required-field error shows, and a non-empty trimmed entry is sent as the discrepancy count.
     */
    public void enterActualStockCountAlertDialog(boolean isFocused) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getLifecycleActivity());
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.stock_count_alert_dialog, null);
        // set view of dialog
        dialogBuilder.setView(dialogView);
        // set cancelable
        dialogBuilder.setCancelable(false);

        final TextInputLayout inputLayoutStockCount = (TextInputLayout) dialogView.findViewById(R.id.input_layout_stock_count);
        final TextInputEditText stockCount = (TextInputEditText) dialogView.findViewById(R.id.et_stock_count);
        dialogBuilder.setTitle(getResources().getString(R.string.enter_actual_stock_count));

        if (isFocused) {
            inputLayoutStockCount.setErrorEnabled(true);
            inputLayoutStockCount.setError(getResources().getString(R.string.stock_count_required));
            stockCount.getBackground().clearColorFilter();
        }
        // Touching the field clears any error; returning false lets the field still handle the
        // touch normally.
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
            public void onClick(DialogInterface dialog, int which) {
                if (stockCount.getText().toString().trim().isEmpty()) {
                    enterActualStockCountAlertDialog(true);
                } else {
                    performStockDiscrepancyRequest(setValueToStockDiscrepancyRequest(stockCount.getText().toString().trim()));
                }
            }
        });

        dialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog aDialog = dialogBuilder.create();
        aDialog.show();
    }

    /**
     * Reads the contractor JSON from the same package-named preferences file and returns null when
     * none is stored.
     */
    public ContractorResponse retrieveContractorResponseFromSharedPreferences() {
        SharedPreferences sharedPref = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        ContractorResponse contractorResponse;
        Gson gson = new Gson();
        String json = sharedPref.getString("CONTRACTOR_INFO", null);
        contractorResponse = gson.fromJson(json, ContractorResponse.class);

        return contractorResponse;
    }

    /**
     * Pops this screen and hands the item back to the scan screen's bin-maintenance bottom sheet
     * when that screen exists and the item has a code.
     */
    public void goBack() {
        getParentFragmentManager().popBackStack();
        if (mItem != null && mItem.getItmCode() != null && ScanItemFragment.scanItemFragment != null) {
            ScanItemFragment.scanItemFragment.loadBinMaintenanceBottomSheet(mItem);
        }
    }

    /**
     * Adds the stored USER_CODE as countedBy, or an empty string when none is stored, and forwards
     * everything to the stock-take presenter; offline, a warning is shown instead.
     */
    private void performDoRecordStockCountForItemRequest(String binNo, String stkRoomCode, String countNumber, String webId, String bin1Qty, String bin2Qty, String email, String isBarCode) {
        String countedBy = preferences.getString("USER_CODE", "");
        boolean isNetworkAvailable = CommonUtils.getInstance().isNetworkConnected();
        if (isNetworkAvailable) {
            setLoading(true, null);
            ((StockTakePresenter) mStockTakePresenter).doRecordStockCountForItem(binNo, stkRoomCode, countNumber, webId, bin1Qty, bin2Qty, email, isBarCode, countedBy);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * The callbacks below with empty bodies leave this screen unchanged when called.
     */
    @Override
    public void showNearestLocationsResponse(Object object) {

    }

    @Override
    public void showCourierChargesResponse(CourierChargesResponse orderResponse) {

    }

    @Override
    public void showCreateOrderResponse(CreateOrderResponse orderResponse) {

    }

    @Override
    public void showOrderDetailResponse(OrderDetailResponse orderResponse) {

    }

    @Override
    public void showLocationsResponse(Object searchLocationItems) {

    }

    @Override
    public void showOrderResponse(Object orders) {

    }

    @Override
    public void showLabelPrintResponse(PrintLabelsResponse printLabelsResponse) {

    }

    @Override
    public void showGetProductDetailForSkuResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }

    @Override
    public void showMultipleProductDetailsByProductCodesResponse(Object searchLocationItems) {

    }

    @Override
    public void showFreezeMainStkRoomResponse(FreezeStockRoomResponse freezeStockRoomResponse) {

    }

    @Override
    public void showFreezeByMainStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse freezeByMainStkRAvailableCountResponse) {

    }

    @Override
    public void showGetOutstandingItemsForSTKRCountResponse(ItemMainListOutstandingResponse itemMainListOutstandingResponse) {

    }

    @Override
    public void showGetCountedItemsForSTKRCountResponse(ItemMainListOutstandingResponse itemMainListCountedResponse) {

    }

    @Override
    public void showUpdateOrDeleteMainSTKRResponse(UpdateOrDeleteSTKRResponse updateOrDeleteSTKRResponse) {

    }

    @Override
    public void showGetCountListMainSockResponse(GetCountListMainSockResponse getCountListMainSockResponse) {

    }

    @Override
    public void showDoRecordStockCountForItemResponse(RecordStockCountResponse response) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                if (response.getResponse() != null && response.getResponse().getStatus() != null && response.getResponse().getStatus().equals("Pass")) {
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
                    if (response.getResponse().getStatusTxt() != null) {
                        showTopSnackBar(response.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.green));
                    }
                    getParentFragmentManager().popBackStack();
                } else {
                    if (response.getResponse() != null && response.getResponse().getStatusTxt() != null) {
                        showTopSnackBar(response.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                    getParentFragmentManager().popBackStack();
                }
            } else {
                if (response.isTokenExpired()) {
                    //TOKEN Expired do autologout
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (response.isAPIError()) {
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
    public void showDoLockItemBeforeCountResponse(LockItemBeforeCountResponse response) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                if (response.getResponse() == null || response.getResponse().getStatus() == null || !response.getResponse().getStatus().equals("Pass")) {
                    if (response.getResponse() != null && response.getResponse().getStatusTxt() != null) {
                        showTopSnackBar(response.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.red));
                    }
                    getParentFragmentManager().popBackStack();
                }
            } else {
                getParentFragmentManager().popBackStack();
                if (response.isTokenExpired()) {
                    //TOKEN Expired do autologout
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (response.isAPIError()) {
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
    public void showDoUnlockItemAfterCountResponse(UnlockItemAfterCountResponse response) {
    }

    @Override
    public void showGetOutstandingItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse itemMainListOutstandingResponse) {

    }

    @Override
    public void showGetCountedItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse itemMainListCountedResponse) {

    }

    @Override
    public void showFreezeConsignmentStkRoomResponse(FreezeStockRoomResponse freezeStockRoomResponse) {

    }

    @Override
    public void showFreezeByConsignmentStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse) {

    }

    @Override
    public void showFreezeByConsignmentStockRoomsListResponse(FreezeByConsignmentStockRoomListResponse freezeByConsignmentStockRoomListResponse) {

    }

    @Override
    public void showUpdateOrDeleteConsignmentSTKRResponse(UpdateOrDeleteSTKRResponse updateOrDeleteSTKRResponse) {

    }

    @Override
    public void showGetCountListConsignmentSockResponse(GetCountListConsignmentSockResponse getCountListConsignmentSockResponse) {

    }

    @Override
    public void showDoPrintStockVariantReportResponse(PrintStockVariantReportResponse printStockVariantReportResponse) {

    }

    @Override
    public void showMissingProductsResponse(ListMissingProductsResponse listMissingProductsResponse) {

    }

    @Override
    public void showUserNameByCodeResponse(UserNameByCodeResponse userNameByCodeResponse) {

    }

    @Override
    public void showGetOrderReferenceResponse(GetOrderReferanceResponse getOrderReferanceResponse) {

    }

    /**
     * Fixed name passed to the activity tracker in onCreate, separate from the instance TAG used
     * for logging.
     */
    public static String getTAG() {
        return "ProductDetailCountListFragment";
    }

}
