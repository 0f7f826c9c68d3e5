package com.galrivex.nzs.ui.fragments.fragmentcontainers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.fragments.HomeFragment;
import com.galrivex.nzs.utils.BaseContainerFragment;

/**
 * A bottom tab's root: holds a single HomeFragment, placed once per instance of this container
 * (as MoreTabsContainerFragment does for its tab).
 */
public class HomeContainerFragment extends BaseContainerFragment {
    private boolean mIsViewInited;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.container_fragment, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!mIsViewInited) {
            mIsViewInited = true;
            replaceFragment(HomeFragment.newInstance(), false);
        }
    }
}
