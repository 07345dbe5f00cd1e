package com.quasaria.clinic.avtivity.history.bean;

import java.io.Serializable;

/**
 * One entry (词目) of a lemma group:
 * {"Id":"01567679DC98E17B631C14BA351A71F1","GroupId":"547A08A7307109CB17015BFE6AC19C21","GroupName":"示例68","Content":"护理"}
 * Serializable because ChildEnteryFragment keeps its list in the fragment arguments.
 */
public class CaseLemma implements Serializable {

    public String Id;
    public String GroupId;
    public String GroupName;
    public String Content;

    public String getId() {
        return Id;
    }

    public String getGroupId() {
        return GroupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public String getContent() {
        return Content;
    }

    @Override
    public String toString() {
        return Content;
    }
}
