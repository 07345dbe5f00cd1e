/*
 * Holds a single order number string, OrderNO.
 */
package com.quasaria.clinic.avtivity.golden.bean;

public class OrderStepsOneCodeBean {

    public String OrderNO;
}
