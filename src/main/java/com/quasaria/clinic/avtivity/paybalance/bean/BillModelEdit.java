/*
 * Holds editable bill fields: prices, type, platform, note, timestamp and ID.
 */
package com.quasaria.clinic.avtivity.paybalance.bean;

public class BillModelEdit {
    public double ReducedPrice,OriginalPrice;
    public int BillType,PlatformId;
    public String Note;
    public String Timestamp,ID;
}
