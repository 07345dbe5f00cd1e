/*
 * Holds one case template's Id and Title as a plain bean; because it is Serializable, a list of
 * them can be placed in a Bundle or Intent extra.
 */
package com.quasaria.clinic.avtivity.history.bean;

import java.io.Serializable;

/**
 * One case template of a template list: {"Id":"E8E1F1DBFE85C30C101BA9FA62D39E65","Title":"牙痛"}
 */
public class TemplateNameModel implements Serializable {

    private String Id;
    private String Title;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
}
