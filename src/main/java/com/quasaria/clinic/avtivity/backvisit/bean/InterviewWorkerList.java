/*
 * Holds one worker assigned to an interview record, with id, code, name, head image URL and type,
 * through plain getters and setters. It is the element type of the worker list in
 * InterViewBean.Items.
 */
package com.quasaria.clinic.avtivity.backvisit.bean;

/**
 * Package-private, so only classes in this package can refer to it by name.
 */
class InterviewWorkerList {
    private String WorkerId;
    private String WorkerCode;
    private String WorkerName;
    private String HeadImageUrl;
    private int WorkerType;

    public void setWorkerId(String WorkerId) {
        this.WorkerId = WorkerId;
    }

    public String getWorkerId() {
        return WorkerId;
    }

    public void setWorkerCode(String WorkerCode) {
        this.WorkerCode = WorkerCode;
    }

    public String getWorkerCode() {
        return WorkerCode;
    }

    public void setWorkerName(String WorkerName) {
        this.WorkerName = WorkerName;
    }

    public String getWorkerName() {
        return WorkerName;
    }

    public void setHeadImageUrl(String HeadImageUrl) {
        this.HeadImageUrl = HeadImageUrl;
    }

    public String getHeadImageUrl() {
        return HeadImageUrl;
    }

    public void setWorkerType(int WorkerType) {
        this.WorkerType = WorkerType;
    }

    public int getWorkerType() {
        return WorkerType;
    }
}
