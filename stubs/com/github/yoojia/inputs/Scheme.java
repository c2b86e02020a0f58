package com.github.yoojia.inputs;

/**
 * Stand-in for the next-inputs library's Scheme (not served): one rule an input's text must meet,
 * with the message shown when it does not.
 */
public class Scheme {

    interface Rule {
        boolean test(String value);
    }

    private final Rule rule;
    private final boolean checksEmpty;
    private String message;

    Scheme(Rule rule, boolean checksEmpty) {
        this.rule = rule;
        this.checksEmpty = checksEmpty;
    }

    public Scheme msg(String message) {
        this.message = message;
        return this;
    }

    String message() {
        return message;
    }

    /** Rules other than Required let an empty text pass; Required is what refuses it. */
    boolean test(String value) {
        if (!checksEmpty && value.isEmpty()) {
            return true;
        }
        return rule.test(value);
    }
}
