/*
 * Holds one page of reservation results as plain public fields: paging counters plus a list of
 * items, each with patient, booking, arrival and order details and a list of code and name pairs.
 */
package com.quasaria.clinic.avtivity.medicare.model;

import java.util.List;

public class MedicalInsuranceReservationBean {

    public int CurrentPage;
    public int ItemsPerPage;
    public int TotalItems;
    public int TotalPages;
    public List<ItemsBean> Items;

    public static class ItemsBean {

        public int ID;
        public int State;
        public String ArriveTime;
        public String BookingTime;
        public String Mobile;
        public String OutOrderId;
        public String PatientName;
        public List<AimListBean> AimList;

        public static class AimListBean {

            public String Code;
            public String Name;
        }
    }
}
