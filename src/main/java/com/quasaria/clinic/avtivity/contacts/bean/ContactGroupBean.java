/*
 * Describes one contact group by name and code, with a member count Num, and prints those three
 * fields through toString.
 */
package com.quasaria.clinic.avtivity.contacts.bean;

public class ContactGroupBean {
    private String GroupName;
    private String GroupCode;
    private int Num;

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupCode(String GroupCode) {
        this.GroupCode = GroupCode;
    }

    public String getGroupCode() {
        return GroupCode;
    }

    public void setNum(int Num) {
        this.Num = Num;
    }

    public int getNum() {
        return Num;
    }

    @Override
    public String toString() {
        // For example, name "A", code "01" and Num 3 give ContactGroupBean{GroupName='A',
        // GroupCode='01', Num=3}; a null name prints as 'null'.
        return "ContactGroupBean{" +
                "GroupName='" + GroupName + '\'' +
                ", GroupCode='" + GroupCode + '\'' +
                ", Num=" + Num +
                '}';
    }
}
