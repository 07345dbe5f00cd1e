package com.quasaria.clinic.avtivity.outwards.bean;

import java.io.Serializable;

/**
 * A contact of a processing unit (/api/OutsideProcess/GetContactList, and the "Contact" extra of
 * CreateContactActivity): the fields of ProcessCompanyContacterList2 with getters and setters.
 */
public class ProcessCompanyContacterList extends ProcessCompanyContacterList2 implements Serializable {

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
