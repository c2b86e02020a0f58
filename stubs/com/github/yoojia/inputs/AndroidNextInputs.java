package com.github.yoojia.inputs;

import java.util.ArrayList;
import java.util.List;

import android.widget.TextView;

/**
 * Stand-in for the next-inputs library's AndroidNextInputs (not served): checks the added views'
 * texts against their rules in the order added, and shows the first failure's message.
 */
public class AndroidNextInputs {

    private final List<Input> inputs = new ArrayList<>();
    private MessageDisplay display = (input, message) -> input.view.setError(message);

    public AndroidNextInputs add(TextView view, Scheme... schemes) {
        inputs.add(new Input(view, schemes));
        return this;
    }

    public void setMessageDisplay(MessageDisplay display) {
        this.display = display;
    }

    /** True when every rule holds; else shows the first failing rule's message and returns false. */
    public boolean test() {
        for (Input input : inputs) {
            String value = input.view.getText().toString();
            for (Scheme scheme : input.schemes) {
                if (!scheme.test(value)) {
                    display.show(input, scheme.message());
                    return false;
                }
            }
        }
        return true;
    }
}
