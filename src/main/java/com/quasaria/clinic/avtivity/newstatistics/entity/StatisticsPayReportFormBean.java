/*
 * Holds a dated total and per-channel money rows; TotalPrice is stored, not computed from Items.
 */
package com.quasaria.clinic.avtivity.newstatistics.entity;

import java.util.List;

public class StatisticsPayReportFormBean {

    public double TotalPrice;
    public String Date;
    public List<ItemsBean> Items;

    public static class ItemsBean {

        public int ChannelID;
        public String ChannelName;
        public double Money;
    }
}
