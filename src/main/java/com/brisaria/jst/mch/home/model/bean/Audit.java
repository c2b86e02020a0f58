/*
 * Merchant audit record whose fields sit behind plain accessors, plus a getItemType mapping that
 * turns the string auditStatus and bindStatus into one of four int constants for MultiItemEntity
 * consumers. Only those two fields affect the mapping; the others are carried unchanged.
 */
package com.brisaria.jst.mch.home.model.bean;

import com.brisaria.jst.mch.common.bean.MultiItemEntity;

public class Audit implements MultiItemEntity {

    /**
     * Item type codes returned by getItemType; ING also serves as the fallback for any status that
     * matches no case.
     */
    public static final int ING = 1;//审核中
    public static final int SUCCESS = 2;//认证通过
    public static final int FAIL = 3;//认证失败
    public static final int UNBIND = 4;//待绑定


    private String mchCode;
    private String mchName;
    private String mchCategory;
    private String mchNo;
    private long creTime;
    private String bindStatus;
    /**
     * Compared against exact literals in getItemType, case-sensitively, so null, empty or
     * lower-case values match nothing and fall through to ING.
     */
    private String auditStatus;
    private int bindDeviceCount;
    private String creditCardCertification;
    private String alipayStatus;
    private String wechatStatus;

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

    public String getMchNo() {
        return mchNo;
    }

    public void setMchNo(String mchNo) {
        this.mchNo = mchNo;
    }

    public long getCreTime() {
        return creTime;
    }

    public void setCreTime(long creTime) {
        this.creTime = creTime;
    }

    public String getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getBindDeviceCount() {
        return bindDeviceCount;
    }

    public void setBindDeviceCount(int bindDeviceCount) {
        this.bindDeviceCount = bindDeviceCount;
    }

    public String getCreditCardCertification() {
        return creditCardCertification;
    }

    public void setCreditCardCertification(String creditCardCertification) {
        this.creditCardCertification = creditCardCertification;
    }

    public String getAlipayStatus() {
        return alipayStatus;
    }

    public void setAlipayStatus(String alipayStatus) {
        this.alipayStatus = alipayStatus;
    }

    public String getWechatStatus() {
        return wechatStatus;
    }

    public void setWechatStatus(String wechatStatus) {
        this.wechatStatus = wechatStatus;
    }

    public String getMchCategory() {
        return mchCategory;
    }

    public void setMchCategory(String mchCategory) {
        this.mchCategory = mchCategory;
    }

    /**
     * Checks auditStatus first and reads bindStatus only when auditStatus is "S". Example: "S"
     * with bindStatus "N" gives UNBIND (4); "S" with bindStatus null or "Y" gives SUCCESS (2); "F"
     * gives FAIL (3); "ING", null, "" or "s" give ING (1).
     */
    @Override
    public int getItemType() {
        if ("ING".equals(auditStatus)) {
            return ING;
        }
        if ("S".equals(auditStatus)) {
            // Any bindStatus other than exactly "N", null included, counts as bound and yields
            // SUCCESS.
            if ("N".equals(bindStatus)) {
                return UNBIND;
            } else {
                return SUCCESS;
            }
        }
        if ("F".equals(auditStatus)) {
            return FAIL;
        }
        // Reached for every auditStatus other than "ING", "S" and "F", so an unexpected status
        // shows as ING instead of throwing.
        return ING;
    }
}
