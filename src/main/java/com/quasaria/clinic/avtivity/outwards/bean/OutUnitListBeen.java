package com.quasaria.clinic.avtivity.outwards.bean;

import java.io.Serializable;

/**
 * One processing unit (/api/OutsideProcess/GetCompanyList, GetCompany). Serializable because it
 * travels in extras ("UNIT", "CodeName"). Tel has the "area-number" form written by
 * NewAddUnitActivity.save.
 */
public class OutUnitListBeen implements Serializable {
    public String Id;
    public String Name;
    public String Province;
    public String City;
    public String Area;
    public String Address;
    public String Tel;
    public String Note;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getProvince() {
        return Province;
    }

    public String getCity() {
        return City;
    }

    public String getArea() {
        return Area;
    }

    public String getAddress() {
        return Address;
    }

    public String getTel() {
        return Tel;
    }
}
