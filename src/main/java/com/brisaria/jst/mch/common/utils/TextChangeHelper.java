/*
 * Each call adds another TextWatcher, so two calls on one field run both consumers; only
 * afterTextChanged does work.
 */
package com.brisaria.jst.mch.common.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.util.Consumer;

/**
 * Hands a field's text to a consumer after each change.
 */
public class TextChangeHelper {

    private TextChangeHelper() {
    }

    public static void listen(EditText editText, Consumer<String> consumer) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The Editable is copied into a String, so the consumer keeps a snapshot that
                // later edits do not change.
                consumer.accept(s.toString());
            }
        });
    }
}
