/*
 * The cache path is BOOK_CACHE_PATH + bookId + separator + title + SUFFIX_NB.
 * BookRepository.saveChapterInfo writes this file and PageLoader reads it, and a chapter counts as
 * cached only while the file exists.
 */
package com.teltavik.yqxs.read;

import com.teltavik.yqxs.constant.Constant;
import com.teltavik.yqxs.utils.FileUtils;

import java.io.File;

/**
 * Where the text of each chapter is cached: one file per chapter in a folder per book.
 */
public class BookManager {

    public static File getChapterFile(String bookId, String title) {
        return new File(Constant.BOOK_CACHE_PATH + bookId + File.separator + title + FileUtils.SUFFIX_NB);
    }

    public static boolean isChapterCached(String bookId, String title) {
        return getChapterFile(bookId, title).exists();
    }
}
