/*
 * Pairs a type number and a TypeName with a list of template types.
 */
package com.quasaria.clinic.avtivity.history.bean;

import java.util.ArrayList;

public class MultiselecCaseModelBean {
    public int type;
    public String TypeName;
    public ArrayList<CommonTemplateTypeListBean> SysTemplateTypeList;
}
