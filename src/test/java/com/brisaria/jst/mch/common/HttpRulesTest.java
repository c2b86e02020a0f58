/*
 * Checks the app's HTTP rules with the stub backend as the other end. Request envelopes are either
 * encrypted or signed, and ConverterFactory verifies and opens signed answers.
 * RequestEncryptInterceptor must keep form values intact, and DataLoad maps response codes to
 * data, TimeOut or Fault. LoginLoader logs in again after a timeout. backend.open() decodes a
 * request form as the server would, and backend.envelope() wraps a JSON answer as the server sends
 * it.
 */
package com.brisaria.jst.mch.common;

import com.brisaria.jst.backend.Backend;
import com.brisaria.jst.mch.TestBackend;
import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.common.bean.RequestBody;
import com.brisaria.jst.mch.common.bean.User;
import com.brisaria.jst.mch.common.http.ConverterFactory;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.common.http.RequestEncryptInterceptor;
import com.brisaria.jst.mch.common.http.TimeOut;
import com.brisaria.jst.mch.login.model.bean.LoginResult;
import com.brisaria.jst.mch.login.model.loader.LoginLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordebex.ui.utils.ObjectUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class HttpRulesTest {

    /**
     * The response type is used both as the converter's target and for parsing plain JSON in the
     * DataLoad test.
     */
    private static final Type LOGIN_RESPONSE = new TypeToken<BaseResponse<LoginResult>>() {}.getType();

    @Test
    public void requestsReachTheServerEncryptedOrSignedAndAnswersAreCheckedAndOpened() throws Exception {
        Backend backend = TestBackend.start();
        // true selects encryption; such a body carries no sign, and the server must still recover
        // the account field.
        RequestBody encrypted = new RequestBody("{\"account\":\"13800000001\"}", true);
        assertNull(encrypted.getSign());
        assertEquals("13800000001", backend.open(form(encrypted)).get("account"));
        // false selects the signed form, which the server must also open to the same field.
        RequestBody signed = new RequestBody("{\"mobile\":\"13800000001\"}", false);
        assertEquals("13800000001", backend.open(form(signed)).get("mobile"));

        // The annotations and Retrofit arguments are passed as null; only the login response type
        // is requested.
        Converter<ResponseBody, ?> converter = ConverterFactory.create().responseBodyConverter(LOGIN_RESPONSE, null, null);
        // A real envelope around a success answer; converting it must verify the signature and
        // yield the inner token.
        String envelope = backend.envelope("{\"respCode\":\"0000\",\"data\":{\"token\":\"t1\",\"stage\":2}}");
        BaseResponse<?> response = (BaseResponse<?>) converter.convert(ResponseBody.create(envelope, null));
        assertEquals("t1", ((LoginResult) response.getData()).getToken());
        // A forged answer is built from this envelope's msg and the sign of a different envelope.
        // The regex captures the sign value of the "{}" envelope. Since the signature does not
        // match the message, conversion must throw the signature-check Fault.
        Map<?, ?> forged = new Gson().fromJson(envelope, Map.class);
        String tampered = new Gson().toJson(Map.of("msg", forged.get("msg"), "sign", backend.envelope("{}").replaceAll(".*\"sign\":\"([^\"]+)\".*", "$1")));
        try {
            converter.convert(ResponseBody.create(tampered, null));
            fail("a forged signature was accepted");
        } catch (Fault expected) {
            assertEquals("验签失败!", expected.getMessage());
        }
        try {
            // A bare answer with no msg or sign is refused with the same Fault, not parsed as
            // plain JSON.
            converter.convert(ResponseBody.create("{\"respCode\":\"0000\",\"data\":{\"token\":\"t2\"}}", null));
            fail("an answer without a signature was accepted");
        } catch (Fault expected) {
            assertEquals("验签失败!", expected.getMessage());
        }
    }

    @Test
    public void formValuesWithEqualsAmpersandOrPercentReachTheServerWhole() throws Exception {
        Backend backend = TestBackend.start();
        // Holds the request as it leaves RequestEncryptInterceptor.
        AtomicReference<Request> sent = new AtomicReference<>();
        // The second interceptor answers in place of the network. Being added after the encrypt
        // interceptor, it sees the rewritten request.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RequestEncryptInterceptor()).addInterceptor(chain -> {
            sent.set(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK").body(ResponseBody.create("{}", null)).build();
        }).build();
        // The value holds =, & and %, characters with meaning in form encoding, to check they
        // survive the rewrite.
        client.newCall(new Request.Builder().url("http://127.0.0.1/setPwd")
                .post(new FormBody.Builder().add("password", "pass=word&1%").build()).build()).execute().close();
        // The rewritten body must still be a FormBody, or the cast fails. value(i) gives each
        // field decoded, as the server would receive it.
        FormBody body = (FormBody) sent.get().body();
        Map<String, String> form = new HashMap<>();
        for (int i = 0; i < body.size(); i++) {
            form.put(body.name(i), body.value(i));
        }
        // The server must recover the original password character for character.
        assertEquals("pass=word&1%", backend.open(form).get("password"));
    }

    @Test
    public void dataLoadPassesDataAndTurnsRefusalsIntoTimeOutOrFault() throws Exception {
        Gson gson = new Gson();
        // respCode "0000" is success, so apply returns the data as is.
        BaseResponse<LoginResult> ok = gson.fromJson("{\"respCode\":\"0000\",\"data\":{\"token\":\"t\"}}", LOGIN_RESPONSE);
        assertEquals("t", new DataLoad<LoginResult>().apply(ok).getToken());
        BaseResponse<String> empty = gson.fromJson("{\"respCode\":\"0000\"}", new TypeToken<BaseResponse<String>>() {}.getType());
        // Success with no data: for a String result apply returns "" rather than null.
        assertEquals("", new DataLoad<String>().apply(empty));
        try {
            // Code "0401" becomes TimeOut and code "1001" becomes Fault, each with respDesc as its
            // message.
            new DataLoad<LoginResult>().apply(gson.fromJson("{\"respCode\":\"0401\",\"respDesc\":\"登录超时\"}", LOGIN_RESPONSE));
            fail();
        } catch (TimeOut expected) {
            assertEquals("登录超时", expected.getMessage());
        }
        try {
            new DataLoad<LoginResult>().apply(gson.fromJson("{\"respCode\":\"1001\",\"respDesc\":\"账号或密码错误\"}", LOGIN_RESPONSE));
            fail();
        } catch (Fault expected) {
            assertEquals("账号或密码错误", expected.getMessage());
        }
    }

    @Test
    public void autoLoginLoadLogsInAgainOnTimeOutOnlyForAStoredPasswordLogin() throws Exception {
        TestBackend.start();
        User user = new User();
        user.setLoginType("1");
        user.setAccount("13800000001");
        user.setPassword("abc12345");
        user.setToken("expired");
        ObjectUtils.saveObject(user);
        // The stored token is stale, so the stub answers with a timeout. The loader logs in with
        // the stored account and password, stores a new token and completes with "".
        assertEquals("", TestBackend.await(new LoginLoader().agreeWarn()));
        String token = ObjectUtils.getObject(new User()).getToken();
        assertNotEquals("expired", token);

        // Same user and stale token, but login type "2". No new login is made, and the TimeOut
        // reaches the subscriber, which await returns.
        user.setLoginType("2");
        user.setToken("expired");
        ObjectUtils.saveObject(user);
        assertTrue(TestBackend.await(new LoginLoader().agreeWarn()) instanceof TimeOut);
    }

    /**
     * Copies the four envelope fields into the map the server would receive. For an encrypted body
     * sign is null and is stored as a null value.
     */
    private static Map<String, String> form(RequestBody body) {
        Map<String, String> form = new HashMap<>();
        form.put("dt", body.getDt());
        form.put("isept", body.getIsept());
        form.put("reqid", body.getReqid());
        form.put("sign", body.getSign());
        return form;
    }
}
