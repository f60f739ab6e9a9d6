// Stand-in for MPAndroidChart's PieChart (no registry serves this build of it): plain slices; a tap selects one.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import BelmeVia.Ilil.BelmeVia.BelmeVia.lu4e28Li1LL.Iu4e28L;

import java.util.List;

/** Slices run clockwise from twelve o'clock, in the order of the entries. */
public class PieChart extends Chart<PieData> {
    private static final int[] COLORS = {0xFFFCBC1C, 0xFF4A90E2, 0xFF50C878, 0xFFE94F4F, 0xFF9B59B6, 0xFF7F8C8D};
    private Iu4e28L listener;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChartValueSelectedListener(Iu4e28L listener) {
        this.listener = listener;
    }

    private float total(List<PieEntry> entries) {
        float sum = 0f;
        for (PieEntry e : entries) {
            sum += e.I丨iL();
        }
        return sum;
    }

    @Override
    protected void drawData(Canvas canvas, PieData data) {
        List<PieEntry> entries = data.getDataSet().getEntries();
        float total = total(entries);
        float r = Math.min(getWidth(), getHeight()) / 2f;
        RectF oval = new RectF(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        float start = -90f;
        for (int i = 0; i < entries.size() && total > 0; i++) {
            float sweep = entries.get(i).I丨iL() / total * 360f;
            paint.setColor(COLORS[i % COLORS.length]);
            // Slices fill the whole circle, unlike MPAndroidChart, whose pie by default has a hole
            // in the centre and draws labels and values on the slices.
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || listener == null) {
            return true;
        }
        PieEntry hit = null;
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        if (getData() != null && Math.hypot(dx, dy) <= Math.min(getWidth(), getHeight()) / 2f) {
            List<PieEntry> entries = getData().getDataSet().getEntries();
            float angle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 450) % 360);
            float total = total(entries);
            float end = 0f;
            for (PieEntry e : entries) {
                end += total > 0 ? e.I丨iL() / total * 360f : 0f;
                if (angle < end) {
                    hit = e;
                    break;
                }
            }
        }
        if (hit != null) {
            listener.BelmeVia(hit, new BelmeVia.Ilil.BelmeVia.BelmeVia.Iu4e28L.Iu4e28L());
        } else {
            listener.ILil();
        }
        return true;
    }
}
