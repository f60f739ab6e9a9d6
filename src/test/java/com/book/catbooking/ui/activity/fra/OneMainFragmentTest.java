/*
 * Exercises the home tab's month view. Four stored entries across this month and the month before,
 * plus a 500 budget, are checked as list rows, totals, budget left and masked figures. The test
 * also checks the budget page's extra, month stepping by the arrows and by the dialog, and the
 * calendar's day list. The page field holds the first fragment's view and is read through text and
 * row, while tap settles after each click so the view reflects it before it is read.
 */
package com.book.catbooking.ui.activity.fra;

import static com.book.catbooking.ScreenTests.day;
import static com.book.catbooking.ScreenTests.layOut;
import static com.book.catbooking.ScreenTests.settle;
import static com.book.catbooking.ScreenTests.startMain;
import static com.book.catbooking.ScreenTests.store;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.book.catbooking.FreshDatabase;
import com.book.catbooking.ScreenTests;
import com.book.catbooking.dao.DatabaseManager;
import com.book.catbooking.entitys.BudgetEntity;
import com.book.catbooking.ui.activity.main.MainActivity;
import com.book.catbooking.utils.VTBTimeUtils;
import com.lhzjxf.bbjz.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class OneMainFragmentTest {
    private static final Context context = RuntimeEnvironment.getApplication();

    @Rule
    public final FreshDatabase freshDatabase = new FreshDatabase();

    private View page;

    private String text(int id) {
        return ScreenTests.text(page, id);
    }

    /**
     * Reads a text from the list's i-th child view.
     */
    private String row(RecyclerView list, int i, int id) {
        return ScreenTests.text(list.getChildAt(i), id);
    }

    private void tap(int id) {
        page.findViewById(id).performClick();
        settle();
    }

    /**
     * The budget argument is the to_set_preview text: the budget left, or the set-up prompt when
     * the month has no budget row.
     */
    private void assertTotals(String spending, String income, String balance, String budget) {
        assertEquals(spending, text(R.id.tv_zc));
        assertEquals(income, text(R.id.tv_sr));
        assertEquals(balance, text(R.id.tv_jy));
        assertEquals(budget, text(R.id.to_set_preview));
    }

    @Test
    public void theMonthsEntriesTotalsBudgetMonthsCalendarAndMask() {
        MainActivity activity = startMain();
        settle();
        page = activity.getSupportFragmentManager().getFragments().get(0).requireView();
        RecyclerView list = page.findViewById(R.id.data_recycle);
        assertEquals(View.VISIBLE, page.findViewById(R.id.include_empty).getVisibility());

        // Three entries this month and one in the month before; of the two on the 2nd, the one
        // with the larger last argument is listed first.
        store("0", "-12.5", day(0, 1), 1000L);
        store("1", "300", day(0, 2), 2000L);
        store("0", "-3", day(0, 2), 3000L);
        store("0", "-40.1", day(1, 5), 500L);
        BudgetEntity budget = new BudgetEntity();
        budget.setTime(VTBTimeUtils.formatDateTime(day(0, 1).getTime(), "yyyy年MM月"));
        budget.setMoney("500");
        DatabaseManager.getInstance(context).getBudgetEntityDao().insert(budget).blockingGet();
        settle();

        // Only this month's three rows are listed; the entry from the month before is not.
        assertEquals(3, layOut(list));
        // Newest first: the two on the 2nd, -3 (stamp 3000) before 300 (stamp 2000), then the 1st;
        // only the first row of each day shows the date header.
        String[] money = {"￥-3", "￥300", "￥-12.5"};
        int[] header = {View.VISIBLE, View.GONE, View.VISIBLE};
        for (int i = 0; i < 3; i++) {
            assertEquals(money[i], row(list, i, R.id.tv_money));
            assertEquals(header[i], list.getChildAt(i).findViewById(R.id.con_date).getVisibility());
        }
        assertEquals(VTBTimeUtils.formatDateTime(day(0, 2).getTime(), "yyyy-MM-dd"), row(list, 0, R.id.tv_date).substring(0, 10));
        // Spending 12.5 + 3 = 15.5, balance 300 - 15.5 = 284.5, budget left 500 - 15.5 = 484.5.
        assertTotals("￥15.5", "￥300", "结余 ￥284.5", "￥484.5");

        // Masked, the figures hide, and the budget still opens with the month's spending.
        tap(R.id.month_pay);
        assertTotals("￥ ****", "￥ ****", "结余 ￥****", "￥484.5");
        // An entry two months back changes nothing that is shown.
        store("0", "-1", day(2, 1), 100L);
        settle();
        assertTotals("￥ ****", "￥ ****", "结余 ￥****", "￥484.5");
        tap(R.id.to_set_preview);
        Intent budgetPage = shadowOf(activity).getNextStartedActivity();
        // The extra carries the unmasked spending as a plain number, even while the figures are
        // masked.
        assertEquals("15.5", budgetPage.getStringExtra("outMoney"));
        tap(R.id.month_pay);
        assertTotals("￥15.5", "￥300", "结余 ￥284.5", "￥484.5");

        String lastMonth = VTBTimeUtils.formatDateTime(day(1, 1).getTime(), "yyyy年MM月");
        tap(R.id.iv_data_reduce);
        assertEquals(lastMonth, text(R.id.tv_time));
        assertEquals(1, layOut(list));
        // The month before has one spending of 40.1 and no budget row, so the prompt shows.
        assertTotals("￥40.1", "￥0", "结余 ￥-40.1", "点击设置");
        // A change keeps the shown month: its own rows and totals, the balance exact.
        store("1", "0.3", day(1, 6), 600L);
        settle();
        assertEquals(2, layOut(list));
        // -40.1 + 0.3 gives exactly -39.8, with no floating-point residue.
        assertTotals("￥40.1", "￥0.3", "结余 ￥-39.8", "点击设置");
        tap(R.id.iv_data_add);
        // The forward arrow returns to this month's three rows.
        assertEquals(3, layOut(list));

        tap(R.id.ll_show_time);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.dialog_year)).setValue(day(1, 1).get(Calendar.YEAR));
        ((NumberPicker) dialog.findViewById(R.id.dialog_month)).setValue(day(1, 1).get(Calendar.MONTH) + 1);
        dialog.findViewById(R.id.dialog_ok).performClick();
        settle();
        assertEquals(lastMonth, text(R.id.tv_time));
        // Step forward again so the calendar opens on this month.
        tap(R.id.iv_data_add);

        // The calendar: a tap on the 2nd lists that day's two entries.
        tap(R.id.rb_two);
        assertEquals(View.GONE, page.findViewById(R.id.list_view).getVisibility());
        View calendar = page.findViewById(R.id.calendar_view);
        // DAY_OF_WEEK of the 1st, 1 for Sunday to 7 for Saturday, equals the zero-based index of
        // the 2nd in a Sunday-first grid; e.g. a Tuesday 1st gives 3, column 3 of row 0, and a
        // Saturday 1st gives 7, column 0 of row 1.
        int cell = day(0, 1).get(Calendar.DAY_OF_WEEK);
        // Centre of that cell in a grid of seven columns and six rows.
        float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7f;
        float y = (cell / 7 + 0.5f) * calendar.getHeight() / 6f;
        // A down and an up at the same point make one tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        settle();
        RecyclerView dayList = page.findViewById(R.id.one_day_recycle);
        // The 2nd holds the 300 and -3 entries.
        assertEquals(2, layOut(dayList));
        // The day's rows carry no date header.
        assertEquals(View.GONE, dayList.getChildAt(0).findViewById(R.id.con_date).getVisibility());
    }
}
