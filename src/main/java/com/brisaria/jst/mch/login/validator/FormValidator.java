/*
 * Holds required-field rules as suppliers that are read only when isValid runs, so each check sees
 * the field's current value.
 */
package com.brisaria.jst.mch.login.validator;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Required fields of a form, checked in the order added: the first empty one is reported and
 * stops the check.
 */
public class FormValidator {

    /**
     * Receives the failing field and its message; setting a listener is optional.
     */
    public interface OnValidationError {
        void onError(FormField field, String message);
    }

    private final List<FormField> fields = new ArrayList<>();
    private OnValidationError onValidationError;

    /**
     * Rules are kept in the order added, and adding the same field twice simply checks it twice.
     */
    public void addRule(Supplier<String> value, String message) {
        fields.add(new FormField(value, message));
    }

    public void setOnValidationError(OnValidationError onValidationError) {
        this.onValidationError = onValidationError;
    }

    /**
     * With no rules this returns true. For rules phone then code, a phone of "  " reports the
     * phone message and returns false without ever reading code.
     */
    public boolean isValid() {
        for (FormField field : fields) {
            String value = field.getValue();
            // Null, empty and whitespace-only values all count as missing.
            if (value == null || TextUtils.isEmpty(value.trim())) {
                if (onValidationError != null) {
                    onValidationError.onError(field, field.getMessage());
                }
                return false;
            }
        }
        return true;
    }
}
