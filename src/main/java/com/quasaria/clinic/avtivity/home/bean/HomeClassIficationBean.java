/*
 * Pairs a ClassIficationName with a list of HomeIconBean entries; the list stays null until
 * assigned.
 */
package com.quasaria.clinic.avtivity.home.bean;

import java.util.List;

public class HomeClassIficationBean {

    public String ClassIficationName;
    public List<HomeIconBean> mHomeIconBeanList;
}
