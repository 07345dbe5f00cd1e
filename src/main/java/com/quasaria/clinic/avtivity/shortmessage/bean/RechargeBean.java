/*
 * Wraps a list of recharge records and inherits BaseBean's members. Each record is an Items
 * instance with an id and code, a double balance and an int message count. It also holds int codes
 * for payment method, status and type, and creation and payment times as Strings. Nothing here
 * computes or checks values; all access goes through getters and setters.
 */
package com.quasaria.clinic.avtivity.shortmessage.bean;

import com.quasaria.clinic.base.BaseBean;

import java.util.List;

public class RechargeBean extends BaseBean{

    /**
     * Null until setItems is called, so callers must check before iterating.
     */
    private List<Items> Items;

    public void setItems(List<Items> Items) {
        this.Items = Items;
    }

    public List<Items> getItems() {
        return Items;
    }

    /**
     * Items is an inner, non-static class, so creating one in code needs an enclosing RechargeBean
     * instance, written as outer.new Items().
     */
    public class Items {
        private String Id;
        private String RechargerCode;
        private double RechargerBalance;
        private int RechargerSMSNum;
        private int Paymethod;
        private String CreateTime;
        private String PayTime;
        private int Status;
        private int Type;

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getId() {
            return Id;
        }

        public void setRechargerCode(String RechargerCode) {
            this.RechargerCode = RechargerCode;
        }

        public String getRechargerCode() {
            return RechargerCode;
        }

        /**
         * The balance is a double, while the message count below is an int.
         */
        public void setRechargerBalance(double RechargerBalance) {
            this.RechargerBalance = RechargerBalance;
        }

        public double getRechargerBalance() {
            return RechargerBalance;
        }

        public void setRechargerSMSNum(int RechargerSMSNum) {
            this.RechargerSMSNum = RechargerSMSNum;
        }

        public int getRechargerSMSNum() {
            return RechargerSMSNum;
        }

        public void setPaymethod(int Paymethod) {
            this.Paymethod = Paymethod;
        }

        public int getPaymethod() {
            return Paymethod;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setPayTime(String PayTime) {
            this.PayTime = PayTime;
        }

        public String getPayTime() {
            return PayTime;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getStatus() {
            return Status;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getType() {
            return Type;
        }


    }

}
