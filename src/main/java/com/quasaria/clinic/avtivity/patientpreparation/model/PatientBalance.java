package com.quasaria.clinic.avtivity.patientpreparation.model;

/************************************************************************************************* 
 * @description 患者余额（患者钱包实体类）
 *
 *************************************************************************************************/
public class PatientBalance {
    //患者余额
    public double PatientBalance;
    //可用余额
    public double FreeMoney;
    //医院余额
    public double Money;
}
