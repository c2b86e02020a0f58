/*
 * Holds a share link together with the title and content that go with it; read through getters
 * only.
 */
package com.brisaria.jst.mch.mine.model.bean;

/**
 * 推荐有奖的分享链接
 */
public class Share {

    private String shareUrl;
    private String title;
    private String content;

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
