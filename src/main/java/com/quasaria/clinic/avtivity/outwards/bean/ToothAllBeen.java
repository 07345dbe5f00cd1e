/*
 * Serializable selection for one processing entry: tooth positions split into four quadrant lists,
 * a content label and a colour label with their ids, and a price. getAlllist merges the quadrants
 * into one shared list when called, so the quadrant lists hold the real data and the combined list
 * is a snapshot rebuilt from them.
 */
package com.quasaria.clinic.avtivity.outwards.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ToothAllBeen implements Serializable {
    /**
     * All four quadrant lists start empty rather than null, so getAlllist can add them without
     * checks; setting one to null makes the next getAlllist throw NullPointerException from
     * addAll.
     */
    private ArrayList<String> tooth_left_top=new ArrayList<>();
    private ArrayList<String> tooth_right_top= new ArrayList<>();
    private ArrayList<String> tooth_left_bootom= new ArrayList<>();
    private ArrayList<String> tooth_right_bootom= new ArrayList<>();
    /**
     * The two label strings start non-null, while colorId and contentId start null.
     */
    private String ProcessCotnent="";
    private String ProcessColor="";
    private String colorId;
    private String contentId;
    public double price;
    private ArrayList<String> alllist=new ArrayList<>();

    // Rebuilds the combined list from the four quadrants on every call
    public ArrayList<String> getAlllist() {
        // Clearing first stops repeated calls from piling up copies. For example, left-top [a, b],
        // right-top [c] and both bottom lists empty give [a, b, c] in that order, with duplicates
        // kept. The same list instance comes back each time, so a list obtained earlier changes on
        // the next call.
        alllist.clear();
        alllist.addAll(tooth_left_top);
        alllist.addAll(tooth_right_top);
        alllist.addAll(tooth_left_bootom);
        alllist.addAll(tooth_right_bootom);
        return alllist;
    }

    /**
     * The list passed in is emptied and refilled by the next getAlllist call, so its own contents
     * do not survive; passing null makes that call throw NullPointerException.
     */
    public void setAlllist(ArrayList<String> alllist) {
        this.alllist = alllist;
    }



    public String getColorId() {
        return colorId;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getProcessCotnent() {
        return ProcessCotnent;
    }

    public void setProcessCotnent(String processCotnent) {
        ProcessCotnent = processCotnent;
    }

    public String getProcessColor() {
        return ProcessColor;
    }

    public void setProcessColor(String processColor) {
        ProcessColor = processColor;
    }


    public ArrayList<String> getTooth_left_top() {
        return tooth_left_top;
    }

    public void setTooth_left_top(ArrayList<String> tooth_left_top) {
        this.tooth_left_top = tooth_left_top;
    }

    public ArrayList<String> getTooth_right_top() {
        return tooth_right_top;
    }

    public void setTooth_right_top(ArrayList<String> tooth_right_top) {
        this.tooth_right_top = tooth_right_top;
    }

    public ArrayList<String> getTooth_left_bootom() {
        return tooth_left_bootom;
    }

    public void setTooth_left_bootom(ArrayList<String> tooth_left_bootom) {
        this.tooth_left_bootom = tooth_left_bootom;
    }

    public ArrayList<String> getTooth_right_bootom() {
        return tooth_right_bootom;
    }

    public void setTooth_right_bootom(ArrayList<String> tooth_right_bootom) {
        this.tooth_right_bootom = tooth_right_bootom;
    }
}
