/*
 * Unwraps a server response in an RxJava map step: status 2 becomes a TimeOut, status 3 becomes a
 * Fault carrying the code and description, and any other status yields the data.
 */
package com.brisaria.jst.mch.common.http;

import com.brisaria.jst.mch.common.bean.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public class DataLoad<D> implements Function<BaseResponse<D>, D> {

    @Override
    public D apply(BaseResponse<D> baseResponse) throws Exception {
        if (baseResponse.isSuccess() == 2) { // 超时
            throw new TimeOut(baseResponse.getRespDesc());
        } else if (baseResponse.isSuccess() == 3) {
            throw new Fault(baseResponse.getRespCode(), baseResponse.getRespDesc());
        } else {
            // A null payload is swapped for an empty string before returning, so this path does
            // not return null.
            if (baseResponse.getData() == null) {
                baseResponse.setData("");
            }
            return baseResponse.getData();
        }
    }
}
