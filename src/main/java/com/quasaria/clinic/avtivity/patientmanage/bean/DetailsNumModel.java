/*
 * Holds a Serializable item with a tooth-position name, a count, a code and two selection markers.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import java.io.Serializable;

public class DetailsNumModel implements Serializable {
    public String Id;
    public String Name;//牙齿位置
    public int Num;//数量

    public String Code;
    public boolean isChecked;
    public int doubleTest; //双点 未点
}
