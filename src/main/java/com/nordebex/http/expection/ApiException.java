package com.nordebex.http.expection;

import java.io.IOException;

/**
 * A failed call; its message starts with the code that names the failure (e.g. "AN10" for a
 * response whose signature does not verify). An IOException, so interceptors can throw it.
 */
public class ApiException extends IOException {

    public ApiException(Throwable cause, String code) {
        super(code + " " + (cause == null ? "" : cause.getMessage()), cause);
    }
}
