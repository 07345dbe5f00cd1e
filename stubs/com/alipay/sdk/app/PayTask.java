// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (billing; not served). There is no Alipay
// here: every payment answers unpaid, as a cancelled payment (resultStatus 6001), never success.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers in Alipay's result form "resultStatus={..};result={..};memo={..}"; never paid. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};result={};memo={用户取消}";
    }
}
