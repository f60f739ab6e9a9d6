// Stand-in for MPAndroidChart's LineChart (no registry serves this build of it): a plain line through the entries.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

public class LineChart extends Chart<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, LineData data) {
        List<Entry> entries = data.getDataSet().getEntries();
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (Entry e : entries) {
            minX = Math.min(minX, e.getX());
            maxX = Math.max(maxX, e.getX());
            minY = Math.min(minY, e.getY());
            maxY = Math.max(maxY, e.getY());
        }
        float spanX = Math.max(maxX - minX, 1f);
        float spanY = Math.max(maxY - minY, 1f);
        float top = paint.getTextSize() * 2;
        float h = getHeight() - top - 4f;
        paint.setColor(data.getDataSet().getColor());
        paint.setStrokeWidth(4f);
        // Only segments between neighbouring entries are drawn, unlike MPAndroidChart, which by
        // default also draws a circle and the value text at each entry.
        for (int i = 1; i < entries.size(); i++) {
            Entry a = entries.get(i - 1);
            Entry b = entries.get(i);
            canvas.drawLine((a.getX() - minX) / spanX * getWidth(), top + h - (a.getY() - minY) / spanY * h,
                    (b.getX() - minX) / spanX * getWidth(), top + h - (b.getY() - minY) / spanY * h, paint);
        }
    }
}
