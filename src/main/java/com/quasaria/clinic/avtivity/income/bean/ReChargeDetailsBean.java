/*
 * Holds the full detail of a single recharge. It has the fields of a recharge list item plus the
 * adding user, the real payment record, and a richer patient profile with phone, membership and
 * birth date fields.
 */
package com.quasaria.clinic.avtivity.income.bean;

public class ReChargeDetailsBean {


    public String ID;
    public String HospitalCode;
    public String AccountName;
    public String AddDateTime;
    public String LastOperationTime;
    public boolean Locked;
    public boolean Disabled;
    public String PatientID;
    public PatientModelBean PatientModel;
    public double Money;
    public double FreeMoney;
    public double CurrentBalance;
    public String Note;
    public String ReferrerId;
    public ReferrerModelBean ReferrerModel;
    public String RechargeCode;
    public String CancelReason;
    public String RechargeTime;
    public int Status;
    public String PatientName;
    public AddUserModelBean AddUserModel;
    public PayChannelSimpleBean PayChannelSimple;
    public OperatorModelBean OperatorModel;
    public RealPayRecordDetailBean RealPayRecordDetail;

    public static class PatientModelBean {
        public String Id;
        public String PatientName;
        public String PatientCode;
        public String Phone;
        public String Tel;
        /**
         * Age and Sex are boxed here, unlike the int fields in the list beans, so they can be null
         * and must be checked before unboxing.
         */
        public Integer Age;
        public Integer Sex;
        public String Image;
        public boolean IsImportant;
        public boolean IsArrearage;
        public Integer Enabled;
        public boolean IsImportant2;
        public String MemberName;
        public String MembershipCardNumber;
        public String BirthDate;
    }

    public static class AddUserModelBean {
        public String WorkerId;
        public String WorkerName;
        public String WorkerCode;
        public String HeadImageUrl;
        public int WorkerType;
        public String Tel;

    }

    public static class PayChannelSimpleBean {
        public int ID;
        public String HospitalCode;
        public String ChannelName;
        public String AccountID;
        /**
         * HardwareCode is a String here, where the other pay channel beans type it as Object.
         */
        public String HardwareCode;
        public int Type;

    }

    /**
     * The payment record behind the recharge, with its own amount, bill id and type, channel id,
     * state and audit fields.
     */
    public static class RealPayRecordDetailBean {
        public int ID;
        public String HospitalCode;
        public String BillID;
        public double Money;
        /**
         * PayDetail and PayChannelChangeList are kept as raw strings; nothing here parses them.
         */
        public String PayDetail;
        public int PayChannelID;
        public String PayChannelChangeList;
        public int Type;
        public int State;
        public String AddDateTime;
        public String AddUser;
        public String EditUser;
        public String EditDateTime;
        public int BillType;
    }

    /**
     * Operator and referrer share the same shape, and both include a Tel field that the list bean
     * versions lack.
     */
    public static class OperatorModelBean {
        public String WorkerId;
        public String WorkerName;
        public String WorkerCode;
        public String HeadImageUrl;
        public int WorkerType;
        public String Tel;
    }

    public static class ReferrerModelBean {
        public String WorkerId;
        public String WorkerName;
        public String WorkerCode;
        public String HeadImageUrl;
        public int WorkerType;
        public String Tel;
    }

}
