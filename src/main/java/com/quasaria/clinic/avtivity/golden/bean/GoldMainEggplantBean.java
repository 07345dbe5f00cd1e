/*
 * Holds home page data: two image strings, a notice title and a list of product entries. Both the
 * outer class and ListBean implement Serializable, so the whole list can be serialized with its
 * parent.
 */
package com.quasaria.clinic.avtivity.golden.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页
 */

public class GoldMainEggplantBean implements Serializable {

    public String HomeImage;
    public String HomeImage2;
    public String InformTitle;
    /**
     * The field is named List, but the type List still resolves to java.util.List because fields
     * and types live in separate namespaces.
     */
    public List<ListBean> List;

    public static class ListBean implements Serializable {

        public String ProductId;
        public String ProductName;
        public String PhotoUrl;
        public int SuccessRate;
        public double AllowMaxCost;
        public double AllowMinCost;
        /**
         * InstalmentsNum is a String here, while the other product beans use an int or a list.
         */
        public String InstalmentsNum;
        public double DownPaymentsScale;
        public int NowNumber;
    }
}
