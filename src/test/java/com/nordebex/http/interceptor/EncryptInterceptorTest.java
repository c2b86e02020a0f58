/*
 * Checks EncryptInterceptor end to end with a freshly generated 1024-bit RSA pair. The interceptor
 * gets the public key. A second interceptor plays the server: it records the request it receives
 * and answers with a body built under the private key. The outgoing form must be replaced by the
 * fields dt, isept and reqid, and the answer must come back opened. After the answer's signature
 * is spoiled, the same call must throw ApiException.
 */
package com.nordebex.http.interceptor;

import com.alibaba.fastjson.JSON;
import com.nordebex.http.expection.ApiException;
import com.nordebex.http.util.RASUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class EncryptInterceptorTest {

    @Test
    public void formIsSentEncryptedAndSignedAnswersAreOpenedOrRefused() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        String publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        // The answer is built the way the interceptor must undo it: the JSON goes through
        // RASUtil.crypt in encrypt mode with the private key, so only the public key opens it, and
        // the result is Base64-encoded into msg.
        String msg = Base64.getEncoder().encodeToString(RASUtil.crypt(Cipher.ENCRYPT_MODE, keys.getPrivate(),
                "{\"code\":\"0000\"}".getBytes(StandardCharsets.UTF_8)));
        // The signature covers the Base64 text of msg, not the raw cipher bytes, using RASUtil's
        // SIGNATURE algorithm.
        Signature signature = Signature.getInstance(RASUtil.SIGNATURE);
        signature.initSign(keys.getPrivate());
        signature.update(msg.getBytes(StandardCharsets.UTF_8));
        String sign = Base64.getEncoder().encodeToString(signature.sign());
        // Held in an AtomicReference so the second half can swap in a spoiled answer without
        // building a new client.
        AtomicReference<String> answer = new AtomicReference<>("{\"msg\":\"" + msg + "\",\"sign\":\"" + sign + "\"}");
        AtomicReference<Request> sent = new AtomicReference<>();
        // Order matters here. EncryptInterceptor runs first, so the lambda after it sees the
        // rewritten request. The lambda's response then passes back through EncryptInterceptor to
        // be decrypted.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new EncryptInterceptor(publicKey))
                .addInterceptor(chain -> {
                    sent.set(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create(answer.get(), null)).build();
                }).build();
        Request request = new Request.Builder().url("http://127.0.0.1/notice")
                .post(new FormBody.Builder().add("pageNo", "1").add("mchNo", "M0001").build()).build();

        try (Response response = client.newCall(request).execute()) {
            assertEquals("{\"code\":\"0000\"}", response.body().string());
        }
        FormBody form = (FormBody) sent.get().body();
        assertEquals("dt isept reqid", form.name(0) + " " + form.name(1) + " " + form.name(2));
        // dt decrypts to the form as JSON with mchNo ahead of pageNo, although the form added
        // pageNo first.
        String dt = new String(RASUtil.crypt(Cipher.DECRYPT_MODE, keys.getPrivate(), Base64.getDecoder().decode(form.value(0))),
                StandardCharsets.UTF_8);
        assertEquals("{\"mchNo\":\"M0001\",\"pageNo\":\"1\"}", dt);
        assertEquals("true", form.value(1));
        // Only non-emptiness is required of reqid, since its value is not fixed.
        assertTrue(!form.value(2).isEmpty());

        // Only the sign field changes, to 128 zero bytes (the length of a 1024-bit RSA signature),
        // so msg still decrypts and any failure points at verification.
        answer.set(JSON.toJSONString(JSON.parseObject(answer.get()).fluentPut("sign", Base64.getEncoder().encodeToString(new byte[128]))));
        try {
            client.newCall(request).execute().close();
            fail("a bad signature was accepted");
        } catch (ApiException expected) {
            // Only the prefix is checked, so the text after AN10 may vary.
            assertTrue(expected.getMessage().startsWith("AN10"));
        }
    }
}
