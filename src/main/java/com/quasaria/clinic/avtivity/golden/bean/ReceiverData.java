/*
 * Holds a received message's page id, page, message type and redirect value in private fields
 * reached through accessors.
 */
package com.quasaria.clinic.avtivity.golden.bean;

import com.quasaria.clinic.base.BaseBean;

public class ReceiverData extends BaseBean {
    private String PageId;
    private String Page;
    private String MessageType;
    private String IsRedict;

    public String getPageId() {
        return PageId;
    }

    public void setPageId(String pageId) {
        this.PageId = pageId;
    }

    public String getPage() {
        return Page;
    }

    public void setPage(String page) {
        this.Page = page;
    }

    public String getMessageType() {
        return MessageType;
    }

    public void setMessageType(String messageType) {
        this.MessageType = messageType;
    }

    /**
     * Despite the is prefix, this returns the String IsRedict rather than a boolean, and its
     * setter is named setRedict.
     */
    public String isRedict() {
        return IsRedict;
    }

    public void setRedict(String redict) {
        this.IsRedict = redict;
    }

    /**
     * String fields are quoted except IsRedict, so a null value prints as null either way.
     */
    @Override
    public String toString() {
        return "ReceiverData{" +
                "PageId='" + PageId + '\'' +
                ", Page='" + Page + '\'' +
                ", MessageType='" + MessageType + '\'' +
                ", IsRedict=" + IsRedict +
                '}';
    }
}
