/*
 * Checks the cart screen, whose items the app keeps locally and BaseApplication's
 * getAllCartProductItems reads back, against the totals it shows. Tests add products from Home and
 * change quantities by buttons or by typing. They also pick a branch, the nearest branch by
 * location, a pickup date and courier freight, and empty the cart by deleting its row or clearing
 * it. The InWellington shadow replaces FusedLocationProviderClient's last location for every test
 * in the class, so the nearest-branch lookup gets a fixed position.
 */
package com.galrivex.nzs.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.location.Location;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.fragments.CartFragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** The cart (local database): add, change, remove, clear; pickup branch and date, the nearest branch, courier. */
@Config(shadows = CartTest.InWellington.class)
public class CartTest extends ShopTestCase {

    /** The device's location service (Google Play services, absent here) knows the phone is in Wellington. */
    @Implements(FusedLocationProviderClient.class)
    public static class InWellington {
        /**
         * Robolectric calls this in place of the real getLastLocation; it returns an already
         * completed Task holding the fixed point.
         */
        @Implementation
        protected Task<Location> getLastLocation() {
            Location here = new Location("gps");
            here.setLatitude(-41.2865);
            here.setLongitude(174.7762);
            return Tasks.forResult(here);
        }
    }

    /**
     * The qualifiers fix a 360x640dp screen, so the row-size checks compare against a known window
     * height.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void addsChangesAndRemovesItemsWithBranchesPickupDateAndCourierCharges() {
        signInAs("customer@nzs.test", "customer1");
        tab("Cart");
        shows(screen(CartFragment.class), "No items in cart");

        tab("Home");
        addToCart("hammer");
        tab("Cart");
        CartFragment cart = screen(CartFragment.class);
        // Each Total shown is 1.15 times the items' amount: one hammer at 29.90 gives 34.38, three
        // give 89.70 and 103.15, and two give 59.80 and 68.77.
        assertTrue(shows(cart, "Claw Hammer 16oz").contains("Total|$34.38|"));
        passTime(100);
        RecyclerView rows = view(cart, R.id.recycler_view);
        // The row must fill the list's width, stay under half the window's height, and show an
        // icon on each of its three buttons.
        assertEquals(rows.getWidth(), rows.getChildAt(0).getWidth());
        assertTrue("one row takes half the screen", rows.getChildAt(0).getHeight() < main.getWindow().getDecorView().getHeight() / 2);
        for (int button : new int[] {R.id.img_dec, R.id.img_inc, R.id.btn_item_delete}) {
            assertNotNull("a blank button", ((ImageButton) view(cart, button)).getDrawable());
        }

        tapOnScreen(view(cart, R.id.img_inc));
        tapOnScreen(view(cart, R.id.img_inc));
        assertTrue(shows(cart, "$89.70").contains("Total|$103.15|"));
        tapOnScreen(view(cart, R.id.img_dec));
        assertTrue(shows(cart, "$59.80").contains("Total|$68.77|"));
        // The quantity stored locally follows the buttons: 1 + 1 + 1 − 1 gives 2.
        assertEquals("2", BaseApplication.getBaseApplication().getAllCartProductItems().get(0).getItmQuantity());

        Spinner branches = (Spinner) view(cart, R.id.spSelectNearestBranch);
        branches.setSelection(2);
        settle();
        shows(cart, branches.getSelectedItem() + " 3");

        // Location permissions are granted before the nearest-branch tap, which reads the shadowed
        // location; the Wellington entry is then selected and shows its distance.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        tap(view(cart, R.id.txt_look_for_nearest_branch));
        assertEquals("Wellington (0.0 km)", branches.getSelectedItem());
        shows(cart, "Wellington 5");

        // Calendar's MONTH starts at 0, hence the +1; the field shows the day unpadded and the
        // month padded to two digits, so day 7 of month index 2 reads 7/03/ followed by the year.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        tap(view(cart, R.id.txt_date));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        ok(date);
        assertEquals(String.format("%d/%02d/%d", tomorrow.get(Calendar.DAY_OF_MONTH), tomorrow.get(Calendar.MONTH) + 1,
                tomorrow.get(Calendar.YEAR)), ((TextView) view(cart, R.id.txt_date)).getText().toString());

        tap(view(cart, R.id.radio_courier));
        // Choosing courier adds a $9.50 freight line.
        assertTrue(shows(cart, "Freight").contains("$9.50"));

        tap(view(cart, R.id.btn_item_delete));
        // Deleting the only row asks for OK and then leaves both the screen and the local cart
        // empty.
        ok(alert());
        shows(cart, "No items in cart");
        assertTrue(BaseApplication.getBaseApplication().getAllCartProductItems().isEmpty());
    }

    /** A quantity typed into a row just after the cart shows is taken, as the +/- buttons' are. */
    @Test
    public void takesAQuantityTypedRightAfterTheCartShows() {
        signInAs("customer@nzs.test", "customer1");
        // Typed straight after the row shows, with no button pressed first, 3 gives the same 89.70
        // and 103.15 as two presses of + do, and the local row stores "3".
        addToCart("hammer");
        tab("Cart");
        CartFragment cart = screen(CartFragment.class);
        shows(cart, "Claw Hammer 16oz");
        type(cart, R.id.et_quantity, "3");
        assertTrue(shows(cart, "$89.70").contains("Total|$103.15|"));
        assertEquals("3", BaseApplication.getBaseApplication().getAllCartProductItems().get(0).getItmQuantity());
    }

    @Test
    public void freightIsFreeOverTheThreshold() {
        signInAs("customer@nzs.test", "customer1");
        addToCart("drill");
        tab("Cart");
        CartFragment cart = screen(CartFragment.class);
        shows(cart, "Cordless Drill 18V");
        tap(view(cart, R.id.radio_courier));
        // One drill pays $9.50 freight; at three drills the Total of 686.55, which is 597.00 times
        // 1.15, carries $0.00 freight.
        assertTrue(shows(cart, "Freight").contains("$9.50"));
        tap(view(cart, R.id.img_inc));
        tap(view(cart, R.id.img_inc));
        String shown = shows(cart, "$686.55");
        assertTrue(shown, shown.contains("Freight|$0.00|") && shown.contains("Total|$686.55|"));
    }

    @Test
    public void clearsTheCart() {
        signInAs("customer@nzs.test", "customer1");
        addToCart("hammer");
        addToCart("drill");
        tab("Cart");
        CartFragment cart = screen(CartFragment.class);
        assertTrue(shows(cart, "Cordless Drill 18V").contains("Claw Hammer 16oz"));
        // Clear removes both rows at once after OK and leaves the local cart empty.
        tap(view(cart, R.id.btn_clear_cart));
        ok(alert());
        shows(cart, "No items in cart");
        assertTrue(BaseApplication.getBaseApplication().getAllCartProductItems().isEmpty());
    }
}
