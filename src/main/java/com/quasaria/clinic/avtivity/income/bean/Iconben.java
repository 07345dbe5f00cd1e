/*
 * Mutable pair of an image URL and a checked flag, which defaults to false. SecledAdepater reads
 * the flag through ischeck and changes it through setIscheck to mark the one selected icon.
 */
package com.quasaria.clinic.avtivity.income.bean;

public class Iconben {
    private boolean Ischeck=false;
    private String Url;

    public Iconben(boolean ischeck, String url) {
        Ischeck = ischeck;
        Url = url;
    }

    public boolean ischeck() {
        return Ischeck;
    }

    public void setIscheck(boolean ischeck) {
        Ischeck = ischeck;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
