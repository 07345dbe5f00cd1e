/*
 * Holds one worker's code, name, type, phone, id and head image URL, with no behavior.
 */
package com.quasaria.clinic.avtivity.treatment.bean;

public class TriageDoctorListBean {

    public String WorkerCode;
    public String WorkerName;
    public int WorkerType;
    public String Tel;
    public String WorkerId;
    public String HeadImageUrl;
}
