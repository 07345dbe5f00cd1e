/*
 * Holds order step two data: identity and group photo strings, codes and the relation value.
 */
package com.quasaria.clinic.avtivity.golden.bean;

import java.util.List;

/**
 * 订单第二步数据
 */

public class OrderStepsTwoDetailsBean {

    public String IDCardPic_Front;
    public String ShowTeethPhoto;
    public String IDCardPic_InHand;
    public int OrderId;
    public String IDCardPic_Back;
    public String WorkerCode;
    public String HospitalCode;
    public String GroupPhoto;
    public int PatientRelation;
    /**
     * The name is spelled MedicaltPhoto and it holds a list of photo strings, while the other
     * photo fields hold single strings.
     */
    public List<String> MedicaltPhoto;
}
