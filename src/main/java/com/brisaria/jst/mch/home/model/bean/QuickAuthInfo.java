/*
 * Gathers what a quick merchant authentication carries in one mutable bean: merchant identity,
 * bank account and branch, location coordinates, legal person and settlement contact data, and a
 * set of images. Every field is a String that starts as null, and each setter stores its argument
 * as is, so format, range and presence are left to whoever fills or reads the object. Most images
 * come as a pair of fields, a value and a matching path, which the class keeps apart and never
 * syncs. Accessors are listed alphabetically rather than in the field groups, getters first, then
 * setters.
 */
package com.brisaria.jst.mch.home.model.bean;

/**
 * Only the default constructor exists and there is no equals, hashCode or toString, so two
 * instances with the same values are distinct objects and compare unequal with equals.
 */
public class QuickAuthInfo {
    //商户号
    private String mchNo;
    //商户户名
    private String mchName;
    //商户简称
    private String mchShortName;
    //商户编码
    private String mchCode;
    //***************************银行信息*****************************
    //开户银行编码
    private String bankCode;
    //开户银行名称
    private String bankName;
    //开户银行分行号
    private String branchCode;
    //开户银行分行名称
    private String branchName;
    //开户名称
    private String accountName;
    //银行卡号
    private String bankCardNo;
    //账户类型
    private String accountType;
    //开户省份编码
    private String bankProvinceCode;
    //开户省份名称
    private String bankProvinceName;
    //开户城市编码
    private String bankCityCode;
    //开户城市名称
    private String bankCityName;
    //经度
    private String longitude;
    //纬度
    private String latitude;
    //***************************联系人信息*****************************
    //法人姓名
    private String legalName;
    //法人证件号
    private String legalCertificateNo;
    //法人证件开始日期
    private String legalCertificateBegin;
    //法人证件截止日期
    private String legalCertificateEnd;
    //结算人手机号码
    private String settleMobile;
    //结算人身份证号码
    private String settleIdNumber;
    //法人身份证正面
    private String certificateFront;
    //法人身份证正面路径
    private String certificateFrontPath;
    //法人身份证反面
    private String certificateReverse;
    //法人身份证反面路径
    private String certificateReversePath;
    //手持身份证
    private String handHeldPhoto;
    //手持身份证路径
    private String handHeldPhotoPath;
    //对私结算授权书
    private String agreementPhoto;
    //对私结算授权书路径
    private String agreementPhotoPath;
    //银行卡首页
    private String bankCardFront;
    //银行卡首页路径
    private String bankCardFrontPath;
    //***************************商户影像信息*****************************
    //收银台照片
    private String qctCashierImg;
    //收银台照片路径
    private String qctCashierImgPath;
    //商铺门脸照片（外部）
    private String qctStoreOutside;
    //商铺门脸照片（外部）路径
    private String qctStoreOutsidePath;
    //商铺照片（内部）
    private String qctStoreInside;
    //商铺照片（内部）路径
    private String qctStoreInsidePath;
    //营业场所照片
    private String rentImg;
    //营业场所照片路径
    private String rentImgPath;
    //商户已开通线上支付的业务场景
    private String qctOlpayFlag;
    //****************************认证相关信息*****************************
    //商户认证照片
    private String recPhoto;
    //商户认证照片路径
    private String recPhotoPath;

    /**
     * accountName and legalName are separate fields, so nothing here checks that the account
     * holder matches the legal person.
     */
    public String getAccountName() {
        return accountName;
    }

    /**
     * The account type is free text; no set of allowed values is enforced, so callers must agree
     * on the codes.
     */
    public String getAccountType() {
        return accountType;
    }

    /**
     * agreementPhoto and agreementPhotoPath are read independently; a caller needing both must
     * fetch each, and either may be null while the other is set.
     */
    public String getAgreementPhoto() {
        return agreementPhoto;
    }

    public String getAgreementPhotoPath() {
        return agreementPhotoPath;
    }

    public String getBankCardFront() {
        return bankCardFront;
    }

    public String getBankCardFrontPath() {
        return bankCardFrontPath;
    }

    /**
     * Kept as a String, so leading zeros and card numbers longer than a long can hold survive
     * unchanged.
     */
    public String getBankCardNo() {
        return bankCardNo;
    }

    /**
     * The city code and city name are stored separately; changing one through its setter does not
     * update the other.
     */
    public String getBankCityCode() {
        return bankCityCode;
    }

    public String getBankCityName() {
        return bankCityName;
    }

    /**
     * Bank code and name, and branch code and name, form two code-plus-label pairs with no link
     * enforced between them or to the province and city fields.
     */
    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankProvinceCode() {
        return bankProvinceCode;
    }

    public String getBankProvinceName() {
        return bankProvinceName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    /**
     * Certificate front and reverse each follow the value-plus-path pattern; each getter hands
     * back whatever its matching setter last stored.
     */
    public String getCertificateFront() {
        return certificateFront;
    }

    public String getCertificateFrontPath() {
        return certificateFrontPath;
    }

    public String getCertificateReverse() {
        return certificateReverse;
    }

    public String getCertificateReversePath() {
        return certificateReversePath;
    }

    public String getHandHeldPhoto() {
        return handHeldPhoto;
    }

    public String getHandHeldPhotoPath() {
        return handHeldPhotoPath;
    }

    /**
     * Latitude and longitude are strings, not numbers, so no precision is lost or added here and
     * no range such as -90 to 90 is checked; a caller that needs arithmetic must parse them.
     */
    public String getLatitude() {
        return latitude;
    }

    /**
     * Start and end dates of the legal certificate are raw strings; the class does not parse them
     * or check that the start comes before the end.
     */
    public String getLegalCertificateBegin() {
        return legalCertificateBegin;
    }

    public String getLegalCertificateEnd() {
        return legalCertificateEnd;
    }

    /**
     * legalCertificateNo and settleIdNumber are distinct fields, so the legal person and the
     * settlement person may carry different numbers.
     */
    public String getLegalCertificateNo() {
        return legalCertificateNo;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * mchCode and mchNo are two separate identifiers; neither is derived from the other, so code
     * that looks a merchant up must pick the right one.
     */
    public String getMchCode() {
        return mchCode;
    }

    public String getMchName() {
        return mchName;
    }

    public String getMchNo() {
        return mchNo;
    }

    /**
     * No length limit ties the short name to the full name; both are returned exactly as set.
     */
    public String getMchShortName() {
        return mchShortName;
    }

    public String getQctCashierImg() {
        return qctCashierImg;
    }

    public String getQctCashierImgPath() {
        return qctCashierImgPath;
    }

    /**
     * Unlike the other qct-prefixed fields, this one has no Path partner; it holds the
     * online-payment scenario flag as a string whose values the class does not define.
     */
    public String getQctOlpayFlag() {
        return qctOlpayFlag;
    }

    public String getQctStoreInside() {
        return qctStoreInside;
    }

    public String getQctStoreInsidePath() {
        return qctStoreInsidePath;
    }

    public String getQctStoreOutside() {
        return qctStoreOutside;
    }

    public String getQctStoreOutsidePath() {
        return qctStoreOutsidePath;
    }

    /**
     * The certification photo pair can be set at any point; the class imposes no order between it
     * and the other groups.
     */
    public String getRecPhoto() {
        return recPhoto;
    }

    public String getRecPhotoPath() {
        return recPhotoPath;
    }

    public String getRentImg() {
        return rentImg;
    }

    public String getRentImgPath() {
        return rentImgPath;
    }

    public String getSettleIdNumber() {
        return settleIdNumber;
    }

    public String getSettleMobile() {
        return settleMobile;
    }

    /**
     * Passing null clears a value set earlier; no setter returns this, so calls cannot be chained.
     */
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * Setting the photo does not fill agreementPhotoPath; callers that need both must call both
     * setters.
     */
    public void setAgreementPhoto(String agreementPhoto) {
        this.agreementPhoto = agreementPhoto;
    }

    public void setAgreementPhotoPath(String agreementPhotoPath) {
        this.agreementPhotoPath = agreementPhotoPath;
    }

    public void setBankCardFront(String bankCardFront) {
        this.bankCardFront = bankCardFront;
    }

    public void setBankCardFrontPath(String bankCardFrontPath) {
        this.bankCardFrontPath = bankCardFrontPath;
    }

    /**
     * Any string is accepted, including blanks or non-digit text; checking the card number is up
     * to the caller.
     */
    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankCityCode(String bankCityCode) {
        this.bankCityCode = bankCityCode;
    }

    public void setBankCityName(String bankCityName) {
        this.bankCityName = bankCityName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankProvinceCode(String bankProvinceCode) {
        this.bankProvinceCode = bankProvinceCode;
    }

    public void setBankProvinceName(String bankProvinceName) {
        this.bankProvinceName = bankProvinceName;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    /**
     * Changing certificateFront leaves certificateFrontPath holding its old value, so update the
     * pair together to keep them consistent.
     */
    public void setCertificateFront(String certificateFront) {
        this.certificateFront = certificateFront;
    }

    public void setCertificateFrontPath(String certificateFrontPath) {
        this.certificateFrontPath = certificateFrontPath;
    }

    public void setCertificateReverse(String certificateReverse) {
        this.certificateReverse = certificateReverse;
    }

    public void setCertificateReversePath(String certificateReversePath) {
        this.certificateReversePath = certificateReversePath;
    }

    public void setHandHeldPhoto(String handHeldPhoto) {
        this.handHeldPhoto = handHeldPhoto;
    }

    public void setHandHeldPhotoPath(String handHeldPhotoPath) {
        this.handHeldPhotoPath = handHeldPhotoPath;
    }

    /**
     * Accepts the coordinate as text, for example "31.23"; nothing stops a value outside the valid
     * latitude range.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * The date format is whatever the caller passes, and it is not compared with the end date.
     */
    public void setLegalCertificateBegin(String legalCertificateBegin) {
        this.legalCertificateBegin = legalCertificateBegin;
    }

    public void setLegalCertificateEnd(String legalCertificateEnd) {
        this.legalCertificateEnd = legalCertificateEnd;
    }

    public void setLegalCertificateNo(String legalCertificateNo) {
        this.legalCertificateNo = legalCertificateNo;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMchCode(String mchCode) {
        this.mchCode = mchCode;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }

    public void setMchNo(String mchNo) {
        this.mchNo = mchNo;
    }

    public void setMchShortName(String mchShortName) {
        this.mchShortName = mchShortName;
    }

    public void setQctCashierImg(String qctCashierImg) {
        this.qctCashierImg = qctCashierImg;
    }

    public void setQctCashierImgPath(String qctCashierImgPath) {
        this.qctCashierImgPath = qctCashierImgPath;
    }

    /**
     * Null or any other string is stored; the class defines no list of valid scenario values.
     */
    public void setQctOlpayFlag(String qctOlpayFlag) {
        this.qctOlpayFlag = qctOlpayFlag;
    }

    public void setQctStoreInside(String qctStoreInside) {
        this.qctStoreInside = qctStoreInside;
    }

    public void setQctStoreInsidePath(String qctStoreInsidePath) {
        this.qctStoreInsidePath = qctStoreInsidePath;
    }

    public void setQctStoreOutside(String qctStoreOutside) {
        this.qctStoreOutside = qctStoreOutside;
    }

    public void setQctStoreOutsidePath(String qctStoreOutsidePath) {
        this.qctStoreOutsidePath = qctStoreOutsidePath;
    }

    public void setRecPhoto(String recPhoto) {
        this.recPhoto = recPhoto;
    }

    public void setRecPhotoPath(String recPhotoPath) {
        this.recPhotoPath = recPhotoPath;
    }

    public void setRentImg(String rentImg) {
        this.rentImg = rentImg;
    }

    public void setRentImgPath(String rentImgPath) {
        this.rentImgPath = rentImgPath;
    }

    public void setSettleIdNumber(String settleIdNumber) {
        this.settleIdNumber = settleIdNumber;
    }

    /**
     * No format check is applied to the phone number, so a leading plus sign or zeros are kept as
     * set.
     */
    public void setSettleMobile(String settleMobile) {
        this.settleMobile = settleMobile;
    }
}
