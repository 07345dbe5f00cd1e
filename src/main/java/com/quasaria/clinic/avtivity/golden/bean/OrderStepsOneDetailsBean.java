package com.quasaria.clinic.avtivity.golden.bean;

import java.math.BigDecimal;

public class OrderStepsOneDetailsBean {

    public int OrderID;        //订单ID(保存草稿不用传）
    public String HospitalCode; //医院号码【长度=6】
    public String IDCard;  //身份证号【长度=18】
    public String BankCard; //储蓄卡卡号(非信用卡)【长度=19】
    public String Mobile;//手机号【长度=11】
    public String CustomerRealName;  //客户真实姓名【长度>1】
    public String PatientName; //就医人姓名【长度>1】
    /**
     * 0 is both the int default and the first listed code, so an unset value reads as that code;
     * the same holds for InterestAssumeType and ClientType.
     */
    public int PatientRelation;  //就医人亲属关系【0-本人，1-直系亲属,2-债务人】
    public String PatientIDCard;//就医人身份证【长度>=18】
    /**
     * BigDecimal amounts are null when unset, unlike the int and double fields.
     */
    public BigDecimal AmountApp; //申请额度
    public BigDecimal TotalAmount; //订单总额【可为空】
    public int InterestAssumeType;//谁承担手续费【0-患者，1-平台】
    public BigDecimal DownPayments;//首付【可为空】
    public int InstalmentsNum; //期数
    public int ProductId;   //所在接口所调用的产品ID
    public String WorkerCode; //人员号 【长度=5】
    public String WorkerName;//人员姓名 【长度>0】
    public String HospitalName;  //医院名称 【长度>0】
    public String WeiXinHeadPhotoUrl;//微信头像 【长度>0】
    public String WeiXinNickName;//微信昵称 【长度>0】
    public int BankCode;  //银行码。所在接口所调用的产品信息中的银行列表里对应的“银行码”
    public String WeiXinId;//激活微信ID 【长度>0】
    public int ClientType;//订单来源【0-H5，，1-小程序】
    public double Longitude;//客户所在位置经度
    public double Latitude;//客户所在位置纬度
    public boolean ForImmediateFamily;//是否为直系亲属
}
