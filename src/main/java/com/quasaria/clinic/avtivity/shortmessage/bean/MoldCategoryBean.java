package com.quasaria.clinic.avtivity.shortmessage.bean;

import java.io.Serializable;

/**
 * One SMS template category of /SMS/TemplateTypeList: Id, Code, Name and Num (templates in it).
 * Serializable because the category list is handed to AddAndUpdateCategoryActivity.
 */
public class MoldCategoryBean implements Serializable {

    private String Id;
    private String Code;
    private String Name;
    private int Num;

    public String getId() {
        return Id;
    }

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public int getNum() {
        return Num;
    }
}
