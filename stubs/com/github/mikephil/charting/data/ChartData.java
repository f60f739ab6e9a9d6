// Stand-in for MPAndroidChart's ChartData (no registry serves this build of it): the data set a chart shows.
package com.github.mikephil.charting.data;

public abstract class ChartData<D extends DataSet<?>> {
    private final D dataSet;

    protected ChartData(D dataSet) {
        this.dataSet = dataSet;
    }

    public D getDataSet() {
        return dataSet;
    }
}
