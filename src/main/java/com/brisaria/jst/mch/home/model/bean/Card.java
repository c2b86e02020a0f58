package com.brisaria.jst.mch.home.model.bean;

/**
 * An authenticated credit card of the merchant; creTime is in epoch milliseconds.
 */
public class Card {

    private String bankName;
    private String cardholderName;
    private String cardNo;
    private String creTime;

    public String getBankName() {
        return bankName;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCreTime() {
        return creTime;
    }
}
