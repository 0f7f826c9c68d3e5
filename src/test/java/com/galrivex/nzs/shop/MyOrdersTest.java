/*
 * Checks My Orders from the customer's side: the outstanding and dispatched lists, their detail
 * screens, and the row actions re-order, tracking and signature. One helper climbs from an order
 * number's text to its list row, so that row's own buttons can be tapped by label. The other drags
 * a list down with real touch events to trigger a swipe refresh. The offline test cuts the network
 * only around the re-order tap, restores it before refreshing, and then expects the cart to be
 * empty.
 */
package com.galrivex.nzs.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.fragments.DispatchedFragment;
import com.galrivex.nzs.ui.fragments.OrderDetailFragment;
import com.galrivex.nzs.ui.fragments.OrderDetailFullyDispatchFragment;
import com.galrivex.nzs.ui.fragments.OutstandingFragment;
import com.galrivex.nzs.ui.fragments.StaticWebPagesFragment;
import com.galrivex.nzs.ui.fragments.pod.SignatureFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

/** My Orders, outstanding and dispatched, with the order detail, re-order, tracking and POD signature. */
public class MyOrdersTest extends ShopTestCase {

    /** The row of the order list that shows this order number. */
    private View order(androidx.fragment.app.Fragment list, String number) {
        shows(list, number);
        View v = withText(list.requireView(), number);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Pulls this list down from its top, as a finger does to refresh it. */
    private void pull(View list) {
        Rect seen = new Rect();
        // Fails early if the list is not visible at all, since the touch point is taken from its
        // visible bounds.
        assertTrue(list.getGlobalVisibleRect(seen));
        View root = list.getRootView();
        // The drag starts in the middle, 10 pixels below the visible top.
        int x = seen.centerX(), y = seen.top + 10;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            // Twenty moves of 20 pixels, 10 ms apart, carry the finger 400 pixels down over 200 ms
            // before it lifts.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * 20, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 210, MotionEvent.ACTION_UP, x, y + 400, 0));
        // A second of clock time lets the refresh and its reload run.
        passTime(1000);
    }

    @Test
    public void listsOutstandingOrdersAndOpensOneWithItsLines() {
        signInAs("customer@nzs.test", "customer1");
        tab("My Orders");
        OutstandingFragment outstanding = screen(OutstandingFragment.class);
        String shown = shows(outstanding, "SO09001");
        // Only the first order counts as outstanding; the other two numbers must not be listed.
        assertTrue(shown, !shown.contains("SO09002") && !shown.contains("SO09003"));
        tap(order(outstanding, "SO09001"), "Order details");
        OrderDetailFragment detail = screen(OrderDetailFragment.class);
        assertTrue(shows(detail, "Claw Hammer 16oz").contains("SO09001"));
        assertTrue(shows(detail, "02/05/2024").contains("06/05/2024"));
        RecyclerView lines = view(detail, R.id.recycler_view);
        assertEquals(2, lines.getAdapter().getItemCount());
        // The line's due date is expected written year first, unlike the dates checked just above.
        assertEquals("2024/05/06", ((TextView) lines.getChildAt(0).findViewById(R.id.due_date)).getText().toString());
    }

    @Test
    public void reOrdersTracksAndShowsTheSignatureOfADispatchedOrder() {
        signInAs("customer@nzs.test", "customer1");
        tab("My Orders");
        DispatchedFragment dispatched = screen(DispatchedFragment.class);
        View row = order(dispatched, "SO09002");

        tap(row, "Re-order");
        // Re-order fills the cart asynchronously, so the test waits until the app's cart list is
        // non-empty.
        waitFor(() -> !BaseApplication.getBaseApplication().getAllCartProductItems().isEmpty());
        assertEquals("GLV300-M-BLU", BaseApplication.getBaseApplication().getAllCartProductItems().get(0).getSelectedCodeOvr());

        tap(row, "Order details");
        OrderDetailFullyDispatchFragment detail = screen(OrderDetailFullyDispatchFragment.class);
        shows(detail, "Work Gloves");
        tap(view(detail, R.id.imgVbackAr));

        // The list is looked up again after going back, so the tap reaches the row shown now and
        // not the one kept from before.
        tap(order(screen(DispatchedFragment.class), "SO09002"), "Track and trace");
        StaticWebPagesFragment tracking = screen(StaticWebPagesFragment.class);
        assertEquals("https://tracking.example/track?c=NZS9002",
                shadowOf((WebView) view(tracking, R.id.web_view)).getLastLoadedUrl());
        tap(view(tracking, R.id.imgVbackAr));

        tap(order(screen(DispatchedFragment.class), "SO09002"), "Signature");
        assertEquals("Pat Receiver", waitFor(() -> {
            String name = ((android.widget.TextView) view(screen(SignatureFragment.class), R.id.txt_customer_name)).getText().toString();
            // The name arrives after the screen opens; returning null while it is empty keeps
            // waitFor polling, and the first non-empty name is the one compared.
            return name.isEmpty() ? null : name;
        }));
    }

    /** A re-order tried while offline is not made later by pulling the order's lines to refresh them. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReOrderTriedOfflineIsNotMadeByALaterRefresh() {
        // The screen is drawn frame by frame, which ends the pull's spinner animation.
        ShadowView.setUseRealDrawTraversals(true);
        ShadowView.setUseRealViewAnimations(true);
        signInAs("customer@nzs.test", "customer1");
        tab("My Orders");
        tap(order(screen(DispatchedFragment.class), "SO09002"), "Order details");
        OrderDetailFullyDispatchFragment detail = screen(OrderDetailFullyDispatchFragment.class);
        shows(detail, "Work Gloves");

        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back right after the offline attempt.
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, the app is offline when the re-order is tapped and confirmed.
        shadowOf(network).setActiveNetworkInfo(null);
        tapOnScreen(view(detail, R.id.disp_btn_re_order));
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(network).setActiveNetworkInfo(online);

        pull(view(detail, R.id.swipe_refresh_layout_home));
        shows(detail, "Work Gloves");
        settle();
        // The cart must still be empty: the refresh reloads the lines but must not carry out the
        // re-order that was tried offline.
        assertTrue(BaseApplication.getBaseApplication().getAllCartProductItems().isEmpty());
    }
}
