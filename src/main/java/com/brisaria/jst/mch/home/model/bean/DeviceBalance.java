/*
 * Holds one withdrawal record: account name and number, processing status, rejection message and
 * creation time, with plain accessors and no checks.
 */
package com.brisaria.jst.mch.home.model.bean;

public class DeviceBalance {
    private String withdrawName;  //  账户设备名称
    private String withdrawNo;      //    账户
    private String handleStatus;    // 处理状态
    private String rejectMsg;  //失败原因
    /**
     * Boxed Long, unlike the primitive long creTime in Audit and Merchant, so it can be null;
     * unboxing a null getCreTime result into a long throws NullPointerException.
     */
    private Long creTime;  //  退货时间

    public String getWithdrawNo() {
        return withdrawNo;
    }

    public void setWithdrawNo(String withdrawNo) {
        this.withdrawNo = withdrawNo;
    }

    public String getWithdrawName() {
        return withdrawName;
    }

    public void setWithdrawName(String withdrawName) {
        this.withdrawName = withdrawName;
    }

    public Long getCreTime() {
        return creTime;
    }

    public void setCreTime(Long creTime) {
        this.creTime = creTime;
    }

    public String getHandleStatus() {
        return handleStatus;
    }

    public void setHandleStatus(String handleStatus) {
        this.handleStatus = handleStatus;
    }

    public String getRejectMsg() {
        return rejectMsg;
    }

    public void setRejectMsg(String rejectMsg) {
        this.rejectMsg = rejectMsg;
    }
}
