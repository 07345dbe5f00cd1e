/*
 * Serializable type with one private string initialised to "1" and no methods.
 */
package com.quasaria.clinic.avtivity.outwards.bean;

import java.io.Serializable;

public class RxRefresh  implements Serializable {
    private String s="1";

}
