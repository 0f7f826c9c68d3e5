package com.galrivex.nzs.stock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galrivex.nzs.AppTestCase;
import com.galrivex.nzs.R;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the stock tests: the More tile of a module, the screens shown, their views and lists. */
abstract class StockCase extends AppTestCase {

    protected Activity main;

    /** Starts MainActivity again, as the next start of the app does; the screens of the first stay open. */
    protected void restartMain() {
        main = launch(com.galrivex.nzs.ui.activities.MainActivity.class, null);
    }

    /** Signs in as the branch user (stock room AK1), enters user code 1234 and opens the More tile with this label. */
    protected void openTile(int label) {
        openTileAs("branch@nzs.test", "branch123", label);
    }

    protected void openTileAs(String email, String password, int label) {
        main = openTile(email, password, "1234", label);
    }

    /** The resumed fragment of this type; on a time-out, says which alerts and snackbar were shown instead. */
    protected <T extends Fragment> T shown(Class<T> type) {
        try {
            return shown(main, type);
        } catch (AssertionError e) {
            StringBuilder seen = new StringBuilder(type.getSimpleName() + " not shown; alerts:");
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d instanceof AlertDialog) seen.append(" [").append(shadowOf((AlertDialog) d).getMessage()).append("]");
            }
            TextView t = main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            throw new AssertionError(seen.append(t == null ? "" : " snackbar: " + t.getText()).toString());
        }
    }

    protected void click(Fragment f, int id) {
        view(f, id).performClick();
        settle();
    }

    protected String text(Fragment f, int id) {
        return text(f.getView(), id);
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out until it shows row i, and returns that row. */
    protected View row(RecyclerView list, int i) {
        return waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > i ? list.getChildAt(i) : null;
        });
    }

    protected String snack() {
        return snack(main);
    }

    /** The system ends the main screen (paused, stopped, destroyed), as when the app is closed with it open. */
    protected void closeMain() {
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);
        instrumentation.callActivityOnDestroy(main);
        settle();
    }
}
