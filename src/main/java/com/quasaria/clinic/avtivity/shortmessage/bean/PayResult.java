package com.quasaria.clinic.avtivity.shortmessage.bean;

import java.util.Map;

/**
 * The parsed answer of an Alipay payment: resultStatus (9000 paid, 4000 failed, 6001 cancelled),
 * result and memo, read from the key/value map the caller builds from the result string.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
