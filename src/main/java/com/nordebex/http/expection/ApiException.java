package com.nordebex.http.expection;

import java.io.IOException;

/**
 * A failed call, with the code that names the failure (e.g. "AN10" for a response whose
 * signature does not verify). An IOException, so interceptors can throw it.
 */
public class ApiException extends IOException {

    private final String code;

    public ApiException(Throwable cause, String code) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
