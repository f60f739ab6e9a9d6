/*
 * Turns key codes from a numeric KeyboardView into edits of one bound text field. Each key reads
 * the field, builds the new text, writes it back with the cursor at the end, and then tells the
 * listener the key and text before any submit callback. bindInput must come before the first key.
 * The field text is the only state, so a pending sum lives in it until a key works it out.
 */
package com.book.catbooking.widget.view;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.widget.EditText;

import com.lhzjxf.bbjz.R;

import java.math.BigDecimal;

/**
 * The amount keypad: digits and point type into the bound field, "+"/"-" start a sum that key -4
 * ("=") works out, key -4 on a plain amount submits, and key -6 works out a pending sum, submits
 * and keeps the page for another entry.
 */
public class KeyboardHelper implements KeyboardView.OnKeyboardActionListener {
    public static final int KEY_CONTINUE = -6;
    private final KeyboardView keyboardView;
    private final Keyboard keyboard;
    private EditText input;
    private KeyboardListener listener;

    public interface KeyboardListener {
        void onSubmitAndContinue();

        void onSubmit();

        /** After every key, with the field's text. */
        void onKeyPressed(int primaryCode, String value);
    }

    public KeyboardHelper(Context context, KeyboardView keyboardView) {
        this.keyboardView = keyboardView;
        keyboard = new Keyboard(context, R.xml.keyboard_number);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
    }

    public void bindInput(EditText input) {
        this.input = input;
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public Keyboard.Key getKey(int code) {
        for (Keyboard.Key key : keyboard.getKeys()) {
            if (key.codes[0] == code) {
                return key;
            }
        }
        return null;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        String text = input.getText().toString();
        // Read before the edit, so the submit check below sees whether the text held a sum when
        // the key was pressed: "5+3" then key -4 becomes "8" but does not submit.
        boolean sum = operator(text) > 0;
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
                break;
            // 43 and 45 are the char codes of '+' and '-'. An operator on empty text is dropped.
            // On a pending sum it first works the sum out, so "5+3" then "-" gives "8-". An
            // operator right after another, as "5+" then "-", gives "5-" because work returns the
            // first number.
            case 43:
            case 45:
                if (!text.isEmpty()) text = (sum ? work(text) : text) + (char) primaryCode;
                break;
            case Keyboard.KEYCODE_DONE:
            case KEY_CONTINUE:
                if (sum) text = work(text);
                break;
            // Any other code is appended as its character, as the digit and point keys are.
            default:
                text = text + (char) primaryCode;
        }
        input.setText(text);
        input.setSelection(text.length());
        // Without a listener the field is still edited, but nothing is reported and the keys are
        // not redrawn.
        if (listener == null) return;
        listener.onKeyPressed(primaryCode, text);
        keyboardView.invalidateAllKeys();
        // Key -4 submits only a plain amount; KEY_CONTINUE submits whenever a listener is set,
        // after any sum was worked out.
        if (primaryCode == Keyboard.KEYCODE_DONE && !sum) listener.onSubmit();
        if (primaryCode == KEY_CONTINUE) listener.onSubmitAndContinue();
    }

    /** Where the "+" or "-" between two numbers is, else -1 (a leading "-" is a sign). */
    private static int operator(String text) {
        // Searching from index 1 skips a leading sign, as in "-5". '+' is tried first, so for
        // "-5-3" the '-' at index 2 is found.
        int plus = text.indexOf('+', 1);
        return plus > 0 ? plus : text.indexOf('-', 1);
    }

    /** "12.5+3" gives "15.5"; a sum without its second number gives the first. */
    private static String work(String text) {
        // Called only when a sum is pending, so at is at least 1. BigDecimal keeps decimals exact
        // ("0.1+0.2" gives "0.3"), and toPlainString avoids exponent form.
        int at = operator(text);
        BigDecimal a = new BigDecimal(text.substring(0, at));
        String right = text.substring(at + 1);
        if (right.isEmpty()) return a.toPlainString();
        BigDecimal b = new BigDecimal(right);
        return (text.charAt(at) == '+' ? a.add(b) : a.subtract(b)).toPlainString();
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
