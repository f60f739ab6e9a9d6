// Stand-in for MPAndroidChart's PieData (no registry serves this build of it).
package com.github.mikephil.charting.data;

import BelmeVia.Ilil.BelmeVia.BelmeVia.Ilil.ILil.lu4e28Li1LL;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    /** The pie's data set. */
    public lu4e28Li1LL I11L() {
        return getDataSet();
    }
}
