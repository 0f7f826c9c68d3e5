/*
 * Covers the signed-in main screen. Each test signs in through the inherited helpers and moves
 * through the drawer rows, the bottom tabs or the More tab's tiles. Results are checked in the
 * views, the shared preferences or the test server's user record. My details is driven through its
 * edit button, which both turns editing on and saves, and its length checks are met one field at a
 * time. Static pages are checked by the asset URL their WebView last loaded, and the user-code
 * tests count the More grid's tiles before and after a code is entered or removed.
 */
package com.galrivex.nzs.shell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.activities.SignUpActivity;
import com.galrivex.nzs.ui.activities.StaticWebPagesActivity;
import com.galrivex.nzs.ui.fragments.AboutUsWebPageFragment;
import com.galrivex.nzs.ui.fragments.BranchLocationNorthFragment;
import com.galrivex.nzs.ui.fragments.BranchLocationSouthFragment;
import com.galrivex.nzs.ui.fragments.ContactUsFragment;
import com.galrivex.nzs.ui.fragments.MoreTabsFragment;
import com.galrivex.nzs.ui.fragments.MyDetailFragment;
import com.galrivex.nzs.ui.fragments.StaticContentWebPagesFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Log out, my details, static pages / Contact Us / Feedback, the More tab's user code. */
public class MainScreenTest extends ShellCase {

    @Test
    public void logOutFromTheDrawerEndsTheSession() {
        // After OK on the logout prompt the app returns to the sign-up screen and drops both the
        // access token and the stored user info from the preferences named after the package.
        Activity main = signIn("customer@nzs.test", "customer1");
        settle();
        drawerRow(main, "Logout");
        pressOk();
        assertTrue(next(main) instanceof SignUpActivity);
        assertFalse(main.getSharedPreferences(main.getPackageName(), 0).contains("access_token"));
        assertFalse(main.getSharedPreferences(main.getPackageName(), 0).contains("USER_INFO"));
    }

    @Test
    public void myDetailsAreShownCheckedAndUpdated() {
        Activity main = signIn("customer@nzs.test", "customer1");
        MyDetailFragment details = openMyDetails(main);
        EditText name = details.getView().findViewById(R.id.user_name);
        assertEquals("Casey Customer", name.getText().toString());
        // The first click of the edit button enables the fields; each later click tries to save
        // them.
        details.getView().findViewById(R.id.btn_edit).performClick();
        assertTrue(name.isEnabled());
        // A name this long is refused with the field error, and the server's name stays unchanged.
        name.setText("Casey Customer of Westhaven Timber Supplies Ltd.");
        details.getView().findViewById(R.id.btn_edit).performClick();
        settle();
        assertEquals(main.getString(R.string.error_user_name_my_detail), error(main, R.id.input_layout_user_name));
        assertEquals("Casey Customer", user("customer@nzs.test").get("UserName").getAsString());
        // The name is fixed before the street is lengthened, so the next refusal can come only
        // from street two; the street's old text is kept to be put back.
        name.setText("Casey Renamed");
        EditText street2 = details.getView().findViewById(R.id.text_user_street_2);
        String street = street2.getText().toString();
        street2.setText("Unit 4, Westhaven Timber Supplies Yard");
        details.getView().findViewById(R.id.btn_edit).performClick();
        settle();
        assertEquals(main.getString(R.string.error_street_two), error(main, R.id.input_layout_text_user_street_2));
        street2.setText(street);
        // With both fields valid the save goes through: the fields lock again and the new name
        // reaches the server and the activity's user_name view.
        details.getView().findViewById(R.id.btn_edit).performClick();
        settle();
        assertFalse(name.isEnabled());
        assertEquals("Casey Renamed", user("customer@nzs.test").get("UserName").getAsString());
        assertEquals("Casey Renamed", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
    }

    /** Save on leaving refused for a too-long name; the fixed name saved with the edit button keeps My details open. */
    @Test
    public void aSaveAfterARefusedSaveOnLeavingStaysOnMyDetails() {
        Activity main = signIn("customer@nzs.test", "customer1");
        MyDetailFragment details = openMyDetails(main);
        EditText name = details.getView().findViewById(R.id.user_name);
        tapOnScreen(details.getView().findViewById(R.id.btn_edit));
        name.setText("Casey Customer of Westhaven Timber Supplies Ltd.");
        // Leaving by the back arrow with unsaved edits asks for a save first; OK then tries the
        // save, which the long name makes fail with the name error.
        tapOnScreen(details.getView().findViewById(R.id.imgVbackAr));
        assertEquals("Save the details before you exit", alertText());
        pressOk();
        assertEquals(main.getString(R.string.error_user_name_my_detail), error(main, R.id.input_layout_user_name));
        name.setText("Casey Renamed");
        tapOnScreen(details.getView().findViewById(R.id.btn_edit));
        assertEquals("Casey Renamed", user("customer@nzs.test").get("UserName").getAsString());
        // The fragment must still be resumed and visible, so the later save does not go on to
        // leave My details.
        assertTrue(details.isResumed() && details.isVisible());
    }

    @Test
    public void staticPagesContactUsAndFeedback() throws Exception {
        Activity s = startApp();
        click(s, R.id.terms_and_conditions);
        // The terms link only starts an intent, so the page activity is built from that intent
        // with Robolectric and set up by hand.
        ActivityController<StaticWebPagesActivity> page =
                Robolectric.buildActivity(StaticWebPagesActivity.class, shadowOf(s).getNextStartedActivity()).setup();
        WebView terms = shown(page.get(), StaticContentWebPagesFragment.class).getView().findViewById(R.id.web_view);
        assertEquals("file:///android_asset/staticpages/Terms and Conditions.html", shadowOf(terms).getLastLoadedUrl());
        page.pause().stop().destroy(); // back on the sign-in screen

        // Sign-in is done on the same start screen s, which is still live once the page activity
        // has been torn down.
        type(s, R.id.username, "customer@nzs.test");
        type(s, R.id.password, "customer1");
        click(s, R.id.btnSingIn);
        Activity main = next(s);
        settle();
        drawerRow(main, "About Us");
        WebView about = shown(main, AboutUsWebPageFragment.class).getView().findViewById(R.id.web_view);
        String url = shadowOf(about).getLastLoadedUrl();
        assertEquals("file:///android_asset/staticpages/About Us.html", url);
        // Opening the asset and closing it checks that the page file exists, since
        // AssetManager.open throws when it does not.
        main.getAssets().open("staticpages/About Us.html").close();

        drawerRow(main, "Contact Us");
        ContactUsFragment contact = shown(main, ContactUsFragment.class);
        RecyclerView north = shown(main, BranchLocationNorthFragment.class).getView().findViewById(R.id.recycler_view);
        // Settling lets the north list lay out its rows before the first header is read.
        settle();
        assertEquals("Auckland", ((TextView) north.getChildAt(0).findViewById(R.id.txt_parent_list_item_header)).getText().toString());
        ((ViewPager) contact.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        // Paging the ViewPager to item 1 brings up the south branch fragment, whose list must hold
        // at least one branch.
        RecyclerView south = shown(main, BranchLocationSouthFragment.class).getView().findViewById(R.id.recycler_view);
        settle();
        assertTrue(south.getAdapter().getItemCount() > 0);

        drawerRow(main, "Feedback");
        // Feedback starts a mail intent instead of a screen, addressed through EXTRA_EMAIL.
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"feedback@nzs.test"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    /** Opens My details from the drawer's profile. */
    private MyDetailFragment openMyDetails(Activity main) {
        settle();
        // The drawer's profile area opens My details; the settle after it is shown lets the fields
        // fill before the tests read them.
        main.findViewById(R.id.profile_container).performClick();
        MyDetailFragment details = shown(main, MyDetailFragment.class);
        settle();
        return details;
    }

    private GridView moreTiles(Activity main) {
        tab(main, "More");
        // Switches to the More tab and returns its tile grid, whose adapter count the user-code
        // tests compare.
        return shown(main, MoreTabsFragment.class).getView().findViewById(R.id.grid_view);
    }

    private void enterCode(Activity main, String code) {
        // The enter-code button opens an alert; its user-code field is set and confirmed with the
        // positive button, then settled.
        main.findViewById(R.id.btn_enter_room_code_default).performClick();
        settle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.enter_user_code)).setText(code);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void aUserCodeUnlocksTheWarehouseTilesUntilRemoved() {
        Activity main = signIn("rep@nzs.test", "rep12345");
        settle();
        GridView grid = moreTiles(main);
        // Without a code the rep sees 3 tiles; a valid code shows that code's user and stock room,
        // and after OK the grid holds 10 tiles until the code is removed.
        assertEquals(3, grid.getAdapter().getCount());
        enterCode(main, "1234");
        assertEquals("User Name : Sam Picker\nStock Room Code : AK1", alertText());
        pressOk();
        assertEquals(10, grid.getAdapter().getCount());
        main.findViewById(R.id.btn_remove_room_code).performClick();
        settle();
        assertEquals(3, grid.getAdapter().getCount());
    }

    @Test
    public void aCodeWithoutAStockRoomIsRefused() {
        Activity main = signIn("rep@nzs.test", "rep12345");
        settle();
        GridView grid = moreTiles(main);
        enterCode(main, "9999");
        // A code with no stock room is refused in a snackbar, and the grid keeps its 3 tiles.
        assertEquals("Invalid user code.", snack(main));
        assertEquals(3, grid.getAdapter().getCount());
    }
}
