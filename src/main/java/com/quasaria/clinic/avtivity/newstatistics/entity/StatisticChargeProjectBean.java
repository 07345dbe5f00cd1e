/*
 * Holds a dated total and a list of per-type money rows; TotalPrice is stored as given, not summed
 * from Items.
 */
package com.quasaria.clinic.avtivity.newstatistics.entity;

import java.util.List;

public class StatisticChargeProjectBean {

    public double TotalPrice;
    public String Date;
    public List<ItemsBean> Items;

    public static class ItemsBean {

        public String ID;
        public String TypeName;
        public int Sort;
        public double Money;
        public boolean ConnectToGoods;
        public String HospitalCode;
    }
}
