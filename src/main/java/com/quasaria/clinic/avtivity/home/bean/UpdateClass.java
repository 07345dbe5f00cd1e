/*
 * Holds whether an update is needed, whether it is forced, and the UpdateUrl for it.
 */
package com.quasaria.clinic.avtivity.home.bean;

public class UpdateClass {

    public boolean NeedsToUpdate;
    public boolean Forced;
    public String UpdateUrl;
}
