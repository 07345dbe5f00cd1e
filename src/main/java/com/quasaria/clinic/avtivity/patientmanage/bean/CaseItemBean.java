/*
 * Holds one entry of a case record: its content, tooth place, images and teeth style as strings,
 * with the int Type selecting the entry kind.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

/**
 * 病历组织
 */

public class CaseItemBean {

    public String Id;

    /**
     * 病历编号
     */
    public String CaseCode;
    public String Content;
    /**
     * 类型 1主诉，2现病史，3专科检查，4处理意见，5检查诊断，6拍照资料
     */
    public int Type;
    public String ToothPlace;
    public String Images;
    public String TeethStyle;
}
