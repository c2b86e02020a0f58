/*
 * Rewrites each outgoing form-encoded body: it reads the original body as text, decodes its
 * key=value pairs into a map with the user's token added, serializes the map to JSON and hands it
 * to RequestBody. Only that object's dt, isept and reqid fields are sent, plus sign when isept
 * isn't "1". Requests without a form body pass through unchanged.
 */
package com.brisaria.jst.mch.common.http;

import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.brisaria.jst.mch.common.bean.RequestBody;
import com.brisaria.jst.mch.common.bean.User;
import com.nordebex.ui.utils.ObjectUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

/** 请求加密拦截器 */
public class RequestEncryptInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.body() instanceof FormBody) {
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            FormBody formBody = (FormBody) request.body();
            Buffer buffer = new Buffer();
            formBody.writeTo(buffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = formBody.contentType();
            if (null != contentType) {
                charset = contentType.charset(charset);
            }
            String urlString = buffer.readString(charset);
            urlString = urlString.trim();

            String[] pairs = urlString.split("&");
            Map<String, Object> map = new ArrayMap<>();

            // isept 默认为 "1"，为其他值时额外附加签名
            String isept = "1";

            // 添加上UTK
            User user = ObjectUtils.getObject(new User());
            if (user != null) {
                // utk is put before the form pairs, so a form field named utk overwrites it.
                map.put("utk", user.getToken());
            }
            for (String s : pairs) {
                // The limit of 2 keeps any '=' inside a value, so "a=b=c" gives key a and value
                // "b=c"; a key without '=' yields length 1 and the length check keeps it out of
                // the map.
                String[] pair = s.split("=", 2);
                for (int i = 0; i < pair.length; i++) {
                    pair[i] = URLDecoder.decode(pair[i], "utf-8");
                }
                // isept is kept out of the JSON payload and only sets the flag and decides whether
                // sign is sent; for example, isept=0 passes false to RequestBody and adds sign.
                if ("isept".equals(pair[0])) {
                    isept = pair[1];
                } else if (pair.length == 2) {
                    map.put(pair[0], pair[1]);
                }
            }

            RequestBody requestBody = null;

            String json = JSON.toJSONString(map);
            try {
                requestBody = new RequestBody(json, isept.equals("1"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            bodyBuilder.add("dt", requestBody.getDt());
            bodyBuilder.add("isept", requestBody.getIsept());
            bodyBuilder.add("reqid", requestBody.getReqid());
            if (!isept.equals("1")) {
                bodyBuilder.add("sign", requestBody.getSign());
            }
            request = request.newBuilder().post(bodyBuilder.build()).build();
        }
        return chain.proceed(request);
    }
}
