/*
 * Holds a list of code-and-name pairs, each ListBean pairing a string Code with its display Name.
 */
package com.quasaria.clinic.avtivity.treatment.bean;

import java.util.List;

public class RegisterCancelListBean {



    public List<ListBean> Items;

    public static class ListBean {
        /**
         * Code : 7
         * Name : 不排了
         */

        public String Code;
        public String Name;
    }
}
