/*
 * Serializable response carrying one image URL, read and written through getUrl and setUrl, next
 * to the fields inherited from BaseBean.
 */
package com.quasaria.clinic.avtivity.appointment.bean;

import com.quasaria.clinic.base.BaseBean;

import java.io.Serializable;

public class HeadImage extends BaseBean implements Serializable {

    private String Url;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

}
