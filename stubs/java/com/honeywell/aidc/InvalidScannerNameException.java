/* Stand-in for the Honeywell AIDC scanner library (a device, not served by any registry):
 * thrown by createBarcodeReader(name) when no connected scanner has that name. */
package com.honeywell.aidc;

public class InvalidScannerNameException extends Exception {
    InvalidScannerNameException(String message) {
        super(message);
    }
}
