/*
 * Two lists of template groups, MyTemplateList and SysTemplateList, each holding BaseTemplateList
 * groups. A group has a TypeName, a TypeCode, an isChecked flag and a list of TemplateList
 * entries. Each entry has an Id, an SMSName and the message text SMSContext.
 * TemplateContentAdapter renders one group per item, using TypeName as the header and SMSName and
 * SMSContext for each row.
 */
package com.quasaria.clinic.avtivity.shortmessage.bean;

import java.util.List;

public class TemplateClassBean {

    private List<BaseTemplateList> MyTemplateList;

    private List<BaseTemplateList> SysTemplateList;

    public void setMyTemplateList(List<BaseTemplateList> MyTemplateList) {
        this.MyTemplateList = MyTemplateList;
    }

    public List<BaseTemplateList> getMyTemplateList() {
        return MyTemplateList;
    }

    public void setSysTemplateList(List<BaseTemplateList> SysTemplateList) {
        this.SysTemplateList = SysTemplateList;
    }

    public List<BaseTemplateList> getSysTemplateList() {
        return SysTemplateList;
    }

    /**
     * Both subclasses add no members; the fields that share their names are typed
     * List<BaseTemplateList>, not these classes.
     */
    class SysTemplateList extends BaseTemplateList {

    }

    class MyTemplateList extends BaseTemplateList {

    }

    /**
     * Inner, non-static class, so an instance needs an enclosing TemplateClassBean.
     */
    public class BaseTemplateList {
        private String TypeName;
        private String TypeCode;

        private List<TemplateList> TemplateList;
        /**
         * Private flag read through getIsChecked and set through setIsChecked; it is false until
         * set.
         */
        private boolean isChecked;

        public void setTemplateList(List<TemplateList> TemplateList) {
            this.TemplateList = TemplateList;
        }

        public List<TemplateList> getTemplateList() {
            return TemplateList;
        }

        public void setTypeCode(String TypeCode) {
            this.TypeCode = TypeCode;
        }

        public String getTypeCode() {
            return TypeCode;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public String getTypeName() {
            return TypeName;
        }

        public boolean getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(boolean IsChecked) {
            this.isChecked = IsChecked;
        }

    }

    public class TemplateList {

        private String Id;
        private String SMSName;
        private String SMSContext;

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getId() {
            return Id;
        }

        public void setSMSName(String SMSName) {
            this.SMSName = SMSName;
        }

        public String getSMSName() {
            return SMSName;
        }

        public void setSMSContext(String SMSContext) {
            this.SMSContext = SMSContext;
        }

        public String getSMSContext() {
            return SMSContext;
        }

    }
}
