/*
 * Pairs an ID with a cancel reason, on top of whatever BaseBean adds.
 */
package com.quasaria.clinic.avtivity.backvisit.bean;

import com.quasaria.clinic.base.BaseBean;

public class DiscardBean extends BaseBean {


    public String ID;
    public String CancelReason;

    /**
     * The no-argument form leaves both fields null.
     */
    public DiscardBean() {

    }

    public DiscardBean(String ID, String cancelReason) {
        super();
        this.ID = ID;
        CancelReason = cancelReason;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCancelReason() {
        return CancelReason;
    }

    public void setCancelReason(String cancelReason) {
        CancelReason = cancelReason;
    }

    /**
     * For an ID of 7 and a reason x it returns DiscardBean{ID='7', CancelReason='x'}; null fields
     * print as null.
     */
    @Override
    public String toString() {
        return "DiscardBean{" +
                "ID='" + ID + '\'' +
                ", CancelReason='" + CancelReason + '\'' +
                '}';
    }
}
