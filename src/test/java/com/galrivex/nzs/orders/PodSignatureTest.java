package com.galrivex.nzs.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.fragments.MoreTabsFragment;
import com.galrivex.nzs.ui.fragments.pod.PODOrderDetailFragment;
import com.galrivex.nzs.ui.fragments.pod.PODOrderDetailFullyDispatchFragment;
import com.galrivex.nzs.ui.fragments.pod.VoiceToTextAndScanOrderNoFragment;
import com.galrivex.nzs.ui.fragments.pod.SignatureFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.honeywell.aidc.BarcodeReader;

import org.junit.Test;

/** Job 31: proof-of-delivery signature, from the More tab's tile. */
public class PodSignatureTest extends OrdersCase {

    private void openSignature(String order) {
        openTile(R.string.pod_signature);
        enter(R.id.enter_order_number, order, EditorInfo.IME_ACTION_GO);
        click(R.id.disp_btn_signature);
        shown(SignatureFragment.class);
        passTime(1000);
    }

    /** A stroke across the signature pad. */
    private void sign() {
        View pad = view(R.id.signature_pad);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 8, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 170, 100, 0));
        settle();
    }

    private JsonObject signature(String order) {
        return record("signatures", "orderNo", order);
    }

    @Test
    public void theCustomerSignsForAnOrder() {
        openTile(R.string.pod_signature);
        enter(R.id.enter_order_number, "SO09001", EditorInfo.IME_ACTION_GO);
        shown(PODOrderDetailFragment.class);
        assertEquals("SO09001", text(R.id.disp_text_order_no));
        assertEquals("ACME-JOB-77", text(R.id.disp_text_reference));
        click(R.id.disp_btn_signature);
        shown(SignatureFragment.class);
        passTime(1000);

        sign();
        type(R.id.txt_customer_name, "Chris Receiver");
        click(R.id.submit_button);
        JsonObject stored = waitFor(() -> signature("SO09001"));
        assertEquals("Chris Receiver", stored.get("Name").getAsString());
        assertEquals("SG", stored.get("signatureType").getAsString());
        shown(MoreTabsFragment.class);
    }

    @Test
    public void theStoredSignatureIsShownAndDeleted() {
        openSignature("SO09002");
        assertEquals("Pat Receiver", text(R.id.txt_customer_name));
        click(R.id.img_delete);
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertNull(signature("SO09002"));
        shown(VoiceToTextAndScanOrderNoFragment.class);
    }

    @Test
    public void theStoredSignatureStaysShownAndLeavingAtOnceIsSafe() {
        openTile(R.string.pod_signature);
        enter(R.id.enter_order_number, "SO09002", EditorInfo.IME_ACTION_GO);
        click(R.id.disp_btn_signature);
        shown(SignatureFragment.class);
        click(R.id.imgVbackAr);
        passTime(1000);
        click(R.id.disp_btn_signature);
        SignatureFragment screen = shown(SignatureFragment.class);
        passTime(1000);
        assertEquals(View.VISIBLE, view(screen, R.id.signature_image).getVisibility());
        assertEquals(View.GONE, view(screen, R.id.signature_pad).getVisibility());
    }

    @Test
    public void anOrderIsScannedAfterAnotherOrdersDetailWasLeft() {
        openTile(R.string.pod_signature);
        enter(R.id.enter_order_number, "SO09001", EditorInfo.IME_ACTION_GO);
        shown(PODOrderDetailFragment.class);
        click(R.id.imgVbackAr);
        shown(VoiceToTextAndScanOrderNoFragment.class);
        BarcodeReader.deliverRead("SO09002", "]C0");
        settle();
        shown(PODOrderDetailFullyDispatchFragment.class);
        assertEquals("SO09002", text(R.id.disp_text_order_no));
    }

    @Test
    public void aSignatureWithoutTheCustomersNameIsNotSent() {
        openSignature("SO09001");
        sign();
        click(R.id.submit_button);
        assertEquals(main.getString(R.string.enter_customer_name),
                ((TextInputLayout) view(R.id.input_layout_customer_name)).getError().toString());
        settle();
        assertNull(signature("SO09001"));
    }

    @Test
    public void orderNumbersThatFindNoOrderAreRefused() {
        openTile(R.string.pod_signature);
        enter(R.id.enter_order_number, "SO901", EditorInfo.IME_ACTION_GO);
        assertEquals(main.getString(R.string.order_number_invalid), snack());
        enter(R.id.enter_order_number, "SO09999", EditorInfo.IME_ACTION_GO);
        assertEquals(main.getString(R.string.error_msg_not_orders_found), alertText());
    }
}
