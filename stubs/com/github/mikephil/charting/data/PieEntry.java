// Stand-in for MPAndroidChart's PieEntry (no registry serves this build of it): a slice value at x 0; the label is not kept.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value, String label) {
        super(0f, value);
    }

    /** The slice value. */
    public float I丨iL() {
        return getY();
    }
}
