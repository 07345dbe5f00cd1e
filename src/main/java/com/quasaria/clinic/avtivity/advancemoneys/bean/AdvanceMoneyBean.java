/*
 * Serializable value holder for four advance-payment figures, each a double with a plain getter
 * and setter: beginning balance, inflow, outflow and ending balance. Nothing here computes the
 * ending balance or checks it against the other three, so each getter returns exactly what its
 * setter stored.
 */
package com.quasaria.clinic.avtivity.advancemoneys.bean;

import java.io.Serializable;

public class AdvanceMoneyBean implements Serializable {

 /* 期初预交余额	              BeginningBalance
    收入 	                     Inflow
    支出 	                     Outflow
    期末预交余额	              EndingBalance
*/
    private double Inflow;

    private double Outflow;

    private double BeginningBalance;

    private double EndingBalance;

    public double getInflow() {
        return Inflow;
    }

    public void setInflow(double Inflow) {
        this.Inflow = Inflow;
    }

    public double getOutflow() {
        return Outflow;
    }

    public void setOutflow(double Outflow) {
        this.Outflow = Outflow;
    }

    public double getBeginningBalance() {
        return BeginningBalance;
    }

    public void setBeginningBalance(double BeginningBalance) {
        this.BeginningBalance = BeginningBalance;
    }

    public double getEndingBalance() {
        return EndingBalance;
    }

    public void setEndingBalance(double EndingBalance) {
        this.EndingBalance = EndingBalance;
    }
}
