/*
 * Holds one worker's id, code, name, head image URL and type, together with two boolean flags, on
 * top of whatever BaseBean adds.
 */
package com.quasaria.clinic.avtivity.backvisit.bean;

import com.quasaria.clinic.base.BaseBean;

public class DefaultPersonBean extends BaseBean {


    private String WorkerId;
    private String WorkerCode;
    private String WorkerName;
    private String HeadImageUrl;
    /**
     * A primitive, so an unset type reads 0.
     */
    private int WorkerType;
    /**
     * Both flags are public with no accessors and start false, so other code reads and writes them
     * directly.
     */
    public boolean isChecked;

    public boolean isDefault;

    public String getWorkerId() {
        return WorkerId;
    }

    public void setWorkerId(String WorkerId) {
        this.WorkerId = WorkerId;
    }

    public String getWorkerCode() {
        return WorkerCode;
    }

    public void setWorkerCode(String WorkerCode) {
        this.WorkerCode = WorkerCode;
    }

    public String getWorkerName() {
        return WorkerName;
    }

    public void setWorkerName(String WorkerName) {
        this.WorkerName = WorkerName;
    }

    public String getHeadImageUrl() {
        return HeadImageUrl;
    }

    public void setHeadImageUrl(String HeadImageUrl) {
        this.HeadImageUrl = HeadImageUrl;
    }

    public int getWorkerType() {
        return WorkerType;
    }

    public void setWorkerType(int WorkerType) {
        this.WorkerType = WorkerType;
    }
}
