/*
 * One scheduled day: an ID, a Date string, and a TypeModel holding its type's id, name and colour.
 */
package com.quasaria.clinic.avtivity.usercenter.bean;

/**
 * 我的排班表列表;
 */
public class MySchduingListBean {

    public String ID;
    public String Date;
    public TypeModelBean TypeModel;

    public static class TypeModelBean {

        public int ID;
        public String Name;
        public String Color;


    }
}
