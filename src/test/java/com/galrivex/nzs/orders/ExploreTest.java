package com.galrivex.nzs.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class ExploreTest extends AppTestCase {
    static void dump(String p, List<Fragment> l) {
        for (Fragment f : l) { System.out.println(p + f.getClass().getSimpleName() + " added=" + f.isAdded() + " resumed=" + f.isResumed() + " visible=" + f.isVisible());
            if (f.isAdded()) dump(p + "  ", f.getChildFragmentManager().getFragments()); }
    }
    @Test
    public void explore() {
        ShadowLog.stream = System.out;
        for (JsonElement e : server.state().list("dispatchOrders")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("PickingSlipNumber", o.get("PickingSlipNumber").getAsString().replace("PS", "PS0"));
        }
        Activity main = signIn("warehouse@nzs.test", "wh123456");
        settle();
        TabWidget w = main.findViewById(android.R.id.tabs);
        for (int i = 0; i < w.getChildCount(); i++) {
            TextView t = w.getChildAt(i).findViewById(R.id.tab_text);
            System.out.println("TAB " + t.getText()); if (t.getText().toString().equals("More")) w.getChildAt(i).performClick();
        }
        settle();
        dump("", ((FragmentActivity) main).getSupportFragmentManager().getFragments());
        GridView grid = MoreTabsFragment.moreTabsFragment.getView().findViewById(R.id.grid_view);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            String label = ((TextView) row.findViewById(R.id.item_name)).getText().toString();
            System.out.println("TILE " + label);
            if (label.equals("Order Confirmation")) row.performClick();
        }
        settle();
        dump("", ((FragmentActivity) main).getSupportFragmentManager().getFragments());
        EditText no = main.findViewById(R.id.enter_order_number);
        no.setText("PS08001");
        no.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        dump("", ((FragmentActivity) main).getSupportFragmentManager().getFragments());
        RecyclerView rv = main.findViewById(R.id.recycler_view);
        System.out.println("ROWS " + (rv == null ? null : rv.getAdapter().getItemCount() + " children " + rv.getChildCount()));
    }
}
