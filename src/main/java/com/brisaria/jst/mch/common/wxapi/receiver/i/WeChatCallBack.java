/*
 * Single-method callback taking a code string, which WeChatReceiver supplies from each broadcast
 * it receives.
 */
package com.brisaria.jst.mch.common.wxapi.receiver.i;

public interface WeChatCallBack {
    void weChatCallBack(String code);
}
