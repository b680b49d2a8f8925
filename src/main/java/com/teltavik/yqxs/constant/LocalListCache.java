/*
 * Caches JSON text on disk, one folder per key under the cache directory's json folder, holding a
 * file named by its write time in milliseconds. Both saveJson overloads pass the key's folder to
 * FileUtils.deleteFile and then write a new timestamped file; the list overload first turns the
 * list into JSON with the shared Gson. getTime recovers the timestamp from the first file in the
 * folder. loadJson uses it to locate the file, and shouldRefresh uses it to judge whether the
 * entry is older than three minutes. formatUrl strips dots and slashes from a URL.
 */
package com.teltavik.yqxs.constant;

import com.teltavik.yqxs.server.RemoteHelper;
import com.teltavik.yqxs.utils.FileUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/**
 * 缓存本地列表
 */
public class LocalListCache {

    private static String FRAGMENT_CACHE_PATH = FileUtils.getCachePath()
            + File.separator + "json" + File.separator;
    private static final String SUFFIX_JSON = ".json";

    /**
     * 储存本地
     */
    public static void saveJson(String url, List lists) {
        String json = RemoteHelper.getInstance().getGson().toJson(lists);
        long currentTime = System.currentTimeMillis();
        // Removing the old entry first matters because getTime reads whichever file listFiles
        // returns first.
        FileUtils.deleteFile(FRAGMENT_CACHE_PATH
                + url);

        //路径：cache_path/json/url/time.json
        File file = FileUtils.getFile(FRAGMENT_CACHE_PATH
                + url
                + File.separator
                + currentTime + SUFFIX_JSON);

        // Write errors are printed and swallowed; the finally block closes the writer even when
        // write throws.
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(json);
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(writer);
        }
    }

    /**
     * 储存本地
     */
    public static void saveJson(String url, String json) {
        long currentTime = System.currentTimeMillis();

        FileUtils.deleteFile(FRAGMENT_CACHE_PATH
                + url);

        //路径：cache_path/json/url/time.json
        File file = FileUtils.getFile(FRAGMENT_CACHE_PATH
                + url
                + File.separator
                + currentTime + SUFFIX_JSON);

        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(json);
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(writer);
        }
    }

    public static String formatUrl(String url) {
        // replaceAll takes a regex, so the dot is escaped; "a.b/c.json" becomes "ab/cjson" and
        // then "abcjson".
        String format = url.replaceAll("\\.", "");
        format = format.replaceAll("/", "");
        return format;
    }

    /**
     * 刷新
     */
    public static boolean shouldRefresh(String url) {
        long oldTime = LocalListCache.getTime(url);
        // Three minutes is 180000 ms. With no cached file getTime returns 0, so the age is the
        // whole clock value and the result is true.
        long refreshTime = 1000 * 60 * 3;
        long currentTime = System.currentTimeMillis();
        return currentTime - oldTime > refreshTime ? true : false;
    }

    /**
     * 读取本地缓存
     */
    public static String loadJson(String url) {
        // With no cached file getTime returns 0, so this looks for 0.json.
        File file = new File(FRAGMENT_CACHE_PATH + url
                + File.separator
                + LocalListCache.getTime(url)
                + SUFFIX_JSON);
        if (!file.exists()) {
            return null;
        }
        try {
            FileReader reader = new FileReader(file);
            BufferedReader bufferedReader = new BufferedReader(reader);
            // Only the first line is returned, so the stored JSON must fit on one line.
            String content = bufferedReader.readLine();
            reader.close();
            bufferedReader.close();
            return content;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static long getTime(String format) {
        File son = getSonFile(new File(FRAGMENT_CACHE_PATH + format));
        if (son == null) {
            return 0;
        }
        String fileName = son.getName();
        // The name before the first dot is read as milliseconds, e.g. 123456.json gives 123456; a
        // non-numeric name throws NumberFormatException to the caller.
        return Long.parseLong(fileName.split("\\.")[0]);
    }

    /**
     * 获取某文件夹下的子文件
     */
    private static File getSonFile(File dir) {
        // listFiles returns null when the folder does not exist.
        File[] files = dir.listFiles();

        if (files == null || files.length == 0) {
            return null;
        }
        return files[0];
    }

    private static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
