/*
 * Exercises stock receipt of delivery orders: an order number is typed, its not-receipted lines
 * are listed, and one line or the whole order is receipted, with labels printed after. firstLine
 * chains openOrder into the product screen of the first line. A single-line receipt is kept in the
 * app's shared preferences until the next start of the app posts it to stock. So the tests check
 * the stored order line, the pending flag and the AK1 stock both before and after a restart.
 */
package com.galrivex.nzs.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.fragments.stockreceipt.AddLabelsBottomSheetFragment;
import com.galrivex.nzs.ui.fragments.stockreceipt.NotReceiptedItemFragment;
import com.galrivex.nzs.ui.fragments.stockreceipt.ProductDetailVariantReiptFragment;
import com.galrivex.nzs.ui.fragments.stockreceipt.QRReaderForScanOrderNoFragment;
import com.galrivex.nzs.ui.fragments.stockreceipt.SpeechToTextFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

public class StockReceiptTest extends StockCase {

    /** Opens the stock receipts tile and types this order number. */
    private void openOrder(String orderNo) {
        openTile(R.string.stock_receipts);
        click(shown(QRReaderForScanOrderNoFragment.class), R.id.btnOrderReceived);
        SpeechToTextFragment typed = shown(SpeechToTextFragment.class);
        type(typed, R.id.enter_order_number, orderNo);
        click(typed, R.id.btnDone);
    }

    /** Opens this order and its first line's product screen. */
    private ProductDetailVariantReiptFragment firstLine(String orderNo) {
        openOrder(orderNo);
        RecyclerView items = view(shown(NotReceiptedItemFragment.class), R.id.recycler_view);
        // Row 0 is the first order line, and its container is clicked to open the product screen.
        row(items, 0).findViewById(R.id.parent_container_revecied_product).performClick();
        settle();
        return shown(ProductDetailVariantReiptFragment.class);
    }

    /**
     * Reads line i of the stored order in grnOrders, where the server keeps the received quantity.
     */
    private JsonObject line(String orderNo, int i) {
        return record("grnOrders", "OrderNo", orderNo).getAsJsonArray("lines").get(i).getAsJsonObject();
    }

    @Test
    public void receiptAProductAndPrintItsLabels() {
        ProductDetailVariantReiptFragment detail = firstLine("DRP5001");
        type(detail, R.id.text_received_quantity, "9");
        assertEquals("6", text(detail, R.id.text_received_quantity)); // cut to the 6 outstanding
        // Receiving 0 is refused with the enter-quantity snackbar; 4 is then accepted after its
        // confirmation alert.
        type(detail, R.id.text_received_quantity, "0");
        click(detail, R.id.btnOrderReceived);
        assertEquals(main.getString(R.string.msg_enter_receipted_quantity), snack());
        type(detail, R.id.text_received_quantity, "4");
        click(detail, R.id.btnOrderReceived);
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(4, line("DRP5001", 0).get("received").getAsInt());
        AddLabelsBottomSheetFragment labels = shown(AddLabelsBottomSheetFragment.class);
        // Two labels are asked for, and the first print job leads with that count.
        type(labels, R.id.receipt_quantity, "2");
        click(labels, R.id.btnSubmit);
        assertEquals("2 labels 10001", server.state().list("printJobs").get(0).getAsJsonObject().get("what").getAsString());
        // The receipt waits, stored, to be posted into stock; the app's next start sends it.
        assertTrue(pendingReceipt());
        // Stock stays 12 while the receipt waits; after restartMain clears the pending entry, AK1
        // stock is 12 + 4 = 16.
        assertEquals(12, stockAK1("HAM100"));
        restartMain();
        waitFor(() -> !pendingReceipt());
        assertEquals(16, stockAK1("HAM100"));
    }

    /** Minus on a typed 0 keeps the received quantity at 0. */
    @Test
    public void minusStopsAtATypedZero() {
        ProductDetailVariantReiptFragment detail = firstLine("DRP5001");
        type(detail, R.id.text_received_quantity, "0");
        click(detail, R.id.button_decrease);
        assertEquals("0", text(detail, R.id.text_received_quantity));
    }

    private boolean pendingReceipt() {
        // The receipt is pending while the preferences file named after the package, opened in
        // mode 0 (private), holds the key RECEIPT_ONE_OR_MORE_INFO.
        return main.getSharedPreferences(main.getPackageName(), 0).contains("RECEIPT_ONE_OR_MORE_INFO");
    }

    private int stockAK1(String code) {
        // Reads the product's stock for room AK1 from the server's stored record.
        return record("products", "code", code).getAsJsonObject("stock").get("AK1").getAsInt();
    }

    @Test
    public void receiptTheWholeOrder() {
        openOrder("DRP5002");
        RecyclerView items = view(shown(NotReceiptedItemFragment.class), R.id.recycler_view);
        // With one order line, row 1 holds the whole-order receipt button, which is touched at its
        // place on the screen.
        tapOnScreen(row(items, 1).findViewById(R.id.btnOrderReceived));
        settle();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The whole order posts at once: the line shows 3 received, the snackbar counts 1 line,
        // and TAP600's AK1 stock is 18 without a restart.
        assertEquals(3, line("DRP5002", 0).get("received").getAsInt());
        assertEquals("Order DRP5002 receipted (1 lines).", snack());
        assertEquals(18, stockAK1("TAP600"));
    }

    @Test
    public void anInvalidOrderNumberIsRefused() {
        // DRP50 is refused with the Invalid Order Number snackbar and the typing screen stays, so
        // DRP9999 can be tried next; it gets the not-found alert.
        openOrder("DRP50");
        assertEquals("Invalid Order Number", snack());
        SpeechToTextFragment typed = shown(SpeechToTextFragment.class);
        type(typed, R.id.enter_order_number, "DRP9999");
        click(typed, R.id.btnDone);
        // The refusal stays shown until its OK, which closes the order screen.
        assertEquals("Order DRP9999 was not found.", alertText());
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // After the OK, the typing screen is the one shown.
        assertNotNull(shown(SpeechToTextFragment.class));
    }

    /** The receipt screen's column scrolls: its quantity field, below the product's details, comes onto the screen. */
    @Test
    public void theReceivedQuantityFieldCanBeBroughtOntoTheScreen() {
        View field = view(firstLine("DRP5001"), R.id.text_received_quantity);
        // Focusing the field asks the scrolling column to bring it into view; getGlobalVisibleRect
        // returns true only if some part of it is on the screen.
        field.requestFocus();
        settle();
        assertTrue(field.getGlobalVisibleRect(new Rect()));
    }
}
