/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry):
 * the chart's legend: while enabled, PieChart draws a coloured square per slice and the data
 * set's label along its bottom edge. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public Legend() {
    }
}
