package com.nordebex.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Headers to put on every request (see HeadersInterceptor), in the order added.
 */
public class HttpHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();
}
