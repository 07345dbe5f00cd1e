package com.quasaria.clinic.avtivity.patientmanage.bean.rxbean;

/**
 * Posted by ChangeTagNameActivity after a rename: the new name and the tag's list position.
 */
public class RxTagName {

    private String tagName;
    private int position;

    public RxTagName(String tagName, int position) {
        this.tagName = tagName;
        this.position = position;
    }

    public String getTagName() {
        return tagName;
    }

    public int getPosition() {
        return position;
    }
}
