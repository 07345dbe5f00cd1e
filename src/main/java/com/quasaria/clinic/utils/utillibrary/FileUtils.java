/*
 * Small file-system helpers on java.io.File; each returns false for a null or empty path without
 * touching the disk.
 */
package com.quasaria.clinic.utils.utillibrary;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 建立目录（含上级目录），已存在或建立成功返回 true
     */
    public static boolean createFolder(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        // The exists() check comes first, so an existing path returns true without mkdirs running;
        // mkdirs also creates any missing parent folders.
        return dir.exists() || dir.mkdirs();
    }

    /**
     * 外部存储是否可用
     */
    public static boolean hasExternalStorage() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isFileExist(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // isFile() excludes directories, so an existing folder gives false here.
        return file.exists() && file.isFile();
    }
}
