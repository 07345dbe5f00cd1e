/*
 * Holds a code and name pair, with a toString method for display or logging.
 */
package com.quasaria.clinic.avtivity.golden.bean;

/**
 * 表单信息
 */
public class FormBean {
    public Integer Code;
    public String Name;

    /**
     * Builds a text such as FormBean{Code=3, Name='x'}; a null Code or Name prints as null.
     */
    @Override
    public String toString() {
        return "FormBean{" +
                "Code=" + Code +
                ", Name='" + Name + '\'' +
                '}';
    }
}
