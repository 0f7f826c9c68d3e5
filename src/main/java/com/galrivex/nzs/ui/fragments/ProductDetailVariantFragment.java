/*
 * Shows one catalogue item with its colour and size variants, prices, description, images and
 * stock, and lets the user set a quantity, add the chosen variant to the cart, print labels and
 * report a stock discrepancy. The item and two source flags arrive through newInstance's arguments
 * and are read in onCreate. setUpUI wires the listeners and calls setItemData, which fills the
 * views and picks the first colour and size. From then on the colour carousel and size gallery
 * listeners keep the shared selected colour, size, price and variant code current. Quantity lives
 * in the text field and is changed by buttons, long presses and a rotary wheel, each path
 * recomputing the totals through calTotalPriceAndGST. Requests go through the presenter built in
 * initializePresenter, which must exist first, and replies come back through the OrderView
 * callbacks.
 */
package com.galrivex.nzs.ui.fragments;

import android.app.Activity;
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
import android.view.Gravity;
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
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.github.shchurov.horizontalwheelview.HorizontalWheelView;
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
import com.galrivex.nzs.dto.FloatingButtonCodinates;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.ItemColor;
import com.galrivex.nzs.dto.ItmVariant;
import com.galrivex.nzs.dto.StockCustomerDetail;
import com.galrivex.nzs.dto.StockDetail;
import com.galrivex.nzs.dto.UserForWebServiceCall;
import com.galrivex.nzs.model.entities.request.GetStockDetailRequest;
import com.galrivex.nzs.model.entities.request.PrintLabelsRequest;
import com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.CourierChargesResponse;
import com.galrivex.nzs.model.entities.response.CreateOrderResponse;
import com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OrderDetailResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse;
import com.galrivex.nzs.model.entities.response.StockResponse;
import com.galrivex.nzs.model.entities.response.UserNameByCodeResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.OrderPresenter;
import com.galrivex.nzs.mvp.presenters.OrderPresenterImpl;
import com.galrivex.nzs.mvp.views.OrderView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.activities.YouTubeActivity;
import com.galrivex.nzs.ui.adapters.FeedImageSingleAdapter;
import com.galrivex.nzs.ui.adapters.ItemColorRecycleAdapter;
import com.galrivex.nzs.ui.adapters.ItemSizeAdapter;
import com.galrivex.nzs.ui.adapters.StockDetailRecycleAdapter;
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
 * it is to as a view product details for variants
 */
public class ProductDetailVariantFragment extends BaseFragment implements OrderView {
    /**
     * Argument keys shared by newInstance and onCreate. If a key differs between the two,
     * getBoolean returns false and the item is not found.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String FROM_QR = "FROM_QR";
    private static final String FROM_ANIUI = "FROM_ANIUI";
    /**
     * Static handle to the instance whose view is showing. onCreateView sets it, and both
     * onDestroyView and onDestroy set it to null, so it is null whenever no view exists.
     */
    public static ProductDetailVariantFragment productDetailVariantFragment;
    /**
     * Set only when the fragment was opened from the QR path. It is cleared in onDestroy, not in
     * onDestroyView.
     */
    public static ProductDetailVariantFragment productDetailVariantFragmentFromQR;
    /**
     * The bound views below are filled by ButterKnife.bind in onCreateView. Before that call they
     * are null, and the null checks in toggleView and showHideImageProgress rely on this.
     */
    @BindView(R.id.item_varient_container)
    RelativeLayout itemVariantContainer;
    @BindView(R.id.list_item_color)
    RecyclerView itemColorsRecyclerView;
    @BindView(R.id.list_item_size)
    Gallery itemSizesRecyclerView;
    @BindView(R.id.recent_ordered_item_image_view)
    ImageView recentOrderedItemImage;
    @BindView(R.id.item_image_progress)
    ProgressBar itemImageProgress;
    @BindView(R.id.image_place_holder)
    ImageView placeHolderImage;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.text_recently_order_amount)
    TextView recentlyOrderAmount;
    @BindView(R.id.text_recently_order_date)
    TextView recentlyOrderDate;
    @BindView(R.id.label_recently_order_amount_container)
    LinearLayout recentlyOrderedAmountContainer;
    @BindView(R.id.color_container)
    RelativeLayout colorContainer;
    @BindView(R.id.qty_price)
    TextView qTYPrice;
    @BindView(R.id.qty_price_tag_with_gst)
    TextView qTYPriceWithGST;
    @BindView(R.id.unit_price)
    TextView unitPrice;
    @BindView(R.id.unit_price_with_gst)
    TextView unitPriceWithGST;
    @BindView(R.id.text_unit_of_measure)
    TextView textUOM;
    @BindView(R.id.label_unit_of_measure_container)
    LinearLayout umUOMContainer;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.text_features_container)
    LinearLayout textFeaturesContainer;
    @BindView(R.id.specification_container_html)
    LinearLayout mSpecContainer;
    @BindView(R.id.text_spec)
    TextView textSpec;
    @BindView(R.id.text_product_id)
    TextView textProductID;
    @BindView(R.id.text_features)
    TextView textFeatures;
    @BindView(R.id.descriptions_container)
    LinearLayout mDescriptionContainer;
    @BindView(R.id.txtIntro)
    TextView txtIntroText;
    @BindView(R.id.video_container)
    LinearLayout videoContainer;
    @BindView(R.id.item_ext_desc_container)
    LinearLayout mExtDescContainer;
    @BindView(R.id.bmb)
    BoomMenuButton bmb;
    @BindView(R.id.item_code)
    TextView itemCode;
    @BindView(R.id.stock_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.also_bought_container_main_container)
    LinearLayout mAlsoBoughtContainer;
    @BindView(R.id.pager_indicator)
    PageIndicator mIndicator;
    @BindView(R.id.interested_in_container_main_container)
    LinearLayout mInterestedContainer;
    @BindView(R.id.Interested_in_n_also_bought_container)
    LinearLayout mInterestedNAlsoBoughtContainer;
    @BindView(R.id.horizontalWheelView)
    HorizontalWheelView qtyWheelView;
    @BindView(R.id.webView1)
    WebView mWebView;
    /**
     * Holds the quantity as text. doIncrement, doDecrement, the text watcher and setItemData parse
     * it back with Integer.parseInt, so this field is the real quantity and mValue is only its
     * last parsed copy.
     */
    @BindView(R.id.text_qty)
    EditText mQty;
    @BindView(R.id.button_increase)
    TextView mIncrement;
    @BindView(R.id.button_decrease)
    TextView mDecrement;
    @BindView(R.id.stock_detail_headers_container)
    RelativeLayout stockDetailContainer;
    @BindView(R.id.stock_detail_container)
    RelativeLayout mStockDetailContainer;
    @BindView(R.id.consignment_users_available_branch)
    TextView mConsignmentBranchName;
    @BindView(R.id.consignment_users_available_item_count)
    TextView mConsignmentAvailableItemCount;
    @BindView(R.id.consignment_users_stock_detail_container)
    LinearLayout consignmentStockDetailContainer;
    @BindView(R.id.empty_stock_label)
    TextView emptyStockLabel;
    /**
     * Shown only for users whose internal flag is "2" or "3"; hideSomeLableAccordingToUser decides
     * this.
     */
    @BindView(R.id.consignment_users_main_container)
    LinearLayout discrepancyContainer;
    @BindView(R.id.discrepancy_container)
    RelativeLayout discrepancyContainerCheck;
    @BindView(R.id.detail_view_nested_scroll)
    NestedScrollView mainScrollView;
    /**
     * Its tag switches between the selected and unselected button strings. A tap fetches stock
     * when the tag is unselected and collapses the list when it is selected.
     */
    @BindView(R.id.text_title_hide_stock_on_hand)
    TextView titleStockOnHand;
    @BindView(R.id.discrepancy_textview_container)
    RelativeLayout discContainer;
    /**
     * Its tag is "1" when no discrepancy has been recorded for the current code and "0" once one
     * has. toggleCheckBox sets it, and the click listener opens the count dialog only on "1".
     */
    @BindView(R.id.stock_discrepancy_check_box)
    TextView discrepancyCheckBox;
    @BindView(R.id.color_selector)
    View colorSelector;
    @BindView(R.id.text_bin_1)
    TextView textBin1;
    @BindView(R.id.text_bin_2)
    TextView textBin2;
    @BindView(R.id.bin1_container)
    LinearLayout bin1Container;
    @BindView(R.id.bin2_container)
    LinearLayout bin2Container;
    @BindView(R.id.product_id_container)
    LinearLayout productIDContainer;
    @BindView(R.id.size_main_container)
    RelativeLayout sizeMainContainer;
    @BindView(R.id.size_selector_container)
    LinearLayout sizeSelectorContainer;
    @BindView(R.id.item_price_container)
    RelativeLayout itemPriceContainer;
    @BindView(R.id.qty_price_container)
    LinearLayout qtyPriceContainer;

    /**
     * qty operation code starts
     */
    public int mValue;
    final String TAG = getClass().getSimpleName();
    /**
     * Created together with the fragment. It runs RptUpdater repeats and the delayed re-enabling
     * of page scrolling after a wheel touch.
     */
    private final Handler repeatUpdateHandler = new Handler();
    private boolean mAutoIncrement = false;
    private boolean mAutoDecrement = false;
    /**
     * Wheel angle seen at the previous rotation callback, starting at 0. compareAngles compares it
     * with the new angle to decide the step direction.
     */
    private float previousDegreesAngle;
    private SharedPreferences preferences;
    private ItemColorRecycleAdapter mItemColorRecycleAdapter;
    private ItemSizeAdapter mItemSizeRecycleAdapter;
    private StockDetailRecycleAdapter mStockDetailRecycleAdapter;
    private CarouselLayoutManager colorLayoutManager;
    /**
     * The current variant choice. The size and colour listeners and setItemData write these
     * fields. addToCart, the price display, and the stock, discrepancy and label requests read
     * them.
     */
    private String selectedColor = null, selectedSize = null, selectedPrice = null;
    private String selectedCodeOver = null;
    private final String selectedBin1 = null, selectedBin2 = null;
    /**
     * Maps each usable colour name to every variant of that colour, in input order and with
     * duplicates kept. setUpUI replaces it, getUniqueItmVariants fills it, and the colour listener
     * reads a colour's sizes from it.
     */
    private Multimap<String, ItmVariant> colorMap = ArrayListMultimap.create();
    /**
     * Variants that have no usable colour but do have a usable size. Each call to
     * getUniqueItmVariants replaces this list.
     */
    private List<ItmVariant> sizeListOnly = new ArrayList<>();
    private Item mItem;
    private ContractorResponse mContractor;
    /**
     * Variant codes reported as discrepancies while this fragment lives. A code is added before
     * the request is sent. checkIsExisting reads the list to mark the checkbox, and a failed reply
     * removes the last entry.
     */
    private final List<String> selectedCodeOverList = new ArrayList<>();
    /**
     * The stock list and its empty label. showStockResponse asks their parent to bring the one it
     * shows into view.
     */
    private View targetView, targetViewEmpty;
    /**
     * Set by getUniqueItmVariants as soon as one variant lacks a usable colour but has a usable
     * size. setItemData then uses the size-only layout for the whole item.
     */
    private boolean isColorEmpty = false;
    private String mBranchName;
    private String mProductCount;
    private boolean fromQRreader = false;
    private boolean fromANIUI = false;
    /**
     * When true, the scroll view's touch listener consumes touches, so the page stays still while
     * the wheel turns. The name reads the other way round from what it does.
     */
    private boolean mScrollable = false;
    /**
     * Recently ordered variant code. It is set only when a contractor is stored and the item is
     * flagged, and setRecentlyOderItem compares the current code with it.
     */
    private String mRecentlyOredrItem;
    /**
     * Index of the recently ordered size in the size list, or -1. Only the first colour change
     * applies it.
     */
    private int sizeIndex = -1;
    private boolean flagFirstTime = true;
    /**
     * Read by getStockDetailRequest to decide whether the request carries the stock room as branch
     * code. performStockDetailRequestForConsignmentUser sets it around that call.
     */
    private boolean flagConsignmentStock;
    /**
     * Each flag lets the first selection event of its control keep the recently ordered overlay.
     * Every later event hides the overlay before setRecentlyOderItem decides whether to show it
     * again.
     */
    private boolean flagRecentlyOderItemColor = true;
    private boolean flagRecentlyOderItemSize = true;
    /**
     * True from a stock-on-hand tap until its reply. It tells showStockResponse to fill the full
     * stock list and not the single consignment summary.
     */
    private boolean mStockOnHand = false;
    private String mStringVal;
    /**
     * Holds the most recent recently-ordered or label-count dialog so that onDestroy and the
     * dialog's own buttons can dismiss it.
     */
    private AlertDialog aDialog;
    private boolean isRecentlyOderItem = false;
    private Fragment mFragment;

    /**
     * Builds the fragment with its arguments. The item is wrapped by Parceler, so Item must be a
     * Parceler-parcelable type, and onCreate unwraps it.
     */
    public static ProductDetailVariantFragment newInstance(Item item, boolean fromQR, boolean fromANIUI) {
        ProductDetailVariantFragment fragment = new ProductDetailVariantFragment();
        Bundle extra = new Bundle();
        extra.putParcelable(BUNDLE_EXTRA, Parcels.wrap(item));
        extra.putBoolean(FROM_QR, fromQR);
        extra.putBoolean(FROM_ANIUI, fromANIUI);
        fragment.setArguments(extra);
        return fragment;
    }

    /**
     * Returns a fixed string instead of the class name. onCreate passes it to the activity's
     * tracker.
     */
    public static String getTAG() {
        return "ProductDetailVariantFragment";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
        // Preferences file named after the package. It holds USER_INFO, USER_CODE and
        // CONTRACTOR_INFO, and retrieveContractorResponseFromSharedPreferences opens the same
        // file.
        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        if (getArguments() != null) {
            // Reverses the Parcels.wrap from newInstance. If the arguments are missing, mItem
            // stays null and setUpUI skips setItemData.
            mItem = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
            fromQRreader = getArguments().getBoolean(FROM_QR);
            fromANIUI = getArguments().getBoolean(FROM_ANIUI);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = null;
        try {

            fragmentView = inflater.inflate(R.layout.fragment_product_detail_variant_view, container, false);
            Log.d(TAG, "onCreateView");
            // From here on the bound views exist, and the static handles are set only after
            // binding.
            ButterKnife.bind(this, fragmentView);
            productDetailVariantFragment = this;
            if (fromQRreader) {
                productDetailVariantFragmentFromQR = this;
            }
            // Pans the window for the keyboard while this screen shows. onDestroy switches the
            // mode to ADJUST_NOTHING again.
            getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            targetView = fragmentView.findViewById(R.id.stock_recycler_view);
            targetViewEmpty = fragmentView.findViewById(R.id.empty_stock_label);
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
            LoginResponse objLoginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            String mContractorUserCode = preferences.getString("USER_CODE", "");
            // The floating menu is hidden for guest users, for logins without a stock room code,
            // and when USER_CODE is missing or empty (it defaults to ""). It is hidden, not
            // removed, so setUpFloatingActionMenu still builds it.
            if (objLoginResponse.isIsGuestUser() || objLoginResponse.getStockRoomCode() == null || objLoginResponse.getStockRoomCode().isEmpty() || mContractorUserCode == null || mContractorUserCode.isEmpty()) {
                bmb.setVisibility(View.INVISIBLE);
            }
            setUpFloatingActionMenu();
        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }
        return fragmentView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // The keyboard is hidden 1.5 seconds after resume, using a new Handler each time.
        Handler delayRunHandler = new Handler();
        delayRunHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtils.getInstance().hideKeyboard(getLifecycleActivity());
            }
        }, 1500);
        // A resumed fragment that is not added or not visible pops itself off its parent back
        // stack.
        if (!isAdded() || !isVisible()) {
            goBack();
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the ADJUST_PAN set in onCreateView and clears the static handles before the
        // superclass runs, so no other class reaches a destroyed fragment.
        getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        CommonUtils.getInstance().hideKeyboard(getLifecycleActivity());
        productDetailVariantFragment = null;
        productDetailVariantFragmentFromQR = null;
        if (aDialog != null) {
            aDialog.dismiss();
        }
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }

    @Override
    public void onDestroyView() {
        if (bmb != null) {
            // Closes the menu if it is open, so its position can be saved below.
            bmb.reboom();
        }
        BaseApplication.getBaseApplication().setLoadMainProductDetailsScreen(false);
        // Stores the menu button's position in the activity, and updateFloatingBtnXY restores it
        // the next time a view is built.
        saveFloatingBtnXY();
        productDetailVariantFragment = null;
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    @Override
    public void onPause() {
        // Releases the QR reader's camera whenever this screen pauses, if that reader still
        // exists.
        if (QRReaderFragment.qrReaderFragment != null) {
            QRReaderFragment.qrReaderFragment.releaseCamera();
        }
        super.onPause();
        Log.d(TAG, "onPause");
    }

    @Override
    protected void setUpUI() {
        Log.d(TAG, "setUpUI");
        // Read before setItemData runs, because setItemData and setRecentlyOderItem show the
        // recently ordered overlay only when mContractor is not null.
        mContractor = retrieveContractorResponseFromSharedPreferences();
        videoContainer.bringToFront();
        sizeSelectorContainer.bringToFront();
        // Replaced with an empty map because ArrayListMultimap keeps duplicates. Refilling the old
        // map on a rebuilt view would list each variant twice.
        colorMap = ArrayListMultimap.create();
        // Both initialisers must run before setItemData, which uses the adapters and
        // colorLayoutManager they create.
        initRecyclerView();
        initItemVarientView();
        hideSomeLableAccordingToUser();
        if (!fromANIUI) {
            mInterestedNAlsoBoughtContainer.setVisibility(View.VISIBLE);
        } else {
            mInterestedNAlsoBoughtContainer.setVisibility(View.GONE);
        }
        if (mItem != null) {
            // True only when the item's recently-ordered flag is exactly "1"; null, empty and any
            // other value give false.
            isRecentlyOderItem = mItem.getIsRecentlyOrderedItem() != null && !mItem.getIsRecentlyOrderedItem().isEmpty() && mItem.getIsRecentlyOrderedItem().equals("1") ? true : false;
            setItemData(mItem);
        }

        mQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the totals after each edit, but only once a price has been chosen.
                // Empty text counts as quantity 0.
                if (selectedPrice != null && !selectedPrice.isEmpty()) {
                    int currentValue = 0;
                    if (!mQty.getText().toString().isEmpty()) {
                        // Integer.parseInt throws on text that is not a whole number in int range,
                        // and nothing here catches it.
                        currentValue = Integer.parseInt(mQty.getText().toString());
                        if (currentValue == 0) {
                            // A typed 0 becomes 1. setText runs this watcher again, and that
                            // second pass sees 1 and leaves the text alone.
                            mQty.setText("1");
                            currentValue = 1;
                        }
                    }
                    calTotalPriceAndGST(selectedPrice, currentValue);
                }
            }
        });

        /**
         * qty operation code start
         */

        mIncrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doIncrement(true);
            }
        });

        mIncrement.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Starts the repeat loop. RptUpdater keeps stepping every 50 ms until the touch
                // listener below sees the finger lift.
                mAutoIncrement = true;
                repeatUpdateHandler.post(new RptUpdater());
                return false;
            }
        });

        mIncrement.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Lifting or cancelling the touch stops auto-increment. Returning false lets the
                // view still handle the touch as a click or long press.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (mAutoIncrement) {
                        mAutoIncrement = false;
                    }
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
                // Same pattern as the increment button, with the same 50 ms repeat and stop on
                // lift or cancel.
                mAutoDecrement = true;
                repeatUpdateHandler.post(new RptUpdater());
                return false;
            }
        });

        mDecrement.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (mAutoDecrement) {
                        mAutoDecrement = false;
                    }
                }
                return false;
            }
        });

        qtyWheelView.bringToFront();

        // The wheel changes the quantity in steps of ten: a fall in angle gives doIncrement(false)
        // and a rise gives doDecrement(false). For example, going from 30 to 20 degrees gives -1,
        // which increments. The angle is saved after every callback so the next call compares
        // against it.
        qtyWheelView.setListener(new HorizontalWheelView.Listener() {
            @Override
            public void onRotationChanged(double radians) {
                try {
                    float currentDegreesAngle = (float) qtyWheelView.getDegreesAngle();
                    int direction = compareAngles(previousDegreesAngle, currentDegreesAngle);
                    if (direction == -1) {
                        doIncrement(false);
                    } else if (direction == 1) {
                        doDecrement(false);
                    }
                    previousDegreesAngle = currentDegreesAngle;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        /**
         * qty operation code end
         */
        /**
         * wheelview touch disable scrollview scrolling.
         */
        final Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                setScrollingDisabled(false);
            }
        };

        qtyWheelView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each wheel touch blocks page scrolling and pushes the re-enable 500 ms past the
                // latest touch. removeCallbacks keeps at most one pending re-enable.
                setScrollingDisabled(true);
                Handler delay = repeatUpdateHandler;
                delay.removeCallbacks(myRunnable);
                delay.postDelayed(myRunnable, 500);
                return false;
            }
        });

        mainScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the scroll view does not scroll while
                // mScrollable is set.
                return isScrollable();
            }
        });

        titleStockOnHand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unselected tag: fetch stock and mark the reply as a stock-on-hand reply.
                // Selected tag: collapse the list and go back to unselected. The reply, not this
                // tap, switches the tag to selected.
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
                // Only an unreported code, tag "1", opens the count dialog. After a successful
                // report the tag is "0" and taps do nothing.
                if (discrepancyCheckBox.getTag().equals("1")) {
                    enterActualStockCountAlertDialog(false);
                }
            }
        });
    }

    /**
     * Builds the discrepancy report from the stored login, the stored contractor and the current
     * variant code.
     */
    public StockDiscrepancyRequest setValueToStockDiscrepancyRequest(String stockCount) {
        StockDiscrepancyRequest objStockDiscrepancyRequest = new StockDiscrepancyRequest();
        LoginResponse objLoginResponse = retrieveObjectFromSharedPreferences();
        ContractorResponse consignmentUser = new ContractorResponse();

        // If MainActivity.mainActivity is null, consignmentUser stays a fresh, empty
        // ContractorResponse and the first branch copies its empty fields. The else branch runs
        // only when no contractor is stored, because Gson returns null for a null string.
        if (MainActivity.mainActivity != null) {
            consignmentUser = ((MainActivity) getLifecycleActivity()).retrieveContractorResponseFromSharedPreferences();
        }
        if (consignmentUser != null) {
            objStockDiscrepancyRequest.setStockRoomCode(consignmentUser.getStockRoomCode());
            objStockDiscrepancyRequest.setContractorBarcode(consignmentUser.getBarcode());
            objStockDiscrepancyRequest.setContractorName(consignmentUser.getFirstName());
        } else {
            objStockDiscrepancyRequest.setStockRoomCode(objLoginResponse.getStockRoomCode());
            objStockDiscrepancyRequest.setContractorBarcode("");
            objStockDiscrepancyRequest.setContractorName("");
        }
        // Reports against selectedCodeOver, the variant showing when the dialog was confirmed.
        objStockDiscrepancyRequest.setItemCode(selectedCodeOver);
        objStockDiscrepancyRequest.setEmail(objLoginResponse.getEmail());
        objStockDiscrepancyRequest.setCustomerNo(objLoginResponse.getCustomerNumber());
        objStockDiscrepancyRequest.setSequence(objLoginResponse.getDeliverySequence());
        objStockDiscrepancyRequest.setStockCount(stockCount);

        return objStockDiscrepancyRequest;
    }

    /**
     * Return the logged in user from shared preferences, where it is stored as a JSON string
     */
    public LoginResponse retrieveObjectFromSharedPreferences() {
        // Returns null when USER_INFO was never saved, because Gson.fromJson returns null for null
        // input.
        Gson gson = new Gson();
        String json = preferences.getString("USER_INFO", null);
        return gson.fromJson(json, LoginResponse.class);
    }

    /**
     * Shows the discrepancy and consignment sections for internal flag "2" or "3", and hides the
     * price sections for flag "3". A null user or flag takes the default branches, so prices are
     * shown.
     */
    private void hideSomeLableAccordingToUser() {
        UserForWebServiceCall mUserForwebservice = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();

        if (mUserForwebservice != null && mUserForwebservice.getInternalFlag() != null && (mUserForwebservice.getInternalFlag().equals("2") || mUserForwebservice.getInternalFlag().equals("3"))) {
            discrepancyContainer.setVisibility(View.VISIBLE);
            discrepancyContainerCheck.setVisibility(View.VISIBLE);

            // mBranchName is set only by an earlier consignment stock reply. On the first call it
            // is null, so the consignment summary starts hidden.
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

        // Only flag "3" hides both price containers. Every other case, including no user, shows
        // them.
        if (mUserForwebservice != null && mUserForwebservice.getInternalFlag() != null && mUserForwebservice.getInternalFlag() != null && mUserForwebservice.getInternalFlag().equals("3")) {
            qtyPriceContainer.setVisibility(View.GONE);
            itemPriceContainer.setVisibility(View.GONE);

        } else {
            qtyPriceContainer.setVisibility(View.VISIBLE);
            itemPriceContainer.setVisibility(View.VISIBLE);
        }

    }

    //To filter out unique colors and its codes
    private List<ItemColor> getUniqueItmVariants(List<ItmVariant> itmVariants) {
        // Splits the variants. A variant with a usable colour goes into colorMap and adds its
        // colour once to the returned list, in first-seen order. A variant whose colour is
        // unusable but whose size is usable goes into sizeListOnly and sets isColorEmpty. A
        // variant with neither is dropped. colorMap is added to, not cleared.
        List<ItemColor> uniqueColorList = new ArrayList<>();
        sizeListOnly = new ArrayList<>();
        isColorEmpty = false;
        for (ItmVariant item : itmVariants) {
            // A colour is unusable when it is null, empty, "*None" or "-". The same four tests
            // apply to size in the else branch.
            if (item.getColour() != null && !item.getColour().equals("*None") && !item.getColour().isEmpty() && !item.getColour().equals("-") ) {
                colorMap.put(item.getColour(), item);
                ItemColor individualColorValue = new ItemColor();
                individualColorValue.setColour(item.getColour());
                individualColorValue.setColourHexValue(item.getColourHexValue());
                if (!contains(uniqueColorList, individualColorValue.getColour()))
                    uniqueColorList.add(individualColorValue);
            } else if (item.getSize() != null && !item.getSize().equals("*None") && !item.getSize().isEmpty() && !item.getSize().equals("-")) {
                isColorEmpty = true;
                sizeListOnly.add(item);
            }
        }

        // The list already holds each colour name once because of contains. The LinkedHashSet
        // keeps that order when the list is copied.
        Set<ItemColor> hSet = new LinkedHashSet<ItemColor>(uniqueColorList);

        return new ArrayList<>(hSet);
    }

    //To check if unique color already exists in list or not.
    boolean contains(List<ItemColor> uniqueColorList, String colour) {

        // Exact, case-sensitive comparison. getColour is never null here, because only non-null
        // colours are added to the list.
        for (ItemColor item : uniqueColorList) {
            if (item.getColour().equals(colour)) {
                return true;
            }
        }
        return false;
    }

    //To filter out unique sizes
    private List<ItmVariant> getUniqueSizeVariants(List<ItmVariant> itmVariants) {

        // Keeps every variant whose size is not null, empty or "*None", in order and including
        // repeats. Unlike getUniqueItmVariants, it keeps a size of "-".
        List<ItmVariant> sizesList = new ArrayList<>();
        for (ItmVariant item : itmVariants) {
            if (item.getSize() != null && !item.getSize().equals("*None") && !item.getSize().isEmpty()) {
                sizesList.add(item);
            }
        }
        return sizesList;
    }

    //To show recently orderd item image over item image
    private void setRecentlyOderItem(String selectedCode, String mRecentlyOrderedCode) {

        // If either code is null, the overlay keeps its current visibility. Otherwise it shows
        // only when the codes match, a contractor is stored and the item is flagged as recently
        // ordered.
        if (selectedCode == null || mRecentlyOrderedCode == null) {

        } else if (selectedCode.equals(mRecentlyOrderedCode) && mContractor != null && isRecentlyOderItem) {
            recentOrderedItemImage.setVisibility(View.VISIBLE);
        } else {
            recentOrderedItemImage.setVisibility(View.GONE);
        }
    }

    //Hide item ordered amount label
    private void setRecentlyOderAmount() {
        recentlyOrderedAmountContainer.setVisibility(View.GONE);
    }

    //When set, the scroll view's touch listener consumes touches so it does not scroll.
    public void setScrollingDisabled(boolean isScrollable) {
        mScrollable = isScrollable;
    }

    public boolean isScrollable() {
        return mScrollable;
    }

    /**
     * Fills every section from the item and chooses the first variant. Order matters: the
     * recently-ordered block may replace the item's recently ordered variant with the QR-scanned
     * variant before the variant block reads it, and the variant block sets selectedPrice before
     * the final block recomputes totals. It needs mContractor, isRecentlyOderItem and the adapters
     * from setUpUI.
     */
    private void setItemData(final Item mItem) {

        // The related-items area is filled only when not opened with the fromANIUI flag. Each of
        // its two rows shows only when its list is non-empty.
        if (!fromANIUI) {
            mInterestedNAlsoBoughtContainer.setVisibility(View.VISIBLE);
            if (mItem.getMayInterested() != null && mItem.getMayInterested().size() > 0) {
                mInterestedContainer.setVisibility(View.VISIBLE);
            } else {
                mInterestedContainer.setVisibility(View.GONE);
            }
            if (mItem.getAlsoBought() != null && mItem.getAlsoBought().size() > 0) {
                mAlsoBoughtContainer.setVisibility(View.VISIBLE);
            } else {
                mAlsoBoughtContainer.setVisibility(View.GONE);
            }
        }

        if (mItem.getItmDescription() != null) {
            // The description is formatted by CommonUtils and then shown as HTML. The two-argument
            // fromHtml exists only from API N, so older versions use the deprecated form.
            String s = CommonUtils.getInstance().getFormatString(mItem.getItmDescription());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                itemTitle.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY));
            } else {
                itemTitle.setText(Html.fromHtml(s));
            }
        }

        viewPager.setClipToPadding(false);
        // Three cases: a recently ordered variant with a contractor and the item flag shows the
        // overlay and its quantity and date; a recently ordered variant without them, or no such
        // variant, hides the overlay and the amount row. In each case a QR scan can replace the
        // variant code.
        if (mItem.getItmRecentlyOrderedVariant() != null && !mItem.getItmRecentlyOrderedVariant().isEmpty()) {
            if (mContractor != null && isRecentlyOderItem) {
                mRecentlyOredrItem = mItem.getItmRecentlyOrderedVariant();
                recentOrderedItemImage.setVisibility(View.VISIBLE);
                if (fromQRreader) {
                    if (mItem.getWebID() != null && mItem.getItmVariants() != null) {
                        // After a QR scan, the scanned web id's variant code takes the place of
                        // the recently ordered code, so the variant block below selects the
                        // scanned variant. mRecentlyOredrItem was set above and keeps the original
                        // code for the overlay check.
                        String codeOver = getVraiantCodeFromWebID(mItem.getItmVariants(), mItem.getWebID());
                        if (codeOver != null && !codeOver.isEmpty()) {
                            mItem.setItmRecentlyOrderedVariant(codeOver);
                        }
                    }
                }
                // A missing quantity or date hides only its own text.
                if (mItem.getItmRecentlyOrderedQty() != null && !mItem.getItmRecentlyOrderedQty().isEmpty()) {
                    recentlyOrderAmount.setText(mItem.getItmRecentlyOrderedQty());
                } else {
                    recentlyOrderAmount.setVisibility(View.GONE);
                }
                if (mItem.getItmRecentlyOrderedDate() != null && !mItem.getItmRecentlyOrderedDate().isEmpty()) {
                    recentlyOrderDate.setText(mItem.getItmRecentlyOrderedDate());
                } else {
                    recentlyOrderDate.setVisibility(View.GONE);
                }
            } else {
                if (fromQRreader) {
                    if (mItem.getWebID() != null && mItem.getItmVariants() != null) {
                        String codeOver = getVraiantCodeFromWebID(mItem.getItmVariants(), mItem.getWebID());
                        if (codeOver != null && !codeOver.isEmpty()) {
                            mItem.setItmRecentlyOrderedVariant(codeOver);
                        }
                    }
                }

                recentOrderedItemImage.setVisibility(View.GONE);
                setRecentlyOderAmount();
            }

        } else {
            if (fromQRreader) {
                if (mItem.getWebID() != null && mItem.getItmVariants() != null) {
                    String codeOver = getVraiantCodeFromWebID(mItem.getItmVariants(), mItem.getWebID());
                    if (codeOver != null && !codeOver.isEmpty()) {
                        mItem.setItmRecentlyOrderedVariant(codeOver);
                    }
                }
            }
            recentOrderedItemImage.setVisibility(View.GONE);
            setRecentlyOderAmount();
        }

        if (mItem.getItemUom() != null && !mItem.getItemUom().isEmpty()) {
            umUOMContainer.setVisibility(View.VISIBLE);
            textUOM.setText(mItem.getItemUom());
        } else {
            umUOMContainer.setVisibility(View.GONE);
        }

        if (mItem.getItmVideoUrl() != null && !mItem.getItmVideoUrl().isEmpty()) {
            videoContainer.setVisibility(View.VISIBLE);
        } else {
            videoContainer.setVisibility(View.GONE);
        }

        if (mItem.getItmCode() != null && !mItem.getItmCode().isEmpty()) {
            itemCode.setText(mItem.getItmCode());
        }
        if (mItem.getProductSpecification() != null) {
            mExtDescContainer.setVisibility(View.VISIBLE);
            String s = null;
            if (mItem.getProductSpecification().getIntro() != null) {
                // Jsoup reduces the intro HTML to its text, so an intro made only of tags, such as
                // "<p></p>", counts as empty when deciding whether to show the description.
                org.jsoup.nodes.Document doc = Jsoup.parse(mItem.getProductSpecification().getIntro());
                s = doc.body().text();
            }
            if ((mItem.getProductSpecification().getFeatures() != null && !mItem.getProductSpecification().getFeatures().isEmpty()
            ) || (mItem.getProductSpecification().getIntro() != null && s != null && !s.isEmpty())) {
                mDescriptionContainer.setVisibility(View.VISIBLE);
            } else {
                mDescriptionContainer.setVisibility(View.GONE);
            }
        // The two branches do the same thing except for the fromHtml overload, chosen by API level
        // as for the title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (mItem.getProductSpecification().getFeatures() != null && !mItem.getProductSpecification().getFeatures().isEmpty()) {
                textFeaturesContainer.setVisibility(View.VISIBLE);
                textFeatures.setText(CommonUtils.getInstance().createBulletPoint(mItem.getProductSpecification().getFeatures()));
            } else {
                textFeaturesContainer.setVisibility(View.GONE);
            }

            if (mItem.getProductSpecification().getTechnicalSpecifications() != null && !mItem.getProductSpecification().getTechnicalSpecifications().isEmpty()) {
                mSpecContainer.setVisibility(View.VISIBLE);
                textSpec.setText(Html.fromHtml(mItem.getProductSpecification().getTechnicalSpecifications(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                mSpecContainer.setVisibility(View.GONE);
            }
        } else {
            if (mItem.getProductSpecification().getFeatures() != null && !mItem.getProductSpecification().getFeatures().isEmpty()) {
                textFeaturesContainer.setVisibility(View.VISIBLE);
                textFeatures.setText(CommonUtils.getInstance().createBulletPoint(mItem.getProductSpecification().getFeatures()));
            } else {
                textFeaturesContainer.setVisibility(View.GONE);
            }

            if (mItem.getProductSpecification().getTechnicalSpecifications() != null && !mItem.getProductSpecification().getTechnicalSpecifications().isEmpty()) {
                mSpecContainer.setVisibility(View.VISIBLE);
                textSpec.setText(Html.fromHtml(mItem.getProductSpecification().getTechnicalSpecifications()));
            } else {
                mSpecContainer.setVisibility(View.GONE);
            }
        }

            // The check reads getProductSpecification().getIntro(), but the text shown comes from
            // getItmExtDescJson().Intro.
            if (mItem.getProductSpecification().getIntro() != null && !mItem.getProductSpecification().getIntro().isEmpty()) {
                txtIntroText.setText(mItem.getItmExtDescJson().Intro);
            }
        } else {
            mExtDescContainer.setVisibility(View.GONE);
        }

        // Image source in order of priority: the image list, then the single large image, then the
        // placeholder with no pager adapter.
        if (mItem.getItmImageList() != null && mItem.getItmImageList().size() > 0) {
            toggleView(false);
            ArrayList<String> feedsArrayList = new ArrayList<>(mItem.getItmImageList().size());
            feedsArrayList.addAll(mItem.getItmImageList());
            FeedImageSingleAdapter adapter = new FeedImageSingleAdapter(getLifecycleActivity(), feedsArrayList);
            viewPager.setAdapter(adapter);
            viewPager.setClipToPadding(true);
            mIndicator.setViewPager(viewPager);
        } else if (mItem.getItmImageLarge() != null) {
            toggleView(false);
            ArrayList<String> feedsArrayList = new ArrayList<>(1);
            feedsArrayList.add(mItem.getItmImageLarge());
            FeedImageSingleAdapter adapter = new FeedImageSingleAdapter(getLifecycleActivity(), feedsArrayList);
            viewPager.setAdapter(adapter);
            viewPager.setClipToPadding(true);
            mIndicator.setViewPager(viewPager);
        } else {
            viewPager.setAdapter(null);
            toggleView(true);
        }
        // Builds the colour and size controls and picks the first price. If any variant is
        // size-only, the colour row is hidden and the sizes come from sizeListOnly. Otherwise a
        // colour is chosen and its sizes come from colorMap.
        if (mItem.getItmVariants() != null) {
            String defaultColour = null;
            List<ItemColor> colorList = getUniqueItmVariants(mItem.getItmVariants());
            if (isColorEmpty) {
                List<ItmVariant> sizeLists = getUniqueSizeVariants(sizeListOnly);
                colorContainer.setVisibility(View.GONE);
                mItemSizeRecycleAdapter.updateData(sizeLists, 0);
                if (mItemSizeRecycleAdapter.getCount() > 0) {
                    sizeMainContainer.setVisibility(View.VISIBLE);
                    if (mItem.getItmRecentlyOrderedVariant() != null && !mItem.getItmRecentlyOrderedVariant().isEmpty()) {
                        // Finds the size of the recently ordered variant by its code; for example,
                        // code "AB 12" matches a variant coded "AB12" with size "M". The first "M"
                        // in the list becomes sizeIndex.
                        String recentVariant = getVariantSizeOrColor(mItem.getItmRecentlyOrderedVariant(), 1);
                        sizeIndex = getSizeVariantItemIndex(sizeLists, recentVariant);
                        if (sizeIndex != -1) {
                            itemSizesRecyclerView.setSelection(sizeIndex);
                            selectedPrice = sizeListOnly.get(sizeIndex).getPrice();
                        } else {
                            // The fallback is the middle entry, getCount() / 2: five sizes give
                            // index 2, four give 2, one gives 0. The price is read from
                            // sizeListOnly at the same index.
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

                int recentVariantIndex = -1;
                colorContainer.setVisibility(View.VISIBLE);
                if (colorList.size() > 0) {
                    mItemColorRecycleAdapter.updateData(colorList, 0);

                    if (mItem.getItmRecentlyOrderedVariant() != null && !mItem.getItmRecentlyOrderedVariant().isEmpty()) {
                        // Type 2 returns the colour of the recently ordered variant. Its position
                        // in colorList becomes the carousel's starting position, and the middle of
                        // the list is the fallback.
                        String recentVariant = getVariantSizeOrColor(mItem.getItmRecentlyOrderedVariant(), 2);
                        recentVariantIndex = getColorVariantItemIndex(colorList, recentVariant);

                        if (recentVariantIndex != -1) {
                            colorLayoutManager.scrollToPosition(recentVariantIndex);

                            defaultColour = colorList.get(recentVariantIndex).getColour();
                        } else {
                            colorLayoutManager.scrollToPosition(colorList.size() / 2);
                            defaultColour = colorList.get(colorList.size() / 2).getColour();
                        }
                    } else {
                        colorLayoutManager.scrollToPosition(colorList.size() / 2);
                        defaultColour = colorList.get(colorList.size() / 2).getColour();
                    }
                }

                // When colorList is empty, defaultColour is still null. The multimap then returns
                // an empty collection, and the empty branch below hides the colour row.
                List<ItmVariant> myList = new ArrayList<>(colorMap.get(defaultColour));
                List<ItmVariant> sizeList = getUniqueSizeVariants(myList);
                mItemSizeRecycleAdapter.updateData(sizeList, 0);
                if (mItemSizeRecycleAdapter.getCount() > 0) {

                    sizeMainContainer.setVisibility(View.VISIBLE);
                    if (mItem.getItmRecentlyOrderedVariant() != null && !mItem.getItmRecentlyOrderedVariant().isEmpty()) {
                        String recentVariant = getVariantSizeOrColor(mItem.getItmRecentlyOrderedVariant(), 1);
                        // sizeIndex is kept in the field so the first colour-change callback can
                        // select the same size again.
                        sizeIndex = getSizeVariantItemIndex(sizeList, recentVariant);
                        if (sizeIndex != -1) {
                            itemSizesRecyclerView.setSelection(sizeIndex);
                            selectedPrice = myList.get(sizeIndex).getPrice();
                        } else {
                            itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount() / 2);
                            selectedPrice = myList.get(mItemSizeRecycleAdapter.getCount() / 2).getPrice();
                        }
                    } else {
                        itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount() / 2);
                        selectedPrice = myList.get(mItemSizeRecycleAdapter.getCount() / 2).getPrice();
                    }
                } else {
                    if (myList.size() > 0) {
                        // getCount() is 0 in this branch, so this reads the first variant of the
                        // colour.
                        selectedPrice = myList.get(mItemSizeRecycleAdapter.getCount() / 2).getPrice();
                    } else {
                        colorContainer.setVisibility(View.GONE);
                    }

                    sizeMainContainer.setVisibility(View.GONE);
                }
            }
        }

        // Only an IsVariant value of exactly "1" shows the variant controls. Any other non-empty
        // value treats the item as one product: its own price, code and bins are used and its
        // stock is requested. A null or empty value changes nothing here.
        if (mItem.getItmIsVariant() != null && !mItem.getItmIsVariant().isEmpty()) {
            if (mItem.getItmIsVariant().equals("1")) {
                itemVariantContainer.setVisibility(View.VISIBLE);
            } else {
                itemVariantContainer.setVisibility(View.GONE);
                selectedPrice = mItem.getItmPrice();
                selectedCodeOver = mItem.getItmCode();
                if (selectedCodeOver != null) {
                    textProductID.setText(selectedCodeOver);
                    checkIsExisting(selectedCodeOver);
                }
                if (mItem.getBin1() != null && !mItem.getBin1().isEmpty()) {
                    bin1Container.setVisibility(View.VISIBLE);
                    textBin1.setText(mItem.getBin1());
                } else {
                    bin1Container.setVisibility(View.GONE);
                }
                if (mItem.getBin2() != null && !mItem.getBin2().isEmpty()) {
                    bin2Container.setVisibility(View.VISIBLE);
                    textBin2.setText(mItem.getBin2());
                } else {
                    bin2Container.setVisibility(View.GONE);
                }

                if (selectedCodeOver != null && !selectedCodeOver.isEmpty()) {
                    performStockDetailRequestForConsignmentUser();
                }
            }
        }
        // Fills both price rows from the item's base price first. The next block replaces the
        // total and unit rows when a variant price was chosen.
        if (mItem.getItmPrice() != null && !mItem.getItmPrice().isEmpty()) {
            qTYPrice.setText(new StringBuilder().append(getLifecycleActivity().getResources().getString(R.string.dollar_sign)).append(CommonUtils.getInstance().getPriceWithTwoDecimal(mItem.getItmPrice())));
            qTYPriceWithGST.setText(new StringBuilder().append(getLifecycleActivity().getResources().getString(R.string.dollar_sign)).append(CommonUtils.getInstance().getPriceWithGST(mItem.getItmPrice())).append(" ").append(getLifecycleActivity().getResources().getString(R.string.inc_gst)));
            unitPrice.setText(new StringBuilder().append(getLifecycleActivity().getResources().getString(R.string.dollar_sign)).append(CommonUtils.getInstance().getPriceWithTwoDecimal(mItem.getItmPrice())));
            unitPriceWithGST.setText(new StringBuilder().append(getLifecycleActivity().getResources().getString(R.string.dollar_sign)).append(CommonUtils.getInstance().getPriceWithGST(mItem.getItmPrice())).append(" ").append(getLifecycleActivity().getResources().getString(R.string.inc_gst)));
        }
        if (selectedPrice != null && !selectedPrice.isEmpty()) {
            // Uses the quantity already in the field. parseInt throws if that text is empty or not
            // a number.
            calTotalPriceAndGST(selectedPrice, Integer.parseInt(mQty.getText().toString()));
            unitPrice.setText(new StringBuilder().append(getLifecycleActivity().getResources().getString(R.string.dollar_sign)).append(CommonUtils.getInstance().getPriceWithTwoDecimal(selectedPrice)));
            unitPriceWithGST.setText(new StringBuilder().append(getLifecycleActivity().getResources().getString(R.string.dollar_sign)).append(CommonUtils.getInstance().getPriceWithGST(selectedPrice)).append(" ").append(getLifecycleActivity().getResources().getString(R.string.inc_gst)));
        }
    }

    /**
     * Returns the variant code of the first variant whose web id equals the given id, or null when
     * none matches.
     */
    private String getVraiantCodeFromWebID(List<ItmVariant> itmVariants, String productId) {
        for (ItmVariant variant : itmVariants) {
            if (variant.getVariantWebId() != null && variant.getVariantWebId().equals(productId)) {
                return variant.getCodeOvr();
            }
        }
        return null;
    }

    private void goToYouTubePlayerScreen() {
        // A URL that yields no id shows an error and does not start the player.
        String videoId = getYouTubeId(mItem.getItmVideoUrl());
        if (videoId != null) {
            Intent youTube = new Intent(getLifecycleActivity(), YouTubeActivity.class);
            youTube.putExtra("KEY_VIDEO_ID", videoId);
            startActivity(youTube);
        } else {
            showSnackBarError("Invalid YouTube ID");
        }

    }

    /**
     * Method to obtain the Youtube Video Id from the URL
     *
     * @param url
     * @return
     */
    public String getYouTubeId(String url) {
        // The lookbehind needs one of the listed URL prefixes, plain or percent-encoded, and the
        // match then runs up to the first #, &, ? or newline. For example, "watch?v=abc123&t=5"
        // gives "abc123". With no prefix, the result is null.
        String pattern = "(?<=watch\\?v=|/videos/|embed/|youtu.be/|/v/|/e/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#&?\\n]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(url);
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }

    @Override
    public void initializePresenter() {
        // Builds a new service, order service and scheduler for this fragment. The stock, label
        // and discrepancy requests cast presenter to OrderPresenter, so this must run before any
        // of them.
        final NZSService nzsService = new NZSService();
        OrderServiceImpl orderService = new OrderServiceImpl(nzsService);
        final AppScheduler uiScheduler = new AppScheduler();
        presenter = new OrderPresenterImpl(getLifecycleActivity(), orderService, uiScheduler);
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpToolBar() {
        final View mActionbarView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back, null);
        final TextView mActionTitle = mActionbarView.findViewById(R.id.title_text_back);
        mActionTitle.setText(R.string.product_detail_screen_title);
        final ImageView mBackButton = mActionbarView.findViewById(R.id.imgVbackAr);
        mBackButton.bringToFront();
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pops the parent fragment manager, the same as goBack.
                getParentFragmentManager().popBackStack();
            }
        });
        mToolBar.removeAllViews();
        mToolBar.addView(mActionbarView);
        final Toolbar parent = (Toolbar) mActionbarView.getParent();
        // Removes the toolbar's padding and content insets so the custom bar spans its full width.
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    @OnClick(R.id.also_bought_container_main_container)
    public void onAlsoBoughtClick(View view) {
        // Does nothing while the application flag marks that an also-bought or interested-in list
        // is already open.
        if (!BaseApplication.getBaseApplication().isAlsoBoughtOrInterestedInFragment()) {
            goToProductListFragment(mItem, true);
        }
    }

    @OnClick(R.id.interested_in_container_main_container)
    public void onInterestedInClick(View view) {
        if (!BaseApplication.getBaseApplication().isAlsoBoughtOrInterestedInFragment()) {
            goToProductListFragment(mItem, false);
        }
    }

    private void goToProductListFragment(Item mItem, boolean alsobought) {

        // When a breadcrumb parent is registered, its container replaces its child with the list.
        // Otherwise the activity adds the list as a new fragment.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            BaseContainerFragment mBaseContainerFragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            new AlsoBoughtOrInterestedInFragment();
            mBaseContainerFragment.replaceChildFragment(AlsoBoughtOrInterestedInFragment.newInstance(mItem, alsobought), true, AlsoBoughtOrInterestedInFragment.getTAG());
        } else {
            new AlsoBoughtOrInterestedInFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(AlsoBoughtOrInterestedInFragment.newInstance(mItem, alsobought), AlsoBoughtOrInterestedInFragment.getTAG());
        }
    }

    @OnClick(R.id.text_add_to_cart_label)
    public void onAddToCartButtonClick(View view) {
        UserForWebServiceCall mUserForwebservice = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();

        // For internal flag "3", when the item has a recently ordered quantity, the user first
        // sees that quantity and date, and the dialog's OK button calls addToCart.
        if (mUserForwebservice != null && mUserForwebservice.getInternalFlag() != null && mUserForwebservice.getInternalFlag().equals("3") && mItem != null && mItem.getItmRecentlyOrderedQty() != null && !mItem.getItmRecentlyOrderedQty().isEmpty()) {
            showRecentlyOderedAmountDialog(mItem.getItmRecentlyOrderedQty(), mItem.getItmRecentlyOrderedDate());
        } else {
            addToCart();
        }
    }

    private void addToCart() {
        if (mItem != null) {
            // Copies the current selection and the quantity text onto the shared item before it
            // goes to the cart. mItem is therefore changed even when the quantity check fails.
            mItem.setSelectedColour(selectedColor);
            mItem.setSelectedSize(selectedSize);
            mItem.setSelectedPrice(selectedPrice);
            mItem.setSelectedCodeOvr(selectedCodeOver);
            mItem.setItmQuantity(mQty.getText().toString());
            // Empty text or exactly "0" is rejected with an error message and nothing is added.
            if (mItem.getItmQuantity() == null || mItem.getItmQuantity().isEmpty() || mItem.getItmQuantity().equals("0")) {
                showSnackBarError(getString(R.string.add_to_cart_fail_message));
            } else {
                int result = BaseApplication.getBaseApplication().addToProductCart(mItem, false);
                // Any result other than -1 or -2 counts as added. Only then is the success message
                // shown, and a QR-opened screen closes.
                if (result != -1 && result != -2) {
                    showSnackBarSuccess(mItem.getItmDescription() + " " + getString(R.string.add_to_cart_success_message));
                    if (fromQRreader) {
                        getParentFragmentManager().popBackStack();
                    }
                }
            }
        }
    }

    private void performStockDetailRequestForConsignmentUser() {
        // The flag is raised so that getStockDetailRequest uses the stock room as branch code. It
        // is lowered after the request for flag "2" or "3" users; for other users it stays raised.
        flagConsignmentStock = true;
        UserForWebServiceCall mUserForwebservice = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();

        if (mUserForwebservice != null && mUserForwebservice.getInternalFlag() != null && (mUserForwebservice.getInternalFlag().equals("2") || mUserForwebservice.getInternalFlag().equals("3"))) {
            performStockRequest(getStockDetailRequest());
            flagConsignmentStock = false;
        }
    }

    @OnClick(R.id.video_container)
    public void onVideoContainerClick(View view) {
        goToYouTubePlayerScreen();
    }

    protected void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The list measures itself and does not scroll on its own, so it grows inside the outer
        // scroll view.
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mStockDetailRecycleAdapter = new StockDetailRecycleAdapter(getLifecycleActivity(), new ArrayList<StockDetail>());
        mRecyclerView.setAdapter(mStockDetailRecycleAdapter);
    }

    protected void initItemVarientView() {
        // Horizontal carousel showing up to three colours, with the centred item zoomed.
        // CenterScrollListener snaps the nearest item to the centre when scrolling stops.
        colorLayoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL);
        itemColorsRecyclerView.setLayoutManager(colorLayoutManager);
        itemColorsRecyclerView.setHasFixedSize(true);
        itemColorsRecyclerView.addOnScrollListener(new CenterScrollListener());
        colorLayoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        colorLayoutManager.setMaxVisibleItems(3);
        mItemColorRecycleAdapter = new ItemColorRecycleAdapter(getLifecycleActivity(), new ArrayList<ItemColor>());
        itemColorsRecyclerView.setAdapter(mItemColorRecycleAdapter);
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(@NonNull final RecyclerView recyclerView, @NonNull final CarouselLayoutManager carouselLayoutManager, @NonNull final View v) {
            }
        }, itemColorsRecyclerView, colorLayoutManager);
        colorLayoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {

            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                // The body runs only for a valid adapter position. setRecentlyOderItem at the end
                // still runs for an invalid one.
                if (CarouselLayoutManager.INVALID_POSITION != adapterPosition) {
                    if (flagRecentlyOderItemColor) {
                        flagRecentlyOderItemColor = false;
                    } else {
                        recentOrderedItemImage.setVisibility(View.GONE);
                    }
                    // The centred colour becomes selectedColor, and its variants from colorMap
                    // become the new size list.
                    selectedColor = mItemColorRecycleAdapter.getItem(adapterPosition).getColour();

                    List<ItmVariant> myList = new ArrayList<>();
                    myList.addAll(colorMap.get(selectedColor));
                    mItemSizeRecycleAdapter.updateData(null, 1);
                    mItemSizeRecycleAdapter.updateData(getUniqueSizeVariants(myList), 0);
                    if (mItemSizeRecycleAdapter.getCount() > 0) {
                        sizeMainContainer.setVisibility(View.VISIBLE);
                        // Selects position 0 first, then either the recently ordered size or the
                        // middle one. The recently ordered size is used only on the first colour
                        // change that has sizes and a valid sizeIndex.
                        itemSizesRecyclerView.setSelection(0, false);
                        if (flagFirstTime && sizeIndex != -1) {
                            itemSizesRecyclerView.setSelection(sizeIndex);
                            flagFirstTime = false;
                        } else {
                            itemSizesRecyclerView.setSelection(mItemSizeRecycleAdapter.getCount() / 2);
                        }
                    } else {
                        // A colour with no usable sizes takes its first variant's code and bins
                        // directly, and hides the size row.
                        if (myList.size() > 0) {
                            selectedCodeOver = myList.get(0).getCodeOvr();
                            if (selectedCodeOver != null) {
                                textProductID.setText(selectedCodeOver);
                                checkIsExisting(selectedCodeOver);
                            }
                            if (myList.get(0).getBin1() != null && !myList.get(0).getBin1().isEmpty()) {
                                bin1Container.setVisibility(View.VISIBLE);
                                textBin1.setText(myList.get(0).getBin1());
                            } else {
                                bin1Container.setVisibility(View.GONE);
                            }
                            if (myList.get(0).getBin2() != null && !myList.get(0).getBin2().isEmpty()) {
                                bin2Container.setVisibility(View.VISIBLE);
                                textBin2.setText(myList.get(0).getBin2());
                            } else {
                                bin2Container.setVisibility(View.GONE);
                            }

                            if (selectedCodeOver != null && !selectedCodeOver.isEmpty()) {
                                performStockDetailRequestForConsignmentUser();
                            }
                            checkIsExisting(selectedCodeOver);
                        }
                        sizeMainContainer.setVisibility(View.GONE);
                    }
                    // If the stock list is expanded, a simulated tap collapses it, because it no
                    // longer matches the new variant.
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
        itemSizesRecyclerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, View view, final int position, long id) {
                if (flagRecentlyOderItemSize) {
                    flagRecentlyOderItemSize = false;
                } else {
                    recentOrderedItemImage.setVisibility(View.GONE);
                }
                // The highlight update is sent as a message, so it runs on a later turn of the
                // current thread's looper, after this callback returns.
                new Handler(new Handler.Callback() {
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
                }).sendEmptyMessage(1);
                // The chosen size sets size, price and variant code together. Everything below
                // (totals, product id, bins, stock) reads those values.
                selectedSize = mItemSizeRecycleAdapter.getItem(position).getSize();
                selectedPrice = mItemSizeRecycleAdapter.getItem(position).getPrice();
                selectedCodeOver = mItemSizeRecycleAdapter.getItem(position).getCodeOvr();
                if (selectedPrice != null && !selectedPrice.isEmpty()) {
                    // Empty quantity text is treated as 0 here; other text is parsed and throws if
                    // it is not a number.
                    calTotalPriceAndGST(selectedPrice, mQty.getText().toString().isEmpty() ? 0 : Integer.parseInt(mQty.getText().toString()));
                    unitPrice.setText(new StringBuilder().append(getLifecycleActivity().getResources().getString(R.string.dollar_sign)).append(CommonUtils.getInstance().getPriceWithTwoDecimal(selectedPrice)));
                    unitPriceWithGST.setText(new StringBuilder().append(getLifecycleActivity().getResources().getString(R.string.dollar_sign)).append(CommonUtils.getInstance().getPriceWithGST(selectedPrice)).append(" ").append(getLifecycleActivity().getResources().getString(R.string.inc_gst)));
                }

                if (selectedCodeOver != null) {
                    textProductID.setText(selectedCodeOver);
                    checkIsExisting(selectedCodeOver);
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
                // As with a colour change, an expanded stock list is collapsed after a size
                // change.
                if (titleStockOnHand.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected))) {
                    titleStockOnHand.performClick();
                }
                setRecentlyOderItem(selectedCodeOver, mRecentlyOredrItem);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds a stock request for the single current variant code. The email is set only when a
     * user is available, and an empty string is used when the user has no email.
     */
    private GetStockDetailRequest getStockDetailRequest() {
        UserForWebServiceCall mUserForwebservice = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        GetStockDetailRequest objGetStockDetailRequest = new GetStockDetailRequest();
        if (mUserForwebservice != null) {
            objGetStockDetailRequest.setEmail(mUserForwebservice.getEmail() != null ? mUserForwebservice.getEmail() : "");
        }

        List<String> mCodeOverList = new ArrayList<>();
        mCodeOverList.add(selectedCodeOver);
        objGetStockDetailRequest.setItemCode(mCodeOverList);
        // The branch code comes from the user's stock room, or from the stored login's stock room
        // when that is empty. This happens only while flagConsignmentStock is set and the flag is
        // "2" or "3". Every other request sends "" as branch code.
        if (flagConsignmentStock && mUserForwebservice != null && mUserForwebservice.getInternalFlag() != null && (mUserForwebservice.getInternalFlag().equals("2") || mUserForwebservice.getInternalFlag().equals("3"))) {
            if (mUserForwebservice.getStockRoomCode() != null && !mUserForwebservice.getStockRoomCode().isEmpty()) {
                objGetStockDetailRequest.setBranchCode(mUserForwebservice.getStockRoomCode());
            } else {
                LoginResponse objLoginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
                if (objLoginResponse.getStockRoomCode() != null) {
                    objGetStockDetailRequest.setBranchCode(objLoginResponse.getStockRoomCode());
                }
            }
        } else {
            objGetStockDetailRequest.setBranchCode("");
        }
        return objGetStockDetailRequest;
    }

    /**
     * A button press subtracts one. A wheel step subtracts ten, except 10 goes to 1 and anything
     * under 10 goes to 1; for example, 25 becomes 15 and 7 becomes 1. Values of 1 or less return
     * before any change.
     */
    public void doDecrement(boolean show) {
        // The text is read first, so the lower bound is tested on the quantity currently shown.
        try {
            mValue = Integer.parseInt(mQty.getText().toString());
        } catch (NumberFormatException nfe) {
            System.out.println("Could not parse " + nfe);
        }
        if (mValue <= 1) {
            return;
        }
        if (show) {
            mValue--;
        } else {
            if (mValue < 10) {
                mValue = 1;
            } else {
                if (mValue != 10) {
                    mValue = mValue - 10;
                } else {
                    mValue = mValue - 9;
                }
            }
        }
        mQty.setText("" + mValue);
        if (selectedPrice != null && !selectedPrice.isEmpty()) {
            calTotalPriceAndGST(selectedPrice, mValue);
        }
    }

    /**
     * Upper bound is 99999. A button press adds one. A wheel step adds ten, except that 1 becomes
     * 10 and values within ten of the cap jump to it; for example, 5 becomes 15 and 99990 becomes
     * 99999. The early return tests the previously parsed mValue, before the text is read again.
     */
    public void doIncrement(boolean show) {
        if (mValue > 99999) {
            return;
        }
        try {
            mValue = Integer.parseInt(mQty.getText().toString());
        } catch (NumberFormatException nfe) {
            System.out.println("Could not parse " + nfe);
        }
        if (show) {
            if (mValue >= 99999) {
                mValue = 99999;
            } else {
                mValue++;
            }
        } else {
            if (mValue >= 99999) {
                mValue = 99999;
            } else {
                if (mValue != 1) {
                    if (99999 - mValue <= 10) {
                        mValue = 99999;
                    } else {
                        mValue = mValue + 10;
                    }
                } else {
                    mValue = mValue + 9;
                }
            }
        }
        mQty.setText("" + mValue);
        if (selectedPrice != null && !selectedPrice.isEmpty()) {
            calTotalPriceAndGST(selectedPrice, mValue);
        }
    }

    /**
     * Multiplies the unit price by the quantity. An unparseable price counts as 0, so the total is
     * 0. For example, "2.50" and 4 give 10.0, passed on as the string "10.0" for the two-decimal
     * and GST formatting.
     */
    private void calTotalPriceAndGST(String sPrice, int qty) {
        double price = 0;
        double pTotal;
        try {
            price = Double.parseDouble(sPrice);
        } catch (NumberFormatException nfe) {
            System.out.println("Could not parse " + nfe);
        }

        pTotal = price * qty;
        qTYPrice.setText(new StringBuilder().append(getLifecycleActivity().getResources().getString(R.string.dollar_sign)).append(CommonUtils.getInstance().getPriceWithTwoDecimal("" + pTotal)));
        qTYPriceWithGST.setText(new StringBuilder().append(getLifecycleActivity().getResources().getString(R.string.dollar_sign)).append(CommonUtils.getInstance().getPriceWithGST("" + pTotal)).append(" ").append(getLifecycleActivity().getResources().getString(R.string.inc_gst)));
    }

    private void showHideImageProgress(boolean visibility) {
        if (itemImageProgress == null) {
            return;
        }
        itemImageProgress.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    //Type 1 returns the size of the matching variant, any other type its colour
    private String getVariantSizeOrColor(String mRecentlyOrderedItemCode, int type) {
        String color = null;
        String size = null;
        // Whitespace is removed from both codes before comparing, so "AB 12" matches "AB12". The
        // first matching variant wins, and without a match both results are null.
        String stringWithoutSpaces = mRecentlyOrderedItemCode.replaceAll("\\s", "");

        if (mItem.getItmVariants() != null) {
            for (int i = 0; i < mItem.getItmVariants().size(); i++) {
                if (mItem.getItmVariants().get(i).getCodeOvr().replaceAll("\\s", "").equals(stringWithoutSpaces)) {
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

    private int getColorVariantItemIndex(List<ItemColor> colorList, String recentlyorderVariant) {
        // Returns the first exact, case-sensitive match, or -1 for no match or a null list.
        if (colorList != null) {
            for (int i = 0; i < colorList.size(); i++) {
                if (colorList.get(i).getColour().equals(recentlyorderVariant)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private int getSizeVariantItemIndex(List<ItmVariant> sizeLists, String recentlyorderVariant) {
        // Returns the first variant whose size equals the given value, or -1. A null value never
        // matches, so it gives -1.
        if (sizeLists != null) {
            for (int i = 0; i < sizeLists.size(); i++) {
                if (sizeLists.get(i).getSize().equals(recentlyorderVariant)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Shows either the placeholder or the image pager, never both. It returns early if the views
     * are not bound yet.
     */
    private void toggleView(boolean defPlace) {
        if (placeHolderImage == null || viewPager == null) {
            return;
        }
        if (defPlace) {
            placeHolderImage.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        } else {
            placeHolderImage.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A dialog that cannot be dismissed by tapping outside. OK adds the item to the cart, and
     * cancel only closes it. It is kept in aDialog so the cancel button and onDestroy can dismiss
     * it.
     */
    public void showRecentlyOderedAmountDialog(String recentlyOrderAmt, String recentlyOrderDate) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getLifecycleActivity());
        View dialogView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_set_recently_odered_amount_dialog, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        TextView recentAmount = (TextView) dialogView.findViewById(R.id.text_three_months_volume);
        TextView recentDate = (TextView) dialogView.findViewById(R.id.text_date);
        recentAmount.setText(" " + recentlyOrderAmt);
        recentDate.setText(" " + recentlyOrderDate);
        dialogBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                addToCart();
            }
        });
        dialogBuilder.setNeutralButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                aDialog.dismiss();
            }
        });
        aDialog = dialogBuilder.create();
        aDialog.show();
    }

    /*Initialize multiple rectangle shaped floating button menu*/
    private void setUpFloatingActionMenu() {
        // The saved or default position is applied before the buttons are built.
        bmb.setUse3DTransformAnimation(false);
        bmb.setDuration(300);
        updateFloatingBtnXY();

        // Loops once per piece of the place type set on the menu, but only indexes 0 (print label)
        // and 1 (cancel, which calls goBack) add a button.
        for (int i = 0; i < bmb.getPiecePlaceEnum().pieceNumber(); i++) {
            HamButton.Builder builder = new HamButton.Builder()
                    .normalColor(ContextCompat.getColor(requireContext(), R.color.nzs_text_color_theme))
                    .pieceColor(Color.WHITE).containsSubText(false).imagePadding(new Rect(getResources().getInteger(R.integer.floating_menu_item_icon_padding), getResources().getInteger(R.integer.floating_menu_item_icon_padding), getResources().getInteger(R.integer.floating_menu_item_icon_padding), getResources().getInteger(R.integer.floating_menu_item_icon_padding))).rippleEffect(false)
                    .highlightedColorRes(R.color.nzs_button_color_orange);

            switch (i) {
                case 0:
                    builder.normalImageRes(R.drawable.ic_bmb_printe)
                            .normalText(getString(R.string.lbl_print_label)).listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {

                            showAddLabelCountDialog("");
                        }
                    });
                    bmb.addBuilder(builder);
                    break;
                case 1:
                    builder.normalImageRes(R.drawable.ic_bmb_cancel)
                            .normalText(getString(R.string.cancel)).listener(new OnBMClickListener() {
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

    /*Save coordinates of floating action button to update same over in its view */
    private void saveFloatingBtnXY() {
        if (bmb != null) {
            FloatingButtonCodinates obj = new FloatingButtonCodinates();
            obj.setX(bmb.getX());
            obj.setY(bmb.getY());
            ((MainActivity) getLifecycleActivity()).saveFloatingButtonLocations(obj);
        }
    }

    /*Update coordinates of floating action button over its view */
    private void updateFloatingBtnXY() {
        if (bmb != null) {
            FloatingButtonCodinates obj = ((MainActivity) getLifecycleActivity()).retrieveFloatingButtonLocations();
            if (obj != null) {
                bmb.setX(obj.getX());
                bmb.setY(obj.getY());
            } else {
                // Default position when nothing is saved: half an inch of pixels in from the right
                // edge, at mid-height. For example, 1080 by 1920 pixels at 480 dpi gives x 840 and
                // y 960.
                Display display = getLifecycleActivity().getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                Point size = new Point();
                display.getSize(size);
                int width = size.x;
                int height = size.y;
                float densityDpi = (float) (metrics.densityDpi);
                float mDefaultX = width - 0.5f * densityDpi;
                float mDefaultY = height / 2.0f;
                bmb.setX(mDefaultX);
                bmb.setY(mDefaultY);
            }
        }
    }

    /**
     * Asks for a label count and sends a print request for the current variant. The field starts
     * with the text passed in, which is "" from the menu.
     */
    public void showAddLabelCountDialog(String labelCount) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getLifecycleActivity());
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_enter_user_code_dialog, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        final EditText etLabelCount = (EditText) dialogView.findViewById(R.id.enter_user_code);

        final TextView title = (TextView) dialogView.findViewById(R.id.text_title);
        final TextView msg = (TextView) dialogView.findViewById(R.id.text_message);

        etLabelCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Values above 99 are replaced with "99" and the cursor moves to the end. This
                // change runs the listener again, and 99 passes the check.
                if (!etLabelCount.getText().toString().isEmpty() && Integer.parseInt(etLabelCount.getText().toString()) > 99) {
                    etLabelCount.setText("99");
                    etLabelCount.setSelection(etLabelCount.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        etLabelCount.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        etLabelCount.setText(labelCount);
        title.setText(getResources().getString(R.string.lbl_label_count));
        msg.setText(getResources().getString(R.string.lbl_please_enter_label_count));
        etLabelCount.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Done on the keyboard acts like OK and also dismisses the dialog. Empty input
                // shows a message, and empty or "0" sends nothing.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String mLabelCount = etLabelCount.getText().toString().trim();
                    if (mLabelCount.isEmpty()) {
                        showTopSnackBar("Please enter Label Count.", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                    if (!mLabelCount.isEmpty() && !mLabelCount.equals("0")) {
                        performPrintLabelNoRequest(mLabelCount);
                    }
                    if (aDialog != null) aDialog.dismiss();
                }
                return false;
            }
        });

        dialogBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String mLabelCount = etLabelCount.getText().toString().trim();
                if (mLabelCount.isEmpty()) {
                    showTopSnackBar("Please enter Label Count.", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
                if (!mLabelCount.isEmpty() && !mLabelCount.equals("0")) {
                    performPrintLabelNoRequest(mLabelCount);
                }
            }
        });
        dialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        // showKeyboard waits 200 ms, so the keyboard request comes after the dialog created below
        // has been shown.
        showKeyboard(etLabelCount);
        aDialog = dialogBuilder.create();
        aDialog.show();
    }

    public void showKeyboard(final EditText etText) {
        etText.requestFocus();
        etText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Asks the input method to show the keyboard for the field that was focused above.
                InputMethodManager keyboard = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(etText, 0);
            }
        }, 200);
    }

    public void performPrintLabelNoRequest(String labelNo) {
        LoginResponse objLoginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        PrintLabelsRequest objPrintLabelsRequest = new PrintLabelsRequest();
        objPrintLabelsRequest.setUserEmail(objLoginResponse.getEmail());
        if (mItem != null) {
            // The web id comes from the variant matching selectedCodeOver. The item's own web id
            // is used only when it has no variants, so a variant item with no match sends no web
            // id.
            if (mItem.getItmVariants() != null && mItem.getItmVariants().size() > 0) {
                for (ItmVariant variant : mItem.getItmVariants()) {
                    if (variant.getCodeOvr() != null && variant.getCodeOvr().equals(selectedCodeOver)) {
                        objPrintLabelsRequest.setWebId(variant.getVariantWebId());
                        break;
                    }
                }
            } else if(mItem.getWebID() != null){
                objPrintLabelsRequest.setWebId(mItem.getWebID());
            }
        }

        objPrintLabelsRequest.setPoNumber("");
        objPrintLabelsRequest.setLabelCount(labelNo);
        objPrintLabelsRequest.setUserCode(preferences.getString("USER_CODE", ""));
        // The loading state starts only when a request is actually sent. showLabelPrintResponse
        // ends it.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((OrderPresenter) presenter).printLabel(objPrintLabelsRequest);
        } else {
            showTopSnackBar("No internet connection was found", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    private void performStockRequest(GetStockDetailRequest objGetStockDetailRequest) {
        // Without a connection a warning is shown and no request is made, so no reply arrives.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((OrderPresenter) presenter).getStockDetails(objGetStockDetailRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showStockResponse(Object objStockResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (objStockResponse instanceof StockResponse) {
                StockResponse objStockResp = (StockResponse) objStockResponse;
                mStockOnHand = false;
                // Error order: an expired token clears the session, an API error shows the first
                // model-state message, and anything else shows the plain message.
                if (objStockResp.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (objStockResp.isAPIError() && objStockResp.getModelState() != null) {
                    showTopSnackBar(objStockResp.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(objStockResp.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            } else if (objStockResponse instanceof List) {
                List<StockCustomerDetail> responseFromServer = (List<StockCustomerDetail>) objStockResponse;
                if (responseFromServer.size() != 0) {
                    // A stock-on-hand reply marks the title as selected, so the next tap collapses
                    // the list.
                    if (mStockOnHand) {
                        titleStockOnHand.setText(getLifecycleActivity().getResources().getString(R.string.title_products_detail_default));
                        titleStockOnHand.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected));
                    }
                    if (responseFromServer.get(0).getStockDetails().size() > 0) {
                        UserForWebServiceCall mUserForwebservice = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
                        // For flag "2" or "3" users, the first detail's branch name decides: a
                        // stock-on-hand reply fills the full list, and a background reply fills
                        // the consignment summary with that branch and count.
                        if (mUserForwebservice != null && mUserForwebservice.getInternalFlag() != null && (mUserForwebservice.getInternalFlag().equals("2") || mUserForwebservice.getInternalFlag().equals("3"))) {
                            if (responseFromServer.get(0).getStockDetails().get(0).getBranchName() != null) {
                                if (mStockOnHand) {
                                    stockDetailContainer.setVisibility(View.VISIBLE);
                                    emptyStockLabel.setVisibility(View.GONE);
                                    mStockDetailRecycleAdapter.updateData(null, 1);
                                    mStockDetailRecycleAdapter.updateData(responseFromServer.get(0).getStockDetails(), 0);
                                    targetView.getParent().requestChildFocus(targetView, targetView);
                                    mStockOnHand = false;

                                } else {
                                    consignmentStockDetailContainer.setVisibility(View.VISIBLE);
                                    mBranchName = responseFromServer.get(0).getStockDetails().get(0).getBranchName();
                                    mConsignmentBranchName.setText(mBranchName);
                                    if (responseFromServer.get(0).getStockDetails().get(0).getStockCount() != null) {
                                        // parseInt followed by concatenation normalises the count,
                                        // so "007" is shown as "7". A non-numeric count throws,
                                        // and it is not caught here.
                                        mProductCount = "" + Integer.parseInt(responseFromServer.get(0).getStockDetails().get(0).getStockCount());
                                        mConsignmentAvailableItemCount.setText(mProductCount);
                                    }
                                }
                            } else {
                                mStockOnHand = false;
                                consignmentStockDetailContainer.setVisibility(View.GONE);
                            }
                        } else {
                            // Other users always get the full list, whichever request produced the
                            // reply.
                            mStockOnHand = false;
                            stockDetailContainer.setVisibility(View.VISIBLE);
                            emptyStockLabel.setVisibility(View.GONE);
                            mStockDetailRecycleAdapter.updateData(null, 1);
                            mStockDetailRecycleAdapter.updateData(responseFromServer.get(0).getStockDetails(),0);
                            targetView.getParent().requestChildFocus(targetView, targetView);
                        }

                    } else {
                        // An empty detail list shows the empty label in place of the list and
                        // scrolls it into view.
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

    public void enterActualStockCountAlertDialog(boolean isEmpty) {
        // Asks for the counted stock. With isEmpty true the dialog reopens with a required-field
        // error, and touching the field clears that error.
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.stock_count_alert_dialog, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        final TextInputLayout inputLayoutStockCount = (TextInputLayout) dialogView.findViewById(R.id.input_layout_stock_count);
        final TextInputEditText stockCount = (TextInputEditText) dialogView.findViewById(R.id.et_stock_count);

        builder.setTitle(getResources().getString(R.string.enter_actual_stock_count));
        if (isEmpty) {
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
            public void onClick(DialogInterface dialog, int whichButton) {
                // Blank input only reopens the dialog with the error. Any other input records the
                // code and sends the trimmed count.
                if (stockCount.getText().toString().trim().isEmpty()) {
                    enterActualStockCountAlertDialog(true);
                } else {
                    // The code is recorded before the server replies, and a failed reply removes
                    // it again.
                    if (selectedCodeOver != null) {
                        selectedCodeOverList.add(selectedCodeOver);
                    }
                    performStockDiscrepancyRequest(setValueToStockDiscrepancyRequest(stockCount.getText().toString().trim()));
                }
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        AlertDialog overlayAlertDialog = builder.create();
        overlayAlertDialog.show();
    }

    public ContractorResponse retrieveContractorResponseFromSharedPreferences() {
        // Opens the same preferences file as onCreate. It returns null when CONTRACTOR_INFO is
        // absent.
        SharedPreferences sharedPreferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("CONTRACTOR_INFO", null);
        return gson.fromJson(json, ContractorResponse.class);
    }

    /**
     * Marks the checkbox as reported when codeOver is in the list, otherwise as unreported. An
     * empty list changes nothing, so the checkbox keeps its previous state.
     */
    private void checkIsExisting(String codeOver) {
        if (selectedCodeOverList != null && selectedCodeOverList.size() > 0) {
            for (String selectedCode : selectedCodeOverList) {
                if (selectedCode.equals(codeOver)) {
                    toggleCheckBox(true);
                    break;
                } else {
                    toggleCheckBox(false);
                }
            }
        }
    }

    private void toggleCheckBox(boolean value) {
        // true shows the shaded reported style with tag "0"; false shows the default style with
        // tag "1", which lets a tap open the count dialog.
        if (value) {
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
     * Method to perform the stockdiscrepancy request
     *
     * @param objStockDiscrepancyRequest
     */
    private void performStockDiscrepancyRequest(StockDiscrepancyRequest objStockDiscrepancyRequest) {
        // Without a connection only a warning is shown, and the code already added to
        // selectedCodeOverList stays there.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            ((OrderPresenter) presenter).doStockDiscrepancy(objStockDiscrepancyRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showStockDiscrepancyResponse(StockDiscrepancyResponse response) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {

            // Success marks the checkbox as reported. An expired token clears the session. Any
            // other failure removes the last recorded code and then marks the checkbox from
            // whether the current code is still in the list.
            if (response.isSuccess()) {
                toggleCheckBox(true);
                if (response != null) {
                    Toast.makeText(getLifecycleActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else {
                if (!selectedCodeOverList.isEmpty()) {
                    selectedCodeOverList.remove(selectedCodeOverList.size() - 1);
                }
                toggleCheckBox(selectedCodeOverList.contains(selectedCodeOver));
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * This fragment takes no action on the order, courier, location, reference, user-name and
     * multi-product replies below.
     */
    @Override
    public void showOrderResponse(Object response) {

    }

    @Override
    public void showCreateOrderResponse(CreateOrderResponse response) {

    }

    @Override
    public void showOrderDetailResponse(OrderDetailResponse response) {

    }

    @Override
    public void showCourierChargesResponse(CourierChargesResponse response) {

    }

    @Override
    public void showLocationsResponse(Object response) {

    }

    @Override
    public void showNearestLocationsResponse(Object response) {

    }

    @Override
    public void showLabelPrintResponse(PrintLabelsResponse response) {
        // Ends the loading state. While the fragment is showing, it shows the status text on
        // success; on failure it handles an expired token, then an API error, then the plain
        // status text.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                showTopSnackBar(response.getStatusText(), ContextCompat.getColor(requireContext(), R.color.green));
            } else {
                if (response.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (response.isAPIError() && response.getModelState() != null) {
                    showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(response.getStatusText(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }

    @Override
    public void showGetOrderReferenceResponse(GetOrderReferanceResponse response) {

    }

    @Override
    public void showUserNameByCodeResponse(UserNameByCodeResponse response) {

    }

    @Override
    public void showMultipleProductDetailsByProductCodesResponse(Object response) {

    }

    /**
     * To go back
     */
    public void goBack() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Repeats increment or decrement while the button is held down
     */
    private class RptUpdater implements Runnable {
        @Override
        public void run() {

            // Each run steps once and queues a new runner 50 ms later, about 20 steps a second,
            // for as long as the flag stays set. Increment is checked first, and once both flags
            // are clear the chain stops.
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
     * Returns the sign of the shortest turn from angle1 to angle2 after wrapping the difference
     * into -180 to 180. For example, 350 to 10 gives -340 plus 360, which is 20, so the result is
     * 1; 10 to 350 gives -20, so the result is -1. Equal angles give 0.
     */
    private int compareAngles(final float angle1, final float angle2) {
        float difference = angle2 - angle1;
        if (difference < -180f) {
            difference += 360f;
        }
        if (difference > 180f) {
            difference -= 360f;
        }

        if (difference > 0) {
            return 1;
        } else if (difference < 0) {
            return -1;
        }
        return 0;
    }

}
