/*
 * Shared values for the app: light-mode codes 1 to 3, font keys, event names, a date pattern,
 * on-device book-cache and font directories, and server base URLs.
 */
package com.teltavik.yqxs.constant;

import com.teltavik.yqxs.utils.FileUtils;

import java.io.File;

public class Constant {
    //日间模式
    public static final int LIGHT_MODE_LIGHT = 1;
    //夜间模式
    public static final int LIGHT_MODE_NO_LIGHT = 2;
    //跟随系统
    public static final int LIGHT_MODE_FOLLOW_SYS = 3;
    //默认字体，跟随系统
    public static final String FONTTYPE_DEFAULT = "";
    public static final String FONTTYPE_FZLB = "fzlb";
    public static final String FONTTYPE_FZMW = "fzmw";
    public static final String FONTTYPE_FZXKT = "fzxkt";
    public static final String FONTTYPE_FZXSS = "fzxss";
    public static final String FONTTYPE_FZYOUH = "FZYouH";

    public static final String EVENT_TO_STORE = "event_to_store";

    public static final String EVENT_ORDER = "event_order";

    public static final String EVENT_EDIT = "event_edit";

    public static final String EVENT_SEARCH_CONTENT = "event_search_content";

    /**
     * Pattern for text with a literal T between the date and the time and no time zone part.
     */
    public static final String FORMAT_BOOK_DATE = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Built once, when the class is first loaded, from FileUtils.getCachePath. The trailing
     * separator lets a file name be appended directly. It is not final, so it can be reassigned at
     * run time.
     */
    public static String BOOK_CACHE_PATH = FileUtils.getCachePath()
            + File.separator + "book_cache" + File.separator;

    public static String FONT_PATH = FileUtils.getFontPath()
            + File.separator + "font" + File.separator;

    public static final String API_BASE_URL = "https://www.books.example/yqsj/";

    public static final String SERVER_HEADER_URI = "https://www.books.example/yqsj/header/";

    public static final String LOCAL_TAIWAN_FILE_URI = "https://www.books.example/yqsj/fileIcon/romance/";

}
