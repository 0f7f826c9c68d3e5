/* Stand-in for the code scanner library (com.budiyev.android.codescanner, not served by any
 * registry): the view that shows the camera preview of a CodeScanner. It holds a SurfaceView
 * for the preview and draws a square viewfinder frame over it. */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    private final SurfaceView surface;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xffffffff);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    SurfaceHolder holder() {
        return surface.getHolder();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float side = Math.min(getWidth(), getHeight()) * 0.75f;
        float l = (getWidth() - side) / 2f;
        float t = (getHeight() - side) / 2f;
        canvas.drawRect(l, t, l + side, t + side, framePaint);
    }
}
