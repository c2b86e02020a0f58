/*
 * Mutable holder for login and registration input: account, password, SMS code, device serial,
 * login type, pending record id, token, phone number, forgot-password flag, OCR key and agreement
 * flag. Every field is a String with a plain getter and setter and no validation, so unset fields
 * are null.
 */
package com.brisaria.jst.mch.common.bean;

/**
 * 用户实体
 */

public class User {
    //用户用于登录的账号
    private String account;
    //密码
    private String password;
    //手机验证码
    private String inputCode;
    //手机串号
    private String mobileSerialNum;
    //0：第一次登录进行密码初始化,1:是等于下次登录密码
    private String loginType;
    //提交审核 或者 带编辑时 的记录id
    private String unfinishedId;
    //登录token
    private String token;
    //手机号
    private String tel;
    //忘记密码标记
    private String isForget;
    //阿里OCR卡号 ocrKey
    private String ocrKey;
    //是否阅读协议 yes no
    private String isAgree;

    /**
     * Holds "0" when the first login must initialise the password and "1" otherwise, per the field
     * comment; no check enforces these values.
     */
    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getMobileSerialNum() {
        return mobileSerialNum;
    }

    public void setMobileSerialNum(String mobileSerialNum) {
        this.mobileSerialNum = mobileSerialNum;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getInputCode() {
        return inputCode;
    }

    public void setInputCode(String inputCode) {
        this.inputCode = inputCode;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }


    public String getPassword() {
        return password;
    }

    /**
     * Stores the value exactly as given; no hashing or trimming happens here.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Holds whatever token was last set; this class never clears it.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUnfinishedId() {
        return unfinishedId;
    }

    public void setUnfinishedId(String unfinishedId) {
        this.unfinishedId = unfinishedId;
    }

    /**
     * isForget is a String flag whose accepted values are not checked here.
     */
    public String getIsForget() {
        return isForget;
    }

    public void setIsForget(String isForget) {
        this.isForget = isForget;
    }

    public String getOcrKey() {
        return ocrKey;
    }

    public void setOcrKey(String ocrKey) {
        this.ocrKey = ocrKey;
    }

    /**
     * Expected to be "yes" or "no" per the field comment; any other string, or null, is stored
     * unchanged.
     */
    public String getIsAgree() {
        return isAgree;
    }

    public void setIsAgree(String isAgree) {
        this.isAgree = isAgree;
    }
}
