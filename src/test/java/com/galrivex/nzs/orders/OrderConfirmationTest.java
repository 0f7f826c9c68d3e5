/*
 * Drives order confirmation as the warehouse user through OrdersCase's helpers: an order is loaded
 * from a typed or scanned picking slip number, its lines are counted one at a time, and the order
 * is then confirmed or printed from the boom menu. The tests check both the screens and what the
 * server then holds in dispatchOrders and printJobs. They also cover refused input: malformed and
 * unknown numbers, a count out of range, and confirming with nothing counted.
 */
package com.galrivex.nzs.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.fragments.orderConfirmation.ChargeCodesListFragment;
import com.galrivex.nzs.ui.fragments.orderConfirmation.DGDetailsOrderConfirmFragment;
import com.galrivex.nzs.ui.fragments.orderConfirmation.OrderConfirmationFragment;
import com.galrivex.nzs.ui.fragments.orderConfirmation.OutstandingOrderConfirmFragment;
import com.galrivex.nzs.ui.fragments.orderConfirmation.PickingSlipFragment;
import com.galrivex.nzs.ui.fragments.orderConfirmation.ProductDetailsOrderConfirmationFragment;
import com.galrivex.nzs.ui.fragments.orderConfirmation.ScanOrderNumberFragment;
import com.galrivex.nzs.ui.fragments.orderConfirmation.WhoPickThisOrderConfirmFragment;
import com.google.gson.JsonObject;
import com.honeywell.aidc.BarcodeReader;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Order confirmation, from the More tab's tile. */
public class OrderConfirmationTest extends OrdersCase {

    /**
     * Finds the outstanding-lines fragment anew on each call, so after a count or a back press it
     * reads whichever such screen is shown at that moment.
     */
    private RecyclerView lines() {
        return list(shown(OutstandingOrderConfirmFragment.class), R.id.recycler_view);
    }

    /**
     * Taps the row by its code text, then requires the product details screen to be the one shown.
     */
    private void openLine(String code) {
        tap(row(lines(), "Code: " + code), "Code: " + code);
        shown(ProductDetailsOrderConfirmationFragment.class);
    }

    /** Opens picking slip PS08001 from the tile and its HAM100 line. */
    private void openHam100OfPS08001() {
        openTile(R.string.lbl_order_confirmation);
        enter(R.id.enter_order_number, "PS08001");
        openLine("HAM100");
    }

    /** Whether HAM100, the first line of PS08001's order DO08001, holds a count on the server. */
    private boolean ham100Counted() {
        // Checks for the field rather than its value, because a refused count must leave no
        // counted field at all.
        return record("dispatchOrders", "OrderNo", "DO08001").getAsJsonArray("lines").get(0).getAsJsonObject().has("counted");
    }

    @Test
    public void aScannedOrderIsCountedAndConfirmedWithAnotherChargeCode() {
        openTile(R.string.lbl_order_confirmation);
        // ]C0 is the AIM identifier of a Code 128 read, delivered as the device's scanner would
        // deliver it.
        BarcodeReader.deliverRead("PS08001", "]C0");
        settle();
        assertEquals("PS08001", snack());
        assertEquals(Arrays.asList("Code: HAM100", "Code: SCR200", "Code: SIL400"), shown(lines(), R.id.item_code));
        assertEquals("Acme Builders", text(R.id.txt_customer_name));

        // Counting 2 of HAM100 takes that line off the outstanding list, leaving SCR200 and
        // SIL400.
        openLine("HAM100");
        type(R.id.text_received_quantity, "2");
        click(R.id.btn_confirm_dwn);
        assertEquals("Line 1 (HAM100) counted: 2.", snack());
        assertEquals(Arrays.asList("Code: SCR200", "Code: SIL400"), shown(lines(), R.id.item_code));

        // The boom menu's Confirm entry, matched by the app's own string, opens the confirmation
        // form.
        menu(shown(OutstandingOrderConfirmFragment.class), main.getString(R.string.confirm));
        shown(OrderConfirmationFragment.class);
        assertEquals("FRT", text(R.id.txt_default_charge_code));
        assertEquals("CR", text(R.id.txt_default_dispatch));
        // The charge code is changed through its list, while the dispatch mode stays at CR and
        // must reach the server unchanged.
        click(R.id.btn_edit_charge_code);
        // Clicks the URG row's select button directly; settle then lets the choice reach the form.
        row(list(shown(ChargeCodesListFragment.class), R.id.recycler_view), "URG").findViewById(R.id.btn_select).performClick();
        settle();
        assertEquals("URG", text(R.id.txt_default_charge_code));
        // The carton count is typed as text, and the server stores it as the string 3.
        type(R.id.txt_cartoon, "3");
        click(R.id.btn_confirm_order);

        assertEquals("Order DO08001 has been confirmed.", snack());
        shown(ScanOrderNumberFragment.class);
        JsonObject order = record("dispatchOrders", "OrderNo", "DO08001");
        assertEquals("confirmed", order.get("Status").getAsString());
        JsonObject confirmation = order.getAsJsonObject("Confirmation");
        assertEquals("URG", confirmation.get("chargeCode").getAsString());
        assertEquals("CR", confirmation.get("dispatchMode").getAsString());
        assertEquals("3", confirmation.get("cartoons").getAsString());
    }

    @Test
    public void thePickingSlipListIsFilteredAndASlipIsPrinted() {
        openTile(R.string.lbl_order_confirmation);
        click(R.id.btn_picking_slip_list);
        RecyclerView slips = list(shown(PickingSlipFragment.class), R.id.recycler_view);
        assertEquals(Arrays.asList("PS08001", "PS08002"), shown(slips, R.id.text_picking_slip_number));

        // The filter icon must have resolved to a drawable, or there would be nothing visible to
        // tap.
        assertNotNull(((ImageView) view(R.id.img_filter)).getDrawable());
        click(R.id.img_filter);
        // KIWI in the etCoperateQuoteCode field narrows the list to PS08002 alone.
        type(R.id.etCoperateQuoteCode, "KIWI");
        click(R.id.btnFilter);
        slips = list(shown(PickingSlipFragment.class), R.id.recycler_view);
        assertEquals(Arrays.asList("PS08002"), shown(slips, R.id.text_picking_slip_number));

        // PS08002 belongs to order DO08002, whose lines are GLV300-L-BLU and TAP600.
        tap(slips, "PS08002");
        assertEquals(Arrays.asList("Code: GLV300-L-BLU", "Code: TAP600"), shown(lines(), R.id.item_code));
        menu(shown(OutstandingOrderConfirmFragment.class), main.getString(R.string.print));
        assertEquals("Sent to the printer", ShadowToast.getTextOfLatestToast());
        // Reads the first print job, so this print must be the first one the server records in
        // this test.
        assertEquals("order confirmation DO08002", server.state().list("printJobs").get(0).getAsJsonObject().get("what").getAsString());
    }

    /** Drawn as on a device, so the who-picked row's values measure their text. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLineShowsWhoPickedItAndItsDangerousGoodsDetails() {
        openHam100OfPS08001();
        click(R.id.btn_who_pick_this);
        RecyclerView picks = list(shown(WhoPickThisOrderConfirmFragment.class), R.id.recycler_view);
        // The leading space is part of the name as the row shows it.
        assertEquals(Arrays.asList(" Sam Picker"), shown(picks, R.id.text_user));
        // Under native graphics the start date is measured as real text, and it must fit on one
        // line.
        assertEquals(1, ((TextView) picks.getChildAt(0).findViewById(R.id.text_event_start_date)).getLineCount());
        // Two backs: from the pickers list to the line's details, then to the outstanding lines,
        // where openLine looks for SIL400.
        click(R.id.imgVbackAr);
        click(R.id.imgVbackAr);

        openLine("SIL400");
        click(R.id.btn_dg_details);
        RecyclerView dg = list(shown(DGDetailsOrderConfirmFragment.class), R.id.recycler_view);
        // texts() gathers only the shown text views, in layout order, so every label and value of
        // the first DG row is compared at once.
        assertEquals(Arrays.asList("Shipping name: FLAMMABLE LIQUID, N.O.S.", "Class / division: 3", "Volume / weight: 0.35",
                "Unit container: 300ml", "Authorisation: HSR001234", "UN number: 1993", "UOM: EA", "Packing: Cartridge",
                "HSNO: 3.1C"), texts(dg.getChildAt(0)));
    }

    @Test
    public void aClearedCountIsAskedForAgain() {
        openHam100OfPS08001();
        // An emptied count field gets a prompt and leaves the line uncounted.
        type(R.id.text_received_quantity, "");
        click(R.id.btn_confirm_dwn);
        assertEquals("Please enter the counted quantity", snack());
        assertTrue(!ham100Counted());
    }

    /** A UPC-E read ("]E0", eight digits) of a seven-digit slip number: the scanner's leading zero is dropped, then the length checked. */
    @Test
    public void aSlipNumberReadAsUpcELoadsTheSlip() {
        // Gives DO08001 a seven-digit slip number before the tile loads anything.
        record("dispatchOrders", "OrderNo", "DO08001").addProperty("PickingSlipNumber", "4108001");
        openTile(R.string.lbl_order_confirmation);
        BarcodeReader.deliverRead("04108001", "]E0");
        settle();
        assertEquals("4108001", snack());
        // The same three lines as PS08001 show, so the trimmed number found order DO08001.
        assertEquals(Arrays.asList("Code: HAM100", "Code: SCR200", "Code: SIL400"), shown(lines(), R.id.item_code));
    }

    @Test
    public void ordersThatCannotBeLoadedAreRefused() {
        openTile(R.string.lbl_order_confirmation);
        // PS801 is shorter than a seven-character slip number and is refused with a snack.
        enter(R.id.enter_order_number, "PS801");
        assertEquals("Invalid Order Number", snack());
        // A scanned number of the wrong length gets its own message, which names the number read.
        BarcodeReader.deliverRead("PS8001", "]C0");
        settle();
        assertEquals("Invalid Order No: PS8001", snack());
        // A well-formed number that the server does not know raises an alert, and the scan screen
        // stays.
        enter(R.id.enter_order_number, "PS09999");
        assertEquals("No picking slip or order was found for PS09999.", alertText());
        shown(ScanOrderNumberFragment.class);
    }

    @Test
    public void countsAndConfirmationsTheServerRefusesAreShown() {
        openHam100OfPS08001();
        type(R.id.text_received_quantity, "5");
        click(R.id.btn_confirm_dwn);
        // 5 is outside HAM100's range of 0 to 2, so the count is refused and nothing is stored.
        assertEquals("The counted quantity must be between 0 and 2.", snack());
        assertTrue(!ham100Counted());

        // Cancel leaves the line uncounted; confirming the order with no counted line is then
        // refused, and its status stays open.
        click(R.id.btnCancel);
        menu(shown(OutstandingOrderConfirmFragment.class), main.getString(R.string.confirm));
        click(R.id.btn_confirm_order);
        assertEquals("No lines of order DO08001 have been counted.", snack());
        assertEquals("open", record("dispatchOrders", "OrderNo", "DO08001").get("Status").getAsString());
    }
}
