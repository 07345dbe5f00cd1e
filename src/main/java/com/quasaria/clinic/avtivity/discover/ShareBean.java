/*
 * Holds the share data a page passes as JSON to the bridge.
 */
package com.quasaria.clinic.avtivity.discover;

public class ShareBean {
    public String url;
    public String icon;
    public String description;
    public String title;
}
