/*
 * Holds one case record with its visit time, nested patient and worker models and a checked flag.
 * The nested models are static and are reached through PatientModel and WorkerModel, either of
 * which may be null.
 */
package com.quasaria.clinic.avtivity.golden.bean;

import java.util.List;

public class GoldenCheckedCasebean {

    public String VisitingTime;

    public PatientModelBean PatientModel;

    public WorkerModelBean WorkerModel;

    public String CaseCode;

    public String Id;

    public int CaseType;

    /**
     * Because the list is typed with a wildcard, its elements can be read only as Object, and only
     * null can be added to it.
     */
    public List<?> RelationName;

    public boolean IsImageCase;

    /**
     * This lowercase boolean defaults to false and is separate from the capitalised case fields
     * above it.
     */
    public boolean isChecked;


    public static class WorkerModelBean {

        public String WorkerCode;

        public String WorkerName;

        public String Tel;

        public String HeadImageUrl;

        public int WorkerType;

        public String WorkerId;
    }

    public static class PatientModelBean {

        public String PatientName;

        public int Sex;

        public boolean IsImportant;

        public boolean IsArrearage;

        public int Age;

        public String Image;

        public String Id;

        public String PatientCode;


    }
}
