package com.galrivex.nzs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galrivex.nzs.ui.fragments.stockreceipt.OrderSummaryFragment;
import com.galrivex.nzs.ui.fragments.stockreceipt.QRReaderForScanOrderNoFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

/** A camera frame that holds a barcode decodes through the ZBar ImageScanner into the scanning screen. */
public class CameraScanTest extends AppTestCase {

    @Test
    public void aFrameWithAnOrderNumberOpensThatOrder() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        Activity main = openTile("branch@nzs.test", "branch123", "1234", R.string.stock_receipts);
        QRReaderForScanOrderNoFragment scan = shown(main, QRReaderForScanOrderNoFragment.class);
        // the camera runs while the button is held; from the second press on, the screen hands
        // its frame callback to the camera itself
        View button = scan.getView().findViewById(R.id.btn_enable_qr);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN}) {
            button.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0));
        }
        Field field = QRReaderForScanOrderNoFragment.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scan);
        Camera.Size size = camera.getParameters().getPreviewSize();

        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        BitMatrix code = new Code128Writer().encode("DRP5001", BarcodeFormat.CODE_128, size.width, size.height / 2);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                boolean black = y >= size.height / 4 && y < size.height / 4 + code.getHeight() && code.get(x, y - size.height / 4);
                frame[y * size.width + x] = (byte) (black ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        settle();

        assertEquals("DRP5001", shown(main, OrderSummaryFragment.class).getArguments().getString("BUNDLE_EXTRA"));
    }
}
