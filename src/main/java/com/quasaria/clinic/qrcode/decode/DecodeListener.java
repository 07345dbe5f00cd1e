package com.quasaria.clinic.qrcode.decode;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

/**
 * Results of a DecodeThread, delivered on the main thread.
 */
public interface DecodeListener {

    void onDecodeSuccess(Result result, LuminanceSource source, Bitmap bitmap);

    void onDecodeFailed(LuminanceSource source);

    /**
     * A point zxing considers part of a code, as a fraction (0..1) of the scan frame.
     */
    void foundPossibleResultPoint(ResultPoint point);
}
