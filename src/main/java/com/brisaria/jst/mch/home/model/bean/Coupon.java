/*
 * Serializable summary of coupon use: used, total and balance amounts as strings, plus a list of
 * per-order CouponOrder entries. CouponOrder is a non-static inner class, so each instance holds a
 * hidden reference to an enclosing Coupon and serializing an entry also serializes that Coupon,
 * which is why both classes must stay Serializable. The list itself serializes only if its runtime
 * implementation is Serializable.
 */
package com.brisaria.jst.mch.home.model.bean;

import java.io.Serializable;
import java.util.List;

public class Coupon implements Serializable {
    /**
     * Amounts are strings, so any arithmetic needs parsing by the caller and no rounding happens
     * in this class.
     */
    private String useAmount;
    private String totalAmount;
    private String balance;
    /**
     * May be null when never set; the getter returns the stored list itself, so changes made
     * through it show up in this Coupon.
     */
    private List<CouponOrder> list;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getUseAmount() {
        return useAmount;
    }

    public void setUseAmount(String useAmount) {
        this.useAmount = useAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<CouponOrder> getList() {
        return list;
    }

    public void setList(List<CouponOrder> list) {
        this.list = list;
    }

    /**
     * As an inner class it can only be created through an enclosing Coupon instance, as in
     * outer.new CouponOrder().
     */
    public class CouponOrder implements Serializable {
        private String orderNo; //订单号
        private String deductionAmount;      //抵扣金额
        private String tradeAmout;        //订单总额
        private String operationStatus;       //补贴状态
        /**
         * Time is kept as a string here, unlike the numeric creTime fields in Audit and
         * DeviceBalance.
         */
        private String outsideTime;          //时间
        private String activityTransType; //操作类型

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getDeductionAmount() {
            return deductionAmount;
        }

        public void setDeductionAmount(String deductionAmount) {
            this.deductionAmount = deductionAmount;
        }

        public String getTradeAmout() {
            return tradeAmout;
        }

        public void setTradeAmout(String tradeAmout) {
            this.tradeAmout = tradeAmout;
        }

        public String getOperationStatus() {
            return operationStatus;
        }

        public void setOperationStatus(String operationStatus) {
            this.operationStatus = operationStatus;
        }

        public String getOutsideTime() {
            return outsideTime;
        }

        public void setOutsideTime(String outsideTime) {
            this.outsideTime = outsideTime;
        }

        public String getActivityTransType() {
            return activityTransType;
        }

        public void setActivityTransType(String activityTransType) {
            this.activityTransType = activityTransType;
        }
    }
}
