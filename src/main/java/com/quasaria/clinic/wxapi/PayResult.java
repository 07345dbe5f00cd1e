package com.quasaria.clinic.wxapi;

/**
 * Result of a WeChat payment, posted over RxBus to the paying screen (SMSPayActivity):
 * errCode 0 = paid, -1 = error (WeChat could not be opened), -2 = cancelled by the user.
 */
public class PayResult {

    public int errCode;

    public PayResult(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
