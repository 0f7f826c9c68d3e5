/*
 * Shows the contact screen as two tabs, with North Island first and South Island second, under a
 * toolbar whose back arrow pops the fragment back stack. The pager adapter creates a new branch
 * fragment for a position when the child fragment manager asks for one. The tab layout takes its
 * titles from getPageTitle.
 */
package com.galrivex.nzs.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrivex.nzs.R;

/**
 * Contact Us: the North Island and South Island branch lists as two tabs.
 */
public class ContactUsFragment extends BaseFragment {

    public static ContactUsFragment newInstance() {
        return new ContactUsFragment();
    }

    public static String getTAG() {
        return "ContactUsFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact_us, container, false);
    }

    @Override
    protected void initializePresenter() {
    }

    @Override
    protected void setUpUI() {
        ViewPager mViewPager = getView().findViewById(R.id.viewpager);
        // The child fragment manager ties the tab fragments to this fragment's lifecycle, and
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible tab resumed.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the South list; getCount limits positions to 0
                // and 1.
                return position == 0 ? BranchLocationNorthFragment.newInstance() : BranchLocationSouthFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.north_island : R.string.south_island);
            }
        });
        ((TabLayout) getView().findViewById(R.id.tabs)).setupWithViewPager(mViewPager);
    }

    @Override
    protected void setUpToolBar() {
        // The bar is inflated without a parent and then added to the toolbar.
        View abview = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back, null);
        ((TextView) abview.findViewById(R.id.title_text_back)).setText(R.string.contact_us);
        mToolBar.addView(abview);
        abview.findViewById(R.id.imgVbackAr).setOnClickListener(v -> getParentFragmentManager().popBackStack());
        // Zeroing the toolbar's padding and content insets lets the custom bar use the toolbar's
        // full width.
        Toolbar parent = (Toolbar) abview.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }
}
