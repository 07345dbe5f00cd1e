package com.quasaria.clinic.avtivity.treatment.bean;

public class ScreenAllRegisterBean {



    /**
     * Name : 取消
     * Code : 5
     * isChecked : true
     */

    public String Name;
    public String Code;
    public String Id;
    /**
     * Selection state for the filter list; the sample shows it set to true.
     */
    public boolean isChecked;




}
