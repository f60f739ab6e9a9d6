// Stand-in for MPAndroidChart's BarDataSet (no registry serves this build of it), with the obfuscated setters the app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import BelmeVia.Ilil.BelmeVia.BelmeVia.I1I.iIu4e28LLL1;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    private int valueTextColor = Color.BLACK;
    private iIu4e28LLL1 valueFormatter = value -> String.valueOf(value);

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /** Sets the colour of the text drawn above each bar. */
    public void l1IIi1丨(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    /** Called with 0; what it sets is not known from the callers, so the stand-in ignores it. */
    public void LLi丨l(int value) {
    }

    /** Called with 0f; what it sets is not known from the callers, so the stand-in ignores it. */
    public void 丨IlL1ll1(float value) {
    }

    /** Sets the formatter of the text drawn above each bar. */
    public void iI丨Li丨lI(iIu4e28LLL1 formatter) {
        valueFormatter = formatter;
    }

    public iIu4e28LLL1 getValueFormatter() {
        return valueFormatter;
    }
}
