/*
 * Static helpers for book storage and downloads. They build local paths from external storage or
 * the app's cache and files dirs, and they build remote link and image URLs from book, author and
 * history fields. They also delete a tree and size it, read a text file into indented lines, and
 * copy a Retrofit response body to disk while reporting progress through HttpCallBack. deleteFile
 * and getFile are static synchronized, so they share the class lock and never run at the same
 * time.
 */
package com.teltavik.yqxs.utils;

import android.os.Environment;

import com.teltavik.yqxs.constant.BaseApplication;
import com.teltavik.yqxs.constant.Constant;
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.ormlite.bean.ReadHistoryModel;
import com.teltavik.yqxs.server.data.model.AuthorModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class FileUtils {
    public static final String SUFFIX_TXT = ".txt";
    public static final String SUFFIX_EPUB = ".epub";
    public static final String SUFFIX_PDF = ".pdf";
    public static final String SUFFIX_TTF = ".ttf";
    public static final String SUFFIX_NB = ".nb";

    public static File getAuthorPath(CollBookBean collBookBean) {
        String bookDir = getSdCardPath() + File.separator + "superReader" + File.separator + collBookBean.getAuthor();
        return new File(bookDir);
    }

    /**
     * Romance books are grouped by author and others by type. For example, type "romance", author
     * A, title T and file f give "romance/A/T/f", while type "x" gives "china/x/T/f". getType must
     * not be null, since equals is called on it.
     */
    public static String getDownloadLink(CollBookBean collBookBean,String fileName){
        if(collBookBean.getType().equals("romance"))
            return "romance"+"/"+collBookBean.getAuthor()+"/"+collBookBean.getTitle()+"/"+fileName;
        else
            return "china"+"/"+collBookBean.getType()+"/"+collBookBean.getTitle()+"/"+fileName;
    }


    /**
     * The result is the author directory plus the title with the .txt suffix, e.g.
     * .../superReader/A/T.txt.
     */
    public static File getServerBookLocalPath(CollBookBean collBookBean) {
        return new File(getAuthorPath(collBookBean), collBookBean.getTitle() + SUFFIX_TXT);
    }

    /**
     * Works depth first. Children go before their directory, because File.delete does not remove a
     * directory that is not empty. A path that does not exist returns at once.
     */
    public static synchronized void deleteFile(String path) {
        //根据路径得到File对象
        File file = new File(path);
        if (!file.exists()) {
            return;
        } else {
            if (file.isDirectory()) {
                //如果下面还有文件
                File files[] = file.listFiles();
                int fileNum = files.length;
                for (int i = 0; i < fileNum; i++) {
                    deleteFile(files[i].getPath());
                }
            }
            file.delete();
        }
    }

    /**
     * Returns null when external storage is not mounted.
     */
    private static String getSdCardPath() {
        boolean exist = isSdCardExist();
        String sdDir = null;
        if (exist) {
            sdDir = Environment.getExternalStorageDirectory().toString();
        }
        return sdDir;
    }

    /**
     * Only MEDIA_MOUNTED counts. A read-only mount counts as no card.
     */
    private static boolean isSdCardExist() {
        return Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Appends the uuid without URL-encoding, and uses the same base as the String overload, so the
     * same uuid gives the same URL.
     */
    public static String getHeaderUrl(AuthorModel authorModel){
        return "https://books.example/yqsj/header/"+authorModel.getUuid();
    }

    public static String getHeaderUrl(String uuid){
        return "https://books.example/yqsj/header/"+uuid;
    }



    /**
     * Author and title are each URL-encoded as UTF-8, so a slash or space can't split the path; "A
     * B" becomes "A+B". The romance segment is used whatever the book's type. UTF-8 is always
     * supported by Java, so the null return can't be reached in practice.
     */
    public static String getFileIconUrl(CollBookBean collBookBean){
        try {
            return "https://books.example/yqsj/fileIcon/romance/"+
                    URLEncoder.encode(collBookBean.getAuthor(), "utf-8")+"/"+
                    URLEncoder.encode(collBookBean.getTitle(),"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the same URL scheme as the CollBookBean overload, so a history entry and a book with
     * the same author and title names resolve to one icon.
     */
    public static String getFileIconUrl(ReadHistoryModel readHistoryModel){
        try {
            return "https://books.example/yqsj/fileIcon/romance/"+
                    URLEncoder.encode(readHistoryModel.getAuthorName(), "utf-8")+"/"+
                    URLEncoder.encode(readHistoryModel.getBookName(),"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Uses the app's external cache dir when storage is mounted, and the internal cache dir
     * otherwise.
     */
    public static String getCachePath() {
        boolean exist = isSdCardExist();
        String sdDir;
        if (exist)
            sdDir = BaseApplication.getContext().getExternalCacheDir().getAbsolutePath();
        else
            sdDir = BaseApplication.getContext().getCacheDir().getAbsolutePath();
        return sdDir;
    }

    /**
     * Same choice as getCachePath, but for the app's files directory.
     */
    public static String getFontPath() {
        boolean exist = isSdCardExist();
        String sdDir;
        if (exist)
            sdDir = BaseApplication.getContext().getExternalFilesDir(null).getAbsolutePath();
        else
            sdDir = BaseApplication.getContext().getFilesDir().getAbsolutePath();
        return sdDir;
    }

    /**
     * Drops empty lines and prefixes every other line with four spaces and a newline. For example,
     * lines "a", "" and "b" give "    a\n    b\n". A line of only spaces is kept. A missing file
     * or read error is printed, and whatever was read so far is returned; a missing file gives an
     * empty string.
     */
    public static String getFileContent(File file) {
        StringBuilder stringBuilder = new StringBuilder();
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(file);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String temp = null;
            while ((temp = bufferedReader.readLine()) != null) {
                if (!temp.equals(""))
                    stringBuilder.append("    " + temp + "\n");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(fileReader);
        }
        return stringBuilder.toString();
    }


    /**
     * Sums the lengths of regular files under dir. Directories themselves add nothing, and a path
     * that does not exist gives 0. For example, files of 10 and 20 bytes plus a subfolder holding
     * 5 bytes give 35.
     */
    public static long getDirSize(File dir) {
        long size = 0;
        if (dir.exists()) {
            if (dir.isDirectory()) {
                for (File file : dir.listFiles()) {
                    size += getDirSize(file);
                }
            } else {
                size += dir.length();
            }
        }
        return size;
    }

    /**
     * An existing font file whose stream reports zero available bytes is deleted, so an empty
     * download counts as absent. The same File object is still returned, so callers must check
     * exists().
     */
    public static File getFontPath(String fontName) {
        File file = new File(Constant.FONT_PATH +
                fontName + SUFFIX_TTF);
        if (file.exists()) {
            try {
                FileInputStream inputStream = new FileInputStream(file);
                int num = inputStream.available();
                inputStream.close();
                if (num == 0)
                    file.delete();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Copies in 1024-byte chunks and reports the running byte count after each one. total is
     * contentLength, which OkHttp gives as -1 when unknown. Errors are printed, not thrown, and
     * give false; a partly written file can remain.
     */
    public static boolean writeFile2Disk(Response<ResponseBody> response,
                                      File file,
                                      HttpCallBack httpCallBack) {
        long currentLength = 0;
        InputStream is = null;
        OutputStream os = null;
        is = response.body().byteStream();
        long total = response.body().contentLength();
        try {
            os = new FileOutputStream(file);
            byte[] buff = new byte[1024];
            int len;
            while ((len = is.read(buff)) != -1) {
                os.write(buff, 0, len);
                currentLength += len;
                // Called on the calling thread once per read. Reads may return fewer than 1024
                // bytes, so a 2500-byte body could report 1024, 2048, then 2500.
                httpCallBack.onLoading((int) currentLength, total);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // close.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when the loop hit end of stream without an IOException.
        return true;
    }

    /**
     * An existing file is returned untouched. Otherwise the parent folders are made and an empty
     * file is created. An IOException is printed and the File is still returned, so it may not
     * exist.
     */
    public synchronized static File getFile(String path) {
        File file = new File(path);
        try {
            if (file.exists())
                return file;
            getFolder(file.getParent());
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;

    }


    /**
     * mkdirs also creates any missing parent folders. The File is returned whether or not creation
     * worked.
     */
    public static File getFolder(String path) {
        File file = new File(path);
        if (!file.exists())
            file.mkdirs();
        return file;
    }
}
