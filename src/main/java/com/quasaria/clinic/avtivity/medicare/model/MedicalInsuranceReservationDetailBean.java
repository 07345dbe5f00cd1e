/*
 * Holds the details of a single reservation as plain public fields, with no behavior: state,
 * times, patient contact and identity document, image state and URL, cancel reason, and code and
 * name pairs.
 */
package com.quasaria.clinic.avtivity.medicare.model;

import java.util.List;

public class MedicalInsuranceReservationDetailBean {

    public int ID;
    public int State;
    public String ArriveTime;
    public String BookingTime;
    public String Mobile;
    public String CancelReason;
    public int IDCardType;
    public String IDCardTypeName;
    public int ImgState;
    public String OutOrderId;
    public String PatientName;
    public String IdCardNo;
    public String ImgUrl;
    public String VisitTime;
    public List<AimListBean> AimList;

    public static class AimListBean {

        public String Code;
        public String Name;
    }
}
