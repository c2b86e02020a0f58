/*
 * Holds one day's trade count and trade amount, both as text and read through getters only.
 */
package com.brisaria.jst.mch.life.model.bean;

/**
 * 按日期的交易汇总
 */

public class TotalTrade {
    //交易笔数
    private String totalCount;
    //交易金额
    private String totalAmount;

    public String getTotalCount() {
        return totalCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
