package com.brisaria.jst.mch.home.model.bean;

/** A picture advert of the home page. */
public class Banner {

    private String imgSrc;

    public String getImgSrc() {
        return imgSrc;
    }
}
