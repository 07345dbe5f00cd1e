/*
 * Resolves an image Uri picked by the user to a readable file path and decodes that file at
 * reduced size. getPath first asks the Uri's provider for a real path, handling external storage,
 * download and media documents as well as plain content and file Uris, with the queries going
 * through getDataColumn. When no readable file results, copyToCache streams the content into one
 * fixed file in the app cache and returns that path. getBitmap then decodes such a path twice:
 * once for its bounds only, and once with a power-of-two sample size.
 */
package com.quasaria.clinic.qrcode.util;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked image (a document, media or file Uri) into a file path, and loads that file as
 * a bitmap small enough to decode.
 */
public class DocumentUtil {

    /**
     * Bound for the sample loop in getBitmap. Halving stops once a further halving would bring
     * both sides under this value, so a decoded side stays below twice it, that is under 2048 px.
     */
    private static final int MAX_SIDE = 1024;

    /**
     * The file path of uri. When the provider gives no path, the content is copied to the app's
     * cache and that copy's path is returned. Null when nothing can be read.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPath(Context context, Uri uri) {
        // A null Uri returns null at once, without trying the cache copy.
        if (uri == null) {
            return null;
        }
        String path = null;
        try {
            // Document Uris are routed by authority. Each branch leaves path null when the id
            // cannot be mapped, and the outer catch also resets it to null, so every failure falls
            // through to the readability check and then to copyToCache.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                    String[] split = docId.split(":");
                    // An id such as "primary:DCIM/a.jpg" becomes the external storage directory
                    // plus "/DCIM/a.jpg". Ids of any other volume leave path null.
                    if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                        path = Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    // A "raw:" id already carries the path, so only the four-character prefix is
                    // cut off. Any other id must be a number appended to the public downloads Uri;
                    // a non-numeric id gives null.
                    if (docId.startsWith("raw:")) {
                        path = docId.substring(4);
                    } else {
                        try {
                            Uri contentUri = ContentUris.withAppendedId(
                                    Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                            path = getDataColumn(context, contentUri, null, null);
                        } catch (NumberFormatException e) {
                            path = null;
                        }
                    }
                } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // Media ids look like "image:42": the part before the colon picks the
                    // MediaStore table, and the part after it is matched against _id. Any other
                    // type leaves contentUri null, so nothing is queried.
                    String[] split = docId.split(":");
                    Uri contentUri = null;
                    if ("image".equals(split[0])) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(split[0])) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(split[0])) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    if (contentUri != null && split.length > 1) {
                        path = getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                    }
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                // A plain content Uri that is not a document is queried directly for its data
                // column.
                path = getDataColumn(context, uri, null, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                path = uri.getPath();
            }
        } catch (Exception e) {
            path = null;
        }
        // A path is used only if the file can actually be read. An empty path, or a column value
        // pointing at a file this app cannot open, falls back to the cache copy.
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    /**
     * The image at path, scaled down by a power of two so that neither side is much over 1024 px.
     */
    public static Bitmap getBitmap(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: for a 4000×3000 image, sample 1 gives 4000/2 = 2000 ≥ 1024, so sample becomes
        // 2. Then 4000/4 = 1000 and 3000/4 = 750 are both under 1024, so the loop stops and the
        // image decodes at 2000×1500.
        while (options.outWidth / (sample * 2) >= MAX_SIDE || options.outHeight / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // The same options object is reused for the real decode, now with pixels and the chosen
        // sample size. BitmapFactory returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Queries only the DATA column and returns the first row's value. The result is null when the
     * cursor is null or empty, when the column is absent, or when the query throws. The cursor is
     * closed in finally on every path.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Every call writes the same file name in the cache directory, so a later copy replaces the
     * content behind any path returned earlier. The result is null when no stream can be opened or
     * when any read or write throws.
     */
    private static String copyToCache(Context context, Uri uri) {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            if (is == null) {
                return null;
            }
            File file = new File(context.getCacheDir(), "capture_album_image");
            os = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int len;
            // Copies in 8 KB chunks, writing only the len bytes filled by each read, until read
            // reports end of stream with -1.
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
