/*
 * Holds the detail of one transaction: creator, account, pay time as a string, amount, a type
 * description, integer trade and pay type codes, a serial number, and the pay channel used.
 */
package com.quasaria.clinic.avtivity.income.bean;

public class RecordDetailsBean {


    public String ID;
    public String Creator;
    public String CreatorName;
    public String OutID;
    public String AccountID;
    public String AccountName;
    public String PayTime;
    public double Money;
    public String TypeDescription;
    public int TradeType;
    public int PayType;
    /**
     * SerialNumber is a long, so values beyond the int range fit.
     */
    public long SerialNumber;
    public PayChannelSimpleBean PayChannelSimple;

    public static class PayChannelSimpleBean {

        public int ID;
        public String HospitalCode;
        public String ChannelName;
        public String AccountID;
        /**
         * HardwareCode is typed Object, so readers must check its type.
         */
        public Object HardwareCode;
        public int Type;

    }
}
