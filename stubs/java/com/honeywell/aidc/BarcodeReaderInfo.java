/* Stand-in for the Honeywell AIDC scanner library (a device, not served by any registry):
 * the description of one connected scanner, as listed by AidcManager.listConnectedBarcodeDevices. */
package com.honeywell.aidc;

public final class BarcodeReaderInfo {
    private final String name;
    private final String friendlyName;

    BarcodeReaderInfo(String name, String friendlyName) {
        this.name = name;
        this.friendlyName = friendlyName;
    }

    public String getName() {
        return name;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
