/*
 * Holds a product with its cost limits, counters, down payment scale tiers and instalment options
 * as nested objects.
 */
package com.quasaria.clinic.avtivity.golden.bean;

import java.util.List;

public class ProductListNewBean {

    public String ProductId;
    public String ProductName;
    public int PreNumber;
    public int MaxNumber;
    public int NowNumber;
    public int Status;
    public int ProductType;
    public double DownPayments;
    public double AllowMaxCost;
    public double AllowMinCost;
    public double DownPaymentsScale;
    public int SkipStep;
    public List<DownPaymentsScaleListBean> DownPaymentsScaleList;
    /**
     * Each InstalmentsNumBean joins the period count Num to its rebate value and its fee bearer
     * type.
     */
    public List<InstalmentsNumBean> InstalmentsNum;

    /**
     * Each tier pairs a double Start with int MaxLoan and Ratio values.
     */
    public static class DownPaymentsScaleListBean {

        public double Start;
        public int MaxLoan;
        public int Ratio;
    }

    public static class InstalmentsNumBean {

        public int Num;
        public double PartnerRebateValue;
        public int InterestAssumeType;
    }
}
