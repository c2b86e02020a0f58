/*
 * Builds the wrapper sent as a request body. The data is either encrypted with the server's public
 * key or left plain and paired with a sign digest. The wrapper also carries the encryption flag as
 * text and a device-derived request id.
 */
package com.brisaria.jst.mch.common.bean;

import com.brisaria.jst.mch.common.base.BaseApplication;
import com.brisaria.jst.mch.common.http.ServerConfig;
import com.nordebex.http.util.GetDeviceId;
import com.nordebex.http.util.RASUtil;
import com.brisaria.jst.mch.common.utils.StringEncrypt;

import java.net.URLEncoder;

/**
 * 包装 请求Body
 */

public class RequestBody {

    private String dt;

    private String sign;

    private String isept;

    private String reqid;

    public RequestBody(String dt, boolean isEncrypt) throws Exception {

        // isept becomes "true" or "false", which tells the receiver which branch built dt.
        this.isept = isEncrypt + "";
        //加密
        if (isEncrypt) {

            // When encrypting, sign is never assigned and stays null.
            this.dt = RASUtil.encryptByPublicKey(dt, ServerConfig.serverKey());
        } else {
            this.dt = dt;
            /**
             * `sign = StringEncrypt(URLEncode(参数+ 固定值))`
             */
            sign = StringEncrypt.Encrypt(URLEncoder.encode(this.dt + "SIGN_SALT_PLACEHOLDER", "UTF-8"), null);
        }
        reqid = GetDeviceId.getDeviceId(BaseApplication.getIns());
    }

    public String getDt() {
        return dt;
    }

    public String getIsept() {
        return isept;
    }

    public String getSign() {
        return sign;
    }

    public String getReqid() {
        return reqid;
    }
}
