package com.quasaria.clinic.avtivity.appointmentmanager.bean;

/**
 * 提醒列表bean
 */
public class RemindListBean {

    public String remindName;
    public int remindtype;//0 无提醒,1 准时，2 提前15分钟，3 提前30分钟，4 提前1小时，5 提前一天
    /**
     * ischecked marks the reminder chosen in the list.
     */
    public boolean ischecked;
}
