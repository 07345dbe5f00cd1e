/*
 * Loads photos at reduced size and undoes their EXIF rotation, recompresses them for upload, draws
 * a text watermark and writes bitmaps to files. Compress chains decodeScaleImage (power-of-two
 * sampling from calculateInSampleSize, then rotation from readPictureDegree) with scaleDown and a
 * falling JPEG quality loop. It then writes into Constant.FILEROOT after createDir, and returns
 * the original path when decoding or writing fails. Once a step replaces a bitmap it recycles the
 * old one, so no bitmap may be used after it has been handed to the next step.
 */
package com.quasaria.clinic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.quasaria.clinic.common.config.Constant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理工具：缩放解码、压缩、加水印、保存。
 */
public class ImageUtils {

    /**
     * 压缩后上传的最长边
     */
    private static final int COMPRESS_MAX_SIDE = 1280;
    /**
     * 压缩后的最大体积（字节）
     */
    private static final int COMPRESS_MAX_BYTES = 300 * 1024;

    /**
     * 建立图片目录 Constant.FILEROOT
     */
    public static void createDir() {
        File dir = new File(Constant.FILEROOT);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * 按目标宽高缩放解码，并按 EXIF 方向旋转。失败返回 null。
     */
    public static Bitmap decodeScaleImage(String path, int targetWidth, int targetHeight) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth/outHeight without allocating pixels; the second pass
        // decodes with the sample size computed from them.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int degree = readPictureDegree(path);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the same object when nothing changes, so the source is
            // recycled only when a new bitmap was made.
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            bitmap = rotated;
        }
        return bitmap;
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Non-positive targets mean the image is decoded at full size.
        if (reqWidth <= 0 || reqHeight <= 0) {
            return 1;
        }
        // 横竖图都以长边对长边比较
        int reqLong = Math.max(reqWidth, reqHeight);
        int reqShort = Math.min(reqWidth, reqHeight);
        int srcLong = Math.max(width, height);
        int srcShort = Math.min(width, height);
        // Doubles the sample size while one more halving still keeps both sides at or above the
        // target. Example: 4000x3000 with target 1280x1280 gives 2 (2000x1500), since 4 would make
        // 1000 < 1280.
        while (srcLong / (inSampleSize * 2) >= reqLong && srcShort / (inSampleSize * 2) >= reqShort) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    private static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only plain 90, 180 and 270 rotations are handled; mirrored orientations fall to
            // default and give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable EXIF block is treated as no rotation.
            return 0;
        }
    }

    /**
     * 压缩图片用于上传：缩放到最长边 1280、JPEG 质量递减到 300KB 以内，写到 Constant.FILEROOT 下，
     * 返回新文件路径。无法解码时返回原路径。
     */
    public static String Compress(String path) {
        Bitmap bitmap = decodeScaleImage(path, COMPRESS_MAX_SIDE, COMPRESS_MAX_SIDE);
        if (bitmap == null) {
            return path;
        }
        // Sampling divides only by powers of two, so the decoded image can still be longer than
        // 1280 and is scaled again here.
        bitmap = scaleDown(bitmap, COMPRESS_MAX_SIDE);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality goes 90, 80, … down to 30; at 30 the loop stops even if the data is still over
        // 300 KB, and that data is written anyway.
        while (baos.size() > COMPRESS_MAX_BYTES && quality > 30) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        createDir();
        File out = new File(Constant.FILEROOT, "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            baos.writeTo(fos);
            fos.flush();
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // A write failure gives the caller the original path, just as an undecodable file
            // does.
            return path;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            // Recycled on both the success and failure paths, after the JPEG bytes are already
            // held in baos.
            bitmap.recycle();
        }
    }

    private static Bitmap scaleDown(Bitmap bitmap, int maxSide) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int longSide = Math.max(w, h);
        if (longSide <= maxSide) {
            return bitmap;
        }
        float scale = maxSide / (float) longSide;
        // The aspect ratio is kept: 2000x1500 with maxSide 1280 gives scale 0.64 and 1280x960.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(w * scale), Math.round(h * scale), true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * 在图片左下角画文字（水印）。
     *
     * @param size          文字大小(dp)
     * @param color         颜色资源 id
     * @param paddingLeft   左边距(dp)
     * @param paddingBottom 下边距(dp)
     */
    public static Bitmap drawTextToLeftBottom(Context context, Bitmap bitmap, String text, int size, int color,
                                              int paddingLeft, int paddingBottom) {
        if (bitmap == null) {
            return null;
        }
        if (TextUtils.isEmpty(text)) {
            return bitmap;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // color is a resource id resolved here, not a colour value.
        paint.setColor(context.getResources().getColor(color));
        paint.setTextSize(CommonUtils.dip2px(context, size));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // getConfig can be null for some bitmaps, so ARGB_8888 is used for the copy then.
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        // The text is drawn on a mutable copy; the passed bitmap stays unchanged and is not
        // recycled.
        Bitmap result = bitmap.copy(config, true);
        Canvas canvas = new Canvas(result);
        float x = CommonUtils.dip2px(context, paddingLeft);
        // drawText takes the baseline; subtracting bounds.bottom, how far the glyphs reach below
        // it, puts the lowest drawn pixel paddingBottom above the bottom edge.
        float y = result.getHeight() - CommonUtils.dip2px(context, paddingBottom) - bounds.bottom;
        canvas.drawText(text, x, y, paint);
        return result;
    }

    /**
     * 把图片写到 uri 指向的文件
     */
    public static void saveBitmapFile(Bitmap bitmap, Uri uri) {
        if (bitmap == null || uri == null) {
            return;
        }
        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            // When the uri has no path part, its whole string is used as the path.
            path = uri.toString();
        }
        BitmapUtils.saveBitmap(bitmap, path);
    }

    /**
     * 把图片保存为 Constant.FILEROOT 下的新文件，返回其路径；失败返回 ""
     */
    public static String saveBitmap2File(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        createDir();
        String path = Constant.FILEROOT + "clip_" + System.currentTimeMillis() + ".jpg";
        return BitmapUtils.saveBitmap(bitmap, path) ? path : "";
    }
}
