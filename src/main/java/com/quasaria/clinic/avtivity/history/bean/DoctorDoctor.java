package com.quasaria.clinic.avtivity.history.bean;

import com.quasaria.clinic.avtivity.appointment.bean.VisitDoctor;

/**
 * A worker of SuccessRequest.WorkerList: the same shape as VisitDoctor.DoctorDoctor
 * (DoctorCode, DoctorName).
 */
public class DoctorDoctor extends VisitDoctor.DoctorDoctor {
}
