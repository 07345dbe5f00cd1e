/*
 * A plain holder for a worker's id, code, name, head image URL and type, with a getter and a
 * setter for each.
 */
package com.quasaria.clinic.avtivity.backvisit.bean;

/**
 * Package-private, so only classes in this bean package can use it. It has the same fields as
 * AllInterviewBean's nested DoctorModelBean but is a separate type.
 */
class DoctorModel {

    private String WorkerId;
    private String WorkerCode;
    private String WorkerName;
    private String HeadImageUrl;
    /**
     * A primitive, so it reads 0 when never set.
     */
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
