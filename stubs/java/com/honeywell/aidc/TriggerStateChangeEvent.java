/* Stand-in for the Honeywell AIDC scanner library (a device, not served by any registry):
 * a press or release of the scan trigger (BarcodeReader.TriggerListener.onTriggerEvent). */
package com.honeywell.aidc;

public final class TriggerStateChangeEvent {
    TriggerStateChangeEvent() {
    }
}
