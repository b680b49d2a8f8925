package com.teltavik.yqxs.utils;

import java.util.Date;

public class SonarUtil {
    /**
     * A copy, so that callers cannot change a model's date through the one they hold; null stays
     * null.
     */
    public static Date copyDate(Date date) {
        return date == null ? null : new Date(date.getTime());
    }
}
