/* Stand-in for the Honeywell AIDC scanner library (a device, not served by any registry):
 * thrown by setProperty() for a property name the reader does not know. */
package com.honeywell.aidc;

public class UnsupportedPropertyException extends Exception {
    UnsupportedPropertyException(String message) {
        super(message);
    }
}
