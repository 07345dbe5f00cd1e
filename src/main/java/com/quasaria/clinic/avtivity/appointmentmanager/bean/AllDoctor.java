package com.quasaria.clinic.avtivity.appointmentmanager.bean;

/**
 * Response holder for requests whose body the callers never read (only success counts).
 */
public class AllDoctor {
}
