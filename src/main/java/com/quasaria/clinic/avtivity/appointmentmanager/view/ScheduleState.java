package com.quasaria.clinic.avtivity.appointmentmanager.view;

/**
 * Two-state value with the constants OPEN and CLOSE.
 */
public enum ScheduleState {

    OPEN,
    CLOSE
}
