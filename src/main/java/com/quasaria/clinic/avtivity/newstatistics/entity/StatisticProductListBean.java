/*
 * Holds a dated product report: a total price, a total count kept as a double, and per-product
 * rows of Num and Price, with no logic.
 */
package com.quasaria.clinic.avtivity.newstatistics.entity;

import java.util.List;

public class StatisticProductListBean {

    public double TotalPrice;
    public double TotalNum;
    public String Date;
    public List<ItemsBean> Items;

    public static class ItemsBean {

        public int ProductId;
        public String ProductName;
        public int Num;
        public double Price;
    }
}
