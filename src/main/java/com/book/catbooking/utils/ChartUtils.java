/*
 * Turns lists of monthly balances and category summaries into chart data, and applies the same
 * legend call to bar and pie charts. Each set method builds a fresh list of entries in input order
 * and hands it to the chart in one setData call, so earlier data is replaced, not added to.
 */
package com.book.catbooking.utils;

import android.content.Context;

import com.book.catbooking.category.CategorySummary;
import com.book.catbooking.category.MonthlyBalance;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the statistics charts.
 */
public class ChartUtils {

    /** One point per month: x the month, y its balance. */
    public static void setLineChart(LineChart chart, List<MonthlyBalance> balances, int color, Context context) {
        // Each balance becomes one point, with x the month value and y the parsed balance. A
        // balance text that is not a float makes Float.parseFloat throw, and nothing is drawn.
        List<Entry> entries = new ArrayList<>();
        for (MonthlyBalance balance : balances) {
            entries.add(new Entry(balance.getMonth(), Float.parseFloat(balance.getBalance())));
        }
        // The label names this data set in the chart; all the points share this single set.
        LineDataSet dataSet = new LineDataSet(entries, "结余");
        // The color is passed to the data set through I11II丨i before the data is attached.
        dataSet.I11II丨i(color);
        chart.setData(new LineData(dataSet));
    }

    public static void initBarChart(BarChart chart) {
        // The bar and pie setups make the same call with false on their chart's legend, and
        // neither loads any data.
        chart.getLegend().iI丨LLL1(false);
    }

    public static void setupPieChart(PieChart chart) {
        chart.getLegend().iI丨LLL1(false);
    }

    /** One slice per category, its amount and label. */
    public static void loadPieChartData(PieChart chart, List<CategorySummary> summaries) {
        List<PieEntry> entries = new ArrayList<>();
        for (CategorySummary summary : summaries) {
            // Each summary's amount and label become one slice, in list order; an empty list gives
            // a PieData with no slices.
            entries.add(new PieEntry(summary.getAmount(), summary.getLabel()));
        }
        // The data set gets a null label, so only the slice labels name anything.
        chart.setData(new PieData(new PieDataSet(entries, null)));
    }
}
