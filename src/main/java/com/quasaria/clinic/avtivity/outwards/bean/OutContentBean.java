/*
 * Public fields for one processing-content choice: integer code, name and price.
 */
package com.quasaria.clinic.avtivity.outwards.bean;

//外送,加工内容Bean
public class OutContentBean {

    public int DictDetailCode;
    //加工内容
    public String DictDetailName;
    //加工价格
    public double Price;

}
