// Stand-in for MPAndroidChart's Legend (no registry serves this build of it): shows the data set's label or not.
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    /** Shows or hides the legend. */
    public void iI丨LLL1(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
