package com.galrivex.nzs.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.fragments.poreceipt.GetPOReceiptNoFragment;
import com.galrivex.nzs.ui.fragments.poreceipt.POOutstandingFragment;
import com.galrivex.nzs.ui.fragments.poreceipt.POReceiptDetailsFragment;
import com.galrivex.nzs.ui.fragments.poreceipt.POReceiptPreReceiptFragmnet;
import com.galrivex.nzs.ui.fragments.poreceipt.ProductDetailPOReceiptFragment;

import com.google.gson.JsonObject;

import org.junit.Test;

public class POReceiptTest extends StockCase {

    /** Opens PO receipt, collects these PO numbers, gives each an advice note and submits them. */
    private RecyclerView openPOs(String... poNumbers) {
        openTile(R.string.lbl_po_receipt);
        click(shown(POReceiptPreReceiptFragmnet.class), R.id.btn_receipt);
        GetPOReceiptNoFragment collect = shown(GetPOReceiptNoFragment.class);
        EditText number = view(collect, R.id.enter_order_number);
        for (String po : poNumbers) {
            number.setText(po);
            number.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        click(collect, R.id.btnDone);
        RecyclerView pos = view(shown(POReceiptDetailsFragment.class), R.id.recycler_view);
        for (int i = 0; i < poNumbers.length; i++) {
            EditText note = row(pos, i).findViewById(R.id.enter_advice_note);
            shadowOf(main).setCurrentFocus(note);
            note.setText("AN" + i);
        }
        row(pos, poNumbers.length).findViewById(R.id.btnSubmit).performClick();
        settle();
        return view(shown(POOutstandingFragment.class), R.id.recycler_view);
    }

    private JsonObject poLine(String po, int i) {
        return record("purchaseOrders", "OrderNo", po).getAsJsonArray("lines").get(i).getAsJsonObject();
    }

    @Test
    public void receiptAPOLineWithItsLabels() {
        RecyclerView lines = openPOs("PO7001");
        row(lines, 1).findViewById(R.id.parent_container_revecied_product).performClick();
        settle();
        ProductDetailPOReceiptFragment detail = shown(ProductDetailPOReceiptFragment.class);
        type(detail, R.id.enter_recipt_qty, "4");
        type(detail, R.id.enter_no_of_labels, "2");
        click(detail, R.id.btn_receipt_btn);
        assertEquals("2 labels 10001 PO PO7001", server.state().list("printJobs").get(0).getAsJsonObject().get("what").getAsString());
        click(shown(POOutstandingFragment.class), R.id.bmb);
        tap(main.getWindow().getDecorView(), main.getString(R.string.btn_lbl_receipt_count_line));
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(4, poLine("PO7001", 0).get("receipted").getAsInt());
        assertEquals("AN0", record("purchaseOrders", "OrderNo", "PO7001").get("adviceNo").getAsString());
    }
}
