package com.brisaria.jst.mch.common.validator;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields of a form, each with its rules: on validate the fields' trimmed texts are checked in the
 * order added, each against its rules in order, and the first rule not met is reported.
 */
public class FormValidator {

    public interface OnErrorListener {
        void onError(ValidationRule rule, String message);
    }

    private final Map<EditText, List<ValidationRule>> fields = new LinkedHashMap<>();
    private OnErrorListener onErrorListener;

    public void addField(EditText field, ValidationRule... rules) {
        fields.computeIfAbsent(field, key -> new ArrayList<>()).addAll(Arrays.asList(rules));
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public boolean validate() {
        for (Map.Entry<EditText, List<ValidationRule>> field : fields.entrySet()) {
            String text = field.getKey().getText().toString().trim();
            for (ValidationRule rule : field.getValue()) {
                if (!rule.isValid(text)) {
                    if (onErrorListener != null) {
                        onErrorListener.onError(rule, rule.getMessage());
                    }
                    return false;
                }
            }
        }
        return true;
    }
}
