/*
 * Holds a workload report on top of BaseBean, with getters and setters. The report has overall
 * counts and a total price, a per-date list of ItemsBean, and a per-date TypeList broken down by
 * charge item type. MyWorkLoadAdapter shows the ItemsBean entries as its rows. Primitive fields
 * default to 0 when never set. The list fields are null until a setter runs.
 */
package com.quasaria.clinic.avtivity.usercenter.bean;

import com.quasaria.clinic.base.BaseBean;

import java.util.List;

public class MyWorkLoadBean extends BaseBean{

    /**
     * Overall counts across the whole report, in the same three forms each ItemsBean carries per
     * date.
     */
    private int TotalNumber;
    private int FirstVisitNumber;
    private int ReturnVisitNumber;
    private double TotalPrice;
    /**
     * The per-date rows that MyWorkLoadAdapter.setListData receives. getItems returns null until
     * setItems is called.
     */
    private List<ItemsBean> Items;
    /**
     * Per-date totals, each split into charge item types through ItemsBeanX.
     */
    private List< TypeListBean > TypeList;

    public int getTotalNumber() {
        return TotalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        TotalNumber = totalNumber;
    }

    public int getFirstVisitNumber() {
        return FirstVisitNumber;
    }

    public void setFirstVisitNumber(int firstVisitNumber) {
        FirstVisitNumber = firstVisitNumber;
    }

    public int getReturnVisitNumber() {
        return ReturnVisitNumber;
    }

    public void setReturnVisitNumber(int returnVisitNumber) {
        ReturnVisitNumber = returnVisitNumber;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> items) {
        Items = items;
    }

    public List<TypeListBean> getTypeList() {
        return TypeList;
    }

    public void setTypeList(List<TypeListBean> typeList) {
        TypeList = typeList;
    }


    /**
     * One date's total price together with the list of charge item types that make it up.
     */
    public static class TypeListBean{

        private String Date;
        private double TotalPrice;
        private List<ItemsBeanX> Items;

        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }

        public double getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            TotalPrice = totalPrice;
        }

        public List<ItemsBeanX> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBeanX> items) {
            Items = items;
        }

        /**
         * One charge item type, given by id and name, with its price for the enclosing date.
         */
        public static class ItemsBeanX {

            private String ChargeItemTypeID;
            private String ChargeItemTypeName;
            private double Price;

            public String getChargeItemTypeID() {
                return ChargeItemTypeID;
            }

            public void setChargeItemTypeID(String chargeItemTypeID) {
                ChargeItemTypeID = chargeItemTypeID;
            }

            public String getChargeItemTypeName() {
                return ChargeItemTypeName;
            }

            public void setChargeItemTypeName(String chargeItemTypeName) {
                ChargeItemTypeName = chargeItemTypeName;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double price) {
                Price = price;
            }
        }
    }

    /**
     * One date's workload row. It holds several price figures as doubles and three visit counts as
     * ints.
     */
    public static class ItemsBean {

        /**
         * MyWorkLoadAdapter shows only the first ten characters of this string, so it must be at
         * least ten characters long.
         */
        private String Date;
        /**
         * Price figures are doubles, and none of them is derived from the others within this
         * class.
         */
        private double NoDiscountPrice;
        private double PrivilegePrice;
        private double ReducedPrice;
        private double EarningPrice;
        private double HistoryDebt;
        private double HistoryCharge;
        private double ReturnPrice;
        private double TotalPrice;
        /**
         * In ONESELFAPPOINMENT mode the adapter shows FirstVisitNumber, ReturnVisitNumber and
         * TotalNumber in that order, joined by slashes.
         */
        private int TotalNumber;
        private int FirstVisitNumber;
        private int ReturnVisitNumber;

        public int getTotalNumber() {
            return TotalNumber;
        }

        public void setTotalNumber(int totalNumber) {
            TotalNumber = totalNumber;
        }

        public int getFirstVisitNumber() {
            return FirstVisitNumber;
        }

        public void setFirstVisitNumber(int firstVisitNumber) {
            FirstVisitNumber = firstVisitNumber;
        }

        public int getReturnVisitNumber() {
            return ReturnVisitNumber;
        }

        public void setReturnVisitNumber(int returnVisitNumber) {
            ReturnVisitNumber = returnVisitNumber;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }

        public double getNoDiscountPrice() {
            return NoDiscountPrice;
        }

        public void setNoDiscountPrice(double noDiscountPrice) {
            NoDiscountPrice = noDiscountPrice;
        }

        public double getPrivilegePrice() {
            return PrivilegePrice;
        }

        public void setPrivilegePrice(double privilegePrice) {
            PrivilegePrice = privilegePrice;
        }

        public double getReducedPrice() {
            return ReducedPrice;
        }

        public void setReducedPrice(double reducedPrice) {
            ReducedPrice = reducedPrice;
        }

        public double getEarningPrice() {
            return EarningPrice;
        }

        public void setEarningPrice(double earningPrice) {
            EarningPrice = earningPrice;
        }

        public double getHistoryDebt() {
            return HistoryDebt;
        }

        public void setHistoryDebt(double historyDebt) {
            HistoryDebt = historyDebt;
        }

        public double getHistoryCharge() {
            return HistoryCharge;
        }

        public void setHistoryCharge(double historyCharge) {
            HistoryCharge = historyCharge;
        }

        public double getReturnPrice() {
            return ReturnPrice;
        }

        public void setReturnPrice(double returnPrice) {
            ReturnPrice = returnPrice;
        }

        /**
         * The accessor is spelled Totall but reads and writes the TotalPrice field.
         * MyWorkLoadAdapter calls this name in WORKLOAD mode.
         */
        public double getTotallPrice() {
            return TotalPrice;
        }

        public void setTotallPrice(double totallPrice) {
            TotalPrice = totallPrice;
        }
    }
}
