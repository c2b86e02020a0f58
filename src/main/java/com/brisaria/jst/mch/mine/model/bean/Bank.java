package com.brisaria.jst.mch.mine.model.bean;

import java.io.Serializable;

/**
 * 银行
 */
public class Bank implements Serializable {

    private String bankId;
    private String bankName;

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }
}
