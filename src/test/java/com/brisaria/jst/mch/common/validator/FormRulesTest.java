/*
 * Covers two validators. The common FormValidator runs rules against an EditText's trimmed text.
 * The login FormValidator reads each field through a supplier and reports the first empty one.
 * Both report failures through a listener, which the tests collect into a list.
 */
package com.brisaria.jst.mch.common.validator;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FormRulesTest {

    @Test
    public void shortNameRulesRunInOrderOnTheTrimmedText() {
        EditText name = new EditText(RuntimeEnvironment.getApplication());
        FormValidator validator = new FormValidator();
        // Rules run in the order given, and at most one failure is reported per validate call.
        validator.addField(name, RequiredRule.create().message("required"),
                LengthRule.min(2L).message("min"), LengthRule.max(4L).message("max"));
        List<String> errors = new ArrayList<>();
        validator.setOnErrorListener((rule, message) -> errors.add(message));
        // Trace: "  " trims to nothing and fails required. " 张 " trims to one character and fails
        // min 2. Five characters fail max 4. " 张三 " (2) and four characters pass. That gives three
        // errors.
        for (String text : new String[]{"  ", " 张 ", "张三便利店", " 张三 ", "张三便利"}) {
            name.setText(text);
            validator.validate();
        }
        assertEquals("[required, min, max]", errors.toString());
    }

    @Test
    public void loginFormReportsOnlyTheFirstEmptyField() {
        // Rules read their values through suppliers at check time, so changing the array after
        // addRule changes the result.
        com.brisaria.jst.mch.login.validator.FormValidator validator = new com.brisaria.jst.mch.login.validator.FormValidator();
        String[] values = {"110101199003071234", "", ""};
        validator.addRule(() -> values[0], "id");
        validator.addRule(() -> values[1], "phone");
        validator.addRule(() -> values[2], "code");
        List<String> errors = new ArrayList<>();
        validator.setOnValidationError((field, message) -> errors.add(message));
        // The ID is filled and phone and code are empty; only phone is reported, as checking stops
        // at the first empty field.
        assertFalse(validator.isValid());
        values[1] = "13800000001";
        values[2] = "123456";
        // The passing check adds nothing, so the list still holds the single earlier error.
        assertTrue(validator.isValid());
        assertEquals("[phone]", errors.toString());
    }
}
