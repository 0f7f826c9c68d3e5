/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry):
 * a data set of a chart; whether the chart writes its values on the slices. */
package com.github.mikephil.charting.interfaces.datasets;

public interface IDataSet {
    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();
}
