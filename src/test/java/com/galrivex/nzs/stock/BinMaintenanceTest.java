/*
 * Drives the bin maintenance screens through the running app against the fake server, then reads
 * back the server's stored products and print jobs. Each test opens the Bin Maintenance tile and
 * goes either from an item to its bins or from a bin to an item. It checks the saved product
 * fields and, once labels are printed, the text of the first print job. One test ends and restarts
 * the main screen to check that a later hand-scanner read opens the item it scanned.
 */
package com.galrivex.nzs.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.fragments.MoreTabsFragment;
import com.galrivex.nzs.ui.fragments.binMaintenance.AddBinMaintenanceBottomSheetFragment;
import com.galrivex.nzs.ui.fragments.binMaintenance.AddLabelCountBottomSheetFragment;
import com.galrivex.nzs.ui.fragments.binMaintenance.BinMaintenanceFragment;
import com.galrivex.nzs.ui.fragments.binMaintenance.BinProductDetailCountListFragment;
import com.galrivex.nzs.ui.fragments.binMaintenance.ItemByBinItemDetailsBottomSheetFragment;
import com.galrivex.nzs.ui.fragments.binMaintenance.ScanBinFragment;
import com.galrivex.nzs.ui.fragments.binMaintenance.ScanItemFragment;
import com.google.gson.JsonObject;
import com.honeywell.aidc.BarcodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

public class BinMaintenanceTest extends StockCase {

    /**
     * Reads the product with this code back from the server's stored products, so a test sees what
     * the app saved rather than what the screen shows.
     */
    private JsonObject product(String code) {
        return record("products", "code", code);
    }

    /**
     * Waits until the server holds a print job and returns the "what" text of the first one; the
     * lambda yields null while the list is empty, so get(0) is only reached once a job exists.
     */
    private String lastPrint() {
        return waitFor(() -> server.state().list("printJobs").size() > 0
                ? server.state().list("printJobs").get(0).getAsJsonObject().get("what").getAsString() : null);
    }

    /** Types the label count into the label sheet and submits it. */
    private void printLabels(String count) {
        AddLabelCountBottomSheetFragment labels = shown(AddLabelCountBottomSheetFragment.class);
        type(labels, R.id.receipt_quantity, count);
        click(labels, R.id.btnSubmit);
    }

    /**
     * Item to bins: the count screen first shows 8 for the bin, the typed 9 is saved as bin1Qty,
     * A05-01-9 is refused as a bin name while A05-01 and B05-01 are saved as bin 1 and bin 2, and
     * a label count of 3 is printed.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void countTheBinsOfAnItemThenSetThemAndPrintItsLabels() {
        openTile(R.string.lbl_bin_maintenance);
        click(shown(BinMaintenanceFragment.class), R.id.btn_bin_by_item);
        ScanItemFragment scan = shown(ScanItemFragment.class);
        type(scan, R.id.enter_order_number, "HAM100");
        click(scan, R.id.btnDone);
        click(shown(AddBinMaintenanceBottomSheetFragment.class), R.id.see_more);
        BinProductDetailCountListFragment count = shown(BinProductDetailCountListFragment.class);
        assertEquals("8", text(count, R.id.text_bin_up));
        // The count field and the confirm button are touched at their places on the screen, as a
        // finger would, rather than clicked.
        tapOnScreen(view(count, R.id.text_bin_up));
        type(count, R.id.text_bin_up, "9");
        tapOnScreen(view(count, R.id.btn_bin_confirm));
        assertEquals("9", product("HAM100").get("bin1Qty").getAsString());
        AddBinMaintenanceBottomSheetFragment bins = shown(AddBinMaintenanceBottomSheetFragment.class);
        type(bins, R.id.enter_bin_1, "A05-01-9");
        click(bins, R.id.btnDone);
        // The refusal is read from the snackbar text found under the root view of the sheet, not
        // inside the sheet's own layout.
        assertEquals(main.getString(R.string.invalid_bin_name), text(bins.getView().getRootView(), com.google.android.material.R.id.snackbar_text));
        type(bins, R.id.enter_bin_1, "A05-01");
        type(bins, R.id.enter_bin_2, "B05-01");
        click(bins, R.id.btnDone);
        // Both bins are read from the saved product and joined with a space, so one assertion
        // checks bin1 and bin2 together.
        assertEquals("A05-01 B05-01", product("HAM100").get("bin1").getAsString() + " " + product("HAM100").get("bin2").getAsString());
        printLabels("3");
        // The label count typed into the sheet, 3, leads the text of the print job.
        assertEquals("3 labels 10001", lastPrint());
    }

    /** The app is closed while a bin sheet is open; on its next start a hand-scanner read opens the scanned item's sheet. */
    @Test
    public void aScanAfterTheAppWasClosedOverABinSheetOpensTheScannedItem() {
        // Camera and vibrate permissions are granted on the Robolectric application before any
        // scan screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        openTile(R.string.lbl_bin_maintenance);
        click(shown(BinMaintenanceFragment.class), R.id.btn_bin_by_item);
        ScanItemFragment scan = shown(ScanItemFragment.class);
        type(scan, R.id.enter_order_number, "HAM100");
        click(scan, R.id.btnDone);
        shown(AddBinMaintenanceBottomSheetFragment.class);
        // The main screen is paused, stopped and destroyed while the sheet for HAM100 is still
        // open. The app is then started again, and the tile is reached through the More tab and
        // its grid.
        closeMain();
        main = startApp();
        tap(waitFor(() -> main.findViewById(android.R.id.tabs)), main.getString(R.string.bottom_bar_more));
        pick(view(shown(MoreTabsFragment.class), R.id.grid_view), main.getString(R.string.lbl_bin_maintenance));
        click(shown(BinMaintenanceFragment.class), R.id.btn_bin_by_item);
        shown(ScanItemFragment.class);
        // A hand-scanner read of SCR200 goes to the scan screen opened after the restart; the
        // sheet must show SCR200, not the HAM100 left open before the close.
        BarcodeReader.deliverRead("SCR200", "]E0");
        assertEquals("SCR200", text(shown(AddBinMaintenanceBottomSheetFragment.class), R.id.txt_item));
    }

    @Test
    public void moveAnItemIntoAScannedBin1() {
        openTile(R.string.lbl_bin_maintenance);
        click(shown(BinMaintenanceFragment.class), R.id.btn_item_by_bin_1);
        ScanBinFragment scan = shown(ScanBinFragment.class);
        // Submitting with no bin typed is refused with the empty-bin-code snackbar.
        click(scan, R.id.btnDone);
        assertEquals(main.getString(R.string.empty_bin_code), snack());
        type(scan, R.id.enter_order_number, "A09-09");
        click(scan, R.id.btnDone);
        // Once bin A09-09 is accepted, the same field takes the item code.
        type(scan, R.id.enter_order_number, "SCR200");
        click(scan, R.id.btnDone);
        assertEquals("SCR200", text(shown(ItemByBinItemDetailsBottomSheetFragment.class), R.id.txt_item));
        // The test waits until the saved product's bin1 reads A09-09 instead of asserting at once.
        waitFor(() -> "A09-09".equals(product("SCR200").get("bin1").getAsString()));
        printLabels("1");
        assertEquals("1 labels 10002", lastPrint());
    }

    /** A label count typed into the label sheet is stepped down by its minus button. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void minusStepsDownATypedLabelCount() {
        openTile(R.string.lbl_bin_maintenance);
        click(shown(BinMaintenanceFragment.class), R.id.btn_item_by_bin_1);
        ScanBinFragment scan = shown(ScanBinFragment.class);
        type(scan, R.id.enter_order_number, "A09-09");
        click(scan, R.id.btnDone);
        type(scan, R.id.enter_order_number, "SCR200");
        click(scan, R.id.btnDone);
        AddLabelCountBottomSheetFragment labels = shown(AddLabelCountBottomSheetFragment.class);
        type(labels, R.id.receipt_quantity, "3");
        // Minus is touched at its place on the screen; from the typed 3 it steps to 2, and that 2
        // is the count the print job carries.
        tapOnScreen(view(labels, R.id.button_decrease));
        assertEquals("2", text(labels, R.id.receipt_quantity));
        click(labels, R.id.btnSubmit);
        assertEquals("2 labels 10002", lastPrint());
    }
}
