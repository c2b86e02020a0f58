package com.brisaria.jst.mch.home.validator;

import com.brisaria.jst.mch.common.validator.ValidationRule;

import java.util.function.Supplier;

/** One item of a FormValidator: where its value comes from and the rule it must meet. */
public class FormItem {

    private final Supplier<String> value;
    private final ValidationRule rule;

    FormItem(Supplier<String> value, ValidationRule rule) {
        this.value = value;
        this.rule = rule;
    }

    boolean isValid() {
        String text = value.get();
        return rule.isValid(text == null ? null : text.trim());
    }

    String getMessage() {
        return rule.getMessage();
    }
}
