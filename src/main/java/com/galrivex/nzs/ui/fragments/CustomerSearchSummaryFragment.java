/*
 * Shows two tabs, standard search first and smart search second, and each tab is built from the
 * CustomerSearchRequest given to newInstance. The request travels in the fragment arguments as a
 * Parceler wrapper and is unwrapped in onCreate before setUpUI builds the tabs from it.
 * onCreateView finds the tab layout and pager and calls lockNavigationDrawer(false) on
 * MainActivity. setUpToolBar adds a back bar that pops the back stack.
 */
package com.galrivex.nzs.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrivex.nzs.R;
import com.galrivex.nzs.model.entities.request.CustomerSearchRequest;
import com.galrivex.nzs.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Support tab search results: the standard and smart customer search tabs, both given the same
 * request. Choosing a customer in either list sets it for the app.
 */
public class CustomerSearchSummaryFragment extends BaseFragment {
    /**
     * Taken from the runtime class, so a subclass logs under its own name, whereas getTAG returns
     * a fixed name.
     */
    final String TAG = getClass().getSimpleName();

    // Looked up in onCreateView: this class has no generated _ViewBinding.
    TabLayout mTabLayout;
    ViewPager mViewPager;

    private CustomerSearchRequest mCustomerSearchRequestDetail;

    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";

    public CustomerSearchSummaryFragment() {
    }

    public static CustomerSearchSummaryFragment newInstance(CustomerSearchRequest customerSearchRequest) {
        CustomerSearchSummaryFragment fragment = new CustomerSearchSummaryFragment();
        Bundle args = new Bundle();
        // Parcels.wrap lets the plain request go into the Bundle, and onCreate reverses it with
        // Parcels.unwrap.
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(customerSearchRequest));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MainActivity.mainActivity is a static reference that may be null, in which case tracking
        // is skipped.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
        // Without arguments the request stays null, and both tabs are then created with a null
        // request.
        if (getArguments() != null) {
            mCustomerSearchRequestDetail = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        // Any exception here, including a ClassCastException when the activity is not a
        // MainActivity, is only logged, and whatever was inflated is returned, which may be null.
        try {
            rootView = inflater.inflate(R.layout.fragment_customer_search_summary, container, false);
            mTabLayout = rootView.findViewById(R.id.tabs);
            mViewPager = rootView.findViewById(R.id.viewpager);
            Log.d(TAG, "onCreateView");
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
        // The pager gets its adapter before setupWithViewPager, so the tab layout can read both
        // page titles.
        setupViewPager(mViewPager);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void setUpToolBar() {
        View title = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back, null);
        TextView titleGroup = title.findViewById(R.id.title_text_back);
        mToolBar.addView(title);

        title.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
            }
        });

        titleGroup.setText(R.string.title_customer_search_summary);
        Toolbar toolbar = (Toolbar) title.getParent();
        toolbar.setPadding(0, 0, 0, 0);
        toolbar.setContentInsetsAbsolute(0, 0);
    }

    private void setupViewPager(ViewPager viewPager) {
        // A new adapter is built every time setUpUI runs, and it creates new list fragments from
        // the same request.
        Adapter adapter = new Adapter(getChildFragmentManager());
        adapter.addFragment(CustomerStandardSearchListFragment.newInstance(mCustomerSearchRequestDetail), getString(R.string.lbl_standard_search));
        adapter.addFragment(CustomerSmartSearchListFragment.newInstance(mCustomerSearchRequestDetail), getString(R.string.lbl_smart_search));
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists; addFragment appends to both, so one
     * position indexes the same tab in each list.
     */
    private static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            // The one-argument FragmentPagerAdapter constructor uses the default behavior, unlike
            // the resume-only-current mode that ContactUsFragment passes.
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
     * Returns the fixed name that onCreate passes to setTracker.
     */
    public static String getTAG() {
        return "CustomerSearchSummaryFragment";
    }
}
