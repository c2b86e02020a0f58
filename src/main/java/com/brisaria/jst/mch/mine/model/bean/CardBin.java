package com.brisaria.jst.mch.mine.model.bean;

/**
 * The card-bin lookup of a card number: isSusers is the id of the bank that issued it, empty when
 * the number is not recognised.
 */
public class CardBin {

    private String isSusers;

    public String getIsSusers() {
        return isSusers;
    }
}
