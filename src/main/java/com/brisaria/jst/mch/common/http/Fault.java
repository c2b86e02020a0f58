package com.brisaria.jst.mch.common.http;

/** A refusal by the server (or of its answer): its code and the message to show. */
public class Fault extends RuntimeException {

    private final String code;

    public Fault(String code, String message) {
        super(message);
        this.code = code;
    }
}
