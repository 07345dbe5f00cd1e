/*
 * Callback contract reporting success with a URL and a HeadImage, failure with a response code and
 * message, and progress as two byte counts plus a done flag.
 */
package com.quasaria.clinic.avtivity.home.utils;

import com.quasaria.clinic.avtivity.appointment.bean.HeadImage;

public interface ProgressListener {
    void OnSuccess (String url, HeadImage headImage);
    void OnFailure (int responeCode, String msg);
    void onProgress(long totalBytes, long remainingBytes, boolean done);
}
