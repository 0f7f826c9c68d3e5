/*
 * Builds the My Orders screen as a two-page pager under a custom toolbar, and keeps a static
 * reference to itself while it has a view. onCreateView inflates the layout and publishes the
 * instance. The setUpUI and setUpToolBar hooks fill the pager's adapter, add the custom action bar
 * and hand its SearchView to MainActivity. The static field is set in onCreateView and cleared in
 * onDestroyView, so code that tests it for null sees this screen only while its view exists.
 */
package com.galrivex.nzs.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The My Orders tab: the outstanding and the dispatched orders of the current customer, one tab
 * each.
 */
public class MyOrdersFragment extends BaseFragment {
    /**
     * An instance field, so it holds the runtime class's simple name; it is used only as the log
     * tag, while getTAG returns a fixed string for the tracker.
     */
    final String TAG = getClass().getSimpleName();

    @BindView(R.id.coordinator_content)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;

    /**
     * Set while this tab has a view; the order detail rows draw their charts only then.
     */
    public static MyOrdersFragment myOrdersFragment;

    public MyOrdersFragment() {
    }

    public static String getTAG() {
        return "MyOrdersFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracking is skipped when MainActivity has no live static instance.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any exception from inflating or from reaching MainActivity is logged, not thrown. If
        // inflate fails, null is returned. If a later step fails, the inflated view is still
        // returned and the static reference is already set.
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_my_orders, container, false);
            Log.d(TAG, "onCreateView");
            myOrdersFragment = this;
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return view;
    }

    @Override
    public void initializePresenter() {

    }

    @Override
    protected void setUpUI() {
        // The pages live inside this fragment, so they use the child fragment manager. Pages are
        // added in tab order, so Outstanding is position 0 and Dispatched is position 1.
        Adapter adapter = new Adapter(getChildFragmentManager());
        adapter.addFragment(OutstandingFragment.newInstance(), getString(R.string.outstanding));
        adapter.addFragment(DispatchedFragment.newInstance(), getString(R.string.dispatched));
        mViewPager.setAdapter(adapter);
        // Creates one tab per adapter page and takes each tab's label from getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void setUpToolBar() {
        // Inflated with no parent; after addView its parent is mToolBar, which is why getParent
        // can be cast to Toolbar below.
        View customActionBar = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_home, null);
        SearchView searchView = customActionBar.findViewById(R.id.searchView);
        TextView title = customActionBar.findViewById(R.id.title);
        mToolBar.addView(customActionBar);
        customActionBar.findViewById(R.id.imgVback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getLifecycleActivity()).toggleNavigationDrawer();
            }
        });
        title.setText(R.string.bottom_bar_my_orders);
        Toolbar parent = (Toolbar) customActionBar.getParent();
        // Zero padding and zero content insets let the custom bar span the toolbar's full width.
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
        ((MainActivity) getLifecycleActivity()).setUpSearchBar(searchView, this);
    }

    @Override
    public void onResume() {
        // Registers this screen as the breadcrumb parent before super.onResume runs.
        BaseApplication.getBaseApplication().setParenTFragmentForBreadCrumb(this);
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view is torn down, pairing with the assignment in onCreateView.
        myOrdersFragment = null;
        super.onDestroyView();
    }

    private static class Adapter extends FragmentPagerAdapter {
        /**
         * The two lists run in parallel: addFragment appends to both, so index n of one always
         * pairs with index n of the other, and getItem and getPageTitle share positions.
         */
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        Adapter(FragmentManager fm) {
            super(fm);
        }

        void addFragment(Fragment fragment, String title) {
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
