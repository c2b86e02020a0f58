package com.nordebex.http.interceptor;

import java.io.IOException;

import unnamed.fc3;
import unnamed.fz3;
import unnamed.h14;
import unnamed.hz3;
import unnamed.kp1;
import unnamed.no2;
import unnamed.pr;
import unnamed.t12;

public class GzipRequestInterceptor implements t12 {
    @Override
    public h14 intercept(t12.a chain) throws IOException {
        fz3 originalRequest = chain.request();
        if (originalRequest.f() == null
                || originalRequest.i("Content-Encoding") != null) {
            return chain.b(originalRequest);
        }

        fz3 compressedRequest = originalRequest.n()
                .n("Accept-Encoding", "gzip")
                .p(originalRequest.m(), gzip(originalRequest.f()))
                .b();
        return chain.b(compressedRequest);
    }

    private hz3 gzip(final hz3 body) {
        return new hz3() {
            @Override
            public no2 contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return -1; // We don't know the compressed length in advance!
            }

            @Override
            public void writeTo(pr sink) throws IOException {
                pr gzipSink = fc3.d(new kp1(sink));
                body.writeTo(gzipSink);
                gzipSink.close();
            }
        };
    }
}
