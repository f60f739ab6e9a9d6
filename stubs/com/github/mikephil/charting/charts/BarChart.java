// Stand-in for MPAndroidChart's BarChart (no registry serves this build of it): plain bars, one per entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends Chart<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only bars and the value text are drawn here, unlike MPAndroidChart, which by default also
     * draws both axes, grid lines and a description label.
     */
    @Override
    protected void drawData(Canvas canvas, BarData data) {
        BarDataSet set = data.getDataSet();
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0f;
        for (BarEntry e : set.getEntries()) {
            minX = Math.min(minX, e.getX());
            maxX = Math.max(maxX, e.getX());
            maxY = Math.max(maxY, e.getY());
        }
        float slot = getWidth() / (maxX - minX + 1);
        float bottom = getHeight() - 4f;
        float top = paint.getTextSize() * 2;
        for (BarEntry e : set.getEntries()) {
            float left = (e.getX() - minX + (1 - data.getBarWidth()) / 2) * slot;
            float barTop = maxY > 0 ? bottom - (bottom - top) * e.getY() / maxY : bottom;
            paint.setColor(set.getColor());
            canvas.drawRect(left, barTop, left + slot * data.getBarWidth(), bottom, paint);
            paint.setColor(set.getValueTextColor());
            canvas.drawText(set.getValueFormatter().l丨Li1LL(e.getY()), left, barTop - 4f, paint);
        }
    }
}
