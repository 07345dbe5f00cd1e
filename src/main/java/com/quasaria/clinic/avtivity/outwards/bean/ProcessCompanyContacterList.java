package com.quasaria.clinic.avtivity.outwards.bean;

import java.io.Serializable;

/**
 * A contact of a processing unit (/api/OutsideProcess/GetContactList, and the "Contact" extra of
 * CreateContactActivity). Every field is a String. The table below gives no type or nullability for Id.
 */
public class ProcessCompanyContacterList implements Serializable {
    //字段名	字段描述	类型	可空	说明
    //Id	联系人Id
    //Note	备注	String	可空	50
    //Tel	电话	String	可空	20
    //ContacterName	联系人	String	可空	10
    public String Id;
    public String Note;
    public String Tel;
    public String ContacterName;

    public String getId() {
        return Id;
    }

    public String getContacterName() {
        return ContacterName;
    }

    public void setContacterName(String contacterName) {
        ContacterName = contacterName;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }
}
