package com.brisaria.jst.mch.common.bean;

import com.brisaria.jst.mch.common.base.BaseApplication;
import com.brisaria.jst.mch.common.utils.GetDeviceId;
import com.brisaria.jst.mch.common.utils.RASUtil;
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

    /**
     * The constructor throws Exception because both public-key encryption and UTF-8 URL encoding
     * are checked failures.
     */
    public RequestBody(String dt, boolean isEncrypt) throws Exception {

        // The flag is sent as the text "true" or "false".
        this.isept = isEncrypt + "";
        //加密
        if (isEncrypt) {

            // In encrypted mode sign stays null, because only the plain body is signed.
            this.dt = RASUtil.encryptByPublicKey(dt,
                    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA3LC/Pk84nbo5HSGMo2jPbyAd/SqHwc+ta76iNi5yMv2KmJBJnvrVENHq4bj0o+WcDzw/shhc7Ye6Lcc0gK2zWnv0slR4peOcwFg2hvaSWIT/jczvZm2j9Vnunk0/ZSQqjkgZmiq/xVbLceX8q/TAR0ubMAeInHR1bpFhm1Usif4VjfBa1TLYaMTr3/0So/P1NTvAg97XrbW3rQt4+LjcXNYTnbp670V+IXydp464dO8Thk5N0eWwZr4PbTN7DnYWS6WHimSThcnOeIMEnkVWJzN1KFAC9McuN+n8/yWw03PKBAlF9cfg5fDzaTmUMB2NOj4nVJwz7K9A+UrQ+g49PQIDAQAB");
        } else {
            this.dt = dt;
            /**
             * `sign = StringEncrypt(URLEncode(参数+ 固定值))`
             */
            sign = StringEncrypt.Encrypt(URLEncoder.encode(this.dt + "SIGN_SALT_PLACEHOLDER", "UTF-8"), null);
        }
        // reqid is set in both modes from the application instance, so BaseApplication must
        // already exist.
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
