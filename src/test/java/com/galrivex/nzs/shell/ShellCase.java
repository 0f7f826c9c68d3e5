package com.galrivex.nzs.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galrivex.nzs.AppTestCase;
import com.galrivex.nzs.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Helpers for the shell and account screens: dialogs, snackbars, field errors, drawer rows, tabs. */
abstract class ShellCase extends AppTestCase {
    @org.junit.Before public void logToStdout() { org.robolectric.shadows.ShadowLog.stream = System.out; } // DEBUG

    /** The newest alert on screen that has a message (the loading dialog has none). */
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
        AlertDialog d = alert();
        return shadowOf(d).getTitle() + ": " + shadowOf(d).getMessage();
    }

    protected void press(int which) {
        alert().getButton(which).performClick();
        settle();
    }

    protected void pressOk() {
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Text of the snackbar shown on the activity's window. */
    protected String snack(Activity a) {
        return waitFor(() -> {
            TextView t = a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            return t == null ? null : t.getText().toString();
        });
    }

    protected String error(View root, int layoutId) {
        CharSequence e = ((TextInputLayout) root.findViewById(layoutId)).getError();
        return e == null ? null : e.toString();
    }

    protected String error(Activity a, int layoutId) {
        return error(a.getWindow().getDecorView(), layoutId);
    }

    protected String str(Activity a, int id) {
        return a.getString(id);
    }

    /** Labels of the drawer rows (static pages list). */
    protected List<String> drawerRows(Activity main) {
        ViewGroup list = main.findViewById(R.id.recycler_view_static_link);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return out;
    }

    /** Clicks the drawer row (static pages list) with this label. */
    protected void drawerRow(Activity main, String label) {
        ViewGroup list = main.findViewById(R.id.recycler_view_static_link);
        View row = waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View c = list.getChildAt(i);
                if (label.equals(((TextView) c.findViewById(R.id.tvName)).getText().toString())) {
                    return c.findViewById(R.id.item_main_container);
                }
            }
            return null;
        });
        row.performClick();
        settle();
    }

    /** Labels of the bottom tabs, in order. */
    protected List<String> tabs(Activity main) {
        TabWidget w = main.findViewById(android.R.id.tabs);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < w.getChildCount(); i++) {
            out.add(((TextView) w.getChildAt(i).findViewById(R.id.tab_text)).getText().toString());
        }
        return out;
    }

    protected void tab(Activity main, String label) {
        tabs(main);
        TabWidget w = main.findViewById(android.R.id.tabs);
        w.getChildAt(tabs(main).indexOf(label)).performClick();
        settle();
    }

    /** The fragment of this type shown anywhere in the activity (tabs and containers included). */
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

    protected JsonObject user(String email) {
        for (com.google.gson.JsonElement e : server.state().list("users")) {
            if (email.equalsIgnoreCase(e.getAsJsonObject().get("Email").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
