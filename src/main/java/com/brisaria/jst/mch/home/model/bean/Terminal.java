/*
 * Describes one terminal device: its ids, the merchant it is bound to, model and vendor details,
 * activation state and times, fees, trade counts, withdrawal permission and deposit. It is a plain
 * bean whose values are only stored and returned through accessors, with no validation or derived
 * values. Unlike Settlement it does not implement Serializable.
 */
package com.brisaria.jst.mch.home.model.bean;

public class Terminal {
/**
 * A primitive int, so a device whose id was never set reads as 0, not null.
 */
private int deviceId;
private String activateStatus; //激活状态
private String deviceSn;//机器号
private String terminalNo;// 终端号
private String mchCode;//商户号
private String mchName;// 商户名称
/**
 * bindTime and activateTime are raw longs that read 0 until set; no unit or conversion is applied
 * anywhere in this class.
 */
private long bindTime;//终端绑定时间
private String modelName;// 设备型号
private String modelNo;// 型号代码
private String deviceType;//设备类型
private long activateTime;// 激活时间
/**
 * The fee and both trade counts are Strings, so a caller doing arithmetic must parse them. A null
 * or non-numeric value passes through here untouched.
 */
private String feePayable; //设备费用
private String tradeOrderCount; //交易笔数
/**
 * Stored separately from tradeOrderCount; neither value is computed from the other.
 */
private String sumTradeNum; //总交易笔数

    private String vendorName;//厂商名称
    private String showVoucher;//激活凭证
    /**
     * A String like the other flags here, with no allowed values defined in this class.
     */
    private String withdrawAuth; //提现权限
    /**
     * Held as a String here, while WithdrawStatus holds a field of the same name as an Integer, so
     * moving a value between them needs a conversion.
     */
    private String depositAmount;//保证金数额


    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getActivateStatus() {
        return activateStatus;
    }

    public void setActivateStatus(String activateStatus) {
        this.activateStatus = activateStatus;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public String getMchCode() {
        return mchCode;
    }

    public void setMchCode(String mchCode) {
        this.mchCode = mchCode;
    }

    public String getMchName() {
        return mchName;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }

    public long getBindTime() {
        return bindTime;
    }

    public void setBindTime(long bindTime) {
        this.bindTime = bindTime;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelNo() {
        return modelNo;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public long getActivateTime() {
        return activateTime;
    }

    public void setActivateTime(long activateTime) {
        this.activateTime = activateTime;
    }

    public String getFeePayable() {
        return feePayable;
    }

    public void setFeePayable(String feePayable) {
        this.feePayable = feePayable;
    }

    public String getTradeOrderCount() {
        return tradeOrderCount;
    }

    public void setTradeOrderCount(String tradeOrderCount) {
        this.tradeOrderCount = tradeOrderCount;
    }

    public String getSumTradeNum() {
        return sumTradeNum;
    }

    public void setSumTradeNum(String sumTradeNum) {
        this.sumTradeNum = sumTradeNum;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getShowVoucher() {
        return showVoucher;
    }

    public void setShowVoucher(String showVoucher) {
        this.showVoucher = showVoucher;
    }

    public String getWithdrawAuth() {
        return withdrawAuth;
    }

    public void setWithdrawAuth(String withdrawAuth) {
        this.withdrawAuth = withdrawAuth;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }
}
