/*
 * TextUtils.isEmpty fails null and zero-length text; a lone space passes unless trimmed first, as
 * FormValidator does.
 */
package com.brisaria.jst.mch.common.validator;

import android.text.TextUtils;

/** The text must not be empty. */
public class RequiredRule extends ValidationRule {

    public static RequiredRule create() {
        return new RequiredRule();
    }

    @Override
    public boolean isValid(String text) {
        return !TextUtils.isEmpty(text);
    }
}
