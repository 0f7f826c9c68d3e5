/*
 * Builds a two-tab pager screen from three hooks that subclasses override to show other pages,
 * under another title, clearing another flag. Views are found in onCreateView. setUpUI then fills
 * the pager and ties the tabs to it, setUpToolBar adds a back button and the title, and onDestroy
 * calls the flag hook.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.BaseFragment;

/**
 * The stock take count lists: one tab for the main stock room's counts and one for the
 * consignment stock rooms' counts. UpdateCountListFragment and DeleteCountListFragment show the
 * same two tabs with their own pages.
 */
public class CountListFragment extends BaseFragment {

    /**
     * Uses the runtime class, so a subclass logs under its own name.
     */
    final String TAG = this.getClass().getSimpleName();
    ViewPager mViewPager;
    TabLayout mTabLayout;

    public CountListFragment() {
        // Required empty public constructor
    }

    public static CountListFragment newInstance() {
        return new CountListFragment();
    }

    @Override
    protected void initializePresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports the runtime class name, so each subclass is tracked separately; skipped when no
        // main activity is registered.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getClass().getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_count_list, container, false);
        mViewPager = view.findViewById(R.id.viewpager);
        mTabLayout = view.findViewById(R.id.tabs);
        Log.d(TAG, "onCreateView");
        return view;
    }

    /** The main stock room page, then the consignment page. */
    protected Fragment[] pages() {
        return new Fragment[]{MainStockRoomFragment.newInstance(), ConsignmentStockRoomFragment.newInstance()};
    }

    protected int title() {
        return R.string.count;
    }

    /** Lets the stock take menu open this screen again. */
    protected void clearScreenFlag() {
        BaseApplication.getBaseApplication().setLoadCountListScreen(false);
    }

    /**
     * Must run after onCreateView has found the pager and tabs, or it fails on a null pager.
     */
    @Override
    protected void setUpUI() {
        // The two titles are fixed, so pages must return at most two fragments, in the same order;
        // a third page would make getPageTitle index past the titles. The pages go into this
        // fragment's child manager.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), pages(),
                new String[]{getString(R.string.main_stock_room_fragment), getString(R.string.consignment_stock_room_fragment)});
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void setUpToolBar() {
        View customLayout = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_with_search, null);
        SearchView searchView = customLayout.findViewById(R.id.searchView);
        // The layout's search box is hidden but is still handed to setUpSearchBar below.
        searchView.setVisibility(View.GONE);
        TextView toolbarTitle = customLayout.findViewById(R.id.title_text_back);
        mToolBar.addView(customLayout);
        customLayout.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pops the manager that holds this screen, not the child manager holding the
                // tab pages.
                getParentFragmentManager().popBackStack();
            }
        });
        toolbarTitle.setText(title());
        // After addView the custom layout's parent is the toolbar itself; zeroing its padding and
        // content insets lets the layout span the toolbar's full width.
        Toolbar parent = (Toolbar) customLayout.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
        ((MainActivity) getLifecycleActivity()).setUpSearchBar(searchView,
                BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());
    }

    @Override
    public void onDestroy() {
        // Each subclass clears its own flag here, through its override.
        clearScreenFlag();
        super.onDestroy();
    }

    public static String getTAG() {
        return "CountListFragment";
    }

    private static class ViewPagerAdapter extends FragmentPagerAdapter {

        private final Fragment[] mFragments;
        private final String[] mFragmentTitles;

        ViewPagerAdapter(FragmentManager manager, Fragment[] fragments, String[] titles) {
            super(manager);
            mFragments = fragments;
            mFragmentTitles = titles;
        }

        /**
         * Returns the same instance that pages() built for this position.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragments[position];
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles[position];
        }
    }
}
