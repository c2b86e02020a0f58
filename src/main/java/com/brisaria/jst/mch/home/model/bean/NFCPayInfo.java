/*
 * String-only holder for one payment exchange: amount, order id and a separate system order id,
 * this side's mobile and merchant code, an organisation id, a receive-or-pay flag, the
 * counterpart's merchant code and mobile, merchant name and goods description. Accessors only read
 * and write fields; nothing here checks the amount format or whether the counterpart fields are
 * filled.
 */
package com.brisaria.jst.mch.home.model.bean;

public class NFCPayInfo {
    /**
     * Stored as text, so no rounding or range check happens in this class; numeric handling is
     * left to callers.
     */
    private String amount;//金额
    private String orderId;//订单号
    private String sysOrderId;//系统订单号
    private String mobileNo;//手机号
    private String merchantCode;//商家号
    private String orgId;//机构号
    /**
     * Its values are not defined in this class; the from-prefixed fields below describe the other
     * party, the plain ones this side.
     */
    private String reOrPayFlag; // 收付款标志
    private String frommerchantCode; //对方商家号 接受
    /**
     * Counterpart of mobileNo, set independently of it and of frommerchantCode.
     */
    private String fromMobileNo; //对方手机号 接受
    private String merchantName;//商家名
    private String goodsDesc;//商品描述

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSysOrderId() {
        return sysOrderId;
    }

    public void setSysOrderId(String sysOrderId) {
        this.sysOrderId = sysOrderId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getReOrPayFlag() {
        return reOrPayFlag;
    }

    public void setReOrPayFlag(String reOrPayFlag) {
        this.reOrPayFlag = reOrPayFlag;
    }

    public String getFrommerchantCode() {
        return frommerchantCode;
    }

    public void setFrommerchantCode(String frommerchantCode) {
        this.frommerchantCode = frommerchantCode;
    }

    public String getFromMobileNo() {
        return fromMobileNo;
    }

    public void setFromMobileNo(String fromMobileNo) {
        this.fromMobileNo = fromMobileNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }
}
