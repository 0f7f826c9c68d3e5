/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry):
 * the data of a pie chart: one PieDataSet plus how its values are written (formatter, text
 * size in sp, text colour). */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.Collections;
import java.util.List;

public class PieData {
    private final PieDataSet dataSet;
    private PercentFormatter valueFormatter;
    private float valueTextSize = 10f;
    private int valueTextColor = 0xff000000;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setValueFormatter(PercentFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setValueTextSize(float sp) {
        valueTextSize = sp;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public List<PieDataSet> getDataSets() {
        return dataSet == null ? Collections.emptyList() : Collections.singletonList(dataSet);
    }

    public PercentFormatter getValueFormatter() {
        return valueFormatter;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
