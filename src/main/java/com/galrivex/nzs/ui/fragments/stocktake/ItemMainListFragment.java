/*
 * Runs a two-tab stock-take screen for one stock room and count number. A ViewPager holds an
 * outstanding-items page at index 0 and a counted-items page at index 1, and a toolbar sort button
 * shows or hides according to the selected tab and flags that the child pages set. Honeywell
 * barcode scans arrive in onBarcodeEvent, which closes any open product detail page and asks the
 * presenter for the product matching the scanned code. The presenter answers through
 * showGetProductDetailForSkuResponse, which opens the product detail count page at most once per
 * flag cycle. A static reference to the live instance is set in onCreateView and cleared in
 * onDestroy, so other screens can call into it.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.honeywell.aidc.BarcodeReadEvent;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.StockTakeServiceImpl;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.model.entities.response.FreezeByConsignmentStkRAvailableCountResponse;
import com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse;
import com.galrivex.nzs.model.entities.response.FreezeStockRoomResponse;
import com.galrivex.nzs.model.entities.response.GetCountListConsignmentSockResponse;
import com.galrivex.nzs.model.entities.response.GetCountListMainSockResponse;
import com.galrivex.nzs.model.entities.response.ItemMainListOutstandingResponse;
import com.galrivex.nzs.model.entities.response.ListMissingProductsResponse;
import com.galrivex.nzs.model.entities.response.LockItemBeforeCountResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.PrintStockVariantReportResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.RecordStockCountResponse;
import com.galrivex.nzs.model.entities.response.UnlockItemAfterCountResponse;
import com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.StockTakePresenter;
import com.galrivex.nzs.mvp.presenters.StockTakePresenterImpl;
import com.galrivex.nzs.mvp.views.StockTakeView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.List;

public class ItemMainListFragment extends BaseFragment implements StockTakeView, MainActivity.HoneywellScannerInterface {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String BUNDLE_EXTRA_STK_ROOM_CODE = "BUNDLE_EXTRA_STK_ROOM_CODE";
    private static final String BUNDLE_EXTRA_COUNT_NUMBER = "BUNDLE_EXTRA_COUNT_NUMBER";
    /**
     * Holds the live instance from onCreateView until onDestroy and is null otherwise, so callers
     * must check for null before use.
     */
    public static ItemMainListFragment itemMainListFragment;
    final String TAG = getClass().getSimpleName();
    @BindView(R.id.coordinator_content)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private SharedPreferences preferences;
    /**
     * Both values come from the arguments and stay null when none were given. They are passed to
     * both child pages, to every presenter request and to the product detail page.
     */
    private String mSTKRoomCode = null;
    private String mCountNumber = null;
    /**
     * Holds 0 for the outstanding tab and 1 for the counted tab, matching the page order in
     * setupViewPager. It stays 0 until a tab-selected callback fires.
     */
    private int currentTabPosition;
    private String currentTabTag = null;
    /**
     * Set by the child pages through hideButtonsCount and hideButtonsOutstanding and read by
     * hideSortButton for the matching tab.
     */
    private boolean sortHiddenCount = false;
    private boolean sortHiddenOutstanding = false;
    /**
     * Sort button assigned in setUpToolBar; hideSortButton dereferences it, so the toolbar must
     * exist before any tab or hide call reaches it.
     */
    private ImageView imageView;
    private ItemsSortByBottomSheetFragment bottomSheet;
    /**
     * Holds the last scanned code after the leading-zero strip, and is handed to the product
     * detail page when it opens.
     */
    private String mQRCode = null;
    /**
     * Email from the stored login, sent with product lookups; it stays null if no login is stored.
     */
    private String mEmail = null;

    /**
     * Packs the room code and count number into the arguments so that onCreate can restore them.
     */
    public static ItemMainListFragment newInstance(String stkRoomCode, String countNumber) {
        ItemMainListFragment fragment = new ItemMainListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_EXTRA_STK_ROOM_CODE, stkRoomCode);
        bundle.putString(BUNDLE_EXTRA_COUNT_NUMBER, countNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fixed name passed to the activity tracker in onCreate.
     */
    public static String getTAG() {
        return "ItemMainListFragment";
    }

    public int getCurrentTabPosition() {
        return currentTabPosition;
    }

    public String getCurrentTabTag() {
        return currentTabTag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }

        // Preferences file named after the app package; performProductDetailForSkuRequest reads
        // USER_CODE from it.
        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);

        if (getArguments() != null) {
            mSTKRoomCode = getArguments().getString(BUNDLE_EXTRA_STK_ROOM_CODE);
            mCountNumber = getArguments().getString(BUNDLE_EXTRA_COUNT_NUMBER);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Any failure during inflation, binding or registration is logged and swallowed, so the
        // method can return null or a partly set-up view.
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_item_main_list, container, false);

            Log.d(TAG, "onCreateView");

            ButterKnife.bind(this, view);
            ((MainActivity) getLifecycleActivity()).registerReceiver(this);
            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (loginResponse != null) {
                mEmail = loginResponse.getEmail();
            }
            // Published only after binding succeeds, so the static field never points at an
            // instance whose inflation failed.
            itemMainListFragment = this;
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return view;
    }

    @Override
    protected void initializePresenter() {
        // Presenter results come back through the StockTakeView show methods below, on this
        // instance.
        StockTakeServiceImpl stkService = new StockTakeServiceImpl(new NZSService());
        presenter = new StockTakePresenterImpl(getLifecycleActivity(), stkService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        // Sets the adapter first, so that the deferred setupWithViewPager finds pages and titles
        // to build tabs from.
        setupViewPager(mViewPager);

        // Runs setupWithViewPager on the TabLayout's message queue after the current pass; a
        // NullPointerException there is printed rather than thrown.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                try{
                    mTabLayout.setupWithViewPager(mViewPager);
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
            }
        });

        // Draw a divider between the tabs
        View tabStrip = mTabLayout.getChildAt(0);
        // The first child is treated as the tab strip only when it is a LinearLayout. Its dividers
        // are drawn 2 px wide, in the tab text colour, and inset 10 px at the ends.
        if (tabStrip instanceof LinearLayout) {
            LinearLayout tabLayout = (LinearLayout) tabStrip;
            tabLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            GradientDrawable drawable = new GradientDrawable();

            drawable.setColor(ContextCompat.getColor(requireContext(), R.color.stock_take_tab_text_color));
            drawable.setSize(2, 1);

            tabLayout.setDividerPadding(10);
            tabLayout.setDividerDrawable(drawable);
        }


        // Clears earlier listeners first, so that repeated setup does not stack page listeners.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout) {

            @Override
            public void onPageSelected(int position) {
                // Selecting page 0 calls saveAndUpdate on the outstanding page, and any other page
                // calls it on the counted page. Each call happens only while that page's static
                // instance exists.
                if (position == 0) {
                    if (ItemMainListOutstandingFragment.itemMainListOutstandingFragment != null) {
                        ItemMainListOutstandingFragment.itemMainListOutstandingFragment.saveAndUpdate();
                    }
                } else {
                    if (ItemMainListCountedFragment.itemMainListCountedFragment != null) {
                        ItemMainListCountedFragment.itemMainListCountedFragment.saveAndUpdate();
                    }

                }
            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Records the newly selected tab, then re-applies that tab's hide flag to the sort
                // button.
                currentTabPosition = tab.getPosition();
                currentTabTag = tab.getText().toString();
                hideSortButton();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Resets the application-wide count-list load flag when this view is torn down.
        BaseApplication.getBaseApplication().setLoadCountListItemList(false);
        Log.d(TAG, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        ((MainActivity) getLifecycleActivity()).registerReceiver(this);
        super.onResume();
    }

    @Override
    protected void setUpToolBar() {

        // Inflates the custom action bar into mToolBar with no parent, then looks up its title,
        // sort and back views.
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        //Inflate the custom view
        View mView = inflater.inflate(R.layout.custom_actionbar_with_sort, null);
        TextView title = mView.findViewById(R.id.title);
        mToolBar.addView(mView);


        imageView = mView.findViewById(R.id.img_sort);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap opens a new sort bottom sheet in the parent fragment manager.
                new ItemsSortByBottomSheetFragment().show(getParentFragmentManager(), "bottomSheetFragment");
            }
        });

        // Starts hidden; hideSortButton shows it once a tab is selected and its hide flag is
        // false.
        imageView.setVisibility(View.GONE);

        mView.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pops the parent manager's back stack rather than finishing the activity.
                getParentFragmentManager().popBackStack();
            }
        });

        title.setText(R.string.title_items_main_list_fragment);

        // mView's parent is the toolbar it was just added to. Removing its padding and content
        // insets lets the custom bar span the full width.
        Toolbar toolbarParent = (Toolbar) mView.getParent();
        toolbarParent.setPadding(0, 0, 0, 0);
        toolbarParent.setContentInsetsAbsolute(0, 0);

    }

    /**
     * The order of the addFragment calls fixes the page indices: outstanding is 0 and counted is
     * 1, as currentTabPosition, hideSortButton and onPageSelected expect.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new ItemMainListOutstandingFragment().newInstance(mSTKRoomCode, mCountNumber), getString(R.string.title_item_main_list_outstanding_fragment));
        adapter.addFragment(new ItemMainListCountedFragment().newInstance(mSTKRoomCode, mCountNumber), getString(R.string.title_item_main_list_counted_fragment));
        viewPager.setAdapter(adapter);
    }

    @Override
    public void showFreezeMainStkRoomResponse(FreezeStockRoomResponse freezeStockRoomResponse) {

    }

    @Override
    public void showFreezeByMainStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse) {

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
    public void showDoLockItemBeforeCountResponse(LockItemBeforeCountResponse lockItemBeforeCountResponse) {

    }

    /**
     * Hides loading, then acts only while attached and visible. Success does nothing further, and
     * an expired token clears session data. An API error with model state shows its first info
     * entry, and any other failure shows the message.
     */
    @Override
    public void showDoUnlockItemAfterCountResponse(UnlockItemAfterCountResponse response) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {

            } else {
                if (response.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else {
                    if (response.isAPIError()) {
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
    }

    @Override
    public void showDoPrintStockVariantReportResponse(PrintStockVariantReportResponse printStockVariantReportResponse) {

    }

    @Override
    public void showDoRecordStockCountForItemResponse(RecordStockCountResponse recordStockCountResponse) {

    }

    @Override
    public void showGetOutstandingItemsForSTKRCountResponse(ItemMainListOutstandingResponse itemMainListOutstandingResponse) {

    }

    @Override
    public void showGetCountedItemsForSTKRCountResponse(ItemMainListOutstandingResponse itemMainListOutstandingResponse) {

    }

    @Override
    public void showGetOutstandingItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse itemMainListOutstandingResponse) {

    }

    @Override
    public void showGetCountedItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse itemMainListOutstandingResponse) {

    }

    @Override
    public void showMissingProductsResponse(ListMissingProductsResponse listMissingProductsResponse) {

    }

    @Override
    public void showUpdateOrDeleteMainSTKRResponse(UpdateOrDeleteSTKRResponse updateOrDeleteSTKRResponse) {

    }

    @Override
    public void showUpdateOrDeleteConsignmentSTKRResponse(UpdateOrDeleteSTKRResponse updateOrDeleteSTKRResponse) {

    }

    /**
     * Opens the detail page only if the mapped item has a non-empty code and the scan-screen flag
     * is clear. The flag is set before navigation, so a second response arriving before the page
     * closes does not open another one.
     */
    @Override
    public void showGetProductDetailForSkuResponse(ProductByCodeFeaturedItemsResponse skuResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (skuResponse.isSuccess()) {
                Item item = ((MainActivity) getLifecycleActivity()).mapToItemObject(skuResponse);
                if (item.getItmCode() != null && !item.getItmCode().isEmpty()) {
                    if (!BaseApplication.getBaseApplication().isLoadPDScanSTKScreen()) {
                        BaseApplication.getBaseApplication().setLoadPDScanSTKScreen(true);
                        goToProductDetailCountListFragment(item);
                    }
                } else {
                    showTopSnackBar("No product item found.", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            } else {
                if (skuResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else {
                    if (skuResponse.isAPIError()) {
                        if (skuResponse.getModelState() != null) {
                            showTopSnackBar(skuResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                        } else {
                            showTopSnackBar(skuResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                        }
                    } else {
                        showTopSnackBar(skuResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                }
            }
        }
    }

    @Override
    public void showGetCountListMainSockResponse(GetCountListMainSockResponse getCountListMainSockResponse) {

    }

    @Override
    public void showGetCountListConsignmentSockResponse(GetCountListConsignmentSockResponse getCountListConsignmentSockResponse) {

    }

    @Override
    public void onDestroy() {
        // Clears the static reference so that later callers see null instead of a destroyed
        // fragment.
        itemMainListFragment = null;
        Log.d(TAG, "onDestroy");
        super.onDestroy();
    }

    public void performRequestSort(String sortBy) {
        showSnackBar("BottomSheet Click: " + sortBy);
    }

    /**
     * Called by the outstanding page to record its hide state and re-apply the sort button
     * visibility.
     */
    public void hideButtonsOutstanding(boolean hide) {
        sortHiddenOutstanding = hide;
        hideSortButton();
    }

    /**
     * Called by the counted page, in the same way as hideButtonsOutstanding.
     */
    public void hideButtonsCount(boolean hide) {
        sortHiddenCount = hide;
        hideSortButton();
    }

    /**
     * Picks the flag for the current tab. For example, if tab 1 is current and sortHiddenCount is
     * true, the button becomes GONE; tab positions other than 0 or 1 leave it unchanged.
     */
    private void hideSortButton() {
        if (currentTabPosition == 0) {
            if (sortHiddenOutstanding) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
        } else if (currentTabPosition == 1) {
            if (sortHiddenCount) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * When the application holds a breadcrumb fragment, the detail page replaces the child of that
     * fragment's parent container, which is cast to BaseContainerFragment. Otherwise the activity
     * adds it directly.
     */
    public void goToProductDetailCountListFragment(Item item) {

        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            BaseContainerFragment fragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            fragment.replaceChildFragment(new ProductDetailCountListFragment().newInstance(item, mSTKRoomCode, mCountNumber, mQRCode, "1"), true, ProductDetailCountListFragment.getTAG());
        } else {
            ((MainActivity) getLifecycleActivity()).addFragment(new ProductDetailCountListFragment().newInstance(item, mSTKRoomCode, mCountNumber, mQRCode, "1"), ProductDetailCountListFragment.getTAG());
        }
    }

    /**
     * Checks the network before turning on loading. When offline it only shows a warning dialog,
     * so no request is sent and no response callback follows.
     */
    public void performProductDetailForSkuRequest(String skuCode) {
        String userCode = preferences.getString("USER_CODE", "");
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((StockTakePresenter) presenter).getProductDetailForSku(mSTKRoomCode, mCountNumber, skuCode, "1", mEmail, userCode);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }

    }

    /**
     * Follows the same offline handling as performProductDetailForSkuRequest; the result arrives
     * in showDoUnlockItemAfterCountResponse.
     */
    public void performUnlockRequest(String stkrRoomCode, String countNumber, String itemCode, String binCode, String lotNumber, String usrProfileCode) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((StockTakePresenter) presenter).doUnlockItemAfterCount(stkrRoomCode, countNumber, itemCode, binCode, lotNumber, usrProfileCode);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }

    }

    @Override
    public void onBarcodeEvent(BarcodeReadEvent event) {
        // Scans are ignored unless this fragment is attached and visible. The work is posted to
        // the main looper so that popping fragments and the UI calls run there.
        if (isAdded() && isVisible()) {
            // Kept for the runnable below, so each scan looks up its own code.
            final String scannedCode = CommonUtils.formatString(event.getBarcodeData());
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Closes an open detail page and clears the flag, so this scan can open a
                    // fresh detail page for the new code.
                    if (ProductDetailCountListFragment.productDetailCountListFragment != null) {
                        ProductDetailCountListFragment.productDetailCountListFragment.getParentFragmentManager().popBackStack();
                        BaseApplication.getBaseApplication().setLoadPDScanSTKScreen(false);
                    }

                    // A flag that is still set means a detail page is open or pending and no
                    // detail page was popped above, so the scan is dropped.
                    if (!BaseApplication.getBaseApplication().isLoadPDScanSTKScreen()) {
                        if (scannedCode != null) {
                            mQRCode = scannedCode;
                            // EAN-13 scans carry a leading zero that is not part of the code
                            if (event.getAimId().equals("]E0")) {
                                // Removes one leading zero only from codes longer than one
                                // character; for example, 0123456789012 becomes 123456789012,
                                // while a lone 0 is kept.
                                if (mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                                    mQRCode = mQRCode.substring(1);
                                }
                            }
                            performProductDetailForSkuRequest(mQRCode);
                        } else {
                            // Reached when formatting produced null; the raw barcode data is shown
                            // in the error.
                            showSnackBarError("Invalid Token" + event.getBarcodeData());
                        }
                    }

                }
            });

        }
    }

    /**
     * Keeps fragments and titles in parallel lists, so index i of each describes page i, in the
     * order the pages were added.
     */
    private static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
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
    }
}
