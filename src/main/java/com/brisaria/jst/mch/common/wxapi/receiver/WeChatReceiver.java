/*
 * Receives broadcasts and hands the intent's "code" string extra to the WeChatCallBack given at
 * construction, once per broadcast.
 */
package com.brisaria.jst.mch.common.wxapi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brisaria.jst.mch.common.wxapi.receiver.i.WeChatCallBack;

public class WeChatReceiver extends BroadcastReceiver {

    private WeChatCallBack iWeChatLogin;

    public WeChatReceiver(WeChatCallBack iWeChatLogin) {
        this.iWeChatLogin = iWeChatLogin;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String code = intent.getStringExtra("code");
        // A broadcast without a "code" extra passes null on unchanged; a null callback makes this
        // call throw NullPointerException.
        iWeChatLogin.weChatCallBack(code);
    }
}
