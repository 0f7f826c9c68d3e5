/*
 * Bottom sheet with two bin choices and a close button. Picking a bin asks whichever list tab
 * ItemMainListFragment is showing to re-sort by that bin, then dismisses the sheet. The binding
 * class attaches the three click handlers once onCreateView has bound the inflated layout. The
 * static itemsSortByBottomSheetFragment field holds the live instance from onCreateView until
 * onDestroy. An optional bin count can be passed through newInstance and is read back from the
 * arguments in onCreate.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.activities.MainActivity;

public class ItemsSortByBottomSheetFragment extends BottomSheetDialogFragment {

    final String TAG = this.getClass().getSimpleName();
    private static final String BUNDLE_EXTRA_BIN_COUNT = "BUNDLE_EXTRA_BIN_COUNT";
    /**
     * Set in onCreateView and cleared in onDestroy, so it is null whenever no sheet is live.
     */
    public static ItemsSortByBottomSheetFragment itemsSortByBottomSheetFragment;
    /**
     * Bin count read from the arguments; stays null when the no-argument factory was used or a
     * null string was passed.
     */
    String mBinCount = null;

    public static ItemsSortByBottomSheetFragment newInstance() {
        return new ItemsSortByBottomSheetFragment();
    }

    /**
     * Puts binCount in the arguments bundle so it comes back with the fragment, not only in a
     * field; a null value is stored as null and read back as null.
     */
    public static ItemsSortByBottomSheetFragment newInstance(@Nullable String binCount) {
        ItemsSortByBottomSheetFragment itemsSortByBottomSheetFragment = new ItemsSortByBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_EXTRA_BIN_COUNT, binCount);
        itemsSortByBottomSheetFragment.setArguments(args);
        return itemsSortByBottomSheetFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exceptions here are logged, not rethrown, so a failure leaves mBinCount null and the
        // sheet still opens.
        try {
            if (MainActivity.mainActivity != null)
                MainActivity.mainActivity.setTracker(getTAG());
            if (getArguments() != null) {
                mBinCount = getArguments().getString(BUNDLE_EXTRA_BIN_COUNT);
            }
        } catch (Exception e) {
            Log.e(TAG, "onCreate: " + e.toString());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View sheetRootView = null;
        try {
            // attachToRoot is false because the dialog fragment attaches the returned view itself.
            sheetRootView = inflater.inflate(R.layout.fragment_items_sort_bottom_sheet, container, false);
            ButterKnife.bind(this, sheetRootView);

            itemsSortByBottomSheetFragment = this;
            Log.d(TAG, "onCreateView");
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        // Returns null if inflation threw, and then no bindings were made.
        return sheetRootView;
    }

    @Override
    public void onDestroy() {
        itemsSortByBottomSheetFragment = null;
        super.onDestroy();
    }

    /**
     * Tab position 0 routes the sort key "1" to the outstanding list and position 1 routes it to
     * the counted list; the two checks are independent, so the position is read twice.
     */
    @OnClick(R.id.bin_1_image_container)
    public void onClickBin1(View view) {
        //filter request, refresh UI
        if (ItemMainListFragment.itemMainListFragment != null && ItemMainListFragment.itemMainListFragment.getCurrentTabPosition() == 0)
            ItemMainListOutstandingFragment.itemMainListOutstandingFragment.performRequestSort("1");
        if (ItemMainListFragment.itemMainListFragment != null && ItemMainListFragment.itemMainListFragment.getCurrentTabPosition() == 1)
            ItemMainListCountedFragment.itemMainListCountedFragment.performRequestSort("1");
        dismiss();
    }

    /**
     * Same routing as onClickBin1, with sort key "2".
     */
    @OnClick(R.id.bin_2_image_container)
    public void onClickBin2(View view) {
        //filter request, refresh UI
        if (ItemMainListFragment.itemMainListFragment != null && ItemMainListFragment.itemMainListFragment.getCurrentTabPosition() == 0)
            ItemMainListOutstandingFragment.itemMainListOutstandingFragment.performRequestSort("2");
        if (ItemMainListFragment.itemMainListFragment != null && ItemMainListFragment.itemMainListFragment.getCurrentTabPosition() == 1)
            ItemMainListCountedFragment.itemMainListCountedFragment.performRequestSort("2");
        dismiss();
    }

    @OnClick(R.id.close_button)
    public void onClickClose(View view) {
        dismiss();
    }

    /**
     * Static, so callers get the tag without an instance; it equals the value of TAG for this
     * class.
     */
    public static String getTAG() {
        return ItemsSortByBottomSheetFragment.class.getSimpleName();
    }
}
