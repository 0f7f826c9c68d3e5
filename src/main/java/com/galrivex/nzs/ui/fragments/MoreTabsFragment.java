/*
 * Shows a grid of operation tiles and lets the user attach or remove a stock room user code that
 * decides which tiles appear. The tile set depends on the internal flag in the login object that
 * MainActivity keeps in SharedPreferences and on the STATUS_ADDED_USER_CODE preference. A code
 * typed into the dialog is looked up through the order presenter, and a successful answer is
 * written back into the saved login object before the grid is rebuilt. For internal flag "2" a
 * second lookup through the customer presenter fetches cash sales user info and saves it as the
 * current customer. The public call methods set a flag on BaseApplication and then open the chosen
 * screen, either in the breadcrumb parent's container or through MainActivity.
 */
package com.galrivex.nzs.ui.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.CustomerServiceImpl;
import com.galrivex.nzs.domain.OrderServiceImpl;
import com.galrivex.nzs.dto.MoreOptionsItem;
import com.galrivex.nzs.model.entities.response.CourierChargesResponse;
import com.galrivex.nzs.model.entities.response.CreateOrderResponse;
import com.galrivex.nzs.model.entities.response.CustomerSearchResponse;
import com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OrderDetailResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.SingleSearchResponse;
import com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse;
import com.galrivex.nzs.model.entities.response.UserNameByCodeResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.CustomerPresenter;
import com.galrivex.nzs.mvp.presenters.CustomerPresenterImpl;
import com.galrivex.nzs.mvp.presenters.OrderPresenter;
import com.galrivex.nzs.mvp.presenters.OrderPresenterImpl;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.views.CustomerView;
import com.galrivex.nzs.mvp.views.OrderView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.MoreOptionsGridAdapter;
import com.galrivex.nzs.ui.fragments.binMaintenance.BinMaintenanceFragment;
import com.galrivex.nzs.ui.fragments.orderConfirmation.ScanOrderNumberFragment;
import com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT.PM_select_zone;
import com.galrivex.nzs.ui.fragments.pod.VoiceToTextAndScanOrderNoFragment;
import com.galrivex.nzs.ui.fragments.poreceipt.POReceiptPreReceiptFragmnet;
import com.galrivex.nzs.ui.fragments.preDispatchOrders.QRReaderForScanOrderLineNoFragment;
import com.galrivex.nzs.ui.fragments.reportingSection.ReportingOptionsFragment;
import com.galrivex.nzs.ui.fragments.stockAdjustment.StockAdjustmentFragment;
import com.galrivex.nzs.ui.fragments.stockreceipt.QRReaderForScanOrderNoFragment;
import com.galrivex.nzs.ui.fragments.stocktake.InitialMenuFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;

/**
 * Acts as both OrderView and CustomerView so that each of its two presenters can deliver results
 * to it. Most of those callbacks are empty here.
 */
public class MoreTabsFragment extends BaseFragment implements OrderView, CustomerView {
    /**
     * Log tag, built from the runtime class name.
     */
    final String TAG = getClass().getSimpleName();
    /**
     * Static handle to the live instance. onCreateView sets it, onDestroy clears it, and
     * setUpToolBar passes it to MainActivity's search bar setup.
     */
    public static MoreTabsFragment moreTabsFragment;
    /**
     * Rebuilt from scratch by setItemsList every time the code status changes, then wrapped in a
     * new adapter.
     */
    private ArrayList<MoreOptionsItem> mOptionsList;
    private MoreOptionsGridAdapter mGridAdapter;
    /**
     * Second presenter, kept beside the inherited presenter field. It serves only the cash sales
     * lookup, whose result arrives in showGetCashSalesUserInfoResultResponse.
     */
    protected Presenter mCustomerViewPresenter;
    @BindView(R.id.grid_view)
    GridView mOptionsGrid;
    @BindView(R.id.btn_remove_room_code)
    Button btnRemoveStockRoomCode;
    @BindView(R.id.btn_enter_room_code_default)
    Button btnEnterStockRoomCode;
    /**
     * The most recently shown user code dialog. It is dismissed on pause, on destroy and when the
     * keyboard Done action is used.
     */
    private AlertDialog aDialog;
    /**
     * Private preferences file named after the app package. It holds the status flags, USER_CODE
     * and the JSON copy of the login object under USER_INFO.
     */
    private SharedPreferences preferences;
    /**
     * Trimmed code from the dialog. It is kept until the lookup answers so that the success path
     * can persist it, and it is then reset to empty.
     */
    private String mUserCode;
    private final boolean isDefaultBtnClick = false;
    /**
     * Mirrors the STATUS_ADDED_USER_CODE preference. It is read in setUpUI, set true after a
     * successful lookup and false on removal, and it drives both the tile list and whether the
     * remove button is shown.
     */
    Boolean statusAddedUserCode = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays null if inflation throws. In that case the method returns null after logging the
        // error.
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_more_tabs, container, false);
            ButterKnife.bind(this, view);
            // The static handle is set here, so other code can reach this fragment once its view
            // exists.
            moreTabsFragment = this;
            // This must succeed before setUpUI runs, because setUpUI reads the saved status flag
            // from these preferences.
            preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
            Log.d(TAG, "onCreateView");
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return view;
    }


    @Override
    protected void initializePresenter() {
        // Fills the inherited presenter field. performRequestGetUserNameByCode later casts it to
        // OrderPresenter, so it has to be an OrderPresenterImpl.
        OrderServiceImpl orderService = new OrderServiceImpl(new NZSService());
        presenter = new OrderPresenterImpl(getLifecycleActivity(), orderService, new AppScheduler());
        // Attaching this view lets the order presenter call showUserNameByCodeResponse when the
        // lookup finishes.
        presenter.attachView(this);
        presenter.onCreate();


        // Uses the same construction pattern with a customer service. Results return through the
        // CustomerView callbacks.
        CustomerServiceImpl mCustomerService = new CustomerServiceImpl(new NZSService());
        mCustomerViewPresenter = new CustomerPresenterImpl(getLifecycleActivity(), mCustomerService, new AppScheduler());
        mCustomerViewPresenter.attachView(this);
        mCustomerViewPresenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        // Registers this fragment as the breadcrumb parent, so the navigation helpers take the
        // container branch and not the activity branch.
        BaseApplication.getBaseApplication().setParenTFragmentForBreadCrumb(this);


        // Check if Stock Room Code is saved
        // remove button should display if stock room code is saved
        statusAddedUserCode = preferences.getBoolean("STATUS_ADDED_USER_CODE", false);
        // Both branches give the enter button the same background. Only the visibility of the
        // remove button differs.
        if (statusAddedUserCode) {
            btnRemoveStockRoomCode.setVisibility(View.VISIBLE);
            btnEnterStockRoomCode.setBackgroundResource(R.drawable.bg_btn_more_tabs_left);
        } else {
            btnRemoveStockRoomCode.setVisibility(View.GONE);
            btnEnterStockRoomCode.setBackgroundResource(R.drawable.bg_btn_more_tabs_left);
        }
        // Must run after statusAddedUserCode is loaded above, because that flag decides which
        // tiles are added.
        setItemsList();
        mOptionsGrid.setAdapter(new MoreOptionsGridAdapter(getLifecycleActivity(), mOptionsList));
    }

    /**
     * Builds all ten tiles and adds a subset chosen by the login object's internal flag. For flag
     * "1" or "2" with no code there are three tiles (pre-dispatch, POD, reports); with a code the
     * other seven are appended for ten in total. For flag "3" nine tiles are always present, and
     * stock adjustment becomes the tenth only when a code is set. Any other flag, a null flag or a
     * null login object leaves the list empty, so the grid shows nothing.
     */
    private void setItemsList() {

        // The cast assumes the host activity is MainActivity, which supplies the stored login
        // object.
        MainActivity mainActivity = ((MainActivity) getLifecycleActivity());

        LoginResponse loginResponse = mainActivity.retrieveObjectFromSharedPreferences();


        MoreOptionsItem mainOptionOne = new MoreOptionsItem();
        mainOptionOne.setItemName(getResources().getString(R.string.stock_receipts));
        mainOptionOne.setItemImage(R.drawable.mt_stock_receipt);

        MoreOptionsItem mainOptionTwo = new MoreOptionsItem();
        mainOptionTwo.setItemName(getResources().getString(R.string.reports));
        mainOptionTwo.setItemImage(R.drawable.mt_reports);

        MoreOptionsItem mainOptionThree = new MoreOptionsItem();
        mainOptionThree.setItemName(getResources().getString(R.string.pre_dispatch_order_checking));
        mainOptionThree.setItemImage(R.drawable.mt_dispatch_o_checking);

        MoreOptionsItem mainOptionFour = new MoreOptionsItem();
        mainOptionFour.setItemName(getResources().getString(R.string.pod_signature));
        mainOptionFour.setItemImage(R.drawable.mt_pod_signature);

        MoreOptionsItem mainOptionFive = new MoreOptionsItem();
        mainOptionFive.setItemName(getResources().getString(R.string.lbl_stock_take));
        mainOptionFive.setItemImage(R.drawable.mt_stock_take);

        MoreOptionsItem mainOptionSix = new MoreOptionsItem();
        mainOptionSix.setItemName(getResources().getString(R.string.lbl_po_receipt));
        mainOptionSix.setItemImage(R.drawable.mt_po_receipt);

        MoreOptionsItem mainOptionSeven = new MoreOptionsItem();
        mainOptionSeven.setItemName(getResources().getString(R.string.lbl_bin_maintenance));
        mainOptionSeven.setItemImage(R.drawable.mt_bin_maintanance);

        MoreOptionsItem mainOptionEight = new MoreOptionsItem();
        mainOptionEight.setItemName(getResources().getString(R.string.lbl_stock_adjustment));
        mainOptionEight.setItemImage(R.drawable.mt_stock_adjustments);


        MoreOptionsItem mainOptionNine = new MoreOptionsItem();
        mainOptionNine.setItemName(getResources().getString(R.string.lbl_order_confirmation));
        mainOptionNine.setItemImage(R.drawable.mt_order_confirmation);

        MoreOptionsItem mainOptionTen = new MoreOptionsItem();
        mainOptionTen.setItemName(getResources().getString(R.string.lbl_item_pick));
        mainOptionTen.setItemImage(R.drawable.mt_picking_module);


        // The old list is emptied before a new one is assigned, so an adapter still holding the
        // old list sees it as empty.
        if (mOptionsList != null) {
            mOptionsList.clear();
        }
        mOptionsList = new ArrayList<>();

        // Without a login object or internal flag the switch is skipped and the new list stays
        // empty.
        if (loginResponse != null && loginResponse.getInternalFlag() != null) {
            switch (loginResponse.getInternalFlag()) {
                case "1":
                    // Adding to mOptionsList


                    mOptionsList.add(mainOptionThree);
                    mOptionsList.add(mainOptionFour);
                    mOptionsList.add(mainOptionTwo);
                    if (statusAddedUserCode) {
                        mOptionsList.add(mainOptionOne);
                        mOptionsList.add(mainOptionFive);
                        mOptionsList.add(mainOptionSix);
                        mOptionsList.add(mainOptionSeven);
                        mOptionsList.add(mainOptionEight);
                        mOptionsList.add(mainOptionNine);
                        mOptionsList.add(mainOptionTen);
                    }
                    break;
                // Flag "2" produces exactly the same tiles in the same order as flag "1".
                case "2":  // internalFlag = 2
                    // Adding to mOptionsList

                    mOptionsList.add(mainOptionThree);
                    mOptionsList.add(mainOptionFour);
                    mOptionsList.add(mainOptionTwo);
                    if (statusAddedUserCode) {
                        mOptionsList.add(mainOptionOne);
                        mOptionsList.add(mainOptionFive);
                        mOptionsList.add(mainOptionSix);
                        mOptionsList.add(mainOptionSeven);
                        mOptionsList.add(mainOptionEight);
                        mOptionsList.add(mainOptionNine);
                        mOptionsList.add(mainOptionTen);
                    }
                    break;
                // Flag "3" uses a different order that puts stock receipts third. Only the stock
                // adjustment tile is gated on the user code.
                case "3":
                    mOptionsList.add(mainOptionThree);
                    mOptionsList.add(mainOptionTwo);
                    mOptionsList.add(mainOptionOne);
                    mOptionsList.add(mainOptionFour);
                    mOptionsList.add(mainOptionFive);
                    mOptionsList.add(mainOptionSix);
                    mOptionsList.add(mainOptionSeven);
                    mOptionsList.add(mainOptionNine);
                    if (statusAddedUserCode) {
                        mOptionsList.add(mainOptionEight);
                    }
                    mOptionsList.add(mainOptionTen);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void setUpToolBar() {

        // The custom bar is inflated without a parent and attached to the inherited toolbar
        // further down.
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        View customActionBar = inflater.inflate(R.layout.custom_actionbar_home, null);

        SearchView mSearchView = customActionBar.findViewById(R.id.searchView);

        TextView title = customActionBar.findViewById(R.id.title);

        // Adding the view must come before the getParent call below. Until it is added the custom
        // bar has no parent toolbar to adjust.
        mToolBar.addView(customActionBar);

        // The left image opens or closes MainActivity's navigation drawer instead of going back.
        View imageViewBack = customActionBar.findViewById(R.id.imgVback);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getLifecycleActivity()).toggleNavigationDrawer();
            }
        });

        title.setText(R.string.select_options);

        // Remove the toolbar's default padding and insets
        Toolbar parent = (Toolbar) customActionBar.getParent();
        // Clearing padding and content insets lets the custom bar fill the toolbar from edge to
        // edge.
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);

        ((MainActivity) getLifecycleActivity()).setUpSearchBar(mSearchView, moreTabsFragment);
    }

    @OnClick(R.id.btn_enter_room_code_default)
    public void onClickUserCodeBtnDefault(View view) {
        // An empty string opens the dialog with a blank field.
        showAddContractorBarCodeDialog("");
    }

    @OnClick(R.id.btn_remove_room_code)
    public void onClickUserRemoveCodeBtn(View view) {
        // Removes the code at once, with no confirmation step.
        removeContractorCode();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Dismissing the dialog here keeps it from staying attached to a window the fragment is
        // leaving.
        if (aDialog != null) {
            aDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // The static handle is cleared before teardown, so code reaching it sees null instead of a
        // destroyed fragment.
        moreTabsFragment = null;
        if (aDialog != null) {
            aDialog.dismiss();
        }
        super.onDestroy();
    }


    /**
     * Returns a fixed string, unlike TAG, which comes from the runtime class name.
     */
    public static String getTAG() {
        return "MoreTabsFragment";
    }

    /**
     * BaseApplication's load flag keeps this screen from opening again while it is set. This class
     * only sets it to true, so further calls do nothing until it is cleared.
     */
    public void callGRNButton() {
        if (!BaseApplication.getBaseApplication().isLoadOderNoScanScreen()) {
            BaseApplication.getBaseApplication().setLoadOderNoScanScreen(true);
            goToScanOrderNoFragment();
        }
    }

    /**
     * Same guard pattern, using the reporting screen's own load flag.
     */
    public void callReportingButton() {
        if (!BaseApplication.getBaseApplication().isLoadReportingScreen()) {
            BaseApplication.getBaseApplication().setLoadReportingScreen(true);
            goToReportingFragment();
        }
    }

    /**
     * Same guard pattern, for the pre-dispatch order lines screen.
     */
    public void callPreDispatchOrderLinesButton() {
        if (!BaseApplication.getBaseApplication().isLoadPreDispatchOrderLinesScreen()) {
            BaseApplication.getBaseApplication().setLoadPreDispatchOrderLinesScreen(true);
            goToPreDispatchedOrderLines();
        }
    }


    /**
     * Same guard pattern, for the POD screen.
     */
    public void callPODButton() {
        if (!BaseApplication.getBaseApplication().isLoadPODScreen()) {
            BaseApplication.getBaseApplication().setLoadPODScreen(true);
            goToVoiceToTextAndScanFragment();
        }
    }

    /**
     * Unlike the four methods above, this one refreshes the breadcrumb parent before the guard, so
     * the refresh happens even when navigation is skipped.
     */
    public void callStockTake() {
        updateParentPF();
        if (!BaseApplication.getBaseApplication().isLoadStockTakeScreen()) {
            BaseApplication.getBaseApplication().setLoadStockTakeScreen(true);
            goToStockTakeInitialFragment();
        }
    }

    /**
     * Refreshes the breadcrumb parent, then opens the PO receipt screen only if its load flag is
     * not already set.
     */
    public void callPOReceiptButton() {
        updateParentPF();
        if (!BaseApplication.getBaseApplication().isLoadPOReceiptScreen()) {
            BaseApplication.getBaseApplication().setLoadPOReceiptScreen(true);
            goToReceiptPreReceiptFragment();
        }
    }

    /**
     * Same as the stock take entry point, using the bin maintenance load flag.
     */
    public void callBinMaintenanceSection() {
        updateParentPF();
        if (!BaseApplication.getBaseApplication().isLoadBinMaintenanceScreen()) {
            BaseApplication.getBaseApplication().setLoadBinMaintenanceScreen(true);
            goToBinMaintenanceFragment();
        }
    }

    /**
     * Guarded by the item pick scan order flag. The screen it opens is the zone selection
     * fragment.
     */
    public void callPickingModule() {
        updateParentPF();
        if (!BaseApplication.getBaseApplication().isLoadItemPickScanOrderScreen()) {
            BaseApplication.getBaseApplication().setLoadItemPickScanOrderScreen(true);
            goToPickingModuleScanOrder();
        }
    }

    /**
     * Same pattern, using the stock adjustment load flag.
     */
    public void callStockAdjustment() {
        updateParentPF();
        if (!BaseApplication.getBaseApplication().isLoadStockAdjustmentScreen()) {
            BaseApplication.getBaseApplication().setLoadStockAdjustmentScreen(true);
            goToStockAdjustment();
        }
    }

    /**
     * Order confirmation is guarded by the scan order number screen flag.
     */
    public void callOrderConfirmation() {
        updateParentPF();
        if (!BaseApplication.getBaseApplication().isLoadScanOrderNumberScreen()) {
            BaseApplication.getBaseApplication().setLoadScanOrderNumberScreen(true);
            goToOrderConfirmation();
        }
    }

    /**
     * When a breadcrumb parent is registered, its parent fragment is cast to BaseContainerFragment
     * and the new screen replaces the current child there, passing true. Otherwise MainActivity
     * adds the screen directly. The local instance exists only to call newInstance on it.
     */
    private void goToScanOrderNoFragment() {
        updateParentPF();
        QRReaderForScanOrderNoFragment QRReaderForScanOrderNoFragment;
        // updateParentPF has just stored this fragment, so this check selects the container branch
        // whenever the getter returns what was stored.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            QRReaderForScanOrderNoFragment = new QRReaderForScanOrderNoFragment();
            ((BaseContainerFragment) (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())).replaceChildFragment(QRReaderForScanOrderNoFragment.newInstance(), true, QRReaderForScanOrderNoFragment.getTAG());

        } else {
            QRReaderForScanOrderNoFragment = new QRReaderForScanOrderNoFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(QRReaderForScanOrderNoFragment.newInstance(), QRReaderForScanOrderNoFragment.getTAG());
        }
    }

    /**
     * Same two-branch navigation, opening the reporting options screen.
     */
    private void goToReportingFragment() {
        updateParentPF();
        ReportingOptionsFragment reportingOptionsFragment;
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            reportingOptionsFragment = new ReportingOptionsFragment();
            ((BaseContainerFragment) (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())).replaceChildFragment(reportingOptionsFragment.newInstance(), true, ReportingOptionsFragment.getTAG());

        } else {
            reportingOptionsFragment = new ReportingOptionsFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(reportingOptionsFragment.newInstance(), ReportingOptionsFragment.getTAG());
        }
    }

    /**
     * Same two-branch navigation, opening the QR reader for order line numbers.
     */
    private void goToPreDispatchedOrderLines() {
        updateParentPF();
        QRReaderForScanOrderLineNoFragment QRReaderForScanOrderLineNoFragment;
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            QRReaderForScanOrderLineNoFragment = new QRReaderForScanOrderLineNoFragment();
            ((BaseContainerFragment) (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())).replaceChildFragment(QRReaderForScanOrderLineNoFragment.newInstance(), true, QRReaderForScanOrderLineNoFragment.getTAG());

        } else {
            QRReaderForScanOrderLineNoFragment = new QRReaderForScanOrderLineNoFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(QRReaderForScanOrderLineNoFragment.newInstance(), QRReaderForScanOrderLineNoFragment.getTAG());
        }
    }

    /**
     * Same two-branch navigation, opening the voice-to-text and scan screen used for POD.
     */
    private void goToVoiceToTextAndScanFragment() {
        updateParentPF();
        VoiceToTextAndScanOrderNoFragment voiceToTextAndScanOrderNoFragment;
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            voiceToTextAndScanOrderNoFragment = new VoiceToTextAndScanOrderNoFragment();
            ((BaseContainerFragment) (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())).replaceChildFragment(voiceToTextAndScanOrderNoFragment.newInstance(), true, VoiceToTextAndScanOrderNoFragment.getTAG());

        } else {
            voiceToTextAndScanOrderNoFragment = new VoiceToTextAndScanOrderNoFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(voiceToTextAndScanOrderNoFragment.newInstance(), VoiceToTextAndScanOrderNoFragment.getTAG());
        }
    }

    /**
     * Same two-branch navigation, opening the stock take initial menu.
     */
    private void goToStockTakeInitialFragment() {
        updateParentPF();
        InitialMenuFragment initialMenuFragment;
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            initialMenuFragment = new InitialMenuFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(initialMenuFragment.newInstance(), true, InitialMenuFragment.getTAG());
        } else {
            initialMenuFragment = new InitialMenuFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(initialMenuFragment.newInstance(), InitialMenuFragment.getTAG());
        }
    }

    /**
     * Unlike the other helpers, the container branch here calls addMainChildFragment and passes
     * false instead of replacing the child with true.
     */
    private void goToReceiptPreReceiptFragment() {
        updateParentPF();
        POReceiptPreReceiptFragmnet poReceiptPreReceiptFragmnet;
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            poReceiptPreReceiptFragmnet = new POReceiptPreReceiptFragmnet();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).addMainChildFragment(poReceiptPreReceiptFragmnet.newInstance(), false, POReceiptPreReceiptFragmnet.getTAG());
        } else {
            poReceiptPreReceiptFragmnet = new POReceiptPreReceiptFragmnet();
            ((MainActivity) getLifecycleActivity()).addFragment(poReceiptPreReceiptFragmnet.newInstance(), POReceiptPreReceiptFragmnet.getTAG());
        }
    }

    /**
     * Same two-branch navigation, opening bin maintenance.
     */
    private void goToBinMaintenanceFragment() {
        updateParentPF();
        BinMaintenanceFragment binMaintenanceFragment;
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            binMaintenanceFragment = new BinMaintenanceFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(binMaintenanceFragment.newInstance(), true, BinMaintenanceFragment.getTAG());
        } else {
            binMaintenanceFragment = new BinMaintenanceFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(binMaintenanceFragment.newInstance(), BinMaintenanceFragment.getTAG());
        }
    }

    /**
     * Creates the zone selection fragment inline and uses the literal tag "PM_select_zone" in both
     * branches.
     */
    private void goToPickingModuleScanOrder() {
        updateParentPF();
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(new PM_select_zone().newInstance(), true, "PM_select_zone");
        } else {
            ((MainActivity) getLifecycleActivity()).addFragment(new PM_select_zone().newInstance(), "PM_select_zone");
        }
    }

    /**
     * Same two-branch navigation, opening stock adjustment.
     */
    private void goToStockAdjustment() {
        updateParentPF();
        StockAdjustmentFragment stockAdjustmentFragment;
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            stockAdjustmentFragment = new StockAdjustmentFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(stockAdjustmentFragment.newInstance(), true, StockAdjustmentFragment.getTAG());
        } else {
            stockAdjustmentFragment = new StockAdjustmentFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(stockAdjustmentFragment.newInstance(), StockAdjustmentFragment.getTAG());
        }
    }

    /**
     * Same two-branch navigation, opening the scan order number screen.
     */
    private void goToOrderConfirmation() {
        updateParentPF();
        ScanOrderNumberFragment scanOrderNumberFragment;
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            scanOrderNumberFragment = new ScanOrderNumberFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(scanOrderNumberFragment.newInstance(), true, ScanOrderNumberFragment.getTAG());
        } else {
            scanOrderNumberFragment = new ScanOrderNumberFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(scanOrderNumberFragment.newInstance(), ScanOrderNumberFragment.getTAG());
        }
    }

    /**
     * Confirms a successful lookup by showing the resolved user name and stock room code. The OK
     * button only closes the alert.
     */
    public void stockRoomCodeAlert(String userName, String stockRoomCode) {
        showAlertDialog(true, "Information !", "User Name : " + userName + "\nStock Room Code : " + stockRoomCode, getString(R.string.ok), null, (dialog, which) -> dialog.dismiss(), null);

    }

    /**
     * Reverts to the logged-in user's own stock room. It clears any customer selected through the
     * code, writes the stock room code saved at login back into USER_INFO, resets the status flag
     * and stored code, and rebuilds the grid in its reduced form.
     */
    public void removeContractorCode() {
        // Both values come from MainActivity's saved data. The second one is the stock room code
        // that was stored at login.
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        String stockRoomCode = ((MainActivity) getLifecycleActivity()).retrieveUserLogedStockRoomCodeFromSharedPreferences();

        boolean currentCustomerStatus = preferences.getBoolean("STATUS_SET_CUSTOMER_CODE", false);
        // The customer tab flag is cleared before the customer data, so the tab no longer shows a
        // customer that is about to be removed.
        if (currentCustomerStatus) {
            if (MainFragment.mainFragment != null) {
                MainFragment.mainFragment.setCustomerFlagToTabItem(false);
            }
            BaseApplication.getBaseApplication().clearCustomerData();            // if customer data is set, clear it
        }

        // Putting the login-time code back undoes the stock room that showUserNameByCodeResponse
        // wrote into the same object.
        loginResponse.setStockRoomCode(stockRoomCode);
        saveObjectToSharedPreferences("USER_INFO", loginResponse);
        saveBooleanToSharedPreferences("STATUS_ADDED_USER_CODE", false);
        saveUserCodeToSharedPreferences("");

        // The UI and the in-memory flag are updated after the preferences, so the rebuilt grid
        // below uses the cleared status.
        btnRemoveStockRoomCode.setVisibility(View.GONE);
        btnEnterStockRoomCode.setBackgroundResource(R.drawable.bg_btn_more_tabs_left);
        statusAddedUserCode = false;
        setItemsList();
        mOptionsGrid.setAdapter(new MoreOptionsGridAdapter(getLifecycleActivity(), mOptionsList));
    }

    /**
     * The dialog cannot be cancelled by tapping outside it. Both the OK button and the keyboard
     * Done action read the trimmed field and start the lookup, and an empty field only shows a
     * snackbar.
     */
    public void showAddContractorBarCodeDialog(String userCode) {
        AlertDialog.Builder aBuilder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.custom_enter_user_code_dialog, null);
        aBuilder.setView(dialogLayout);
        aBuilder.setCancelable(false);

        EditText etUserCode = dialogLayout.findViewById(R.id.enter_user_code);

        TextView textView = dialogLayout.findViewById(R.id.text_title);
        TextView textTitle = dialogLayout.findViewById(R.id.text_message);
        etUserCode.setText(userCode);
        textView.setText(getResources().getString(R.string.lbl_user_code));
        textTitle.setText(getResources().getString(R.string.lbl_please_enter_user_code));

        etUserCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done is not a dialog button, so the dialog is dismissed explicitly here, even
                // when the field was empty. Returning false leaves the event to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mUserCode = etUserCode.getText().toString().trim();
                    if (!mUserCode.isEmpty()) {
                        performRequestGetUserNameByCode(mUserCode);
                    } else {
                        showTopSnackBar("Please enter user code.", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                    if (aDialog != null) {
                        aDialog.dismiss();
                    }
                }
                return false;
            }
        });

        aBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mUserCode = etUserCode.getText().toString().trim();
                if (!mUserCode.isEmpty()) {
                    performRequestGetUserNameByCode(mUserCode);
                } else {
                    showTopSnackBar("Please enter user code.", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        });
        // The cancel listener does nothing, so pressing cancel only dismisses the dialog.
        aBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Called before the dialog exists. The focus request happens now, and the delayed keyboard
        // call runs after show.
        showKeyboard(etUserCode);
        // aDialog is assigned before show. The Done listener reads the field when it fires, so it
        // finds this dialog.
        aDialog = aBuilder.create();
        aDialog.show();
    }

    /**
     * Requests focus at once, then shows the soft keyboard after a 200 ms delay, which gives the
     * dialog time to attach before the input method is asked.
     */
    public void showKeyboard(final EditText etText) {
        etText.requestFocus();
        etText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager keyboard = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(etText, 0);
            }
        }, 200);
    }

    /**
     * Stores the login object as Gson JSON under the given key. apply writes to disk
     * asynchronously, but later reads from the same preferences object see the new value at once.
     */
    public void saveObjectToSharedPreferences(String key, LoginResponse loginResponse) {
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(loginResponse);
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * Writes one boolean flag through the shared preferences editor.
     */
    public void saveBooleanToSharedPreferences(String key, Boolean bool) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, bool);
        editor.apply();
    }

    /**
     * Always writes under the fixed key USER_CODE. An empty string stands for no code.
     */
    public void saveUserCodeToSharedPreferences(String mUserCode) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("USER_CODE", mUserCode);
        editor.apply();
    }

    /**
     * Order detail results are not handled on this screen. The method only satisfies OrderView.
     */
    @Override
    public void showOrderDetailResponse(OrderDetailResponse orderDetailResponse) {

    }

    /**
     * Shows the loading indicator before calling the presenter. showUserNameByCodeResponse turns
     * it off. When offline, an alert is shown and no request is sent.
     */
    private void performRequestGetUserNameByCode(String userCode) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((OrderPresenter) presenter).getUserNameByCode(userCode);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showCreateOrderResponse(CreateOrderResponse createOrderResponse) {

    }

    @Override
    public void showOrderResponse(Object response) {

    }

    @Override
    public void showStockResponse(Object response) {

    }

    @Override
    public void showLocationsResponse(Object response) {

    }

    @Override
    public void showNearestLocationsResponse(Object response) {

    }

    /**
     * The loading indicator is turned off first on every path. Results are ignored once the
     * fragment is no longer added and visible. A successful answer with a non-empty stockroom is
     * the only case that changes state. For example, stockroom "S5" for internal flag "2" makes
     * USER_INFO hold "S5", grows the grid from three tiles to ten, and then starts the cash sales
     * lookup for "S5".
     */
    @Override
    public void showUserNameByCodeResponse(UserNameByCodeResponse userNameByCodeResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (userNameByCodeResponse.isSuccess()) {
                if (userNameByCodeResponse.getStockroom() != null && !userNameByCodeResponse.getStockroom().isEmpty()) {
                    // The stored login object is updated in place, so every screen that reads
                    // USER_INFO sees the new stock room code.
                    LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
                    // Save login response object to local preference
                    loginResponse.setStockRoomCode(userNameByCodeResponse.getStockroom());
                    saveObjectToSharedPreferences("USER_INFO", loginResponse);


                    // Update user code
                    saveUserCodeToSharedPreferences(mUserCode);


                    // Cleared only after saveUserCodeToSharedPreferences has stored it.
                    mUserCode = "";

                    // Set before setItemsList so the rebuilt list includes the gated tiles.
                    statusAddedUserCode = true;
                    setItemsList();
                    mOptionsGrid.setAdapter(new MoreOptionsGridAdapter(getLifecycleActivity(), mOptionsList));

                    btnRemoveStockRoomCode.setVisibility(View.VISIBLE);
                    btnEnterStockRoomCode.setBackgroundResource(R.drawable.bg_btn_more_tabs_left);
                    // Save the status that a user code was added

                    saveBooleanToSharedPreferences("STATUS_ADDED_USER_CODE", true);
                    // A null name is shown as an empty string in the confirmation alert.
                    String userName = userNameByCodeResponse.getName() != null ? userNameByCodeResponse.getName() : "";
                    stockRoomCodeAlert(userName, userNameByCodeResponse.getStockroom());

                    // The stock room code was just set from a non-empty stockroom, so only the
                    // flag test really decides whether the cash sales lookup runs.
                    if (!loginResponse.getStockRoomCode().isEmpty() && loginResponse.getInternalFlag() != null
                            && !loginResponse.getInternalFlag().isEmpty() && loginResponse.getInternalFlag().equals("2")) {
                        performSetCashSalesUserInforRequest(loginResponse.getStockRoomCode());
                    }
                } else {
                    // A success answer without a stockroom counts as an invalid code, and nothing
                    // is saved.
                    showTopSnackBar("Invalid user code.", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            } else {
                // A failed answer leaves every saved value and the grid unchanged.
                showTopSnackBar("An error occured. Please try again later.", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * Customer search results are not used here. The empty body only satisfies CustomerView.
     */
    @Override
    public void showCustomersSearchResultResponse(CustomerSearchResponse customerSearchResponse) {

    }

    /**
     * Opens the same package-named preferences file directly and writes the customer JSON together
     * with IS_SET_CUSTOMER = true in a single apply.
     */
    public void saveCustomerObjectToSharedPreferences(String key, SingleSearchResponse singleSearchResponse) {
        SharedPreferences.Editor editor = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String json = gson.toJson(singleSearchResponse);
        editor.putString(key, json);
        editor.putBoolean("IS_SET_CUSTOMER", true);
        editor.apply();
    }

    @Override
    public void showCustomersStandardSearchResultResponse(CustomerSearchResponse customerSearchCustomerBody) {

    }

    @Override
    public void showSetCustomersSearchResultResponse(SingleSearchResponse setCustomerSearchResultResponse) {

    }

    @Override
    public void showStockDiscrepancyResponse(StockDiscrepancyResponse stockDiscrepancyResponse) {

    }

    @Override
    public void showCourierChargesResponse(CourierChargesResponse courierChargesResponse) {

    }

    @Override
    public void showLabelPrintResponse(PrintLabelsResponse printLabelsResponse) {

    }

    @Override
    public void showMultipleProductDetailsByProductCodesResponse(Object o) {

    }

    @Override
    public void showGetOrderReferenceResponse(GetOrderReferanceResponse getOrderReferanceResponse) {

    }

    /**
     * Follows the same online check and loading pattern as the user code lookup, but goes through
     * the customer presenter. showGetCashSalesUserInfoResultResponse turns the loading indicator
     * off.
     */
    private void performSetCashSalesUserInforRequest(String stockRoomCode) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((CustomerPresenter) mCustomerViewPresenter).getCashSalesUserInfo(stockRoomCode);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * The response is saved only when the fragment is added and visible, the call succeeded, and
     * both merchant ID and PGroup are non-empty. Otherwise the loading indicator goes off and
     * nothing else changes.
     */
    @Override
    public void showGetCashSalesUserInfoResultResponse(SingleSearchResponse singleSearchResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible() && singleSearchResponse.isSuccess()) {
            if (singleSearchResponse.getMerchantID() != null && !singleSearchResponse.getMerchantID().isEmpty()
                    && singleSearchResponse.getPGroup() != null && !singleSearchResponse.getPGroup().isEmpty()) {

                // Reads the login object through MainActivity's static instance and not through
                // getLifecycleActivity.
                LoginResponse loginResponse = MainActivity.mainActivity.retrieveObjectFromSharedPreferences();

                // Update some data from login object
                singleSearchResponse.setInternalFlag(loginResponse.getInternalFlag());
                // A null or empty stock room code becomes an empty string. Any other value is
                // copied as it is.
                String stockRoomCode = !(loginResponse.getStockRoomCode() != null && !loginResponse.getStockRoomCode().isEmpty()) ? "" : loginResponse.getStockRoomCode();
                singleSearchResponse.setStockRoomCode(stockRoomCode);
                // A missing or empty email in the response is filled from the login object, so the
                // saved customer always carries the login email in that case.
                if (singleSearchResponse.getEmail() == null || singleSearchResponse.getEmail().isEmpty()) {
                    singleSearchResponse.setEmail(loginResponse.getEmail());                // Set Email from login object
                }

                // Save data to shared preference.
                saveBooleanToSharedPreferences("STATUS_SET_CUSTOMER_CODE", true);
                saveCustomerObjectToSharedPreferences("CUSTOMER_INFO", singleSearchResponse);


                // The customer tab is updated only when MainFragment's static instance exists.
                if (MainFragment.mainFragment != null) {
                    MainFragment.mainFragment.setCustomerFlagToTabItem(true);
                }
            }
        }
    }

    /**
     * Makes this fragment the breadcrumb parent again. Every call method and navigation helper
     * calls this first, so screens open in this fragment's parent container.
     */
    public void updateParentPF() {
        BaseApplication.getBaseApplication().setParenTFragmentForBreadCrumb(this);
    }
}
