package com.book.catbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.book.catbooking.common.DefaultDataInitializer;
import com.book.catbooking.dao.DatabaseManager;
import com.book.catbooking.entitys.FlowingWaterEntity;
import com.book.catbooking.ui.activity.main.MainActivity;
import com.book.catbooking.utils.VTBTimeUtils;
import com.lhzjxf.bbjz.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

/** Steps the screen tests share. */
public final class ScreenTests {

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main thread until done holds, as io work finishes; fails after five seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Lets io work finish and its results reach the main thread, the clock going on 300 ms. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    public static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen the last tap started, the way the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Types the text into the latest input dialog and confirms it. */
    public static void type(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_input)).setText(text);
        dialog.findViewById(R.id.dialog_ok).performClick();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Measures and lays out the list; returns the rows it shows. */
    public static int layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.getChildCount();
    }

    /** Gives the entry its type, amount, time and the year, month and day of date (yyyy-MM-dd). */
    public static FlowingWaterEntity entry(FlowingWaterEntity e, String type, String amount, String date, long time) {
        e.setType(type);
        e.setAmount(amount);
        e.setTime(time);
        e.setBelongingYear(date.substring(0, 4));
        e.setBelongingMonth(date.substring(0, 7));
        e.setBelongingDate(date);
        return e;
    }

    /** Stores an entry of the first expense ("0") or income ("1") category on that day. */
    public static void store(String income, String amount, Calendar day, long time) {
        Context context = RuntimeEnvironment.getApplication();
        DefaultDataInitializer init = DefaultDataInitializer.getInstance();
        FlowingWaterEntity e = new FlowingWaterEntity(init.loadBookCategories(context, income).get(0).getId(),
                "", 1, init.loadAssetCategories(context).get(0).getAssetId(), "0");
        String date = VTBTimeUtils.formatDateTime(day.getTime(), "yyyy-MM-dd");
        entry(e, "0".equals(income) ? "ex" : "in", amount, date, time);
        DatabaseManager.getInstance(context).getFlowingWaterDao().insertEntity(e);
    }

    /** The day of the month monthsBack months before this one. */
    public static Calendar day(int monthsBack, int day) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -monthsBack);
        c.set(Calendar.DAY_OF_MONTH, day);
        return c;
    }
}
