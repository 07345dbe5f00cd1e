/*
 * Callback contract that passes a list of strings to whoever implements it.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity.interfaces;

import java.util.List;

public interface CallStringList {
    void calllist(List<String> list);
}
