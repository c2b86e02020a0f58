/*
 * Rewrites outgoing form posts into an encrypted envelope and unwraps encrypted JSON replies, as
 * an OkHttp interceptor. intercept runs encode before the network call and decode after it. A null
 * from encode becomes an IOException, so the request is never sent. The key lives in a static
 * field, so every instance shares the key passed to the most recently run constructor, while the
 * encrypt flag belongs to each instance.
 */
package com.nordebex.http.interceptor;

import com.nordebex.http.EasyHttp;
import com.nordebex.http.expection.ApiException;
import com.nordebex.http.util.GetDeviceId;
import com.nordebex.http.util.HttpLog;
import com.nordebex.http.util.RASUtil;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class EncryptInterceptor implements Interceptor {
    public static String publicKey;
    private boolean isEncrypt = true;

    /**
     * Overwrites the shared static key, which also changes it for instances built earlier.
     */
    public EncryptInterceptor(String publicKey) {
        EncryptInterceptor.publicKey = publicKey;
    }


    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        //公钥加密数据
        request = encode(request);
        if (request == null) {
            throw new IOException("请求参数加密失败");
        }
        Response response = chain.proceed(request);
        //公钥解密
        return decode(response);
    }

    /**
     * 加密请求参数
     */
    private Request encode(Request request) {
        Request.Builder requestBuilder = request.newBuilder();
        // Only form bodies are rewritten, and only while the flag is on; any other body, or a
        // disabled flag, returns the original request untouched.
        if (isEncrypt && request.body() instanceof FormBody) {
            FormBody.Builder builder = new FormBody.Builder();
            FormBody formBody = (FormBody) request.body();
            // 使用TreeMap使参数自动排序
            Map<String, String> params = new TreeMap<>();
            for (int i = 0; i < formBody.size(); i++) {
                params.put(formBody.name(i), formBody.value(i));
            }
            String json = JSON.toJSONString(params);
            HttpLog.i("请求参数：" + json);
            try {
                // The original fields are replaced by exactly three: the encrypted JSON, the flag
                // (always "true" here, since this branch needs it) and the device id.
                builder
                        //公钥加密
                        .add("dt", RASUtil.encryptByPublicKey(json, publicKey))
                        .add("isept", String.valueOf(isEncrypt))
                        .add("reqid", GetDeviceId.getDeviceId(EasyHttp.getContext()));
            } catch (Exception e) {
                e.printStackTrace();
                // Null tells intercept that encryption failed, and intercept aborts with an
                // IOException.
                return null;
            }

            FormBody body = builder.build();
            // post() also sets the method to POST alongside the new body.
            request = requestBuilder.post(body).build();
        }
        return request;
    }

    /**
     * 解密响应参数
     */
    private Response decode(Response response) throws IOException {
        ResponseBody body = response.newBuilder().build().body();
        // string() reads and consumes the body, so every return path below must build a new body
        // from content.
        String content = body.string();
        JSONObject jsonObject = null;
        try {
            // A parse failure leaves jsonObject null and falls through to the plain path.
            jsonObject = JSON.parseObject(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //msg下的内容是加密后的内容，含code的是未加密的内容
        if (jsonObject != null && jsonObject.containsKey("msg") && !jsonObject.containsKey("code")) {
            try {
                //验签
                boolean verify = RASUtil.verify(jsonObject.getString("msg"),
                        publicKey,
                        jsonObject.getString("sign"));
                if (!verify) {
                    // This exception escapes through the rethrow below; any other exception is
                    // only printed, and the original content is returned unchanged.
                    throw new ApiException(new Exception("验签失败!"), "AN10");
                }
                //公钥解密
                String decryptStr = RASUtil.decryptByPublicKey(jsonObject.getString("msg"), publicKey);
                HttpLog.i("返回结果" + decryptStr);
                // The decrypted text replaces the body and keeps the original content type.
                body = ResponseBody.create(decryptStr, body.contentType());
                return response.newBuilder().body(body).build();
            } catch (ApiException e) {
                throw e;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //非加密数据格式  处理方式
        ResponseBody plainBody = ResponseBody.create(content, body.contentType());
        return response.newBuilder().body(plainBody).build();
    }

    /**
     * Returns this so the flag can be chained right after the constructor.
     */
    public EncryptInterceptor isEncrypt(boolean isEncrypt) {
        this.isEncrypt = isEncrypt;
        return this;
    }
}
