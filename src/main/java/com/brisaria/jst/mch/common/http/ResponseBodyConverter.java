/*
 * Turns each HTTP response into the caller's type in four steps: parse it as a ResultBody, check
 * msg's signature against the server key, decrypt msg with that key, and parse the plaintext with
 * the supplied adapter. A failed check or a missing msg raises Fault AN10, and any other failure
 * during checking or decryption raises AN11.
 */
package com.brisaria.jst.mch.common.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.brisaria.jst.mch.common.bean.ResultBody;
import com.nordebex.http.util.RASUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/** 自定义响应数据解析器 */
public class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    // 服务端公钥，用于验签和解密 (ServerConfig.serverKey())

    private Gson gson;
    private final TypeAdapter<T> adapter;

    ResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // 响应数据字符串
        String responseContent = value.string();
        Type type = new TypeToken<ResultBody>() {}.getType();
        // 响应数据实体
        ResultBody resultBody = gson.fromJson(responseContent, type);
        String body = "";
        // 解密
        if (resultBody.getMsg() != null && !"".equals(resultBody.getMsg())) {
            try {
                // 验签
                boolean verify =
                        RASUtil.verify(
                                resultBody.getMsg(),
                                ServerConfig.serverKey(),
                                resultBody.getSign());
                if (!verify) {
                    throw new Fault("AN10", "验签失败!");
                }
                // 解密
                body =
                        RASUtil.decryptByPublicKey(
                                resultBody.getMsg(), ServerConfig.serverKey());
            } catch (Fault f) {
                throw f;
            } catch (Exception e) {
                throw new Fault("AN11", "解密失败!");
            }
        } else {
            // An answer without the encrypted message carries no signature to check.
            throw new Fault("AN10", "验签失败!");
        }
        // 重置gson
        gson = new GsonBuilder().create();
        return adapter.fromJson(body);
    }
}
