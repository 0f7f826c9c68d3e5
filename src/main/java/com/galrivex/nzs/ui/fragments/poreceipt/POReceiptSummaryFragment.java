/*
 * Hosts the purchase-order receipt summary: a two-tab pager whose tab 0 shows outstanding items
 * and tab 1 shows receipted items. Each tab fragment is built in setupViewPager from the request
 * passed to newInstance. The getters below flatten the grouped response into header-plus-item rows
 * for those tabs. While a view exists, the static poReceiptSummaryFragment points at this
 * instance. The toolbar's back arrow leads to a confirmation dialog whose OK button clears stored
 * receipt data and pops back to the details screen.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.dto.PoOutstandingItems;
import com.galrivex.nzs.dto.PoReceiptedItems;
import com.galrivex.nzs.model.entities.request.PoGetReciepDetailsRequest;
import com.galrivex.nzs.model.entities.response.LockUnlockResponse;
import com.galrivex.nzs.model.entities.response.POOutStandingDetailResponse;
import com.galrivex.nzs.model.entities.response.POWholeOrderReceiptResponse;
import com.galrivex.nzs.model.entities.response.PoRecieptDetailsResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse;
import com.galrivex.nzs.mvp.views.PORView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.utils.NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class POReceiptSummaryFragment extends BaseFragment implements PORView {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while this fragment
     * has a view.
     */
    public static POReceiptSummaryFragment poReceiptSummaryFragment;
    final String TAG = this.getClass().getSimpleName();


    @BindView(R.id.coordinator_content)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.viewpager)
    NonSwipeableViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;

    PoGetReciepDetailsRequest poGetReciepDetailsRequest;
    private POOutStandingDetailResponse poOutStandingDetailResponse;
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String BUNDLE_RESP = "BUNDLE_RESP";


    public static POReceiptSummaryFragment newInstance() {
        return new POReceiptSummaryFragment();
    }

    /**
     * Both objects are wrapped with Parceler into the arguments bundle so they survive fragment
     * recreation; onCreate unwraps them.
     */
    public static POReceiptSummaryFragment newInstance(POOutStandingDetailResponse poOutStandingDetailResponse, PoGetReciepDetailsRequest poGetReciepDetailsRequest) {
        POReceiptSummaryFragment fragment = new POReceiptSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_EXTRA, Parcels.wrap(poOutStandingDetailResponse));
        bundle.putParcelable(BUNDLE_RESP, Parcels.wrap(poGetReciepDetailsRequest));
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity != null)
            MainActivity.mainActivity.setTracker(getTAG());
        // With the no-argument newInstance there are no arguments, so both fields stay null and
        // the getters below return empty lists.
        if (getArguments() != null) {
            poOutStandingDetailResponse = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
            poGetReciepDetailsRequest = Parcels.unwrap(getArguments().getParcelable(BUNDLE_RESP));

        }

    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = null;
        // Any failure during inflation or binding is logged and swallowed, so the method can then
        // return null.
        try {
            mView = inflater.inflate(R.layout.fragment_po_receipt_summary, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, mView);
            poReceiptSummaryFragment = this;
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return mView;
    }


    @Override
    protected void setUpUI() {
        // The adapter is attached before the tabs are linked, since setupWithViewPager reads pages
        // and titles from it.
        setupViewPager(mViewPager);
        // Posted so the tab views exist before updateTabTextColors walks them; a missing child
        // then shows up as the caught NullPointerException.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {

                    mTabLayout.setupWithViewPager(mViewPager);
                    updateTabTextColors();
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }
            }
        });
        // Clearing first keeps repeated setUpUI calls from stacking duplicate listeners.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout) {

            @Override
            public void onPageSelected(int position) {

            }
        });


    }


    /**
     * Reaches into TabLayout's internal children by position: child 0 is the tab strip, and its
     * children 0 and 1 follow the adapter's page order.
     */
    private void updateTabTextColors() {
        LinearLayout mainTabStrip = (LinearLayout) mTabLayout.getChildAt(0);
        LinearLayout outstandingTab = (LinearLayout) mainTabStrip.getChildAt(0);
        LinearLayout receiptedTab = (LinearLayout) mainTabStrip.getChildAt(1);

        // getChildAt(0).getParent() just returns the tab view itself.
        LinearLayout outstandingTabView = (LinearLayout) outstandingTab.getChildAt(0).getParent();
        LinearLayout receiptedTabView = (LinearLayout) receiptedTab.getChildAt(0).getParent();

        // Give the outstanding and receipted tabs their own background selectors
        outstandingTabView.setBackgroundResource(R.drawable.tab_color_selector_po_receipt_oustanding);
        receiptedTabView.setBackgroundResource(R.drawable.tab_color_selector_po_receipt_receipted);

    }


    @Override
    protected void setUpToolBar() {
        // Adds a custom back-arrow bar to the toolbar that BaseFragment supplies.
        LayoutInflater mInflater = getLifecycleActivity().getLayoutInflater();
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_back_for_po_receipt, null);
        TextView myTitleText = mCustomView.findViewById(R.id.title_text_back);
        mToolBar.addView(mCustomView);
        mCustomView.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showPOReceiptDataClearAlert always returns true after showing its dialog, so
                // this click shows the dialog rather than calling cllBack.
                if (!showPOReceiptDataClearAlert()) {
                    cllBack();
                }
            }
        });

        ImageView receiptPreReceiptiMage = mCustomView.findViewById(R.id.img_receipt_pre_receipt);
        // The icon is hidden when the app-wide label equals the receipt string and shown for any
        // other label; when the label is null, its visibility is left unchanged.
        if (BaseApplication.getBaseApplication().getReceiptPreReceiptLabel() != null) {
            if (BaseApplication.getBaseApplication().getReceiptPreReceiptLabel().equals(getResources().getString(R.string.lbl_receipt))) {
                receiptPreReceiptiMage.setVisibility(View.GONE);
            } else {
                receiptPreReceiptiMage.setVisibility(View.VISIBLE);
            }
        }


        myTitleText.setText(R.string.title_my_order_summary_po_receipt);

        //Remove toolbar padding and content insets
        Toolbar parent = (Toolbar) mCustomView.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }


    @Override
    public void initializePresenter() {

    }

    @Override
    public void onDestroyView() {

        // The app-wide flag is reset whenever the summary view goes away, before the static
        // reference is released.
        BaseApplication.getBaseApplication().setLoadReceiptedSummeryScreen(false);
        super.onDestroyView();
        poReceiptSummaryFragment = null;
    }


    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismiss any alert dialog still showing
        if (myAlertDialog != null) {
            if (myAlertDialog.isShowing()) {
                myAlertDialog.dismiss();
            }
        }
    }

    /**
     * mFragments and mFragmentTitles are parallel lists, so one index gives both a page and its
     * tab title, and the order of addFragment calls sets the order of the tabs.
     */
    private static class Adapter extends FragmentPagerAdapter {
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

    }


    private void setupViewPager(ViewPager pager) {
        // The child fragment manager makes the two pages belong to this fragment, not to the
        // activity.
        final Adapter adapter = new Adapter(getChildFragmentManager());
        POOutstandingFragment poOutstandingFragment=new POOutstandingFragment();
        adapter.addFragment(poOutstandingFragment.newInstance(poGetReciepDetailsRequest), getString(R.string.outstanding_items_fragment));
        POReceiptedFragment poReceiptedFragment=new POReceiptedFragment();
        adapter.addFragment(poReceiptedFragment.newInstance(), getString(R.string.receipted_items_fragment));
        pager.setAdapter(adapter);
    }


    /**
     * Builds one flat list for the outstanding tab. Each PO group with items becomes a header row
     * carrying the PO number and the first item's supplier name, followed by that group's items.
     * For example, PO A with two items and PO B with none yield [header A, A1, A2]. The item
     * objects from the response are changed in place and reused.
     */
    public List<PoOutstandingItems> getOustandingList() {
        List<PoOutstandingItems> newPOOutStandingDetailList = new ArrayList<>();
        if (poOutStandingDetailResponse != null && poOutStandingDetailResponse.getOutstanding() != null && poOutStandingDetailResponse.getOutstanding().size() > 0) {
            for (int i = 0; i < poOutStandingDetailResponse.getOutstanding().size(); i++) {

                if (poOutStandingDetailResponse.getOutstanding().get(i).getItems() != null && poOutStandingDetailResponse.getOutstanding().get(i).getItems().size() > 0) {
                    String poNumber = poOutStandingDetailResponse.getOutstanding().get(i).getPoNumber();
                    String supplyName = "";
                    // A null supplier name on the first item becomes "" in the header row.
                    if (poOutStandingDetailResponse.getOutstanding().get(i).getItems().get(0).getSupName() == null) {
                    } else {
                        supplyName = poOutStandingDetailResponse.getOutstanding().get(i).getItems().get(0).getSupName();
                    }

                    PoOutstandingItems poOutstandingItem = new PoOutstandingItems();
                    poOutstandingItem.setPoNo(poNumber);
                    poOutstandingItem.setSupName(supplyName);
                    poOutstandingItem.setHeader(true);
                    newPOOutStandingDetailList.add(poOutstandingItem);

                    for (PoOutstandingItems outstandingItems : poOutStandingDetailResponse.getOutstanding().get(i).getItems()) {
                        // Each item gets its group's PO number, and its header flag is set to
                        // false, so the list can tell rows apart by that flag.
                        outstandingItems.setPoNo(poNumber);
                        outstandingItems.setHeader(false);
                        newPOOutStandingDetailList.add(outstandingItems);
                    }

                }
            }
        }
        return newPOOutStandingDetailList;
    }


    /**
     * Mirrors getOustandingList for the receipted groups, with the same header-then-items layout,
     * skipping empty groups and using "" for a missing supplier.
     */
    public List<PoReceiptedItems> getReceiptedList() {
        List<PoReceiptedItems> newPOReceiptedItemsList = new ArrayList<>();
        if (poOutStandingDetailResponse != null && poOutStandingDetailResponse.getReceipted() != null && poOutStandingDetailResponse.getReceipted().size() > 0) {
            for (int i = 0; i < poOutStandingDetailResponse.getReceipted().size(); i++) {

                if (poOutStandingDetailResponse.getReceipted().get(i).getItems() != null && poOutStandingDetailResponse.getReceipted().get(i).getItems().size() > 0) {
                    String poNumber = poOutStandingDetailResponse.getReceipted().get(i).getPoNumber();
                    String supplyName = "";
                    if (poOutStandingDetailResponse.getReceipted().get(i).getItems().get(0).getSupName() == null) {
                    } else {
                        supplyName = poOutStandingDetailResponse.getReceipted().get(i).getItems().get(0).getSupName();
                    }

                    PoReceiptedItems poReceiptedItem = new PoReceiptedItems();
                    poReceiptedItem.setPoNo(poNumber);
                    poReceiptedItem.setSupName(supplyName);
                    poReceiptedItem.setHeader(true);
                    newPOReceiptedItemsList.add(poReceiptedItem);

                    for (PoReceiptedItems receiptedItem : poOutStandingDetailResponse.getReceipted().get(i).getItems()) {
                        receiptedItem.setPoNo(poNumber);
                        receiptedItem.setHeader(false);
                        newPOReceiptedItemsList.add(receiptedItem);
                    }

                }
            }
        }
        return newPOReceiptedItemsList;
    }

    /**
     * The tab indicator is moved as well as the page, using the same indexes as the adapter: 0 for
     * outstanding, 1 for receipted.
     */
    public void selectPage(int pageIndex) {
        mTabLayout.setScrollPosition(pageIndex, 0f, true);
        mViewPager.setCurrentItem(pageIndex);
    }


    public boolean showPOReceiptDataClearAlert() {
        // OK first asks the receipt-number screen, if it is alive, to delete and unlock PO
        // numbers, and then leaves through goToScanScreen. Cancel only closes the dialog.
        showAlertDialog(true, null, getString(R.string.local_db_po_receipt_will_be_erased), getString(R.string.ok), getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (GetPOReceiptNoFragment.getPOReceiptNoFragment != null) {
                    GetPOReceiptNoFragment.getPOReceiptNoFragment.deleteAndUnlockPONumbers();
                }
                goToScanScreen();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return true;
    }


    public void goToScanScreen() {
        POReceiptDetailsFragment poReceiptDetailsFragment = POReceiptDetailsFragment.poReceiptDetailsFragment;
        // Pops every entry up to and including the one named with POReceiptDetailsFragment's tag.
        getParentFragmentManager().popBackStack(POReceiptDetailsFragment.getTAG(), FragmentManager.POP_BACK_STACK_INCLUSIVE);

    }


    public void cllBack() {
        getParentFragmentManager().popBackStack();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.i("POReceiptSummary", "save instance state");
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.i("POReceiptSummary", "restore status");
    }


    public void setPoNumber(String poNumber) {

    }

    @Override
    public void showLockUnlockResponse(LockUnlockResponse response) {

    }

    @Override
    public void showPOOutStandingDetailsResponse(POOutStandingDetailResponse response) {

    }

    @Override
    public void showReceiptDetailsResponse(PoRecieptDetailsResponse response) {

    }

    @Override
    public void showAddUnitResponse(POWholeOrderReceiptResponse response) {

    }

    @Override
    public void showSetNewBarcodeResponse(SetNewBarcodeResponse setNewBarcodeResponse) {

    }


    @Override
    public void showLabelPrintResponse(PrintLabelsResponse response) {

    }

    @Override
    public void showPOItemsByWebIdResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }

    @Override
    public void showPOItemsByProductCodeResponse(ProductByCodeFeaturedItemsResponse productByProductCodeFeaturedItemsResponse) {

    }

    @Override
    public void showPOWholeOrderReceiptResponse(POWholeOrderReceiptResponse poWholeOrderReceiptResponse) {

    }


    /**
     * Static, so the class name can be used without an instance.
     */
    public static String getTAG() {
        return POReceiptSummaryFragment.class.getSimpleName();
    }
}
