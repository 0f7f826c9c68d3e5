package com.galrivex.nzs.stock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrivex.nzs.AppTestCase;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.fragments.MoreTabsFragment;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Helpers of the stock tests: the More tab tiles, the screens shown, their views, alerts and snackbars. */
abstract class StockCase extends AppTestCase {

    protected Activity main;

    /** Signs in as the branch user (stock room AK1), enters user code 1234 and opens the More tile with this label. */
    protected void openTile(int label) {
        main = signIn("branch@nzs.test", "branch123");
        settle();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        System.out.println("DBG tabs " + tabs + " " + (tabs == null ? -1 : tabs.getChildCount()) + " " + main);
        waitFor(() -> {
            for (int i = 0; i < tabs.getChildCount(); i++) {
                TextView t = tabs.getChildAt(i).findViewById(R.id.tab_text);
                if (main.getString(R.string.bottom_bar_more).equals(t.getText().toString())) return tabs.getChildAt(i);
            }
            return null;
        }).performClick();
        settle();
        main.findViewById(R.id.btn_enter_room_code_default).performClick();
        settle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.enter_user_code)).setText("1234");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GridView grid = shown(MoreTabsFragment.class).getView().findViewById(R.id.grid_view);
        String name = main.getString(label);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            if (name.equals(((TextView) tile.findViewById(R.id.item_name)).getText().toString())) {
                tile.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** The resumed fragment of this type anywhere in the activity. */
    protected <T extends Fragment> T shown(Class<T> type) {
        return waitFor(() -> find(((FragmentActivity) main).getSupportFragmentManager().getFragments(), type));
    }

    private static <T extends Fragment> T find(List<Fragment> list, Class<T> type) {
        for (Fragment f : list) {
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    protected <V extends View> V view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    protected void click(Fragment f, int id) {
        view(f, id).performClick();
        settle();
    }

    protected void type(Fragment f, int id, String text) {
        ((TextView) view(f, id)).setText(text);
    }

    protected String text(Fragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    /** Waits until the list has this many rows laid out and returns row i. */
    protected View row(RecyclerView list, int i) {
        return waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > i ? list.getChildAt(i) : null;
        });
    }

    /** The newest alert with a message. */
    protected AlertDialog alert() {
        return waitFor(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog d = shown.get(i);
                if (d.isShowing() && d instanceof AlertDialog && shadowOf((AlertDialog) d).getMessage() != null) {
                    return (AlertDialog) d;
                }
            }
            return null;
        });
    }

    protected String alertText() {
        return shadowOf(alert()).getMessage().toString();
    }

    protected String snack() {
        return waitFor(() -> {
            TextView t = main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            return t == null ? null : t.getText().toString();
        });
    }

    /** The server's record of this list whose field has this value. */
    protected JsonObject record(String list, String key, String value) {
        for (com.google.gson.JsonElement e : server.state().list(list)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
