/*
 * Carries the fields of both a loan notice and an application message in one Serializable object,
 * exposed through plain getters and setters with no checks.
 */
package com.quasaria.clinic.avtivity.systeminfo.bean;

import java.io.Serializable;

public class MessageQzibean implements Serializable {

    private String OrderId;
    private String CustomerRealName;
    private String Name;
    private String Tel;
    private String ProductName;
    /**
     * Named AmountAp here but AmountApp in GoldenLoanBean, so code that moves data between them by
     * field name must map this one by hand.
     */
    private String AmountAp;
    private String Hospitalcode;
    private String Content;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        // The lower-case parameter does not shadow the capitalised field, so the assignment needs
        // no this prefix.
        OrderId = orderId;
    }

    public String getCustomerRealName() {
        return CustomerRealName;
    }

    public void setCustomerRealName(String customerRealName) {
        CustomerRealName = customerRealName;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getAmountAp() {
        return AmountAp;
    }

    public void setAmountAp(String amountAp) {
        AmountAp = amountAp;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getHospitalcode() {
        return Hospitalcode;
    }

    public void setHospitalcode(String hospitalcode) {
        Hospitalcode = hospitalcode;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
