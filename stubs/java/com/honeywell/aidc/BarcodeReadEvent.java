/* Stand-in for the Honeywell AIDC scanner library (a device, not served by any registry):
 * one decoded scan, handed to BarcodeReader.BarcodeListener.onBarcodeEvent. */
package com.honeywell.aidc;

public final class BarcodeReadEvent {
    private final String barcodeData;
    private final String aimId;

    BarcodeReadEvent(String barcodeData, String aimId) {
        this.barcodeData = barcodeData;
        this.aimId = aimId;
    }

    /** The decoded text. */
    public String getBarcodeData() {
        return barcodeData;
    }

    /** The AIM symbology identifier, e.g. "]E0" for EAN-13, "]C0" for Code 128. */
    public String getAimId() {
        return aimId;
    }
}
