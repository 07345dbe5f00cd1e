/*
 * Represents one selectable worker: identity fields plus IsDefault, and a public isChecked flag
 * that nothing in the class sets, so whatever code holds the entry is the only thing that changes
 * it. It implements Serializable so an entry can be carried in a Bundle or Intent extra.
 */
package com.quasaria.clinic.avtivity.backvisit.bean;

import com.quasaria.clinic.base.BaseBean;

import java.io.Serializable;

public class InterviewDrBean extends BaseBean implements Serializable {

    private String WorkerId;
    private String WorkerCode;
    private String WorkerName;
    private String HeadImageUrl;
    private int WorkerType;
    private boolean IsDefault;

    /**
     * Public and not transient, so Java serialization saves it along with the data fields; it
     * defaults to false.
     */
    public boolean isChecked;

    /**
     * Named isIsDefault because the boolean field itself is already called IsDefault.
     */
    public boolean isIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(boolean IsDefault) {
        this.IsDefault = IsDefault;
    }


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
