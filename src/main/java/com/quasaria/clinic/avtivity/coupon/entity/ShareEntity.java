/*
 * Plain bean carrying the fields of one coupon share; the setters store values as given, with no
 * checks.
 */
package com.quasaria.clinic.avtivity.coupon.entity;

/**
 * What a coupon share sends: title, description, link and picture. WeixinType 0 is a WeChat chat,
 * 1 the WeChat moments.
 */
public class ShareEntity {
    private String Title;
    private String Des;
    private String ShareUrl;
    private String PhotoUrl;
    /**
     * The setter accepts any int; nothing here limits the value to the two described above.
     */
    private int WeixinType;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDes() {
        return Des;
    }

    public void setDes(String des) {
        Des = des;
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

    public int getWeixinType() {
        return WeixinType;
    }

    public void setWeixinType(int weixinType) {
        WeixinType = weixinType;
    }
}
