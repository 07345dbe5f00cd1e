/*
 * Wraps a single boolean Result, which is false until set.
 */
package com.quasaria.clinic.avtivity.golden.bean;

public class AllowSetInterestAssumeBean {

    public boolean Result;
}
