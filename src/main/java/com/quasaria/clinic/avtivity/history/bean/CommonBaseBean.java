package com.quasaria.clinic.avtivity.history.bean;

/**
 * @Title: 常规基础类
 */
public class CommonBaseBean {
    /**
     * ID : 1BADFE17CC0E534A111FF4EB51661B8D
     */

    public String ID;
}
