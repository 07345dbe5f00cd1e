/*
 * Details of one sent message in public fields; SMSMessageType is typed Object, and Receiver holds
 * SendBean entries.
 */
package com.quasaria.clinic.avtivity.shortmessage.bean;

import java.util.List;

public class SendDetailsBean {

    public String Id;
    public String Sender;
    public String Content;
    public int Type;
    public String SendTime;
    public Object SMSMessageType;
    public List<SendBean> Receiver;


}
