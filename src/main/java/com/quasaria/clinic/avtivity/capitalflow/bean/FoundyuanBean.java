/*
 * Carries four double amounts (inflow, outflow, beginning balance and ending balance) with plain
 * accessors, and FoundmodeListBean names this class as the result type of its head-statistics
 * request.
 */
package com.quasaria.clinic.avtivity.capitalflow.bean;

import java.io.Serializable;

public class FoundyuanBean implements Serializable {

    /**
     * Fields default to 0.0, and no field is derived from another, so the ending balance is never
     * computed from the other three here.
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
