/*
 * Plain data holder for one rule row: Name, MinExperience threshold, Rebate percentage-free int,
 * and who added it when.
 */
package com.quasaria.clinic.avtivity.customermanagement.bean;

public class CustomerLevelruleBean   {
    public String AddDateTime;
    public String AddUser;
    public String HospitalCode;
    public int ID;
    public int MinExperience;
    public String Name;
    public int Rebate;
}
