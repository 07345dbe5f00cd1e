/*
 * Holds one income/expense entry as plain public fields that are filled by name from the response,
 * with getters that return those fields unchanged. The worker who handled the entry and the pay
 * channel arrive as the two nested objects below.
 */
package com.quasaria.clinic.avtivity.income.bean;

/**
 * One income/expense entry from /IncomeAndExpenses/Get. LastOperator, LastOperationTime and
 * CancelReason describe the void when Disabled.
 */
public class ComeExpensesItemDetail {
    public String ID;
    public String Code;
    public int Type;
    public double Amount;
    public String TypeID;
    public String TypeName;
    public String CreateTime;
    public String HandlerID;
    /**
     * This is a nested handler record. Only its WorkerName has a getter, so WorkerId and
     * WorkerCode can only be read as public fields.
     */
    public HandlerModelBean HandlerModel;
    /**
     * The channel the entry was paid through. The outer class has no setter for it, so callers
     * assign the field directly.
     */
    public PayChannelSimpleBean PayChannelSimple;
    public String AccountName;
    public String Note;
    public String Image;
    public boolean Disabled;
    public String LastOperator;
    public String LastOperationTime;
    public String CancelReason;

    public String getCode() {
        return Code;
    }

    public double getAmount() {
        return Amount;
    }

    public String getTypeID() {
        return TypeID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getHandlerID() {
        return HandlerID;
    }

    public HandlerModelBean getHandlerModel() {
        return HandlerModel;
    }

    public PayChannelSimpleBean getPayChannelSimple() {
        return PayChannelSimple;
    }

    public String getAccountName() {
        return AccountName;
    }

    public String getNote() {
        return Note;
    }

    public String getImage() {
        return Image;
    }

    public boolean isDisabled() {
        return Disabled;
    }

    public String getLastOperator() {
        return LastOperator;
    }

    public String getLastOperationTime() {
        return LastOperationTime;
    }

    public String getCancelReason() {
        return CancelReason;
    }

    /**
     * Handler as a worker record with id, name and code. getWorkerName is its only accessor.
     */
    public static class HandlerModelBean {
        public String WorkerId;
        public String WorkerName;
        public String WorkerCode;

        public String getWorkerName() {
            return WorkerName;
        }
    }

    /**
     * Short form of the pay channel. ChannelName is the only field exposed through a getter. ID,
     * AccountID and Type are read as fields.
     */
    public static class PayChannelSimpleBean {
        public String ID;
        public String ChannelName;
        public String AccountID;
        public int Type;

        public String getChannelName() {
            return ChannelName;
        }
    }
}
