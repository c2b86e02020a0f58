/*
 * Wraps the WeChat Open SDK. The constructor creates an IWXAPI for APP_ID and registers it.
 * wxShareUrl builds a webpage message and sends it as a request, or stops with a toast when the
 * WeChat app is not installed.
 */
package com.brisaria.jst.mch.common.wxapi;

import android.content.Context;

import com.brisaria.jst.mch.common.widget.PromptToast;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享：网页链接分享给好友（0）或朋友圈（1），由微信客户端完成
 */
public class WeChatUtil {

    /**
     * 微信开放平台的 AppID（本工程未给出，待填）
     */
    public static final String APP_ID = "wx0000000000000000";

    private Context context;
    private IWXAPI api;

    public WeChatUtil(Context context) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        // Registered once here, before any share request is sent.
        api.registerApp(APP_ID);
    }

    public void wxShareUrl(int scene, String url, String title, String content) {
        if (!api.isWXAppInstalled()) {
            PromptToast.makeText(context, "您还未安装微信客户端", false).show();
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Time-based, so each request carries its own transaction tag.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only 0 picks a chat session; 1 and any other value go to the timeline.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
