/*
 * Wraps a decoded list of DetailsNumModel entries under the key Items.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import java.util.List;

public class Tagss {
    public List<DetailsNumModel> Items;
}
