/*
 * Pages through a list of image attachment strings and builds a FullScreenImageFragment for each
 * page, passing every page the same owning fragment. As a FragmentStatePagerAdapter, it creates
 * page fragments on demand and may destroy off-screen ones, keeping only their saved state.
 */
package com.galrivex.nzs.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galrivex.nzs.ui.fragments.FullScreenImageFragment;

import java.util.ArrayList;

public class FullScreenImagePagerAdapter extends FragmentStatePagerAdapter {

    private final Fragment mFragment;
    private final ArrayList<String> attachments;

    public FullScreenImagePagerAdapter(FragmentManager fm, Fragment fragment, ArrayList<String> attachments) {
        super(fm);
        this.mFragment = fragment;
        this.attachments = attachments;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager only asks for positions below getCount, so a null list, which counts as zero,
        // is never indexed here.
        String attachment = attachments.get(position); // get the actual attachment
        return FullScreenImageFragment.newInstance(mFragment, attachment); // return a fragment showing the attachment
    }

    @Override
    public int getCount() {
        return (attachments != null) ? attachments.size() : 0; // return total number of attachments in the list
    }
}
