package com.galrivex.nzs.picking;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrivex.nzs.AppTestCase;
import com.galrivex.nzs.R;

/** Item picking tests start from the More tab's tile, as the branch user (stock room AK1) with user code 1234. */
abstract class PickingCase extends AppTestCase {

    /** Waits until a shown text on this screen (snackbars included) starts with this one. */
    protected void sees(Activity a, String start) {
        waitFor(() -> startingWith(a.getWindow().getDecorView(), start));
    }

    private static View startingWith(View v, String start) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(start)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = startingWith(((ViewGroup) v).getChildAt(i), start);
            if (found != null) return found;
        }
        return null;
    }

    protected Activity openPicking() {
        return openTile("branch@nzs.test", "branch123", "1234", R.string.lbl_item_pick);
    }
}
