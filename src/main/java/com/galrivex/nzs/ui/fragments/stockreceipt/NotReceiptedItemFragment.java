/*
 * Shows the outstanding items of one stock order in a list and keeps that list in step with the
 * order's other tabs. The order number arrives as an argument, and the signed-in user read through
 * MainActivity supplies the email, delivery sequence and customer number. A whole-order request
 * goes out through the presenter, and its response fills this list, is handed to
 * ReceiptedItemFragment and, on success, triggers an order lock request. Failures set a
 * do-not-unlock flag on BaseApplication and call back into OrderSummaryFragment. The static
 * instance fields of this class, ReceiptedItemFragment and OrderSummaryFragment let the tabs call
 * each other, including keeping the floating menu at one shared, saved position.
 */
package com.galrivex.nzs.ui.fragments.stockreceipt;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nightonke.boommenu.BoomButtons.HamButton;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomMenuButton;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.OrderReceiptServiceImpl;
import com.galrivex.nzs.dto.FloatingButtonCodinates;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.OrderDetail;
import com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest;
import com.galrivex.nzs.model.entities.response.AddLabelResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OrderLockUnlockResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.ReceiptOneOrMoreProductResponse;
import com.galrivex.nzs.model.entities.response.ReceivedProductItemResponse;
import com.galrivex.nzs.model.entities.response.UpdateReceiptProductResponse;
import com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse;
import com.galrivex.nzs.model.entities.response.WholeOrderResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.OrderReceiptPresenter;
import com.galrivex.nzs.mvp.presenters.OrderReceiptPresenterImpl;
import com.galrivex.nzs.mvp.views.ReceiptedOrderView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.StockReceiptOutstandingItemsRecycleItemAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
* NotReceiptedItemFragment refers to the UI other than th receipted item fragment
* and deals with user interactions in accordance with the other UI Elements
* Also has few variables that are related to the OrderSummary Fragments UI elements
* {@link com.galrivex.nzs.ui.activities.MainActivity}
* {@link com.galrivex.nzs.ui.fragments.stockreceipt.ReceiptedItemFragment}
* {@link com.galrivex.nzs.ui.fragments.stockreceipt.OrderSummaryFragment}
* {@link com.galrivex.nzs.ui.fragments.BaseFragment}
* */
public class NotReceiptedItemFragment extends BaseFragment implements ReceiptedOrderView {

    /* used for logging */
    final String TAG = getClass().getSimpleName();
    
    /* used if there is a argument to be passed into this fragment */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final int REP_DELAY = 50;
    private static final String CODES = "codes";
    /**
     * When true, performOrderRequest shows the thin horizontal bar instead of the full loading
     * view and pull-to-refresh is refused; showWholeOrderResponse hides the bar and clears the
     * flag.
     */
    private boolean isOnLoadMore = false;
    /**
     * Static handle to the live instance so other fragments can reach it; it is set in
     * onCreateView only after binding succeeds and is nulled in onDestroy, so callers must check
     * for null.
     */
    public static NotReceiptedItemFragment notReceiptedItemFragment=null;

    private final int TAKE_CONSTANT = 10;
    /* swipe */
    private boolean isPullToRefreshCall = false;

    private final String type = "p";
    private final ArrayList<String> params = new ArrayList<>();

    /**
     * Bound by ButterKnife in onCreateView; toggleView swaps it with the empty-feed image.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The refresh listener is attached in setUpUI, but the layout is disabled straight after, so
     * the gesture only works if it is enabled again.
     */
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Shows either the empty-data or the network-error image in place of the list, chosen by
     * toggleView.
     */
    @BindView(R.id.empty_feed_outstanding)
    ImageView mEmptyFeedMessage;

    /*boom menu*/
    @BindView(R.id.bmb)
    BoomMenuButton bmb;

    /**
     * Thin progress bar used only while isOnLoadMore is set.
     */
    @BindView(R.id.hori_progress)
    RelativeLayout horizontalProgress;

    /**
     * mOrderNo comes from the BUNDLE_EXTRA argument; mEmail is copied from the stored user in
     * onCreateView and stays null if there is no user.
     */
    private String mOrderNo,mEmail = null;
    private Fragment mFragment;

    /**
     * Created with an empty list in initRecyclerView; resetRecyclerView, clearList and the
     * response handler all dereference it.
     */
    private StockReceiptOutstandingItemsRecycleItemAdapter mStockReceiptOutstandingItemsRecycleItemAdapter;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private Item mItem;
    /**
     * Private preferences file named after the package; read for USER_CODE when the order is
     * requested.
     */
    private SharedPreferences preferences;
    /**
     * Copied from the stored user in onCreateView and passed to the product-by-SKU lookup.
     */
    private String sequence,customerNo;

    /* If empty feed should be true else false */
    private boolean emptyFeed = true;
    HashMap<String,OrderDetail> orderDetailHashMap=null;
    /**
     * Read from MainActivity in onCreateView; while it is null no whole-order request is made from
     * setUpUI or refreshView.
     */
    private LoginResponse user;
    /**
     * Built only when both the user and the order number are known; sent as the lock request after
     * each successful whole-order load.
     */
    private OrderLockUnlockRequest mOrderLockUnlockRequest;
    public NotReceiptedItemFragment() {
        // Required empty public constructor
    }

    /**
    * newInstance to pass arguments to the fragment
    *
    * @param <String> pass the order number for the not receipted item fragment
    * @return NotReceiptedItemFragment fragment
    * {@link NotReceiptedItemFragment}
    * */
    public static NotReceiptedItemFragment newInstance(String orderNo) {
        // The order number is stored under BUNDLE_EXTRA and read back in onCreate, so it survives
        // the fragment being recreated by the framework.
        NotReceiptedItemFragment fragment = new NotReceiptedItemFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_EXTRA, orderNo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * {@link Fragment#onCreate(Bundle)}.
     *
     * @param <Bundle> savedInstanceState
     * @return void
     * @see {@link Fragment#onCreate(Bundle)}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports this screen's tag to MainActivity's tracker, but only when MainActivity's static
        // instance exists.
        if (MainActivity.mainActivity!=null){
            MainActivity.mainActivity.setTracker(getTAG());
        }
        // Without arguments mOrderNo stays null, so no lock request is built and
        // callProductDetails does nothing.
        if (getArguments() != null) {
            mOrderNo = getArguments().getString(BUNDLE_EXTRA);
        }
        // Same preferences file as named by the package, opened in private mode.
        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
    }

    /**
    * {@link Fragment#onCreateView(LayoutInflater, ViewGroup, Bundle)}.
    *
    * @param <inflater> LayoutInflater,
    * @param <container> ViewGroup
    * @param <savedInstanceState> Bundle
    * @return the inflated root view
    * @see {@link Fragment#onCreateView(LayoutInflater, ViewGroup, Bundle)}
    */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = null;
        // Inflation and binding run inside the try; on failure the error is logged and rootView
        // stays null.
        try {
            rootView = inflater.inflate(R.layout.fragment_not_receipted_items, container,
                    false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, rootView);
            // The static handle is published only after the views are bound, so other fragments
            // never see an instance with unbound views.
            notReceiptedItemFragment = this;
        }catch (Exception e){
            Log.e(TAG, "onCreateView: "+e.toString() );
        }
        // Assumes the host is MainActivity; the stored user may be null, in which case the
        // user-derived fields stay unset.
        user = ((MainActivity)getLifecycleActivity()).retrieveObjectFromSharedPreferences();


        if (user !=null){
            sequence = user.getDeliverySequence();
            customerNo = user.getCustomerNumber();
            mEmail = user.getEmail();
            // The lock request needs both the order number and the user's email, so it is only
            // built when both are present.
            if (mOrderNo!=null){
                mOrderLockUnlockRequest = new OrderLockUnlockRequest();
                mOrderLockUnlockRequest.setDrporderno(mOrderNo);
                mOrderLockUnlockRequest.setUseremail(user.getEmail());
            }
        }
        // The adapter must exist before setUpUI or refreshView call resetRecyclerView, and the
        // menu is set up after the views are bound by the inflation above.
        initRecyclerView();
        setUpFloatingActionMenu();

        return rootView;
    }

    /**
    * {@link Fragment#onAttach(Context)}.
    *
    * @param <Context> context
    * @return void`
    * @see {@link Fragment#onAttach(Context)}
    */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
        }
    }

    /**
     * Method to set up the UI elements
     *
     * @param void
     * @return void`
     */
    @Override
    protected void setUpUI() {
        // Clears the list first so a repeated setup does not show stale rows, then loads the order
        // when a user is known.
        resetRecyclerView();
        if (user !=null){
            performOrderRequest();
        }
        // pull toi refresh data for swipe refresh layout
        int[] colors = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(colors);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while a load-more is running is refused and its spinner hidden; otherwise
                // isPullToRefreshCall makes the response handler clear the adapter before adding
                // the fresh rows.
                if (!isOnLoadMore) {
                    isPullToRefreshCall = true;
                    setSwipeLayoutLoading(true);
                    refreshView("");
                } else {
                    setSwipeLayoutLoading(false);
                }
            }
        });
        // Stops any spinner and then disables the gesture, so the listener above does not fire
        // from user pulls while disabled.
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(false);

    }
    /**
     * Method to set up the floating action menu
     *
     * @param void
     * @return void`
     */
    private void setUpFloatingActionMenu() {
        // The saved or default position is applied before the buttons are added.
        bmb.setUse3DTransformAnimation(false);
        bmb.setDuration(300);
        updateFloatingBtnXY();
        // Runs once per piece the menu's place enum defines, but only indices 0 and 1 add a
        // builder, so any further piece index adds nothing.
        for (int i = 0; i < bmb.getPiecePlaceEnum().pieceNumber(); i++) {
            // Every button shares the theme colour, white piece, the orange highlight, no sub text
            // or ripple, and the same integer padding resource on all four sides of the icon.
            HamButton.Builder builder = new HamButton.Builder()
                    .normalColor(ContextCompat.getColor(requireContext(), R.color.nzs_text_color_theme))
                    .pieceColor(Color.WHITE).containsSubText(false)
                    .imagePadding(new Rect(getResources().getInteger(R.integer.floating_menu_item_icon_padding), getResources().getInteger(R.integer.floating_menu_item_icon_padding), getResources().getInteger(R.integer.floating_menu_item_icon_padding), getResources().getInteger(R.integer.floating_menu_item_icon_padding)))
                    .highlightedColorRes(R.color.nzs_button_color_orange).rippleEffect(false);


            switch (i) {
                // Whole-order receipt is handled by OrderSummaryFragment; if its static instance
                // is null the tap does nothing.
                case 0:
                    builder.normalImageRes(R.drawable.ic_bmb_printe).normalText(getString(R.string.btn_lbl_whole_order_receipt)).listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            if (OrderSummaryFragment.orderSummaryFragment != null) {
                                OrderSummaryFragment.orderSummaryFragment.confirmWholeOrderReceipt();
                            }
                        }
                    });
                    bmb.addBuilder(builder);
                    break;

                // Scanning is also delegated to OrderSummaryFragment, which opens the QR reader;
                // nothing happens if that instance is null.
                case 1:
                    builder.normalImageRes(R.drawable.ic_bmb_scan).normalText(getString(R.string.scan_product)).listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            if (OrderSummaryFragment.orderSummaryFragment != null) {
                                OrderSummaryFragment.orderSummaryFragment.goToQRReaderForScanReceiptItemFragment();
                            }
                        }
                    });
                    bmb.addBuilder(builder);
                    break;
            }
        }
    }
    /**
     * Method to use in saving the floating button XY positions to shared preference
     *
     * @param void
     * @return void
     */
    public void saveFloatingBtnXY(){
        // Copies the menu's current X and Y into a DTO, pushes the same values to the receipted
        // tab so both tabs show the button in one place, then stores them through MainActivity.
        if (bmb !=null){
            FloatingButtonCodinates floatingButtonCodinates= new FloatingButtonCodinates();
            floatingButtonCodinates.setX(bmb.getX());
            floatingButtonCodinates.setY(bmb.getY());
            if (ReceiptedItemFragment.receiptedItemFragment!=null){
                ReceiptedItemFragment.receiptedItemFragment.updateFloatingBtnXYFromOutSide(bmb.getX(),bmb.getY());
            }
            ((MainActivity)getLifecycleActivity()).saveFloatingButtonLocations(floatingButtonCodinates);
        }
    }
    /**
     * Method to use in restooring the floating button XY positions from shared preference
     *
     * @param void
     * @return void
     */
    private void updateFloatingBtnXY(){
        if (bmb !=null){
            // A stored position always wins; the computed default is used only when MainActivity
            // has none.
            FloatingButtonCodinates buttonCodinates = ((MainActivity)getLifecycleActivity()).retrieveFloatingButtonLocations();
            if (buttonCodinates!=null){
                bmb.setX(buttonCodinates.getX());
                bmb.setY(buttonCodinates.getY());
            }else{
                Display display = getLifecycleActivity().getWindowManager().getDefaultDisplay();
                DisplayMetrics dm = getResources().getDisplayMetrics();
                Point size = new Point();
                display.getSize(size);
                int width = size.x;
                int height = size.y;
                // Default x is the screen width minus half an inch in pixels and y is half the
                // height; for a 1080 by 1920 screen at 480 dpi, x = 1080 - 240 = 840 and y = 960.
                float newWidth = width - (0.5f * dm.densityDpi);
                float newHeight = height / 2f;
                bmb.setX(newWidth);
                bmb.setY(newHeight);
            }

        }
    }
    /**
     * Method to use in updating the floating button XY and to update from other tabs
     *
     * @param void
     * @return void
     */
    public void updateFloatingBtnXYFromOutSide(float x,float y){
        // Called from the other tab; the null check covers the case where this view is not bound
        // yet or already gone.
        if (bmb !=null){
            bmb.setX(x);
            bmb.setY(y);
        }
    }


    /**
     * Asks the receipted tab to save its position first, then reads the stored location and
     * applies it here, so this tab's menu is placed after that save has run.
     */
    public void saveAndUpdate(){
        if (ReceiptedItemFragment.receiptedItemFragment!=null){
            ReceiptedItemFragment.receiptedItemFragment.saveFloatingBtnXY();
        }
        FloatingButtonCodinates buttonCodinates = ((MainActivity)getLifecycleActivity()).retrieveFloatingButtonLocations();
        if (bmb !=null && buttonCodinates!=null){
            bmb.setX(buttonCodinates.getX());
            bmb.setY(buttonCodinates.getY());
        }
    }
    @Override
    protected void setUpToolBar() {

    }
    /**
     * Method to use in calling the API again
     *
     * @param keyword.
     * @return void
     */
    public void refreshView(String keyword) {
        emptyFeed = true;
        resetRecyclerView();
        if (user !=null){
            performOrderRequest();
        }
    }

    /**
     * Method to used in initializing the the relavenet presentor class for the fragment
     *
     * @param void
     * @return void
     */
    @Override
    public void initializePresenter() {
        // Builds the service chain, stores the presenter in the inherited field and attaches this
        // fragment as its view; later calls cast that field to OrderReceiptPresenter.
        NZSService nzsService = new NZSService();
        OrderReceiptServiceImpl orderReceiptService = new OrderReceiptServiceImpl(nzsService);
        presenter = new OrderReceiptPresenterImpl(getLifecycleActivity(), orderReceiptService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    /**
     * {@link Fragment#onDestroy()}
     *
     * @return void
     */
    @Override
    public void onDestroy() {
        // Clears the static handle so other fragments stop calling into a destroyed instance.
        notReceiptedItemFragment = null;
        super.onDestroy();
    }
    /**
     * Method to overified to set the floating button XY positions. This is required when fragments switch
     *
     * @param void
     * @return void
     */
    @Override
    public void onDestroyView(){
        // The position is saved before the view goes, so the other tab and the next creation of
        // this view restore it.
        saveFloatingBtnXY();
        if (bmb != null) {
            bmb.reboom();
        }
        super.onDestroyView();
    }


    /**
     * Method to to set the visivility of the swipe layout
     *
     * @param <Boolean> isVisibility
     * @return void`
     */
    private void setSwipeLayoutLoading(boolean isVisibility) {

        // At this stage swipe layout may not be ready, so return and avoid execute Null pointer
        if (mSwipeRefreshLayout == null) {
            return;
        }

        if (isVisibility == true) {
            // Both branches post to the layout's queue and recheck for null inside the runnable,
            // since the view may be gone by the time it runs; the state is only changed when it
            // differs.
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mSwipeRefreshLayout != null) {
                            if (!mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(true);
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "setSwipeLayoutLoading: "+e.toString() );
                    }
                }
            });
        } else {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mSwipeRefreshLayout != null) {
                            if (mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "setSwipeLayoutLoading: "+e.toString() );
                    }
                }
            });
        }

    }

    /**
     * Method to to initialize Recycler view
     *
     * @return void
     */
    protected void initRecyclerView() {
        // Vertical list with auto-measure on and nested scrolling off, so it sizes and scrolls
        // with its enclosing layout.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        // Items are not of a fixed size
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Starts empty; rows arrive through updateData in showWholeOrderResponse.
        mStockReceiptOutstandingItemsRecycleItemAdapter = new StockReceiptOutstandingItemsRecycleItemAdapter(getLifecycleActivity(), new ArrayList<>(), false);
        mRecyclerView.setAdapter(mStockReceiptOutstandingItemsRecycleItemAdapter);
    }

    /**
    * performOrderRequest to perform the API call for the whole order
    *
    * @param void
    * @return void
    * {@link OrderReceiptPresenter#getWholeOrder}
    * {@link BaseFragment#setLoading}
    * {@link CommonUtils#isNetworkConnected}
    * {@link BaseFragment#showAlertDialog}
    * */
    public void performOrderRequest() {
        // Falls back to an empty user code when none has been stored.
        String userCode = preferences.getString("USER_CODE", "");
        // Online, it shows the progress style that matches the current mode and asks the presenter
        // for the whole order; the reply arrives in showWholeOrderResponse.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            // show the horizontal progress if is on load more
            if (isOnLoadMore) {
                setHorizontalLoading(true);
            }
            else {
                setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_orders));
            }
            ((OrderReceiptPresenter) presenter).getWholeOrder(mOrderNo,mEmail,userCode);
        }else{
            // Offline no request is made, so the swipe spinner is stopped here, the network-error
            // image replaces the list and a warning dialog is shown.
            setSwipeLayoutLoading(false);
            // show the network error image
            toggleView(true,true);
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
    * share the whole order response with the receipted items fragment as well
    *
    * {@link WholeOrderResponse#getNotReceivedItems()}
    * {@link ReceiptedItemFragment#setReceiptedItems(WholeOrderResponse)}
    * */
    @Override
    public void showWholeOrderResponse(WholeOrderResponse wholeOrderResponse) {
        // hide the progress either on load more progress or swipe to refresh progress

        if (isOnLoadMore) {
            // Hides whichever progress performOrderRequest showed, before the attached check, so
            // the progress never stays up if the fragment has left the screen.
            setHorizontalLoading(false);
            isOnLoadMore = false;
        }
        else {
            setLoading(false, null);
        }
        setSwipeLayoutLoading(false);

        // The response is dropped when the fragment is no longer attached and visible.
        if (isAdded() && isVisible()) {

            // The receipted tab gets the response before the success check, so it receives failed
            // responses as well as successful ones.
            if (ReceiptedItemFragment.receiptedItemFragment!=null && wholeOrderResponse!=null){
                ReceiptedItemFragment.receiptedItemFragment.setReceiptedItems(wholeOrderResponse);
            }


            if (wholeOrderResponse.isSuccess()) {
                // Every successful load, including refreshes, sends the lock request built in
                // onCreateView.
                performLockOrderRequest(mOrderLockUnlockRequest);
                if (wholeOrderResponse.getNotReceivedItems() != null && wholeOrderResponse.getNotReceivedItems().size() > 0) {
                    emptyFeed = false;
                    toggleView(false,false);
                    // On a pull-to-refresh the list is cleared with the same call clearList uses,
                    // so the fresh rows replace the old ones instead of being appended.
                    if (isPullToRefreshCall) {
                        isPullToRefreshCall = false;
                        mStockReceiptOutstandingItemsRecycleItemAdapter.updateData(null, 1);
                    }
                    mStockReceiptOutstandingItemsRecycleItemAdapter.updateData(wholeOrderResponse.getNotReceivedItems(), 0);
                }else{
                    // The empty image is shown only while emptyFeed is still true, that is, when
                    // no rows have been shown since the last reset; OrderSummaryFragment is then
                    // switched to page 1.
                    if (emptyFeed){
                        toggleView(true,false);
                        if (OrderSummaryFragment.orderSummaryFragment!=null){
                            OrderSummaryFragment.orderSummaryFragment.selectPage(1);
                        }
                    }
                }

            } else {

                // Any failed load sets the do-not-unlock flag; in this class only a successful
                // lock response clears it again.
                BaseApplication.getBaseApplication().setDontCallUnLock(true);
                if (emptyFeed){
                    toggleView(true,false);
                }
                // A "fail" status shows its text in a dialog and runs OrderSummaryFragment's
                // callback only when the dialog is confirmed, then returns so the callback below
                // is skipped.
                if (wholeOrderResponse.getResponse() !=null && wholeOrderResponse.getResponse().getStatus() !=null && wholeOrderResponse.getResponse().getStatus().equals("fail") ){
                    showAlertDialog(false, "Warning", wholeOrderResponse.getResponse().getStatusTxt(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (OrderSummaryFragment.orderSummaryFragment!=null){
                                OrderSummaryFragment.orderSummaryFragment.cllBack();
                            }
                        }
                    });
                    return;
                }else{
                    // An expired token clears the session data and returns without the callback.
                    if (wholeOrderResponse.isTokenExpired()) {
                        BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                        return;
                    } else if (wholeOrderResponse.isAPIError() && wholeOrderResponse.getModelState() != null) {
                        // For API errors only the first model-state message is shown.
                        showTopSnackBar(wholeOrderResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(wholeOrderResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }


                }
                // Runs for every failure except token expiry and a "fail" status, which return
                // above. On a "fail" status the dialog's OK button runs it instead.
                if (OrderSummaryFragment.orderSummaryFragment!=null){
                    OrderSummaryFragment.orderSummaryFragment.cllBack();
                }

            }
        }
    }


    /**
     * Perform the order lock request
     *
     * {@link OrderLockUnlockResponse}
     * {@link CommonUtils#isNetworkConnected()}
     * {@link BaseFragment#showAlertDialog}
     */
    private void performLockOrderRequest(OrderLockUnlockRequest request){
        // The lock request needs a connection; offline only a warning dialog is shown and no lock
        // response follows.
        if (CommonUtils.getInstance().isNetworkConnected()){
            ((OrderReceiptPresenter) presenter).lockOder(request);
        }else{
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }
    /**
     * This will notify the lock response
     *
     */
    @Override
    public void showLockOrderResponse(OrderLockUnlockResponse orderLockUnlockResponse) {
          // A successful lock clears the do-not-unlock flag, an expired token clears the session,
          // and any other failure is ignored; nothing happens if the fragment is not attached and
          // visible.
          if (isAdded() && isVisible()){
              if (orderLockUnlockResponse.isSuccess()){
                  BaseApplication.getBaseApplication().setDontCallUnLock(false);
              }else if (orderLockUnlockResponse.isTokenExpired()){
                  BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                  }
          }
    }


/**
* performGetProductDetailsBySkuRequest to perform the API call for the product details by SKU
*
* {@link OrderReceiptPresenter#getProductDetailsBySku}
* {@link BaseFragment#setLoading}
* {@link CommonUtils#isNetworkConnected}
* {@link BaseFragment#showTopSnackBar}
* */
    private void performGetProductDetailsBySkuRequest(String code,String sequence, String customerNumber, String orderNumber,String mEmail) {
        // Online it shows the product loading message and asks the presenter, with an empty final
        // argument; offline only a snack bar is shown.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));

            ((OrderReceiptPresenter) presenter).getProductDetailsBySku(code,sequence, customerNumber,orderNumber,mEmail,"");
        }else{
            showTopSnackBar("No internet connection was found", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    /**
     * Method to used in displaying the products in correct places
     *
     * @param <ProductByCodeFeaturedItemsResponse> productByCodeFeaturedItemsResponse
     * @return void
     */
    @Override
    public void showGetProductDetailsBySkuResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
        // Loading is hidden before the attached check so the progress is removed even when the
        // response is dropped.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (productByCodeFeaturedItemsResponse.isSuccess()) {
                // A success without an item code is treated as no match and reported in a dialog.
                if (productByCodeFeaturedItemsResponse.getItmCode() == null) {
                    showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    // MainActivity maps the response to an Item, which is then opened in the
                    // product detail screen.
                    Item item = ((MainActivity) getLifecycleActivity()).mapToItemObject(productByCodeFeaturedItemsResponse);
                    goToProductDetailVariantReiptFragment(item);
                }
            } else {
                // Failures are handled as for the whole-order load, but without calling back into
                // OrderSummaryFragment.
                if (productByCodeFeaturedItemsResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());

                } else if (productByCodeFeaturedItemsResponse.isAPIError() && productByCodeFeaturedItemsResponse.getModelState() !=null) {
                        showTopSnackBar(productByCodeFeaturedItemsResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(productByCodeFeaturedItemsResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }
    /**
     * This and the following empty methods satisfy ReceiptedOrderView; this fragment ignores these
     * responses.
     */
    @Override
    public void showOrderSkuListResponse(OrderSkuListResponse orderSkuListResponse) {

    }

    @Override
    public void showProductByOrderNo(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }

    @Override
    public void showReceiptOneOrMoreProductResponse(ReceiptOneOrMoreProductResponse receiptOneOrMoreProductResponse) {
    }

    @Override
    public void showWholeOrderReceiptResponse(WholeOrderReceiptResponse wholeOrderReceiptResponse) {

    }

    @Override
    public void showAddLabelResponse(AddLabelResponse response) {

    }

    @Override
    public void showReceivedOrder(ReceivedProductItemResponse receivedProductItemResponse) {

    }

    @Override
    public void showUpdateReceiptProductResponse(UpdateReceiptProductResponse updateReceiptProductResponse) {

    }

    /**
     * Public counterpart of resetRecyclerView for other fragments; both empty the adapter with the
     * same call.
     */
    public void clearList(){
        // clear the outstanding items list
        mStockReceiptOutstandingItemsRecycleItemAdapter.updateData(null, 1);
    }
    private void resetRecyclerView() {
        // reset the adapter
        mStockReceiptOutstandingItemsRecycleItemAdapter.updateData(null, 1);
    }


    /**
     * bringToFront keeps the bar drawn above the list; the call is skipped when the view is not
     * bound.
     */
    public void setHorizontalLoading(boolean horizontalLoading) {
        if (horizontalProgress != null) {
            horizontalProgress.bringToFront();
            horizontalProgress.setVisibility(horizontalLoading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Saves the menu position first so it is restored when the user returns from the detail
     * screen.
     */
    private void goToProductDetailVariantReiptFragment(Item item) {
        saveFloatingBtnXY();
        // When BaseApplication holds a breadcrumb parent, the detail screen replaces the child of
        // that parent's parent container, with the back-stack flag set; otherwise MainActivity
        // adds it.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ProductDetailVariantReiptFragment productDetailVariantReiptFragment = new ProductDetailVariantReiptFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().
                    getParentFragment()).replaceChildFragment(ProductDetailVariantReiptFragment.newInstance(item,false,false,false), true, ProductDetailVariantReiptFragment.getTAG());

        } else {
            ProductDetailVariantReiptFragment productDetailVariantReiptFragment = new ProductDetailVariantReiptFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(ProductDetailVariantReiptFragment.newInstance(item,false,false,false), ProductDetailVariantReiptFragment.getTAG());
        }

    }




    /**
     * Product lookup runs only for a non-empty order number and uses the sequence, customer number
     * and email stored in onCreateView.
     */
    public void callProductDetails(String modelCode){
        if (mOrderNo!=null && !mOrderNo.isEmpty()){
            performGetProductDetailsBySkuRequest(modelCode,sequence, customerNo,mOrderNo,mEmail);
        }
    }

    /**
     * true shows the image and hides the list, with networkError choosing the error image over the
     * empty-data one; false shows the list; nothing happens while either view is unbound.
     */
    private void toggleView(boolean toggle,boolean networkError) {
        if (mEmptyFeedMessage!=null && mRecyclerView!=null){
            if (toggle){
                mEmptyFeedMessage.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                if (networkError){
                    mEmptyFeedMessage.setImageResource((R.drawable.network_error_image));
                }else{
                    mEmptyFeedMessage.setImageResource((R.drawable.empty_data_image));
                }
            }else{
                mEmptyFeedMessage.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }

    }
    /**
     * Fixed tag used for tracking in onCreate and available to other classes.
     */
    public static String getTAG() {
        return "NotReceiptedItemFragment";
    }



}
