/*
 * Holds one page of the customer list returned to the customer fragments: paging counters plus
 * Items, the rows of that page. HttpHelper.doGetNoDialog is handed this class and passes back a
 * filled instance to the fragments' onSuccess, which read only Items. Each row mixes identity,
 * contact, visit and balance fields with a nested Aim list.
 */
package com.quasaria.clinic.avtivity.customermanagement.bean;

import java.util.List;

public class CustomerManagementBean {

    /**
     * TotalItems and TotalPages describe the whole result set, while CurrentPage and ItemsPerPage
     * describe the page held here.
     */
    public int TotalItems;
    public int CurrentPage;
    public int TotalPages;
    public int ItemsPerPage;
    /**
     * Only the rows of one page; the fragments replace their list with it on page 1 and append it
     * for later pages.
     */
    public List<ItemsBean> Items;

    public static class ItemsBean {

        public int Experience;
        public String Id;
        public String HospitalCode;
        public String PatientCode;
        public String PatientName;
        public String GradeName;
        public String Image;
        public int Sex;
        public String BirthDate;
        public int Age;
        public String Phone;
        public String Tel;
        public String Address;
        public int Enabled;
        public String AddDateTime;
        public String AddUser;
        public String EditDateTime;
        public String EditUser;
        public String Note;
        public int GoldCoin;
        public String RecentVisitTime;
        public String PatientsWithName;
        public int PatientsWith;
        public String RecentInterviewTime;
        public boolean IsArrearage;
        public boolean IsImportant;
        public String OtherContacts;
        public double Balance;
        public String MembershipCardNumber;
        public String AddUserName;
        public String DoctorCode;
        public String DoctorName;
        public boolean IsImportant2;
        public int Status;
        public String PhoneticCode;
        public String Area;
        public String Province;
        public String City;

        public List<AimBean> Aim;//就诊目的
        /**
         * Each entry is a Code and Name pair, and one customer can carry several.
         */
        public static class AimBean{
            public String Code;
            public String Name;
        }
    }
}
