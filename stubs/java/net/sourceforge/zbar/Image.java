/* Stand-in for ZBar's Java binding (net.sourceforge.zbar; its native library is not served for
 * the JVM): a camera frame to scan. The app gives the preview size, the format "Y800" (8-bit
 * luminance; an NV21 preview frame starts with exactly that plane) and the frame bytes. */
package net.sourceforge.zbar;

public class Image {
    private final int width;
    private final int height;
    private final String format;
    private byte[] data;

    public Image(int width, int height, String format) {
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("bad image size " + width + "x" + height);
        }
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    int width() {
        return width;
    }

    int height() {
        return height;
    }

    String format() {
        return format;
    }

    byte[] data() {
        return data;
    }
}
