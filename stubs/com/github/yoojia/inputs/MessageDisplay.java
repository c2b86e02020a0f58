package com.github.yoojia.inputs;

/** Stand-in for the next-inputs library's MessageDisplay (not served): shows a failed rule's message. */
public interface MessageDisplay {

    void show(Input input, String message);
}
