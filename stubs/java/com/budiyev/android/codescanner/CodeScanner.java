/* Stand-in for the code scanner library (com.budiyev.android.codescanner, not served by any
 * registry): CodeScanner runs the camera (android.hardware.Camera) into a CodeScannerView and
 * decodes its preview frames with zxing core (a served package). startPreview() opens the
 * back camera and starts the preview; each preview frame (NV21, whose first width*height bytes
 * are the luminance) is decoded as it is and, failing that, turned by 90 degrees (a code held
 * upright in a landscape frame). The first code found stops the preview and goes to the
 * DecodeCallback (called on the thread that delivers the frames); a camera that cannot be
 * opened or started goes to the ErrorCallback. releaseResources() stops and frees the camera. */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

@SuppressWarnings("deprecation")
public class CodeScanner {

    private final CodeScannerView view;
    private final MultiFormatReader reader = new MultiFormatReader();
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;
    private Camera camera;
    private boolean previewing;
    private boolean displaySet;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(@NonNull SurfaceHolder holder) {
            attachDisplay();
        }

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            attachDisplay();
        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
            displaySet = false;
        }
    };

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView view) {
        this.view = view;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
        view.holder().addCallback(surfaceCallback);
    }

    public void setDecodeCallback(DecodeCallback callback) {
        decodeCallback = callback;
    }

    public void setErrorCallback(ErrorCallback callback) {
        errorCallback = callback;
    }

    public void startPreview() {
        try {
            if (camera == null) {
                camera = Camera.open();
                if (camera == null) {
                    throw new IllegalStateException("no back camera");
                }
            }
            if (!previewing) {
                camera.setPreviewCallback(this::onFrame);
                camera.startPreview();
                previewing = true;
                attachDisplay();
            }
        } catch (Exception e) {
            releaseResources();
            if (errorCallback != null) {
                errorCallback.onError(e);
            }
        }
    }

    public void releaseResources() {
        Camera c = camera;
        camera = null;
        previewing = false;
        displaySet = false;
        if (c != null) {
            try {
                c.setPreviewCallback(null);
                c.stopPreview();
            } finally {
                c.release();
            }
        }
    }

    /** The preview may start before the surface exists; the display is given once it does. */
    private void attachDisplay() {
        SurfaceHolder holder = view.holder();
        if (camera == null || displaySet || holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            displaySet = true;
        } catch (Exception e) {
            if (errorCallback != null) {
                errorCallback.onError(e);
            }
        }
    }

    private void onFrame(byte[] data, Camera c) {
        if (!previewing || data == null || c == null) {
            return;
        }
        Camera.Size size = c.getParameters().getPreviewSize();
        int w = size.width;
        int h = size.height;
        if (data.length < w * h) {
            return;
        }
        Result result = decode(data, w, h);
        if (result == null) {
            byte[] turned = new byte[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    turned[x * h + (h - 1 - y)] = data[y * w + x];
                }
            }
            result = decode(turned, h, w);
        }
        if (result != null) {
            previewing = false;
            c.setPreviewCallback(null);
            c.stopPreview();
            if (decodeCallback != null) {
                decodeCallback.onDecoded(result);
            }
        }
    }

    private Result decode(byte[] luminance, int w, int h) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminance, w, h, 0, 0, w, h, false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
