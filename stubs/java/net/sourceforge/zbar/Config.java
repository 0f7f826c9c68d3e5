/* Stand-in for ZBar's Java binding (net.sourceforge.zbar; its native library is not served for
 * the JVM): the configuration keys of ImageScanner.setConfig. */
package net.sourceforge.zbar;

public final class Config {
    /** Value 0 turns a symbology off, anything else turns it on. */
    public static final int ENABLE = 0;
    /** Scan every n-th column (vertical scan lines); 0 turns vertical scanning off. */
    public static final int X_DENSITY = 256;
    /** Scan every n-th row (horizontal scan lines); 0 turns horizontal scanning off. */
    public static final int Y_DENSITY = 257;

    private Config() {
    }
}
