/* Stand-in for the horizontal wheel view library (com.github.shchurov.horizontalwheelview, not
 * served by any registry): a wheel seen edge-on, turned by dragging sideways. It keeps its
 * rotation angle; a horizontal drag of one wheel radius (half the view width) turns it by one
 * radian (dragging to the left turns it forward, the angle grows). The angle is kept in
 * [0, 2*pi); each change is reported to the Listener with the new angle in radians, and
 * getDegreesAngle() gives it in degrees. The wheel is drawn as tick marks on its visible half. */
package com.github.shchurov.horizontalwheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public class HorizontalWheelView extends View {

    public interface Listener {
        void onRotationChanged(double radians);
    }

    private static final double TWO_PI = 2 * Math.PI;
    private static final int MARKS = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double radians;
    private float lastX;
    private Listener listener;

    public HorizontalWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public double getDegreesAngle() {
        return Math.toDegrees(radians);
    }

    private void rotateBy(double delta) {
        if (delta == 0) {
            return;
        }
        double a = (radians + delta) % TWO_PI;
        radians = a < 0 ? a + TWO_PI : a;
        invalidate();
        if (listener != null) {
            listener.onRotationChanged(radians);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float x = event.getX();
                float radius = Math.max(1f, getWidth() / 2f);
                rotateBy(-(x - lastX) / radius);
                lastX = x;
                return true;
            }
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = getWidth() / 2f;
        float tall = getHeight() * 0.35f;
        for (int i = 0; i < MARKS; i++) {
            double rel = i * TWO_PI / MARKS - radians;
            double cos = Math.cos(rel);
            if (cos <= 0) {
                continue;
            }
            float x = cx + radius * (float) Math.sin(rel);
            float h = tall * (i % 5 == 0 ? 1f : 0.6f) * (float) (0.5 + 0.5 * cos);
            paint.setColor(0xff888888);
            paint.setAlpha((int) (80 + 175 * cos));
            canvas.drawLine(x, cy - h, x, cy + h, paint);
        }
        paint.setColor(0xfff44336);
        canvas.drawLine(cx, cy - tall * 1.2f, cx, cy + tall * 1.2f, paint);
    }
}
