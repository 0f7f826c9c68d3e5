/*
 * Tests drive item picking (v2) through its screens: a zone is chosen, slips are gathered by list
 * selection, scan, voice or typed entry, products are scanned and their picked quantity confirmed,
 * and the run is completed or left. Each test reaches its screens through openPicking and keeps
 * the activity in main, which the gesture helpers drag and swipe use to send raw MotionEvents to
 * the window's decor view. Results are checked on screen and in the pickSlips and pickRuns records
 * of the server state, so a refused quantity must leave picked at 0. Some tests set a phone-sized
 * configuration or native graphics so that positions and text measurement behave as on a device.
 */
package com.galrivex.nzs.picking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.galrivex.nzs.R;
import com.galrivex.nzs.model.entities.request.v2.Item;
import com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT.PM_by_next_zone;
import com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT.PM_by_picking_slip;
import com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT.PM_pick_slip_list;
import com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT.PM_product_list_main;
import com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT.PM_product_list_outstanding;
import com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT.PM_product_list_picked;
import com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT.PM_scan_entry;
import com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT.PM_scan_slip;
import com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT.PM_scan_type_text;
import com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT.PM_select_zone;
import com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT.PM_voice_to_text;
import com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT.ProductDetailsPM;
import com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT.pm_scan_products;
import com.honeywell.aidc.BarcodeReader;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Item picking (v2), from the More tab's tile. */
public class ItemPickingTest extends PickingCase {

    /**
     * Set by startRun, openSlipScan or the test itself; every helper that reads the screen or
     * dispatches touches needs it set first.
     */
    private Activity main;

    /** Zone Z1, its two pick slips gathered (after a confirm without a selection) into a new run. */
    private void startRun() {
        main = openPicking();
        pick(shown(main, PM_select_zone.class).getView().findViewById(R.id.picking_module_zonesGrid), "Z1");
        pick(shown(main, PM_scan_entry.class).getView().findViewById(R.id.picking_module_scanGrid), "View Picking Slip");
        PM_pick_slip_list slips = shown(main, PM_pick_slip_list.class);
        RecyclerView list = slips.getView().findViewById(R.id.recycler_view);
        // Both slips of Z1 must be loaded before confirming; a confirm without a selection must be
        // refused first.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        main.findViewById(R.id.right_text).performClick();
        sees(main, "Please select at-least one pickslip");
        // The select control marks the slips so that the second confirm creates the run.
        slips.getView().findViewById(R.id.pick_slip_select).performClick();
        main.findViewById(R.id.right_text).performClick();
        settle();
        RecyclerView items = shown(main, PM_product_list_outstanding.class).getView().findViewById(R.id.recycler_view);
        // The run's outstanding list holds three items across the two slips.
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 3);
    }

    /** Scans the hammer (PK00006001 line 1) on the outstanding list: returns its details screen. */
    private View scanHammer() {
        BarcodeReader.deliverRead("9400000000017", "]E0");
        View details = shown(main, ProductDetailsPM.class).getView();
        // The details are loaded only once the title has text, so callers can read and edit fields
        // right away.
        waitFor(() -> ((TextView) details.findViewById(R.id.item_title)).getText().length() > 0);
        return details;
    }

    private void pickHammer(String quantity) {
        View details = scanHammer();
        ((TextView) details.findViewById(R.id.text_qtySecond)).setText(quantity);
        details.findViewById(R.id.pic_scan_entry_confirmbtn).performClick();
        settle();
    }

    private int pickedHammers() {
        return record("pickSlips", "SlipNumber", "PK00006001").getAsJsonArray("lines").get(0).getAsJsonObject().get("picked").getAsInt();
    }

    /** On a phone's screen: the pick screen's and the completed list's menu buttons are touched where they show. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void pickARunAndCompleteIt() {
        startRun();
        View details = scanHammer();
        // Menu buttons are touched at their place on screen, so they must be visible on the
        // phone-sized layout.
        tapOnScreen(details.findViewById(R.id.bmb));
        tapOnScreen(withText(main.getWindow().getDecorView(), main.getString(R.string.lbl_print_label)));
        AlertDialog count = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) count.findViewById(R.id.enter_user_code)).setText("2");
        count.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        sees(main, "2 label(s) for HAM100 sent to the printer");
        ((TextView) details.findViewById(R.id.text_qtySecond)).setText("2");
        details.findViewById(R.id.pic_scan_entry_confirmbtn).performClick();
        settle();
        assertEquals(2, pickedHammers());

        PM_product_list_main run = shown(main, PM_product_list_main.class);
        // The picked tab then holds the one hammer line.
        run.getView().findViewById(R.id.picked_ly).performClick();
        RecyclerView picked = shown(main, PM_product_list_picked.class).getView().findViewById(R.id.recycler_view);
        waitFor(() -> picked.getAdapter() != null && picked.getAdapter().getItemCount() == 1);

        run.getView().findViewById(R.id.completed_ly).performClick();
        tapOnScreen(shown(main, PM_by_picking_slip.class).getView().findViewById(R.id.bmb));
        // Completing from the completed tab's menu returns to zone selection and marks the Z1 run
        // completed.
        tapOnScreen(withText(main.getWindow().getDecorView(), main.getString(R.string.complete)));
        shown(main, PM_select_zone.class);
        assertEquals("completed", record("pickRuns", "Zone", "Z1").get("Status").getAsString());
    }

    /** A finger's stroke on the screen from one height to another (a tap when they are the same). */
    private void drag(float x, float fromY, float toY) {
        View screen = main.getWindow().getDecorView();
        // Events share one down time t; moves follow at 20 ms steps and the up at 220 ms, after
        // the tenth move.
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // When fromY equals toY no moves are sent, so the down and up make a tap at one point.
        for (int i = 1; fromY != toY && i <= 10; i++) {
            // Moves go in ten even steps: from 480 to 160, step 5 is at 480 + (-320) * 5 / 10 =
            // 320.
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, toY, 0));
        settle();
    }

    @Test
    public void thePickerScrollsToTheQuantityAndTapsConfirm() {
        startRun();
        View details = scanHammer();
        View quantity = details.findViewById(R.id.text_qtySecond);
        View confirm = details.findViewById(R.id.pic_scan_entry_confirmbtn);
        View cancel = details.findViewById(R.id.pic_scan_entry_cancelbtn);
        int width = main.getWindow().getDecorView().getWidth(), height = main.getWindow().getDecorView().getHeight();
        // Swipes up from three quarters to one quarter of the height, up to ten times, until the
        // cancel button is on screen; onScreen gives null while a view is not visible.
        for (int i = 0; i < 10 && onScreen(cancel) == null; i++) drag(width / 2f, height * 3 / 4f, height / 4f);
        assertTrue(onScreen(quantity) != null && onScreen(confirm) != null && onScreen(cancel) != null);
        ((TextView) quantity).setText("1");
        int[] at = new int[2];
        confirm.getLocationInWindow(at);
        // A tap at the confirm button's centre, sent as real touch events, checks that the button
        // can be hit where it shows.
        drag(at[0] + confirm.getWidth() / 2f, at[1] + confirm.getHeight() / 2f, at[1] + confirm.getHeight() / 2f);
        assertEquals(1, pickedHammers());
    }

    @Test
    public void aQuantityOverTheOrderedOneIsRefusedAndTheRunCanBeLeftByNextZone() {
        startRun();
        // 3 is more than the hammer's ordered quantity, while 2 is accepted in other tests.
        pickHammer("3");
        sees(main, "The picked quantity cannot be more than the ordered quantity");
        // The refused quantity is not stored.
        assertEquals(0, pickedHammers());
        shown(main, ProductDetailsPM.class).getView().findViewById(R.id.pic_scan_entry_cancelbtn).performClick();
        settle();

        PM_product_list_main run = shown(main, PM_product_list_main.class);
        run.getView().findViewById(R.id.completed_ly).performClick();
        settle();
        // The next-zone list must show Z2 before its menu's Leave item is used.
        run.getView().findViewById(R.id.by_next_zone).performClick();
        View zones = shown(main, PM_by_next_zone.class).getView();
        waitFor(() -> withText(zones, "Z2"));
        zones.findViewById(R.id.bmb).performClick();
        tap(main.getWindow().getDecorView(), main.getString(R.string.lbl_leave));
        shown(main, PM_select_zone.class);
        // Leaving marks the Z1 run as left, not completed.
        assertEquals("left", record("pickRuns", "Zone", "Z1").get("Status").getAsString());
    }

    @Test
    public void slipsAreGatheredByVoiceAndAnUnknownOneIsRefused() {
        main = openPicking();
        pick(shown(main, PM_select_zone.class).getView().findViewById(R.id.picking_module_zonesGrid), "Z1");
        pick(shown(main, PM_scan_entry.class).getView().findViewById(R.id.picking_module_scanGrid), "Voice To Text");
        View voice = shown(main, PM_voice_to_text.class).getView();
        // A spaced slip number is read as PK00006003, which is refused because it has nothing to
        // pick in Z1.
        say("PK 00006003");
        sees(main, "Pick slip PK00006003 has nothing to pick in this zone.");
        // Lower case and a hyphen are still read as PK00006001.
        say("pk-00006001");
        waitFor(() -> withText(voice, "PK00006001"));
        main.findViewById(R.id.right_text).performClick();
        RecyclerView items = shown(main, PM_product_list_outstanding.class).getView().findViewById(R.id.recycler_view);
        // The run built from PK00006001 alone has two outstanding items.
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2);
    }

    /** Drawn as on a device, so the row's Remove text measures its width. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSlipIsGatheredByItsScan() {
        main = openPicking();
        pick(shown(main, PM_select_zone.class).getView().findViewById(R.id.picking_module_zonesGrid), "Z1");
        pick(shown(main, PM_scan_entry.class).getView().findViewById(R.id.picking_module_scanGrid), "Scan Picking Slip");
        RecyclerView slips = shown(main, PM_scan_slip.class).getView().findViewById(R.id.recycler_view);
        BarcodeReader.deliverRead("PK00006001", "]C0");
        waitFor(() -> slips.getAdapter().getItemCount() == 1);
        // With native drawing the Remove label is measured as real text and must fit on one line.
        assertEquals(1, ((TextView) waitFor(() -> withText(slips, "Remove"))).getLineCount());
    }

    /** Opens Scan Picking Slip for zone Z1 and returns its list of gathered slips. */
    private RecyclerView openSlipScan() {
        main = openPicking();
        pick(shown(main, PM_select_zone.class).getView().findViewById(R.id.picking_module_zonesGrid), "Z1");
        pick(shown(main, PM_scan_entry.class).getView().findViewById(R.id.picking_module_scanGrid), "Scan Picking Slip");
        return shown(main, PM_scan_slip.class).getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void aSlipReadTwiceBeforeTheServerAnswersIsGatheredOnce() {
        RecyclerView slips = openSlipScan();
        // Two reads are delivered back to back, with no settle between them, so the second comes
        // before the first answer.
        BarcodeReader.deliverRead("PK00006001", "]C0");
        BarcodeReader.deliverRead("PK00006001", "]C0");
        waitFor(() -> slips.getAdapter().getItemCount() > 0);
        // Settling after the first row appears lets any second answer land before the count is
        // checked.
        settle();
        assertEquals(1, slips.getAdapter().getItemCount());
    }

    /** The camera permission prompt pauses the screen; closing it resumes it. */
    @Test
    public void gatheredSlipsAreKeptPastThePermissionPrompt() {
        RecyclerView slips = openSlipScan();
        BarcodeReader.deliverRead("PK00006001", "]C0");
        waitFor(() -> slips.getAdapter().getItemCount() == 1);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // The activity is paused and resumed as the permission prompt does.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        // onPostResume is protected, so it is called by reflection to finish the resume.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "onPostResume");
        settle();
        main.findViewById(R.id.right_text).performClick();
        RecyclerView items = shown(main, PM_product_list_outstanding.class).getView().findViewById(R.id.recycler_view);
        // The slip gathered before the pause still builds a run of two items.
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aClearedPickedQuantityIsRaisedFromZero() {
        startRun();
        View details = scanHammer();
        TextView picked = details.findViewById(R.id.text_qtySecond);
        picked.setText("");
        // An empty quantity is taken as 0, so one press of plus gives 1.
        details.findViewById(R.id.button_increaseSecond).performClick();
        assertEquals("1", picked.getText().toString());
    }

    /** Scan product's keyboard: a slip typed and submitted once opens its product list, and a later one opens it once more. */
    @Test
    public void aSlipTypedOnScanProductOpensItsProductList() {
        startRun();
        // The outstanding list's menu opens Scan Product, whose keyboard button opens slip entry
        // by typing.
        shown(main, PM_product_list_outstanding.class).getView().findViewById(R.id.bmb).performClick();
        tap(main.getWindow().getDecorView(), main.getString(R.string.scan_product));
        shown(main, pm_scan_products.class).getView().findViewById(R.id.img_btn_keyboard).performClick();
        PM_scan_type_text typed = shown(main, PM_scan_type_text.class);
        // The first submit opens the product list with only the typed slip.
        assertEquals(Arrays.asList("PK00006002"), submit(typed, "PK00006002"));

        // Popping back returns to the typed-slip screen for a second submit.
        typed.getParentFragmentManager().popBackStack();
        List<String> slips = submit(typed, "PK00006001");
        assertTrue(slips.contains("PK00006001"));
        // After the second submit the list holds the new slip with no slip repeated.
        assertEquals(new HashSet<>(slips).size(), slips.size());
    }

    /** Submits a slip number on the typed-slip screen and gives the slips that the product list then opens with. */
    private List<String> submit(PM_scan_type_text typed, String number) {
        settle();
        List<Fragment> screens = typed.getParentFragmentManager().getFragments();
        // The top screen before submitting is kept so that only a newly pushed product list is
        // taken below.
        Fragment before = screens.get(screens.size() - 1);
        TextView slip = typed.getView().findViewById(R.id.editText);
        slip.setText(number);
        // The Done action submits the typed number.
        slip.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Fragment productList = waitFor(() -> {
            List<Fragment> now = typed.getParentFragmentManager().getFragments();
            Fragment last = now.get(now.size() - 1);
            return last instanceof PM_product_list_main && last != before ? last : null;
        });
        List<String> slips = new ArrayList<>();
        // The product list's "plst" argument holds the items it opened with; each item's slip is
        // collected.
        for (Item item : (List<Item>) productList.getArguments().getSerializable("plst")) slips.add(item.getSlip());
        return slips;
    }

    /** The stock-on-hand title, touched at its place, lists the stock by branch. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theStockOnHandTitleListsTheStockByBranch() {
        startRun();
        View details = scanHammer();
        View title = details.findViewById(R.id.text_title_hide_stock_on_hand);
        // The title is scrolled into view first so that the touch lands on it.
        title.requestRectangleOnScreen(new Rect(0, 0, title.getWidth(), title.getHeight()), true);
        settle();
        tapOnScreen(title);
        // The branch list shows once Wellington appears in the details.
        waitFor(() -> withText(details, "Wellington"));
    }

    /** The speech recognizer hears these words. */
    private void say(String words) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(words)));
        // Delivers the words as the recognizer's only result to the latest recognizer.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        settle();
    }

    // ---- pick-lists: slip lists, completed and picked lists ----

    /** A finger's stroke across the screen from one x to another at the same height. */
    private void swipe(float fromX, float toX, float y) {
        View screen = main.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // Unlike drag, ten moves are always sent, so equal x values still give a stroke of moves.
        for (int i = 1; i <= 10; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, y, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, toX, y, 0));
        settle();
    }

    @Test
    public void aCompletedSlipIsConfirmedBySwipingItsRowLeft() {
        startRun();
        shown(main, PM_product_list_main.class).getView().findViewById(R.id.completed_ly).performClick();
        View slips = shown(main, PM_by_picking_slip.class).getView();
        // The row is used only once it has a width, so the swipe points fall inside it.
        View row = waitFor(() -> {
            View r = slips.findViewById(R.id.ll_completedSlipItem_top);
            return r != null && r.getWidth() > 0 ? r : null;
        });
        String slip = ((TextView) slips.findViewById(R.id.lbl_completedList_slipCode)).getText().toString();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // Swipes left from 90% to 10% of the row's width at its middle height, which asks to
        // confirm that slip.
        swipe(at[0] + row.getWidth() * 0.9f, at[0] + row.getWidth() * 0.1f, at[1] + row.getHeight() / 2f);
        assertEquals("Do you want to Confirm this slip " + slip + ".", alertText());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void slipsSelectedBeforeAPullToRefreshAreNotConfirmed() {
        // The screen is drawn frame by frame, which ends the pull's spinner animation.
        ShadowView.setUseRealDrawTraversals(true);
        ShadowView.setUseRealViewAnimations(true);
        main = openPicking();
        pick(shown(main, PM_select_zone.class).getView().findViewById(R.id.picking_module_zonesGrid), "Z1");
        pick(shown(main, PM_scan_entry.class).getView().findViewById(R.id.picking_module_scanGrid), "View Picking Slip");
        PM_pick_slip_list slips = shown(main, PM_pick_slip_list.class);
        RecyclerView list = slips.getView().findViewById(R.id.recycler_view);
        // The list needs a height so the pull below spans it.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getHeight() > 0);
        // Both slips are selected before the refresh.
        slips.getView().findViewById(R.id.pick_slip_select).performClick();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // Pulls down from the top of the list to its bottom, which starts a refresh.
        drag(at[0] + list.getWidth() / 2f, at[1] + 5, at[1] + list.getHeight() - 5);
        // Time passes so that the refresh can finish.
        passTime(1000);
        main.findViewById(R.id.right_text).performClick();
        sees(main, "Please select at-least one pickslip");
        // The refresh clears the selection, so the confirm is refused and no run is created.
        assertEquals(0, server.state().list("pickRuns").size());
    }

    @Test
    public void aLineEditedDownToNoneLeavesThePickedList() {
        startRun();
        pickHammer("2");
        shown(main, PM_product_list_main.class).getView().findViewById(R.id.picked_ly).performClick();
        RecyclerView picked = shown(main, PM_product_list_picked.class).getView().findViewById(R.id.recycler_view);
        // The picked row's img_btn_print button opens the quantity edit pop-up.
        View edit = waitFor(() -> picked.getChildCount() == 1 ? picked.getChildAt(0).findViewById(R.id.img_btn_print) : null);
        edit.performClick();
        AlertDialog popUp = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) popUp.findViewById(R.id.text_qty)).setText("0");
        popUp.findViewById(R.id.editQuantityBtn).performClick();
        settle();
        assertEquals(0, pickedHammers());
        // The picked list loses its only row once the line has nothing picked.
        waitFor(() -> picked.getAdapter().getItemCount() == 0);
    }
}
