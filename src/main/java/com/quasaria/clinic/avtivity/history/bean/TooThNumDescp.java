/*
 * Holds one tooth entry: the tooth number and description, the selected tooth numbers, several
 * lists of image paths kept apart by source, and the list that is displayed. The getters for
 * teethNum, toothImageList and toothNum fall back to an empty value when the field is null. The
 * other list getters return the field as stored. The class can be serialized and cloned.
 */
package com.quasaria.clinic.avtivity.history.bean;

import com.quasaria.clinic.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Title: “牙位及描述”bean
 */

public class TooThNumDescp extends BaseBean implements Serializable,Cloneable{

    /**
     * 牙位
     */
    private String toothNum;
    /**
     * 描述
     */
    private String toothDescription;

    private int isByHand;

    private int position;

    // 选择好的牙位
    private ArrayList<String> teethNum;

    // item 本地照片信息
    private ArrayList<String> toothImgUrls = new ArrayList<>();
    // item 网络照片信息
    private ArrayList<String> NetToothImgUrls = new ArrayList<>();
    // 牙列 牙位本地照片信息
    private ArrayList<String> LoacationToothImgUrls = new ArrayList<>();

    private String toothString;

    // 显示的图片列表
    private ArrayList<String> toothImageList = new ArrayList<>();

    /**
     * When teethNum is null, a new empty list is returned but not stored, so items added to it are
     * lost. Call setTeethNum first if additions must be kept.
     */
    public ArrayList<String> getTeethNum() {
        if (teethNum == null) {
            return new ArrayList<>();
        }
        return teethNum;
    }

    public void setTeethNum(ArrayList<String> teethNum) {
        this.teethNum = teethNum;
    }

    public ArrayList<String> getToothImgUrls() {
        return toothImgUrls;
    }

    /**
     * Accepts null, and getToothImgUrls has no fallback, so it then returns null, unlike
     * getToothImageList.
     */
    public void setToothImgUrls(ArrayList<String> toothImgUrls) {
        this.toothImgUrls = toothImgUrls;
    }

    public ArrayList<String> getLoacationToothImgUrls() {
        return LoacationToothImgUrls;
    }

    public void setLoacationToothImgUrls(ArrayList<String> loacationToothImgUrls) {
        LoacationToothImgUrls = loacationToothImgUrls;
    }

    public ArrayList<String> getNetToothImgUrls() {
        return NetToothImgUrls;
    }

    public void setNetToothImgUrls(ArrayList<String> netToothImgUrls) {
        NetToothImgUrls = netToothImgUrls;
    }

    public String getToothString() {
        return toothString;
    }

    public void setToothString(String toothString) {
        this.toothString = toothString;
    }

    /**
     * Follows the same rule as getTeethNum: the empty fallback appears only after the field was
     * set to null, and it is not kept.
     */
    public ArrayList<String> getToothImageList() {
        if (toothImageList == null) {
            return new ArrayList<>();
        }
        return toothImageList;
    }

    public void setToothImageList(ArrayList<String> toothImageList) {
        this.toothImageList = toothImageList;
    }

    public String getToothDescription() {
        return toothDescription;
    }

    public void setToothDescription(String toothDescription) {
        this.toothDescription = toothDescription;
    }

    /**
     * Returns "" for a null toothNum, so callers never see null here, while toString still prints
     * toothNum='null'.
     */
    public String getToothNum() {
        return toothNum == null ? "" : toothNum;
    }

    public void setToothNum(String toothNum) {
        this.toothNum = toothNum;
    }

    public int getIsByHand() {
        return isByHand;
    }

    public void setIsByHand(int isByHand) {
        this.isByHand = isByHand;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Stays protected and delegates to the superclass. The class declares Cloneable, which
     * Object.clone requires; without it Object.clone throws CloneNotSupportedException.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String toString() {
        return "TooThNumDescp{" +
                "toothNum='" + toothNum + '\'' +
                ", toothDescription='" + toothDescription + '\'' +
                ", isByHand=" + isByHand +
                ", position=" + position +
                ", teethNum=" + teethNum +
                ", toothImgUrls=" + toothImgUrls +
                ", NetToothImgUrls=" + NetToothImgUrls +
                ", LoacationToothImgUrls=" + LoacationToothImgUrls +
                ", toothString='" + toothString + '\'' +
                ", toothImageList=" + toothImageList +
                '}';
    }
}
