package com.quasaria.clinic.avtivity.patientmanage.bean.rxbean;

//删除患者联系人刷新事件
public class RxDeletePatientTag {
}
