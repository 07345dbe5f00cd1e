/*
 * One status option in the patient filter popup; the list adapter shows Name and uses isChecked as
 * the single selected flag.
 */
package com.quasaria.clinic.avtivity.patientpreparation.model;

/************************************************************************************************* 
 * @description 患者准备首页-筛选-状态
 *
 *************************************************************************************************/
public class ScreenStateBean  {
    public String Code;//code
    public String Name;//名称
    public boolean isChecked;//是否被选中
}
