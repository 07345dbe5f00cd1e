/*
 * Holds photo values for a failed order, most of them paired with a ...Message string. ShowTeeth
 * has no paired message, and the MedicalConfirmation list shares a single message.
 */
package com.quasaria.clinic.avtivity.golden.bean;

import java.util.List;

public class OrderFailPhotoBean {

    public String IDCardPic_Back;
    public String IDCardPic_BackMessage;
    public String ShowTeeth;
    public String MedicalConfirmationMessage;
    public String GroupPhoto;
    public String IDCardPic_Front;
    public String IDCardPic_FrontMessage;
    public String GroupPhotoMessage;
    public String IDCardPic_InHand;
    public String IDCardPic_InHandMessage;
    /**
     * Null until assigned, and it holds several photos while the other photo fields hold one.
     */
    public List<String> MedicalConfirmation;


}
