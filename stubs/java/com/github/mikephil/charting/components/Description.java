/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry):
 * the chart's description text. It has no text here (the app only switches it off), so
 * nothing is drawn for it. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public Description() {
    }
}
