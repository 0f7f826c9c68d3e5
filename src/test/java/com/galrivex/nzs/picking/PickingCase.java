package com.galrivex.nzs.picking;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galrivex.nzs.AppTestCase;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.fragments.MoreTabsFragment;

import java.util.List;

/** Helpers for the item picking screens: reach them from the More tab, find shown fragments and views by text. */
abstract class PickingCase extends AppTestCase {

    /** Signs in as the warehouse user and opens the More tab's item picking tile. */
    protected Activity openPicking() {
        Activity main = signIn("warehouse@nzs.test", "wh123456");
        settle();
        TabWidget w = main.findViewById(android.R.id.tabs);
        for (int i = 0; i < w.getChildCount(); i++) {
            if ("More".equals(((TextView) w.getChildAt(i).findViewById(R.id.tab_text)).getText().toString())) {
                w.getChildAt(i).performClick();
            }
        }
        settle();
        pick(shown(main, MoreTabsFragment.class).getView().findViewById(R.id.grid_view), main.getString(R.string.lbl_item_pick));
        return main;
    }

    /** Taps the entry of a list or grid whose row shows this text (rows are built by its adapter). */
    protected void pick(AdapterView<?> list, String text) {
        int i = waitFor(() -> {
            for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getCount(); p++) {
                if (withText(list.getAdapter().getView(p, null, list), text, false) != null) return p;
            }
            return null;
        });
        View row = list.getAdapter().getView(i, null, list);
        if (list.getOnItemClickListener() != null) list.performItemClick(row, i, i);
        else row.performClick();
        settle();
    }

    /** Clicks the innermost clickable ancestor of the first view under root showing this text. */
    protected void tap(View root, String text) {
        View v = waitFor(() -> withText(root, text, true));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    protected static View withText(View v, String text, boolean shown) {
        if (v instanceof TextView && (!shown || v.isShown()) && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text, shown);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The resumed fragment of this type anywhere in the activity. */
    protected <T extends Fragment> T shown(Activity a, Class<T> type) {
        return waitFor(() -> find(((FragmentActivity) a).getSupportFragmentManager().getFragments(), type));
    }

    private static <T extends Fragment> T find(List<Fragment> list, Class<T> type) {
        for (Fragment f : list) {
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
