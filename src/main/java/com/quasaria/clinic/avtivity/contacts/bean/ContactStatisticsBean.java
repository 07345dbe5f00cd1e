/*
 * Holds five integer counts covering patients, workers and contacts, with separate counts for
 * important patients and important contacts.
 */
package com.quasaria.clinic.avtivity.contacts.bean;

public class ContactStatisticsBean {
    /**
     * Each count defaults to 0 and accepts any int value. The _Important counts are stored
     * independently of their totals, so no relation between a total and its important count is
     * enforced here.
     */
    private int PatientCount;
    private int PatientCount_Important;
    private int WorkerCount;
    private int ContactsCount;
    private int ContactsCount_Important;

    public void setPatientCount(int PatientCount) {
        this.PatientCount = PatientCount;
    }

    public int getPatientCount() {
        return PatientCount;
    }

    public void setPatientCount_Important(int PatientCount_Important) {
        this.PatientCount_Important = PatientCount_Important;
    }

    public int getPatientCount_Important() {
        return PatientCount_Important;
    }

    public void setWorkerCount(int WorkerCount) {
        this.WorkerCount = WorkerCount;
    }

    public int getWorkerCount() {
        return WorkerCount;
    }

    public void setContactsCount(int ContactsCount) {
        this.ContactsCount = ContactsCount;
    }

    public int getContactsCount() {
        return ContactsCount;
    }

    public void setContactsCount_Important(int ContactsCount_Important) {
        this.ContactsCount_Important = ContactsCount_Important;
    }

    public int getContactsCount_Important() {
        return ContactsCount_Important;
    }
}
