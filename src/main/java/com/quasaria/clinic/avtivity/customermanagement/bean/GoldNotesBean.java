/*
 * Holds one page of change records for a patient: paging counters plus Items. Each item records
 * ChangeType, ChangeNumber, PointType and the add and edit user and time.
 */
package com.quasaria.clinic.avtivity.customermanagement.bean;

import java.util.List;

public class GoldNotesBean {

    public int TotalItems;
    public int CurrentPage;
    public int TotalPages;
    public int ItemsPerPage;
    public List<ItemsBean> Items;

   /**
    * ChangeType and PointType stay raw ints; no mapping for them exists here.
    */
   public static class ItemsBean {

        public int ID;
        public String PatientID;
        public int ChangeType;
        public String ChangeTime;
        public int ChangeNumber;
        public String AddDateTime;
        public String AddUser;
        public String EditDateTime;
        public String EditUser;
        public String AddUserName;
        public String EditUserName;
        public int PointType;
    }
}
