/* Stand-in for the Honeywell AIDC scanner library (a device, not served by any registry):
 * AidcManager connects to the scanner service and hands out BarcodeReaders. Here there is no
 * service: create() hands a manager to the callback at once, the manager lists one connected
 * device (the built-in imager) and creates readers that keep their listeners and properties.
 * A test delivers a scan through BarcodeReader.deliverRead (see there). */
package com.honeywell.aidc;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AidcManager {

    /** Name and friendly name of the one device this stand-in reports. */
    private static final String DEVICE_NAME = "dcs.scanner.imager";
    private static final String DEVICE_FRIENDLY_NAME = "Internal Scanner";

    public interface CreatedCallback {
        void onCreated(AidcManager aidcManager);
    }

    private final List<BarcodeReader> readers = new ArrayList<>();
    private boolean closed;

    private AidcManager() {
    }

    /** Makes a manager and hands it to the callback before returning. */
    public static void create(Context context, CreatedCallback callback) {
        if (context == null || callback == null) {
            throw new IllegalArgumentException("context and callback are required");
        }
        callback.onCreated(new AidcManager());
    }

    public List<BarcodeReaderInfo> listConnectedBarcodeDevices() {
        checkOpen();
        return Collections.singletonList(new BarcodeReaderInfo(DEVICE_NAME, DEVICE_FRIENDLY_NAME));
    }

    /** A reader for the default device. */
    public BarcodeReader createBarcodeReader() throws InvalidScannerNameException {
        return createBarcodeReader(DEVICE_NAME);
    }

    public BarcodeReader createBarcodeReader(String name) throws InvalidScannerNameException {
        checkOpen();
        if (!DEVICE_NAME.equals(name)) {
            throw new InvalidScannerNameException("No connected scanner named " + name);
        }
        BarcodeReader reader = new BarcodeReader(name);
        readers.add(reader);
        return reader;
    }

    /** Disconnects: every reader made by this manager is closed and can no longer be claimed. */
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        for (BarcodeReader reader : readers) {
            reader.close();
        }
        readers.clear();
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("AidcManager is closed");
        }
    }
}
