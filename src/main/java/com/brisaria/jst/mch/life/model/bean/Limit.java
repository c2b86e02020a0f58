/*
 * Holds the quota figures that LimitService.getLimit returns inside BaseResponse and LimitLoader
 * unwraps for the life page. It carries overall, IC-card and magnetic-stripe daily limits with
 * what remains of each, plus per-card daily transaction counts.
 */
package com.brisaria.jst.mch.life.model.bean;

/**
 * 生活页首页额度情况
 */

public class Limit {
   /**
    * Every value is kept as the string received, so callers must parse it before comparing or
    * doing arithmetic, and a field the response leaves out stays null.
    */
   private String sigleDayTotalLimit;//单日限额
   private String sigleDaySurplusTotalLimit;//单日剩余限额
   private String icsigleDayLimit;//IC卡单日限额
   private String icsigleDaySurplusLimit;//IC卡单日剩余限额
   private String mcsigleDayLimit;//磁条卡单日限额
   private String mcsigleDaySurplusLimit;//磁条卡单日剩余限额
   private String icsigleCountLimit;//IC卡单日交易次数
   private String mcsigleCountLimit;//磁条卡单日交易次数

    /**
     * The accessors below pass references straight through with no validation or conversion, so an
     * empty or non-numeric string reaches the caller unchanged.
     */
    public String getSigleDayTotalLimit() {
        return sigleDayTotalLimit;
    }

    public void setSigleDayTotalLimit(String sigleDayTotalLimit) {
        this.sigleDayTotalLimit = sigleDayTotalLimit;
    }

    public String getSigleDaySurplusTotalLimit() {
        return sigleDaySurplusTotalLimit;
    }

    public void setSigleDaySurplusTotalLimit(String sigleDaySurplusTotalLimit) {
        this.sigleDaySurplusTotalLimit = sigleDaySurplusTotalLimit;
    }

    public String getIcsigleDayLimit() {
        return icsigleDayLimit;
    }

    public void setIcsigleDayLimit(String icsigleDayLimit) {
        this.icsigleDayLimit = icsigleDayLimit;
    }

    public String getIcsigleDaySurplusLimit() {
        return icsigleDaySurplusLimit;
    }

    public void setIcsigleDaySurplusLimit(String icsigleDaySurplusLimit) {
        this.icsigleDaySurplusLimit = icsigleDaySurplusLimit;
    }

    public String getMcsigleDayLimit() {
        return mcsigleDayLimit;
    }

    public void setMcsigleDayLimit(String mcsigleDayLimit) {
        this.mcsigleDayLimit = mcsigleDayLimit;
    }

    public String getMcsigleDaySurplusLimit() {
        return mcsigleDaySurplusLimit;
    }

    public void setMcsigleDaySurplusLimit(String mcsigleDaySurplusLimit) {
        this.mcsigleDaySurplusLimit = mcsigleDaySurplusLimit;
    }

    public String getIcsigleCountLimit() {
        return icsigleCountLimit;
    }

    public void setIcsigleCountLimit(String icsigleCountLimit) {
        this.icsigleCountLimit = icsigleCountLimit;
    }

    public String getMcsigleCountLimit() {
        return mcsigleCountLimit;
    }

    public void setMcsigleCountLimit(String mcsigleCountLimit) {
        this.mcsigleCountLimit = mcsigleCountLimit;
    }
}
