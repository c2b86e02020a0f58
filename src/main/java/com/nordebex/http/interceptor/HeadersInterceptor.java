package com.nordebex.http.interceptor;

import com.nordebex.http.model.HttpHeaders;
import com.nordebex.http.util.HttpLog;

import java.io.IOException;
import java.util.Map;

import unnamed.fz3;
import unnamed.h14;
import unnamed.t12;

public class HeadersInterceptor implements t12 {

    private HttpHeaders headers;

    public HeadersInterceptor(HttpHeaders headers) {
        this.headers = headers;
    }

    @Override
    public h14 intercept(t12.a chain) throws IOException {
        fz3.a builder = chain.request().n();
        if (headers.headersMap.isEmpty()) return chain.b(builder.b());
        try {
            for (Map.Entry<String, String> stringStringEntry : headers.headersMap.entrySet()) {
                builder.n(stringStringEntry.getKey(), stringStringEntry.getValue()).b();
            }
        } catch (Exception e) {
            HttpLog.e(e);
        }
        return chain.b(builder.b());
    }
}
