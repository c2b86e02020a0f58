package com.github.yoojia.inputs;

/** Stand-in for the next-inputs library's StaticScheme (not served): rules with no parameters. */
public class StaticScheme {

    private StaticScheme() {
    }

    /** The text is not empty (blanks count as empty). */
    public static Scheme Required() {
        return new Scheme(value -> !value.trim().isEmpty(), true);
    }

    /** A mainland China mobile number: 11 digits starting 13 to 19. */
    public static Scheme ChineseMobile() {
        return new Scheme(value -> value.matches("1[3-9]\\d{9}"), false);
    }
}
