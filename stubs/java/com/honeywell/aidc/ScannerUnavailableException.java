/* Stand-in for the Honeywell AIDC scanner library (a device, not served by any registry):
 * thrown by claim() when the reader was closed (or its manager closed). */
package com.honeywell.aidc;

public class ScannerUnavailableException extends Exception {
    ScannerUnavailableException(String message) {
        super(message);
    }
}
