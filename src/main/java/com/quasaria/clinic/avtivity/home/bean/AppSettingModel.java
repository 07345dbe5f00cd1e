package com.quasaria.clinic.avtivity.home.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class AppSettingModel  {

    @Id(autoincrement = false)
    public long ID;
//  项目编码（STD_CODE）
    public String ProjectCode;
//  参数Key（STD_CODE）
    public String SettingKey;
//  参数值
    public String SettingValue;
//  参数描述
    public String SettingDesc;
//  有效状态
    public boolean Ena;
//  操作时间
    public long OperateTime;

    public boolean isUpdate;

@Generated(hash = 1190990645)
public AppSettingModel(long ID, String ProjectCode, String SettingKey,
        String SettingValue, String SettingDesc, boolean Ena, long OperateTime,
        boolean isUpdate) {
    this.ID = ID;
    this.ProjectCode = ProjectCode;
    this.SettingKey = SettingKey;
    this.SettingValue = SettingValue;
    this.SettingDesc = SettingDesc;
    this.Ena = Ena;
    this.OperateTime = OperateTime;
    this.isUpdate = isUpdate;
}

@Generated(hash = 603776105)
public AppSettingModel() {
}

public long getID() {
    return this.ID;
}



public void setID(long ID) {
    this.ID = ID;
}
public String getProjectCode() {
    return this.ProjectCode;
}
public void setProjectCode(String ProjectCode) {
    this.ProjectCode = ProjectCode;
}
public String getSettingKey() {
    return this.SettingKey;
}
public void setSettingKey(String SettingKey) {
    this.SettingKey = SettingKey;
}
public String getSettingValue() {
    return this.SettingValue;
}
public void setSettingValue(String SettingValue) {
    this.SettingValue = SettingValue;
}
public String getSettingDesc() {
    return this.SettingDesc;
}
public void setSettingDesc(String SettingDesc) {
    this.SettingDesc = SettingDesc;
}
public boolean getEna() {
    return this.Ena;
}
public void setEna(boolean Ena) {
    this.Ena = Ena;
}
public long getOperateTime() {
    return this.OperateTime;
}
public void setOperateTime(long OperateTime) {
    this.OperateTime = OperateTime;
}
public boolean getIsUpdate() {
    return this.isUpdate;
}
public void setIsUpdate(boolean isUpdate) {
    this.isUpdate = isUpdate;
}


}
