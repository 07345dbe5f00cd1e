/*
 * Extends BaseBean with a list of worker entries, each holding a worker's id, code, name, head
 * image URL and type. ItemsBean.toString returns only the name, so any list or picker that renders
 * items through toString shows the worker name.
 */
package com.quasaria.clinic.avtivity.backvisit.bean;

import com.quasaria.clinic.base.BaseBean;

import java.util.List;

public class InterviewDoctorBean extends BaseBean{

    /**
     * Null until set; the getter returns this same list object.
     */
    private List<ItemsBean> Items;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public static class ItemsBean {

        private String WorkerId;
        private String WorkerCode;
        private String WorkerName;
        private String HeadImageUrl;
        private int WorkerType;

        /**
         * Returns WorkerName alone, so the displayed label is just the name; a null name yields
         * null rather than a default text.
         */
        @Override
        public String toString() {
            return WorkerName;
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
}
