package com.teltavik.yqxs.utils;

import java.util.List;

public class ListUtils {
    /**
     * True when the list holds at least one element.
     */
    public static boolean isListValued(List list) {
        return list != null && list.size() > 0;
    }
}
