/*
 * Pairs a deposit amount with a handling-status string, two independent values behind plain
 * accessors.
 */
package com.brisaria.jst.mch.home.model.bean;

public class WithdrawStatus {
   /**
    * Integer rather than int, so a missing amount reads as null, and unboxing it to int would
    * throw NullPointerException.
    */
   private Integer depositAmount;
   private String  handleStatus;

    public Integer getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(Integer depositAmount) {
        this.depositAmount = depositAmount;
    }

    public String getHandleStatus() {
        return handleStatus;
    }

    public void setHandleStatus(String handleStatus) {
        this.handleStatus = handleStatus;
    }
}
