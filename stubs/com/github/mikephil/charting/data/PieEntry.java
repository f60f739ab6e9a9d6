// Stand-in for MPAndroidChart's PieEntry (no registry serves this build of it): a slice value and its label, at x 0.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    /** The slice value. */
    public float I丨iL() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
