package com.quasaria.clinic.avtivity.home.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class FileValidate {

    public Long ID;

    public String FieldCode;

    public String FieldName;

    public String ProjectCode;

    public int  Type;

    public String AllowExtname;

    public String MinSize;

    public String MaxSize;

    public String Ratio;

    public String MinWidth;

    public String MaxWidth;

    public String MinHeight;

    public String MaxHeight;

    public String InheritFrom;

    public long EditTime;

    public boolean Bool;

@Generated(hash = 282247171)
public FileValidate(Long ID, String FieldCode, String FieldName,
        String ProjectCode, int Type, String AllowExtname, String MinSize,
        String MaxSize, String Ratio, String MinWidth, String MaxWidth,
        String MinHeight, String MaxHeight, String InheritFrom, long EditTime,
        boolean Bool) {
    this.ID = ID;
    this.FieldCode = FieldCode;
    this.FieldName = FieldName;
    this.ProjectCode = ProjectCode;
    this.Type = Type;
    this.AllowExtname = AllowExtname;
    this.MinSize = MinSize;
    this.MaxSize = MaxSize;
    this.Ratio = Ratio;
    this.MinWidth = MinWidth;
    this.MaxWidth = MaxWidth;
    this.MinHeight = MinHeight;
    this.MaxHeight = MaxHeight;
    this.InheritFrom = InheritFrom;
    this.EditTime = EditTime;
    this.Bool = Bool;
}

@Generated(hash = 125242281)
public FileValidate() {
}

public Long getID() {
    return this.ID;
}

public void setID(Long ID) {
    this.ID = ID;
}

public String getFieldCode() {
    return this.FieldCode;
}

public void setFieldCode(String FieldCode) {
    this.FieldCode = FieldCode;
}

public String getFieldName() {
    return this.FieldName;
}

public void setFieldName(String FieldName) {
    this.FieldName = FieldName;
}

public String getProjectCode() {
    return this.ProjectCode;
}

public void setProjectCode(String ProjectCode) {
    this.ProjectCode = ProjectCode;
}

public int getType() {
    return this.Type;
}

public void setType(int Type) {
    this.Type = Type;
}

public String getAllowExtname() {
    return this.AllowExtname;
}

public void setAllowExtname(String AllowExtname) {
    this.AllowExtname = AllowExtname;
}

public String getMinSize() {
    return this.MinSize;
}

public void setMinSize(String MinSize) {
    this.MinSize = MinSize;
}

public String getMaxSize() {
    return this.MaxSize;
}

public void setMaxSize(String MaxSize) {
    this.MaxSize = MaxSize;
}

public String getRatio() {
    return this.Ratio;
}

public void setRatio(String Ratio) {
    this.Ratio = Ratio;
}

public String getMinWidth() {
    return this.MinWidth;
}

public void setMinWidth(String MinWidth) {
    this.MinWidth = MinWidth;
}

public String getMaxWidth() {
    return this.MaxWidth;
}

public void setMaxWidth(String MaxWidth) {
    this.MaxWidth = MaxWidth;
}

public String getMinHeight() {
    return this.MinHeight;
}

public void setMinHeight(String MinHeight) {
    this.MinHeight = MinHeight;
}

public String getMaxHeight() {
    return this.MaxHeight;
}

public void setMaxHeight(String MaxHeight) {
    this.MaxHeight = MaxHeight;
}

public String getInheritFrom() {
    return this.InheritFrom;
}

public void setInheritFrom(String InheritFrom) {
    this.InheritFrom = InheritFrom;
}

public long getEditTime() {
    return this.EditTime;
}

public void setEditTime(long EditTime) {
    this.EditTime = EditTime;
}

public boolean getBool() {
    return this.Bool;
}

public void setBool(boolean Bool) {
    this.Bool = Bool;
}
    
}
