package com.quasaria.clinic.avtivity.backvisit.bean;

/**
 * One follow-up type from /FollowUp/GetTypeList: its id and name. isChecked is the popup's
 * selection mark, not part of the answer.
 */
public class InterviewTypeBean {
    public int TypeID;
    public String TypeName;
    public boolean isChecked;

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int TypeID) {
        this.TypeID = TypeID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }
}
