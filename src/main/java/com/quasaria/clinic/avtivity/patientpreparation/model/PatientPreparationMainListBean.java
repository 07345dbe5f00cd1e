/*
 * Holds one page of the patient list: the patients in Items, plus the counters CurrentPage,
 * ItemsPerPage, TotalItems and TotalPages that place that page within the whole result.
 */
package com.quasaria.clinic.avtivity.patientpreparation.model;

import java.util.List;

/************************************************************************************************* 
 * @description 患者准备首页-患者列表-实体类
 *
 *************************************************************************************************/
public class PatientPreparationMainListBean {

    /**
     * CurrentPage : 1
     * ItemsPerPage : 0
     * TotalItems : 2
     * TotalPages : 1
     */

    public List<PatientPreparationMainPatientBean> Items;
    public int CurrentPage;
    public int ItemsPerPage;
    public int TotalItems;
    public int TotalPages;
}
