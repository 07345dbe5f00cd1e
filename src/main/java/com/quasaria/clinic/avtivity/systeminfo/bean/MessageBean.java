/*
 * Holds one chat or notification message record as private fields, each with a getter and setter
 * that read or write it directly, with no checks or conversion. Numeric fields are primitives, so
 * an unset one reads as 0 rather than null. Duration and ChatHeadPhoto are typed Object, so they
 * accept any value and callers must check its type before casting.
 */
package com.quasaria.clinic.avtivity.systeminfo.bean;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, Java derives one from the class's shape, so adding, removing
 * or retyping a field makes earlier serialized instances unreadable.
 */
public class MessageBean implements Serializable {

    private int Id;
    private int MessageType;
    private String MessageContent;
    private int MessageKind;
    /**
     * MessageId is long while Id is int, so identifiers above 2147483647 fit only in MessageId.
     */
    private long MessageId;
    /**
     * Serializing this object needs whatever Duration and ChatHeadPhoto hold to be Serializable
     * too, or writeObject throws NotSerializableException.
     */
    private Object Duration;
    private String UpdateTime;
    private int UnReadCount;
    private String ExtMsg;
    private String ChatUser;
    private String ChatUserName;
    private int MessageFlag;
    private String OwnUser;
    private Object ChatHeadPhoto;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int MessageType) {
        this.MessageType = MessageType;
    }

    public String getMessageContent() {
        return MessageContent;
    }

    public void setMessageContent(String MessageContent) {
        this.MessageContent = MessageContent;
    }

    public int getMessageKind() {
        return MessageKind;
    }

    public void setMessageKind(int MessageKind) {
        this.MessageKind = MessageKind;
    }

    public long getMessageId() {
        return MessageId;
    }

    public void setMessageId(long MessageId) {
        this.MessageId = MessageId;
    }

    public Object getDuration() {
        return Duration;
    }

    public void setDuration(Object Duration) {
        this.Duration = Duration;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public int getUnReadCount() {
        return UnReadCount;
    }

    public void setUnReadCount(int UnReadCount) {
        this.UnReadCount = UnReadCount;
    }

    public String getExtMsg() {
        return ExtMsg;
    }

    public void setExtMsg(String ExtMsg) {
        this.ExtMsg = ExtMsg;
    }

    public String getChatUser() {
        return ChatUser;
    }

    public void setChatUser(String ChatUser) {
        this.ChatUser = ChatUser;
    }

    public String getChatUserName() {
        return ChatUserName;
    }

    public void setChatUserName(String ChatUserName) {
        this.ChatUserName = ChatUserName;
    }

    public int getMessageFlag() {
        return MessageFlag;
    }

    public void setMessageFlag(int MessageFlag) {
        this.MessageFlag = MessageFlag;
    }

    public String getOwnUser() {
        return OwnUser;
    }

    public void setOwnUser(String OwnUser) {
        this.OwnUser = OwnUser;
    }

    public Object getChatHeadPhoto() {
        return ChatHeadPhoto;
    }

    public void setChatHeadPhoto(Object ChatHeadPhoto) {
        this.ChatHeadPhoto = ChatHeadPhoto;
    }
}
