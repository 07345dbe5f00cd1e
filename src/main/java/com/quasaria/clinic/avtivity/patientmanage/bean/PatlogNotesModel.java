/*
 * Holds an entry's id, times, doctor and two CostAndCaseModel lists as public fields.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import java.util.ArrayList;
import java.util.List;

public class PatlogNotesModel {

    public String Id;
    public String StartTime;
    public String SeeDoctorTime;
    public String DoctorCode;
    public String DoctorName;

    public List<CostAndCaseModel> List;


    /**
     * Starts as an empty list, unlike List, which stays null until assigned.
     */
    public List<CostAndCaseModel> mList = new ArrayList<>();//全部数据包括医嘱和疾病

}
