package com.brisaria.jst.mch.common.bean;

/**
 * What the OCR service read from an uploaded photo: the upload's id and path, and by the photo's
 * kind the bank card's number or the ID card's validity (yyyyMMdd, the end "长期" for a
 * long-term card).
 */
public class OcrResult {

    private String fileId;
    private String filePath;
    private String cardNo;
    private String signDate;
    private String invalidDate;

    public String getFileId() {
        return fileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getSignDate() {
        return signDate;
    }

    public String getInvalidDate() {
        return invalidDate;
    }
}
