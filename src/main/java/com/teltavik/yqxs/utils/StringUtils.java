package com.teltavik.yqxs.utils;

import android.icu.text.Transliterator;

import com.teltavik.yqxs.read.ReadSettingManager;

public class StringUtils {
    private static Transliterator sToTraditional;

    /**
     * In traditional characters when the user chose them (ReadSettingManager.isFan), else
     * unchanged.
     */
    public static String checkFanString(String text) {
        if (text == null || !ReadSettingManager.getInstance().isFan()) {
            return text;
        }
        if (sToTraditional == null) {
            sToTraditional = Transliterator.getInstance("Hans-Hant");
        }
        return sToTraditional.transliterate(text);
    }
}
