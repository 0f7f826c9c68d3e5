/*
 * Shows a screen with two bin image containers; tapping one opens EnterBinRangeFragment with bin
 * type "1" or "2". The fragment needs no presenter, so its presenter, UI and toolbar hooks are
 * empty. Its behaviour comes down to the two click handlers and the navigation they share. A
 * static field exposes the instance whose view is current.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.BaseContainerFragment;

public class FreezeByMainStockRoomFragment extends BaseFragment {

    final String TAG = getClass().getSimpleName();

    /**
     * Set on view creation and cleared when that instance's view is destroyed.
     */
    public static FreezeByMainStockRoomFragment freezeByMainStockRoomFragment;

    private TextView mTitle;

    private SearchView searchView;

    public FreezeByMainStockRoomFragment() {

    }

    public static FreezeByMainStockRoomFragment newInstance() {
        return new FreezeByMainStockRoomFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        try {
            rootView = inflater.inflate(R.layout.fragment_st_freeze_by_main_stock_room, container, false);
            ButterKnife.bind(this, rootView);
            freezeByMainStockRoomFragment = this;
            Log.d(TAG, "onCreateView");
        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The identity check keeps an older instance's view teardown from clearing the handle a
        // newer instance has already set.
        if (freezeByMainStockRoomFragment == this) {
            freezeByMainStockRoomFragment = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void initializePresenter() {

    }

    @Override
    protected void setUpUI() {

    }

    @Override
    protected void setUpToolBar() {

    }

    /**
     * The bin number is passed along as a string.
     */
    @OnClick(R.id.bin_1_image_container)
    public void onClickBin1(View v) {
        goToEnterBinRangeFragment("1");
    }

    @OnClick(R.id.bin_2_image_container)
    public void onClickBin2(View v) {
        goToEnterBinRangeFragment("2");
    }

    /**
     * Routes the same way as the consignment fragment's success screen. If the application holds a
     * breadcrumb parent, that parent's BaseContainerFragment parent replaces its child, passing
     * true. Otherwise MainActivity adds the fragment. The cast needs that parent to be a
     * BaseContainerFragment.
     */
    private void goToEnterBinRangeFragment(String binType) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            EnterBinRangeFragment enterBinRangeFragment = new EnterBinRangeFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(EnterBinRangeFragment.newInstance(binType), true, EnterBinRangeFragment.getTAG());
        } else {

            EnterBinRangeFragment enterBinRangeFragment = new EnterBinRangeFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(EnterBinRangeFragment.newInstance(binType), EnterBinRangeFragment.getTAG());
        }
    }

    /**
     * A fixed literal, usable as a fragment tag without an instance.
     */
    public static String getTAG() {
        return "FreezeByMainStockRoomFragment";
    }
}
