/*
 * Plain holder for one button's label, icon value and type code.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.bean;

public class CommonMorePopuBean {
   public String buttonName;
   public int buttonIcon;
   public int buttonType;
}
