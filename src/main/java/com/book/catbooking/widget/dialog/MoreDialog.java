/*
 * Shows a dialog holding one switch and reports each change of it to an optional listener. init
 * must run before setIncome, because init inflates the layout, finds the switch, checks it by
 * default and attaches the change handler.
 */
package com.book.catbooking.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.CompoundButton;

import com.lhzjxf.bbjz.R;

/**
 * One switch: whether the entry counts in the totals (income flag "0").
 */
public class MoreDialog extends Dialog {
    private CompoundButton button;
    private OnSwitchListener listener;

    public interface OnSwitchListener {
        void onSwitch(boolean counted);
    }

    public MoreDialog(Context context) {
        super(context);
    }

    public void init() {
        setContentView(R.layout.dialog_more);
        button = findViewById(R.id.dialog_switch);
        button.setChecked(true);
        button.setOnCheckedChangeListener((view, isChecked) -> {
            if (listener != null) {
                listener.onSwitch(isChecked);
            }
        });
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.listener = listener;
    }

    public void setIncome(String income) {
        // Any flag other than "0", null included, unchecks the switch. A change made here also
        // reaches the listener.
        button.setChecked("0".equals(income));
    }
}
