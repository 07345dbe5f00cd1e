package com.quasaria.clinic.avtivity.patientmanage.bean;

/**
 * 分页 消费记录model
 */

public class ConsumptionListBean {
    public String Id;
    public String CaseCode;
    public String DoctorCode;
    public String DoctorName;
    public String VisitingTime;
    /**
     * Flog 3 means both, so a check for a case must accept 1 and 3, and a check for cost must
     * accept 2 and 3.
     */
    public int Flog;  //1有病历      2有费用     3 有病历 有费用
    public String RelationName;
    /**
     * PatlogType is a string here, not an int.
     */
    public String PatlogType;
    public String BillCode;
    public double Price;
    public int BillType;//收费类型：0.Cash现金       1.Delay延期  2.Credit信用卡  4.Other其他 5.Check支票  7.Vouchers代金券
    public int BillStatus;//收费状态：0.Nomal正常   1.Refund退款  2.Invalid作废   3.Delay延期 4.OnDirectAccount  上记账
    public int BussinesType;
}
