/*
 * Holds one payable service line with its name, type, unit, price and discount, parent type and
 * name, and amounts. It also has a click counter that callers step up, step down or reset. Price
 * and Discount are strings. The remaining fields are either public or reached through plain
 * accessors, and only toString gathers them all.
 */
package com.quasaria.clinic.avtivity.paybalance.bean;

import com.quasaria.clinic.base.BaseBean;

import java.io.Serializable;

public class PayDetailList extends BaseBean implements Serializable {
    private String PayServiceId;
    private String ServiceType;
    private String ServiceName;
    private String Unit;
    /**
     * Discount and Price are kept as strings, so arithmetic on them needs parsing first, and
     * parsing fails on null or non-numeric text.
     */
    private String Discount;
    private String Price;

    public int ServiceParentType;
    public int Code;
    public int ItemFlag;
    public String ServiceParentName;
    public int Amount;

    private int number;
    /**
     * clickCount starts at 1 and changes only through the three methods below. It has no getter
     * and appears only in toString.
     */
    private int clickCount=1;
    /**
     * Returns the value before incrementing. Starting from 1, the first call returns 1 and leaves
     * 2, and the second returns 2 and leaves 3.
     */
    public int AddAdd(){
        return clickCount++;
    }
    /**
     * Also returns the old value, and there is no lower bound. Starting from 1, a call returns 1
     * and leaves 0, and the next call returns 0 and leaves -1.
     */
    public int MinusMinus(){
        return clickCount--;
    }
    /**
     * Returns 1, the value of the assignment, after resetting the counter.
     */
    public int backToInit(){
        return clickCount=1;
    }

    /**
     * Includes fields declared further down, such as position and patentName; any unset string
     * prints as null.
     */
    @Override
    public String toString() {
        return "PayDetailList{"+
                "PayServiceId='" + PayServiceId + '\'' +
                ", ServiceType='" + ServiceType + '\'' +
                ", ServiceName='" + ServiceName + '\'' +
                ", Unit='" + Unit + '\'' +
                ", Discount='" + Discount + '\'' +
                ", Price='" + Price + '\'' +
                ", ServiceParentType=" + ServiceParentType +
                ", Code=" + Code +
                ", ItemFlag=" + ItemFlag +
                ", ServiceParentName='" + ServiceParentName + '\'' +
                ", Amount=" + Amount +
                ", number=" + number +
                ", clickCount=" + clickCount +
                ", position=" + position +
                ", patentName='" + patentName + '\'' +
                ", patentCode='" + patentCode + '\'' +
                ", parentPosition=" + parentPosition +'}';
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getPayServiceId() {
        return PayServiceId;
    }

    public void setPayServiceId(String payServiceId) {
        PayServiceId = payServiceId;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public void setServiceType(String serviceType) {
        ServiceType = serviceType;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    /**
     * patentName, patentCode, position and parentPosition are private with accessors, and the two
     * ints default to 0 when unset.
     */
    private String patentName;
    private String patentCode;
    private int position,parentPosition;
    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }
    public String getPatentName() {
        return patentName;
    }

    public void setPatentName(String patentName) {
        this.patentName = patentName;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPatentCode() {
        return patentCode;
    }

    public void setPatentCode(String patentCode) {
        this.patentCode = patentCode;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getItemFlag() {
        return ItemFlag;
    }

    public void setItemFlag(int itemFlag) {
        ItemFlag = itemFlag;
    }



    public int getAmount() {
        return Amount;
    }

    public void setAmount(int amount) {
        Amount = amount;
    }



}
