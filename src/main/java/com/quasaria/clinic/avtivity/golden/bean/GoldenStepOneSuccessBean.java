/*
 * Holds the single Id returned after the first order step.
 */
package com.quasaria.clinic.avtivity.golden.bean;

public class GoldenStepOneSuccessBean {

    public String Id;
}
