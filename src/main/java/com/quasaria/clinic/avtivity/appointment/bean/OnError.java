/*
 * Response bean with an id, a case code, a flag, a user id, a video address and a yes/no value. It
 * also has accessors for the error code and message fields that it inherits from BaseBean.
 */
package com.quasaria.clinic.avtivity.appointment.bean;

import com.quasaria.clinic.base.BaseBean;

public class OnError extends BaseBean {

    public String Id;
    public String CaseCode;

    private int Flag;
    private String UserId;
    private String VideoAddress;
    private boolean IsHave;

    public int getFlag() {
        return Flag;
    }

    public void setFlag(int Flag) {
        this.Flag = Flag;
    }

    public String getVideoAddress() {
        return VideoAddress;
    }

    public void setVideoAddress(String VideoAddress) {
        this.VideoAddress = VideoAddress;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    /**
     * ErrorCode and ErrorMessage are not declared in this class but come from BaseBean.
     */
    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    /**
     * Turns the boolean into "1" when true and "0" when false. IsHave has no setter, so it
     * otherwise stays false by default.
     */
    public String getIsHave() {
        return IsHave ? "1" : "0";
    }
}
