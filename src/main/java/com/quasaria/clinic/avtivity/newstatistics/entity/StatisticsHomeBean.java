/*
 * Plain holder for one report entry: an icon string, a Name and an int type.
 */
package com.quasaria.clinic.avtivity.newstatistics.entity;

/**
 * 报表权限
 */
public class StatisticsHomeBean {
    public String icon;
    public String Name;
    public int type;
}
