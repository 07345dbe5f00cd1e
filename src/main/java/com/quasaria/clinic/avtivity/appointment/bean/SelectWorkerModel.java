/*
 * Worker entry for a picker list. It holds the worker's id and code, name, phonetic code, photo
 * URL, type and phone, plus a checked flag that tracks selection. Its picker text is the worker's
 * name. All fields are public and also have getters and setters, so callers may use either.
 */
package com.quasaria.clinic.avtivity.appointment.bean;

import com.quasaria.clinic.widget.picker.lib.IPickerViewData;

public class SelectWorkerModel implements IPickerViewData {


    public String PhoneticCode;
    public String WorkerId;
    public String WorkerCode;
    public String WorkerName;
    public String HeadImageUrl;
    public int WorkerType;
    public String Tel;

    /**
     * Tracks whether this worker is selected. It starts as false and is only changed through
     * setChecked or by direct assignment.
     */
    public boolean isChecked;

    public String getPhoneticCode() {
        return PhoneticCode;
    }

    public void setPhoneticCode(String phoneticCode) {
        PhoneticCode = phoneticCode;
    }

    public String getWorkerId() {
        return WorkerId;
    }

    public void setWorkerId(String workerId) {
        WorkerId = workerId;
    }

    public String getWorkerCode() {
        return WorkerCode;
    }

    public void setWorkerCode(String workerCode) {
        WorkerCode = workerCode;
    }

    public String getWorkerName() {
        return WorkerName;
    }

    public void setWorkerName(String workerName) {
        WorkerName = workerName;
    }

    public String getHeadImageUrl() {
        return HeadImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        HeadImageUrl = headImageUrl;
    }

    public int getWorkerType() {
        return WorkerType;
    }

    public void setWorkerType(int workerType) {
        WorkerType = workerType;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * The picker shows WorkerName unchanged, so a null name is passed to the picker as null.
     */
    @Override
    public String getPickerViewText() {
        return WorkerName;
    }
}
