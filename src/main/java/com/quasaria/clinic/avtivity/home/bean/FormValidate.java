/*
 * Holds one set of validation rules for a single form field, keyed by FormCode and FieldCode. The
 * rules cover required, length bounds, Max/Min, EqualTo, Regex and Remote, and each has its own
 * message string. Every value sits in a public field that code may read directly or through the
 * matching getter and setter, which pass values through with no checks. The fields match
 * SysytemConfigBean.FormValidateNewDataBean except that EditTime is a long here rather than a
 * String, and isCancel stands where that class has Enabled, so moving data between the two needs
 * EditTime converted.
 */
package com.quasaria.clinic.avtivity.home.bean;

public class FormValidate  {

    public long ID;
    public String FormCode;
    public String FieldCode;
    public String FieldName;
    public String PlaceHolder;
    public boolean Required;
    public String RequiredMessage;
    /**
     * MaxLength and MinLength are ints, so an unset bound reads as 0; the class gives 0 no special
     * meaning itself.
     */
    public int MaxLength;
    public String MaxLengthMessage;
    public int MinLength;
    public String MinLengthMessage;
    /**
     * Max and Min are kept as Strings, unlike the int length bounds, so any numeric comparison
     * must parse them first and handle text that does not parse.
     */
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
    public long EditTime;

    public boolean isCancel;

    /**
     * Positional constructor taking all 25 values in field order; many neighbouring parameters are
     * Strings, so swapping two of them still compiles and stores each message against the wrong
     * rule.
     */
    public FormValidate(long ID, String formCode, String fieldCode, String fieldName, String placeHolder, boolean required, String requiredMessage, int maxLength, String maxLengthMessage, int minLength, String minLengthMessage, String max, String maxMessage, String min, String minMessage, int rangeType, String equalTo, String equalToMessage, String regex, String regexMessage, String remote, String remoteMessage, boolean inherit, long editTime, boolean isCancel) {
        // The parameter ID has the same name as the field, so the this. prefix is required;
        // without it the parameter would be assigned to itself and the field would stay 0. The
        // same holds for isCancel at the end, while the other parameters start lowercase and need
        // no prefix.
        this.ID = ID;
        FormCode = formCode;
        FieldCode = fieldCode;
        FieldName = fieldName;
        PlaceHolder = placeHolder;
        Required = required;
        RequiredMessage = requiredMessage;
        MaxLength = maxLength;
        MaxLengthMessage = maxLengthMessage;
        MinLength = minLength;
        MinLengthMessage = minLengthMessage;
        Max = max;
        MaxMessage = maxMessage;
        Min = min;
        MinMessage = minMessage;
        RangeType = rangeType;
        EqualTo = equalTo;
        EqualToMessage = equalToMessage;
        Regex = regex;
        RegexMessage = regexMessage;
        Remote = remote;
        RemoteMessage = remoteMessage;
        Inherit = inherit;
        EditTime = editTime;
        this.isCancel = isCancel;
    }

    /**
     * Leaves numbers at 0, booleans false and every String null, so code filling fields one by one
     * must allow for null messages and patterns.
     */
    public FormValidate() {

    }

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public String getFormCode() {
        return FormCode;
    }

    public void setFormCode(String FormCode) {
        this.FormCode = FormCode;
    }

    public String getFieldCode() {
        return FieldCode;
    }

    public void setFieldCode(String FieldCode) {
        this.FieldCode = FieldCode;
    }

    public String getFieldName() {
        return FieldName;
    }

    public void setFieldName(String FieldName) {
        this.FieldName = FieldName;
    }

    public String getPlaceHolder() {
        return PlaceHolder;
    }

    public void setPlaceHolder(String PlaceHolder) {
        this.PlaceHolder = PlaceHolder;
    }

    /**
     * Boolean accessors in this class use a get prefix (getRequired, getInherit, getIsCancel),
     * unlike PermissionBean, whose boolean getters start with is.
     */
    public boolean getRequired() {
        return Required;
    }

    public void setRequired(boolean Required) {
        this.Required = Required;
    }

    public String getRequiredMessage() {
        return RequiredMessage;
    }

    public void setRequiredMessage(String RequiredMessage) {
        this.RequiredMessage = RequiredMessage;
    }

    public int getMaxLength() {
        return MaxLength;
    }

    public void setMaxLength(int MaxLength) {
        this.MaxLength = MaxLength;
    }

    public String getMaxLengthMessage() {
        return MaxLengthMessage;
    }

    public void setMaxLengthMessage(String MaxLengthMessage) {
        this.MaxLengthMessage = MaxLengthMessage;
    }

    public int getMinLength() {
        return MinLength;
    }

    public void setMinLength(int MinLength) {
        this.MinLength = MinLength;
    }

    public String getMinLengthMessage() {
        return MinLengthMessage;
    }

    public void setMinLengthMessage(String MinLengthMessage) {
        this.MinLengthMessage = MinLengthMessage;
    }

    public String getMax() {
        return Max;
    }

    public void setMax(String Max) {
        this.Max = Max;
    }

    public String getMaxMessage() {
        return MaxMessage;
    }

    public void setMaxMessage(String MaxMessage) {
        this.MaxMessage = MaxMessage;
    }

    public String getMin() {
        return Min;
    }

    public void setMin(String Min) {
        this.Min = Min;
    }

    public String getMinMessage() {
        return MinMessage;
    }

    public void setMinMessage(String MinMessage) {
        this.MinMessage = MinMessage;
    }

    public int getRangeType() {
        return RangeType;
    }

    public void setRangeType(int RangeType) {
        this.RangeType = RangeType;
    }

    public String getEqualTo() {
        return EqualTo;
    }

    public void setEqualTo(String EqualTo) {
        this.EqualTo = EqualTo;
    }

    public String getEqualToMessage() {
        return EqualToMessage;
    }

    public void setEqualToMessage(String EqualToMessage) {
        this.EqualToMessage = EqualToMessage;
    }

    public String getRegex() {
        return Regex;
    }

    public void setRegex(String Regex) {
        this.Regex = Regex;
    }

    public String getRegexMessage() {
        return RegexMessage;
    }

    public void setRegexMessage(String RegexMessage) {
        this.RegexMessage = RegexMessage;
    }

    public String getRemote() {
        return Remote;
    }

    public void setRemote(String Remote) {
        this.Remote = Remote;
    }

    public String getRemoteMessage() {
        return RemoteMessage;
    }

    public void setRemoteMessage(String RemoteMessage) {
        this.RemoteMessage = RemoteMessage;
    }

    public boolean getInherit() {
        return Inherit;
    }

    public void setInherit(boolean Inherit) {
        this.Inherit = Inherit;
    }

    public long getEditTime() {
        return EditTime;
    }

    public void setEditTime(long EditTime) {
        this.EditTime = EditTime;
    }

    /**
     * The field isCancel is exposed as getIsCancel and setIsCancel; the setter's parameter is
     * named cancel, so it needs no this. prefix.
     */
    public boolean getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(boolean cancel) {
        isCancel = cancel;
    }
}
