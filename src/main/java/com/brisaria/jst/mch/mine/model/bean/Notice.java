package com.brisaria.jst.mch.mine.model.bean;

import java.io.Serializable;

/** A notice to the merchant: its title, short content, full detail and creation time (ms). */
public class Notice implements Serializable {

    private int noticeId;
    private String title;
    private String content;
    private String detail;
    private long creTime;

    public int getNoticeId() {
        return noticeId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDetail() {
        return detail;
    }

    public long getCreTime() {
        return creTime;
    }

    /** The home marquee shows a notice by its title. */
    @Override
    public String toString() {
        return title;
    }
}
