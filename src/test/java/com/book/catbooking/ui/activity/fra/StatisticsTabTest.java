/*
 * Tests the statistics tab with its expense and income subpages. Entries are written straight
 * through FlowingWaterDao, and the tab is opened from the main page. Because its loads finish
 * later, each check first passes await a condition, a total text or an entry count, that marks the
 * load as done. The first test walks this month, the month before, the month dialog, the mask, and
 * later inserts in both months. The second recreates the activity first and checks that the month
 * arrow still moves the expense page.
 */
package com.book.catbooking.ui.activity.fra;

import static com.book.catbooking.ScreenTests.await;
import static com.book.catbooking.ScreenTests.layOut;
import static com.book.catbooking.ScreenTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.book.catbooking.FreshDatabase;
import com.book.catbooking.ScreenTests;
import com.book.catbooking.common.DefaultDataInitializer;
import com.book.catbooking.dao.DatabaseManager;
import com.book.catbooking.entitys.BookCategoryEntity;
import com.book.catbooking.entitys.FlowingWaterEntity;
import com.book.catbooking.ui.activity.main.MainActivity;
import com.book.catbooking.utils.VTBTimeUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.lhzjxf.bbjz.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTabTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Rule
    public final FreshDatabase freshDatabase = new FreshDatabase();

    /**
     * The date text is the month's yyyy-MM- prefix plus the given day, while the millis are the
     * month Calendar's current instant, so only the text carries the day.
     */
    private void entry(int category, String type, String amount, Calendar month, String day) {
        DatabaseManager.getInstance(context).getFlowingWaterDao().insertEntity(ScreenTests.entry(new FlowingWaterEntity(category, "", 1, 1, "0"),
                type, amount, VTBTimeUtils.formatDateTime(month.getTime(), "yyyy-MM-") + day, month.getTimeInMillis()));
    }

    /**
     * Lays out the subpage's list and joins each row as type, money and progress ended by ';',
     * e.g. "餐饮 30.0元 25;"; an empty list gives an empty string.
     */
    private static String rows(View page) {
        RecyclerView list = page.findViewById(R.id.recycler);
        layOut(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.append(text(row, R.id.reType)).append(' ').append(text(row, R.id.reMoney)).append(' ')
                    .append(((ProgressBar) row.findViewById(R.id.progress)).getProgress()).append(';');
        }
        return out.toString();
    }

    @Test
    public void monthTotalsPagesAndMonthChange() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Default categories of kind 0 and kind 1; the tests use the first two of each.
        List<BookCategoryEntity> exKinds = DefaultDataInitializer.getInstance().loadBookCategories(context, "0");
        List<BookCategoryEntity> inKinds = DefaultDataInitializer.getInstance().loadBookCategories(context, "1");
        Calendar now = Calendar.getInstance();
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        entry(exKinds.get(0).getId(), "ex", "-30", now, "01");
        entry(exKinds.get(1).getId(), "ex", "-90", now, "02");
        entry(inKinds.get(0).getId(), "in", "300.1", now, "02");
        // Only the income of 100 falls in the month before.
        entry(inKinds.get(1).getId(), "in", "100", before, "05");

        main.findViewById(R.id.item_search).performClick();
        TwoMainFragment two = (TwoMainFragment) main.getSupportFragmentManager().getFragments().get(1);
        View tab = two.requireView();
        View ex = two.exFragment.requireView();
        View in = two.inFragment.requireView();
        PieChart exPie = ex.findViewById(R.id.pie_chart);
        // Waits until the spending total 30 + 90 = 120, two pie slices and the income rows have
        // all loaded.
        await(() -> text(tab, R.id.tv_zc).equals("￥120") && exPie.getData().getDataSet().getEntries().size() == 2
                && rows(in).length() > 0);
        assertEquals("￥300.1", text(tab, R.id.tv_sr));
        // 300.1 - 120 = 180.1.
        assertEquals("结余 ￥180.1", text(tab, R.id.tv_jy));
        // Sum of day times amount over the bars; 1 * 30 + 2 * 90 = 210 holds when each amount sits
        // at its own day.
        float dayWeightedSum = 0;
        for (BarEntry bar : ((BarChart) ex.findViewById(R.id.bar_chart)).getData().getDataSet().getEntries()) {
            dayWeightedSum += bar.getX() * bar.getY();
        }
        assertEquals(1 * 30f + 2 * 90f, dayWeightedSum, 0f);
        // 30 and 90 are 25 and 75 percent of the 120 spent.
        assertTrue(rows(ex).contains("餐饮 30.0元 25;") && rows(ex).contains("购物 90.0元 75;"));

        tab.findViewById(R.id.rb_two).performClick();
        // rb_two switches the shown page, and its title, to income.
        assertEquals("收入统计", text(tab, R.id.title_one));
        assertEquals("工资 300.1元 100;", rows(in));

        // The month before has income only: the expense page shows nothing.
        tab.findViewById(R.id.iv_data_reduce).performClick();
        await(() -> text(tab, R.id.tv_sr).equals("￥100"));
        assertEquals(VTBTimeUtils.formatDateTime(before.getTime(), "yyyy年MM月"), text(tab, R.id.tv_time));
        assertEquals("￥0", text(tab, R.id.tv_zc));
        // With no spending, the expense list is made INVISIBLE.
        assertEquals(View.INVISIBLE, ex.findViewById(R.id.recycler).getVisibility());
        assertEquals("奖金 100.0元 100;", rows(in));

        // The month dialog brings back this month.
        tab.findViewById(R.id.ll_show_time).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.dialog_year)).setValue(now.get(Calendar.YEAR));
        ((NumberPicker) dialog.findViewById(R.id.dialog_month)).setValue(now.get(Calendar.MONTH) + 1);
        dialog.findViewById(R.id.dialog_ok).performClick();
        await(() -> text(tab, R.id.tv_zc).equals("￥120"));
        assertEquals(View.VISIBLE, ex.findViewById(R.id.recycler).getVisibility());
        assertEquals("工资 300.1元 100;", rows(in));

        // month_pay toggles the mask on, then off again.
        tab.findViewById(R.id.month_pay).performClick();
        assertEquals("￥ ****", text(tab, R.id.tv_zc));
        tab.findViewById(R.id.month_pay).performClick();
        assertEquals("￥120", text(tab, R.id.tv_zc));

        // With the month before shown, a change this month leaves it as it is; one in it shows up,
        // the largest amount ranked first.
        tab.findViewById(R.id.iv_data_reduce).performClick();
        await(() -> text(tab, R.id.tv_sr).equals("￥100"));
        // A -50 spending this month while the month before is shown.
        entry(exKinds.get(0).getId(), "ex", "-50", now, "03");
        // No new text is expected, so there is nothing to await; settle lets pending work run
        // before checking.
        ScreenTests.settle();
        assertEquals("￥0", text(tab, R.id.tv_zc));
        assertEquals(View.INVISIBLE, ex.findViewById(R.id.recycler).getVisibility());
        entry(inKinds.get(0).getId(), "in", "500", before, "06");
        // 100 + 500 = 600 once the new income has loaded.
        await(() -> text(tab, R.id.tv_sr).equals("￥600"));
        // Larger amount first; 500 / 600 = 83.3 shows 83, and 100 / 600 = 16.7 shows 17.
        assertEquals("工资 500.0元 83;奖金 100.0元 17;", rows(in));
    }

    @Test
    public void afterTheScreenIsRecreatedTheArrowsMoveTheExpensePage() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        entry(DefaultDataInitializer.getInstance().loadBookCategories(context, "0").get(0).getId(), "ex", "-30", before, "05");
        // Recreating the activity after the insert rebuilds its fragments, so the TwoMainFragment
        // read below is the new instance.
        main.recreate();
        main.get().findViewById(R.id.item_search).performClick();
        TwoMainFragment two = (TwoMainFragment) main.get().getSupportFragmentManager().getFragments().get(1);
        View tab = two.requireView();

        tab.findViewById(R.id.iv_data_reduce).performClick();
        // Only the month before holds the 30, so this total proves the expense page moved.
        await(() -> text(tab, R.id.tv_zc).equals("￥30"));
        assertEquals("餐饮 30.0元 100;", rows(two.exFragment.requireView()));
    }
}
