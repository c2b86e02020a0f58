package com.brisaria.jst.mch.common.bean;

/**
 * The envelope of an encrypted answer: msg is the BaseResponse JSON encrypted with the server's
 * private key (Base64), sign its signature of msg.
 */
public class ResultBody {

    private String msg;
    private String sign;

    public String getMsg() {
        return msg;
    }

    public String getSign() {
        return sign;
    }
}
