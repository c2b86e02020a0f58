/*
 * Checks HeadersInterceptor and GzipRequestInterceptor without a network. sent() appends a last
 * interceptor that records the request as the chain delivers it and returns an empty 200, so each
 * test inspects exactly what would leave the client. One test covers header replacement and gzip
 * of a form body; the other covers requests the gzip step must pass through unchanged.
 */
package com.nordebex.http.interceptor;

import com.nordebex.http.model.HttpHeaders;

import org.junit.Test;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.GzipSource;
import okio.Okio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class InterceptorsTest {

    /** Runs the request through the client's interceptors and returns what would go out. */
    private static Request sent(OkHttpClient.Builder builder, Request request) throws IOException {
        AtomicReference<Request> out = new AtomicReference<>();
        // Added after the interceptors under test, so it sees their output; since it returns a
        // response itself, no connection is ever made.
        OkHttpClient client = builder.addInterceptor(chain -> {
            out.set(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK").body(ResponseBody.create("{}", null)).build();
        }).build();
        client.newCall(request).execute().close();
        return out.get();
    }

    @Test
    public void headersAreSetAndFormBodyIsGzipped() throws IOException {
        HttpHeaders headers = new HttpHeaders();
        // This token must replace the "old" one already set on the request, as asserted below.
        headers.headersMap.put("token", "t-1");
        headers.headersMap.put("version", "2");
        Request request = new Request.Builder().url("http://127.0.0.1/login").header("token", "old")
                .post(new FormBody.Builder().add("tel", "13800000000").build()).build();

        Request out = sent(new OkHttpClient.Builder()
                .addInterceptor(new HeadersInterceptor(headers))
                .addInterceptor(new GzipRequestInterceptor()), request);

        assertEquals("t-1", out.header("token"));
        assertEquals("2", out.header("version"));
        assertEquals("gzip", out.header("Content-Encoding"));
        assertEquals("POST", out.method());
        // -1 means the length is unknown, because the gzipped body is streamed rather than sized
        // in advance.
        assertEquals(-1, out.body().contentLength());
        Buffer zipped = new Buffer();
        out.body().writeTo(zipped);
        // Unzipping the written bytes gives back the form's own encoding, so the body is changed
        // only by compression.
        assertEquals("tel=13800000000", Okio.buffer(new GzipSource(zipped)).readUtf8());
    }

    @Test
    public void requestsWithoutBodyOrAlreadyEncodedAreLeftAlone() throws IOException {
        Request get = new Request.Builder().url("http://127.0.0.1/notice").build();
        // A GET has no body, so no Accept-Encoding header is added.
        assertNull(sent(new OkHttpClient.Builder().addInterceptor(new GzipRequestInterceptor()), get)
                .header("Accept-Encoding"));

        Request encoded = new Request.Builder().url("http://127.0.0.1/upload").header("Content-Encoding", "br")
                .post(new FormBody.Builder().add("a", "1").build()).build();
        Request out = sent(new OkHttpClient.Builder().addInterceptor(new GzipRequestInterceptor()), encoded);
        assertNull(out.header("Accept-Encoding"));
        // 3 is the length of "a=1", showing the form was not compressed when Content-Encoding was
        // already br.
        assertEquals(3, out.body().contentLength());
    }
}
