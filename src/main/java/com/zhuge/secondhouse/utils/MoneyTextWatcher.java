/*
 * Restrains an amount field while the user types. It truncates extra decimals, prefixes a lone dot
 * with 0, and collapses a leading zero that is followed by another digit. Each correction calls
 * setText on the same EditText, which re-enters this watcher with the corrected text.
 */
package com.zhuge.secondhouse.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MoneyTextWatcher implements TextWatcher {
    private EditText editText;
    /**
     * This is the number of digits allowed after the decimal point. The default is 2, and
     * setDigits can change it in a chained call.
     */
    private int digits = 2;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public MoneyTextWatcher setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (s.toString().contains(".")) {
            // With digits 2, "12.345" has 3 characters after the dot, so it is cut at dot index +
            // 3, which gives "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        // A lone "." becomes "0.", and the cursor is placed after the dot.
        if (".".equals(s.toString().trim().substring(0))) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            // For "05" only "0" is kept. "0.5" passes unchanged because its second character is
            // the dot.
            if (!".".equals(s.toString().substring(1, 2))) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
