/*
 * Shows a report for one month of the current book, for either expenses or income, as a bar chart
 * by day and as a pie chart plus ranked list by category. setType must run before initView,
 * because initView uses isEx to set the title and to build the month query through addData.
 * bindEvent then observes that LiveData. Each change calls addData2, which reloads the month's
 * rows and rebuilds both charts from them. setTime moves the shared calendar to another month and
 * reloads at once.
 */
package com.book.catbooking.ui.activity.two;

import BelmeVia.Ilil.BelmeVia.BelmeVia.Ilil.ILil.lu4e28Li1LL;

import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.book.catbooking.category.CategorySummary;
import com.book.catbooking.common.BookPrefs;
import com.book.catbooking.dao.DatabaseManager;
import com.book.catbooking.dao.FlowingWaterDao;
import com.book.catbooking.databinding.FraTwoTypeBinding;
import com.book.catbooking.entitys.FlowingWaterWithDetails;
import com.book.catbooking.ui.adapter.ReportAdapter;
import com.book.catbooking.utils.ChartUtils;
import com.book.catbooking.utils.VTBTimeUtils;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.lhzjxf.bbjz.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeTwoFragment extends BaseFragment<FraTwoTypeBinding, BasePresenter> {

    private ReportAdapter adapter;
    /**
     * Bar entries for the chart, reused across reloads and cleared at the start of addBarData.
     */
    private List<BarEntry> entries = new ArrayList<>();
    /**
     * Category summaries; this same list instance is handed to ReportAdapter in initView, and
     * addPieData clears and refills it.
     */
    private List<CategorySummary> summaries = new ArrayList<>();
    private FlowingWaterDao dao;
    String icon;
    float dayTotal = 0f;
    float categoryTotal = 0f;


    /**
     * Created once by addData for the book, type and month at that time, then observed in
     * bindEvent; setTime does not replace it.
     */
    LiveData<List<FlowingWaterWithDetails>> waterOnStart;

    public static TypeTwoFragment newInstance() {
        return new TypeTwoFragment();
    }

    /**
     * True selects expense rows ("ex") and false income rows ("in"); it drives the query type, the
     * title and the chart label.
     */
    boolean isEx;

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_two_type;
    }

    /**
     * Groups rows by belonging date and sums the amounts of the current type for each date, then
     * draws one bar per date with the day as x and the absolute sum as height.
     */
    private void addBarData(String time, List<FlowingWaterWithDetails> waterWithDetails) {
        entries.clear();
        Map<String, List<FlowingWaterWithDetails>> byDate = new HashMap<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (FlowingWaterWithDetails waterWithDetail : waterWithDetails) {
                byDate.computeIfAbsent(waterWithDetail.getBelongingDate(), k -> new ArrayList<>()).add(waterWithDetail);
            }
        }
        // 遍历map
        for (Map.Entry<String, List<FlowingWaterWithDetails>> entry : byDate.entrySet()) {
            // dayTotal is a field, reset for each date group. After the loop it holds the total of
            // whichever group came last.
            dayTotal = 0;
            System.out.println("Time: " + entry.getKey());
            String type = isEx ? "ex" : "in";
            for (FlowingWaterWithDetails waterWithDetail : entry.getValue()) {

                if (type.equals(waterWithDetail.getType())) {

                    // Amounts are strings parsed here, so a non-numeric amount throws
                    // NumberFormatException.
                    Float amount = Float.valueOf(waterWithDetail.getAmount());
                    dayTotal += amount;
                }
            }
            // 日期的最后两位作为横坐标
            Float day = Float.valueOf(entry.getKey().substring(entry.getKey().length() - 2));
            // Heights use the absolute value, so amounts "-12.5" and "-7.5" sum to -20 and give a
            // bar of height 20.
            float barHeight = Math.abs(dayTotal);
            BarEntry barEntry = new BarEntry(day, barHeight);
            entries.add(barEntry);

            Log.i("分组信息------------------------------", entry.getKey() + "消费" + dayTotal + "元");
        }


        String chartName = isEx ? "支出" : "收入";
        BarDataSet dataSet = new BarDataSet(entries, chartName);
        dataSet.I11II丨i(Color.parseColor("#FCBC1C")); // 设置柱子的颜色
        dataSet.l1IIi1丨(Color.BLACK);//设置柱子上文字的颜色
        dataSet.LLi丨l(0);
        dataSet.丨IlL1ll1(0f);
        // The formatter returns the truncated whole value for positive values, e.g. 20.7 gives
        // "20", and an empty string otherwise, so zero bars get no text.
        dataSet.iI丨Li丨lI(new BelmeVia.Ilil.BelmeVia.BelmeVia.I1I.iIu4e28LLL1() {
            @Override
            public String l丨Li1LL(float value) {
                if (value > 0) {
                    return String.valueOf((int) value);
                } else {
                    return "";
                }
            }
        });
        BarData barData = new BarData(dataSet);
        barData.llliI(0.5f);  //设置柱子的宽度

        binding.barChart.getLegend().iI丨LLL1(false); //隐藏说明


        // invalidate after setData makes the chart redraw with the new data.
        binding.barChart.setData(barData);
        binding.barChart.invalidate();
    }

    /**
     * Only creates the LiveData for the month held in calendar; rows are loaded when its observer
     * fires.
     */
    private void addData() {
        // The "yyyy-MM" string is the query key.
        String time = VTBTimeUtils.formatDateTime(calendar.getTime(), "yyyy-MM");
        waterOnStart = dao.observeByTypeBookMonth(Integer.parseInt(BookPrefs.getBookId()), isEx ? "ex" : "in", time);
    }

    /**
     * Loads the current month's rows through a blocking DAO call and refreshes list and charts;
     * called by the observer and by setTime.
     */
    private void addData2() {
        String time = VTBTimeUtils.formatYearMonth(calendar.getTime());
        List<FlowingWaterWithDetails> monthEntries = dao.getDetailsByTypeBookMonth(Integer.parseInt(BookPrefs.getBookId()), isEx ? "ex" : "in", time);
        // An empty month hides the list; INVISIBLE keeps its layout space.
        if (monthEntries.size() == 0) {
            binding.recycler.setVisibility(View.INVISIBLE);
            binding.pieChart.L丨1丨1丨I();
            binding.barChart.L丨1丨1丨I();
        } else {
            binding.recycler.setVisibility(View.VISIBLE);
            // The same rows feed both charts; addPieData filters by type again, so only rows of
            // the current type count.
            addBarData(time, monthEntries);
            addPieData(monthEntries);
        }
    }

    /**
     * Groups rows of the current type by category name and sums each group into one
     * CategorySummary, largest amount first. Rows of the other type are dropped.
     */
    private void addPieData(List<FlowingWaterWithDetails> waterWithDetails) {
        summaries.clear();
        Map<String, List<FlowingWaterWithDetails>> byCategory = new HashMap<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (FlowingWaterWithDetails waterWithDetail : waterWithDetails) {
                String type = isEx ? "ex" : "in";
                if (type.equals(waterWithDetail.getType())) {
                    byCategory.computeIfAbsent(waterWithDetail.getCategoryName(), k -> new ArrayList<>()).add(waterWithDetail);
                }
            }
        }
        // 遍历map
        for (Map.Entry<String, List<FlowingWaterWithDetails>> entry : byCategory.entrySet()) {
            // Reset for each category group before summing it.
            categoryTotal = 0;
            System.out.println("Type: " + entry.getKey());
            for (FlowingWaterWithDetails waterWithDetail : entry.getValue()) {
                Float amount = Float.valueOf(waterWithDetail.getAmount());
                categoryTotal += amount;
                // After the loop, icon holds the category key of the group's last row.
                icon = waterWithDetail.getCategoryKey();
            }
            // Rows "-30" and "-20" sum to -50, stored as 50.
            float absTotal = Math.abs(categoryTotal);
            CategorySummary categorySummary = new CategorySummary();
            categorySummary.setAmount(absTotal);
            categorySummary.setLabel(entry.getKey());
            categorySummary.setKey(icon);
            summaries.add(categorySummary);
        }
        // Descending by amount: 50, 20, 80 become 80, 50, 20.
        summaries.sort((a, b) -> Float.compare(b.getAmount(), a.getAmount()));

        // List and pie chart both receive the same sorted summaries.
        adapter.addAllAndClear(summaries);
        ChartUtils.loadPieChartData(binding.pieChart, summaries);
    }


    Calendar calendar;
    private Date date;

    @Override
    public void initView() {
        // isEx must already be set through setType, since both the title and the query built by
        // addData read it.
        binding.titleTwo.setText(isEx ? "支出排行" : "收入排行");
        ChartUtils.initBarChart(binding.barChart);
        ChartUtils.setupPieChart(binding.pieChart);
        // Placeholder zero-height bars for x 1 to 31; addBarData clears them before adding real
        // data.
        for (int i = 1; i < 32; i++) {
            entries.add(new BarEntry(i, 0f));
        }
        dao = DatabaseManager.getInstance(mContext).getFlowingWaterDao();
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new ReportAdapter(mContext, summaries, R.layout.rec_item_report);
        binding.recycler.setAdapter(adapter);
        // Gives the pie chart the still-empty summaries list until the first load.
        ChartUtils.loadPieChartData(binding.pieChart, summaries);
        // calendar starts at the current time, so the first query covers this month; setTime moves
        // it.
        calendar = Calendar.getInstance();
        date = Calendar.getInstance().getTime();
        // waterOnStart is created here and bindEvent calls observe on it, so this must have run
        // first.
        addData();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.pieChart.setOnChartValueSelectedListener(new BelmeVia.Ilil.BelmeVia.BelmeVia.lu4e28Li1LL.Iu4e28L() {
            @Override
            public void BelmeVia(Entry e, BelmeVia.Ilil.BelmeVia.BelmeVia.Iu4e28L.Iu4e28L h) {
                //Entry 代表着从此图表中选择的值。h 对象包含有关所选值的信息。
                if (e == null) {
                    return;
                }
                PieEntry pieEntry = (PieEntry) e;
                lu4e28Li1LL dataSet = binding.pieChart.getData().I11L();
                // Sums the values of the entries the chart's data set returns for x 0.0, as the
                // total for the selected share.
                float sum = 0;
                List<PieEntry> entriesForXValue = dataSet.LiL1(0.0F);
                for (PieEntry value : entriesForXValue) {
                    sum += value.I丨iL();

                }
                float selectedValue = pieEntry.I丨iL();
                // Share in whole percent: a slice of 25 in a total of 100 gives 25, and one third
                // rounds to 33.
                int percent = Math.round((selectedValue / sum * 100 * 1f));

            }

            @Override
            public void ILil() {

            }

        });
        // Updates are tied to this fragment's view, so a new view does not add a second observer.
        // A change reloads the shown month through addData2.
        waterOnStart.observe(getViewLifecycleOwner(), new Observer<List<FlowingWaterWithDetails>>() {
            @Override
            public void onChanged(List<FlowingWaterWithDetails> waterWithDetails) {
                addData2();
            }
        });
    }

    @Override
    public void onClickCallback(View v) {

    }

    /**
     * Affects the title and the observed query only if called before initView; later calls change
     * only what addData2 loads.
     */
    public void setType(boolean isEx) {
        this.isEx = isEx;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The check compares references, so an equal date in a new Date object still reloads. calendar
     * is created in initView, so this must be called after it.
     */
    public void setTime(Date time) {
        if (this.date != time) {
            this.date = time;
            calendar.setTime(date);
            addData2();
        }

    }
}
