/*
 * Drives the QR Reader tab through reads delivered by BarcodeReader.deliverRead, a typed query, a
 * camera frame and the contractor barcode dialog. A product read opens that product's detail or
 * raises 'No items found', and a typed query goes to the search results. A contractor code or name
 * opens the contractor screen, or an empty one from which a new contractor is added. After
 * confirming, the reader screen shows the contractor's name and barcode on two lines, and the
 * server's contractor list holds the change.
 */
package com.galrivex.nzs.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;
import android.widget.SearchView;

import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.fragments.AddContractorFragment;
import com.galrivex.nzs.ui.fragments.ProductDetailVariantFragment;
import com.galrivex.nzs.ui.fragments.QRReaderFragment;
import com.galrivex.nzs.ui.fragments.QRResponseEmptyUserFragment;
import com.galrivex.nzs.ui.fragments.QRResponseFragment;
import com.galrivex.nzs.ui.fragments.SearchResultsFragment;
import com.honeywell.aidc.BarcodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The QR Reader tab finds a product by a scanned barcode, and contractors by barcode or name. */
public class QrReaderTest extends ShopTestCase {

    @Test
    public void findsAProductByAScannedBarcodeAndWarnsOfAnUnknownOne() {
        signInAs("customer@nzs.test", "customer1");
        tab("QR Reader");
        screen(QRReaderFragment.class);
        // This barcode matches no product, so the alert must appear and be dismissed before the
        // next read.
        BarcodeReader.deliverRead("9400000000000", "]E0");
        settle();
        assertEquals("No items found", alertText());
        ok(alert());

        BarcodeReader.deliverRead("9400000000017", "]E0");
        settle();
        // A known barcode opens the product detail directly, without a results list.
        assertTrue(shows(screen(ProductDetailVariantFragment.class), "Claw Hammer 16oz").contains("HAM100"));
    }

    @Test
    public void findsAProductByABarcodeTypedInTheSearchBox() {
        signInAs("customer@nzs.test", "customer1");
        tab("QR Reader");
        ((SearchView) view(screen(QRReaderFragment.class), R.id.searchView)).setQuery("9400000000017", true);
        // Submitting the query sends the typed barcode to the search results instead of opening
        // the detail.
        settle();
        shows(screen(SearchResultsFragment.class), "Claw Hammer 16oz");
    }

    @Test
    public void findsAProductInACameraFrame() throws Exception {
        // Camera and vibrate permissions are granted before sign-in so the reader can start the
        // camera without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        signInAs("customer@nzs.test", "customer1");
        tab("QR Reader");
        QRReaderFragment reader = screen(QRReaderFragment.class);
        showToCamera(reader, "9400000000024");
        shows(screen(ProductDetailVariantFragment.class), "Wood Screws 8g x 40mm (box of 200)");
    }

    /**
     * Opens the contractor barcode dialog from the QR Reader tab and confirms the typed code.
     */
    private void typeContractorBarcode(String barcode) {
        tab("QR Reader");
        tap(view(screen(QRReaderFragment.class), R.id.btn_set_contractor_barcode));
        ((EditText) dialog().findViewById(R.id.et_contractor_barcode)).setText(barcode);
        ok(dialog());
    }

    @Test
    public void findsAContractorByTypedBarcodeAndUpdatesThem() {
        signInAs("branch@nzs.test", "branch123");
        typeContractorBarcode("CT1001");
        QRResponseFragment found = screen(QRResponseFragment.class);
        shows(found, "Tom Builder");
        tap(view(found, R.id.btn_edit_detail));
        AddContractorFragment edit = screen(AddContractorFragment.class);
        type(edit, R.id.contractor_last_name, "Carpenter");
        tap(view(edit, R.id.btn_add_contractor));
        // The edited contractor is confirmed on the response screen, which returns to the reader.
        tap(view(screen(QRResponseFragment.class), R.id.btn_confirm));
        QRReaderFragment reader = screen(QRReaderFragment.class);
        shows(reader, "Contractor: Tom Carpenter\nBarcode: CT1001");
        // The edit must reach the server's contractor list, not only the screen.
        assertTrue(server.state().list("contractors").toString().contains("Carpenter"));

        // a read on the contractor tab looks the contractor up by name
        tap(view(reader, R.id.contractor_bar_code));
        BarcodeReader.deliverRead("Tom Carpenter", "]L2");
        settle();
        shows(screen(QRResponseFragment.class), "CT1001");
    }

    @Test
    public void findsAContractorByTheCardReadOnTheContractorTab() {
        signInAs("branch@nzs.test", "branch123");
        tab("QR Reader");
        tap(view(screen(QRReaderFragment.class), R.id.contractor_bar_code));
        // On the contractor tab, a card read that carries the code finds the contractor directly.
        BarcodeReader.deliverRead("CT1001", "]C0");
        settle();
        shows(screen(QRResponseFragment.class), "Tom Builder");
    }

    @Test
    public void addsAContractorThatIsNotFound() {
        signInAs("branch@nzs.test", "branch123");
        // An unknown code leads to the empty-user screen, from which the contractor is added and
        // then confirmed like a found one.
        typeContractorBarcode("CT9999");
        QRResponseEmptyUserFragment missing = screen(QRResponseEmptyUserFragment.class);
        tap(view(missing, R.id.btn_add_detail));
        AddContractorFragment add = screen(AddContractorFragment.class);
        type(add, R.id.contractor_name, "Kim");
        type(add, R.id.contractor_last_name, "Lee");
        type(add, R.id.company_name, "Lee Ltd");
        tap(view(add, R.id.btn_add_contractor));
        tap(view(screen(QRResponseFragment.class), R.id.btn_confirm));
        shows(screen(QRReaderFragment.class), "Contractor: Kim Lee\nBarcode: CT9999");
        assertTrue(server.state().list("contractors").toString().contains("CT9999"));
    }
}
