/*
 * Callback that receives the field's trimmed text after each change.
 */
package com.nordebex.ui.widget;

public interface EditChangeListener {
    void afterTextChanged(String text);
}
