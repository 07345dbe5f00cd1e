package com.quasaria.clinic.avtivity.patientmanage.bean;

/**
 * Holds the code/name pair used by SuccessRequest.InterviewStatusList (回访状态).
 */
public class InterviewDetails {

    public static class CodeName {
        public String Code;
        public String Name;
    }
}
