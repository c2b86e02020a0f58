package com.brisaria.jst.mch.common.utils;

import android.widget.EditText;

import java.util.function.Consumer;

/** Hands a field's text to the callback after each change (as TextChangeHelper does). */
public class TextWatcherHelper {

    public static void afterTextChanged(EditText editText, Consumer<String> callback) {
        TextChangeHelper.listen(editText, callback::accept);
    }
}
