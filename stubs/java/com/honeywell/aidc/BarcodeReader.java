/* Stand-in for the Honeywell AIDC scanner library (a device, not served by any registry):
 * one scanner connection. It keeps its barcode and trigger listeners and the properties set on
 * it; claim() gives it the scans (exclusively: the reader claimed last takes them over from any
 * other), release() stops them, close() ends it.
 *
 * TEST ENTRY POINT (the one member the real library does not have):
 *   BarcodeReader.deliverRead(String data, String aimId)
 * plays the part of the hardware: it builds a BarcodeReadEvent(data, aimId) and hands it to
 * onBarcodeEvent of every BarcodeListener of the reader that holds the claim right now (a
 * released, closed or out-claimed reader gets nothing, as on the device). It is static because
 * the app keeps its reader in a private field; it returns how many listeners were called.
 * aimId is the AIM symbology identifier the app checks ("]E0" = EAN-13, "]C0" = Code 128, ...);
 * null gives "". */
package com.honeywell.aidc;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BarcodeReader {

    public static final String PROPERTY_TRIGGER_CONTROL_MODE = "TRIG_CONTROL_MODE";
    public static final String TRIGGER_CONTROL_MODE_AUTO_CONTROL = "autoControl";

    public interface BarcodeListener {
        void onBarcodeEvent(BarcodeReadEvent event);

        void onFailureEvent(BarcodeFailureEvent event);
    }

    public interface TriggerListener {
        void onTriggerEvent(TriggerStateChangeEvent event);
    }

    /** The reader that holds the scanner claim, or null. */
    private static volatile BarcodeReader claimed;

    private final String scannerName;
    private final List<BarcodeListener> barcodeListeners = new CopyOnWriteArrayList<>();
    private final List<TriggerListener> triggerListeners = new CopyOnWriteArrayList<>();
    private final Map<String, Object> properties = new HashMap<>();
    private boolean closed;

    BarcodeReader(String scannerName) {
        this.scannerName = scannerName;
    }

    public void addBarcodeListener(BarcodeListener listener) {
        if (listener != null && !barcodeListeners.contains(listener)) {
            barcodeListeners.add(listener);
        }
    }

    public void removeBarcodeListener(BarcodeListener listener) {
        barcodeListeners.remove(listener);
    }

    public void addTriggerListener(TriggerListener listener) {
        if (listener != null && !triggerListeners.contains(listener)) {
            triggerListeners.add(listener);
        }
    }

    public void removeTriggerListener(TriggerListener listener) {
        triggerListeners.remove(listener);
    }

    /** Only the trigger control mode can be set one by one; its one known value is auto control. */
    public void setProperty(String name, String value) throws UnsupportedPropertyException {
        if (!PROPERTY_TRIGGER_CONTROL_MODE.equals(name) || !TRIGGER_CONTROL_MODE_AUTO_CONTROL.equals(value)) {
            throw new UnsupportedPropertyException("Unsupported property " + name + "=" + value);
        }
        synchronized (properties) {
            properties.put(name, value);
        }
    }

    /** Stores every entry (decoder and notification settings). */
    public void setProperties(Map<String, Object> values) {
        if (values == null) {
            return;
        }
        synchronized (properties) {
            properties.putAll(values);
        }
    }

    /** Takes the scanner: from now on scans reach this reader's listeners (and no other's). */
    public void claim() throws ScannerUnavailableException {
        if (closed) {
            throw new ScannerUnavailableException("Scanner " + scannerName + " is closed");
        }
        synchronized (BarcodeReader.class) {
            claimed = this;
        }
    }

    /** Gives the scanner up: scans no longer reach this reader until it is claimed again. */
    public void release() {
        synchronized (BarcodeReader.class) {
            if (claimed == this) {
                claimed = null;
            }
        }
    }

    public void close() {
        release();
        closed = true;
    }

    /** See the comment at the top: the test's way to scan a barcode. */
    public static int deliverRead(String data, String aimId) {
        BarcodeReadEvent event = new BarcodeReadEvent(data, aimId == null ? "" : aimId);
        BarcodeReader reader = claimed;
        int calls = 0;
        if (reader != null) {
            for (BarcodeListener listener : reader.barcodeListeners) {
                listener.onBarcodeEvent(event);
                calls++;
            }
        }
        return calls;
    }
}
