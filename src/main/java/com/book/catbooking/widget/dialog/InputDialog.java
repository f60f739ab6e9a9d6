/*
 * A dialog with a title, one input line and OK. init fills the title and hint and, for type
 * "number", switches the keyboard to decimal input. OK trims the text, checks it, hands it to the
 * listener and closes the dialog. Any type other than "number" takes the text as typed.
 */
package com.book.catbooking.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.lhzjxf.bbjz.R;

/**
 * A title, one input line and OK. The type is "text" or "number" (a decimal number); OK gives
 * the text typed, for "number" only when it is a number.
 */
public class InputDialog extends Dialog {
    private final String title;
    private final String hint;
    private final String type;
    private OnInputListener listener;

    public interface OnInputListener {
        void onInput(String content);
    }

    public InputDialog(Context context, String title, String hint, String type) {
        super(context);
        this.title = title;
        this.hint = hint;
        this.type = type;
    }

    public void init() {
        setContentView(R.layout.dialog_input);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        EditText input = findViewById(R.id.dialog_input);
        input.setHint(hint);
        if ("number".equals(type)) {
            // The input type only changes the keyboard; the pattern below is what decides whether
            // the text counts as a number.
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        findViewById(R.id.dialog_ok).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            // For "number", the pattern accepts "12", "12.", "12.5" and ".5", and rejects the
            // empty text, "-3" and "1,5", so negative numbers are not accepted.
            if (listener != null && (!"number".equals(type) || text.matches("\\d+\\.?\\d*|\\.\\d+"))) {
                listener.onInput(text);
            }
            // The dialog closes even when the text was rejected, so bad input is dropped without
            // any message.
            dismiss();
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }
}
