package com.brisaria.jst.mch.home.validator;

import com.brisaria.jst.mch.common.validator.RequiredRule;
import com.brisaria.jst.mch.common.validator.ValidationRule;

/** Makes the rules of a FormValidator's items. */
public class RuleFactory {

    private static final RuleFactory INSTANCE = new RuleFactory();

    public static RuleFactory getInstance() {
        return INSTANCE;
    }

    /** The value must not be empty; the message says what to fill in. */
    public ValidationRule required(String message) {
        return RequiredRule.create().message(message);
    }
}
