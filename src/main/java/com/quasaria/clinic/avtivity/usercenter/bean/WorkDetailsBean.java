/*
 * A worker's profile in public fields. It covers personal details, job title, level, type and
 * department, contacts, address region, image URL, and the hospital codes the worker is linked to.
 * Sex, Level, WorkerType, WorkerDepart and UserID are ints that default to 0 when absent.
 */
package com.quasaria.clinic.avtivity.usercenter.bean;

import java.util.List;

public class WorkDetailsBean {

    public int Sex;
    public String GraduateSchool;
    public String QQ;
    public String Email;
    public String JobTitleName;
    public String WorkerCode;
    public int Level;
    public String JobTitle;
    public String Tel;
    public String HeadImageUrl;
    public String WorkerName;
    /**
     * HospitalCodeList holds several codes, alongside the single HospitalCode string, and stays
     * null when not set.
     */
    public List<String> HospitalCodeList;
    public int WorkerType;
    public String BirthDate;
    public String Id;
    public int UserID;
    public String Address;
    public String City;
    public String HospitalCode;
    public String Area;
    public int WorkerDepart;
    public String WorkerDepartName;
    public String Province;
}
