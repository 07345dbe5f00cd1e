/*
 * Holds a step number and two display-rule flags, both false by default.
 */
package com.quasaria.clinic.avtivity.golden.bean;

/**
 * 三种支付方式完成的步骤和可看到家属的判断类
 */

public class OrderStepsBean {

    public int OrderSteps;
    public boolean ShowTeethSwitch ; //是否需要展示牙齿
    public boolean ForImmediateFamily ;//是否为直系亲属
}
