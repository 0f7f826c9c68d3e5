/* Stand-in for ZBar's Java binding (net.sourceforge.zbar; its native library is not served for
 * the JVM): ImageScanner scans a luminance image for barcodes. The decoding is handed to zxing
 * core (com.google.zxing, a served package): the frame becomes a PlanarYUVLuminanceSource, a
 * HybridBinarizer makes it black and white and a GenericMultipleBarcodeReader around a
 * MultiFormatReader finds every code in it.
 * Like ZBar, it scans along rows (Config.Y_DENSITY > 0) and along columns (Config.X_DENSITY > 0;
 * done by decoding the frame turned by 90 degrees, so a 1D code held upright in a landscape
 * camera frame is read too); a density of 0 turns that direction off, larger values are taken
 * as "on" (zxing picks its own line spacing). Config.ENABLE switches single symbologies (or all,
 * with symbology 0) on and off. As in ZBar's default setup, a UPC-A code comes back as EAN-13
 * with its leading 0. */
package net.sourceforge.zbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImageScanner {

    /** ZBar symbology numbers of the formats zxing reads, in ZBar's numbering. */
    private static final Map<BarcodeFormat, Integer> TYPES = new EnumMap<>(BarcodeFormat.class);

    static {
        TYPES.put(BarcodeFormat.EAN_8, 8);
        TYPES.put(BarcodeFormat.UPC_E, 9);
        TYPES.put(BarcodeFormat.EAN_13, Symbol.EAN13);
        TYPES.put(BarcodeFormat.ITF, 25);
        TYPES.put(BarcodeFormat.RSS_14, Symbol.DATABAR);
        TYPES.put(BarcodeFormat.RSS_EXPANDED, 35);
        TYPES.put(BarcodeFormat.CODABAR, 38);
        TYPES.put(BarcodeFormat.CODE_39, 39);
        TYPES.put(BarcodeFormat.PDF_417, 57);
        TYPES.put(BarcodeFormat.QR_CODE, 64);
        TYPES.put(BarcodeFormat.CODE_93, 93);
        TYPES.put(BarcodeFormat.CODE_128, 128);
    }

    private boolean allEnabled = true;
    private final Map<Integer, Boolean> enabled = new HashMap<>();
    private int xDensity = 1;
    private int yDensity = 1;
    private SymbolSet results = new SymbolSet(new ArrayList<>());

    public ImageScanner() {
    }

    /** symbology 0 means every symbology. */
    public void setConfig(int symbology, int config, int value) {
        switch (config) {
            case Config.ENABLE:
                if (symbology == 0) {
                    allEnabled = value != 0;
                    enabled.clear();
                } else {
                    enabled.put(symbology, value != 0);
                }
                break;
            case Config.X_DENSITY:
                xDensity = Math.max(0, value);
                break;
            case Config.Y_DENSITY:
                yDensity = Math.max(0, value);
                break;
            default:
                throw new IllegalArgumentException("unknown config " + config);
        }
    }

    /** Returns the number of symbols found; they are then in getResults(). */
    public int scanImage(Image image) {
        String format = image.format();
        if (!"Y800".equalsIgnoreCase(format) && !"GREY".equalsIgnoreCase(format)) {
            throw new UnsupportedOperationException("image format " + format + " (only Y800/GREY)");
        }
        int width = image.width();
        int height = image.height();
        byte[] data = image.data();
        if (data == null || data.length < width * height) {
            throw new IllegalArgumentException("image data shorter than " + width + "x" + height);
        }

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        EnumSet<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        for (Map.Entry<BarcodeFormat, Integer> e : TYPES.entrySet()) {
            Boolean on = enabled.get(e.getValue());
            if (on != null ? on : allEnabled) {
                formats.add(e.getKey());
            }
        }
        // Without UPC_A among the formats zxing keeps a 0-led EAN-13 as EAN-13, as ZBar does.
        Map<String, Symbol> found = new LinkedHashMap<>();
        if (!formats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            if (yDensity > 0) {
                decode(data, width, height, hints, found);
            }
            if (xDensity > 0) {
                decode(rotate(data, width, height), height, width, hints, found);
            }
        }
        results = new SymbolSet(new ArrayList<>(found.values()));
        return found.size();
    }

    public SymbolSet getResults() {
        return results;
    }

    private static void decode(byte[] luminance, int width, int height,
                               Map<DecodeHintType, Object> hints, Map<String, Symbol> found) {
        PlanarYUVLuminanceSource source =
                new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        Result[] hits;
        try {
            hits = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, hints);
        } catch (NotFoundException e) {
            return;
        }
        for (Result hit : hits) {
            Integer type = TYPES.get(hit.getBarcodeFormat());
            if (type != null && hit.getText() != null) {
                found.putIfAbsent(type + ":" + hit.getText(), new Symbol(type, hit.getText()));
            }
        }
    }

    /** The first width*height bytes turned 90 degrees clockwise (result is height wide). */
    private static byte[] rotate(byte[] data, int width, int height) {
        byte[] out = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                out[x * height + (height - 1 - y)] = data[y * width + x];
            }
        }
        return out;
    }
}
