/*
 * Groups template type entries into three lists, My, Hos and Sys, all of the same entry type.
 */
package com.quasaria.clinic.avtivity.history.bean;

import java.util.ArrayList;

public class MedicalTemplateTypeListBean {
    public ArrayList<CommonTemplateTypeListBean> MyTemplateTypeList;
    public ArrayList<CommonTemplateTypeListBean> HosTemplateTypeList;
    public ArrayList<CommonTemplateTypeListBean> SysTemplateTypeList;

}
