package com.brisaria.jst.mch.home.validator;

import android.widget.EditText;
import android.widget.TextView;

import com.brisaria.jst.mch.common.validator.ValidationRule;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The items of a form, each a field's text or another value with its rule: on validate they are
 * checked in the order added (texts trimmed), and the first one not met is reported.
 */
public class FormValidator {

    public interface OnFailListener {
        void onFail(FormItem item, String message);
    }

    private final List<FormItem> items = new ArrayList<>();
    private OnFailListener onFailListener;

    public void addEditText(EditText editText, ValidationRule rule) {
        addTextView(editText, rule);
    }

    public void addTextView(TextView textView, ValidationRule rule) {
        items.add(new FormItem(() -> textView.getText().toString(), rule));
    }

    public void addSupplier(Supplier<String> supplier, ValidationRule rule) {
        items.add(new FormItem(supplier, rule));
    }

    public void setOnFailListener(OnFailListener onFailListener) {
        this.onFailListener = onFailListener;
    }

    public boolean validate() {
        for (FormItem item : items) {
            if (!item.isValid()) {
                if (onFailListener != null) {
                    onFailListener.onFail(item, item.getMessage());
                }
                return false;
            }
        }
        return true;
    }
}
