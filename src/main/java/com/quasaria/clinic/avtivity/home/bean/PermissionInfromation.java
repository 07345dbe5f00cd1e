/*
 * Lists string keys as public fields, one per feature area such as charging, stock, reports,
 * messaging and settings. Apart from ShowAllOrShelf, each field is initialised to a string spelled
 * exactly like its own name, so the Charge field holds "Charge". These are instance fields, so
 * code reads them through an object, as in new PermissionInfromation().Refund giving "Refund", and
 * each object starts with its own copy of the values.
 */
package com.quasaria.clinic.avtivity.home.bean;

public class PermissionInfromation {
    //  查看其他医生看到的客户
    public  String SeeAllPatient = "SeeAllPatient";
    // 查看搁置客户
    public  String ShowAllOrShelf = "";
    public  String DeletePatient= "DeletePatient";
    //查看联系方式
    public  String SeePatientContactWay = "SeePatientContactWay";

    public String CaseOperation = "CaseOperation";
    //对患者收费
    public  String Charge = "Charge";
    //优惠权限
    public  String Discount= "Discount";
    //退款
    public  String Refund = "Refund";
    public  String CancelBill = "CancelBill";
    public  String ExportPatient = "ExportPatient";
    //导出病历
    public  String ExportCase = "ExportCase";
    //导出统计
    public  String ExportStatistics = "ExportStatistics";
    // 接待台
    public  String ReceptionDesk = "ReceptionDesk";
    //接诊
    public  String ReceptionDoctor = "ReceptionDoctor";
    // 收费台
    public  String CashierDesk = "CashierDesk";
    //充值
    public  String Recharge= "Recharge";
    // 收支
    public  String IncomeAndExpenses = "IncomeAndExpenses";
    // 结账
    public  String ReconcileAccount = "ReconcileAccount";
    // 流水账
    public  String GeneralJournal = "GeneralJournal";
    //垫款账
    public  String AdvanceMoney = "AdvanceMoney";
    // 利润账
    public  String Profit = "Profit";
    public  String PatientManage = "PatientManage";
    // 预约单
    public String BookingManage = "BookingManage";
    // 病历单
    public  String CaseHistory = "CaseHistory";
    // 加工单
    public  String Process = "Process";
    // 器械消毒
    public  String Disinfection = "Disinfection";
    // 当前库存
    public  String CurrentStock= "CurrentStock";
    // 物品管理
    public  String GoodsManage = "GoodsManage";
    // 入库
    public String StockIn = "StockIn";
    // 出库
    public String StockOut = "StockOut";
    public  String GoodsRejected = "GoodsRejected";
    // 供应商单位管理
    public String SupplierManage = "SupplierManage";
    //门诊收入 总报表
    public String MainIncomeChart = "MainIncomeChart";
    // 流水账 总报表
    public  String GeneralJournalChart = "GeneralJournalChart";
    // 垫款账 总报表
    public  String AdvanceMoneyChart = "AdvanceMoneyChart";
    // 利润统计 总报表
    public  String ProfitChart = "ProfitChart";
    // 加工费统计
    public  String ProcessChart = "ProcessChart";
    // 工作量统计
    public String WorkloadChart = "WorkloadChart";
    // 接待量统计
    public  String ReceptionChart = "ReceptionChart";
    // 入库统计 总报表
    public  String StockInChart = "StockInChart";
    // 出库统计
    public  String StockOutChart = "StockOutChart";
    // 考勤统计
    public  String AttendanceChart = "AttendanceChart";
    //随访
    public  String FollowUp = "FollowUp";
    //发送短信
    public  String SendSMS = "SendSMS";
    //回复短信
    public  String ReplySMS = "ReplySMS";
    //短信充值
    public  String SMSRecharge = "SMSRecharge";
    //发送记录
    public  String SMSSendRecord = "SMSSendRecord";
    // 短信模板
    public  String SMSTemplate = "SMSTemplate";
    // 通讯录
    public  String Contacts = "Contacts";
    // 优惠券
    public  String Coupon = "Coupon";
    // 微营销
    public  String MicroMarketing = "MicroMarketing";
    //诊所设置
    public  String HospitalSetting = "HospitalSetting";
    // 员工管理
    public String WorkerManage = "WorkerManage";
    // 排班
    public  String ShiftArrangement = "ShiftArrangement";
    // 系统设置
    public  String BasicSetting = "BasicSetting";
    // 收费项管理
    public String ChargeItemManage = "ChargeItemManage";
    //统计图
    public String ChartsParent = "ChartsParent";
    //短信
    public String SMSParent = "SMSParent";
    //金茄子
    public String GoldEggplant ="GoldEggplant";
    public String ToothInstallment ="ToothInstallment";
    public String InsuranceBooking ="InsuranceBooking";

    /**
     * Statistics and StatisticsParent are separate keys, as are ChartsParent and SMSParent; this
     * class defines no link between a Parent key and any other key.
     */
    public  String Statistics = "Statistics";
    public String StatisticsParent = "StatisticsParent";
    // 收费统计
    public String ChargeChart = "ChargeChart";
    //客户
    public String Customers = "Customers";

    public String PatientPreparation = "PatientPreparation";

    public String SalesLead = "SalesLead";

    public String PatientPreparationQuery = "PatientPreparationQuery";
    public String FinanceChart = "FinanceChart";

    public String MedicalLiabilityInsurance = "MedicalLiabilityInsurance";
}
