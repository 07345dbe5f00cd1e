package com.quasaria.clinic.avtivity.appointmentmanager.bean;

//SaveBooking
//{
//          "ID": "693f5a2034ac4c1aa14475e058e04a85",
//          "Message": "创建预约成功"
//          }
public class SaveBookingBean {
    /**
     * Check ID for null as well as empty before treating the save as done.
     */
    public String ID; // 保存返回的预约单ID
    public String Message; // 保存结果描述，保存结果的错误是ID字段为空返回
}
