/*
 * Callback that hands the clicked Contacts item to its listener.
 */
package com.quasaria.clinic.interfaces;

import com.quasaria.clinic.avtivity.patientmanage.bean.Contacts;

public interface OnCheckListener {

    void onItemClick(Contacts bean);

}
