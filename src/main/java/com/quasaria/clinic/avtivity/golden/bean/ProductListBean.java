/*
 * Holds product limits, counters, a status and the instalment options offered.
 */
package com.quasaria.clinic.avtivity.golden.bean;

import java.util.List;

public class ProductListBean {

    public String ProductId;
    public String ProductName;
    public double AllowMaxCost;
    public double AllowMinCost;
    public double DownPaymentsScale;
    public int MaxNumber;
    public int PreNumber;
    public int NowNumber;
    public int Status;     //是否禁用(0-正常，1-禁用)
    public int ProductType;
    public String DownPayments;
    /**
     * Instalment options are plain Strings here, while ProductListNewBean uses typed objects.
     */
    public List<String> InstalmentsNum;
}
