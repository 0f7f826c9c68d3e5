/*
 * Drives the stock take screens end to end through the StockCase helpers, checking both the
 * screens and the server's state. Each test opens the stock take tile and walks the menus with
 * clicks, on-screen taps, typed text, raw touch events or hardware scans from
 * BarcodeReader.deliverRead. It then reads back what the screens show and what the server stored,
 * as Gson objects under counts, printJobs and config. The cart is read through BaseApplication.
 * The flows cover freezing by bin range or by consignment room, counting a line, paging and
 * sorting, quoting a variance, updating, printing and deleting.
 */
package com.galrivex.nzs.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.ui.fragments.stocktake.ConsignmentStockRoomFragment;
import com.galrivex.nzs.ui.fragments.stocktake.DeleteMainStockRoomFragment;
import com.galrivex.nzs.ui.fragments.stocktake.EnterBinRangeFragment;
import com.galrivex.nzs.ui.fragments.stocktake.EnterBinRangeSuccessFragment;
import com.galrivex.nzs.ui.fragments.stocktake.FreezeByConsignmentStockRoomFragment;
import com.galrivex.nzs.ui.fragments.stocktake.FreezeByMainStockRoomFragment;
import com.galrivex.nzs.ui.fragments.stocktake.FreezeOptionsFragment;
import com.galrivex.nzs.ui.fragments.stocktake.InitialMenuFragment;
import com.galrivex.nzs.ui.fragments.stocktake.ItemMainListCountedFragment;
import com.galrivex.nzs.ui.fragments.stocktake.ItemMainListOutstandingFragment;
import com.galrivex.nzs.ui.fragments.stocktake.ItemsSortByBottomSheetFragment;
import com.galrivex.nzs.ui.fragments.stocktake.ProductDetailCountListFragment;
import com.galrivex.nzs.ui.fragments.stocktake.STKUpdateBottomSheetFragment;
import com.galrivex.nzs.ui.fragments.stocktake.UpdateMainStockRoomFragment;
import com.galrivex.nzs.ui.fragments.stocktake.MainStockRoomFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.honeywell.aidc.BarcodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

public class StockTakeTest extends StockCase {

    /** The server's newest count. */
    private JsonObject newestCount() {
        // Walks the whole counts list and keeps the last element, so the result is the most
        // recently added count. An empty list leaves last null, and the next line then throws a
        // NullPointerException.
        JsonElement last = null;
        for (JsonElement e : server.state().list("counts")) last = e;
        return last.getAsJsonObject();
    }

    /**
     * Freezes bin 1 of the main stock room by range. A confirm with no start bin is refused. C01
     * to D99 is then reported as 2 bins, and the new count holds the two lines in that range, both
     * uncounted.
     */
    @Test
    public void freezeTheMainStockRoomByBinRange() {
        openTile(R.string.lbl_stock_take);
        click(shown(InitialMenuFragment.class), R.id.btn_freeze);
        click(shown(FreezeByMainStockRoomFragment.class), R.id.bin_1_image_container);
        EnterBinRangeFragment range = shown(EnterBinRangeFragment.class);
        click(range, R.id.btn_confirm);
        // The refusal shows as the start field's own error, with the start-bin message, rather
        // than as an alert.
        assertEquals(main.getString(R.string.enter_start_bin_code), ((TextView) view(range, R.id.et_start_bin)).getError().toString());
        type(range, R.id.et_start_bin, "C01");
        type(range, R.id.et_end_bin, "D99");
        click(range, R.id.btn_confirm);
        EnterBinRangeSuccessFragment success = shown(EnterBinRangeSuccessFragment.class);
        assertEquals("2", text(success, R.id.tv_bin_count));
        click(success, R.id.btn_confirm);
        // Compares exact JSON text, so the order of the lines and the key order (code, then
        // counted) both matter.
        assertEquals("[{\"code\":\"GLV300\",\"counted\":false},{\"code\":\"SIL400\",\"counted\":false}]", newestCount().get("items").toString());
        RecyclerView counts = view(shown(MainStockRoomFragment.class), R.id.recycler_view);
        // Reads row 1, not row 0, so this check depends on where the list places the rooms after
        // the freeze.
        assertEquals("AK1", text(row(counts, 1), R.id.text_stock_room));
    }

    /** A press of the scan button whose gesture is taken back (cancelled, as when the finger slides off into a scroll) lets the camera go and shows the range form again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aCancelledScanPressGivesBackTheRangeForm() {
        // Grants camera and vibrate up front, so the scan press does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        openTile(R.string.lbl_stock_take);
        click(shown(InitialMenuFragment.class), R.id.btn_freeze);
        click(shown(FreezeByMainStockRoomFragment.class), R.id.bin_1_image_container);
        EnterBinRangeFragment range = shown(EnterBinRangeFragment.class);
        // The button's screen rectangle gives the touch point. Sending the events to the decor
        // view at its centre makes them take the same path as a finger.
        Rect at = onScreen(view(range, R.id.btn_start_scan));
        long now = SystemClock.uptimeMillis();
        // A down event alone starts the scan, and the start-bin field must hide while the camera
        // is up.
        main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        settle();
        assertEquals(View.INVISIBLE, view(range, R.id.et_start_bin).getVisibility());
        // The cancel keeps the down time and comes 100 ms later, so both events form one gesture.
        // Afterwards the field must be visible again and the camera preview must hold no child
        // views.
        main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_CANCEL, at.centerX(), at.centerY(), 0));
        settle();
        assertEquals(View.VISIBLE, view(range, R.id.et_start_bin).getVisibility());
        assertEquals(0, ((ViewGroup) view(range, R.id.cameraPreview)).getChildCount());
    }

    /** Two bin labels read by the hardware scanner one right after the other fill the start and the end of the range. */
    @Test
    public void twoScansInARowFillTheStartAndTheEndBin() {
        openTile(R.string.lbl_stock_take);
        click(shown(InitialMenuFragment.class), R.id.btn_freeze);
        click(shown(FreezeByMainStockRoomFragment.class), R.id.bin_1_image_container);
        EnterBinRangeFragment range = shown(EnterBinRangeFragment.class);
        // Both reads are delivered before settle runs, so they arrive back to back. The first must
        // land in the start bin and the second in the end bin.
        BarcodeReader.deliverRead("C01", "]C0");
        BarcodeReader.deliverRead("D99", "]C0");
        settle();
        assertEquals("C01", text(range, R.id.et_start_bin));
        assertEquals("D99", text(range, R.id.et_end_bin));
    }

    /**
     * Page 1 of the freeze options pager is the consignment tab. Tapping its first room goes
     * straight to the success screen, with no bin range form. The new count is for room CS2 and
     * lists two lines.
     */
    @Test
    public void freezeAConsignmentStockRoom() {
        openTile(R.string.lbl_stock_take);
        click(shown(InitialMenuFragment.class), R.id.btn_freeze);
        ((ViewPager) view(shown(FreezeOptionsFragment.class), R.id.viewpager)).setCurrentItem(1);
        RecyclerView rooms = view(shown(FreezeByConsignmentStockRoomFragment.class), R.id.search_result_recycler_view);
        // Each row click is followed by settle, so the navigation it starts has run before the
        // next shown() looks for the fragment.
        row(rooms, 0).findViewById(R.id.main_container).performClick();
        settle();
        EnterBinRangeSuccessFragment success = shown(EnterBinRangeSuccessFragment.class);
        click(success, R.id.btn_confirm);
        assertEquals("CS2", newestCount().get("StockRoom").getAsString());
        RecyclerView counts = view(shown(ConsignmentStockRoomFragment.class), R.id.recycler_view);
        assertEquals(2, counts.getAdapter().getItemCount());
    }

    @Test
    public void countAnItemOfACountList() {
        RecyclerView outstanding = outstandingItems();
        assertEquals("Code: HAM100", text(row(outstanding, 0), R.id.item_code));
        assertEquals(3, outstanding.getAdapter().getItemCount());
        row(outstanding, 0).findViewById(R.id.parent_container_outstanding).performClick();
        settle();
        ProductDetailCountListFragment detail = shown(ProductDetailCountListFragment.class);
        // Holds the live JsonObject from the server state. The later checks on lockedBy and
        // bin1Count therefore see the server's changes to this line without reading it again.
        JsonObject line = server.state().list("counts").get(0).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject();
        // Opening the detail has already locked the line for user 1234.
        assertEquals("1234", line.get("lockedBy").getAsString());
        // An empty bin 1 quantity must be refused with an alert, which gives the enter-bin-1
        // message.
        type(detail, R.id.text_bin_up, "");
        click(detail, R.id.btn_bin_confirm);
        assertEquals(main.getString(R.string.enter_bin1_qty), alertText());
        type(detail, R.id.text_bin_up, "7");
        click(detail, R.id.btn_bin_confirm);
        // After a valid 7 is confirmed, the line's bin1Count is 7 and the item moves to the
        // counted list.
        assertEquals(7, line.get("bin1Count").getAsInt());
        RecyclerView counted = view(shown(ItemMainListCountedFragment.class), R.id.recycler_view);
        assertEquals("Code: HAM100", text(row(counted, 0), R.id.item_code));
        // The unlock is polled for with waitFor rather than asserted at once, because it may come
        // after the screen has already moved on.
        waitFor(() -> line.get("lockedBy").getAsString().isEmpty());
    }

    /** Opens count 100's item list. */
    private RecyclerView outstandingItems() {
        openTile(R.string.lbl_stock_take);
        click(shown(InitialMenuFragment.class), R.id.btn_count);
        RecyclerView counts = view(shown(MainStockRoomFragment.class), R.id.recycler_view);
        // Row 0's container opens the item list of that count, and its outstanding RecyclerView is
        // what the helper returns.
        row(counts, 0).findViewById(R.id.parent_container_main_stock_room).performClick();
        settle();
        return view(shown(ItemMainListOutstandingFragment.class), R.id.recycler_view);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void pageAndSortByBinThenFindAnItemByScanAndCountItsBin2() {
        // nine more lines give count 100 a second page (the server pages 10 at a time)
        JsonArray lines = server.state().list("counts").get(0).getAsJsonObject().getAsJsonArray("items");
        // Adds lines P01 to P09, each with only a code. With the 3 lines the count already has,
        // that makes 12, one more than fits on a 10-line page.
        for (int i = 1; i <= 9; i++) lines.add(JsonParser.parseString("{\"code\":\"P0" + i + "\"}"));
        RecyclerView outstanding = outstandingItems();
        // Waits until both pages are loaded: 12 rows, with row 0 laid out.
        waitFor(() -> row(outstanding, 0) != null && outstanding.getAdapter().getItemCount() == 12);
        // tapOnScreen sends the touch where the sort icon is drawn on the 360x640 dp screen,
        // instead of calling click on it.
        tapOnScreen(main.findViewById(R.id.img_sort));
        click(shown(ItemsSortByBottomSheetFragment.class), R.id.bin_1_image_container);
        // After sorting by bin 1, TAP600 must be the second row.
        assertEquals("Code: TAP600", text(row(outstanding, 1), R.id.item_code));
        // Waits again for all 12 rows before scanning.
        waitFor(() -> row(outstanding, 0) != null && outstanding.getAdapter().getItemCount() == 12);
        // The scanned barcode must match SCR200, the second line of count 100, and open its
        // detail.
        BarcodeReader.deliverRead("9400000000024", "]E0");
        settle();
        ProductDetailCountListFragment detail = shown(ProductDetailCountListFragment.class);
        // The bin 2 tab is chosen before typing, so the 3 must end up in bin2Count, not bin1Count.
        tapOnScreen(view(detail, R.id.bin2_tab));
        tapOnScreen(view(detail, R.id.text_bin_up));
        type(detail, R.id.text_bin_up, "3");
        tapOnScreen(view(detail, R.id.btn_bin_confirm));
        JsonObject line = server.state().list("counts").get(0).getAsJsonObject().getAsJsonArray("items").get(1).getAsJsonObject();
        assertEquals("SCR200", line.get("code").getAsString());
        assertEquals(3, line.get("bin2Count").getAsInt());
    }

    /** Opens the first count of the update list and quotes its variance into the cart; returns the list. */
    private RecyclerView quoteTheFirstCountsVariance() {
        // Signs in with a login other than the one openTile uses, for the update flow.
        openTileAs("rep@nzs.test", "rep12345", R.string.lbl_stock_take);
        click(shown(InitialMenuFragment.class), R.id.btn_update);
        RecyclerView counts = view(shown(UpdateMainStockRoomFragment.class), R.id.recycler_view);
        row(counts, 0).findViewById(R.id.btn_update).performClick();
        settle();
        click(shown(STKUpdateBottomSheetFragment.class), R.id.button_quote_the_variance);
        // The quote counts as done once the cart holds 3 items.
        waitFor(() -> BaseApplication.getBaseApplication().getAllCartProductItems().size() == 3);
        return counts;
    }

    @Test
    public void quoteTheVarianceIntoTheCartThenUpdateTheCount() {
        RecyclerView counts = quoteTheFirstCountsVariance();
        List<Item> cart = BaseApplication.getBaseApplication().getAllCartProductItems();
        // The second cart item joins its code override and quantity with a space: SCR200 with 40.
        assertEquals("SCR200 40", cart.get(1).getSelectedCodeOvr() + " " + cart.get(1).getItmQuantity());
        row(counts, 0).findViewById(R.id.btn_update).performClick();
        settle();
        click(shown(STKUpdateBottomSheetFragment.class), R.id.button_update);
        // record finds the server count whose CountNumber is 100, and the update must set its
        // Status to Updated.
        assertEquals("Updated", record("counts", "CountNumber", "100").get("Status").getAsString());
    }

    /** Without a quote count limit in the app's configuration, the variance is quoted into the cart. */
    @Test
    public void quoteTheVarianceWhenNoQuoteLimitIsSet() {
        // With STKquotecount taken out of the config section, the helper's wait for 3 cart items
        // is the whole check.
        server.state().section("config").remove("STKquotecount");
        quoteTheFirstCountsVariance();
    }

    /** The floating menu is touched at its place on a phone's screen, as the list first shows and again after an item's count was opened and left. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void printTheVarianceReport() {
        RecyclerView outstanding = outstandingItems();
        printTheReport();
        row(outstanding, 0).findViewById(R.id.parent_container_outstanding).performClick();
        settle();
        // Leaves the detail by popping the back stack, which shows the outstanding list again. The
        // second print then goes through the menu as it stands after that return.
        shown(ProductDetailCountListFragment.class).getParentFragmentManager().popBackStack();
        settle();
        printTheReport();
        // Each print makes its own job, so index 0 and index 1 must both name the variance report
        // of count 100.
        assertEquals("variance report 100", server.state().list("printJobs").get(0).getAsJsonObject().get("what").getAsString());
        assertEquals("variance report 100", server.state().list("printJobs").get(1).getAsJsonObject().get("what").getAsString());
    }

    private void printTheReport() {
        // The floating menu is opened first, so its print item exists for withText to find in the
        // decor view.
        tapOnScreen(view(shown(ItemMainListOutstandingFragment.class), R.id.bmb));
        tapOnScreen(withText(main.getWindow().getDecorView(), main.getString(R.string.print_report)));
    }

    @Test
    public void deleteACountList() {
        openTile(R.string.lbl_stock_take);
        click(shown(InitialMenuFragment.class), R.id.btn_delete);
        RecyclerView counts = view(shown(DeleteMainStockRoomFragment.class), R.id.recycler_view);
        // The row's close button must first ask for confirmation with the delete-count message.
        row(counts, 0).findViewById(R.id.close_button).performClick();
        settle();
        assertEquals(main.getString(R.string.delete_count_item), alertText());
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Once confirmed, count 100 is gone from the server and the list's adapter is empty.
        assertNull(record("counts", "CountNumber", "100"));
        assertEquals(0, counts.getAdapter().getItemCount());
    }

    /** The menu is added over the More grid: a tap below its buttons, over a tile of the grid, stays on the menu; its bar shows only its own title. */
    @Test
    public void aTapOnAnEmptyPartOfTheMenuDoesNotReachTheGridBeneath() {
        openTile(R.string.lbl_stock_take);
        InitialMenuFragment menu = shown(InitialMenuFragment.class);
        int[] at = new int[2];
        View last = view(menu, R.id.btn_delete);
        last.getLocationOnScreen(at);
        // below is the screen y just under the delete button, the menu's last button.
        int below = at[1] + last.getHeight();
        GridView grid = main.findViewById(R.id.grid_view);
        // The grid's last child is a tile that must start lower than below, so a touch on it falls
        // on an empty part of the menu.
        View tile = grid.getChildAt(grid.getChildCount() - 1);
        tile.getLocationOnScreen(at);
        assertTrue(at[1] > below);
        int screens = menu.getParentFragmentManager().getFragments().size();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and an up at the same time, at the tile's horizontal middle and one pixel
            // into its top, form a tap over that tile.
            main.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + tile.getWidth() / 2f, at[1] + 1, 0));
        }
        // One second passes, so any screen the tap might open would be there before the fragment
        // count is compared.
        passTime(1000);
        assertEquals(screens, menu.getParentFragmentManager().getFragments().size());
        // The menu's background must be opaque.
        assertEquals(PixelFormat.OPAQUE, menu.requireView().getBackground().getOpacity());
        // withText finds no view in the toolbar that shows the app name.
        assertNull("the bar shows the window title too", withText(view(menu, R.id.toolbar), main.getString(R.string.app_name)));
    }
}
