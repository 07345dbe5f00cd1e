/*
 * One template type entry, with its Id, its TypeName and its UseCount.
 */
package com.quasaria.clinic.avtivity.history.bean;

public class CommonTemplateTypeListBean {
    public String Id;
    public String TypeName;
    public int UseCount;
}
