// Stand-in for MPAndroidChart's Chart (no registry serves this build of it): a view that keeps its data and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private T data;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(28f);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** Drops the data; the chart shows nothing. */
    public void L丨1丨1丨I() {
        data = null;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data, this stub draws nothing, unlike MPAndroidChart, which shows its no-data
        // text instead.
        if (data == null || data.getDataSet().getEntries().isEmpty()) {
            return;
        }
        drawData(canvas, data);
        if (legend.isEnabled() && data.getDataSet().getLabel() != null) {
            paint.setColor(Color.DKGRAY);
            canvas.drawText(data.getDataSet().getLabel(), 8f, paint.getTextSize(), paint);
        }
    }

    protected abstract void drawData(Canvas canvas, T data);
}
