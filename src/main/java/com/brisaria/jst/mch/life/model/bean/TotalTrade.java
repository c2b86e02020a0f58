package com.brisaria.jst.mch.life.model.bean;

/** The trades of a date range in sum: their count and their amount (yuan, as text). */
public class TotalTrade {

    private String totalCount;
    private String totalAmount;

    public String getTotalCount() {
        return totalCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
