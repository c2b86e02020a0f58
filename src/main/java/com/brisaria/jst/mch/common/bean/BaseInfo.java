/*
 * Mutable holder for a merchant's basic profile: avatar, codes, names, contact numbers, stage,
 * review status and feature flags. Each value is kept as a String with a plain getter and setter.
 * Nothing is validated or converted, so coded values such as graStatus and mallAuth stay as the
 * raw strings given, and unset fields are null.
 */
package com.brisaria.jst.mch.common.bean;

/**
 * 基本信息
 */

public class BaseInfo {
    //头像
    private String headImg;
    //商户编号
    private String mchCode;
    //商户姓名
    private String mchName;
    //商户法人
    private String legalName;
    //登录账号
    private String account;
    //第一部手机号
    private String mobile;
    //客服电话
    private String serviceTel;
    //商户账号
    private String mchNo;
    //商户阶段
    private String stage;
    //普通商户：00 | 集团商户：01
    private String graStatus;
    //审核状态
    private String auditStatus;
    /**
     * Stored as a raw string; no date parsing happens here.
     */
    private String expectDate;
    //推荐人手机号
    private String recommendMobile;
    //旺销客服链接
    private String xwServiceUrl;
    //是否有功能权限 1有,0 无
    private String mallAuth;
    //经办人联系电话
    private String dirContactTel;

    //注册手机号码
    private String userMobile;

    /**
     * userMobile is kept separate from mobile; setting one never changes the other.
     */
    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMchCode() {
        return mchCode;
    }

    public void setMchCode(String mchCode) {
        this.mchCode = mchCode;
    }


    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getExpectDate() {
        return expectDate;
    }

    public void setExpectDate(String expectDate) {
        this.expectDate = expectDate;
    }


    /**
     * Returns the raw code, "00" for an ordinary merchant or "01" for a group merchant per the
     * field comment, so callers compare it with equals rather than ==.
     */
    public String getGraStatus() {
        return graStatus;
    }

    public void setGraStatus(String graStatus) {
        this.graStatus = graStatus;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }


    public String getMchNo() {
        return mchNo;
    }

    public void setMchNo(String mchNo) {
        this.mchNo = mchNo;
    }

    /**
     * The stage value is returned as set; this class does not interpret it.
     */
    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    /**
     * Returned as received; this class does not interpret review status values.
     */
    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getMchName() {
        return mchName;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }


    public String getRecommendMobile() {
        return recommendMobile;
    }

    public void setRecommendMobile(String recommendMobile) {
        this.recommendMobile = recommendMobile;
    }

    /**
     * A string, not a boolean: "1" grants the feature and "0" does not, and null means it was
     * never set.
     */
    public String getMallAuth() {
        return mallAuth;
    }

    public void setMallAuth(String mallAuth) {
        this.mallAuth = mallAuth;
    }

    /**
     * Plain string; nothing here checks that it is a well-formed URL.
     */
    public String getXwServiceUrl() {
        return xwServiceUrl;
    }

    public void setXwServiceUrl(String xwServiceUrl) {
        this.xwServiceUrl = xwServiceUrl;
    }

    public String getDirContactTel() {
        return dirContactTel;
    }

    public void setDirContactTel(String dirContactTel) {
        this.dirContactTel = dirContactTel;
    }

}
