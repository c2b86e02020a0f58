package com.brisaria.jst.mch.login.validator;

import java.util.function.Supplier;

/** One field of a FormValidator: where its value comes from and what to say when it is empty. */
public class FormField {

    private final Supplier<String> value;
    private final String message;

    FormField(Supplier<String> value, String message) {
        this.value = value;
        this.message = message;
    }

    public String getValue() {
        return value.get();
    }

    public String getMessage() {
        return message;
    }
}
