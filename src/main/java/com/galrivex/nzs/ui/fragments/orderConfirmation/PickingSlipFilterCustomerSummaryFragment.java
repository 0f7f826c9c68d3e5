/*
 * Hosts two tabs, standard and smart customer search, in a ViewPager, and gives both the same
 * CustomerSearchRequest taken from the arguments. setUpUI builds the pager with the nested Adapter
 * and links the TabLayout after layout, and setUpToolBar adds a bar with a back button.
 * saveCustomerInfo stores the chosen customer's name, number and sequence in PickingSlipFragment's
 * preferences. It then has that fragment run a filtered search and pops three back-stack entries.
 * The static field exposes the live instance.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.model.entities.request.CustomerSearchRequest;
import com.galrivex.nzs.model.entities.response.SingleSearchResponse;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class PickingSlipFilterCustomerSummaryFragment extends BaseFragment {
    final String TAG = getClass().getSimpleName();

    @BindView(R.id.coordinator_content)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    //Define request data object
    private CustomerSearchRequest mCustomerSearchRequestDetail;
    /**
     * Kept from the last saveCustomerInfo call and passed on to performFilterSearch.
     */
    private String mCusNumber;
    private String mCusSequence;


    /**
     * Set in onCreateView and cleared in onDestroy without checking which instance it points to.
     */
    public static PickingSlipFilterCustomerSummaryFragment pickingSlipFilterCustomerSummaryFragment;

    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";

    public PickingSlipFilterCustomerSummaryFragment() {
    }

    public static PickingSlipFilterCustomerSummaryFragment newInstance() {
        return new PickingSlipFilterCustomerSummaryFragment();
    }

    public static PickingSlipFilterCustomerSummaryFragment newInstance(CustomerSearchRequest customerSearchRequest) {
        PickingSlipFilterCustomerSummaryFragment fragment = new PickingSlipFilterCustomerSummaryFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(customerSearchRequest));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity mainActivity = MainActivity.mainActivity;
        if (mainActivity != null) {
            mainActivity.setTracker(PickingSlipFilterCustomerSummaryFragment.getTAG());
        }
        // Stays null when the fragment was built with the no-argument newInstance.
        if (getArguments() != null) {
            mCustomerSearchRequestDetail = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        try {
            rootView = inflater.inflate(R.layout.fragment_customer_search_summary, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, rootView);

            // The next line casts the host to MainActivity; a failed cast is caught with the
            // inflation errors, but the inflated view is still returned.
            pickingSlipFilterCustomerSummaryFragment = this;

            ((MainActivity) (getLifecycleActivity())).lockNavigationDrawer(false);

        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return rootView;
    }

    @Override
    public void initializePresenter() {

    }

    @Override
    protected void setUpUI() {
        setupViewPager(mViewPager);
        // Linking the tabs is posted so that it runs after the tab layout is laid out; a
        // NullPointerException there is only printed, and the tabs stay unlinked.
        mTabLayout.post(new Runnable() {
            public void run() {
                try {
                    // This is the trick and needs to be implemented after the view loads.
                    // tabLayout is an instance of TabLayout, containing your tabs
                    mTabLayout.setupWithViewPager(mViewPager);

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

        // Old page listeners are removed first so that repeated setUpUI calls do not stack them.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(mTabLayout) {

                    @Override
                    public void onPageSelected(int position) {

                    }
                });
    }

    @Override
    protected void setUpToolBar() {
        // Inflated without a parent, then added to mToolBar; the cast below relies on that parent
        // being a Toolbar.
        View title = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back, null);
        TextView titleGroup = title.findViewById(R.id.title_text_back);
        mToolBar.addView(title);

        title.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cllBack();
            }
        });

        titleGroup.setText(R.string.title_customer_search_summary);
        Toolbar toolbar = (Toolbar) title.getParent();
        // Padding and content insets are set to zero so the custom bar spans the whole toolbar.
        toolbar.setPadding(0, 0, 0, 0);
        toolbar.setContentInsetsAbsolute(0, 0);

    }

    @Override
    public void onDestroy() {
        // Cleared on destroy rather than when the view is destroyed, so the reference outlives
        // this fragment's view.
        pickingSlipFilterCustomerSummaryFragment = null;

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the shared alert dialog on pause so that it is not left showing.
        if (myAlertDialog != null && myAlertDialog.isShowing())
            myAlertDialog.dismiss();
    }

    private void setupViewPager(ViewPager viewPager) {
        // The order of addFragment calls sets the tab order: standard is index 0 and smart is
        // index 1, the indices selectPage takes.
        PickingSlipFilterCustomerSummaryFragment.Adapter adapter = new PickingSlipFilterCustomerSummaryFragment.Adapter(getChildFragmentManager());
        // STANDARD
        PickingSlipFilterCustomerStandardFragment standardCustomerFm = new PickingSlipFilterCustomerStandardFragment();
        adapter.addFragment(standardCustomerFm.newInstance(mCustomerSearchRequestDetail), getString(R.string.lbl_standard_search));

        // SMART
        PickingSlipFilterCustomerSmartFragment smartCustomerFm = new PickingSlipFilterCustomerSmartFragment();
        adapter.addFragment(smartCustomerFm.newInstance(mCustomerSearchRequestDetail), getString(R.string.lbl_smart_search));


        viewPager.setAdapter(adapter);
    }

    /**
     * Two parallel lists where a title's index matches its fragment's index; getItem returns the
     * stored instance rather than creating a new one.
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

    /**
     * Moves the tab indicator and the pager together, so both show the same page.
     */
    public void selectPage(int pageIndex) {
        mTabLayout.setScrollPosition(pageIndex, 0f, true);
        mViewPager.setCurrentItem(pageIndex);
    }

    /**
     * Called by the toolbar back button; pops one entry from the parent's back stack.
     */
    public void cllBack() {
        getParentFragmentManager().popBackStack();
    }

    public void saveCustomerInfo(SingleSearchResponse singleSearchResponse) {
        // A null response does nothing. Each value is written only when non-empty, so a missing
        // field keeps the preference stored earlier. PickingSlipFragment.pickingSlipFragment must
        // be set whenever any value is written.
        if(singleSearchResponse!=null) {
            String customerName = singleSearchResponse.getCustomerName();
            mCusNumber = singleSearchResponse.getMerchantID();
            mCusSequence = singleSearchResponse.getPGroup();

            if(customerName != null && !customerName.isEmpty()) {
                CommonUtils.getInstance().setValueToSharedPreferences(PickingSlipFragment.pickingSlipFragment.pickingSlipPreferences,
                        "PICKING_SLIP_FILTER_CUSTOMER_NAME", customerName);
            }

            if(mCusNumber != null && !mCusNumber.isEmpty()) {

                CommonUtils.getInstance().setValueToSharedPreferences(PickingSlipFragment.pickingSlipFragment.pickingSlipPreferences,
                        "PICKING_SLIP_FILTER_CUSTOMER_NUMBER", this.mCusNumber);
            }

            if(mCusSequence != null && !mCusSequence.isEmpty()) {

                CommonUtils.getInstance().setValueToSharedPreferences(PickingSlipFragment.pickingSlipFragment.pickingSlipPreferences,
                        "PICKING_SLIP_FILTER_CUSTOMER_SEQUENCE", this.mCusSequence);
            }

           // The success snack bar is shown whether or not a picking slip instance was found to
           // search and return to.
           goToPickingSlipScreen();
            // Show success message
            showSnackBarSuccess(getString(R.string.msg_set_customer_success));
        }
    }

    private void goToPickingSlipScreen(){
        if(PickingSlipFragment.pickingSlipFragment !=null) {
            // The filter uses only the customer number and sequence, with the other three criteria
            // left empty. Three entries are then popped from the parent's back stack.
            PickingSlipFragment.pickingSlipFragment.performFilterSearch(mCusNumber, mCusSequence, "","","");
            getParentFragmentManager().popBackStack();
            getParentFragmentManager().popBackStack();
            getParentFragmentManager().popBackStack();
        }
    }


    /**
     * Returns a fixed name that onCreate passes to MainActivity's tracker.
     */
    public static String getTAG() {
        return "PickingSlipFilterCustomerSummaryFragment";
    }

}
