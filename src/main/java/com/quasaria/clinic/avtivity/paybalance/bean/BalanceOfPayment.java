/*
 * Carries one set of daily payment-balance figures through plain getters and setters: six money
 * amounts and four counts, with no logic linking them.
 */
package com.quasaria.clinic.avtivity.paybalance.bean;

import com.quasaria.clinic.base.BaseBean;

public class BalanceOfPayment extends BaseBean {
    /**
     * The six money fields are boxed Double, so each stays null until it is set. A getter then
     * returns null, and assigning that to a primitive double throws NullPointerException.
     */
    private Double TodayFinancialDiary;
    private Double TodayTotalPrice;
    private Double Debt;
    private Double TodayRefund;
    private Double TodayTotalRecharge;
    private Double HistoryOwe;
    /**
     * The four counts are primitive int and read as 0 when never set, so an unset count and a real
     * zero look the same.
     */
    private int TodayTotalPriceCount;
    private int TodayStayChargedCount;
    private int TodayPayPriceCount;
    private int TodayCancelCount;

    public Double getTodayFinancialDiary() {
        return TodayFinancialDiary;
    }

    /**
     * Setters assign without this. because each parameter name differs from its field only by its
     * lowercase first letter.
     */
    public void setTodayFinancialDiary(Double todayFinancialDiary) {
        TodayFinancialDiary = todayFinancialDiary;
    }

    public Double getTodayTotalPrice() {
        return TodayTotalPrice;
    }

    public void setTodayTotalPrice(Double todayTotalPrice) {
        TodayTotalPrice = todayTotalPrice;
    }

    public Double getDebt() {
        return Debt;
    }

    public void setDebt(Double debt) {
        Debt = debt;
    }

    public Double getTodayRefund() {
        return TodayRefund;
    }

    public void setTodayRefund(Double todayRefund) {
        TodayRefund = todayRefund;
    }

    public Double getTodayTotalRecharge() {
        return TodayTotalRecharge;
    }

    public void setTodayTotalRecharge(Double todayTotalRecharge) {
        TodayTotalRecharge = todayTotalRecharge;
    }

    public Double getHistoryOwe() {
        return HistoryOwe;
    }

    public void setHistoryOwe(Double historyOwe) {
        HistoryOwe = historyOwe;
    }

    public int getTodayTotalPriceCount() {
        return TodayTotalPriceCount;
    }

    public void setTodayTotalPriceCount(int todayTotalPriceCount) {
        TodayTotalPriceCount = todayTotalPriceCount;
    }

    public int getTodayStayChargedCount() {
        return TodayStayChargedCount;
    }

    public void setTodayStayChargedCount(int todayStayChargedCount) {
        TodayStayChargedCount = todayStayChargedCount;
    }

    public int getTodayPayPriceCount() {
        return TodayPayPriceCount;
    }

    public void setTodayPayPriceCount(int todayPayPriceCount) {
        TodayPayPriceCount = todayPayPriceCount;
    }

    public int getTodayCancelCount() {
        return TodayCancelCount;
    }

    public void setTodayCancelCount(int todayCancelCount) {
        TodayCancelCount = todayCancelCount;
    }

}
