/*
 * A Serializable holder for a list of term groups, each a CaseLemmaGroup.
 */
package com.quasaria.clinic.avtivity.history.bean;

import com.quasaria.clinic.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class EntryList extends BaseBean implements Serializable  {
    public List<CaseLemmaGroup> Items;

}
