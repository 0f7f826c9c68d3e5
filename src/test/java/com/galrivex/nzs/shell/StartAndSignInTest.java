/*
 * Checks the path from app start to the main screen. startApp lands on sign-up, or on the main
 * screen once a token is stored. Sign-in is checked for its local field checks and for the
 * server's refusals. Other tests check that the user decides the tabs and More tiles, that a guest
 * gets fewer tabs and a guest drawer, and that the server's appStatus section drives the
 * maintenance and update dialogs.
 */
package com.galrivex.nzs.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.activities.SignUpActivity;
import com.galrivex.nzs.ui.activities.SplashActivity;
import com.galrivex.nzs.ui.fragments.MoreTabsFragment;

import org.junit.Test;

import java.util.Arrays;

/** The start, sign-in (and its checked errors), guest sign-in, app status on resume. */
public class StartAndSignInTest extends ShellCase {

    @Test
    public void startShowsSignInThenMainScreenOnceATokenIsStored() {
        Activity first = startApp();
        assertTrue(first instanceof SignUpActivity);
        type(first, R.id.username, "rep@nzs.test");
        type(first, R.id.password, "rep12345");
        click(first, R.id.btnSingIn);
        assertTrue(next(first) instanceof MainActivity);
        // the app opened again: the stored token leads straight to the main screen
        assertTrue(startApp() instanceof MainActivity);
    }

    /** Back on the splash screen leaves the app: no screen opens when the splash time is up. */
    @Test
    public void backOnTheSplashScreenOpensNoScreenLater() throws InterruptedException {
        Activity splash = launch(SplashActivity.class, null);
        // Back is pressed at once; the 2.5 s real sleep plus a settle gives the splash timer time
        // to run, and no activity may have been started.
        splash.onBackPressed();
        Thread.sleep(2500);
        settle();
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void signInOpensTheTabsAndTilesOfTheUsersFlag() {
        Activity main = signIn("warehouse@nzs.test", "wh123456");
        settle();
        assertEquals(Arrays.asList("Home", "My Orders", "QR Reader", "Cart", "More"), tabs(main));
        // More is the fifth tab, index 4; its icon's current drawable is kept so the test can
        // check that selecting the tab changes it.
        ImageView more = ((ViewGroup) main.findViewById(android.R.id.tabs)).getChildAt(4).findViewById(R.id.tab_icon);
        Drawable normal = more.getDrawable().getCurrent();
        tab(main, "More");
        assertNotSame(normal, more.getDrawable().getCurrent());
        GridView grid = shown(main, MoreTabsFragment.class).getView().findViewById(R.id.grid_view);
        // The warehouse user's More grid holds 9 tiles.
        assertEquals(9, grid.getAdapter().getCount());
    }

    @Test
    public void signInChecksTheEmailThePasswordAndTheServersAnswer() {
        Activity s = startApp();
        // Each error is checked in turn: an invalid email, then a valid email with the 5-character
        // password "12345", then a long wrong password that only the server can refuse.
        type(s, R.id.username, "not-an-email");
        type(s, R.id.password, "secret12");
        click(s, R.id.btnSingIn);
        assertEquals(s.getString(R.string.email_invalid), error(s, R.id.input_layout_user_name));

        type(s, R.id.username, "rep@nzs.test");
        type(s, R.id.password, "12345");
        click(s, R.id.btnSingIn);
        assertEquals(s.getString(R.string.password_minimum_character_length), error(s, R.id.input_layout_password));

        type(s, R.id.password, "wrong-password");
        click(s, R.id.btnSingIn);
        assertEquals("The user name or password is incorrect.", snack(s));
        // A refused sign-in starts no activity.
        assertEquals(null, shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void aStockRoomUserWithoutAStockRoomStaysOnTheSignInScreen() {
        Activity s = startApp();
        type(s, R.id.username, "nostockroom@nzs.test");
        type(s, R.id.password, "noroom12");
        click(s, R.id.btnSingIn);
        // This refusal comes as an alert rather than a snackbar, and no screen opens.
        assertEquals("Please contact admin and set up a stock room code.", alertText());
        assertEquals(null, shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void guestSignInGetsTheGuestTabsAndDrawer() {
        Activity s = startApp();
        click(s, R.id.btnGuestLogin);
        Activity main = next(s);
        settle();
        assertEquals(Arrays.asList("Home", "QR Reader", "Cart"), tabs(main));
        // The guest drawer rows are read from the static-link list by their tvName texts.
        assertEquals(Arrays.asList("Information", "About Us", "Contact Us", "Feedback", "Login", "Register"), rows(main, R.id.recycler_view_static_link, R.id.tvName));
    }

    @Test
    public void appStatusShowsMaintenanceAndUpdateDialogsOnResume() {
        // With Backend set to "false" in appStatus, the start screen shows the maintenance dialog.
        server.state().section("appStatus").addProperty("Backend", "false");
        Activity s = startApp();
        assertEquals(s.getString(R.string.message_maintenance_mode), alertText());
        pressOk();

        // Backend is set back and AndroidVersion changed to 999 before sign-in, so the main screen
        // shows the update dialog; its OK starts a VIEW intent whose data names the app's package.
        server.state().section("appStatus").addProperty("Backend", "true");
        server.state().section("appStatus").addProperty("AndroidVersion", "999");
        type(s, R.id.username, "customer@nzs.test");
        type(s, R.id.password, "customer1");
        click(s, R.id.btnSingIn);
        Activity main = next(s);
        assertEquals(s.getString(R.string.message_update_available), alertText());
        pressOk();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("com.galrivex.nzs"));
    }
}
