package com.brisaria.jst.mch.common.utils;

import android.widget.EditText;

import androidx.core.util.Consumer;

/**
 * Runs a search with a search field's text each time it changes.
 */
public class SearchBinder {

    private SearchBinder() {
    }

    public static void bind(EditText searchEdit, Consumer<String> search) {
        TextChangeHelper.listen(searchEdit, search);
    }
}
