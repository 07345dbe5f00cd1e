package com.quasaria.clinic.avtivity.patientmanage.bean;

/**
 * The entry handed to interfaces.OnCheckListener.onItemClick. No caller reads its fields.
 */
public class Contacts {
}
