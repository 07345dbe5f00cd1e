/*
 * Stores one draggable item's float bounds plus its id and a type code.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.bean;

//记录每一个拖动条目的上下左右 和ID和类型（预约或排班）
public class WeekCalendarEventBean {

    public float top;
    public float left;
    public float right;
    public float bottom;

    public String id;
    public int type;
}
