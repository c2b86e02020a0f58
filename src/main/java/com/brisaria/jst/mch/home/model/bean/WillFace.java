/*
 * Holds a face-recognition status, its H5 jump URL and its serial number.
 */
package com.brisaria.jst.mch.home.model.bean;

/**
 * Fields are independent and default to null, so a status can be set without a URL or order
 * number.
 */
public class WillFace {
    //人脸识别状态
    private String willFaceStatus;
    //人脸识别跳转URL
    private String willFaceH5Url;
    //人脸识别对应的流水号
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getWillFaceH5Url() {
        return willFaceH5Url;
    }

    public String getWillFaceStatus() {
        return willFaceStatus;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setWillFaceH5Url(String willFaceH5Url) {
        this.willFaceH5Url = willFaceH5Url;
    }

    public void setWillFaceStatus(String willFaceStatus) {
        this.willFaceStatus = willFaceStatus;
    }
}
