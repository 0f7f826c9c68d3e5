/*
 * Walks purchase-order receipt through the app: PO numbers are collected, each gets an advice
 * note, and the outstanding lines are receipted with quantities, lots and labels, then posted from
 * the floating menu. The helpers chain in that order. collect returns the list of PO headers with
 * a submit row after them, openPOs fills the notes and returns the outstanding lines, and detail
 * and lotsOf open one line's product. Results are checked in the server's stored purchase orders
 * and print jobs, or in the snackbar and alert text.
 */
package com.galrivex.nzs.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.fragments.poreceipt.GetPOReceiptNoFragment;
import com.galrivex.nzs.ui.fragments.poreceipt.POAddUnitFragment;
import com.galrivex.nzs.ui.fragments.poreceipt.POOutstandingFragment;
import com.galrivex.nzs.ui.fragments.poreceipt.POReceiptDetailsFragment;
import com.galrivex.nzs.ui.fragments.poreceipt.POReceiptPreReceiptFragmnet;
import com.galrivex.nzs.ui.fragments.poreceipt.POUnrecognizedItemsFragment;
import com.galrivex.nzs.ui.fragments.poreceipt.ProductDetailPOReceiptFragment;

import com.google.gson.JsonObject;

import com.honeywell.aidc.BarcodeReader;

import org.junit.Test;
import org.robolectric.annotation.Config;


public class POReceiptTest extends StockCase {

    /** Opens PO receipt, collects these PO numbers and returns the list of their headers. */
    private RecyclerView collect(String... poNumbers) {
        openTile(R.string.lbl_po_receipt);
        click(shown(POReceiptPreReceiptFragmnet.class), R.id.btn_receipt);
        GetPOReceiptNoFragment collect = shown(GetPOReceiptNoFragment.class);
        EditText number = view(collect, R.id.enter_order_number);
        // Each PO number is set in the field and sent with the keyboard's Done action, which adds
        // them to the list one by one before btnDone moves on.
        for (String po : poNumbers) {
            number.setText(po);
            number.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        click(collect, R.id.btnDone);
        return view(shown(POReceiptDetailsFragment.class), R.id.recycler_view);
    }

    /** Collects these PO numbers, gives each an advice note and submits them. */
    private RecyclerView openPOs(String... poNumbers) {
        RecyclerView pos = collect(poNumbers);
        // Rows 0 to n-1 are the PO headers, and each gets note AN plus its index, so the first
        // PO's note is AN0.
        for (int i = 0; i < poNumbers.length; i++) {
            EditText note = row(pos, i).findViewById(R.id.enter_advice_note);
            // The note field is given focus before its text is set, as it would have when a user
            // types into it.
            shadowOf(main).setCurrentFocus(note);
            note.setText("AN" + i);
        }
        // The row after the last PO, at index poNumbers.length, holds the submit button; settle
        // lets the outstanding-lines screen open before it is looked up.
        row(pos, poNumbers.length).findViewById(R.id.btnSubmit).performClick();
        settle();
        return view(shown(POOutstandingFragment.class), R.id.recycler_view);
    }

    /**
     * Reads line i of the stored purchase order with this number, where the server keeps the
     * receipted quantity.
     */
    private JsonObject poLine(String po, int i) {
        return record("purchaseOrders", "OrderNo", po).getAsJsonArray("lines").get(i).getAsJsonObject();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void receiptAPOLineWithItsLabels() {
        // Row 1 of the outstanding list is the line that the check on poLine(…, 0) later reads as
        // receipted 4.
        ProductDetailPOReceiptFragment detail = detail(openPOs("PO7001"), 1);
        type(detail, R.id.enter_recipt_qty, "4");
        type(detail, R.id.enter_no_of_labels, "2");
        click(detail, R.id.btn_receipt_btn);
        // The print job for the 2 labels already exists right after the line is receipted, before
        // any posting.
        assertEquals("2 labels 10001 PO PO7001", server.state().list("printJobs").get(0).getAsJsonObject().get("what").getAsString());
        // Posting the counted lines asks for confirmation; only after its positive button does the
        // stored line show 4 receipted and the PO carry note AN0.
        receiptCountedLines();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(4, poLine("PO7001", 0).get("receipted").getAsInt());
        assertEquals("AN0", record("purchaseOrders", "OrderNo", "PO7001").get("adviceNo").getAsString());
    }

    /** Adds one lot on the PO add-unit screen. */
    private void addLot(POAddUnitFragment unit, String lot, String qty) {
        type(unit, R.id.enter_lot_number, lot);
        type(unit, R.id.txt_date, "2030-01-31");
        type(unit, R.id.txt_quantity, qty);
        click(unit, R.id.btn_receipt);
    }

    /**
     * Opens the product of line i. The screen fills in the outstanding quantity 500 ms after it
     * opens, so the clock is moved on past that before a quantity is typed.
     */
    private ProductDetailPOReceiptFragment detail(RecyclerView lines, int i) {
        row(lines, i).findViewById(R.id.parent_container_revecied_product).performClick();
        settle();
        ProductDetailPOReceiptFragment detail = shown(ProductDetailPOReceiptFragment.class);
        passTime(500);
        return detail;
    }

    /** Opens the product of line i, enters this receipt quantity and goes to its lots. */
    private POAddUnitFragment lotsOf(RecyclerView lines, int i, String qty) {
        ProductDetailPOReceiptFragment detail = detail(lines, i);
        type(detail, R.id.enter_recipt_qty, qty);
        click(detail, R.id.btn_add_unit);
        return shown(POAddUnitFragment.class);
    }

    /** Touches the floating menu at its place on the screen, then its "Receipt counted lines". */
    private void receiptCountedLines() {
        tapOnScreen(view(shown(POOutstandingFragment.class), R.id.bmb));
        tapOnScreen(withText(main.getWindow().getDecorView(), main.getString(R.string.btn_lbl_receipt_count_line)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theLotsOfALotLineMustCoverItsQuantity() {
        RecyclerView lines = openPOs("PO7002");
        ProductDetailPOReceiptFragment detail = detail(lines, 1);
        type(detail, R.id.enter_recipt_qty, "13");
        assertEquals(main.getString(R.string.total_qty_higher), snack());
        assertEquals("0", text(detail, R.id.enter_recipt_qty));
        detail.getParentFragmentManager().popBackStack();
        POAddUnitFragment unit = lotsOf(lines, 1, "12");
        addLot(unit, "L1", "7");
        addLot(unit, "L2", "4");
        unit.getParentFragmentManager().popBackStack();
        settle();
        click(shown(ProductDetailPOReceiptFragment.class), R.id.btn_receipt_btn);
        // Posting is refused because the lots cover 7 + 4 = 11 of the 12, and the alert starts
        // with the lot-incomplete text.
        receiptCountedLines();
        assertTrue(alertText().startsWith(main.getString(R.string.lot_incomplete_msg_part1)));
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The line is reopened with quantity 1 and lot L3 of 1 is added, so the lots total 7 + 4 +
        // 1 = 12 and the posting stores 12 receipted.
        addLot(lotsOf(lines, 1, "1"), "L3", "1");
        click(shown(ProductDetailPOReceiptFragment.class), R.id.btn_receipt_btn);
        receiptCountedLines();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(12, poLine("PO7002", 0).get("receipted").getAsInt());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anUnrecognisedBarcodeIsGivenToAPOLine() {
        RecyclerView lines = openPOs("PO7001");
        // A hand-scanner read of a barcode no product has gives the no-items-found alert; its OK
        // opens the sheet for giving that barcode to a product.
        BarcodeReader.deliverRead("9499999999990", "]E0");
        settle();
        assertEquals(main.getString(R.string.error_msg_no_items_found), alertText());
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        POUnrecognizedItemsFragment sheet = shown(POUnrecognizedItemsFragment.class);
        RecyclerView found = view(sheet, R.id.recyclerView);
        // The first found row is waited for and touched; confirming adds the scanned barcode to
        // HAM100's stored barcodes and opens HAM100's product screen.
        tapOnScreen(waitFor(() -> found.getChildAt(0)));
        click(sheet, R.id.button_confirm);
        assertTrue(record("products", "code", "HAM100").getAsJsonArray("barcodes").toString().contains("9499999999990"));
        assertEquals("HAM100", text(shown(ProductDetailPOReceiptFragment.class), R.id.item_code));
    }

    @Test
    public void aPOTheServerDoesNotKnowCannotBeReceipted() {
        // With one PO collected, row 0 is its header with the server's not-found status and row 1
        // is the submit row; submitting gives the no-valid-advice-note snackbar.
        RecyclerView pos = collect("PO9999");
        assertEquals("Purchase order PO9999 was not found.", text(row(pos, 0), R.id.status_text));
        row(pos, 1).findViewById(R.id.btnSubmit).performClick();
        assertEquals(main.getString(R.string.no_valid_advice_note), snack());
    }

    /** A PO whose advice note is left empty holds the submit back, though a later PO has its note. */
    @Test
    public void everyPOOnTheListNeedsItsAdviceNote() {
        // Only row 1 (PO7002) gets a note, row 0 (PO7001) stays empty, and the submit in row 2 is
        // refused.
        RecyclerView pos = collect("PO7001", "PO7002");
        EditText note = row(pos, 1).findViewById(R.id.enter_advice_note);
        shadowOf(main).setCurrentFocus(note);
        note.setText("AN1");
        row(pos, 2).findViewById(R.id.btnSubmit).performClick();
        assertEquals(main.getString(R.string.enter_all_advice_notes), snack());
    }

    @Test
    public void receiptTheWholePO() {
        openPOs("PO7001");
        // Here the floating menu is opened by a plain click, and its whole-order entry is found by
        // its text in the window.
        click(shown(POOutstandingFragment.class), R.id.bmb);
        tap(main.getWindow().getDecorView(), main.getString(R.string.btn_lbl_whole_order_receipt));
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("10 2", poLine("PO7001", 0).get("receipted").getAsInt() + " " + poLine("PO7001", 1).get("receipted").getAsInt());
    }

    /** The PO line's screen scrolls: its receipt quantity field, below the product's details, comes onto the screen. */
    @Test
    public void theReceiptQuantityFieldCanBeBroughtOntoTheScreen() {
        View field = view(detail(openPOs("PO7001"), 1), R.id.enter_recipt_qty);
        // Focusing the field asks its scrolling parent to bring it into view; getGlobalVisibleRect
        // returns true only if some part of it is on the screen.
        field.requestFocus();
        settle();
        assertTrue(field.getGlobalVisibleRect(new Rect()));
    }
}
