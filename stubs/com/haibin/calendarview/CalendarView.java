// Stand-in for haibin CalendarView's CalendarView (com.haibin:calendarview, no registry serves it): a plain month grid.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * One month as a grid of day cells, seven to a row, Sunday first. Shows today's month with today
 * selected until another day is picked or scrolled to.
 */
public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final int ROWS = 6;
    private static final int ROW_DP = 48;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int curDay;
    private int year;
    private int month;
    private int selectedDay;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener listener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = today.get(java.util.Calendar.YEAR);
        month = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        selectedDay = curDay;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Today's day of the month. */
    public int getCurDay() {
        return curDay;
    }

    /** Sets the listener and, as the library does, tells it the day selected now. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onCalendarSelect(day(selectedDay), false);
        }
    }

    /** Marks the days whose key (Calendar.toString()) is in the map; replaces earlier marks. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : schemeDates;
        invalidate();
    }

    /** Shows that month (1 to 12) and selects that day, clamped to the month's length. */
    public void scrollToCalendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        select(Math.max(1, Math.min(day, daysInMonth())), false);
    }

    private void select(int day, boolean isClick) {
        selectedDay = day;
        invalidate();
        if (listener != null) {
            listener.onCalendarSelect(day(day), isClick);
        }
    }

    private Calendar day(int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private java.util.Calendar firstOfMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c;
    }

    private int daysInMonth() {
        return firstOfMonth().getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Grid cell index of day 1 (0 = the first cell, a Sunday). */
    private int offset() {
        return firstOfMonth().get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    /** As tall as its six rows, unless the layout gives an exact height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int grid = Math.round(ROWS * ROW_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(grid, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int col = (int) (event.getX() * 7 / getWidth());
            int row = (int) (event.getY() * ROWS / getHeight());
            int day = row * 7 + Math.min(col, 6) - offset() + 1;
            if (day >= 1 && day <= daysInMonth()) {
                select(day, true);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) ROWS;
        paint.setTextSize(cellH / 3);
        for (int day = 1; day <= daysInMonth(); day++) {
            int cell = offset() + day - 1;
            float cx = (cell % 7 + 0.5f) * cellW;
            float cy = (cell / 7 + 0.5f) * cellH;
            if (day == selectedDay) {
                paint.setColor(Color.LTGRAY);
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) / 2, paint);
            }
            paint.setColor(Color.BLACK);
            canvas.drawText(String.valueOf(day), cx, cy, paint);
            Calendar marked = schemes.get(day(day).toString());
            if (marked != null && marked.getScheme() != null) {
                paint.setColor(marked.getSchemeColor());
                canvas.drawText(marked.getScheme(), cx, cy + cellH / 3, paint);
            }
        }
    }
}
