// Stand-in for MPAndroidChart's BarData (no registry serves this build of it).
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet dataSet) {
        super(dataSet);
    }

    /** Sets the bar width, as a share of the space between two x values. */
    public void llliI(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
