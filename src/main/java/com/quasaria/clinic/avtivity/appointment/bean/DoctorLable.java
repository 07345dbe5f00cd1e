/*
 * Response wrapper that holds a list of doctor label entries in Items.
 */
package com.quasaria.clinic.avtivity.appointment.bean;

import com.quasaria.clinic.base.BaseBean;

import java.util.List;

public class DoctorLable extends BaseBean {

    public List<DoctorLableBean> Items;

}
