/*
 * Groups three lists of configuration entries: app settings, file rules and form field rules. Each
 * list holds a static nested class with public fields and an Enabled flag. The lists start null
 * until assigned, and nothing here checks Enabled or InheritFrom.
 */
package com.quasaria.clinic.avtivity.home.bean;

import java.util.List;

public class SysytemConfigBean {
    public List<AppSettingNewDataBean> AppSettingNewData;
    public List<FileValidateBean> FileValidateNewData;
    public List<FormValidateNewDataBean> FormValidateNewData;

    /**
     * Stores one setting as a SettingKey and SettingValue pair, both Strings, so a number or
     * boolean setting has to be parsed by the reader; OperateTime is also text, not a numeric
     * time.
     */
    public static class AppSettingNewDataBean {

        public int ID;
        public String ProjectCode;
        public String OperateTime;
        public String SettingKey;
        public String SettingDesc;
        public String SettingValue;
        public boolean Enabled;
    }

    /**
     * Same rule fields as FormValidate, but EditTime is a String here and Enabled replaces
     * isCancel, so copying into FormValidate requires turning EditTime into a long.
     */
    public static class FormValidateNewDataBean {
        public long ID;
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
        public String EditTime;
        public boolean Enabled;

    }

    public static class FileValidateBean {
        /**
         * ID is a boxed Long, unlike the long ID of FormValidateNewDataBean, so it can be null,
         * and unboxing it without a check throws NullPointerException.
         */
        public Long ID ;
        //表单标识（仅表单上传）
        public String ProjectCode;
        //字段标识（仅表单上传）
        public String FieldCode;
        //字段名称（仅表单上传）
        public String FieldName;
        //0：表单  ,1：工作台
        public int Type ;
        //文件类型
        public String AllowExtname;
        /**
         * Ratio and the size and dimension limits that follow are all Strings, so a reader must
         * parse them and allow for blank values before any numeric comparison.
         */
        public String Ratio;
        //最大大小限制（单位KB）
        public String MaxSize;
        //最小大小限制（单位KB）
        public String MinSize;
        //宽度，留空或0则不限制
        public String MaxWidth;
        //高度，留空或0则不限制
        public String MaxHeight;
        //宽度，留空或0则不限制
        public String MinWidth;
        //高度，留空或0则不限制
        public String MinHeight;
        public boolean Enabled;
        //继承自，留空或""为无
        public String InheritFrom;
        //修订时间
        public String EditTime;
    }
}
