/*
 * One page of templates: the paging counters plus a list of items, each holding only an Id and a
 * Title.
 */
package com.quasaria.clinic.avtivity.history.bean;

import java.util.List;

public class CommonTemplateListBean {
    public int CurrentPage;

    public int ItemsPerPage;

    public int TotalItems;

    public int TotalPages;

    public List<ItemsBean> Items;

    public static class ItemsBean {
        public String Id;
        public String Title;
    }
}
