/*
 * Holds five double amounts, with a getter and setter for each: total inflow, its main and other
 * parts, outflow, and a sum. No relation between these values is computed or checked here, so Sum
 * holds whatever the caller or the parsed data puts in it.
 */
package com.quasaria.clinic.avtivity.newprofit.bean;

public class ProfitBean {
    private double Inflow;
    private double Inflow_Main;
    private double Inflow_Other;
    private double Outflow;
    private double Sum;


    public double getInflow() {
        return Inflow;
    }

    public void setInflow(double inflow) {
        Inflow = inflow;
    }

    public double getInflow_Main() {
        return Inflow_Main;
    }

    public void setInflow_Main(double inflow_Main) {
        Inflow_Main = inflow_Main;
    }

    public double getInflow_Other() {
        return Inflow_Other;
    }

    public void setInflow_Other(double inflow_Other) {
        Inflow_Other = inflow_Other;
    }

    public double getOutflow() {
        return Outflow;
    }

    public void setOutflow(double outflow) {
        Outflow = outflow;
    }

    public double getSum() {
        return Sum;
    }

    public void setSum(double sum) {
        Sum = sum;
    }
}
