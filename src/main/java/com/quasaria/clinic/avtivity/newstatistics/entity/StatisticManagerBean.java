/*
 * Describes one person entry by name, code, id, a default flag held as a String, and a numeric
 * role tag.
 */
package com.quasaria.clinic.avtivity.newstatistics.entity;

import com.quasaria.clinic.base.BaseBean;

public class StatisticManagerBean extends BaseBean {
    public String name;
    public String code;
    public int tag; //0管理员 2操作人 3护士

    public String isDefault;

    public String id;
    /**
     * Sets only name and tag; code, isDefault and id remain null.
     */
    public StatisticManagerBean(String name,int tag) {
        this.name = name;
        this.tag = tag;
    }
}
