/*
 * Converts the ARGB pixels once, in the constructor, into a row-major luminance array that getRow,
 * getMatrix and renderCroppedGreyscaleBitmap all read. Nothing is cropped, so the bitmap shows the
 * whole picture. toFramePoint keeps the base version, which returns null, so no result points are
 * reported for a picture.
 */
package com.quasaria.clinic.qrcode.decode;

import android.graphics.Bitmap;

import com.quasaria.clinic.qrcode.camera.Size;

/**
 * Luminance of an ARGB image (an album picture), one byte per pixel.
 */
public class RGBLuminanceSource extends LuminanceSource {

    private final byte[] luminances;

    public RGBLuminanceSource(int[] pixels, Size size) {
        super(size.width, size.height);
        // pixels must hold at least width*height values in row-major order. Alpha is ignored.
        int count = size.width * size.height;
        luminances = new byte[count];
        for (int i = 0; i < count; i++) {
            int pixel = pixels[i];
            // For example, r 200, g 100, b 40 gives (200 + 200 + 40) >> 2 = 110.
            int r = (pixel >> 16) & 0xff;
            int g = (pixel >> 8) & 0xff;
            int b = pixel & 0xff;
            // green counts twice: (r + 2g + b) / 4
            luminances[i] = (byte) ((r + (g << 1) + b) >> 2);
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int width = getWidth();
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        System.arraycopy(luminances, y * width, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        // Returns the internal array itself, not a copy.
        return luminances;
    }

    @Override
    public Bitmap renderCroppedGreyscaleBitmap() {
        int width = getWidth();
        int height = getHeight();
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int grey = luminances[i] & 0xff;
            pixels[i] = 0xFF000000 | (grey * 0x00010101);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
