/*
 * Serializable coupon detail record whose public fields are read and written directly; its counts,
 * IsSendSMS and ContentType are ints.
 */
package com.quasaria.clinic.avtivity.coupon.entity;

import java.io.Serializable;
import java.util.List;

public class CouponDetailsBean implements Serializable {

    public String PreviewUrl;
    public String DeatilUrl;
    public int IsSendSMS;
    public String CouponPwd;
    public String Id;
    public String CouponName;
    public String CouponBeginTime;
    public String CouponEndTime;
    public int CouponNumber;
    public String CouponColor;
    public String CouponContent;
    public String CouponInstruction;
    public int State;
    public String CouponCover;
    public String CouponIntrol;
    public int ContentType;
    public int LimitCount;
    public int GetCount;
    public int UseCount;
    public String ShareUrl;
    public String PhotoUrl;
    public List<CouponImageTextBean> CouponImageText;

    /**
     * Static and Serializable, so the CouponImageText list can be serialized with the outer bean;
     * each entry holds an image and its text.
     */
    public static class CouponImageTextBean implements Serializable {

        public String Image;
        public String Content;
    }

}
