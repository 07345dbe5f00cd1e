/*
 * Data holder for one message template record: an Id, a name and the message text, each a String
 * with a getter and setter. It extends BaseBean, so it also carries whatever that base class
 * declares.
 */
package com.quasaria.clinic.avtivity.shortmessage.bean;

import com.quasaria.clinic.base.BaseBean;

public class MoldMsgDetailBean extends BaseBean {

    private String Id;
    private String SMSName;
    private String SMSContext;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getSMSName() {
        return SMSName;
    }

    public void setSMSName(String SMSName) {
        this.SMSName = SMSName;
    }

    public String getSMSContext() {
        return SMSContext;
    }

    public void setSMSContext(String SMSContext) {
        this.SMSContext = SMSContext;
    }
}
