/*
 * Holds a message id and its content as two public String fields, with no accessors or logic.
 */
package com.quasaria.clinic.avtivity.systeminfo.bean;

public class SendMsgSucccessBean {

    public String MessageId;
    public String MessageContent;
}
