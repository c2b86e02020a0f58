/*
 * Copies every entry of a shared HttpHeaders map onto each outgoing request before passing it on.
 */
package com.nordebex.http.interceptor;

import com.nordebex.http.model.HttpHeaders;
import com.nordebex.http.util.HttpLog;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeadersInterceptor implements Interceptor {

    private HttpHeaders headers;

    public HeadersInterceptor(HttpHeaders headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // An empty map skips the loop and sends the request unchanged.
        if (headers.headersMap.isEmpty()) return chain.proceed(builder.build());
        try {
            for (Map.Entry<String, String> stringStringEntry : headers.headersMap.entrySet()) {
                // header() replaces any existing value of the same name, so map entries win over
                // headers already on the request.
                builder.header(stringStringEntry.getKey(), stringStringEntry.getValue()).build();
            }
        } catch (Exception e) {
            // A failure is logged, and the request still goes out with whatever headers were set
            // before it.
            HttpLog.e(e);
        }
        return chain.proceed(builder.build());
    }
}
