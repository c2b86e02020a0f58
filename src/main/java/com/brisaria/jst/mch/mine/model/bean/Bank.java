package com.brisaria.jst.mch.mine.model.bean;

import java.io.Serializable;

/**
 * A bank of the bank list; handed back from the bank picker as an Intent extra.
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
