/*
 * Holds one cost entry for a patient: price, paid amount, debt and type codes. The fields are
 * public and also have plain getters and setters that read and write the same fields, so both ways
 * of access always see the same values.
 */
package com.quasaria.clinic.avtivity.paybalance.bean;

import com.quasaria.clinic.base.BaseBean;

public class TodayCost extends BaseBean {

    //项目属性
    public String Id;
    public String CostCode;
    public String PatientCode;
    public String PatientName;
    public int IsImportant;
    /**
     * Set to 0 at construction, the same as the int default, until setIsPay or a direct write
     * changes it.
     */
    public int IsPay=0;//是否支付
    public int Enabled;
    public double PrivilegePrice;
    public double PayPrice;
    /*收费类型(
     10=常规收费,
    11=首次建档收费,
    12=再次初诊收费,
    13=复诊收费,
    20=预约收费,
    30=数据导入收费,
    40=自动收费,
    50=出院结算收费)
     */
    public int Type;
    /*
    用法
     */
    public int CostType;
    /**
     * There is no range check, so a negative or zero debt is stored as given.
     */
    public double Debt;

    /**
     * Each accessor below only returns or assigns one field, with no checks or conversion.
     */
    public int getEnabled() {
        return Enabled;
    }

    public void setEnabled(int enabled) {
        Enabled = enabled;
    }

    public double getPrivilegePrice() {
        return PrivilegePrice;
    }

    public void setPrivilegePrice(double privilegePrice) {
        PrivilegePrice = privilegePrice;
    }

    public double getPayPrice() {
        return PayPrice;
    }

    public void setPayPrice(double payPrice) {
        PayPrice = payPrice;
    }

    /**
     * Returns the raw code, and a value outside the list above passes through unchanged.
     */
    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getCostType() {
        return CostType;
    }

    public void setCostType(int costType) {
        CostType = costType;
    }

    public double getDebt() {
        return Debt;
    }

    public void setDebt(double debt) {
        Debt = debt;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCostCode() {
        return CostCode;
    }

    public void setCostCode(String costCode) {
        CostCode = costCode;
    }

    public String getPatientCode() {
        return PatientCode;
    }

    public void setPatientCode(String patientCode) {
        PatientCode = patientCode;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public int getIsImportant() {
        return IsImportant;
    }

    public void setIsImportant(int isImportant) {
        IsImportant = isImportant;
    }

    public int getIsPay() {
        return IsPay;
    }

    public void setIsPay(int isPay) {
        IsPay = isPay;
    }
}
