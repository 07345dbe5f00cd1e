/*
 * Plain holder for two public lists, HospitalWorkerList and WorkerList.
 */
package com.quasaria.clinic.avtivity.home.bean;

import java.util.List;

public class AllHospitalWorkBean {

    public List<HospitalWorkerListBean> HospitalWorkerList;
    public List<WorkerListBean> WorkerList;

}
