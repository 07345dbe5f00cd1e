package com.quasaria.clinic.avtivity.capitalflow.bean;

/**
 * One account type from /HospitalAccount/GetHospitalAccountTypeList. isCheck is local: the row
 * ticked in the type picker.
 */
public class FoundsAccountbean {
    public String TypeName;
    public String TypeCode;
    public String Image;
    public boolean isCheck;

    public String getTypeName() {
        return TypeName;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public String getImage() {
        return Image;
    }
}
