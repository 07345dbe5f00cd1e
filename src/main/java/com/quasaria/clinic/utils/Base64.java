/*
 * Decodes a Base64 image string, with or without a data-URI header, into a Bitmap, returning null
 * when either step fails.
 */
package com.quasaria.clinic.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Base64 图片工具
 */
public class Base64 {

    /**
     * Base64 文字(可带 "data:image/...;base64," 前缀)转为图片，失败返回 null
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        if (base64Data == null) {
            return null;
        }
        String data = base64Data;
        // Everything up to and including "base64," is dropped; a string without that marker is
        // decoded whole.
        int comma = data.indexOf("base64,");
        if (comma >= 0) {
            data = data.substring(comma + "base64,".length());
        }
        try {
            // Malformed Base64 throws IllegalArgumentException and yields null. Valid Base64 that
            // is not an image makes decodeByteArray return null.
            byte[] bytes = android.util.Base64.decode(data, android.util.Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
