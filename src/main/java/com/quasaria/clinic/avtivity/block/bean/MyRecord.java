/*
 * Groups detail records under a title and flattens them into one indexable sequence, where index 0
 * is the title and index n is List.get(n - 1).
 */
package com.quasaria.clinic.avtivity.block.bean;

import java.io.Serializable;
import java.util.List;

public class MyRecord implements Serializable {

    private String TypeName;
    private int Type;
    private List<MyDetailRecord> List;

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public List<MyDetailRecord> getList() {
        return List;
    }

    public void setList(List<MyDetailRecord> list) {
        List = list;
    }


    //处理数据
    public void setLast() {
        // A null or empty list is left alone. Otherwise only the final element is flagged, and
        // flags already set on earlier elements are not cleared.
        if (List != null && List.size() > 0) {
            List.get(List.size() - 1).setIslast(true);
        }
    }
    //获取第几个以及属性
    public Object getItem(int pPosition) {
        // Example: with three details, getItem(0) returns TypeName and getItem(3) returns the
        // third detail. Any position other than 0 needs a non-null List.
        return pPosition==0?TypeName:List.get(pPosition-1);
    }

    //获取数量
    public int getItemCount() {
        // Adds one for the title row, so three details give a count of 4; List must be non-null
        // here.
        return List.size()+1;
    }
}
