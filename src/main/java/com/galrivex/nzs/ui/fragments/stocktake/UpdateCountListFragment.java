/*
 * Reuses CountListFragment's pager and toolbar with the update pages, title and flag. It exposes
 * itself through a static field while its view exists, with two message helpers for callers that
 * hold that reference.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;

/**
 * The count lists to update: counted stock takes of the main and consignment stock rooms, whose
 * variance can be updated or quoted. STKUpdateBottomSheetFragment reports to the live instance.
 */
public class UpdateCountListFragment extends CountListFragment {

    public static UpdateCountListFragment countListFragment;

    public static UpdateCountListFragment newInstance() {
        return new UpdateCountListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before super, so the reference exists as soon as view creation begins. It is cleared
        // in onDestroyView, so it is null whenever the fragment has no view, even if the fragment
        // is still alive.
        countListFragment = this;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        countListFragment = null;
        super.onDestroyView();
    }

    @Override
    protected Fragment[] pages() {
        return new Fragment[]{UpdateMainStockRoomFragment.newInstance(), UpdateConsignmentStockRoomFragment.newInstance()};
    }

    @Override
    protected int title() {
        return R.string.lbl_update;
    }

    @Override
    protected void clearScreenFlag() {
        BaseApplication.getBaseApplication().setLoadUpdateCountListScreen(false);
    }

    public void showAlertDialog(String message) {
        // Always shows the fixed title "Warning" with the given message.
        showAlertDialog(false, "Warning", message, null);
    }

    public void showErrorMsg(String message) {
        // requireContext throws once the fragment is detached.
        showTopSnackBar(message, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
    }

    public static String getTAG() {
        return "UpdateCountListFragment";
    }
}
