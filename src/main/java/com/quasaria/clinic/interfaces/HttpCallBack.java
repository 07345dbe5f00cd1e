/*
 * Callback for a request's result: a parsed success payload, or an error code and message.
 */
package com.quasaria.clinic.interfaces;

public interface HttpCallBack<T> {
    void onSuccess(int requestCode, String json, T object);

    void onError(int ErrorCode, String errorMessage);
}
