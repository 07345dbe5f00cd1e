/*
 * Holds product display text: a title, URLs, a logo, share fields and a client detail.
 */
package com.quasaria.clinic.avtivity.golden.bean;

public class ProductDetailsBean {

    public String Title;
    public String Url;
    public String Logo;
    public String ShareTitle;
    public String ShareUrl;
    public String ClientDetail;
}
