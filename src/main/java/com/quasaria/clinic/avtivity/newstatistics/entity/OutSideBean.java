package com.quasaria.clinic.avtivity.newstatistics.entity;

import java.util.List;

/**
 * Outside processing report (/Statistics/AllProcess, /Statistics/PersonProcess): fees
 * (TotalPrice) and pieces (TotalNum), overall and per Items row (a doctor, or a date for one
 * doctor).
 */
public class OutSideBean {

    private double TotalPrice;
    private int TotalNum;
    private List<ItemsBean> Items;

    public double getTotalPrice() {
        return TotalPrice;
    }

    public int getTotalNum() {
        return TotalNum;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public static class ItemsBean {
        private String DoctorID;
        private String DoctorName;
        private String Date;
        private double Price;
        private int Num;

        public String getDoctorID() {
            return DoctorID;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public String getDate() {
            return Date;
        }

        public double getPrice() {
            return Price;
        }

        public int getNum() {
            return Num;
        }
    }
}
