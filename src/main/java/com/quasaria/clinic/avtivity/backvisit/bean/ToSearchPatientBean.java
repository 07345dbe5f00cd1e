/*
 * Wraps a public list of PatientModel objects in a BaseBean that can also go through Java
 * serialization.
 */
package com.quasaria.clinic.avtivity.backvisit.bean;

import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ToSearchPatientBean extends BaseBean implements Serializable {
    public List<PatientModel> Items;
}
