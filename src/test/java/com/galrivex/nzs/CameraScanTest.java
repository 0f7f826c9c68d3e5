/*
 * Checks the stock-receipt camera path end to end: a branch user signs in, opens the stock
 * receipts tile, shows the scan screen a frame carrying an order number, and the order summary
 * then opens for that number.
 */
package com.galrivex.nzs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.galrivex.nzs.ui.fragments.stockreceipt.OrderSummaryFragment;
import com.galrivex.nzs.ui.fragments.stockreceipt.QRReaderForScanOrderNoFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A camera frame that holds a barcode decodes through the ZBar ImageScanner into the scanning screen. */
public class CameraScanTest extends AppTestCase {

    @Test
    public void aFrameWithAnOrderNumberOpensThatOrder() throws Exception {
        // Granted before the tile opens, as for a user who allowed them earlier.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        Activity main = openTile("branch@nzs.test", "branch123", "1234", R.string.stock_receipts);
        QRReaderForScanOrderNoFragment scan = shown(main, QRReaderForScanOrderNoFragment.class);
        showToCamera(scan, "DRP5001");

        // The number read reaches the summary unchanged, as its BUNDLE_EXTRA argument.
        assertEquals("DRP5001", shown(main, OrderSummaryFragment.class).getArguments().getString("BUNDLE_EXTRA"));
    }
}
