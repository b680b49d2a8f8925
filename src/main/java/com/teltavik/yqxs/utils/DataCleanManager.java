package com.teltavik.yqxs.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * The app's caches: the internal and the external cache folder.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = FileUtils.getDirSize(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            size += FileUtils.getDirSize(context.getExternalCacheDir());
        }
        return Formatter.formatFileSize(context, size);
    }

    public static void clearAllCache(Context context) {
        clearDir(context.getCacheDir());
        clearDir(context.getExternalCacheDir());
    }

    private static void clearDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                FileUtils.deleteFile(file.getPath());
            }
        }
    }
}
