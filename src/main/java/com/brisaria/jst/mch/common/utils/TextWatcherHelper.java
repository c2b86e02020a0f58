package com.brisaria.jst.mch.common.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.function.Consumer;

/** Hands a field's text to the callback after each change. */
public class TextWatcherHelper {

    public static void afterTextChanged(EditText editText, Consumer<String> callback) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                callback.accept(s.toString());
            }
        });
    }
}
