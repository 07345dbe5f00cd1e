/*
 * Plain holder for one icon entry with a name, int icon, int Sort and a closed state plus its
 * title and message.
 */
package com.quasaria.clinic.avtivity.home.bean;

public class HomeIconBean {
    public String Name;
    public String CloseTitile,CloseMsg;
    public int icon;
    public int Sort;
    public boolean isClosed;
}
