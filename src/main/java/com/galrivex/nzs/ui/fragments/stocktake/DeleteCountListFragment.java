/*
 * Reuses CountListFragment's pager, toolbar and teardown unchanged, swapping in the delete pages,
 * the delete title and the delete screen's own flag, which onDestroy clears.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import androidx.fragment.app.Fragment;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;

/**
 * The count lists to delete, of the main and consignment stock rooms.
 */
public class DeleteCountListFragment extends CountListFragment {

    public static DeleteCountListFragment newInstance() {
        return new DeleteCountListFragment();
    }

    @Override
    protected Fragment[] pages() {
        // Main stock room first, matching the first fixed tab title.
        return new Fragment[]{DeleteMainStockRoomFragment.newInstance(), DeleteConsignmentStockRoomFragment.newInstance()};
    }

    @Override
    protected int title() {
        return R.string.delete;
    }

    @Override
    protected void clearScreenFlag() {
        BaseApplication.getBaseApplication().setLoadDeleteCountListScreen(false);
    }

    public static String getTAG() {
        return "DeleteCountListFragment";
    }
}
