/*
 * Describes one permission entry: whether it is granted, the Key it belongs to, an int Type, and a
 * Closed flag with a Title and Message. Fields are public and also reached through getters and
 * setters that only pass values through.
 */
package com.quasaria.clinic.avtivity.home.bean;

import com.quasaria.clinic.base.BaseBean;

public class PermissionBean extends BaseBean {

    //权限状态
    public boolean HasPermission;
    //权限字段对应key
    public String Key;
    public int Type;
    public boolean Closed;
    public String Title;
    public String Message;

    public boolean isHasPermission() {
        return HasPermission;
    }

    public void setHasPermission(boolean hasPermission) {
        HasPermission = hasPermission;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    /**
     * Closed is stored separately from HasPermission, so an entry can be granted and closed at
     * once; this class does not relate the two flags.
     */
    public boolean isClosed() {
        return Closed;
    }

    public void setClosed(boolean closed) {
        this.Closed = closed;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    @Override
    public String toString() {
        // Prints only HasPermission, Key and Type, leaving Closed, Title and Message out of the
        // text.
        return "PermissionBean{" +
            "HasPermission=" + HasPermission +
            ", Key='" + Key + '\'' +
            ", Type=" + Type +
            '}';
    }
}
