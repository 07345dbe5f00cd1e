package com.quasaria.clinic.avtivity.shortmessage.bean;

import com.quasaria.clinic.base.BaseBean;

/**
 * Answer of /SMS/AddTemplate, /SMS/EditTemplate and the template delete; the callers only check
 * that the call succeeded.
 */
public class AddMsgMoldBean extends BaseBean {
}
