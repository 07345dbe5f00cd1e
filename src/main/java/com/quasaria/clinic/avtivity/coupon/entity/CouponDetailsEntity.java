/*
 * Serializable coupon detail record that keeps most values as strings, unlike CouponDetailsBean,
 * which holds the counts, IsSendSMS and ContentType as ints; State is an int in both. Each public
 * field has a getter and setter that read or write it directly, with no checks or conversion, so
 * code may use either the field or the accessors.
 */
package com.quasaria.clinic.avtivity.coupon.entity;

import java.io.Serializable;
import java.util.List;

public class CouponDetailsEntity implements Serializable {

    public String PreviewUrl;//预览
    public String DeatilUrl;//优惠券详情
    public String CouponPwd;//密码
    public String Id;
    public String CouponName;
    public String CouponBeginTime;
    public String CouponEndTime;
    /**
     * Kept as text, so any arithmetic on it needs parsing first, and an unset value is null where
     * the bean's int would be 0.
     */
    public String CouponNumber;
    public String CouponColor;
    /**
     * Serializing this object also requires CouponDetailsBean.CouponImageTextBean to be Serializable.
     */
    public List<CouponDetailsBean.CouponImageTextBean> CouponImageText;//富文本内容
    public String CouponContent;//富文本html
    public String GetCount;//领取次数
    public String UseCount;//核销次数
    public String IsSendSMS;//是否发送短信
    public String CouponInstruction;//使用说明
    /**
     * The one int field, which is 0 when never set.
     */
    public int State;//状态
    public String CouponCover;//优惠券封面
    public String CouponIntrol;
    public String ContentType;//类型
    public String LimitCount;//每个患者领取次数
    public String ShareUrl;//分享链接
    public String PhotoUrl;//照片显示

    /**
     * The getters and setters below follow one pattern: the getter returns the field and the
     * setter assigns its argument, null included.
     */
    public String getPreviewUrl() {
        return PreviewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        PreviewUrl = previewUrl;
    }

    public String getDeatilUrl() {
        return DeatilUrl;
    }

    public void setDeatilUrl(String deatilUrl) {
        DeatilUrl = deatilUrl;
    }

    public String getCouponPwd() {
        return CouponPwd;
    }

    public void setCouponPwd(String couponPwd) {
        CouponPwd = couponPwd;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCouponName() {
        return CouponName;
    }

    public void setCouponName(String couponName) {
        CouponName = couponName;
    }

    public String getCouponBeginTime() {
        return CouponBeginTime;
    }

    public void setCouponBeginTime(String couponBeginTime) {
        CouponBeginTime = couponBeginTime;
    }

    public String getCouponEndTime() {
        return CouponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        CouponEndTime = couponEndTime;
    }

    public String getCouponNumber() {
        return CouponNumber;
    }

    public void setCouponNumber(String couponNumber) {
        CouponNumber = couponNumber;
    }

    public String getCouponColor() {
        return CouponColor;
    }

    public void setCouponColor(String couponColor) {
        CouponColor = couponColor;
    }

    /**
     * Returns the held list itself, so changes made through it show up in this entity.
     */
    public List<CouponDetailsBean.CouponImageTextBean> getCouponImageText() {
        return CouponImageText;
    }

    /**
     * Stores the given list reference, so later changes by the caller affect this entity.
     */
    public void setCouponImageText(List<CouponDetailsBean.CouponImageTextBean> couponImageText) {
        CouponImageText = couponImageText;
    }

    public String getCouponContent() {
        return CouponContent;
    }

    public void setCouponContent(String couponContent) {
        CouponContent = couponContent;
    }

    public String getGetCount() {
        return GetCount;
    }

    public void setGetCount(String getCount) {
        GetCount = getCount;
    }

    public String getUseCount() {
        return UseCount;
    }

    public void setUseCount(String useCount) {
        UseCount = useCount;
    }

    /**
     * IsSendSMS is a string here, not the int used in CouponDetailsBean, so the two types cannot
     * be copied field for field without conversion.
     */
    public String getIsSendSMS() {
        return IsSendSMS;
    }

    public void setIsSendSMS(String isSendSMS) {
        IsSendSMS = isSendSMS;
    }

    public String getCouponInstruction() {
        return CouponInstruction;
    }

    public void setCouponInstruction(String couponInstruction) {
        CouponInstruction = couponInstruction;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getCouponCover() {
        return CouponCover;
    }

    public void setCouponCover(String couponCover) {
        CouponCover = couponCover;
    }

    public String getCouponIntrol() {
        return CouponIntrol;
    }

    public void setCouponIntrol(String couponIntrol) {
        CouponIntrol = couponIntrol;
    }

    /**
     * ContentType comes back as a string here, while CouponDetailsBean and the home list item keep
     * it as an int.
     */
    public String getContentType() {
        return ContentType;
    }

    public void setContentType(String contentType) {
        ContentType = contentType;
    }

    /**
     * LimitCount is a string, so a caller comparing it with GetCount must parse both.
     */
    public String getLimitCount() {
        return LimitCount;
    }

    public void setLimitCount(String limitCount) {
        LimitCount = limitCount;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }
}
