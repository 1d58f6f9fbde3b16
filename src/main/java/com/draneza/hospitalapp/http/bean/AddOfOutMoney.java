/*
 * Serializable holder for an order amount, an order number and a string flag telling whether an
 * E-token is needed; all three are plain strings passed through getters and setters without
 * checks.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

public class AddOfOutMoney implements Serializable{

    private static final long serialVersionUID = 1L;
    /**
     *  是否需要E令牌
     */
    private String isEtoken;
    /**
     * Both fields start null, and the amount stays text, so callers parse it.
     */
    private String OrderAmount,OrderNo;
    public String getIsEtoken() {
        return isEtoken;
    }
    public String getOrderAmount() {
        return OrderAmount;
    }
    public String getOrderNo() {
        return OrderNo;
    }
    public void setIsEtoken(String isEtoken) {
        this.isEtoken = isEtoken;
    }
    public void setOrderAmount(String orderAmount) {
        OrderAmount = orderAmount;
    }
    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }
}
