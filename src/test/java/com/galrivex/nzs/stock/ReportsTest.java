/*
 * Checks the reporting screens: for the contractor report, the date range, the required barcode
 * and the date picker; then the stock status report. A generated report appears as a print job on
 * the fake server, and the tests compare the text of its first job.
 */
package com.galrivex.nzs.stock;

import static org.junit.Assert.assertEquals;

import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.fragments.reportingSection.ReportingFragment;
import com.galrivex.nzs.ui.fragments.reportingSection.ReportingOptionsFragment;
import com.galrivex.nzs.ui.fragments.reportingSection.StockStatusReportingFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ReportsTest extends StockCase {

    /**
     * Waits for the first print job to exist and returns its text, yielding null while the list is
     * empty.
     */
    private String lastPrint() {
        return waitFor(() -> server.state().list("printJobs").size() > 0
                ? server.state().list("printJobs").get(0).getAsJsonObject().get("what").getAsString() : null);
    }

    @Test
    public void theContractorReportChecksItsDates() {
        openTile(R.string.reports);
        click(shown(ReportingOptionsFragment.class), R.id.btn_reports);
        ReportingFragment report = shown(ReportingFragment.class);
        type(report, R.id.et_contractor_email, "branch@nzs.test");
        type(report, R.id.et_contractor_barcode, "CT1001");
        // A from date after the to date is refused with the invalid-date-range snackbar.
        type(report, R.id.text_from_date, "31-05-2024");
        type(report, R.id.text_to_date, "01-05-2024");
        click(report, R.id.btn_generate_report);
        assertEquals(main.getString(R.string.invalid_date_range), snack());
        type(report, R.id.text_from_date, "01-05-2024");
        type(report, R.id.text_to_date, "31-05-2024");
        click(report, R.id.btn_generate_report);
        // The dates typed as dd-MM-yyyy appear in the job as 2024-05-01..2024-05-31, from before
        // to, with the barcode and the email.
        assertEquals("contractor report CT1001 2024-05-01..2024-05-31 to branch@nzs.test", lastPrint());
    }

    @Test
    public void aCancelledDatePickerKeepsTheDate() {
        openTile(R.string.reports);
        click(shown(ReportingOptionsFragment.class), R.id.btn_reports);
        ReportingFragment report = shown(ReportingFragment.class);
        String from = text(report, R.id.text_from_date);
        // Clicking the field opens the date picker; cancelling it must leave the text read before
        // unchanged.
        click(report, R.id.text_from_date);
        ShadowDialog.getLatestDialog().cancel();
        settle();
        assertEquals(from, text(report, R.id.text_from_date));
    }

    @Test
    public void theContractorBarcodeOpensEmptyAndIsAskedFor() {
        openTile(R.string.reports);
        click(shown(ReportingOptionsFragment.class), R.id.btn_reports);
        ReportingFragment report = shown(ReportingFragment.class);
        type(report, R.id.et_contractor_email, "branch@nzs.test");
        // Only the email is filled, so the barcode, empty when the screen opens, brings the
        // barcode-required snackbar.
        click(report, R.id.btn_generate_report);
        assertEquals(main.getString(R.string.contractor_barcode_require), snack());
    }

    @Test
    public void theStockStatusReport() {
        openTile(R.string.reports);
        click(shown(ReportingOptionsFragment.class), R.id.btn_stock_status_reports);
        StockStatusReportingFragment report = shown(StockStatusReportingFragment.class);
        type(report, R.id.et_contractor_email, "branch@nzs.test");
        type(report, R.id.et_stock_room_code, "AK1");
        click(report, R.id.btn_generate_report);
        // The job names the room code and the email typed.
        assertEquals("stock status report AK1 to branch@nzs.test", lastPrint());
    }
}
