package com.brisaria.jst.mch.common.validator;

/** A rule a form field's text must meet, with the message shown when it does not. */
public abstract class ValidationRule {

    private String message;

    public ValidationRule message(String message) {
        this.message = message;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public abstract boolean isValid(String text);
}
