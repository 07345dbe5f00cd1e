/*
 * Callback with two outcomes: success with a string, or a failure message.
 */
package com.quasaria.clinic.avtivity.newstatistics.interfaces;

public interface GetContentInterFace {
    void onReadSuccess(String jsonStr);

    void onFail(String err);
}
