/*
 * Unchecked exception that DataLoad throws for status 2, carrying the server's description as its
 * message.
 */
package com.brisaria.jst.mch.common.http;

public class TimeOut extends RuntimeException {

    // 超时处理
    private String message;

    public TimeOut(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
