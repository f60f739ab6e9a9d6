package com.book.catbooking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.lhzjxf.bbjz.R;

/** Binding of fra_two_type, one side (expense or income) of the statistics page. */
public class FraTwoTypeBinding extends LayoutBinding {

    public final BarChart barChart;
    public final PieChart pieChart;
    public final TextView titleTwo;
    public final RecyclerView recycler;

    private FraTwoTypeBinding(View root) {
        super(root);
        barChart = root.findViewById(R.id.bar_chart);
        pieChart = root.findViewById(R.id.pie_chart);
        titleTwo = root.findViewById(R.id.title_two);
        recycler = root.findViewById(R.id.recycler);
    }

    public static FraTwoTypeBinding bind(View root) {
        return new FraTwoTypeBinding(root);
    }

    /** No view of fra_two_type is wired to the listener. */
    public void setOnClickListener(View.OnClickListener listener) {
    }
}
