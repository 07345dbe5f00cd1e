/*
 * Holds the single Id returned by a step of this flow.
 */
package com.quasaria.clinic.avtivity.golden.bean;

public class LoveTeethStepsBean {

    public String Id;
}
