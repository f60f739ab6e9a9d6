/*
 * Binds the assets page's views from an inflated root into final fields in the private
 * constructor, through bind for fra_main_03. It holds five text views, an eye icon, a
 * MPAndroidChart LineChart, a list and a container frame.
 */
package com.book.catbooking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.lhzjxf.bbjz.R;

/** Binding of fra_main_03, the assets page. */
public class FraMain03Binding extends LayoutBinding {

    public final TextView tvDebt, tvJzc, tvZzc, tvFz, tvAddAsset;
    public final ImageView ivEye;
    /**
     * This is the com.github.mikephil.charting LineChart, and line_chart in the layout must be
     * that chart class.
     */
    public final LineChart lineChart;
    public final RecyclerView dataRecycle;
    public final FrameLayout container5;

    private FraMain03Binding(View root) {
        super(root);
        tvDebt = root.findViewById(R.id.tv_debt);
        tvJzc = root.findViewById(R.id.tv_jzc);
        tvZzc = root.findViewById(R.id.tv_zzc);
        tvFz = root.findViewById(R.id.tv_fz);
        tvAddAsset = root.findViewById(R.id.tv_add_asset);
        ivEye = root.findViewById(R.id.iv_eye);
        lineChart = root.findViewById(R.id.line_chart);
        dataRecycle = root.findViewById(R.id.data_recycle);
        container5 = root.findViewById(R.id.container5);
    }

    public static FraMain03Binding bind(View root) {
        return new FraMain03Binding(root);
    }

    /** Clicks of tv_debt and tv_add_asset go to listener. */
    public void setOnClickListener(View.OnClickListener listener) {
        // Only tvDebt and tvAddAsset are wired; ivEye gets no listener from this call.
        listen(listener, tvDebt, tvAddAsset);
    }
}
