/*
 * Callback with two outcomes: a received URL string, or a failure message.
 */
package com.quasaria.clinic.avtivity.newstatistics.interfaces;

public interface LoadHtmlReceiveInterface {
    void receiverUrl(String url);

    void onFail(String err);
}
