/*
 * A date-picker dialog. init sets up the layout and the OK button; OK formats the picked day,
 * reports it to the listener, if any, and closes the dialog. setDate can preset the day, but only
 * after init.
 */
package com.book.catbooking.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;

import com.lhzjxf.bbjz.R;

import java.util.Locale;

/**
 * Picks a day; OK gives it as yyyy/MM/dd.
 */
public class CalendarDialog extends Dialog {
    private DatePicker picker;
    private OnDateSelectListener listener;

    public interface OnDateSelectListener {
        void onDateSelect(String date);
    }

    public CalendarDialog(Context context) {
        super(context);
    }

    public void init() {
        setContentView(R.layout.dialog_calendar);
        picker = findViewById(R.id.dialog_date);
        findViewById(R.id.dialog_ok).setOnClickListener(v -> {
            if (listener != null) {
                // DatePicker months count from 0, hence the +1. For example, picker month 2 is
                // written as "03", and the zero padding keeps the text a fixed width.
                listener.onDateSelect(String.format(Locale.ROOT, "%04d/%02d/%02d",
                        picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
            }
            dismiss();
        });
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    /** month is 1-12. */
    public void setDate(int year, int month, int day) {
        // The picker exists only after init, and the month goes back to 0-based here; for example,
        // month 12 becomes 11.
        picker.updateDate(year, month - 1, day);
    }
}
