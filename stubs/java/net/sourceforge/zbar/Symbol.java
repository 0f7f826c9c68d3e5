/* Stand-in for ZBar's Java binding (net.sourceforge.zbar; its native library is not served for
 * the JVM): one decoded barcode, its text and its symbology type. */
package net.sourceforge.zbar;

public class Symbol {
    public static final int EAN13 = 13;
    public static final int DATABAR = 34;

    private final int type;
    private final String data;

    Symbol(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
