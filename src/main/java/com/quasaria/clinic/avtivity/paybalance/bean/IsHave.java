/*
 * Wraps a single boolean IsHave flag, which is false until set.
 */
package com.quasaria.clinic.avtivity.paybalance.bean;

public class IsHave {
    public boolean IsHave;
}
