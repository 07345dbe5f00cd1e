package com.quasaria.clinic.avtivity.patientmanage.bean;

/**
 * 历史病历和消费记录model
 * <p>
 * ◆患者消费扣费记录(CostPrice)
 ◆患者消费扣费记录表与充值记录共用一个视图:V_BllBusiness
 /// 医生预约
 BX = 0,
 /// 充值
 Bill = 1,
 /// 开发票
 ///只有BX和Bill能返回Flog
 Invoice = 2,
 /// 服务
 Service = 3,
 */
public class CostAndCaseModel {
    /**
     * The sample and the class note say only BX and Bill rows carry a Flog.
     */
    public String Id;
    public int Flog;  //1有病历      2有费用     3 有病历 有费用 （1为病历，2 为消费）
    public String CostCode;
    public String CaseCode;
    public String DoctorCode;
    public String DoctorName;
    public String VisitingTime;
    public boolean IsImageCase;


    /**
     * OriginalPrice : 0
     * TotalPrice : 0
     * ReducedPrice : 0
     * Price : -12.00
     * CostType : 0
     * Price : -12.00
     * PatlogType : 0
     * BillCode : 1001230
     * BillType : 1
     * BillStatus : 0
     */

    public String OriginalPrice;//原价：消费项目原有价格
    public String TotalPrice;//收费：折后价（包含附加费用）
    public String ReducedPrice;//折扣减免额
    /**
     * Price is the only amount held as a number. The other three amounts stay strings, so any
     * arithmetic must parse them first.
     */
    public double Price;//实收 ：实收=价格-减免 此参数可以转回医生去提成
    public int CostType;//CostTypeEnum 0普通项目 1系统项目
    public String PatlogType;//0BX 1Bill 2Invoice 3Service，(预约 回访 充值 开发票 服务费)
    public String BillCode;//收费记录Id
    public int BillType;//收费类型：0.Cash现金       1.Delay延期  2.Credit信用卡  4.Other其他 5.Check支票  7.Vouchers代金券
    public int BillStatus;//收费状态：0.Nomal正常   1.Refund退款  2.Invalid作废   3.Delay延期 4.OnDirectAccount  上记账

    public String RelationName;

    /**
     * IsImageCase and RelationName are left out of this text. BillStatus is printed in quotes even
     * though it is an int.
     */
    @Override
    public String toString() {
        return "CostAndCaseModel{" +
                "Id='" + Id + '\'' +
                ", Flog=" + Flog +
                ", CostCode='" + CostCode + '\'' +
                ", CaseCode='" + CaseCode + '\'' +
                ", DoctorCode='" + DoctorCode + '\'' +
                ", DoctorName='" + DoctorName + '\'' +
                ", VisitingTime='" + VisitingTime + '\'' +
                ", OriginalPrice='" + OriginalPrice + '\'' +
                ", TotalPrice='" + TotalPrice + '\'' +
                ", ReducedPrice='" + ReducedPrice + '\'' +
                ", CostType=" + CostType +
                ", PatlogType=" + PatlogType +
                ", BillCode='" + BillCode + '\'' +
                ", BillType=" + BillType +
                ", BillStatus='" + BillStatus + '\'' +
                '}';
    }

    /**
     * This is the only constructor, so Flog is always set on creation. Every other field starts
     * null, 0 or false.
     */
    public CostAndCaseModel(int flog) {
        Flog = flog;
    }
}
