/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry):
 * writes a slice value as a percentage with one decimal, e.g. "12.5 %". */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public PercentFormatter() {
    }

    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
