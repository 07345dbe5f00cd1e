/*
 * Holds one batch of messages plus two batch-level values, HaveMore and LastMsgId, as plain fields
 * with getters and setters and no checks or logic. Each element of Items is an ItemsBean, which
 * carries one message's sender, recipient, content, two int type codes, a send time and an
 * attached MessageWxModebean.
 */
package com.quasaria.clinic.avtivity.systeminfo.bean;

import java.util.List;

public class MessageWxrcBean {

    /**
     * Kept as an int, not a boolean, and the class puts no limit on its value; it reads 0 until
     * setHaveMore is called.
     */
    private int HaveMore;
    private String LastMsgId;
    /**
     * Starts as null. getItems returns this same list reference rather than a copy, so callers
     * have to handle null, and any change they make to the returned list shows up here.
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
     * Static nested class, so an ItemsBean can be created and filled without an enclosing
     * MessageWxrcBean instance.
     */
    public static class ItemsBean {

        private String Id;
        private String FromUser;
        /**
         * FromUserId and ToUserId are typed as Object, unlike the other id-like fields, so their
         * runtime type is whatever was stored, and callers have to check it before casting.
         */
        private Object FromUserId;
        private String FromUserName;
        private String ToUser;
        private Object ToUserId;
        private String ToUserName;
        private String MessageContent;
        /**
         * MessageType and MessageKind are separate int codes; nothing in this class validates them
         * or relates one to the other.
         */
        private int MessageType;
        private int MessageKind;
        /**
         * SendTime is kept as a String, so any ordering or time arithmetic on it needs parsing by
         * the caller.
         */
        private String SendTime;
        /**
         * Like the other int fields, it defaults to 0 when never set, and that cannot be told
         * apart here from an explicit 0.
         */
        private int Flog;
        private String ExtMsg;

        /**
         * Unlike the capitalised fields above, modebean stays null until setModebean is called.
         */
        private MessageWxModebean modebean;

        public MessageWxModebean getModebean() {
            return modebean;
        }

        public void setModebean(MessageWxModebean modebean) {
            this.modebean = modebean;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getFromUser() {
            return FromUser;
        }

        public void setFromUser(String FromUser) {
            this.FromUser = FromUser;
        }

        public Object getFromUserId() {
            return FromUserId;
        }

        public void setFromUserId(Object FromUserId) {
            this.FromUserId = FromUserId;
        }

        public String getFromUserName() {
            return FromUserName;
        }

        public void setFromUserName(String FromUserName) {
            this.FromUserName = FromUserName;
        }

        public String getToUser() {
            return ToUser;
        }

        public void setToUser(String ToUser) {
            this.ToUser = ToUser;
        }

        public Object getToUserId() {
            return ToUserId;
        }

        public void setToUserId(Object ToUserId) {
            this.ToUserId = ToUserId;
        }

        public String getToUserName() {
            return ToUserName;
        }

        public void setToUserName(String ToUserName) {
            this.ToUserName = ToUserName;
        }

        public String getMessageContent() {
            return MessageContent;
        }

        public void setMessageContent(String MessageContent) {
            this.MessageContent = MessageContent;
        }

        public int getMessageType() {
            return MessageType;
        }

        public void setMessageType(int MessageType) {
            this.MessageType = MessageType;
        }

        public int getMessageKind() {
            return MessageKind;
        }

        public void setMessageKind(int MessageKind) {
            this.MessageKind = MessageKind;
        }

        public String getSendTime() {
            return SendTime;
        }

        public void setSendTime(String SendTime) {
            this.SendTime = SendTime;
        }

        public int getFlog() {
            return Flog;
        }

        public void setFlog(int Flog) {
            this.Flog = Flog;
        }

        public String getExtMsg() {
            return ExtMsg;
        }

        public void setExtMsg(String ExtMsg) {
            this.ExtMsg = ExtMsg;
        }
    }
}
