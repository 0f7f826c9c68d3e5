/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry):
 * the kinds of touch gesture a chart reports to its OnChartGestureListener. */
package com.github.mikephil.charting.listener;

public final class ChartTouchListener {

    public enum ChartGesture {
        NONE, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    private ChartTouchListener() {
    }
}
