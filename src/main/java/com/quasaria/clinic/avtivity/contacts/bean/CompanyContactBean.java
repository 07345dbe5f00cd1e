/*
 * Holds a list of company contacts. Each entry is a CompanyItem carrying worker fields and a
 * checked flag. Items order by their PhoneticCode string, so sorting the list groups entries by
 * that code.
 */
package com.quasaria.clinic.avtivity.contacts.bean;

import java.util.List;

public class CompanyContactBean {
    /**
     * Null until setItems is called. Both accessors pass the same list reference straight through,
     * so a change made through either side is seen by the other.
     */
    private List<CompanyItem> Items;

    public List<CompanyItem> getItems() {
        return Items;
    }

    public void setItems(List<CompanyItem> Items) {
        this.Items = Items;
    }

    /**
     * This is a non-static inner class, so each item is tied to an enclosing CompanyContactBean,
     * and code outside must create one with outer.new CompanyItem(). It implements the raw
     * Comparable, so compareTo takes a plain Object.
     */
    public class CompanyItem implements Comparable {
        public String HeadImageUrl;
        public String PhoneticCode;
        public String Tel;
        public String WorkerCode;
        public String WorkerId;
        public String WorkerName;
        public int WorkerType;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * Public, and also reached through isChecked and setChecked; defaults to false.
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

        @Override
        public int compareTo(Object another) {
            // Throws ClassCastException unless the argument is a CompanyItem.
            CompanyItem another1 = (CompanyItem) another;
            // Uses plain String ordering by char value, so "A" < "B" < "a". Both PhoneticCode
            // values must be non-null, or this throws NullPointerException.
            return this.PhoneticCode.compareTo(another1.PhoneticCode);
        }
    }
}
