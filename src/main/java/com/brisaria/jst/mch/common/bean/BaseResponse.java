package com.brisaria.jst.mch.common.bean;

import com.nordebex.http.model.ApiResult;

/**
 * The server's answer, once opened: respCode and respDesc, the payload in data and, for some
 * calls, a second value in others.
 */
public class BaseResponse<T> extends ApiResult<T> {

    /** respCode of a request carried out. */
    public static final String SUCCESS = "0000";
    /** respCode of a request whose session (utk) is unknown or has expired. */
    public static final String TIME_OUT = "0401";

    private String respCode;
    private String respDesc;

    /** 1 when carried out, 2 when the session timed out, 3 for any other refusal. */
    public int isSuccess() {
        if (SUCCESS.equals(respCode)) {
            return 1;
        }
        if (TIME_OUT.equals(respCode)) {
            return 2;
        }
        return 3;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    /** Takes any value: DataLoad puts "" in place of a missing payload. */
    @SuppressWarnings("unchecked")
    public void setData(Object data) {
        this.data = (T) data;
    }
}
