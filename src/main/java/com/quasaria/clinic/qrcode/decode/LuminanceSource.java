package com.quasaria.clinic.qrcode.decode;

import android.graphics.Bitmap;

import com.google.zxing.ResultPoint;

/**
 * A zxing luminance source that can also draw itself as a greyscale bitmap (shown after a
 * successful decode) and place zxing's result points on the scan frame.
 */
public abstract class LuminanceSource extends com.google.zxing.LuminanceSource {

    protected LuminanceSource(int width, int height) {
        super(width, height);
    }

    /**
     * The decoded area as a greyscale bitmap.
     */
    public abstract Bitmap renderCroppedGreyscaleBitmap();

    /**
     * A result point of this source as a fraction (0..1) of the scan frame's width and height,
     * or null when this source is not a camera frame.
     */
    public ResultPoint toFramePoint(ResultPoint point) {
        return null;
    }
}
