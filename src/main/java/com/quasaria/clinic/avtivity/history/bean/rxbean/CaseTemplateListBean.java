/*
 * One page of list results: counters for page number, page size, total items and total pages, plus
 * the items, each an ID with its Content.
 */
package com.quasaria.clinic.avtivity.history.bean.rxbean;

import java.io.Serializable;
import java.util.List;

/**
 * @Title: 处方列表
 */

public class CaseTemplateListBean implements Serializable {
    /**
     * CurrentPage : 1
     * ItemsPerPage : 20
     * TotalItems : 10
     * TotalPages : 1
     * Items : [{"ID":"c5951d02e9","Content":"c5951d02e91d4b0a8cd69be10f5480c2"},{"ID":"700220b1dd","Content":"700220b1ddea4a5bb5cc599987775b4a"},{"ID":"8d3442c8d9","Content":"8d3442c8d9a144e0acac5295d9af2fdf"},{"ID":"ad8afb9ce3","Content":"ad8afb9ce38f4c488d56fd69b7a68e08"},{"ID":"81a8f148e1","Content":"81a8f148e15f483d8cd0ce3d7ac0c1f5"},{"ID":"3b92d1483b","Content":"3b92d1483b8d4bf2a457bee5a83792c0"},{"ID":"5c0a2312cd","Content":"5c0a2312cd964423b3d1a796f77fe108"},{"ID":"483f5df9bf","Content":"483f5df9bff74059a22b8b7f1d70065c"},{"ID":"6b5350723b","Content":"6b5350723bbf43f99c2c097e42891080"},{"ID":"0458cbfd7d","Content":"0458cbfd7d614873a95ea141b74256e9"}]
     */

    public int CurrentPage;
    /**
     * The counters are kept exactly as the response sends them, and nothing here recomputes them.
     * In the sample, 10 items at 20 per page arrive with TotalPages already set to 1.
     */
    public int ItemsPerPage;
    public int TotalItems;
    public int TotalPages;

    public List<ItemsBean> Items;

    public static class ItemsBean {
        /**
         * ID : c5951d02e9
         * Content : c5951d02e91d4b0a8cd69be10f5480c2
         */

        public String ID;
        public String Content;
    }


}
