/*
 * Holds a workload report as a grand total plus two row lists: per-date, per-doctor amount rows in
 * ItemsBean and per-date charge-type amounts in TypeListBean. All three classes only get and set,
 * so every figure, TotalPrice included, is whatever a caller stores; nothing here adds Items up
 * into it. The lists stay null until setItems or setTypeList is called, and the double fields
 * start at 0.0.
 */
package com.quasaria.clinic.avtivity.newstatistics.entity;

import java.util.List;

public class AllWorkLoadBean {

    /**
     * Grand total for the whole report, kept apart from the TotalPrice field inside each ItemsBean
     * row.
     */
    private double TotalPrice;
    private List<ItemsBean> Items;
    private List<TypeListBean> TypeList;

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public List<TypeListBean> getTypeList() {
        return TypeList;
    }

    public void setTypeList(List<TypeListBean> TypeList) {
        this.TypeList = TypeList;
    }

    /**
     * One row of amounts keyed by Date and DoctorName; each price field is stored on its own, and
     * none is derived from the others here.
     */
    public static class ItemsBean {

        /**
         * Date is kept as a String, so no date parsing or validation happens in this class.
         */
        private String Date;
        private String DoctorName;
        /**
         * 原价
         */
        private double NoDiscountPrice;
        /**
         * 优惠金额
         */
        private double PrivilegePrice;



        /**
         * 减免
         */
        private double ReducedPrice;
        /**
         * 实收
         */
        private double EarningPrice;
        /**
         * 历史欠费
         */
        private double HistoryDebt;
        /**
         * 历史收费
         */
        private double HistoryCharge;
        /**
         * 退药
         */
        private double ReturnPrice;
        /**
         * 合计
         */
        private double TotalPrice;

        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(String DoctorName) {
            this.DoctorName = DoctorName;
        }

        public double getNoDiscountPrice() {
            return NoDiscountPrice;
        }

        public void setNoDiscountPrice(double NoDiscountPrice) {
            this.NoDiscountPrice = NoDiscountPrice;
        }

        public double getPrivilegePrice() {
            return PrivilegePrice;
        }

        public void setPrivilegePrice(double PrivilegePrice) {
            this.PrivilegePrice = PrivilegePrice;
        }

        public double getReducedPrice() {
            return ReducedPrice;
        }

        public void setReducedPrice(double ReducedPrice) {
            this.ReducedPrice = ReducedPrice;
        }

        public double getEarningPrice() {
            return EarningPrice;
        }

        public void setEarningPrice(double EarningPrice) {
            this.EarningPrice = EarningPrice;
        }

        public double getHistoryDebt() {
            return HistoryDebt;
        }

        public void setHistoryDebt(double HistoryDebt) {
            this.HistoryDebt = HistoryDebt;
        }

        public double getHistoryCharge() {
            return HistoryCharge;
        }

        public void setHistoryCharge(double HistoryCharge) {
            this.HistoryCharge = HistoryCharge;
        }

        public double getReturnPrice() {
            return ReturnPrice;
        }

        public void setReturnPrice(double ReturnPrice) {
            this.ReturnPrice = ReturnPrice;
        }

        /**
         * Reads the row's TotalPrice field; this accessor pair is spelled getTotallPrice and
         * setTotallPrice, so callers must use that spelling rather than getTotalPrice.
         */
        public double getTotallPrice() {
            return TotalPrice;
        }

        /**
         * Writes the same TotalPrice field that getTotallPrice returns.
         */
        public void setTotallPrice(double TotallPrice) {
            this.TotalPrice = TotallPrice;
        }
    }

    /**
     * Amount for one charge item type on one Date; ChargeItemTypeID and ChargeItemTypeName are
     * separate strings, and nothing here checks that they agree.
     */
    public static class TypeListBean {

        private String Date;
        private String ChargeItemTypeID;
        private String ChargeItemTypeName;
        private double Price;

        public String getChargeItemTypeID() {
            return ChargeItemTypeID;
        }

        public void setChargeItemTypeID(String ChargeItemTypeID) {
            this.ChargeItemTypeID = ChargeItemTypeID;
        }

        public String getChargeItemTypeName() {
            return ChargeItemTypeName;
        }

        public void setChargeItemTypeName(String ChargeItemTypeName) {
            this.ChargeItemTypeName = ChargeItemTypeName;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }
    }
}
