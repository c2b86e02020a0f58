package com.brisaria.jst.mch.life.model.bean;

/**
 * A trade as the trade list and detail screens read it: amounts in yuan and codes as text,
 * creTime in ms.
 */
public class Trade {

    private String orderId;
    private String name;
    private String tradeType;
    private String tradeTypeStr;
    private String tradeAmount;
    private String tradeStatus;
    private String respMsg;
    private String tradeDate;
    private String tradeTime;
    private String mchName;
    private String mchCode;
    private String terminalNo;
    private String settleStatus;
    private String settleType;
    private String payState;
    private String feeAmount;
    private String fee;
    private String totalFee;
    private String tradeFee;
    private String remark;
    private String serverCode;
    private String payBankName;
    private String payBankNo;
    private String payCardAttr;
    private String ext3;
    private long creTime;

    public String getOrderId() {
        return orderId;
    }

    public String getName() {
        return name;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getTradeTypeStr() {
        return tradeTypeStr;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public String getTradeTime() {
        return tradeTime;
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

    public String getSettleStatus() {
        return settleStatus;
    }

    public String getSettleType() {
        return settleType;
    }

    public String getPayState() {
        return payState;
    }

    public String getFeeAmount() {
        return feeAmount;
    }

    public String getFee() {
        return fee;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getTradeFee() {
        return tradeFee;
    }

    public String getRemark() {
        return remark;
    }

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

    public String getExt3() {
        return ext3;
    }

    public long getCreTime() {
        return creTime;
    }
}
