package com.quasaria.clinic.avtivity.backvisit.bean;

import com.quasaria.clinic.base.BaseBean;

/**
 * Answer of /FollowUp/DeleteTemplate: only the common response fields.
 */
public class AllMoldBean extends BaseBean {
}
