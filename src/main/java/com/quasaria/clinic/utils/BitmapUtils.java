/*
 * Writes bitmaps to files, creating missing parent folders first. The second saveBitmap decodes
 * and rescales a source file, then hands the result to the first.
 */
package com.quasaria.clinic.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存工具
 */
public class BitmapUtils {

    /**
     * 把图片以 JPEG(90) 写到 path，缺少的目录会被建立。成功返回 true。
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The format follows the extension: ".png" in any letter case gives PNG, anything else
        // JPEG. The quality of 90 affects only JPEG.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The result of compress is returned after flushing. An IOException returns false, and
            // the stream is closed in finally either way.
            boolean ok = bitmap.compress(format, 90, out);
            out.flush();
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 把 srcPath 的图片缩放(最长 1280)后保存为 destPath
     */
    public static boolean saveBitmap(String srcPath, String destPath) {
        // If the scaled decode returns null, the file is decoded at full size. If that also fails,
        // the null bitmap makes saveBitmap return false.
        Bitmap bitmap = ImageUtils.decodeScaleImage(srcPath, 1280, 1280);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(srcPath);
        }
        return saveBitmap(bitmap, destPath);
    }
}
