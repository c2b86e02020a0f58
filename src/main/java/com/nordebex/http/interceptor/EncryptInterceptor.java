package com.nordebex.http.interceptor;

import com.nordebex.http.EasyHttp;
import com.nordebex.http.expection.ApiException;
import com.nordebex.http.util.GetDeviceId;
import com.nordebex.http.util.HttpLog;
import com.nordebex.http.util.RASUtil;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import unnamed.a42;
import unnamed.fz3;
import unnamed.h14;
import unnamed.i14;
import unnamed.ij1;
import unnamed.jx2;
import unnamed.t12;
import unnamed.t32;

public class EncryptInterceptor implements t12 {
    public static String publicKey;
    private boolean isEncrypt = true;

    public EncryptInterceptor(String publicKey) {
        EncryptInterceptor.publicKey = publicKey;
    }


    @jx2
    @Override
    public h14 intercept(@jx2 t12.a chain) throws IOException {
        fz3 request = chain.request();
        //公钥加密数据
        request = encode(request);
        h14 response = chain.b(request);
        //公钥解密
        return decode(response);
    }

    /**
     * 加密请求参数
     */
    private fz3 encode(fz3 request) {
        fz3.a requestBuilder = request.n();
        if (isEncrypt && request.f() instanceof ij1) {
            ij1.a builder = new ij1.a();
            ij1 formBody = (ij1) request.f();
            // 使用TreeMap使参数自动排序
            Map<String, String> params = new TreeMap<>();
            for (int i = 0; i < formBody.e(); i++) {
                params.put(formBody.d(i), formBody.f(i));
            }
            String json = t32.Q(params);
            HttpLog.i("请求参数：" + json);
            try {
                builder
                        //公钥加密
                        .a("dt", RASUtil.encryptByPublicKey(json, publicKey))
                        .a("isept", String.valueOf(isEncrypt))
                        .a("reqid", GetDeviceId.getDeviceId(EasyHttp.getContext()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            ij1 body = builder.c();
            request = requestBuilder.r(body).b();
        }
        return request;
    }

    /**
     * 解密响应参数
     */
    private h14 decode(h14 response) throws IOException {
        i14 body = response.I0().c().N();
        String content = body.string();
        a42 jsonObject = t32.u(content);
        //msg下的内容是加密后的内容，含code的是未加密的内容
        if (jsonObject.containsKey("msg") && !jsonObject.containsKey("code")) {
            try {
                //验签
                boolean verify = RASUtil.verify(jsonObject.C0("msg"),
                        publicKey,
                        jsonObject.C0("sign"));
                if (!verify) {
                    throw new ApiException(new Exception("验签失败!"), "AN10");
                }
                //公钥解密
                String decryptStr = RASUtil.decryptByPublicKey(jsonObject.C0("msg"), publicKey);
                HttpLog.i("返回结果" + decryptStr);
                body = i14.create(decryptStr, body.contentType());
                return response.I0().b(body).c();
            } catch (ApiException e) {
                throw e;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //非加密数据格式  处理方式
        i14 plainBody = i14.create(content, body.contentType());
        return response.I0().b(plainBody).c();
    }

    public EncryptInterceptor isEncrypt(boolean isEncrypt) {
        this.isEncrypt = isEncrypt;
        return this;
    }
}
