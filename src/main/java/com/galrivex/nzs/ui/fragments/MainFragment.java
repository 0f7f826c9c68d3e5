/*
 * Hosts the app's bottom tab bar in a FragmentTabHost and builds the set of tabs from the stored
 * login response. Tab clicks pass through confirmation dialogs while a PO receipt or order summary
 * screen is open, and the device back button is forwarded to the current tab's container fragment.
 * onCreateView binds the views, publishes the instance in a static field, registers it as the
 * activity's back listener and loads the login response; setupViewPager reads that response, so it
 * relies on the load having run first. Tabs are found by matching their indicator text against
 * string resources, so lookups for tabs this user does not get return -1. The fragment is also the
 * view of an STK quote presenter: it sends stock-room delete and cash-sales user requests and
 * stores the cash-sales result in shared preferences as the customer record.
 */
package com.galrivex.nzs.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTabHost;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.google.gson.Gson;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.STKQuoteServiceImpl;
import com.galrivex.nzs.dto.OrderDetailCheckout;
import com.galrivex.nzs.dto.STKQuoteVarianceItem;
import com.galrivex.nzs.model.entities.response.ConfigResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.SingleSearchResponse;
import com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.STKQuotePresenter;
import com.galrivex.nzs.mvp.presenters.STKQuotePresenterImpl;
import com.galrivex.nzs.mvp.views.STKQuoteView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.fragmentcontainers.CartContainerFragment;
import com.galrivex.nzs.ui.fragments.fragmentcontainers.CustomersContainerFragment;
import com.galrivex.nzs.ui.fragments.fragmentcontainers.HomeContainerFragment;
import com.galrivex.nzs.ui.fragments.fragmentcontainers.MoreTabsContainerFragment;
import com.galrivex.nzs.ui.fragments.fragmentcontainers.MyOrdersContainerFragment;
import com.galrivex.nzs.ui.fragments.fragmentcontainers.QRReaderContainerFragment;
import com.galrivex.nzs.ui.fragments.poreceipt.GetPOReceiptNoFragment;
import com.galrivex.nzs.ui.fragments.poreceipt.LotDetailsFragment;
import com.galrivex.nzs.ui.fragments.poreceipt.POAddUnitFragment;
import com.galrivex.nzs.ui.fragments.poreceipt.POGetProductCodeScanFragment;
import com.galrivex.nzs.ui.fragments.poreceipt.POOutstandingFragment;
import com.galrivex.nzs.ui.fragments.poreceipt.POReceiptDetailsFragment;
import com.galrivex.nzs.ui.fragments.poreceipt.POReceiptSummaryFragment;
import com.galrivex.nzs.ui.fragments.poreceipt.ProductDetailPOReceiptFragment;
import com.galrivex.nzs.ui.fragments.stockreceipt.OrderSummaryFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseBackPressedListener;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.List;

public class MainFragment
        extends BaseFragment
        implements BaseBackPressedListener.OnBackPressedListener, STKQuoteView {
    /**
     * Built from the runtime class's simple name and used only for logging; getTAG() returns a
     * fixed literal instead.
     */
    final String TAG = getClass().getSimpleName();

    private final int mDefaultTab = -1;
    /**
     * Private preferences file named after the package, opened in onCreateView; the request
     * methods read USER_CODE and IS_FIRST_TIME_CASH_SALE_CALL from it.
     */
    private SharedPreferences preferences;
    /**
     * Loaded in onCreateView; setupViewPager reads the guest flag and internal flag from it to
     * decide which tabs exist.
     */
    private LoginResponse loginResponse;

    /**
     * Bound by ButterKnife in onCreateView; methods that may run before binding check it for null
     * and return early.
     */
    @BindView(R.id.tab_host)
    FragmentTabHost mTabHost;

    /**
     * Set to the instance whose view was last created, so other screens and the cash-sales
     * callback can reach the live tab host.
     */
    public static MainFragment mainFragment;

    public MainFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the requested tab index in the arguments under "BUNDLE_EXTRA".
     */
    public static MainFragment newInstance(int defaultTab) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putInt("BUNDLE_EXTRA", defaultTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            // Locks the host activity to portrait before inflating the layout.
            getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            view = inflater.inflate(R.layout.fragment_main, container, false);
            Log.d(TAG, "onCreateView");
            // Binding must follow inflation so that mTabHost refers to the tab host in this view.
            ButterKnife.bind(this, view);
            mainFragment = this;
            preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);

            ((MainActivity) getLifecycleActivity()).setOnBackPressedListener(this);
            loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }
        return view;
    }

    @Override
    protected void setUpToolBar() {

    }

    @Override
    public void initializePresenter() {
        // Wires the service into the presenter and attaches this fragment as the view, so results
        // come back through the show callbacks below.
        STKQuoteServiceImpl stkQuoteService = new STKQuoteServiceImpl(new NZSService());
        presenter = new STKQuotePresenterImpl(getLifecycleActivity(), stkQuoteService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        try {
            // Tabs are built first so that the delayed cart switch below can find the cart tab by
            // index.
            setupViewPager();

            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (!loginResponse.getStockRoomCode().isEmpty()) {
                // The cash-sales lookup is made only for internal flag "2" with a non-empty stock
                // room; for example flag "1", or flag "2" with an empty stock room, sends no
                // request.
                if (loginResponse.getInternalFlag() != null && !loginResponse.getInternalFlag().isEmpty() && loginResponse.getInternalFlag().equals("2")) {
                    // Defaults to true, so the first launch sends the request; the flag is cleared
                    // only when the request is actually sent while online.
                    if (preferences.getBoolean("IS_FIRST_TIME_CASH_SALE_CALL", true)) {
                        performSetCashSalesUserInforRequest(loginResponse.getStockRoomCode());
                    }
                }
            }

            // A checkout saved in shared preferences means the user left one unfinished; the cart
            // tab is selected after a 2-second delay.
            OrderDetailCheckout orderDetail = CommonUtils.getInstance().getOrderDetailObjFromSharedPref(getLifecycleActivity());
            if (orderDetail != null) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Switch to the cart tab for a pending checkout
                        changeSelectedTab(getTabIndex(R.string.bottom_bar_cart));
                    }
                }, 2000);
            }
        } catch (Exception e) {
            // Any failure while building tabs or reading preferences is logged and the UI stays as
            // far as it got.
            Log.e(TAG, "setUpUI: " + e.toString());
        }

    }

    /**
     * Adds tabs in a fixed order and skips some of them, so their indexes shift: a non-guest with
     * flag "1" gets Home 0, My Orders 1, QR 2, Cart 3, Support 4, More 5, while a guest with flag
     * "3" gets Home 0, QR 1, Cart 2, More 3.
     */
    private void setupViewPager() {
        // FragmentTabHost tags each container fragment with its tab's tag, the label string, which
        // is what doBack looks up with findFragmentByTag.
        mTabHost.setup(getLifecycleActivity(), getChildFragmentManager(), R.id.realtabcontent);
        mTabHost.addTab(mTabHost.newTabSpec(getString(R.string.bottom_bar_home))
                        .setIndicator(getTabIndicator(mTabHost.getContext(), R.string.bottom_bar_home, R.drawable.bottom_tab_home_selector)),
                HomeContainerFragment.class, null);
        // Guest users get no My Orders tab.
        if (!loginResponse.isIsGuestUser()) {
            mTabHost.addTab(mTabHost.newTabSpec(getString(R.string.bottom_bar_my_orders))
                            .setIndicator(getTabIndicator(mTabHost.getContext(), R.string.bottom_bar_my_orders, R.drawable.bottom_tab_my_orders_selector)),
                    MyOrdersContainerFragment.class, null);
        }

        mTabHost.addTab(mTabHost.newTabSpec(getString(R.string.bottom_bar_qr_reader))
                        .setIndicator(getTabIndicator(mTabHost.getContext(), R.string.bottom_bar_qr_reader, R.drawable.bottom_tab_qr_reader_selector)),
                QRReaderContainerFragment.class, null);

        mTabHost.addTab(mTabHost.newTabSpec(getString(R.string.bottom_bar_cart))
                        .setIndicator(getTabIndicator(mTabHost.getContext(), R.string.bottom_bar_cart, R.drawable.bottom_tab_cart_selector)),
                CartContainerFragment.class, null);

        // The support tab, which click handling and changeTab call "Customers", exists only for
        // internal flags "1" and "2".
        if (loginResponse.getInternalFlag().equals("1") || loginResponse.getInternalFlag().equals("2")) {
            mTabHost.addTab(mTabHost.newTabSpec(getString(R.string.bottom_bar_support))
                            .setIndicator(getTabIndicator(mTabHost.getContext(), R.string.bottom_bar_support, R.drawable.bottom_tab_support_selector)),
                    CustomersContainerFragment.class, null);
        }

        // The More tab exists for internal flags "1", "2" and "3".
        if (loginResponse.getInternalFlag().equals("1") || loginResponse.getInternalFlag().equals("2") || loginResponse.getInternalFlag().equals("3")) {
            mTabHost.addTab(mTabHost.newTabSpec(getString(R.string.bottom_bar_more))
                            .setIndicator(getTabIndicator(mTabHost.getContext(), R.string.bottom_bar_more, R.drawable.bottom_tab_more_selector)),
                    MoreTabsContainerFragment.class, null);
        }
        // Removes the strip under the tabs and the dividers between them so only the custom
        // indicator views show.
        mTabHost.getTabWidget().setStripEnabled(false);
        mTabHost.getTabWidget().setDividerDrawable(null);

        // Each existing tab view gets its own click listener, so a tap goes through
        // showExitAlertConfirmation instead of switching directly; the label passed must match a
        // case in changeTab.
        if (getTabIndex(R.string.bottom_bar_home) > -1) {
            mTabHost.getTabWidget().getChildAt(getTabIndex(R.string.bottom_bar_home)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showExitAlertConfirmation("Home");
                }
            });
        }
        if (getTabIndex(R.string.bottom_bar_my_orders) > -1) {
            mTabHost.getTabWidget().getChildAt(getTabIndex(R.string.bottom_bar_my_orders)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showExitAlertConfirmation("My Orders");
                }
            });
        }
        if (getTabIndex(R.string.bottom_bar_qr_reader) > -1) {
            mTabHost.getTabWidget().getChildAt(getTabIndex(R.string.bottom_bar_qr_reader)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showExitAlertConfirmation("QR Reader");
                }
            });
        }
        if (getTabIndex(R.string.bottom_bar_cart) > -1) {
            mTabHost.getTabWidget().getChildAt(getTabIndex(R.string.bottom_bar_cart)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showExitAlertConfirmation("Cart");
                }
            });
        }
        if (getTabIndex(R.string.bottom_bar_support) > -1) {
            mTabHost.getTabWidget().getChildAt(getTabIndex(R.string.bottom_bar_support)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showExitAlertConfirmation("Customers");
                }
            });
        }
        if (getTabIndex(R.string.bottom_bar_more) > -1) {
            mTabHost.getTabWidget().getChildAt(getTabIndex(R.string.bottom_bar_more)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showExitAlertConfirmation("More");
                }
            });
        }

        // Asks the application to refresh the cart count now that the cart tab exists.
        BaseApplication.getBaseApplication().setItemCountToCart();

        // Restores the customer badge on the support tab if the activity reports that a customer
        // is already set.
        if (MainActivity.mainActivity != null && MainActivity.mainActivity.isSetCustomer()) {
            setCustomerFlagToTabItem(true);
        }
    }

    /**
     * Maps a click label to its tab switch; each case first calls callMoreTabAndClearBackStack,
     * which acts only when leaving the More tab, and an unknown label does nothing.
     */
    private void changeTab(String tabText) {
        switch (tabText) {
            case "Home":
                callMoreTabAndClearBackStack();
                callHomeTab();
                break;

            case "My Orders":
                callMoreTabAndClearBackStack();
                callMyOrdersTab();
                break;

            case "QR Reader":
                callMoreTabAndClearBackStack();
                callQRTab();
                break;

            case "Cart":
                callMoreTabAndClearBackStack();
                callCartTab();
                break;

            case "Customers":
                callMoreTabAndClearBackStack();
                callCustomersTab();
                break;

            case "More":
                callMoreTabAndClearBackStack();
                callMoreTab();
                break;
        }
    }

    /**
     * Keeps fragments and their titles in two parallel lists, so position n in getItem and
     * getPageTitle refers to the nth addFragment call.
     */
    static class Adapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }

        /**
         * Empties both lists together so they stay the same length, then notifies the pager that
         * its data changed.
         */
        public void clearData() {
            if (mFragments != null) {
                mFragments.clear();
            }
            if (mFragmentTitles != null) {
                mFragmentTitles.clear();
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Unregisters before destruction so the activity stops calling doBack on a fragment that is
     * going away.
     */
    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).setOnBackPressedListener(null);
        super.onDestroy();
    }

    /**
     * Switches only when Home is not already current; tab tags are the label strings, so the
     * comparison is against the resource text.
     */
    public void callHomeTab() {
        if (!mTabHost.getCurrentTabTag().equals(getLifecycleActivity().getString(R.string.bottom_bar_home))) {
            mTabHost.setCurrentTab(getTabIndex(R.string.bottom_bar_home));
        }
    }

    public void callMyOrdersTab() {
        if (!mTabHost.getCurrentTabTag().equals(getLifecycleActivity().getString(R.string.bottom_bar_my_orders))) {
            mTabHost.setCurrentTab(getTabIndex(R.string.bottom_bar_my_orders));
        }
    }

    public void callQRTab() {
        if (!mTabHost.getCurrentTabTag().equals(getLifecycleActivity().getString(R.string.bottom_bar_qr_reader))) {
            mTabHost.setCurrentTab(getTabIndex(R.string.bottom_bar_qr_reader));
        }
    }

    public void callCartTab() {
        if (!mTabHost.getCurrentTabTag().equals(getLifecycleActivity().getString(R.string.bottom_bar_cart))) {
            mTabHost.setCurrentTab(getTabIndex(R.string.bottom_bar_cart));
        }
    }

    public void callCustomersTab() {
        if (!mTabHost.getCurrentTabTag().equals(getLifecycleActivity().getString(R.string.bottom_bar_support))) {
            mTabHost.setCurrentTab(getTabIndex(R.string.bottom_bar_support));
        }
    }

    public void callMoreTab() {
        if (!mTabHost.getCurrentTabTag().equals(getLifecycleActivity().getString(R.string.bottom_bar_more))) {
            mTabHost.setCurrentTab(getTabIndex(R.string.bottom_bar_more));
        }
    }

    /**
     * When the More tab is current, asks the activity to send its unlock request before another
     * tab is selected.
     */
    public void callMoreTabAndClearBackStack() {
        if (mTabHost.getCurrentTabTag().equals(getLifecycleActivity().getString(R.string.bottom_bar_more))) {
            ((MainActivity) getLifecycleActivity()).callUnlockRequest();
        }
    }

    /**
     * The order-confirm flag is set only when a switch to the cart actually happens; if the cart
     * is already current, nothing changes.
     */
    public void goToCheckout() {
        if (!mTabHost.getCurrentTabTag().equals(getLifecycleActivity().getString(R.string.bottom_bar_cart))) {
            BaseApplication.getBaseApplication().setOrderConfirm(true);

            mTabHost.setCurrentTab(getTabIndex(R.string.bottom_bar_cart));
        }
    }

    /**
     * null, "" and "0" hide the cart badge and any other string is shown as-is, so "3" shows a
     * badge reading 3; nothing happens before binding or without a cart tab.
     */
    public void setMessageCount(String count) {
        if(mTabHost == null)
            return;
        int itemIndex = getTabIndex(R.string.bottom_bar_cart);

        if(itemIndex != -1) {
            BGABadgeLinearLayout mainContainer = (BGABadgeLinearLayout) mTabHost.getTabWidget().getChildAt(itemIndex).findViewById(R.id.main_container);
            if (count != null && !count.equals("") && !count.equals("0"))
                mainContainer.showTextBadge(count);
            else
                mainContainer.hiddenBadge();
        }
    }

    /**
     * Styles the support tab badge with a green background and transparent text, so showing it
     * marks the tab with a plain green badge rather than readable text.
     */
    public void setCustomerFlagToTabItem(boolean isCustomer) {
        if(mTabHost == null)
            return;
        int itemIndex = getTabIndex(R.string.bottom_bar_support);

        if(itemIndex != -1) {
            BGABadgeLinearLayout mainContainer = (BGABadgeLinearLayout) mTabHost.getTabWidget().getChildAt(itemIndex).findViewById(R.id.main_container);

            mainContainer.getBadgeViewHelper().setBadgeBgColorInt(ContextCompat.getColor(requireContext(), R.color.green));
            mainContainer.getBadgeViewHelper().setBadgeHorizontalMarginDp(10);
            mainContainer.getBadgeViewHelper().setBadgeTextColorInt(ContextCompat.getColor(requireContext(), R.color.transparent));
            if (isCustomer)
                mainContainer.showTextBadge("5");
            else
                mainContainer.hiddenBadge();
        }
    }

    /**
     * Inflates the custom tab view without a parent, and the tab host sizes it; the icon resource
     * is a selector, so it changes with the selected state.
     */
    private View getTabIndicator(Context context, int title, int icon) {
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_tab_custom_view, null);
        ImageView iv = view.findViewById(R.id.tab_icon);
        iv.setImageResource(icon);
        TextView tv = view.findViewById(R.id.tab_text);
        tv.setText(title);
        return view;
    }

    /**
     * Scans the tab views in order and returns the first whose label equals the resource string;
     * for example, Cart in a guest's tab bar is at index 2. It returns -1 if the tab is absent or
     * the tab host is not bound yet.
     */
    private int getTabIndex(int tabTitle) {
        if(mTabHost == null)
            return -1;
        for (int i = 0; i < mTabHost.getTabWidget().getChildCount(); i++) {
            TextView tv = (TextView) mTabHost.getTabWidget().getChildAt(i).findViewById(R.id.tab_text);
            if (tv.getText().toString().equals(getString(tabTitle))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A non-null static instance is taken to mean that screen is open; the PO receipt summary is
     * checked first, then PO receipt details, then order summary, and only the first match shows
     * its message. With none open, the tab changes at once.
     */
    private void showExitAlertConfirmation(String tabValue) {
        if (POReceiptSummaryFragment.poReceiptSummaryFragment != null) {

            String message = getString(R.string.local_db_po_receipt_will_be_erased);
            showPOReceiptDetailsExitAlert(tabValue, message);

        } else if (POReceiptDetailsFragment.poReceiptDetailsFragment != null) {
            String message = getString(R.string.po_screen_exit);
            showPOReceiptDetailsExitAlert(tabValue, message);
        } else if (OrderSummaryFragment.orderSummaryFragment != null) {

            String message = getString(R.string.leave_order_summery);
            showPOReceiptDetailsExitAlert(tabValue, message);
        } else {
            changeTab(tabValue);
        }
    }

    /**
     * OK deletes and unlocks the PO numbers only when both the PO number entry and PO summary
     * screens exist, then switches tabs; Cancel only dismisses. It returns true as soon as the
     * dialog is shown, before the user answers.
     */
    public boolean showPOReceiptDetailsExitAlert(String tabValue, String message) {
        showAlertDialog(true, null, message, getString(R.string.ok), getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (GetPOReceiptNoFragment.getPOReceiptNoFragment != null && POReceiptSummaryFragment.poReceiptSummaryFragment != null)
                    GetPOReceiptNoFragment.getPOReceiptNoFragment.deleteAndUnlockPONumbers();

                changeTab(tabValue);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return true;
    }

    /**
     * This method will call when back button called from parent activity.
     */
    @Override
    public void doBack() {
        // Asks the current tab's container to pop its own back stack; if nothing was popped, the
        // activity is finished.
        try {
            String currentTabTag = mTabHost.getCurrentTabTag();
            boolean poped = false;
            if (currentTabTag.equals(getString(R.string.bottom_bar_home))) {
                poped = ((BaseContainerFragment) getChildFragmentManager().findFragmentByTag(getString(R.string.bottom_bar_home))).popFragment();

            } else if (currentTabTag.equals(getString(R.string.bottom_bar_my_orders))) {
                poped = ((BaseContainerFragment) getChildFragmentManager().findFragmentByTag(getString(R.string.bottom_bar_my_orders))).popFragment();

            } else if (currentTabTag.equals(getString(R.string.bottom_bar_qr_reader))) {
                poped = ((BaseContainerFragment) getChildFragmentManager().findFragmentByTag(getString(R.string.bottom_bar_qr_reader))).popFragment();

            } else if (currentTabTag.equals(getString(R.string.bottom_bar_cart))) {
                poped = ((BaseContainerFragment) getChildFragmentManager().findFragmentByTag(getString(R.string.bottom_bar_cart))).popFragment();

            } else if (currentTabTag.equals(getString(R.string.bottom_bar_support))) {
                poped = ((BaseContainerFragment) getChildFragmentManager().findFragmentByTag(getString(R.string.bottom_bar_support))).popFragment();

            } else if (currentTabTag.equals(getString(R.string.bottom_bar_more))) {
                // On the More tab, open PO and order screens may take the back press instead of a
                // plain pop. Later checks overwrite poped, so when the order summary is open its
                // alert's result decides even if an earlier check also ran.
                if (!BaseApplication.getBaseApplication().isVisiblePreDispatchedOrderScreen()) {
                    if (LotDetailsFragment.lotDetailsFragment == null) {

                        if (POAddUnitFragment.poAddUnitFragment == null) {
                            if (ProductDetailPOReceiptFragment.productDetailPOReceiptFragment != null) {

                                poped = ProductDetailPOReceiptFragment.productDetailPOReceiptFragment.showWholeOrderCancelAlert();
                            }
                        }
                    }
                    // The PO data-clear alert needs the outstanding and summary screens to be open
                    // while no product-code scan or product detail screen is open; otherwise it
                    // falls back to the PO details exit alert.
                    if (POGetProductCodeScanFragment.getPOProductCodeFragment == null
                            && ProductDetailPOReceiptFragment.productDetailPOReceiptFragment == null
                            && POOutstandingFragment.poOutstandingFragment != null
                            && POReceiptSummaryFragment.poReceiptSummaryFragment != null) {
                        poped = POReceiptSummaryFragment.poReceiptSummaryFragment.showPOReceiptDataClearAlert();
                    } else if (POReceiptDetailsFragment.poReceiptDetailsFragment != null) {
                        poped = POReceiptDetailsFragment.poReceiptDetailsFragment.showPOReceiptDetailsExitAlert();
                    }
                    if (OrderSummaryFragment.orderSummaryFragment != null) {
                        poped = OrderSummaryFragment.orderSummaryFragment.showOrderSummeryExitAlert();
                    }

                    // Only when no screen took the back press does the More container pop a
                    // fragment.
                    if (!poped) {
                        poped = ((BaseContainerFragment) getChildFragmentManager().findFragmentByTag(getString(R.string.bottom_bar_more))).popFragment();
                    }
                } else {
                    // While the pre-dispatched order screen is visible, back shows a confirmation
                    // whose OK pops the More container; it counts as handled, so the activity is
                    // not finished.
                    poped = showBackConfirmationAlertForDispatchedOrderScreen();
                }
            }
            // poped is also false for a current tag that matches none of the branches, so the
            // activity is finished in that case too.
            if (!poped) {
                /**
                 * We can not pop any fragment from stack because stack is empty. Now finish activity
                 */
                getLifecycleActivity().finish();
            }
        } catch (Exception e) {
            // Errors such as a missing container fragment are printed and swallowed, so the
            // activity is not finished.
            e.printStackTrace();
        }
    }

    /**
     * The index comes from getTabIndex, so it must be computed after the tabs are built; before
     * binding this is a no-op.
     */
    public void changeSelectedTab(int index) {
        if(mTabHost == null)
            return;
        mTabHost.setCurrentTab(index);
    }

    /**
     * Returns true as soon as the dialog is shown, so doBack does not finish the activity while
     * the user decides.
     */
    private boolean showBackConfirmationAlertForDispatchedOrderScreen() {
        showAlertDialog(true, null, getString(R.string.confirmation_alert_message_order_not_update), getString(R.string.ok), getString(R.string.cancel)
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ((BaseContainerFragment) getChildFragmentManager().findFragmentByTag(getString(R.string.bottom_bar_more))).popFragment();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        return true;
    }

    /**
     * Lets a screen that took over back handling hand it back to this fragment.
     */
    public void enableMainFragmentBackPressedListener() {
        ((MainActivity) getLifecycleActivity()).setOnBackPressedListener(this);
    }

    /**
     * After a 5-second delay reads the stored checkout. If the application holds a breadcrumb
     * parent, the checkout user details screen replaces a child in that parent's container;
     * otherwise the activity adds it.
     */
    private void setCheckoutUserDetails() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                OrderDetailCheckout orderDetail = CommonUtils.getInstance().getOrderDetailObjFromSharedPref(getLifecycleActivity());
                if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {

                    new CheckoutUserDetailFragment();
                    ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(CheckoutUserDetailFragment.newInstance(orderDetail, null), true, CheckoutUserDetailFragment.getTAG());
                } else {
                    new CheckoutUserDetailFragment();
                    ((MainActivity) getLifecycleActivity()).addFragment(CheckoutUserDetailFragment.newInstance(orderDetail, null), CheckoutUserDetailFragment.getTAG());
                }

            }
        }, 5000);

    }

    /**
     * The email falls back to "" when the login response or its email is missing; the item's main
     * flag picks the main or the consignment request. The More tab is selected even when the item
     * is null.
     */
    public void callSTKQuoteMoreTab(STKQuoteVarianceItem stkQuoteVarianceItem) {
        if (stkQuoteVarianceItem != null) {
            String email = "";
            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (loginResponse != null && loginResponse.getEmail() != null) {
                email = loginResponse.getEmail();
            }
            if (stkQuoteVarianceItem.isMainSTK())
                performUpdateOrDeleteMainSTKRRequest(stkQuoteVarianceItem.getStockRoom(), stkQuoteVarianceItem.getCountNumber(), email);
            else
                performUpdateOrDeleteConsignmentSTKRRequest(stkQuoteVarianceItem.getStockRoom(), stkQuoteVarianceItem.getCountNumber(), email);
        }

        callMoreTab();
    }

    /**
     * Opens its own handle on the same package-named file, and writes the JSON and
     * IS_SET_CUSTOMER=true in one apply, so both are saved together.
     */
    public void saveCustomerObjectToSharedPreferences(String key, SingleSearchResponse searchResponse) {
        SharedPreferences preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = new Gson().toJson(searchResponse);
        editor.putString(key, json);
        editor.putBoolean("IS_SET_CUSTOMER", true);
        editor.apply();
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    public void saveBooleanToSharedPreferences(String key, Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Sends the fixed action code "D" with the stock room, count number, email and stored
     * USER_CODE, which defaults to ""; offline it only shows a warning, and no request is sent.
     */
    private void performUpdateOrDeleteMainSTKRRequest(String stockRoom, String countNumber, String emailId) {

        if (CommonUtils.getInstance().isNetworkConnected()) {
            ((STKQuotePresenter) presenter).updateOrDeleteMainSTKR(stockRoom, "D", countNumber, emailId, preferences.getString("USER_CODE", ""));
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Same as the main request, but routed to the presenter's consignment call.
     */
    public void performUpdateOrDeleteConsignmentSTKRRequest(String stockRoom, String countNumber, String emailId) {

        if (CommonUtils.getInstance().isNetworkConnected()) {
            ((STKQuotePresenter) presenter).updateOrDeleteConsignmentSTKR(stockRoom, "D", countNumber, emailId, preferences.getString("USER_CODE", ""));
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showUpdateOrDeleteMainSTKRResponse(UpdateOrDeleteSTKRResponse updateOrDeleteSTKRResponse) {
        if (isAdded()) {
            if (isVisible()) {
            }
        }
    }

    @Override
    public void showUpdateOrDeleteConsignmentSTKRResponse(UpdateOrDeleteSTKRResponse updateOrDeleteSTKRResponse) {
        if (isAdded()) {
            if (isVisible()) {
            }
        }
    }


    /**
     * The first-time flag is cleared before the request is sent, so a request that later fails is
     * not retried on the next launch; offline the flag stays true and the next setUpUI tries
     * again.
     */
    private void performSetCashSalesUserInforRequest(String stockRoomCode) {

        if (CommonUtils.getInstance().isNetworkConnected()) {
            saveBooleanToSharedPreferences("IS_FIRST_TIME_CASH_SALE_CALL", false);
            ((STKQuotePresenter) presenter).getCashSalesUserInfo(stockRoomCode);

        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Acts only while the fragment is added and visible, so a result that arrives after it is
     * hidden is dropped.
     */
    @Override
    public void showGetCashSalesUserInfoResultResponse(SingleSearchResponse singleSearchResponse) {
        if (isAdded()) {
            if (isVisible()) {
                if (singleSearchResponse.isSuccess()) {
                    // A successful result without a merchant ID or P group is ignored, and no
                    // customer is saved.
                    if (singleSearchResponse.getMerchantID() == null || singleSearchResponse.getMerchantID().isEmpty() ||
                            singleSearchResponse.getPGroup() == null || singleSearchResponse.getPGroup().isEmpty()) {

                    } else {
                        // Copies the login's internal flag and stock room, with "" when missing,
                        // into the result; its email is filled from the login only when it has
                        // none.
                        LoginResponse loginResponse = MainActivity.mainActivity.retrieveObjectFromSharedPreferences();
                        singleSearchResponse.setInternalFlag(loginResponse.getInternalFlag());
                        if (loginResponse.getStockRoomCode() == null || loginResponse.getStockRoomCode().isEmpty())
                            singleSearchResponse.setStockRoomCode("");
                        else
                            singleSearchResponse.setStockRoomCode(loginResponse.getStockRoomCode());

                        if (singleSearchResponse.getEmail() == null || singleSearchResponse.getEmail().isEmpty()) {
                            singleSearchResponse.setEmail(loginResponse.getEmail());
                        }
                        // Saved under CUSTOMER_INFO, then the support tab badge is set through the
                        // static instance.
                        saveCustomerObjectToSharedPreferences("CUSTOMER_INFO", singleSearchResponse);
                        if (mainFragment != null) {
                            mainFragment.setCustomerFlagToTabItem(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fixed tag literal, used as the name for this fragment.
     */
    public static String getTAG() {
        return "MainFragment";
    }

    @Override
    public void showConfigResponse(ConfigResponse configResponse) {

    }
}
