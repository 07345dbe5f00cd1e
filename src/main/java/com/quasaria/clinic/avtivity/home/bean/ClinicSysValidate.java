package com.quasaria.clinic.avtivity.home.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class ClinicSysValidate {

    public Long ID;
    
    public String FormCode;

    public String FieldCode;

    public String FieldName;

    public String PlaceHolder;

    public boolean Required;

    public String RequiredMessage;

    public int MaxLength;

    public String MaxLengthMessage;

    public int MinLength;
    
    public String MinLengthMessage;
    
    public String Max;
    
    public String MaxMessage;

    public String Min;

    public String MinMessage;

    public int RangeType;

    public String EqualTo;

    public String EqualToMessage;

    public String Regex;

    public String RegexMessage;

    public String Remote;

    public String RemoteMessage;

    public boolean Inherit;

    public boolean EditTime;
@Generated(hash = 689231367)
public ClinicSysValidate(Long ID, String FormCode, String FieldCode,
        String FieldName, String PlaceHolder, boolean Required,
        String RequiredMessage, int MaxLength, String MaxLengthMessage,
        int MinLength, String MinLengthMessage, String Max, String MaxMessage,
        String Min, String MinMessage, int RangeType, String EqualTo,
        String EqualToMessage, String Regex, String RegexMessage, String Remote,
        String RemoteMessage, boolean Inherit, boolean EditTime) {
    this.ID = ID;
    this.FormCode = FormCode;
    this.FieldCode = FieldCode;
    this.FieldName = FieldName;
    this.PlaceHolder = PlaceHolder;
    this.Required = Required;
    this.RequiredMessage = RequiredMessage;
    this.MaxLength = MaxLength;
    this.MaxLengthMessage = MaxLengthMessage;
    this.MinLength = MinLength;
    this.MinLengthMessage = MinLengthMessage;
    this.Max = Max;
    this.MaxMessage = MaxMessage;
    this.Min = Min;
    this.MinMessage = MinMessage;
    this.RangeType = RangeType;
    this.EqualTo = EqualTo;
    this.EqualToMessage = EqualToMessage;
    this.Regex = Regex;
    this.RegexMessage = RegexMessage;
    this.Remote = Remote;
    this.RemoteMessage = RemoteMessage;
    this.Inherit = Inherit;
    this.EditTime = EditTime;
}

@Generated(hash = 1403767659)
public ClinicSysValidate() {
}

public Long getID() {
    return this.ID;
}

public void setID(Long ID) {
    this.ID = ID;
}

public String getFormCode() {
    return this.FormCode;
}

public void setFormCode(String FormCode) {
    this.FormCode = FormCode;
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

public String getPlaceHolder() {
    return this.PlaceHolder;
}

public void setPlaceHolder(String PlaceHolder) {
    this.PlaceHolder = PlaceHolder;
}

public boolean getRequired() {
    return this.Required;
}

public void setRequired(boolean Required) {
    this.Required = Required;
}

public String getRequiredMessage() {
    return this.RequiredMessage;
}

public void setRequiredMessage(String RequiredMessage) {
    this.RequiredMessage = RequiredMessage;
}

public int getMaxLength() {
    return this.MaxLength;
}

public void setMaxLength(int MaxLength) {
    this.MaxLength = MaxLength;
}

public String getMaxLengthMessage() {
    return this.MaxLengthMessage;
}

public void setMaxLengthMessage(String MaxLengthMessage) {
    this.MaxLengthMessage = MaxLengthMessage;
}

public int getMinLength() {
    return this.MinLength;
}

public void setMinLength(int MinLength) {
    this.MinLength = MinLength;
}

public String getMinLengthMessage() {
    return this.MinLengthMessage;
}

public void setMinLengthMessage(String MinLengthMessage) {
    this.MinLengthMessage = MinLengthMessage;
}

public String getMax() {
    return this.Max;
}

public void setMax(String Max) {
    this.Max = Max;
}

public String getMaxMessage() {
    return this.MaxMessage;
}

public void setMaxMessage(String MaxMessage) {
    this.MaxMessage = MaxMessage;
}

public String getMin() {
    return this.Min;
}

public void setMin(String Min) {
    this.Min = Min;
}

public String getMinMessage() {
    return this.MinMessage;
}

public void setMinMessage(String MinMessage) {
    this.MinMessage = MinMessage;
}

public int getRangeType() {
    return this.RangeType;
}

public void setRangeType(int RangeType) {
    this.RangeType = RangeType;
}

public String getEqualTo() {
    return this.EqualTo;
}

public void setEqualTo(String EqualTo) {
    this.EqualTo = EqualTo;
}

public String getEqualToMessage() {
    return this.EqualToMessage;
}

public void setEqualToMessage(String EqualToMessage) {
    this.EqualToMessage = EqualToMessage;
}

public String getRegex() {
    return this.Regex;
}

public void setRegex(String Regex) {
    this.Regex = Regex;
}

public String getRegexMessage() {
    return this.RegexMessage;
}

public void setRegexMessage(String RegexMessage) {
    this.RegexMessage = RegexMessage;
}

public String getRemote() {
    return this.Remote;
}

public void setRemote(String Remote) {
    this.Remote = Remote;
}

public String getRemoteMessage() {
    return this.RemoteMessage;
}

public void setRemoteMessage(String RemoteMessage) {
    this.RemoteMessage = RemoteMessage;
}

public boolean getInherit() {
    return this.Inherit;
}

public void setInherit(boolean Inherit) {
    this.Inherit = Inherit;
}

public boolean getEditTime() {
    return this.EditTime;
}

public void setEditTime(boolean EditTime) {
    this.EditTime = EditTime;
}
    
}
