package com.quasaria.clinic.avtivity.patientmanage.bean.rxbean;

//编辑标签成功刷新联系人详情发送通知事件
public class RxUpdateTag {
}
