package com.quasaria.clinic.avtivity.systeminfo.bean;

import java.io.Serializable;

/**
 * A WeChat user of /Patient/GetWXPatient: HeadImgUrl, NickName, Country and Sex (1 男, else 女).
 */
public class MessageWxBean implements Serializable {

    private String HeadImgUrl;
    private String NickName;
    private String Country;
    private int Sex;

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public String getNickName() {
        return NickName;
    }

    public String getCountry() {
        return Country;
    }

    public int getSex() {
        return Sex;
    }
}
