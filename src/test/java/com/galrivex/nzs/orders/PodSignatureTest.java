/*
 * Drives proof of delivery as the warehouse user: an order number is entered with the Go action or
 * scanned, its detail screen opens, and the signature screen takes a drawn stroke or a camera
 * photo along with the customer's name. Submitting stores a record in the server's signatures
 * collection, which signature() reads back by orderNo. For the photo path, a content provider
 * registered at the media store's authority writes each inserted image to a cache file. Other
 * tests cover a stored signature being shown and deleted, leaving right after opening or
 * submitting, and refused input.
 */
package com.galrivex.nzs.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;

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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;
import java.util.Base64;

import javax.imageio.ImageIO;

/** Proof-of-delivery signature, from the More tab's tile. */
public class PodSignatureTest extends OrdersCase {

    /**
     * Opens the order's signature screen through its detail screen, then advances the clock a
     * second before the caller acts on it.
     */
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
        // All events share the down time t and step 10 ms apart: DOWN at (20, 20), then ten moves
        // adding 15 across and 8 down to reach (170, 100) at i = 10, then UP there at t + 120.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 8, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 170, 100, 0));
        settle();
    }

    private JsonObject signature(String order) {
        // Signatures are keyed by orderNo, not the OrderNo of dispatch orders; a missing record
        // gives null, which the tests that expect nothing sent rely on.
        return record("signatures", "orderNo", order);
    }

    @Test
    public void theCustomerSignsForAnOrder() {
        openTile(R.string.pod_signature);
        enter(R.id.enter_order_number, "SO09001", EditorInfo.IME_ACTION_GO);
        shown(PODOrderDetailFragment.class);
        // The detail screen shows the order number and its customer reference.
        assertEquals("SO09001", text(R.id.disp_text_order_no));
        assertEquals("ACME-JOB-77", text(R.id.disp_text_reference));
        click(R.id.disp_btn_signature);
        shown(SignatureFragment.class);
        passTime(1000);

        sign();
        type(R.id.txt_customer_name, "Chris Receiver");
        click(R.id.submit_button);
        // The record is stored some time after the click, so the test waits until it appears.
        JsonObject stored = waitFor(() -> signature("SO09001"));
        assertEquals("Chris Receiver", stored.get("Name").getAsString());
        assertEquals("SG", stored.get("signatureType").getAsString());
        // Once the signature is sent, the screen returns to the More tab.
        shown(MoreTabsFragment.class);
    }

    /**
     * The device's media store, which the host lacks: each image put in is written to a file, which its _data
     * column names.
     */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Numbers inserted images from 1 upward, one per insert.
         */
        private int count;

        /**
         * insert and query both name the file from the uri's id, so the path that query reports is
         * where insert's stream wrote; id 3, for example, maps to media3.jpg in the cache
         * directory.
         */
        private File file(Uri uri) {
            return new File(getContext().getCacheDir(), "media" + ContentUris.parseId(uri) + ".jpg");
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Uri image = ContentUris.withAppendedId(uri, ++count);
            // Opening an output stream on the new uri writes into that file; the supplier cannot
            // throw a checked exception, so a file that cannot be opened surfaces as
            // UncheckedIOException.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(image, () -> {
                try {
                    return new FileOutputStream(file(image));
                } catch (FileNotFoundException e) {
                    throw new UncheckedIOException(e);
                }
            });
            return image;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores projection and selection: every query gets one row with the file path under
            // the DATA column.
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            c.addRow(new Object[] {file(uri).getPath()});
            return c;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one row updated whatever is asked, while delete reports none.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is typed as JPEG, matching the .jpg files written.
            return "image/jpeg";
        }
    }

    /**
     * Photo instead of a drawn signature: the camera (the activity result, with the thumbnail the app's intent asks
     * for) and the media store it is saved to stand in for the device's; the permissions are those a user has
     * given (VIBRATE, which the order screen's scanner asks for with CAMERA, at install).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCameraPhotoIsSentAsTheSignature() throws Exception {
        // Registered under the media store's authority, so the app's media store calls reach this
        // provider.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.VIBRATE);
        openSignature("SO09001");
        click(R.id.img_camera);
        // Finds the bottom sheet's camera entry by its menu id rather than its position, and
        // clicks it.
        AdapterView<?> options = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_gridview);
        for (int i = 0; i < options.getCount(); i++) {
            if (((MenuItem) options.getItemAtPosition(i)).getItemId() == R.id.action_select_from_camera) {
                options.performItemClick(options.getAdapter().getView(i, null, options), i, i);
            }
        }
        settle();
        // The app's capture request is taken from the activity instead of launching a camera.
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 48 by 32 thumbnail comes back under the data extra, where the capture result carries
        // it.
        Bitmap photo = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888);
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        settle();
        type(R.id.txt_customer_name, "Chris Receiver");
        click(R.id.submit_button);
        JsonObject stored = waitFor(() -> signature("SO09001"));
        assertEquals("Chris Receiver", stored.get("Name").getAsString());
        // The stored Signature is Base64 image data whose width is still 48, so the photo's width
        // was sent unchanged.
        assertEquals(48, ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(stored.get("Signature").getAsString()))).getWidth());
    }

    @Test
    public void theStoredSignatureIsShownAndDeleted() {
        // SO09002 already has a stored signature, so its customer name is filled in when the
        // screen opens.
        openSignature("SO09002");
        assertEquals("Pat Receiver", text(R.id.txt_customer_name));
        assertNotNull(((ImageView) view(R.id.img_delete)).getDrawable());
        click(R.id.img_delete);
        // Deleting asks for confirmation first; the positive button goes ahead.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertNull(signature("SO09002"));
        // With the record gone, the pad is shown again for a new signature.
        assertEquals(View.VISIBLE, view(shown(SignatureFragment.class), R.id.signature_pad).getVisibility());
    }

    /** Back right after Submit, while the drawn signature is still being encoded: the screen closes and nothing is sent. */
    @Test
    public void leavingRightAfterSubmitIsSafe() {
        openSignature("SO09001");
        sign();
        type(R.id.txt_customer_name, "Chris Receiver");
        View submit = view(R.id.submit_button);
        View back = view(R.id.imgVbackAr);
        // Back follows Submit with no settle between, so it lands while the send is still pending.
        submit.performClick();
        back.performClick();
        settle();
        shown(PODOrderDetailFragment.class);
        assertNull(signature("SO09001"));
    }

    @Test
    public void theStoredSignatureStaysShownAndLeavingAtOnceIsSafe() {
        openTile(R.string.pod_signature);
        enter(R.id.enter_order_number, "SO09002", EditorInfo.IME_ACTION_GO);
        click(R.id.disp_btn_signature);
        shown(SignatureFragment.class);
        // Leaves before any time passes, then reopens; on the second visit the stored image must
        // still be shown, with the pad hidden.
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
        // Leaving the first order's detail must not stop the scan screen from handling the next
        // read.
        click(R.id.imgVbackAr);
        shown(VoiceToTextAndScanOrderNoFragment.class);
        BarcodeReader.deliverRead("SO09002", "]C0");
        settle();
        // SO09002 opens in PODOrderDetailFullyDispatchFragment rather than PODOrderDetailFragment.
        shown(PODOrderDetailFullyDispatchFragment.class);
        assertEquals("SO09002", text(R.id.disp_text_order_no));
    }

    @Test
    public void aSignatureWithoutTheCustomersNameIsNotSent() {
        openSignature("SO09001");
        sign();
        click(R.id.submit_button);
        // The missing name shows as an error on the name field's layout.
        assertEquals(main.getString(R.string.enter_customer_name),
                ((TextInputLayout) view(R.id.input_layout_customer_name)).getError().toString());
        // Settles after the check, so any send started by the click would have finished before the
        // record is looked for.
        settle();
        assertNull(signature("SO09001"));
    }

    @Test
    public void orderNumbersThatFindNoOrderAreRefused() {
        openTile(R.string.pod_signature);
        // SO901 gets the invalid-number snack; SO09999 has the right form but finds no order, so
        // it gets an alert.
        enter(R.id.enter_order_number, "SO901", EditorInfo.IME_ACTION_GO);
        assertEquals(main.getString(R.string.order_number_invalid), snack());
        enter(R.id.enter_order_number, "SO09999", EditorInfo.IME_ACTION_GO);
        assertEquals(main.getString(R.string.error_msg_not_orders_found), alertText());
    }
}
