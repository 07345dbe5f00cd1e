/*
 * Pairs a checked flag with a group name and a second group name.
 */
package com.quasaria.clinic.avtivity.paybalance.bean;

/**
 * @Description 点击加号-减号右侧需要对比来对左侧的项目进行判定是否被选中
 */
public class AddChargingItemsDetailsLeftListBeanPlus {
    public boolean isChecked;
    public String GroupName;
    public String SecondGroupName;

}
