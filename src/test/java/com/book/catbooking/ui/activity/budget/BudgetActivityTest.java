/*
 * Drives the budget screen end to end: from the home tab's budget preview it opens BudgetActivity
 * over one stored spending of 250, then sets, overwrites, deletes and reuses the month's budget.
 * Each step goes through the shared activity field, with tap and typeBudget settling the UI after
 * each click. Each step is checked two ways: against the BudgetDao row keyed by the month text,
 * and against the five views read by assertShown. At the end the home page is paused and resumed
 * to show the preview picks up the new remainder.
 */
package com.book.catbooking.ui.activity.budget;

import static com.book.catbooking.ScreenTests.day;
import static com.book.catbooking.ScreenTests.follow;
import static com.book.catbooking.ScreenTests.settle;
import static com.book.catbooking.ScreenTests.store;
import static com.book.catbooking.ScreenTests.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.book.catbooking.FreshDatabase;
import com.book.catbooking.dao.BudgetDao;
import com.book.catbooking.dao.DatabaseManager;
import com.book.catbooking.entitys.BudgetEntity;
import com.book.catbooking.ui.activity.main.MainActivity;
import com.book.catbooking.utils.VTBTimeUtils;
import com.lhzjxf.bbjz.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class BudgetActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Rule
    public final FreshDatabase freshDatabase = new FreshDatabase();

    private BudgetActivity activity;

    /**
     * Checks the budget, remaining, per-day, progress and tool-button views in one call; the tool
     * text tells whether the screen offers reusing last month's budget or deleting this one.
     */
    private void assertShown(String budget, String remain, String perDay, int progress, String tool) {
        assertEquals(budget, ((TextView) activity.findViewById(R.id.tv_budget)).getText().toString());
        assertEquals(remain, ((TextView) activity.findViewById(R.id.tv_remain_budget)).getText().toString());
        assertEquals(perDay, ((TextView) activity.findViewById(R.id.tv_day_money)).getText().toString());
        assertEquals(progress, ((ProgressBar) activity.findViewById(R.id.progress)).getProgress());
        assertEquals(tool, ((TextView) activity.findViewById(R.id.ll_tool)).getText().toString());
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * Opens the amount input by tapping the budget text, then types and settles again so the save
     * reaches both the views and the database before anything is asserted.
     */
    private void typeBudget(String money) {
        tap(R.id.tv_budget);
        type(money);
        settle();
    }

    @Test
    public void setDeleteAndReuseTheMonthsBudget() {
        ActivityController<MainActivity> homePage = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = homePage.get();
        settle();
        // One expense of 250 this month is the spending that every later figure on this screen is
        // derived from.
        store("0", "-250", day(0, 1), 1L);
        settle();
        TextView homeBudget = home.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.to_set_preview);
        homeBudget.performClick();
        activity = follow(home, BudgetActivity.class);
        assertEquals("￥250", ((TextView) activity.findViewById(R.id.tv_pay_money)).getText().toString());
        assertShown("￥0", "￥-250", "￥0", 0, "复用上月预算");

        BudgetDao dao = DatabaseManager.getInstance(context).getBudgetEntityDao();
        // Same month pattern the budget rows are keyed by, so dao.getData(month) finds the row the
        // screen writes.
        String month = VTBTimeUtils.formatDateTime(day(0, 1).getTime(), "yyyy年MM月");
        Calendar today = Calendar.getInstance();
        // Days left in the month, floored at 1 so the last day never divides by zero; e.g. on the
        // 20th of a 30-day month it is 10, and 750 / 10 gives 75.00.
        BigDecimal days = new BigDecimal(Math.max(today.getActualMaximum(Calendar.DAY_OF_MONTH) - today.get(Calendar.DAY_OF_MONTH), 1));
        typeBudget("1000");
        assertEquals("1000", dao.getData(month).getMoney());
        // 1000 - 250 leaves 750, and 250 spent of 1000 is 25 percent.
        assertShown("￥1000", "￥750", "￥" + new BigDecimal(750).divide(days, 2, RoundingMode.HALF_UP), 25, "删除预算");

        // Over budget: the row is updated, nothing is left per day.
        typeBudget("100");
        assertEquals("100", dao.getData(month).getMoney());
        // 100 - 250 = -150; a negative remainder shows 0 per day and 0 progress.
        assertShown("￥100", "￥-150", "￥0", 0, "删除预算");
        // Nothing typed, or a lone point: the budget stays.
        typeBudget("");
        typeBudget(".");
        assertEquals("100", dao.getData(month).getMoney());

        // With a budget set, the tool button deletes it: the row goes and the screen returns to
        // the reuse state.
        tap(R.id.ll_tool);
        assertNull(dao.getData(month));
        assertShown("￥0", "￥-250", "￥0", 0, "复用上月预算");

        BudgetEntity last = new BudgetEntity();
        last.setTime(VTBTimeUtils.formatDateTime(day(1, 1).getTime(), "yyyy年MM月"));
        last.setMoney("800");
        // blockingGet waits for the insert, so the next tool tap finds the row for the month of
        // day(1, 1) holding 800.
        dao.insert(last).blockingGet();
        tap(R.id.ll_tool);
        assertEquals("800", dao.getData(month).getMoney());
        // 800 - 250 = 550 left, and 250 / 800 = 31.25 percent shows as 31.
        assertShown("￥800", "￥550", "￥" + new BigDecimal(550).divide(days, 2, RoundingMode.HALF_UP), 31, "删除预算");

        // Back on the home tab, the budget left is read again.
        homePage.pause().resume();
        settle();
        // The preview now shows the reused budget less the spending: 800 - 250.
        assertEquals("￥550", homeBudget.getText().toString());
    }
}
