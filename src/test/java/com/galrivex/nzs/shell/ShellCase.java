/*
 * Shared helpers for the shell and account tests, built on AppTestCase. They press an alert's OK,
 * read field errors and list row texts, tap drawer rows and bottom tabs by label, and look up
 * users in the test server's state.
 */
package com.galrivex.nzs.shell;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrivex.nzs.AppTestCase;
import com.galrivex.nzs.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Helpers for the shell and account screens: field errors, drawer rows, bottom tabs, server users. */
abstract class ShellCase extends AppTestCase {

    protected void pressOk() {
        // Clicks the positive button of the alert from AppTestCase, then settles so whatever the
        // click starts has run before the test reads the screen.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    protected String error(Activity a, int layoutId) {
        CharSequence e = ((TextInputLayout) a.findViewById(layoutId)).getError();
        // Gives null when the layout has no error, so tests can compare the result with null
        // directly.
        return e == null ? null : e.toString();
    }

    /** Text of each row of a list (drawer static pages: R.id.tvName; bottom tabs: R.id.tab_text). */
    protected List<String> rows(Activity a, int listId, int textId) {
        ViewGroup list = a.findViewById(listId);
        List<String> out = new ArrayList<>();
        // Reads only the list's current child views, so a row that is not laid out is missing from
        // the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    protected List<String> tabs(Activity main) {
        return rows(main, android.R.id.tabs, R.id.tab_text);
    }

    protected void drawerRow(Activity main, String label) {
        tap(main.findViewById(R.id.recycler_view_static_link), label);
    }

    protected void tab(Activity main, String label) {
        tap(main.findViewById(android.R.id.tabs), label);
    }

    protected JsonObject user(String email) {
        // Scans the server's "users" list for an Email equal to the given one, ignoring case, and
        // gives null if none matches.
        for (JsonElement e : server.state().list("users")) {
            if (email.equalsIgnoreCase(e.getAsJsonObject().get("Email").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
