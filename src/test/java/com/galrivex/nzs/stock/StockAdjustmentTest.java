/*
 * Runs stock adjustments for room AK1 through the header, scan and movement quantity screens, then
 * checks the stored product stock and the confirmation text. adjust fills the header, scans an
 * item and returns the quantity screen. A lot item also needs lots added on the add-unit screen
 * until they add up to the movement quantity.
 */
package com.galrivex.nzs.stock;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.fragments.stockAdjustment.StkAddUnitFragment;
import com.galrivex.nzs.ui.fragments.stockAdjustment.StkAdjDetailsConfirmBottomSheetFragment;
import com.galrivex.nzs.ui.fragments.stockAdjustment.StkAdjScanItemFragment;
import com.galrivex.nzs.ui.fragments.stockAdjustment.StkMovementQtyFragment;
import com.galrivex.nzs.ui.fragments.stockAdjustment.StockAdjustmentFragment;

import org.junit.Test;

public class StockAdjustmentTest extends StockCase {

    /** Fills the adjustment header (room AK1, job number, reason "Damaged"), then scans this item in. */
    private StkMovementQtyFragment adjust(String item) {
        openTile(R.string.lbl_stock_adjustment);
        StockAdjustmentFragment header = shown(StockAdjustmentFragment.class);
        type(header, R.id.txt_stock_room, "AK1");
        type(header, R.id.et_reference, "JOB42");
        // The reason codes arrive after the screen opens, and waiting for more than one entry
        // makes index 1 exist before it is selected; that entry is the Damaged shown in the
        // confirmation.
        waitFor(() -> ((Spinner) view(header, R.id.sp_transaction_reason_code)).getCount() > 1);
        ((Spinner) view(header, R.id.sp_transaction_reference_type)).setSelection(1);
        ((Spinner) view(header, R.id.sp_transaction_reason_code)).setSelection(1);
        // The narrative comes back in capitals in the confirmation, as DROPPED.
        type(header, R.id.txt_narrative, "Dropped");
        settle();
        click(header, R.id.btn_submit);
        StkAdjScanItemFragment scan = shown(StkAdjScanItemFragment.class);
        type(scan, R.id.enter_order_number, item);
        click(scan, R.id.btnDone);
        return shown(StkMovementQtyFragment.class);
    }

    @Test
    public void adjustAnItemDown() {
        StkMovementQtyFragment qty = adjust("HAM100");
        // Minus makes the movement negative, so the typed 2 is posted as -2: the AK1 stock ends at
        // 10 and the details show Issue 2.
        click(qty, R.id.btn_minus);
        type(qty, R.id.enter_quantity, "2");
        click(qty, R.id.btn_submit);
        assertEquals(10, record("products", "code", "HAM100").getAsJsonObject("stock").get("AK1").getAsInt());
        assertEquals("Item code: HAM100\nReason: Damaged\nReference: JOB42\nNarrative: DROPPED\nQuantity: -2\nCost/unit: 29.90\n"
                + "Stock: 10\nPurchase: 0\nIssue: 2", text(shown(StkAdjDetailsConfirmBottomSheetFragment.class), R.id.stk_adj_details));
    }

    /** Adds one lot on the add-unit screen. */
    private void addLot(StkAddUnitFragment unit, String lot, String qty) {
        type(unit, R.id.enter_lot_number, lot);
        type(unit, R.id.txt_date, "2030-01-31");
        type(unit, R.id.txt_quantity, qty);
        click(unit, R.id.btn_receipt);
    }

    @Test
    public void theLotsOfALotItemMustAddUpToTheMovement() {
        StkMovementQtyFragment qty = adjust("SIL400");
        // Movement 5 on a lot item: a lot of 6 is refused as over the movement, a lot of 3 leaves
        // 5 - 3 = 2 remaining, and a submit with only 3 covered is refused.
        type(qty, R.id.enter_quantity, "5");
        click(qty, R.id.btn_add_unit);
        StkAddUnitFragment unit = shown(StkAddUnitFragment.class);
        addLot(unit, "L1", "6");
        assertEquals(main.getString(R.string.total_movement_qty_higher), snack());
        addLot(unit, "L1", "3");
        assertEquals("Remaining Movement QTY: 2", text(unit, R.id.txt_remaining_mqty));
        unit.getParentFragmentManager().popBackStack();
        settle();
        click(qty, R.id.btn_submit);
        assertEquals(main.getString(R.string.invalid_entered_movement_qty), snack());
        click(qty, R.id.btn_add_unit);
        // A second lot of 2 brings the lots to 3 + 2 = 5, so the submit goes through.
        addLot(shown(StkAddUnitFragment.class), "L2", "2");
        click(qty, R.id.btn_submit);
        assertEquals(30, record("products", "code", "SIL400").getAsJsonObject("stock").get("AK1").getAsInt());
        // The details start with nine lines, from Item code to Issue, so index 9 of the split text
        // is the first lot line.
        assertEquals("Lot L1 adjusted by +3.", text(shown(StkAdjDetailsConfirmBottomSheetFragment.class), R.id.stk_adj_details).split("\n")[9]);
    }
}
