// Stand-in for MPAndroidChart's DataSet (no registry serves this build of it): entries, a label and a colour.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;
    private int color = 0xFF4A90E2;

    protected DataSet(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<T> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    /** Sets the colour the values are drawn in. */
    public void I11II丨i(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
