/* Stand-in for the Honeywell AIDC scanner library (a device, not served by any registry):
 * a scan attempt that decoded nothing (BarcodeReader.BarcodeListener.onFailureEvent). */
package com.honeywell.aidc;

public final class BarcodeFailureEvent {
    BarcodeFailureEvent() {
    }
}
