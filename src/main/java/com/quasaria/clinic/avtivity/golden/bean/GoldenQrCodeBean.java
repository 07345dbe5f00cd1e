/*
 * Holds a QR image URL and the content encoded in it.
 */
package com.quasaria.clinic.avtivity.golden.bean;

public class GoldenQrCodeBean {

    public String QrUrl;

    public String QrContent;
}
