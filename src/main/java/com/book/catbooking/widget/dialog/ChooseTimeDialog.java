/*
 * A year-and-month picker dialog. initDialog sets the ranges, presets the current month and wires
 * OK. OK builds midnight on the 1st of the picked month, gives it to the listener, if any, and
 * closes the dialog.
 */
package com.book.catbooking.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.NumberPicker;

import com.lhzjxf.bbjz.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a year and a month; OK gives the first day of that month.
 */
public class ChooseTimeDialog extends Dialog {
    private NumberPicker year;
    private NumberPicker month;
    private OnTimeSelectListener listener;

    public interface OnTimeSelectListener {
        void onSelectedTime(Date date);
    }

    public ChooseTimeDialog(Context context) {
        super(context);
    }

    public void initDialog() {
        setContentView(R.layout.dialog_choose_time);
        year = findViewById(R.id.dialog_year);
        // Years run from 2000 to 2100 inclusive.
        year.setMinValue(2000);
        year.setMaxValue(2100);
        month = findViewById(R.id.dialog_month);
        month.setMinValue(1);
        month.setMaxValue(12);
        // This preset needs the pickers found just above; setSelectedTime before initDialog would
        // have no pickers to set.
        setSelectedTime(new Date());
        findViewById(R.id.dialog_ok).setOnClickListener(v -> {
            if (listener != null) {
                Calendar calendar = Calendar.getInstance();
                // clear resets the hour, minute, second and millisecond, so the date given to the
                // listener is the very start of that month's first day.
                calendar.clear();
                // Calendar months count from 0: picker month 3 becomes Calendar month 2, March.
                calendar.set(year.getValue(), month.getValue() - 1, 1);
                listener.onSelectedTime(calendar.getTime());
            }
            dismiss();
        });
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        year.setValue(calendar.get(Calendar.YEAR));
        // The reverse shift of the OK handler: Calendar month 0 shows as 1.
        month.setValue(calendar.get(Calendar.MONTH) + 1);
    }
}
