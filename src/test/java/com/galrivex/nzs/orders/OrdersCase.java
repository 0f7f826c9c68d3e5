package com.galrivex.nzs.orders;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galrivex.nzs.AppTestCase;
import com.galrivex.nzs.R;

import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Helpers for the order screens: the More tile, typed entries, list rows, the boom menu, server state. */
@Config(qualifiers = "w360dp-h640dp")
abstract class OrdersCase extends AppTestCase {

    protected Activity main;

    /** Signs in as the warehouse user and taps the More tab's tile with this label. */
    protected void openTile(int label) {
        main = openTile("warehouse@nzs.test", "wh123456", "1234", label);
    }

    /** Types into a field and presses the keyboard action (Done / Go). */
    protected void enter(int id, String value, int action) {
        EditText e = (EditText) view(id);
        e.setText(value);
        e.onEditorAction(action);
        settle();
    }

    protected void enter(int id, String value) {
        enter(id, value, EditorInfo.IME_ACTION_DONE);
    }

    protected void type(int id, String value) {
        ((TextView) view(id)).setText(value);
    }

    protected void click(int id) {
        view(id).performClick();
        settle();
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The shown view with this id on the top screen (the screens underneath keep their views). */
    protected View view(int id) {
        return waitFor(() -> top(main.getWindow().getDecorView(), id));
    }

    private static View top(View v, int id) {
        View found = v.getId() == id && v.isShown() ? v : null;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View inner = top(((ViewGroup) v).getChildAt(i), id);
            if (inner != null) found = inner;
        }
        return found;
    }

    protected <T extends Fragment> T shown(Class<T> type) {
        return shown(main, type);
    }

    protected String snack() {
        return snack(main);
    }

    /** Touches the fragment's boom menu button at its place on the screen, then the menu's bar with this entry. */
    protected void menu(Fragment f, String entry) {
        tapOnScreen(f.getView().findViewById(R.id.bmb));
        ViewGroup content = main.findViewById(android.R.id.content);
        View bar = withText(content.getChildAt(content.getChildCount() - 1), entry);
        while (!bar.isClickable()) bar = (View) bar.getParent();
        tapOnScreen(bar);
    }

    /** The list (by id) of the fragment, once laid out: all its rows, or as many as fill it. */
    protected RecyclerView list(Fragment f, int id) {
        RecyclerView rv = f.getView().findViewById(id);
        waitFor(() -> rv.getAdapter() != null && (rv.getChildCount() == rv.getAdapter().getItemCount()
                || rv.getChildCount() > 0 && rv.getChildAt(rv.getChildCount() - 1).getBottom() >= rv.getHeight()));
        return rv;
    }

    /** The row at this place of the list, scrolled into sight as a user would. */
    private View rowAt(RecyclerView rv, int p) {
        rv.scrollToPosition(p);
        return waitFor(() -> rv.findViewHolderForAdapterPosition(p) == null ? null : rv.findViewHolderForAdapterPosition(p).itemView);
    }

    /** The row of the list that holds this text, scrolled into sight. */
    protected View row(RecyclerView rv, String text) {
        return waitFor(() -> {
            for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
                if (withText(rowAt(rv, p), text) != null) return rowAt(rv, p);
            }
            return null;
        });
    }

    /** The texts of the shown text views under this view, in order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The texts of this view in the rows of the list, in order, scrolling through it. */
    protected List<String> shown(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            View v = rowAt(rv, p).findViewById(id);
            if (v != null && v.isShown()) out.add(((TextView) v).getText().toString());
        }
        return out;
    }
}
