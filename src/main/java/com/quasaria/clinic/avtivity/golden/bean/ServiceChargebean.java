/*
 * Holds a SupplierRebateValue and a list of instalment rows, each with a number, a payment amount
 * and a payment day.
 */
package com.quasaria.clinic.avtivity.golden.bean;

import java.util.List;

public class ServiceChargebean {

    public double SupplierRebateValue;
    public List<ListBean> List;

    public static class ListBean {

        public double InstalmentsNum;
        public double Payment;
        public String PaymentDay;
    }
}
