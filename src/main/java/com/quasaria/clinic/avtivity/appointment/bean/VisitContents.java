/*
 * Holds a list of dictionary detail entries in Items and has no other fields.
 */
package com.quasaria.clinic.avtivity.appointment.bean;

import java.util.List;

public class VisitContents {
    public List<DictDetailModel> Items;

}
