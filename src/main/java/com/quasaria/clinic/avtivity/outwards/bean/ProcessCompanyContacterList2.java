package com.quasaria.clinic.avtivity.outwards.bean;

/**
 * Every field is a String. The table above gives no type or nullability for Id.
 */
public class ProcessCompanyContacterList2 implements java.io.Serializable {
    //字段名	字段描述	类型	可空	说明
    //Id	联系人Id
    //Note	备注	String	可空	50
    //Tel	电话	String	可空	20
    //ContacterName	联系人	String	可空	10
    public String Id;
    public String Note;
    public String Tel;
    public String ContacterName;
}
