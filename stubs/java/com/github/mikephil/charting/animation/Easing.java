/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry):
 * easing curves for PieChart.animateY. An EasingOption is a TimeInterpolator. */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {

    private Easing() {
    }

    public enum EasingOption implements TimeInterpolator {
        /** Accelerates through the first half and decelerates through the second. */
        EaseInOutQuad {
            @Override
            public float getInterpolation(float t) {
                return t < 0.5f ? 2f * t * t : -1f + (4f - 2f * t) * t;
            }
        }
    }
}
