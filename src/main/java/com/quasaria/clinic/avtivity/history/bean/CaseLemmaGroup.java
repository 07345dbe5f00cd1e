/*
 * Describes a named group of terms and the terms it contains, in the shape of the sample response.
 */
package com.quasaria.clinic.avtivity.history.bean;

import com.quasaria.clinic.base.BaseBean;

import java.util.List;

public class CaseLemmaGroup extends BaseBean {

    /**
     * Id : 547A08A7307109CB17015BFE6AC19C21
     * Name : 示例68
     * Items : [{"Id":"01567679DC98E17B631C14BA351A71F1","GroupId":"547A08A7307109CB17015BFE6AC19C21","GroupName":"示例68","Content":"护理"}]
     */

    public String Id;
    public String Name;
    /**
     * The elements are the package-level CaseLemma type, written with its full name. The nested
     * CaseLemma declared below is a separate class.
     */
    public List<com.quasaria.clinic.avtivity.history.bean.CaseLemma> Items; //词目

    public static class CaseLemma {
        /**
         * Id : 01567679DC98E17B631C14BA351A71F1
         * GroupId : 547A08A7307109CB17015BFE6AC19C21
         * GroupName : 示例68
         * Content : 护理
         */

        public String Id;
        public String GroupId;
        public String GroupName;
        public String Content;
    }
}
