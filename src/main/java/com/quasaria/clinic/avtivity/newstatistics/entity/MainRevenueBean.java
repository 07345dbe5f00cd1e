/*
 * Holds a revenue summary: report-wide totals for inflow, recharge, payment, cash-out, outflow and
 * overall sum, a list of per-date ItemsBean rows with the same kinds of figures, and separate
 * Inflow and Outflow values. Both classes only get and set, and it adds no logic to BaseBean. None
 * of the totals is computed from Items, so they stay at 0.0 until set, and Items stays null until
 * setItems is called.
 */
package com.quasaria.clinic.avtivity.newstatistics.entity;

import com.quasaria.clinic.base.BaseBean;

import java.util.List;

public class MainRevenueBean extends BaseBean{

    // 流入汇总
    private double TotalInflow;
    // 充值汇总
    private double TotalRecharge;
    // 收款汇总
    private double TotalPay;
    // 提现汇总
    private double TotalCashout;

    // 流出汇总
    private double TotalOutflow;
    // 总合计
    private double TotalSum;

    /**
     * Per-date rows; their Inflow, Outflow and Sum values are stored as given and are not added
     * into the Total fields above.
     */
    private List<ItemsBean> Items;
    // 流入
    private double Inflow;
    // 流出
    private double Outflow;

    public double getTotalInflow() {
        return TotalInflow;
    }

    public double getTotalRecharge() {
        return TotalRecharge;
    }

    public void setTotalRecharge(double totalRecharge) {
        TotalRecharge = totalRecharge;
    }

    public double getTotalPay() {
        return TotalPay;
    }

    public void setTotalPay(double totalPay) {
        TotalPay = totalPay;
    }

    public double getTotalCashout() {
        return TotalCashout;
    }

    public void setTotalCashout(double totalCashout) {
        TotalCashout = totalCashout;
    }

    /**
     * Setter for TotalInflow, placed apart from its getter; it writes the field that
     * getTotalInflow returns.
     */
    public void setTotalInflow(double TotalInflow) {
        this.TotalInflow = TotalInflow;
    }

    public double getTotalOutflow() {
        return TotalOutflow;
    }

    public void setTotalOutflow(double TotalOutflow) {
        this.TotalOutflow = TotalOutflow;
    }

    public double getTotalSum() {
        return TotalSum;
    }

    public void setTotalSum(double TotalSum) {
        this.TotalSum = TotalSum;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public double getInflow() {
        return Inflow;
    }

    public void setInflow(double inflow) {
        Inflow = inflow;
    }

    public double getOutflow() {
        return Outflow;
    }

    public void setOutflow(double outflow) {
        Outflow = outflow;
    }

    /**
     * One date's row; Date is a String, and Sum is stored as given rather than calculated from
     * Recharge, CashOut and Pay.
     */
    public static class ItemsBean {
        // 当前时间
        private String Date;

        // 充值
        private double Recharge;
        // 提现
        private double CashOut;
        // 收款
        private double Pay;

        // 求和
        private double Sum;


        // 流入
        private double Inflow;

        // 流出
        private double Outflow;

        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }

        public double getRecharge() {
            return Recharge;
        }

        public void setRecharge(double recharge) {
            Recharge = recharge;
        }

        public double getCashOut() {
            return CashOut;
        }

        public void setCashOut(double cashOut) {
            CashOut = cashOut;
        }

        public double getPay() {
            return Pay;
        }

        public void setPay(double pay) {
            Pay = pay;
        }

        public double getSum() {
            return Sum;
        }

        public void setSum(double sum) {
            Sum = sum;
        }

        public double getInflow() {
            return Inflow;
        }

        public void setInflow(double inflow) {
            Inflow = inflow;
        }

        public double getOutflow() {
            return Outflow;
        }

        public void setOutflow(double outflow) {
            Outflow = outflow;
        }
    }
}
