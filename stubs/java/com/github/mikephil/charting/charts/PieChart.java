/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry):
 * PieChart, a View that keeps a PieData and draws it as a pie: one slice per entry in the data
 * set's colours starting at the rotation angle, optionally a hole with a translucent ring and
 * a centre text, the values on the slices (as percentages with setUsePercentValues) when the
 * data set draws values, highlighted entries moved out, and a legend when it is enabled.
 * animateY grows the slices from nothing with an easing curve. Touch: with rotation enabled a
 * drag turns the pie (and a fling keeps it turning, slowed by the drag deceleration
 * coefficient each frame); with highlight-per-tap a tap highlights the slice under it; an
 * OnChartGestureListener hears taps, double taps, long presses, flings and gesture start/end. */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PieChart extends View {

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * This description is never drawn here, enabled or not, while MPAndroidChart draws its text,
     * by default "Description Label", in the lower right corner for as long as it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final List<PieEntry> highlighted = new ArrayList<>();
    private final GestureDetector gestures;

    private PieData data;
    private boolean usePercentValues;
    private final float[] extraOffsetsDp = new float[4];
    private float dragDecelerationFrictionCoef = 0.9f;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean drawEntryLabels = true;
    private OnChartGestureListener gestureListener;

    /** Share of each slice drawn, 0..1 (animateY). */
    private float phase = 1f;
    private ValueAnimator animator;
    private ChartGesture lastGesture = ChartGesture.NONE;
    private float lastTouchAngle = Float.NaN;
    private float spinVelocity;
    private long spinLastTime;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        gestures = new GestureDetector(context, new Gestures());
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted.clear();
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    /** Drops the data; the chart is then empty. */
    public void clear() {
        data = null;
        highlighted.clear();
        if (animator != null) {
            animator.cancel();
        }
        phase = 1f;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    /** Extra space around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsetsDp[0] = left;
        extraOffsetsDp[1] = top;
        extraOffsetsDp[2] = right;
        extraOffsetsDp[3] = bottom;
        invalidate();
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    public void setHoleColor(int color) {
        holeColor = color;
        invalidate();
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
        invalidate();
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
        invalidate();
    }

    /** In percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
        invalidate();
    }

    /** In percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
        invalidate();
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float degrees) {
        rotationAngle = normalize(degrees);
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    /**
     * The flag is only stored and read back: onDraw never writes entry labels in this stub,
     * whereas MPAndroidChart writes each entry's label on its slice while this is on, which is its
     * default.
     */
    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
        invalidate();
    }

    public boolean isDrawEntryLabelsEnabled() {
        return drawEntryLabels;
    }

    /** Highlights these entries (null or empty: none). */
    public void highlightValues(PieEntry[] entries) {
        highlighted.clear();
        if (entries != null) {
            highlighted.addAll(Arrays.asList(entries));
        }
        invalidate();
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    /** Grows the slices from nothing to full size over durationMillis. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, durationMillis));
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phase = (Float) a.getAnimatedValue();
            invalidate();
        });
        phase = 0f;
        animator.start();
    }

    // ---------------------------------------------------------------- drawing

    private PieDataSet dataSet() {
        return data == null || data.getDataSets().isEmpty() ? null : data.getDataSets().get(0);
    }

    private static float total(PieDataSet set) {
        float sum = 0f;
        for (PieEntry e : set.getEntries()) {
            sum += Math.max(0f, e.getValue());
        }
        return sum;
    }

    /** Fills oval with the pie's bounds; returns false when there is no room. */
    private boolean pieBounds(PieDataSet set) {
        float shift = set == null ? 0f : set.getSelectionShift() * density;
        float legendSpace = legend.isEnabled() && set != null ? 16f * density : 0f;
        float l = getPaddingLeft() + extraOffsetsDp[0] * density + shift;
        float t = getPaddingTop() + extraOffsetsDp[1] * density + shift;
        float r = getWidth() - getPaddingRight() - extraOffsetsDp[2] * density - shift;
        float b = getHeight() - getPaddingBottom() - extraOffsetsDp[3] * density - shift - legendSpace;
        float size = Math.min(r - l, b - t);
        if (size <= 0) {
            return false;
        }
        float cx = (l + r) / 2f;
        float cy = (t + b) / 2f;
        oval.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = dataSet();
        // With no data this stub draws nothing at all, unlike MPAndroidChart, which writes its
        // no-data text ("No chart data available." by default) in the middle of the view.
        if (set == null || !pieBounds(set)) {
            return;
        }
        float total = total(set);
        float cx = oval.centerX();
        float cy = oval.centerY();
        float radius = oval.width() / 2f;
        List<PieEntry> entries = set.getEntries();

        if (total > 0f) {
            float gapDegrees = (float) Math.toDegrees(set.getSliceSpace() * density / radius);
            float angle = rotationAngle;
            for (int i = 0; i < entries.size(); i++) {
                PieEntry e = entries.get(i);
                float sweep = Math.max(0f, e.getValue()) / total * 360f * phase;
                if (sweep > 0f) {
                    float drawn = sweep > gapDegrees ? sweep - gapDegrees : sweep;
                    float start = angle + (sweep - drawn) / 2f;
                    float dx = 0f;
                    float dy = 0f;
                    if (highlighted.contains(e)) {
                        double mid = Math.toRadians(angle + sweep / 2f);
                        float s = set.getSelectionShift() * density;
                        dx = (float) Math.cos(mid) * s;
                        dy = (float) Math.sin(mid) * s;
                    }
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getColor(i));
                    canvas.save();
                    canvas.translate(dx, dy);
                    canvas.drawArc(oval, start, drawn, true, paint);
                    canvas.restore();
                }
                angle += sweep;
            }
        }

        float holeRadius = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        if (drawHole) {
            float ring = radius * transparentCircleRadiusPercent / 100f;
            if (ring > holeRadius) {
                paint.setColor(transparentCircleColor);
                paint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(cx, cy, ring, paint);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, holeRadius, paint);
        }

        if (set.isDrawValuesEnabled() && total > 0f) {
            drawValues(canvas, set, total, cx, cy, radius, holeRadius);
        }
        if (drawCenterText && drawHole && centerText.length() > 0) {
            drawCenterText(canvas, cx, cy, holeRadius);
        }
        if (legend.isEnabled()) {
            drawLegend(canvas, set);
        }
    }

    private void drawValues(Canvas canvas, PieDataSet set, float total, float cx, float cy,
                            float radius, float holeRadius) {
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextSize(sp(data.getValueTextSize()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        PercentFormatter formatter = data.getValueFormatter();
        float labelRadius = holeRadius > 0 ? (radius + holeRadius) / 2f : radius * 0.65f;
        float angle = rotationAngle;
        for (PieEntry e : set.getEntries()) {
            float value = Math.max(0f, e.getValue());
            float sweep = value / total * 360f * phase;
            if (value > 0f) {
                float shown = usePercentValues ? value / total * 100f : value;
                String text = formatter != null ? formatter.getFormattedValue(shown)
                        : String.format(Locale.US, "%.1f", shown);
                double mid = Math.toRadians(angle + sweep / 2f);
                float x = cx + (float) Math.cos(mid) * labelRadius;
                float y = cy + (float) Math.sin(mid) * labelRadius - (textPaint.ascent() + textPaint.descent()) / 2f;
                canvas.drawText(text, x, y, textPaint);
            }
            angle += sweep;
        }
    }

    private void drawCenterText(Canvas canvas, float cx, float cy, float holeRadius) {
        int width = (int) (holeRadius * 2f * 0.8f);
        if (width <= 0) {
            return;
        }
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(sp(12f));
        textPaint.setTextAlign(Paint.Align.LEFT);
        StaticLayout layout = StaticLayout.Builder
                .obtain(centerText, 0, centerText.length(), textPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();
        canvas.save();
        canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * Only a coloured square per slice and the data set's label are drawn in this stub;
     * MPAndroidChart's legend writes each slice's entry label beside its square, and its position
     * and form can be changed through Legend.
     */
    private void drawLegend(Canvas canvas, PieDataSet set) {
        float box = 8f * density;
        float x = getPaddingLeft() + 4f * density;
        float y = getHeight() - getPaddingBottom() - 12f * density;
        for (int i = 0; i < set.getEntries().size(); i++) {
            paint.setColor(set.getColor(i));
            canvas.drawRect(x, y, x + box, y + box, paint);
            x += box + 4f * density;
        }
        String label = set.getLabel();
        if (label != null && !label.isEmpty()) {
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextSize(sp(10f));
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label, x + 4f * density, y + box, textPaint);
        }
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    // ---------------------------------------------------------------- touch

    private static float normalize(float degrees) {
        float d = degrees % 360f;
        return d < 0 ? d + 360f : d;
    }

    private float touchAngle(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - oval.centerY(), x - oval.centerX()));
    }

    /** The entry under (x, y), or null. */
    private PieEntry entryAt(float x, float y) {
        PieDataSet set = dataSet();
        if (set == null || !pieBounds(set)) {
            return null;
        }
        float dx = x - oval.centerX();
        float dy = y - oval.centerY();
        float dist = (float) Math.sqrt(dx * dx + dy * dy);
        float radius = oval.width() / 2f;
        if (dist > radius || (drawHole && dist < radius * holeRadiusPercent / 100f)) {
            return null;
        }
        float total = total(set);
        if (total <= 0f) {
            return null;
        }
        float a = normalize(touchAngle(x, y) - rotationAngle);
        float acc = 0f;
        for (PieEntry e : set.getEntries()) {
            acc += Math.max(0f, e.getValue()) / total * 360f;
            if (a < acc) {
                return e;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureListener == null && !rotationEnabled && !highlightPerTapEnabled) {
            return super.onTouchEvent(event);
        }
        gestures.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastGesture = ChartGesture.NONE;
                spinVelocity = 0f;
                lastTouchAngle = touchAngle(event.getX(), event.getY());
                spinLastTime = event.getEventTime();
                if (gestureListener != null) {
                    gestureListener.onChartGestureStart(event, lastGesture);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (rotationEnabled && !Float.isNaN(lastTouchAngle)) {
                    float a = touchAngle(event.getX(), event.getY());
                    float delta = a - lastTouchAngle;
                    if (delta > 180f) {
                        delta -= 360f;
                    } else if (delta < -180f) {
                        delta += 360f;
                    }
                    long dt = Math.max(1L, event.getEventTime() - spinLastTime);
                    spinVelocity = delta * 1000f / dt;
                    spinLastTime = event.getEventTime();
                    lastTouchAngle = a;
                    if (delta != 0f) {
                        lastGesture = ChartGesture.ROTATE;
                        setRotationAngle(rotationAngle + delta);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastTouchAngle = Float.NaN;
                if (rotationEnabled && lastGesture == ChartGesture.ROTATE && Math.abs(spinVelocity) > 1f) {
                    spinLastTime = SystemClock.uptimeMillis();
                    postOnAnimation(this::spin);
                }
                if (gestureListener != null) {
                    gestureListener.onChartGestureEnd(event, lastGesture);
                }
                return true;
            default:
                return true;
        }
    }

    /** One frame of the fling after a rotation drag. */
    private void spin() {
        long now = SystemClock.uptimeMillis();
        float dt = Math.max(1L, now - spinLastTime) / 1000f;
        spinLastTime = now;
        spinVelocity *= dragDecelerationFrictionCoef;
        setRotationAngle(rotationAngle + spinVelocity * dt);
        if (Math.abs(spinVelocity) > 1f && Float.isNaN(lastTouchAngle)) {
            postOnAnimation(this::spin);
        }
    }

    private final class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            lastGesture = ChartGesture.SINGLE_TAP;
            if (highlightPerTapEnabled) {
                PieEntry hit = entryAt(e.getX(), e.getY());
                highlightValues(hit == null || highlighted.contains(hit) ? null : new PieEntry[]{hit});
            }
            if (gestureListener != null) {
                gestureListener.onChartSingleTapped(e);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            lastGesture = ChartGesture.DOUBLE_TAP;
            if (gestureListener != null) {
                gestureListener.onChartDoubleTapped(e);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            lastGesture = ChartGesture.LONG_PRESS;
            if (gestureListener != null) {
                gestureListener.onChartLongPressed(e);
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastGesture = ChartGesture.FLING;
            if (gestureListener != null) {
                gestureListener.onChartFling(e1, e2, velocityX, velocityY);
            }
            return true;
        }
    }
}
