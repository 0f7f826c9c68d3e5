/*
 * Tests drive pre-dispatch order checking from its tile: a hand-scanner read opens an order, a
 * product is found by barcode, typed code or speech, its quantity is counted on the product
 * screen, and the counted tab is confirmed or printed. Assertions check the on-screen lists and
 * also the dispatchOrders records read through record. The helpers count and scanProductsOf follow
 * the screen order the flow needs: tile, order read, Scan Product menu, product screen, then the
 * counted tab.
 */
package com.galrivex.nzs.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.fragments.preDispatchOrders.CountedItemsFragment;
import com.galrivex.nzs.ui.fragments.preDispatchOrders.OutstandingItemsFragment;
import com.galrivex.nzs.ui.fragments.preDispatchOrders.PreDispatchedOrderSkuListFragment;
import com.galrivex.nzs.ui.fragments.preDispatchOrders.PreDispatchedOrderSummaryFragment;
import com.galrivex.nzs.ui.fragments.preDispatchOrders.ProductDetailVariantPreOrderListFragment;
import com.galrivex.nzs.ui.fragments.preDispatchOrders.QRReaderForScanOrderLineNoFragment;
import com.galrivex.nzs.ui.fragments.preDispatchOrders.QRReaderForScanOrderLineProductFragment;
import com.google.gson.JsonObject;
import com.honeywell.aidc.BarcodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Pre-dispatch checking, from the More tab's tile. */
public class PreDispatchTest extends OrdersCase {

    /**
     * Gives a line's confirmed quantity from the order's record, with the line indexed from 0 in
     * its lines array; a line never confirmed has no confirmed property and reads as 0, so an
     * untouched line can be asserted directly.
     */
    private double confirmed(String order, int line) {
        JsonObject l = record("dispatchOrders", "OrderNo", order).getAsJsonArray("lines").get(line).getAsJsonObject();
        return l.has("confirmed") ? l.get("confirmed").getAsDouble() : 0;
    }

    /** Counts the product shown on the product screen and checks its line moved to the counted tab. */
    private void count(String quantity, String code) {
        // The product screen must already be current; the quantity is typed there before
        // confirming.
        shown(ProductDetailVariantPreOrderListFragment.class);
        type(R.id.text_received_quantity, quantity);
        click(R.id.btn_confirm_dwn);
        // Switches to the counted tab by touching its title text on the summary screen.
        tap(shown(PreDispatchedOrderSummaryFragment.class).getView(), main.getString(R.string.counted_items_fragment));
        RecyclerView counted = list(shown(CountedItemsFragment.class), R.id.recycler_view);
        // Exactly one counted row is expected, so this helper fits only the first line counted on
        // an order.
        assertEquals(Arrays.asList("Code: " + code), shown(counted, R.id.item_code));
        assertEquals(Arrays.asList(quantity), shown(counted, R.id.text_counted_quantity));
    }

    /** Opens this order from the tile by a hand-scanner read and goes to its product scan. */
    private void scanProductsOf(String order) {
        openTile(R.string.pre_dispatch_order_checking);
        // "]C0" is the symbology identifier sent with the read; settle lets the order load before
        // the menu is used.
        BarcodeReader.deliverRead(order, "]C0");
        settle();
        menu(shown(OutstandingItemsFragment.class), main.getString(R.string.scan_product));
    }

    @Test
    public void aScannedOrderIsCountedByBarcodeAndConfirmed() {
        openTile(R.string.pre_dispatch_order_checking);
        BarcodeReader.deliverRead("DO08001", "]C0");
        settle();
        RecyclerView outstanding = list(shown(OutstandingItemsFragment.class), R.id.recycler_view);
        // DO08001 starts with three outstanding lines, in this order.
        assertEquals(Arrays.asList("Code: HAM100", "Code: SCR200", "Code: SIL400"), shown(outstanding, R.id.item_code));

        menu(shown(OutstandingItemsFragment.class), main.getString(R.string.scan_product));
        shown(QRReaderForScanOrderLineProductFragment.class);
        // A product barcode read on the product-scan screen leads to HAM100's product screen,
        // which count then expects.
        BarcodeReader.deliverRead("09400000000017", "]E0");
        settle();
        count("2", "HAM100");
        menu(shown(CountedItemsFragment.class), main.getString(R.string.confirm));

        assertEquals(main.getString(R.string.successfully_counted_lines), snack());
        assertEquals(2.0, confirmed("DO08001", 0), 0);
        assertEquals(0.0, confirmed("DO08001", 1), 0);
        // After a confirm, the app returns to scanning an order number.
        shown(QRReaderForScanOrderLineNoFragment.class);
    }

    @Test
    public void aProductIsCountedByHandKeyAndPrinted() {
        scanProductsOf("DO08002");
        click(R.id.btnReceivedProduct);
        // The GO action submits the typed code and opens the search results.
        enter(R.id.enter_order_number, "TAP600", EditorInfo.IME_ACTION_GO);
        RecyclerView skus = list(shown(PreDispatchedOrderSkuListFragment.class), R.id.search_result_recycler_view);
        tap(row(skus, "Code: TAP600"), "Code: TAP600");
        count("1", "TAP600");
        menu(shown(CountedItemsFragment.class), main.getString(R.string.print));

        assertEquals(1.0, confirmed("DO08002", 1), 0);
        // The first print job names the order's dispatch lines.
        assertEquals("dispatch lines DO08002", server.state().list("printJobs").get(0).getAsJsonObject().get("what").getAsString());
    }

    @Test
    public void theMinusButtonLowersACountTypedByHand() {
        scanProductsOf("DO08001");
        shown(QRReaderForScanOrderLineProductFragment.class);
        BarcodeReader.deliverRead("09400000000017", "]E0");
        settle();
        shown(ProductDetailVariantPreOrderListFragment.class);
        type(R.id.text_received_quantity, "3");
        // The minus button lowers a typed 3 to 2.
        tapOnScreen(view(R.id.button_decrease));
        assertEquals("2", text(R.id.text_received_quantity));
    }

    @Test
    public void theOutstandingListEmptiesWhenItsLastLineIsCounted() {
        openTile(R.string.pre_dispatch_order_checking);
        BarcodeReader.deliverRead("DO08002", "]C0");
        settle();
        // Both lines of DO08002 are counted from the outstanding list itself, which is shown again
        // after each confirm.
        for (String code : new String[] {"GLV300-L-BLU", "TAP600"}) {
            tap(row(list(shown(OutstandingItemsFragment.class), R.id.recycler_view), "Code: " + code), "Code: " + code);
            shown(ProductDetailVariantPreOrderListFragment.class);
            type(R.id.text_received_quantity, "1");
            click(R.id.btn_confirm_dwn);
        }
        // With every line counted, the outstanding list has no rows.
        assertEquals(Arrays.asList(), shown(list(shown(OutstandingItemsFragment.class), R.id.recycler_view), R.id.item_code));
    }

    @Test
    public void aDigitTypedAfterTheUpperCountIsTaken() {
        scanProductsOf("DO08001");
        shown(QRReaderForScanOrderLineProductFragment.class);
        BarcodeReader.deliverRead("09400000000017", "]E0");
        settle();
        shown(ProductDetailVariantPreOrderListFragment.class);
        ((EditText) view(R.id.text_received_quantity_up)).append("2");
        settle();
        assertEquals("2", text(R.id.text_received_quantity));
    }

    /** The recognizer hears two readings of the spoken code, the likelier first. */
    @Test
    public void aSpokenProductCodeTakesTheLikelierReading() {
        // The microphone permission is granted first so the mic button can start the recognizer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        scanProductsOf("DO08002");
        click(R.id.btnReceivedProduct);
        tapOnScreen(view(R.id.img_btn_mic));
        Bundle results = new Bundle();
        // The first reading is the likelier one; its space is dropped, so "TAP 600" fills the
        // field as TAP600.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("TAP 600", "TOP 600")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        settle();
        assertEquals("TAP600", text(R.id.enter_order_number));
    }

    /** A UPC-E read ("]E0", eight digits) of a seven-digit slip number: the scanner's leading zero is dropped, then the length checked. */
    @Test
    public void aSlipNumberReadAsUpcELoadsItsOrder() {
        // The order gets a seven-digit slip number so that the read below can match it.
        record("dispatchOrders", "OrderNo", "DO08001").addProperty("PickingSlipNumber", "4108001");
        openTile(R.string.pre_dispatch_order_checking);
        // Eight digits with a leading zero: after the zero is dropped, 4108001 is left and matches
        // the slip number set above.
        BarcodeReader.deliverRead("04108001", "]E0");
        settle();
        RecyclerView outstanding = list(shown(OutstandingItemsFragment.class), R.id.recycler_view);
        assertEquals(Arrays.asList("Code: HAM100", "Code: SCR200", "Code: SIL400"), shown(outstanding, R.id.item_code));
    }

    @Test
    public void ordersAndCountsThatCannotBeTakenAreRefused() {
        openTile(R.string.pre_dispatch_order_checking);
        // DO8001 is one digit short of the DO08001 form and is refused with a toast, while DO09999
        // has the right form but no record and gets a snackbar.
        BarcodeReader.deliverRead("DO8001", "]C0");
        settle();
        assertEquals("Invalid TokenDO8001", ShadowToast.getTextOfLatestToast());
        BarcodeReader.deliverRead("DO09999", "]C0");
        settle();
        assertEquals("Order DO09999 was not found.", snack());

        BarcodeReader.deliverRead("DO08001", "]C0");
        settle();
        // Confirming before anything is counted is refused.
        menu(shown(OutstandingItemsFragment.class), main.getString(R.string.confirm));
        assertEquals(main.getString(R.string.no_counted_lines), snack());
        menu(shown(OutstandingItemsFragment.class), main.getString(R.string.scan_product));
        click(R.id.btnReceivedProduct);
        // An empty product code is refused on GO.
        enter(R.id.enter_order_number, "", EditorInfo.IME_ACTION_GO);
        assertEquals(main.getString(R.string.product_number_empty), snack());
        enter(R.id.enter_order_number, "HAM100", EditorInfo.IME_ACTION_GO);
        tap(row(list(shown(PreDispatchedOrderSkuListFragment.class), R.id.search_result_recycler_view), "Code: HAM100"), "Code: HAM100");
        // An empty count is refused when confirming.
        type(R.id.text_received_quantity, "");
        click(R.id.btn_confirm_dwn);
        assertEquals(main.getString(R.string.please_enter_counted_quantity), snack());
    }
}
