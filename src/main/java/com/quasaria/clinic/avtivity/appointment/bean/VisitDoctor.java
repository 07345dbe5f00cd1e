/*
 * Serializable response holding two lists: DoctorList, made of code-and-name pairs, and Items,
 * made of SelectWorkerModel entries. It also carries the error fields inherited from BaseBean.
 */
package com.quasaria.clinic.avtivity.appointment.bean;

import com.quasaria.clinic.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VisitDoctor extends BaseBean implements Serializable {

    private ArrayList<DoctorDoctor> DoctorList;
    private List<SelectWorkerModel> Items;

    public List<SelectWorkerModel> getItems() {
        return Items;
    }

    public void setItems(List<SelectWorkerModel> items) {
        Items = items;
    }

    /**
     * Returns the list as a raw ArrayList, so callers get no element type and must cast each
     * element to DoctorDoctor.
     */
    public ArrayList getDoctorList() {
        return DoctorList;
    }

    public void setDoctorList(ArrayList<DoctorDoctor> doctorList) {
        DoctorList = doctorList;
    }

    /**
     * Prints DoctorList and the inherited error fields. Items is not included.
     */
    @Override
    public String toString() {
        return "VisitDoctor{" +

                "DoctorList=" + DoctorList +
                ", ErrorCode=" + ErrorCode +
                ", ErrorMessage=" + ErrorMessage +
                '}';
    }


    /**
     * Serializable too, because DoctorList holds these objects and Java serialization needs every
     * object it reaches to be serializable.
     */
    public static class DoctorDoctor implements Serializable {
        public String DoctorCode;
        public String DoctorName;

        public String getDoctorCode() {
            return DoctorCode;
        }

        public void setDoctorCode(String doctorCode) {
            DoctorCode = doctorCode;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(String doctorName) {
            DoctorName = doctorName;
        }
    }
}
