package com.nordebex.http.model;

/**
 * A server reply: the data and a second value ("others") some calls send with it.
 */
public class ApiResult<T> {

    protected T data;
    protected String others;

    public T getData() {
        return data;
    }

    public String getOthers() {
        return others;
    }
}
