/*
 * Holds a list of ToothAllBeen entries behind a getter and setter; the list starts null.
 */
package com.quasaria.clinic.avtivity.outwards.bean;

import java.util.ArrayList;

public class RxToothShow {
    private ArrayList<ToothAllBeen> dataList;

    public ArrayList<ToothAllBeen> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<ToothAllBeen> dataList) {
        this.dataList = dataList;
    }
}
