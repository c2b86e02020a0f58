/*
 * Carries one merchant entry record: an id, a step number, the entry as a JSON string, summary
 * fields for the merchant and legal person, step data, a token and a number. It is also the result
 * type of AuditLoader.getAuditInfo. Accessors neither parse nor check any value.
 */
package com.brisaria.jst.mch.home.model.bean;

public class UnfinishedInfo {
    private String unfinishedId;

    /**
     * A primitive int, so the no-argument constructor leaves it at 0.
     */
    private int step;

    /**
     * Raw JSON text that nothing here parses or keeps in step with the separate summary fields
     * below.
     */
    private String mchInJson;

    private String mchName;     // 商户名称
    private String legalName;   // 法人姓名
    private String legalCertificateNo;//身份证号
    private String userMobile;  //手机号码

    private String mchCategory;

    /**
     * Another opaque string, stored and returned unchanged.
     */
    private String stepData;


    private String token;


    private String no;


    /**
     * Leaves every string null and step at 0, for callers that fill the object through setters.
     */
    public UnfinishedInfo() {
        super();
    }


    /**
     * Fills only the id, step and JSON. The name, legal-person, mobile, category, stepData, token
     * and no fields stay null until their setters run.
     */
    public UnfinishedInfo( String unfinishedId, int step, String mchInJson) {
        super();
        this.unfinishedId = unfinishedId;
        this.step = step;
        this.mchInJson = mchInJson;
    }

    public String getUnfinishedId() {
        return unfinishedId;
    }

    public void setUnfinishedId(String unfinishedId) {
        this.unfinishedId = unfinishedId;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getMchInJson() {
        return mchInJson;
    }

    public void setMchInJson(String mchInJson) {
        this.mchInJson = mchInJson;
    }


    public String getMchName() {
        return mchName;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLegalCertificateNo() {
        return legalCertificateNo;
    }

    public void setLegalCertificateNo(String legalCertificateNo) {
        this.legalCertificateNo = legalCertificateNo;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getMchCategory() {
        return mchCategory;
    }

    public void setMchCategory(String mchCategory) {
        this.mchCategory = mchCategory;
    }

    public String getStepData() {
        return stepData;
    }

    public void setStepData(String stepData) {
        this.stepData = stepData;
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }
}
