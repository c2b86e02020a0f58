package com.github.yoojia.inputs;

import android.widget.TextView;

/** Stand-in for the next-inputs library's Input (not served): a view and the rules on its text. */
public class Input {

    final TextView view;
    final Scheme[] schemes;

    Input(TextView view, Scheme[] schemes) {
        this.view = view;
        this.schemes = schemes;
    }
}
