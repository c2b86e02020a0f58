package com.brisaria.jst.mch.home.model.bean;

/** A picture advert of the home page. */
public class Banner {

    private String imgSrc;

    private String imgUrl;

    public String getImgSrc() {
        return imgSrc;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
