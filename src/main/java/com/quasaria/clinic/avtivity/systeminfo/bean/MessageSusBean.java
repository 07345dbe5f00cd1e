/*
 * Declares no fields or methods; its instances carry no data.
 */
package com.quasaria.clinic.avtivity.systeminfo.bean;

public class MessageSusBean {

}
