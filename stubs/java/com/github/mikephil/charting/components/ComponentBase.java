/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry):
 * what the chart components (Description, Legend) share: they can be switched off. */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    ComponentBase() {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
