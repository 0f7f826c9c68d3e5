/*
 * Supplies an empty container layout for a tab. The first time onActivityCreated runs for this
 * instance, it fills that layout with a MoreTabsFragment through the base class's replaceFragment.
 * The mIsViewInited flag stops repeated activity-creation callbacks from adding the child again.
 */
package com.galrivex.nzs.ui.fragments.fragmentcontainers;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.fragments.MoreTabsFragment;
import com.galrivex.nzs.utils.BaseContainerFragment;

public class MoreTabsContainerFragment extends BaseContainerFragment {
    /**
     * Set once initView has run and never reset, so the child fragment is placed at most once per
     * instance.
     */
    private boolean mIsViewInited;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.e("test","tab 6 oncreateview");
        return inflater.inflate(R.layout.container_fragment, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e("test", "tab 6 container on activity created");
        if (!mIsViewInited) {
            mIsViewInited = true;
            initView();
        }

    }

    private void initView() {
        Log.e("test", "tab 6 init view");
        replaceFragment(new MoreTabsFragment(), false);
    }
}
