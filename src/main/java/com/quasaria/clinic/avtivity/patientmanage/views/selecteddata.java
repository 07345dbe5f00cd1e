/*
 * Holds one shared selection state for the process: the chosen patient, its code, id and name, a
 * treatment switch, and a static list of activities added through addActivityPage.
 */
package com.quasaria.clinic.avtivity.patientmanage.views;

import android.app.Activity;

import com.quasaria.clinic.avtivity.patientmanage.bean.Patient;

import java.util.ArrayList;
import java.util.List;

public class selecteddata {

    public static selecteddata selecteddata = null;


    public static List<Activity> listactivity = new ArrayList<Activity>();

    //是否可以选中加号
    boolean isSelectTreatment = false;

    private Patient patient = null;

    public String patientcode = "";
    public String patientId = "";
    public String patientName = "";


    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static selecteddata initSelectedData() {
        if (selecteddata == null) {

            selecteddata = new selecteddata();

        }
        return selecteddata;
    }

    public boolean getSwitch() {

        return isSelectTreatment;

    }



    public void setObject(Patient patient) {
        this.patient = patient;
    }


    public static void addActivityPage(Activity activity) {

        // 添加Activity方法

        listactivity.add(activity);

    }


}
