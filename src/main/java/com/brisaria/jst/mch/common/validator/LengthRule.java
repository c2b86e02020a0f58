package com.brisaria.jst.mch.common.validator;

/** The text must have at least (min) or at most (max) so many characters. */
public class LengthRule extends ValidationRule {

    private final long min;
    private final long max;

    private LengthRule(long min, long max) {
        this.min = min;
        this.max = max;
    }

    public static LengthRule min(long min) {
        return new LengthRule(min, Long.MAX_VALUE);
    }

    public static LengthRule max(long max) {
        return new LengthRule(0, max);
    }

    @Override
    public boolean isValid(String text) {
        int length = text == null ? 0 : text.length();
        return length >= min && length <= max;
    }
}
