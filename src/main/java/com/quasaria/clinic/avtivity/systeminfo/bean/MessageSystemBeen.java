/*
 * Models one page of system messages: a more-pages flag, the last message id and a list of
 * ItemsBean entries. The adapter reads each item's Id, Title, AddDateTime and ObjContent.
 * ObjContent is a JSON string that the adapter parses again into a loan or apply bean, chosen by
 * the title. Accessors are plain pass-throughs without checks.
 */
package com.quasaria.clinic.avtivity.systeminfo.bean;

import java.io.Serializable;
import java.util.List;

public class MessageSystemBeen implements Serializable {

    /**
     * Stored as an int, not a boolean, and passed through unchanged.
     */
    private int HaveMore;
    private String LastMsgId;
    /**
     * Stays null until set; a null list handed to MessagejinQzAdepater would fail on its first
     * getItemCount.
     */
    private List<ItemsBean> Items;

    public int getHaveMore() {
        return HaveMore;
    }

    public void setHaveMore(int HaveMore) {
        this.HaveMore = HaveMore;
    }

    public String getLastMsgId() {
        return LastMsgId;
    }

    public void setLastMsgId(String LastMsgId) {
        this.LastMsgId = LastMsgId;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * Static and Serializable so the outer object can be serialized with its Items list. Every
     * nested value, including MessageQzi and any Object-typed field, must also be Serializable at
     * that time.
     */
    public static class ItemsBean implements Serializable {

        private String Id;
        private String Title;
        private String Content;
        private String AddDateTime;
        private Object AlterContent;
        private int AlterSwitch;
        private Object Url;
        private Object ShowTopBar;
        private int AppAlterSwitch;
        /**
         * JSON text, not an object: the adapter parses it on every bind, and a null here makes the
         * adapter blank the row's labels.
         */
        private String ObjContent;
        private Object SubType;
        private int Sort;
        /**
         * Primitive, so an item whose read state was never set reads as false.
         */
        private boolean IsRead;
        private MessageQzibean MessageQzi;

        public MessageQzibean getMessageQzi() {
            return MessageQzi;
        }

        public void setMessageQzi(MessageQzibean messageQzi) {
            MessageQzi = messageQzi;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getAddDateTime() {
            return AddDateTime;
        }

        public void setAddDateTime(String AddDateTime) {
            this.AddDateTime = AddDateTime;
        }

        public Object getAlterContent() {
            return AlterContent;
        }

        public void setAlterContent(Object AlterContent) {
            this.AlterContent = AlterContent;
        }

        public int getAlterSwitch() {
            return AlterSwitch;
        }

        public void setAlterSwitch(int AlterSwitch) {
            this.AlterSwitch = AlterSwitch;
        }

        public Object getUrl() {
            return Url;
        }

        public void setUrl(Object Url) {
            this.Url = Url;
        }

        public Object getShowTopBar() {
            return ShowTopBar;
        }

        public void setShowTopBar(Object ShowTopBar) {
            this.ShowTopBar = ShowTopBar;
        }

        public int getAppAlterSwitch() {
            return AppAlterSwitch;
        }

        public void setAppAlterSwitch(int AppAlterSwitch) {
            this.AppAlterSwitch = AppAlterSwitch;
        }

        public String getObjContent() {
            return ObjContent;
        }

        public void setObjContent(String ObjContent) {
            this.ObjContent = ObjContent;
        }

        public Object getSubType() {
            return SubType;
        }

        public void setSubType(Object SubType) {
            this.SubType = SubType;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        /**
         * The getter's name is the is prefix plus the property name IsRead, which is why the word
         * repeats.
         */
        public boolean isIsRead() {
            return IsRead;
        }

        public void setIsRead(boolean IsRead) {
            this.IsRead = IsRead;
        }

    }
}
