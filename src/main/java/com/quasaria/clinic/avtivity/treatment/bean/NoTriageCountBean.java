package com.quasaria.clinic.avtivity.treatment.bean;

/**
 * 未分诊列表数量
 */

public class NoTriageCountBean {


    /**
     * Count : 4
     */

    public int Count;
}
