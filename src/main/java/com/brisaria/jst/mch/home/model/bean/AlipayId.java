/*
 * Pairs an Alipay service-window number with a WeChat official-account id; each is a separate
 * nullable string, so an instance may hold either, both or neither.
 */
package com.brisaria.jst.mch.home.model.bean;

public class AlipayId {
    //支付宝服务窗号
    private String alipayWkCustomerId;
    //微信公众号id
    private String wxWkCustomerId;


    public String getAlipayWkCustomerId() {
        return alipayWkCustomerId;
    }

    public String getWxWkCustomerId() {
        return wxWkCustomerId;
    }

    public void setAlipayWkCustomerId(String alipayWkCustomerId) {
        this.alipayWkCustomerId = alipayWkCustomerId;
    }

    public void setWxWkCustomerId(String wxWkCustomerId) {
        this.wxWkCustomerId = wxWkCustomerId;
    }
}
