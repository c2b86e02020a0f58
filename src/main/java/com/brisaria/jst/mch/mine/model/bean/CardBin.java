package com.brisaria.jst.mch.mine.model.bean;

/**
 * 卡bin：isSusers 是发卡银行的 bankId
 */
public class CardBin {

    private String isSusers;

    public String getIsSusers() {
        return isSusers;
    }
}
