/*
 * Carries one page of charge-item detail rows together with its paging counters, all as public
 * fields with no accessors or logic, so callers read and write the fields directly.
 */
package com.quasaria.clinic.avtivity.newstatistics.entity;

import java.util.List;

public class ChargeProjectDetailBean {

    public int CurrentPage;
    public int ItemsPerPage;
    public int TotalItems;
    public int TotalPages;
    public List<ItemsBean> Items;

    /**
     * One billed charge item with its patient, bill, doctor, payee and amount data; BillType,
     * BillStatus and Number are ints, and every numeric field is 0 when unset.
     */
    public static class ItemsBean {

        public String PatientID;
        public String PatientName;
        public String PatientCode;
        public String BillID;
        public String BillCode;
        public int BillType;
        public String PayTime;
        public String DoctorName;
        public String DoctorCode;
        public String PayeeCode;
        public String PayeeName;
        public int BillStatus;
        public double OriginalPrice;
        public double ReducedPrice;
        public double PayPrice;
        public double PaidAmount;
        public String BillItemId;
        public String ChargeItemID;
        public String ChargeItemName;
        public String ChargeItemTypeID;
        public String ChargeItemTypeName;
        public String Unit;
        public int Number;
    }
}
