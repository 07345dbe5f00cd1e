/*
 * Details of one template, with each section held as a CaseTemplateItem. The common-template
 * fragment returns it to its activity as a Serializable Intent extra.
 */
package com.quasaria.clinic.avtivity.history.bean;

import com.quasaria.clinic.base.BaseBean;

import java.io.Serializable;

/**
 * @Title: 模板详情
 */

public class TemplateDetails extends BaseBean implements Serializable  {

    public String Id;
    public String Title;
    public CaseTemplateItem JWS;   //既往史
    public CaseTemplateItem XBS;
    public CaseTemplateItem ZD;
    public CaseTemplateItem JC;   //检查
    public CaseTemplateItem XGJC;   //相关检查
    public CaseTemplateItem ZS;
    public CaseTemplateItem ZL;   //治疗
    public CaseTemplateItem ZLJH;   //治疗计划

}
