/*
 * Carries one trade record as plain fields read through getters, with no setters and no logic.
 * Amounts, fees and codes stay strings and are never parsed here. Status and failure details come
 * in overlapping groups: payState and tradeStatus use different code sets, remark and respMsg both
 * hold a failure reason, and totalFee, tradeFee, feeAmount and fee are separate fee fields.
 */
package com.brisaria.jst.mch.life.model.bean;

/**
 * 交易记录 (POS与扫码交易共用)
 */

public class Trade {
    //订单号
    private String orderId;
    //交易名称
    private String name;
    //交易金额
    private String tradeAmount;
    //交易日期 yyyy-MM-dd
    private String tradeDate;
    //交易时间 HH:mm:ss
    private String tradeTime;
    //创建时间(毫秒)
    private long creTime;
    //商户名称
    private String mchName;
    //商户编号
    private String mchCode;
    //终端号
    private String terminalNo;
    //支付方式 10001刷卡 10002微信 10003NFC 10004支付宝 10005银联二维码
    private String serverCode;
    //付款银行
    private String payBankName;
    //付款卡号
    private String payBankNo;
    //卡类型 1借记卡 2贷记卡
    private String payCardAttr;
    //结算方式
    private String settleType;
    //支付状态 S成功 F失败 I交易中
    private String payState;
    //失败原因
    private String remark;
    //手续费
    private String totalFee;
    //贷记卡手续费
    private String tradeFee;
    //交易流水
    private String ext3;
    //扫码类型 1支付宝主扫 2支付宝被扫 3微信主扫 4微信被扫
    private String tradeType;
    //交易类型名称
    private String tradeTypeStr;
    //交易状态 00成功 01待支付 02失败 03生成二维码成功 04生成二维码失败
    private String tradeStatus;
    //结算状态 0-7
    private String settleStatus;
    //手续费
    private String feeAmount;
    //费率手续费
    private String fee;
    //失败原因
    private String respMsg;

    public String getOrderId() {
        return orderId;
    }

    public String getName() {
        return name;
    }

    /**
     * Text, not a number, so any sum or comparison has to parse it first and handle null.
     */
    public String getTradeAmount() {
        return tradeAmount;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    /**
     * The only numeric field, holding creation time in milliseconds. It is kept apart from the
     * text tradeDate ("yyyy-MM-dd") and tradeTime ("HH:mm:ss").
     */
    public long getCreTime() {
        return creTime;
    }

    public String getMchName() {
        return mchName;
    }

    public String getMchCode() {
        return mchCode;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    /**
     * Compare the code as text, e.g. "10004".equals(getServerCode()) for Alipay; nothing in this
     * class maps codes to names.
     */
    public String getServerCode() {
        return serverCode;
    }

    public String getPayBankName() {
        return payBankName;
    }

    public String getPayBankNo() {
        return payBankNo;
    }

    public String getPayCardAttr() {
        return payCardAttr;
    }

    public String getSettleType() {
        return settleType;
    }

    /**
     * Uses single letters (S, F, I), while getTradeStatus uses two-digit codes such as "00" for
     * success, so the two cannot be compared with each other.
     */
    public String getPayState() {
        return payState;
    }

    public String getRemark() {
        return remark;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getTradeFee() {
        return tradeFee;
    }

    public String getExt3() {
        return ext3;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getTradeTypeStr() {
        return tradeTypeStr;
    }

    /**
     * A two-character string: "0" is not the same value as "00".
     */
    public String getTradeStatus() {
        return tradeStatus;
    }

    public String getSettleStatus() {
        return settleStatus;
    }

    public String getFeeAmount() {
        return feeAmount;
    }

    public String getFee() {
        return fee;
    }

    /**
     * Holds a failure reason like getRemark; the two are separate fields and neither is filled
     * from the other.
     */
    public String getRespMsg() {
        return respMsg;
    }
}
